package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

/** Calls for Google's own apps. */
public interface DriveFirstPartyApi {
    /** Lets the app with the given id open the file. */
    PendingResult<Status> authorizeAccess(GoogleApiClient client, long appId, DriveId id);

    /** Starts keeping the realtime documents of the first resource ids in sync, stops for the others. */
    PendingResult<Status> syncRealtimeDocuments(GoogleApiClient client, List<String> syncIds, List<String> stopSyncIds);
}
