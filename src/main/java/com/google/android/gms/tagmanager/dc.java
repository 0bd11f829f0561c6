/*
 * Base for functions run for their side effect: D calls the subclass's F with the argument map,
 * then returns de's shared unknown-value item.
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

abstract class dc extends aj {
    public dc(String id, String... requiredKeys) {
        super(id, requiredKeys);
    }

    @Override
    public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> map) {
        F(map);
        return de.uN();
    }

    public abstract void F(Map<String, com.google.android.gms.internal.d.a> map);

    @Override
    public boolean sS() {
        return false;
    }
}
