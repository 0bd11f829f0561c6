/*
 * Takes analytics messages by severity, one method each, plus a setter and getter for the numeric
 * level.
 */
package com.google.android.gms.analytics;

/**
 * Where analytics writes its log lines; its levels are 0 verbose, 1 info, 2 warning, 3 error.
 */
public interface Logger {
    void verbose(String message);

    void info(String message);

    void warn(String message);

    void error(String message);

    void setLogLevel(int level);

    int getLogLevel();
}
