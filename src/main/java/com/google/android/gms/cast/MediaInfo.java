/*
 * Builds the JSON form of a media item from a required content id, an optional type and a fixed
 * stream type.
 */
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

/** A media item to load on the device: its content id (for example its URL) and MIME type. */
public final class MediaInfo {
    private final String contentId;
    private final String contentType;

    public MediaInfo(String contentId, String contentType) {
        if (contentId == null) {
            throw new IllegalArgumentException("content ID cannot be null");
        }
        this.contentId = contentId;
        this.contentType = contentType;
    }

    /** The media as the media channel sends it. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", contentId);
            // A null contentType removes the key rather than storing null, so the JSON then holds
            // only contentId and streamType.
            json.put("contentType", contentType);
            json.put("streamType", "BUFFERED");
        } catch (JSONException e) {
            // the keys are not null
        }
        return json;
    }
}
