/*
 * Holds a repeated int list, two enum-like ints checked against known values, and two nested
 * messages, and converts them to and from a tagged binary stream. writeTo writes the list one
 * value per field-1 entry. v() accepts both that unpacked form under tag 8 and a packed,
 * length-delimited run under tag 10, and in either case it appends to values already present. c()
 * must count the same fields writeTo emits, and uT() restores defaults and runs from the
 * constructor.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class vv extends xn<vv> {
    public vs aSn;
    public int[] aSo;
    public int aSm;
    public int aSp;
    public wj aSq;

    public vv() {
        uT();
    }

    @Override
    protected int c() {
        int size = super.c();
        if (this.aSo != null && this.aSo.length > 0) {
            int dataSize = 0;
            for (int element : this.aSo) {
                dataSize += xm.ms(element);
            }
            // Each element costs its own varint size plus one tag byte, because field 1 with wire
            // type 0 is the single byte 8. For example, three elements add dataSize + 3.
            size = (size + dataSize) + (this.aSo.length * 1);
        }
        if (this.aSm != 0) {
            size += xm.F(2, this.aSm);
        }
        if (this.aSp != 0) {
            size += xm.F(3, this.aSp);
        }
        if (this.aSq != null) {
            size += xm.c(4, this.aSq);
        }
        if (this.aSn != null) {
            return size + xm.c(5, this.aSn);
        }
        return size;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        if (this.aSo != null && this.aSo.length > 0) {
            for (int element : this.aSo) {
                // One field-1 entry is written per element, never the packed form, which is why
                // c() adds one tag byte per element.
                output.D(1, element);
            }
        }
        if (this.aSm != 0) {
            output.D(2, this.aSm);
        }
        if (this.aSp != 0) {
            output.D(3, this.aSp);
        }
        if (this.aSq != null) {
            output.a(4, this.aSq);
        }
        if (this.aSn != null) {
            output.a(5, this.aSn);
        }
        super.writeTo(output);
    }

    public vv v(xl input) throws IOException {
        while (true) {
            int tag = input.vW();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // unpacked repeated values
                int arrayLength = xw.b(input, 8);
                // New values go after the existing ones: i starts at the old length and walks to
                // the end of the grown array.
                int i = this.aSo == null ? 0 : this.aSo.length;
                int[] newArray = new int[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.aSo, 0, newArray, 0, i);
                }
                // The count from xw.b includes the value whose tag was just read. Every value but
                // the last is followed by input.vW() to consume the next tag 8. The last is read
                // on its own because the outer loop reads the tag after it. For example, with old
                // length 2 and count 3, indices 2 and 3 are read in the loop and index 4 after it.
                while (i < newArray.length - 1) {
                    newArray[i] = input.vZ();
                    input.vW();
                    i++;
                }
                newArray[i] = input.vZ();
                this.aSo = newArray;
            } else if (tag == 10) {
                // packed repeated values: count them first, then rewind and read
                int packedBytes = input.ml(input.wd());
                int count = 0;
                // Counting consumes the values, so the position is saved and later restored with
                // mn(position). Two passes are needed because the array must be sized before any
                // value is stored.
                int position = input.getPosition();
                while (input.wi() > 0) {
                    input.vZ();
                    count++;
                }
                input.mn(position);
                int i2 = this.aSo == null ? 0 : this.aSo.length;
                int[] newArray2 = new int[(i2 + count)];
                if (i2 != 0) {
                    System.arraycopy(this.aSo, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length) {
                    newArray2[i2] = input.vZ();
                    i2++;
                }
                this.aSo = newArray2;
                // Passes packedBytes back to mm after the whole run has been read.
                input.mm(packedBytes);
            } else if (tag == 16) {
                int value = input.vZ();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        this.aSm = value;
                        break;
                }
            } else if (tag == 24) {
                int value2 = input.vZ();
                // aSp accepts only 0, 1 and 2, so a 3, which aSm would keep, is dropped here.
                switch (value2) {
                    case 0:
                    case 1:
                    case 2:
                        this.aSp = value2;
                        break;
                }
            } else if (tag == 34) {
                if (this.aSq == null) {
                    this.aSq = new wj();
                }
                input.a(this.aSq);
            } else if (tag == 42) {
                if (this.aSn == null) {
                    this.aSn = new vs();
                }
                input.a(this.aSn);
            } else if (!a(input, tag)) {
                return this;
            }
        }
    }

    public vv uT() {
        this.aSn = null;
        // aSo starts as the shared xw.aZg array rather than null. v() copies into a new array
        // instead of writing into aSo, so the shared array is never changed.
        this.aSo = xw.aZg;
        this.aSm = 0;
        this.aSp = 0;
        this.aSq = null;
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof vv)) {
            return false;
        }
        vv other = (vv) o;
        if (this.aSn != null) {
            if (!this.aSn.equals(other.aSn)) {
                return false;
            }
        } else if (other.aSn != null) {
            return false;
        }
        // Arrays are compared through xr.equals rather than by reference.
        if (!xr.equals(this.aSo, other.aSo)) {
            return false;
        }
        if (this.aSm != other.aSm) {
            return false;
        }
        if (this.aSp != other.aSp) {
            return false;
        }
        if (this.aSq != null) {
            if (!this.aSq.equals(other.aSq)) {
                return false;
            }
        } else if (other.aSq != null) {
            return false;
        }
        return a(other);
    }

    @Override
    public int hashCode() {
        int result = ((this.aSn != null ? this.aSn.hashCode() : 0) + 527) * 31;
        // Folds fields in the order equals checks them, starting from the seed 527 = 17*31; null
        // messages add 0, and wn() adds the inherited part.
        int hashCode = ((((((((result + xr.hashCode(this.aSo)) * 31) + this.aSm) * 31) + this.aSp) * 31) + (this.aSq != null ? this.aSq.hashCode() : 0)) * 31) + wn();
        return hashCode;
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return v(input);
    }
}
