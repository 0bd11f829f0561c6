package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.FileUploadPreferences;

public class x implements DrivePreferencesApi {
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
    }

    /**
     * D builds its result through abA. abA must be set before a failure result is created, or a
     * NullPointerException follows.
     */
    abstract class c extends q {
        x abA;

        protected FileUploadPreferencesResult D(Status status) {
            return abA.new b(status, null);
        }

        @Override
        protected Result createFailedResult(Status status) {
            return D(status);
        }
    }
}
