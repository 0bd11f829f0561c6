/*
 * Implements DrivePreferencesApi with one read call and one write call, each passed to client.a.
 * The read sends only an x.a through client.kq(), and x.a completes the result with an x.b holding
 * either the response's preferences or the error status and null. The write copies the caller's
 * settings into a FileUploadPreferencesImpl and sends it with a bg. Because x.a, x.b and x.c are
 * inner classes, each is created through an x instance.
 */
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
        // this serves as the enclosing instance of x.c and is also stored in preferencesApi, which
        // a(r) uses to create the x.a callback.
        GetFileUploadPreferencesCall call = new GetFileUploadPreferencesCall(this);
        call.preferencesApi = this;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> setFileUploadPreferences(GoogleApiClient client, FileUploadPreferences preferences) {
        SetFileUploadPreferencesCall call = new SetFileUploadPreferencesCall();
        // Only the network type and roaming flag are copied into a new object; a null preferences
        // throws NullPointerException before any call is made.
        call.preferences = new FileUploadPreferencesImpl(preferences.getNetworkTypePreference(), preferences.isRoamingAllowed());
        return client.a(call);
    }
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
            // On error the preferences are null, so callers should check getStatus before reading
            // them.
            this.Gb.f(new b(status, null));
        }
    }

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

        /**
         * Failed calls yield the same x.b type that x.a produces, with null preferences.
         */
        protected FileUploadPreferencesResult D(Status status) {
            return new b(status, null);
        }

        @Override
        protected Result createFailedResult(Status status) {
            return D(status);
        }
    }

    static class GetFileUploadPreferencesCall extends x.c {

        x preferencesApi;

        // x.c is an inner class, so it needs an enclosing instance.
        GetFileUploadPreferencesCall(x outer) {
            outer.super();
        }

        @Override
        protected void a(r client) throws RemoteException {
            // The read takes no request object. The response goes to an x.a bound to preferencesApi.
            client.kq().h(preferencesApi.new a(this));
        }
    }

    static class SetFileUploadPreferencesCall extends q.a {
        FileUploadPreferencesImpl preferences;

        @Override
        protected void a(r client) throws RemoteException {
            // preferences is the copy made in setFileUploadPreferences, not the caller's object.
            SetFileUploadPreferencesRequest request = new SetFileUploadPreferencesRequest(preferences);
            client.kq().a(request, new bg(this));
        }
    }
}
