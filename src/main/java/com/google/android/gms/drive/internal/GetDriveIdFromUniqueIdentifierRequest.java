/*
 * A parameter object for the service's DriveId lookup call. The identifier string and the scope
 * flag are stored unchecked; a false flag selects the whole drive instead of the app folder.
 */
package com.google.android.gms.drive.internal;

/** Asks for the DriveId of a resource id, in the app folder or the whole drive. */
public final class GetDriveIdFromUniqueIdentifierRequest {
    private final String uniqueIdentifier;
    private final boolean inAppFolder;

    public GetDriveIdFromUniqueIdentifierRequest(String uniqueIdentifier, boolean inAppFolder) {
        this.uniqueIdentifier = uniqueIdentifier;
        this.inAppFolder = inAppFolder;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public boolean isInAppFolder() {
        return inAppFolder;
    }
}
