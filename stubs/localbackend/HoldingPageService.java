/*
 * Stand-in for the shop's holding pages (not available here): the maintenance pages that stand in
 * for a section of the app (shop, sign-in, card, offers, ...) while it is switched off. The app
 * asks for them as the content of a Target location (Common.GarteRenMBoxID of assets/appconfig.json)
 * through the marketing SDK, whose stand-in posts the location to this server's Target delivery
 * endpoint, POST /rest/v1/delivery/ {"execute":{"mboxes":[{"index":..,"name":..}]}}. The answer
 * gives each location that it knows one option with its JSON content; the holding pages' content
 * is read by the app as deviceregistration.model.response.Content ("enable-holding-page",
 * "holding-pages": pageName, isActive, title, messageContent, tileHeading, contentTile ...).
 * Every section has its page in memory; a section is in holding only while hold() has switched it
 * on, and by default none is.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class HoldingPageService {

    /** The Target location of the holding pages, as assets/appconfig.json names it (Common.GarteRenMBoxID). */
    static final String LOCATION = "holding-pages";

    static final String DELIVERY = "/rest/v1/delivery";

    /** Each section's page name, as the app looks it up, with the name its page shows. */
    private static final Map<String, String> SECTIONS = new LinkedHashMap<>();

    static {
        SECTIONS.put("SHOP", "Shop");
        SECTIONS.put("SHOP_CEP", "Shop");
        SECTIONS.put("SHOP_APPMNT", "Appointments");
        SECTIONS.put("LOGIN", "Sign in");
        SECTIONS.put("ADVANTAGE_CARD", "Your card");
        SECTIONS.put("OFFERS", "Offers");
        SECTIONS.put("STORE_LOCATOR", "Store finder");
    }

    /** The content of each Target location that this endpoint answers, by its name; other services add theirs. */
    static final Map<String, Supplier<JsonElement>> LOCATIONS = new ConcurrentHashMap<>();

    /** The sections in holding now. */
    private static final Set<String> HELD = ConcurrentHashMap.newKeySet();

    private HoldingPageService() {
    }

    static void register(LocalBackend backend) {
        LOCATIONS.put(LOCATION, HoldingPageService::holdingPages);
        backend.route(DELIVERY, HoldingPageService::deliver);
    }

    /** Puts the section (a page name such as SHOP or LOGIN) in holding, or takes it out. */
    public static void hold(String pageName, boolean on) {
        if (!SECTIONS.containsKey(pageName)) {
            throw new IllegalArgumentException("No holding page for " + pageName);
        }
        if (on) {
            HELD.add(pageName);
        } else {
            HELD.remove(pageName);
        }
    }

    private static void deliver(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, "{\"status\":405,\"message\":\"Use POST\"}");
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonObject execute = body.isJsonObject() ? body.getAsJsonObject().getAsJsonObject("execute") : null;
        JsonArray asked = execute == null ? null : execute.getAsJsonArray("mboxes");
        if (asked == null) {
            LocalBackend.send(exchange, 400, "{\"status\":400,\"message\":\"No locations asked\"}");
            return;
        }
        JsonArray answered = new JsonArray();
        for (JsonElement element : asked) {
            JsonObject mbox = element.getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.add("index", mbox.get("index"));
            answer.add("name", mbox.get("name"));
            Supplier<JsonElement> location = LOCATIONS.get(String.valueOf(LocalBackend.text(mbox, "name")));
            if (location != null) {
                JsonObject option = new JsonObject();
                option.addProperty("type", "json");
                option.add("content", location.get());
                JsonArray options = new JsonArray();
                options.add(option);
                answer.add("options", options);
            }
            answered.add(answer);
        }
        JsonObject executed = new JsonObject();
        executed.add("mboxes", answered);
        JsonObject response = new JsonObject();
        response.addProperty("status", 200);
        response.addProperty("client", LocalBackend.query(exchange).get("client"));
        response.add("execute", executed);
        LocalBackend.send(exchange, 200, response.toString());
    }

    /** Every section's page, each active only while the section is in holding. */
    private static JsonObject holdingPages() {
        JsonArray pages = new JsonArray();
        for (Map.Entry<String, String> section : SECTIONS.entrySet()) {
            String name = section.getValue();
            JsonObject tile = new JsonObject();
            // A tile without a link: the page only tells, it opens nothing.
            tile.addProperty("tileText", "Meanwhile, our stores are open as usual.");
            tile.addProperty("ctaText", "");
            tile.addProperty("ctaURL", "");
            tile.addProperty("external", "false");
            tile.addProperty("imageIconURL", "");
            JsonArray tiles = new JsonArray();
            tiles.add(tile);
            JsonObject page = new JsonObject();
            page.addProperty("pageName", section.getKey());
            page.addProperty("isActive", String.valueOf(HELD.contains(section.getKey())));
            page.addProperty("title", name + " is taking a short break");
            page.addProperty("messageContent", name + " is being updated and will be back soon.");
            page.addProperty("tileHeading", "While you wait");
            page.add("contentTile", tiles);
            page.add("blockContentTile", new JsonArray());
            pages.add(page);
        }
        JsonObject content = new JsonObject();
        content.addProperty("enable-holding-page", String.valueOf(!HELD.isEmpty()));
        content.addProperty("enable-queue", "false");
        content.add("holding-pages", pages);
        return content;
    }
}
