/*
 * Reads JSON values for the ads code.
 */
package com.google.android.gms.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** JSON helpers of the ads code. */
public final class de {
    private de() {
    }

    /** The strings of the named array, or null when the object has no such array. */
    public static List<String> a(JSONObject json, String name) {
        // optJSONArray gives null both when the name is absent and when its value is not an array,
        // and either case returns null. An empty array gives an empty list instead.
        JSONArray array = json.optJSONArray(name);
        if (array == null) {
            return null;
        }
        List<String> values = new ArrayList<String>(array.length());
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        // Callers get a read-only view, so they cannot change the list.
        return Collections.unmodifiableList(values);
    }
}
