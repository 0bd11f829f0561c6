/*
 * Builds a ca from a native ad's JSON, getting the "image" and "app_icon" Futures from the fv
 * loader before blocking on either.
 */
package com.google.android.gms.internal;

import android.graphics.drawable.Drawable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

@fg
public class fw implements fv.a {

    @Override
    public cc.a a(fv adLoader, JSONObject ad) throws JSONException, InterruptedException, ExecutionException {
        return this.b(adLoader, ad);
    }

    public ca b(fv adLoader, JSONObject ad) throws JSONException, InterruptedException, ExecutionException {
        Future<Drawable> imageFuture = adLoader.a(ad, "image", true);
        Future<Drawable> iconFuture = adLoader.a(ad, "app_icon", true);
        // Arguments are evaluated left to right, so a missing headline throws JSONException before
        // any wait. A missing body comes after the image wait, and a missing call_to_action after
        // both waits. An absent rating becomes -1.0, and an absent store or price becomes an empty
        // string.
        return new ca(ad.getString("headline"), imageFuture.get(), ad.getString("body"), iconFuture.get(), ad.getString("call_to_action"), ad.optDouble("rating", -1.0), ad.optString("store"), ad.optString("price"));
    }
}
