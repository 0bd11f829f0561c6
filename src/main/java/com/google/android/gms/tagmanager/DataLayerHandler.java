/*
 * Declares a lookup of an ItemHandler by string and a way to push items.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.d.a;

interface DataLayerHandler {
    ItemHandler getItemHandler(String str);

    void pushItem(a item);
}
