/*
 * Decodes protocol-buffer style wire data from a byte range that starts at offset. A message calls
 * vW for each tag and the typed readers for each value. A nested message goes through a(xt): ml
 * pushes a limit, the message merges until vW returns 0 at that limit, checkLastTagWas(0) confirms
 * it did not stop on an end-group tag, and mm restores the outer limit. getPosition, mn and
 * copyBytes all count from the start offset, which lets xn copy a skipped field's raw bytes and
 * lets xw rewind after counting.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads message fields from a byte array: tags, varints (zigzag for sint32), little-endian
 * fixed 32 and 64 bit values and length-delimited strings, bytes and messages, within a stack of
 * limits pushed for each nested message or packed block.
 */
public final class xl {
    private final byte[] buffer;
    private final int start;
    private final int end;
    private int pos;
    /**
     * Integer.MAX_VALUE means no message limit; checkAvailable takes the smaller of end and limit,
     * so reads never run past the array either way.
     */
    private int limit = Integer.MAX_VALUE;
    /**
     * Remembered so that checkLastTagWas can check how the last merge stopped: 0 for the end of
     * the input or limit, or the end-group tag it met.
     */
    private int lastTag;

    xl(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.start = offset;
        this.end = offset + length;
        this.pos = offset;
    }

    /** Reads a tag; 0 at the end of the input or of the current limit. */
    public int vW() throws IOException {
        // Running out of input counts as a clean end only at a tag boundary; a zero tag found in
        // the middle of the data throws instead.
        if (pos == end || pos == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = wd();
        if (lastTag == 0) {
            throw new xs("Message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    void checkLastTagWas(int tag) throws xs {
        if (lastTag != tag) {
            throw new xs("Message end-group tag did not match the expected tag.");
        }
    }

    /** Skips the field whose tag was just read; false if the tag is an end-group tag. */
    boolean skipField(int tag) throws IOException {
        // The low three bits hold the wire type. For example, tag 0x1A is field 3 with type 2, so
        // a length varint is read and that many bytes are skipped.
        switch (tag & 7) {
            case 0:
                vY();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(wd());
                return true;
            // Skips a whole group, nested ones included, then requires the matching end-group tag.
            // For group field 3 the start tag is 0x1B and the end tag expected is 0x18 | 4 = 0x1C.
            case 3:
                int next;
                do {
                    next = vW();
                } while (next != 0 && skipField(next));
                checkLastTagWas((tag & ~7) | 4);
                return true;
            case 4:
                // An end-group tag is not skipped; false tells the caller's loop that the
                // enclosing group or message ends here.
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new xs("Message contained a tag with an invalid wire type.");
        }
    }

    public int vZ() throws IOException {
        return wd();
    }

    public long vY() throws IOException {
        long result = 0;
        // Takes seven bits per byte, low bits first; a set high bit means more bytes follow. For
        // example, 0xAC 0x02 gives 0x2C + (2 << 7) = 300. Ten bytes cover shifts 0 to 63, and an
        // eleventh continuation throws.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            // A signed byte is non-negative exactly when its high bit is clear, which marks the
            // last byte.
            if (b >= 0) {
                return result;
            }
        }
        throw new xs("Message contained a malformed varint.");
    }

    public boolean wa() throws IOException {
        return wd() != 0;
    }

    public int readSInt32() throws IOException {
        int n = wd();
        // Undoes the zigzag mapping: 0 gives 0, 1 gives -1, 2 gives 1 and 3 gives -2. For example,
        // n = 3 gives 1 ^ -1 = -2.
        return (n >>> 1) ^ -(n & 1);
    }

    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    public double readDouble() throws IOException {
        // The low word is read first, then the high word, which is masked so its sign does not
        // spill into the upper bits.
        return Double.longBitsToDouble((readRawLittleEndian32() & 0xFFFFFFFFL) | ((long) readRawLittleEndian32() << 32));
    }

    public String readString() throws IOException {
        int size = wd();
        // Checked against both the array end and the current limit, and negative lengths are
        // rejected, so a bad length throws xs instead of reading into the next field.
        checkAvailable(size);
        String s = new String(buffer, pos, size, StandardCharsets.UTF_8);
        pos += size;
        return s;
    }

    public byte[] readBytes() throws IOException {
        int size = wd();
        checkAvailable(size);
        byte[] data = new byte[size];
        System.arraycopy(buffer, pos, data, 0, size);
        pos += size;
        return data;
    }

    /** Reads a length-delimited message into msg. */
    public void a(xt msg) throws IOException {
        // ml rejects a negative length or one longer than the bytes left, so an inner limit never
        // reaches past the outer one.
        int old = ml(wd());
        msg.mergeFrom(this);
        // The merge must have stopped at the pushed limit; stopping on an end-group tag leaves
        // lastTag non-zero and throws.
        checkLastTagWas(0);
        mm(old);
    }

    /** Reads a raw varint as an int; a 64 bit varint keeps its low 32 bits. */
    public int wd() throws IOException {
        return (int) vY();
    }

    /** Limits reading to the next length bytes; returns the limit to give back to mm. */
    public int ml(int length) throws xs {
        if (length < 0) {
            throw new xs("Message contained a field with a negative size.");
        }
        checkAvailable(length);
        int old = limit;
        // The limit is an absolute position in the buffer; the old one is returned so the caller
        // can restore it once the nested read ends.
        limit = pos + length;
        return old;
    }

    public void mm(int oldLimit) {
        limit = oldLimit;
    }

    /** The bytes left before the current limit, or -1 if none is set. */
    public int wi() {
        // For example, with a limit at 20 and pos at 15, this gives 5.
        return limit == Integer.MAX_VALUE ? -1 : limit - pos;
    }

    public int getPosition() {
        return pos - start;
    }

    public void mn(int position) {
        // Takes a position measured from start, the same scale getPosition reports, so a saved
        // position can be given back here.
        pos = start + position;
    }

    void copyBytes(int position, byte[] dst, int offset, int length) {
        // position is measured from start, as from getPosition.
        System.arraycopy(buffer, start + position, dst, offset, length);
    }

    private int readRawLittleEndian32() throws IOException {
        checkAvailable(4);
        // Assembles the four bytes lowest first; each is masked with 0xFF so sign extension does
        // not set the higher bits.
        int value = (buffer[pos] & 0xFF) | (buffer[pos + 1] & 0xFF) << 8 | (buffer[pos + 2] & 0xFF) << 16 | (buffer[pos + 3] & 0xFF) << 24;
        pos += 4;
        return value;
    }

    private byte readRawByte() throws xs {
        checkAvailable(1);
        return buffer[pos++];
    }

    private void skip(int size) throws xs {
        if (size < 0) {
            throw new xs("Message contained a field with a negative size.");
        }
        checkAvailable(size);
        pos += size;
    }

    private void checkAvailable(int size) throws xs {
        // Fails when size is negative or more than what is left before the nearer of the array end
        // and the limit.
        if (size < 0 || size > Math.min(end, limit) - pos) {
            throw new xs("The input ended in the middle of a field.");
        }
    }
}
