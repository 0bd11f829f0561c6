package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import java.util.List;

class y$3 extends q.a {

	y val$abD;
    List val$abE;

	@Override
	protected void a(r client) throws RemoteException {
		// val$abE goes into the request unchanged, with no null or empty check.
		SetResourceParentsRequest request = new SetResourceParentsRequest(val$abD.Zh, val$abE);
		client.kq().a(request, new bg(this));
	}
}
