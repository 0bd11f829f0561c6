/*
 * Adds nothing of its own beyond the CollaborativeMap interface; e.a builds one when the type is
 * "Map".
 */
package com.google.android.gms.drive.realtime.internal;

import com.google.android.gms.drive.realtime.CollaborativeMap;

/** A collaborative map; the model's root is one. */
public class d extends f implements CollaborativeMap {
    public d(s service, String id, af model) {
        super(service, id, model);
    }
}
