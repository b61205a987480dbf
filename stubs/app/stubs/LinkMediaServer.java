package app.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Stand-in for the outside link media server: a local HTTP server that serves a file of a local
 * folder by URL. `GET /?url=<link>` answers the folder's file named as the link's last path segment,
 * or 404. Point the app's `link_media_server_url` setting at {@link #url()}.
 */
public class LinkMediaServer {
    public final File folder;
    public final HttpServer server;

    public LinkMediaServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void serve(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        String link = raw == null || !raw.startsWith("url=") ? "" : URLDecoder.decode(raw.substring(4), "UTF-8");
        File file = new File(folder, link.substring(link.lastIndexOf('/') + 1));
        if (link.isEmpty() || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
