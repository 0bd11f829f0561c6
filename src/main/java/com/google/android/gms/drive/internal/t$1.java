package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveFile;

class t$1 extends p.b {

	t val$aaY;
	DriveFile.DownloadProgressListener val$aaX;
	int val$aaz;

	@Override
	protected void a(r client) throws RemoteException {
		// val$aaz is passed as given, and the third argument is always 0. Progress goes to val$aaX
		// through az.
		OpenContentsRequest request = new OpenContentsRequest(val$aaY.getDriveId(), val$aaz, 0);
		client.kq().a(request, new az(this, val$aaX));
	}
}
