/*
 * Evaluates a container resource: named macros through dR, and the tag pass through dS. The
 * constructor indexes the given functions by id and the resource's macros by INSTANCE_NAME. A call
 * gathers its properties, resolves every value except FUNCTION and INSTANCE_NAME, checks the
 * required parameters and then invokes the function. Resolving a macro reference evaluates that
 * macro first. A pending set is passed through every nested evaluation, so a reference cycle
 * yields de.uN() instead of endless recursion.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.c;
import com.google.android.gms.internal.d;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs a container resource (c.f). Each function call (fK tags, fL predicates, fM macros) lists
 * its properties by index into fJ; a property pairs a key of fH with a value of fI. The FUNCTION
 * property names the function (an int.a id), INSTANCE_NAME names a macro. A value may refer to a
 * macro by name (type 4), also inside lists, maps and templates; it is evaluated when read. A rule
 * (fN) fires its tags fZ, less its tags ga, when all its predicates fX hold and none of fY.
 */
class RuleRuntime {
    private static final String FUNCTION = com.google.android.gms.internal.b.FUNCTION.toString();
    private static final String INSTANCE_NAME = com.google.android.gms.internal.b.INSTANCE_NAME.toString();

    private final c.f aQL;
    private final Map<String, aj> aQM = new HashMap<String, aj>();
    private final Map<String, c.b> aQN = new HashMap<String, c.b>();
    /**
     * Caches macro values by name, up to 100 as measured by the default size calculator.
     */
    private final l<String, d.a> aQO;

    RuleRuntime(c.f resource, aj... functions) {
        this.aQL = resource;
        LruCacheFactory<String, d.a> cacheFactory = new LruCacheFactory<String, d.a>();
        this.aQO = cacheFactory.createCache(100, cacheFactory.defaultSizeCalculator);
        for (aj function : functions) {
            // A later function with the same id replaces the earlier one.
            this.aQM.put(function.tw(), function);
        }
        for (c.b macro : resource.fM) {
            d.a name = properties(macro).get(INSTANCE_NAME);
            if (name != null) {
                // Macros without an INSTANCE_NAME cannot be looked up by name, and with a
                // duplicate name the last one wins.
                this.aQN.put(de.j(name), macro);
            }
        }
    }

    /** The value of the named macro, or de.uN() when there is none or it fails. */
    d.a dR(String macroName) {
        // Each top-level lookup starts with an empty pending set.
        return macro(macroName, new HashSet<String>());
    }

    /** Runs the tags that the rules enable. */
    void dS() {
        // The set keeps tags in first-enabled order and without repeats. Removals apply only after
        // every rule is checked, so a tag removed by any firing rule never runs. If rule 1 adds
        // {1,2} and rule 2 adds {2} and removes {1}, only tag 2 runs.
        Set<Integer> tags = new LinkedHashSet<Integer>();
        Set<Integer> removed = new HashSet<Integer>();
        for (c.g rule : this.aQL.fN) {
            // An empty predicate array passes, so a rule with no predicates always fires.
            if (all(rule.fX, true) && all(rule.fY, false)) {
                for (int tag : rule.fZ) {
                    tags.add(tag);
                }
                for (int tag : rule.ga) {
                    removed.add(tag);
                }
            }
        }
        tags.removeAll(removed);
        for (int tag : tags) {
            call(this.aQL.fK[tag], new HashSet<String>());
        }
    }

    private boolean all(int[] predicates, boolean expected) {
        for (int predicate : predicates) {
            // Each predicate runs afresh with a new pending set, and the loop stops at the first
            // one whose result differs from expected.
            if (de.n(call(this.aQL.fL[predicate], new HashSet<String>())).booleanValue() != expected) {
                return false;
            }
        }
        return true;
    }

    private Map<String, d.a> properties(c.b call) {
        Map<String, d.a> properties = new HashMap<String, d.a>();
        for (int index : call.ft) {
            c.e property = this.aQL.fJ[index];
            // If two properties share a key, the later index wins.
            properties.put(this.aQL.fH[property.key], this.aQL.fI[property.value]);
        }
        return properties;
    }

    private d.a macro(String name, Set<String> pending) {
        c.b call = this.aQN.get(name);
        if (call == null) {
            bg.e("No macro named " + name);
            return de.uN();
        }
        // add returns false when the name is already being evaluated. For example, A refers to B
        // and B refers to A: evaluating A adds A, then B, then A again, which fails and yields
        // de.uN().
        if (!pending.add(name)) {
            bg.e("Macro " + name + " refers to itself");
            return de.uN();
        }
        try {
            // The cycle check comes before the cache lookup, and the finally block removes the
            // name on every return, the cached one included.
            d.a cached = this.aQO.get(name);
            if (cached != null) {
                return cached;
            }
            d.a value = call(call, pending);
            Map<String, d.a> properties = properties(call);
            aj function = this.aQM.get(de.j(properties.get(FUNCTION)));
            boolean refers = false;
            for (d.a parameter : properties.values()) {
                refers |= parameter.gH;
            }
            // A value is cached only when its function reports sS() true, none of the macro's own
            // property values has gH set, and the value is not the de.uN() instance.
            if (function != null && function.sS() && !refers && value != de.uN()) {
                this.aQO.put(name, value);
            }
            return value;
        } finally {
            pending.remove(name);
        }
    }

    private d.a call(c.b call, Set<String> pending) {
        Map<String, d.a> properties = properties(call);
        String id = de.j(properties.get(FUNCTION));
        aj function = this.aQM.get(id);
        if (function == null) {
            bg.e("No function " + id);
            return de.uN();
        }
        Map<String, d.a> parameters = new HashMap<String, d.a>();
        for (Map.Entry<String, d.a> property : properties.entrySet()) {
            // FUNCTION and INSTANCE_NAME identify the call and are never passed on as parameters.
            if (!property.getKey().equals(FUNCTION) && !property.getKey().equals(INSTANCE_NAME)) {
                parameters.put(property.getKey(), resolve(property.getValue(), pending));
            }
        }
        // The function checks that the given parameter keys include the ones it requires.
        if (!function.a(parameters.keySet())) {
            bg.e("Function " + id + " lacks a required parameter of " + function.tx());
            return de.uN();
        }
        return function.D(parameters);
    }

    /** The value with its macro references replaced by their values. */
    private d.a resolve(d.a value, Set<String> pending) {
        // Types 2, 3 and 7 hold nested values. They are copied with all four arrays resolved, so
        // the original value is never changed. A type 7 copy is then turned into a single value
        // through de.o and de.C.
        switch (value.type) {
            case 2:
            case 3:
            case 7: {
                d.a resolved = new d.a();
                resolved.type = value.type;
                resolved.gy = resolveAll(value.gy, pending);
                resolved.gz = resolveAll(value.gz, pending);
                resolved.gA = resolveAll(value.gA, pending);
                resolved.gF = resolveAll(value.gF, pending);
                return value.type == 7 ? de.C(de.o(resolved)) : resolved;
            }
            case 4:
                // A macro reference is evaluated here with the same pending set, so cycles through
                // nested values are caught too.
                return macro(value.gB, pending);
            default:
                return value;
        }
    }

    private d.a[] resolveAll(d.a[] values, Set<String> pending) {
        d.a[] resolved = new d.a[values.length];
        for (int i = 0; i < values.length; i++) {
            resolved[i] = resolve(values[i], pending);
        }
        return resolved;
    }
}
