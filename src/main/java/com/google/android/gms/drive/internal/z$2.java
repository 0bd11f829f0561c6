package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class z$2
        extends q.a {
	@Override
	protected void a(r client) throws RemoteException {
		// Sends no request object. Only bg is passed, to service method f.
		client.kq().f(new bg(this));
	}
}
