package com.google.android.gms.car;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class PackageFilter {
    private static Set<String> packageNames;
    private static Map<String, Set<String>> packageSets;

    PackageFilter() {
    }

    static {
        // The set starts with exactly one package name; packageSets starts empty and nothing here
        // fills it.
        packageNames = new HashSet();
        packageNames.add("com.google.android.gms");
        packageSets = new HashMap();
    }
}
