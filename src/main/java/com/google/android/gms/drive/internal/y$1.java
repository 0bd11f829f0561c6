package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class y$1 extends y.d {

	y val$abD;

	// y.d is an inner class, so it needs an enclosing instance.
	y$1(y outer) {
		outer.super();
	}

	@Override
	protected void a(r client) throws RemoteException {
		// Fetches the metadata for Zh. y.b delivers it.
		GetMetadataRequest request = new GetMetadataRequest(val$abD.Zh);
		client.kq().a(request, new y.b(this));
	}
}
