/*
 * An auth exception that keeps the connection status code given at construction, while the message
 * and intent go to the superclass.
 */
package com.google.android.gms.auth;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
	/**
	 * Starts at 0, but the only constructor always overwrites it.
	 */
	private int errorCode = 0;
	
	public GooglePlayServicesAvailabilityException( int connectionStatusCode, String message, android.content.Intent intent ) {
		super( message, intent );
		errorCode = connectionStatusCode;
	}
	
	/** The code of GooglePlayServicesUtil.isGooglePlayServicesAvailable that made the failure. */
	public int getConnectionStatusCode() {
		return errorCode;
	}

}
