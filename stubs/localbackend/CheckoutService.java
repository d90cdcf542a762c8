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
 * call without a known session is answered 401. The answer lists the methods the order may be paid
 * with (availablePaymentMethods, which the payment picker, SelectPaymentActivity, shows); payment
 * set-up, payment and order placement are billing services and are not served.
 *
 * Click and collect: the store search of the collect form's store list (fetchStoreLocator:
 * GET Shop.Shop_domain_url + Checkout.checkoutStoreLocator ?radius=&size=&latitude=&longitude=,
 * answered as StoreLocatorResponse reads it) lists the stores of StoreService's seed set that
 * offer collection, nearest first; addOrderAddress with "STORE" (the form's save) makes that
 * store the order's collection point, whose one option, collection in store, the collection date
 * screen then books through updateDeliveryNote (isCFS).
 *
 * Offer codes and gift cards: the order summary's offer code (sendOfferCodeRequest: POST to apply,
 * DELETE to remove, Shop.Shop_domain_url + Basket.orderId + orderId + Basket.mediacode + code
 * ?currencyCode=, which lands under checkout/orders/{orderId}/mediacodes/{code}) takes a seed
 * code's discount off the order's items; the gift card screen's card (GiftCardAddActivity: PUT
 * Checkout.addGiftCard for the order id, a GiftCardAddRequest) pays the order with the card's
 * balance, up to what is still to pay, the landing's remove button (GiftCardRemoveClickListener:
 * DELETE Checkout.removeGiftCardFromOrder with the order id, card number and payment reference)
 * takes that one card off, and removeAllGiftCards (DELETE Checkout.removeGiftCardfForAll) takes
 * them all off. Each answer is the order recomputed from the basket: items, less the code's
 * discount, plus delivery, less the gift cards' payments. Looking a code up with a voucher
 * provider first (fetchUniqodoOffer) is a third party's service and is not served: without
 * Basket.uniqodoApi the app sends the code as typed.
 *
 * Address search (DeliveryAddressActivity.requestAddresses, on Boots.Service_EndPoint_Checkout_BaseURL
 * with the Checkout paths that the shipped configuration names): a search for a typed postcode or
 * street lists the postcodes that start with it (each a group of addresses) and the addresses that
 * name it, a group's refine lists its addresses, and an address's lookup answers its parts, as
 * SearchAddressResponse and GetAddressDirectResponse read them, over a small made-up address book
 * of the United Kingdom, the only country delivered to.
 *
 * Billing address: the country list of the billing address form's country picker
 * (fetchCountryList: GET Boots.Service_EndPoint_Basket_Favourites_BaseURL + Checkout.getCountryList
 * with the siteId header, answered as CountryResponse {countriesData [{code, displayName}]} reads
 * it, by name; the app puts the home country first) names the countries that an order may be billed
 * in; a billing address in one of them is taken, with a UK postcode for the United Kingdom.
 *
 * Saved addresses: a signed-in customer's delivery address or change of the billing address
 * (fetchOrderAddress: GET Shop.Shop_domain_url + Checkout.orderAddress + the order id, so the id
 * comes as ?type=) lists the customer's address book, as SavedAddressResponse {orderAddresses
 * [AddAddressRequest]} reads it; the one chosen goes on the order as its delivery or billing
 * address (addOrderAddress, "DELIVERY" or "BILLING"). A guest
 * has no address book: the session is answered 403, which the landing takes as no saved address.
 *
 * Items from suppliers: a line of a product that its supplier sends itself (SUPPLIER_ITEMS) carries
 * the ITEM_DROPSHIP message, which the order summary's "delivery by suppliers" list reads, and the
 * order offers the supplier's delivery beside the shop's own. That list's remove
 * (checkout.DeleteItemClickListener: DELETE Shop.Shop_domain_url + Checkout.dropShipDeleteItemURL
 * with the part number, ?currencyCode=) takes the line out of the basket and answers the repriced
 * order; a part that the basket does not hold is answered 404.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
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
    /** After the order id: followed by an offer code (Basket.mediacode). */
    static final String MEDIA_CODES = "/mediacodes/";
    /** After the order id: the order's gift cards (Checkout.addGiftCard, removeGiftCardfForAll), or one of them. */
    static final String GIFT_CARDS = "/gift-cards";
    /** Asked with ?type=DELIVERY or ?type=BILLING; read (GET) with ?type= and the order id. */
    static final String ORDER_ADDRESS = "/checkout/order-address";
    static final String CONSENT_WORDING = "/checkout/consent-wording";
    /** Asked with ?radius=&size=&latitude=&longitude=. */
    static final String STORE_LOCATOR = "/checkout/store-locator";
    /** Followed by /{user}/{country code}/{country name}/{text}/{limit}. */
    static final String ADDRESS_SEARCH = "/checkout/address/search/";
    /** Followed by /{user}/{country name}/{text}/{group id}/{limit}. */
    static final String ADDRESS_REFINE = "/checkout/address/refine/";
    /** Followed by /{user}/{address id}. */
    static final String ADDRESS_GET = "/checkout/address/get/";
    static final String COUNTRIES = "/checkout/countries";
    static final String ORDER_ITEMS = "/checkout/order-items/";
    /** The products that their suppliers deliver, not the shop. */
    private static final java.util.Set<String> SUPPLIER_ITEMS = java.util.Collections.singleton("10003");

    /** The countries that an order may be billed in: ISO code and name. */
    private static final String[][] BILLING_COUNTRIES = {
            {"GB", "United Kingdom"}, {"IE", "Ireland"}, {"FR", "France"}, {"DE", "Germany"},
            {"ES", "Spain"}, {"IT", "Italy"}, {"NL", "Netherlands"}, {"US", "United States"},
    };

    /** The address book: building number, street, town, county, postcode. */
    private static final String[][] ADDRESSES = {
            {"1", "Market Street", "Nottingham", "Nottinghamshire", "NG1 1AA"},
            {"3", "Market Street", "Nottingham", "Nottinghamshire", "NG1 1AA"},
            {"5", "Market Street", "Nottingham", "Nottinghamshire", "NG1 1AA"},
            {"10", "Trent Road", "Beeston", "Nottinghamshire", "NG9 1LA"},
            {"12", "Trent Road", "Beeston", "Nottinghamshire", "NG9 1LA"},
            {"7", "Corn Lane", "Derby", "Derbyshire", "DE1 2AB"},
    };

    /**
     * The customers' address books: customer, address id, nickname, first and last name, building,
     * street, town, county, postcode (all in the United Kingdom).
     */
    private static final String[][] SAVED_ADDRESSES = {
            {"80000001", "3200001", "Home", "Sam", "Carter", "12", "Willow Lane", "Northbridge", "Eastshire", "NB4 7QT"},
            {"80000001", "3200002", "Work", "Sam", "Carter", "7", "Corn Lane", "Derby", "Derbyshire", "DE1 2AB"},
    };

    /** The marketing consent that the landing screen asks the shopper for. */
    private static final String WORDING = "I'd like to hear about offers, events and new products by email, text and post. "
            + "I can change my mind at any time in my account settings.";

    /** A UK postcode, the only country that the shop delivers to. */
    private static final Pattern POSTCODE = Pattern.compile("(?i)^[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}$");
    private static final int MAX_NOTE_LENGTH = 60;

    /** An offer code: a percentage off the order's items, or a fixed amount off them. */
    private static final class OfferCode {
        final String code;
        final String description;
        final double percent;
        final double amount;

        OfferCode(String code, String description, double percent, double amount) {
            this.code = code;
            this.description = description;
            this.percent = percent;
            this.amount = amount;
        }

        /** The discount on items that cost itemsTotal: never more than the items. */
        double discountOn(double itemsTotal) {
            double off = percent > 0 ? itemsTotal * percent / 100 : amount;
            return Math.round(Math.min(off, itemsTotal) * 100) / 100.0;
        }
    }

    /** The codes that the shop gives out; codes are case sensitive. */
    private static final Map<String, OfferCode> OFFER_CODES = new HashMap<>();

    static {
        OFFER_CODES.put("SAVE10", new OfferCode("SAVE10", "10% off your order", 10, 0));
        OFFER_CODES.put("FIVEOFF", new OfferCode("FIVEOFF", "\u00a35 off your order", 0, 5.00));
    }

    /** The gift card number's fixed start (Checkout.giftCardConstantPrefix). */
    static final String GIFT_CARD_PREFIX = "6336";

    /** A gift card that the shop has issued: its PIN and its balance. */
    private static final class GiftCard {
        final String number;
        final String pin;
        final double balance;

        GiftCard(String number, String pin, double balance) {
            this.number = number;
            this.pin = pin;
            this.balance = balance;
        }
    }

    private static final Map<String, GiftCard> GIFT_CARDS_ISSUED = new HashMap<>();

    /** The reference of a gift card's payment on an order. */
    private static String reference(GiftCard card) {
        return "GC-" + card.number.substring(card.number.length() - 4);
    }

    static {
        for (GiftCard card : new GiftCard[]{
                new GiftCard(GIFT_CARD_PREFIX + "000000000000001", "12345678", 10.00),
                new GiftCard(GIFT_CARD_PREFIX + "000000000000002", "23456789", 50.00),
                new GiftCard(GIFT_CARD_PREFIX + "000000000000003", "34567890", 0)}) {
            GIFT_CARDS_ISSUED.put(card.number, card);
        }
    }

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
        /** The offer code on the order; null without one. */
        OfferCode offerCode;
        /** The gift cards that pay for the order, in the order they were added. */
        final List<GiftCard> giftCards = new ArrayList<>();
        JsonObject shippingContact;
        JsonObject billingContact;
        /** The store that the order is collected from; null for home delivery. */
        String storeId;
    }

    private final List<Option> options = new ArrayList<>();
    /** The one way to have an order that goes to a store: collection there. */
    private final Option collection = new Option(4, "Collect in store", 0, 0, 2, 5);
    /** How the suppliers deliver their items, whatever the order's own option. */
    private final Option supplier = new Option(5, "Delivery by our supplier", 0, 0, 5, 1);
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
        BasketService.of(backend).checkout = service;
        backend.route(INITIALISE, service::initialise);
        backend.route(ORDERS, service::orders);
        backend.route(ORDER_ADDRESS, service::orderAddress);
        backend.route(CONSENT_WORDING, service::consentWording);
        backend.route(STORE_LOCATOR, service::storeLocator);
        backend.route(ADDRESS_SEARCH, CheckoutService::addressSearch);
        backend.route(ADDRESS_REFINE, CheckoutService::addressRefine);
        backend.route(ADDRESS_GET, CheckoutService::addressGet);
        backend.route(COUNTRIES, CheckoutService::countries);
        backend.route(ORDER_ITEMS, service::removeItem);
    }

    /** DELETE order-items/{partNumber}: the line goes from the basket; the answer is the repriced order. */
    private void removeItem(HttpExchange exchange) throws IOException {
        if (!"DELETE".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use DELETE"));
            return;
        }
        BasketService baskets = BasketService.of(backend);
        if (baskets.basketOf(exchange) == null) {
            LocalBackend.send(exchange, 401, error(401, "UNAUTHORIZED", "No shop session"));
            return;
        }
        String partNumber = exchange.getRequestURI().getPath().substring(ORDER_ITEMS.length());
        if (!baskets.removeLine(exchange, partNumber)) {
            LocalBackend.send(exchange, 404, error(404, "ITEM_NOT_FOUND", "The order holds no " + partNumber));
            return;
        }
        JsonObject basket = baskets.basketOf(exchange);
        String answer;
        synchronized (this) {
            answer = answer(basket, order(basket)).toString();
        }
        LocalBackend.send(exchange, 200, answer);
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

    /** Below checkout/orders/{orderId}: its offer codes, its gift cards, or the order itself. */
    private void orders(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.contains(MEDIA_CODES)) {
            offerCode(exchange);
        } else if (path.contains(GIFT_CARDS)) {
            giftCards(exchange);
        } else {
            updateOrder(exchange);
        }
    }

    /**
     * POST {orderId}/mediacodes/{code}: the code's discount goes on the order, in place of any
     * code it had; DELETE takes the code off again. Either way the answer is the repriced order.
     * A code that the shop doesn't give out is answered 400 with the message that the order
     * summary shows, and removing a code that isn't on the order 404. The basket's own request
     * (BasketRequests.submitOfferCode, ?isNativeBasket=true) is answered with the basket as the
     * basket screen lists it, the code on its order.
     */
    private void offerCode(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (!"POST".equals(method) && !"DELETE".equals(method)) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use POST or DELETE"));
            return;
        }
        JsonObject basket = BasketService.of(backend).basketOf(exchange);
        if (basket == null) {
            LocalBackend.send(exchange, 401, error(401, "UNAUTHORIZED", "No shop session"));
            return;
        }
        String rest = exchange.getRequestURI().getPath().substring(ORDERS.length());
        String orderId = rest.substring(0, rest.indexOf(MEDIA_CODES));
        String code = rest.substring(rest.indexOf(MEDIA_CODES) + MEDIA_CODES.length()).trim();
        if (!orderId.equals(basket.get("orderId").getAsString())) {
            LocalBackend.send(exchange, 404, error(404, "ORDER_NOT_FOUND", "No order " + orderId + " in this session"));
            return;
        }
        String answer;
        synchronized (this) {
            Order order = order(basket);
            if ("POST".equals(method)) {
                OfferCode offer = OFFER_CODES.get(code);
                if (offer == null) {
                    LocalBackend.send(exchange, 400, error(400, "MEDIACODE_INVALID", "The offer code \"" + code
                            + "\" is invalid, please check and try again. Offer codes will be case sensitive"));
                    return;
                }
                order.offerCode = offer;
            } else {
                if (order.offerCode == null || !order.offerCode.code.equals(code)) {
                    LocalBackend.send(exchange, 404, error(404, "MEDIACODE_NOT_APPLIED", "The offer code \"" + code + "\" is not on this order"));
                    return;
                }
                order.offerCode = null;
            }
            answer = answer(basket, order).toString();
        }
        if ("true".equals(LocalBackend.query(exchange).get("isNativeBasket"))) {
            answer = BasketService.of(backend).listOf(exchange).toString();
        }
        LocalBackend.send(exchange, 200, answer);
    }

    /**
     * The offer code on the order of a basket that BasketService lists (its basketDetails): the
     * code's promotion and saving row, and the total less its discount.
     */
    synchronized void addOfferCode(JsonObject details) {
        Order order = orders.get(details.get("orderId").getAsLong());
        if (order == null || order.offerCode == null) {
            return;
        }
        double total = details.getAsJsonObject("totalAdjustedPrice").get("amount").getAsDouble();
        double discount = order.offerCode.discountOn(total);
        addOfferCode(details, order.offerCode, discount);
        details.add("totalAdjustedPrice", BasketService.price(Math.round((total - discount) * 100) / 100.0));
    }

    /** The code, if any, as the order's applied promotion (MediaCode) and its saving row (promocode). */
    private static void addOfferCode(JsonObject details, OfferCode offerCode, double discount) {
        JsonArray promotions = new JsonArray();
        JsonArray savings = new JsonArray();
        if (offerCode != null) {
            JsonObject promotion = new JsonObject();
            promotion.addProperty("type", "MediaCode");
            promotion.addProperty("code", offerCode.code);
            promotion.addProperty("description", offerCode.description);
            promotion.add("amount", BasketService.price(discount));
            promotions.add(promotion);
            JsonObject saving = new JsonObject();
            saving.addProperty("label", offerCode.description);
            saving.addProperty("priceType", "promocode");
            saving.add("price", BasketService.price(discount));
            savings.add(saving);
        }
        details.add("totalSavingsPrices", savings);
        details.add("orderLevelAppliedPromotions", promotions);
    }

    /**
     * PUT {orderId}/gift-cards, a GiftCardAddRequest {giftCard {cardNumber, pin, paymentAmount}}:
     * the card pays for the order, as much of what is still to pay as its balance covers. DELETE
     * takes all the order's gift cards off; DELETE {orderId}/gift-cards/{cardNumber}?paymentReference=
     * takes off that card, whose payment on the order has that reference (else 404). A card that
     * the shop didn't issue, a wrong PIN, a card with nothing left on it, one already on the order,
     * or an order with nothing left to pay, is answered 400 with a detail that the gift card screen
     * reads.
     */
    private void giftCards(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (!"PUT".equals(method) && !"DELETE".equals(method)) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use PUT or DELETE"));
            return;
        }
        JsonObject basket = BasketService.of(backend).basketOf(exchange);
        if (basket == null) {
            LocalBackend.send(exchange, 401, error(401, "UNAUTHORIZED", "No shop session"));
            return;
        }
        String rest = exchange.getRequestURI().getPath().substring(ORDERS.length());
        String orderId = rest.substring(0, rest.indexOf(GIFT_CARDS));
        String cardNumber = rest.substring(orderId.length() + GIFT_CARDS.length()).replaceFirst("^/", "");
        String paymentReference = LocalBackend.query(exchange).get("paymentReference");
        if (!orderId.equals(basket.get("orderId").getAsString())) {
            LocalBackend.send(exchange, 404, error(404, "ORDER_NOT_FOUND", "No order " + orderId + " in this session"));
            return;
        }
        JsonObject request = "PUT".equals(method) ? object(asObject(LocalBackend.readJson(exchange)), "giftCard") : new JsonObject();
        String answer;
        synchronized (this) {
            Order order = order(basket);
            if ("DELETE".equals(method) && cardNumber.isEmpty()) {
                order.giftCards.clear();
            } else if ("DELETE".equals(method)) {
                if (!order.giftCards.removeIf(card -> card.number.equals(cardNumber) && reference(card).equals(paymentReference))) {
                    LocalBackend.send(exchange, 404, error(404, "GIFTCARD_NOT_FOUND", "No payment " + paymentReference + " by gift card " + cardNumber));
                    return;
                }
            } else {
                String number = LocalBackend.text(request, "cardNumber");
                GiftCard card = number == null ? null : GIFT_CARDS_ISSUED.get(number.trim());
                String detail = null;
                if (card == null) {
                    detail = "Gift card not found: " + number;
                } else if (!card.pin.equals(LocalBackend.text(request, "pin"))) {
                    detail = "Invalid Pin";
                } else if (card.balance <= 0) {
                    detail = "zero-giftcard-balance";
                } else if (order.giftCards.contains(card)) {
                    detail = "Gift card " + card.number + " is already on this order";
                } else if (outstanding(basket, order) <= 0) {
                    detail = "Nothing left to pay on this order";
                }
                if (detail != null) {
                    LocalBackend.send(exchange, 400, error(400, "GIFTCARD_INVALID", detail));
                    return;
                }
                order.giftCards.add(card);
            }
            answer = answer(basket, order).toString();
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
            synchronized (this) {
                option = option(order(basket), note.has("deliveryMethodId") ? note.get("deliveryMethodId").getAsInt() : -1);
            }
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
     * An address without a name, street or town, a UK address without a UK postcode, or a billing
     * address outside the country list (a delivery address outside the United Kingdom) is answered 400.
     */
    private void orderAddress(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) && !"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use GET or POST"));
            return;
        }
        JsonObject basket = BasketService.of(backend).basketOf(exchange);
        if (basket == null) {
            LocalBackend.send(exchange, 401, error(401, "UNAUTHORIZED", "No shop session"));
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            savedAddresses(exchange, basket);
            return;
        }
        String type = LocalBackend.query(exchange).get("type");
        if ("STORE".equals(type)) {
            storeAddress(exchange, basket);
            return;
        }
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
        country = country == null ? "GB" : country.trim().toUpperCase(Locale.UK);
        boolean uk = "GB".equals(country);
        if (blank(LocalBackend.text(name, "first")) || blank(LocalBackend.text(name, "last")) || blank(LocalBackend.text(address, "street"))
                || blank(LocalBackend.text(address, "town")) || (uk && (postcode == null || !POSTCODE.matcher(postcode.trim()).matches()))
                || (!uk && ("DELIVERY".equals(type) || countryName(country) == null))) {
            LocalBackend.send(exchange, 400, error(400, "ADDRESS_INVALID", "The address needs a name, a street, a town and a UK postcode"
                    + ", or for billing a country of the country list"));
            return;
        }
        boolean both = "DELIVERY".equals(type) && request.has("sameShippingAndBillingAddress")
                && !request.get("sameShippingAndBillingAddress").isJsonNull()
                && request.get("sameShippingAndBillingAddress").getAsBoolean();
        String answer;
        synchronized (this) {
            JsonObject saved = address.deepCopy();
            saved.addProperty("postcode", postcode == null ? "" : postcode.trim().toUpperCase(Locale.UK));
            saved.addProperty("countryCode", country);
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
                if (order.storeId != null) {
                    // Home delivery again: the collection store and its date are dropped.
                    order.storeId = null;
                    order.deliveryId = 1;
                    order.requestedDate = null;
                }
            }
            if ("BILLING".equals(type) || both) {
                order.billingContact = contact;
            }
            answer = answer(basket, order).toString();
        }
        LocalBackend.send(exchange, 200, answer);
    }

    /**
     * GET ?type={orderId}: the address book of the customer whose signed-in session holds the
     * order, each address as an AddAddressRequest {addressId, nickName, address, contactDetails
     * {name}}; a customer without one gets an empty list. Another order is answered 404, and a
     * guest's session 403.
     */
    private void savedAddresses(HttpExchange exchange, JsonObject basket) throws IOException {
        String orderId = LocalBackend.query(exchange).get("type");
        if (!basket.get("orderId").getAsString().equals(orderId)) {
            LocalBackend.send(exchange, 404, error(404, "ORDER_NOT_FOUND", "No order " + orderId + " in this session"));
            return;
        }
        String customer = OrderService.signedInCustomer(exchange);
        if (customer == null) {
            LocalBackend.send(exchange, 403, error(403, "GUEST_SESSION", "A guest has no saved addresses"));
            return;
        }
        JsonArray addresses = new JsonArray();
        for (String[] saved : SAVED_ADDRESSES) {
            if (saved[0].equals(customer)) {
                JsonObject address = new JsonObject();
                address.addProperty("building", saved[5]);
                address.addProperty("street", saved[6]);
                address.addProperty("town", saved[7]);
                address.addProperty("county", saved[8]);
                address.addProperty("postcode", saved[9]);
                address.addProperty("countryCode", "GB");
                address.addProperty("isValid", true);
                JsonObject name = new JsonObject();
                name.addProperty("first", saved[3]);
                name.addProperty("last", saved[4]);
                JsonObject contactDetails = new JsonObject();
                contactDetails.add("name", name);
                JsonObject item = new JsonObject();
                item.addProperty("addressId", saved[1]);
                item.addProperty("nickName", saved[2]);
                item.add("address", address);
                item.add("contactDetails", contactDetails);
                addresses.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("orderAddresses", addresses);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * POST ?type=STORE, the collect form's AddAddressRequest {bootsStoreId, contactDetails {name,
     * contact {phones}}, nickName}: the order is collected from that store, by the person named,
     * and goes by collection in store (its first date until one is chosen). A store that isn't
     * known or doesn't offer collection, or a request without a first and last name or a phone
     * number, is answered 400 with a detail (handleAddStoreAddressError shows it).
     */
    private void storeAddress(HttpExchange exchange, JsonObject basket) throws IOException {
        JsonElement body = LocalBackend.readJson(exchange);
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        StoreService.SeedStore store = StoreService.store(LocalBackend.text(request, "bootsStoreId"));
        if (store == null || !StoreService.offers(store, StoreService.COLLECTION)) {
            LocalBackend.send(exchange, 400, error(400, "STORE_INVALID", "Orders can't be collected from store " + LocalBackend.text(request, "bootsStoreId")));
            return;
        }
        JsonObject contactDetails = object(request, "contactDetails");
        JsonObject name = object(contactDetails, "name");
        JsonObject reach = object(contactDetails, "contact");
        JsonElement phones = reach.get("phones");
        String phone = phones != null && phones.isJsonArray() && phones.getAsJsonArray().size() > 0
                && phones.getAsJsonArray().get(0).isJsonObject()
                ? LocalBackend.text(phones.getAsJsonArray().get(0).getAsJsonObject(), "phone") : null;
        if (blank(LocalBackend.text(name, "first")) || blank(LocalBackend.text(name, "last")) || blank(phone)) {
            LocalBackend.send(exchange, 400, error(400, "COLLECTOR_INVALID", "The person collecting needs a first and last name and a phone number"));
            return;
        }
        String answer;
        synchronized (this) {
            // The store's own address, as the shop holds it.
            JsonObject address = new JsonObject();
            address.addProperty("building", "");
            address.addProperty("street", store.street);
            address.addProperty("town", store.city);
            address.addProperty("county", store.county);
            address.addProperty("postcode", store.postcode);
            address.addProperty("countryCode", "GB");
            address.addProperty("isValid", true);
            address.addProperty("type", "STORE");
            JsonObject contact = new JsonObject();
            contact.addProperty("addressId", String.valueOf(nextAddressId++));
            String nickName = LocalBackend.text(request, "nickName");
            contact.addProperty("addressNickname", blank(nickName) ? store.name : nickName.trim());
            contact.add("address", address);
            contact.add("name", name.deepCopy());
            contact.add("contact", reach.deepCopy());
            Order order = order(basket);
            order.shippingContact = contact;
            order.storeId = store.number;
            order.deliveryId = collection.deliveryId;
            order.requestedDate = null;
            answer = answer(basket, order).toString();
        }
        LocalBackend.send(exchange, 200, answer);
    }

    /**
     * GET ?radius=&size=&latitude=&longitude=: the stores within radius miles of the position that
     * offer collection, nearest first, at most size of them, as StoreLocatorResponse {latitude,
     * longitude, results [StoreModel]} reads them. A query that isn't all numbers, or out of
     * range, is answered 400.
     */
    private void storeLocator(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use GET"));
            return;
        }
        double latitude;
        double longitude;
        double radius;
        int size;
        try {
            latitude = Double.parseDouble(LocalBackend.query(exchange).get("latitude"));
            longitude = Double.parseDouble(LocalBackend.query(exchange).get("longitude"));
            radius = Double.parseDouble(LocalBackend.query(exchange).get("radius"));
            size = Integer.parseInt(LocalBackend.query(exchange).get("size"));
        } catch (NumberFormatException | NullPointerException e) {
            LocalBackend.send(exchange, 400, error(400, "STORE_SEARCH_INVALID", "The search needs a radius, a size, a latitude and a longitude"));
            return;
        }
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180 || radius <= 0 || size < 1) {
            LocalBackend.send(exchange, 400, error(400, "STORE_SEARCH_INVALID", "The position, radius or size is out of range"));
            return;
        }
        JsonArray results = new JsonArray();
        for (Object[] entry : StoreService.nearest(latitude, longitude, radius)) {
            StoreService.SeedStore store = (StoreService.SeedStore) entry[0];
            if (results.size() < size && StoreService.offers(store, StoreService.COLLECTION)) {
                results.add(storeModel(store, (Double) entry[1]));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("latitude", latitude);
        answer.addProperty("longitude", longitude);
        answer.add("results", results);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** A store as StoreModel reads it: {Location {Address, contactDetails, displayname, id, operationalHours}, distance, miles}. */
    private static JsonObject storeModel(StoreService.SeedStore store, double miles) {
        JsonObject grid = new JsonObject();
        grid.addProperty("latitude", store.latitude);
        grid.addProperty("longitude", store.longitude);
        JsonObject address = new JsonObject();
        address.addProperty("street", store.street);
        address.addProperty("town", store.city);
        address.addProperty("postcode", store.postcode);
        address.add("gridLocation", grid);
        JsonObject reach = new JsonObject();
        reach.addProperty("phoneNumber", store.phone);
        JsonArray hours = new JsonArray();
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}) {
            hours.add(openingHours(day, store.weekdayHours));
        }
        if (store.sundayHours != null) {
            hours.add(openingHours("Sunday", store.sundayHours));
        }
        JsonObject location = new JsonObject();
        location.add("Address", address);
        location.add("contactDetails", reach);
        location.addProperty("displayname", store.name);
        location.addProperty("id", Integer.parseInt(store.number));
        location.add("operationalHours", hours);
        JsonObject model = new JsonObject();
        model.add("Location", location);
        String distance = String.format(Locale.UK, "%.1f", miles);
        model.addProperty("distance", distance);
        model.addProperty("miles", distance + " miles");
        return model;
    }

    private static JsonObject openingHours(String day, String[] openClose) {
        JsonObject hours = new JsonObject();
        hours.addProperty("day", day);
        hours.addProperty("openTime", openClose[0]);
        hours.addProperty("closeTime", openClose[1]);
        return hours;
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

    /** The name of a country that an order may be billed in; null for any other code. */
    private static String countryName(String code) {
        for (String[] country : BILLING_COUNTRIES) {
            if (country[0].equals(code)) {
                return country[1];
            }
        }
        return null;
    }

    /** GET, with the siteId header: the billing countries by name, {countriesData [{code, displayName}]}. */
    private static void countries(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use GET"));
            return;
        }
        String site = exchange.getRequestHeaders().getFirst("siteId");
        if (!"uk".equals(site) && !"roi".equals(site)) {
            LocalBackend.send(exchange, 400, error(400, "SITE_INVALID", "Unknown site " + site));
            return;
        }
        List<String[]> sorted = new ArrayList<>(java.util.Arrays.asList(BILLING_COUNTRIES));
        sorted.sort((a, b) -> a[1].compareTo(b[1]));
        JsonArray countries = new JsonArray();
        for (String[] country : sorted) {
            JsonObject item = new JsonObject();
            item.addProperty("code", country[0]);
            item.addProperty("displayName", country[1]);
            countries.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("countriesData", countries);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** The decoded path segments after the prefix. */
    private static String[] segments(HttpExchange exchange, String prefix) {
        String[] parts = exchange.getRequestURI().getRawPath().substring(prefix.length()).split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = java.net.URLDecoder.decode(parts[i], java.nio.charset.StandardCharsets.UTF_8);
        }
        return parts;
    }

    private static String squeezed(String text) {
        return text.replaceAll("\\s", "").toUpperCase(Locale.UK);
    }

    private static JsonObject searchItem(String id, String type, String text, String description) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("Type", type);
        item.addProperty("Text", text);
        item.addProperty("Description", description);
        return item;
    }

    private static JsonObject addressItem(int index) {
        String[] address = ADDRESSES[index];
        return searchItem(squeezed(address[4]) + "-" + index, "Address", address[0] + " " + address[1], address[2] + " " + address[4]);
    }

    private static String items(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("Items", items);
        return answer.toString();
    }

    /**
     * GET: the postcodes that start with the text (at least two characters, spaces left out), each
     * as a group with its number of addresses, then the addresses whose number and street hold the
     * text, at most limit items; none outside the United Kingdom. A search that finds nothing is
     * answered 404, with a detail that the search screen shows.
     */
    private static void addressSearch(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange, ADDRESS_SEARCH);
        if (path.length < 5 || path[3].trim().isEmpty() || !path[4].matches("[0-9]+")) {
            LocalBackend.send(exchange, 400, error(400, "ADDRESS_SEARCH_INVALID", "A search needs a text and a limit"));
            return;
        }
        String text = path[3].trim();
        int limit = Integer.parseInt(path[4]);
        JsonArray items = new JsonArray();
        if ("GBR".equals(path[1]) || "GB".equals(path[1])) {
            Map<String, Integer> groups = new java.util.LinkedHashMap<>();
            for (String[] address : ADDRESSES) {
                if (squeezed(text).length() >= 2 && squeezed(address[4]).startsWith(squeezed(text))) {
                    groups.merge(address[4], 1, Integer::sum);
                }
            }
            for (Map.Entry<String, Integer> group : groups.entrySet()) {
                String town = "";
                for (String[] address : ADDRESSES) {
                    town = address[4].equals(group.getKey()) ? address[1] + ", " + address[2] : town;
                }
                items.add(searchItem(squeezed(group.getKey()), "Postcode", group.getKey(), town + " - " + group.getValue() + " Addresses"));
            }
            for (int i = 0; i < ADDRESSES.length; i++) {
                if ((ADDRESSES[i][0] + " " + ADDRESSES[i][1]).toLowerCase(Locale.UK).contains(text.toLowerCase(Locale.UK))) {
                    items.add(addressItem(i));
                }
            }
        }
        if (items.size() == 0) {
            LocalBackend.send(exchange, 404, error(404, "ADDRESS_NOT_FOUND", "No addresses found for " + text));
            return;
        }
        while (items.size() > limit) {
            items.remove(items.size() - 1);
        }
        LocalBackend.send(exchange, 200, items(items));
    }

    /** GET: the addresses of a postcode group, at most limit; an unknown group is answered 404. */
    private static void addressRefine(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange, ADDRESS_REFINE);
        if (path.length < 5 || !path[4].matches("[0-9]+")) {
            LocalBackend.send(exchange, 400, error(400, "ADDRESS_SEARCH_INVALID", "A refine needs a group and a limit"));
            return;
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < ADDRESSES.length && items.size() < Integer.parseInt(path[4]); i++) {
            if (squeezed(ADDRESSES[i][4]).equals(path[3])) {
                items.add(addressItem(i));
            }
        }
        if (items.size() == 0) {
            LocalBackend.send(exchange, 404, error(404, "ADDRESS_NOT_FOUND", "No addresses in " + path[3]));
            return;
        }
        LocalBackend.send(exchange, 200, items(items));
    }

    /** GET: the parts of the address with that id (parts it doesn't have are ""); an unknown id is answered 404. */
    private static void addressGet(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange, ADDRESS_GET);
        String id = path.length < 2 ? "" : path[1];
        for (int i = 0; i < ADDRESSES.length; i++) {
            if (addressItem(i).get("Id").getAsString().equals(id)) {
                JsonObject item = new JsonObject();
                for (String part : new String[]{"SubBuilding", "Company", "Department", "POBoxNumber", "BuildingName",
                        "SecondaryStreet", "Block", "Neighbourhood", "District"}) {
                    item.addProperty(part, "");
                }
                item.addProperty("BuildingNumber", ADDRESSES[i][0]);
                item.addProperty("Street", ADDRESSES[i][1]);
                item.addProperty("City", ADDRESSES[i][2]);
                item.addProperty("Province", ADDRESSES[i][3]);
                item.addProperty("PostalCode", ADDRESSES[i][4]);
                item.addProperty("CountryIso", "GB");
                JsonArray items = new JsonArray();
                items.add(item);
                LocalBackend.send(exchange, 200, items(items));
                return;
            }
        }
        LocalBackend.send(exchange, 404, error(404, "ADDRESS_NOT_FOUND", "No address " + id));
    }

    private Order order(JsonObject basket) {
        return orders.computeIfAbsent(basket.get("orderId").getAsLong(), id -> new Order());
    }

    /** The ways that this order can go: collection at its store, or the home delivery options. */
    private List<Option> offered(Order order) {
        return order.storeId != null ? java.util.Collections.singletonList(collection) : options;
    }

    private Option option(Order order, int deliveryId) {
        for (Option option : offered(order)) {
            if (option.deliveryId == deliveryId) {
                return option;
            }
        }
        return null;
    }

    /** The checkout answer (CheckoutInitialiseResponse) for the session's basket and its order. */
    private JsonObject answer(JsonObject basket, Order order) {
        double itemsTotal = basket.get("total").getAsDouble();
        double discount = order.offerCode == null ? 0 : order.offerCode.discountOn(itemsTotal);
        double adjustedTotal = Math.round((itemsTotal - discount) * 100) / 100.0;
        Option chosen = option(order, order.deliveryId);
        List<String> chosenDates = dates(chosen);
        String date = order.requestedDate != null && chosenDates.contains(order.requestedDate)
                ? order.requestedDate : chosenDates.get(0);
        double shipping = chosen.chargeFor(adjustedTotal);
        double grandTotal = Math.round((adjustedTotal + shipping) * 100) / 100.0;

        JsonObject shippingDetails = new JsonObject();
        shippingDetails.addProperty("shippingMethod", chosen.serviceName);
        shippingDetails.add("shippingAmount", BasketService.price(shipping));
        shippingDetails.add("shippingDiscountAmount", BasketService.price(0));
        shippingDetails.addProperty("requestedShipDate", date);
        shippingDetails.addProperty("shippingComment", order.deliveryNotes == null ? "" : order.deliveryNotes);
        shippingDetails.addProperty("isCFS", order.storeId != null);
        if (order.storeId != null) {
            shippingDetails.addProperty("bootsStoreId", order.storeId);
        }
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
        // The lines at their own prices: an offer code comes off the order, not off a line.
        JsonArray orderItems = basket.getAsJsonArray("orderItems").deepCopy();
        boolean fromSupplier = false;
        for (JsonElement line : orderItems) {
            JsonObject orderItem = line.getAsJsonObject();
            orderItem.add("discountedSubTotal", orderItem.get("subTotal"));
            orderItem.add("unitDiscountedPrice", orderItem.get("unitPrice"));
            if (SUPPLIER_ITEMS.contains(orderItem.get("partNumber").getAsString())) {
                JsonObject message = new JsonObject();
                message.addProperty("messageCode", "ITEM_DROPSHIP");
                message.addProperty("messageType", "Info");
                message.addProperty("messageText", "Delivered by our supplier");
                JsonArray messages = new JsonArray();
                messages.add(message);
                orderItem.add("messages", messages);
                fromSupplier = true;
            }
        }
        details.add("orderItems", orderItems);
        details.add("totalItemCount", basket.get("totalItemCount"));
        details.add("shippingDetails", shippingDetails);
        details.add("billingDetails", billingDetails);
        // The gift cards pay, in the order they were added, as much as is left to pay.
        JsonArray tenders = new JsonArray();
        double toPay = grandTotal;
        for (GiftCard card : order.giftCards) {
            double paid = Math.round(Math.min(card.balance, toPay) * 100) / 100.0;
            toPay = Math.round((toPay - paid) * 100) / 100.0;
            JsonObject giftCard = new JsonObject();
            giftCard.addProperty("cardNumber", card.number);
            giftCard.add("paymentAmount", BasketService.price(paid));
            giftCard.add("balanceRemaining", BasketService.price(Math.round((card.balance - paid) * 100) / 100.0));
            JsonObject tender = new JsonObject();
            tender.addProperty("paymentType", "GIFTCARD");
            tender.add("giftCardDetails", giftCard);
            tender.addProperty("paymentReference", reference(card));
            tenders.add(tender);
        }
        details.add("multiTenderPaymentDetails", tenders);
        details.add("grandTotal", BasketService.price(grandTotal));
        details.add("outstandingOrderAmount", BasketService.price(toPay));
        details.add("totalAdjustedPrice", BasketService.price(adjustedTotal));
        details.add("totalPrice", BasketService.price(itemsTotal));
        details.add("totalSavingsAmount", BasketService.price(discount));
        addOfferCode(details, order.offerCode, discount);
        details.addProperty("isGCAdded", !order.giftCards.isEmpty());
        details.addProperty("isGiftCardApplicable", true);
        details.addProperty("payWithPointsApplicable", false);
        details.addProperty("cfsEnabledOrder", order.storeId != null);

        JsonArray optionList = new JsonArray();
        List<Option> listed = new ArrayList<>(offered(order));
        if (fromSupplier) {
            listed.add(supplier);
        }
        for (Option option : listed) {
            JsonObject item = new JsonObject();
            item.addProperty("deliveryId", option.deliveryId);
            item.addProperty("serviceName", option.serviceName);
            item.addProperty("isSelected", option == chosen);
            item.add("deliveryCharge", BasketService.price(option.chargeFor(adjustedTotal)));
            if (option == collection) {
                item.addProperty("cutOffMessage", "Ready to collect from");
            } else if (option == supplier) {
                item.addProperty("cutOffMessage", "Sent by the supplier within 5 working days");
            }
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
        // The methods the order may be paid with: card, PayPal and Klarna while something is left
        // to pay, a gift card where the order takes one, points only where the order may be paid
        // with points.
        JsonArray methods = new JsonArray();
        methods.add(paymentMethod("card", toPay > 0));
        methods.add(paymentMethod("paypal", toPay > 0));
        methods.add(paymentMethod("klarna", toPay > 0));
        methods.add(paymentMethod("giftcard", details.get("isGiftCardApplicable").getAsBoolean()));
        methods.add(paymentMethod("adcard", details.get("payWithPointsApplicable").getAsBoolean()));
        answer.add("availablePaymentMethods", methods);
        // No payment provider token: payment is not served here.
        answer.add("paymentDetails", new JsonObject());
        return answer;
    }

    /** One entry of availablePaymentMethods, as AvailablePaymentMethod reads it. */
    private static JsonObject paymentMethod(String name, boolean enabled) {
        JsonObject method = new JsonObject();
        method.addProperty("name", name);
        method.addProperty("enabled", enabled);
        method.addProperty("errorMessage", "");
        return method;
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

    /** What is left to pay on the order once its gift cards have paid. */
    private double outstanding(JsonObject basket, Order order) {
        return answer(basket, order).getAsJsonObject("orderDetails").getAsJsonObject("outstandingOrderAmount").get("amount").getAsDouble();
    }

    private static JsonObject asObject(JsonElement element) {
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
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
