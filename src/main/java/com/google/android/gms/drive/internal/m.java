/*
 * Metadata backed by a MetadataBundle: field reads go straight to the bundle, and freeze and ki
 * build a new m over MetadataBundle.a of the current bundle. p.c uses it to read a DriveId from a
 * metadata reply.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.metadata.MetadataField;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class m extends Metadata {
    private final MetadataBundle aaw;

    public m(MetadataBundle metadataBundle) {
        this.aaw = metadataBundle;
    }

    protected <T> T a(MetadataField<T> field) {
        return this.aaw.a(field);
    }

    public Object freeze() {
        return ki();
    }

    public Metadata ki() {
        return new m(MetadataBundle.a(this.aaw));
    }

    public String toString() {
        return "Metadata [mImpl=" + this.aaw + "]";
    }
}
