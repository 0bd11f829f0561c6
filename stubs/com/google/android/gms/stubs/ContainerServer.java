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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the tag manager's container server, which is not part of this project. It runs on
 * loopback and serves the resource (a serialized c.j) that the host put for a container id at
 * GET /gtm/android?id=ID, and the preview put for it at GET /gtm/android?id=ID&...&gtm_preview=P; an
 * unknown one gets 404. start() sets the system property
 * gms.tagmanager.base_url, which points the tag manager's loads at it. It keeps the query strings it
 * was asked for. It also takes hits, a GET of any other path, and keeps their paths and queries.
 */
public class ContainerServer implements HttpHandler {
    private final Map<String, c.j> containers = new ConcurrentHashMap<String, c.j>();
    private final List<String> requests = new ArrayList<String>();
    private final List<String> hits = new ArrayList<String>();
    private HttpServer server;

    /** Serves the resource for the container id from now on. */
    public void put(String containerId, c.j resource) {
        containers.put(containerId, resource);
    }

    /** Serves the resource as the preview of the container id. */
    public void putPreview(String containerId, String preview, c.j resource) {
        containers.put(containerId + "&gtm_preview=" + preview, resource);
    }

    /** The query strings of the loads asked for so far. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    /** The hits taken so far. */
    public synchronized List<String> hits() {
        return new ArrayList<String>(hits);
    }

    /** The loopback URL of the path. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/gtm/android", this);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                synchronized (ContainerServer.this) {
                    hits.add(exchange.getRequestURI().toString());
                }
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
        System.setProperty("gms.tagmanager.base_url", url(""));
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
        Map<String, String> parameters = new HashMap<String, String>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                parameters.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        String id = parameters.get("id");
        if (id != null && parameters.containsKey("gtm_preview")) {
            id += "&gtm_preview=" + parameters.get("gtm_preview");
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
