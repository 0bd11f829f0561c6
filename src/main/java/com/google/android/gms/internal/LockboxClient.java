/*
 * Connects to the lockbox service and offers one method per remote operation; LockboxApiImpl's
 * call objects invoke these on the connected client. Each such method calls dY() first, then casts
 * ji() to LockboxService and calls it. The only state is the adapter for the opt-in listener:
 * registering replaces any earlier adapter, and disconnect unregisters it before the base class
 * disconnects. Status changes from the service reach the app's listener through that adapter,
 * which wraps each status in an OptInStatusNotifier and gives it to the listener holder.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.lockbox.LockboxApi;
import com.google.android.gms.lockbox.LockboxOptInOptions;

public class LockboxClient extends com.google.android.gms.common.internal.i {
    /**
     * Null when no listener is registered; kept so that a later registration or disconnect knows
     * whether to unregister.
     */
    private StatusListenerAdapter statusListenerAdapter;

    public LockboxClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    /**
     * A RemoteException from unregistering is only logged, and the field is cleared either way, so
     * a failed call never leaves an old adapter behind.
     */
    private void releaseStatusListener() {
        if (statusListenerAdapter != null) {
            try {
                ((LockboxService) ji()).unregisterStatusListener();
            } catch (RemoteException e) {
                Log.e("LockboxClientImpl", "Problem calling into service.", e);
            }
            this.statusListenerAdapter = null;
        }
    }

    protected void setAccountSecret(String account, String secret) throws RemoteException {
        dY();
        ((LockboxService) ji()).setAccountSecret(account, secret);
    }

    @Override
    protected void a(com.google.android.gms.common.internal.q broker, com.google.android.gms.common.internal.i.d callback)
            throws RemoteException {
        Bundle bundle = new Bundle();
        // The Bundle stays empty, so only the callback, the fixed number and the app's package
        // name carry information to broker.i.
        broker.i(callback, 6776000, getContext().getPackageName(), bundle);
    }

    protected void optInAccount(String account, LockboxOptInOptions options) throws RemoteException {
        dY();
        ((LockboxService) ji()).optIn(account, options);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.lockbox.service.START";
    }

    @Override
    protected String bP() {
        // Must equal the descriptor that LockboxServiceStub enforces and its proxy writes on every
        // transaction.
        return "com.google.android.gms.lockbox.internal.ILockboxService";
    }

    /**
     * A null binder gives null; LockboxServiceStub.asInterface picks between a local object and a
     * proxy.
     */
    protected LockboxService toServiceInterface(IBinder binder) {
        return LockboxService.LockboxServiceStub.asInterface(binder);
    }

    protected OptInStatusParcelable getOptInStatus(String accountName) throws RemoteException {
        dY();
        return ((LockboxService) ji()).getOptInStatus(accountName);
    }

    @Override
    public void disconnect() {
        // Releases the listener first, because the release still calls into the service through
        // ji().
        releaseStatusListener();
        super.disconnect();
    }

    protected void registerOptInListener(com.google.android.gms.common.api.e<LockboxApi.OptInStatusChangedListener> listenerHolder)
            throws RemoteException {
        dY();
        // Dropping the old adapter first keeps at most one listener registered; a null holder
        // therefore just clears the registration.
        releaseStatusListener();
        if (listenerHolder != null) {
            // The field is set before the remote call, so if registration fails and is only
            // logged, the next release still tries to unregister.
            this.statusListenerAdapter = new StatusListenerAdapter(listenerHolder);
            try {
                ((LockboxService) ji()).registerStatusListener(this.statusListenerAdapter);
            } catch (RemoteException e) {
                Log.e("LockboxClientImpl", "Problem calling into service.", e);
            }
        }
    }

    @Override
    protected IInterface q(IBinder binder) {
        return toServiceInterface(binder);
    }

    protected SignedInStatusParcelable getSignedInStatus() throws RemoteException {
        dY();
        return ((LockboxService) ji()).getSignedInStatus();
    }

    private static final class StatusListenerAdapter extends LockboxStatusListener.LockboxStatusListenerStub {
        private final com.google.android.gms.common.api.e<LockboxApi.OptInStatusChangedListener> listenerHolder;

        public StatusListenerAdapter(com.google.android.gms.common.api.e<LockboxApi.OptInStatusChangedListener> listenerHolder) {
            this.listenerHolder = listenerHolder;
        }

        @Override
        public void onStatusChanged(OptInStatusParcelable optInStatus) throws RemoteException {
            // Invoked through Binder when the service reports a change; the status is wrapped in a
            // notifier and given to the holder rather than to the listener directly.
            this.listenerHolder.a(new OptInStatusNotifier(optInStatus));
        }
    }

    private static final class OptInStatusNotifier implements com.google.android.gms.common.api.e.b {
        private final LockboxApi.OptInStatus optInStatus;

        public OptInStatusNotifier(LockboxApi.OptInStatus status) {
            this.optInStatus = status;
        }

        @Override
        public void iu() {
        }

        public void notifyListener(LockboxApi.OptInStatusChangedListener listener) {
            listener.onOptInStatusChanged(this.optInStatus);
        }

        @Override
        public void g(Object obj) {
            // obj must be an OptInStatusChangedListener, or the cast throws ClassCastException.
            notifyListener((LockboxApi.OptInStatusChangedListener) obj);
        }
    }
}
