package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveFile;

class t$3 extends t.d {
	t val$aaY;
	boolean val$aaZ;
	DriveFile.InitializeRealtimeDocumentListener val$aba;

	@Override
	protected void a(r client) throws RemoteException {
		LoadRealtimeRequest request = new LoadRealtimeRequest(val$aaY.Zh, val$aaZ);
		// The client's looper decides which thread gets the loaded document. val$aaZ goes into the
		// request unchanged.
		client.kq().a(request, new t.b(this, val$aba,
		                               client.getLooper()));
	}
}
