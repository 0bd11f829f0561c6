/*
 * Declares an operation taking a Runnable and one taking a URL.
 */
package com.google.android.gms.tagmanager;

interface aq
{
    void b(Runnable runnable);
    void dK(String url);
}
