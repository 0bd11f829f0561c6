/*
 * Collects macros, predicates, tags and rules in lists; build copies them as arrays into a c.f,
 * which it wraps in a c.j along with the version. The parameters of every call go into three
 * shared tables. Key strings are stored once, values are appended, and each property pairs a key
 * index with a value index. A call therefore holds only property indices. The indices returned by
 * predicate and tag are the ones rule takes.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.c;
import com.google.android.gms.internal.d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds a container resource (c.j) of macros, predicates, tags and rules, as the server sends it. */
public class ResourceBuilder {
    private final List<String> keys = new ArrayList<String>();
    private final List<d.a> values = new ArrayList<d.a>();
    private final List<c.e> properties = new ArrayList<c.e>();
    private final List<c.b> macros = new ArrayList<c.b>();
    private final List<c.b> predicates = new ArrayList<c.b>();
    private final List<c.b> tags = new ArrayList<c.b>();
    private final List<c.g> rules = new ArrayList<c.g>();
    private final String version;

    public ResourceBuilder(String version) {
        this.version = version;
    }

    /** A plain value: a String, Long, Boolean, List or Map. */
    public static d.a value(Object value) {
        return de.C(value);
    }

    /** A reference to the named macro. */
    public static d.a ref(String macro) {
        // Type 4 stores the macro name in gB and sets gH; template carries gH up from its parts.
        d.a value = new d.a();
        value.type = 4;
        value.gB = macro;
        value.gH = true;
        return value;
    }

    /** The parts joined as one string. */
    public static d.a template(d.a... parts) {
        d.a value = new d.a();
        value.type = 7;
        value.gF = parts;
        for (d.a part : parts) {
            // gH is true if any part has it; value("Hi ") and ref("user") together give true.
            value.gH |= part.gH;
        }
        return value;
    }

    /** A list whose elements may be references. */
    public static d.a list(d.a... elements) {
        d.a value = new d.a();
        value.type = 2;
        value.gy = elements;
        return value;
    }

    /** A map of the given keys and values, which may be references. */
    public static d.a map(d.a[] keys, d.a[] values) {
        d.a value = new d.a();
        value.type = 3;
        value.gz = keys;
        value.gA = values;
        return value;
    }

    /**
     * Puts FUNCTION and the function id first, then reads the parameters as alternating key and
     * d.a value. A key seen before reuses its index, while every value gets a new slot even if it
     * is equal to an earlier one. For example, macro("version", "CONTAINER_VERSION") yields the
     * FUNCTION and INSTANCE_NAME properties, so ft holds 2 indices.
     */
    private c.b call(String function, Object... parameters) {
        List<Object> all = new ArrayList<Object>(Arrays.asList("FUNCTION", value(function)));
        all.addAll(Arrays.asList(parameters));
        c.b call = new c.b();
        call.ft = new int[all.size() / 2];
        for (int i = 0; i < all.size(); i += 2) {
            String key = (String) all.get(i);
            if (!keys.contains(key)) {
                keys.add(key);
            }
            c.e property = new c.e();
            property.key = keys.indexOf(key);
            property.value = values.size();
            values.add((d.a) all.get(i + 1));
            // ft records the index the property is about to get, so it must be read before the
            // add.
            call.ft[i / 2] = properties.size();
            properties.add(property);
        }
        return call;
    }

    /** A macro: its name, its function id and its parameters as key, d.a pairs. */
    public ResourceBuilder macro(String name, String function, Object... parameters) {
        List<Object> all = new ArrayList<Object>(Arrays.asList(parameters));
        // INSTANCE_NAME goes after the caller's parameters, so the macro's name is stored as one
        // of its properties.
        all.addAll(Arrays.asList("INSTANCE_NAME", value(name)));
        macros.add(call(function, all.toArray()));
        return this;
    }

    /** A predicate; returns its index. */
    public int predicate(String function, Object... parameters) {
        predicates.add(call(function, parameters));
        // The index is the position in this builder's predicates, counted from 0.
        return predicates.size() - 1;
    }

    /** A tag; returns its index. */
    public int tag(String function, Object... parameters) {
        tags.add(call(function, parameters));
        return tags.size() - 1;
    }

    /** A rule: the tags to add when all the positive predicates hold and no negative one does. */
    public ResourceBuilder rule(int[] positive, int[] negative, int[] addTags, int[] removeTags) {
        // The index arrays refer to the values returned by predicate and tag.
        c.g rule = new c.g();
        rule.fX = positive;
        rule.fY = negative;
        rule.fZ = addTags;
        rule.ga = removeTags;
        rules.add(rule);
        return this;
    }

    public c.j build() {
        c.f resource = new c.f();
        resource.fH = keys.toArray(new String[0]);
        resource.fI = values.toArray(new d.a[0]);
        resource.fJ = properties.toArray(new c.e[0]);
        resource.fM = macros.toArray(new c.b[0]);
        resource.fL = predicates.toArray(new c.b[0]);
        resource.fK = tags.toArray(new c.b[0]);
        resource.fN = rules.toArray(new c.g[0]);
        // The version is set both on the inner resource and on the wrapper.
        resource.version = version;
        c.j root = new c.j();
        root.gu = resource;
        root.gv = version;
        return root;
    }
}
