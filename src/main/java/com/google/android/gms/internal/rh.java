/*
 * Delegates each call to a generic ri typed to Integer, boxing values in put and unboxing the
 * result in B.
 */
package com.google.android.gms.internal;

public class rh {
	private final ri<Integer> aEr;

	public rh() {
		aEr = new ri<Integer>();
	}

	public int B(String key, int defaultValue) {
		return aEr.C(key, defaultValue).intValue();
	}

	public int df(String key) {
		return aEr.df(key);
	}

	public void put(String key, int value) {
		aEr.put(key, Integer.valueOf(value));
	}

	@Override
	public String toString() {
		return aEr.toString();
	}
}
