/*
 * Names the functions as constants. Enum's toString gives the constant's name, so CONTAINS yields
 * the id "CONTAINS".
 */
package com.google.android.gms.internal;

/**
 * The functions a container resource can call, by name: macros, predicates and tags. toString()
 * is the id that the resource's "function" property holds.
 */
public enum a {
    CONTAINER_VERSION,
    CONTAINS,
    CUSTOM_VAR,
    DATA_LAYER_WRITE,
    DEVICE_ID,
    DEVICE_NAME,
    EVENT,
    GTM_VERSION,
    HASH,
    RESOLUTION,
    RUNTIME_VERSION,
    SDK_VERSION,
    STARTS_WITH,
    TIME
}
