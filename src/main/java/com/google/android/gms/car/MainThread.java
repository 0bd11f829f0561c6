/*
 * Static helpers for the car projection code: one queues work on the main looper, one gates
 * surface replacement on the platform level, and one checks a binder caller's uid against this app
 * and the Play services package.
 */
package com.google.android.gms.car;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.common.GooglePlayServicesUtil;

/** The main thread's queue and the checks the projection service makes of its callers. */
public final class MainThread {
    private MainThread() {
    }

    /** Runs the task on the main thread, after what is queued there. */
    public static void post(Runnable task) {
        // The Handler exists only to reach the main looper, and post always enqueues, so the task
        // runs later even when called from the main thread itself.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** VirtualDisplay.setSurface exists from API 20 on; before it a new surface needs a new display. */
    public static boolean canSetVirtualDisplaySurface() {
        return Build.VERSION.SDK_INT >= 20;
    }

    /**
     * A caller is trusted when it runs as this app, or as Google Play services, which hosts the
     * projection.
     */
    public static boolean isTrustedUid(Context context, int uid) {
        if (uid == Process.myUid()) {
            return true;
        }
        // A shared uid can map to several packages, and any one of them being Play services is
        // enough; an unknown uid yields null, and so false.
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if (GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
