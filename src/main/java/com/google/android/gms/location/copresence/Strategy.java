/*
 * The base type of strategies; BatchBuilder casts every Strategy to nz, so only nz instances such
 * as DEFAULT work there.
 */
package com.google.android.gms.location.copresence;

import com.google.android.gms.internal.nz;

/** How a publication or subscription is carried out: whether active, discoverable, its mode. */
public class Strategy {
    /** The strategy a call gets when it names none. */
    public static final Strategy DEFAULT = new nz(true, true, 0, true, true);

    protected Strategy() {
    }
}
