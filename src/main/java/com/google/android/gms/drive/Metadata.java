/*
 * Subclasses supply field values through a; the getters read the drive id, title and MIME type,
 * and isFolder is worked out from the MIME type.
 */
package com.google.android.gms.drive;

import com.google.android.gms.drive.metadata.MetadataField;

/** The metadata of a file or folder. */
public abstract class Metadata {
    protected abstract <T> T a(MetadataField<T> field);

    public DriveId getDriveId() {
        String encoded = a(MetadataField.DRIVE_ID);
        // The id is stored in encoded form; null stays null, and a malformed string makes
        // DriveId.bA throw IllegalArgumentException.
        return encoded == null ? null : DriveId.bA(encoded);
    }

    public String getTitle() {
        return a(MetadataField.TITLE);
    }

    public String getMimeType() {
        return a(MetadataField.MIME_TYPE);
    }

    public boolean isFolder() {
        // Calling equals on the constant makes a null MIME type give false.
        return DriveFolder.MIME_TYPE.equals(getMimeType());
    }
}
