package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class s$3 implements ResultCallback {
    s$3() {
    }

    /**
     * This only logs the outcome; a failed discard is not retried or passed on.
     */
    public void m(Status status) {
        if (status.isSuccess()) {
            w.t("DriveContentsImpl", "Contents discarded");
        } else {
            w.x("DriveContentsImpl", "Error discarding contents");
        }
    }

    /**
     * The cast assumes this callback is registered only on calls whose result is a Status.
     */
    public void onResult(Result result) {
        m((Status) result);
    }
}
