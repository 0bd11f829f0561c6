package com.google.android.gms.internal;

import java.io.IOException;

public final class wf extends xn<wf> {
    /**
     * Lazily created empty array shared by every caller of vj, published once through the volatile
     * field and the lock.
     */
    private static volatile wf[] aTl;
    public wh aTm = null;
    public wb aSj = null;
    public wh aST = null;
    public we aSQ = null;

    public static wf[] vj() {
        if (aTl == null) {
            synchronized (xr.aZe) {
                if (aTl == null) {
                    aTl = new wf[0];
                }
            }
        }
        return aTl;
    }

    public wf() {
        vk();
    }

    public wf vk() {
        this.aSQ = null;
        this.aST = null;
        this.aSj = null;
        this.aTm = null;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        // The field numbers are 1, 3, 4 and 5; there is no field 2 here, and the write order
        // matches the parser's tags.
        if (this.aSQ != null) {
            output.a(1, this.aSQ);
        }
        if (this.aST != null) {
            output.a(3, this.aST);
        }
        if (this.aSj != null) {
            output.a(4, this.aSj);
        }
        if (this.aTm != null) {
            output.a(5, this.aTm);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int size = super.c();
        if (this.aSQ != null) {
            size += xm.c(1, this.aSQ);
        }
        if (this.aST != null) {
            size += xm.c(3, this.aST);
        }
        if (this.aSj != null) {
            size += xm.c(4, this.aSj);
        }
        return this.aTm != null ? size + xm.c(5, this.aTm) : size;
    }

    public wf I(xl input) throws IOException {
        while (true) {
            int tag = input.vW();
            // Tags 10, 26, 34 and 42 are fields 1, 3, 4 and 5 with the length-delimited wire type
            // (field number times 8 plus 2); a field-2 tag such as 18 goes to the default branch.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing nested object is reused rather than replaced, so a field that
                    // appears twice in the stream is read into the same instance.
                    if (this.aSQ == null) {
                        this.aSQ = new we();
                    }
                    input.a(this.aSQ);
                    break;
                case 26:
                    if (this.aST == null) {
                        this.aST = new wh();
                    }
                    input.a(this.aST);
                    break;
                case 34:
                    if (this.aSj == null) {
                        this.aSj = new wb();
                    }
                    input.a(this.aSj);
                    break;
                case 42:
                    if (this.aTm == null) {
                        this.aTm = new wh();
                    }
                    input.a(this.aTm);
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
        if (!(that instanceof wf)) {
            return false;
        }
        wf obj = (wf) that;
        // A null field equals only a null field; otherwise the nested message's own equals
        // decides.
        if (this.aSQ == null) {
            if (obj.aSQ != null) {
                return false;
            }
        } else if (!this.aSQ.equals(obj.aSQ)) {
            return false;
        }
        if (this.aST == null) {
            if (obj.aST != null) {
                return false;
            }
        } else if (!this.aST.equals(obj.aST)) {
            return false;
        }
        if (this.aSj == null) {
            if (obj.aSj != null) {
                return false;
            }
        } else if (!this.aSj.equals(obj.aSj)) {
            return false;
        }
        if (this.aTm == null) {
            if (obj.aTm != null) {
                return false;
            }
        } else if (!this.aTm.equals(obj.aTm)) {
            return false;
        }
        if (a(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int i = 0;
        // Fields enter the hash in the order aSQ, aST, aSj, aTm, with null counting as 0; the two
        // wh fields are multiplied by different powers of 31, so it matters which field holds a
        // value.
        int hashCode2 = ((this.aSQ == null ? 0 : this.aSQ.hashCode()) + 527) * 31;
        if (this.aST == null) {
            hashCode = 0;
        } else {
            hashCode = this.aST.hashCode();
        }
        hashCode = (((hashCode2 + hashCode) * 31) + (this.aSj == null ? 0 : this.aSj.hashCode())) * 31;
        if (this.aTm != null) {
            i = this.aTm.hashCode();
        }
        return ((hashCode + i) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return I(input);
    }
}
