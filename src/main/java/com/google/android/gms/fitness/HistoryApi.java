/*
 * Declares an interface with no methods whose only content is an empty nested ViewIntentBuilder
 * class.
 */
package com.google.android.gms.fitness;

public interface HistoryApi {

	public static class ViewIntentBuilder {

	}
}
