/*
 * Stand-in for the shop's basket service (not available here): the guest identity that opens a
 * shop session, adding products to that session's basket, the basket's item count and the basket
 * as the basket screen lists it. Written from its callers: ShopServiceManager.requestGuestIdentity
 * (Shop.Guest_Identity), addToBasket (Shop.Add_to_Bag), fetchBasketCount (Shop.Basket_Count), all
 * under Boots.Service_EndPoint_Basket_Favourites_BaseURL, and BasketRequests.checkout
 * (Shop.Shop_domain_url + Basket.nativeBasket), with the answers that GuestIdentityResponse,
 * BasketResponse, LiteWeightBasketResponse and BasketItemsResponse read; and the basket screen's
 * row changes, BasketRequests.updateItems (a line's new quantity, Basket.basketUpdateItemURL) and
 * deleteItem (a line removed, Basket.basketDeleteItemURL), answered with the basket as it lists
 * it; a row's size picker, BasketRequests.checkInventory (the chosen size's stock,
 * Basket.nativeBasketInventory) and changeVariant (the line changed to that size,
 * Basket.basketUpdateVariantItemURL); a product row's quantity buttons, ShopServiceManager.updateBasket
 * (Shop.Update_to_Bag, a PUT on the add's path); and the basket's checkout button, BasketRequests.checkout
 * with nativeCheckout (Basket.nativeBasketCheckout), answered with the basket as the checkout
 * check sees it. Its products are the catalogue of ProductService, which the search and the
 * product page show. A line meets its product's offers by its quantity: the best offer met is
 * applied (its percentage off the line), the others are listed as applicable (the row's "your
 * offers", YourOffersActivity).
 *
 * One basket per shop session: the guest identity answer sets the session cookie
 * WC_USERACTIVITY_<userId> (user id, store id, four "null" fields, the session token, URL-encoded;
 * the sixth field is the expiry, "null" for a guest; IdentityService's login identity opens a
 * customer's signed-in session, into which the guest's basket merges), and the other calls find
 * the basket by it. A signed-in basket's sync (BasketRequests.syncBasket, Basket.BasketSyncMx)
 * refreshes its loyalty details.
 * A call without a known session is answered 401, as the app's session recovery expects.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

final class BasketService {

    static final String GUEST_IDENTITY = "/basket/guest-identity";
    static final String ADD = "/basket/add";
    static final String COUNT = "/basket/count";
    static final String DETAILS = "/basket/details";
    static final String ITEMS = "/basket/items";
    static final String INVENTORY = "/basket/inventory/";
    static final String VARIANT = "/basket/variant";
    static final String SYNC = "/basket/sync";

    private static final String COOKIE_PREFIX = "WC_USERACTIVITY_";

    /** One line of a basket. */
    private static final class Line {
        final long orderItemId;
        final ProductService.Product product;
        int quantity;
        String lastUpdateDate;

        Line(long orderItemId, ProductService.Product product, int quantity, String lastUpdateDate) {
            this(orderItemId, product);
            this.quantity = quantity;
            this.lastUpdateDate = lastUpdateDate;
        }

        Line(long orderItemId, ProductService.Product product) {
            this.orderItemId = orderItemId;
            this.product = product;
        }

        /** The offer that the line meets with the most off, or null. */
        ProductService.Promotion applied() {
            ProductService.Promotion best = null;
            for (ProductService.Promotion promotion : product.promotions) {
                if (quantity >= promotion.quantity && (best == null || promotion.percent > best.percent)) {
                    best = promotion;
                }
            }
            return best;
        }

        double saving() {
            ProductService.Promotion applied = applied();
            return applied == null ? 0 : Math.round(quantity * product.price * applied.percent) / 100.0;
        }
    }

    /** A shop session and its basket. */
    private static final class Session {
        final String userId;
        final String storeId;
        final String token;
        final long orderId;
        final Map<String, Line> lines = new LinkedHashMap<>();
        /** A customer's signed-in session, not a guest's. */
        boolean customer;

        Session(String userId, String storeId, String token, long orderId) {
            this.userId = userId;
            this.storeId = storeId;
            this.token = token;
            this.orderId = orderId;
        }

        int itemCount() {
            int count = 0;
            for (Line line : lines.values()) {
                count += line.quantity;
            }
            return count;
        }

        double total() {
            double total = 0;
            for (Line line : lines.values()) {
                total += line.quantity * line.product.price - line.saving();
            }
            return Math.round(total * 100) / 100.0;
        }
    }

    /** The most units of one product that a basket may hold. */
    private static final int LIMIT = 5;

    /** The basket service of each running backend, for the services that share its shop sessions. */
    private static final Map<LocalBackend, BasketService> BY_BACKEND = new WeakHashMap<>();

    private final Map<String, Session> sessions = new HashMap<>();
    /** The checkout service of the same backend, whose order holds the basket's offer code. */
    CheckoutService checkout;
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 90000001L;
    private long nextOrderId = 7100001L;
    private long nextOrderItemId = 52000001L;

    private BasketService() {
    }

    static void register(LocalBackend backend) {
        BasketService service = new BasketService();
        synchronized (BY_BACKEND) {
            BY_BACKEND.put(backend, service);
        }
        backend.route(GUEST_IDENTITY, service::guestIdentity);
        backend.route(ADD, service::addToBasket);
        backend.route(COUNT, service::itemCount);
        backend.route(DETAILS, service::basketDetails);
        backend.route(ITEMS, service::changeItem);
        backend.route(INVENTORY, service::inventory);
        backend.route(VARIANT, service::changeVariant);
        backend.route(SYNC, service::sync);
    }

    /** POST {storeId}: a new guest session with an empty basket, its cookie set on the answer. */
    private synchronized void guestIdentity(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "Use POST"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        String storeId = body.isJsonObject() && body.getAsJsonObject().get("storeId") instanceof JsonPrimitive
                ? body.getAsJsonObject().get("storeId").getAsString() : null;
        if (storeId == null || storeId.trim().isEmpty()) {
            LocalBackend.send(exchange, 400, error(400, "storeId is required"));
            return;
        }
        String userId = String.valueOf(nextUserId++);
        Session session = new Session(userId, storeId, token(), nextOrderId++);
        sessions.put(userId, session);

        String cookie = userId + "," + storeId + ",null,null,null,null," + session.token;
        exchange.getResponseHeaders().add("Set-Cookie",
                COOKIE_PREFIX + userId + "=" + URLEncoder.encode(cookie, "UTF-8") + "; Path=/");
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        answer.addProperty("WCToken", session.token);
        answer.addProperty("WCTrustedToken", token());
        answer.addProperty("personalizationID", String.valueOf(System.currentTimeMillis()));
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * The customer's signed-in shop session (one per customer, whose basket stays across sign-ins):
     * its cookie's name and value (the expiry in the sixth field) and its token.
     */
    synchronized String[] signedIn(String customerId, String storeId, long expiry) throws UnsupportedEncodingException {
        Session session = sessions.computeIfAbsent(customerId, id -> new Session(id, storeId, token(), nextOrderId++));
        session.customer = true;
        String cookie = customerId + "," + session.storeId + ",null,null,null," + expiry + "," + session.token;
        return new String[] {COOKIE_PREFIX + customerId, URLEncoder.encode(cookie, "UTF-8"), session.token};
    }

    /**
     * The basket of the request's guest session joins the customer's signed-in basket, a product
     * held in both adding up to the basket limit, and the guest session ends: the login identity's
     * merge of the shopper's basket.
     */
    synchronized void mergeGuest(HttpExchange exchange, String customerId) {
        Session guest = session(exchange);
        if (guest == null || guest.customer) {
            return;
        }
        Map<String, Line> lines = sessions.get(customerId).lines;
        for (Map.Entry<String, Line> held : guest.lines.entrySet()) {
            Line line = lines.putIfAbsent(held.getKey(), held.getValue());
            if (line != null) {
                line.quantity = Math.min(LIMIT, line.quantity + held.getValue().quantity);
                line.lastUpdateDate = now();
            }
        }
        sessions.remove(guest.userId);
    }

    /**
     * POST {refreshAction: "RefreshLoyalty", refreshContext} (Basket.BasketSyncMx, the signed-in
     * basket's sync): refreshes the loyalty details of a customer's basket. No customer here has a
     * card on file, so the answer says that none exists. A guest's or unknown session is answered
     * 401, another refresh 400.
     */
    private synchronized void sync(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "Use POST"));
            return;
        }
        Session session = session(exchange);
        if (session == null || !session.customer) {
            LocalBackend.send(exchange, 401, error(401, "No signed-in shop session"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        if (!body.isJsonObject() || !"RefreshLoyalty".equals(LocalBackend.text(body.getAsJsonObject(), "refreshAction"))) {
            LocalBackend.send(exchange, 400, error(400, "refreshAction must be RefreshLoyalty"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("adCardExistsInCEP", "false");
        answer.addProperty("processFinished", "true");
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * POST a BasketRequest {orderItems: [{partNumber, quantity}], ...}: each line is added to the
     * session's basket. A product out of stock, or a line past the basket limit, leaves the basket as
     * it was and is answered with a message (code "2" out of stock, "4" more than the basket limit
     * allows), with the basket as it stands. The products are those of ProductService's catalogue.
     */
    private synchronized void addToBasket(HttpExchange exchange) throws IOException {
        boolean put = "PUT".equals(exchange.getRequestMethod());
        if (!put && !"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "Use POST or PUT"));
            return;
        }
        Session session = session(exchange);
        if (session == null) {
            LocalBackend.send(exchange, 401, error(401, "No shop session"));
            return;
        }
        if (put) {
            setQuantity(exchange, session);
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonArray items = body.isJsonObject() && body.getAsJsonObject().has("orderItems")
                && body.getAsJsonObject().get("orderItems").isJsonArray()
                ? body.getAsJsonObject().getAsJsonArray("orderItems") : new JsonArray();
        if (items.size() == 0) {
            LocalBackend.send(exchange, 400, error(400, "orderItems is empty"));
            return;
        }
        // Checked in full first, so that a request is taken whole or not at all.
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement element : items) {
            JsonObject item = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String partNumber;
            int quantity;
            try {
                partNumber = baseSku(LocalBackend.text(item, "partNumber"));
                quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 0;
            } catch (RuntimeException e) {
                LocalBackend.send(exchange, 400, error(400, "Bad order item " + item));
                return;
            }
            if (partNumber == null || !ProductService.CATALOGUE.containsKey(partNumber)) {
                LocalBackend.send(exchange, 400, error(400, "Unknown part number " + LocalBackend.text(item, "partNumber")));
                return;
            }
            if (quantity <= 0) {
                LocalBackend.send(exchange, 400, error(400, "Quantity must be at least 1"));
                return;
            }
            wanted.merge(partNumber, quantity, Integer::sum);
        }
        List<JsonObject> messages = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : wanted.entrySet()) {
            ProductService.Product product = ProductService.CATALOGUE.get(entry.getKey());
            Line line = session.lines.get(product.id);
            int total = (line == null ? 0 : line.quantity) + entry.getValue();
            if (!product.inStock) {
                messages.add(message("2", "ERROR", product.name + " is out of stock"));
            } else if (total > LIMIT) {
                messages.add(message("4", "ERROR", "Only " + LIMIT + " of " + product.name + " can be added"));
            }
        }
        if (messages.isEmpty()) {
            String now = now();
            for (Map.Entry<String, Integer> entry : wanted.entrySet()) {
                Line line = session.lines.get(entry.getKey());
                if (line == null) {
                    line = new Line(nextOrderItemId++, ProductService.CATALOGUE.get(entry.getKey()));
                    session.lines.put(entry.getKey(), line);
                }
                line.quantity += entry.getValue();
                line.lastUpdateDate = now;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("basketNotificationDetails", notificationDetails(session));
        JsonArray messageArray = new JsonArray();
        for (JsonObject message : messages) {
            messageArray.add(message);
        }
        answer.add("messages", messageArray);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * PUT {orderItem: {partNumber, quantity}} on the add's path (Shop.Update_to_Bag, a product
     * row's plus and minus): the line's quantity becomes the one given and 0 removes it; past the
     * basket limit the line stays as it was, with message code "4". Answered as the add is; a
     * basket that the change empties is answered without basket details. A line that the basket
     * does not hold is answered 404, a quantity below 0 400.
     */
    private void setQuantity(HttpExchange exchange, Session session) throws IOException {
        JsonElement body = LocalBackend.readJson(exchange);
        JsonElement item = body.isJsonObject() ? body.getAsJsonObject().get("orderItem") : null;
        String partNumber;
        int quantity;
        try {
            partNumber = baseSku(LocalBackend.text(item.getAsJsonObject(), "partNumber"));
            quantity = item.getAsJsonObject().get("quantity").getAsInt();
        } catch (RuntimeException e) {
            LocalBackend.send(exchange, 400, error(400, "Bad order item " + item));
            return;
        }
        if (quantity < 0) {
            LocalBackend.send(exchange, 400, error(400, "Quantity must be at least 0"));
            return;
        }
        Line line = partNumber == null ? null : session.lines.get(partNumber);
        if (line == null) {
            LocalBackend.send(exchange, 404, error(404, "The basket holds no " + partNumber));
            return;
        }
        JsonArray messages = new JsonArray();
        if (quantity == 0) {
            session.lines.remove(partNumber);
        } else if (quantity > LIMIT) {
            messages.add(message("4", "ERROR", "Only " + LIMIT + " of " + line.product.name + " can be added"));
        } else {
            line.quantity = quantity;
            line.lastUpdateDate = now();
        }
        JsonObject answer = new JsonObject();
        if (!session.lines.isEmpty()) {
            answer.add("basketNotificationDetails", notificationDetails(session));
        }
        answer.add("messages", messages);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** GET: how many units the session's basket holds. */
    private synchronized void itemCount(HttpExchange exchange) throws IOException {
        Session session = session(exchange);
        if (session == null) {
            LocalBackend.send(exchange, 401, error(401, "No shop session"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("itemCount", session.itemCount());
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * GET: the session's basket with its lines, newest first, as the basket screen lists it; a line
     * whose product has run out of stock since it was added leaves the basket, with a Warning
     * message (code "2", placement Global, no title) that says so. With
     * checkout=true (Basket.nativeBasketCheckout, the basket's checkout button) it is the basket as
     * the checkout check sees it: a line that breaks a rule of the basket (its product out of
     * stock, more units than the basket limit) carries an Error line message, and the answer a
     * basket message (code "2" out of stock, "4" past the limit; type Error, placement Basket)
     * that blocks checkout. Of what the app appends, optInventory=true changes nothing (the stock
     * is always checked) and currencyCode=PTS (points pricing, for a signed-in card holder) is
     * answered 400, as every session here is a guest's.
     */
    private synchronized void basketDetails(HttpExchange exchange) throws IOException {
        Session session = session(exchange);
        if (session == null) {
            LocalBackend.send(exchange, 401, error(401, "No shop session"));
            return;
        }
        Map<String, List<String>> query = ProductService.query(exchange.getRequestURI().getRawQuery());
        JsonArray messages = new JsonArray();
        boolean checkout = "true".equals(ProductService.first(query, "checkout"));
        for (Iterator<Line> lines = session.lines.values().iterator(); lines.hasNext() && !checkout; ) {
            Line line = lines.next();
            if (!line.product.inStock) {
                lines.remove();
                JsonObject message = message("2", "Warning", line.product.name + " is out of stock and has been removed from your basket");
                message.addProperty("messagePlacement", "Global");
                messages.add(message);
            }
        }
        JsonObject answer = listAnswer(session, messages, shopUrl(exchange));
        if (!checkout) {
            LocalBackend.send(exchange, 200, answer.toString());
            return;
        }
        if ("PTS".equals(ProductService.first(query, "currencyCode"))) {
            LocalBackend.send(exchange, 400, error(400, "A guest basket cannot be paid in points"));
            return;
        }
        for (JsonElement element : answer.getAsJsonObject("basketDetails").getAsJsonArray("orderItems")) {
            JsonObject orderItem = element.getAsJsonObject();
            Line line = session.lines.get(orderItem.get("partNumber").getAsString());
            JsonObject message = !line.product.inStock
                    ? message("2", "Error", line.product.name + " is out of stock")
                    : line.quantity > LIMIT ? message("4", "Error", "Only " + LIMIT + " of " + line.product.name + " can be bought") : null;
            if (message != null) {
                message.addProperty("messagePlacement", "Basket");
                message.addProperty("messagePriority", 1);
                messages.add(message);
                JsonArray lineMessages = new JsonArray();
                lineMessages.add(message.deepCopy());
                orderItem.add("productLineInformationMessages", lineMessages);
            }
        }
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * PUT {orderItem: {partNumber, quantity}}: the line's quantity becomes the one given (a quantity
     * past the basket limit leaves the line as it was, with message code "4"); DELETE with that
     * body, or DELETE /basket/items/<partNumber>: the line goes. The answer is the basket as the
     * basket screen lists it. A line that the basket does not hold is answered 404.
     */
    private synchronized void changeItem(HttpExchange exchange) throws IOException {
        Session session = session(exchange);
        if (session == null) {
            LocalBackend.send(exchange, 401, error(401, "No shop session"));
            return;
        }
        String method = exchange.getRequestMethod();
        String rest = exchange.getRequestURI().getPath().substring(ITEMS.length());
        String partNumber;
        int quantity = 0;
        if (rest.length() > 1) {
            if (!"DELETE".equals(method)) {
                LocalBackend.send(exchange, 405, error(405, "Use DELETE"));
                return;
            }
            partNumber = baseSku(URLDecoder.decode(rest.substring(1), "UTF-8"));
        } else {
            if (!"PUT".equals(method) && !"DELETE".equals(method)) {
                LocalBackend.send(exchange, 405, error(405, "Use PUT or DELETE"));
                return;
            }
            JsonElement body = LocalBackend.readJson(exchange);
            JsonElement item = body.isJsonObject() ? body.getAsJsonObject().get("orderItem") : null;
            if (item == null || !item.isJsonObject()) {
                LocalBackend.send(exchange, 400, error(400, "orderItem is required"));
                return;
            }
            try {
                partNumber = baseSku(LocalBackend.text(item.getAsJsonObject(), "partNumber"));
                quantity = item.getAsJsonObject().has("quantity") ? item.getAsJsonObject().get("quantity").getAsInt() : 0;
            } catch (RuntimeException e) {
                LocalBackend.send(exchange, 400, error(400, "Bad order item " + item));
                return;
            }
            if ("PUT".equals(method) && quantity <= 0) {
                LocalBackend.send(exchange, 400, error(400, "Quantity must be at least 1"));
                return;
            }
        }
        Line line = partNumber == null ? null : session.lines.get(partNumber);
        if (line == null) {
            LocalBackend.send(exchange, 404, error(404, "The basket holds no " + partNumber));
            return;
        }
        JsonArray messages = new JsonArray();
        if ("DELETE".equals(method)) {
            session.lines.remove(partNumber);
        } else if (quantity > LIMIT) {
            JsonObject message = message("4", "Error", "Only " + LIMIT + " of " + line.product.name + " can be added");
            message.addProperty("messagePlacement", "Basket");
            messages.add(message);
        } else {
            line.quantity = quantity;
            line.lastUpdateDate = now();
        }
        LocalBackend.send(exchange, 200, listAnswer(session, messages, shopUrl(exchange)).toString());
    }

    /**
     * GET /basket/inventory/<partNumber>: the product's stock as VariantInventory reads it, one
     * inventory (see inventory(Product)), with or without a shop session (the stock is no
     * basket's); an unknown part is answered 404.
     */
    private void inventory(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "Use GET"));
            return;
        }
        String partNumber = baseSku(URLDecoder.decode(exchange.getRequestURI().getPath().substring(INVENTORY.length()), "UTF-8"));
        ProductService.Product product = ProductService.CATALOGUE.get(partNumber);
        if (product == null) {
            LocalBackend.send(exchange, 404, error(404, "Unknown part number " + partNumber));
            return;
        }
        JsonArray inventories = new JsonArray();
        inventories.add(inventory(product));
        JsonObject answer = new JsonObject();
        answer.add("inventory", inventories);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * PATCH {originalOrderItem: {partNumber}, replacementOrderItem: {partNumber}}: the line of the
     * original part changes to the replacement, one of its product's other sizes
     * (ProductService.VARIANTS), keeping its quantity. A basket that already holds the replacement
     * gets the two lines as one. The add's rules hold: a replacement out of stock (code "2") or
     * past the basket limit (code "4") leaves the basket as it was, with an Error basket message.
     * The answer is the basket as the basket screen lists it; a line that the basket does not hold
     * is answered 404, a replacement that is not one of its sizes 400.
     */
    private synchronized void changeVariant(HttpExchange exchange) throws IOException {
        Session session = session(exchange);
        if (session == null) {
            LocalBackend.send(exchange, 401, error(401, "No shop session"));
            return;
        }
        if (!"PATCH".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "Use PATCH"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonElement original = body.isJsonObject() ? body.getAsJsonObject().get("originalOrderItem") : null;
        JsonElement replacement = body.isJsonObject() ? body.getAsJsonObject().get("replacementOrderItem") : null;
        if (original == null || !original.isJsonObject() || replacement == null || !replacement.isJsonObject()) {
            LocalBackend.send(exchange, 400, error(400, "originalOrderItem and replacementOrderItem are required"));
            return;
        }
        String partNumber = baseSku(LocalBackend.text(original.getAsJsonObject(), "partNumber"));
        String replacementNumber = baseSku(LocalBackend.text(replacement.getAsJsonObject(), "partNumber"));
        Line line = partNumber == null ? null : session.lines.get(partNumber);
        if (line == null) {
            LocalBackend.send(exchange, 404, error(404, "The basket holds no " + partNumber));
            return;
        }
        List<String> sizes = ProductService.VARIANTS.get(partNumber);
        if (sizes == null || !sizes.contains(replacementNumber)) {
            LocalBackend.send(exchange, 400, error(400, replacementNumber + " is not a variant of " + partNumber));
            return;
        }
        ProductService.Product product = ProductService.CATALOGUE.get(replacementNumber);
        Line held = session.lines.get(replacementNumber);
        int quantity = line.quantity + (held == null ? 0 : held.quantity);
        JsonArray messages = new JsonArray();
        JsonObject message = !product.inStock ? message("2", "Error", product.name + " is out of stock")
                : quantity > LIMIT ? message("4", "Error", "Only " + LIMIT + " of " + product.name + " can be added") : null;
        if (message != null) {
            message.addProperty("messagePlacement", "Basket");
            messages.add(message);
        } else {
            session.lines.remove(partNumber);
            session.lines.put(replacementNumber, new Line(held == null ? line.orderItemId : held.orderItemId, product, quantity, now()));
        }
        LocalBackend.send(exchange, 200, listAnswer(session, messages, shopUrl(exchange)).toString());
    }

    /**
     * A product's stock as BasketInventory reads it: the basket limit while it is in stock (stock
     * is never used up here), else none.
     */
    private static JsonObject inventory(ProductService.Product product) {
        JsonObject inventory = new JsonObject();
        inventory.addProperty("partNumber", product.id);
        inventory.addProperty("currentStockLevel", product.inStock ? LIMIT : 0);
        inventory.addProperty("lowStockThreshold", 0);
        inventory.addProperty("maxQuantityAllowed", LIMIT);
        return inventory;
    }

    /** A product's size as BasketItemAttributes reads it, for the row's size picker. */
    private static JsonArray sizeAttribute(ProductService.Product product) {
        JsonObject value = new JsonObject();
        value.addProperty("sequence", 1);
        value.addProperty("value", product.size);
        JsonArray values = new JsonArray();
        values.add(value);
        JsonObject attribute = new JsonObject();
        attribute.add("values", values);
        attribute.addProperty("usage", "Defining");
        JsonObject attributes = new JsonObject();
        attributes.addProperty("attributeName", "Size");
        attributes.add("attribute", attribute);
        JsonArray list = new JsonArray();
        list.add(attributes);
        return list;
    }

    /**
     * The basket with its lines, newest first, and the messages, as BasketItemsResponse reads it;
     * with the offer code that its order carries (CheckoutService), taken off the total.
     */
    private JsonObject listAnswer(Session session, JsonArray messages, String shopUrl) {
        JsonArray orderItems = new JsonArray();
        List<Line> lines = new ArrayList<>(session.lines.values());
        lines.sort((a, b) -> b.lastUpdateDate.compareTo(a.lastUpdateDate) != 0
                ? b.lastUpdateDate.compareTo(a.lastUpdateDate) : Long.compare(b.orderItemId, a.orderItemId));
        String lastUpdate = "";
        for (Line line : lines) {
            orderItems.add(orderItem(line, shopUrl));
            if (line.lastUpdateDate.compareTo(lastUpdate) > 0) {
                lastUpdate = line.lastUpdateDate;
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("orderId", session.orderId);
        details.add("orderItems", orderItems);
        details.addProperty("totalItemCount", session.itemCount());
        double savings = 0;
        for (Line line : session.lines.values()) {
            savings += line.saving();
        }
        details.add("totalPrice", price(Math.round((session.total() + savings) * 100) / 100.0));
        details.add("totalAdjustedPrice", price(session.total()));
        // Offers apply to lines; only an offer code comes off the order.
        details.add("orderLevelAppliedPromotions", new JsonArray());
        if (!lastUpdate.isEmpty()) {
            details.addProperty("lastUpdateDate", lastUpdate);
        }
        if (checkout != null) {
            checkout.addOfferCode(details);
        }
        if (session.customer) {
            // A customer's basket carries their card; no customer here has one on file.
            JsonObject card = new JsonObject();
            card.addProperty("linkedToRegisteredUser", false);
            details.add("loyaltyCard", card);
        }
        JsonObject answer = new JsonObject();
        answer.add("basketDetails", details);
        answer.add("messages", messages);
        return answer;
    }

    /**
     * One basket line as the basket and the checkout list it (BasketOrderItem). A product eligible
     * for VAT relief is VAT exempt, with the shop site's form for it (vatFormURL), which the row's
     * link opens; a pharmacy medicine is isPMED, with the shop site's patient form (patientFormURL).
     */
    private static JsonObject orderItem(Line line, String shopUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("name", line.product.name);
        // The basket row's title.
        item.addProperty("parentName", line.product.name);
        item.addProperty("brand", line.product.brand);
        item.addProperty("partNumber", line.product.id);
        // The catalogue entry id, as the product service gives it (catentryId).
        item.addProperty("internalIdentifier", line.product.id);
        // The seed products are the shop's own lines, under the maker's number.
        item.addProperty("manufacturerPartNumber", line.product.id);
        item.addProperty("buyable", line.product.inStock);
        item.addProperty("isSingleSKU", true);
        // A product with other sizes: its size, stock and the other sizes, for the row's size picker.
        List<String> sizes = ProductService.VARIANTS.get(line.product.id);
        if (sizes != null) {
            item.add("attributes", sizeAttribute(line.product));
            item.add("inventory", inventory(line.product));
            JsonArray otherVariants = new JsonArray();
            for (String size : sizes) {
                ProductService.Product other = ProductService.CATALOGUE.get(size);
                JsonObject variant = new JsonObject();
                variant.addProperty("partNumber", other.id);
                variant.add("attributes", sizeAttribute(other));
                variant.add("inventory", inventory(other));
                otherVariants.add(variant);
            }
            item.add("otherVariants", otherVariants);
        }
        JsonObject orderItem = new JsonObject();
        orderItem.addProperty("orderItemId", line.orderItemId);
        orderItem.addProperty("partNumber", line.product.id);
        // The product whose page the row opens (the product service's parent part number).
        orderItem.addProperty("parentPartNumber", line.product.id);
        orderItem.addProperty("quantity", line.quantity);
        orderItem.addProperty("isSingleSku", true);
        // The line's notices (drop ship, not for collection); the checkout check adds its errors.
        orderItem.add("productLineInformationMessages", new JsonArray());
        if (line.product.vatRelief) {
            orderItem.addProperty("isVatExempt", true);
            orderItem.addProperty("vatFormURL", shopUrl + "vat-relief/form?partNumber=" + line.product.id);
        }
        if (line.product.pharmacy) {
            orderItem.addProperty("isPMED", true);
            orderItem.addProperty("patientFormURL", shopUrl + "pharmacy/patient-form?partNumber=" + line.product.id);
        }
        orderItem.addProperty("lastUpdateDate", line.lastUpdateDate);
        orderItem.add("unitPrice", price(line.product.price));
        orderItem.add("subTotal", price(Math.round(line.quantity * line.product.price * 100) / 100.0));
        // The discounted prices (the row's price) less the applied offer's saving.
        double discounted = Math.round((line.quantity * line.product.price - line.saving()) * 100) / 100.0;
        orderItem.add("unitDiscountedPrice", price(Math.round(discounted / line.quantity * 100) / 100.0));
        orderItem.add("discountedSubTotal", price(discounted));
        JsonArray applied = new JsonArray();
        JsonArray applicable = new JsonArray();
        for (ProductService.Promotion promotion : line.product.promotions) {
            boolean isApplied = promotion == line.applied();
            JsonObject offer = new JsonObject();
            offer.addProperty("code", promotion.code);
            offer.addProperty("description", promotion.text);
            offer.addProperty("displayLevel", "OrderItem");
            offer.addProperty("type", "Percentage");
            offer.add("amount", price(isApplied ? line.saving() : 0));
            (isApplied ? applied : applicable).add(offer);
        }
        orderItem.add("orderItemLevelAppliedPromotions", applied);
        orderItem.add("orderItemLevelApplicablePromotions", applicable);
        if (line.saving() > 0) {
            orderItem.add("savings", price(line.saving()));
        }
        orderItem.add("item", item);
        return orderItem;
    }

    /** The basket service that the backend runs. */
    static BasketService of(LocalBackend backend) {
        synchronized (BY_BACKEND) {
            return BY_BACKEND.get(backend);
        }
    }

    /**
     * The basket of the request's session (its WC_USERACTIVITY_ cookie) as checkout reads it:
     * orderId, userId, totalItemCount, total and its orderItems; null without a known session.
     */
    synchronized JsonObject basketOf(HttpExchange exchange) {
        Session session = session(exchange);
        if (session == null) {
            return null;
        }
        JsonArray orderItems = new JsonArray();
        for (Line line : session.lines.values()) {
            orderItems.add(orderItem(line, shopUrl(exchange)));
        }
        JsonObject basket = new JsonObject();
        basket.addProperty("orderId", session.orderId);
        basket.addProperty("userId", session.userId);
        basket.addProperty("totalItemCount", session.itemCount());
        basket.addProperty("total", session.total());
        basket.add("orderItems", orderItems);
        return basket;
    }

    /** The basket of the request's session as the basket screen lists it; null without a known session. */
    synchronized JsonObject listOf(HttpExchange exchange) {
        Session session = session(exchange);
        return session == null ? null : listAnswer(session, new JsonArray(), shopUrl(exchange));
    }

    /** Takes the part's line out of the basket of the request's session; false when it holds none. */
    synchronized boolean removeLine(HttpExchange exchange, String partNumber) {
        Session session = session(exchange);
        return session != null && session.lines.remove(baseSku(partNumber)) != null;
    }

    private JsonObject notificationDetails(Session session) {
        JsonObject details = new JsonObject();
        details.addProperty("orderId", session.orderId);
        JsonArray orderItems = new JsonArray();
        for (Line line : session.lines.values()) {
            JsonObject orderItem = new JsonObject();
            orderItem.addProperty("partNumber", line.product.id);
            orderItem.addProperty("quantity", line.quantity);
            orderItems.add(orderItem);
        }
        details.add("orderItems", orderItems);
        details.addProperty("totalItemCount", session.itemCount());
        details.add("totalPrice", price(session.total()));
        details.add("totalAdjustedPrice", price(session.total()));
        return details;
    }

    /**
     * The user id of the shop session that the request's cookie names on this backend, or null
     * when it names none (for the services that keep their data per shop session).
     */
    static String sessionUserId(LocalBackend backend, HttpExchange exchange) {
        BasketService service;
        synchronized (BY_BACKEND) {
            service = BY_BACKEND.get(backend);
        }
        if (service == null) {
            return null;
        }
        synchronized (service) {
            Session session = service.session(exchange);
            return session == null ? null : session.userId;
        }
    }

    /** The session that the request's WC_USERACTIVITY_ cookie names, when its token matches. */
    private Session session(HttpExchange exchange) {
        for (Map.Entry<String, String[]> cookie : sessionCookies(exchange).entrySet()) {
            Session session = sessions.get(cookie.getKey());
            String[] fields = cookie.getValue();
            if (session != null && fields.length > 6 && session.token.equals(fields[6])) {
                return session;
            }
        }
        return null;
    }

    /**
     * The shop session cookies that the request carries: each cookie's user id (the name after
     * WC_USERACTIVITY_) and its decoded fields, for the other services that find their customer by
     * the session.
     */
    static Map<String, String[]> sessionCookies(HttpExchange exchange) {
        Map<String, String[]> cookies = new LinkedHashMap<>();
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return cookies;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                String[] nameValue = pair.trim().split("=", 2);
                if (nameValue.length < 2 || !nameValue[0].startsWith(COOKIE_PREFIX)) {
                    continue;
                }
                try {
                    cookies.put(nameValue[0].substring(COOKIE_PREFIX.length()),
                            URLDecoder.decode(nameValue[1].replace("\"", ""), "UTF-8").split(","));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // not a session cookie that can be read
                }
            }
        }
        return cookies;
    }

    private static String baseSku(String partNumber) {
        if (partNumber == null) {
            return null;
        }
        int dot = partNumber.indexOf('.');
        return dot > 0 ? partNumber.substring(0, dot) : partNumber;
    }

    static JsonObject price(double amount) {
        JsonObject price = new JsonObject();
        price.addProperty("amount", amount);
        price.addProperty("currencyCode", "GBP");
        price.addProperty("currencySymbol", "\u00a3");
        return price;
    }

    /** The shop site's base, as the request reached it (its Host). */
    private static String shopUrl(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    private static JsonObject message(String code, String type, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("messageCode", code);
        message.addProperty("messageType", type);
        message.addProperty("messageText", text);
        return message;
    }

    /** The error body that AddToAllFailResponse reads: status and detail. */
    static String error(int status, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("detail", detail);
        return error.toString();
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
