/*
 * Pairs a small enumerated int with an optional nested wh and moves them between object and byte
 * stream. J reads tags into the fields, writeTo writes the ones that are set, and c gives the size
 * using the same tests. vm restores the defaults and is called by the constructor.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wg extends xn<wg> {
    /**
     * Empty shared array returned by vl, built at most once under the lock.
     */
    private static volatile wg[] aTn;
    public wh aTo = null;
    public int aTj = 0;

    public static wg[] vl() {
        if (aTn == null) {
            synchronized (xr.aZe) {
                if (aTn == null) {
                    aTn = new wg[0];
                }
            }
        }
        return aTn;
    }

    public wg() {
        vm();
    }

    public wg vm() {
        this.aTj = 0;
        this.aTo = null;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        // A zero aTj and a null aTo are both omitted, so a default instance writes only what the
        // base class adds.
        if (this.aTj != 0) {
            output.D(1, this.aTj);
        }
        if (this.aTo != null) {
            output.a(2, this.aTo);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int size = super.c();
        if (this.aTj != 0) {
            size += xm.F(1, this.aTj);
        }
        return this.aTo != null ? size + xm.c(2, this.aTo) : size;
    }

    public wg J(xl input) throws IOException {
        while (true) {
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int value = input.vZ();
                    // Tag 8 is field 1 as a varint; only 0 to 3 are stored, so a read value of 4
                    // is dropped and aTj keeps its previous value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.aTj = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case 18:
                    // Tag 18 is field 2, length-delimited; an existing aTo is reused, so repeated
                    // occurrences are read into one object.
                    if (this.aTo == null) {
                        this.aTo = new wh();
                    }
                    input.a(this.aTo);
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
        if (!(that instanceof wg)) {
            return false;
        }
        wg obj = (wg) that;
        if (this.aTj != obj.aTj) {
            return false;
        }
        if (this.aTo == null) {
            if (obj.aTo != null) {
                return false;
            }
        } else if (!this.aTo.equals(obj.aTo)) {
            return false;
        }
        if (a(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With aTj 2, aTo null and wn() 0, the hash is ((2+527)*31+0)*31 = 508369.
        return ((((this.aTj + 527) * 31) + (this.aTo == null ? 0 : this.aTo.hashCode())) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return J(input);
    }
}
