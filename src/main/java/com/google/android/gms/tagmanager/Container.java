/*
 * Builds a RuleRuntime from a loaded resource and a fixed set of macros and functions, several of
 * which share the DataLayer. Values are read through the runtime by key and converted with de's
 * helpers. dA runs the tags for the current push. After release the runtime is gone: reads give
 * de.uN's value converted and dA does nothing.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.internal.c;

/**
 * A loaded container: reads the values of its macros and runs the tags its rules enable, until
 * released. A container never refreshed (time 0) is a default one.
 */
public class Container {
    private final String aNF;
    private final long aNG;
    private final String aNH;
    private volatile String aNI;
    /**
     * Null once released; readers copy it to a local first, so a release between the null check
     * and the call cannot cause a NullPointerException.
     */
    private RuleRuntime aNJ;

    Container(Context context, DataLayer dataLayer, String containerId, long lastRefreshTime, c.j resource) {
        this.aNF = containerId;
        this.aNG = lastRefreshTime;
        // The version comes from gv when gv is non-empty or when gu is null, and otherwise from
        // gu.version; for example, an empty gv with gu present gives gu.version.
        this.aNH = resource.gv.length() > 0 || resource.gu == null ? resource.gv : resource.gu.version;
        // Without rules in the resource, an empty c.f is used, so the runtime is always built.
        c.f rules = resource.gu != null ? resource.gu : new c.f();
        this.aNJ = new RuleRuntime(rules, new ContainerVersionMacro(this.aNH), new CustomVariableMacro(dataLayer),
                new DeviceIdMacro(context), new aa(), new ah(dataLayer), new an(), new ao(), new da(),
                new RuntimeVersionMacro(), new SdkVersionMacro(), new ResolutionFunction(context),
                new ContainsMacro(), new cy(), new DataLayerWriteFunction(dataLayer));
    }

    public String getContainerId() {
        return this.aNF;
    }

    public long getLastRefreshTime() {
        return this.aNG;
    }

    public boolean isDefault() {
        // True only for a refresh time of exactly 0.
        return this.aNG == 0;
    }

    String sX() {
        return this.aNH;
    }

    /** The server-side evaluation URL that a preview sets. */
    void dy(String ctfeUrl) {
        this.aNI = ctfeUrl;
    }

    private com.google.android.gms.internal.d.a value(String key) {
        RuleRuntime runtime = this.aNJ;
        if (runtime == null) {
            bg.e("getValue called for a released container.");
            // Logs and returns de.uN's value, which the typed getters then convert.
            return de.uN();
        }
        return runtime.dR(key);
    }

    public String getString(String key) {
        return de.j(value(key));
    }

    public boolean getBoolean(String key) {
        return de.n(value(key)).booleanValue();
    }

    public long getLong(String key) {
        return de.l(value(key)).longValue();
    }

    public double getDouble(String key) {
        return de.k(value(key)).doubleValue();
    }

    /** Runs the tags for the data-layer event being pushed. */
    void dA() {
        RuleRuntime runtime = this.aNJ;
        if (runtime != null) {
            runtime.dS();
        }
    }

    /** Stops running tags; values read afterwards are empty. */
    void release() {
        // Drops the runtime; readers that already hold their local copy finish with it.
        this.aNJ = null;
    }
}
