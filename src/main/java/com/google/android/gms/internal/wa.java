/*
 * Holds a message with a repeated list of we elements, an optional nested vt, and an optional
 * nested message a holding one boolean, and converts it to and from a tagged binary stream. uY
 * resets the fields. c and writeTo walk aSJ as field 1, aSr as field 2 and aSK as field 3 before
 * the inherited content. A merges a stream, appending we elements and reusing nested messages
 * already present. The nested a follows the same pattern, with its boolean as field 1.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wa extends xn<wa> {
    public a aSK;
    public we[] aSJ;
    public vt aSr;

    public wa() {
        uY();
    }

    public wa uY() {
        aSr = null;
        // aSJ starts as we.vh() rather than null, and the inherited state is cleared too.
        aSJ = we.vh();
        aSK = null;
        aYU = null;
        aZf = -1;
        return this;
    }

    @Override
    protected int c() {
        int i;
        int size = super.c();
        if (aSJ != null && aSJ.length > 0) {
            // Null elements are skipped in sizing and writing alike, so the size from c stays
            // equal to what writeTo emits.
            for (i = 0; i < aSJ.length; i++) {
                we element = aSJ[i];
                if (element != null) {
                    size += xm.c(1, element);
                }
            }
        }
        if (aSr != null) {
            size += xm.c(2, aSr);
        }
        return aSK != null ? size + xm.c(3, aSK) : size;
    }

    @Override
    public void writeTo(xm proto) throws IOException {
        int i;
        if (aSJ != null && aSJ.length > 0) {
            for (i = 0; i < aSJ.length; i++) {
                we element = aSJ[i];
                if (element != null) {
                    proto.a(1, element);
                }
            }
        }
        if (aSr != null) {
            proto.a(2, aSr);
        }
        if (aSK != null) {
            proto.a(3, aSK);
        }
        super.writeTo(proto);
    }

    @Override
    public xt mergeFrom(xl proto) throws IOException {
        return A(proto);
    }

    public wa A(xl proto) throws IOException {
        while (true) {
            int tag = proto.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The value from xw.b sets how many elements are read; each gets a new we
                    // filled by proto.a, and vW reads the tag between elements but not after the
                    // last. With 0 held and 1 new, the loop body never runs and only slot 0 is
                    // filled.
                    tag = xw.b(proto, 10);
                    int i = aSJ == null ? 0 : aSJ.length;
                    we[] newArray = new we[(i + tag)];
                    if (i != 0) {
                        System.arraycopy(aSJ, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new we();
                        proto.a(newArray[i]);
                        proto.vW();
                        i++;
                    }
                    newArray[i] = new we();
                    proto.a(newArray[i]);
                    aSJ = newArray;
                    break;
                case 18:
                    // An existing aSr is reused, so a repeated field 2 merges into it.
                    if (aSr == null) {
                        aSr = new vt();
                    }
                    proto.a(aSr);
                    break;
                case 26:
                    if (aSK == null) {
                        aSK = new a();
                    }
                    proto.a(aSK);
                    break;
                default:
                    // Other tags are passed to the inherited a(proto, tag); a false result stops
                    // parsing.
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
        if (!(other instanceof wa)) {
            return false;
        }
        wa otherRequest = (wa) other;
        if (aSr == null) {
            if (otherRequest.aSr != null) {
                return false;
            }
        } else if (!aSr.equals(otherRequest.aSr)) {
            return false;
        }
        // Arrays compare element by element through xr.equals, and a then checks the inherited
        // state.
        if (!xr.equals(aSJ, otherRequest.aSJ)) {
            return false;
        }
        if (aSK == null) {
            if (otherRequest.aSK != null) {
                return false;
            }
        } else if (!aSK.equals(otherRequest.aSK)) {
            return false;
        }
        return a(otherRequest);
    }

    @Override
    public int hashCode() {
        // Seed 527; each field is folded in with factor 31, and the inherited wn is added last.
        return (((((((aSr == null ? 0 : aSr.hashCode()) + 527) * 31) + xr.hashCode(aSJ)) * 31) + (aSK == null ? 0 : aSK.hashCode())) * 31) + wn();
    }

    public static final class a extends xn<a> {
        public boolean aSL;

        public a() {
            uZ();
        }

        /**
         * Resets aSL and the inherited state, returning this.
         */
        public a uZ() {
            aSL = false;
            aYU = null;
            aZf = -1;
            return this;
        }

        @Override
        protected int c() {
            int size = super.c();
            // aSL costs space only when true; false is the default and is left out of both size
            // and output.
            return aSL ? size + xm.c(1, aSL) : size;
        }

        @Override
        public void writeTo(xm proto) throws IOException {
            if (aSL) {
                proto.b(1, aSL);
            }
            super.writeTo(proto);
        }

        @Override
        public xt mergeFrom(xl proto) throws IOException {
            return B(proto);
        }

        public a B(xl proto) throws IOException {
            while (true) {
                int tag = proto.vW();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; any other tag is passed to the inherited
                    // a(proto, tag).
                    case 8:
                        aSL = proto.wa();
                        break;
                    default:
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
            if (!(other instanceof a)) {
                return false;
            }
            a otherOptions = (a) other;
            return aSL == otherOptions.aSL && a(otherOptions);
        }

        @Override
        public int hashCode() {
            // Boolean's 1231/1237 plus 527, times 31, plus the inherited wn.
            return (((aSL ? 1231 : 1237) + 527) * 31) + wn();
        }
    }
}
