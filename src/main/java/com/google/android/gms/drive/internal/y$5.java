package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class y$5 extends q.a {

	y val$abD;

	@Override
	protected void a(r client) throws RemoteException {
		// Sends a DeleteResourceRequest, unlike the trash requests in t$2 and v$3.
		DeleteResourceRequest request = new DeleteResourceRequest(val$abD.Zh);
		client.kq().a(request, new bg(this));
	}
}
