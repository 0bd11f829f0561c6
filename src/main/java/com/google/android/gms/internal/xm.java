/*
 * Encodes protocol-buffer style fields into a fixed slice of a byte array and supplies the
 * matching static size functions. xt.toByteArray sizes the array with cacheSize, which runs a
 * message's c() built from these size functions, then writes with the instance methods. Each write
 * throws IOException once the slice is full, and checkNoSpaceLeft then confirms that the size and
 * the written bytes agree. Embedded messages are written with the size cached in aZf, so their
 * length prefix matches what writeTo emits.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes message fields into a byte array sized beforehand from the messages' c(), and computes
 * the sizes that c() adds up. A tag is (field << 3) | wire type: 0 varint, 1 fixed 64 bit,
 * 2 length-delimited, 5 fixed 32 bit.
 */
public final class xm {
    private final byte[] buffer;
    private final int end;
    private int pos;

    xm(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.end = offset + length;
    }

    public void D(int field, int value) throws IOException {
        writeTag(field, 0);
        // The int widens to a sign-extended long, so a negative value takes ten bytes, as ms
        // counts.
        writeRawVarint64(value);
    }

    public void writeSInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        // Zigzag keeps small negative values short: -1 becomes 1, 1 becomes 2 and -2 becomes 3.
        writeRawVarint32((value << 1) ^ (value >> 31));
    }

    public void b(int field, long value) throws IOException {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    public void b(int field, boolean value) throws IOException {
        writeTag(field, 0);
        // A boolean is always one byte, 0 or 1, matching the 1 that c(int, boolean) counts.
        writeRawByte(value ? 1 : 0);
    }

    public void b(int field, float value) throws IOException {
        writeTag(field, 5);
        writeRawLittleEndian32(Float.floatToIntBits(value));
    }

    public void a(int field, double value) throws IOException {
        writeTag(field, 1);
        long bits = Double.doubleToLongBits(value);
        // The low word is written before the high one, the order xl.readDouble reads them in.
        writeRawLittleEndian32((int) bits);
        writeRawLittleEndian32((int) (bits >>> 32));
    }

    public void b(int field, String value) throws IOException {
        // eD encodes the string the same way when sizing, so the length prefix and the bytes
        // written agree.
        a(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void a(int field, byte[] value) throws IOException {
        writeTag(field, 2);
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    public void a(int field, xt msg) throws IOException {
        writeTag(field, 2);
        // Uses the size cached in aZf when one is set, and otherwise computes it; the prefix must
        // equal what writeTo emits, or the outer checkNoSpaceLeft fails.
        writeRawVarint32(msg.aZf < 0 ? msg.cacheSize() : msg.aZf);
        msg.writeTo(this);
    }

    void writeRawBytes(byte[] data) throws IOException {
        if (end - pos < data.length) {
            throw new IOException("Out of space when writing a message.");
        }
        System.arraycopy(data, 0, buffer, pos, data.length);
        pos += data.length;
    }

    void writeRawVarint32(int value) throws IOException {
        // Masks to an unsigned 32-bit value, so a negative int takes five bytes rather than ten;
        // tags and lengths go through here.
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    void checkNoSpaceLeft() {
        // Fewer bytes written than the array holds means c() and writeTo disagreed.
        if (pos != end) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    private void writeTag(int field, int wireType) throws IOException {
        // For example, field 2 with type 2 gives (2 << 3) | 2 = 18, one byte.
        writeRawVarint32((field << 3) | wireType);
    }

    private void writeRawVarint64(long value) throws IOException {
        // Emits seven bits at a time, low bits first, setting 0x80 on every byte but the last. For
        // example, 300 is written as 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawLittleEndian32(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            // Shifts each byte into the low eight bits in turn, lowest byte first; writeRawByte's
            // cast keeps only those bits.
            writeRawByte(value >> (8 * i));
        }
    }

    private void writeRawByte(int value) throws IOException {
        if (pos == end) {
            throw new IOException("Out of space when writing a message.");
        }
        buffer[pos++] = (byte) value;
    }

    // Sizes of whole fields (tag included) and of values without their tag.

    public static int F(int field, int value) {
        return tagSize(field) + ms(value);
    }

    public static int computeSInt32Size(int field, int value) {
        return tagSize(field) + varint32Size((value << 1) ^ (value >> 31));
    }

    public static int d(int field, long value) {
        return tagSize(field) + computeInt64SizeNoTag(value);
    }

    public static int c(int field, boolean value) {
        return tagSize(field) + 1;
    }

    public static int c(int field, float value) {
        return tagSize(field) + 4;
    }

    public static int b(int field, double value) {
        return tagSize(field) + 8;
    }

    public static int j(int field, String value) {
        return tagSize(field) + eD(value);
    }

    public static int b(int field, byte[] value) {
        return tagSize(field) + w(value);
    }

    public static int c(int field, xt msg) {
        // Calls cacheSize so that aZf is fresh before a(int, xt) writes the length prefix from it.
        int size = msg.cacheSize();
        return tagSize(field) + varint32Size(size) + size;
    }

    /** An int32 value: a negative one takes ten bytes, as it is sign-extended to 64 bits. */
    public static int ms(int value) {
        // For example, 127 takes 1 byte, 128 takes 2 and -1 takes 10.
        return value >= 0 ? varint32Size(value) : 10;
    }

    public static int computeInt64SizeNoTag(long value) {
        int size = 1;
        // One byte for each seven significant bits. For example, 300 needs one extra byte after
        // the first, giving 2.
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int eD(String value) {
        return w(value.getBytes(StandardCharsets.UTF_8));
    }

    public static int w(byte[] value) {
        return varint32Size(value.length) + value.length;
    }

    static int varint32Size(int value) {
        return computeInt64SizeNoTag(value & 0xFFFFFFFFL);
    }

    private static int tagSize(int field) {
        // Fields 1 to 15 fit a one-byte tag; field 16 gives 128, which takes two bytes.
        return varint32Size(field << 3);
    }
}
