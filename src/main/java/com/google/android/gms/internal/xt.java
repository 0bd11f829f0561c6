/*
 * Root of every message type. Writing goes through toByteArray: it sizes the array with cacheSize,
 * writes, and checks that every byte was filled. Reading goes through mergeFrom: it runs the
 * message's own loop, then requires that the loop stopped at the end of the input rather than on
 * an end-group tag.
 */
package com.google.android.gms.internal;

import java.io.IOException;

/**
 * Base of every message: its size, how it writes itself to an xm and how it merges from an xl.
 */
public abstract class xt {
    /** The size last computed by c() through xm, or -1 when not yet known. */
    protected volatile int aZf = -1;

    /** The number of bytes writeTo emits; subclasses add their fields to this. */
    protected int c() {
        return 0;
    }

    public void writeTo(xm writer) throws IOException {
    }

    public abstract xt mergeFrom(xl reader) throws IOException;

    /** The size, computed once more and kept in aZf for the writer. */
    int cacheSize() {
        int size = c();
        aZf = size;
        return size;
    }

    public static byte[] toByteArray(xt msg) {
        byte[] data = new byte[msg.cacheSize()];
        try {
            xm writer = new xm(data, 0, data.length);
            msg.writeTo(writer);
            // Throws if writeTo emitted fewer bytes than c() counted; more bytes fail earlier with
            // an IOException, which is wrapped below.
            writer.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", e);
        }
        return data;
    }

    public static <T extends xt> T mergeFrom(T msg, byte[] data) throws xs {
        try {
            xl reader = new xl(data, 0, data.length);
            msg.mergeFrom(reader);
            // A stray end-group tag at the top level leaves lastTag non-zero, so the input is
            // rejected as xs.
            reader.checkLastTagWas(0);
            return msg;
        } catch (xs e) {
            // Format errors pass through unchanged; any other IOException is wrapped, since
            // reading a byte array does no real I/O.
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("Reading from a byte array threw an IOException", e);
        }
    }
}
