/*
 * Static helpers that forward a tag, a message and sometimes a Throwable or Context to one method
 * each of abz, a single shared n built with "GmsDrive".
 */
package com.google.android.gms.drive.internal;

import android.content.Context;

/**
 * Auxiliary class for logging through the shared Drive logger.
 */
public final class w {
    private static final com.google.android.gms.common.internal.n abz = new com.google.android.gms.common.internal.n("GmsDrive");

	public static final void a(String tag, Throwable throwable, String msg) {
		abz.b(tag, msg, throwable);
	}

	public static final void b(String tag, Throwable throwable, String msg) {
		abz.c(tag, msg, throwable);
	}

	public static final void e(Context context, String tag, String msg) {
		// A new Throwable is passed, carrying the stack trace of this call site even though no
		// error occurred.
		abz.a(context, tag, msg, new Throwable());
	}

	public static final void t(String tag, String msg) {
		abz.t(tag, msg);
	}

    public static final void v(String tag, String msg) {
        abz.v(tag, msg);
    }

    public static final void w(String tag, String msg) {
        abz.w(tag, msg);
    }

    public static final void x(String tag, String msg) {
        abz.x(tag, msg);
    }
}
