/*
 * A reply carrying one MetadataBundle; kE returns that same bundle, so changes made to it are seen
 * by every holder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/** Answers with a resource's metadata. */
public final class OnMetadataResponse {
    private final MetadataBundle metadata;

    public OnMetadataResponse(MetadataBundle metadata) {
        this.metadata = metadata;
    }

    public MetadataBundle kE() {
        return metadata;
    }
}
