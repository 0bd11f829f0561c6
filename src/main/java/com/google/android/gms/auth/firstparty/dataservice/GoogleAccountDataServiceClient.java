/*
 * Talks to a remote account service through a bound IGoogleAccountDataService binder. The
 * constructor starts the bind. The connection callback stores the interface and opens a one-shot
 * latch, and every public method waits on that latch inside call before it uses the stored
 * service. Each public method wraps its remote call in a lambda and supplies a failure response
 * built with SERVICE_UNAVAILABLE.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Client of the account data service. It binds the service when it is created (on the main thread)
 * and its calls block until the service answers, so they are made from worker threads. A call never
 * returns null: when the service cannot be reached the response carries SERVICE_UNAVAILABLE.
 */
public class GoogleAccountDataServiceClient {
    private static final String TAG = "GoogleAccountDataServiceClient";
    /** The action the service is bound with, in the package com.google.android.gms. */
    public static final String SERVICE_ACTION = "com.google.android.gms.auth.DATA_SERVICE";
    private static final long CONNECT_TIMEOUT_SECONDS = 10;

    /**
     * Counted down only once, either on the first connection or when bindService fails, so later
     * calls do not wait again. Reconnects and disconnects leave it open.
     */
    private final CountDownLatch mConnected = new CountDownLatch(1);
    /**
     * Marked volatile because the connection callback writes it on the main thread while calls
     * read it on worker threads. It is null until the service connects and becomes null again
     * after a disconnect.
     */
    private volatile IGoogleAccountDataService mService;

    private final ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mService = IGoogleAccountDataService.Stub.asInterface(binder);
            mConnected.countDown();
        }

        public void onServiceDisconnected(ComponentName name) {
            // The latch stays open after this, so calls made while disconnected return their
            // failure response at once.
            mService = null;
        }
    };

    public GoogleAccountDataServiceClient(Context context) {
        // A context with no application context is used as it is.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!appContext.bindService(serviceIntent(), mConnection, Context.BIND_AUTO_CREATE)) {
            Log.w(TAG, "account data service not found");
            // Without this countDown the latch would never open, and every call would wait the
            // full timeout before failing.
            mConnected.countDown();
        }
    }

    /** The intent the service is bound with. */
    public static Intent serviceIntent() {
        return new Intent(SERVICE_ACTION).setPackage("com.google.android.gms");
    }

    private interface Call<T> {
        T run(IGoogleAccountDataService service) throws RemoteException;
    }

    /** Waits for the service and makes the call; {@code failure} when it can't be reached. */
    private <T> T call(Call<T> call, T failure) {
        try {
            // The await result is ignored; after a timeout the code continues, finds mService
            // still null, and returns the failure response.
            mConnected.await(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            // Read once into a local so that a disconnect between the null check and the call
            // cannot clear it.
            IGoogleAccountDataService service = mService;
            // A null answer is treated like a missing service, so callers always get a non-null
            // response. For example, a null from checkRealName becomes a CheckRealNameResponse
            // with SERVICE_UNAVAILABLE.
            T response = service != null ? call.run(service) : null;
            return response != null ? response : failure;
        } catch (RemoteException e) {
            Log.w(TAG, "account data service failed", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the wait cleared, so the calling thread can still
            // see the interrupt.
            Thread.currentThread().interrupt();
        }
        return failure;
    }

    private static TokenResponse unavailable() {
        return new TokenResponse(Status.SERVICE_UNAVAILABLE, "account data service unavailable");
    }

    public AccountNameCheckResponse checkAccountName(AccountNameCheckRequest request) {
        return call(s -> s.checkAccountName(request),
                new AccountNameCheckResponse(Status.SERVICE_UNAVAILABLE, null, null));
    }

    public PasswordCheckResponse checkPassword(PasswordCheckRequest request) {
        return call(s -> s.checkPassword(request),
                new PasswordCheckResponse(Status.SERVICE_UNAVAILABLE, null, null));
    }

    public CheckRealNameResponse checkRealName(CheckRealNameRequest request) {
        return call(s -> s.checkRealName(request), new CheckRealNameResponse(Status.SERVICE_UNAVAILABLE));
    }

    public TokenResponse createAccount(GoogleAccountSetupRequest request) {
        return call(s -> s.createAccount(request), unavailable());
    }

    public TokenResponse signIn(AccountSignInRequest request) {
        return call(s -> s.signIn(request), unavailable());
    }

    public TokenResponse updateCredentials(UpdateCredentialsRequest request) {
        return call(s -> s.updateCredentials(request), unavailable());
    }

    public TokenResponse confirmCredentials(ConfirmCredentialsRequest request) {
        return call(s -> s.confirmCredentials(request), unavailable());
    }

    public TokenResponse createPlusProfile(GoogleAccountSetupRequest request) {
        return call(s -> s.createPlusProfile(request), unavailable());
    }

    public GplusInfoResponse getGplusInfo(GplusInfoRequest request) {
        // Unlike the other failure responses, this one passes the status as its wire string in the
        // last constructor argument.
        return call(s -> s.getGplusInfo(request), new GplusInfoResponse(1, false, null, null, null,
                false, false, null, null, Status.SERVICE_UNAVAILABLE.getWire()));
    }

    /** A token for the request; consent is true once the user granted the scopes to the app. */
    public TokenResponse getToken(TokenWorkflowRequest request, boolean consent) {
        return call(s -> s.getToken(request, consent), unavailable());
    }
}
