/*
 * Writes string values to SharedPreferences without blocking the caller on disk I/O.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

class PreferenceUtil {
    static void savePreference(Context context, String file, String key, String value) {
        // Mode 0 opens the named file in private mode.
        SharedPreferences.Editor edit = context.getSharedPreferences(file, 0).edit();
        edit.putString(key, value);
        commit(edit);
    }

    static void commit(final SharedPreferences.Editor editor) {
        // apply() exists only from API 9, so older devices run the blocking commit() on a new
        // thread instead.
        if (Build.VERSION.SDK_INT < 9) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    editor.commit();
                }
            }).start();
        } else {
            editor.apply();
        }
    }
}
