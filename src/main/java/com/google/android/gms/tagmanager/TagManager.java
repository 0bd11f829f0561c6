package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Entry point of the tag manager: loads containers and holds the app's data layer. Each data-layer
 * event runs the tags of every live holder's container.
 */
public class TagManager {
    private static TagManager aSf;
    private final Context mContext;
    private final DataLayer aNE;
    private final Set<ContainerHolderImpl> aSg = new CopyOnWriteArraySet<ContainerHolderImpl>();

    TagManager(Context context, DataLayer dataLayer) {
        this.mContext = context;
        this.aNE = dataLayer;
        dataLayer.a(new d(context));
        dataLayer.a(new DataLayer.b() {
            @Override
            public void E(Map<String, Object> update) {
                if (update.get(DataLayer.EVENT_KEY) == null) {
                    return;
                }
                for (ContainerHolderImpl holder : aSg) {
                    Container container = holder.getContainer();
                    if (container != null) {
                        container.dA();
                    }
                }
            }
        });
    }

    public static synchronized TagManager getInstance(Context context) {
        if (aSf == null) {
            aSf = new TagManager(context.getApplicationContext(), new DataLayer());
        }
        return aSf;
    }

    public DataLayer getDataLayer() {
        return this.aNE;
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
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        ContainerLoader loader = new ContainerLoader(this.mContext, this, looper, containerId,
                new ResourceStorage(this.mContext, containerId), checkFreshness, defaultOnly);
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
