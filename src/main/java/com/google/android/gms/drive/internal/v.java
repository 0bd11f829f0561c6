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

/**
 * A folder handle. Creating children sends this folder's DriveId as the parent.
 */
public class v extends y implements DriveFolder {

	public v(DriveId id) {
		super(id);
	}

	@Override
	public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet,
			DriveContents contents, ExecutionOptions options) {
		Contents opened = contents == null ? null : ((s) contents).aaR;
		v$1 call = new v$1();
		call.val$abw = this;
		call.val$abs = changeSet;
		call.val$abt = opened == null ? 0 : opened.getRequestId();
		call.val$abu = opened == null ? 0 : opened.getMode();
		call.val$abv = options != null ? options : new ExecutionOptions.Builder().build();
		return client.a(call);
	}

	@Override
	public PendingResult<DriveFolderResult> createFolder(GoogleApiClient client, MetadataChangeSet changeSet) {
		v$2 call = new v$2();
		call.val$abw = this;
		call.val$abs = changeSet;
		return client.a(call);
	}

	@Override
	public PendingResult<Status> trash(GoogleApiClient client) {
		v$3 call = new v$3();
		call.val$abw = this;
		return client.a(call);
	}

	/**
	 * Wraps the created file's DriveId in a t handle. On failure the handle is null.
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

	/**
	 * Same as a, but wraps the created resource as a folder handle v.
	 */
	static class b extends com.google.android.gms.drive.internal.c {
		private final com.google.android.gms.common.api.a.b<DriveFolderResult> Gb;

		public b(com.google.android.gms.common.api.a.b<DriveFolderResult> callback) {
			this.Gb = callback;
		}

		@Override
		public void a(OnDriveIdResponse response) throws RemoteException {
			this.Gb.f(new e(Status.TO,
			                new v(response.getDriveId())));
		}

		@Override
		public void v(Status status) throws RemoteException {
			this.Gb.f(new e(status, null));
		}
	}

	/**
	 * Result for file creation. The file is null on failure.
	 */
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

	/**
	 * A failed create-file call yields a DriveFileResult with a null file.
	 */
	abstract static class d extends q<DriveFileResult> {
		public DriveFileResult B(Status status) {
			return new v.c(status, null);
		}

		@Override
		public Result createFailedResult(Status status) {
			return B(status);
		}
	}

	/**
	 * Result for folder creation. The folder is null on failure.
	 */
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

	/**
	 * A failed create-folder call yields a DriveFolderResult with a null folder.
	 */
	abstract static class f extends q<DriveFolderResult> {
		public DriveFolderResult C(Status status) {
			return new e(status, null);
		}

		@Override
		public Result createFailedResult(Status status) {
			return C(status);
		}
	}
}
