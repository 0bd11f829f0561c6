package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveServiceApi;

class z$5 extends q {
	protected DriveServiceApi.b F(Status status) {
		return new z.d(status, null);
	}

	@Override
	protected void a(Api.a client) throws RemoteException {
		a((r) client);
	}

	protected void a(r client) throws RemoteException {
		// z.c delivers the storage stats, or null stats on failure.
		client.kq().e(new z.c(this));
	}

	@Override
	protected Result createFailedResult(Status status) {
		// A failed call yields a DriveServiceApi.b with null stats.
		return F(status);
	}
}
