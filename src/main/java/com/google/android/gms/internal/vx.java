/*
 * Holds one message of four fields (a repeated int list, two nested messages and a boolean) and
 * converts it to and from a tagged binary stream. The constructor calls uV to put every field at
 * its default. c sums the encoded size, and writeTo emits each non-default field in field-number
 * order before the inherited content. x merges a stream into the current values, so ints from
 * several calls accumulate in aSo. equals and hashCode cover the same fields plus the inherited
 * state.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class vx extends xn<vx> {
    public vs aSn;
    public boolean aSG;
    public int[] aSo;
    public wj aSq;

    public vx() {
        uV();
    }

    /**
     * Clears the inherited aYU and sets aZf to -1 as well, and returns this so the call can be
     * chained; aSo gets xw.aZg rather than null.
     */
    public vx uV() {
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
        // Each int is charged one byte for its tag plus the size xm.ms gives for it; two values
        // sized 1 and 2 add 3 + 2 = 5.
        int size = super.c();
        if (aSo != null && aSo.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < aSo.length; i++) {
                dataSize += xm.ms(aSo[i]);
            }
            size = size + dataSize + 1 * aSo.length;
        }
        if (aSq != null) {
            size = size + xm.c(2, aSq);
        }
        // false is the default, so it is neither counted here nor written in writeTo.
        if (aSG) {
            size = size + xm.c(3, aSG);
        }
        return aSn != null ? size + xm.c(4, aSn) : size;
    }

    @Override
    public void writeTo(xm proto) throws IOException {
        if (aSo != null && aSo.length > 0) {
            for (int i = 0; i < aSo.length; i++) {
                proto.D(1, aSo[i]);
            }
        }
        if (aSq != null) {
            proto.a(2, aSq);
        }
        if (aSG) {
            proto.b(3, aSG);
        }
        if (aSn != null) {
            proto.a(4, aSn);
        }
        // Inherited content is written after the declared fields, in the same order c sizes them.
        super.writeTo(proto);
    }

    @Override
    public xt mergeFrom(xl proto) throws IOException {
        return x(proto);
    }

    public vx x(xl proto) throws IOException {
        while (true) {
            // Tag 0 ends the input; tags 8 and 10 both carry field 1, either as one value per tag
            // or as a length-prefixed block.
            int tag = proto.vW();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The value from xw.b sets how many values this case reads, and the array
                    // grows by it: 2 held plus 3 new gives 5 slots. vW reads the tag between
                    // values but not after the last, so the outer loop reads the next tag itself.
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
                    // The block is walked twice: once counting values while wi() stays positive,
                    // then, after mn(valuesStart), reading exactly count values into an array
                    // sized existing plus count.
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
                    // newLimit holds what ml returned before the block, and it is handed back here
                    // once the values are read.
                    proto.mm(newLimit);
                    break;
                case 18:
                    // An existing nested message is reused, so a repeated field 2 merges into it
                    // instead of replacing it.
                    if (aSq == null) {
                        aSq = new wj();
                    }
                    proto.a(aSq);
                    break;
                case 24:
                    aSG = proto.wa();
                    break;
                case 34:
                    if (aSn == null) {
                        aSn = new vs();
                    }
                    proto.a(aSn);
                    break;
                default:
                    // Other tags are passed to the inherited a(proto, tag); a false return ends
                    // parsing and keeps what was read so far.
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
        if (!(other instanceof vx)) {
            return false;
        }
        vx otherRequest = (vx) other;
        if (aSn == null) {
            if (otherRequest.aSn != null) {
                return false;
            }
        } else if (!aSn.equals(otherRequest.aSn)) {
            return false;
        }
        // A null nested message equals only null; the int arrays go through xr.equals and the
        // inherited state through a.
        return aSG == otherRequest.aSG && xr.equals(aSo, otherRequest.aSo) && (aSq == null ? otherRequest.aSq == null : aSq.equals(otherRequest.aSq)) && a(otherRequest);
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 = 527 and uses Boolean's 1231/1237 for aSG. Each field is folded in
        // with factor 31 before the inherited wn is added.
        return (((((((((aSn == null ? 0 : aSn.hashCode()) + 527) * 31) + (aSG ? 1231 : 1237)) * 31) + xr.hashCode(aSo)) * 31) + (aSq == null ? 0 : aSq.hashCode())) * 31) + wn();
    }
}
