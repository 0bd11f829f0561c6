package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class z$1
        extends q.a {
	@Override
	protected void a(r client) throws RemoteException {
		// Sends no request object. Only bg is passed, to service method b.
		client.kq().b(new bg(this));
	}
}
