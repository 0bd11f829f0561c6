/*
 * Implements DriveFile on top of y, adding open, trash and realtime loading for one file. Each
 * public method fills a nested call object with this file and its arguments, passes it to client.a
 * and returns that PendingResult. Each call's a(r) builds one request from the file's DriveId and
 * sends it through client.kq() with a callback object. For realtime loads, t.b moves the work onto
 * the client's looper, builds the document over the returned service, and either reports it at
 * once or first runs the caller's InitializeRealtimeDocumentListener; each outcome is a t.c
 * pairing a Status with a document or null.
 */
package com.google.android.gms.drive.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.realtime.RealtimeDocument;

public class t extends y implements DriveFile {

	public t(DriveId id) {
		super(id);
	}

	/** The listener, if any, hears the progress on the client's looper. */
	@Override
	public PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient client, int mode,
			DownloadProgressListener listener) {
		OpenCall call = new OpenCall();
		call.file = this;
		call.mode = mode;
		// A null listener stays null; otherwise the caller's listener goes through client.h and
		// the result is wrapped in t.a, whose onProgress forwards each update through that
		// wrapper.
		call.listener = listener == null ? null : new a(client.h(listener));
		return client.a(call);
	}

	@Override
	public PendingResult<Status> trash(GoogleApiClient client) {
		TrashCall call = new TrashCall();
		call.file = this;
		return client.a(call);
	}

	@Override
	public PendingResult<RealtimeLoadResult> loadRealtimeDocument(GoogleApiClient client,
			InitializeRealtimeDocumentListener listener) {
		LoadRealtimeDocumentCall call = new LoadRealtimeDocumentCall();
		call.file = this;
		// This path always sets localOnly to false, so loadRealtimeDocument never asks for a
		// local-only load.
		call.localOnly = false;
		call.listener = listener;
		return client.a(call);
	}

	/**
	 * Callback for LoadRealtimeRequest that completes Gb with a t.c. mHandler is built on the
	 * given looper and is shared with the document and with the ai object created for it.
	 */
	static class b extends com.google.android.gms.drive.internal.c {
		private final com.google.android.gms.common.api.a.b<RealtimeLoadResult> Gb;
		private final InitializeRealtimeDocumentListener abf;
		private final Handler mHandler;

		public b(com.google.android.gms.common.api.a.b<RealtimeLoadResult> callback,
		         InitializeRealtimeDocumentListener listener, Looper looper) {
			Gb = callback;
			abf = listener;
			mHandler = new Handler(looper);
		}

		@Override
		public void a(OnLoadRealtimeResponse response, com.google.android.gms.drive.realtime.internal.s service)
				throws RemoteException {
			// Posting moves document setup, the initializer listener and the success-path
			// completions of Gb onto the looper thread instead of the thread that called a.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						final RealtimeDocument document =
								new com.google.android.gms.drive.realtime.internal.aj(service, mHandler);
						final com.google.android.gms.drive.realtime.internal.af model =
								(com.google.android.gms.drive.realtime.internal.af) document.getModel();

						// The ai object is handed to service.b before either branch below
						// completes Gb, so this step runs whether or not the document was already
						// initialized.
						service.b(new com.google.android.gms.drive.realtime.internal.ai(service, model, mHandler));

						if (response.isInitialized()) {
							Gb.f(new t.c(Status.TO, document));
						} else {
							// model.a(true, null) runs before the initialization request and
							// model.lb() runs after the listener in onSuccess, so the listener's
							// work falls between the two.
							model.a(true, null);

							service.a(new com.google.android.gms.drive.realtime.internal.u.a() {
								@Override
								public void onSuccess() {
									// abf is called with no null check, so loading a document that
									// is not yet initialized needs a non-null listener.
									abf.onInitialize(document.getModel());
									model.lb();
									Gb.f(new t.c(Status.TO, document));
								}

								@Override
								public void v(Status status) {
									// A failed initialization fails the load.
									Gb.f(new t.c(status, null));
								}
							});
						}
					} catch (RemoteException err) {
						// A RemoteException thrown while building the document or calling the
						// service completes the load with Status.TQ and no document, instead of
						// propagating.
						Gb.f(new t.c(Status.TQ, null));
					}
				}
			});
		}

		@Override
		public void v(Status status) throws RemoteException {
			Gb.f(new t.c(status, null));
		}
	}

	static class c implements RealtimeLoadResult {
		private final Status FJ;
		private final RealtimeDocument abm;

		public c(Status status, RealtimeDocument document) {
			this.FJ = status;
			this.abm = document;
		}

		@Override
		public Status getStatus() {
			return this.FJ;
		}

		@Override
		public RealtimeDocument getRealtimeDocument() {
			return this.abm;
		}
	}

	abstract static class d extends q<RealtimeLoadResult> {
		public RealtimeLoadResult A(Status status) {
			return new t.c(status, null);
		}

		@Override
		public Result createFailedResult(Status status) {
			return A(status);
		}
	}

	private static class a implements DownloadProgressListener {

		private com.google.android.gms.common.api.e<DownloadProgressListener> abb;

		a(com.google.android.gms.common.api.e<DownloadProgressListener> listener) {
			this.abb = listener;
		}

		@Override
		public void onProgress(final long bytesDownloaded, final long bytesExpected) {
			this.abb.a(new com.google.android.gms.common.api.e.b() {
				public void a(DownloadProgressListener downloadProgressListener) {
					downloadProgressListener.onProgress(bytesDownloaded, bytesExpected);
				}

				@Override
				public void g(Object listener) {
					a((DownloadProgressListener) listener);
				}

				@Override
				public void iu() {
				}
			});
		}
	}

	static class OpenCall extends p.b {

		t file;
		DriveFile.DownloadProgressListener listener;
		int mode;

		@Override
		protected void a(r client) throws RemoteException {
			// mode is passed as given, and the third argument is always 0. Progress goes to listener
			// through az.
			OpenContentsRequest request = new OpenContentsRequest(file.getDriveId(), mode, 0);
			client.kq().a(request, new az(this, listener));
		}
	}

	static class TrashCall extends q.a {

		t file;

		@Override
		protected void a(r client) throws RemoteException {
			// Reads Zh directly, which is the same id that getDriveId returns.
			TrashResourceRequest request = new TrashResourceRequest(file.Zh);
			client.kq().a(request, new bg(this));
		}
	}

	static class LoadRealtimeDocumentCall extends t.d {
		t file;
		boolean localOnly;
		DriveFile.InitializeRealtimeDocumentListener listener;

		@Override
		protected void a(r client) throws RemoteException {
			LoadRealtimeRequest request = new LoadRealtimeRequest(file.Zh, localOnly);
			// The client's looper decides which thread gets the loaded document. localOnly goes into the
			// request unchanged.
			client.kq().a(request, new t.b(this, listener,
			                               client.getLooper()));
		}
	}
}
