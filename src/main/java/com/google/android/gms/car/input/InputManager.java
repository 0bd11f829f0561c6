package com.google.android.gms.car.input;

/**
 * Empty interface that declares no methods for implementers to provide.
 */
public interface InputManager {
}
