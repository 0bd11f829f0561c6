/*
 * Measures elapsed wall-clock time as a list of labelled splits and logs them when the total
 * reaches a threshold. Timestamps and labels are kept in two parallel lists filled by de, and A
 * reads them to compute the total and each split's delta. rx hands out one shared instance whose
 * methods do nothing.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;

public class rg {
	private final ArrayList<Long> aEo;
	private final ArrayList<String> aEp;
	private final String akY;

	/**
	 * Recording the start here puts the baseline at index 0, so A always has at least two entries
	 * after it adds its own.
	 */
	private rg(String tagIn) {
		aEo = new ArrayList<Long>();
		aEp = new ArrayList<String>();
		akY = tagIn;
		de("");
	}

	public static rg dd(String tag) {
		return new rg(tag);
	}

	/**
	 * Returns the shared no-op subclass, so callers can time code without anything being recorded.
	 */
	public static rg rx() {
		return a.aEq;
	}

	// Logs the total and per-split durations when the total reaches the threshold.
	public synchronized void A(String logTag, int thresholdMs) {
		// Adds the closing timestamp first, so every call to A also leaves one more split in the
		// lists.
		de("");
		long previous = ((Long) aEo.get(0)).longValue();
		// Start 1000, split at 1040 and closing entry at 1100 give a total of 100; with threshold
		// 50 it logs the deltas 40 and 60.
		long total = ((Long) aEo.get(aEo.size() - 1)).longValue() - previous;
		boolean flag = false;
		if (total >= (long) thresholdMs) {
			flag = true;
		}
		if (!flag) {
			return;
		}
		StringBuilder stringbuilder = rd.ru();
		stringbuilder.append(akY);
		stringbuilder.append(",");
		stringbuilder.append(total);
		stringbuilder.append("");
		int index = 1;
		while (index < aEo.size()) {
			long current = ((Long) aEo.get(index)).longValue();
			stringbuilder.append((String) aEp.get(index));
			stringbuilder.append(",");
			stringbuilder.append(current - previous);
			stringbuilder.append("");
			previous = current;
			index++;
		}
		rc.u(logTag, stringbuilder.toString());
	}

	public synchronized void de(String label) {
		aEo.add(Long.valueOf(System.currentTimeMillis()));
		aEp.add(label);
	}

	/**
	 * The overridden de is dispatched from the rg constructor too, so this instance never records
	 * its start time.
	 */
	private static class a extends rg {

		@Override
		public void A(String logTag, int thresholdMs) {
		}

		@Override
		public void de(String label) {
		}

		public static final a aEq = new a();

		public a() {
			super(null);
		}
	}

}
