/*
 * Stand-in for the shop's product services (not available here): the product search that the
 * search list pages through (ShopServiceManager.searchProducts), the product page's info
 * (ProductServiceManager.fetchProductInfo) and its reviews (ProductServiceManager.fetchReviews),
 * served from a small catalogue held in memory. Written from the app's requests and models.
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProductService {

    /** Shop.Shop_Search_products_V2 under Boots.Service_EndPoint_Algolia_BaseURL. */
    static final String SEARCH_PATH = "/search/products";
    /** Shop.pdpInfo (products/%s/info) and Shop.pdpReviewProducts (products/reviews?productId=%s) under Shop.Shop_domain_url. */
    static final String PRODUCTS_PATH = "/products/";
    static final String REVIEWS_PATH = "/products/reviews";

    /** A product of the catalogue. */
    static final class Product {
        final String id;
        final String barcode;
        final String name;
        final String brand;
        final List<String> categories;
        final double price;
        final double wasPrice;
        final String size;
        final boolean inStock;
        final String description;
        final List<Review> reviews = new ArrayList<>();

        Product(String id, String barcode, String name, String brand, List<String> categories, double price,
                double wasPrice, String size, boolean inStock, String description) {
            this.id = id;
            this.barcode = barcode;
            this.name = name;
            this.brand = brand;
            this.categories = categories;
            this.price = price;
            this.wasPrice = wasPrice;
            this.size = size;
            this.inStock = inStock;
            this.description = description;
        }

        Product review(String id, int rating, String title, String text, String nickname, String time) {
            reviews.add(new Review(id, rating, title, text, nickname, time));
            return this;
        }

        double averageRating() {
            double sum = 0;
            for (Review r : reviews) {
                sum += r.rating;
            }
            return reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10.0;
        }
    }

    static final class Review {
        final String id;
        final int rating;
        final String title;
        final String text;
        final String nickname;
        final String time;

        Review(String id, int rating, String title, String text, String nickname, String time) {
            this.id = id;
            this.rating = rating;
            this.title = title;
            this.text = text;
            this.nickname = nickname;
            this.time = time;
        }
    }

    /** The catalogue, in the order of relevance when no sort is asked for; the basket takes its products from it. */
    static final Map<String, Product> CATALOGUE = new LinkedHashMap<>();

    static {
        add(new Product("10001", "5000000100018", "Daily Moisture Cream 50ml", "Hearthmoor",
                Arrays.asList("Skincare", "Moisturisers"), 8.50, 10.00, "50ml", true,
                "A light daily cream for normal to dry skin.")
                .review("r1", 5, "Soft skin", "Absorbs quickly and lasts all day.", "meadowlark", "2026-10-02T09:15:00Z")
                .review("r2", 4, "Good value", "Nice texture, a little scented.", "pebble", "2026-11-12T17:40:00Z"));
        add(new Product("10002", "5000000100025", "Gentle Foaming Cleanser 150ml", "Hearthmoor",
                Arrays.asList("Skincare", "Cleansers"), 6.00, 0, "150ml", true,
                "A mild foaming wash for the face, fragrance free.")
                .review("r3", 3, "Fine", "Does the job, dries a little.", "tansy", "2026-09-20T08:00:00Z"));
        add(new Product("10003", "5000000100032", "Vitamin C 1000mg 30 Tablets", "Willowfield",
                Arrays.asList("Health", "Vitamins"), 4.25, 0, "30 tablets", true,
                "One tablet a day with food.")
                .review("r4", 5, "Easy to take", "Small tablets, no aftertaste.", "corvid", "2026-08-01T12:30:00Z")
                .review("r5", 4, "Works for me", "Good daily supplement.", "fennel", "2026-10-15T10:05:00Z")
                .review("r6", 2, "Too big", "Hard to swallow.", "quill", "2026-11-30T19:20:00Z"));
        add(new Product("10004", "5000000100049", "Vitamin D 25mcg 90 Tablets", "Willowfield",
                Arrays.asList("Health", "Vitamins"), 5.75, 6.50, "90 tablets", false,
                "A three month supply of vitamin D."));
        add(new Product("10005", "5000000100056", "Sensitive Toothpaste 75ml", "Brightbay",
                Arrays.asList("Dental", "Toothpaste"), 3.00, 0, "75ml", true,
                "Daily toothpaste for sensitive teeth.")
                .review("r7", 4, "Helps", "Less sensitivity after two weeks.", "heron", "2026-07-07T07:07:00Z"));
        add(new Product("10006", "5000000100063", "Hydrating Lip Balm 4g", "Brightbay",
                Arrays.asList("Skincare", "Lip care"), 2.50, 0, "4g", true,
                "Keeps lips soft in cold weather."));
        add(new Product("10007", "5000000100070", "Aloe After Sun Gel 200ml", "Hearthmoor",
                Arrays.asList("Suncare", "After sun"), 7.00, 0, "200ml", true,
                "A cooling gel for skin after the sun."));
    }

    private static void add(Product product) {
        CATALOGUE.put(product.id, product);
    }

    static void register(LocalBackend backend) {
        ProductService service = new ProductService();
        backend.route(SEARCH_PATH, service::search);
        backend.route(REVIEWS_PATH, service::reviews);
        backend.route(PRODUCTS_PATH, service::productInfo);
    }

    // ---- search ----

    /**
     * POST: the body of ShopSearchRequestBase. Matches the query against name, brand and
     * categories (every word must match), applies the criteria (brand, category/department),
     * sorts by indices.products.sortBy and answers the page paging.index of paging.size with the
     * total; facets when returnFacets asks for them.
     */
    void search(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("POST only"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        if (!body.isJsonObject()) {
            LocalBackend.send(exchange, 400, error("a JSON search request is expected"));
            return;
        }
        JsonObject request = body.getAsJsonObject();
        String query = string(request, "query");
        JsonObject products = object(object(request, "indices"), "products");
        JsonObject paging = object(request, "paging");
        if (paging == null && products != null) {
            paging = object(products, "paging");
        }
        int index = paging != null && paging.has("index") ? paging.get("index").getAsInt() : 0;
        int size = paging != null && paging.has("size") ? paging.get("size").getAsInt() : 0;
        if (index < 0 || size <= 0) {
            LocalBackend.send(exchange, 400, error("paging.index >= 0 and paging.size > 0 are required"));
            return;
        }
        JsonObject criteria = object(products, "criteria");
        String sortBy = string(products, "sortBy");

        List<Product> matches = new ArrayList<>();
        for (Product product : CATALOGUE.values()) {
            if (matchesQuery(product, query) && matchesCriteria(product, criteria)) {
                matches.add(product);
            }
        }
        sort(matches, sortBy);

        JsonArray hits = new JsonArray();
        for (int i = index * size; i < matches.size() && i < (index + 1) * size; i++) {
            hits.add(hit(matches.get(i)));
        }
        JsonObject pagingOut = new JsonObject();
        pagingOut.addProperty("index", index);
        pagingOut.addProperty("size", size);
        pagingOut.addProperty("total", matches.size());

        JsonObject productsOut = new JsonObject();
        productsOut.addProperty("query", query == null ? "" : query);
        productsOut.add("paging", pagingOut);
        productsOut.add("hits", hits);
        productsOut.add("suggestions", suggestions(query, request));
        if (bool(request, "returnFacets")) {
            productsOut.add("facets", facets(matches));
        }
        JsonObject answer = new JsonObject();
        answer.add("products", productsOut);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    static boolean matchesQuery(Product product, String query) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String text = (product.name + " " + product.brand + " " + String.join(" ", product.categories)).toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    static boolean matchesCriteria(Product product, JsonObject criteria) {
        if (criteria == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> entry : criteria.entrySet()) {
            if (!entry.getValue().isJsonArray() || entry.getValue().getAsJsonArray().size() == 0) {
                continue;
            }
            String key = entry.getKey().toLowerCase(Locale.ROOT);
            List<String> fieldValues;
            if (key.equals("brand")) {
                fieldValues = Arrays.asList(product.brand);
            } else if (key.equals("category") || key.equals("department")) {
                fieldValues = product.categories;
            } else {
                // Criteria that the catalogue holds no field for (promotions, price ranges) do
                // not narrow the result.
                continue;
            }
            boolean any = false;
            for (JsonElement wanted : entry.getValue().getAsJsonArray()) {
                for (String value : fieldValues) {
                    if (value.equalsIgnoreCase(wanted.getAsString())) {
                        any = true;
                    }
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    static void sort(List<Product> products, String sortBy) {
        if (sortBy == null) {
            return;
        }
        Comparator<Product> order;
        switch (sortBy) {
            case "priceLowToHigh":
                order = Comparator.comparingDouble(p -> p.price);
                break;
            case "priceHighToLow":
                order = Comparator.comparingDouble((Product p) -> p.price).reversed();
                break;
            case "brandAtoZ":
                order = Comparator.comparing(p -> p.brand);
                break;
            case "brandZtoA":
                order = Comparator.comparing((Product p) -> p.brand).reversed();
                break;
            case "topRated":
                order = Comparator.comparingDouble(Product::averageRating).reversed();
                break;
            default:
                // mostRelevant and the orders that the catalogue keeps no data for (newest,
                // bestSeller) keep the catalogue's order.
                return;
        }
        products.sort(order);
    }

    /** A hit as ShopSearchHits reads it. */
    static JsonObject hit(Product product) {
        JsonObject hit = new JsonObject();
        hit.addProperty("objectId", product.id);
        hit.addProperty("articleNumber", product.id);
        hit.addProperty("title", product.name);
        hit.addProperty("brand", product.brand);
        hit.addProperty("inStock", product.inStock);
        hit.addProperty("canAddToBasket", String.valueOf(product.inStock));
        JsonObject item = new JsonObject();
        item.addProperty("id", product.id);
        item.addProperty("name", product.name);
        item.addProperty("partNumber", product.id);
        hit.add("product", item);
        JsonObject parent = new JsonObject();
        parent.addProperty("model", product.id);
        parent.addProperty("partNumber", product.id);
        parent.addProperty("product", product.id);
        hit.add("parent", parent);
        JsonObject pricing = new JsonObject();
        pricing.add("current", price(product.price));
        if (product.wasPrice > product.price) {
            pricing.add("regular", price(product.wasPrice));
            pricing.add("saving", price(Math.round((product.wasPrice - product.price) * 100) / 100.0));
        }
        hit.add("pricing", pricing);
        JsonObject reviews = new JsonObject();
        reviews.addProperty("average", product.averageRating());
        reviews.addProperty("count", product.reviews.size());
        reviews.addProperty("rounded", (int) Math.round(product.averageRating()));
        hit.add("reviews", reviews);
        JsonArray path = new JsonArray();
        for (String category : product.categories) {
            JsonObject level = new JsonObject();
            level.addProperty("label", category);
            level.addProperty("name", category);
            path.add(level);
        }
        JsonArray categories = new JsonArray();
        categories.add(path);
        hit.add("categories", categories);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("sku_size", product.size);
        attributes.addProperty("ProductReviewFlag", product.reviews.isEmpty() ? "0" : "1");
        hit.add("attributes", attributes);
        return hit;
    }

    static JsonObject price(double value) {
        JsonObject price = new JsonObject();
        price.addProperty("currency", "GBP");
        price.addProperty("value", value);
        price.addProperty("text", String.format(Locale.ROOT, "£%.2f", value));
        return price;
    }

    /** When returnSuggestions is asked for: the product names that start with the query. */
    JsonArray suggestions(String query, JsonObject request) {
        JsonArray suggestions = new JsonArray();
        if (!bool(request, "returnSuggestions") || query == null || query.trim().isEmpty()) {
            return suggestions;
        }
        for (Product product : CATALOGUE.values()) {
            if (product.name.toLowerCase(Locale.ROOT).startsWith(query.trim().toLowerCase(Locale.ROOT))) {
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("text", product.name);
                suggestion.addProperty("html", "<b>" + product.name.substring(0, query.trim().length()) + "</b>"
                        + product.name.substring(query.trim().length()));
                suggestion.addProperty("suggestionCount", 1);
                suggestions.add(suggestion);
            }
        }
        return suggestions;
    }

    /** The brand and category facets of the matches, with their counts. */
    static JsonArray facets(List<Product> matches) {
        Map<String, Integer> brands = new LinkedHashMap<>();
        Map<String, Integer> categories = new LinkedHashMap<>();
        for (Product product : matches) {
            brands.merge(product.brand, 1, Integer::sum);
            categories.merge(product.categories.get(0), 1, Integer::sum);
        }
        JsonArray facets = new JsonArray();
        facets.add(facet("brand", "Brand", brands));
        facets.add(facet("category", "Category", categories));
        return facets;
    }

    static JsonObject facet(String key, String text, Map<String, Integer> counts) {
        JsonObject facet = new JsonObject();
        facet.addProperty("key", key);
        facet.addProperty("text", text);
        facet.addProperty("type", "list");
        JsonArray elements = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject element = new JsonObject();
            element.addProperty("key", entry.getKey());
            element.addProperty("text", entry.getKey());
            element.addProperty("count", entry.getValue());
            elements.add(element);
        }
        facet.add("elements", elements);
        return facet;
    }

    // ---- product info ----

    /**
     * POST products/{id}/info with ProductInfoRequestModel: the product by its id, or by its
     * barcode when the page was opened from a scan (codeType 1 or 2). 404 when there is none.
     */
    void productInfo(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.substring(PRODUCTS_PATH.length()).split("/");
        if (parts.length != 2 || !"info".equals(parts[1])) {
            LocalBackend.send(exchange, 404, error("no such path"));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("POST only"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String id = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
        int codeType = request.has("codeType") ? request.get("codeType").getAsInt() : 0;
        Product product = codeType == 0 ? CATALOGUE.get(id) : byBarcode(id);
        if (product == null) {
            LocalBackend.send(exchange, 404, error("Product not found"));
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(info(product, "http://" + host + "/", string(request, "rcs"))));
    }

    Product byBarcode(String barcode) {
        for (Product product : CATALOGUE.values()) {
            if (product.barcode.equals(barcode)) {
                return product;
            }
        }
        return null;
    }

    /** The product as ProductInfo reads it. */
    static JsonObject info(Product product, String shopUrl, String rcs) {
        JsonObject data = new JsonObject();
        data.addProperty("wcsBrand", product.brand);
        data.addProperty("actionUrl", shopUrl + "product/" + product.id);
        data.addProperty("productPartNumber", product.id);
        data.addProperty("parentCatentryId", product.id);
        data.addProperty("wcsCatentryId", product.id);
        data.addProperty("wcsProductName", product.name);
        data.addProperty("wcsProductShortDescription", product.description);
        data.addProperty("wcsProductLongDescription", product.description);
        data.addProperty("productType", "ITEM");
        // The page asks for the reviews only when the attribute that the product page's
        // str_product_review_flag names says "1".
        JsonArray attributes = new JsonArray();
        JsonObject reviewFlag = new JsonObject();
        reviewFlag.addProperty("attributeName", "Product review flag");
        JsonArray flagValue = new JsonArray();
        flagValue.add(product.reviews.isEmpty() ? "0" : "1");
        reviewFlag.add("attributeValue", flagValue);
        attributes.add(reviewFlag);
        data.add("productAttributes", attributes);
        JsonObject wcs = new JsonObject();
        wcs.add("data", data);

        JsonObject pricing = new JsonObject();
        pricing.add("current", price(product.price));
        if (product.wasPrice > product.price) {
            pricing.add("regular", price(product.wasPrice));
            pricing.add("saving", price(Math.round((product.wasPrice - product.price) * 100) / 100.0));
        }
        pricing.addProperty("netContents", product.size);
        pricing.addProperty("adCardPoints", String.valueOf((int) Math.floor(product.price * 4)));

        JsonObject info = new JsonObject();
        info.add("wcs", wcs);
        info.addProperty("parentCode", product.id);
        info.addProperty("articleNumber", product.id);
        info.addProperty("wcsProductName", product.name);
        info.addProperty("inStock", product.inStock);
        info.addProperty("hasPriceAdvantageDeal", "false");
        info.addProperty("hasFreePriorityDeliveryDeal", "false");
        info.addProperty("hasFreeGiftPromotion", false);
        info.addProperty("hasBlockBusterPromotion", false);
        info.add("pricingInfo", pricing);
        info.addProperty("fullArticleDescription", product.description);
        if (rcs != null) {
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("rcs", rcs);
            info.add("recommendationInfo", recommendation);
        }
        return info;
    }

    // ---- reviews ----

    /**
     * GET products/reviews?productId=..&Offset=..&Limit=..[&Filter=Rating:eq:N][&Sort=Rating:desc]:
     * the product's reviews, filtered, sorted and paged, with its statistics under
     * Includes.Products; a product with no reviews (or none known) answers no results.
     */
    void reviews(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("GET only"));
            return;
        }
        Map<String, List<String>> params = query(exchange.getRequestURI().getRawQuery());
        String productId = first(params, "productId");
        if (productId == null) {
            LocalBackend.send(exchange, 400, error("productId is required"));
            return;
        }
        int offset = parseInt(first(params, "Offset"), 0);
        int limit = parseInt(first(params, "Limit"), 8);
        Product product = CATALOGUE.get(productId);
        List<Review> reviews = new ArrayList<>(product == null ? new ArrayList<>() : product.reviews);
        for (String filter : params.getOrDefault("Filter", new ArrayList<>())) {
            if (filter.startsWith("Rating:eq:")) {
                int rating = parseInt(filter.substring("Rating:eq:".length()), -1);
                reviews.removeIf(r -> r.rating != rating);
            }
        }
        String sort = first(params, "Sort");
        if (sort != null) {
            Comparator<Review> order = sort.startsWith("Rating") ? Comparator.comparingInt(r -> r.rating)
                    : Comparator.comparing(r -> r.time);
            reviews.sort(sort.endsWith(":desc") ? order.reversed() : order);
        }

        JsonArray results = new JsonArray();
        for (int i = offset; i < reviews.size() && i < offset + limit; i++) {
            Review review = reviews.get(i);
            JsonObject result = new JsonObject();
            result.addProperty("Id", review.id);
            result.addProperty("ReviewId", review.id);
            result.addProperty("ProductId", productId);
            result.addProperty("Rating", review.rating);
            result.addProperty("Title", review.title);
            result.addProperty("ReviewText", review.text);
            result.addProperty("UserNickname", review.nickname);
            result.addProperty("SubmissionTime", review.time);
            result.addProperty("IsRecommended", review.rating >= 4);
            results.add(result);
        }
        JsonObject includes = new JsonObject();
        if (product != null && !product.reviews.isEmpty()) {
            JsonObject statistics = new JsonObject();
            statistics.addProperty("AverageOverallRating", product.averageRating());
            statistics.addProperty("OverallRatingRange", 5);
            statistics.addProperty("TotalReviewCount", product.reviews.size());
            int recommended = 0;
            JsonArray distribution = new JsonArray();
            for (int value = 5; value >= 1; value--) {
                int count = 0;
                for (Review review : product.reviews) {
                    if (review.rating == value) {
                        count++;
                    }
                }
                if (value >= 4) {
                    recommended += count;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("RatingValue", value);
                entry.addProperty("Count", count);
                distribution.add(entry);
            }
            statistics.addProperty("RecommendedCount", recommended);
            statistics.add("RatingDistribution", distribution);
            JsonObject includedProduct = new JsonObject();
            includedProduct.addProperty("Name", product.name);
            includedProduct.add("ReviewStatistics", statistics);
            JsonObject products = new JsonObject();
            products.add(productId, includedProduct);
            includes.add("Products", products);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("HasErrors", false);
        answer.addProperty("Limit", limit);
        answer.addProperty("Offset", offset);
        answer.addProperty("TotalResults", reviews.size());
        answer.add("Results", results);
        answer.add("Includes", includes);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    // ---- helpers ----

    static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    static String first(Map<String, List<String>> params, String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject object(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonObject() ? parent.getAsJsonObject(key) : null;
    }

    static String string(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonPrimitive() ? parent.get(key).getAsString() : null;
    }

    static boolean bool(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonPrimitive() && parent.get(key).getAsBoolean();
    }

    static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return LocalBackend.GSON.toJson(error);
    }
}
