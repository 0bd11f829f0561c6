/*
 * Carries a byte array and a string, each written to the stream only when it differs from its
 * default. K reads tag 10 into the bytes and tag 18 into the string. writeTo and c apply the same
 * default tests so the sizes agree, and vo resets both fields and runs from the constructor.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Arrays;

public final class wh extends xn<wh> {
    /**
     * Shared empty-array instance handed out by vn, created once under the lock.
     */
    private static volatile wh[] aTp;
    public byte[] aSM = xw.aZn;
    public String aTq = "";

    public static wh[] vn() {
        if (aTp == null) {
            synchronized (xr.aZe) {
                if (aTp == null) {
                    aTp = new wh[0];
                }
            }
        }
        return aTp;
    }

    public wh() {
        vo();
    }

    public wh vo() {
        this.aSM = xw.aZn;
        this.aTq = "";
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        // Arrays.equals compares contents, so any array whose contents equal the default is also
        // left out, not only the default instance itself.
        if (!Arrays.equals(this.aSM, xw.aZn)) {
            output.a(1, this.aSM);
        }
        if (!this.aTq.equals("")) {
            output.b(2, this.aTq);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int size = super.c();
        if (!Arrays.equals(this.aSM, xw.aZn)) {
            size += xm.b(1, this.aSM);
        }
        return !this.aTq.equals("") ? size + xm.j(2, this.aTq) : size;
    }

    public wh K(xl input) throws IOException {
        while (true) {
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A later occurrence of the same tag overwrites the earlier value instead of
                    // merging with it.
                    this.aSM = input.readBytes();
                    break;
                case 18:
                    this.aTq = input.readString();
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
        if (!(that instanceof wh)) {
            return false;
        }
        wh obj = (wh) that;
        // Arrays.equals treats two null arrays as equal and a null and a non-null array as
        // unequal, so no separate null check is needed here.
        if (!Arrays.equals(this.aSM, obj.aSM)) {
            return false;
        }
        if (this.aTq == null) {
            if (obj.aTq != null) {
                return false;
            }
        } else if (!this.aTq.equals(obj.aTq)) {
            return false;
        }
        if (a(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode returns 0 for null, which matches the 0 used for a null string.
        return ((((527 + Arrays.hashCode(this.aSM)) * 31) + (this.aTq == null ? 0 : this.aTq.hashCode())) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return K(input);
    }
}
