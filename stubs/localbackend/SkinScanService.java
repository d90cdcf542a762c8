/*
 * Stand-in for the skin scan results service (not available here): a scan that the customer took
 * in store is found by the unique ID printed for it, and answered with a magic link that opens its
 * results page. Written from its caller: ProDermSkinScanAddMyResultRepositoryImpl (GET
 * Boots.Service_EndPoint_Proderm_Scan_Result_BaseUrl + Skincare.ProdermScanResultEndPoint with the
 * unique ID in its %s, and the X-API-KEY header of Skincare.ProdermScanResultXApiKeyValue),
 * answered as ProdermSkinScanResultResponse reads it: {"magic_link": url}. A wrong key gets 401, an
 * ID that no scan has gets 404, each with a message.
 *
 * Each answer issues a new link (a token for that scan); the link serves the scan's results page:
 * its skin type, its concerns and the catalogue's products (ProductService.CATALOGUE) picked for it.
 */
package localbackend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SkinScanService {

    /** Skincare.ProdermScanResultEndPoint under Boots.Service_EndPoint_Proderm_Scan_Result_BaseUrl. */
    static final String RESULTS = "/skin-scan/results/";
    /** Where the magic links lead. */
    static final String REPORT = "/skin-scan/report/";
    /** Skincare.ProdermScanResultXApiKeyValue. */
    static final String API_KEY = "local-app";

    /** A scan taken in store. */
    private static final class Scan {
        final String uniqueId;
        final String takenOn;
        final String skinType;
        final List<String> concerns;
        final List<String> productIds;

        Scan(String uniqueId, String takenOn, String skinType, List<String> concerns, List<String> productIds) {
            this.uniqueId = uniqueId;
            this.takenOn = takenOn;
            this.skinType = skinType;
            this.concerns = concerns;
            this.productIds = productIds;
        }
    }

    /** The scans by their unique ID. */
    private final Map<String, Scan> scans = new LinkedHashMap<>();
    /** The issued links' tokens and the scan that each opens. */
    private final Map<String, Scan> links = new LinkedHashMap<>();
    private long nextLink = 1;

    private SkinScanService() {
        add(new Scan("K7P2M", "2026-11-28", "Combination", List.of("Dryness", "Fine lines"), List.of("10001", "10002", "10006")));
        add(new Scan("R4T9W", "2026-12-05", "Oily", List.of("Shine", "Blemishes"), List.of("10002")));
    }

    private void add(Scan scan) {
        scans.put(scan.uniqueId, scan);
    }

    static void register(LocalBackend backend) {
        SkinScanService service = new SkinScanService();
        backend.route(RESULTS, service::results);
        backend.route(REPORT, service::report);
    }

    private synchronized void results(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, message("Use GET"));
            return;
        }
        if (!API_KEY.equals(exchange.getRequestHeaders().getFirst("X-API-KEY"))) {
            LocalBackend.send(exchange, 401, message("The API key is not valid"));
            return;
        }
        String uniqueId = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(RESULTS.length()),
                StandardCharsets.UTF_8).trim().toUpperCase(Locale.ROOT);
        Scan scan = scans.get(uniqueId);
        if (scan == null) {
            LocalBackend.send(exchange, 404, message("No skin scan has the unique ID " + uniqueId));
            return;
        }
        String token = "L" + (nextLink++) + "-" + scan.uniqueId;
        links.put(token, scan);
        JsonObject answer = new JsonObject();
        answer.addProperty("magic_link", "http://" + exchange.getRequestHeaders().getFirst("Host") + REPORT + token);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** The results page of the scan that the link's token opens. */
    private synchronized void report(HttpExchange exchange) throws IOException {
        Scan scan = links.get(exchange.getRequestURI().getRawPath().substring(REPORT.length()));
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Skin scan results</title></head><body>");
        if (scan == null) {
            page.append("<p>This link is not valid.</p></body></html>");
            sendPage(exchange, 404, page.toString());
            return;
        }
        page.append("<h1>Your skin scan results</h1>")
                .append("<p>Unique ID ").append(scan.uniqueId).append(", taken on ").append(scan.takenOn).append("</p>")
                .append("<p>Skin type: ").append(scan.skinType).append("</p><h2>Concerns</h2><ul>");
        for (String concern : scan.concerns) {
            page.append("<li>").append(concern).append("</li>");
        }
        page.append("</ul><h2>Picked for you</h2><ul>");
        for (String id : scan.productIds) {
            ProductService.Product product = ProductService.CATALOGUE.get(id);
            if (product != null) {
                page.append("<li>").append(product.name).append(" (").append(product.brand).append(")</li>");
            }
        }
        sendPage(exchange, 200, page.append("</ul></body></html>").toString());
    }

    private static void sendPage(HttpExchange exchange, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String message(String text) {
        JsonObject error = new JsonObject();
        error.addProperty("message", text);
        return error.toString();
    }
}
