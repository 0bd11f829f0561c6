/*
 * Tests the message codec end to end. xt.toByteArray and xt.mergeFrom convert between message
 * objects and bytes, and the tests compare results against arrays built with bytes. The byte
 * arrays follow the protocol buffer wire format, where each tag equals the field number times
 * eight plus the wire type. The checks cover round-trip equality and hashing, exact scalar
 * encodings, merging of repeated and packed fields, keeping unknown fields, and rejection of bad
 * input through xs.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The message codec (xt, xn, xl, xm, xr, xw) through the first commit's messages. */
public class NanoMessageTest {
    /**
     * Takes ints so bytes above 127 can be written plainly; the cast keeps the low eight bits, so
     * 0xFF becomes -1.
     */
    private static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    @Test
    public void udcRequestWritesReadsBackAndComparesEqual() throws Exception {
        vv request = new vv();
        // The values -1 and 300 force the repeated field to use multi-byte varints.
        request.aSo = new int[] {7, -1, 300};
        request.aSm = 2;
        request.aSp = 1;
        request.aSq = new wj();
        request.aSq.aTt = "en-US";
        request.aSq.aTu = new wj.a();
        request.aSq.aTu.type = 1;
        request.aSq.aTu.aTy = 320;
        request.aSq.aTv = 5;
        request.aSq.aTx = "6776000";
        request.aSn = new vs();
        // The non-ASCII character makes the string's UTF-8 byte length differ from its char count.
        request.aSn.aSf = "ü-id";

        byte[] data = xt.toByteArray(request);
        vv back = xt.mergeFrom(new vv(), data);

        assertEquals(request, back);
        assertEquals(request.hashCode(), back.hashCode());
        // Writing the read-back copy must give identical bytes, so both field order and encoding
        // are deterministic.
        assertArrayEquals(data, xt.toByteArray(back));
        // A change inside a nested message must affect equality.
        back.aSn.aSf = "other";
        assertNotEquals(request, back);
    }

    @Test
    public void scalarsUseVarintZigzagAndFixedEncodings() throws Exception {
        PropertyList.Property.PropertyValue.ValueData value = new PropertyList.Property.PropertyValue.ValueData();
        value.sintValue = -2;
        // Tag 56 is field 7 with wire type 0; zigzag maps -2 to 3, which fits in one varint byte.
        assertArrayEquals(bytes(56, 3), xt.toByteArray(value));
        value.clearValueData().intValue = -1;
        // A negative int32 is sign-extended to 64 bits, so -1 after tag 48 (field 6) takes ten
        // bytes.
        assertArrayEquals(bytes(48, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1), xt.toByteArray(value));
        value.clearValueData().longValue = 300;
        // 300 has low seven bits 0x2C, which with the continuation bit set gives 0xAC; the
        // remaining 300 >> 7 gives 0x02.
        assertArrayEquals(bytes(40, 0xAC, 0x02), xt.toByteArray(value));
        // Each case expects only one field in the output, so the value returned by clearValueData
        // must have the earlier field reset.
        value.clearValueData().floatValue = 1.0F;
        // Tag 37 is field 4 with wire type 5; 1.0F has the bits 0x3F800000, written low byte
        // first.
        assertArrayEquals(bytes(37, 0, 0, 0x80, 0x3F), xt.toByteArray(value));
        value.clearValueData().doubleValue = -2.0;
        // Tag 25 is field 3 with wire type 1; -2.0 has the bits 0xC000000000000000, so only the
        // last byte is non-zero.
        assertArrayEquals(bytes(25, 0, 0, 0, 0, 0, 0, 0, 0xC0), xt.toByteArray(value));

        value.clearValueData().sintValue = Integer.MIN_VALUE;
        value.intValue = Integer.MIN_VALUE;
        value.longValue = Long.MIN_VALUE;
        // NaN never equals itself under ==, so the equality check below passes only if the
        // message's equals treats the two NaNs alike.
        value.doubleValue = Double.NaN;
        value.floatValue = -0.0F;
        value.bytesValue = new byte[] {0, -1};
        value.stringValues = new String[] {"a", "", "€"};
        value.longValues = new long[] {-1, 0, Long.MAX_VALUE};
        PropertyList list = new PropertyList();
        list.properties = new PropertyList.Property[] {new PropertyList.Property()};
        list.properties[0].name = "p";
        list.properties[0].value = new PropertyList.Property.PropertyValue();
        list.properties[0].value.type = 15;
        list.properties[0].value.data = value;
        PropertyList back = xt.mergeFrom(new PropertyList(), xt.toByteArray(list));
        assertEquals(list, back);
        // The extremes come back exactly; Long.MIN_VALUE takes the full ten varint bytes.
        assertEquals(Long.MIN_VALUE, back.properties[0].value.data.longValue);
        assertEquals(Integer.MIN_VALUE, back.properties[0].value.data.sintValue);
    }

    @Test
    public void repeatedAndPackedFieldsAppendInOrder() throws Exception {
        // Two unpacked values, an enum, a packed block of 3 and 300, then one more unpacked value.
        vv request = xt.mergeFrom(new vv(), bytes(8, 1, 8, 2, 16, 2, 10, 3, 3, 0xAC, 0x02, 8, 5));
        assertArrayEquals(new int[] {1, 2, 3, 300, 5}, request.aSo);
        // The field-2 value sits among the field-1 values without disturbing the array.
        assertEquals(2, request.aSm);

        // Packed int64 (1, 300) and packed floats (1.0), then an unpacked int64.
        PropertyList.Property.PropertyValue.ValueData value = xt.mergeFrom(new PropertyList.Property.PropertyValue.ValueData(),
                bytes(98, 3, 1, 0xAC, 0x02, 114, 4, 0, 0, 0x80, 0x3F, 96, 7));
        // The unpacked 7 that follows the packed block is appended to it rather than replacing it.
        assertArrayEquals(new long[] {1, 300, 7}, value.longValues);
        // The packed length of 4 holds exactly one float.
        assertArrayEquals(new float[] {1.0F}, value.floatValues, 0F);

        // A run of two field-1 messages, field 2, then another field-1 message.
        wa settings = xt.mergeFrom(new wa(), bytes(10, 0, 10, 2, 8, 4, 18, 0, 10, 2, 8, 9));
        // Each field-1 message becomes its own element even when field 2 interrupts the run, which
        // gives three.
        assertEquals(3, settings.aSJ.length);
        assertEquals(4, settings.aSJ[1].aTi);
        // Elements keep input order: 4 comes from the second message and 9 from the third.
        assertEquals(9, settings.aSJ[2].aTi);
        // Field 2 arrives with length 0, yet it must still create an empty message rather than
        // leave the field null.
        assertNotNull(settings.aSr);
    }

    @Test
    public void unknownFieldsAreKeptWrittenBackAndCompared() throws Exception {
        // Field 1, then unknown fields of every wire type: varint, fixed64, bytes, group, fixed32.
        byte[] data = bytes(10, 1, 'a', 16, 0x96, 0x01, 25, 1, 2, 3, 4, 5, 6, 7, 8, 34, 2, 'h', 'i',
                43, 48, 1, 44, 61, 1, 2, 3, 4);
        // Tags 43 and 44 open and close group field 5 around a varint, so the whole group, inner
        // field included, has to be skipped as one unknown field.
        vs withUnknown = xt.mergeFrom(new vs(), data);
        assertEquals("a", withUnknown.aSf);
        // Unknown fields are kept in order, so writing the message back reproduces the exact
        // input.
        assertArrayEquals(data, xt.toByteArray(withUnknown));
        assertEquals(withUnknown, xt.mergeFrom(new vs(), data));
        vs plain = new vs();
        plain.aSf = "a";
        // The same known field without the unknown bytes must compare unequal, so unknown bytes
        // take part in equals.
        assertNotEquals(plain, withUnknown);

        // xj knows no fields and keeps them all.
        byte[] nested = bytes(10, 3, 8, 0x96, 0x01);
        // Field 1 holds a three-byte nested message, which is read into aSg.
        vt holder = xt.mergeFrom(new vt(), nested);
        assertNotNull(holder.aSg);
        assertArrayEquals(nested, xt.toByteArray(holder));
        // An empty xj must differ from one that holds unknown bytes.
        assertNotEquals(new xj(), holder.aSg);
    }

    @Test
    public void invalidOrTruncatedInputIsRejected() {
        byte[][] inputs = {
            bytes(10, 5, 'a'),                          // string longer than the input
            bytes(8, 0x80),                             // varint cut off
            bytes(0),                                   // tag zero
            bytes(15),                                  // wire type 7
            bytes(12),                                  // end-group tag outside a group
            bytes(43, 52),                              // group closed by another field's end tag
            bytes(10, 5, 8, 1),                         // nested message longer than the input
            bytes(10, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F),    // negative length
        };
        // Every input must raise xs; any input that parses reaches fail, which reports its bytes.
        for (byte[] input : inputs) {
            try {
                // The same message type is used for every input, so the nested-length case gets as
                // far as a nested parse.
                xt.mergeFrom(new vt(), input);
                fail("accepted " + java.util.Arrays.toString(input));
            } catch (xs expected) {
            }
        }
    }
}
