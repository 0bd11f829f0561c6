/*
 * Declares a leveled logging sink: one method per severity, with error and warning also taking a
 * Throwable, and a level that can be set and read.
 */
package com.google.android.gms.tagmanager;

/**
 * Where the tag manager's log lines go; lines below the log level are dropped.
 */
interface Logger {
    void d(String msg);

    void e(String msg);

    void e(String msg, Throwable throwable);

    void i(String msg);

    void v(String msg);

    void w(String msg);

    void w(String msg, Throwable throwable);

    void setLogLevel(int logLevel);

    int getLogLevel();
}
