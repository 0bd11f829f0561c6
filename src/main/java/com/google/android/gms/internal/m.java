/*
 * One method that turns text into bytes, taking a flag argument, and may throw
 * IllegalArgumentException.
 */
package com.google.android.gms.internal;

/**
 * The store that {@link o} takes its key and cipher text from: turns stored text into bytes.
 * Supplied as a type only; nothing in this project implements it.
 */
public interface m {
    byte[] a(String text, boolean flag) throws IllegalArgumentException;
}
