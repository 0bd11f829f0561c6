/*
 * A static front for logging: every call is forwarded to aPr. Because aPr is a mutable static
 * field, replacing it redirects the log of every class at once.
 */
package com.google.android.gms.tagmanager;

/**
 * The tag manager's log: every class logs through here, to the Android log by default.
 */
final class bg {
    static Logger aPr = new AndroidLogger();

    private bg() {
    }

    public static void e(String msg) {
        aPr.e(msg);
    }

    public static void w(String msg) {
        aPr.w(msg);
    }

    public static void i(String msg) {
        aPr.i(msg);
    }

    public static void v(String msg) {
        aPr.v(msg);
    }

    public static int getLogLevel() {
        return aPr.getLogLevel();
    }

    /**
     * Package-private; TagManager.setLogLevel calls it.
     */
    static void setLogLevel(int logLevel) {
        aPr.setLogLevel(logLevel);
    }
}
