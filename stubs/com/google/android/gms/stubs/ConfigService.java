package com.google.android.gms.stubs;

import com.google.android.gms.internal.ku;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the config service of the Google Play services app and the config server behind
 * it, which are not part of this project. It keeps each package's values (key to bytes) as the
 * host puts them ({@link #put}), and answers one key or all keys with a prefix.
 */
public class ConfigService extends ku.a {
    private final Map<String, Map<String, byte[]>> packages = new HashMap<String, Map<String, byte[]>>();

    public synchronized ConfigService put(String packageName, String key, byte[] value) {
        Map<String, byte[]> values = packages.get(packageName);
        if (values == null) {
            values = new HashMap<String, byte[]>();
            packages.put(packageName, values);
        }
        values.put(key, value);
        return this;
    }

    @Override
    public synchronized byte[] y(String packageName, String key) {
        Map<String, byte[]> values = packages.get(packageName);
        return values == null ? null : values.get(key);
    }

    @Override
    public synchronized Map getValuesByPrefix(String packageName, String prefix) {
        Map<String, byte[]> found = new HashMap<String, byte[]>();
        Map<String, byte[]> values = packages.get(packageName);
        if (values != null) {
            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    found.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return found;
    }
}
