package com.google.android.gms.drive.realtime;

/** A user who edits a realtime document. */
public interface Collaborator {
}
