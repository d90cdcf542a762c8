/*
 * Stand-in for the shop's order history service (not available here): a signed-in customer's past
 * orders, a page at a time, and one order's details. Written from its callers:
 * ShopServiceManager.fetchOrderHistory (GET Shop.Shop_domain_url + OrderHistory.nativeOrderHistory
 * ?pageNumber=&pageSize=, answered as OrderHistoryResponseModel) and the order details' request in
 * jwt.JwtResponseHandler (GET the same path + "/" + the order id, with the customer's sign-in token
 * as X-AUTH-KEY, answered as OrderDetailResponseModel); and the buy again list of CallbackHandler kind
 * 14 (GET Boots.Service_EndPoint_Basket_Favourites_BaseURL + Rebuy.BuyAgain_Orchestrastor_GetApi,
 * with the customer's sign-in token as x-usertoken, answered as RebuyOrchGetResponse): the
 * catalogue's products (ProductService) that the customer's orders hold.
 *
 * The list is the customer's that the shop session cookie names (WC_USERACTIVITY_<userId>, as
 * BasketService reads it) when the cookie is a signed-in one, i.e. its expiry field is a time still
 * to come; a guest's cookie ("null" expiry), an expired one or none is answered 401. The details are
 * the customer's that the token's subject ("sub") names; an order of another customer is answered
 * 404 as an unknown one. IdentityService's login identity sets the cookie; the JWT is the sign-in
 * stand-in's (stubs/com/gigya); neither signature is checked: the service takes the customer they name.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderService {

    static final String HISTORY = "/orders/history";
    static final String BUY_AGAIN = "/orders/buy-again";

    /** A customer's name and delivery address. */
    private static final class Customer {
        final String id;
        final String first;
        final String last;
        final String building;
        final String street;
        final String town;
        final String county;
        final String postcode;

        Customer(String id, String first, String last, String building, String street, String town, String county,
                 String postcode) {
            this.id = id;
            this.first = first;
            this.last = last;
            this.building = building;
            this.street = street;
            this.town = town;
            this.county = county;
            this.postcode = postcode;
        }
    }

    /** One product line of an order. */
    private static final class Line {
        final String partNumber;
        final String name;
        final String brand;
        final double price;
        final int quantity;
        final List<Promotion> promotions = new ArrayList<>();

        Line(String partNumber, String name, String brand, double price, int quantity) {
            this.partNumber = partNumber;
            this.name = name;
            this.brand = brand;
            this.price = price;
            this.quantity = quantity;
        }

        double subTotal() {
            return round(price * quantity);
        }

        /** The money off that the line's offers give, as a negative amount. */
        double savings() {
            double savings = 0;
            for (Promotion promotion : promotions) {
                savings -= promotion.saving;
            }
            return round(savings);
        }
    }

    /** An offer applied to a line: money off (saving) or, for a points promotion, bonus points. */
    private static final class Promotion {
        final String code;
        final String subType;
        final String description;
        final double saving;
        final int points;

        Promotion(String code, String subType, String description, double saving, int points) {
            this.code = code;
            this.subType = subType;
            this.description = description;
            this.saving = saving;
            this.points = points;
        }
    }

    /** A parcel of an order and the part numbers that it carries. */
    private static final class Parcel {
        final String id;
        final String status;
        final String supplier;
        final String courier;
        final String deliveryDate;
        final String[] partNumbers;

        Parcel(String id, String status, String supplier, String courier, String deliveryDate, String... partNumbers) {
            this.id = id;
            this.status = status;
            this.supplier = supplier;
            this.courier = courier;
            this.deliveryDate = deliveryDate;
            this.partNumbers = partNumbers;
        }
    }

    private static final class Order {
        final String id;
        final Customer customer;
        final String placed;
        final String status;
        final String comments;
        final double delivery;
        final String paymentType;
        final String paymentBrand;
        final String last4;
        final List<Line> lines = new ArrayList<>();
        final List<Parcel> parcels = new ArrayList<>();

        Order(String id, Customer customer, String placed, String status, String comments, double delivery,
              String paymentType, String paymentBrand, String last4) {
            this.id = id;
            this.customer = customer;
            this.placed = placed;
            this.status = status;
            this.comments = comments;
            this.delivery = delivery;
            this.paymentType = paymentType;
            this.paymentBrand = paymentBrand;
            this.last4 = last4;
        }

        Order line(String partNumber, String name, String brand, double price, int quantity) {
            lines.add(new Line(partNumber, name, brand, price, quantity));
            return this;
        }

        /** Applies an offer to the line added last. */
        Order offer(String code, String subType, String description, double saving, int points) {
            lines.get(lines.size() - 1).promotions.add(new Promotion(code, subType, description, saving, points));
            return this;
        }

        Order parcel(Parcel parcel) {
            parcels.add(parcel);
            return this;
        }

        double productTotal() {
            double total = 0;
            for (Line line : lines) {
                total += line.subTotal();
            }
            return round(total);
        }

        double savings() {
            double savings = 0;
            for (Line line : lines) {
                savings += line.savings();
            }
            return round(savings);
        }

        double grandTotal() {
            return round(productTotal() + savings() + delivery);
        }
    }

    private static final Customer SAM = new Customer("80000001", "Sam", "Carter", "12", "Willow Lane", "Northbridge", "Eastshire", "NB4 7QT");
    private static final Customer JO = new Customer("80000002", "Jo", "Ellis", "3", "Mill Road", "Southfield", "Westshire", "SF2 9LP");

    private final Map<String, Order> orders = new LinkedHashMap<>();

    private OrderService() {
        add(new Order("6100001", SAM, "2026-09-01T09:12:40.000Z", "Cancelled", null, 3.99, "CARD", "VISA", "4242")
                .line("10293847", "Gentle Foaming Face Wash 150ml", "Clearleaf", 6.50, 2));
        add(new Order("6100002", SAM, "2026-10-15T17:45:03.000Z", "Received", "Received_at_store", 0, "CARD", "MASTERCARD", "5100")
                .line("10384756", "Vitamin C 1000mg Tablets x60", "Northvale", 8.99, 1)
                .parcel(new Parcel("P-6100002-1", "Received at store", "boots", "Store collection", "2026-10-18 10:00:00.000", "10384756")));
        add(new Order("6100003", SAM, "2026-11-02T11:03:27.000Z", "Closed", null, 3.99, "CARD", "VISA", "4242")
                .line("10002", "Gentle Foaming Cleanser 150ml", "Hearthmoor", 6.00, 1)
                .line("10005", "Sensitive Toothpaste 75ml", "Brightbay", 3.00, 2)
                .parcel(new Parcel("P-6100003-1", "Delivered", "boots", "Parcel Express", "2026-11-05 12:00:00.000", "10002", "10005")));
        add(new Order("6100004", SAM, "2026-11-28T08:20:55.000Z", "Dispatched", null, 3.99, "CARD", "VISA", "4242")
                .line("10293847", "Gentle Foaming Face Wash 150ml", "Clearleaf", 6.50, 1)
                .line("10657483", "Herbal Sleep Tea x20", "Meadowfield", 3.25, 3)
                .parcel(new Parcel("P-6100004-1", "Despatched", "boots", "Parcel Express", "2026-12-01 12:00:00.000", "10293847"))
                .parcel(new Parcel("P-6100004-2", "Despatched", "Meadowfield Direct", "Post Direct", "2026-12-03 12:00:00.000", "10657483")));
        add(new Order("6100005", SAM, "2026-12-10T14:32:10.000Z", "Processing", null, 0, "CARD", "MASTERCARD", "5100")
                .line("10384756", "Vitamin C 1000mg Tablets x60", "Northvale", 8.99, 2)
                .offer("PTS-NV-100", "PointsPromotion", "100 extra points on Northvale vitamins", 0, 100)
                .offer("TZ-NV-2", "TelreZa", "Buy 2 Northvale vitamins, save \u00a33", 3.00, 0)
                .line("10566574", "Soft Bristle Toothbrush", "Brightwell", 2.75, 1));
        add(new Order("6100006", JO, "2026-12-02T16:05:00.000Z", "Delivered", null, 3.99, "CARD", "VISA", "1881")
                .line("10475665", "SPF 50 Sun Lotion 200ml", "Sunmere", 12.00, 2)
                .parcel(new Parcel("P-6100006-1", "Delivered", "boots", "Parcel Express", "2026-12-05 12:00:00.000", "10475665")));
    }

    private void add(Order order) {
        orders.put(order.id, order);
    }

    static void register(LocalBackend backend) {
        OrderService service = new OrderService();
        backend.route(HISTORY, service::history);
        backend.route(BUY_AGAIN, service::buyAgain);
    }

    /** GET /orders/history?pageNumber=&pageSize= (the list) or /orders/history/{orderId} (one order). */
    private synchronized void history(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, BasketService.error(405, "Use GET"));
            return;
        }
        String rest = exchange.getRequestURI().getPath().substring(HISTORY.length());
        if (rest.isEmpty() || rest.equals("/")) {
            list(exchange);
        } else {
            details(exchange, rest.substring(1));
        }
    }

    /** The signed-in customer's orders, newest first, the page that the query names. */
    private void list(HttpExchange exchange) throws IOException {
        String customerId = signedInCustomer(exchange);
        if (customerId == null) {
            LocalBackend.send(exchange, 401, BasketService.error(401, "Sign in to see your orders"));
            return;
        }
        Map<String, String> query = LocalBackend.query(exchange);
        int pageNumber;
        int pageSize;
        try {
            pageNumber = Integer.parseInt(query.getOrDefault("pageNumber", "1"));
            pageSize = Integer.parseInt(query.getOrDefault("pageSize", ""));
        } catch (NumberFormatException e) {
            LocalBackend.send(exchange, 400, BasketService.error(400, "pageNumber and pageSize must be numbers"));
            return;
        }
        if (pageNumber < 1 || pageSize < 1) {
            LocalBackend.send(exchange, 400, BasketService.error(400, "pageNumber and pageSize must be 1 or more"));
            return;
        }
        List<Order> own = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.customer.id.equals(customerId)) {
                own.add(order);
            }
        }
        // The ISO times sort as text.
        own.sort(Comparator.comparing((Order order) -> order.placed).reversed());
        JsonArray page = new JsonArray();
        long from = (long) (pageNumber - 1) * pageSize;
        for (long i = from; i < own.size() && i < from + pageSize; i++) {
            page.add(summary(own.get((int) i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("order", page);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    private void details(HttpExchange exchange, String orderId) throws IOException {
        String customerId = tokenSubject(exchange.getRequestHeaders().getFirst("X-AUTH-KEY"));
        if (customerId == null) {
            LocalBackend.send(exchange, 401, BasketService.error(401, "A valid sign-in token is required"));
            return;
        }
        Order order = orders.get(orderId);
        if (order == null || !order.customer.id.equals(customerId)) {
            LocalBackend.send(exchange, 404, BasketService.error(404, "No order " + orderId));
            return;
        }
        LocalBackend.send(exchange, 200, details(order).toString());
    }

    /**
     * GET: the catalogue products of the orders of the customer that the token names, each once,
     * as search hits with the time of the latest order that holds it (transactionDateTime, which
     * the list sorts by); no valid token is answered 401.
     */
    private synchronized void buyAgain(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, BasketService.error(405, "Use GET"));
            return;
        }
        String customerId = tokenSubject(exchange.getRequestHeaders().getFirst("x-usertoken"));
        if (customerId == null) {
            LocalBackend.send(exchange, 401, BasketService.error(401, "A valid sign-in token is required"));
            return;
        }
        Map<String, String> bought = new LinkedHashMap<>();
        for (Order order : orders.values()) {
            for (Line line : order.lines) {
                if (order.customer.id.equals(customerId) && ProductService.CATALOGUE.containsKey(line.partNumber)) {
                    // The ISO times compare as text.
                    bought.merge(line.partNumber, order.placed, (a, b) -> a.compareTo(b) >= 0 ? a : b);
                }
            }
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, String> product : bought.entrySet()) {
            JsonObject hit = ProductService.hit(ProductService.CATALOGUE.get(product.getKey()));
            hit.addProperty("transactionDateTime", product.getValue());
            items.add(hit);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** An order as the history list shows it (OrderModel). */
    private static JsonObject summary(Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("orderId", order.id);
        json.addProperty("placedDate", order.placed);
        json.addProperty("orderTrackingStatus", order.status);
        if (order.comments != null) {
            json.addProperty("comments", order.comments);
        }
        json.addProperty("grandTotal", order.grandTotal());
        JsonArray products = new JsonArray();
        for (Line line : order.lines) {
            products.add(product(line.partNumber));
        }
        json.add("products", products);
        JsonArray packages = new JsonArray();
        for (Parcel parcel : order.parcels) {
            JsonObject pack = new JsonObject();
            pack.addProperty("estimatedDeliveryDate", parcel.deliveryDate);
            JsonArray packed = new JsonArray();
            for (String partNumber : parcel.partNumbers) {
                packed.add(product(partNumber));
            }
            pack.add("products", packed);
            packages.add(pack);
        }
        json.add("packages", packages);
        return json;
    }

    private static JsonObject product(String partNumber) {
        JsonObject product = new JsonObject();
        product.addProperty("productId", partNumber);
        return product;
    }

    /** An order as the details screen shows it (OrderDetailResponseModel). */
    private static JsonObject details(Order order) {
        JsonObject ext = new JsonObject();
        ext.addProperty("orderId", order.id);
        ext.addProperty("orderPlacedTime", order.placed);
        ext.add("grandTotal", BasketService.price(order.grandTotal()));
        ext.add("totalPrice", BasketService.price(order.productTotal()));
        JsonArray savings = new JsonArray();
        int bonusPoints = 0;
        for (Line line : order.lines) {
            for (Promotion promotion : line.promotions) {
                bonusPoints += promotion.points;
            }
        }
        if (order.savings() != 0) {
            JsonObject total = new JsonObject();
            total.addProperty("priceType", "total");
            total.add("price", BasketService.price(order.savings()));
            savings.add(total);
        }
        ext.add("totalSavingsPrices", savings);
        JsonObject points = new JsonObject();
        // Four points to the pound spent on products, and the points promotions' bonus.
        points.addProperty("basePointsEarned", (long) Math.floor(order.productTotal() + order.savings()) * 4);
        points.addProperty("bonusPointsEarned", bonusPoints);
        ext.add("loyaltyPointsEarned", points);
        JsonObject billing = new JsonObject();
        billing.add("address", contact(order.customer));
        ext.add("billingDetails", billing);
        JsonObject shipping = new JsonObject();
        shipping.addProperty("isCFS", false);
        shipping.add("shippingAmount", BasketService.price(order.delivery));
        shipping.add("shippingContactDetails", contact(order.customer));
        ext.add("shippingDetails", shipping);
        JsonArray items = new JsonArray();
        for (Line line : order.lines) {
            JsonObject item = new JsonObject();
            item.addProperty("partNumber", line.partNumber);
            item.addProperty("itemSKU", line.partNumber);
            item.addProperty("quantity", line.quantity);
            item.addProperty("itemName", line.name);
            item.addProperty("brandName", line.brand);
            item.add("discountedSubTotal", BasketService.price(round(line.subTotal() + line.savings())));
            item.add("savings", BasketService.price(line.savings()));
            item.add("messages", new JsonArray());
            JsonArray promotions = new JsonArray();
            for (Promotion promotion : line.promotions) {
                JsonObject json = new JsonObject();
                json.addProperty("code", promotion.code);
                json.addProperty("subType", promotion.subType);
                json.addProperty("description", promotion.description);
                json.addProperty("isSTW", false);
                json.add("amount", BasketService.price(-promotion.saving));
                promotions.add(json);
            }
            item.add("orderItemLevelAppliedPromotions", promotions);
            items.add(item);
        }
        ext.add("orderItems", items);
        ext.add("orderLevelAppliedPromotions", new JsonArray());
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentType", order.paymentType);
        payment.addProperty("paymentBrand", order.paymentBrand);
        payment.addProperty("paymentDate", order.placed);
        JsonObject card = new JsonObject();
        card.addProperty("last4Digits", order.last4);
        payment.add("cardDetails", card);
        JsonArray payments = new JsonArray();
        payments.add(payment);
        ext.add("multiTenderPaymentDetails", payments);

        JsonArray parcels = new JsonArray();
        for (Parcel parcel : order.parcels) {
            JsonObject json = new JsonObject();
            json.addProperty("parcelID", parcel.id);
            json.addProperty("parcelStatus", parcel.status);
            json.addProperty("supplier", parcel.supplier);
            json.addProperty("courierName", parcel.courier);
            json.addProperty("deliveryMethod", "Standard");
            json.addProperty("deliveryDate", parcel.deliveryDate);
            JsonArray parcelItems = new JsonArray();
            for (String partNumber : parcel.partNumbers) {
                JsonObject parcelItem = new JsonObject();
                parcelItem.addProperty("partNumber", partNumber);
                parcelItems.add(parcelItem);
            }
            json.add("parcelItems", parcelItems);
            parcels.add(json);
        }
        JsonObject additional = new JsonObject();
        additional.add("extParcelInformation", parcels);
        JsonArray returns = new JsonArray();
        JsonObject noReturn = new JsonObject();
        noReturn.addProperty("returnAction", "None");
        returns.add(noReturn);
        additional.add("returnInformation", returns);

        JsonObject json = new JsonObject();
        json.add("extOrderDetails", ext);
        json.add("additionalOrderDetails", additional);
        return json;
    }

    private static JsonObject contact(Customer customer) {
        JsonObject address = new JsonObject();
        address.addProperty("building", customer.building);
        address.addProperty("street", customer.street);
        address.addProperty("town", customer.town);
        address.addProperty("county", customer.county);
        address.addProperty("postcode", customer.postcode);
        JsonObject name = new JsonObject();
        name.addProperty("first", customer.first);
        name.addProperty("last", customer.last);
        JsonObject contact = new JsonObject();
        contact.add("address", address);
        contact.add("name", name);
        return contact;
    }

    /** The customer that a signed-in session cookie names; null for a guest, an expired or no session. */
    static String signedInCustomer(HttpExchange exchange) {
        for (Map.Entry<String, String[]> cookie : BasketService.sessionCookies(exchange).entrySet()) {
            String[] fields = cookie.getValue();
            if (fields.length > 5 && fields[0].equals(cookie.getKey())) {
                try {
                    if (Long.parseLong(fields[5]) >= System.currentTimeMillis()) {
                        return cookie.getKey();
                    }
                } catch (NumberFormatException e) {
                    // "null": a guest's session
                }
            }
        }
        return null;
    }

    /** The customer that a JWT which has not expired names (its subject); null for anything else. */
    static String tokenCustomer(String token) {
        String subject = tokenSubject(token);
        return SAM.id.equals(subject) || JO.id.equals(subject) ? subject : null;
    }

    /** The subject of a JWT that has not expired; null for anything else. */
    private static String tokenSubject(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            JsonElement payload = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            if (!payload.isJsonObject() || !payload.getAsJsonObject().has("sub")) {
                return null;
            }
            JsonObject claims = payload.getAsJsonObject();
            if (claims.has("exp") && claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
                return null;
            }
            return claims.get("sub").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
