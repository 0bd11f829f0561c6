/*
 * Parses one JSON object into public final fields. "id" and the "adapters" strings are required,
 * while "allocation_id", "imp_urls", "ad", "data" and the class name read from "data" are
 * optional.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@fg
public final class cy {
    public final String qV;
    public final List<String> qW;
    public final String qX;
    public final List<String> qZ;
    public final String qU;
    public final String ra;
    public final String qY;

    public cy(JSONObject json) throws JSONException {
        String fallback = null;
        this.qV = json.getString("id");
        JSONArray adapters = json.getJSONArray("adapters");
        ArrayList list = new ArrayList(adapters.length());
        for (int i = 0; i < adapters.length(); i++) {
            list.add(adapters.getString(i));
        }
        // The adapter list cannot be modified afterwards, and a missing "id" or "adapters" makes
        // the constructor throw JSONException.
        this.qW = Collections.unmodifiableList(list);
        this.qX = json.optString("allocation_id", null);
        this.qZ = de.a(json, "imp_urls");
        JSONObject ad = json.optJSONObject("ad");
        // "ad" and "data" are kept as their JSON text, and each is null when it is absent or not
        // an object.
        this.qU = ad == null ? null : ad.toString();
        JSONObject data = json.optJSONObject("data");
        this.ra = data == null ? null : data.toString();
        // optString returns "" for a missing key, so qY is null only when "data" is absent, and it
        // is "" when "data" has no "class_name".
        this.qY = data != null ? data.optString("class_name") : fallback;
    }
}
