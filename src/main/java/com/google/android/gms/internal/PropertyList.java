/*
 * Defines nested message types that write themselves to, size themselves for, and read themselves
 * from the protocol buffer wire format. A PropertyList holds Property records. Each Property is a
 * name with an optional PropertyValue, which holds a type number and an optional ValueData
 * carrying scalars, bytes, strings, repeated numbers and further nested Property and PropertyValue
 * arrays. Every class follows one pattern: a clear method sets defaults from the constructor,
 * writeTo emits fields (skipping most defaults), c() adds up the same fields under the same
 * conditions, and parseFields loops over tags and appends to arrays. Adding a field means changing
 * clear, writeTo, c(), parseFields, equals and hashCode together.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Arrays;

/**
 * Top-level message whose only declared field is the repeated Property array, written under field
 * number 1.
 */
public final class PropertyList extends xn<PropertyList> {
    /**
     * Set to the shared zero-length array by clearProperties and grown by parseFields. parseFields
     * copies the old elements into a larger array rather than editing this one in place.
     */
    public Property[] properties;

    /**
     * A named entry: field 1 is name, which writeTo always emits, and field 2 is an optional
     * PropertyValue. Instances also appear inside ValueData.entries, so a value can contain
     * further named properties.
     */
    public static final class Property extends xn<Property> {
        /**
         * Lazily created zero-length array shared by every cleared ValueData.entries and
         * PropertyList.properties. It is volatile so a thread that sees it non-null in emptyArray
         * also sees the finished array.
         */
        private static volatile Property[] EMPTY_ARRAY;
        /**
         * Field 2. Null means absent, and the field is then neither written nor counted in c().
         */
        public PropertyValue value;
        public String name;

        /**
         * A typed value: field 1 is the type number and field 2 is an optional ValueData holding
         * the payload. Arrays of these sit in ValueData.values, so values can nest.
         */
        public static final class PropertyValue extends xn<PropertyValue> {
            private static volatile PropertyValue[] EMPTY_ARRAY;
            public ValueData data;
            /**
             * Defaults to 1 after clearPropertyValue. parseFields only stores 1 to 15, though code
             * can assign any int directly.
             */
            public int type;

            /**
             * Payload holder with one Java field per wire field, numbered 1 to 14. Several may be
             * set at once, since nothing here limits the object to one. Scalars are written only
             * when they differ from what clearValueData sets, so a field set back to its default
             * disappears from the encoding.
             */
            public static final class ValueData extends xn<ValueData> {
                public byte[] bytesValue;
                public String stringValue;
                public double doubleValue;
                public float floatValue;
                public long longValue;
                public int intValue;
                public int sintValue;
                public boolean boolValue;
                /**
                 * Field 9, nested named properties, appended to by parseFields case 74.
                 */
                public Property[] entries;
                /**
                 * Field 10, nested values, appended to by parseFields case 82.
                 */
                public PropertyValue[] values;
                public String[] stringValues;
                /**
                 * Field 12. parseFields accepts it both as separate records (tag 96) and as one
                 * length-delimited block (tag 98), while writeTo always emits separate records.
                 */
                public long[] longValues;
                /**
                 * Field 14. It is read from tag 117 one value at a time or from tag 114 as a
                 * packed block, and written one record per element.
                 */
                public float[] floatValues;
                /**
                 * Field 13, written and sized only when non-zero.
                 */
                public long fixedLongValue;

                public ValueData() {
                    clearValueData();
                }

                /**
                 * Resets every field to its default and returns this so calls can chain. The
                 * constructor uses it. A reused instance must go through it before parseFields to
                 * drop old arrays, because parseFields otherwise appends to them.
                 */
                public final ValueData clearValueData() {
                    // The value stored here is the same one writeTo and c() compare against with
                    // Arrays.equals. A cleared instance therefore writes no field 1, and any array
                    // with equal contents is skipped too.
                    this.bytesValue = xw.aZn;
                    this.stringValue = "";
                    this.doubleValue = 0.0;
                    this.floatValue = 0.0F;
                    this.longValue = 0L;
                    this.intValue = 0;
                    this.sintValue = 0;
                    this.boolValue = false;
                    // The shared empty arrays keep these fields non-null after clearing, so the
                    // loops in writeTo and c() run zero times.
                    this.entries = Property.emptyArray();
                    this.values = PropertyValue.emptyArray();
                    this.stringValues = xw.aZl;
                    this.longValues = xw.EMPTY_LONG_ARRAY;
                    this.floatValues = xw.EMPTY_FLOAT_ARRAY;
                    this.fixedLongValue = 0L;
                    this.aYU = null;
                    this.aZf = -1;
                    return this;
                }

                /**
                 * Writes fields in ascending field-number order, each guarded by the same test c()
                 * uses, then calls super.writeTo last.
                 */
                @Override
                public final void writeTo(xm output) throws IOException {
                    int i;
                    if (!Arrays.equals(bytesValue, xw.aZn)) {
                        output.a(1, bytesValue);
                    }
                    if (!stringValue.equals("")) {
                        output.b(2, stringValue);
                    }
                    // Comparing raw bits rather than using != means -0.0 is written, because its
                    // bits differ from those of 0.0, whereas 0.0 != -0.0 is false and would have
                    // skipped it.
                    if (Double.doubleToLongBits(doubleValue) != Double.doubleToLongBits(0.0D)) {
                        output.a(3, doubleValue);
                    }
                    // The same bit test applies to floats: -0.0F is emitted and +0.0F is not.
                    if (Float.floatToIntBits(floatValue) != Float.floatToIntBits(0.0F)) {
                        output.b(4, floatValue);
                    }
                    if (longValue != 0L) {
                        output.b(5, longValue);
                    }
                    if (intValue != 0) {
                        output.D(6, intValue);
                    }
                    if (sintValue != 0) {
                        output.writeSInt32(7, sintValue);
                    }
                    // Only true is written, since false is the default.
                    if (boolValue) {
                        output.b(8, boolValue);
                    }
                    // Each non-null element becomes its own field 9 record. Null slots are
                    // skipped, so the count decoded back can be smaller than entries.length.
                    if (entries != null && entries.length > 0) {
                        for (i = 0; i < entries.length; i++) {
                            Property element = entries[i];
                            if (element != null) {
                                output.a(9, element);
                            }
                        }
                    }
                    if (values != null && values.length > 0) {
                        for (i = 0; i < values.length; i++) {
                            PropertyValue element = values[i];
                            if (element != null) {
                                output.a(10, element);
                            }
                        }
                    }
                    // Each non-null string becomes a separate field 11 record, in array order.
                    if (stringValues != null && stringValues.length > 0) {
                        for (i = 0; i < stringValues.length; i++) {
                            String element = stringValues[i];
                            if (element != null) {
                                output.b(11, element);
                            }
                        }
                    }
                    // One field 12 record is written per element, zeros included, unlike the
                    // scalar longValue, which skips 0.
                    if (longValues != null && longValues.length > 0) {
                        for (i = 0; i < longValues.length; i++) {
                            output.b(12, longValues[i]);
                        }
                    }
                    if (fixedLongValue != 0L) {
                        output.b(13, fixedLongValue);
                    }
                    // One field 14 record is written per element, as separate tagged values rather
                    // than a packed block.
                    if (floatValues != null && floatValues.length > 0) {
                        for (i = 0; i < floatValues.length; i++) {
                            output.b(14, floatValues[i]);
                        }
                    }
                    super.writeTo(output);
                }

                /**
                 * Returns the encoded size by starting from super.c() and adding one term per
                 * field, under exactly the conditions writeTo uses. If the two methods drift
                 * apart, the computed size no longer matches what is written.
                 */
                @Override
                protected final int c() {
                    int i;
                    int dataSize = super.c();
                    if (!Arrays.equals(bytesValue, xw.aZn)) {
                        dataSize += xm.b(1, bytesValue);
                    }
                    if (!stringValue.equals("")) {
                        dataSize += xm.j(2, stringValue);
                    }
                    if (Double.doubleToLongBits(doubleValue) != Double.doubleToLongBits(0.0D)) {
                        dataSize += xm.b(3, doubleValue);
                    }
                    if (Float.floatToIntBits(floatValue) != Float.floatToIntBits(0.0F)) {
                        dataSize += xm.c(4, floatValue);
                    }
                    if (longValue != 0) {
                        dataSize += xm.d(5, longValue);
                    }
                    if (intValue != 0) {
                        dataSize += xm.F(6, intValue);
                    }
                    if (sintValue != 0) {
                        dataSize += xm.computeSInt32Size(7, sintValue);
                    }
                    if (boolValue) {
                        dataSize += xm.c(8, boolValue);
                    }
                    if (entries != null && entries.length > 0) {
                        for (i = 0; i < entries.length; i++) {
                            Property element = entries[i];
                            if (element != null) {
                                dataSize += xm.c(9, element);
                            }
                        }
                    }
                    if (values != null && values.length > 0) {
                        for (i = 0; i < values.length; i++) {
                            PropertyValue element = values[i];
                            if (element != null) {
                                dataSize += xm.c(10, element);
                            }
                        }
                    }
                    // Strings are summed by hand. Each non-null element adds its own size without
                    // a tag, and dataCount adds one byte per element for the tag. One byte is
                    // enough because 11*8+2 = 90 is below 128.
                    if (stringValues != null && stringValues.length > 0) {
                        int dataCount = 0;
                        int dataLength = 0;
                        for (i = 0; i < stringValues.length; i++) {
                            String element = stringValues[i];
                            if (element != null) {
                                dataCount++;
                                dataLength += xm.eD(element);
                            }
                        }
                        // Example: stringValues {"ab", null, "c"} gives dataCount 2, so the two
                        // element sizes are added plus 2 tag bytes.
                        dataSize = (dataSize + dataLength) + dataCount;
                    }
                    if (longValues != null && longValues.length > 0) {
                        int dataLength = 0;
                        for (i = 0; i < longValues.length; i++) {
                            dataLength += xm.computeInt64SizeNoTag(longValues[i]);
                        }
                        // Example: a longValues array of length 3 adds each element's size without
                        // its tag, plus 3 tag bytes, since tag 96 also fits in one byte.
                        dataSize = (dataSize + dataLength) + longValues.length;
                    }
                    if (fixedLongValue != 0) {
                        dataSize += xm.d(13, fixedLongValue);
                    }
                    // Floats are fixed width, so each costs 4 data bytes plus one tag byte for
                    // 117. For example, 3 floats add 3*4 + 3 = 15 bytes.
                    return (floatValues == null || floatValues.length <= 0) ? dataSize : (dataSize + (floatValues.length * 4)) + floatValues.length;
                }

                /**
                 * Reads tags until one equals 0, which returns the message. Each tag is the field
                 * number times 8 plus the wire type: 25 = 3*8+1 for the 64-bit double and 37 =
                 * 4*8+5 for the 32-bit float. Scalar cases overwrite, so when a field appears
                 * twice the last value wins, while array cases append.
                 */
                public final ValueData parseFields(xl input) throws IOException {
                    while (true) {
                        int tag = input.vW();
                        int i;
                        switch (tag) {
                            case 0:
                                return this;
                            case 10:
                                this.bytesValue = input.readBytes();
                                break;
                            case 18:
                                this.stringValue = input.readString();
                                break;
                            case 25:
                                this.doubleValue = input.readDouble();
                                break;
                            case 37:
                                this.floatValue = input.readFloat();
                                break;
                            case 40:
                                this.longValue = input.vY();
                                break;
                            case 48:
                                this.intValue = input.vZ();
                                break;
                            case 56:
                                this.sintValue = input.readSInt32();
                                break;
                            case 64:
                                this.boolValue = input.wa();
                                break;
                            // Repeated messages arrive as consecutive tag-74 records. The number
                            // returned by xw.b(input, 74) is added to the existing length, and old
                            // elements are copied first, so a second batch appends. Example: 2
                            // existing entries and a result of 3 give an array of 5, with slots 0
                            // and 1 copied and slots 2 to 4 parsed.
                            case 74: {
                                int length = xw.b(input, 74);
                                i = this.entries == null ? 0 : this.entries.length;
                                Property[] newEntries = new Property[(length + i)];
                                if (i != 0) {
                                    System.arraycopy(this.entries, 0, newEntries, 0, i);
                                }
                                // After every element but the last, vW() is called and its result
                                // dropped; this is the same call that yields tag in the outer
                                // loop. The last element is parsed without it, so the outer loop's
                                // next vW() is the one that follows the batch.
                                while (i < newEntries.length - 1) {
                                    newEntries[i] = new Property();
                                    input.a(newEntries[i]);
                                    input.vW();
                                    i++;
                                }
                                newEntries[i] = new Property();
                                input.a(newEntries[i]);
                                this.entries = newEntries;
                                break;
                            }
                            case 82: {
                                int length = xw.b(input, 82);
                                i = this.values == null ? 0 : this.values.length;
                                PropertyValue[] newValues = new PropertyValue[(length + i)];
                                if (i != 0) {
                                    System.arraycopy(this.values, 0, newValues, 0, i);
                                }
                                while (i < newValues.length - 1) {
                                    newValues[i] = new PropertyValue();
                                    input.a(newValues[i]);
                                    input.vW();
                                    i++;
                                }
                                newValues[i] = new PropertyValue();
                                input.a(newValues[i]);
                                this.values = newValues;
                                break;
                            }
                            case 90: {
                                // The same append pattern is used for strings. The old
                                // stringValues array is replaced, not modified, so earlier
                                // references to it keep the previous contents.
                                int repeatedFieldArrayLength = xw.b(input, 90);
                                i = this.stringValues == null ? 0 : this.stringValues.length;
                                String[] newStrings = new String[(repeatedFieldArrayLength + i)];
                                if (i != 0) {
                                    System.arraycopy(this.stringValues, 0, newStrings, 0, i);
                                }
                                while (i < newStrings.length - 1) {
                                    newStrings[i] = input.readString();
                                    input.vW();
                                    i++;
                                }
                                newStrings[i] = input.readString();
                                this.stringValues = newStrings;
                                break;
                            }
                            case 96: {
                                // Unpacked int64 values for field 12 are appended exactly as in
                                // the string case.
                                int repeatedFieldArrayLength = xw.b(input, 96);
                                i = this.longValues == null ? 0 : this.longValues.length;
                                long[] newLongs = new long[(repeatedFieldArrayLength + i)];
                                if (i != 0) {
                                    System.arraycopy(this.longValues, 0, newLongs, 0, i);
                                }
                                while (i < newLongs.length - 1) {
                                    newLongs[i] = input.vY();
                                    input.vW();
                                    i++;
                                }
                                newLongs[i] = input.vY();
                                this.longValues = newLongs;
                                break;
                            }
                            case 98: {
                                // packed int64 values: count them first, then rewind and read
                                int limit = input.ml(input.wd());
                                int position = input.getPosition();
                                int count = 0;
                                while (input.wi() > 0) {
                                    input.vY();
                                    count++;
                                }
                                input.mn(position);
                                // New values go after any already held, so unpacked and packed
                                // runs of field 12 in one message end up in one array in arrival
                                // order.
                                i = this.longValues == null ? 0 : this.longValues.length;
                                long[] newLongs = new long[(count + i)];
                                if (i != 0) {
                                    System.arraycopy(this.longValues, 0, newLongs, 0, i);
                                }
                                while (i < newLongs.length) {
                                    newLongs[i] = input.vY();
                                    i++;
                                }
                                this.longValues = newLongs;
                                input.mm(limit);
                                break;
                            }
                            case 104:
                                this.fixedLongValue = input.vY();
                                break;
                            case 114: {
                                // packed floats, four bytes each
                                int byteLength = input.wd();
                                int limit = input.ml(byteLength);
                                // The count comes from the byte length alone: 12 bytes give 3
                                // floats. A length not divisible by 4 rounds down, and the loop
                                // reads only that many floats.
                                int count = byteLength / 4;
                                i = this.floatValues == null ? 0 : this.floatValues.length;
                                float[] newFloats = new float[(count + i)];
                                if (i != 0) {
                                    System.arraycopy(this.floatValues, 0, newFloats, 0, i);
                                }
                                while (i < newFloats.length) {
                                    newFloats[i] = input.readFloat();
                                    i++;
                                }
                                this.floatValues = newFloats;
                                input.mm(limit);
                                break;
                            }
                            // Unpacked floats for field 14 are appended like the other repeated
                            // cases.
                            case 117: {
                                int repeatedFieldArrayLength = xw.b(input, 117);
                                i = this.floatValues == null ? 0 : this.floatValues.length;
                                float[] newFloats = new float[(repeatedFieldArrayLength + i)];
                                if (i != 0) {
                                    System.arraycopy(this.floatValues, 0, newFloats, 0, i);
                                }
                                while (i < newFloats.length - 1) {
                                    newFloats[i] = input.readFloat();
                                    input.vW();
                                    i++;
                                }
                                newFloats[i] = input.readFloat();
                                this.floatValues = newFloats;
                                break;
                            }
                            // A tag not listed here goes to a(input, tag). When that returns
                            // false, parsing stops and the message is returned as read so far.
                            // Unknown fields that are kept take part in equals and hashCode.
                            default:
                                if (a(input, tag)) {
                                    break;
                                }
                                return this;
                        }
                    }
                }

                /**
                 * Delegates to parseFields without clearing first, so reading into a used instance
                 * merges: scalars from the input replace old ones and arrays grow.
                 */
                @Override
                public final xt mergeFrom(xl protoReader) throws IOException {
                    return parseFields(protoReader);
                }

                /**
                 * Compares every field the class writes, with doubles and floats compared by raw
                 * bits. As a result NaN matches NaN and 0.0 differs from -0.0. It then returns
                 * a(other).
                 */
                @Override
                public final boolean equals(Object o) {
                    if (o == this) {
                        return true;
                    }
                    if (!(o instanceof ValueData)) {
                        return false;
                    }
                    ValueData other = (ValueData) o;
                    // Byte arrays are compared by content, not by identity.
                    if (!Arrays.equals(bytesValue, other.bytesValue)) {
                        return false;
                    }
                    if (stringValue == null) {
                        if (other.stringValue != null) {
                            return false;
                        }
                    } else if (!stringValue.equals(other.stringValue)) {
                        return false;
                    }
                    if (Double.doubleToLongBits(doubleValue) != Double.doubleToLongBits(other.doubleValue)) {
                        return false;
                    }
                    if (Float.floatToIntBits(floatValue) != Float.floatToIntBits(other.floatValue)) {
                        return false;
                    }
                    if (longValue != other.longValue) {
                        return false;
                    }
                    if (intValue != other.intValue) {
                        return false;
                    }
                    if (sintValue != other.sintValue) {
                        return false;
                    }
                    if (boolValue != other.boolValue) {
                        return false;
                    }
                    if (!xr.equals(entries, other.entries)) {
                        return false;
                    }
                    if (!xr.equals(values, other.values)) {
                        return false;
                    }
                    if (!xr.equals(stringValues, other.stringValues)) {
                        return false;
                    }
                    if (!xr.equals(longValues, other.longValues)) {
                        return false;
                    }
                    if (!xr.equals(floatValues, other.floatValues)) {
                        return false;
                    }
                    if (fixedLongValue != other.fixedLongValue) {
                        return false;
                    }
                    return a(other);
                }

                @Override
                public final int hashCode() {
                    // 1231 and 1237 are the values Boolean.hashCode uses for true and false. The
                    // hash is seeded with 17, folded in as 17*31 = 527 together with bytesValue's
                    // hash. Each further field is then added and multiplied by 31, in the same
                    // order equals checks them, and long fields are folded to 32 bits by xoring
                    // their halves.
                    int i = 1231;
                    int hashCode = ((this.stringValue == null ? 0 : this.stringValue.hashCode()) + ((Arrays.hashCode(this.bytesValue) + 527) * 31)) * 31;
                    long doubleToLongBits = Double.doubleToLongBits(this.doubleValue);
                    hashCode = (((((hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31 + Float.floatToIntBits(this.floatValue)) * 31 + ((int) (this.longValue ^ (this.longValue >>> 32)))) * 31 + this.intValue) * 31 + this.sintValue) * 31;
                    if (!this.boolValue) {
                        i = 1237;
                    }
                    hashCode = ((((((hashCode + i) * 31 + xr.hashCode(this.entries)) * 31 + xr.hashCode(this.values)) * 31 + xr.hashCode(this.stringValues)) * 31 + xr.hashCode(this.longValues)) * 31 + xr.hashCode(this.floatValues)) * 31;
                    hashCode = (((int) (this.fixedLongValue ^ (this.fixedLongValue >>> 32))) + hashCode) * 31;
                    return hashCode + wn();
                }
            }

            /**
             * Starts in the cleared state: type 1 and no data.
             */
            public PropertyValue() {
                clearPropertyValue();
            }

            @Override
            public final void writeTo(xm output) throws IOException {
                // type is written even when it holds its default of 1, and c()
                // counts it unconditionally to match.
                output.D(1, type);
                if (data != null) {
                    output.a(2, data);
                }
                super.writeTo(output);
            }

            @Override
            protected final int c() {
                int dataSize = super.c() + xm.F(1, type);
                if (data != null) {
                    return dataSize + xm.c(2, data);
                }
                return dataSize;
            }

            /**
             * Field 1 arrives as tag 8 (1*8+0, a varint) and field 2 as tag 18 (2*8+2,
             * length-delimited).
             */
            public final PropertyValue parseFields(xl input) throws IOException {
                while (true) {
                    int tag = input.vW();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            int value = input.vZ();
                            // only types 1 to 15 are accepted, others are skipped
                            switch (value) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                    this.type = value;
                                    break;
                                // An out-of-range number leaves type at its previous value; for
                                // example, reading 20 into a fresh instance leaves 1. The number
                                // has already been read and is not passed to a(input, tag).
                                default:
                                    break;
                            }
                            break;
                        case 18:
                            // An existing ValueData is reused instead of replaced, so a second
                            // field 2 record is read into the same object.
                            if (this.data == null) {
                                this.data = new ValueData();
                            }
                            input.a(this.data);
                            break;
                        default:
                            if (a(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Resets to type 1 with no data and returns this for chaining.
             */
            public final PropertyValue clearPropertyValue() {
                this.type = 1;
                this.data = null;
                this.aYU = null;
                this.aZf = -1;
                return this;
            }

            /**
             * Uses double-checked locking. The unsynchronized read skips the lock once the array
             * exists, and the second check inside the lock stops two threads from each creating
             * one. Sharing one instance works because a zero-length array has no elements to
             * change.
             */
            public static PropertyValue[] emptyArray() {
                if (EMPTY_ARRAY == null) {
                    synchronized (xr.aZe) {
                        if (EMPTY_ARRAY == null) {
                            EMPTY_ARRAY = new PropertyValue[0];
                        }
                    }
                }
                return EMPTY_ARRAY;
            }

            /**
             * Equal when type, data (compared null-aware) and the result of a(other) all match.
             */
            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof PropertyValue)) {
                    return false;
                }
                PropertyValue other = (PropertyValue) o;
                if (type != other.type) {
                    return false;
                }
                if (data == null) {
                    if (other.data != null) {
                        return false;
                    }
                } else if (!data.equals(other.data)) {
                    return false;
                }
                return a(other);
            }

            @Override
            public final int hashCode() {
                // Uses the same 17/31 scheme: (type + 527) * 31, plus data's hash or 0, all times
                // 31, plus wn().
                return (((this.data == null ? 0 : this.data.hashCode()) + ((this.type + 527) * 31)) * 31) + wn();
            }

            @Override
            public final xt mergeFrom(xl protoReader) throws IOException {
                return parseFields(protoReader);
            }
        }

        public Property() {
            clearProperty();
        }

        @Override
        public final void writeTo(xm output) throws IOException {
            // name is always written, including the empty string set by clearProperty.
            // c() counts it unconditionally to match.
            output.b(1, name);
            if (value != null) {
                output.a(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected final int c() {
            int dataSize = super.c() + xm.j(1, name);
            if (value != null) {
                return dataSize + xm.c(2, value);
            }
            return dataSize;
        }

        /**
         * name arrives as tag 10 (1*8+2) and value as tag 18 (2*8+2). When name appears more than
         * once, the last one read wins.
         */
        public final Property parseFields(xl input) throws IOException {
            while (true) {
                int tag = input.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 18:
                        // An existing value is reused, so repeated field 2 records are read into
                        // one PropertyValue.
                        if (this.value == null) {
                            this.value = new PropertyValue();
                        }
                        input.a(this.value);
                        break;
                    default:
                        if (a(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Resets name and drops the value, returning this for chaining.
         */
        public final Property clearProperty() {
            this.name = "";
            this.value = null;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        /**
         * Creates the same kind of lazy shared zero-length array as PropertyValue.emptyArray, used
         * by clearProperties and clearValueData.
         */
        public static Property[] emptyArray() {
            if (EMPTY_ARRAY == null) {
                synchronized (xr.aZe) {
                    if (EMPTY_ARRAY == null) {
                        EMPTY_ARRAY = new Property[0];
                    }
                }
            }
            return EMPTY_ARRAY;
        }

        /**
         * Compares name and value null-aware, then returns a(other).
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Property)) {
                return false;
            }
            Property other = (Property) o;
            if (name == null) {
                if (other.name != null) {
                    return false;
                }
            } else if (!name.equals(other.name)) {
                return false;
            }
            if (value == null) {
                if (other.value != null) {
                    return false;
                }
            } else if (!value.equals(other.value)) {
                return false;
            }
            return a(other);
        }

        @Override
        public final int hashCode() {
            // Uses the 17/31 hash over name and then value, each contributing 0 when null, plus
            // wn().
            int hashCode = ((((this.name == null ? 0 : this.name.hashCode()) + 527) * 31) + (this.value == null ? 0 : this.value.hashCode())) * 31;
            int hashCode2 = wn();
            return hashCode2 + hashCode;
        }

        @Override
        public final xt mergeFrom(xl protoReader) throws IOException {
            return parseFields(protoReader);
        }
    }

    public PropertyList() {
        clearProperties();
    }

    @Override
    public final void writeTo(xm output) throws IOException {
        // A null array or null elements write nothing, and c() skips the same
        // cases.
        if (properties != null && properties.length > 0) {
            for (Property element : properties) {
                if (element != null) {
                    output.a(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Counts each non-null Property the way writeTo emits it, starting from super.c().
     */
    @Override
    protected final int c() {
        int dataSize = super.c();
        if (properties != null && properties.length > 0) {
            for (Property element : properties) {
                if (element != null) {
                    dataSize += xm.c(1, element);
                }
            }
        }
        return dataSize;
    }

    /**
     * Only field 1 (tag 10 = 1*8+2) is declared. Any other tag goes to a(input, tag), and a false
     * result ends parsing early.
     */
    public final PropertyList parseFields(xl input) throws IOException {
        while (true) {
            int tag = input.vW();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Follows the same append pattern as ValueData's repeated cases. For example,
                    // with 4 properties held and 2 new ones, the array grows to 6 and slots 4 and
                    // 5 are parsed.
                    int arrayLength = xw.b(input, 10);
                    int i = this.properties == null ? 0 : this.properties.length;
                    Property[] newProperties = new Property[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.properties, 0, newProperties, 0, i);
                    }
                    while (i < newProperties.length - 1) {
                        newProperties[i] = new Property();
                        input.a(newProperties[i]);
                        input.vW();
                        i++;
                    }
                    newProperties[i] = new Property();
                    input.a(newProperties[i]);
                    this.properties = newProperties;
                    break;
                default:
                    if (a(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Installs the shared empty array instead of null, so the loops in writeTo and c() see zero
     * elements. Returns this.
     */
    public final PropertyList clearProperties() {
        this.properties = Property.emptyArray();
        this.aYU = null;
        this.aZf = -1;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PropertyList)) {
            return false;
        }
        PropertyList other = (PropertyList) o;
        if (!xr.equals(this.properties, other.properties)) {
            return false;
        }
        return a(other);
    }

    @Override
    public final int hashCode() {
        // Computes (hash of properties + 527) * 31 + wn(), the 17/31 scheme used throughout.
        return ((xr.hashCode(this.properties) + 527) * 31) + wn();
    }

    /**
     * Appends to properties when called on a populated list, since parseFields copies the existing
     * elements first.
     */
    @Override
    public final xt mergeFrom(xl protoReader) throws IOException {
        return parseFields(protoReader);
    }
}
