// Stands for the app's backend: answers the app's POST calls under /index.php/Business/, serves images under /files/,
// and takes the platform's certification review at POST /admin/reviewCertification (phone, pass=1|0).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

/** The replacement backend: one HTTP server on 127.0.0.1 with its own in-memory state. */
public class BackendServer {

    private static final String API_PREFIX = "/index.php/Business/";
    private static final String FILES_PREFIX = "/files/";
    private static final String REVIEW_PATH = "/admin/reviewCertification";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final BackendState state;
    private final byte[] placeholder;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            state = new BackendState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, new Color(0xB0, 0xC4, 0xDE).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server with fresh state from the seed; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL the app's ddwmerchant.baseUrl property takes. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + API_PREFIX;
    }

    /** The last verification code issued for the phone (there is no SMS; it is also printed). */
    public String lastCode(String phone) {
        return state.lastCode(phone);
    }

    /** The platform's review of the merchant's pending certification. */
    public void reviewCertification(String phone, boolean pass) {
        state.reviewCertification(phone, pass);
    }

    /** The platform's payment of the merchant's withdrawals in progress. */
    public void payWithdrawals(String phone) {
        state.payWithdrawals(phone);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(System.getProperty("backend.port", "8080")));
        System.out.println(backend.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(FILES_PREFIX)) {
                serveFile(exchange, path.substring(FILES_PREFIX.length()));
            } else if (REVIEW_PATH.equals(path) && "POST".equals(exchange.getRequestMethod())) {
                FormData form = FormData.parse(exchange);
                reviewCertification(form.get("phone"), "1".equals(form.get("pass")));
                send(exchange, 200, "text/plain", "reviewed".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API_PREFIX) && "POST".equals(exchange.getRequestMethod())) {
                answer(exchange, path.substring(API_PREFIX.length()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, String route) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            JsonElement data = state.call(route, FormData.parse(exchange));
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "ok");
            envelope.add("data", data);
        } catch (BackendState.Failure failure) {
            if (failure.code == BackendState.NOT_FOUND) {
                send(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
            }
            envelope.addProperty("code", failure.code);
            envelope.addProperty("msg", failure.getMessage());
            envelope.add("data", null);
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        JsonElement body = absolute(envelope, "http://" + (host != null ? host : "127.0.0.1:" + getPort()));
        System.out.println("[backend] " + route + " -> " + envelope.get("code"));
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Image paths of this server become absolute URLs on the host the client called. */
    private static JsonElement absolute(JsonElement e, String origin) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue(), origin));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(absolute(item, origin));
            }
            return copy;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isString() && p.getAsString().startsWith(FILES_PREFIX) ? new JsonPrimitive(origin + p.getAsString()) : p;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] data;
        synchronized (state) {
            data = "placeholder.png".equals(name) ? placeholder : state.files.get(name);
        }
        if (data == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", data);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
