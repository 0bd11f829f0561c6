/*
 * Number that holds either a long or a double, with aRb telling which field is live. ee parses
 * text and prefers long; comparison is exact between two longs and goes through double otherwise;
 * every narrowing conversion goes through the long value.
 */
package com.google.android.gms.tagmanager;

class dd extends Number implements Comparable {
    private double aQZ;
    /**
     * True when aRa holds the value, false when aQZ does.
     */
    private boolean aRb;
    private long aRa;

    private dd(double value) {
        this.aQZ = value;
        this.aRb = false;
    }

    private dd(long value) {
        this.aRa = value;
        this.aRb = true;
    }

    public static dd D(long value) {
        return new dd(value);
    }

    public static dd a(Double value) {
        return new dd(value.doubleValue());
    }

    public static dd ee(String str) throws NumberFormatException {
        // Example: "42" becomes a long, "4.2" fails long parsing and becomes a double, and "abc"
        // fails both and throws.
        try {
            return D(Long.parseLong(str));
        } catch (NumberFormatException e) {
            try {
                return a(Double.valueOf(Double.parseDouble(str)));
            } catch (NumberFormatException e2) {
                throw new NumberFormatException(str + " is not a valid TypedNumber");
            }
        }
    }

    public int a(dd other) {
        // Mixed kinds compare as doubles, so long 2 equals double 2.0; two longs compare as longs,
        // which keeps values beyond double precision exact.
        return (!uD() || !other.uD()) ? Double.compare(doubleValue(), other.doubleValue()) : new Long(this.aRa).compareTo(Long.valueOf(other.aRa));
    }

    @Override
    public byte byteValue() {
        return (byte) ((int) longValue());
    }

    @Override
    public int compareTo(Object obj) {
        return a((dd) obj);
    }

    @Override
    public double doubleValue() {
        return uD() ? (double) this.aRa : this.aQZ;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof dd) && a((dd) obj) == 0;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public int hashCode() {
        // Hashing the truncated long gives equal numbers, such as 2 and 2.0, the same hash.
        return new Long(longValue()).hashCode();
    }

    @Override
    public int intValue() {
        return uF();
    }

    public boolean uC() {
        return !uD();
    }

    public boolean uD() {
        return this.aRb;
    }

    @Override
    public long longValue() {
        return uE();
    }

    @Override
    public short shortValue() {
        return uG();
    }

    @Override
    public String toString() {
        return uD() ? Long.toString(this.aRa) : Double.toString(this.aQZ);
    }

    public int uF() {
        return (int) longValue();
    }

    public long uE() {
        // A double is truncated toward zero, so 3.9 gives 3 and -3.9 gives -3.
        return uD() ? this.aRa : (long) this.aQZ;
    }

    public short uG() {
        return (short) ((int) longValue());
    }
}
