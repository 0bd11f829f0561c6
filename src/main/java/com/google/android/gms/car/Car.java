/*
 * Connects an app to the car service and hands out pieces of it. buildGoogleApiClientForCar wires
 * the API into a client whose callbacks report each connection with its type and each suspension
 * as a disconnect. After the client connects, getCarAudioManager and getBooleanCarServiceSetting
 * reach the service through getClient with CLIENT_KEY. Both check isConnected first and turn any
 * RemoteException into CarNotConnectedException, so callers handle a single exception for both
 * cases.
 */
package com.google.android.gms.car;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

/**
 * The car API: a GoogleApiClient connected to the car service (ICar) of Google Play services,
 * which tells a CarConnectionListener when the car is connected and when it goes away.
 */
public final class Car {
    /** Told, on the main thread, of the connection to the car service. */
    public interface CarConnectionListener {
        /** connectionType: how the car is connected, as the car service reports it. */
        void onConnected(int connectionType);

        void onDisconnected();
    }

    /**
     * The same key goes into API and into every getClient call, which is how the helpers below
     * find this API's CarClient inside a GoogleApiClient.
     */
    static final Api.c<CarClient> CLIENT_KEY = new Api.c<CarClient>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<CarClient, Api.ApiOptions.NoOptions>() {
                @Override
                public CarClient a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    return new CarClient(context, looper, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, CLIENT_KEY);

    private Car() {
    }

    /** A client for the car API; connect() starts it, and the listeners hear how it goes. */
    public static GoogleApiClient buildGoogleApiClientForCar(Context context,
            GoogleApiClient.OnConnectionFailedListener failedListener, final CarConnectionListener listener) {
        // A one-slot array, because the anonymous callback can only capture a final variable, yet
        // the client exists only after build(). The slot is filled before the caller can call
        // connect() and trigger the callback.
        final GoogleApiClient[] client = new GoogleApiClient[1];
        client[0] = new GoogleApiClient.Builder(context)
                .addApi(API)
                .addOnConnectionFailedListener(failedListener)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        int connectionType;
                        try {
                            connectionType = client[0].getClient(CLIENT_KEY).ji().getCarConnectionType();
                        } catch (RemoteException e) {
                            // -1 is passed when the connection type could not be read, and the
                            // listener is still told of the connection.
                            connectionType = -1;
                        }
                        listener.onConnected(connectionType);
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        // Every suspension, whatever its cause, reaches the listener as a
                        // disconnect.
                        listener.onDisconnected();
                    }
                })
                .build();
        return client[0];
    }

    /** The car's audio, whose tracks tell their listeners on the client's looper. */
    public static CarAudioManager getCarAudioManager(GoogleApiClient client) throws CarNotConnectedException {
        // Checked first, so an unconnected client fails with CarNotConnectedException before any
        // call to the service.
        if (!client.isConnected()) {
            throw new CarNotConnectedException();
        }
        try {
            // Each call builds a new CarAudioManager around the audio service's binder, tied to
            // the client's looper.
            return new CarAudioManager(CarAudioService.Stub.asInterface(
                    client.getClient(CLIENT_KEY).ji().getCarAudioService()), client.getLooper());
        } catch (RemoteException e) {
            // A failed remote call is reported the same way as having no connection.
            throw new CarNotConnectedException();
        }
    }

    /** Calls open to Google's own car apps. */
    public static final class CarFirstPartyApi {
        private CarFirstPartyApi() {
        }

        /** A boolean setting of the car service, or defaultValue when it has none. */
        public static boolean getBooleanCarServiceSetting(GoogleApiClient client, String key, boolean defaultValue)
                throws CarNotConnectedException {
            if (!client.isConnected()) {
                throw new CarNotConnectedException();
            }
            try {
                // The default travels to the service along with the key, so the fallback is chosen
                // on the service side, not here.
                return client.getClient(CLIENT_KEY).ji().getBooleanCarServiceSetting(key, defaultValue);
            } catch (RemoteException e) {
                throw new CarNotConnectedException();
            }
        }
    }

    /** Binds the car service through the service broker. */
    static class CarClient extends i<ICar> {
        CarClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener) {
            super(context, looper, callbacks, listener);
        }

        @Override
        protected String bO() {
            return "com.google.android.gms.car.service.START";
        }

        @Override
        protected String bP() {
            return ICar.Stub.DESCRIPTOR;
        }

        @Override
        protected ICar q(IBinder binder) {
            return ICar.Stub.asInterface(binder);
        }

        @Override
        protected void a(q broker, i.d callbacks) throws RemoteException {
            broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
        }
    }
}
