/*
 * Implements the projection helper listener interface without declaring any members of its own.
 */
package com.google.android.gms.car;

class CarActivityService$6 implements ProjectionHelper.ProjectionHelperListener {

  CarActivityService$6() {
  }
}
