package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.DrivePreferences;
import com.google.android.gms.drive.DriveServiceApi;
import com.google.android.gms.drive.StorageStats;

public class z implements DriveServiceApi {
	@Override
	public PendingResult<DriveServiceApi.b> getStorageStats(GoogleApiClient client) {
		return client.a(new z$5());
	}

	@Override
	public PendingResult<DriveServiceApi.a> getDrivePreferences(GoogleApiClient client) {
		return client.a(new z$6());
	}

	@Override
	public PendingResult<Status> setDrivePreferences(GoogleApiClient client, DrivePreferences preferences) {
		z$7 call = new z$7();
		call.val$abH = preferences;
		return client.a(call);
	}

	@Override
	public PendingResult<DriveApi.DriveIdResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet,
			DriveContents contents, DriveId parent) {
		Contents opened = contents == null ? null : ((s) contents).aaR;
		z$8 call = new z$8();
		call.val$abI = changeSet;
		call.val$abt = opened == null ? 0 : opened.getRequestId();
		call.val$abu = opened == null ? 0 : opened.getMode();
		call.val$abJ = parent;
		return client.a(call);
	}

	/**
	 * Delivers the drive preferences from the response. They are null on failure.
	 */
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

	/**
	 * Pairs a status with the preferences. The preferences are null on failure.
	 */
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

	/**
	 * Delivers the storage stats from the response. They are null on failure.
	 */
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

	/**
	 * Pairs a status with the storage stats. The stats are null on failure.
	 */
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
}
