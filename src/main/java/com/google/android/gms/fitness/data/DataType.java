/*
 * Gives the kinds of fitness data as fixed constants. The constructor is private, so no other
 * kinds can be made outside this class, and with no equals defined, kinds compare by identity.
 */
package com.google.android.gms.fitness.data;

/** A kind of fitness data, known by its name. */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
