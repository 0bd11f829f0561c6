/*
 * Pairs an auth Status with the string resource used to show it. It moves the status in and out of
 * a Message or an Intent as its wire string under the key "status". get picks the resource, and
 * toMessage and fromMessage make a round trip. toIntent writes the same key that
 * GrantCredentialsWithAclNoTouchActivity.unpackResponse reads.
 */
package com.google.android.gsf.notouch;

import android.content.Intent;
import android.os.Message;

import com.google.android.gms.auth.firstparty.shared.Status;

/**
 * Carries a {@link Status} in a message or an intent, with the text shown for it.
 */
class StatusHelper {
    private static final String KEY_STATUS = "status";

    final Status status;
    /** The string shown for the status; 0 when there is none and its wire string is shown. */
    final int resource;

    private StatusHelper(Status status, int resource) {
        this.status = status;
        this.resource = resource;
    }

    static StatusHelper get(Status status) {
        switch (status) {
            case BAD_AUTHENTICATION:
                return new StatusHelper(status, R.string.status_bad_authentication);
            case BAD_USERNAME:
                return new StatusHelper(status, R.string.status_bad_username);
            case USERNAME_UNAVAILABLE:
                return new StatusHelper(status, R.string.status_username_unavailable);
            // A network error and an unavailable service share one message.
            case NETWORK_ERROR:
            case SERVICE_UNAVAILABLE:
                return new StatusHelper(status, R.string.status_service_unavailable);
            default:
                return new StatusHelper(status, 0);
        }
    }

    /** The status put in the message; UNKNOWN when the task ended without one. */
    static Status fromMessage(Message message) {
        Status status = Status.fromWireCode(message.getData().getString(KEY_STATUS));
        // A null from fromWireCode becomes UNKNOWN, so callers never get null back.
        return status == null ? Status.UNKNOWN : status;
    }

    void toMessage(Message message) {
        message.getData().putString(KEY_STATUS, status.getWire());
    }

    void toIntent(Intent intent) {
        intent.putExtra(KEY_STATUS, status.getWire());
    }
}
