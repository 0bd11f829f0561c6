/*
 * Holds a static package-name set seeded with one entry and an empty map of named sets, plus two
 * Callable wrappers that pass a Context's content resolver and a key to xi and return its result.
 */
package com.google.android.gms.car;

import android.content.Context;

import com.google.android.gms.internal.xi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

class PackageFilter {
    private static Set<String> packageNames;
    private static Map<String, Set<String>> packageSets;

    PackageFilter() {
    }

    static {
        packageNames = new HashSet();
        packageNames.add("com.google.android.gms");
        packageSets = new HashMap();
    }

    static class SettingFlagCallable implements Callable<Boolean> {
        /**
         * Fields context, settingName and defaultValue must be set before call; a null context
         * throws NullPointerException at getContentResolver.
         */
        Context context;
        boolean defaultValue;
        String settingName;

        SettingFlagCallable() {
        }

        @Override
        public Boolean call() throws Exception {
            return getSettingFlag();
        }

        public Boolean getSettingFlag() throws Exception {
            return Boolean.valueOf(xi.a(this.context.getContentResolver(), this.settingName, this.defaultValue));
        }
    }

    static class AppBlackListCallable implements Callable<String> {
        Context context;

        AppBlackListCallable() {
        }

        @Override
        public String call() throws Exception {
            return getAppBlackList();
        }

        public String getAppBlackList() throws Exception {
            // The key is fixed, so only context must be set before call.
            return xi.getString(this.context.getContentResolver(), "gearhead:app_black_list");
        }
    }
}
