/*
 * Connects a GoogleApiClient with Drive.API and works from the service's root folder. It creates a
 * folder, writes each note into it as a text/plain file, queries the whole drive for text/plain
 * files and reads back the last file written. After one idle for the connection, every call is
 * made blocking with await and a one-second limit. The variable last carries the most recent file
 * from the save loop to the final read.
 */
package com.google.android.gms.drive.example;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.stubs.DriveService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import host.Host;

/**
 * An app that saves notes in a new folder of its user's drive, lists the drive's text files and reads
 * the last note back.
 * Arguments: the folder's title, then a title and a text for each note.
 * The host serves the drive service stand-in for the drive client's bind.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    public static void main(String[] args) {
        Host.run(Main.class, args);
    }

    @Test
    public void run() throws Exception {
        String[] args = Host.args();
        DriveService service = new DriveService();
        Host.bindBroker("com.google.android.gms.drive.ApiService.START", new ServiceBroker(service));

        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Drive.API).build();
        client.connect();
        Host.idle();
        // Wraps the root id that the service reports, so the new folder is created under that
        // root.
        DriveFolder root = Drive.DriveApi.getFolder(client, service.rootId());
        DriveFolder folder = root.createFolder(client, new MetadataChangeSet.Builder().setTitle(args[0]).build())
                .await(1, TimeUnit.SECONDS).getDriveFolder();
        DriveFile last = null;
        // Takes the arguments from index 1 as title and text pairs; a final title with no text is
        // skipped, so with args F, a, x, b only a is saved.
        for (int index = 1; index + 1 < args.length; index += 2) {
            DriveContents contents = Drive.DriveApi.newDriveContents(client).await(1, TimeUnit.SECONDS).getDriveContents();
            // Writes the text as UTF-8, matching the decoding at the read below.
            contents.getOutputStream().write(args[index + 1].getBytes("UTF-8"));
            MetadataChangeSet note = new MetadataChangeSet.Builder().setTitle(args[index]).setMimeType("text/plain").build();
            last = folder.createFile(client, note, contents, null).await(1, TimeUnit.SECONDS).getDriveFile();
            System.out.println("saved " + args[index] + " as " + last.getDriveId().encodeToString());
        }

        // The query matches by MIME type across the drive, not only in the new folder.
        DriveApi.MetadataBufferResult notes = Drive.DriveApi.query(client,
                new Query.Builder().whereMimeType("text/plain").build()).await(1, TimeUnit.SECONDS);
        System.out.println("text files in the drive:");
        for (int index = 0; index < notes.getMetadataBuffer().getCount(); index++) {
            Metadata metadata = notes.getMetadataBuffer().get(index);
            System.out.println("  " + metadata.getTitle() + " (" + metadata.getMimeType() + ")");
        }
        // The buffer is released once the listing is printed.
        notes.getMetadataBuffer().release();

        // last stays null when no pair was given, and then the read is skipped.
        if (last != null) {
            DriveContents contents = last.open(client, DriveFile.MODE_READ_ONLY, null).await(1, TimeUnit.SECONDS)
                    .getDriveContents();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            InputStream in = contents.getInputStream();
            // Copies one byte at a time until read returns -1 at the end of the stream.
            for (int b = in.read(); b >= 0; b = in.read()) {
                text.write(b);
            }
            // The contents are discarded rather than committed, since they were opened read only.
            contents.discard(client);
            System.out.println("last note reads: " + text.toString("UTF-8"));
        }
        client.disconnect();
    }
}
