/*
 * The display code is six characters drawn from a secure random source in onCreate. A
 * case-insensitive match of it sets a flag that secondScreenSignIn needs first. Listener calls go
 * to a copy of the list taken under its lock, so listeners may register or leave meanwhile, and a
 * listener whose call fails is logged and skipped. Sign-in runs on a new thread per call, so its
 * result reaches listeners asynchronously.
 */
package com.google.android.sss;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.firstparty.dataservice.AccountSignInRequest;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.Status;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the second-screen setup app's service (com.google.android.sss/.MainService), which
 * is not part of this project. It hands out a display code, and plays the second screen's part for
 * the host: {@link #secondScreenConnected} is a second screen that entered a code, and
 * {@link #secondScreenSignIn} the credentials typed there, which it signs in through the account
 * data service. The listeners added hear each step.
 */
public class MainService extends Service {
    private static final String TAG = "MainService";
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final List<ISecondScreenSetupListener> mListeners = new ArrayList<ISecondScreenSetupListener>();
    private String mDisplayCode;
    private volatile boolean mSecondScreenConnected;
    private GoogleAccountDataServiceClient mAccountService;

    private final ISecondScreenSetupService.Stub mBinder = new ISecondScreenSetupService.Stub() {
        public void addListener(ISecondScreenSetupListener listener) {
            synchronized (mListeners) {
                mListeners.add(listener);
            }
        }

        public void removeListener(ISecondScreenSetupListener listener) {
            synchronized (mListeners) {
                for (int index = mListeners.size() - 1; index >= 0; index--) {
                    if (mListeners.get(index).asBinder() == listener.asBinder()) {
                        mListeners.remove(index);
                    }
                }
            }
        }

        public String getDisplayCode() {
            return mDisplayCode;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SecureRandom random = new SecureRandom();
        StringBuilder code = new StringBuilder();
        for (int index = 0; index < 6; index++) {
            code.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
        }
        mDisplayCode = code.toString();
        mAccountService = new GoogleAccountDataServiceClient(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private interface Event {
        void tell(ISecondScreenSetupListener listener) throws RemoteException;
    }

    private void tellListeners(Event event) {
        List<ISecondScreenSetupListener> listeners;
        synchronized (mListeners) {
            listeners = new ArrayList<ISecondScreenSetupListener>(mListeners);
        }
        for (ISecondScreenSetupListener listener : listeners) {
            try {
                event.tell(listener);
            } catch (RemoteException e) {
                Log.w(TAG, "listener gone", e);
            }
        }
    }

    /** A second screen on this network entered {@code code}; false when it is not this device's code. */
    public boolean secondScreenConnected(String code, final String userAgent) {
        if (!mDisplayCode.equalsIgnoreCase(code)) {
            return false;
        }
        mSecondScreenConnected = true;
        tellListeners(listener -> listener.onSecondScreenConfirmedSameNetwork(userAgent));
        return true;
    }

    /**
     * The credentials typed on the second screen: signs the account in on a worker thread and
     * tells the listeners whether it worked. False when no second screen has entered the code.
     */
    public boolean secondScreenSignIn(final String accountName, final String password) {
        if (!mSecondScreenConnected) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                AccountSignInRequest request = new AccountSignInRequest();
                request.setAccountCredentials(new AccountCredentials().setAccountName(accountName).setPassword(password));
                final TokenResponse response = mAccountService.signIn(request);
                if (response.getStatus() == Status.SUCCESS) {
                    tellListeners(listener -> listener.onSecondScreenAuthSuccess());
                } else {
                    tellListeners(listener -> listener.onSecondScreenAuthFailure(response.getStatus().getWire()));
                }
            }
        }.start();
        return true;
    }
}
