/*
 * Keeps one container's resource in a private file and reads it back. Loads and saves are queued
 * on a single-thread executor, so they run in submission order and a load queued after a save
 * reads that save's bytes. Callbacks run on that executor thread, not the caller's.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.internal.ProtoMessages2;
import com.google.android.gms.internal.xt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The saved copy of a container's resource, one file per container id in the app's
 * "google_tagmanager" folder. Loads and saves run in order on one background thread.
 */
class ResourceStorage implements ContainerLoader.ResourceSaver {
    private final File aQn;
    private final ExecutorService aQo = Executors.newSingleThreadExecutor();

    ResourceStorage(Context context, String containerId) {
        // getDir creates the private folder when needed; the resource file itself is created only
        // by save.
        this.aQn = new File(context.getDir("google_tagmanager", Context.MODE_PRIVATE), "resource_" + containerId);
    }

    /** Hands the saved copy to the callback, or NOT_AVAILABLE / IO_ERROR. */
    @SuppressWarnings("unchecked")
    void a(final bf callback) {
        this.aQo.execute(new Runnable() {
            @Override
            public void run() {
                callback.tg();
                // A missing file is reported as NOT_AVAILABLE, not as an error.
                if (!aQn.exists()) {
                    bg.v("No saved resource: " + aQn);
                    callback.a(bf.a.NOT_AVAILABLE);
                    return;
                }
                ProtoMessages2.ProtoMessage resource;
                try (RandomAccessFile file = new RandomAccessFile(aQn, "r")) {
                    // The whole file is read into memory, sized by its length cast to int.
                    byte[] bytes = new byte[(int) file.length()];
                    file.readFully(bytes);
                    // Read failures and any IOException from parsing both end as IO_ERROR.
                    resource = ProtoMessages2.ProtoMessage.parseFrom(bytes);
                } catch (IOException e) {
                    bg.e("Failed to read the saved resource: " + e);
                    callback.a(bf.a.IO_ERROR);
                    return;
                }
                callback.t(resource);
            }
        });
    }

    @Override
    public void save(final ProtoMessages2.ProtoMessage resource) {
        this.aQo.execute(new Runnable() {
            @Override
            public void run() {
                // FileOutputStream replaces the file's contents; a failure is only logged, and the
                // caller is never told.
                try (FileOutputStream out = new FileOutputStream(aQn)) {
                    out.write(xt.toByteArray(resource));
                } catch (IOException e) {
                    bg.e("Failed to save the resource: " + e);
                }
            }
        });
    }

    @Override
    public void release() {
        // shutdown lets already-queued loads and saves finish, but any later a() or save() is
        // rejected by the executor.
        this.aQo.shutdown();
    }
}
