/*
 * Enum of parameter keys. The default toString gives each constant's name, so ARG0 is the key
 * "ARG0".
 */
package com.google.android.gms.internal;

/**
 * The parameter keys of the functions a container resource calls. toString() is the key.
 */
public enum b {
    ALGORITHM,
    ARG0,
    ARG1,
    CLEAR_PERSISTENT_DATA_LAYER_PREFIX,
    DEFAULT_VALUE,
    FUNCTION,
    INPUT_FORMAT,
    INSTANCE_NAME,
    NAME,
    VALUE
}
