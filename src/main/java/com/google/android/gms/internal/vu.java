/*
 * Holds one message with five optional fields: two nested messages, a string, a boolean and an
 * enum-like int. It converts that message to and from a tagged binary stream. c() sizes exactly
 * the fields writeTo emits, and both skip nulls, the empty string, zero and false, so the two must
 * change together. u() reads tags until 0 or until a(input, tag) declines one. uS() restores
 * defaults and runs from the constructor, and uR() hands out one shared zero-length array, which
 * vw.uU uses as the empty default for a repeated field.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class vu extends xn<vu> {
    /**
     * Volatile so a thread that sees this non-null in uR() also sees the finished array.
     */
    private static volatile vu[] aSh;
    public wh aSi;
    public wb aSj;
    public String aSk;
    public boolean aSl;
    public int aSm;

    /**
     * Double-checked locking on xr.aZe: the inner null test stops two threads that both passed the
     * outer test from each creating an array. A zero-length array has no elements to change, so
     * one instance can be shared.
     */
    public static vu[] uR() {
        if (aSh == null) {
            synchronized (xr.aZe) {
                if (aSh == null) {
                    aSh = new vu[0];
                }
            }
        }
        return aSh;
    }

    public vu() {
        uS();
    }

    @Override
    protected int c() {
        // Adds each field's cost to the inherited size under exactly the conditions writeTo uses
        // to emit that field.
        int size = super.c();
        if (this.aSi != null) {
            size += xm.c(2, this.aSi);
        }
        if (this.aSj != null) {
            size += xm.c(3, this.aSj);
        }
        if (!this.aSk.equals("")) {
            size += xm.j(4, this.aSk);
        }
        if (this.aSm != 0) {
            size += xm.F(5, this.aSm);
        }
        if (this.aSl) {
            return size + xm.c(6, this.aSl);
        }
        return size;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        if (this.aSi != null) {
            output.a(2, this.aSi);
        }
        if (this.aSj != null) {
            output.a(3, this.aSj);
        }
        if (!this.aSk.equals("")) {
            output.b(4, this.aSk);
        }
        if (this.aSm != 0) {
            output.D(5, this.aSm);
        }
        if (this.aSl) {
            output.b(6, this.aSl);
        }
        super.writeTo(output);
    }

    public vu u(xl input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type: 18 = 2*8+2 is length-delimited
            // aSi, 40 = 5*8+0 is varint aSm, and 48 = 6*8+0 is aSl. A tag of 0 ends the input.
            int tag = input.vW();
            if (tag == 0) {
                return this;
            }
            if (tag == 18) {
                // A repeated field 2 merges into the existing aSi instead of replacing it.
                if (this.aSi == null) {
                    this.aSi = new wh();
                }
                input.a(this.aSi);
            } else if (tag == 26) {
                if (this.aSj == null) {
                    this.aSj = new wb();
                }
                input.a(this.aSj);
            } else if (tag == 34) {
                this.aSk = input.readString();
            } else if (tag == 40) {
                // only known enum values are taken over
                int value = input.vZ();
                // For example, a value of 7 is read and dropped, and aSm keeps its earlier value.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        this.aSm = value;
                        break;
                }
            } else if (tag == 48) {
                this.aSl = input.wa();
            } else if (!a(input, tag)) {
                return this;
            }
        }
    }

    public vu uS() {
        this.aSi = null;
        this.aSj = null;
        this.aSk = "";
        this.aSl = false;
        this.aSm = 0;
        // Inherited aYU and aZf are reset too, so uS() returns the object to the state the
        // constructor leaves it in.
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof vu)) {
            return false;
        }
        vu other = (vu) o;
        if (this.aSi != null) {
            if (!this.aSi.equals(other.aSi)) {
                return false;
            }
        } else if (other.aSi != null) {
            return false;
        }
        if (this.aSj != null) {
            if (!this.aSj.equals(other.aSj)) {
                return false;
            }
        } else if (other.aSj != null) {
            return false;
        }
        if (this.aSk != null) {
            if (!this.aSk.equals(other.aSk)) {
                return false;
            }
        } else if (other.aSk != null) {
            return false;
        }
        if (this.aSl != other.aSl) {
            return false;
        }
        if (this.aSm != other.aSm) {
            return false;
        }
        return a(other);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The seed is 527 = 17*31, and each later field is added and the sum multiplied by 31.
        int result = ((this.aSi != null ? this.aSi.hashCode() : 0) + 527) * 31;
        int hashCode = ((this.aSj != null ? this.aSj.hashCode() : 0) + result) * 31;
        if (this.aSk != null) {
            i = this.aSk.hashCode();
        }
        // 1231 and 1237 are what Boolean.hashCode gives for true and false; wn() adds the
        // inherited part.
        return ((((((i + hashCode) * 31) + (this.aSl ? 1231 : 1237)) * 31) + this.aSm) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return u(input);
    }
}
