/*
 * Defines a set of message classes that read themselves from a tagged stream, report their encoded
 * size and write themselves back. Only j has an entry point that starts from raw bytes. Decoding
 * goes from j.b through mergeFrom into each class's tag loop, which creates nested messages (i, f,
 * d, c_2, e, b, g, a) as their tags arrive and passes them to the same reader; writing goes the
 * other way through writeTo, and c computes the matching byte count. Each class keeps its defaults
 * in one reset method that its constructor calls, and scalars at their reset value are skipped,
 * except b's field 2 and both fields of e. Repeated fields grow by copying into a longer array, so
 * reading a field again appends to it.
 */
package com.google.android.gms.internal;

import java.io.IOException;

/**
 * Nested classes of an interface are implicitly public and static, so each message class here is
 * created directly, with no outer instance.
 */
public interface c {
    /**
     * Holds three int fields: level, which the reader limits to 1, 2 or 3 and which defaults to 1,
     * plus fq and fr, which default to 0. f holds one of these as field 14.
     */
    final class a extends xn<a> {
        public int level;
        public int fq;
        public int fr;

        public a() {
            // Fields start from the values set by b(), and those are the same values c and writeTo
            // compare against when they decide to leave a field out.
            b();
        }

        /**
         * Reads tags until a zero tag or until the base-class handler reports the end, assigning
         * each known field; a repeated occurrence of a scalar simply overwrites it. Each tag is
         * field number × 8 + wire kind, so 8, 16 and 24 are fields 1, 2 and 3 with kind 0,
         * matching the numbers writeTo uses.
         */
        public a a(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    // A zero tag ends the message and returns this with everything read so far.
                    case 0:
                        return this;
                    case 8: {
                        // only levels 1 to 3 are accepted, anything else is ignored
                        final int value = reader.vZ();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3: {
                                this.level = value;
                                continue;
                            }
                        }
                        // Out-of-range values end up here: a read of 7 or 0 leaves level at its
                        // previous value, which is 1 on a freshly reset object, and reading
                        // carries on with the next tag.
                        continue;
                    }
                    case 16: {
                        this.fq = reader.vZ();
                        continue;
                    }
                    case 24: {
                        this.fr = reader.vZ();
                        continue;
                    }
                }
                // unknown tag: handed to the base class, which stops at the end of the input
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        /**
         * Restores every field to its default and returns this so calls can chain. level resets to
         * 1 rather than 0 because 1 is the value that c and writeTo treat as absent.
         */
        public a b() {
            this.level = 1;
            this.fq = 0;
            this.fr = 0;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        protected int c() {
            // Starts from the base-class size and adds each field only when it differs from its
            // reset value, using the same conditions as writeTo so the count matches the bytes
            // written. A freshly reset a adds nothing beyond the base size.
            int size = super.c();
            if (this.level != 1) {
                size += xm.F(1, this.level);
            }
            if (this.fq != 0) {
                size += xm.F(2, this.fq);
            }
            if (this.fr != 0) {
                size += xm.F(3, this.fr);
            }
            return size;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof a)) {
                return false;
            }
            final a other = (a)o;
            // The three ints are compared by value and then the inherited a(other) check is
            // applied. The instanceof test already rejects null, so a null argument returns false.
            return this.level == other.level && this.fq == other.fq && this.fr == other.fr && this.a(other);
        }

        @Override
        public int hashCode() {
            // Folds the fields into the usual chain that multiplies by 31, starting from 527 (17 ×
            // 31), then adds wn(). For a reset object (level 1, fq 0, fr 0) the chain is 31 × 31 ×
            // 31 × 528 = 15,729,648 before wn() is added. Every field that equals compares must
            // feed this chain so that equal objects hash alike.
            return this.wn() + 31 * (31 * (31 * (527 + this.level) + this.fq) + this.fr);
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            // Meets the inherited contract by running the tag loop a(xl), which fills this object
            // and returns it.
            return this.a(protoReader);
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes fields in ascending number with the same skip rules as c, then lets the base
            // class append its data last. Changing a condition here without changing c breaks the
            // size match.
            if (this.level != 1) {
                protoWriter.D(1, this.level);
            }
            if (this.fq != 0) {
                protoWriter.D(2, this.fq);
            }
            if (this.fr != 0) {
                protoWriter.D(3, this.fr);
            }
            super.writeTo(protoWriter);
        }
    }

    /**
     * Holds an int list ft (field 3), an int fu (field 2) that is always written, an int name
     * (field 4) and two booleans, fw (field 1) and fv (field 6). f keeps three separate lists of
     * these.
     */
    final class b extends xn<b> {
        // shared empty array, created lazily
        private static volatile b[] fs;
        public int[] ft;
        public int fu;
        public int name;
        public boolean fv;
        public boolean fw;

        /**
         * Returns one shared zero-length array, created the first time under the lock on xr.aZe.
         * The second null check inside the lock stops two racing threads from each installing
         * their own array, and volatile makes the stored array visible to threads that skip the
         * lock.
         */
        public static b[] d() {
            if (b.fs == null) {
                synchronized (xr.aZe) {
                    if (b.fs == null) {
                        b.fs = new b[0];
                    }
                }
            }
            return b.fs;
        }

        public b() {
            this.e();
        }

        /**
         * Reads fields 1, 2, 4 and 6 as single values, and field 3 either as one value per tag
         * (24) or as a packed block (26 = 3 × 8 + 2). Both forms append to ft rather than replace
         * it.
         */
        public b b(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.fw = reader.wa();
                        continue;
                    }
                    case 16: {
                        this.fu = reader.vZ();
                        continue;
                    }
                    case 24: {
                        // The number returned by xw.b sets how many values are added. The old
                        // values are copied to the front and the new ones follow. Every slot
                        // except the last is filled and then followed by the same call the outer
                        // loop uses to get tags; the last slot takes no such call, so the outer
                        // loop picks up the next tag itself. With 2 old values and 3 new, values
                        // has 5 slots and indices 2, 3 and 4 are filled.
                        final int count = xw.b(reader, 24);
                        final int length = (this.ft == null) ? 0 : this.ft.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.ft, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.ft = values;
                        continue;
                    }
                    case 26: {
                        // packed encoding: count the values first, then read them
                        final int limit = reader.ml(reader.wd());
                        // The position saved here lets the second pass start again at the first
                        // value of the block. The counting loop calls vZ only to step over each
                        // value, and it stops once wi() is no longer positive.
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        // The second pass starts from the saved position and reads the counted
                        // values again, this time storing them after any existing ones. A block of
                        // three values grows ft by exactly 3.
                        reader.mn(position);
                        final int length = (this.ft == null) ? 0 : this.ft.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.ft, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.ft = values;
                        // Hands back the value that ml returned when this case began, once every
                        // value of the block has been stored.
                        reader.mm(limit);
                        continue;
                    }
                    case 32: {
                        this.name = reader.vZ();
                        continue;
                    }
                    case 48: {
                        this.fv = reader.wa();
                        continue;
                    }
                }
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        protected int c() {
            // fu is always counted because writeTo always writes field 2, even when it is 0. Each
            // ft element costs its own value size plus one tag byte, because tag 24 is below 128
            // and fits in a single varint byte; three values therefore add their sizes plus 3.
            int size = super.c();
            if (this.fw) {
                size += xm.c(1, this.fw);
            }
            int total = size + xm.F(2, this.fu);
            if (this.ft != null && this.ft.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.ft.length; ++i) {
                    dataSize += xm.ms(this.ft[i]);
                }
                total = total + dataSize + 1 * this.ft.length;
            }
            if (this.name != 0) {
                total += xm.F(4, this.name);
            }
            int result;
            if (this.fv) {
                result = total + xm.c(6, this.fv);
            }
            else {
                result = total;
            }
            return result;
        }

        /**
         * Restores defaults and returns this, and the constructor relies on it. At these values c
         * and writeTo skip fw, fv and name, but fu is written regardless.
         */
        public b e() {
            this.ft = xw.aZg;
            this.fu = 0;
            this.name = 0;
            this.fv = false;
            this.fw = false;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof b)) {
                return false;
            }
            final b other = (b)o;
            // ft is compared through xr.equals and the four scalars by value, with the inherited
            // a(other) last. Any field added to the class must appear both here and in hashCode.
            return xr.equals(this.ft, other.ft) && this.fu == other.fu && this.name == other.name && this.fv == other.fv && this.fw == other.fw && this.a(other);
        }

        @Override
        public int hashCode() {
            // Booleans contribute 1231 for true and 1237 for false, the same values
            // Boolean.hashCode uses. Fields enter in the order ft, fu, name, fv, fw, and each step
            // multiplies the running value by 31.
            return this.wn() + 31 * (31 * (31 * (31 * (31 * (527 + xr.hashCode(this.ft)) + this.fu) + this.name) + (this.fv ? 1231 : 1237)) + (this.fw ? 1231 : 1237));
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            // Delegates to the tag loop b(xl), which returns this.
            return this.b(protoReader);
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes field 1, then field 2 unconditionally, then each ft element as its own field
            // 3 entry rather than as one packed block. Reading this output back therefore takes
            // the tag 24 path of b(xl), not the packed path.
            if (this.fw) {
                protoWriter.b(1, this.fw);
            }
            protoWriter.D(2, this.fu);
            if (this.ft != null && this.ft.length > 0) {
                for (int i = 0; i < this.ft.length; ++i) {
                    protoWriter.D(3, this.ft[i]);
                }
            }
            if (this.name != 0) {
                protoWriter.D(4, this.name);
            }
            if (this.fv) {
                protoWriter.b(6, this.fv);
            }
            super.writeTo(protoWriter);
        }
    }

    /**
     * Holds a string key and the numbers fy, fz, fA and fB as fields 1 to 5. fz resets to
     * 2147483647, the largest int, rather than 0, and that value is the one the size and write
     * checks treat as unset. d keeps a list of these as field 3.
     */
    final class c_2 extends xn<c_2> {
        private static volatile c_2[] fx;
        public String key;
        public long fy;
        public long fz;
        public boolean fA;
        public long fB;

        /**
         * The same lazily created shared empty array as b.d(); d's reset uses it for fE.
         */
        public static c_2[] f() {
            if (c_2.fx == null) {
                synchronized (xr.aZe) {
                    if (c_2.fx == null) {
                        c_2.fx = new c_2[0];
                    }
                }
            }
            return c_2.fx;
        }

        public c_2() {
            this.g();
        }

        @Override
        protected int c() {
            // Each field is counted only when it differs from what g() stores: key when it differs
            // from its reset string, fy and fB when non-zero, fz when not 2147483647, and fA when
            // true. A freshly reset c_2 adds nothing beyond the base size.
            int size = super.c();
            if (!this.key.equals("")) {
                size += xm.j(1, this.key);
            }
            if (this.fy != 0L) {
                size += xm.d(2, this.fy);
            }
            if (this.fz != 2147483647L) {
                size += xm.d(3, this.fz);
            }
            if (this.fA) {
                size += xm.c(4, this.fA);
            }
            if (this.fB != 0L) {
                size += xm.d(5, this.fB);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 with kind 2 and is read as a string. Tags 16, 24 and 40 are fields 2,
         * 3 and 5 and are assigned from vY into long fields. Tag 32 is field 4 and sets the
         * boolean.
         */
        public c_2 c(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.key = reader.readString();
                        continue;
                    }
                    case 16: {
                        this.fy = reader.vY();
                        continue;
                    }
                    case 24: {
                        this.fz = reader.vY();
                        continue;
                    }
                    case 32: {
                        this.fA = reader.wa();
                        continue;
                    }
                    case 40: {
                        this.fB = reader.vY();
                        continue;
                    }
                }
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof c_2)) {
                return false;
            }
            final c_2 other = (c_2)o;
            // key is compared null-aware: two nulls match, a null against a non-null fails, and
            // otherwise String.equals decides. The longs and the boolean are then compared by
            // value.
            if (this.key == null) {
                if (other.key != null) {
                    return false;
                }
            }
            else if (!this.key.equals(other.key)) {
                return false;
            }
            return this.fy == other.fy && this.fz == other.fz && this.fA == other.fA && this.fB == other.fB && this.a(other);
        }

        /**
         * fz resets to 2147483647, so writing a fresh object omits field 3, and decoding a stream
         * that has no field 3 leaves this value in place.
         */
        public c_2 g() {
            this.key = "";
            this.fy = 0L;
            this.fz = 2147483647L;
            this.fA = false;
            this.fB = 0L;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public int hashCode() {
            int keyHash;
            if (this.key == null) {
                keyHash = 0;
            }
            else {
                keyHash = this.key.hashCode();
            }
            // Each long is folded to an int as (int)(x ^ x >>> 32), the same rule as
            // Long.hashCode, so both halves count. For fz = 2147483647 the upper half is 0, so the
            // term is 2147483647 itself.
            return this.wn() + 31 * (31 * (31 * (31 * (31 * (527 + keyHash) + (int)(this.fy ^ this.fy >>> 32)) + (int)(this.fz ^ this.fz >>> 32)) + (this.fA ? 1231 : 1237)) + (int)(this.fB ^ this.fB >>> 32));
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            return this.c(protoReader);
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes fields 1 to 5 in order under the same conditions as c, then appends the base
            // class's data.
            if (!this.key.equals("")) {
                protoWriter.b(1, this.key);
            }
            if (this.fy != 0L) {
                protoWriter.b(2, this.fy);
            }
            if (this.fz != 2147483647L) {
                protoWriter.b(3, this.fz);
            }
            if (this.fA) {
                protoWriter.b(4, this.fA);
            }
            if (this.fB != 0L) {
                protoWriter.b(5, this.fB);
            }
            super.writeTo(protoWriter);
        }
    }

    /**
     * Holds three repeated message fields: two lists of d.a as fields 1 and 2, and one list of c_2
     * as field 3. i holds one of these as field 3.
     */
    final class d extends xn<d> {
        public com.google.android.gms.internal.d.a[] fC;
        public com.google.android.gms.internal.d.a[] fD;
        public c_2[] fE;

        public d() {
            this.h();
        }

        @Override
        protected int c() {
            // Null elements are skipped here and in writeTo alike, so a list with gaps still sizes
            // and writes consistently. Only non-null entries are counted, each with its own field
            // number.
            int size = super.c();
            if (this.fC != null && this.fC.length > 0) {
                for (int i = 0; i < this.fC.length; ++i) {
                    final com.google.android.gms.internal.d.a item = this.fC[i];
                    if (item != null) {
                        size += xm.c(1, item);
                    }
                }
            }
            if (this.fD != null && this.fD.length > 0) {
                for (int i = 0; i < this.fD.length; ++i) {
                    final com.google.android.gms.internal.d.a item = this.fD[i];
                    if (item != null) {
                        size += xm.c(2, item);
                    }
                }
            }
            if (this.fE != null && this.fE.length > 0) {
                for (int i = 0; i < this.fE.length; ++i) {
                    final c_2 entry = this.fE[i];
                    if (entry != null) {
                        size += xm.c(3, entry);
                    }
                }
            }
            return size;
        }

        /**
         * Each case reads a whole run of one repeated field in a single pass and appends it to the
         * existing array, creating a fresh element for every slot before passing it to the reader.
         * A later run of the same field appends again.
         */
        public d d(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // When fC already holds 2 items and xw.b returns 3, the new array has 5
                        // slots. Slots 2 and 3 are each followed by a tag read, and slot 4 is
                        // filled without one so that the outer loop reads the next tag.
                        final int count = xw.b(reader, 10);
                        final int length = (this.fC == null) ? 0 : this.fC.length;
                        final com.google.android.gms.internal.d.a[] items = new com.google.android.gms.internal.d.a[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fC, 0, items, 0, length);
                        }
                        for (int last = items.length - 1, i = length; i < last; ++i) {
                            items[i] = new com.google.android.gms.internal.d.a();
                            reader.a(items[i]);
                            reader.vW();
                        }
                        items[items.length - 1] = new com.google.android.gms.internal.d.a();
                        reader.a(items[items.length - 1]);
                        this.fC = items;
                        continue;
                    }
                    case 18: {
                        final int count = xw.b(reader, 18);
                        final int length = (this.fD == null) ? 0 : this.fD.length;
                        final com.google.android.gms.internal.d.a[] items = new com.google.android.gms.internal.d.a[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fD, 0, items, 0, length);
                        }
                        for (int last = items.length - 1, i = length; i < last; ++i) {
                            items[i] = new com.google.android.gms.internal.d.a();
                            reader.a(items[i]);
                            reader.vW();
                        }
                        items[items.length - 1] = new com.google.android.gms.internal.d.a();
                        reader.a(items[items.length - 1]);
                        this.fD = items;
                        continue;
                    }
                    case 26: {
                        final int count = xw.b(reader, 26);
                        final int length = (this.fE == null) ? 0 : this.fE.length;
                        final c_2[] entries = new c_2[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fE, 0, entries, 0, length);
                        }
                        for (int last = entries.length - 1, i = length; i < last; ++i) {
                            entries[i] = new c_2();
                            reader.a(entries[i]);
                            reader.vW();
                        }
                        entries[entries.length - 1] = new c_2();
                        reader.a(entries[entries.length - 1]);
                        this.fE = entries;
                        continue;
                    }
                }
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof d)) {
                return false;
            }
            final d other = (d)o;
            // The three arrays go through xr.equals in field order, and the inherited a(other)
            // comes last.
            return xr.equals(this.fC, other.fC) && xr.equals(this.fD, other.fD) && xr.equals(this.fE, other.fE) && this.a(other);
        }

        /**
         * fE points at c_2.f()'s shared zero-length array. Reading never writes into an existing
         * array; it allocates a longer one and swaps it in, so the shared array stays empty.
         */
        public d h() {
            this.fC = com.google.android.gms.internal.d.a.r();
            this.fD = com.google.android.gms.internal.d.a.r();
            this.fE = c_2.f();
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public int hashCode() {
            return this.wn() + 31 * (31 * (31 * (527 + xr.hashCode(this.fC)) + xr.hashCode(this.fD)) + xr.hashCode(this.fE));
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            return this.d(protoReader);
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes all fC entries, then all fD entries, then all fE entries, each element as its
            // own field entry, and leaves out nulls exactly as c does.
            if (this.fC != null && this.fC.length > 0) {
                for (int i = 0; i < this.fC.length; ++i) {
                    final com.google.android.gms.internal.d.a item = this.fC[i];
                    if (item != null) {
                        protoWriter.a(1, item);
                    }
                }
            }
            if (this.fD != null && this.fD.length > 0) {
                for (int i = 0; i < this.fD.length; ++i) {
                    final com.google.android.gms.internal.d.a item = this.fD[i];
                    if (item != null) {
                        protoWriter.a(2, item);
                    }
                }
            }
            if (this.fE != null && this.fE.length > 0) {
                for (int i = 0; i < this.fE.length; ++i) {
                    final c_2 entry = this.fE[i];
                    if (entry != null) {
                        protoWriter.a(3, entry);
                    }
                }
            }
            super.writeTo(protoWriter);
        }
    }

    /**
     * A pair of ints, key as field 1 and value as field 2, both written even when zero. f keeps a
     * list of these as field 3.
     */
    final class e extends xn<e> {
        private static volatile e[] fF;
        public int key;
        public int value;

        /**
         * The same shared zero-length array pattern as b.d(); f's reset uses it for fJ.
         */
        public static e[] i() {
            if (e.fF == null) {
                synchronized (xr.aZe) {
                    if (e.fF == null) {
                        e.fF = new e[0];
                    }
                }
            }
            return e.fF;
        }

        public e() {
            this.j();
        }

        @Override
        protected int c() {
            // Adds both fields with no default check, matching writeTo, which always writes them.
            // A reset e therefore still costs the size of two zero-valued fields.
            return super.c() + xm.F(1, this.key) + xm.F(2, this.value);
        }

        /**
         * Only tags 8 and 16 are known here; any other tag goes to a(reader, tag), as in the other
         * classes.
         */
        public e e(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.key = reader.vZ();
                        continue;
                    }
                    case 16: {
                        this.value = reader.vZ();
                        continue;
                    }
                }
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof e)) {
                return false;
            }
            final e other = (e)o;
            return this.key == other.key && this.value == other.value && this.a(other);
        }

        @Override
        public int hashCode() {
            // For key 1 and value 2 the chain gives 31 × (31 × 528 + 2) = 507,470 before wn() is
            // added.
            return this.wn() + 31 * (31 * (527 + this.key) + this.value);
        }

        /**
         * Resets both ints to 0. Because c and writeTo ignore defaults for e, resetting does not
         * shrink its output.
         */
        public e j() {
            this.key = 0;
            this.value = 0;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            return this.e(protoReader);
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            protoWriter.D(1, this.key);
            protoWriter.D(2, this.value);
            super.writeTo(protoWriter);
        }
    }

    /**
     * The widest message here. It holds three string lists (fields 1, 16 and 19), lists of d.a, e
     * and g, three separate lists of b (fields 4, 5 and 6), four single strings, an optional a at
     * field 14, a float, a boolean and an int. j holds one of these as field 2.
     */
    final class f extends xn<f> {
        public String[] fH;
        public com.google.android.gms.internal.d.a[] fI;
        public e[] fJ;
        public b[] fK;
        public b[] fL;
        public b[] fM;
        public g[] fN;
        public String fO;
        public String fP;
        public String fQ;
        public String version;
        public a fR;
        public float fS;
        public boolean fT;
        public String[] fU;
        public int fV;
        public String[] fG;

        public f() {
            this.k();
        }

        @Override
        protected int c() {
            // Each string list is counted as the sum of its value sizes plus the tag bytes. For
            // field 1 that is one byte per non-null string, because tag 10 is below 128 and fits
            // in one varint byte.
            int size = super.c();
            if (this.fH != null && this.fH.length > 0) {
                int dataSize = 0;
                // count tracks only non-null entries because writeTo skips nulls; using the array
                // length instead would overcount by one tag byte for each null.
                int count = 0;
                for (int i = 0; i < this.fH.length; ++i) {
                    final String s = this.fH[i];
                    if (s != null) {
                        ++count;
                        dataSize += xm.eD(s);
                    }
                }
                size = size + dataSize + 1 * count;
            }
            if (this.fI != null && this.fI.length > 0) {
                for (int i = 0; i < this.fI.length; ++i) {
                    final com.google.android.gms.internal.d.a item = this.fI[i];
                    if (item != null) {
                        size += xm.c(2, item);
                    }
                }
            }
            if (this.fJ != null && this.fJ.length > 0) {
                for (int i = 0; i < this.fJ.length; ++i) {
                    final e pair = this.fJ[i];
                    if (pair != null) {
                        size += xm.c(3, pair);
                    }
                }
            }
            if (this.fK != null && this.fK.length > 0) {
                for (int i = 0; i < this.fK.length; ++i) {
                    final b set = this.fK[i];
                    if (set != null) {
                        size += xm.c(4, set);
                    }
                }
            }
            if (this.fL != null && this.fL.length > 0) {
                for (int i = 0; i < this.fL.length; ++i) {
                    final b set = this.fL[i];
                    if (set != null) {
                        size += xm.c(5, set);
                    }
                }
            }
            if (this.fM != null && this.fM.length > 0) {
                for (int i = 0; i < this.fM.length; ++i) {
                    final b set = this.fM[i];
                    if (set != null) {
                        size += xm.c(6, set);
                    }
                }
            }
            if (this.fN != null && this.fN.length > 0) {
                for (int i = 0; i < this.fN.length; ++i) {
                    final g set = this.fN[i];
                    if (set != null) {
                        size += xm.c(7, set);
                    }
                }
            }
            if (!this.fO.equals("")) {
                size += xm.j(9, this.fO);
            }
            if (!this.fP.equals("")) {
                size += xm.j(10, this.fP);
            }
            // fQ's reset value is "0", so that exact string is what is skipped here and in
            // writeTo, unlike fO, fP and version, which are compared with their own reset value.
            if (!this.fQ.equals("0")) {
                size += xm.j(12, this.fQ);
            }
            if (!this.version.equals("")) {
                size += xm.j(13, this.version);
            }
            if (this.fR != null) {
                size += xm.c(14, this.fR);
            }
            // The float is compared by bit pattern: -0.0f has different bits from 0.0f, so it is
            // counted and written, while 0.0f is skipped. writeTo uses the same test.
            if (Float.floatToIntBits(this.fS) != Float.floatToIntBits(0.0f)) {
                size += xm.c(15, this.fS);
            }
            if (this.fU != null && this.fU.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < this.fU.length; ++i) {
                    final String s = this.fU[i];
                    if (s != null) {
                        ++count;
                        dataSize += xm.eD(s);
                    }
                }
                // Two tag bytes per fU entry: field 16 gives tag 16 × 8 + 2 = 130, which is at
                // least 128 and so needs two varint bytes. Three non-null strings add their sizes
                // plus 6.
                size = size + dataSize + 2 * count;
            }
            if (this.fV != 0) {
                size += xm.F(17, this.fV);
            }
            if (this.fT) {
                size += xm.c(18, this.fT);
            }
            if (this.fG != null && this.fG.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < this.fG.length; ++i) {
                    final String s = this.fG[i];
                    if (s != null) {
                        ++count;
                        dataSize += xm.eD(s);
                    }
                }
                // Field 19 gives tag 19 × 8 + 2 = 154, which also needs two bytes, hence the
                // factor 2.
                size = size + dataSize + 2 * count;
            }
            return size;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof f)) {
                return false;
            }
            final f other = (f)o;
            // The nested labelled blocks compare fO, fP and fQ null-aware. Breaking out of
            // firstStringsMatch means all three matched, while breaking out of an inner block
            // falls through to return false. Two null values count as equal; a null against a
            // non-null fails.
            firstStringsMatch: {
                firstStringsDiffer: {
                    if (this.fO == null) {
                        if (other.fO != null) {
                            break firstStringsDiffer;
                        }
                    }
                    else if (!this.fO.equals(other.fO)) {
                        break firstStringsDiffer;
                    }
                    secondStringDiffers: {
                        if (this.fP == null) {
                            if (other.fP != null) {
                                break secondStringDiffers;
                            }
                        }
                        else if (!this.fP.equals(other.fP)) {
                            break secondStringDiffers;
                        }
                        if (this.fQ != null) {
                            if (this.fQ.equals(other.fQ)) {
                                break firstStringsMatch;
                            }
                        }
                        else if (other.fQ == null) {
                            break firstStringsMatch;
                        }
                    }
                }
                return false;
            }
            // version and then fR follow the same null-aware pattern. fR is compared through
            // a.equals, so its level, fq and fr decide the match.
            versionMatches: {
                if (this.version != null) {
                    if (this.version.equals(other.version)) {
                        break versionMatches;
                    }
                }
                else if (other.version == null) {
                    break versionMatches;
                }
                return false;
            }
            levelMatches: {
                if (this.fR != null) {
                    if (this.fR.equals(other.fR)) {
                        break levelMatches;
                    }
                }
                else if (other.fR == null) {
                    break levelMatches;
                }
                return false;
            }
            // The remaining arrays go through xr.equals. The float is compared by bit pattern, so
            // any two NaN values match, because floatToIntBits maps them to one canonical value,
            // while 0.0f and -0.0f do not. The other scalars are compared by value.
            return xr.equals(this.fG, other.fG) && xr.equals(this.fH, other.fH) && xr.equals(this.fI, other.fI) && xr.equals(this.fJ, other.fJ) && xr.equals(this.fK, other.fK) && xr.equals(this.fL, other.fL) && xr.equals(this.fM, other.fM) && xr.equals(this.fN, other.fN) && Float.floatToIntBits(this.fS) == Float.floatToIntBits(other.fS) && this.fT == other.fT && xr.equals(this.fU, other.fU) && this.fV == other.fV && this.a(other);
        }

        /**
         * List fields append on each run, while single strings and scalars overwrite. Tags 130,
         * 136, 144 and 154 are fields 16, 17, 18 and 19, each beyond one byte as a varint.
         */
        public f f(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // String runs grow fH the same way b grows its int list: copy the old
                        // entries, fill all but the last new slot with a tag read after each, then
                        // fill the last slot without one.
                        final int count = xw.b(reader, 10);
                        final int length = (this.fH == null) ? 0 : this.fH.length;
                        final String[] strings = new String[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fH, 0, strings, 0, length);
                        }
                        for (int last = strings.length - 1, i = length; i < last; ++i) {
                            strings[i] = reader.readString();
                            reader.vW();
                        }
                        strings[strings.length - 1] = reader.readString();
                        this.fH = strings;
                        continue;
                    }
                    case 18: {
                        final int count = xw.b(reader, 18);
                        final int length = (this.fI == null) ? 0 : this.fI.length;
                        final com.google.android.gms.internal.d.a[] items = new com.google.android.gms.internal.d.a[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fI, 0, items, 0, length);
                        }
                        for (int last = items.length - 1, i = length; i < last; ++i) {
                            items[i] = new com.google.android.gms.internal.d.a();
                            reader.a(items[i]);
                            reader.vW();
                        }
                        items[items.length - 1] = new com.google.android.gms.internal.d.a();
                        reader.a(items[items.length - 1]);
                        this.fI = items;
                        continue;
                    }
                    case 26: {
                        final int count = xw.b(reader, 26);
                        final int length = (this.fJ == null) ? 0 : this.fJ.length;
                        final e[] pairs = new e[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fJ, 0, pairs, 0, length);
                        }
                        for (int last = pairs.length - 1, i = length; i < last; ++i) {
                            pairs[i] = new e();
                            reader.a(pairs[i]);
                            reader.vW();
                        }
                        pairs[pairs.length - 1] = new e();
                        reader.a(pairs[pairs.length - 1]);
                        this.fJ = pairs;
                        continue;
                    }
                    case 34: {
                        final int count = xw.b(reader, 34);
                        final int length = (this.fK == null) ? 0 : this.fK.length;
                        final b[] sets = new b[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fK, 0, sets, 0, length);
                        }
                        for (int last = sets.length - 1, i = length; i < last; ++i) {
                            sets[i] = new b();
                            reader.a(sets[i]);
                            reader.vW();
                        }
                        sets[sets.length - 1] = new b();
                        reader.a(sets[sets.length - 1]);
                        this.fK = sets;
                        continue;
                    }
                    case 42: {
                        final int count = xw.b(reader, 42);
                        final int length = (this.fL == null) ? 0 : this.fL.length;
                        final b[] sets = new b[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fL, 0, sets, 0, length);
                        }
                        for (int last = sets.length - 1, i = length; i < last; ++i) {
                            sets[i] = new b();
                            reader.a(sets[i]);
                            reader.vW();
                        }
                        sets[sets.length - 1] = new b();
                        reader.a(sets[sets.length - 1]);
                        this.fL = sets;
                        continue;
                    }
                    case 50: {
                        final int count = xw.b(reader, 50);
                        final int length = (this.fM == null) ? 0 : this.fM.length;
                        final b[] sets = new b[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fM, 0, sets, 0, length);
                        }
                        for (int last = sets.length - 1, i = length; i < last; ++i) {
                            sets[i] = new b();
                            reader.a(sets[i]);
                            reader.vW();
                        }
                        sets[sets.length - 1] = new b();
                        reader.a(sets[sets.length - 1]);
                        this.fM = sets;
                        continue;
                    }
                    case 58: {
                        final int count = xw.b(reader, 58);
                        final int length = (this.fN == null) ? 0 : this.fN.length;
                        final g[] sets = new g[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fN, 0, sets, 0, length);
                        }
                        for (int last = sets.length - 1, i = length; i < last; ++i) {
                            sets[i] = new g();
                            reader.a(sets[i]);
                            reader.vW();
                        }
                        sets[sets.length - 1] = new g();
                        reader.a(sets[sets.length - 1]);
                        this.fN = sets;
                        continue;
                    }
                    // Tags 74, 82, 98 and 106 are fields 9, 10, 12 and 13 with kind 2, and each
                    // simply overwrites its string.
                    case 74: {
                        this.fO = reader.readString();
                        continue;
                    }
                    case 82: {
                        this.fP = reader.readString();
                        continue;
                    }
                    case 98: {
                        this.fQ = reader.readString();
                        continue;
                    }
                    case 106: {
                        this.version = reader.readString();
                        continue;
                    }
                    case 114: {
                        // A second field 14 in the stream passes the existing fR to the reader
                        // again instead of replacing it. fR is null after reset, so only the first
                        // occurrence allocates.
                        if (this.fR == null) {
                            this.fR = new a();
                        }
                        reader.a(this.fR);
                        continue;
                    }
                    // Tag 125 is field 15 with kind 5 (15 × 8 + 5), the only tag here that is read
                    // through readFloat.
                    case 125: {
                        this.fS = reader.readFloat();
                        continue;
                    }
                    case 130: {
                        final int count = xw.b(reader, 130);
                        final int length = (this.fU == null) ? 0 : this.fU.length;
                        final String[] strings = new String[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fU, 0, strings, 0, length);
                        }
                        for (int last = strings.length - 1, i = length; i < last; ++i) {
                            strings[i] = reader.readString();
                            reader.vW();
                        }
                        strings[strings.length - 1] = reader.readString();
                        this.fU = strings;
                        continue;
                    }
                    case 136: {
                        this.fV = reader.vZ();
                        continue;
                    }
                    case 144: {
                        this.fT = reader.wa();
                        continue;
                    }
                    case 154: {
                        final int count = xw.b(reader, 154);
                        final int length = (this.fG == null) ? 0 : this.fG.length;
                        final String[] strings = new String[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fG, 0, strings, 0, length);
                        }
                        for (int last = strings.length - 1, i = length; i < last; ++i) {
                            strings[i] = reader.readString();
                            reader.vW();
                        }
                        strings[strings.length - 1] = reader.readString();
                        this.fG = strings;
                        continue;
                    }
                }
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        public int hashCode() {
            // Starts from fG, then takes fH through fV in declaration order. Null strings and a
            // null fR contribute 0, the float contributes its bit pattern, and the boolean
            // contributes 1231 or 1237.
            final int hashCode = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (527 + xr.hashCode(this.fG)) + xr.hashCode(this.fH)) + xr.hashCode(this.fI)) + xr.hashCode(this.fJ)) + xr.hashCode(this.fK)) + xr.hashCode(this.fL)) + xr.hashCode(this.fM)) + xr.hashCode(this.fN)) + ((this.fO == null) ? 0 : this.fO.hashCode())) + ((this.fP == null) ? 0 : this.fP.hashCode())) + ((this.fQ == null) ? 0 : this.fQ.hashCode())) + ((this.version == null) ? 0 : this.version.hashCode())) + ((this.fR == null) ? 0 : this.fR.hashCode())) + Float.floatToIntBits(this.fS)) + (this.fT ? 1231 : 1237)) + xr.hashCode(this.fU)) + this.fV;
            return this.wn() + 31 * hashCode;
        }

        /**
         * Lists reset to shared arrays rather than null; b.d(), e.i() and g.l() give zero-length
         * arrays. fQ resets to "0", fR to null, and the rest to zero or their reset strings, which
         * are the values c and writeTo leave out.
         */
        public f k() {
            this.fG = xw.aZl;
            this.fH = xw.aZl;
            this.fI = com.google.android.gms.internal.d.a.r();
            this.fJ = e.i();
            this.fK = b.d();
            this.fL = b.d();
            this.fM = b.d();
            this.fN = g.l();
            this.fO = "";
            this.fP = "";
            this.fQ = "0";
            this.version = "";
            this.fR = null;
            this.fS = 0.0f;
            this.fT = false;
            this.fU = xw.aZl;
            this.fV = 0;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            return this.f(protoReader);
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes fields in ascending number from 1 to 19, and no field 8 or 11 appears in this
            // class. Each list element is written as its own entry with nulls skipped, and the
            // base class's data comes last.
            if (this.fH != null && this.fH.length > 0) {
                for (int i = 0; i < this.fH.length; ++i) {
                    final String s = this.fH[i];
                    if (s != null) {
                        protoWriter.b(1, s);
                    }
                }
            }
            if (this.fI != null && this.fI.length > 0) {
                for (int i = 0; i < this.fI.length; ++i) {
                    final com.google.android.gms.internal.d.a item = this.fI[i];
                    if (item != null) {
                        protoWriter.a(2, item);
                    }
                }
            }
            if (this.fJ != null && this.fJ.length > 0) {
                for (int i = 0; i < this.fJ.length; ++i) {
                    final e pair = this.fJ[i];
                    if (pair != null) {
                        protoWriter.a(3, pair);
                    }
                }
            }
            if (this.fK != null && this.fK.length > 0) {
                for (int i = 0; i < this.fK.length; ++i) {
                    final b set = this.fK[i];
                    if (set != null) {
                        protoWriter.a(4, set);
                    }
                }
            }
            if (this.fL != null && this.fL.length > 0) {
                for (int i = 0; i < this.fL.length; ++i) {
                    final b set = this.fL[i];
                    if (set != null) {
                        protoWriter.a(5, set);
                    }
                }
            }
            if (this.fM != null && this.fM.length > 0) {
                for (int i = 0; i < this.fM.length; ++i) {
                    final b set = this.fM[i];
                    if (set != null) {
                        protoWriter.a(6, set);
                    }
                }
            }
            if (this.fN != null && this.fN.length > 0) {
                for (int i = 0; i < this.fN.length; ++i) {
                    final g set = this.fN[i];
                    if (set != null) {
                        protoWriter.a(7, set);
                    }
                }
            }
            if (!this.fO.equals("")) {
                protoWriter.b(9, this.fO);
            }
            if (!this.fP.equals("")) {
                protoWriter.b(10, this.fP);
            }
            if (!this.fQ.equals("0")) {
                protoWriter.b(12, this.fQ);
            }
            if (!this.version.equals("")) {
                protoWriter.b(13, this.version);
            }
            if (this.fR != null) {
                protoWriter.a(14, this.fR);
            }
            if (Float.floatToIntBits(this.fS) != Float.floatToIntBits(0.0f)) {
                protoWriter.b(15, this.fS);
            }
            if (this.fU != null && this.fU.length > 0) {
                for (int i = 0; i < this.fU.length; ++i) {
                    final String s = this.fU[i];
                    if (s != null) {
                        protoWriter.b(16, s);
                    }
                }
            }
            if (this.fV != 0) {
                protoWriter.D(17, this.fV);
            }
            if (this.fT) {
                protoWriter.b(18, this.fT);
            }
            if (this.fG != null && this.fG.length > 0) {
                for (int i = 0; i < this.fG.length; ++i) {
                    final String s = this.fG[i];
                    if (s != null) {
                        protoWriter.b(19, s);
                    }
                }
            }
            super.writeTo(protoWriter);
        }
    }

    /**
     * Ten int lists, fields 1 to 10, each accepted both as one value per tag and as a packed
     * block. f keeps a list of these as field 7.
     */
    final class g extends xn<g> {
        private static volatile g[] fW;
        public int[] fX;
        public int[] fY;
        public int[] fZ;
        public int[] ga;
        public int[] gb;
        public int[] gc;
        public int[] gd;
        public int[] ge;
        public int[] gf;
        public int[] gg;

        /**
         * The same shared zero-length array pattern as b.d(); f's reset uses it for fN.
         */
        public static g[] l() {
            if (g.fW == null) {
                synchronized (xr.aZe) {
                    if (g.fW == null) {
                        g.fW = new g[0];
                    }
                }
            }
            return g.fW;
        }

        public g() {
            this.m();
        }

        @Override
        protected int c() {
            // Every list costs its value sizes plus one byte per element, because the tags for
            // fields 1 to 10 stay below 128. For fX = {1, 2} that is the two value sizes plus 2.
            int size = super.c();
            if (this.fX != null && this.fX.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.fX.length; ++i) {
                    dataSize += xm.ms(this.fX[i]);
                }
                size = size + dataSize + 1 * this.fX.length;
            }
            if (this.fY != null && this.fY.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.fY.length; ++i) {
                    dataSize += xm.ms(this.fY[i]);
                }
                size = size + dataSize + 1 * this.fY.length;
            }
            if (this.fZ != null && this.fZ.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.fZ.length; ++i) {
                    dataSize += xm.ms(this.fZ[i]);
                }
                size = size + dataSize + 1 * this.fZ.length;
            }
            if (this.ga != null && this.ga.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.ga.length; ++i) {
                    dataSize += xm.ms(this.ga[i]);
                }
                size = size + dataSize + 1 * this.ga.length;
            }
            if (this.gb != null && this.gb.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gb.length; ++i) {
                    dataSize += xm.ms(this.gb[i]);
                }
                size = size + dataSize + 1 * this.gb.length;
            }
            if (this.gc != null && this.gc.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gc.length; ++i) {
                    dataSize += xm.ms(this.gc[i]);
                }
                size = size + dataSize + 1 * this.gc.length;
            }
            if (this.gd != null && this.gd.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gd.length; ++i) {
                    dataSize += xm.ms(this.gd[i]);
                }
                size = size + dataSize + 1 * this.gd.length;
            }
            if (this.ge != null && this.ge.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.ge.length; ++i) {
                    dataSize += xm.ms(this.ge[i]);
                }
                size = size + dataSize + 1 * this.ge.length;
            }
            if (this.gf != null && this.gf.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gf.length; ++i) {
                    dataSize += xm.ms(this.gf[i]);
                }
                size = size + dataSize + 1 * this.gf.length;
            }
            if (this.gg != null && this.gg.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gg.length; ++i) {
                    dataSize += xm.ms(this.gg[i]);
                }
                size = size + dataSize + 1 * this.gg.length;
            }
            return size;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof g)) {
                return false;
            }
            final g other = (g)o;
            // All ten lists are compared in field order through xr.equals, followed by the
            // inherited a(other).
            return xr.equals(this.fX, other.fX) && xr.equals(this.fY, other.fY) && xr.equals(this.fZ, other.fZ) && xr.equals(this.ga, other.ga) && xr.equals(this.gb, other.gb) && xr.equals(this.gc, other.gc) && xr.equals(this.gd, other.gd) && xr.equals(this.ge, other.ge) && xr.equals(this.gf, other.gf) && xr.equals(this.gg, other.gg) && this.a(other);
        }

        /**
         * For each field n, tag n × 8 takes single values and tag n × 8 + 2 takes a packed block.
         * So 8 and 10 both feed fX, 16 and 18 feed fY, and so on up to 80 and 82 for gg; both
         * paths append in arrival order.
         */
        public g g(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        final int count = xw.b(reader, 8);
                        final int length = (this.fX == null) ? 0 : this.fX.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fX, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.fX = values;
                        continue;
                    }
                    case 10: {
                        // Handles a packed block for field 1: the values are counted, then read
                        // again from the saved position, and the value from ml is handed back
                        // through mm, the same sequence as b's tag 26.
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.fX == null) ? 0 : this.fX.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.fX, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.fX = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 16: {
                        final int count = xw.b(reader, 16);
                        final int length = (this.fY == null) ? 0 : this.fY.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fY, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.fY = values;
                        continue;
                    }
                    case 18: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.fY == null) ? 0 : this.fY.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.fY, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.fY = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 24: {
                        final int count = xw.b(reader, 24);
                        final int length = (this.fZ == null) ? 0 : this.fZ.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.fZ, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.fZ = values;
                        continue;
                    }
                    case 26: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.fZ == null) ? 0 : this.fZ.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.fZ, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.fZ = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 32: {
                        final int count = xw.b(reader, 32);
                        final int length = (this.ga == null) ? 0 : this.ga.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.ga, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.ga = values;
                        continue;
                    }
                    case 34: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.ga == null) ? 0 : this.ga.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.ga, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.ga = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 40: {
                        final int count = xw.b(reader, 40);
                        final int length = (this.gb == null) ? 0 : this.gb.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gb, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gb = values;
                        continue;
                    }
                    case 42: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gb == null) ? 0 : this.gb.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gb, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gb = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 48: {
                        final int count = xw.b(reader, 48);
                        final int length = (this.gc == null) ? 0 : this.gc.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gc, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gc = values;
                        continue;
                    }
                    case 50: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gc == null) ? 0 : this.gc.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gc, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gc = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 56: {
                        final int count = xw.b(reader, 56);
                        final int length = (this.gd == null) ? 0 : this.gd.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gd, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gd = values;
                        continue;
                    }
                    case 58: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gd == null) ? 0 : this.gd.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gd, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gd = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 64: {
                        final int count = xw.b(reader, 64);
                        final int length = (this.ge == null) ? 0 : this.ge.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.ge, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.ge = values;
                        continue;
                    }
                    case 66: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.ge == null) ? 0 : this.ge.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.ge, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.ge = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 72: {
                        final int count = xw.b(reader, 72);
                        final int length = (this.gf == null) ? 0 : this.gf.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gf, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gf = values;
                        continue;
                    }
                    case 74: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gf == null) ? 0 : this.gf.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gf, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gf = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 80: {
                        final int count = xw.b(reader, 80);
                        final int length = (this.gg == null) ? 0 : this.gg.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gg, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gg = values;
                        continue;
                    }
                    case 82: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gg == null) ? 0 : this.gg.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gg, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gg = values;
                        reader.mm(limit);
                        continue;
                    }
                }
                // Any tag not listed above, including these field numbers with another wire kind
                // such as 13 (field 1, kind 5), goes to a(reader, tag).
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        public int hashCode() {
            // Hashes the ten lists in field order; reordering the terms would change hash values
            // but not equality.
            return this.wn() + 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (527 + xr.hashCode(this.fX)) + xr.hashCode(this.fY)) + xr.hashCode(this.fZ)) + xr.hashCode(this.ga)) + xr.hashCode(this.gb)) + xr.hashCode(this.gc)) + xr.hashCode(this.gd)) + xr.hashCode(this.ge)) + xr.hashCode(this.gf)) + xr.hashCode(this.gg));
        }

        /**
         * All ten lists reset to xw.aZg. Reading never writes into that array, since each read
         * allocates a new one and assigns it.
         */
        public g m() {
            this.fX = xw.aZg;
            this.fY = xw.aZg;
            this.fZ = xw.aZg;
            this.ga = xw.aZg;
            this.gb = xw.aZg;
            this.gc = xw.aZg;
            this.gd = xw.aZg;
            this.ge = xw.aZg;
            this.gf = xw.aZg;
            this.gg = xw.aZg;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            return this.g(protoReader);
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes every element as its own non-packed entry, so a packed block that was read in
            // comes back out as separate entries. c's one-tag-byte-per-element count depends on
            // this.
            if (this.fX != null && this.fX.length > 0) {
                for (int i = 0; i < this.fX.length; ++i) {
                    protoWriter.D(1, this.fX[i]);
                }
            }
            if (this.fY != null && this.fY.length > 0) {
                for (int i = 0; i < this.fY.length; ++i) {
                    protoWriter.D(2, this.fY[i]);
                }
            }
            if (this.fZ != null && this.fZ.length > 0) {
                for (int i = 0; i < this.fZ.length; ++i) {
                    protoWriter.D(3, this.fZ[i]);
                }
            }
            if (this.ga != null && this.ga.length > 0) {
                for (int i = 0; i < this.ga.length; ++i) {
                    protoWriter.D(4, this.ga[i]);
                }
            }
            if (this.gb != null && this.gb.length > 0) {
                for (int i = 0; i < this.gb.length; ++i) {
                    protoWriter.D(5, this.gb[i]);
                }
            }
            if (this.gc != null && this.gc.length > 0) {
                for (int i = 0; i < this.gc.length; ++i) {
                    protoWriter.D(6, this.gc[i]);
                }
            }
            if (this.gd != null && this.gd.length > 0) {
                for (int i = 0; i < this.gd.length; ++i) {
                    protoWriter.D(7, this.gd[i]);
                }
            }
            if (this.ge != null && this.ge.length > 0) {
                for (int i = 0; i < this.ge.length; ++i) {
                    protoWriter.D(8, this.ge[i]);
                }
            }
            if (this.gf != null && this.gf.length > 0) {
                for (int i = 0; i < this.gf.length; ++i) {
                    protoWriter.D(9, this.gf[i]);
                }
            }
            if (this.gg != null && this.gg.length > 0) {
                for (int i = 0; i < this.gg.length; ++i) {
                    protoWriter.D(10, this.gg[i]);
                }
            }
            super.writeTo(protoWriter);
        }
    }

    /**
     * Four int lists (fields 1, 2, 3 and 5) interleaved with three ints (fields 4, 6 and 7). The
     * static gh has type parameters pairing d.a with h.
     */
    final class h extends xn<h> {
        public static final xo<com.google.android.gms.internal.d.a, h> gh;
        private static final h[] gi;
        public int[] gj;
        public int[] gk;
        public int[] gl;
        public int gm;
        public int[] gn;
        public int go;
        public int gp;

        static {
            // gh is built once when the class loads, from xo.a with h.class.
            gh = xo.a(11, h.class, 810);
            gi = new h[0];
        }

        public h() {
            this.n();
        }

        @Override
        protected int c() {
            // Each list field adds one tag byte per element, and the scalars gm, go and gp are
            // counted only when non-zero, matching writeTo.
            int size = super.c();
            if (this.gj != null && this.gj.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gj.length; ++i) {
                    dataSize += xm.ms(this.gj[i]);
                }
                size = size + dataSize + 1 * this.gj.length;
            }
            if (this.gk != null && this.gk.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gk.length; ++i) {
                    dataSize += xm.ms(this.gk[i]);
                }
                size = size + dataSize + 1 * this.gk.length;
            }
            if (this.gl != null && this.gl.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gl.length; ++i) {
                    dataSize += xm.ms(this.gl[i]);
                }
                size = size + dataSize + 1 * this.gl.length;
            }
            if (this.gm != 0) {
                size += xm.F(4, this.gm);
            }
            if (this.gn != null && this.gn.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gn.length; ++i) {
                    dataSize += xm.ms(this.gn[i]);
                }
                size = size + dataSize + 1 * this.gn.length;
            }
            if (this.go != 0) {
                size += xm.F(6, this.go);
            }
            if (this.gp != 0) {
                size += xm.F(7, this.gp);
            }
            return size;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof h)) {
                return false;
            }
            final h other = (h)o;
            return xr.equals(this.gj, other.gj) && xr.equals(this.gk, other.gk) && xr.equals(this.gl, other.gl) && this.gm == other.gm && xr.equals(this.gn, other.gn) && this.go == other.go && this.gp == other.gp && this.a(other);
        }

        /**
         * Tags 32, 48 and 56 are single ints for fields 4, 6 and 7 and simply overwrite. The list
         * fields accept both single-value tags (8, 16, 24, 40) and packed tags (10, 18, 26, 42).
         */
        public h h(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        final int count = xw.b(reader, 8);
                        final int length = (this.gj == null) ? 0 : this.gj.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gj, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gj = values;
                        continue;
                    }
                    case 10: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gj == null) ? 0 : this.gj.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gj, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gj = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 16: {
                        final int count = xw.b(reader, 16);
                        final int length = (this.gk == null) ? 0 : this.gk.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gk, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gk = values;
                        continue;
                    }
                    case 18: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gk == null) ? 0 : this.gk.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gk, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gk = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 24: {
                        final int count = xw.b(reader, 24);
                        final int length = (this.gl == null) ? 0 : this.gl.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gl, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gl = values;
                        continue;
                    }
                    case 26: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gl == null) ? 0 : this.gl.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gl, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gl = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 32: {
                        this.gm = reader.vZ();
                        continue;
                    }
                    case 40: {
                        final int count = xw.b(reader, 40);
                        final int length = (this.gn == null) ? 0 : this.gn.length;
                        final int[] values = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gn, 0, values, 0, length);
                        }
                        for (int last = values.length - 1, i = length; i < last; ++i) {
                            values[i] = reader.vZ();
                            reader.vW();
                        }
                        values[values.length - 1] = reader.vZ();
                        this.gn = values;
                        continue;
                    }
                    case 42: {
                        final int limit = reader.ml(reader.wd());
                        final int position = reader.getPosition();
                        int count;
                        for (count = 0; reader.wi() > 0; ++count) {
                            reader.vZ();
                        }
                        reader.mn(position);
                        final int length = (this.gn == null) ? 0 : this.gn.length;
                        final int[] values = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(this.gn, 0, values, 0, length);
                        }
                        for (int i = length; i < values.length; ++i) {
                            values[i] = reader.vZ();
                        }
                        this.gn = values;
                        reader.mm(limit);
                        continue;
                    }
                    case 48: {
                        this.go = reader.vZ();
                        continue;
                    }
                    case 56: {
                        this.gp = reader.vZ();
                        continue;
                    }
                }
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        public int hashCode() {
            // The chain takes gj, gk, gl, gm, gn, go and gp in field order, so the hash matches
            // the field numbering.
            return this.wn() + 31 * (31 * (31 * (31 * (31 * (31 * (31 * (527 + xr.hashCode(this.gj)) + xr.hashCode(this.gk)) + xr.hashCode(this.gl)) + this.gm) + xr.hashCode(this.gn)) + this.go) + this.gp);
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            return this.h(protoReader);
        }

        /**
         * Lists reset to xw.aZg and ints to 0, the values that c and writeTo skip for the scalars.
         */
        public h n() {
            this.gj = xw.aZg;
            this.gk = xw.aZg;
            this.gl = xw.aZg;
            this.gm = 0;
            this.gn = xw.aZg;
            this.go = 0;
            this.gp = 0;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes fields in number order, with lists as one entry per element, so the int gm
            // (field 4) lands between lists 3 and 5.
            if (this.gj != null && this.gj.length > 0) {
                for (int i = 0; i < this.gj.length; ++i) {
                    protoWriter.D(1, this.gj[i]);
                }
            }
            if (this.gk != null && this.gk.length > 0) {
                for (int i = 0; i < this.gk.length; ++i) {
                    protoWriter.D(2, this.gk[i]);
                }
            }
            if (this.gl != null && this.gl.length > 0) {
                for (int i = 0; i < this.gl.length; ++i) {
                    protoWriter.D(3, this.gl[i]);
                }
            }
            if (this.gm != 0) {
                protoWriter.D(4, this.gm);
            }
            if (this.gn != null && this.gn.length > 0) {
                for (int i = 0; i < this.gn.length; ++i) {
                    protoWriter.D(5, this.gn[i]);
                }
            }
            if (this.go != 0) {
                protoWriter.D(6, this.go);
            }
            if (this.gp != 0) {
                protoWriter.D(7, this.gp);
            }
            super.writeTo(protoWriter);
        }
    }

    /**
     * Pairs a name string (field 1) with an optional d.a (field 2) and an optional d (field 3). j
     * keeps a list of these as field 1.
     */
    final class i extends xn<i> {
        private static volatile i[] gq;
        public String name;
        public com.google.android.gms.internal.d.a gr;
        public d gs;

        /**
         * The same shared zero-length array pattern as b.d(); j's reset uses it for gt.
         */
        public static i[] o() {
            if (i.gq == null) {
                synchronized (xr.aZe) {
                    if (i.gq == null) {
                        i.gq = new i[0];
                    }
                }
            }
            return i.gq;
        }

        public i() {
            this.p();
        }

        @Override
        protected int c() {
            // gr and gs are counted only when non-null, and name only when it differs from the
            // value p() stores.
            int size = super.c();
            if (!this.name.equals("")) {
                size += xm.j(1, this.name);
            }
            if (this.gr != null) {
                size += xm.c(2, this.gr);
            }
            if (this.gs != null) {
                size += xm.c(3, this.gs);
            }
            return size;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof i)) {
                return false;
            }
            final i other = (i)o;
            // name and gr are checked inside the labelled block, where null matches only null. gs
            // is then checked the same way, and the inherited a(other) is reached only when all
            // three match.
            nameAndItemMatch: {
                nameOrItemDiffers: {
                    if (this.name == null) {
                        if (other.name != null) {
                            break nameOrItemDiffers;
                        }
                    }
                    else if (!this.name.equals(other.name)) {
                        break nameOrItemDiffers;
                    }
                    if (this.gr != null) {
                        if (this.gr.equals(other.gr)) {
                            break nameAndItemMatch;
                        }
                    }
                    else if (other.gr == null) {
                        break nameAndItemMatch;
                    }
                }
                return false;
            }
            if (this.gs != null) {
                if (this.gs.equals(other.gs)) {
                    return this.a(other);
                }
            }
            else if (other.gs == null) {
                return this.a(other);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int nameHash;
            if (this.name == null) {
                nameHash = 0;
            }
            else {
                nameHash = this.name.hashCode();
            }
            // A null name, gr or gs contributes 0. gs hashes through d.hashCode, so its three
            // arrays take part.
            return this.wn() + 31 * (31 * (31 * (527 + nameHash) + ((this.gr == null) ? 0 : this.gr.hashCode())) + ((this.gs == null) ? 0 : this.gs.hashCode()));
        }

        /**
         * A repeated field 2 or 3 reuses the object created for the first occurrence instead of
         * replacing it. Both are null after reset, so only the first occurrence allocates.
         */
        public i i(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.name = reader.readString();
                        continue;
                    }
                    case 18: {
                        if (this.gr == null) {
                            this.gr = new com.google.android.gms.internal.d.a();
                        }
                        reader.a(this.gr);
                        continue;
                    }
                    case 26: {
                        if (this.gs == null) {
                            this.gs = new d();
                        }
                        reader.a(this.gs);
                        continue;
                    }
                }
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            return this.i(protoReader);
        }

        /**
         * Restores name and clears gr and gs to null, so a fresh i writes nothing beyond the base
         * class's data.
         */
        public i p() {
            this.name = "";
            this.gr = null;
            this.gs = null;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes the three fields in number order under the same conditions as c.
            if (!this.name.equals("")) {
                protoWriter.b(1, this.name);
            }
            if (this.gr != null) {
                protoWriter.a(2, this.gr);
            }
            if (this.gs != null) {
                protoWriter.a(3, this.gs);
            }
            super.writeTo(protoWriter);
        }
    }

    /**
     * Holds a list of i (field 1), an optional f (field 2) and a string gv (field 3). Its static
     * b(byte[]) is the one method in these classes that starts from raw bytes.
     */
    final class j extends xn<j> {
        public i[] gt;
        public f gu;
        public String gv;

        /**
         * Passes a freshly constructed j and the bytes to the static xt.mergeFrom and returns its
         * result; errors are declared as xs.
         */
        public static j b(final byte[] array) throws xs {
            return xt.mergeFrom(new j(), array);
        }

        public j() {
            this.q();
        }

        @Override
        protected int c() {
            // Counts the non-null i entries, f when present, and gv when it differs from its reset
            // value. Nulls in gt are skipped here just as in writeTo.
            int size = super.c();
            if (this.gt != null && this.gt.length > 0) {
                for (int index = 0; index < this.gt.length; ++index) {
                    final i item = this.gt[index];
                    if (item != null) {
                        size += xm.c(1, item);
                    }
                }
            }
            if (this.gu != null) {
                size += xm.c(2, this.gu);
            }
            if (!this.gv.equals("")) {
                size += xm.j(3, this.gv);
            }
            return size;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof j)) {
                return false;
            }
            final j other = (j)o;
            // gu and gv are compared first, null-aware, in the labelled block; only after both
            // match are the gt list and the inherited check compared.
            infoAndLabelMatch: {
                infoOrLabelDiffers: {
                    if (this.gu == null) {
                        if (other.gu != null) {
                            break infoOrLabelDiffers;
                        }
                    }
                    else if (!this.gu.equals(other.gu)) {
                        break infoOrLabelDiffers;
                    }
                    if (this.gv != null) {
                        if (this.gv.equals(other.gv)) {
                            break infoAndLabelMatch;
                        }
                    }
                    else if (other.gv == null) {
                        break infoAndLabelMatch;
                    }
                }
                return false;
            }
            return xr.equals(this.gt, other.gt) && this.a(other);
        }

        /**
         * Field 1 runs append new i objects, field 2 reuses an existing f, and field 3 overwrites
         * gv.
         */
        public j j(final xl reader) throws IOException {
            while (true) {
                final int tag = reader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        final int count = xw.b(reader, 10);
                        final int length = (this.gt == null) ? 0 : this.gt.length;
                        final i[] items = new i[count + length];
                        if (length != 0) {
                            System.arraycopy(this.gt, 0, items, 0, length);
                        }
                        // When gt is empty after reset and xw.b returns 1, this loop body never
                        // runs, and the single i is created and filled by the two lines after the
                        // loop.
                        for (int last = items.length - 1, index = length; index < last; ++index) {
                            items[index] = new i();
                            reader.a(items[index]);
                            reader.vW();
                        }
                        items[items.length - 1] = new i();
                        reader.a(items[items.length - 1]);
                        this.gt = items;
                        continue;
                    }
                    case 18: {
                        if (this.gu == null) {
                            this.gu = new f();
                        }
                        reader.a(this.gu);
                        continue;
                    }
                    case 26: {
                        this.gv = reader.readString();
                        continue;
                    }
                }
                if (!a(reader, tag)) {
                    return this;
                }
            }
        }

        @Override
        public xt mergeFrom(final xl protoReader) throws IOException {
            return this.j(protoReader);
        }

        /**
         * gt resets to i.o()'s shared zero-length array, gu to null and gv to its reset string.
         */
        public j q() {
            this.gt = i.o();
            this.gu = null;
            this.gv = "";
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public int hashCode() {
            // Written as separate steps, but it equals the usual chain: 31 × (527 + hash of gt),
            // then gu and then gv folded in the same way, with wn() added at the end. A null gu or
            // gv adds 0.
            final int withItems = 31 * (xr.hashCode(this.gt) + 527);
            int infoHash;
            if (this.gu == null) {
                infoHash = 0;
            }
            else {
                infoHash = this.gu.hashCode();
            }
            final int withInfo = 31 * (withItems + infoHash);
            int labelHash;
            if (this.gv == null) {
                labelHash = 0;
            }
            else {
                labelHash = this.gv.hashCode();
            }
            return this.wn() + 31 * (withInfo + labelHash);
        }

        @Override
        public void writeTo(final xm protoWriter) throws IOException {
            // Writes gt entries, then gu, then gv, with the same null and default checks as c, and
            // the base class's data last.
            if (this.gt != null && this.gt.length > 0) {
                for (int index = 0; index < this.gt.length; ++index) {
                    final i item = this.gt[index];
                    if (item != null) {
                        protoWriter.a(1, item);
                    }
                }
            }
            if (this.gu != null) {
                protoWriter.a(2, this.gu);
            }
            if (!this.gv.equals("")) {
                protoWriter.b(3, this.gv);
            }
            super.writeTo(protoWriter);
        }
    }
}
