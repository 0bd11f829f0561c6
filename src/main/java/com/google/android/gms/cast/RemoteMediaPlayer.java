package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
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
   * Every request holds this lock while it sets the client on PK, sends, and clears it again, so
   * concurrent requests cannot swap the client mid-send.
   */
  final Object mQ = new Object();
  final a PK = new a();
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

  public RemoteMediaPlayer() {
    PJ.a(PK);
  }

  /** The namespace to register this player for with {@link Cast.CastApi#setMessageReceivedCallbacks}. */
  public String getNamespace() {
    return iy.NAMESPACE;
  }

  public void setOnStatusUpdatedListener(OnStatusUpdatedListener listener) {
    PM = listener;
  }

  public void setOnMetadataUpdatedListener(OnMetadataUpdatedListener listener) {
    PL = listener;
  }

  /** Loads the media, playing it from the position (ms) when autoplay is set. */
  public PendingResult<MediaChannelResult> load(GoogleApiClient client, MediaInfo media, boolean autoplay,
      long position, long[] activeTrackIds, JSONObject customData) {
    RemoteMediaPlayer$4 request = new RemoteMediaPlayer$4();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PR = media;
    request.val$PS = autoplay;
    request.val$PT = position;
    request.val$PU = activeTrackIds;
    request.val$PV = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> pause(GoogleApiClient client, JSONObject customData) {
    RemoteMediaPlayer$5 request = new RemoteMediaPlayer$5();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PV = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> stop(GoogleApiClient client, JSONObject customData) {
    RemoteMediaPlayer$6 request = new RemoteMediaPlayer$6();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PV = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> play(GoogleApiClient client, JSONObject customData) {
    RemoteMediaPlayer$7 request = new RemoteMediaPlayer$7();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PV = customData;
    return client.b(request);
  }

  /** Seeks to the position (ms); resumeState 1 plays, 2 pauses, 0 keeps the state. */
  public PendingResult<MediaChannelResult> seek(GoogleApiClient client, long position, int resumeState,
      JSONObject customData) {
    RemoteMediaPlayer$8 request = new RemoteMediaPlayer$8();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PW = position;
    request.val$PX = resumeState;
    request.val$PV = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> setStreamVolume(GoogleApiClient client, double volume,
      JSONObject customData) {
    RemoteMediaPlayer$9 request = new RemoteMediaPlayer$9();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PY = volume;
    request.val$PV = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> setStreamMute(GoogleApiClient client, boolean muted,
      JSONObject customData) {
    RemoteMediaPlayer$10 request = new RemoteMediaPlayer$10();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PZ = muted;
    request.val$PV = customData;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> setActiveMediaTracks(GoogleApiClient client, long[] trackIds) {
    RemoteMediaPlayer$2 request = new RemoteMediaPlayer$2();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PP = trackIds;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> setTextTrackStyle(GoogleApiClient client, TextTrackStyle style) {
    RemoteMediaPlayer$3 request = new RemoteMediaPlayer$3();
    request.val$PO = client;
    request.val$PN = this;
    request.val$PQ = style;
    return client.b(request);
  }

  public PendingResult<MediaChannelResult> requestStatus(GoogleApiClient client) {
    RemoteMediaPlayer$11 request = new RemoteMediaPlayer$11();
    request.val$PO = client;
    request.val$PN = this;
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
    // With no listener registered, the update is dropped.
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
     * Pre-incremented in hF, so the first id handed out is 1.
     */
    private long Qb = 0L;
    private GoogleApiClient Qa;

    public a() {}

    @Override
    public void a(String namespace, String message, long requestId, String destinationId)
        throws IOException {
      // The request classes set Qa only around their send and clear it in finally, so a send
      // outside that window fails here.
      if (Qa == null) {
        throw new IOException("No GoogleApiClient available");
      }

      // The request id travels to the callback so a failed send is reported against the right
      // request.
      Cast.CastApi.sendMessage(Qa, namespace, message)
          .setResultCallback(new a_2(requestId));
    }

    public void d(GoogleApiClient client) {
      this.Qa = client;
    }

    @Override
    public long hF() {
      return ++Qb;
    }

    private final class a_2 implements ResultCallback {
      private final long Qc;

      a_2(long requestId) {
        this.Qc = requestId;
      }

      public void m(Status status) {
        // A successful send reports nothing here; only failures are passed on with the id and
        // status code.
        if (!status.isSuccess()) {
          PJ.b(Qc, status.getStatusCode());
        }
      }

      @Override
      public void onResult(Result result) {
        // Assumes sendMessage delivers a Status; any other Result type throws ClassCastException.
        m((Status) result);
      }
    }
  }

  @Override
  public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
    // Every message is handed on, whatever the device or namespace.
    PJ.aO(message);
  }

  /**
   * Base class for media requests.
   */
  abstract static class b extends Cast.a {
    ja Qe;

    protected b() {
      super(null);
      RemoteMediaPlayer$b$1 callback = new RemoteMediaPlayer$b$1();
      callback.val$Qf = this;
      Qe = callback;
    }

    @Override
    public Result createFailedResult(Status status) {
      // A failed request yields a result that carries only the status.
      return n(status);
    }

    public MediaChannelResult n(final Status status) {
      return new MediaChannelResult() {
        @Override
        public Status getStatus() {
          return status;
        }
      };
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
}
