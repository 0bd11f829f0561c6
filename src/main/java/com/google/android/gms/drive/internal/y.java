/*
 * Base DriveResource for t and v that keeps the resource's DriveId in Zh and provides metadata,
 * parent and delete operations. Each public method fills a nested call object with this resource
 * and any argument and passes it to client.a. The call's a(r) builds one request around Zh and
 * sends it through client.kq() with a callback. y.b turns an OnMetadataResponse into a y.c holding
 * an m, and y.a wraps the parent list in a MetadataBuffer inside a p.f; on error both give the
 * status with null data.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class y implements DriveResource {

	/**
	 * Set once by the constructor; every request built in t, v and y is keyed by this id, either
	 * directly or through getDriveId.
	 */
	protected final DriveId Zh;

	protected y(DriveId id) {
		Zh = id;
	}

	public DriveId getDriveId() {
		return Zh;
	}

	@Override
	public PendingResult<MetadataResult> getMetadata(GoogleApiClient client) {
		// this is both the enclosing instance that y.d requires and the resource the request is
		// built from.
		GetMetadataCall call = new GetMetadataCall(this);
		call.resource = this;
		return client.a(call);
	}

	@Override
	public PendingResult<DriveApi.MetadataBufferResult> listParents(GoogleApiClient client) {
		ListParentsCall call = new ListParentsCall();
		call.resource = this;
		return client.a(call);
	}

	@Override
	public PendingResult<Status> setParents(GoogleApiClient client, Set<DriveId> parentIds) {
		SetParentsCall call = new SetParentsCall();
		call.resource = this;
		// The set is copied into a new ArrayList, so later changes to parentIds do not reach the
		// call; a null set throws NullPointerException here.
		call.parentIds = new ArrayList<DriveId>(parentIds);
		return client.a(call);
	}

	@Override
	public PendingResult<MetadataResult> updateMetadata(GoogleApiClient client, MetadataChangeSet changeSet) {
		UpdateMetadataCall call = new UpdateMetadataCall(this);
		call.resource = this;
		call.changeSet = changeSet;
		return client.a(call);
	}

	@Override
	public PendingResult<Status> delete(GoogleApiClient client) {
		DeleteCall call = new DeleteCall();
		call.resource = this;
		return client.a(call);
	}

	static class a extends com.google.android.gms.drive.internal.c {
		private final com.google.android.gms.common.api.a.b<DriveApi.MetadataBufferResult> Gb;

		public a(com.google.android.gms.common.api.a.b<DriveApi.MetadataBufferResult> callback) {
			this.Gb = callback;
		}

		@Override
		public void a(OnListParentsResponse response) throws RemoteException {
			// Success wraps response.kD() in a new MetadataBuffer; the error path passes null in
			// its place, with the same false flag.
			MetadataBuffer metadataBuffer = new MetadataBuffer(response.kD(), null);
			Gb.f(new p.f(Status.TO, metadataBuffer, false));
		}

		@Override
		public void v(Status status) throws RemoteException {
			Gb.f(new p.f(status, null, false));
		}
	}

	static class b extends com.google.android.gms.drive.internal.c {
		private final com.google.android.gms.common.api.a.b<MetadataResult> Gb;

		public b(com.google.android.gms.common.api.a.b<MetadataResult> callback) {
			this.Gb = callback;
		}

		@Override
		public void a(OnMetadataResponse response) throws RemoteException {
			// The response's kE() is wrapped in an m, which is what getMetadata returns.
			this.Gb.f(new c(Status.TO,
			                new m(response.kE())));
		}

		@Override
		public void v(Status status) throws RemoteException {
			this.Gb.f(new c(status, null));
		}
	}

	private static class c implements MetadataResult {
		private final Status FJ;
		private final Metadata abF;

		public c(Status status, Metadata metadata) {
			this.FJ = status;
			this.abF = metadata;
		}

		@Override
		public Status getStatus() {
			return this.FJ;
		}

		@Override
		public Metadata getMetadata() {
			return this.abF;
		}
	}

	abstract class d extends q<MetadataResult> {
		/**
		 * Failure result shared by the metadata read and update calls: the status with null
		 * metadata, the same type that y.b gives.
		 */
		public MetadataResult E(Status status) {
			return new c(status, null);
		}

		@Override
		public Result createFailedResult(Status status) {
			return E(status);
		}
	}

	static class GetMetadataCall extends y.d {

		y resource;

		// y.d is an inner class, so it needs an enclosing instance.
		GetMetadataCall(y outer) {
			outer.super();
		}

		@Override
		protected void a(r client) throws RemoteException {
			GetMetadataRequest request = new GetMetadataRequest(resource.Zh);
			client.kq().a(request, new y.b(this));
		}
	}

	static class ListParentsCall extends p.g {
		y resource;

		@Override
		protected void a(r client) throws RemoteException {
			ListParentsRequest request = new ListParentsRequest(resource.Zh);
			client.kq().a(request, new y.a(this));
		}
	}

	static class SetParentsCall extends q.a {

		y resource;
		List parentIds;

		@Override
		protected void a(r client) throws RemoteException {
			// parentIds goes into the request unchanged, with no null or empty check.
			SetResourceParentsRequest request = new SetResourceParentsRequest(resource.Zh, parentIds);
			client.kq().a(request, new bg(this));
		}
	}

	static class UpdateMetadataCall extends y.d {

		y resource;
		MetadataChangeSet changeSet;

		// y.d is an inner class, so it needs an enclosing instance.
		UpdateMetadataCall(y outer) {
			outer.super();
		}

		@Override
		protected void a(r client) throws RemoteException {
			// As in v.CreateFileCall, the context is set on changeSet.kj() before the request
			// takes kj() again.
			changeSet.kj().setContext(client.getContext());

			UpdateMetadataRequest request =
					new UpdateMetadataRequest(resource.Zh, changeSet.kj());

			// The update reuses y.b, so it completes with the same MetadataResult shape as
			// getMetadata.
			client.kq().a(request, new y.b(this));
		}
	}

	static class DeleteCall extends q.a {

		y resource;

		@Override
		protected void a(r client) throws RemoteException {
			// Sends a DeleteResourceRequest, unlike the trash requests in t.TrashCall and v.TrashCall.
			DeleteResourceRequest request = new DeleteResourceRequest(resource.Zh);
			client.kq().a(request, new bg(this));
		}
	}
}
