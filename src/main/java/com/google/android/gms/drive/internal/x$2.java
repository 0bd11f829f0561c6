package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class x$2 extends q.a {
	FileUploadPreferencesImpl val$abB;

	@Override
	protected void a(r client) throws RemoteException {
		// The preferences go into the request unchanged. The outcome arrives through bg.
		SetFileUploadPreferencesRequest request = new SetFileUploadPreferencesRequest(val$abB);
		client.kq().a(request, new bg(this));
	}
}
