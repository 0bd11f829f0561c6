package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class v$3 extends q.a {

	v val$abw;

	@Override
	protected void a(r client) throws RemoteException {
		// Trashes this folder, identified by Zh. The outcome arrives through bg.
		TrashResourceRequest request = new TrashResourceRequest(val$abw.Zh);
		client.kq().a(request, new bg(this));
	}
}
