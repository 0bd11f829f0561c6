package com.google.android.gms.stubs;

import com.google.android.gms.cast.internal.ICastDeviceController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cast device controller service of the Google Play services app and for the cast
 * device behind it, neither of which is part of this project. It plays one device (the id it is
 * made with) running a media receiver on the media namespace: LOAD starts a new media session,
 * PLAY/PAUSE/SEEK/SET_VOLUME/EDIT_TRACKS_INFO change it, STOP ends it, GET_STATUS reports it. Each
 * request is answered on the listeners with a MEDIA_STATUS carrying its requestId; a request for a
 * session that is not the current one gets INVALID_REQUEST. A message on any other namespace is
 * refused with status 2100. The host serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE.
 */
public class CastDeviceService extends ICastDeviceController.a {
    private static final String MEDIA = "urn:x-cast:com.google.cast.media";

    private final String deviceId;
    private final List<ICastDeviceController.Listener> listeners = new ArrayList<ICastDeviceController.Listener>();
    private long sessionId;
    private JSONObject session;

    public CastDeviceService(String deviceId) {
        this.deviceId = deviceId;
    }

    /** What the receiver plays now, as the media status it reports, or null. */
    public synchronized String getSession() {
        return session == null ? null : session.toString();
    }

    /** Connects a sender; another device's id gets status 7 (network error: no such device). */
    @Override
    public synchronized int a(String deviceId, ICastDeviceController.Listener listener) {
        if (!this.deviceId.equals(deviceId)) {
            return 7;
        }
        listeners.add(listener);
        return 0;
    }

    @Override
    public int b(String namespace, String message) {
        if (!MEDIA.equals(namespace)) {
            return 2100;
        }
        JSONObject reply;
        List<ICastDeviceController.Listener> toTell;
        synchronized (this) {
            try {
                reply = handle(new JSONObject(message));
            } catch (JSONException e) {
                return 2100;
            }
            toTell = new ArrayList<ICastDeviceController.Listener>(listeners);
        }
        for (ICastDeviceController.Listener listener : toTell) {
            listener.a(MEDIA, reply.toString());
        }
        return 0;
    }

    private JSONObject handle(JSONObject request) throws JSONException {
        String type = request.optString("type");
        JSONObject reply = new JSONObject().put("requestId", request.optLong("requestId"));
        if ("LOAD".equals(type)) {
            session = new JSONObject().put("mediaSessionId", ++sessionId)
                    .put("media", request.getJSONObject("media"))
                    .put("playerState", request.optBoolean("autoplay", true) ? "PLAYING" : "PAUSED")
                    .put("currentTime", request.optDouble("currentTime", 0))
                    .put("volume", new JSONObject().put("level", 1.0).put("muted", false))
                    .put("activeTrackIds", request.optJSONArray("activeTrackIds"));
        } else if (!"GET_STATUS".equals(type)) {
            if (session == null || request.optLong("mediaSessionId") != session.getLong("mediaSessionId")) {
                return reply.put("type", "INVALID_REQUEST").put("reason", "INVALID_MEDIA_SESSION_ID");
            }
            if ("PLAY".equals(type) || "PAUSE".equals(type)) {
                session.put("playerState", "PLAY".equals(type) ? "PLAYING" : "PAUSED");
            } else if ("STOP".equals(type)) {
                session = null;
            } else if ("SEEK".equals(type)) {
                session.put("currentTime", request.getDouble("currentTime"));
                String resume = request.optString("resumeState");
                if (resume.length() > 0) {
                    session.put("playerState", "PLAYBACK_START".equals(resume) ? "PLAYING" : "PAUSED");
                }
            } else if ("SET_VOLUME".equals(type)) {
                JSONObject volume = session.getJSONObject("volume");
                JSONObject asked = request.getJSONObject("volume");
                if (asked.has("level")) {
                    volume.put("level", Math.max(0, Math.min(1, asked.getDouble("level"))));
                }
                if (asked.has("muted")) {
                    volume.put("muted", asked.getBoolean("muted"));
                }
            } else if ("EDIT_TRACKS_INFO".equals(type)) {
                if (request.has("activeTrackIds")) {
                    session.put("activeTrackIds", request.getJSONArray("activeTrackIds"));
                }
                if (request.has("textTrackStyle")) {
                    session.put("textTrackStyle", request.getJSONObject("textTrackStyle"));
                }
            } else {
                return reply.put("type", "INVALID_REQUEST").put("reason", "INVALID_COMMAND");
            }
        }
        JSONArray status = new JSONArray();
        if (session != null) {
            status.put(new JSONObject(session.toString()));
        }
        return reply.put("type", "MEDIA_STATUS").put("status", status);
    }
}
