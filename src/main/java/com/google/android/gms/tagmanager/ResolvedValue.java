package com.google.android.gms.tagmanager;

/** The value an ItemHandler resolves an item to. */
class ResolvedValue {
}
