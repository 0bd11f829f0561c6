/*
 * A parameter object for the service's set-parents call: the resource and the full list of parents
 * it should have. The list is stored as given, not copied, so later edits by the caller show
 * through.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import java.util.List;

/** Asks to set a resource's parent folders. */
public final class SetResourceParentsRequest {
    private final DriveId driveId;
    private final List<DriveId> parentIds;

    public SetResourceParentsRequest(DriveId driveId, List<DriveId> parentIds) {
        this.driveId = driveId;
        this.parentIds = parentIds;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public List<DriveId> getParentIds() {
        return parentIds;
    }
}
