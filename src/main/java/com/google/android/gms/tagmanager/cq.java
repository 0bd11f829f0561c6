/*
 * ur() gives the event currently being handled.
 */
package com.google.android.gms.tagmanager;

/**
 * Knows the event being handled, if any.
 */
interface cq {
    String ur();
}
