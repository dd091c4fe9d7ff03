// Stand-in for the app's backend: the company's HTTP JSON server, run on localhost (JDK HttpServer + Gson).
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend;

    private BackendServer(int port) throws IOException {
        backend = new Backend(loadSeed());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on http://localhost:" + s.getPort() + "/");
    }

    /** Starts a server with fresh state from seed.json; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new FileNotFoundException("stubs/backend/seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] seg = ex.getRequestURI().getPath().split("/");
            String a = seg.length > 1 ? seg[seg.length - 2] : "", b = seg.length > 0 ? seg[seg.length - 1] : "";
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "localhost:" + getPort();
            byte[] out;
            String type = "application/json; charset=utf-8";
            int code = 200;
            if (a.equals("files")) {
                out = backend.file(b);
                type = b.endsWith(".png") ? "image/png" : b.endsWith(".pdf") ? "application/pdf" : "text/plain; charset=utf-8";
                if (out == null) {
                    out = "Not found".getBytes(StandardCharsets.UTF_8);
                    code = 404;
                }
            } else {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = ex.getRequestBody();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                out = backend.call(a + "/" + b, new String(body.toByteArray(), StandardCharsets.UTF_8), host)
                        .toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }
}
