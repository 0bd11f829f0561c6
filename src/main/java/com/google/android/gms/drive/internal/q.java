/*
 * Common base for Drive calls, typed by result R and run against r; the nested a serves
 * Status-typed calls, whose failed result is the failure status returned as is.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class q<R extends Result> extends com.google.android.gms.common.api.a.a_2<R, r> {
    protected q() {
        super(null, null);
    }

    static abstract class a extends q<Status> {
        a() {
        }

        protected Status e(Status status) {
            return status;
        }

        protected Status createFailedResult(Status status) {
            return e(status);
        }
    }
}
