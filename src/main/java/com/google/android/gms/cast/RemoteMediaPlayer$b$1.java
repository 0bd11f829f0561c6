package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ja;

import org.json.JSONObject;

class RemoteMediaPlayer$b$1 implements ja {
    RemoteMediaPlayer.b val$Qf;

    @Override
    public void a(long requestId, int statusCode, JSONObject jsonData) {
        // The reply's status code and JSON data complete the request.
        val$Qf.setResult(new RemoteMediaPlayer.c(new Status(statusCode), jsonData));
    }

    @Override
    public void o(long requestId) {
        // Ends the request with status 2103 and no data.
        val$Qf.setResult(val$Qf.n(new Status(2103)));
    }
}
