/*
 * Process-wide entry point, built on the first getInstance with the application context, a new
 * DataLayer and a cv hit thread, which it registers with ServiceManagerImpl. Holders join through
 * a() and leave through b(). They sit in a CopyOnWriteArraySet, so the data-layer listener and
 * setPreviewData can iterate while holders come and go. Each load call builds its own
 * ContainerLoader and starts it before handing it back as the pending result.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Entry point of the tag manager: loads containers, holds the app's data layer and sends the stored
 * hits. Each data-layer event runs the tags of every live holder's container.
 */
public class TagManager {
    private static TagManager aSf;
    private final Context mContext;
    private final DataLayer aNE;
    /** The thread that keeps and sends hits. */
    aq aSh;
    private final Set<ContainerHolderImpl> aSg = new CopyOnWriteArraySet<ContainerHolderImpl>();

    TagManager(Context context, DataLayer dataLayer) {
        this.mContext = context;
        this.aNE = dataLayer;
        dataLayer.a(new d(context));
        dataLayer.a(new DataLayer.b() {
            @Override
            public void E(Map<String, Object> update) {
                // Updates without an event change the data only and run no tags.
                if (update.get(DataLayer.EVENT_KEY) == null) {
                    return;
                }
                for (ContainerHolderImpl holder : aSg) {
                    Container container = holder.getContainer();
                    // A holder that has no container yet is skipped.
                    if (container != null) {
                        container.dA();
                    }
                }
            }
        });
    }

    public static synchronized TagManager getInstance(Context context) {
        if (aSf == null) {
            // The application context is used, so the singleton never holds a shorter-lived
            // context.
            aSf = new TagManager(context.getApplicationContext(), new DataLayer());
            aSf.aSh = new cv();
            ServiceManagerImpl.getInstance().a(context, aSf.aSh);
            ServiceManagerImpl.getInstance().uA();
        }
        return aSf;
    }

    public DataLayer getDataLayer() {
        return this.aNE;
    }

    /**
     * Previews a container version, as a preview link (...?id=ID&gtm_auth=AUTH&gtm_preview=PREVIEW)
     * opening the app asks; an empty gtm_preview ends it. The holders of that container load the
     * preview (or their own version again) now. False for a link that is no preview link.
     */
    public boolean setPreviewData(Uri data) {
        PreviewManager previewManager = PreviewManager.getInstance();
        // A link without id or gtm_preview changes nothing, and no holder refreshes.
        if (!previewManager.b(data)) {
            return false;
        }
        for (ContainerHolderImpl holder : this.aSg) {
            // Matching holders get the new path (null once the preview ends, so they load their
            // own version again), then refresh.
            if (holder.getContainerId().equals(previewManager.getContainerId())) {
                holder.setCtfeUrlPathAndQuery(previewManager.tQ());
                holder.refresh();
            }
        }
        return true;
    }

    /** Sends the stored hits now; they are also sent every 30 minutes while online. */
    public void dispatch() {
        ServiceManagerImpl.getInstance().dispatch();
    }

    /** Sets the level of the log lines written (android.util.Log levels). */
    public void setLogLevel(int logLevel) {
        bg.setLogLevel(logLevel);
    }

    /**
     * Loads the container: the saved copy first, then the network. The result comes with the first
     * container that was ever refreshed, or fails when the network does.
     */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId) {
        return load(containerId, false, false);
    }

    /** As loadContainerPreferNonDefault, but only a container refreshed in the last 12 hours will do. */
    public PendingResult<ContainerHolder> loadContainerPreferFresh(String containerId) {
        return load(containerId, true, false);
    }

    /** Loads only the saved copy; the network is not asked, and refresh() does nothing. */
    public PendingResult<ContainerHolder> loadContainerDefaultOnly(String containerId) {
        return load(containerId, false, true);
    }

    @SuppressWarnings("unchecked")
    private PendingResult<ContainerHolder> load(String containerId, boolean checkFreshness, boolean defaultOnly) {
        // The loader gets the calling thread's looper when it has one, else the main looper.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        ContainerLoader loader = new ContainerLoader(this.mContext, this, looper, containerId,
                new ResourceStorage(this.mContext, containerId), checkFreshness, defaultOnly);
        // Loading is started before the loader is returned as the pending result.
        loader.load();
        return loader;
    }

    void a(ContainerHolderImpl holder) {
        this.aSg.add(holder);
    }

    void b(ContainerHolderImpl holder) {
        this.aSg.remove(holder);
    }
}
