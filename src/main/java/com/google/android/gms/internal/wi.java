/*
 * Holds a repeated byte-array field and one nested wj, and converts them to and from a stream. L
 * reads each run of field-1 entries into a larger array that keeps the elements already present.
 * writeTo emits every non-null element followed by the nested message, and c sums their sizes the
 * same way. vp resets both fields and runs from the constructor.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wi extends xn<wi> {
    public byte[][] aTr = xw.aZm;
    public wj aTs = null;

    public wi() {
        vp();
    }

    public wi vp() {
        this.aTr = xw.aZm;
        this.aTs = null;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        // Null elements inside the array are skipped, here and in c, so they never appear in the
        // output.
        if (this.aTr != null && this.aTr.length > 0) {
            for (byte[] element : this.aTr) {
                if (element != null) {
                    output.a(1, element);
                }
            }
        }
        if (this.aTs != null) {
            output.a(2, this.aTs);
        }
        super.writeTo(output);
    }

    @Override
    protected int c() {
        int size = super.c();
        if (this.aTr != null && this.aTr.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (byte[] element : this.aTr) {
                if (element != null) {
                    dataCount++;
                    dataSize += xm.w(element);
                }
            }
            // Each non-null element adds one extra byte for its tag, since tag 10 fits in a single
            // varint byte; three elements add three bytes.
            size = (size + dataSize) + (dataCount * 1);
        }
        return this.aTs != null ? size + xm.c(2, this.aTs) : size;
    }

    public wi L(xl input) throws IOException {
        while (true) {
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Grow the array by the run of consecutive field-1 entries and read them all.
                    int arrayLength = xw.b(input, 10);
                    int i = this.aTr == null ? 0 : this.aTr.length;
                    byte[][] newArray = new byte[(arrayLength + i)][];
                    // Elements from earlier runs are copied first, so a later run appends to the
                    // array rather than replacing it.
                    if (i != 0) {
                        System.arraycopy(this.aTr, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by consuming the next tag, which
                    // belongs to the next element of the run; the last is read without this
                    // because the outer loop reads the following tag. With two existing elements
                    // and a run of three, indices 2 and 3 are read in the loop and index 4 after
                    // it.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readBytes();
                        input.vW();
                        i++;
                    }
                    newArray[i] = input.readBytes();
                    this.aTr = newArray;
                    break;
                case 18:
                    if (this.aTs == null) {
                        this.aTs = new wj();
                    }
                    input.a(this.aTs);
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
        if (!(that instanceof wi)) {
            return false;
        }
        wi obj = (wi) that;
        if (!xr.a(this.aTr, obj.aTr)) {
            return false;
        }
        if (this.aTs == null) {
            if (obj.aTs != null) {
                return false;
            }
        } else if (!this.aTs.equals(obj.aTs)) {
            return false;
        }
        if (a(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((((527 + xr.a(this.aTr)) * 31) + (this.aTs == null ? 0 : this.aTs.hashCode())) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return L(input);
    }
}
