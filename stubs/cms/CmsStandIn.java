package cms;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the CMS, which can't be reached from here: an HTTP server on this machine that
 * serves the app's CMS entries from its own data file (stubs/cms/entries.json: the texts, colours
 * and settings each resources module reads), at GET {url}/entries.
 */
public final class CmsStandIn {
    private final Path data;
    private HttpServer server;

    public CmsStandIn() {
        this(Paths.get("stubs", "cms", "entries.json"));
    }

    public CmsStandIn(Path data) {
        this.data = data;
    }

    public CmsStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/entries", exchange -> {
            byte[] body = Files.readAllBytes(data);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return this;
    }

    /** The base URL the resources manager's setting takes ("cms.url"). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
