/*
 * An immutable pair of match values built through Builder. Each where method overwrites its value
 * and returns the builder, so calls chain and the last call wins; an unset value stays null.
 */
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.metadata.MetadataField;

/** Finds the files whose title and MIME type equal the values given; an unset value matches all. */
public final class Query {
    private final String title;
    private final String mimeType;

    Query(String title, String mimeType) {
        this.title = title;
        this.mimeType = mimeType;
    }

    /** The value the field must equal, or null when the query does not look at it. */
    public String getValue(MetadataField<String> field) {
        // Compares by identity, so only the TITLE and MIME_TYPE constants match; another field
        // that is also named title still gets null.
        return field == MetadataField.TITLE ? title : field == MetadataField.MIME_TYPE ? mimeType : null;
    }

    public static class Builder {
        private String title;
        private String mimeType;

        public Builder whereTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder whereMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Query build() {
            return new Query(title, mimeType);
        }
    }
}
