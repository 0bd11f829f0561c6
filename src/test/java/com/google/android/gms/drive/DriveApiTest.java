/*
 * Each test connects a GoogleApiClient with Drive.API to a fresh DriveService bound under the
 * drive start action, then resolves the service's root folder. The helpers chain the API's calls.
 * result idles the host and then waits up to one second. createFile fills new contents with UTF-8
 * text and creates a text/plain file from them. read opens a file, drains it and discards the
 * contents. titles copies the titles out of a metadata buffer and releases it. Tests check results
 * through the API and also inspect the service directly for effects such as sync requests,
 * authorizations and synced documents.
 */
package com.google.android.gms.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.realtime.Model;
import com.google.android.gms.drive.realtime.RealtimeDocument;
import com.google.android.gms.drive.realtime.RealtimeEvent;
import com.google.android.gms.stubs.DriveService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/** The drive API's jobs, through a GoogleApiClient connected to the drive service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DriveApiTest {
    private DriveService service;
    private GoogleApiClient client;
    private DriveFolder root;

    /**
     * Runs before every test with a new service, so files made in one test never show up in
     * another.
     */
    @Before
    public void connect() {
        service = new DriveService();
        Host.bindBroker("com.google.android.gms.drive.ApiService.START", new ServiceBroker(service));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Drive.API).build();
        client.connect();
        Host.idle();
        assertTrue(client.isConnected());
        root = Drive.DriveApi.getFolder(client, service.rootId());
    }

    /**
     * Unlike the mirroring tests, this helper allows a one second wait after the idle.
     */
    private static <R extends Result> R result(PendingResult<R> pending) {
        Host.idle();
        return pending.await(1, TimeUnit.SECONDS);
    }

    /**
     * The text/plain type is what lets whereMimeType("text/plain") queries find these files but
     * not folders created with only a title.
     */
    private static MetadataChangeSet titled(String title) {
        return new MetadataChangeSet.Builder().setTitle(title).setMimeType("text/plain").build();
    }

    /**
     * The contents must be written before createFile takes them; no execution options are passed.
     */
    private DriveFile createFile(DriveFolder folder, String title, String text) throws IOException {
        DriveContents contents = result(Drive.DriveApi.newDriveContents(client)).getDriveContents();
        contents.getOutputStream().write(text.getBytes("UTF-8"));
        return result(folder.createFile(client, titled(title), contents, null)).getDriveFile();
    }

    /**
     * Bytes are read one at a time until -1, and the contents are discarded before the text is
     * decoded.
     */
    private String read(DriveFile file, DriveFile.DownloadProgressListener listener) throws IOException {
        DriveContents contents = result(file.open(client, DriveFile.MODE_READ_ONLY, listener)).getDriveContents();
        InputStream in = contents.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            out.write(b);
        }
        contents.discard(client);
        return out.toString("UTF-8");
    }

    /**
     * The buffer is released after copying, so the result passed in must not be read again.
     */
    private List<String> titles(DriveApi.MetadataBufferResult found) {
        List<String> titles = new ArrayList<String>();
        for (int index = 0; index < found.getMetadataBuffer().getCount(); index++) {
            titles.add(found.getMetadataBuffer().get(index).getTitle());
        }
        found.getMetadataBuffer().release();
        return titles;
    }

    @Test
    public void createsFoldersAndFilesThenFindsAndReadsThem() throws IOException {
        DriveFolder notes = result(root.createFolder(client, new MetadataChangeSet.Builder().setTitle("Notes").build()))
                .getDriveFolder();
        DriveFile file = createFile(notes, "todo.txt", "milk");

        // The listener records pairs of downloaded and expected bytes; "milk" is 4 bytes, so a
        // single report of (4, 4) is expected.
        final List<Long> progress = new ArrayList<Long>();
        assertEquals("milk", read(file, new DriveFile.DownloadProgressListener() {
            @Override
            public void onProgress(long bytesDownloaded, long bytesExpected) {
                progress.add(bytesDownloaded);
                progress.add(bytesExpected);
            }
        }));
        // The idle lets any pending progress callbacks run before the list is checked.
        Host.idle();
        assertEquals(Arrays.asList(4L, 4L), progress);

        Metadata metadata = result(file.getMetadata(client)).getMetadata();
        assertEquals("todo.txt", metadata.getTitle());
        assertEquals(file.getDriveId(), metadata.getDriveId());
        assertTrue(result(notes.getMetadata(client)).getMetadata().isFolder());
        assertEquals(Collections.singletonList("todo.txt"),
                titles(result(Drive.DriveApi.query(client, new Query.Builder().whereMimeType("text/plain").build()))));
        assertEquals(Collections.singletonList("Notes"), titles(result(file.listParents(client))));
    }

    @Test
    public void commitsContentsAndReopensThemOutOfDate() throws IOException {
        DriveFile file = createFile(root, "a.txt", "one");
        DriveContents contents = result(file.open(client, DriveFile.MODE_WRITE_ONLY, null)).getDriveContents();
        // This second handle is opened before the commit below, which leaves it out of date once
        // the file is saved.
        DriveContents second = result(file.open(client, DriveFile.MODE_WRITE_ONLY, null)).getDriveContents();
        contents.getOutputStream().write("two".getBytes("UTF-8"));
        // The commit replaces both the content ("two") and the title ("b.txt").
        assertTrue(result(contents.commit(client, titled("b.txt"), null)).isSuccess());
        assertEquals("two", read(file, null));
        assertEquals("b.txt", result(file.getMetadata(client)).getMetadata().getTitle());
        // After a commit, the contents can no longer be discarded, and IllegalStateException is
        // expected.
        try {
            contents.discard(client);
            fail("committed contents stay closed");
        } catch (IllegalStateException expected) {
        }

        // the file was saved after the second contents were opened
        DriveApi.DriveContentsResult reopened = result(second.reopenForWrite(client));
        // Reopening out-of-date contents is expected to give code -1, which still counts as
        // success, along with contents for the same file.
        assertEquals(-1, reopened.getStatus().getStatusCode());
        assertTrue(reopened.getStatus().isSuccess());
        assertEquals(file.getDriveId(), reopened.getDriveContents().getDriveId());
    }

    @Test
    public void resolvesIdsAndFailsForUnknownOnes() throws IOException {
        DriveFile file = createFile(root, "a.txt", "");
        // The id round-trips both ways: from its encoded string through fetchDriveId, and from its
        // resource id through getDriveIdFromUniqueIdentifier with false.
        String encoded = file.getDriveId().encodeToString();
        assertEquals(file.getDriveId(), result(Drive.DriveApi.fetchDriveId(client, encoded)).getDriveId());
        String resourceId = file.getDriveId().getResourceId();
        assertEquals(file.getDriveId(),
                result(Drive.DriveApi.getDriveIdFromUniqueIdentifier(client, resourceId, false)).getDriveId());

        // With true, the lookup misses a file created in root and gives code 10 and no id.
        DriveApi.DriveIdResult notInAppFolder = result(Drive.DriveApi.getDriveIdFromUniqueIdentifier(client, resourceId, true));
        assertEquals(10, notInAppFolder.getStatus().getStatusCode());
        assertNull(notInAppFolder.getDriveId());
        // An id the service never issued makes both getMetadata and open fail; getMetadata also
        // returns a null Metadata.
        DriveFile unknown = Drive.DriveApi.getFile(client, new DriveId("gone", 99));
        DriveResource.MetadataResult missing = result(unknown.getMetadata(client));
        assertFalse(missing.getStatus().isSuccess());
        assertNull(missing.getMetadata());
        assertFalse(result(unknown.open(client, DriveFile.MODE_READ_ONLY, null)).getStatus().isSuccess());
        try {
            // A plain title passed to bA is expected to throw IllegalArgumentException.
            DriveId.bA("a.txt");
            fail("only an encoded id decodes");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void updatesMovesTrashesAndDeletes() throws IOException {
        DriveFolder archive = result(root.createFolder(client, new MetadataChangeSet.Builder().setTitle("Archive").build()))
                .getDriveFolder();
        DriveFile file = createFile(root, "a.txt", "");
        DriveFile other = createFile(root, "b.txt", "");
        assertEquals("c.txt", result(file.updateMetadata(client, new MetadataChangeSet.Builder().setTitle("c.txt").build()))
                .getMetadata().getTitle());
        assertEquals("text/plain", result(file.getMetadata(client)).getMetadata().getMimeType());

        // Setting a folder as the parent succeeds, but setting a file as the parent fails.
        assertTrue(result(file.setParents(client, Collections.singleton(archive.getDriveId()))).isSuccess());
        assertEquals(Collections.singletonList("Archive"), titles(result(file.listParents(client))));
        assertFalse(result(file.setParents(client, Collections.singleton(other.getDriveId()))).isSuccess());

        // The trashed file drops out of query results, leaving only the renamed c.txt.
        assertTrue(result(other.trash(client)).isSuccess());
        assertEquals(Arrays.asList("c.txt"),
                titles(result(Drive.DriveApi.query(client, new Query.Builder().whereMimeType("text/plain").build()))));
        // Deleting the folder leaves its former child with no parents and makes the folder's own
        // metadata lookup fail.
        assertTrue(result(archive.delete(client)).isSuccess());
        assertEquals(0, result(file.listParents(client)).getMetadataBuffer().getCount());
        assertFalse(result(archive.getMetadata(client)).getStatus().isSuccess());
    }

    @Test
    public void keepsPreferencesAndCountsStorage() throws IOException {
        // One file of "12345" should be counted as one file and five bytes of contents.
        createFile(root, "a.txt", "12345");
        DriveServiceApi.b stats = result(Drive.DriveServiceApi.getStorageStats(client));
        assertEquals(1, stats.getStorageStats().getFileCount());
        assertEquals(5, stats.getStorageStats().getContentsSize());

        assertTrue(result(Drive.DrivePreferencesApi.setFileUploadPreferences(client,
                new com.google.android.gms.drive.internal.FileUploadPreferencesImpl(FileUploadPreferences.NETWORK_TYPE_ANY, true)))
                .isSuccess());
        FileUploadPreferences upload = result(Drive.DrivePreferencesApi.getFileUploadPreferences(client))
                .getFileUploadPreferences();
        assertEquals(FileUploadPreferences.NETWORK_TYPE_ANY, upload.getNetworkTypePreference());
        assertTrue(upload.isRoamingAllowed());
        assertTrue(result(Drive.DriveServiceApi.setDrivePreferences(client, new DrivePreferences(true))).isSuccess());
        assertTrue(result(Drive.DriveServiceApi.getDrivePreferences(client)).getDrivePreferences().isSyncOverMobileData());

        // A file created through DriveServiceApi with null contents under the root gets metadata
        // that can be read back by its id.
        DriveId created = result(Drive.DriveServiceApi.createFile(client, titled("c.txt"), null, service.rootId())).getDriveId();
        assertEquals("c.txt", result(Drive.DriveApi.getFile(client, created).getMetadata(client)).getMetadata().getTitle());
        assertTrue(result(Drive.DriveApi.requestSync(client)).isSuccess());
        // The service counts requestSync calls, and this test makes exactly one.
        assertEquals(1, service.syncRequests());
    }

    @Test
    public void firstPartyCallsAuthorizeAndSync() throws IOException {
        DriveFile file = createFile(root, "a.txt", "");
        assertTrue(result(Drive.DriveFirstPartyApi.authorizeAccess(client, 42, file.getDriveId())).isSuccess());
        assertTrue(service.isAuthorized(42, file.getDriveId()));
        // Authorizing an id the service never issued fails.
        assertFalse(result(Drive.DriveFirstPartyApi.authorizeAccess(client, 42, new DriveId("gone", 99))).isSuccess());
        // The first call adds x and y; the second passes x in its second list and leaves only y
        // synced.
        result(Drive.DriveFirstPartyApi.syncRealtimeDocuments(client, Arrays.asList("x", "y"), Collections.<String>emptyList()));
        result(Drive.DriveFirstPartyApi.syncRealtimeDocuments(client, Collections.<String>emptyList(), Arrays.asList("x")));
        assertEquals(Collections.singleton("y"), service.syncedDocuments());
    }

    @Test
    public void loadsARealtimeDocumentFillingItOnce() throws IOException {
        DriveFile file = createFile(root, "doc", "");
        final List<Model> initialized = new ArrayList<Model>();
        DriveFile.InitializeRealtimeDocumentListener listener = new DriveFile.InitializeRealtimeDocumentListener() {
            @Override
            public void onInitialize(Model model) {
                initialized.add(model);
            }
        };
        // On the first load, the initialize listener is called once, with the document's own
        // model.
        DriveFile.RealtimeLoadResult loaded = result(file.loadRealtimeDocument(client, listener));
        RealtimeDocument document = loaded.getRealtimeDocument();
        assertEquals(Collections.singletonList(document.getModel()), initialized);
        Model model = document.getModel();
        assertEquals("root", model.getRoot().getId());
        assertFalse(model.canUndo());

        final List<Boolean> undo = new ArrayList<Boolean>();
        model.addUndoRedoStateChangedListener(new RealtimeEvent.Listener<Model.UndoRedoStateChangedEvent>() {
            @Override
            public void onEvent(Model.UndoRedoStateChangedEvent event) {
                undo.add(event.canUndo());
                undo.add(event.canRedo());
            }
        });
        // An empty compound operation is still enough to make the model undoable, and the listener
        // is told (true, false).
        model.beginCompoundOperation("edit");
        model.endCompoundOperation();
        assertEquals(Arrays.asList(true, false), undo);
        assertTrue(model.canUndo());
        document.close();
        try {
            // A closed document refuses to give its model and throws IllegalStateException.
            document.getModel();
            fail("a closed document gives no model");
        } catch (IllegalStateException expected) {
        }

        // Loading the same file again succeeds without calling the initialize listener a second
        // time.
        assertTrue(result(file.loadRealtimeDocument(client, listener)).getStatus().isSuccess());
        assertEquals(1, initialized.size());
        // Loading a realtime document from the root folder fails.
        assertFalse(result(Drive.DriveApi.getFile(client, service.rootId()).loadRealtimeDocument(client, listener)).getStatus().isSuccess());
    }

    @Test
    public void callsFailWithoutTheService() {
        GoogleApiClient unbound = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Drive.API).build();
        // This broker, bound after the client is built but before connect, replaces the one from
        // connect() and holds no service, so the query fails and returns a null buffer.
        Host.bindBroker("com.google.android.gms.drive.ApiService.START", new ServiceBroker());
        unbound.connect();
        Host.idle();
        DriveApi.MetadataBufferResult found = result(Drive.DriveApi.query(unbound, new Query.Builder().build()));
        assertFalse(found.getStatus().isSuccess());
        assertNull(found.getMetadataBuffer());
    }
}
