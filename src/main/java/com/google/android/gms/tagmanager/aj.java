package com.google.android.gms.tagmanager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base of the macros: a function name plus the parameter keys that must be present.
 */
abstract class aj
{
    private final Set<String> aOt;
    private final String aOu;

    /**
     * @param functionName - function name.
     * @param requiredKeyList - the names of the keys required to call the function.
     */
    public aj(String functionName, String... requiredKeyList)
    {
        this.aOu = functionName;
        // Duplicate keys collapse; with no keys, a() accepts any set, including an empty one.
        aOt = new HashSet<String>(requiredKeyList.length);
        for (String requiredKey : requiredKeyList)
        {
            aOt.add(requiredKey);
        }
    }

    public abstract com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> parameters);

    public abstract boolean sS();

    public String tw()
    {
        return aOu;
    }

    /**
     * Returns the internal set itself, so a caller's changes alter what a() checks.
     */
    public Set<String> tx()
    {
        return aOt;
    }

    /**
     * Determines if the name set contains all required keys.
     *
     * @param keys the set of keys to check
     */
    boolean a(Set<String> keys)
    {
        return keys.containsAll(aOt);
    }
}
