package com.google.android.gms.stubs;

import android.os.IBinder;

import com.google.android.gms.car.CarUiInfo;
import com.google.android.gms.car.ICar;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the car service of the Google Play services app and the head unit behind it, which
 * are not part of this project. It reports the head unit's controls and the connection type it was
 * made with, and keeps the car service settings the host puts in memory (a setting it lacks gives
 * the caller's default), and serves the car's audio ({@link CarAudio}). The host serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.car.service.START, and hands the same object to a projected activity's
 * service as its ICar.
 */
public class CarService extends ICar.Stub {
    private final CarUiInfo uiInfo;
    private final int connectionType;
    private final Map<String, Boolean> settings = new HashMap<String, Boolean>();
    private final CarAudio audio = new CarAudio();

    public CarService(boolean hasTouchscreen, boolean hasRotaryController, int connectionType) {
        this.uiInfo = new CarUiInfo(hasTouchscreen, hasRotaryController);
        this.connectionType = connectionType;
    }

    /** The car's audio service. */
    public CarAudio audio() {
        return audio;
    }

    public synchronized CarService putSetting(String key, boolean value) {
        settings.put(key, value);
        return this;
    }

    @Override
    public CarUiInfo getCarUiInfo() {
        return uiInfo;
    }

    @Override
    public int getCarConnectionType() {
        return connectionType;
    }

    @Override
    public synchronized boolean getBooleanCarServiceSetting(String key, boolean defaultValue) {
        Boolean value = settings.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public IBinder getCarAudioService() {
        return audio;
    }
}
