/*
 * Builds the wj context sent with requests. aTt gets a language tag: "en" with country "US" and no
 * variant gives "en-US", and an empty language leaves aTt unset, skipping country and variant too.
 * aTu records device type 1 and the screen densityDpi. aTv holds the request type, and aTw the
 * account only when it is non-null. aTx is always the decimal string "6776000".
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class vq {
    public vq() {
        super();
    }

    public static wj a(Context context, int requestType, String accountName) {
        wj extra = new wj();
        Locale locale = context.getResources().getConfiguration().locale;
        StringBuilder languageTag = new StringBuilder(locale.getLanguage());
        if(!TextUtils.isEmpty(languageTag.toString())) {
            String country = locale.getCountry();
            if(!TextUtils.isEmpty(country)) {
                languageTag.append("-").append(country);
            }

            String variant = locale.getVariant();
            if(!TextUtils.isEmpty(variant)) {
                languageTag.append("-").append(variant);
            }

            extra.aTt = languageTag.toString();
        }

        wj.a deviceInfo = new wj.a();
        deviceInfo.type = 1;
        deviceInfo.aTy = context.getResources().getDisplayMetrics().densityDpi;
        extra.aTu = deviceInfo;
        extra.aTv = requestType;
        if(accountName != null) {
            extra.aTw = accountName;
        }

        extra.aTx = String.valueOf(6776000);
        return extra;
    }
}
