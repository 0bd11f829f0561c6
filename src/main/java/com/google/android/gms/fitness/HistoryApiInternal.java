/*
 * Extends HistoryApi without adding members; FitnessInternal's shared instance is typed as this.
 */
package com.google.android.gms.fitness;

public interface HistoryApiInternal extends HistoryApi {

}
