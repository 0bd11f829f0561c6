/*
 * Carries the same four fields as vx (a repeated int list, a boolean and two nested messages) but
 * under different field numbers: aSo 1, aSG 2, aSn 3, aSq 4. Bytes written by one class therefore
 * do not land in the other's matching fields, except aSo. uX resets the fields. c and writeTo emit
 * them in field-number order, followed by the inherited content. z merges a stream, appending to
 * aSo across calls.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class vz extends xn<vz> {
    public vs aSn;
    public boolean aSG;
    public int[] aSo;
    public wj aSq;

    public vz() {
        uX();
    }

    /**
     * Returns this after resetting; aSo gets xw.aZg, and the inherited aYU and aZf are reset too.
     */
    public vz uX() {
        aSn = null;
        aSG = false;
        aSo = xw.aZg;
        aSq = null;
        aYU = null;
        aZf = -1;
        return this;
    }

    @Override
    protected int c() {
        // Each field-1 int costs one tag byte plus xm.ms of the value; three values sized 1, 1 and
        // 2 total 4 + 3 = 7.
        int size = super.c();
        if (aSo != null && aSo.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < aSo.length; i++) {
                dataSize += xm.ms(aSo[i]);
            }
            size = size + dataSize + 1 * aSo.length;
        }
        // aSG is only counted and written when true, false being its default.
        if (aSG) {
            size = size + xm.c(2, aSG);
        }
        if (aSn != null) {
            size = size + xm.c(3, aSn);
        }
        return aSq != null ? size + xm.c(4, aSq) : size;
    }

    @Override
    public void writeTo(xm proto) throws IOException {
        if (aSo != null && aSo.length > 0) {
            for (int i = 0; i < aSo.length; i++) {
                proto.D(1, aSo[i]);
            }
        }
        if (aSG) {
            proto.b(2, aSG);
        }
        if (aSn != null) {
            proto.a(3, aSn);
        }
        if (aSq != null) {
            proto.a(4, aSq);
        }
        // Inherited content trails the declared fields, matching the order used in c.
        super.writeTo(proto);
    }

    @Override
    public xt mergeFrom(xl proto) throws IOException {
        return z(proto);
    }

    public vz z(xl proto) throws IOException {
        while (true) {
            int tag = proto.vW();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The value from xw.b sets how many tag-8 values are read, and the array grows
                    // by that much. vW reads each repeated tag between values, and the last value
                    // is read without one, so the outer loop sees the next tag.
                    tag = xw.b(proto, 8);
                    int i = aSo == null ? 0 : aSo.length;
                    int[] newArray = new int[(i + tag)];
                    if (i != 0) {
                        System.arraycopy(aSo, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = proto.vZ();
                        proto.vW();
                        i++;
                    }
                    newArray[i] = proto.vZ();
                    aSo = newArray;
                    break;
                case 10:
                    // packed encoding: count the values first, then read them
                    int newLimit = proto.ml(proto.wd());
                    // The packed block is walked twice: first counting while wi() is positive,
                    // then, after mn(valuesStart), filling an array sized existing plus count, for
                    // example 2 + 4 = 6.
                    int valuesStart = proto.getPosition();
                    int count = 0;
                    while (proto.wi() > 0) {
                        proto.vZ();
                        count++;
                    }
                    proto.mn(valuesStart);
                    tag = aSo == null ? 0 : aSo.length;
                    newArray = new int[(count + tag)];
                    if (tag != 0) {
                        System.arraycopy(aSo, 0, newArray, 0, tag);
                    }
                    while (tag < newArray.length) {
                        newArray[tag] = proto.vZ();
                        tag++;
                    }
                    aSo = newArray;
                    // newLimit holds what ml returned before the block, and it is passed back to
                    // mm here.
                    proto.mm(newLimit);
                    break;
                // Tag 16 is field 2 as a varint, whereas in vx the boolean arrives as tag 24.
                case 16:
                    aSG = proto.wa();
                    break;
                case 26:
                    if (aSn == null) {
                        aSn = new vs();
                    }
                    proto.a(aSn);
                    break;
                case 34:
                    // A present aSq is reused, so a repeated field 4 merges into it.
                    if (aSq == null) {
                        aSq = new wj();
                    }
                    proto.a(aSq);
                    break;
                default:
                    // Other tags are passed to the inherited a(proto, tag); false ends the loop.
                    if (!a(proto, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof vz)) {
            return false;
        }
        vz otherExtra = (vz) other;
        if (aSn == null) {
            if (otherExtra.aSn != null) {
                return false;
            }
        } else if (!aSn.equals(otherExtra.aSn)) {
            return false;
        }
        // Null-aware comparison of the nested fields, xr.equals for the ints, and a for the
        // inherited state.
        return aSG == otherExtra.aSG && xr.equals(aSo, otherExtra.aSo) && (aSq == null ? otherExtra.aSq == null : aSq.equals(otherExtra.aSq)) && a(otherExtra);
    }

    @Override
    public int hashCode() {
        // Uses a seed of 527 and Boolean's 1231/1237 for aSG. Each field is multiplied in by 31,
        // and wn adds the inherited state.
        return (((((((((aSn == null ? 0 : aSn.hashCode()) + 527) * 31) + (aSG ? 1231 : 1237)) * 31) + xr.hashCode(aSo)) * 31) + (aSq == null ? 0 : aSq.hashCode())) * 31) + wn();
    }
}
