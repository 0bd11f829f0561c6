package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveId;

class u$1 extends q.a {

	long val$abn;
	DriveId val$abo;

	@Override
	protected void a(r client) throws RemoteException {
		// Both the long and the DriveId go into the request unchanged. The outcome arrives through
		// bg.
		AuthorizeAccessRequest request = new AuthorizeAccessRequest(val$abn, val$abo);
		client.kq().a(request, new bg(this));
	}
}
