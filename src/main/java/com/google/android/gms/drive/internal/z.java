package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DrivePreferences;
import com.google.android.gms.drive.DriveServiceApi;
import com.google.android.gms.drive.StorageStats;

public class z implements DriveServiceApi {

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
	}
}
