/*
 * Pairs an optional wh under field 1 with an optional wb under field 2. O reads them from a
 * stream, writeTo writes whichever are non-null, c sums the same ones, and vs clears both fields
 * and runs from the constructor.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wk extends xn<wk> {
    public wh aSw = null;
    public wb aSj = null;

    public wk() {
        vs();
    }

    public wk vs() {
        this.aSw = null;
        this.aSj = null;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        // Only non-null nested messages are written, so an empty wk contributes nothing beyond
        // what the base class adds.
        if (this.aSw != null) {
            output.a(1, this.aSw);
        }
        if (this.aSj != null) {
            output.a(2, this.aSj);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int size = super.c();
        if (this.aSw != null) {
            size += xm.c(1, this.aSw);
        }
        return this.aSj != null ? size + xm.c(2, this.aSj) : size;
    }

    public wk O(xl input) throws IOException {
        while (true) {
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tags 10 and 18 are fields 1 and 2, length-delimited; an existing object is
                    // reused, so repeated fields are read into one instance.
                    if (this.aSw == null) {
                        this.aSw = new wh();
                    }
                    input.a(this.aSw);
                    break;
                case 18:
                    if (this.aSj == null) {
                        this.aSj = new wb();
                    }
                    input.a(this.aSj);
                    break;
                default:
                    // A false result from the base class stops parsing and returns the message as
                    // read so far.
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
        if (!(that instanceof wk)) {
            return false;
        }
        wk obj = (wk) that;
        if (this.aSw == null) {
            if (obj.aSw != null) {
                return false;
            }
        } else if (!this.aSw.equals(obj.aSw)) {
            return false;
        }
        if (this.aSj == null) {
            if (obj.aSj != null) {
                return false;
            }
        } else if (!this.aSj.equals(obj.aSj)) {
            return false;
        }
        if (a(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // With both fields null and wn() 0, the hash is 527 times 31 squared, which is 506447.
        int hashCode2 = ((this.aSw == null ? 0 : this.aSw.hashCode()) + 527) * 31;
        if (this.aSj != null) {
            i = this.aSj.hashCode();
        }
        return ((hashCode2 + i) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return O(input);
    }
}
