package com.google.android.gms.stubs;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DrivePreferences;
import com.google.android.gms.drive.FileUploadPreferences;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.RealtimeDocumentSyncRequest;
import com.google.android.gms.drive.StorageStats;
import com.google.android.gms.drive.internal.AuthorizeAccessRequest;
import com.google.android.gms.drive.internal.CloseContentsAndUpdateMetadataRequest;
import com.google.android.gms.drive.internal.CloseContentsRequest;
import com.google.android.gms.drive.internal.CreateContentsRequest;
import com.google.android.gms.drive.internal.CreateFileRequest;
import com.google.android.gms.drive.internal.CreateFolderRequest;
import com.google.android.gms.drive.internal.DeleteResourceRequest;
import com.google.android.gms.drive.internal.FileUploadPreferencesImpl;
import com.google.android.gms.drive.internal.GetDriveIdFromUniqueIdentifierRequest;
import com.google.android.gms.drive.internal.GetMetadataRequest;
import com.google.android.gms.drive.internal.ListParentsRequest;
import com.google.android.gms.drive.internal.LoadRealtimeRequest;
import com.google.android.gms.drive.internal.OnContentsResponse;
import com.google.android.gms.drive.internal.OnDeviceUsagePreferenceResponse;
import com.google.android.gms.drive.internal.OnDownloadProgressResponse;
import com.google.android.gms.drive.internal.OnDriveIdResponse;
import com.google.android.gms.drive.internal.OnDrivePreferencesResponse;
import com.google.android.gms.drive.internal.OnListEntriesResponse;
import com.google.android.gms.drive.internal.OnListParentsResponse;
import com.google.android.gms.drive.internal.OnLoadRealtimeResponse;
import com.google.android.gms.drive.internal.OnMetadataResponse;
import com.google.android.gms.drive.internal.OnStorageStatsResponse;
import com.google.android.gms.drive.internal.OpenContentsRequest;
import com.google.android.gms.drive.internal.QueryRequest;
import com.google.android.gms.drive.internal.SetDrivePreferencesRequest;
import com.google.android.gms.drive.internal.SetFileUploadPreferencesRequest;
import com.google.android.gms.drive.internal.SetResourceParentsRequest;
import com.google.android.gms.drive.internal.TrashResourceRequest;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;
import com.google.android.gms.drive.internal.ab;
import com.google.android.gms.drive.internal.af;
import com.google.android.gms.drive.metadata.MetadataField;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.realtime.internal.event.RealtimeDocumentService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the drive service of the Google Play services app and the drive server behind it,
 * which are not part of this project. It keeps the files and folders in memory: the root folder
 * (resource id "root") and the app folder ("appdata") at first. Contents are opened as files in a
 * temporary folder, read back when they are saved, and a file's contents are reopened out of date
 * (code -1) when the file was saved since. It keeps the apps let open each file, the realtime
 * documents kept in sync, the preferences, and one realtime service per loaded document. A
 * resource it does not hold, or contents it did not open, fail with status 10. The host serves it
 * through a {@link ServiceBroker} for the action com.google.android.gms.drive.ApiService.START.
 */
public class DriveService extends ab.a {
    private static final int NOT_FOUND = 10;

    /** A file or folder. */
    private static final class Entry {
        DriveId id;
        final MetadataBundle metadata = MetadataBundle.create();
        final Set<DriveId> parents = new LinkedHashSet<DriveId>();
        final Set<Long> authorizedApps = new HashSet<Long>();
        byte[] data = new byte[0];
        int version;
        boolean trashed;
    }

    /** Contents opened for a request: their file and the version of the file they were read at. */
    private static final class Opened {
        final File file;
        final DriveId driveId;
        final int version;

        Opened(File file, DriveId driveId, int version) {
            this.file = file;
            this.driveId = driveId;
            this.version = version;
        }
    }

    private final Map<DriveId, Entry> entries = new LinkedHashMap<DriveId, Entry>();
    private final Map<Integer, Opened> opened = new HashMap<Integer, Opened>();
    private final Map<DriveId, RealtimeDocumentService> documents = new HashMap<DriveId, RealtimeDocumentService>();
    private final Set<String> syncedDocuments = new LinkedHashSet<String>();
    private final File folder;
    private FileUploadPreferencesImpl uploadPreferences =
            new FileUploadPreferencesImpl(FileUploadPreferences.NETWORK_TYPE_WIFI_ONLY, false);
    private DrivePreferences drivePreferences = new DrivePreferences(false);
    private long nextLocalId = 1;
    private int nextRequestId = 1;
    private int syncRequests;

    public DriveService() {
        try {
            folder = Files.createTempDirectory("drive").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        add("root", "My Drive", DriveFolder.MIME_TYPE, null);
        add("appdata", "App Folder", DriveFolder.MIME_TYPE, null);
    }

    /** The root folder's id, as the host hands it to a caller. */
    public synchronized DriveId rootId() {
        return find("root");
    }

    /** The realtime document service of a loaded file, or null. */
    public synchronized RealtimeDocumentService document(DriveId id) {
        return documents.get(id);
    }

    /** The resource ids of the realtime documents kept in sync. */
    public synchronized Set<String> syncedDocuments() {
        return new LinkedHashSet<String>(syncedDocuments);
    }

    /** Whether the app may open the file. */
    public synchronized boolean isAuthorized(long appId, DriveId id) {
        Entry entry = entries.get(id);
        return entry != null && entry.authorizedApps.contains(appId);
    }

    public synchronized int syncRequests() {
        return syncRequests;
    }

    private Entry add(String resourceId, String title, String mimeType, DriveId parent) {
        Entry entry = new Entry();
        long localId = nextLocalId++;
        entry.id = new DriveId(resourceId != null ? resourceId : "res" + localId, localId);
        entry.metadata.b(MetadataField.TITLE, title);
        entry.metadata.b(MetadataField.MIME_TYPE, mimeType);
        if (parent != null) {
            entry.parents.add(parent);
        }
        entries.put(entry.id, entry);
        return entry;
    }

    private DriveId find(String resourceId) {
        for (Entry entry : entries.values()) {
            if (entry.id.getResourceId().equals(resourceId)) {
                return entry.id;
            }
        }
        return null;
    }

    private Entry entry(DriveId id) {
        return id == null ? null : entries.get(id);
    }

    private static boolean isFolder(Entry entry) {
        return entry != null && DriveFolder.MIME_TYPE.equals(entry.metadata.a(MetadataField.MIME_TYPE));
    }

    private MetadataBundle metadata(Entry entry) {
        MetadataBundle metadata = MetadataBundle.a(entry.metadata);
        metadata.b(MetadataField.DRIVE_ID, entry.id.encodeToString());
        return metadata;
    }

    private DataHolder rows(List<Entry> found) {
        String[] columns = MetadataBuffer.columns();
        Object[][] rows = new Object[found.size()][];
        for (int row = 0; row < rows.length; row++) {
            MetadataBundle metadata = metadata(found.get(row));
            // Each row carries only the drive id, title and MIME type in this stub, whereas the
            // Drive service fills in every metadata field, such as size and modified date.
            rows[row] = new Object[] {metadata.a(MetadataField.DRIVE_ID), metadata.a(MetadataField.TITLE),
                    metadata.a(MetadataField.MIME_TYPE)};
        }
        return new DataHolder(columns, rows, 0, null);
    }

    private static Status notFound(String what) {
        return new Status(NOT_FOUND, what + " not found", null);
    }

    /** Opens a new temporary file holding the data, for a new request. */
    private Contents open(byte[] data, DriveId driveId, int version, int mode) throws IOException {
        int requestId = nextRequestId++;
        File file = new File(folder, "contents-" + requestId);
        Files.write(file.toPath(), data);
        opened.put(requestId, new Opened(file, driveId, version));
        int openMode = mode == DriveFile.MODE_READ_ONLY ? mode : mode | ParcelFileDescriptor.MODE_CREATE;
        return new Contents(ParcelFileDescriptor.open(file, openMode), requestId, mode, driveId);
    }

    /** Takes back the contents of a request: their data, or null when they were not opened. */
    private byte[] close(int requestId) throws IOException {
        Opened contents = opened.remove(requestId);
        if (contents == null) {
            return null;
        }
        byte[] data = Files.readAllBytes(contents.file.toPath());
        contents.file.delete();
        return data;
    }

    @Override
    public void a(QueryRequest request, af callbacks) throws RemoteException {
        Query query = request.getQuery();
        List<Entry> found = new ArrayList<Entry>();
        synchronized (this) {
            for (Entry entry : entries.values()) {
                // Only exact title and MIME type matches count in this stub, and every other
                // filter in the query is ignored, unlike the Drive service, which applies the
                // whole query, including its and, or, contains and parent filters.
                String title = query.getValue(MetadataField.TITLE);
                String mimeType = query.getValue(MetadataField.MIME_TYPE);
                if (!entry.trashed && (title == null || title.equals(entry.metadata.a(MetadataField.TITLE)))
                        && (mimeType == null || mimeType.equals(entry.metadata.a(MetadataField.MIME_TYPE)))) {
                    found.add(entry);
                }
            }
        }
        callbacks.a(new OnListEntriesResponse(rows(found), false));
    }

    @Override
    public void a(CreateContentsRequest request, af callbacks) throws RemoteException {
        Contents contents;
        try {
            synchronized (this) {
                contents = open(new byte[0], null, 0, request.getMode());
            }
        } catch (IOException e) {
            callbacks.v(new Status(8, e.getMessage(), null));
            return;
        }
        callbacks.a(new OnContentsResponse(contents, false));
    }

    @Override
    public void a(GetMetadataRequest request, af callbacks) throws RemoteException {
        MetadataBundle metadata;
        synchronized (this) {
            Entry entry = entry(request.getDriveId());
            metadata = entry == null ? null : metadata(entry);
        }
        if (metadata == null) {
            callbacks.v(notFound("Resource"));
        } else {
            callbacks.a(new OnMetadataResponse(metadata));
        }
    }

    @Override
    public void a(af callbacks) throws RemoteException {
        synchronized (this) {
            // A sync request is only counted in this stub, whereas the Drive service exchanges
            // pending changes with the server before it reports success.
            syncRequests++;
        }
        callbacks.onSuccess();
    }

    @Override
    public void a(GetDriveIdFromUniqueIdentifierRequest request, af callbacks) throws RemoteException {
        DriveId id;
        synchronized (this) {
            // The lookup covers only the entries held in memory in this stub, whereas the Drive
            // service asks the server for a resource id it does not yet hold.
            id = find(request.getUniqueIdentifier());
            Entry entry = entry(id);
            if (entry != null && request.isInAppFolder() && !entry.parents.contains(find("appdata"))) {
                id = null;
            }
        }
        if (id == null) {
            callbacks.v(notFound("Resource id " + request.getUniqueIdentifier()));
        } else {
            callbacks.a(new OnDriveIdResponse(id));
        }
    }

    @Override
    public void a(OpenContentsRequest request, af callbacks) throws RemoteException {
        Contents contents;
        boolean outOfDate;
        try {
            synchronized (this) {
                Entry entry = entry(request.getDriveId());
                Opened base = request.getBaseRequestId() == 0 ? null : opened.get(request.getBaseRequestId());
                if (request.getBaseRequestId() != 0 && base == null) {
                    callbacks.v(notFound("Contents"));
                    return;
                }
                if (base == null && (entry == null || isFolder(entry))) {
                    callbacks.v(notFound("File"));
                    return;
                }
                byte[] data = base != null ? Files.readAllBytes(base.file.toPath()) : entry.data;
                outOfDate = base != null && entry != null && base.version != entry.version;
                if (base == null) {
                    // Download progress is reported once, as already complete, in this stub,
                    // whereas the Drive service reports it as the bytes arrive from the server.
                    callbacks.a(new OnDownloadProgressResponse(data.length, data.length));
                }
                contents = open(data, request.getDriveId(), entry == null ? 0 : entry.version, request.getMode());
            }
        } catch (IOException e) {
            callbacks.v(new Status(8, e.getMessage(), null));
            return;
        }
        callbacks.a(new OnContentsResponse(contents, outOfDate));
    }

    @Override
    public void a(CloseContentsAndUpdateMetadataRequest request, af callbacks) throws RemoteException {
        try {
            synchronized (this) {
                Entry entry = entry(request.getDriveId());
                if (entry == null || !opened.containsKey(request.getContents().getRequestId())) {
                    callbacks.v(notFound(entry == null ? "File" : "Contents"));
                    return;
                }
                entry.data = close(request.getContents().getRequestId());
                entry.version++;
                entry.metadata.c(request.getMetadataChangeSet());
            }
        } catch (IOException e) {
            callbacks.v(new Status(8, e.getMessage(), null));
            return;
        }
        callbacks.onSuccess();
    }

    @Override
    public void a(CloseContentsRequest request, af callbacks) throws RemoteException {
        try {
            synchronized (this) {
                Opened contents = opened.get(request.getContents().getRequestId());
                byte[] data = close(request.getContents().getRequestId());
                if (data == null) {
                    callbacks.v(notFound("Contents"));
                    return;
                }
                Entry entry = entry(contents.driveId);
                if (request.getSaveResults() && entry != null) {
                    entry.data = data;
                    entry.version++;
                }
            }
        } catch (IOException e) {
            callbacks.v(new Status(8, e.getMessage(), null));
            return;
        }
        callbacks.onSuccess();
    }

    @Override
    public void a(TrashResourceRequest request, af callbacks) throws RemoteException {
        synchronized (this) {
            Entry entry = entry(request.getDriveId());
            if (entry != null) {
                entry.trashed = true;
            }
            if (entry == null) {
                callbacks.v(notFound("Resource"));
                return;
            }
        }
        callbacks.onSuccess();
    }

    @Override
    public void a(LoadRealtimeRequest request, af callbacks) throws RemoteException {
        RealtimeDocumentService document;
        synchronized (this) {
            Entry entry = entry(request.getDriveId());
            if (entry == null || isFolder(entry)) {
                callbacks.v(notFound("File"));
                return;
            }
            document = documents.get(entry.id);
            if (document == null) {
                // A new document lives only in memory in this stub and is shared with no one,
                // unlike a Drive realtime document, which the server keeps and syncs among
                // collaborators.
                document = new RealtimeDocumentService();
                documents.put(entry.id, document);
            }
        }
        callbacks.a(new OnLoadRealtimeResponse(document.isInitialized()), document);
    }

    @Override
    public void a(AuthorizeAccessRequest request, af callbacks) throws RemoteException {
        synchronized (this) {
            Entry entry = entry(request.getDriveId());
            if (entry == null) {
                callbacks.v(notFound("Resource"));
                return;
            }
            entry.authorizedApps.add(request.getAppId());
        }
        callbacks.onSuccess();
    }

    @Override
    public void a(RealtimeDocumentSyncRequest request, af callbacks) throws RemoteException {
        synchronized (this) {
            // Sync ids are only recorded in this stub, and nothing is downloaded or kept offline
            // as the Drive service would do.
            syncedDocuments.addAll(request.getSyncIds());
            syncedDocuments.removeAll(request.getStopSyncIds());
        }
        callbacks.onSuccess();
    }

    @Override
    public void a(CreateFileRequest request, af callbacks) throws RemoteException {
        DriveId id;
        try {
            synchronized (this) {
                Entry parent = entry(request.getParentDriveId());
                byte[] data = request.getRequestId() == 0 ? new byte[0] : close(request.getRequestId());
                if (!isFolder(parent) || data == null) {
                    callbacks.v(notFound(isFolder(parent) ? "Contents" : "Folder"));
                    return;
                }
                Entry entry = add(null, null, null, parent.id);
                entry.metadata.c(request.getMetadata());
                entry.data = data;
                id = entry.id;
            }
        } catch (IOException e) {
            callbacks.v(new Status(8, e.getMessage(), null));
            return;
        }
        callbacks.a(new OnDriveIdResponse(id));
    }

    @Override
    public void a(CreateFolderRequest request, af callbacks) throws RemoteException {
        DriveId id;
        synchronized (this) {
            Entry parent = entry(request.getParentDriveId());
            if (!isFolder(parent)) {
                callbacks.v(notFound("Folder"));
                return;
            }
            Entry entry = add(null, null, DriveFolder.MIME_TYPE, parent.id);
            entry.metadata.c(request.getMetadata());
            entry.metadata.b(MetadataField.MIME_TYPE, DriveFolder.MIME_TYPE);
            id = entry.id;
        }
        callbacks.a(new OnDriveIdResponse(id));
    }

    @Override
    public void h(af callbacks) throws RemoteException {
        FileUploadPreferencesImpl preferences;
        synchronized (this) {
            preferences = uploadPreferences;
        }
        callbacks.a(new OnDeviceUsagePreferenceResponse(preferences));
    }

    @Override
    public void a(SetFileUploadPreferencesRequest request, af callbacks) throws RemoteException {
        synchronized (this) {
            // The preferences are only stored in this stub, since nothing is uploaded, whereas the
            // Drive service holds uploads back to the network type they name.
            uploadPreferences = request.getPreferences();
        }
        callbacks.onSuccess();
    }

    @Override
    public void a(ListParentsRequest request, af callbacks) throws RemoteException {
        List<Entry> parents = new ArrayList<Entry>();
        synchronized (this) {
            Entry entry = entry(request.getDriveId());
            if (entry == null) {
                callbacks.v(notFound("Resource"));
                return;
            }
            for (DriveId parent : entry.parents) {
                parents.add(entries.get(parent));
            }
        }
        callbacks.a(new OnListParentsResponse(rows(parents)));
    }

    @Override
    public void a(SetResourceParentsRequest request, af callbacks) throws RemoteException {
        synchronized (this) {
            Entry entry = entry(request.getDriveId());
            boolean foldersFound = entry != null;
            for (DriveId parent : request.getParentIds()) {
                foldersFound &= isFolder(entry(parent)) && !parent.equals(request.getDriveId());
            }
            if (!foldersFound) {
                callbacks.v(notFound(entry == null ? "Resource" : "Folder"));
                return;
            }
            entry.parents.clear();
            entry.parents.addAll(request.getParentIds());
        }
        callbacks.onSuccess();
    }

    @Override
    public void a(UpdateMetadataRequest request, af callbacks) throws RemoteException {
        MetadataBundle metadata;
        synchronized (this) {
            Entry entry = entry(request.getDriveId());
            if (entry == null) {
                callbacks.v(notFound("Resource"));
                return;
            }
            entry.metadata.c(request.getMetadataChangeSet());
            metadata = metadata(entry);
        }
        callbacks.a(new OnMetadataResponse(metadata));
    }

    @Override
    public void a(DeleteResourceRequest request, af callbacks) throws RemoteException {
        synchronized (this) {
            if (entries.remove(request.getDriveId()) == null) {
                callbacks.v(notFound("Resource"));
                return;
            }
            for (Entry entry : entries.values()) {
                entry.parents.remove(request.getDriveId());
            }
        }
        callbacks.onSuccess();
    }

    /** A call this stand-in does not know (no API method makes it). */
    private static void unknown(af callbacks) throws RemoteException {
        callbacks.v(new Status(10, "Unknown call", null));
    }

    @Override
    public void b(af callbacks) throws RemoteException {
        unknown(callbacks);
    }

    @Override
    public void c(af callbacks) throws RemoteException {
        unknown(callbacks);
    }

    @Override
    public void d(af callbacks) throws RemoteException {
        unknown(callbacks);
    }

    @Override
    public void e(af callbacks) throws RemoteException {
        int files = 0;
        long bytes = 0;
        synchronized (this) {
            for (Entry entry : entries.values()) {
                if (!isFolder(entry)) {
                    files++;
                    bytes += entry.data.length;
                }
            }
        }
        callbacks.a(new OnStorageStatsResponse(new StorageStats(files, bytes)));
    }

    @Override
    public void f(af callbacks) throws RemoteException {
        unknown(callbacks);
    }

    @Override
    public void g(af callbacks) throws RemoteException {
        DrivePreferences preferences;
        synchronized (this) {
            preferences = drivePreferences;
        }
        callbacks.a(new OnDrivePreferencesResponse(preferences));
    }

    @Override
    public void a(SetDrivePreferencesRequest request, af callbacks) throws RemoteException {
        synchronized (this) {
            drivePreferences = request.getPreferences();
        }
        callbacks.onSuccess();
    }
}
