/*
 * Controls media playback on a Cast receiver. Each public command fills a request object with the
 * client, this player and its arguments, and hands it to the client's b method, which returns a
 * PendingResult. When the request's a(ir) runs, it locks mQ, points the shared sender PK at its
 * client, passes its reply callback Qe and arguments to PJ, and clears the client in a finally
 * block. PK sends messages with Cast.CastApi.sendMessage and reports failed sends to PJ by request
 * id. Incoming messages go to PJ through onMessageReceived, and PJ's two hooks forward to the
 * registered listeners.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;
import com.google.android.gms.internal.iy;
import com.google.android.gms.internal.iz;
import com.google.android.gms.internal.ja;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Controls a media stream on the remote Cast device.
 */
public class RemoteMediaPlayer implements Cast.MessageReceivedCallback {
  /**
   * Lock held by every request's a(ir) while it sets, uses and clears PK's client, so two requests
   * running at once cannot send through each other's client.
   */
  final Object mQ = new Object();
  /**
   * Single sender shared by all requests of this player; its client is set only for the span of
   * one request's a(ir) call.
   */
  final a PK = new a();
  /**
   * Anonymous subclass whose two hooks call this player's private methods, which in turn notify
   * the listeners.
   */
  final iy PJ = new iy() {

    @Override
    protected void onMetadataUpdated() {
      RemoteMediaPlayer.this.onMetadataUpdated();
    }

    @Override
    protected void onStatusUpdated() {
      RemoteMediaPlayer.this.onStatusUpdated();
    }
  };
  private OnStatusUpdatedListener PM;
  private OnMetadataUpdatedListener PL;

  /**
   * Hands PK to PJ once, at construction, before any request of this player can run.
   */
  public RemoteMediaPlayer() {
    PJ.a(PK);
  }

  /** The namespace to register this player for with {@link Cast.CastApi#setMessageReceivedCallbacks}. */
  public String getNamespace() {
    return iy.NAMESPACE;
  }

  /**
   * Replaces any earlier listener; null turns status notifications off, since onStatusUpdated
   * checks for null before calling.
   */
  public void setOnStatusUpdatedListener(OnStatusUpdatedListener listener) {
    PM = listener;
  }

  /**
   * Replaces any earlier listener; null turns metadata notifications off, since onMetadataUpdated
   * checks for null.
   */
  public void setOnMetadataUpdatedListener(OnMetadataUpdatedListener listener) {
    PL = listener;
  }

  /** Loads the media, playing it from the position (ms) when autoplay is set. */
  public PendingResult<MediaChannelResult> load(GoogleApiClient client, MediaInfo media, boolean autoplay,
      long position, long[] activeTrackIds, JSONObject customData) {
    // Fields are set directly; a(ir) later reads client and player from them, so both must be set
    // before the request reaches client.b.
    LoadRequest request = new LoadRequest();
    request.client = client;
    request.player = this;
    request.media = media;
    request.autoplay = autoplay;
    request.position = position;
    request.activeTrackIds = activeTrackIds;
    request.customData = customData;
    // The returned PendingResult is completed by the request's own setResult calls: from
    // ReplyCallback when a reply arrives, or in a(ir) when sending throws.
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> pause(GoogleApiClient client, JSONObject customData) {
    PauseRequest request = new PauseRequest();
    request.client = client;
    request.player = this;
    request.customData = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> stop(GoogleApiClient client, JSONObject customData) {
    StopRequest request = new StopRequest();
    request.client = client;
    request.player = this;
    request.customData = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> play(GoogleApiClient client, JSONObject customData) {
    PlayRequest request = new PlayRequest();
    request.client = client;
    request.player = this;
    request.customData = customData;
    return client.b(request);
  }

  /** Seeks to the position (ms); resumeState 1 plays, 2 pauses, 0 keeps the state. */
  public PendingResult<MediaChannelResult> seek(GoogleApiClient client, long position, int resumeState,
      JSONObject customData) {
    // Position and resumeState are passed to PJ unchanged; no range check is done here.
    SeekRequest request = new SeekRequest();
    request.client = client;
    request.player = this;
    request.position = position;
    request.resumeState = resumeState;
    request.customData = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> setStreamVolume(GoogleApiClient client, double volume,
      JSONObject customData) {
    // Volume goes to PJ unchanged; this request also turns IllegalStateException and
    // IllegalArgumentException from PJ into a failed result.
    SetStreamVolumeRequest request = new SetStreamVolumeRequest();
    request.client = client;
    request.player = this;
    request.volume = volume;
    request.customData = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> setStreamMute(GoogleApiClient client, boolean muted,
      JSONObject customData) {
    SetStreamMuteRequest request = new SetStreamMuteRequest();
    request.client = client;
    request.player = this;
    request.muted = muted;
    request.customData = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> setActiveMediaTracks(GoogleApiClient client, long[] trackIds) {
    // Unlike most commands, this one and setTextTrackStyle carry no custom data.
    SetActiveMediaTracksRequest request = new SetActiveMediaTracksRequest();
    request.client = client;
    request.player = this;
    request.trackIds = trackIds;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> setTextTrackStyle(GoogleApiClient client, TextTrackStyle style) {
    SetTextTrackStyleRequest request = new SetTextTrackStyleRequest();
    request.client = client;
    request.player = this;
    request.style = style;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> requestStatus(GoogleApiClient client) {
    // Carries only the client and player; PJ receives just the reply callback.
    StatusRequest request = new StatusRequest();
    request.client = client;
    request.player = this;
    return client.b(request);
  }

  /**
   * Result of a media request.
   */
  public interface MediaChannelResult extends Result {
    // This is an empty interface.
  }

  /**
   * Listener notified when the status of a media stream changes.
   */
  public interface OnStatusUpdatedListener {
    public void onStatusUpdated();
  }

  /**
   * Listener notified when the metadata of a media stream changes.
   */
  public interface OnMetadataUpdatedListener {
    public void onMetadataUpdated();
  }

  /**
   * Handles a change in the metadata of the current stream by notifying the
   * {@link OnMetadataUpdatedListener}, if one is present.
   */
  private void onMetadataUpdated() {
    // The listener field is read once per check, and nothing is called when no listener is set.
    if (PL != null) {
      PL.onMetadataUpdated();
    }
  }

  /**
   * Handles a change in the status of the current stream by notifying the
   * {@link OnStatusUpdatedListener}, if one is present.
   */
  private void onStatusUpdated() {
    if (PM != null) {
      PM.onStatusUpdated();
    }
  }

  /**
   * Sends media channel messages through the client that is currently set.
   */
  class a implements iz {
    /**
     * Id counter for hF; it starts at 0, so the first id is 1.
     */
    private long Qb = 0L;
    private GoogleApiClient Qa;

    public a() {}

    /**
     * Sends through the client set by d; outside a request's a(ir) that client is null, so this
     * throws IOException. An IOException reaching a request's a(ir) is caught there and becomes a
     * failed result.
     */
    @Override
    public void a(String namespace, String message, long requestId, String destinationId)
        throws IOException {
      if (Qa == null) {
        throw new IOException("No GoogleApiClient available");
      }

      // The send's outcome arrives later in a_2, which keeps requestId so a failure can be tied
      // back to its request.
      Cast.CastApi.sendMessage(Qa, namespace, message)
          .setResultCallback(new a_2(requestId));
    }

    /**
     * Called with the request's client before PJ is used and with null in each request's finally
     * block.
     */
    public void d(GoogleApiClient client) {
      this.Qa = client;
    }

    @Override
    public long hF() {
      // Pre-increment: with Qb at 0 the first call returns 1, the next 2, and so on.
      return ++Qb;
    }

    /**
     * Result callback for one send, keyed by the request id it was built with.
     */
    private final class a_2 implements ResultCallback {
      private final long Qc;

      a_2(long requestId) {
        this.Qc = requestId;
      }

      public void m(Status status) {
        // A successful send needs no action here.
        if (!status.isSuccess()) {
          // Passes the failed request's id and the send's status code to PJ.
          PJ.b(Qc, status.getStatusCode());
        }
      }

      @Override
      public void onResult(Result result) {
        // Casts the result to Status before handing it to m.
        m((Status) result);
      }
    }
  }

  @Override
  public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
    PJ.aO(message);
  }

  /**
   * Base class for media requests.
   */
  abstract static class b extends Cast.a {
    /**
     * Reply callback for this request, passed to PJ with each send so a reply can complete this
     * request.
     */
    ja Qe;

    protected b() {
      super(null);
      // The callback keeps a back-reference to this request so its reply methods can call
      // setResult on it.
      ReplyCallback callback = new ReplyCallback();
      callback.request = this;
      Qe = callback;
    }

    @Override
    public Result createFailedResult(Status status) {
      // Builds the same status-only result as n.
      return n(status);
    }

    /**
     * The returned result carries only the given status; getStatus returns the captured value.
     */
    public MediaChannelResult n(final Status status) {
      return new MediaChannelResult() {
        @Override
        public Status getStatus() {
          return status;
        }
      };
    }

    static class ReplyCallback implements ja {
      RemoteMediaPlayer.b request;

      @Override
      public void a(long requestId, int statusCode, JSONObject jsonData) {
        // Wraps the reply's status code and JSON data in c; the requestId is not used here.
        request.setResult(new RemoteMediaPlayer.c(new Status(statusCode), jsonData));
      }

      @Override
      public void o(long requestId) {
        // Completes the request with a status-only result built by n, with status code 2103.
        request.setResult(request.n(new Status(2103)));
      }
    }
  }

  /**
   * Implementation of {@link MediaChannelResult}.
   */
  static final class c implements MediaChannelResult {
    private final Status FJ;
    private final JSONObject Pp;

    c(Status status, JSONObject jsonData) {
      this.FJ = status;
      this.Pp = jsonData;
    }

    @Override
    public Status getStatus() {
      return FJ;
    }
  }

  /** Media request sending a list of ids. */
  static class SetActiveMediaTracksRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;
    long[] trackIds;

    @Override
    protected void a(ir connection) {
      // Sets PK's client under the lock and clears it in finally, so PK holds no client after this
      // call, even when PJ throws.
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          player.PJ.a(Qe, trackIds);
        } catch (IOException e) {
          // An IOException from PJ becomes a failed result with status code 2100 instead of
          // leaving a(ir).
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /** Media request sending a text track style. */
  static class SetTextTrackStyleRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;
    TextTrackStyle style;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          player.PJ.a(Qe, style);
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /**
   * Media request sending a media info with its options and custom data.
   */
  static class LoadRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    MediaInfo media;
    RemoteMediaPlayer player;
    boolean autoplay;
    long position;
    long[] activeTrackIds;
    JSONObject customData;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          // Passes the load options to PJ in the order they were given to load.
          player.PJ.a(Qe, media, autoplay, position, activeTrackIds,
              customData);
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /** Media request sending custom data. */
  static class PauseRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;
    JSONObject customData;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          // Pause, stop and play carry the same arguments but call PJ.a, PJ.b and PJ.c
          // respectively.
          player.PJ.a(Qe, customData);
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /** Media request sending custom data. */
  static class StopRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;
    JSONObject customData;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          // Same pattern as PauseRequest, but through PJ.b.
          player.PJ.b(Qe, customData);
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /** Media request sending custom data. */
  static class PlayRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;
    JSONObject customData;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          // Same pattern as PauseRequest, but through PJ.c.
          player.PJ.c(Qe, customData);
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /** Media request sending a long and an int value with custom data. */
  static class SeekRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;
    JSONObject customData;
    long position;
    int resumeState;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          // Position and resumeState go to PJ exactly as given to seek.
          player.PJ.a(Qe, position, resumeState, customData);
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /** Media request sending a double value with custom data. */
  static class SetStreamVolumeRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;
    JSONObject customData;
    double volume;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          player.PJ.a(Qe, volume, customData);
        } catch (IllegalStateException e) {
          setResult(n(new Status(2100)));
        } catch (IllegalArgumentException e) {
          setResult(n(new Status(2100)));
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /** Media request sending a boolean flag with custom data. */
  static class SetStreamMuteRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;
    JSONObject customData;
    boolean muted;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          player.PJ.a(Qe, muted, customData);
        } catch (IllegalStateException e) {
          setResult(n(new Status(2100)));
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }

  /** Media request without further parameters. */
  static class StatusRequest extends RemoteMediaPlayer.b {
    GoogleApiClient client;
    RemoteMediaPlayer player;

    @Override
    protected void a(ir connection) {
      synchronized (player.mQ) {
        player.PK.d(client);
        try {
          // Only the reply callback is passed, as there are no further arguments.
          player.PJ.a(Qe);
        } catch (IOException e) {
          setResult(n(new Status(2100)));
        } finally {
          player.PK.d(null);
        }
      }
    }
  }
}
