package com.google.android.gms.stubs;

import com.google.android.gms.internal.c;
import com.google.android.gms.internal.xt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the tag manager's container server, which is not part of this project. It runs on
 * loopback and serves the resource (a serialized c.j) that the host put for a container id at
 * GET /gtm/android?id=ID; an unknown id gets 404. start() sets the system property
 * gms.tagmanager.base_url, which points the tag manager's loads at it. It keeps the query strings it
 * was asked for.
 */
public class ContainerServer implements HttpHandler {
    private final Map<String, c.j> containers = new ConcurrentHashMap<String, c.j>();
    private final List<String> requests = new ArrayList<String>();
    private HttpServer server;

    /** Serves the resource for the container id from now on. */
    public void put(String containerId, c.j resource) {
        containers.put(containerId, resource);
    }

    /** The query strings of the loads asked for so far. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/gtm/android", this);
        server.start();
        System.setProperty("gms.tagmanager.base_url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (this) {
            requests.add(query);
        }
        String id = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) {
                id = URLDecoder.decode(pair.substring(3), "UTF-8");
            }
        }
        c.j resource = id == null ? null : containers.get(id);
        if (resource == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = xt.toByteArray(resource);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
