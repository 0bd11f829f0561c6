/*
 * Holds one process-wide preview state, set from a preview link by b(): the mode, the container
 * id, and the path and query that loads use. b() writes all three under the instance lock. The
 * getters read the volatile fields without taking the lock.
 */
package com.google.android.gms.tagmanager;

import android.net.Uri;

/**
 * Which container, if any, is being previewed, and the path and query that load its preview.
 */
class PreviewManager {
    /**
     * CONTAINER_DEBUG is chosen only when gtm_debug is exactly "x"; NONE means no preview is
     * active.
     */
    enum a {
        NONE,
        CONTAINER,
        CONTAINER_DEBUG
    }

    private static PreviewManager aQa;
    private volatile a aQb = a.NONE;
    private volatile String aQc;
    private volatile String aQd;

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

    /** The path and query of the preview's loads, null when nothing is previewed. */
    String tQ() {
        return this.aQd;
    }

    /**
     * Takes a preview link, ...?id=ID&gtm_auth=AUTH&gtm_preview=PREVIEW (with gtm_debug=x to debug);
     * an empty gtm_preview ends the preview of ID. False for a link without both.
     */
    synchronized boolean b(Uri data) {
        String containerId = data.getQueryParameter("id");
        String preview = data.getQueryParameter("gtm_preview");
        if (containerId == null || preview == null) {
            return false;
        }
        // The id is kept even when the preview ends, so callers can still find that container's
        // holders and reload them.
        this.aQc = containerId;
        if (preview.length() == 0) {
            this.aQb = a.NONE;
            this.aQd = null;
        } else {
            this.aQb = "x".equals(data.getQueryParameter("gtm_debug")) ? a.CONTAINER_DEBUG : a.CONTAINER;
            // The link ...?id=G&gtm_auth=A&gtm_preview=P gives
            // /gtm/android?id=G&gtm_auth=A&gtm_preview=P; the whole encoded query is kept,
            // gtm_debug included.
            this.aQd = "/gtm/android?" + data.getEncodedQuery();
        }
        return true;
    }
}
