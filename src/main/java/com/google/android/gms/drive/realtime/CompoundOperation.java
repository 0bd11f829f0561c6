package com.google.android.gms.drive.realtime;

/** Changes that are undone and redone as one. */
public interface CompoundOperation {
}
