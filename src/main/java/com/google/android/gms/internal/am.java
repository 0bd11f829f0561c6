/*
 * Declares the engine's calls. A load-failure listener is set with a(a), handlers are added and
 * removed by path, h or j loads, and destroy ends the engine.
 */
package com.google.android.gms.internal;

/** The ads JavaScript engine: loads a script or a page and routes its messages to handlers by path. */
public interface am {
    /** Sets who is told when the engine fails to load. */
    void a(a listener);

    /** Handles the messages sent to the path. */
    void a(String path, ck handler);

    /** Stops handling the path with the handler. */
    void b(String path, ck handler);

    /** Loads the script at the path. */
    void h(String scriptPath);

    /** Loads the page at the URL. */
    void j(String url);

    void destroy();

    /** Told when loading failed. */
    interface a {
        void aS();
    }
}
