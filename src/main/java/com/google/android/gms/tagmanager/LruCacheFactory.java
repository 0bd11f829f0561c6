package com.google.android.gms.tagmanager;

import android.os.Build;

class LruCacheFactory<K, V> {

	/**
	 * The default calculator counts every entry as 1, so maxSize then limits the number of entries
	 * rather than their total size.
	 */
	final SizeCalculator<K, V> defaultSizeCalculator = new SizeCalculator<K, V>() {

		@Override
		public int sizeOf(K key, V value) {
			return 1;
		}
		
	};

	/**
	 * Creates a new cache with the specified max size and a callback to return each cache entry's size.
	 * 
	 * @param maxSize the max size of the cache; must be positive.
	 * @param sizeCalculator the size calculator callback for each entry.
	 */
	public l<K, V> createCache(int maxSize, SizeCalculator<K, V> sizeCalculator) {
		if (maxSize <= 0) {
			throw new IllegalArgumentException("maxSize <= 0");
		}
		
		// SDK level 12 and above gets ba and lower levels get LruCache. Both receive the same maxSize
		// and calculator.
		if (getSdkVersion() >= 12) {
			return new ba<K, V>(maxSize, sizeCalculator);
		} else {
			return new LruCache<K, V>(maxSize, sizeCalculator);
		}
	}
	
	/**
	 * This is package-private and non-final, so a subclass can override the reported SDK level.
	 */
	int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}
	
	public static interface SizeCalculator<K, V> {

		int sizeOf(K key, V value);
		
	}
	
}
