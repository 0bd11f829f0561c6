/*
 * A message that parses no fields of its own. mergeFrom hands every tag to xn's a, which keeps
 * that field's raw bytes, and equals and hashCode compare only those bytes.
 */
package com.google.android.gms.internal;

import java.io.IOException;

/**
 * A message whose fields are not known here: it keeps them all as unknown fields, so they are
 * written back and compared unchanged.
 */
public final class xj extends xn<xj> {
    public xj() {
        // Starts with no kept bytes and with its size unknown (-1), so the first cacheSize
        // computes it.
        aYU = null;
        aZf = -1;
    }

    @Override
    public xt mergeFrom(xl reader) throws IOException {
        int tag;
        // Stops when vW returns 0 at the end of the input or limit, or when a returns false on an
        // end-group tag.
        do {
            tag = reader.vW();
        } while (tag != 0 && a(reader, tag));
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof xj && a((xj) o));
    }

    @Override
    public int hashCode() {
        // The base 527 is 17 times 31, so a message with no kept fields hashes to 527.
        return 527 + wn();
    }
}
