/*
 * Declares the user data control calls made through a connected GoogleApiClient. Each call takes
 * the client and a request message and returns a PendingResult. Once the result completes, it
 * holds an a that wraps the matching reply. getConsentStatus is the exception: its result lists
 * SettingState values directly. Nothing here keeps state.
 */
package com.google.android.gms.udc;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.vv;
import com.google.android.gms.internal.vw;
import com.google.android.gms.internal.vx;
import com.google.android.gms.internal.vy;
import com.google.android.gms.internal.vz;
import com.google.android.gms.internal.wa;
import com.google.android.gms.internal.wl;
import com.google.android.gms.internal.wm;

import java.util.List;

/** The UDC (user data controls) calls: settings, their consent configs and the user's consent. */
public interface UdcApi {
    /** The consent states of the settings with the given ids, for a request of the given type. */
    PendingResult<UdcConsentStatusResult> getConsentStatus(GoogleApiClient client, int[] settingIds, int requestType, String accountName);

    PendingResult<a<wa>> getSettings(GoogleApiClient client, vz request);

    PendingResult<a<vy>> getOverviewConfig(GoogleApiClient client, vx request);

    PendingResult<a<vw>> getConsentConfig(GoogleApiClient client, vv request);

    PendingResult<a<wm>> writeConsent(GoogleApiClient client, wl request);

    /** A reply of the service: its status and, on success, the reply message. */
    interface a<T> extends Result {
        T getResponse();
    }

    /**
     * Result of getConsentStatus: its Status plus the setting states the service returned.
     */
    interface UdcConsentStatusResult extends Result {
        List<SettingState> getSettingStates();
    }
}
