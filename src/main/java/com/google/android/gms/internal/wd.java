/*
 * Defines a message of fourteen fields and two nested message types, a and b, each with its own
 * read, size, equality and write routines. E reads fields by tag from an xl, c() sums their sizes,
 * and writeTo emits them in rising number order from 1 to 17, with 10, 11 and 14 unused. c() and
 * writeTo must keep the same fields and null rules so the size matches the bytes written. Three
 * fields are arrays (numbers 2, 8 and 16); vd() sets their starting values, and when they are read
 * they are replaced by new arrays rather than filled in place. b also nests a wc, the type wd
 * itself holds at number 12.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wd extends xn<wd> {
    public we aSQ;
    public wg[] aSR;
    public wh aSw;
    public wh aSS;
    public wh aST;
    public wb aSj;
    public wh aSU;
    public vu aSV;
    public vu aSW;
    public vu[] aSE;
    public a aSX;
    public wc aSY;
    public wb aSZ;
    public b[] aTa;

    /**
     * Created once by vc() and then handed to every caller; volatile so the unlocked first check
     * sees a fully built array.
     */
    private static volatile wd[] aSP;

    // Shared empty array, created lazily.
    public static wd[] vc() {
        // The unlocked check avoids taking the xr.aZe lock once the array is set. The second check
        // inside the lock stops two racing threads from each making an array.
        if (aSP == null) {
            synchronized (xr.aZe) {
                if (aSP == null) {
                    aSP = new wd[0];
                }
            }
        }
        return aSP;
    }

    /**
     * Nested message with four optional wh fields under numbers 1 to 4 and an int aTd under number
     * 5; wd holds one as aSX under number 15.
     */
    public static final class a extends xn<a> {
        public wh aTb;
        public wh aTc;
        public wh aTe;
        public wh aTf;
        public int aTd;

        public a() {
            ve();
        }

        public a F(xl input) throws IOException {
            // Tags 10, 18, 26 and 34 are numbers 1 to 4 times 8 plus 2; each reuses the object
            // already present, so a repeated tag reads into it again.
            while (true) {
                int tag = input.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (aTb == null) {
                            aTb = new wh();
                        }
                        input.a(aTb);
                        continue;
                    case 18:
                        if (aTc == null) {
                            aTc = new wh();
                        }
                        input.a(aTc);
                        continue;
                    case 26:
                        if (aTe == null) {
                            aTe = new wh();
                        }
                        input.a(aTe);
                        continue;
                    case 34:
                        if (aTf == null) {
                            aTf = new wh();
                        }
                        input.a(aTf);
                        continue;
                    case 40:
                        // Tag 40 is number 5 times 8 with nothing added, and aTd is read as an int
                        // through vZ rather than into an object through input.a.
                        aTd = input.vZ();
                        continue;
                    default:
                        // Tags other than these five go to the inherited a(input, tag), and
                        // reading stops when it returns false.
                        if (!a(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        protected int c() {
            int computeSize = super.c();
            if (aTb != null) {
                computeSize += xm.c(1, aTb);
            }
            if (aTc != null) {
                computeSize += xm.c(2, aTc);
            }
            if (aTe != null) {
                computeSize += xm.c(3, aTe);
            }
            if (aTf != null) {
                computeSize += xm.c(4, aTf);
            }
            // A zero aTd adds nothing, matching writeTo, which skips it. A zero is therefore never
            // written, and a fresh instance reading the output keeps the 0 set by ve().
            return aTd != 0 ? computeSize + xm.F(5, aTd) : computeSize;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj != this) {
                if (obj instanceof a) {
                    a other = (a) obj;
                    if (aTb == null) {
                        if (other.aTb != null) {
                            return false;
                        }
                    } else if (!aTb.equals(other.aTb)) {
                        return false;
                    }
                    if (aTc == null) {
                        if (other.aTc != null) {
                            return false;
                        }
                    } else if (!aTc.equals(other.aTc)) {
                        return false;
                    }
                    // aTd is compared by value. The object fields use equals, with null equal only
                    // to null.
                    if (aTd != other.aTd) {
                        return false;
                    }
                    if (aTe == null) {
                        if (other.aTe != null) {
                            return false;
                        }
                    } else if (!aTe.equals(other.aTe)) {
                        return false;
                    }
                    if (aTf == null) {
                        if (other.aTf != null) {
                            return false;
                        }
                    } else if (!aTf.equals(other.aTf)) {
                        return false;
                    }
                    result = a(other);
                } else {
                    result = false;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Partial hash over aTb, aTc and aTd. With aTb and aTc null and aTd 2, it is ((527 *
            // 31) * 31 + 2) * 31 = 15699919.
            int hashCode = ((((((aTb == null ? 0 : aTb.hashCode()) + 527) * 31) + (aTc == null ? 0 : aTc.hashCode())) * 31) + aTd) * 31;
            int nextHash = aTe == null ? 0 : aTe.hashCode();
            int lastHash = aTf == null ? 0 : aTf.hashCode();
            // aTe and aTf fold in next, each step times 31, and wn() is added last.
            return ((((nextHash + hashCode) * 31) + lastHash) * 31) + wn();
        }

        @Override
        public xt mergeFrom(xl input) throws IOException {
            return F(input);
        }

        /**
         * Clears every field and the inherited aYU and aZf. The constructor runs this, and it
         * returns the same instance.
         */
        public a ve() {
            aTb = null;
            aTc = null;
            aTd = 0;
            aTe = null;
            aTf = null;
            aYU = null;
            aZf = -1;
            return this;
        }

        @Override
        public void writeTo(xm output) throws IOException {
            if (aTb != null) {
                output.a(1, aTb);
            }
            if (aTc != null) {
                output.a(2, aTc);
            }
            if (aTe != null) {
                output.a(3, aTe);
            }
            if (aTf != null) {
                output.a(4, aTf);
            }
            if (aTd != 0) {
                // Written after the four objects, using the same number 5 and value whose size c()
                // takes from xm.F.
                output.D(5, aTd);
            }
            super.writeTo(output);
        }
    }

    /**
     * Nested message of four optional objects: a we under number 1, a wh under 2, a vu under 3 and
     * a wc under 4. wd keeps an array of these as aTa under number 16.
     */
    public static final class b extends xn<b> {
        public we aSQ;
        public wh aSw;
        public vu aSV;
        public wc aSY;

        private static volatile b[] aTg;

        // Shared empty array, created lazily.
        public static b[] vf() {
            // Uses the same double-checked creation as wd.vc(). vd() puts this array into aTa, so
            // a new wd starts with no b entries.
            if (aTg == null) {
                synchronized (xr.aZe) {
                    if (aTg == null) {
                        aTg = new b[0];
                    }
                }
            }
            return aTg;
        }

        public b() {
            vg();
        }

        public b G(xl input) throws IOException {
            // Reads tags 10, 18, 26 and 34 into numbers 1 to 4, reusing any object already present
            // instead of replacing it.
            while (true) {
                int tag = input.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (aSQ == null) {
                            aSQ = new we();
                        }
                        input.a(aSQ);
                        continue;
                    case 18:
                        if (aSw == null) {
                            aSw = new wh();
                        }
                        input.a(aSw);
                        continue;
                    case 26:
                        if (aSV == null) {
                            aSV = new vu();
                        }
                        input.a(aSV);
                        continue;
                    case 34:
                        if (aSY == null) {
                            // aSY is the wc type defined alongside, the same type wd holds at
                            // number 12.
                            aSY = new wc();
                        }
                        input.a(aSY);
                        continue;
                    default:
                        if (!a(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        protected int c() {
            int computeSize = super.c();
            if (aSQ != null) {
                computeSize += xm.c(1, aSQ);
            }
            if (aSw != null) {
                computeSize += xm.c(2, aSw);
            }
            if (aSV != null) {
                computeSize += xm.c(3, aSV);
            }
            // aSY's size is added on return; a null aSY adds nothing.
            return aSY != null ? computeSize + xm.c(4, aSY) : computeSize;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj != this) {
                if (obj instanceof b) {
                    b other = (b) obj;
                    if (aSQ == null) {
                        if (other.aSQ != null) {
                            return false;
                        }
                    } else if (!aSQ.equals(other.aSQ)) {
                        return false;
                    }
                    if (aSw == null) {
                        if (other.aSw != null) {
                            return false;
                        }
                    } else if (!aSw.equals(other.aSw)) {
                        return false;
                    }
                    if (aSV == null) {
                        if (other.aSV != null) {
                            return false;
                        }
                    } else if (!aSV.equals(other.aSV)) {
                        return false;
                    }
                    if (aSY == null) {
                        if (other.aSY != null) {
                            return false;
                        }
                    } else if (!aSY.equals(other.aSY)) {
                        return false;
                    }
                    result = a(other);
                } else {
                    result = false;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            int i = 0;
            // Folds aSQ, aSw and aSV from the 527 start in steps of 31; aSY and then wn() are
            // added after.
            int hashCode = ((((((aSQ == null ? 0 : aSQ.hashCode()) + 527) * 31) + (aSw == null ? 0 : aSw.hashCode())) * 31) + (aSV == null ? 0 : aSV.hashCode())) * 31;
            if (aSY != null) {
                i = aSY.hashCode();
            }
            return ((hashCode + i) * 31) + wn();
        }

        @Override
        public xt mergeFrom(xl input) throws IOException {
            return G(input);
        }

        /**
         * Resets the four objects and the inherited aYU and aZf; called from the constructor.
         */
        public b vg() {
            aSQ = null;
            aSw = null;
            aSV = null;
            aSY = null;
            aYU = null;
            aZf = -1;
            return this;
        }

        @Override
        public void writeTo(xm output) throws IOException {
            if (aSQ != null) {
                output.a(1, aSQ);
            }
            if (aSw != null) {
                output.a(2, aSw);
            }
            if (aSV != null) {
                output.a(3, aSV);
            }
            if (aSY != null) {
                output.a(4, aSY);
            }
            super.writeTo(output);
        }
    }

    public wd() {
        vd();
    }

    // Reads fields by tag until the input ends or an unknown field cannot be kept.
    public wd E(xl input) throws IOException {
        // Each tag is a field number times 8 plus 2: 10 is number 1, 66 is number 8, 130 is number
        // 16 and 138 is number 17, matching writeTo.
        while (true) {
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Single objects are created only when absent, so a field seen twice reads
                    // into the object already held.
                    if (aSQ == null) {
                        aSQ = new we();
                    }
                    input.a(aSQ);
                    continue;
                case 18:
                    // Appends to aSR. With 1 entry held and 2 from xw.b, a 3-slot array keeps
                    // entry 0. It then reads slot 1 and consumes the next tag with vW, and reads
                    // slot 2 after the loop, leaving the following tag for the outer vW.
                    int entryCount = xw.b(input, 18);
                    int length = aSR == null ? 0 : aSR.length;
                    wg[] newEntries = new wg[(entryCount + length)];
                    if (length != 0) {
                        System.arraycopy(aSR, 0, newEntries, 0, length);
                    }
                    while (length < newEntries.length - 1) {
                        newEntries[length] = new wg();
                        input.a(newEntries[length]);
                        input.vW();
                        length++;
                    }
                    newEntries[length] = new wg();
                    input.a(newEntries[length]);
                    // The new array replaces aSR, so whatever array vd() placed there is never
                    // written into.
                    aSR = newEntries;
                    continue;
                case 26:
                    if (aSw == null) {
                        aSw = new wh();
                    }
                    input.a(aSw);
                    continue;
                case 34:
                    if (aST == null) {
                        aST = new wh();
                    }
                    input.a(aST);
                    continue;
                case 42:
                    if (aSj == null) {
                        aSj = new wb();
                    }
                    // aSj and aSZ are both wb, read under numbers 5 and 9 into separate objects.
                    input.a(aSj);
                    continue;
                case 50:
                    if (aSU == null) {
                        aSU = new wh();
                    }
                    input.a(aSU);
                    continue;
                case 58:
                    if (aSV == null) {
                        aSV = new vu();
                    }
                    input.a(aSV);
                    continue;
                case 66:
                    // Number 8 grows aSE with the same copy, read and skip-tag steps as aSR.
                    int recordCount = xw.b(input, 66);
                    int recordLength = aSE == null ? 0 : aSE.length;
                    vu[] newRecords = new vu[(recordCount + recordLength)];
                    if (recordLength != 0) {
                        System.arraycopy(aSE, 0, newRecords, 0, recordLength);
                    }
                    while (recordLength < newRecords.length - 1) {
                        newRecords[recordLength] = new vu();
                        input.a(newRecords[recordLength]);
                        input.vW();
                        recordLength++;
                    }
                    newRecords[recordLength] = new vu();
                    input.a(newRecords[recordLength]);
                    aSE = newRecords;
                    continue;
                case 74:
                    if (aSZ == null) {
                        aSZ = new wb();
                    }
                    input.a(aSZ);
                    continue;
                case 98:
                    if (aSY == null) {
                        aSY = new wc();
                    }
                    input.a(aSY);
                    continue;
                case 106:
                    if (aSW == null) {
                        aSW = new vu();
                    }
                    input.a(aSW);
                    continue;
                case 122:
                    if (aSX == null) {
                        aSX = new a();
                    }
                    input.a(aSX);
                    continue;
                case 130:
                    // Number 16 (tag 130) grows aTa the same way, with each slot getting a fresh b
                    // read through input.a.
                    int sampleCount = xw.b(input, 130);
                    int sampleLength = aTa == null ? 0 : aTa.length;
                    b[] newSamples = new b[(sampleCount + sampleLength)];
                    if (sampleLength != 0) {
                        System.arraycopy(aTa, 0, newSamples, 0, sampleLength);
                    }
                    while (sampleLength < newSamples.length - 1) {
                        newSamples[sampleLength] = new b();
                        input.a(newSamples[sampleLength]);
                        input.vW();
                        sampleLength++;
                    }
                    newSamples[sampleLength] = new b();
                    input.a(newSamples[sampleLength]);
                    aTa = newSamples;
                    continue;
                // Number 17 is read last here and written last in writeTo, although aSS is
                // declared fourth.
                case 138:
                    if (aSS == null) {
                        aSS = new wh();
                    }
                    input.a(aSS);
                    continue;
                default:
                    // Any other tag, numbers 10, 11 and 14 among them, goes to the inherited
                    // a(input, tag); a false result ends the read.
                    if (!a(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int c() {
        // i is only used as the index into aTa further down; the other arrays use their own loop
        // counters.
        int i = 0;
        int computeSize = super.c();
        if (aSQ != null) {
            computeSize += xm.c(1, aSQ);
        }
        // Each non-null entry is sized separately under number 2. Null entries are skipped both
        // here and in writeTo, so the total matches the written bytes.
        if (aSR != null && aSR.length > 0) {
            for (int index = 0; index < aSR.length; index++) {
                wg entry = aSR[index];
                if (entry != null) {
                    computeSize += xm.c(2, entry);
                }
            }
        }
        if (aSw != null) {
            computeSize += xm.c(3, aSw);
        }
        if (aST != null) {
            computeSize += xm.c(4, aST);
        }
        if (aSj != null) {
            computeSize += xm.c(5, aSj);
        }
        if (aSU != null) {
            computeSize += xm.c(6, aSU);
        }
        if (aSV != null) {
            computeSize += xm.c(7, aSV);
        }
        if (aSE != null && aSE.length > 0) {
            // total gathers the aSE sizes and then replaces computeSize, giving the same result as
            // adding in place.
            int total = computeSize;
            for (int index = 0; index < aSE.length; index++) {
                vu record = aSE[index];
                if (record != null) {
                    total += xm.c(8, record);
                }
            }
            computeSize = total;
        }
        if (aSZ != null) {
            computeSize += xm.c(9, aSZ);
        }
        if (aSY != null) {
            computeSize += xm.c(12, aSY);
        }
        if (aSW != null) {
            computeSize += xm.c(13, aSW);
        }
        if (aSX != null) {
            computeSize += xm.c(15, aSX);
        }
        if (aTa != null && aTa.length > 0) {
            int total = computeSize;
            // Walks aTa with i, adding each non-null b under number 16, and stops when i reaches
            // aTa.length.
            while (true) {
                int index = i;
                if (index >= aTa.length) {
                    break;
                }
                b sample = aTa[index];
                if (sample != null) {
                    total += xm.c(16, sample);
                }
                i = index + 1;
            }
            computeSize = total;
        }
        // aSS is sized last as number 17, in the same spot where writeTo writes it.
        if (aSS != null) {
            computeSize += xm.c(17, aSS);
        }
        return computeSize;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        // Compares all fourteen fields in an order unlike the write order. Objects use equals with
        // null equal only to null, and the three arrays go through xr.equals.
        if (obj != this) {
            if (obj instanceof wd) {
                wd other = (wd) obj;
                if (aSQ == null) {
                    if (other.aSQ != null) {
                        return false;
                    }
                } else if (!aSQ.equals(other.aSQ)) {
                    return false;
                }
                if (!xr.equals(aSR, other.aSR)) {
                    return false;
                }
                if (aSw == null) {
                    if (other.aSw != null) {
                        return false;
                    }
                } else if (!aSw.equals(other.aSw)) {
                    return false;
                }
                if (aSS == null) {
                    if (other.aSS != null) {
                        return false;
                    }
                } else if (!aSS.equals(other.aSS)) {
                    return false;
                }
                if (aST == null) {
                    if (other.aST != null) {
                        return false;
                    }
                } else if (!aST.equals(other.aST)) {
                    return false;
                }
                if (aSj == null) {
                    if (other.aSj != null) {
                        return false;
                    }
                } else if (!aSj.equals(other.aSj)) {
                    return false;
                }
                if (aSU == null) {
                    if (other.aSU != null) {
                        return false;
                    }
                } else if (!aSU.equals(other.aSU)) {
                    return false;
                }
                if (aSV == null) {
                    if (other.aSV != null) {
                        return false;
                    }
                } else if (!aSV.equals(other.aSV)) {
                    return false;
                }
                if (aSW == null) {
                    if (other.aSW != null) {
                        return false;
                    }
                } else if (!aSW.equals(other.aSW)) {
                    return false;
                }
                if (!xr.equals(aSE, other.aSE)) {
                    return false;
                }
                if (aSX == null) {
                    if (other.aSX != null) {
                        return false;
                    }
                } else if (!aSX.equals(other.aSX)) {
                    return false;
                }
                if (aSY == null) {
                    if (other.aSY != null) {
                        return false;
                    }
                } else if (!aSY.equals(other.aSY)) {
                    return false;
                }
                if (aSZ == null) {
                    if (other.aSZ != null) {
                        return false;
                    }
                } else if (!aSZ.equals(other.aSZ)) {
                    return false;
                }
                if (!xr.equals(aTa, other.aTa)) {
                    return false;
                }
                // The inherited a(other) decides the result once every field matches.
                result = a(other);
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Starts at 527, which is 17 times 31. For each field it adds the field's hash and then
        // multiplies by 31, in the order aSQ, aSR, aSw, aSS, aST, aSj, aSU, aSV, aSW, aSE, aSX,
        // aSY.
        int hashCode = ((((((((((((((((((((((((aSQ == null ? 0 : aSQ.hashCode()) + 527) * 31) + xr.hashCode(aSR)) * 31) + (aSw == null ? 0 : aSw.hashCode())) * 31) + (aSS == null ? 0 : aSS.hashCode())) * 31) + (aST == null ? 0 : aST.hashCode())) * 31) + (aSj == null ? 0 : aSj.hashCode())) * 31) + (aSU == null ? 0 : aSU.hashCode())) * 31) + (aSV == null ? 0 : aSV.hashCode())) * 31) + (aSW == null ? 0 : aSW.hashCode())) * 31) + xr.hashCode(aSE)) * 31) + (aSX == null ? 0 : aSX.hashCode())) * 31) + (aSY == null ? 0 : aSY.hashCode())) * 31;
        if (aSZ != null) {
            i = aSZ.hashCode();
        }
        // aSZ and aTa fold in last, then wn(); reordering any step changes the values produced.
        return ((((hashCode + i) * 31) + xr.hashCode(aTa)) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return E(input);
    }

    /**
     * Clears every field: objects go to null and the three arrays to wg.vl(), vu.uR() and b.vf(),
     * the last being the shared zero-length b array. The inherited aYU and aZf are reset too, and
     * the constructor calls this.
     */
    public wd vd() {
        aSQ = null;
        aSR = wg.vl();
        aSw = null;
        aSS = null;
        aST = null;
        aSj = null;
        aSU = null;
        aSV = null;
        aSW = null;
        aSE = vu.uR();
        aSX = null;
        aSY = null;
        aSZ = null;
        aTa = b.vf();
        aYU = null;
        aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        // Fields go out in rising number order, 1 to 9 and then 12, 13, 15, 16 and 17, with arrays
        // written one entry per number; c() must count the same set.
        if (aSQ != null) {
            output.a(1, aSQ);
        }
        if (aSR != null && aSR.length > 0) {
            for (int i = 0; i < aSR.length; i++) {
                wg entry = aSR[i];
                if (entry != null) {
                    output.a(2, entry);
                }
            }
        }
        if (aSw != null) {
            output.a(3, aSw);
        }
        if (aST != null) {
            output.a(4, aST);
        }
        if (aSj != null) {
            output.a(5, aSj);
        }
        if (aSU != null) {
            output.a(6, aSU);
        }
        if (aSV != null) {
            output.a(7, aSV);
        }
        if (aSE != null && aSE.length > 0) {
            for (int i = 0; i < aSE.length; i++) {
                vu record = aSE[i];
                if (record != null) {
                    output.a(8, record);
                }
            }
        }
        if (aSZ != null) {
            output.a(9, aSZ);
        }
        if (aSY != null) {
            output.a(12, aSY);
        }
        if (aSW != null) {
            output.a(13, aSW);
        }
        if (aSX != null) {
            output.a(15, aSX);
        }
        if (aTa != null && aTa.length > 0) {
            for (int i = 0; i < aTa.length; i++) {
                b sample = aTa[i];
                if (sample != null) {
                    output.a(16, sample);
                }
            }
        }
        if (aSS != null) {
            output.a(17, aSS);
        }
        // Superclass output follows number 17.
        super.writeTo(output);
    }
}
