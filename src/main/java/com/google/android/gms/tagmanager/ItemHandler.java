package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.DataTypes.Item;

/**
 * Turns a single Item into its ResolvedValue.
 */
interface ItemHandler {
    ResolvedValue resolve(Item item);
}
