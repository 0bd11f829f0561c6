/*
 * Defines a protocol-buffer-style message with one optional sub-message, aSr of type vt, carried
 * as field 1 with tag 10 (1 times 8 plus wire type 2). writeTo and c() skip aSr when it is null
 * and end with the superclass's data. R reads tags until 0, or until the superclass's a(input,
 * tag) returns false. equals and hashCode compare aSr, with null equal only to null, before the
 * superclass's check.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wm extends xn<wm> {
    public vt aSr;

    public wm() {
        vv();
    }

    public wm vv() {
        this.aSr = null;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        if (this.aSr != null) {
            output.a(1, this.aSr);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int computeSerializedSize = super.c();
        if (this.aSr != null) {
            computeSerializedSize += xm.c(1, this.aSr);
        }
        return computeSerializedSize;
    }

    public wm R(xl input) throws IOException {
        while (true) {
            int readTag = input.vW();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    // An existing aSr is reused, so a repeated field 1 is passed to input.a with
                    // the same object.
                    if (this.aSr == null) {
                        this.aSr = new vt();
                    }
                    input.a(this.aSr);
                    break;
                default:
                    if (!a(input, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof wm) {
            wm other = (wm) o;
            if (this.aSr == null) {
                if (other.aSr != null) {
                    return false;
                }
            } else if (!this.aSr.equals(other.aSr)) {
                return false;
            }
            if (a(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((this.aSr == null ? 0 : this.aSr.hashCode()) + 527) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return R(input);
    }
}
