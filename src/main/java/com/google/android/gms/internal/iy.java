/*
 * Each public request method builds a JSON body and passes it to send. send stamps the type, a
 * request id and the current mediaSessionId, records the callback in requests, then hands the text
 * to the inherited a(String, long, String). Replies come back through aO, which updates
 * mediaSessionId and media from a MEDIA_STATUS and calls complete to remove and run the matching
 * callback. requests, mediaSessionId and media are shared between callers and the reply thread, so
 * every access is under synchronized (this), while callbacks and hooks run outside the lock.
 */
package com.google.android.gms.internal;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.TextTrackStyle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The media channel: sends media requests as JSON on the media namespace, each with a request id,
 * keeps the media session the device reports, and completes each request's {@link ja} from the
 * device's reply with that id (status 0 for a media status, 2100 for an error reply). Requests
 * still waiting when the channel loses its writer are given up.
 */
public abstract class iy extends iq {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    /**
     * Holds each sent request's callback by id until the request ends; complete, send's failure
     * path and hI each remove entries, so a callback is completed or given up at most once.
     */
    private final Map<Long, ja> requests = new HashMap<Long, ja>();
    /**
     * 0 means no media session; it is set from every MEDIA_STATUS (0 when the message carries no
     * status) and sent with each request while it is nonzero.
     */
    private long mediaSessionId;
    /**
     * The JSON text of the last reported media, kept only to tell whether a new status changed it.
     */
    private String media;

    public iy() {
        super(NAMESPACE, "MediaControlChannel", null);
    }

    /**
     * Called after every MEDIA_STATUS, after the request's callback has run and outside the lock;
     * it does nothing unless a subclass overrides it.
     */
    protected void onStatusUpdated() {
    }

    protected void onMetadataUpdated() {
    }

    /** Loads the media; position in milliseconds. */
    public void a(ja callback, MediaInfo mediaInfo, boolean autoplay, long position, long[] activeTrackIds,
            JSONObject customData) throws IOException {
        JSONObject message = new JSONObject();
        try {
            message.put("media", mediaInfo.toJson());
            message.put("autoplay", autoplay);
            // Milliseconds become seconds: 90500 becomes 90.5.
            message.put("currentTime", position / 1000.0);
            if (activeTrackIds != null) {
                message.put("activeTrackIds", ids(activeTrackIds));
            }
        } catch (JSONException e) {
            // the keys are not null
        }
        // LOAD is allowed without a current session; if there is one, its id still goes along.
        send(callback, "LOAD", message, false, customData);
    }

    /** Pauses. */
    public void a(ja callback, JSONObject customData) throws IOException {
        send(callback, "PAUSE", new JSONObject(), true, customData);
    }

    /** Stops. */
    public void b(ja callback, JSONObject customData) throws IOException {
        send(callback, "STOP", new JSONObject(), true, customData);
    }

    /** Plays. */
    public void c(ja callback, JSONObject customData) throws IOException {
        send(callback, "PLAY", new JSONObject(), true, customData);
    }

    /** Seeks to the position in milliseconds; resumeState 1 plays, 2 pauses, 0 keeps the state. */
    public void a(ja callback, long position, int resumeState, JSONObject customData) throws IOException {
        JSONObject message = new JSONObject();
        try {
            message.put("currentTime", position / 1000.0);
            // Any other resumeState, such as 0, leaves the key out.
            if (resumeState == 1) {
                message.put("resumeState", "PLAYBACK_START");
            } else if (resumeState == 2) {
                message.put("resumeState", "PLAYBACK_PAUSE");
            }
        } catch (JSONException e) {
            // the keys are not null
        }
        send(callback, "SEEK", message, true, customData);
    }

    /** Sets the stream volume, a finite level. */
    public void a(ja callback, double level, JSONObject customData) throws IOException {
        // org.json refuses non-finite numbers and volume() swallows that exception, so this check
        // is what makes such a level fail instead of sending an empty volume object.
        if (Double.isInfinite(level) || Double.isNaN(level)) {
            throw new IllegalArgumentException("Volume cannot be " + level);
        }
        send(callback, "SET_VOLUME", volume("level", level), true, customData);
    }

    /** Mutes or unmutes the stream. */
    public void a(ja callback, boolean muted, JSONObject customData) throws IOException {
        send(callback, "SET_VOLUME", volume("muted", muted), true, customData);
    }

    /** Sets the active tracks. */
    public void a(ja callback, long[] activeTrackIds) throws IOException {
        JSONObject message = new JSONObject();
        try {
            message.put("activeTrackIds", ids(activeTrackIds));
        } catch (JSONException e) {
            // the keys are not null
        }
        // Track edits need a current session and never carry custom data.
        send(callback, "EDIT_TRACKS_INFO", message, true, null);
    }

    /** Sets the text track style. */
    public void a(ja callback, TextTrackStyle style) throws IOException {
        JSONObject message = new JSONObject();
        try {
            message.put("textTrackStyle", style.toJson());
        } catch (JSONException e) {
            // the keys are not null
        }
        send(callback, "EDIT_TRACKS_INFO", message, true, null);
    }

    /** Asks for the media status. */
    public void a(ja callback) throws IOException {
        // GET_STATUS does not need a session; its MEDIA_STATUS reply sets mediaSessionId.
        send(callback, "GET_STATUS", new JSONObject(), false, null);
    }

    /** A message from the device: a media status or an error reply. */
    public final void aO(String message) {
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (JSONException e) {
            // A reply that is not JSON is logged and dropped; its callback stays waiting.
            Qr.d("Message is not JSON: %s", message);
            return;
        }
        String type = json.optString("type");
        // A message with no requestId gives -1, which matches a waiting request only if one was
        // sent with that id.
        long requestId = json.optLong("requestId", -1);
        if ("MEDIA_STATUS".equals(type)) {
            JSONArray statuses = json.optJSONArray("status");
            // Only the first entry of the status array counts; an absent or empty array leaves
            // status null.
            JSONObject status = statuses != null && statuses.length() > 0 ? statuses.optJSONObject(0) : null;
            // A status without "media" keeps the previous media text.
            String newMedia = status != null && status.has("media") ? status.optJSONObject("media").toString() : media;
            boolean metadataChanged;
            synchronized (this) {
                // A message with no status clears the session, so later requests that need one
                // throw, and the media is cleared too.
                mediaSessionId = status != null ? status.optLong("mediaSessionId") : 0;
                // This is true only when a status gives media text other than the stored text. The
                // first status with media after none counts, a repeat of the same text does not,
                // and a null status never does.
                metadataChanged = status != null && newMedia != null && !newMedia.equals(media);
                media = status != null ? newMedia : null;
            }
            // The callback runs before the hooks, with status 0 and the message's customData (null
            // if absent).
            complete(requestId, 0, json.optJSONObject("customData"));
            onStatusUpdated();
            if (metadataChanged) {
                onMetadataUpdated();
            }
        } else if ("INVALID_PLAYER_STATE".equals(type) || "LOAD_FAILED".equals(type)
                || "LOAD_CANCELLED".equals(type) || "INVALID_REQUEST".equals(type)) {
            // Other message types are ignored and complete nothing.
            complete(requestId, 2100, json.optJSONObject("customData"));
        }
    }

    /** A request that could not be sent ends with the status code. */
    public void b(long requestId, int statusCode) {
        complete(requestId, statusCode, null);
    }

    /** The writer is gone: no reply will come to the waiting requests. */
    @Override
    public void hI() {
        List<Map.Entry<Long, ja>> given;
        synchronized (this) {
            // The waiting requests are copied and cleared under the lock and given up outside it,
            // so a request sent from one of those calls is not cleared with them.
            given = new ArrayList<Map.Entry<Long, ja>>(requests.entrySet());
            requests.clear();
        }
        for (Map.Entry<Long, ja> request : given) {
            // Each waiting callback is handed its own request id through o.
            request.getValue().o(request.getKey());
        }
    }

    private void complete(long requestId, int statusCode, JSONObject data) {
        ja callback;
        synchronized (this) {
            // Removing under the lock means a second reply with the same id, or a reply after hI,
            // finds nothing.
            callback = requests.remove(requestId);
        }
        if (callback != null) {
            callback.a(requestId, statusCode, data);
        }
    }

    /** Sends a request of the type, for the current media session when it needs one. */
    private void send(ja callback, String type, JSONObject message, boolean needsSession, JSONObject customData)
            throws IOException {
        long requestId = hH();
        try {
            message.put("type", type);
            message.put("requestId", requestId);
            synchronized (this) {
                // This is checked before the callback is registered, so a refused request leaves
                // nothing in requests; the IllegalStateException passes the JSONException handler.
                if (needsSession && mediaSessionId == 0) {
                    throw new IllegalStateException("No current media session");
                }
                if (mediaSessionId != 0) {
                    message.put("mediaSessionId", mediaSessionId);
                }
                // The callback is registered before the message goes out, so a reply that comes
                // back at once finds it.
                requests.put(requestId, callback);
            }
            if (customData != null) {
                message.put("customData", customData);
            }
        } catch (JSONException e) {
            // the keys are not null
        }
        try {
            a(message.toString(), requestId, null);
        } catch (IOException e) {
            synchronized (this) {
                requests.remove(requestId);
            }
            throw e;
        }
    }

    /**
     * Wraps one setting as {"volume": {key: value}}; for example, volume("muted", true) gives
     * {"volume":{"muted":true}}.
     */
    private static JSONObject volume(String key, Object value) {
        JSONObject message = new JSONObject();
        try {
            message.put("volume", new JSONObject().put(key, value));
        } catch (JSONException e) {
            // the keys are not null
        }
        return message;
    }

    /**
     * Keeps the order of the ids; an empty array gives [].
     */
    private static JSONArray ids(long[] trackIds) {
        JSONArray array = new JSONArray();
        for (long id : trackIds) {
            array.put(id);
        }
        return array;
    }
}
