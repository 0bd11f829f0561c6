package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.MetadataChangeSet;

class y$4 extends y.d {

	y val$abD;
	MetadataChangeSet val$abs;

	// y.d is an inner class, so it needs an enclosing instance.
	y$4(y outer) {
		outer.super();
	}

	@Override
	protected void a(r client) throws RemoteException {
		// The client context is set on the change set before the request reads it.
		val$abs.kj().setContext(client.getContext());

		UpdateMetadataRequest request =
				new UpdateMetadataRequest(val$abD.Zh, val$abs.kj());

		// The updated metadata comes back through y.b as a MetadataResult.
		client.kq().a(request, new y.b(this));
	}
}
