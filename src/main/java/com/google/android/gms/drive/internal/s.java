/*
 * Wraps a Contents whose ParcelFileDescriptor backs the input and output streams, and drives the
 * open, commit and discard requests for it. reopenForWrite, commit and discard each call checkOpen
 * first; commit and discard set mClosed before queuing, so after either one any of the three
 * throws IllegalStateException, while reopenForWrite leaves the instance open. Each operation
 * queues a nested call that carries this instance and, when run, sends a request through r.kq(),
 * with az or bg reporting the outcome.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class s implements DriveContents {
    /**
     * Held for the life of the instance; its drive id, request id and descriptor feed every
     * request the nested calls send.
     */
    final Contents aaR;
    /**
     * mClosed is set once the contents are committed or discarded; aaS and aaT stay false.
     */
    private boolean mClosed = false;
    private boolean aaS = false;
    private boolean aaT = false;

    public s(Contents contents) {
        this.aaR = com.google.android.gms.common.internal.u.m(contents);
    }

    public DriveId getDriveId() {
        return this.aaR.getDriveId();
    }

    @Override
    public InputStream getInputStream() {
        // Each call wraps the same descriptor in a new stream and checks no closed state, so all
        // streams share the descriptor's file position.
        return new FileInputStream(this.aaR.getParcelFileDescriptor().getFileDescriptor());
    }

    @Override
    public OutputStream getOutputStream() {
        return new FileOutputStream(this.aaR.getParcelFileDescriptor().getFileDescriptor());
    }

    @Override
    public PendingResult<DriveApi.DriveContentsResult> reopenForWrite(GoogleApiClient client) {
        checkOpen();
        ReopenForWriteCall call = new ReopenForWriteCall();
        call.contents = this;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> commit(GoogleApiClient client, MetadataChangeSet changeSet, ExecutionOptions options) {
        checkOpen();
        // Marked closed before the request is queued, so a second commit or discard throws even if
        // this commit later fails.
        this.mClosed = true;
        CommitCall call = new CommitCall();
        call.contents = this;
        // Null arguments become default-built objects, so CommitCall can use changeSet and options
        // without null checks.
        call.changeSet = changeSet != null ? changeSet : new MetadataChangeSet.Builder().build();
        call.options = options != null ? options : new ExecutionOptions.Builder().build();
        return client.a(call);
    }

    /** Closes the contents unsaved; the outcome is only logged. */
    @Override
    public void discard(GoogleApiClient client) {
        checkOpen();
        this.mClosed = true;
        DiscardCall call = new DiscardCall();
        call.contents = this;
        // discard returns nothing, so DiscardResultCallback is the only consumer of the pending
        // result.
        client.a(call).setResultCallback(new DiscardResultCallback());
    }

    private void checkOpen() {
        if (this.mClosed) {
            throw new IllegalStateException("DriveContents already closed.");
        }
    }

    static class ReopenForWriteCall extends p.b {
        s contents;

        ReopenForWriteCall() {
        }

        protected void a(r client) throws RemoteException {
            // Opens the same file under the held Contents' drive id and request id; the new
            // contents come back through az wrapped in a fresh s.
            client.kq().a(new OpenContentsRequest(this.contents.getDriveId(), 536870912, this.contents.aaR.getRequestId()), new az(this, null));
        }
    }

    static class CommitCall extends q.a {
        ExecutionOptions options;
        s contents;
        MetadataChangeSet changeSet;

        CommitCall() {
        }

        protected void a(r client) throws RemoteException {
            // The client's context is set on changeSet.kj() before that same object goes into the
            // request.
            this.changeSet.kj().setContext(client.getContext());
            client.kq().a(new CloseContentsAndUpdateMetadataRequest(this.contents.aaR.getDriveId(), this.changeSet.kj(), this.contents.aaR, this.options), new bg(this));
        }
    }

    static class DiscardResultCallback implements ResultCallback {
        DiscardResultCallback() {
        }

        public void m(Status status) {
            if (status.isSuccess()) {
                w.t("DriveContentsImpl", "Contents discarded");
            } else {
                w.x("DriveContentsImpl", "Error discarding contents");
            }
        }

        /**
         * The cast holds because this callback is attached only to a DiscardCall, whose result
         * type is Status.
         */
        public void onResult(Result result) {
            m((Status) result);
        }
    }

    static class DiscardCall extends q.a {
        s contents;

        DiscardCall() {
        }

        protected void a(r client) throws RemoteException {
            // The close request is built from the held Contents and answered through bg, so only a
            // status comes back.
            client.kq().a(new CloseContentsRequest(this.contents.aaR, false), new bg(this));
        }
    }
}
