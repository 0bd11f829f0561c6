/*
 * Implements a location client on top of oi, sending geofence and activity-update calls to the
 * object returned by ji() (cast to oo) and forwarding location updates, mock settings and injected
 * locations to an op proxy. Geofence calls wrap the caller's listener in a
 * GeofenceResultCallbacks, which accepts a single result. It wraps that result in an
 * AddGeofencesCallback or RemoveGeofencesCallback and hands it to the client's a method. Those
 * objects later report the converted status and the ids or intent to the listener. The proxy is
 * also the lock shared by disconnect and the listener-based requestLocationUpdates.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationStatusCodes;

import java.util.List;

public class LocationClientImpl
  extends oi
{
  private final nl activityRecognitionManager;
  private final ib fusedLocationManager;
  /**
   * Receives every location-update, mock and injection call, and also serves as the monitor that
   * disconnect and the listener-based requestLocationUpdates synchronize on.
   */
  private final op locationManagerProxy;
  
  /**
   * Passes null for both trailing strings by way of the next constructor.
   */
  public LocationClientImpl(Context paramContext, Looper paramLooper, String paramString, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener, String paramString1)
  {
    this(paramContext, paramLooper, paramString, paramConnectionCallbacks, paramOnConnectionFailedListener, paramString1, null);
  }
  
  public LocationClientImpl(Context paramContext, Looper paramLooper, String paramString1, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener, String paramString2, String paramString3)
  {
    this(paramContext, paramLooper, paramString1, paramConnectionCallbacks, paramOnConnectionFailedListener, paramString2, paramString3, null);
  }
  
  /**
   * paramString2 goes to the superclass, and paramString3 and paramString4 are used only for the
   * activity recognition manager. All three helpers read this.GJ, so they can only be built after
   * super returns.
   */
  public LocationClientImpl(Context paramContext, Looper paramLooper, String paramString1, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener, String paramString2, String paramString3, String paramString4)
  {
    super(paramContext, paramLooper, paramConnectionCallbacks, paramOnConnectionFailedListener, paramString2);
    this.locationManagerProxy = new op(paramContext, this.GJ);
    this.activityRecognitionManager = nl.a(paramContext, paramString3, paramString4, this.GJ);
    this.fusedLocationManager = ib.a(paramContext, this.GJ);
  }
  
  /**
   * Calls dY, checks each argument with u.b and its message, and then sends the request, the
   * intent and a one-shot GeofenceResultCallbacks wrapper to the ji() object. The result arrives
   * through that wrapper rather than as a return value.
   */
  public void addGeofences(GeofencingRequest paramGeofencingRequest, PendingIntent paramPendingIntent, LocationClient.OnAddGeofencesResultListener paramOnAddGeofencesResultListener)
    throws RemoteException
  {
    dY();
    u.b(paramGeofencingRequest, "geofencingRequest can't be null.");
    u.b(paramPendingIntent, "PendingIntent must be specified.");
    u.b(paramOnAddGeofencesResultListener, "OnAddGeofencesResultListener not provided.");
    GeofenceResultCallbacks localCallbacks = null;
    // When the listener is null, localCallbacks stays null and null is sent on.
    if (paramOnAddGeofencesResultListener != null) {
      localCallbacks = new GeofenceResultCallbacks(paramOnAddGeofencesResultListener, this);
    }
    ((oo)ji()).a(paramGeofencingRequest, paramPendingIntent, localCallbacks);
  }
  
  @Override
  public void disconnect()
  {
    // Holding the proxy's monitor keeps a listener-based requestLocationUpdates from running
    // between listener cleanup and the superclass disconnect.
    synchronized (this.locationManagerProxy)
    {
      // Cleanup runs only while connected, and any exception from it is logged and swallowed so
      // that super.disconnect is still reached.
      if (isConnected()) {
        try
        {
          this.locationManagerProxy.removeAllListeners();
          this.locationManagerProxy.qc();
        }
        catch (Exception localException)
        {
          Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", localException);
        }
      }
      super.disconnect();
      return;
    }
  }
  
  /**
   * Forwarded straight to the proxy, with no dY call here, unlike the geofence and activity
   * methods.
   */
  public void injectLocation(Location paramLocation, int paramInt)
    throws RemoteException
  {
    this.locationManagerProxy.injectLocation(paramLocation, paramInt);
  }
  
  public nl getActivityRecognitionManager()
  {
    return this.activityRecognitionManager;
  }
  
  public ib getFusedLocationManager()
  {
    return this.fusedLocationManager;
  }
  
  /**
   * Follows the same order as the other ji() calls: dY, then u.m on the intent, then the call on
   * the cast result.
   */
  public void removeActivityUpdates(PendingIntent paramPendingIntent)
    throws RemoteException
  {
    dY();
    u.m(paramPendingIntent);
    ((oo)ji()).removeActivityUpdates(paramPendingIntent);
  }
  
  /**
   * Sends the intent, the one-shot wrapper and this context's package name to the ji() object.
   */
  public void removeGeofences(PendingIntent paramPendingIntent, LocationClient.OnRemoveGeofencesResultListener paramOnRemoveGeofencesResultListener)
    throws RemoteException
  {
    dY();
    u.b(paramPendingIntent, "PendingIntent must be specified.");
    u.b(paramOnRemoveGeofencesResultListener, "OnRemoveGeofencesResultListener not provided.");
    GeofenceResultCallbacks localCallbacks = null;
    if (paramOnRemoveGeofencesResultListener != null) {
      localCallbacks = new GeofenceResultCallbacks(paramOnRemoveGeofencesResultListener, this);
    }
    ((oo)ji()).a(paramPendingIntent, localCallbacks, getContext().getPackageName());
  }
  
  public void removeGeofences(List<String> paramList, LocationClient.OnRemoveGeofencesResultListener paramOnRemoveGeofencesResultListener)
    throws RemoteException
  {
    dY();
    if ((paramList != null) && (paramList.size() > 0)) {}
    // bool is true only for a non-null list with at least one id, so an empty list gives false.
    // The loop body ends in return, so it runs once with that value.
    for (boolean bool = paramList != null && paramList.size() > 0;; bool = false)
    {
      u.b(bool, "geofenceRequestIds can't be null nor empty.");
      u.b(paramOnRemoveGeofencesResultListener, "OnRemoveGeofencesResultListener not provided.");
      // The ids are copied into a String array for the remote call.
      String[] arrayOfString = paramList.toArray(new String[0]);
      GeofenceResultCallbacks localCallbacks = null;
      if (paramOnRemoveGeofencesResultListener != null) {
        localCallbacks = new GeofenceResultCallbacks(paramOnRemoveGeofencesResultListener, this);
      }
      ((oo)ji()).a(arrayOfString, localCallbacks, getContext().getPackageName());
      return;
    }
  }
  
  /**
   * Both removeLocationUpdates overloads forward to the proxy without taking its monitor, unlike
   * the listener-based request.
   */
  public void removeLocationUpdates(PendingIntent paramPendingIntent)
    throws RemoteException
  {
    this.locationManagerProxy.removeLocationUpdates(paramPendingIntent);
  }
  
  public void removeLocationUpdates(LocationListener paramLocationListener)
    throws RemoteException
  {
    this.locationManagerProxy.removeLocationUpdates(paramLocationListener);
  }
  
  public void requestActivityUpdates(long paramLong, PendingIntent paramPendingIntent)
    throws RemoteException
  {
    dY();
    u.m(paramPendingIntent);
    if (paramLong >= 0L) {}
    // An interval of 0 passes the check and -1 fails it, and the call always sends true as its
    // second argument.
    for (boolean bool = paramLong >= 0L;; bool = false)
    {
      u.b(bool, "detectionIntervalMillis must be >= 0");
      ((oo)ji()).a(paramLong, true, paramPendingIntent);
      return;
    }
  }
  
  public void requestLocationUpdates(LocationRequest paramLocationRequest, PendingIntent paramPendingIntent)
    throws RemoteException
  {
    this.locationManagerProxy.requestLocationUpdates(paramLocationRequest, paramPendingIntent);
  }
  
  /**
   * Listener registrations are made under the proxy's monitor, the same lock disconnect holds
   * while it removes all listeners.
   */
  public void requestLocationUpdates(LocationRequest paramLocationRequest, LocationListener paramLocationListener, Looper paramLooper)
    throws RemoteException
  {
    synchronized (this.locationManagerProxy)
    {
      this.locationManagerProxy.requestLocationUpdates(paramLocationRequest, paramLocationListener, paramLooper);
      return;
    }
  }
  
  /**
   * Mock location and mock mode both go straight to the proxy.
   */
  public void setMockLocation(Location paramLocation)
    throws RemoteException
  {
    this.locationManagerProxy.setMockLocation(paramLocation);
  }
  
  public void setMockMode(boolean paramBoolean)
    throws RemoteException
  {
    this.locationManagerProxy.setMockMode(paramBoolean);
  }
  
  /**
   * Holds one add-geofences result until it is delivered. The raw status is converted with
   * LocationStatusCodes.hH at construction, and the ids are kept as given.
   */
  private final class AddGeofencesCallback
    extends i<oo>.b<LocationClient.OnAddGeofencesResultListener>
  {
    private final String[] geofenceRequestIds;
    private final int statusCode;
    
    public AddGeofencesCallback(LocationClient.OnAddGeofencesResultListener paramOnAddGeofencesResultListener, int paramInt, String[] paramArrayOfString)
    {
      super(paramOnAddGeofencesResultListener);
      this.statusCode = LocationStatusCodes.hH(paramInt);
      this.geofenceRequestIds = paramArrayOfString;
    }
    
    /**
     * A null listener means nothing is reported.
     */
    protected void notifyListener(LocationClient.OnAddGeofencesResultListener paramOnAddGeofencesResultListener)
    {
      if (paramOnAddGeofencesResultListener != null) {
        paramOnAddGeofencesResultListener.onAddGeofencesResult(this.statusCode, this.geofenceRequestIds);
      }
    }
    
    @Override
    protected void jj() {}
    
    /**
     * Receives the listener as an Object, casts it and forwards it to notifyListener.
     */
    @Override
    protected void k(Object paramObject)
    {
      notifyListener((LocationClient.OnAddGeofencesResultListener)paramObject);
    }
  }
  
  /**
   * Bridges remote result calls back to the client. Each constructor sets exactly one of
   * addListener and removeListener, and parent is the client that receives the wrapped result.
   */
  private static final class GeofenceResultCallbacks
    extends on.a
  {
    private LocationClient.OnAddGeofencesResultListener addListener;
    private LocationClientImpl parent;
    private LocationClient.OnRemoveGeofencesResultListener removeListener;
    
    public GeofenceResultCallbacks(LocationClient.OnAddGeofencesResultListener paramOnAddGeofencesResultListener, LocationClientImpl paramLocationClientImpl)
    {
      this.addListener = paramOnAddGeofencesResultListener;
      this.removeListener = null;
      this.parent = paramLocationClientImpl;
    }
    
    public GeofenceResultCallbacks(LocationClient.OnRemoveGeofencesResultListener paramOnRemoveGeofencesResultListener, LocationClientImpl paramLocationClientImpl)
    {
      this.removeListener = paramOnRemoveGeofencesResultListener;
      this.addListener = null;
      this.parent = paramLocationClientImpl;
    }
    
    @Override
    public void onAddGeofencesResult(int paramInt, String[] paramArrayOfString)
      throws RemoteException
    {
      // parent doubles as a used flag. The first result clears it along with both listeners, so
      // any later call only logs through Log.wtf and the references are released.
      if (this.parent != null)
      {
        this.parent.a(this.parent.new AddGeofencesCallback(this.addListener, paramInt, paramArrayOfString));
        this.parent = null;
        this.addListener = null;
        this.removeListener = null;
        return;
      }
      Log.wtf("LocationClientImpl", "onAddGeofenceResult called multiple times");
    }
    
    @Override
    public void onRemoveGeofencesByPendingIntentResult(int paramInt, PendingIntent paramPendingIntent)
    {
      if (this.parent != null)
      {
        // Action 1 marks removal by PendingIntent, matching the RemoveGeofencesCallback
        // constructor that takes one.
        this.parent.a(this.parent.new RemoveGeofencesCallback(1, this.removeListener, paramInt, paramPendingIntent));
        this.parent = null;
        this.addListener = null;
        this.removeListener = null;
        return;
      }
      Log.wtf("LocationClientImpl", "onRemoveGeofencesByPendingIntentResult called multiple times");
    }
    
    @Override
    public void onRemoveGeofencesByRequestIdsResult(int paramInt, String[] paramArrayOfString)
    {
      if (this.parent != null)
      {
        // Action 2 selects the request-id form of the removal result.
        this.parent.a(this.parent.new RemoveGeofencesCallback(2, this.removeListener, paramInt, paramArrayOfString));
        this.parent = null;
        this.addListener = null;
        this.removeListener = null;
        return;
      }
      Log.wtf("LocationClientImpl", "onRemoveGeofencesByRequestIdsResult called multiple times");
    }
  }
  
  /**
   * Carries one removal result. action decides which listener method notifyListener calls and
   * which of mPendingIntent and geofenceRequestIds is filled, the other being null.
   */
  private final class RemoveGeofencesCallback
    extends i<oo>.b<LocationClient.OnRemoveGeofencesResultListener>
  {
    // 1: removal by PendingIntent, 2: removal by request ids
    private final int action;
    private final String[] geofenceRequestIds;
    private final PendingIntent mPendingIntent;
    private final int statusCode;
    
    public RemoveGeofencesCallback(int paramInt1, LocationClient.OnRemoveGeofencesResultListener paramOnRemoveGeofencesResultListener, int paramInt2, PendingIntent paramPendingIntent)
    {
      super(paramOnRemoveGeofencesResultListener);
      if (paramInt1 == 1) {}
      // bool is true only when paramInt1 is 1, and it is passed to b.J before any field is set.
      for (boolean bool = paramInt1 == 1;; bool = false)
      {
        com.google.android.gms.common.internal.b.J(bool);
        this.action = paramInt1;
        this.statusCode = LocationStatusCodes.hH(paramInt2);
        this.mPendingIntent = paramPendingIntent;
        this.geofenceRequestIds = null;
        return;
      }
    }
    
    public RemoveGeofencesCallback(int paramInt1, LocationClient.OnRemoveGeofencesResultListener paramOnRemoveGeofencesResultListener, int paramInt2, String[] paramArrayOfString)
    {
      super(paramOnRemoveGeofencesResultListener);
      if (paramInt1 == 2) {}
      // bool is true only when paramInt1 is 2, and it is passed to b.J before the ids are stored.
      for (boolean bool = paramInt1 == 2;; bool = false)
      {
        com.google.android.gms.common.internal.b.J(bool);
        this.action = paramInt1;
        this.statusCode = LocationStatusCodes.hH(paramInt2);
        this.geofenceRequestIds = paramArrayOfString;
        this.mPendingIntent = null;
        return;
      }
    }
    
    protected void notifyListener(LocationClient.OnRemoveGeofencesResultListener paramOnRemoveGeofencesResultListener)
    {
      if (paramOnRemoveGeofencesResultListener != null) {
        // Action 1 reports the PendingIntent form and action 2 the id form, while any other value
        // only logs.
        switch (this.action)
        {
        default: 
          Log.wtf("LocationClientImpl", "Unsupported action: " + this.action);
          return;
        case 1: 
          paramOnRemoveGeofencesResultListener.onRemoveGeofencesByPendingIntentResult(this.statusCode, this.mPendingIntent);
          return;
        case 2: 
          paramOnRemoveGeofencesResultListener.onRemoveGeofencesByRequestIdsResult(this.statusCode, this.geofenceRequestIds);
          return;
        }
      }
    }
    
    @Override
    protected void jj() {}
    
    /**
     * Casts the Object to the removal listener and forwards it to notifyListener.
     */
    @Override
    protected void k(Object paramObject)
    {
      notifyListener((LocationClient.OnRemoveGeofencesResultListener)paramObject);
    }
  }
}
