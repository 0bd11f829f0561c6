package com.google.android.gms.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads JavaScript engine (a web view running the ad server's script), which is not
 * part of this project. It keeps the message handlers by path; a load succeeds and the loaded
 * script's first message, /jsLoaded, goes to its handlers. {@link #send} lets a host play a
 * message from the script. After destroy it loads and sends nothing.
 */
public class ao implements am {
    private final Map<String, List<ck>> handlers = new HashMap<String, List<ck>>();
    private String loaded;
    private boolean destroyed;

    public ao(Context context, hb versionInfo) {
    }

    @Override
    public void a(am.a listener) {
    }

    @Override
    public synchronized void a(String path, ck handler) {
        List<ck> list = handlers.get(path);
        if (list == null) {
            list = new ArrayList<ck>();
            handlers.put(path, list);
        }
        list.add(handler);
    }

    @Override
    public synchronized void b(String path, ck handler) {
        List<ck> list = handlers.get(path);
        if (list != null) {
            list.remove(handler);
        }
    }

    @Override
    public void h(String scriptPath) {
        load(scriptPath);
    }

    @Override
    public void j(String url) {
        load(url);
    }

    private void load(String source) {
        synchronized (this) {
            if (destroyed) {
                return;
            }
            loaded = source;
        }
        send("/jsLoaded", Collections.<String, String>emptyMap());
    }

    /** What was loaded last, or null. */
    public synchronized String loaded() {
        return loaded;
    }

    public synchronized boolean isDestroyed() {
        return destroyed;
    }

    /** A message from the script to the path's handlers. */
    public void send(String path, Map<String, String> params) {
        List<ck> list;
        synchronized (this) {
            if (destroyed || !handlers.containsKey(path)) {
                return;
            }
            list = new ArrayList<ck>(handlers.get(path));
        }
        for (ck handler : list) {
            handler.a(null, params);
        }
    }

    @Override
    public synchronized void destroy() {
        destroyed = true;
        handlers.clear();
    }
}
