package com.google.android.gms.tagmanager;

/** What af.tt() returns. */
class u {
}
