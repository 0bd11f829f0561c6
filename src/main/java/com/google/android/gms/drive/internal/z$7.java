package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.DrivePreferences;

class z$7 extends q.a {

	DrivePreferences val$abH;

	@Override
	protected void a(r client) throws RemoteException {
		// The preferences go into the request unchanged. The outcome arrives through bg.
		SetDrivePreferencesRequest request = new SetDrivePreferencesRequest(val$abH);
		client.kq().a(request, new bg(this));
	}
}
