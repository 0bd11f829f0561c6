/*
 * Runs delayed network loads of one container on a single background scheduler thread. Each call
 * to scheduleNetworkLoad builds a fresh NetworkResourceLoader through the factory, fills it with
 * the shared BaseUrlProvider, the callback, the current ctfe path and query, and the given
 * resource URL, and cancels whatever load was still pending. Every public method synchronizes on
 * the instance and throws IllegalStateException after release, so release has to be the last call.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class DelayedNetworkLoader implements ContainerLoader.NetworkLoadScheduler {
    String containerId;
    private String ctfeUrlPathAndQuery;
    private BaseUrlProvider baseUrlProvider;
    private boolean mClosed;
    private ScheduledExecutorService executor;
    private LoaderFactory loaderFactory;
    Context mContext;
    /**
     * May arrive as null from the constructor, in which case every scheduleNetworkLoad call
     * throws.
     */
    private bf<com.google.android.gms.internal.c.j> callback;
    /**
     * Holds only the most recently scheduled load, because each new schedule cancels the previous
     * one.
     */
    private ScheduledFuture<?> pendingLoad;

    /**
     * Loads run on one background thread, from the server that BaseUrlProvider names, and report
     * to the callback.
     */
    DelayedNetworkLoader(Context context, String containerId, bf<com.google.android.gms.internal.c.j> callback) {
        this.mContext = context;
        this.containerId = containerId;
        this.callback = callback;
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.baseUrlProvider = new BaseUrlProvider();
        // The factory keeps a reference back to this object so it can read mContext and
        // containerId each time it builds a loader.
        this.loaderFactory = new NetworkResourceLoaderFactory(this);
    }

    interface LoaderFactory {
        NetworkResourceLoader create(BaseUrlProvider baseUrlProvider);
    }

    interface Marker {
    }

    private NetworkResourceLoader createLoader(String resourceUrl) {
        NetworkResourceLoader loader = this.loaderFactory.create(this.baseUrlProvider);
        loader.setCallback(this.callback);
        // Copied when the loader is built, so a later setCtfeUrlPathAndQuery call does not change
        // loads that are already scheduled.
        loader.setCtfeUrlPathAndQuery(this.ctfeUrlPathAndQuery);
        loader.setResourceUrl(resourceUrl);
        return loader;
    }

    private synchronized void checkNotClosed() {
        if (this.mClosed) {
            throw new IllegalStateException("called method after closed");
        }
    }

    @Override
    public synchronized void setCtfeUrlPathAndQuery(String ctfeUrlPathAndQuery) {
        checkNotClosed();
        this.ctfeUrlPathAndQuery = ctfeUrlPathAndQuery;
    }

    // Replaces any pending load with a new one that runs after the given delay.
    @Override
    public synchronized void scheduleNetworkLoad(long delayMilliseconds, String resourceUrl) {
        bg.v("loadAfterDelay: containerId=" + this.containerId + " delay=" + delayMilliseconds);
        checkNotClosed();
        if (this.callback == null) {
            throw new IllegalStateException("callback must be set before loadAfterDelay() is called.");
        }
        if (this.pendingLoad != null) {
            // cancel(false) drops a load that has not started but lets a running one finish; for
            // example, scheduling 5000 ms and then, 2000 ms later, 1000 ms leaves only the second
            // load, which runs about 3000 ms after the first call.
            this.pendingLoad.cancel(false);
        }
        this.pendingLoad = this.executor.schedule(createLoader(resourceUrl), delayMilliseconds, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void release() {
        // A second release throws, because mClosed is already true.
        checkNotClosed();
        if (this.pendingLoad != null) {
            this.pendingLoad.cancel(false);
        }
        this.executor.shutdown();
        this.mClosed = true;
    }

    static class EmptyMarker implements DelayedNetworkLoader.Marker {
    }

    static class NetworkResourceLoaderFactory implements DelayedNetworkLoader.LoaderFactory {
        final DelayedNetworkLoader loader;

        NetworkResourceLoaderFactory(DelayedNetworkLoader delayedNetworkLoader) {
            this.loader = delayedNetworkLoader;
        }

        @Override
        public NetworkResourceLoader create(BaseUrlProvider baseUrlProvider) {
            // Returns a new loader on every call, so no loader object is shared between scheduled
            // loads.
            return new NetworkResourceLoader(this.loader.mContext, this.loader.containerId, baseUrlProvider);
        }
    }
}
