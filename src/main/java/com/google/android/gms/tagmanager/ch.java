package com.google.android.gms.tagmanager;

/** The rule set a RuleProvider supplies. */
class ch {
}
