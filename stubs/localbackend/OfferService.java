/*
 * Stand-in for the shop's card offers service (not available here), written from the offer
 * transactions of com.calberel.android.application.offers.transaction: card login and logout, the
 * offer summary of the signed-in card, one offer's details, loading offers onto the card or marking
 * them viewed, and the app home's offer block. It keeps a few cards and offers in memory; each card
 * holds its own state of each offer (new, viewed, loaded, used), and the answers are built from
 * that state, so an offer loaded once shows as loaded in every later summary, detail and app home.
 * Answers carry the serviceStatus that the app's BaseResponse reads (statusCode SUCCESS, or FAILED
 * with the errorCode that its alerts name).
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class OfferService {

    /** Offer states on a card, as the app's offer "st" values read them (OfferCache: 2 viewed, 4 loaded). */
    static final String NEW = "1";
    static final String VIEWED = "2";
    static final String LOADED = "4";

    /** The offers that the shop also sells online; the others are redeemed in store only. */
    static final Set<String> ONLINE = Set.of("OF1001", "OF1002");

    /** The most offers that one card holds loaded at a time. */
    static final int MAX_LOADED = 5;

    /** Summary category and subcategory types that the app's summary transaction reads. */
    static final String CATEGORY_CARD = "1";
    static final String CATEGORY_TOP_PICKS = "2";
    static final String SUBCATEGORY_FOR_ME = "11";
    static final String SUBCATEGORY_USED = "12";

    static final class Card {
        final String number;
        final String dob;
        final String customerNumber;
        final String firstName;
        final String lastName;
        int points;
        /** offer id to the offer's state on this card, in the order offered. */
        final Map<String, String> offerStates = new LinkedHashMap<>();
        /** offer id to the usages left on this card. */
        final Map<String, Integer> usagesLeft = new LinkedHashMap<>();
        String lastUpdate;

        Card(String number, String dob, String customerNumber, String firstName, String lastName, int points) {
            this.number = number;
            this.dob = dob;
            this.customerNumber = customerNumber;
            this.firstName = firstName;
            this.lastName = lastName;
            this.points = points;
            this.lastUpdate = now();
        }
    }

    static final class OfferItem {
        final String id;
        final String title;
        final String subtitle;
        /** "Group: detail"; the app groups its list by the part before the colon. */
        final String subDescription;
        final String shortDescription;
        final String longDescription;
        final String terms;
        final int daysValid;
        final boolean topPick;
        final int usages;

        OfferItem(String id, String title, String subtitle, String subDescription, String shortDescription,
                String longDescription, String terms, int daysValid, boolean topPick, int usages) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.subDescription = subDescription;
            this.shortDescription = shortDescription;
            this.longDescription = longDescription;
            this.terms = terms;
            this.daysValid = daysValid;
            this.topPick = topPick;
            this.usages = usages;
        }
    }

    final Map<String, OfferItem> offers = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    /** session id to card number. */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** The day the offers started; their end dates count from it. */
    final long start = System.currentTimeMillis();

    OfferService() {
        add(new OfferItem("OF1001", "10 extra points per pound", "On skincare", "Skincare: extra points",
                "Collect 10 extra points for every pound spent on skincare.",
                "Load this offer to your card and collect 10 extra points for every pound you spend on skincare in store or online.",
                "One use per transaction. Excludes gift sets.", 30, false, 3));
        add(new OfferItem("OF1002", "Save 2 on vitamins", "Any vitamins over 10", "Health: save on vitamins",
                "Save 2 when you spend over 10 on vitamins.",
                "Save 2 when you spend over 10 on any vitamins and supplements in one transaction.",
                "One use per card.", 14, false, 1));
        add(new OfferItem("OF1003", "200 bonus points", "On any sun care", "Skincare: sun care bonus",
                "Get 200 bonus points when you buy any sun care.",
                "Get 200 bonus points when you buy any sun care product of the range.",
                "Bonus points are added within 7 days.", 21, false, 2));
        add(new OfferItem("OF2001", "3 for 2 on hair care", "Mix and match", "Hair: 3 for 2",
                "Buy 3 hair care products and get the cheapest free.",
                "Buy any 3 hair care products and get the cheapest one free, mix and match across the range.",
                "Cheapest item free.", 10, true, 5));
        add(new OfferItem("OF2002", "Half price toothbrushes", "Electric toothbrushes", "Dental: half price",
                "Half price on selected electric toothbrushes.",
                "Half price on selected electric toothbrushes while stocks last.",
                "Selected lines only.", 7, true, 1));

        Card first = new Card("6340000000000000011", "1985-04-12", "C10001", "Alex", "Morgan", 1250);
        Card second = new Card("6340000000000000029", "1990-11-03", "C10002", "Sam", "Taylor", 80);
        offer(first, "OF1001", "OF1002", "OF1003", "OF2001", "OF2002");
        first.usagesLeft.put("OF1002", 0);
        offer(second, "OF1003", "OF2001");
        cards.put(first.number, first);
        cards.put(second.number, second);
        // A card used in store that its holder has not registered online: no date of birth on file.
        cards.put("6340000000000000037", new Card("6340000000000000037", null, "C10003", null, null, 40));
    }

    private void add(OfferItem item) {
        offers.put(item.id, item);
    }

    private void offer(Card card, String... ids) {
        for (String id : ids) {
            card.offerStates.put(id, NEW);
            card.usagesLeft.put(id, offers.get(id).usages);
        }
    }

    static void register(LocalBackend backend) {
        OfferService service = new OfferService();
        backend.route("/offers/login", exchange -> service.login(exchange));
        backend.route("/offers/logout", exchange -> service.logout(exchange));
        backend.route("/offers/summary", exchange -> service.summary(exchange));
        backend.route("/offers/details", exchange -> service.details(exchange));
        backend.route("/offers/status", exchange -> service.status(exchange));
        backend.route("/offers/apphome", exchange -> service.appHome(exchange));
    }

    // ---- endpoints

    /** POST: advCard and dob of a card; answers a new session for it (1061 for a card not registered online). */
    synchronized void login(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String cardNumber = LocalBackend.text(body, "advCard");
        String dob = LocalBackend.text(body, "dob");
        if (cardNumber == null || cardNumber.isEmpty() || dob == null || dob.isEmpty()) {
            // A request that lacks its parameters: FAILED with no error code.
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed(null)));
            return;
        }
        Card card = cards.get(cardNumber);
        if (card != null && card.dob == null) {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("1061")));
            return;
        }
        if (card == null || !card.dob.equals(isoDate(dob))) {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("1020")));
            return;
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, card.number);
        JsonObject login = new JsonObject();
        login.addProperty("adCard", card.number);
        login.addProperty("custNum", card.customerNumber);
        login.addProperty("message", "Signed in");
        login.addProperty("sessionID", sessionId);
        JsonObject answer = success();
        answer.add("loginResponse", login);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    /** The add-card form sends the date of birth as dd/MM/yyyy (its date_format); the cards hold yyyy-MM-dd. */
    private static String isoDate(String dob) {
        String[] parts = dob.split("/");
        return parts.length == 3 ? parts[2] + "-" + parts[1] + "-" + parts[0] : dob;
    }

    /** POST: sessionToken; ends the session. */
    synchronized void logout(HttpExchange exchange) throws IOException {
        String sessionId = LocalBackend.text(body(exchange), "sessionToken");
        boolean known = sessionId != null && sessions.remove(sessionId) != null;
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(known ? success() : failed("51")));
    }

    /** POST: sessionId; the card's customer info and its offers, by category. */
    synchronized void summary(HttpExchange exchange) throws IOException {
        Card card = card(LocalBackend.text(body(exchange), "sessionId"));
        if (card == null) {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("51")));
            return;
        }
        JsonArray forMe = new JsonArray();
        JsonArray used = new JsonArray();
        JsonArray topPicks = new JsonArray();
        for (Map.Entry<String, String> entry : card.offerStates.entrySet()) {
            OfferItem item = offers.get(entry.getKey());
            if (expired(item)) {
                continue;
            }
            JsonObject offer = offerJson(card, item);
            if (card.usagesLeft.get(item.id) <= 0) {
                used.add(offer);
            } else if (item.topPick) {
                topPicks.add(offer);
            } else {
                forMe.add(offer);
            }
        }
        JsonArray subCats = new JsonArray();
        subCats.add(subCategory(SUBCATEGORY_FOR_ME, "Just for you", forMe));
        subCats.add(subCategory(SUBCATEGORY_USED, "Used offers", used));
        JsonObject cardCategory = new JsonObject();
        cardCategory.addProperty("ttl", "My offers");
        cardCategory.addProperty("typ", CATEGORY_CARD);
        cardCategory.addProperty("cnt", String.valueOf(forMe.size() + used.size()));
        cardCategory.add("subCats", subCats);
        JsonObject topCategory = new JsonObject();
        topCategory.addProperty("ttl", "Top picks");
        topCategory.addProperty("typ", CATEGORY_TOP_PICKS);
        topCategory.addProperty("cnt", String.valueOf(topPicks.size()));
        topCategory.add("lst", topPicks);
        JsonArray categories = new JsonArray();
        categories.add(cardCategory);
        categories.add(topCategory);
        JsonObject answer = success();
        answer.add("cstInfo", customerInfo(card));
        answer.add("offCats", categories);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    /** POST: sessionId and flgId; the offer as it stands on the card. */
    synchronized void details(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        Card card = card(LocalBackend.text(body, "sessionId"));
        if (card == null) {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("51")));
            return;
        }
        OfferItem item = offers.get(LocalBackend.text(body, "flgId"));
        if (item == null || !card.offerStates.containsKey(item.id) || expired(item)) {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("1091")));
            return;
        }
        JsonObject offer = offerJson(card, item);
        // The details screen reads its dates as dd/MM/yyyy, the lists as yyyy-MM-dd.
        offer.addProperty("from", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(start)));
        offer.addProperty("to", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(end(item))));
        offer.addProperty("shrtDsc", item.shortDescription);
        offer.addProperty("longDescription", item.longDescription);
        JsonObject answer = success();
        answer.add("offer", offer);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    /**
     * POST: sessionId, status and offers [{flgId}]. Status 4 loads the offers onto the card
     * (already loaded: 1021; more than the card holds: 52), status 2 marks them viewed (loaded
     * offers stay loaded). An offer the card does not hold fails the whole request with 1090.
     */
    synchronized void status(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        Card card = card(LocalBackend.text(body, "sessionId"));
        String status = LocalBackend.text(body, "status");
        if (card == null) {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("51")));
            return;
        }
        List<String> ids = new ArrayList<>();
        JsonElement list = body.get("offers");
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                String id = element.isJsonObject() ? LocalBackend.text(element.getAsJsonObject(), "flgId") : null;
                if (id == null || !card.offerStates.containsKey(id) || expired(offers.get(id))) {
                    LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("1090")));
                    return;
                }
                ids.add(id);
            }
        }
        if (LOADED.equals(status)) {
            int loaded = 0;
            for (String state : card.offerStates.values()) {
                if (LOADED.equals(state)) {
                    loaded++;
                }
            }
            for (String id : ids) {
                if (LOADED.equals(card.offerStates.get(id))) {
                    LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("1021")));
                    return;
                }
            }
            if (loaded + ids.size() > MAX_LOADED) {
                LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("52")));
                return;
            }
            for (String id : ids) {
                card.offerStates.put(id, LOADED);
            }
        } else if (VIEWED.equals(status)) {
            for (String id : ids) {
                if (!LOADED.equals(card.offerStates.get(id))) {
                    card.offerStates.put(id, VIEWED);
                }
            }
        } else {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed(null)));
            return;
        }
        card.lastUpdate = now();
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(success()));
    }

    /**
     * GET, the session in the X-Boots-M-Authorization header; /offers/apphome/store/{number} for
     * one store. The customer and the card's offers not yet used, the new ones first; in a store,
     * only the offers that can still be loaded there (not loaded yet).
     */
    synchronized void appHome(HttpExchange exchange) throws IOException {
        Card card = card(exchange.getRequestHeaders().getFirst("X-Boots-M-Authorization"));
        if (card == null) {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(failed("51")));
            return;
        }
        boolean inStore = exchange.getRequestURI().getPath().startsWith("/offers/apphome/store/");
        List<JsonObject> fresh = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        int unseen = 0;
        for (Map.Entry<String, String> entry : card.offerStates.entrySet()) {
            OfferItem item = offers.get(entry.getKey());
            if (expired(item) || card.usagesLeft.get(item.id) <= 0 || (inStore && LOADED.equals(entry.getValue()))) {
                continue;
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("flgId", item.id);
            offer.addProperty("offTtl", item.title);
            offer.addProperty("subTtl", item.subtitle);
            offer.addProperty("subDsc", item.subDescription);
            offer.addProperty("tna", "");
            offer.addProperty("st", entry.getValue());
            offer.addProperty("from", day(start));
            offer.addProperty("to", day(end(item)));
            if (NEW.equals(entry.getValue())) {
                unseen++;
                fresh.add(offer);
            } else {
                rest.add(offer);
            }
        }
        JsonArray list = new JsonArray();
        fresh.forEach(list::add);
        rest.forEach(list::add);
        JsonObject block = new JsonObject();
        block.addProperty("cnt", String.valueOf(unseen));
        block.add("lst", list);
        JsonObject customer = new JsonObject();
        customer.addProperty("custNum", card.customerNumber);
        customer.addProperty("fname", card.firstName);
        customer.addProperty("points", String.valueOf(card.points));
        customer.addProperty("pointsVal", pointsValue(card));
        customer.addProperty("clstUpd", card.lastUpdate);
        JsonObject answer = success();
        answer.add("cstInfo", customer);
        answer.add("offer", block);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    // ---- answers

    private JsonObject offerJson(Card card, OfferItem item) {
        JsonObject offer = new JsonObject();
        offer.addProperty("flgId", item.id);
        offer.addProperty("offTtl", item.title);
        offer.addProperty("subTtl", item.subtitle);
        offer.addProperty("subDsc", item.subDescription);
        offer.addProperty("from", day(start));
        offer.addProperty("to", day(end(item)));
        offer.addProperty("usgLft", String.valueOf(card.usagesLeft.get(item.id)));
        offer.addProperty("dispUsg", item.usages > 1 ? "Y" : "N");
        offer.addProperty("dispDts", "Y");
        offer.addProperty("tnc", item.terms);
        offer.addProperty("st", card.offerStates.get(item.id));
        // The load button shows while the offer can still be loaded.
        offer.addProperty("dispBtn", LOADED.equals(card.offerStates.get(item.id)) || card.usagesLeft.get(item.id) <= 0 ? "N" : "Y");
        offer.addProperty("act", LOADED.equals(card.offerStates.get(item.id)) ? "Y" : "N");
        offer.addProperty("alt", item.title);
        // A loaded offer's action: "1" the shop online (shop now), else the stores (find in store).
        offer.addProperty("rbdcFlg", ONLINE.contains(item.id) ? "1" : "0");
        offer.addProperty("cmpId", "CMP" + item.id.substring(2));
        return offer;
    }

    private static JsonObject subCategory(String type, String title, JsonArray list) {
        JsonObject subCategory = new JsonObject();
        subCategory.addProperty("ttl", title);
        subCategory.addProperty("typ", type);
        subCategory.addProperty("cnt", String.valueOf(list.size()));
        subCategory.add("lst", list);
        return subCategory;
    }

    private static JsonObject customerInfo(Card card) {
        JsonObject info = new JsonObject();
        info.addProperty("fname", card.firstName);
        info.addProperty("lname", card.lastName);
        info.addProperty("ctryCode", "GB");
        info.addProperty("points", String.valueOf(card.points));
        info.addProperty("pointsVal", pointsValue(card));
        if (card.lastUpdate != null) {
            info.addProperty("lstUpd", card.lastUpdate.substring(0, 10));
            info.addProperty("clstUpd", card.lastUpdate);
        }
        return info;
    }

    /** One point is worth a penny. */
    private static String pointsValue(Card card) {
        return String.format(Locale.UK, "%d.%02d", card.points / 100, card.points % 100);
    }

    private static JsonObject success() {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", "SUCCESS");
        JsonObject answer = new JsonObject();
        answer.add("serviceStatus", status);
        return answer;
    }

    private static JsonObject failed(String errorCode) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", "FAILED");
        if (errorCode != null) {
            status.addProperty("errorCode", errorCode);
        }
        JsonObject answer = new JsonObject();
        answer.add("serviceStatus", status);
        return answer;
    }

    // ---- helpers

    private Card card(String sessionId) {
        String number = sessionId == null ? null : sessions.get(sessionId);
        return number == null ? null : cards.get(number);
    }

    private long end(OfferItem item) {
        return start + TimeUnit.DAYS.toMillis(item.daysValid);
    }

    private boolean expired(OfferItem item) {
        return System.currentTimeMillis() > end(item);
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    /** The time of a change, as the app's customer info reads it (dd/MM/yyyy HH:mm:ss). */
    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        JsonElement body = LocalBackend.readJson(exchange);
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }
}
