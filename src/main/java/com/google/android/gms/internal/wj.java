/*
 * Describes a message of three strings, one int and an optional nested a, where a itself holds two
 * ints. M reads tags 10, 34 and 42 as strings, 18 as the nested a and 24 as a plain int. writeTo
 * and c use identical emptiness tests, so the computed size follows exactly the fields that are
 * written. vq and vr reset each class to its defaults and run from the constructors. Unlike
 * a.type, aTv is stored without any range check.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wj extends xn<wj> {
    public int aTv = 0;
    public a aTu = null;
    public String aTt = "";
    public String aTx = "";
    public String aTw = "";

    /**
     * Nested message with an enumerated type and a free int; N parses it, and wj writes it as its
     * field 2.
     */
    public static final class a extends xn<a> {
        public int aTy = 0;
        public int type = 0;

        public a() {
            vr();
        }

        public a vr() {
            this.type = 0;
            this.aTy = 0;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public void writeTo(xm output) throws IOException {
            // Both ints are skipped when zero, so a default a writes nothing of its own.
            if (this.type != 0) {
                output.D(1, this.type);
            }
            if (this.aTy != 0) {
                output.D(2, this.aTy);
            }
            super.writeTo(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.type != 0) {
                size += xm.F(1, this.type);
            }
            return this.aTy != 0 ? size + xm.F(2, this.aTy) : size;
        }

        public a N(xl input) throws IOException {
            while (true) {
                int tag = input.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.vZ();
                        // Tag 8 is field 1; type accepts only 0 to 3 and ignores anything else,
                        // while tag 16 stores aTy unchecked.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 16:
                        this.aTy = input.vZ();
                        break;
                    default:
                        // Unknown tags go to the base class, and a false result from it ends
                        // parsing.
                        if (!super.a(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof a)) {
                return false;
            }
            a obj = (a) that;
            if (this.type != obj.type) {
                return false;
            }
            if (this.aTy != obj.aTy) {
                return false;
            }
            if (a(obj)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With type 1, aTy 0 and wn() 0, the hash is ((1+527)*31+0)*31 = 507408.
            return ((((this.type + 527) * 31) + this.aTy) * 31) + wn();
        }

        @Override
        public xt mergeFrom(xl input) throws IOException {
            return N(input);
        }
    }

    public wj() {
        vq();
    }

    public wj vq() {
        this.aTt = "";
        this.aTu = null;
        this.aTv = 0;
        this.aTw = "";
        this.aTx = "";
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        // Fields are written in field-number order from 1 to 5; strings equal to "" and a zero aTv
        // are omitted.
        if (!this.aTt.equals("")) {
            output.b(1, this.aTt);
        }
        if (this.aTu != null) {
            output.a(2, this.aTu);
        }
        if (this.aTv != 0) {
            output.D(3, this.aTv);
        }
        if (!this.aTw.equals("")) {
            output.b(4, this.aTw);
        }
        if (!this.aTx.equals("")) {
            output.b(5, this.aTx);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int size = super.c();
        if (!this.aTt.equals("")) {
            size += xm.j(1, this.aTt);
        }
        if (this.aTu != null) {
            size += xm.c(2, this.aTu);
        }
        if (this.aTv != 0) {
            size += xm.F(3, this.aTv);
        }
        if (!this.aTw.equals("")) {
            size += xm.j(4, this.aTw);
        }
        return !this.aTx.equals("") ? size + xm.j(5, this.aTx) : size;
    }

    public wj M(xl input) throws IOException {
        while (true) {
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.aTt = input.readString();
                    break;
                case 18:
                    // An existing aTu is reused, so a second field-2 occurrence is read into the
                    // same nested object.
                    if (this.aTu == null) {
                        this.aTu = new a();
                    }
                    input.a(this.aTu);
                    break;
                case 24:
                    // Tag 24 is field 3 as a varint, and any value read is kept.
                    this.aTv = input.vZ();
                    break;
                case 34:
                    this.aTw = input.readString();
                    break;
                case 42:
                    this.aTx = input.readString();
                    break;
                default:
                    if (!super.a(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof wj)) {
            return false;
        }
        wj obj = (wj) that;
        // A null string equals only another null string; otherwise String.equals decides.
        if (this.aTt == null) {
            if (obj.aTt != null) {
                return false;
            }
        } else if (!this.aTt.equals(obj.aTt)) {
            return false;
        }
        if (this.aTu == null) {
            if (obj.aTu != null) {
                return false;
            }
        } else if (!this.aTu.equals(obj.aTu)) {
            return false;
        }
        if (this.aTv != obj.aTv) {
            return false;
        }
        if (this.aTw == null) {
            if (obj.aTw != null) {
                return false;
            }
        } else if (!this.aTw.equals(obj.aTw)) {
            return false;
        }
        if (this.aTx == null) {
            if (obj.aTx != null) {
                return false;
            }
        } else if (!this.aTx.equals(obj.aTx)) {
            return false;
        }
        if (a(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int i = 0;
        // Fields combine in the order aTt, aTu, aTv, aTw, aTx, with each null counting as 0, and
        // wn() is added last.
        int hashCode2 = ((this.aTt == null ? 0 : this.aTt.hashCode()) + 527) * 31;
        if (this.aTu == null) {
            hashCode = 0;
        } else {
            hashCode = this.aTu.hashCode();
        }
        hashCode2 = (((hashCode2 + hashCode) * 31) + this.aTv) * 31;
        if (this.aTw == null) {
            hashCode = 0;
        } else {
            hashCode = this.aTw.hashCode();
        }
        hashCode2 = (hashCode2 + hashCode) * 31;
        if (this.aTx != null) {
            i = this.aTx.hashCode();
        }
        return ((hashCode2 + i) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return M(input);
    }
}
