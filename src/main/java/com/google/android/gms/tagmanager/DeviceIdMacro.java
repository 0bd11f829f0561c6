/*
 * Macro whose value is the device's Settings.Secure "android_id" string, or de.uN() when the
 * lookup returns null.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.provider.Settings;

import java.util.Map;

class DeviceIdMacro extends aj {
  private static final String ID = com.google.android.gms.internal.a.DEVICE_ID.toString();
  private final Context mContext;

  public DeviceIdMacro(Context context) {
    super(ID);
    this.mContext = context;
  }

  @Override
  public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> parameters) {
    String deviceId = getAndroidId(this.mContext);
    if (deviceId != null) {
      return de.C(deviceId);
    }
    return de.uN();
  }

  /**
   * Being protected, this can be overridden to supply an id without reading system settings.
   */
  protected String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), "android_id");
  }

  @Override
  public boolean sS() {
    return true;
  }
}
