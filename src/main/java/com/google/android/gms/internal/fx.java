/*
 * Builds a cb from a native ad's JSON, getting the "image" and "secondary_image" Futures from the
 * fv loader before blocking on either.
 */
package com.google.android.gms.internal;

import android.graphics.drawable.Drawable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

@fg
public class fx implements fv.a {

    @Override
    public cc.a a(fv adLoader, JSONObject ad) throws JSONException, InterruptedException, ExecutionException {
        return this.c(adLoader, ad);
    }

    public cb c(fv adLoader, JSONObject ad) throws JSONException, InterruptedException, ExecutionException {
        Future<Drawable> imageFuture = adLoader.a(ad, "image", true);
        Future<Drawable> logoFuture = adLoader.a(ad, "secondary_image", false);
        // All four strings are required. Left-to-right evaluation means a missing headline throws
        // JSONException before any wait, while a missing call_to_action or attribution throws only
        // after both images have been waited on.
        return new cb(ad.getString("headline"), imageFuture.get(), ad.getString("body"), logoFuture.get(), ad.getString("call_to_action"), ad.getString("attribution"));
    }
}
