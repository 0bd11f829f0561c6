package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class z$3
        extends q.a {
	@Override
	protected void a(r client) throws RemoteException {
		// Sends no request object. Only bg is passed, to service method c.
		client.kq().c(new bg(this));
	}
}
