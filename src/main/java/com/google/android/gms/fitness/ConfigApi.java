/*
 * Declares an interface with no members to implement or call.
 */
package com.google.android.gms.fitness;

public interface ConfigApi {

}
