package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class t$2 extends q.a {

	t val$aaY;

	@Override
	protected void a(r client) throws RemoteException {
		// Trashes this file by its DriveId. The outcome arrives through bg.
		TrashResourceRequest request = new TrashResourceRequest(val$aaY.Zh);
		client.kq().a(request, new bg(this));
	}
}
