/*
 * Holds a container resource value as a protocol buffer message and converts it to and from the
 * wire form. Only the fields its type uses carry data; the rest keep the defaults from s(). c()
 * and writeTo skip those defaults, so an unused field costs no bytes. mergeFrom appends each
 * nested value it reads to its repeated field. equals and hashCode cover every field plus the
 * inherited part.
 */
package com.google.android.gms.internal;

import java.io.IOException;

/**
 * The typed value of a container resource.
 */
public interface d {

    /**
     * A value: type 1 string (gx), 2 list (gy), 3 map (keys gz, values gA), 4 macro reference (gB),
     * 5 function id (gC), 6 int64 (gD), 7 template (parts gF, joined as strings), 8 bool (gE).
     * gH is set when the value refers to a macro, directly or in a part.
     */
    final class a extends xn<a> {
        private static volatile a[] gw;
        public int type;
        public String gx;
        public a[] gy;
        public a[] gz;
        public a[] gA;
        public String gB;
        public String gC;
        public long gD;
        public boolean gE;
        public a[] gF;
        public boolean gH;

        /**
         * The shared zero-length array, created once.
         */
        public static a[] r() {
            // The null check runs twice, the second time under the xr.aZe lock, so concurrent
            // first callers create only one array. gw is volatile, so a thread that sees it
            // non-null also sees the finished array. A zero-length array has nothing to change,
            // and append always builds a new array, so every instance can share it.
            if (a.gw == null) {
                synchronized (xr.aZe) {
                    if (a.gw == null) {
                        a.gw = new a[0];
                    }
                }
            }
            return a.gw;
        }

        public a() {
            // Every new value starts from the defaults in s(), so no field is null: strings are
            // empty and arrays are the shared empty array.
            this.s();
        }

        public a s() {
            // Type 1 is the string type, so a fresh value prints as "string:" followed by an empty
            // string.
            this.type = 1;
            this.gx = "";
            this.gy = r();
            this.gz = r();
            this.gA = r();
            this.gB = "";
            this.gC = "";
            this.gD = 0L;
            this.gE = false;
            this.gF = r();
            this.gH = false;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        protected int c() {
            // Counts the same fields under the same conditions as writeTo. type is counted even at
            // its default 1, while empty strings, a zero gD and false flags add nothing. For
            // example, a bool value of true costs only type plus field 11.
            int size = super.c() + xm.F(1, this.type);
            if (!this.gx.equals("")) {
                size += xm.j(2, this.gx);
            }
            size += size(3, this.gy) + size(4, this.gz) + size(5, this.gA);
            if (!this.gB.equals("")) {
                size += xm.j(6, this.gB);
            }
            if (!this.gC.equals("")) {
                size += xm.j(7, this.gC);
            }
            if (this.gD != 0L) {
                size += xm.d(8, this.gD);
            }
            size += size(9, this.gF);
            if (this.gH) {
                size += xm.c(10, this.gH);
            }
            if (this.gE) {
                size += xm.c(11, this.gE);
            }
            return size;
        }

        /**
         * Null entries are skipped here and in write, so the size and the bytes agree. An empty
         * array adds 0.
         */
        private static int size(int field, a[] items) {
            int size = 0;
            for (a item : items) {
                if (item != null) {
                    size += xm.c(field, item);
                }
            }
            return size;
        }

        private static void write(xm protoWriter, int field, a[] items) throws IOException {
            for (a item : items) {
                if (item != null) {
                    protoWriter.a(field, item);
                }
            }
        }

        @Override
        public void writeTo(xm protoWriter) throws IOException {
            // Same fields and conditions as c().
            protoWriter.D(1, this.type);
            if (!this.gx.equals("")) {
                protoWriter.b(2, this.gx);
            }
            // Fields go out in increasing field number, 1 to 11. So gE, which is field 11, comes
            // after gH even though it is declared before it.
            write(protoWriter, 3, this.gy);
            write(protoWriter, 4, this.gz);
            write(protoWriter, 5, this.gA);
            if (!this.gB.equals("")) {
                protoWriter.b(6, this.gB);
            }
            if (!this.gC.equals("")) {
                protoWriter.b(7, this.gC);
            }
            if (this.gD != 0L) {
                protoWriter.b(8, this.gD);
            }
            write(protoWriter, 9, this.gF);
            if (this.gH) {
                protoWriter.b(10, this.gH);
            }
            if (this.gE) {
                protoWriter.b(11, this.gE);
            }
            // The inherited part is written last, after every field of this message.
            super.writeTo(protoWriter);
        }

        /** Reads one more element onto a repeated field. */
        private static a[] append(xl reader, a[] items) throws IOException {
            // Grows the array by one for each element read. With two items already read, the third
            // element gets a new array of three: a copy of the two plus a fresh value merged from
            // the reader. So n elements copy about n²/2 references.
            a[] grown = new a[items.length + 1];
            System.arraycopy(items, 0, grown, 0, items.length);
            grown[items.length] = new a();
            reader.a(grown[items.length]);
            return grown;
        }

        @Override
        public xt mergeFrom(xl reader) throws IOException {
            while (true) {
                // Each tag is the field number shifted left three bits, plus the wire type. 8 is
                // field 1 as a varint; 18, 50 and 58 are the strings of fields 2, 6 and 7; 26, 34,
                // 42 and 74 are nested values of fields 3, 4, 5 and 9; 64 is field 8; 80 and 88
                // are fields 10 and 11.
                int tag = reader.vW();
                switch (tag) {
                    case 0:
                        // A tag of 0 ends the read and returns this value as merged.
                        return this;
                    case 8:
                        this.type = reader.vZ();
                        continue;
                    case 18:
                        this.gx = reader.readString();
                        continue;
                    case 26:
                        // Repeated fields accumulate: merging into a value that already has items
                        // adds to them. Scalar fields are overwritten.
                        this.gy = append(reader, this.gy);
                        continue;
                    case 34:
                        this.gz = append(reader, this.gz);
                        continue;
                    case 42:
                        this.gA = append(reader, this.gA);
                        continue;
                    case 50:
                        this.gB = reader.readString();
                        continue;
                    case 58:
                        this.gC = reader.readString();
                        continue;
                    case 64:
                        this.gD = reader.vY();
                        continue;
                    case 74:
                        this.gF = append(reader, this.gF);
                        continue;
                    case 80:
                        this.gH = reader.wa();
                        continue;
                    case 88:
                        this.gE = reader.wa();
                        continue;
                    default:
                        // Any other tag goes to the inherited a(reader, tag). A false result stops
                        // reading and returns what has been merged so far.
                        if (!a(reader, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof a)) {
                return false;
            }
            a other = (a) o;
            // Compares every field, even those its type leaves at the default, plus the inherited
            // part through a(other). Arrays are compared element by element through xr.equals.
            return this.type == other.type && this.gx.equals(other.gx) && xr.equals(this.gy, other.gy)
                    && xr.equals(this.gz, other.gz) && xr.equals(this.gA, other.gA) && this.gB.equals(other.gB)
                    && this.gC.equals(other.gC) && this.gD == other.gD && this.gE == other.gE
                    && xr.equals(this.gF, other.gF) && this.gH == other.gH && a(other);
        }

        @Override
        public int hashCode() {
            // 527 is 17 times 31, the usual start of a 31-multiply chain. gD folds its two halves
            // as Long.hashCode does, and the flags use 1231 and 1237 as Boolean.hashCode does.
            int hash = 527 + this.type;
            hash = 31 * hash + this.gx.hashCode();
            hash = 31 * hash + xr.hashCode(this.gy);
            hash = 31 * hash + xr.hashCode(this.gz);
            hash = 31 * hash + xr.hashCode(this.gA);
            hash = 31 * hash + this.gB.hashCode();
            hash = 31 * hash + this.gC.hashCode();
            hash = 31 * hash + (int) (this.gD ^ (this.gD >>> 32));
            hash = 31 * hash + (this.gE ? 1231 : 1237);
            hash = 31 * hash + xr.hashCode(this.gF);
            hash = 31 * hash + (this.gH ? 1231 : 1237);
            return 31 * hash + wn();
        }

        @Override
        public String toString() {
            // Only scalar types print their value. Lists, maps, templates and unknown types print
            // counts; for example, a map of two entries gives "type 3 (0 items, 2 keys, 2 values,
            // 0 parts)".
            switch (this.type) {
                case 1:
                    return "string:" + this.gx;
                case 4:
                    return "macro:" + this.gB;
                case 5:
                    return "function:" + this.gC;
                case 6:
                    return "int64:" + this.gD;
                case 8:
                    return "bool:" + this.gE;
                default:
                    return "type " + this.type + " (" + this.gy.length + " items, " + this.gz.length + " keys, "
                            + this.gA.length + " values, " + this.gF.length + " parts)";
            }
        }
    }
}
