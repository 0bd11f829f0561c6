/*
 * Combines a byte string, eleven single nested messages and three repeated message lists into one
 * message carried as a tagged binary stream. c() and writeTo() walk fields 1, 2 and 4 through 16
 * in the same order and under the same conditions: a byte array whose content differs from xw.aZn,
 * a non-null message, or a non-null entry of a non-empty array. w() reads tags until 0 or until
 * a(input, tag) declines one. It merges single messages into existing instances and appends to the
 * repeated lists. uU() restores defaults and runs from the constructor.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Arrays;

public final class vw extends xn<vw> {
    /**
     * Field 9, repeated wh entries; null entries are skipped when sizing and writing.
     */
    public wh[] aSA;
    public wh aSB;
    public vu aSC;
    public vu aSD;
    /**
     * Field 13, repeated vu entries; it defaults to the zero-length array shared by vu.uR().
     */
    public vu[] aSE;
    public wb aSF;
    public vt aSr;
    /**
     * Field 1; it is left out of the output whenever its content equals xw.aZn.
     */
    public byte[] aSs;
    public wc aSt;
    public wk aSu;
    public wb aSv;
    public wh aSw;
    public wh aSx;
    public wh aSy;
    /**
     * Field 8, repeated wf entries.
     */
    public wf[] aSz;

    public vw() {
        uU();
    }

    @Override
    protected int c() {
        int size = super.c();
        // Arrays.equals compares content, so a separate array with the same bytes as xw.aZn is
        // also left out.
        if (!Arrays.equals(this.aSs, xw.aZn)) {
            size += xm.b(1, this.aSs);
        }
        if (this.aSu != null) {
            size += xm.c(2, this.aSu);
        }
        if (this.aSv != null) {
            size += xm.c(4, this.aSv);
        }
        if (this.aSw != null) {
            size += xm.c(5, this.aSw);
        }
        if (this.aSx != null) {
            size += xm.c(6, this.aSx);
        }
        if (this.aSy != null) {
            size += xm.c(7, this.aSy);
        }
        // Only non-null entries are counted, each with its own field-8 tag. writeTo skips the same
        // entries, which keeps the size and the output in step.
        if (this.aSz != null && this.aSz.length > 0) {
            for (int i = 0; i < this.aSz.length; i++) {
                wf value = this.aSz[i];
                if (value != null) {
                    size += xm.c(8, value);
                }
            }
        }
        if (this.aSA != null && this.aSA.length > 0) {
            for (int i = 0; i < this.aSA.length; i++) {
                wh value2 = this.aSA[i];
                if (value2 != null) {
                    size += xm.c(9, value2);
                }
            }
        }
        if (this.aSB != null) {
            size += xm.c(10, this.aSB);
        }
        if (this.aSC != null) {
            size += xm.c(11, this.aSC);
        }
        if (this.aSD != null) {
            size += xm.c(12, this.aSD);
        }
        // Field 13 uses the same null-skipping walk over its vu entries.
        if (this.aSE != null && this.aSE.length > 0) {
            for (int i2 = 0; i2 < this.aSE.length; i2++) {
                vu value3 = this.aSE[i2];
                if (value3 != null) {
                    size += xm.c(13, value3);
                }
            }
        }
        if (this.aSF != null) {
            size += xm.c(14, this.aSF);
        }
        if (this.aSr != null) {
            size += xm.c(15, this.aSr);
        }
        if (this.aSt != null) {
            // Field 16 gives tag 16*8+2 = 130, which is above 127, so it is the one tag in this
            // message that spans two varint bytes.
            return size + xm.c(16, this.aSt);
        }
        return size;
    }

    @Override
    public void writeTo(xm output) throws IOException {
        if (!Arrays.equals(this.aSs, xw.aZn)) {
            // Fields are written in ascending number, the same sequence c() sizes.
            output.a(1, this.aSs);
        }
        if (this.aSu != null) {
            output.a(2, this.aSu);
        }
        if (this.aSv != null) {
            output.a(4, this.aSv);
        }
        if (this.aSw != null) {
            output.a(5, this.aSw);
        }
        if (this.aSx != null) {
            output.a(6, this.aSx);
        }
        if (this.aSy != null) {
            output.a(7, this.aSy);
        }
        if (this.aSz != null && this.aSz.length > 0) {
            for (int i = 0; i < this.aSz.length; i++) {
                wf value = this.aSz[i];
                if (value != null) {
                    output.a(8, value);
                }
            }
        }
        if (this.aSA != null && this.aSA.length > 0) {
            for (int i2 = 0; i2 < this.aSA.length; i2++) {
                wh value2 = this.aSA[i2];
                if (value2 != null) {
                    output.a(9, value2);
                }
            }
        }
        if (this.aSB != null) {
            output.a(10, this.aSB);
        }
        if (this.aSC != null) {
            output.a(11, this.aSC);
        }
        if (this.aSD != null) {
            output.a(12, this.aSD);
        }
        if (this.aSE != null && this.aSE.length > 0) {
            for (int i3 = 0; i3 < this.aSE.length; i3++) {
                vu value3 = this.aSE[i3];
                if (value3 != null) {
                    output.a(13, value3);
                }
            }
        }
        if (this.aSF != null) {
            output.a(14, this.aSF);
        }
        if (this.aSr != null) {
            output.a(15, this.aSr);
        }
        if (this.aSt != null) {
            output.a(16, this.aSt);
        }
        // Base class content is written after field 16.
        super.writeTo(output);
    }

    /**
     * Parses into this instance in place, so calling it on a populated object merges the input
     * into what is already there.
     */
    public vw w(xl input) throws IOException {
        while (true) {
            // Every field here is length-delimited, so each case is the field number * 8 + 2: 10
            // is field 1, 66 is field 8, and 130 is field 16.
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field 1 replaces the stored bytes; it does not join them.
                    this.aSs = input.readBytes();
                    break;
                case 18:
                    // A repeated single-message field merges into the instance already present.
                    if (this.aSu == null) {
                        this.aSu = new wk();
                    }
                    input.a(this.aSu);
                    break;
                case 34:
                    if (this.aSv == null) {
                        this.aSv = new wb();
                    }
                    input.a(this.aSv);
                    break;
                case 42:
                    if (this.aSw == null) {
                        this.aSw = new wh();
                    }
                    input.a(this.aSw);
                    break;
                case 50:
                    if (this.aSx == null) {
                        this.aSx = new wh();
                    }
                    input.a(this.aSx);
                    break;
                case 58:
                    if (this.aSy == null) {
                        this.aSy = new wh();
                    }
                    input.a(this.aSy);
                    break;
                case 66:
                    // The result of xw.b is taken as the number of wf entries in this run,
                    // counting the one whose tag was just read.
                    int arrayLength = xw.b(input, 66);
                    int i = this.aSz == null ? 0 : this.aSz.length;
                    wf[] newArray = new wf[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.aSz, 0, newArray, 0, i);
                    }
                    // Each entry but the last is followed by input.vW() to consume the next tag
                    // 66, and the last leaves the following tag for the outer loop. Every slot
                    // gets a fresh wf, so no entry shares state with another.
                    while (i < newArray.length - 1) {
                        newArray[i] = new wf();
                        input.a(newArray[i]);
                        input.vW();
                        i++;
                    }
                    newArray[i] = new wf();
                    input.a(newArray[i]);
                    this.aSz = newArray;
                    break;
                case 74:
                    int arrayLength2 = xw.b(input, 74);
                    int i2 = this.aSA == null ? 0 : this.aSA.length;
                    wh[] newArray2 = new wh[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.aSA, 0, newArray2, 0, i2);
                    }
                    // Uses the same append scheme as field 8. For example, with 1 existing wh and
                    // a run of 2, index 1 is read in the loop and index 2 after it.
                    while (i2 < newArray2.length - 1) {
                        newArray2[i2] = new wh();
                        input.a(newArray2[i2]);
                        input.vW();
                        i2++;
                    }
                    newArray2[i2] = new wh();
                    input.a(newArray2[i2]);
                    this.aSA = newArray2;
                    break;
                case 82:
                    if (this.aSB == null) {
                        this.aSB = new wh();
                    }
                    input.a(this.aSB);
                    break;
                case 90:
                    if (this.aSC == null) {
                        this.aSC = new vu();
                    }
                    input.a(this.aSC);
                    break;
                case 98:
                    if (this.aSD == null) {
                        this.aSD = new vu();
                    }
                    input.a(this.aSD);
                    break;
                case 106:
                    int arrayLength3 = xw.b(input, 106);
                    int i3 = this.aSE == null ? 0 : this.aSE.length;
                    vu[] newArray3 = new vu[(i3 + arrayLength3)];
                    if (i3 != 0) {
                        System.arraycopy(this.aSE, 0, newArray3, 0, i3);
                    }
                    // The default from vu.uR() has length 0, so the first run copies nothing and
                    // fills every slot with a new vu.
                    while (i3 < newArray3.length - 1) {
                        newArray3[i3] = new vu();
                        input.a(newArray3[i3]);
                        input.vW();
                        i3++;
                    }
                    newArray3[i3] = new vu();
                    input.a(newArray3[i3]);
                    this.aSE = newArray3;
                    break;
                case 114:
                    if (this.aSF == null) {
                        this.aSF = new wb();
                    }
                    input.a(this.aSF);
                    break;
                case 122:
                    if (this.aSr == null) {
                        this.aSr = new vt();
                    }
                    input.a(this.aSr);
                    break;
                // Field 16 is matched by its tag value 130.
                case 130:
                    if (this.aSt == null) {
                        this.aSt = new wc();
                    }
                    input.a(this.aSt);
                    break;
                default:
                    // Any unlisted tag, for example 26 for a field 3, goes to a(input, tag); a
                    // false result ends parsing with what was read so far.
                    if (a(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public vw uU() {
        this.aSr = null;
        // Defaults are shared instances: xw.aZn for the bytes and the arrays from wf.vj(), wh.vn()
        // and vu.uR() for the lists. w() replaces aSs and builds new arrays when appending, so it
        // never writes into these shared objects.
        this.aSs = xw.aZn;
        this.aSt = null;
        this.aSu = null;
        this.aSv = null;
        this.aSw = null;
        this.aSx = null;
        this.aSy = null;
        this.aSz = wf.vj();
        this.aSA = wh.vn();
        this.aSB = null;
        this.aSC = null;
        this.aSD = null;
        this.aSE = vu.uR();
        this.aSF = null;
        // Inherited aYU and aZf are reset too, so the object ends in the state the constructor
        // produces.
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof vw)) {
            return false;
        }
        vw other = (vw) o;
        if (this.aSr != null) {
            if (!this.aSr.equals(other.aSr)) {
                return false;
            }
        } else if (other.aSr != null) {
            return false;
        }
        // Byte content is compared, so two different arrays holding equal bytes match.
        if (!Arrays.equals(this.aSs, other.aSs)) {
            return false;
        }
        if (this.aSt != null) {
            if (!this.aSt.equals(other.aSt)) {
                return false;
            }
        } else if (other.aSt != null) {
            return false;
        }
        if (this.aSu != null) {
            if (!this.aSu.equals(other.aSu)) {
                return false;
            }
        } else if (other.aSu != null) {
            return false;
        }
        if (this.aSv != null) {
            if (!this.aSv.equals(other.aSv)) {
                return false;
            }
        } else if (other.aSv != null) {
            return false;
        }
        if (this.aSw != null) {
            if (!this.aSw.equals(other.aSw)) {
                return false;
            }
        } else if (other.aSw != null) {
            return false;
        }
        if (this.aSx != null) {
            if (!this.aSx.equals(other.aSx)) {
                return false;
            }
        } else if (other.aSx != null) {
            return false;
        }
        if (this.aSy != null) {
            if (!this.aSy.equals(other.aSy)) {
                return false;
            }
        } else if (other.aSy != null) {
            return false;
        }
        // Repeated lists are compared through xr.equals.
        if (!xr.equals(this.aSz, other.aSz)) {
            return false;
        }
        if (!xr.equals(this.aSA, other.aSA)) {
            return false;
        }
        if (this.aSB != null) {
            if (!this.aSB.equals(other.aSB)) {
                return false;
            }
        } else if (other.aSB != null) {
            return false;
        }
        if (this.aSC != null) {
            if (!this.aSC.equals(other.aSC)) {
                return false;
            }
        } else if (other.aSC != null) {
            return false;
        }
        if (this.aSD != null) {
            if (!this.aSD.equals(other.aSD)) {
                return false;
            }
        } else if (other.aSD != null) {
            return false;
        }
        if (!xr.equals(this.aSE, other.aSE)) {
            return false;
        }
        if (this.aSF != null) {
            if (!this.aSF.equals(other.aSF)) {
                return false;
            }
        } else if (other.aSF != null) {
            return false;
        }
        // Once every declared field matches, a(other) decides on the inherited state.
        return a(other);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Fields are folded in the order equals checks them, each added and then multiplied by 31
        // starting from the seed 527 = 17*31; a null message adds 0.
        int result = ((this.aSr != null ? this.aSr.hashCode() : 0) + 527) * 31;
        result = (result + Arrays.hashCode(this.aSs)) * 31;
        result = ((this.aSt != null ? this.aSt.hashCode() : 0) + result) * 31;
        result = ((this.aSu != null ? this.aSu.hashCode() : 0) + result) * 31;
        result = ((this.aSv != null ? this.aSv.hashCode() : 0) + result) * 31;
        result = ((this.aSw != null ? this.aSw.hashCode() : 0) + result) * 31;
        result = ((this.aSx != null ? this.aSx.hashCode() : 0) + result) * 31;
        result = ((this.aSy != null ? this.aSy.hashCode() : 0) + result) * 31;
        result = (result + xr.hashCode(this.aSz)) * 31;
        result = (result + xr.hashCode(this.aSA)) * 31;
        result = ((this.aSB != null ? this.aSB.hashCode() : 0) + result) * 31;
        result = ((this.aSC != null ? this.aSC.hashCode() : 0) + result) * 31;
        result = ((this.aSD != null ? this.aSD.hashCode() : 0) + result) * 31;
        int hashCode = (result + xr.hashCode(this.aSE)) * 31;
        if (this.aSF != null) {
            i = this.aSF.hashCode();
        }
        // wn() adds the inherited part last.
        return ((hashCode + i) * 31) + wn();
    }

    @Override
    public xt mergeFrom(xl input) throws IOException {
        return w(input);
    }
}
