/*
 * Lazily sets up Google Analytics: the first ec call gets the GoogleAnalytics instance, installs a
 * Logger whose messages all go to bg, and creates one tracker. Later ec calls return that same
 * tracker, whatever tracking ID they pass.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

class db {
    private GoogleAnalytics zH;
    private Context mContext;
    private Tracker zF;

    /**
     * Logger adapter that routes each message to bg and reads its level from bg instead of storing
     * one.
     */
    static class a implements Logger {
        a() {
        }

        // Maps the GTM log level onto the Analytics logger's levels.
        private static int kY(int level) {
            // Example: 3 and 4 both map to 1, and any value outside 2 to 6 falls back to 3.
            switch (level) {
                case 2:
                    return 0;
                case 3:
                case 4:
                    return 1;
                case 5:
                    return 2;
                case 6:
                    return 3;
                default:
                    return 3;
            }
        }

        @Override
        public void error(String message) {
            bg.e(message);
        }

        @Override
        public int getLogLevel() {
            return kY(bg.getLogLevel());
        }

        @Override
        public void info(String message) {
            bg.i(message);
        }

        @Override
        public void setLogLevel(int logLevel) {
            // The requested level is ignored; only a warning is passed on.
            bg.w("GA uses GTM logger. Please use TagManager.setLogLevel(int) instead.");
        }

        @Override
        public void verbose(String message) {
            bg.v(message);
        }

        @Override
        public void warn(String message) {
            bg.w(message);
        }
    }

    db(Context context) {
        this.mContext = context;
    }

    private synchronized void ed(String trackingId) {
        // The null check runs under the lock, so setup happens once; the trackingId of any later
        // call is dropped.
        if (this.zH == null) {
            this.zH = GoogleAnalytics.getInstance(this.mContext);
            this.zH.setLogger(new a());
            this.zF = this.zH.newTracker(trackingId);
        }
    }

    public Tracker ec(String trackingId) {
        ed(trackingId);
        return this.zF;
    }
}
