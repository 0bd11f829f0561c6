/*
 * Base for messages that keep the fields they do not parse. A subclass's mergeFrom passes each
 * unrecognised tag to a(xl, int), which appends that field's tag and raw bytes to aYU. c() and
 * writeTo then count and emit those bytes, while a(M) and wn give subclasses the unknown fields'
 * share of equals and hashCode.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Arrays;

/**
 * Message base that keeps the fields it does not know, so that they are written back unchanged
 * and take part in equals and hashCode.
 */
public abstract class xn<M extends xn<M>> extends xt {
    /** The unknown fields as they were read, tags included, one after the other; null if none. */
    protected byte[] aYU;

    @Override
    protected int c() {
        return aYU == null ? 0 : aYU.length;
    }

    @Override
    public void writeTo(xm writer) throws IOException {
        if (aYU != null) {
            writer.writeRawBytes(aYU);
        }
    }

    /**
     * Keeps the field whose tag was just read. Returns false when the tag ends the message
     * (an end-group tag), so parsing stops.
     */
    protected boolean a(xl reader, int tag) throws IOException {
        // The reader stands just after the tag, so start marks where the field's value begins.
        int start = reader.getPosition();
        if (!reader.skipField(tag)) {
            return false;
        }
        // The tag's own bytes come before start, so it is encoded again. For example, tag 8
        // followed by the varint 300 appends 1 + 2 = 3 bytes.
        int length = reader.getPosition() - start;
        int tagSize = xm.varint32Size(tag);
        int old = aYU == null ? 0 : aYU.length;
        byte[] kept = aYU == null ? new byte[tagSize + length] : Arrays.copyOf(aYU, old + tagSize + length);
        // Writes the tag into the slot right after the old bytes, sized exactly tagSize, then
        // copies the value bytes in behind it.
        new xm(kept, old, tagSize).writeRawVarint32(tag);
        reader.copyBytes(start, kept, old + tagSize, length);
        aYU = kept;
        return true;
    }

    protected boolean a(M other) {
        // Null and empty count as the same, since c() and writeTo produce nothing for either.
        if (aYU == null || aYU.length == 0) {
            return other.aYU == null || other.aYU.length == 0;
        }
        return Arrays.equals(aYU, other.aYU);
    }

    protected int wn() {
        // An empty array hashes to 0, as null does, so messages that are equal also hash alike.
        return aYU == null || aYU.length == 0 ? 0 : Arrays.hashCode(aYU);
    }
}
