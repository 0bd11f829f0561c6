package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.RealtimeDocumentSyncRequest;

import java.util.List;

class u$2 extends q.a {
	List val$abq;
	List val$abr;

	@Override
	protected void a(r client) throws RemoteException {
		// Both lists are passed as they are. Nothing here checks for null or empty lists.
		client.kq().a(new RealtimeDocumentSyncRequest(val$abq, val$abr), new bg(this));
	}
}
