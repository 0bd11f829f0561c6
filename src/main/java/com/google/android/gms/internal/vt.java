/*
 * Message with one nested field, aSg of type xj, stored under field 1 with tag 10 and left out of
 * the encoding entirely while null. c adds xm.c(1, aSg) to the inherited size only when aSg is
 * set, matching writeTo's check so the size and the written bytes agree. t reads tags until tag 0,
 * or until an unknown tag that this.a rejects. equals and hashCode handle a null aSg explicitly
 * and include the inherited part through a and wn.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class vt extends xn<vt> {
    public xj aSg;

    public vt() {
        super();
        this.uQ();
    }

    @Override
    protected int c() {
        int result;
        int size = super.c();
        if(this.aSg != null) {
            result = xm.c(1, this.aSg) + size;
        }
        else {
            result = size;
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals;
        if(o == this) {
            return true;
        }

        if(!(o instanceof vt)) {
            return false;
        }

        vt other = (vt)o;
        if(this.aSg != null) {
            if(!this.aSg.equals(other.aSg)) {
                return false;
            }

            equals = true;
        }
        else if(other.aSg != null) {
            equals = false;
        }
        else {
            equals = true;
        }

        return equals && this.a(other);
    }

    @Override
    public int hashCode() {
        int hashCode;
        if(this.aSg != null) {
            hashCode = this.aSg.hashCode();
        }
        else {
            hashCode = 0;
        }

        // With aSg null, this reduces to 527 * 31 + wn(), which is 16337 + wn().
        return ((hashCode + 527) * 31) + this.wn();
    }

    @Override
    public xt mergeFrom(xl reader) throws IOException {
        return this.t(reader);
    }

    public vt t(xl reader) throws IOException {
        while(true) {
            int tag = reader.vW();
            switch(tag) {
                case 0: {
                    break;
                }
                case 10: {
                    // An existing aSg is reused rather than replaced, so a second tag 10 hands the
                    // same object to reader.a again.
                    if(this.aSg == null) {
                        this.aSg = new xj();
                    }

                    reader.a(this.aSg);
                    continue;
                }
                default: {
                    if(!this.a(reader, tag)) {
                        break;
                    }

                    continue;
                }
            }

            break;
        }

        return this;
    }

    /**
     * Resets to the empty state: no nested value, aYU null and aZf -1; the constructor calls this,
     * so every new instance starts here.
     */
    public vt uQ() {
        this.aSg = null;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm writer) throws IOException {
        if(this.aSg != null) {
            writer.a(1, this.aSg);
        }

        super.writeTo(writer);
    }
}
