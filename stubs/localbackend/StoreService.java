/*
 * Stand-in for the shop's store locator service (not available here), as the app's store search
 * (app.storelocator2.StoreListFetcher) and store details (app.storelocator2.StoreDetailsFetcher)
 * call it:
 *   GET  storelocator/stores?lat=..&lng=..[&count=n][&radius=miles]  the stores near the position,
 *        nearest first, within the radius (default 25 miles), at most count of them (default 10);
 *        with &keyword=.. (a typed town or postcode) near that place instead, found among the
 *        seed stores' towns and postcodes; with &services=.. (the filter panel's service names, each
 *        followed by ';') only the stores that offer every one of them;
 *   POST storelocator/storedetails  {"storeNo": ".."}  one store's details, services and hours;
 *   the Target location "store-services" (StoreLocator.FilterCategoryService of assets/appconfig.json,
 *        asked through HoldingPageService's delivery endpoint): {"storeNameList": [..]}, the names of
 *        the services that the seed stores offer, which the filter panel lists.
 * The stores are a small seed set kept in memory. The checkout's click and collect store search
 * (CheckoutService) finds its stores in the same set, through nearest().
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class StoreService {

    static final String SEARCH_PATH = "/storelocator/stores";
    static final String DETAILS_PATH = "/storelocator/storedetails";

    /** The Target location of the filter panel's services, as assets/appconfig.json names it. */
    static final String SERVICES_LOCATION = "store-services";

    private static final int DEFAULT_COUNT = 10;
    private static final double DEFAULT_RADIUS_MILES = 25;
    private static final double EARTH_RADIUS_MILES = 3958.8;

    /** One store of the seed set. */
    static final class SeedStore {
        final String number;
        final String name;
        final String street;
        final String city;
        final String county;
        final String postcode;
        final String phone;
        final double latitude;
        final double longitude;
        final boolean pharmacy;
        /** Service group code, then the group's name, then its services. */
        final String[][] services;
        /** Opening and closing time for Monday to Saturday, then Sunday's (null: closed). */
        final String[] weekdayHours;
        final String[] sundayHours;

        SeedStore(String number, String name, String street, String city, String county, String postcode,
                  String phone, double latitude, double longitude, boolean pharmacy, String[] weekdayHours,
                  String[] sundayHours, String[]... services) {
            this.number = number;
            this.name = name;
            this.street = street;
            this.city = city;
            this.county = county;
            this.postcode = postcode;
            this.phone = phone;
            this.latitude = latitude;
            this.longitude = longitude;
            this.pharmacy = pharmacy;
            this.weekdayHours = weekdayHours;
            this.sundayHours = sundayHours;
            this.services = services;
        }
    }

    /** The service group of the stores where online orders can be collected. */
    static final String COLLECTION = "COLLECT";

    private static final Map<String, SeedStore> STORES = new LinkedHashMap<>();

    static {
        add(new SeedStore("1001", "Market Square Chemist", "4 Market Square", "Nottingham", "Nottinghamshire",
                "NG1 2AA", "0115 496 0101", 52.9530, -1.1500, true, new String[]{"8:00AM", "6:00PM"},
                new String[]{"10:00AM", "4:00PM"},
                new String[]{"PHARMACY", "Pharmacy", "Prescriptions", "Flu vaccination"},
                new String[]{"PHOTO", "Photo", "Instant prints"},
                new String[]{COLLECTION, "Click & Collect", "Order collection"}));
        add(new SeedStore("1002", "Riverside Health Store", "12 Trent Road", "Beeston", "Nottinghamshire",
                "NG9 1LA", "0115 496 0102", 52.9260, -1.2150, true, new String[]{"9:00AM", "5:30PM"},
                null,
                new String[]{"PHARMACY", "Pharmacy", "Prescriptions"},
                new String[]{"OPTICIANS", "Opticians", "Eye tests", "Contact lenses"},
                new String[]{COLLECTION, "Click & Collect", "Order collection"}));
        add(new SeedStore("1003", "Hill Street Pharmacy", "27 Hill Street", "Derby", "Derbyshire",
                "DE1 1BB", "01332 496 010", 52.9220, -1.4760, true, new String[]{"8:30AM", "6:00PM"},
                new String[]{"10:00AM", "4:00PM"},
                new String[]{"PHARMACY", "Pharmacy", "Prescriptions", "Blood pressure check"}));
        add(new SeedStore("1004", "Castle Gate Beauty", "3 Castle Gate", "Leicester", "Leicestershire",
                "LE1 5CC", "0116 496 0104", 52.6340, -1.1390, false, new String[]{"9:00AM", "5:00PM"},
                new String[]{"11:00AM", "5:00PM"},
                new String[]{"BEAUTY", "Beauty", "Skin consultation"}));
        add(new SeedStore("1005", "Canal Street Chemist", "81 Canal Street", "Manchester", "Greater Manchester",
                "M1 3DD", "0161 496 0105", 53.4770, -2.2360, true, new String[]{"7:00AM", "10:00PM"},
                new String[]{"10:00AM", "4:00PM"},
                new String[]{"PHARMACY", "Pharmacy", "Prescriptions", "Travel vaccinations"},
                new String[]{"PHOTO", "Photo", "Passport photos"},
                new String[]{COLLECTION, "Click & Collect", "Order collection"}));
    }

    private static void add(SeedStore store) {
        STORES.put(store.number, store);
    }

    private StoreService() {
    }

    static void register(LocalBackend backend) {
        backend.route(SEARCH_PATH, StoreService::search);
        backend.route(DETAILS_PATH, StoreService::details);
        HoldingPageService.LOCATIONS.put(SERVICES_LOCATION, StoreService::serviceNames);
    }

    /** The names of the seed stores' services, each once, in the order the stores list them. */
    private static JsonObject serviceNames() {
        Set<String> names = new LinkedHashSet<>();
        for (SeedStore store : STORES.values()) {
            for (String[] group : store.services) {
                names.add(group[1]);
            }
        }
        JsonArray list = new JsonArray();
        names.forEach(list::add);
        JsonObject content = new JsonObject();
        content.add("storeNameList", list);
        return content;
    }

    /** Whether the store offers every service that the names (each followed by ';') name, case aside. */
    static boolean offersAll(SeedStore store, String serviceNames) {
        for (String name : serviceNames.split(";")) {
            boolean offered = name.trim().isEmpty();
            for (String[] group : store.services) {
                offered |= group[1].equalsIgnoreCase(name.trim());
            }
            if (!offered) {
                return false;
            }
        }
        return true;
    }

    /** The stores near lat/lng or near the keyword's place, nearest first; either unread is a 400. */
    private static void search(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, status("405", "Method not allowed").toString());
            return;
        }
        Map<String, String> query = query(exchange);
        double latitude;
        double longitude;
        int count;
        double radius;
        String keyword = query.get("keyword");
        try {
            if (keyword != null && !keyword.trim().isEmpty()) {
                double[] place = place(keyword);
                if (place == null) {
                    badRequest(exchange, "request_params", "keyword", "No town, city or postcode " + keyword.trim());
                    return;
                }
                latitude = place[0];
                longitude = place[1];
            } else {
                latitude = Double.parseDouble(query.get("lat"));
                longitude = Double.parseDouble(query.get("lng"));
            }
            count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : DEFAULT_COUNT;
            radius = query.containsKey("radius") ? Double.parseDouble(query.get("radius")) : DEFAULT_RADIUS_MILES;
        } catch (NumberFormatException | NullPointerException e) {
            badRequest(exchange, "request_params", "keyword", "The position to search near is not a latitude and longitude");
            return;
        }
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180 || count < 1 || radius <= 0) {
            badRequest(exchange, "request_params", "keyword", "The position, count or radius is out of range");
            return;
        }

        List<Object[]> found = nearest(latitude, longitude, radius);
        String services = query.get("services");
        if (services != null) {
            found.removeIf(entry -> !offersAll((SeedStore) entry[0], services));
        }

        JsonArray stores = new JsonArray();
        for (Object[] entry : found.subList(0, Math.min(count, found.size()))) {
            stores.add(listEntry((SeedStore) entry[0], (Double) entry[1]));
        }
        // A search that finds no store is an answer without stores: code 200, not SUCCESS.
        JsonObject answer = stores.size() > 0 ? status("200", "SUCCESS") : status("200", "NO_STORES_FOUND");
        answer.add("stores", stores);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /**
     * The position of a typed town or postcode: the middle of the seed stores in that town, with
     * that postcode or in that postcode's district ("NG9"), case and spaces aside; null for none.
     */
    static double[] place(String keyword) {
        String typed = keyword.replace(" ", "").toUpperCase(Locale.ROOT);
        double latitude = 0;
        double longitude = 0;
        int found = 0;
        for (SeedStore store : STORES.values()) {
            String postcode = store.postcode.replace(" ", "").toUpperCase(Locale.ROOT);
            if (typed.equals(store.city.replace(" ", "").toUpperCase(Locale.ROOT)) || typed.equals(postcode)
                    || typed.equals(store.postcode.split(" ")[0].toUpperCase(Locale.ROOT))) {
                latitude += store.latitude;
                longitude += store.longitude;
                found++;
            }
        }
        return found == 0 ? null : new double[]{latitude / found, longitude / found};
    }

    /** The stores within radius miles of the position, nearest first, each as {store, miles}. */
    static List<Object[]> nearest(double latitude, double longitude, double radius) {
        List<Object[]> found = new ArrayList<>();
        for (SeedStore store : STORES.values()) {
            double miles = miles(latitude, longitude, store.latitude, store.longitude);
            if (miles <= radius) {
                found.add(new Object[]{store, miles});
            }
        }
        found.sort(Comparator.comparingDouble(entry -> (Double) entry[1]));
        return found;
    }

    /** The store with that number, or null. */
    static SeedStore store(String number) {
        return STORES.get(number);
    }

    /** Whether the store offers the service group. */
    static boolean offers(SeedStore store, String group) {
        for (String[] services : store.services) {
            if (services[0].equals(group)) {
                return true;
            }
        }
        return false;
    }

    /** The details of the store that the body's storeNo names; an unknown number is a 404. */
    private static void details(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, status("405", "Method not allowed").toString());
            return;
        }
        JsonElement body;
        try {
            body = LocalBackend.readJson(exchange);
        } catch (RuntimeException e) {
            badRequest(exchange, "request_body", "body", "The body is not JSON");
            return;
        }
        JsonElement number = body.isJsonObject() ? body.getAsJsonObject().get("storeNo") : null;
        if (number == null || !number.isJsonPrimitive() || number.getAsString().trim().isEmpty()) {
            badRequest(exchange, "request_body", "storeNo", "No store number");
            return;
        }
        SeedStore store = STORES.get(number.getAsString().trim());
        if (store == null) {
            JsonObject answer = status("404", "Store not found");
            answer.add("errors", errors("not_found", "request_body", "storeNo", "No store " + number.getAsString().trim()));
            LocalBackend.send(exchange, 404, answer.toString());
            return;
        }

        JsonObject info = new JsonObject();
        JsonObject detail = listEntry(store, Double.NaN);
        detail.remove("storeName");
        detail.remove("address");
        detail.addProperty("address1", store.street);
        detail.addProperty("county", store.county);
        detail.addProperty("isPharmacy", store.pharmacy ? "Y" : "N");
        detail.addProperty("hasHealthService", store.pharmacy);
        detail.addProperty("hasConvenienceService", true);
        info.add("store", detail);
        info.add("storeHr", hours(store.number, store.weekdayHours, store.sundayHours));
        if (store.pharmacy) {
            info.add("rxHr", hours(store.number, store.weekdayHours, null));
        }
        JsonArray services = new JsonArray();
        for (String[] group : store.services) {
            JsonObject service = new JsonObject();
            service.addProperty("service", group[0]);
            service.addProperty("categoryName", group[1]);
            JsonArray names = new JsonArray();
            for (int i = 2; i < group.length; i++) {
                JsonObject name = new JsonObject();
                name.addProperty("name", group[i]);
                names.add(name);
            }
            service.add("serviceNames", names);
            services.add(service);
        }
        info.add("services", services);

        JsonObject answer = status("200", "SUCCESS");
        answer.add("storeDetails", info);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** A store as the search lists it; the distance is left out when it is NaN. */
    private static JsonObject listEntry(SeedStore store, double miles) {
        JsonObject entry = new JsonObject();
        entry.addProperty("storeNum", store.number);
        entry.addProperty("storeName", store.name);
        entry.addProperty("address", store.street);
        entry.addProperty("street", store.street);
        entry.addProperty("city", store.city);
        entry.addProperty("state", store.county);
        entry.addProperty("zip", store.postcode);
        entry.addProperty("storePhoneNum", store.phone);
        entry.addProperty("latitude", String.valueOf(store.latitude));
        entry.addProperty("longitude", String.valueOf(store.longitude));
        entry.addProperty("storeType", store.pharmacy ? "PHARMACY" : "RETAIL");
        entry.addProperty("phrmStatus", store.pharmacy ? "TRUE" : "FALSE");
        if (!Double.isNaN(miles)) {
            entry.addProperty("distance", String.format(Locale.ROOT, "%.1f", miles));
        }
        return entry;
    }

    private static JsonObject hours(String number, String[] weekday, String[] sunday) {
        JsonObject hours = new JsonObject();
        hours.addProperty("storeNum", number);
        hours.addProperty("avail", "Y");
        hours.addProperty("wkdaySameInd", "Y");
        for (String day : new String[]{"mon", "tue", "wed", "thu", "fri", "sat"}) {
            hours.addProperty(day + "Open", weekday[0]);
            hours.addProperty(day + "Close", weekday[1]);
        }
        hours.addProperty("sunOpen", sunday != null ? sunday[0] : "Closed");
        hours.addProperty("sunClose", sunday != null ? sunday[1] : "Closed");
        return hours;
    }

    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static JsonObject status(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("serviceStatus", status);
        return answer;
    }

    private static JsonArray errors(String reason, String locationType, String location, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("reason", reason);
        error.addProperty("locationType", locationType);
        error.addProperty("location", location);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        return errors;
    }

    /** A 400 with the error that the app's store list error routing reads. */
    private static void badRequest(HttpExchange exchange, String locationType, String location, String message)
            throws IOException {
        JsonObject answer = status("400", message);
        answer.add("errors", errors("invalid_input_parameter", locationType, location, message));
        LocalBackend.send(exchange, 400, answer.toString());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.put(name, value);
        }
        return values;
    }
}
