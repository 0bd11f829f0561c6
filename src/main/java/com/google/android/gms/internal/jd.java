package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast_mirroring.CastMirroring;
import com.google.android.gms.cast_mirroring.CastMirroringApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class jd implements CastMirroringApi {

  @Override
  public PendingResult<Status> startMirroring(GoogleApiClient client, String receiverAppId,
      PendingIntent intent) {
    StartMirroringCall call = new StartMirroringCall(this);
    call.receiverAppId = receiverAppId;
    call.intent = intent;
    return client.b(call);
  }

  @Override
  public PendingResult<Status> setSessionCallbacks(GoogleApiClient client,
      CastMirroring.CastMirroringSessionCallbacks callbacks) {
    SetSessionCallbacksCall call = new SetSessionCallbacksCall(this);
    call.callbacks = callbacks;
    return client.b(call);
  }

  @Override
  public PendingResult<Status> stopMirroring(GoogleApiClient client) {
    return client.b(new StopMirroringCall(this));
  }

  @Override
  public PendingResult<IsMirroringStatus> isMirroring(GoogleApiClient client) {
    return client.b(new IsMirroringCall(this));
  }

  /**
   * Stub implementation of {@link jf}.
   */
  private abstract class a extends jf.a {
    /**
     * Called with the cast device that mirroring uses.
     *
     * @param castDevice the cast device.
     */
    @Override
    public void b(CastDevice castDevice) throws RemoteException {
      // Every callback throws by default. A subclass overrides only the callbacks its operation
      // expects, so any other call from the service throws here.
      throw new UnsupportedOperationException();
    }

    /**
     * Called when mirroring has been successfully connected.
     */
    @Override
    public void onConnected() throws RemoteException {
      throw new UnsupportedOperationException();
    }

    /**
     * Called when mirroring has been successfully disconnected.
     */
    @Override
    public void onDisconnected() throws RemoteException {
      throw new UnsupportedOperationException();
    }

    /**
     * Called when an error occurs.
     *
     * @param i status code that represents the error.
     */
    @Override
    public void onError(int i) throws RemoteException {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Operation that resolves to a {@link CastMirroringApi.IsMirroringStatus}.
   */
  abstract class c
      extends com.google.android.gms.common.api.a.a_2<CastMirroringApi.IsMirroringStatus, je> {
    protected c() {
      super(null, null);
    }

    @Override
    protected Result createFailedResult(Status status) {
      // Failure results carry no device, the same as the disconnect and error paths below.
      return o(status);
    }

    /**
     * Returns a {@link IsMirroringStatus} object populated with the given Status and null for
     * the castDevice.
     *
     * @param status A non-success {@link com.google.android.gms.common.api.Status} value
     */
    protected IsMirroringStatus o(Status status) {
      return new b(null, status);
    }

    /**
     * Callback that resolves {@link CastMirroringApi.IsMirroringStatus}
     */
    protected final class a extends jd.a {

      protected a() {}

      /**
       * Resolves the result with the given cast device and a success status.
       *
       * @param castDevice the cast device.
       */
      @Override
      public void b(CastDevice castDevice) throws RemoteException {
        // Status code 0 marks success, and this is the only path that keeps the device.
        setResult(new b(castDevice, new Status(0)));
      }

      /**
       * Called when mirroring has been successfully disconnected.
       */
      @Override
      public void onDisconnected() throws RemoteException {
        // A disconnect while waiting still resolves the result, with code 2005 and no device,
        // instead of throwing.
        setResult(
            new b(null, new Status(2005)));
      }

      /**
       * Called when an error occurs.
       *
       * @param i status code that represents the error.
       */
      @Override
      public void onError(int i) throws RemoteException {
        // The service's error code is passed through unchanged as the status code.
        setResult(new b(null, new Status(i)));
      }
    }

    private class b implements CastMirroringApi.IsMirroringStatus {
      private final CastDevice OS;
      private final Status FJ;

      public b(CastDevice castDevice, Status status) {
        this.OS = castDevice;
        this.FJ = status;
      }

      @Override
      public Status getStatus() {
        return FJ;
      }

      @Override
      public CastDevice getCastDevice() {
        return OS;
      }
    }
  }



  /**
   * Operation that resolves to a {@link Status}.
   */
  abstract class b
      extends com.google.android.gms.common.api.a.a_2<Status, je> {
    protected b() {
      super(null, null);
    }

    @Override
    protected Result createFailedResult(Status status) {
      // For plain Status operations, the failure status is itself the result.
      return e(status);
    }

    /**
     * Returns the same status given as an argument.
     *
     * @param status A non-success {@link com.google.android.gms.common.api.Status} value
     */
    protected Status e(Status status) {
      return status;
    }

    /**
     * Callback that resolves the connection {@link Status}
     */
    protected final class a extends jd.a {

      protected a() {}

      /**
       * Called when mirroring has been successfully connected.
       */
      @Override
      public void onConnected() {
        // onDisconnected is not overridden here, so that callback throws from jd.a.
        setResult(Status.TO);
      }

      /**
       * Called when an error occurs.
       *
       * @param i status code that represents the error.
       */
      @Override
      public void onError(int i) throws RemoteException {
        setResult(new Status(i));
      }
    }

    /**
     * Callback that resolves the disconnection {@link Status}
     */
    protected final class b_2 extends jd.a {

      protected b_2() {}

      /**
       * Called when mirroring has been successfully disconnected.
       */
      @Override
      public void onDisconnected() throws RemoteException {
        // Unlike b.a, onConnected is the callback left to throw here.
        setResult(Status.TO);
      }

      /**
       * Called when an error occurs.
       *
       * @param i status code that represents the error.
       */
      @Override
      public void onError(int i) throws RemoteException {
        setResult(new Status(i));
      }
    }
  }

  /**
   * Operation subclass which calls
   * {@link je#a(jf, String, android.app.PendingIntent)}
   */
  static class StartMirroringCall extends jd.b {

    PendingIntent intent;
    String receiverAppId;

    StartMirroringCall(jd api) {
      api.super();
    }

    @Override
    protected void a(je service)
        throws RemoteException {
      // Both fields are read only here, so they must be set before the operation runs.
      service.a(new jd.b.a(), receiverAppId, intent);
    }
  }

  /**
   * Operation subclass which calls
   * {@link je#a(CastMirroringSessionCallbacks)}
   */
  static class SetSessionCallbacksCall extends jd.b  {

    CastMirroring.CastMirroringSessionCallbacks callbacks;

    SetSessionCallbacksCall(jd api) {
      // jd.b is an inner class, so the enclosing jd instance must be passed explicitly.
      api.super();
    }

    @Override
    protected void a(je service)
        throws RemoteException {
      service.a(callbacks);
      // The callbacks are set once the service has them: nothing else answers this operation.
      setResult(Status.TO);
    }
  }

  /**
   * Operation subclass which calls {@link je#a(jf)}
   */
  static class StopMirroringCall extends jd.b {

    StopMirroringCall(jd api) {
      api.super();
    }

    @Override
    protected void a(je service)
        throws RemoteException {
      // Created within this operation, so its setResult resolves this operation.
      service.a(new jd.b.b_2());
    }
  }

  /**
   * Operation subclass which calls {@link je#b(jf)}.
   */
  static class IsMirroringCall extends jd.c {

    IsMirroringCall(jd api) {
      api.super();
    }

    @Override
    protected void a(je service) throws RemoteException {
      // Only b, onDisconnected and onError resolve the result. onConnected from the service throws.
      service.b(new jd.c.a());
    }
  }
}
