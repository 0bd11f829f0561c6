/*
 * Checks the binder caller of a content provider call and throws SecurityException unless it is
 * this process or an available Google Play Services package. Two inner callbacks open the
 * ConditionVariable Du when a connection attempt ends; the failure callback stores its result in
 * Dv first.
 */
package com.google.android.gms.appdatasearch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Process;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public class AppDataSearchClient implements GooglePlayServicesClient {
    private ConditionVariable Du;
    private ConnectionResult Dv;

    public static final class IMENotification {
    }

    // Accepts calls from the own process or from an available Google Play Services package.
    public static void verifyContentProviderClient(Context context) throws SecurityException {
        // Inside an incoming binder transaction this is the caller's UID; outside one it equals
        // this process's UID, so the check below passes.
        int caller = Binder.getCallingUid();
        if (caller == Process.myUid()) {
            // Level 2 is Log.VERBOSE; both branches return, and the log is only written when
            // verbose logging is enabled for this tag.
            if (Log.isLoggable("AppDataSearchClient", 2)) {
                Log.v("AppDataSearchClient", "verifyContentProviderClient: caller is current process");
                return;
            }
            return;
        }
        try {
            ApplicationInfo gmsInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            // A matching UID alone is not enough; the package must also report as available below.
            if (gmsInfo.uid != caller) {
                throw new SecurityException("Calling UID " + caller + " is not Google Play Services.");
            }
            int availableResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            // Any result other than 0 (success) is rejected, and its error string goes into the
            // message.
            if (availableResult != 0) {
                throw new SecurityException("Calling package problem: " + GooglePlayServicesUtil.getErrorString(availableResult));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is reported as a SecurityException too, so callers only deal with
            // one exception type.
            throw new SecurityException("Google Play Services not installed", e);
        }
    }

    private final class a implements GoogleApiClient.ConnectionCallbacks {
        AppDataSearchClient Dx;

        private a() {
        }

        @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
        public void onConnected(Bundle hint) {
            // Releases waiters without touching Dv, so a success leaves no result stored.
            this.Dx.Du.open();
        }

        @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
        public void onConnectionSuspended(int cause) {
        }
    }

    private final class b implements GoogleApiClient.OnConnectionFailedListener {
        AppDataSearchClient Dx;

        private b() {
        }

        @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
        public void onConnectionFailed(ConnectionResult result) {
            // Set before open so a thread woken by Du already sees the failure result.
            this.Dx.Dv = result;
            this.Dx.Du.open();
        }
    }
}
