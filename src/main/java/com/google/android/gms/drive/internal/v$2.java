package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.MetadataChangeSet;

class v$2 extends v.f {

	v val$abw;
	MetadataChangeSet val$abs;

	@Override
	protected void a(r client) throws RemoteException {
		// The client context is set before the change set is placed in the request.
		val$abs.kj().setContext(client.getContext());
		CreateFolderRequest request = new CreateFolderRequest(val$abw.getDriveId(), val$abs.kj());
		// v.b turns the returned DriveId into a folder handle.
		client.kq().a(request, new v.b(this));
	}
}
