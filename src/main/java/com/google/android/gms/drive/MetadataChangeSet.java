/*
 * Builder setters record a title and a MIME type in a bundle and return the builder for chaining.
 * build wraps MetadataBundle.a's result for that bundle in a change set, and kj hands that bundle
 * on.
 */
package com.google.android.gms.drive;

import com.google.android.gms.drive.metadata.MetadataField;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/** Changes to a file's metadata; only the fields that are set change. */
public final class MetadataChangeSet {
    private final MetadataBundle bundle;

    MetadataChangeSet(MetadataBundle bundle) {
        this.bundle = bundle;
    }

    /** The bundle of changes itself, not a copy. */
    public MetadataBundle kj() {
        return bundle;
    }

    public static class Builder {
        /**
         * Every build call on one builder passes this same bundle to MetadataBundle.a.
         */
        private final MetadataBundle bundle = MetadataBundle.create();

        public Builder setTitle(String title) {
            bundle.b(MetadataField.TITLE, title);
            return this;
        }

        public Builder setMimeType(String mimeType) {
            bundle.b(MetadataField.MIME_TYPE, mimeType);
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(MetadataBundle.a(bundle));
        }
    }
}
