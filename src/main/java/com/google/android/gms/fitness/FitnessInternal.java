/*
 * Exposes one shared HistoryApiImpl instance, created once during class initialization, through a
 * static constant.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.internal.HistoryApiImpl;

public class FitnessInternal {
	
	public static final HistoryApiInternal HistoryApi = new HistoryApiImpl();
}
