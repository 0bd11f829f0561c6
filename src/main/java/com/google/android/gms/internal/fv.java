/*
 * Builds a loaded native ad from an ad response when call() runs. It parses the response body as
 * JSON, picks a mapper by template, and packs the mapper's result with the response's settings
 * into a gg. Mappers receive this object so they can ask for images through a(ad, key, required),
 * which fetches each URL with gv on gp's pool and returns a future.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Makes the native ad of an ad response: its body is the ad's JSON, whose template_id picks the
 * mapper (2 an app-install ad, fw; 1 a content ad, fx), and whose images are fetched by URL.
 */
public class fv implements Callable<gg> {
    private final Context context;
    private final gv images;
    private final gg.a config;

    public fv(Context context, z source, an adRequest, gv images, gg.a config) {
        this.context = context;
        this.images = images;
        this.config = config;
    }

    @Override
    public gg call() throws JSONException, InterruptedException, ExecutionException {
        // Parsing throws JSONException when the body is not a JSON object. The check below throws
        // for any template other than 1 or 2. In both cases no gg is built.
        JSONObject ad = new JSONObject(config.ww.uD);
        String template = ad.optString("template_id");
        a mapper = "2".equals(template) ? new fw() : "1".equals(template) ? new fx() : null;
        if (mapper == null) {
            throw new JSONException("unknown template " + template);
        }
        fr response = config.ww;
        // mapper.a may wait on image futures, which is why call() declares InterruptedException
        // and ExecutionException. Error code -2 and the nulls for other formats go to gg as they
        // stand.
        return new gg(config.wv.uq, null, null, -2, null, null, response.orientation, response.rh,
                config.wv.ut, false, null, null, null, null, null, response.uG, config.ma, response.uE,
                config.ws, response.uJ, response.uK, config.wp, mapper.a(this, ad));
    }

    /**
     * The image named by the key ({"url": ...}), fetched in the background. A missing image fails
     * the future when required and gives null otherwise.
     */
    public Future<Drawable> a(JSONObject ad, String key, boolean required) {
        JSONObject image = ad.optJSONObject(key);
        final String url = image == null ? null : image.optString("url", null);
        // isEmpty covers both a missing url and an empty one. The futures below are run before
        // they are returned, so get() never blocks. A required image then fails with an
        // ExecutionException that wraps the JSONException, and an optional one gives null.
        if (TextUtils.isEmpty(url)) {
            FutureTask<Drawable> missing = new FutureTask<Drawable>(new Callable<Drawable>() {
                @Override
                public Drawable call() throws JSONException {
                    throw new JSONException("no image " + url);
                }
            });
            if (required) {
                missing.run();
                return missing;
            }
            FutureTask<Drawable> none = new FutureTask<Drawable>(new Callable<Drawable>() {
                @Override
                public Drawable call() {
                    return null;
                }
            });
            none.run();
            return none;
        }
        return gp.submit(new Callable<Drawable>() {
            @Override
            public Drawable call() throws Exception {
                return images.a(url);
            }
        });
    }

    /** Maps an ad's JSON to its native ad. */
    public interface a {
        cc.a a(fv adLoader, JSONObject ad) throws JSONException, InterruptedException, ExecutionException;
    }
}
