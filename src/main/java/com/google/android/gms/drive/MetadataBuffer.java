/*
 * Turns rows of a DataHolder into Metadata. FIELDS fixes the columns, columns() names them for
 * whatever fills the holder, and get copies one row's values into a bundle. The buffer also keeps
 * the token it was given for the next page.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.internal.m;
import com.google.android.gms.drive.metadata.MetadataField;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/** The metadata of files a query or listing found, one row each (a column per field). */
public final class MetadataBuffer extends AbstractDataBuffer<Metadata> {
    /**
     * The order here is the order of columns(); every field listed must hold Strings, because get
     * reads each column as a String.
     */
    private static final MetadataField<?>[] FIELDS = {MetadataField.DRIVE_ID, MetadataField.TITLE, MetadataField.MIME_TYPE};
    private final String nextPageToken;

    public MetadataBuffer(DataHolder dataHolder, String nextPageToken) {
        super(dataHolder);
        this.nextPageToken = nextPageToken;
    }

    /** The columns a service's DataHolder gives, in the order of its row values. */
    public static String[] columns() {
        String[] columns = new String[FIELDS.length];
        for (int index = 0; index < FIELDS.length; index++) {
            columns[index] = FIELDS[index].getName();
        }
        return columns;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Metadata get(int position) {
        MetadataBundle bundle = MetadataBundle.create();
        for (MetadataField<?> field : FIELDS) {
            // The cast holds only because every field in FIELDS is a String field; a field of
            // another type would end up with a String stored under it.
            bundle.b((MetadataField<String>) field, mDataHolder.getString(field.getName(), position));
        }
        return new m(bundle);
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
