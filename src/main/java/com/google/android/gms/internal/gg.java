/*
 * Carries the outcome of an ad load. Of its many constructor arguments it keeps the request, error
 * code, orientation, refresh interval, ad unit and native ad, and drops the rest. Its nested a is
 * the input a load starts from, and b is the request part of that input; fv reads both to build a
 * gg.
 */
package com.google.android.gms.internal;

import java.util.List;

/** A loaded ad, or the error code of a failed load, with the response's settings. */
public class gg {
    public final Object request;
    public final int errorCode;
    public final int orientation;
    public final long refreshIntervalMillis;
    public final String adUnitId;
    public final cc.a nativeAd;

    /** The arguments not named here are the parts of other ad formats, which this project does not read. */
    public gg(Object request, Object webView, List<String> clickUrls, int errorCode,
            List<String> impressionUrls, List<String> manualImpressionUrls, int orientation,
            long refreshIntervalMillis, String adUnitId, boolean mediation, Object mediationSource,
            Object mediationAdapter, Object mediationListener, Object mediationConfig,
            Object mediationResponse, long interstitialTimeout, Object adSize, long fetchTime,
            Object extras, long expiration, String debugDialog, Object options, cc.a nativeAd) {
        this.request = request;
        this.errorCode = errorCode;
        this.orientation = orientation;
        this.refreshIntervalMillis = refreshIntervalMillis;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    /** What a load starts from: the request and the ad server's response. */
    public static final class a {
        /**
         * fv reads wv's parcel and ad unit and ww's body and settings. It passes ma, ws and wp
         * into gg without reading them.
         */
        public final b wv;
        public final fr ww;
        public final Object ma;
        public final Object ws;
        public final Object wp;

        public a(b request, fr response, Object adSize, Object extras, Object options) {
            this.wv = request;
            this.ww = response;
            this.ma = adSize;
            this.ws = extras;
            this.wp = options;
        }
    }

    /** The ad request as sent: its parcel and the ad unit. */
    public static final class b {
        /**
         * uq is typed only as Object and is passed along unchanged as gg's request.
         */
        public final Object uq;
        public final String ut;

        public b(Object requestParcel, String adUnitId) {
            this.uq = requestParcel;
            this.ut = adUnitId;
        }
    }
}
