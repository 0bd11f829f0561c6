/*
 * Implements DriveServiceApi: storage stats, Drive preferences, and creating a file under a given
 * parent DriveId. Each public method passes a call object to client.a, and each call's a(r) uses
 * one client.kq() method with a callback. z.c wraps the OnStorageStatsResponse data in a z.d, and
 * z.a wraps the OnDrivePreferencesResponse data in a z.b; on error each gives the status with null
 * data. GetStorageStatsCall and GetDrivePreferencesCall extend the raw q and route the generic
 * a(Api.a) to their typed a(r) with a cast.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.DrivePreferences;
import com.google.android.gms.drive.DriveServiceApi;
import com.google.android.gms.drive.StorageStats;

public class z implements DriveServiceApi {
	@Override
	public PendingResult<DriveServiceApi.b> getStorageStats(GoogleApiClient client) {
		return client.a(new GetStorageStatsCall());
	}

	@Override
	public PendingResult<DriveServiceApi.a> getDrivePreferences(GoogleApiClient client) {
		return client.a(new GetDrivePreferencesCall());
	}

	@Override
	public PendingResult<Status> setDrivePreferences(GoogleApiClient client, DrivePreferences preferences) {
		SetDrivePreferencesCall call = new SetDrivePreferencesCall();
		// The caller's preferences object is stored as given, not copied the way x copies upload
		// preferences.
		call.preferences = preferences;
		return client.a(call);
	}

	@Override
	public PendingResult<DriveApi.DriveIdResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet,
			DriveContents contents, DriveId parent) {
		// As in v.createFile, a contents that is not an s throws ClassCastException, and no
		// contents gives requestId and mode 0; the parent DriveId is stored without a null check.
		Contents opened = contents == null ? null : ((s) contents).aaR;
		CreateFileCall call = new CreateFileCall();
		call.changeSet = changeSet;
		call.requestId = opened == null ? 0 : opened.getRequestId();
		call.mode = opened == null ? 0 : opened.getMode();
		call.parent = parent;
		return client.a(call);
	}

	static class a extends com.google.android.gms.drive.internal.c {
		private final com.google.android.gms.common.api.a.b<DriveServiceApi.a> Gb;

		public a(com.google.android.gms.common.api.a.b<DriveServiceApi.a> callback) {
			this.Gb = callback;
		}

		@Override
		public void a(OnDrivePreferencesResponse response) throws RemoteException {
			this.Gb.f(new z.b(Status.TO, response.kA()));
		}

		@Override
		public void v(Status status) throws RemoteException {
			this.Gb.f(new z.b(status, null));
		}
	}

	static class b implements DriveServiceApi.a {
		private final Status FJ;
		private final DrivePreferences abK;

		public b(Status status, DrivePreferences preferences) {
			this.FJ = status;
			this.abK = preferences;
		}

		@Override
		public Status getStatus() {
			return this.FJ;
		}

		@Override
		public DrivePreferences getDrivePreferences() {
			return this.abK;
		}
	}

	static class c extends com.google.android.gms.drive.internal.c {
		private final com.google.android.gms.common.api.a.b<DriveServiceApi.b> Gb;

		public c(com.google.android.gms.common.api.a.b<DriveServiceApi.b> callback) {
			this.Gb = callback;
		}

		@Override
		public void a(OnStorageStatsResponse response) throws RemoteException {
			this.Gb.f(new d(Status.TO,
			                response.kF()));
		}

		@Override
		public void v(Status status) throws RemoteException {
			this.Gb.f(new d(status, null));
		}
	}

	static class d implements DriveServiceApi.b {
		private final Status FJ;
		private final StorageStats abL;

		public d(Status status, StorageStats storageStats) {
			this.FJ = status;
			this.abL = storageStats;
		}

		@Override
		public Status getStatus() {
			return this.FJ;
		}

		@Override
		public StorageStats getStorageStats() {
			return this.abL;
		}
	}

	/**
	 * ServiceBCall, ServiceFCall, ServiceCCall and ServiceDCall each pass no request, only a bg on
	 * the call, to the kq() method b, f, c or d respectively.
	 */
	static class ServiceBCall
	        extends q.a {
		@Override
		protected void a(r client) throws RemoteException {
			client.kq().b(new bg(this));
		}
	}

	static class ServiceFCall
	        extends q.a {
		@Override
		protected void a(r client) throws RemoteException {
			client.kq().f(new bg(this));
		}
	}

	static class ServiceCCall
	        extends q.a {
		@Override
		protected void a(r client) throws RemoteException {
			client.kq().c(new bg(this));
		}
	}

	static class ServiceDCall
	        extends q.a {
		@Override
		protected void a(r client) throws RemoteException {
			client.kq().d(new bg(this));
		}
	}

	static class GetStorageStatsCall extends q {
		/**
		 * Failed calls get a z.d with null stats, the same type that z.c gives on error.
		 */
		protected DriveServiceApi.b F(Status status) {
			return new z.d(status, null);
		}

		@Override
		protected void a(Api.a client) throws RemoteException {
			// The cast requires the client to be an r; any other Api.a throws ClassCastException.
			a((r) client);
		}

		protected void a(r client) throws RemoteException {
			client.kq().e(new z.c(this));
		}

		@Override
		protected Result createFailedResult(Status status) {
			return F(status);
		}
	}

	static class GetDrivePreferencesCall extends q {
		/**
		 * Failed calls get a z.b with null preferences, matching the error path of z.a.
		 */
		protected DriveServiceApi.a G(Status status) {
			return new z.b(status, null);
		}

		@Override
		protected void a(Api.a client) throws RemoteException {
			a((r) client);
		}

		protected void a(r client) throws RemoteException {
			// The read takes no request object; z.a builds the result from the response.
			client.kq().g(new z.a(this));
		}

		@Override
		protected Result createFailedResult(Status status) {
			return G(status);
		}
	}

	static class SetDrivePreferencesCall extends q.a {

		DrivePreferences preferences;

		@Override
		protected void a(r client) throws RemoteException {
			SetDrivePreferencesRequest request = new SetDrivePreferencesRequest(preferences);
			client.kq().a(request, new bg(this));
		}
	}

	static class CreateFileCall extends p.e {

		MetadataChangeSet changeSet;
		int requestId;
		int mode;
		DriveId parent;

		@Override
		protected void a(r client) throws RemoteException {
			// The context is set on changeSet.kj() before the request takes kj() again, as in
			// v.CreateFileCall.
			this.changeSet.kj().setContext(client.getContext());
			// Always uses default execution options, unlike v.CreateFileCall, which passes the caller's options.
			ExecutionOptions options = new ExecutionOptions.Builder().build();
			CreateFileRequest request =
					new CreateFileRequest(this.parent,
					                      this.changeSet.kj(),
					                      this.requestId,
					                      this.mode,
					                      options);

			// The response goes to a p.c on this call rather than to a callback from this file,
			// and the result type comes from p.e.
			client.kq().a(request, new p.c(this));
		}
	}
}
