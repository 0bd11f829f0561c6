/*
 * Base for predicates over two arguments. D answers false without calling the subclass when either
 * argument is missing or is the de.uN() instance; otherwise the subclass's a decides. The result
 * is always wrapped by de.C as a bool value. sS() returns true, so RuleRuntime may cache macros
 * built on these.
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

/**
 * A predicate over the ARG0 and ARG1 parameters; it evaluates to a bool value.
 */
abstract class cb extends aj {
    private static final String ARG0 = com.google.android.gms.internal.b.ARG0.toString();
    private static final String ARG1 = com.google.android.gms.internal.b.ARG1.toString();

    public cb(String id) {
        super(id, ARG0, ARG1);
    }

    @Override
    public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> parameters) {
        com.google.android.gms.internal.d.a left = parameters.get(ARG0);
        com.google.android.gms.internal.d.a right = parameters.get(ARG1);
        // The check against de.uN() compares by identity, so only that exact instance counts as no
        // value.
        boolean result = left != null && right != null && left != de.uN() && right != de.uN()
                && a(left, right, parameters);
        return de.C(Boolean.valueOf(result));
    }

    @Override
    public boolean sS() {
        return true;
    }

    protected abstract boolean a(com.google.android.gms.internal.d.a left, com.google.android.gms.internal.d.a right,
            Map<String, com.google.android.gms.internal.d.a> parameters);
}
