package com.google.android.gms.tagmanager;

/**
 * Reads the outer loader's context and container ID when each loader is created, not when this
 * factory is built.
 */
class DelayedNetworkLoader$2 implements DelayedNetworkLoader.LoaderFactory {
    final DelayedNetworkLoader loader;

    DelayedNetworkLoader$2(DelayedNetworkLoader delayedNetworkLoader) {
        this.loader = delayedNetworkLoader;
    }

    @Override
    public NetworkResourceLoader create(BaseUrlProvider baseUrlProvider) {
        return new NetworkResourceLoader(this.loader.mContext, this.loader.containerId, baseUrlProvider);
    }
}
