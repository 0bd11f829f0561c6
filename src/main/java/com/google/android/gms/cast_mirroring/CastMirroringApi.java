/*
 * Declares the mirroring calls that run through a GoogleApiClient. Each returns a PendingResult,
 * completed with a Status or, for the query, with an IsMirroringStatus. The caller can await that
 * result or set a callback for it, and must read its status for success or failure.
 */
package com.google.android.gms.cast_mirroring;

import android.app.PendingIntent;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Mirrors this device's screen to a cast device. */
public interface CastMirroringApi {
    /** Starts mirroring to the cast receiver app; the intent is handed to the service. */
    PendingResult<Status> startMirroring(GoogleApiClient client, String receiverAppId,
            PendingIntent intent);

    /** Sets the callbacks of the mirroring session. */
    PendingResult<Status> setSessionCallbacks(GoogleApiClient client,
            CastMirroring.CastMirroringSessionCallbacks callbacks);

    /** Stops mirroring. */
    PendingResult<Status> stopMirroring(GoogleApiClient client);

    /** Tells whether the device mirrors, and to which cast device. */
    PendingResult<IsMirroringStatus> isMirroring(GoogleApiClient client);

    /** Whether the device mirrors: a success status with the cast device, or a failure. */
    interface IsMirroringStatus extends Result {
        /**
         * Check getStatus first: the cast device goes with a success status, while a failure
         * status carries the code and any resolution.
         */
        CastDevice getCastDevice();
    }
}
