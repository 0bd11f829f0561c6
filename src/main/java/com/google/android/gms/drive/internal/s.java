package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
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
    final Contents aaR;
    /**
     * mClosed is set once the contents are committed or discarded; aaS and aaT stay false.
     */
    private boolean mClosed = false;
    private boolean aaS = false;
    private boolean aaT = false;

    public s(Contents contents) {
        // The contents are passed through u.m before they are kept, and every later request reads
        // them from aaR.
        this.aaR = com.google.android.gms.common.internal.u.m(contents);
    }

    public DriveId getDriveId() {
        return this.aaR.getDriveId();
    }

    @Override
    public InputStream getInputStream() {
        return new FileInputStream(this.aaR.getParcelFileDescriptor().getFileDescriptor());
    }

    @Override
    public OutputStream getOutputStream() {
        return new FileOutputStream(this.aaR.getParcelFileDescriptor().getFileDescriptor());
    }

    @Override
    public PendingResult<DriveApi.DriveContentsResult> reopenForWrite(GoogleApiClient client) {
        checkOpen();
        s$1 call = new s$1();
        call.val$aaU = this;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> commit(GoogleApiClient client, MetadataChangeSet changeSet, ExecutionOptions options) {
        checkOpen();
        this.mClosed = true;
        s$2 call = new s$2();
        call.val$aaU = this;
        call.val$aaV = changeSet != null ? changeSet : new MetadataChangeSet.Builder().build();
        call.val$aaW = options != null ? options : new ExecutionOptions.Builder().build();
        return client.a(call);
    }

    /** Closes the contents unsaved; the outcome is only logged. */
    @Override
    public void discard(GoogleApiClient client) {
        checkOpen();
        this.mClosed = true;
        s$4 call = new s$4();
        call.val$aaU = this;
        client.a(call).setResultCallback(new s$3());
    }

    private void checkOpen() {
        if (this.mClosed) {
            throw new IllegalStateException("DriveContents already closed.");
        }
    }
}
