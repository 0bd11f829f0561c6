package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.FileUploadPreferences;

public class x implements DrivePreferencesApi {
    @Override
    public PendingResult<FileUploadPreferencesResult> getFileUploadPreferences(GoogleApiClient client) {
        x$1 call = new x$1(this);
        call.val$abA = this;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> setFileUploadPreferences(GoogleApiClient client, FileUploadPreferences preferences) {
        x$2 call = new x$2();
        call.val$abB = new FileUploadPreferencesImpl(preferences.getNetworkTypePreference(), preferences.isRoamingAllowed());
        return client.a(call);
    }
    /**
     * Inner class. Delivers the upload preferences, or a null value on failure.
     */
    class a extends com.google.android.gms.drive.internal.c {
        private final com.google.android.gms.common.api.a.b<FileUploadPreferencesResult> Gb;

        a(com.google.android.gms.common.api.a.b<FileUploadPreferencesResult> callback) {
            this.Gb = callback;
        }

        @Override
        public void a(OnDeviceUsagePreferenceResponse response) throws RemoteException {
            this.Gb.f(new b(Status.TO, response.kx()));
        }

        @Override
        public void v(Status status) throws RemoteException {
            this.Gb.f(new b(status, null));
        }
    }

    /**
     * Pairs a status with the preferences. The preferences are null on failure.
     */
    private class b implements FileUploadPreferencesResult {
        private final Status FJ;
        private final FileUploadPreferences abC;

        private b(Status status, FileUploadPreferences prefs) {
            this.FJ = status;
            this.abC = prefs;
        }

        @Override
        public Status getStatus() {
            return this.FJ;
        }

        @Override
        public FileUploadPreferences getFileUploadPreferences() {
            return this.abC;
        }
    }

    /**
     * D builds its result through the enclosing x.
     */
    abstract class c extends q<FileUploadPreferencesResult> {
        x abA;

        protected FileUploadPreferencesResult D(Status status) {
            return new b(status, null);
        }

        @Override
        protected Result createFailedResult(Status status) {
            return D(status);
        }
    }
}
