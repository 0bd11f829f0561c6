/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package com.google.android.gms.fitness;

public interface RecordingApi {
	
}
