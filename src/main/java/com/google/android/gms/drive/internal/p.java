/*
 * Implements DriveApi by turning each request into a call object whose fields are set before it is
 * passed to client.a; when the call runs, its a(r) sends a request through client.kq() along with
 * a callback built on the call itself. The callbacks h, c and i convert a service reply into the
 * matching result (a, d or f) and hand it to the call, while their v overloads and the abstract
 * bases b, e and g build the same result types with a null payload on failure. getFile and
 * getFolder send nothing and only wrap the id.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.query.Query;

public class p implements DriveApi {
    @Override
    public PendingResult<MetadataBufferResult> query(GoogleApiClient client, Query query) {
        QueryCall call = new QueryCall();
        call.query = query;
        return client.a(call);
    }

    @Override
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        NewDriveContentsCall call = new NewDriveContentsCall();
        // New contents are always requested in write-only mode; reopening existing contents for
        // writing goes through s.reopenForWrite instead.
        call.mode = DriveFile.MODE_WRITE_ONLY;
        return client.a(call);
    }

    @Override
    public PendingResult<DriveIdResult> fetchDriveId(GoogleApiClient client, String encodedId) {
        FetchDriveIdCall call = new FetchDriveIdCall();
        call.encodedId = encodedId;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> requestSync(GoogleApiClient client) {
        // The sync request carries no arguments; its result is the bare status that bg delivers.
        return client.a(new RequestSyncCall());
    }

    @Override
    public PendingResult<DriveIdResult> getDriveIdFromUniqueIdentifier(GoogleApiClient client, String resourceId,
            boolean inAppFolder) {
        GetDriveIdFromUniqueIdentifierCall call = new GetDriveIdFromUniqueIdentifierCall();
        call.resourceId = resourceId;
        call.inAppFolder = inAppFolder;
        return client.a(call);
    }

    @Override
    public DriveFile getFile(GoogleApiClient client, DriveId id) {
        // Neither getFile nor getFolder contacts the service or reads client; the returned objects
        // hold only the id, so an unknown id is not detected here.
        return new t(id);
    }

    @Override
    public DriveFolder getFolder(GoogleApiClient client, DriveId id) {
        return new v(id);
    }

    /**
     * Reports the new contents with Status.TO on every contents reply, unlike az, which picks the
     * status from the reply; NewDriveContentsCall uses it.
     */
    static class h extends com.google.android.gms.drive.internal.c {
        private final com.google.android.gms.common.api.a.b<DriveContentsResult> Gb;

        public h(com.google.android.gms.common.api.a.b<DriveContentsResult> resultHolder) {
            this.Gb = resultHolder;
        }

        public void a(OnContentsResponse onContentsResponse) throws RemoteException {
            this.Gb.f(new p.a(Status.TO, new s(onContentsResponse.kv())));
        }

        public void v(Status status) throws RemoteException {
            this.Gb.f(new p.a(status, null));
        }
    }

    /**
     * Result pairing a status with contents; the v callbacks and b build it with null contents, so
     * a caller checks the status before reading getDriveContents.
     */
    static class a implements DriveContentsResult {
        private final Status FJ;
        private final DriveContents Zk;

        public a(Status status, DriveContents contents) {
            this.FJ = status;
            this.Zk = contents;
        }

        public Status getStatus() {
            return this.FJ;
        }

        public DriveContents getDriveContents() {
            return this.Zk;
        }
    }

    /**
     * Base for calls that yield contents: createFailedResult routes to w, which pairs the failure
     * status with null contents.
     */
    static abstract class b extends q<DriveContentsResult> {
        b() {
        }

        public DriveContentsResult createFailedResult(Status status) {
            return w(status);
        }

        public DriveContentsResult w(Status status) {
            return new p.a(status, null);
        }
    }

    /**
     * Accepts either an id reply or a full metadata reply and reduces both to a d, so
     * FetchDriveIdCall, which sends a metadata request, and GetDriveIdFromUniqueIdentifierCall can
     * share it.
     */
    static class c extends com.google.android.gms.drive.internal.c {
        private final com.google.android.gms.common.api.a.b<DriveIdResult> Gb;

        public c(com.google.android.gms.common.api.a.b<DriveIdResult> resultHolder) {
            this.Gb = resultHolder;
        }

        public void a(OnDriveIdResponse onDriveIdResponse) throws RemoteException {
            DriveId driveId = onDriveIdResponse.getDriveId();
            this.Gb.f(new d(Status.TO, driveId));
        }

        public void a(OnMetadataResponse onMetadataResponse) throws RemoteException {
            // The metadata bundle is wrapped in m only to read its DriveId; the rest of the
            // metadata is dropped.
            DriveId driveId = new m(onMetadataResponse.kE()).getDriveId();
            this.Gb.f(new d(Status.TO, driveId));
        }

        public void v(Status status) throws RemoteException {
            this.Gb.f(new d(status, null));
        }
    }

    /**
     * Status and DriveId pair; the id is null whenever the result was built by v or by e.
     */
    private static class d implements DriveIdResult {
        private final Status FJ;
        private final DriveId Zh;

        public d(Status status, DriveId id) {
            this.FJ = status;
            this.Zh = id;
        }

        public Status getStatus() {
            return this.FJ;
        }

        public DriveId getDriveId() {
            return this.Zh;
        }
    }

    /**
     * Failed id lookups resolve through x to a d with a null id.
     */
    static abstract class e extends q<DriveIdResult> {
        e() {
        }

        public DriveIdResult createFailedResult(Status status) {
            return x(status);
        }

        public DriveIdResult x(Status status) {
            return new d(status, null);
        }
    }

    /**
     * Used by QueryCall: a list reply becomes an f holding a new MetadataBuffer over the reply's
     * kC() data plus the reply's moreEntriesMayExist flag.
     */
    static class i extends com.google.android.gms.drive.internal.c {
        private final com.google.android.gms.common.api.a.b<MetadataBufferResult> Gb;

        public i(com.google.android.gms.common.api.a.b<MetadataBufferResult> resultHolder) {
            this.Gb = resultHolder;
        }

        public void a(OnListEntriesResponse onListEntriesResponse) throws RemoteException {
            this.Gb.f(new f(Status.TO, new MetadataBuffer(onListEntriesResponse.kC(), null), onListEntriesResponse.moreEntriesMayExist()));
        }

        public void v(Status status) throws RemoteException {
            // With no buffer and the flag fixed at false, a failed query never reports that more
            // entries exist.
            this.Gb.f(new f(status, null, false));
        }
    }

    static class f implements MetadataBufferResult {
        private final Status FJ;
        private final MetadataBuffer aaD;
        private final boolean aaE;

        public f(Status status, MetadataBuffer buffer, boolean moreEntries) {
            this.FJ = status;
            this.aaD = buffer;
            this.aaE = moreEntries;
        }

        public Status getStatus() {
            return this.FJ;
        }

        public MetadataBuffer getMetadataBuffer() {
            return this.aaD;
        }

        public boolean moreEntriesMayExist() {
            return this.aaE;
        }
    }

    /**
     * Failed queries resolve through y to an f with a null buffer and more-entries false.
     */
    static abstract class g extends q<MetadataBufferResult> {
        g() {
        }

        public MetadataBufferResult createFailedResult(Status status) {
            return y(status);
        }

        public MetadataBufferResult y(Status status) {
            return new f(status, null, false);
        }
    }

    static class j extends q.a {
        j() {
        }

        protected void a(r client) {
        }
    }

    static class QueryCall extends p.g {
        /**
         * Set by query() before the call is queued; a(r) reads it only when the request is sent.
         */
        Query query;

        QueryCall() {
        }

        protected void a(r client) throws RemoteException {
            client.kq().a(new QueryRequest(this.query), new p.i(this));
        }
    }

    static class NewDriveContentsCall extends p.b {
        int mode;

        NewDriveContentsCall() {
        }

        protected void a(r client) throws RemoteException {
            client.kq().a(new CreateContentsRequest(this.mode), new p.h(this));
        }
    }

    static class FetchDriveIdCall extends p.e {
        String encodedId;

        FetchDriveIdCall() {
        }

        protected void a(r client) throws RemoteException {
            // The encoded id is passed through DriveId.bA and the request asks for full metadata;
            // p.c then keeps only the id from the reply.
            client.kq().a(new GetMetadataRequest(DriveId.bA(this.encodedId)), new p.c(this));
        }
    }

    static class RequestSyncCall extends q.a {
        RequestSyncCall() {
        }

        protected void a(r client) throws RemoteException {
            client.kq().a(new bg(this));
        }
    }

    static class GetDriveIdFromUniqueIdentifierCall extends p.e {
        boolean inAppFolder;
        String resourceId;

        GetDriveIdFromUniqueIdentifierCall() {
        }

        protected void a(r client) throws RemoteException {
            // Both fields are set by getDriveIdFromUniqueIdentifier before queuing and travel
            // together in one request.
            client.kq().a(new GetDriveIdFromUniqueIdentifierRequest(this.resourceId, this.inAppFolder), new p.c(this));
        }
    }
}
