/*
 * Holds an optional wh under number 1, a wh array under number 2 and an optional vu under number
 * 3, and reads and writes them as tagged fields. D fills the fields from an xl, c() sums their
 * encoded sizes with xm.c, and writeTo emits them in the same 1, 2, 3 order before the superclass
 * part. The constructor starts every instance through vb().
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wc extends xn<wc> {
    public wh[] aSN;
    public wh aSw;
    public vu aSO;

    public wc() {
        vb();
    }

    // Reads fields by tag until the input ends or an unknown field cannot be kept.
    public wc D(xl input) throws IOException {
        // Each tag read is the field number times 8 plus 2, so 10, 18 and 26 match numbers 1, 2
        // and 3 in writeTo; a tag of 0 ends the read.
        while (true) {
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing aSw is kept and passed to input.a again rather than replaced, so
                    // a repeated tag 10 goes into the same object.
                    if (aSw == null) {
                        aSw = new wh();
                    }
                    input.a(aSw);
                    continue;
                case 18:
                    // Repeated entries append. With 2 items already held and 3 from xw.b, a 5-slot
                    // array gets the old 2 copied, then slots 2 to 4 are filled from the input.
                    int itemCount = xw.b(input, 18);
                    int length = aSN == null ? 0 : aSN.length;
                    wh[] newItems = new wh[(itemCount + length)];
                    if (length != 0) {
                        System.arraycopy(aSN, 0, newItems, 0, length);
                    }
                    while (length < newItems.length - 1) {
                        newItems[length] = new wh();
                        input.a(newItems[length]);
                        // Consumes the tag in front of the next element. The last element, read
                        // after the loop, skips this step so the outer loop's vW reads the
                        // following tag.
                        input.vW();
                        length++;
                    }
                    newItems[length] = new wh();
                    input.a(newItems[length]);
                    aSN = newItems;
                    continue;
                case 26:
                    if (aSO == null) {
                        aSO = new vu();
                    }
                    input.a(aSO);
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
        // i carries aSO's size and stays 0 when aSO is null.
        int i = 0;
        int computeSize = super.c();
        if (aSw != null) {
            computeSize += xm.c(1, aSw);
        }
        if (aSN != null && aSN.length > 0) {
            for (int index = 0; index < aSN.length; index++) {
                wh item = aSN[index];
                // Null elements are skipped here and in writeTo, so the size matches what is
                // written.
                if (item != null) {
                    computeSize += xm.c(2, item);
                }
            }
        }
        if (aSO != null) {
            i = xm.c(3, aSO);
        }
        return computeSize + i;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof wc) {
                wc other = (wc) obj;
                if (aSw == null) {
                    if (other.aSw != null) {
                        return false;
                    }
                } else if (!aSw.equals(other.aSw)) {
                    return false;
                }
                if (!xr.equals(aSN, other.aSN)) {
                    return false;
                }
                if (aSO == null) {
                    if (other.aSO != null) {
                        return false;
                    }
                } else if (!aSO.equals(other.aSO)) {
                    return false;
                }
                // With all three fields matching, the outcome rests on the inherited a(other).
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
        // 527 is 17 times 31. Each field's hash is added and the sum multiplied by 31, and wn() is
        // added last.
        int hashCode = ((((aSw == null ? 0 : aSw.hashCode()) + 527) * 31) + xr.hashCode(aSN)) * 31;
        if (aSO != null) {
            i = aSO.hashCode();
        }
        return ((hashCode + i) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return D(input);
    }

    public wc vb() {
        aSw = null;
        aSN = wh.vn();
        aSO = null;
        aYU = null;
        aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        if (aSw != null) {
            output.a(1, aSw);
        }
        if (aSN != null && aSN.length > 0) {
            for (int i = 0; i < aSN.length; i++) {
                wh item = aSN[i];
                if (item != null) {
                    output.a(2, item);
                }
            }
        }
        if (aSO != null) {
            output.a(3, aSO);
        }
        super.writeTo(output);
    }
}
