/*
 * Implements DriveFolder on top of y: createFile, createFolder and trash each fill a nested call
 * object and pass it to client.a. Each call's a(r) sends one request built from this folder's
 * DriveId through client.kq(). v.a and v.b turn the returned OnDriveIdResponse into a new t or v
 * for the created item, wrapped with its status in v.c or v.e. The abstract d and f give failed
 * results of those same types with a null item.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;

public class v extends y implements DriveFolder {

	public v(DriveId id) {
		super(id);
	}

	@Override
	public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet,
			DriveContents contents, ExecutionOptions options) {
		// Only the Contents held by an s is used; a non-null contents of any other DriveContents
		// type throws ClassCastException here.
		Contents opened = contents == null ? null : ((s) contents).aaR;
		CreateFileCall call = new CreateFileCall();
		call.folder = this;
		call.changeSet = changeSet;
		// Without contents, requestId and mode are both 0. With contents, both come from its
		// Contents; for example, a Contents with request id 5 gives requestId 5.
		call.requestId = opened == null ? 0 : opened.getRequestId();
		call.mode = opened == null ? 0 : opened.getMode();
		// A null options is replaced by a default-built ExecutionOptions, so the request never
		// receives null here.
		call.options = options != null ? options : new ExecutionOptions.Builder().build();
		return client.a(call);
	}

	@Override
	public PendingResult<DriveFolderResult> createFolder(GoogleApiClient client, MetadataChangeSet changeSet) {
		CreateFolderCall call = new CreateFolderCall();
		call.folder = this;
		call.changeSet = changeSet;
		return client.a(call);
	}

	@Override
	public PendingResult<Status> trash(GoogleApiClient client) {
		TrashCall call = new TrashCall();
		call.folder = this;
		return client.a(call);
	}

	/**
	 * Success turns the response's DriveId into a t, so the new item comes back as a DriveFile; on
	 * error the file is null.
	 */
	static class a extends com.google.android.gms.drive.internal.c {
		private final com.google.android.gms.common.api.a.b<DriveFileResult> Gb;

		public a(com.google.android.gms.common.api.a.b<DriveFileResult> callback) {
			this.Gb = callback;
		}

		@Override
		public void a(OnDriveIdResponse response) throws RemoteException {
			this.Gb.f(new v.c(Status.TO,
			                  new t(response.getDriveId())));
		}

		@Override
		public void v(Status status) throws RemoteException {
			this.Gb.f(new v.c(status, null));
		}
	}

	static class b extends com.google.android.gms.drive.internal.c {
		private final com.google.android.gms.common.api.a.b<DriveFolderResult> Gb;

		public b(com.google.android.gms.common.api.a.b<DriveFolderResult> callback) {
			this.Gb = callback;
		}

		@Override
		public void a(OnDriveIdResponse response) throws RemoteException {
			// Same as v.a, but the new DriveId becomes a v, so the item comes back as a
			// DriveFolder.
			this.Gb.f(new e(Status.TO,
			                new v(response.getDriveId())));
		}

		@Override
		public void v(Status status) throws RemoteException {
			this.Gb.f(new e(status, null));
		}
	}

	private static class c implements DriveFileResult {
		private final Status FJ;
		private final DriveFile abx;

		public c(Status status, DriveFile file) {
			this.FJ = status;
			this.abx = file;
		}

		@Override
		public Status getStatus() {
			return this.FJ;
		}

		@Override
		public DriveFile getDriveFile() {
			return this.abx;
		}
	}

	abstract static class d extends q<DriveFileResult> {
		public DriveFileResult B(Status status) {
			return new v.c(status, null);
		}

		@Override
		public Result createFailedResult(Status status) {
			return B(status);
		}
	}

	private static class e implements DriveFolderResult {
		private final Status FJ;
		private final DriveFolder aby;

		public e(Status status, DriveFolder folder) {
			this.FJ = status;
			this.aby = folder;
		}

		@Override
		public Status getStatus() {
			return this.FJ;
		}

		@Override
		public DriveFolder getDriveFolder() {
			return this.aby;
		}
	}

	abstract static class f extends q<DriveFolderResult> {
		public DriveFolderResult C(Status status) {
			return new e(status, null);
		}

		@Override
		public Result createFailedResult(Status status) {
			return C(status);
		}
	}

	static class CreateFileCall extends v.d {

		v folder;
		MetadataChangeSet changeSet;
		ExecutionOptions options;
		int requestId;
		int mode;

		@Override
		protected void a(r client) throws RemoteException {
			// The client's context is set on changeSet.kj() before the request is built; the
			// request calls kj() again, so it relies on getting the same object back.
			changeSet.kj().setContext(client.getContext());
			CreateFileRequest request =
					new CreateFileRequest(this.folder.getDriveId(),
					                      this.changeSet.kj(),
					                      this.requestId,
					                      this.mode,
					                      this.options);
			client.kq().a(request, new v.a(this));
		}
	}

	static class CreateFolderCall extends v.f {

		v folder;
		MetadataChangeSet changeSet;

		@Override
		protected void a(r client) throws RemoteException {
			changeSet.kj().setContext(client.getContext());
			CreateFolderRequest request = new CreateFolderRequest(folder.getDriveId(), changeSet.kj());
			client.kq().a(request, new v.b(this));
		}
	}

	static class TrashCall extends q.a {

		v folder;

		@Override
		protected void a(r client) throws RemoteException {
			// Folders are trashed with the same TrashResourceRequest and bg pairing that
			// t.TrashCall uses for files.
			TrashResourceRequest request = new TrashResourceRequest(folder.Zh);
			client.kq().a(request, new bg(this));
		}
	}
}
