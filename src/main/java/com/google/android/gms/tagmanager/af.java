/*
 * Declares tu, returning nothing, and tt, which returns a u.
 */
package com.google.android.gms.tagmanager;

interface af
{
    void tu();
    u tt();
}
