package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveServiceApi;

class z$6 extends q {
	protected DriveServiceApi.a G(Status status) {
		return new z.b(status, null);
	}

	@Override
	protected void a(Api.a client) throws RemoteException {
		a((r) client);
	}

	protected void a(r client) throws RemoteException {
		// z.a delivers the preferences, or null preferences on failure.
		client.kq().g(new z.a(this));
	}

	@Override
	protected Result createFailedResult(Status status) {
		// A failed call yields a DriveServiceApi.a with null preferences.
		return G(status);
	}
}
