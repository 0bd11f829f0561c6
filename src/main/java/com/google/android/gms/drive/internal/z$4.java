package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class z$4
        extends q.a {
	@Override
	protected void a(r client) throws RemoteException {
		// Sends no request object. Only bg is passed, to service method d.
		client.kq().d(new bg(this));
	}
}
