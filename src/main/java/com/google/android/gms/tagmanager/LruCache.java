package com.google.android.gms.tagmanager;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

class LruCache<K, V> implements l<K, V> {
    private int currentSize;
    private final Map<K, V> map;
    private final int maxSize;
    private final LruCacheFactory.SizeCalculator<K, V> sizer;

    LruCache(int maxSize, LruCacheFactory.SizeCalculator<K, V> sizer) {
        this.map = new LinkedHashMap<>(16, 0.75f, true);
        this.maxSize = maxSize;
        this.sizer = sizer;
    }

    @Override
    public synchronized void put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        V previous = this.map.remove(key);
        if (previous != null) {
            this.currentSize -= this.sizer.sizeOf(key, previous);
        }
        // The new entry is counted before eviction, so it is included in the size limit.
        this.currentSize += this.sizer.sizeOf(key, value);
        // Evict entries until the total size fits again.
        if (this.currentSize > this.maxSize) {
            // The least recently used entries go first. If the new entry alone exceeds maxSize,
            // every old entry is removed and it is still stored.
            Iterator<Map.Entry<K, V>> it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<K, V> entry = it.next();
                this.currentSize -= this.sizer.sizeOf(entry.getKey(), entry.getValue());
                it.remove();
                if (this.currentSize <= this.maxSize) {
                    break;
                }
            }
        }
        this.map.put(key, value);
    }

    @Override
    public synchronized V get(K key) {
        // A read makes the entry the most recently used.
        return this.map.get(key);
    }
}
