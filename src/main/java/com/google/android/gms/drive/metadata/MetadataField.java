/*
 * A typed key for file metadata. The type parameter fixes the value type, while the name is what
 * MetadataBundle uses as its map key.
 */
package com.google.android.gms.drive.metadata;

/** A field of a file's metadata, of value type T. */
public class MetadataField<T> {
    public static final MetadataField<String> TITLE = new MetadataField<String>("title");
    public static final MetadataField<String> MIME_TYPE = new MetadataField<String>("mimeType");
    /** The DriveId, as {@link com.google.android.gms.drive.DriveId#encodeToString} gives it. */
    public static final MetadataField<String> DRIVE_ID = new MetadataField<String>("driveId");

    private final String name;

    protected MetadataField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returning the bare name means string concatenation shows the key alone. Equality is not
     * overridden, so two fields are equal only if they are the same object.
     */
    @Override
    public String toString() {
        return name;
    }
}
