package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;

class v$1 extends v.d {

	v val$abw;
	MetadataChangeSet val$abs;
	ExecutionOptions val$abv;
	int val$abt;
	int val$abu;

	@Override
	protected void a(r client) throws RemoteException {
		// The client context is set on the change set before the change set goes into the request.
		val$abs.kj().setContext(client.getContext());
		CreateFileRequest request =
				new CreateFileRequest(this.val$abw.getDriveId(),
				                      this.val$abs.kj(),
				                      this.val$abt,
				                      this.val$abu,
				                      this.val$abv);
		// v.a turns the returned DriveId into a file handle.
		client.kq().a(request, new v.a(this));
	}
}
