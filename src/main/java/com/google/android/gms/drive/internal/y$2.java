package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class y$2 extends p.g {
	y val$abD;

	@Override
	protected void a(r client) throws RemoteException {
		// Lists the parents of Zh. y.a wraps them in a MetadataBuffer.
		ListParentsRequest request = new ListParentsRequest(val$abD.Zh);
		client.kq().a(request, new y.a(this));
	}
}
