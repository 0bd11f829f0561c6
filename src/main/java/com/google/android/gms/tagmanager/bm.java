/*
 * Once registered by z(), it hears every connectivity broadcast. It reports to the dispatcher's
 * C(true) when the active network is connected and C(false) otherwise.
 */
package com.google.android.gms.tagmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the dispatcher when the network comes and goes.
 */
class bm extends BroadcastReceiver {
    private final cu aPD;

    bm(cu dispatcher) {
        this.aPD = dispatcher;
    }

    void z(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            // A null active network means offline.
            this.aPD.C(network != null && network.isConnected());
        }
    }
}
