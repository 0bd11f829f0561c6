/*
 * Holds three int fields and converts them to and from a tagged byte stream in the protocol buffer
 * wire format. H fills the fields from a stream, writeTo emits them, and c computes the encoded
 * size using the same conditions writeTo uses. vi resets every field and is also run by the
 * constructor, so a fresh or reset instance writes nothing of its own. Tags that H does not match
 * are passed to the base class.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class we extends xn<we> {
    /**
     * Shared zero-length array that vh creates lazily; the volatile field and the second null
     * check inside the lock mean only one instance is ever published.
     */
    private static volatile we[] aTh;
    public int aTi = 0;
    public int aTk = 0;
    public int aTj = 0;

    public static we[] vh() {
        if (aTh == null) {
            synchronized (xr.aZe) {
                if (aTh == null) {
                    aTh = new we[0];
                }
            }
        }
        return aTh;
    }

    public we() {
        vi();
    }

    public we vi() {
        this.aTi = 0;
        this.aTj = 0;
        this.aTk = 0;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        // Zero values are skipped, so a zero field and an unset field encode the same way; c must
        // mirror these checks or the computed size will not match the bytes written.
        if (this.aTi != 0) {
            output.D(1, this.aTi);
        }
        if (this.aTj != 0) {
            output.D(2, this.aTj);
        }
        if (this.aTk != 0) {
            output.D(3, this.aTk);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int size = super.c();
        if (this.aTi != 0) {
            size += xm.F(1, this.aTi);
        }
        if (this.aTj != 0) {
            size += xm.F(2, this.aTj);
        }
        return this.aTk != 0 ? size + xm.F(3, this.aTk) : size;
    }

    public we H(xl input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three plus the wire type, so 8, 16 and
            // 24 are fields 1, 2 and 3 read as varints, and 0 ends the loop.
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.aTi = input.vZ();
                    break;
                case 16:
                    int value = input.vZ();
                    // Only 0 through 3 are accepted; any other value, say 5, is read and dropped,
                    // and aTj keeps its previous value.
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
                case 24:
                    value = input.vZ();
                    // Field 3 accepts only 0 through 6; out-of-range values are consumed and
                    // ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.aTk = value;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // If the base class declines the tag, parsing stops and the message as read so
                    // far is returned.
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
        if (!(that instanceof we)) {
            return false;
        }
        we obj = (we) that;
        if (this.aTi != obj.aTi) {
            return false;
        }
        if (this.aTj != obj.aTj) {
            return false;
        }
        if (this.aTk != obj.aTk) {
            return false;
        }
        if (a(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 527 is 17 times 31; with all three fields zero the result is 527 times 31 cubed
        // (15699857) plus wn().
        return ((((((this.aTi + 527) * 31) + this.aTj) * 31) + this.aTk) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return H(input);
    }
}
