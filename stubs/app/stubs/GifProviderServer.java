package app.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the outside GIF provider: a local HTTP server that searches a local list of GIF
 * entries by their words. Each line of the list is `id url word word ...`; `GET /search?q=<query>`
 * answers `{"results": [{"id": ..., "url": ...}]}` with the entries that have every word of the
 * query. Point the app's `gif_provider_url` setting at {@link #url()}.
 */
public class GifProviderServer {
    public final File entries;
    public final HttpServer server;

    public GifProviderServer(File entries) throws IOException {
        this.entries = entries;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/search", this::search);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/search";
    }

    public void stop() {
        server.stop(0);
    }

    void search(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        String query = raw == null || !raw.startsWith("q=") ? "" : URLDecoder.decode(raw.substring(2), "UTF-8");
        List<String> wanted = Arrays.asList(query.toLowerCase(Locale.ROOT).trim().split("\\s+"));
        JSONArray results = new JSONArray();
        try {
            for (String line : Files.readAllLines(entries.toPath())) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 2 && (query.isBlank() || Arrays.asList(parts).subList(2, parts.length).containsAll(wanted))) {
                    results.put(new JSONObject().put("id", parts[0]).put("url", parts[1]));
                }
            }
            byte[] body = new JSONObject().put("results", results).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
