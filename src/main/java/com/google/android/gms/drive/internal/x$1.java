package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class x$1 extends x.c {

	x val$abA;

	// x.c is an inner class, so it needs an enclosing instance.
	x$1(x outer) {
		outer.super();
	}

	@Override
	protected void a(r client) throws RemoteException {
		// The read takes no request object. The response goes to an x.a bound to val$abA.
		client.kq().h(val$abA.new a(this));
	}
}
