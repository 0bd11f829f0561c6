/*
 * Declares opening a file's contents in one of the three mode constants, trashing the file and
 * loading its realtime document. Download progress and first-time setup come back through the
 * nested listener interfaces.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.realtime.Model;
import com.google.android.gms.drive.realtime.RealtimeDocument;

/** A file. */
public interface DriveFile extends DriveResource {
    /**
     * The values open accepts as its mode argument.
     */
    int MODE_READ_ONLY = 268435456;
    int MODE_READ_WRITE = 805306368;
    int MODE_WRITE_ONLY = 536870912;

    /** Opens the contents in the mode given; the listener, if any, hears the download's progress. */
    PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient client, int mode,
            DownloadProgressListener listener);

    PendingResult<Status> trash(GoogleApiClient client);

    /** Loads the file's realtime document; a new document is first filled by the listener. */
    PendingResult<RealtimeLoadResult> loadRealtimeDocument(GoogleApiClient client,
            InitializeRealtimeDocumentListener listener);

    interface DownloadProgressListener {
        /**
         * bytesDownloaded so far, against bytesExpected in total.
         */
        void onProgress(long bytesDownloaded, long bytesExpected);
    }

    interface InitializeRealtimeDocumentListener {
        void onInitialize(Model model);
    }

    interface RealtimeLoadResult extends Result {
        RealtimeDocument getRealtimeDocument();
    }
}
