/*
 * Checked exception with a fixed message, raised when a car call finds no connected service.
 */
package com.google.android.gms.car;

/** Thrown by a car call made while the car service is not connected. */
public class CarNotConnectedException extends Exception {
    public CarNotConnectedException() {
        super("Car service not connected");
    }
}
