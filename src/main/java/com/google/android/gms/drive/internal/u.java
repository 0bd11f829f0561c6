package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFirstPartyApi;
import com.google.android.gms.drive.DriveId;

import java.util.List;

/**
 * The requests for this API are built in u$1 and u$2.
 */
public class u implements DriveFirstPartyApi {
    @Override
    public PendingResult<Status> authorizeAccess(GoogleApiClient client, long appId, DriveId id) {
        u$1 call = new u$1();
        call.val$abn = appId;
        call.val$abo = id;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> syncRealtimeDocuments(GoogleApiClient client, List<String> syncIds,
            List<String> stopSyncIds) {
        u$2 call = new u$2();
        call.val$abq = syncIds;
        call.val$abr = stopSyncIds;
        return client.a(call);
    }
}
