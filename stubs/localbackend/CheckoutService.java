/*
 * Stand-in for the shop's checkout service (not available here), as far as the order summary:
 * the order made from the session's basket, the choice of its delivery option and the address it
 * goes to or is billed at. Written from its callers in app.basket4.CheckoutService:
 * fetchCheckoutInitialise (GET Shop.Shop_domain_url + Checkout.checkoutInitialise),
 * updateDeliveryNote (PUT ... + Checkout.orders + orderId, an AddDeliveryNote) and addOrderAddress
 * (POST ... + Checkout.orderAddress + "DELIVERY" or "BILLING", an AddAddressRequest), with the
 * answer that CheckoutInitialiseResponse reads, and error bodies as OfferCodeErrorResponse and
 * CheckoutBaseResponseModel read them (status, type, title, detail). Also the marketing consent
 * wording that the landing screen shows (CheckoutLandingActivity.requestConsentMessage:
 * GET Boots.Service_EndPoint_Basket_Favourites_BaseURL + Checkout.consentWording, {wording}).
 *
 * The basket is BasketService's: the order is the basket of the request's shop session, and a
 * call without a known session is answered 401. Payment set-up, payment and order placement are
 * billing services and are not served.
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class CheckoutService {

    static final String INITIALISE = "/checkout/initialise";
    /** Followed by the order id. */
    static final String ORDERS = "/checkout/orders/";
    /** Asked with ?type=DELIVERY or ?type=BILLING. */
    static final String ORDER_ADDRESS = "/checkout/order-address";
    static final String CONSENT_WORDING = "/checkout/consent-wording";

    /** The marketing consent that the landing screen asks the shopper for. */
    private static final String WORDING = "I'd like to hear about offers, events and new products by email, text and post. "
            + "I can change my mind at any time in my account settings.";

    /** A UK postcode, the only country that the shop delivers to. */
    private static final Pattern POSTCODE = Pattern.compile("(?i)^[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}$");
    private static final int MAX_NOTE_LENGTH = 60;

    /** A way to deliver the order. */
    private static final class Option {
        final int deliveryId;
        final String serviceName;
        final double charge;
        /** Orders whose items cost at least this are delivered free by this option; 0 never. */
        final double freeFrom;
        /** Working days until the first delivery date. */
        final int firstDay;
        /** How many dates the shopper may choose from. */
        final int dates;

        Option(int deliveryId, String serviceName, double charge, double freeFrom, int firstDay, int dates) {
            this.deliveryId = deliveryId;
            this.serviceName = serviceName;
            this.charge = charge;
            this.freeFrom = freeFrom;
            this.firstDay = firstDay;
            this.dates = dates;
        }

        double chargeFor(double itemsTotal) {
            return freeFrom > 0 && itemsTotal >= freeFrom ? 0 : charge;
        }
    }

    /** What checkout has added to an order: its delivery and its addresses. */
    private static final class Order {
        int deliveryId = 1;
        String requestedDate;
        String deliveryNotes;
        JsonObject shippingContact;
        JsonObject billingContact;
    }

    private final List<Option> options = new ArrayList<>();
    private final Map<Long, Order> orders = new HashMap<>();
    private final LocalBackend backend;
    private int nextAddressId = 3300001;

    private CheckoutService(LocalBackend backend) {
        this.backend = backend;
        options.add(new Option(1, "Standard delivery", 3.50, 25.00, 3, 1));
        options.add(new Option(2, "Next day delivery", 5.99, 0, 1, 1));
        options.add(new Option(3, "Named day delivery", 6.99, 0, 1, 6));
    }

    static void register(LocalBackend backend) {
        CheckoutService service = new CheckoutService(backend);
        backend.route(INITIALISE, service::initialise);
        backend.route(ORDERS, service::updateOrder);
        backend.route(ORDER_ADDRESS, service::orderAddress);
        backend.route(CONSENT_WORDING, service::consentWording);
    }

    /** GET: the order of the session's basket, with its delivery options and addresses. */
    private void initialise(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use GET"));
            return;
        }
        JsonObject basket = BasketService.of(backend).basketOf(exchange);
        if (basket == null) {
            LocalBackend.send(exchange, 401, error(401, "UNAUTHORIZED", "No shop session"));
            return;
        }
        String answer;
        synchronized (this) {
            answer = answer(basket, order(basket)).toString();
        }
        LocalBackend.send(exchange, 200, answer);
    }

    /**
     * PUT {orderId}, an AddDeliveryNote {deliveryMethodId, requestedDeliveryDate, deliveryNotes,
     * isCFS}: the order goes by that option on that date (its first date when none is given),
     * with the note. An unknown option or a date that the option doesn't offer is answered 400,
     * and the order stays as it was.
     */
    private void updateOrder(HttpExchange exchange) throws IOException {
        if (!"PUT".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use PUT"));
            return;
        }
        JsonObject basket = BasketService.of(backend).basketOf(exchange);
        if (basket == null) {
            LocalBackend.send(exchange, 401, error(401, "UNAUTHORIZED", "No shop session"));
            return;
        }
        String orderId = exchange.getRequestURI().getPath().substring(ORDERS.length());
        if (!orderId.equals(basket.get("orderId").getAsString())) {
            LocalBackend.send(exchange, 404, error(404, "ORDER_NOT_FOUND", "No order " + orderId + " in this session"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonObject note = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Option option = null;
        try {
            option = option(note.has("deliveryMethodId") ? note.get("deliveryMethodId").getAsInt() : -1);
        } catch (RuntimeException e) {
            // Not a number: no such option.
        }
        if (option == null) {
            LocalBackend.send(exchange, 400, error(400, "DELIVERY_OPTION_INVALID", "Unknown delivery option " + note.get("deliveryMethodId")));
            return;
        }
        List<String> dates = dates(option);
        String date = LocalBackend.text(note, "requestedDeliveryDate");
        if (date == null || date.isEmpty()) {
            date = dates.get(0);
        } else if (!dates.contains(date)) {
            LocalBackend.send(exchange, 400, error(400, "DELIVERY_DATE_INVALID", option.serviceName + " can't deliver on " + date));
            return;
        }
        String notes = LocalBackend.text(note, "deliveryNotes");
        if (notes != null && notes.length() > MAX_NOTE_LENGTH) {
            LocalBackend.send(exchange, 400, error(400, "DELIVERY_NOTE_TOO_LONG", "A delivery note has at most " + MAX_NOTE_LENGTH + " characters"));
            return;
        }
        String answer;
        synchronized (this) {
            Order order = order(basket);
            order.deliveryId = option.deliveryId;
            order.requestedDate = date;
            order.deliveryNotes = notes;
            answer = answer(basket, order).toString();
        }
        LocalBackend.send(exchange, 200, answer);
    }

    /**
     * POST ?type=DELIVERY or ?type=BILLING, an AddAddressRequest {address, contactDetails {name,
     * contact}, addressId, nickName, sameShippingAndBillingAddress}: the order is delivered to (or
     * billed at) that address; a delivery address that is also the billing address sets both.
     * An address without a name, street, town or a UK postcode is answered 400.
     */
    private void orderAddress(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use POST"));
            return;
        }
        JsonObject basket = BasketService.of(backend).basketOf(exchange);
        if (basket == null) {
            LocalBackend.send(exchange, 401, error(401, "UNAUTHORIZED", "No shop session"));
            return;
        }
        String type = query(exchange, "type");
        if (!"DELIVERY".equals(type) && !"BILLING".equals(type)) {
            LocalBackend.send(exchange, 400, error(400, "ADDRESS_TYPE_INVALID", "Unknown address type " + type));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        JsonObject address = object(request, "address");
        JsonObject contactDetails = object(request, "contactDetails");
        JsonObject name = object(contactDetails, "name");
        String postcode = LocalBackend.text(address, "postcode");
        String country = LocalBackend.text(address, "countryCode");
        if (blank(LocalBackend.text(name, "first")) || blank(LocalBackend.text(name, "last")) || blank(LocalBackend.text(address, "street"))
                || blank(LocalBackend.text(address, "town")) || postcode == null || !POSTCODE.matcher(postcode.trim()).matches()
                || (country != null && !"GB".equalsIgnoreCase(country))) {
            LocalBackend.send(exchange, 400, error(400, "ADDRESS_INVALID", "The address needs a name, a street, a town and a UK postcode"));
            return;
        }
        boolean both = "DELIVERY".equals(type) && request.has("sameShippingAndBillingAddress")
                && !request.get("sameShippingAndBillingAddress").isJsonNull()
                && request.get("sameShippingAndBillingAddress").getAsBoolean();
        String answer;
        synchronized (this) {
            JsonObject saved = address.deepCopy();
            saved.addProperty("postcode", postcode.trim().toUpperCase(Locale.UK));
            saved.addProperty("countryCode", "GB");
            saved.addProperty("isValid", true);
            saved.addProperty("type", both ? "DELIVERYANDBILLING" : type);
            JsonObject contact = new JsonObject();
            String addressId = LocalBackend.text(request, "addressId");
            contact.addProperty("addressId", blank(addressId) ? String.valueOf(nextAddressId++) : addressId);
            contact.addProperty("addressNickname", LocalBackend.text(request, "nickName"));
            contact.add("address", saved);
            contact.add("name", name.deepCopy());
            JsonObject reach = object(contactDetails, "contact");
            if (reach.size() > 0) {
                contact.add("contact", reach.deepCopy());
            }
            Order order = order(basket);
            if ("DELIVERY".equals(type)) {
                order.shippingContact = contact;
            }
            if ("BILLING".equals(type) || both) {
                order.billingContact = contact;
            }
            answer = answer(basket, order).toString();
        }
        LocalBackend.send(exchange, 200, answer);
    }

    /** GET: the marketing consent wording, {wording}. */
    private void consentWording(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use GET"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("wording", WORDING);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    private Order order(JsonObject basket) {
        return orders.computeIfAbsent(basket.get("orderId").getAsLong(), id -> new Order());
    }

    private Option option(int deliveryId) {
        for (Option option : options) {
            if (option.deliveryId == deliveryId) {
                return option;
            }
        }
        return null;
    }

    /** The checkout answer (CheckoutInitialiseResponse) for the session's basket and its order. */
    private JsonObject answer(JsonObject basket, Order order) {
        double itemsTotal = basket.get("total").getAsDouble();
        Option chosen = option(order.deliveryId);
        List<String> chosenDates = dates(chosen);
        String date = order.requestedDate != null && chosenDates.contains(order.requestedDate)
                ? order.requestedDate : chosenDates.get(0);
        double shipping = chosen.chargeFor(itemsTotal);

        JsonObject shippingDetails = new JsonObject();
        shippingDetails.addProperty("shippingMethod", chosen.serviceName);
        shippingDetails.add("shippingAmount", BasketService.price(shipping));
        shippingDetails.add("shippingDiscountAmount", BasketService.price(0));
        shippingDetails.addProperty("requestedShipDate", date);
        shippingDetails.addProperty("shippingComment", order.deliveryNotes == null ? "" : order.deliveryNotes);
        shippingDetails.addProperty("isCFS", false);
        if (order.shippingContact != null) {
            shippingDetails.add("shippingContactDetails", order.shippingContact);
        }
        JsonObject billingDetails = new JsonObject();
        if (order.billingContact != null) {
            billingDetails.add("address", order.billingContact);
        }
        JsonObject details = new JsonObject();
        details.add("orderId", basket.get("orderId"));
        details.addProperty("orderStatus", "I");
        details.add("userId", basket.get("userId"));
        details.add("orderItems", basket.get("orderItems"));
        details.add("totalItemCount", basket.get("totalItemCount"));
        details.add("shippingDetails", shippingDetails);
        details.add("billingDetails", billingDetails);
        details.add("multiTenderPaymentDetails", new JsonArray());
        details.add("grandTotal", BasketService.price(Math.round((itemsTotal + shipping) * 100) / 100.0));
        details.add("totalAdjustedPrice", BasketService.price(itemsTotal));
        details.add("totalPrice", BasketService.price(itemsTotal));
        details.add("totalSavingsAmount", BasketService.price(0));
        details.addProperty("isGCAdded", false);
        details.addProperty("isGiftCardApplicable", false);
        details.addProperty("payWithPointsApplicable", false);
        details.addProperty("cfsEnabledOrder", false);

        JsonArray optionList = new JsonArray();
        for (Option option : options) {
            JsonObject item = new JsonObject();
            item.addProperty("deliveryId", option.deliveryId);
            item.addProperty("serviceName", option.serviceName);
            item.addProperty("isSelected", option == chosen);
            item.add("deliveryCharge", BasketService.price(option.chargeFor(itemsTotal)));
            JsonArray dates = new JsonArray();
            for (String day : dates(option)) {
                dates.add(deliveryDate(day, option == chosen && day.equals(date)));
            }
            item.add("deliveryDates", dates);
            optionList.add(item);
        }
        JsonObject deliveryOptions = new JsonObject();
        deliveryOptions.add("deliveryOptions", optionList);

        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("orderDetails", details);
        answer.add("deliveryOptions", deliveryOptions);
        answer.add("messages", new JsonArray());
        JsonObject klarna = new JsonObject();
        klarna.addProperty("enableKlarnaGlobally", false);
        answer.add("klarnaSwitches", klarna);
        answer.addProperty("martechConsentSwitch", false);
        answer.addProperty("prepareAndLockFeatureEnabled", false);
        answer.addProperty("synthetixSwitch", false);
        // No payment provider token: payment is not served here.
        answer.add("paymentDetails", new JsonObject());
        return answer;
    }

    /** The dates (yyyy-MM-dd) that the option delivers on, from today, Sundays left out. */
    private static List<String> dates(Option option) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        Calendar day = Calendar.getInstance();
        List<String> dates = new ArrayList<>();
        int working = 0;
        while (dates.size() < option.dates) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                continue;
            }
            working++;
            if (working >= option.firstDay) {
                dates.add(format.format(day.getTime()));
            }
        }
        return dates;
    }

    private static JsonObject deliveryDate(String date, boolean selected) {
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(date));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        JsonObject item = new JsonObject();
        item.addProperty("deliveryDate", date);
        item.addProperty("dayOfWeek", new SimpleDateFormat("EEEE", Locale.UK).format(day.getTime()));
        item.addProperty("dateOfTheMonth", new SimpleDateFormat("dd", Locale.UK).format(day.getTime()));
        item.addProperty("month", new SimpleDateFormat("MMMM", Locale.UK).format(day.getTime()));
        item.addProperty("validDate", true);
        item.addProperty("selectedDate", selected);
        return item;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals(name)) {
                return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonObject object(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The error body that OfferCodeErrorResponse and CheckoutBaseResponseModel read. */
    private static String error(int status, String type, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("type", type);
        error.addProperty("title", type);
        error.addProperty("detail", detail);
        return error.toString();
    }
}
