/*
 * Declares reading and writing the upload preferences; the read returns a result whose getter
 * gives the FileUploadPreferences, and the write returns only a Status.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** The device's upload preferences. */
public interface DrivePreferencesApi {
    PendingResult<FileUploadPreferencesResult> getFileUploadPreferences(GoogleApiClient client);

    PendingResult<Status> setFileUploadPreferences(GoogleApiClient client, FileUploadPreferences preferences);

    interface FileUploadPreferencesResult extends Result {
        FileUploadPreferences getFileUploadPreferences();
    }
}
