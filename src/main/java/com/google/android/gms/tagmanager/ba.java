package com.google.android.gms.tagmanager;

/**
 * A cache over the framework's LruCache, sized by the given calculator.
 */
class ba<K, V> implements l<K, V> {
    private final android.util.LruCache<K, V> aPk;

    ba(int maxSize, final LruCacheFactory.SizeCalculator<K, V> sizer) {
        this.aPk = new android.util.LruCache<K, V>(maxSize) {
            @Override
            protected int sizeOf(K key, V value) {
                // Each entry counts as the calculator's size toward maxSize, and LruCache evicts
                // the least recently used entries once the total exceeds it.
                return sizer.sizeOf(key, value);
            }
        };
    }

    @Override
    public void put(K key, V value) {
        this.aPk.put(key, value);
    }

    @Override
    public V get(K key) {
        return this.aPk.get(key);
    }
}
