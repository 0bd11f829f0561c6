/*
 * Defines a protocol-buffer-style message and a nested message type. Each type can write itself,
 * report its encoded size, read itself back from a tag stream, and compare and hash by field
 * content. The outer type holds two optional sub-messages, aTz under field 1 and aSn under field
 * 2. The nested type a holds a byte array, a repeated int, a small int kept only for 0 to 3 when
 * reading, and an optional wi sub-message. Writing goes in ascending field number and ends with
 * the superclass's writeTo. Reading loops over tags until tag 0, or until the superclass's
 * a(input, tag) returns false.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Arrays;

public final class wl extends xn<wl> {
    /**
     * Sub-message stored under field 2; null means absent, so it is neither written nor counted in
     * c().
     */
    public vs aSn;
    /**
     * Sub-message stored under field 1, so writeTo emits it before aSn even though it is declared
     * second.
     */
    public a aTz;

    /**
     * Nested message with four fields: aSs as field 1, aSo as repeated field 2, aTA as field 3 and
     * aTB as field 4.
     */
    public static final class a extends xn<a> {
        public int[] aSo;
        public wi aTB;
        public int aTA;
        public byte[] aSs;

        public a() {
            vu();
        }

        /**
         * Resets every field to the value writeTo and c() treat as unset, then returns this so the
         * call can be chained; the constructor relies on it.
         */
        public a vu() {
            this.aSs = xw.aZn;
            this.aSo = xw.aZg;
            this.aTA = 0;
            this.aTB = null;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public void writeTo(xm output) throws IOException {
            int i = 0;
            // Arrays.equals compares contents, so any array equal element by element to xw.aZn is
            // skipped, not only that same instance.
            if (!Arrays.equals(this.aSs, xw.aZn)) {
                output.a(1, this.aSs);
            }
            if (!(this.aSo == null || this.aSo.length <= 0)) {
                // Writes each element with its own field 2 tag rather than as one packed block; Q
                // accepts both forms when reading.
                while (i < this.aSo.length) {
                    output.D(2, this.aSo[i]);
                    i++;
                }
            }
            // A value of 0 is never written, so after a round trip an unset aTA and an explicit 0
            // look the same.
            if (this.aTA != 0) {
                output.D(3, this.aTA);
            }
            if (this.aTB != null) {
                output.a(4, this.aTB);
            }
            // Superclass data is written after all known fields.
            super.writeTo(output);
        }

        @Override
        protected int c() {
            int i = 0;
            int computeSerializedSize = super.c();
            if (!Arrays.equals(this.aSs, xw.aZn)) {
                computeSerializedSize += xm.b(1, this.aSs);
            }
            if (this.aSo != null && this.aSo.length > 0) {
                int i2 = 0;
                while (i < this.aSo.length) {
                    i2 += xm.ms(this.aSo[i]);
                    i++;
                }
                // Each element costs its own size plus one byte for its tag, since tag 16 fits in
                // one varint byte; for three elements that is the three value sizes plus 3.
                computeSerializedSize = (computeSerializedSize + i2) + (this.aSo.length * 1);
            }
            if (this.aTA != 0) {
                computeSerializedSize += xm.F(3, this.aTA);
            }
            if (this.aTB != null) {
                return computeSerializedSize + xm.c(4, this.aTB);
            }
            return computeSerializedSize;
        }

        public a Q(xl input) throws IOException {
            while (true) {
                // Tags are field number times 8 plus wire type: 10 is field 1 length-delimited, 16
                // and 18 are field 2 as single varint or packed, 24 is field 3 and 34 is field 4;
                // 0 ends the loop.
                int readTag = input.vW();
                int arrayLength;
                int[] iArr;
                int cursor;
                int newIntArrayLength;
                switch (readTag) {
                    case 0:
                        return this;
                    case 10:
                        this.aSs = input.readBytes();
                        break;
                    case 16:
                        // field 2, one value per tag
                        arrayLength = xw.b(input, 16);
                        // New values are appended after any already in aSo, so repeated
                        // occurrences of field 2 accumulate.
                        cursor = this.aSo == null ? 0 : this.aSo.length;
                        iArr = new int[(cursor + arrayLength)];
                        if (cursor != 0) {
                            System.arraycopy(this.aSo, 0, iArr, 0, cursor);
                        }
                        // The tag for the first value is already in readTag, so vW is called only
                        // between values and not after the last. For example, with 2 existing
                        // values and arrayLength 3, the array has 5 slots: slots 2 and 3 are
                        // filled inside the loop and slot 4 after it.
                        for (; cursor < iArr.length - 1; cursor++) {
                            iArr[cursor] = input.vZ();
                            input.vW();
                        }
                        iArr[cursor] = input.vZ();
                        this.aSo = iArr;
                        break;
                    case 18:
                        // field 2, packed: count the values first, then read them
                        cursor = input.ml(input.wd());
                        // newIntArrayLength first holds the start position of the packed values
                        // and is reused below for the old array length.
                        newIntArrayLength = input.getPosition();
                        arrayLength = 0;
                        // The first pass only counts values so the new array can be sized exactly;
                        // the values read here are discarded.
                        while (input.wi() > 0) {
                            input.vZ();
                            arrayLength++;
                        }
                        // Moves back to the saved start so the second pass reads the same values
                        // again.
                        input.mn(newIntArrayLength);
                        newIntArrayLength = this.aSo == null ? 0 : this.aSo.length;
                        int[] intArray = new int[(arrayLength + newIntArrayLength)];
                        if (newIntArrayLength != 0) {
                            System.arraycopy(this.aSo, 0, intArray, 0, newIntArrayLength);
                        }
                        while (newIntArrayLength < intArray.length) {
                            intArray[newIntArrayLength] = input.vZ();
                            newIntArrayLength++;
                        }
                        this.aSo = intArray;
                        // The value obtained from ml before reading is handed to mm once all
                        // values are stored.
                        input.mm(cursor);
                        break;
                    case 24:
                        arrayLength = input.vZ();
                        // Only 0 to 3 are stored; any other value, such as 7, is read and dropped,
                        // leaving aTA unchanged.
                        switch (arrayLength) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.aTA = arrayLength;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 34:
                        // An existing aTB is passed to input.a as it is instead of being replaced,
                        // so a second field 4 goes into the same object.
                        if (this.aTB == null) {
                            this.aTB = new wi();
                        }
                        input.a(this.aTB);
                        break;
                    default:
                        // Any other tag is handed to the superclass; when it returns false,
                        // parsing stops and the message read so far is returned.
                        if (!a(input, readTag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof a) {
                a other = (a) o;
                // Checks byte contents, the int array through xr.equals and aTA first, then aTB
                // with null equal only to null, and the superclass's a(other) last.
                if (!Arrays.equals(this.aSs, other.aSs) || !xr.equals(this.aSo, other.aSo) || this.aTA != other.aTA) {
                    return false;
                }
                if (this.aTB == null) {
                    if (other.aTB != null) {
                        return false;
                    }
                } else if (!this.aTB.equals(other.aTB)) {
                    return false;
                }
                if (a(other)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts at 527, which is 17 times 31. For each of aSs, aSo, aTA and aTB it multiplies
            // by 31 and adds that field's hash, using 0 for a null aTB, then folds in wn().
            int hashCode = ((this.aTA + ((xr.hashCode(this.aSo) + ((Arrays.hashCode(this.aSs) + 527) * 31)) * 31)) * 31) + (this.aTB == null ? 0 : this.aTB.hashCode());
            return (hashCode * 31) + wn();
        }

        @Override
        public xt mergeFrom(xl input) throws IOException {
            // Reading is delegated to Q, which fills this instance in place.
            return Q(input);
        }
    }

    public wl() {
        vt();
    }

    /**
     * Clears both sub-messages to null, so a new instance writes only superclass data; the
     * constructor calls it.
     */
    public wl vt() {
        this.aSn = null;
        this.aTz = null;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        if (this.aTz != null) {
            output.a(1, this.aTz);
        }
        if (this.aSn != null) {
            output.a(2, this.aSn);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int computeSerializedSize = super.c();
        if (this.aTz != null) {
            computeSerializedSize += xm.c(1, this.aTz);
        }
        if (this.aSn != null) {
            return computeSerializedSize + xm.c(2, this.aSn);
        }
        return computeSerializedSize;
    }

    public wl P(xl input) throws IOException {
        while (true) {
            int readTag = input.vW();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    // Creates aTz only when absent, so a repeated field 1 is passed to input.a
                    // with the existing object.
                    if (this.aTz == null) {
                        this.aTz = new a();
                    }
                    input.a(this.aTz);
                    break;
                case 18:
                    if (this.aSn == null) {
                        this.aSn = new vs();
                    }
                    input.a(this.aSn);
                    break;
                default:
                    if (!a(input, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof wl) {
            wl other = (wl) o;
            if (this.aSn == null) {
                if (other.aSn != null) {
                    return false;
                }
            } else if (!this.aSn.equals(other.aSn)) {
                return false;
            }
            if (this.aTz == null) {
                if (other.aTz != null) {
                    return false;
                }
            } else if (!this.aTz.equals(other.aTz)) {
                return false;
            }
            if (a(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Hashes aSn first and aTz second, the same order equals checks them, then folds in wn().
        int hashCode = ((this.aSn == null ? 0 : this.aSn.hashCode()) + 527) * 31;
        if (this.aTz != null) {
            i = this.aTz.hashCode();
        }
        return ((hashCode + i) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        // Reading is delegated to P.
        return P(input);
    }
}
