/*
 * Holds a byte array and a string and converts them to and from a tagged binary stream, with the
 * bytes as field 1 and the string as field 2. Each is written only when it differs from its
 * default: xw.aZn for the bytes and the empty string for the text. c applies the same checks, so
 * its size matches writeTo. C replaces both values, rather than merging them, whenever their tags
 * appear.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Arrays;

public final class wb extends xn<wb> {
    public String aSk;
    public byte[] aSM;

    public wb() {
        va();
    }

    public wb va() {
        aSM = xw.aZn;
        aSk = "";
        aYU = null;
        aZf = -1;
        return this;
    }

    @Override
    protected int c() {
        int size = super.c();
        // Arrays.equals compares content, so any array with the same contents as xw.aZn is left
        // out, not only that instance.
        if (!Arrays.equals(aSM, xw.aZn)) {
            size += xm.b(1, aSM);
        }
        return !aSk.equals("") ? size + xm.j(2, aSk) : size;
    }

    @Override
    public void writeTo(xm proto) throws IOException {
        if (!Arrays.equals(aSM, xw.aZn)) {
            proto.a(1, aSM);
        }
        if (!aSk.equals("")) {
            proto.b(2, aSk);
        }
        super.writeTo(proto);
    }

    @Override
    public xt mergeFrom(xl proto) throws IOException {
        return C(proto);
    }

    public wb C(xl proto) throws IOException {
        while (true) {
            int tag = proto.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A later occurrence of tag 10 or 18 overwrites the value read earlier.
                    aSM = proto.readBytes();
                    break;
                case 18:
                    aSk = proto.readString();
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
        if (!(other instanceof wb)) {
            return false;
        }
        wb otherBlob = (wb) other;
        // Bytes compare by content; a null aSk equals only another null.
        if (!Arrays.equals(aSM, otherBlob.aSM)) {
            return false;
        }
        if (aSk == null) {
            if (otherBlob.aSk != null) {
                return false;
            }
        } else if (!aSk.equals(otherBlob.aSk)) {
            return false;
        }
        return a(otherBlob);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of the bytes plus 527, times 31, then the string's hash, times 31, plus
        // the inherited wn.
        int result = (Arrays.hashCode(aSM) + 527) * 31;
        return ((aSk == null ? 0 : aSk.hashCode()) + result) * 31 + wn();
    }
}
