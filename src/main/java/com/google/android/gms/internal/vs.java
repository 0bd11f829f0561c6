/*
 * Message with one string field, aSf, encoded as field 1 with tag 10. writeTo and the size method
 * c skip the field when it equals "", so an empty value and a missing one encode the same. A new
 * instance starts from uP's defaults. s reads tags until tag 0 or until an unknown tag that this.a
 * rejects. equals and hashCode treat a null aSf explicitly and include the inherited part through
 * a and wn.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class vs extends xn<vs> {
    public String aSf;

    public vs() {
        super();
        this.uP();
    }

    @Override
    protected int c() {
        int size = super.c();
        // This test must stay the same as the one in writeTo, or the computed size will not match
        // the bytes written.
        if(!this.aSf.equals("")) {
            size += xm.j(1, this.aSf);
        }

        return size;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals;
        if(o == this) {
            return true;
        }

        if(!(o instanceof vs)) {
            return false;
        }

        vs other = (vs)o;
        if(this.aSf != null) {
            if(!this.aSf.equals(other.aSf)) {
                return false;
            }

            equals = true;
        }
        else if(other.aSf != null) {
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
        if(this.aSf != null) {
            hashCode = this.aSf.hashCode();
        }
        else {
            hashCode = 0;
        }

        // For example, a null aSf hashes to (0 + 527) * 31 + wn(), which is 16337 + wn().
        return ((hashCode + 527) * 31) + this.wn();
    }

    @Override
    public xt mergeFrom(xl reader) throws IOException {
        return this.s(reader);
    }

    public vs s(xl reader) throws IOException {
        while(true) {
            // Tag 0 leaves the loop. A later tag 10 replaces an earlier aSf, so the last value
            // wins.
            int tag = reader.vW();
            switch(tag) {
                case 0: {
                    break;
                }
                case 10: {
                    this.aSf = reader.readString();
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

    public vs uP() {
        this.aSf = "";
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm writer) throws IOException {
        if(!this.aSf.equals("")) {
            writer.b(1, this.aSf);
        }

        super.writeTo(writer);
    }
}
