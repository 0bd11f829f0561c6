/*
 * Holds a message with two optional nested messages and a repeated list of wd messages, and
 * converts it to and from a tagged binary stream. uW sets the defaults. c and writeTo walk aSH as
 * field 1, each aSI element as field 2 and aSr as field 3, then the inherited content, so the
 * computed size matches the bytes written. y merges a stream into the existing values. equals and
 * hashCode cover the declared fields and the inherited state.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class vy extends xn<vy> {
    public vt aSr;
    public wh aSH;
    public wd[] aSI;

    public vy() {
        uW();
    }

    public vy uW() {
        aSr = null;
        aSH = null;
        // aSI starts from wd.vc() rather than null; the inherited state is cleared too.
        aSI = wd.vc();
        aYU = null;
        aZf = -1;
        return this;
    }

    @Override
    protected int c() {
        int i;
        int size = super.c();
        if (aSH != null) {
            size += xm.c(1, aSH);
        }
        if (aSI != null && aSI.length > 0) {
            // Null slots are skipped, so they take no space, and writeTo skips them the same way.
            for (i = 0; i < aSI.length; i++) {
                wd element = aSI[i];
                if (element != null) {
                    size += xm.c(2, element);
                }
            }
        }
        return aSr != null ? size + xm.c(3, aSr) : size;
    }

    @Override
    public void writeTo(xm proto) throws IOException {
        int i;
        if (aSH != null) {
            proto.a(1, aSH);
        }
        if (aSI != null && aSI.length > 0) {
            for (i = 0; i < aSI.length; i++) {
                wd element = aSI[i];
                if (element != null) {
                    proto.a(2, element);
                }
            }
        }
        if (aSr != null) {
            proto.a(3, aSr);
        }
        super.writeTo(proto);
    }

    @Override
    public xt mergeFrom(xl proto) throws IOException {
        return y(proto);
    }

    public vy y(xl proto) throws IOException {
        while (true) {
            int tag = proto.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing aSH is reused, so a repeated field 1 merges into it.
                    if (aSH == null) {
                        aSH = new wh();
                    }
                    proto.a(aSH);
                    break;
                case 18:
                    // The value from xw.b sets how many elements are read; each gets a fresh wd
                    // filled by proto.a, and vW reads the tag between elements but not after the
                    // last. With 1 held and 2 new, slots 1 and 2 are filled and the length is 3.
                    tag = xw.b(proto, 18);
                    int i = aSI == null ? 0 : aSI.length;
                    wd[] newArray = new wd[(i + tag)];
                    if (i != 0) {
                        System.arraycopy(aSI, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new wd();
                        proto.a(newArray[i]);
                        proto.vW();
                        i++;
                    }
                    newArray[i] = new wd();
                    proto.a(newArray[i]);
                    aSI = newArray;
                    break;
                case 26:
                    if (aSr == null) {
                        aSr = new vt();
                    }
                    proto.a(aSr);
                    break;
                default:
                    // Other tags are passed to the inherited a(proto, tag); false ends parsing.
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
        if (!(other instanceof vy)) {
            return false;
        }
        vy otherBatch = (vy) other;
        if (aSr == null) {
            if (otherBatch.aSr != null) {
                return false;
            }
        } else if (!aSr.equals(otherBatch.aSr)) {
            return false;
        }
        if (aSH == null) {
            if (otherBatch.aSH != null) {
                return false;
            }
        } else if (!aSH.equals(otherBatch.aSH)) {
            return false;
        }
        // Element arrays compare through xr.equals, and a compares the inherited state.
        return xr.equals(aSI, otherBatch.aSI) && a(otherBatch);
    }

    @Override
    public int hashCode() {
        // The hash starts at 527 and folds in aSr, aSH and aSI with factor 31, then adds the
        // inherited wn.
        return (((((((aSr == null ? 0 : aSr.hashCode()) + 527) * 31) + (aSH == null ? 0 : aSH.hashCode())) * 31) + xr.hashCode(aSI)) * 31) + wn();
    }
}
