/*
 * Eviction is left to the implementation.
 */
package com.google.android.gms.tagmanager;

/**
 * A bounded cache.
 */
interface l<K, V> {
    void put(K key, V value);

    V get(K key);
}
