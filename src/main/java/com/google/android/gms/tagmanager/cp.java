package com.google.android.gms.tagmanager;

/** The macro set a RuleProvider supplies. */
class cp {
}
