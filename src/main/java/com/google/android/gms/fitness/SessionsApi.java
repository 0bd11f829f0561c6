/*
 * Declares an interface with no methods holding only an empty nested ViewIntentBuilder class, like
 * HistoryApi.
 */
package com.google.android.gms.fitness;

public interface SessionsApi {
	
	public static class ViewIntentBuilder {
		
	}
}
