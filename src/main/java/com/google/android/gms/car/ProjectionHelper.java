/*
 * Two lifecycle hooks with empty bodies and no state, so calling either, in any order or
 * repeatedly, has no effect here.
 */
package com.google.android.gms.car;

/**
 * Companion of a projection session, told when the host stops projecting (on a binder thread) and
 * when the service goes away. Nothing in the service creates one (its projectionHelper field stays
 * null), so it does nothing of its own.
 */
public class ProjectionHelper {
    /** Hears the helper; declares no calls. */
    public interface ProjectionHelperListener {
    }

    public void onStop() {
    }

    public void destroy() {
    }
}
