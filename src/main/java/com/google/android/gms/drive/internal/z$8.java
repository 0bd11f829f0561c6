package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;

class z$8 extends p.e {

	MetadataChangeSet val$abI;
	int val$abt;
	int val$abu;
	DriveId val$abJ;

	@Override
	protected void a(r client) throws RemoteException {
		// The client context is set on the change set before it goes into the request.
		this.val$abI.kj().setContext(client.getContext());
		// Always uses default execution options, unlike v$1, which passes the caller's options.
		ExecutionOptions options = new ExecutionOptions.Builder().build();
		CreateFileRequest request =
				new CreateFileRequest(this.val$abJ,
				                      this.val$abI.kj(),
				                      this.val$abt,
				                      this.val$abu,
				                      options);

		// The outcome is delivered through p.c.
		client.kq().a(request, new p.c(this));
	}
}
