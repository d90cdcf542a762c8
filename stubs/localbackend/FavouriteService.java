/*
 * Stand-in for the shop's favourites (wish list) service (not available here): adding products to
 * the shop session's favourites list, adding more to that list, taking one off it, and the list
 * with each product's details as the favourites screen shows it. Written from its callers:
 * ShopServiceManager.addFavourite (Favourite.FavouriteItem_PostApi), updateFavourite
 * (Favourite.FavouriteItem_PutApi), deleteFavourite (Favourite.FavouriteItem_DeleteApi) and
 * fetchNativeFavourites (Favourite.FavouriteItem_Orchestrastor_GetApi; fetchFavourites reads the
 * same list as FavouriteItem_GetApi) and the e-mail share of the list (BrowserSwitchRequest kind 9,
 * Favourite.FavouriteItem_ShareApi), all under Boots.Service_EndPoint_Basket_Favourites_BaseURL,
 * with the answers that FavouriteResponse, NativeFavouriteListResponse (Item, ShopSearchHits),
 * GetFavouriteResponse and GetFailResponse read.
 *
 * One list per shop session: the session is the one that BasketService's guest identity opened,
 * found by its cookie; a call without a known session is answered 401, as the app's session
 * recovery expects. A signed-in shopper's session is the customer's, so the share finds the
 * list by the customer that the request's id token names. The products are ProductService's
 * catalogue.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class FavouriteService {

    /** favourites/lists (POST), favourites/lists/{listId} (PUT), favourites/lists/{listId}/items/{productId} (DELETE). */
    static final String LISTS = "/favourites/lists";
    /** favourites/items (GET): the session's list with the products' details. */
    static final String ITEMS = "/favourites/items";
    /** favourites/share (POST {name, email}, the id token as X-AUTH-KEY): the list goes by e-mail. */
    static final String SHARE = "/favourites/share";

    /** The most products that one list holds; the app shows its own dialog for this answer. */
    static final int LIMIT = 50;

    /** One product on a list. */
    private static final class Entry {
        final String giftListItemId;
        final ProductService.Product product;
        final String partNumber;
        final String created;

        Entry(String giftListItemId, ProductService.Product product, String partNumber, String created) {
            this.giftListItemId = giftListItemId;
            this.product = product;
            this.partNumber = partNumber;
            this.created = created;
        }
    }

    /** A session's favourites list, its products in the order they were added. */
    private static final class FavouriteList {
        final String id;
        final Map<String, Entry> entries = new LinkedHashMap<>();

        FavouriteList(String id) {
            this.id = id;
        }
    }

    private final LocalBackend backend;
    /** The list of each shop session, by the session's user id. */
    private final Map<String, FavouriteList> lists = new HashMap<>();
    private long nextListId = 3300001L;
    private long nextItemId = 880001L;
    private long lastTime;

    private FavouriteService(LocalBackend backend) {
        this.backend = backend;
    }

    static void register(LocalBackend backend) {
        FavouriteService service = new FavouriteService(backend);
        backend.route(LISTS, service::lists);
        backend.route(ITEMS, service::items);
        backend.route(SHARE, service::share);
    }

    /** The three calls on lists, told apart by verb and path. */
    private synchronized void lists(HttpExchange exchange) throws IOException {
        String userId = BasketService.sessionUserId(backend, exchange);
        if (userId == null) {
            LocalBackend.send(exchange, 401, error(401, "No shop session"));
            return;
        }
        String[] parts = segments(exchange.getRequestURI().getRawPath().substring(LISTS.length()));
        String method = exchange.getRequestMethod();
        if (parts == null) {
            LocalBackend.send(exchange, 404, error(404, "No such path " + exchange.getRequestURI().getPath()));
        } else if ("POST".equals(method) && parts.length == 0) {
            addItems(exchange, userId, null);
        } else if ("PUT".equals(method) && parts.length == 1) {
            addItems(exchange, userId, parts[0]);
        } else if ("DELETE".equals(method) && parts.length == 3 && "items".equals(parts[1])) {
            removeItem(exchange, userId, parts[0], parts[2]);
        } else {
            LocalBackend.send(exchange, 404, error(404, "No such call: " + method + " " + exchange.getRequestURI().getPath()));
        }
    }

    /**
     * POST (listId null) or PUT {items: [{partNumber, productId}]}: the products go on the
     * session's list, which the POST opens if the session has none yet; the PUT must name the
     * session's list. A product already on the list stays as it was. The list as it then stands
     * is the answer; a request that would take the list past LIMIT changes nothing.
     */
    private void addItems(HttpExchange exchange, String userId, String listId) throws IOException {
        FavouriteList list = lists.get(userId);
        if (listId != null && (list == null || !list.id.equals(listId))) {
            LocalBackend.send(exchange, 404, error(404, "No favourites list " + listId));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonArray items = body.isJsonObject() && body.getAsJsonObject().get("items") instanceof JsonArray
                ? body.getAsJsonObject().getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) {
            LocalBackend.send(exchange, 400, error(400, "items is empty"));
            return;
        }
        Map<String, String> wanted = new LinkedHashMap<>();
        for (JsonElement element : items) {
            JsonObject item = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String productId = LocalBackend.text(item, "productId");
            ProductService.Product product = productId == null ? null : ProductService.CATALOGUE.get(productId);
            if (product == null) {
                LocalBackend.send(exchange, 400, error(400, "Unknown product " + productId));
                return;
            }
            String partNumber = LocalBackend.text(item, "partNumber");
            wanted.put(product.id, partNumber == null || partNumber.isEmpty() ? product.id : partNumber);
        }
        int size = list == null ? 0 : list.entries.size();
        for (String productId : wanted.keySet()) {
            if (list == null || !list.entries.containsKey(productId)) {
                size++;
            }
        }
        if (size > LIMIT) {
            LocalBackend.send(exchange, 400, error(400, "Wishlist limit reached"));
            return;
        }
        if (list == null) {
            list = new FavouriteList(String.valueOf(nextListId++));
            lists.put(userId, list);
        }
        for (Map.Entry<String, String> entry : wanted.entrySet()) {
            if (!list.entries.containsKey(entry.getKey())) {
                list.entries.put(entry.getKey(), new Entry(String.valueOf(nextItemId++),
                        ProductService.CATALOGUE.get(entry.getKey()), entry.getValue(), now()));
            }
        }
        LocalBackend.send(exchange, 200, answer(list));
    }

    /** DELETE: the product comes off the session's list; 404 when the list or the product isn't there. */
    private void removeItem(HttpExchange exchange, String userId, String listId, String productId) throws IOException {
        FavouriteList list = lists.get(userId);
        if (list == null || !list.id.equals(listId)) {
            LocalBackend.send(exchange, 404, error(404, "No favourites list " + listId));
            return;
        }
        if (list.entries.remove(productId) == null) {
            LocalBackend.send(exchange, 404, error(404, "Product " + productId + " is not on the list"));
            return;
        }
        LocalBackend.send(exchange, 200, answer(list));
    }

    /**
     * GET: the session's list, the products newest first with their details as the search list
     * shows them; 404 (in serviceStatus, which the app reads) when the session has no list.
     */
    private synchronized void items(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "Use GET"));
            return;
        }
        String userId = BasketService.sessionUserId(backend, exchange);
        if (userId == null) {
            LocalBackend.send(exchange, 401, error(401, "No shop session"));
            return;
        }
        FavouriteList list = lists.get(userId);
        if (list == null) {
            LocalBackend.send(exchange, 404, error(404, "No favourites list"));
            return;
        }
        List<Entry> entries = new ArrayList<>(list.entries.values());
        entries.sort((a, b) -> b.created.compareTo(a.created));
        JsonArray items = new JsonArray();
        for (Entry entry : entries) {
            JsonObject details = ProductService.hit(entry.product);
            details.add("offers", new JsonArray());
            details.addProperty("giftListItemID", entry.giftListItemId);
            JsonObject item = new JsonObject();
            item.addProperty("giftListItemID", entry.giftListItemId);
            item.addProperty("productId", entry.product.id);
            item.addProperty("partNumber", entry.partNumber);
            item.addProperty("itemCreatedTime", entry.created);
            item.addProperty("itemLastUpdate", entry.created);
            item.add("itemDetails", details);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("externalIdentifier", list.id);
        answer.add("items", items);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * POST {name, email}: the signed-in customer's list (the customer that the X-AUTH-KEY id token
     * names; 401 otherwise) goes by e-mail to the address, from the name: the answer is the message,
     * which lists the products newest first. A missing name or an address that is not one is answered 400, a
     * customer without favourites 404.
     */
    private synchronized void share(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "Use POST"));
            return;
        }
        String customer = OrderService.tokenCustomer(exchange.getRequestHeaders().getFirst("X-AUTH-KEY"));
        if (customer == null) {
            LocalBackend.send(exchange, 401, error(401, "The id token names no customer"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String name = LocalBackend.text(request, "name");
        String email = LocalBackend.text(request, "email");
        if (name == null || name.trim().isEmpty() || email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            LocalBackend.send(exchange, 400, error(400, "A name and an e-mail address are required"));
            return;
        }
        FavouriteList list = lists.get(customer);
        if (list == null || list.entries.isEmpty()) {
            LocalBackend.send(exchange, 404, error(404, "No favourites to share"));
            return;
        }
        List<Entry> entries = new ArrayList<>(list.entries.values());
        entries.sort((a, b) -> b.created.compareTo(a.created));
        JsonArray products = new JsonArray();
        for (Entry entry : entries) {
            products.add(entry.product.name);
        }
        JsonObject message = new JsonObject();
        message.addProperty("email", email);
        message.addProperty("name", name);
        message.add("products", products);
        LocalBackend.send(exchange, 200, message.toString());
    }

    /** The list as FavouriteResponse reads it: its id and its products. */
    private static String answer(FavouriteList list) {
        JsonArray items = new JsonArray();
        for (Entry entry : list.entries.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("partNumber", entry.partNumber);
            item.addProperty("productId", entry.product.id);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("uniqueID", list.id);
        answer.add("items", items);
        return answer.toString();
    }

    /**
     * The path below the route, split at "/" and decoded; empty parts are kept so "lists//x"
     * doesn't match. Null for a path that only starts with the route's text.
     */
    private static String[] segments(String rest) {
        if (rest.isEmpty() || "/".equals(rest)) {
            return new String[0];
        }
        if (!rest.startsWith("/")) {
            return null;
        }
        String[] parts = rest.substring(1).split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
        }
        return parts;
    }

    /**
     * The error body: serviceStatus.code as GetFailResponse reads it (404 and 500 are the list's
     * own answers, anything else goes to session recovery), and the message text, which the
     * wish list calls search for "Wishlist limit reached".
     */
    private static String error(int status, String message) {
        JsonObject serviceStatus = new JsonObject();
        serviceStatus.addProperty("code", String.valueOf(status));
        serviceStatus.addProperty("statusCode", String.valueOf(status));
        serviceStatus.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.add("serviceStatus", serviceStatus);
        return error.toString();
    }

    /** The time now, as the list sorts by it; one call after another never gets the same time. */
    private String now() {
        long time = Math.max(System.currentTimeMillis(), lastTime + 1);
        lastTime = time;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
