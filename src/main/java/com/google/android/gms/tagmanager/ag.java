/*
 * Maps a resource name to an af via dJ; tv returns a boolean.
 */
package com.google.android.gms.tagmanager;

interface ag
{

    af dJ(String resourceName);

    boolean tv();
}
