/*
 * Stand-in for the SDK's own server: an HTTP server on 127.0.0.1 at a port chosen when it starts.
 * It keeps the path and the form of each POST, as "path?form".
 */
package com.game.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            reports.add(exchange.getRequestURI().getPath() + "?"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String domain() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The reports received, once there are at least count of them or 5 s have passed. */
    public List<String> await(int count) throws InterruptedException {
        for (int i = 0; i < 100 && reports.size() < count; i++) {
            Thread.sleep(50);
        }
        return reports;
    }

    public void stop() {
        server.stop(0);
    }
}
