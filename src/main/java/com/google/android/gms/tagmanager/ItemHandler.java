/*
 * Declares how to turn one item into a ResolvedValue.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.d.a;

interface ItemHandler {
    ResolvedValue resolve(a item);
}
