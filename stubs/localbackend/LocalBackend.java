/*
 * Stand-in for the shop's backend services (not available here): a small HTTP server on this
 * machine that serves the endpoints which the app's jobs call, and does their work on the data
 * that the app sends. The app finds it through the service URLs of assets/appconfig.json, which
 * point at http://127.0.0.1:8089/. Start it with
 *   java -cp target/classes:<gson jar> localbackend.LocalBackend [port]
 * Each service registers its own paths in start().
 */
package localbackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LocalBackend {

    /** The port that assets/appconfig.json names. */
    public static final int DEFAULT_PORT = 8089;

    static final Gson GSON = new Gson();

    private final HttpServer server;

    private LocalBackend(HttpServer server) {
        this.server = server;
    }

    /** Starts the backend on 127.0.0.1; port 0 takes any free port. */
    public static LocalBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalBackend backend = new LocalBackend(server);
        // Each service adds its paths here.
        StoreService.register(backend);
        OfferService.register(backend);
        HomeContentService.register(backend);
        BasketService.register(backend);
        IdentityService.register(backend);
        ProductService.register(backend);
        FavouriteService.register(backend);
        OrderService.register(backend);
        DeviceService.register(backend);
        CheckoutService.register(backend);
        ShopLandingService.register(backend);
        AssistantService.register(backend);
        MedicineService.register(backend);
        RecommendationService.register(backend);
        HoldingPageService.register(backend);
        SkinScanService.register(backend);
        AppUpgradeService.register(backend);
        ReturnsContentService.register(backend);
        FaqService.register(backend);
        ConsentService.register(backend);
        LandingLayoutService.register(backend);
        server.start();
        return backend;
    }

    /** The base URL of the running backend, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Serves the path and everything below it with the handler. */
    void route(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Local backend on " + backend.baseUrl());
    }

    /** The request body read as JSON; an empty body is JSON null. */
    static JsonElement readJson(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.trim().isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(body);
        }
    }

    /** The request's query parameters, decoded, in their order; a malformed pair is left out. */
    static java.util.Map<String, String> query(HttpExchange exchange) {
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            try {
                values.put(java.net.URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? java.net.URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            } catch (IllegalArgumentException e) {
                // a malformed pair is left out
            }
        }
        return values;
    }

    /** The member's text, or null when it is absent, JSON null or not a plain value. */
    static String text(com.google.gson.JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** Sends the status and the JSON text as the answer. */
    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
