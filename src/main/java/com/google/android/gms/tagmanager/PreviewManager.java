package com.google.android.gms.tagmanager;

/**
 * Which container, if any, is being previewed; nothing is previewed unless set.
 */
class PreviewManager {
    enum a {
        NONE,
        CONTAINER,
        CONTAINER_DEBUG
    }

    private static PreviewManager aQa;
    private volatile a aQb = a.NONE;
    private volatile String aQc;

    static synchronized PreviewManager getInstance() {
        if (aQa == null) {
            aQa = new PreviewManager();
        }
        return aQa;
    }

    a tO() {
        return this.aQb;
    }

    String getContainerId() {
        return this.aQc;
    }
}
