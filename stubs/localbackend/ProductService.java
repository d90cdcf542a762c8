/*
 * Stand-in for the shop's product services (not available here): the product search that the
 * search list pages through (ShopServiceManager.searchProducts), the product page's info
 * (ProductServiceManager.fetchProductInfo) and its reviews (ProductServiceManager.fetchReviews),
 * the review form and the review submit of WriteReviewCommentActivity, the readers' helpful,
 * unhelpful and inappropriate votes on a review or a comment (ReviewsActivity.onCardAction) and
 * the comment form and comment submit of WriteReviewCommentActivity, and the product page's
 * image set (ProductDetailsPageActivity.loadImageCarousel, Shop.pdpImageCarouselBaseUrl) with its
 * images and the info's recommendation placements (PdpCallback kind 2), served from a small catalogue held in memory. Written from the app's requests and models.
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
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;
import java.text.SimpleDateFormat;

final class ProductService {

    /** Shop.Shop_Search_products_V2 under Boots.Service_EndPoint_Algolia_BaseURL. */
    static final String SEARCH_PATH = "/search/products";
    /** Shop.pdpInfo (products/%s/info) and Shop.pdpReviewProducts (products/reviews?productId=%s) under Shop.Shop_domain_url. */
    static final String PRODUCTS_PATH = "/products/";
    static final String REVIEWS_PATH = "/products/reviews";
    /** Shop.pdpGetSubmitReview (products/%s/review-form, GET) and Shop.pdpPostSubmitReview (products/%s/reviews, POST). */
    static final String REVIEW_FORM = "review-form";
    static final String REVIEW_SUBMIT = "reviews";
    /**
     * Shop.pdpSubmitFeedback (reviews/feedback, POST), Shop.pdpGetCommentReview
     * (reviews/%s/comment-form, GET) and Shop.pdpPostCommentReview (reviews/comments, POST).
     */
    static final String REVIEW_ACTIONS_PATH = "/reviews/";
    /** Shop.pdpImageCarouselBaseUrl: the image set (Boots/{id}_IS?req=imageset) and each image (Boots/{id}_{n}). */
    static final String IMAGES_PATH = "/images/";

    /** The products whose page each viewer (by rcs) has opened, last first. */
    private final Map<String, List<String>> viewedBy = new HashMap<>();

    /** An offer on a product: on a basket line of at least `quantity` units, `percent` off the line. */
    static final class Promotion {
        final String code;
        final String text;
        final int quantity;
        final int percent;

        Promotion(String code, String text, int quantity, int percent) {
            this.code = code;
            this.text = text;
            this.quantity = quantity;
            this.percent = percent;
        }
    }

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
        /** In stock; the shop's stock of a product can run out while it sits in a basket. */
        boolean inStock;
        final String description;
        final List<Review> reviews = new ArrayList<>();
        final List<Promotion> promotions = new ArrayList<>();
        int images = 1;
        /** Eligible for VAT relief: its info carries the attribute that the product page's vat_exemptable names, "1". */
        boolean vatRelief;
        /** A pharmacy medicine: its info carries the attribute that the product page's pharamacy_medicine names, "1". */
        boolean pharmacy;
        /** The shades that it comes in: name and swatch (hex, no '#'). */
        final Map<String, String> shades = new LinkedHashMap<>();
        /** A bundle's products, by id (a bundle is a "Package Bean"; an item is an "Item Bean"). */
        final List<String> contents = new ArrayList<>();
        /** The long description, when it says more than the short one. */
        String details;
        /** Sent by its supplier: its info carries the attribute that the product page's dropship_product names, "1". */
        boolean dropship;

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

        /**
         * Its article number: the id with leading zeros to eight digits (the product page shows and
         * counts it without them; the store locator's find in store shows its last seven).
         */
        String articleNumber() {
            return String.format("%08d", Long.parseLong(id));
        }

        Product review(String id, int rating, String title, String text, String nickname, String time) {
            reviews.add(new Review(id, rating, title, text, nickname, time));
            return this;
        }

        Product offer(String code, String text, int quantity, int percent) {
            promotions.add(new Promotion(code, text, quantity, percent));
            return this;
        }

        Product images(int count) {
            images = count;
            return this;
        }

        Product vatRelief() {
            vatRelief = true;
            return this;
        }

        Product pharmacy() {
            pharmacy = true;
            return this;
        }

        Product contains(String... ids) {
            contents.addAll(Arrays.asList(ids));
            return this;
        }

        Product details(String html) {
            details = html;
            return this;
        }

        Product dropship() {
            dropship = true;
            return this;
        }

        Product shade(String name, String swatch) {
            shades.put(name, swatch);
            return this;
        }

        /** The last review's reviewer, as the filter screen sends it: age band, gender, colleague, location. */
        Product by(String age, String gender, String colleague, String location) {
            Map<String, String> context = reviews.get(reviews.size() - 1).context;
            context.put("Age", age);
            context.put("Gender", gender);
            context.put("BootsCollegue", colleague);
            context.put("Location", location);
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
        /** The reviewer's context data by dimension (Age, Gender, BootsCollegue, Location); for a review written here, the age picked on its form. */
        final Map<String, String> context = new LinkedHashMap<>();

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

    /**
     * The products that are other sizes of one product, by id: each with the ids of its other
     * sizes. A basket line can change to one of them (its row's size picker); the product page
     * lists them in its size chooser (the info's childArticles).
     */
    static final Map<String, List<String>> VARIANTS = new LinkedHashMap<>();

    /**
     * The bundles, by id: sold as one product of their own, outside the catalogue (the search,
     * the basket and the recommendations do not list them); the product page shows a bundle's
     * products, and on a product's page the bundles that hold it.
     */
    static final Map<String, Product> BUNDLES = new LinkedHashMap<>();

    /** The shop's delivery text, the same on every product page (its delivery row opens it). */
    static final String DELIVERY_TEXT = "<h6>Delivery</h6><p>Standard delivery in 3 to 5 working days.</p>"
            + "<h6>Order & Collect</h6><p>Collect from a store of your choice. <a href=\"/delivery-information\">Delivery information</a></p>";

    static {
        add(new Product("10001", "5000000100019", "Daily Moisture Cream 50ml", "Hearthmoor",
                Arrays.asList("Skincare", "Moisturisers"), 8.50, 10.00, "50ml", true,
                "A light daily cream for normal to dry skin.")
                .review("r1", 5, "Soft skin", "Absorbs quickly and lasts all day.", "meadowlark", "2026-10-02T09:15:00Z")
                .by("25to34", "Female", "No", "England")
                .review("r2", 4, "Good value", "Nice texture, a little scented.", "pebble", "2026-11-12T17:40:00Z")
                .by("45to54", "Male", "No", "Scotland")
                .offer("SKIN2", "Buy 2, save 10%", 2, 10)
                .offer("SKIN3", "Buy 3, save 20%", 3, 20)
                .images(3)
                .shade("Light", "F1D3BC")
                .shade("Natural", "E3B5A0"));
        add(new Product("10002", "5000000100026", "Gentle Foaming Cleanser 150ml", "Hearthmoor",
                Arrays.asList("Skincare", "Cleansers"), 6.00, 0, "150ml", true,
                "A mild foaming wash for the face, fragrance free.")
                .review("r3", 3, "Fine", "Does the job, dries a little.", "tansy", "2026-09-20T08:00:00Z")
                .by("18to24", "Female", "No", "Wales"));
        add(new Product("10003", "5000000100033", "Vitamin C 1000mg 30 Tablets", "Willowfield",
                Arrays.asList("Health", "Vitamins"), 4.25, 0, "30 tablets", true,
                "One tablet a day with food.")
                .details("One tablet a day with food.<br><br><b>Directions</b><br>Adults: take one tablet a day with a meal."
                        + "<br>Do not exceed the stated dose.<br><br><b>Ingredients</b><br>Vitamin C, cellulose, magnesium stearate."
                        + "<br><br><b>Storage</b><br>Store in a cool, dry place.<br>Keep out of the reach of children."
                        + "<br><br><b>Warnings</b><br>A food supplement is not a substitute for a varied diet.")
                .review("r4", 5, "Easy to take", "Small tablets, no aftertaste.", "corvid", "2026-08-01T12:30:00Z")
                .by("35to44", "Female", "Yes", "England")
                .review("r5", 4, "Works for me", "Good daily supplement.", "fennel", "2026-10-15T10:05:00Z")
                .by("55to64", "Male", "No", "Northern Ireland")
                .review("r6", 2, "Too big", "Hard to swallow.", "quill", "2026-11-30T19:20:00Z")
                .by("65 or over", "Female", "No", "England"));
        add(new Product("10004", "5000000100040", "Vitamin D 25mcg 90 Tablets", "Willowfield",
                Arrays.asList("Health", "Vitamins"), 5.75, 6.50, "90 tablets", false,
                "A three month supply of vitamin D.")
                .dropship());
        add(new Product("10005", "5000000100057", "Sensitive Toothpaste 75ml", "Brightbay",
                Arrays.asList("Dental", "Toothpaste"), 3.00, 0, "75ml", true,
                "Daily toothpaste for sensitive teeth.")
                .review("r7", 4, "Helps", "Less sensitivity after two weeks.", "heron", "2026-07-07T07:07:00Z")
                .by("17 or under", "Male", "No", "Republic of Ireland"));
        add(new Product("10006", "5000000100064", "Hydrating Lip Balm 4g", "Brightbay",
                Arrays.asList("Skincare", "Lip care"), 2.50, 0, "4g", true,
                "Keeps lips soft in cold weather.")
                .shade("Natural", "E3B5A0")
                .shade("Rose", "C9707F"));
        add(new Product("10007", "5000000100071", "Aloe After Sun Gel 200ml", "Hearthmoor",
                Arrays.asList("Suncare", "After sun"), 7.00, 0, "200ml", true,
                "A cooling gel for skin after the sun.")
                .vatRelief());
        add(new Product("10008", "5000000100088", "Sensitive Toothpaste 125ml", "Brightbay",
                Arrays.asList("Dental", "Toothpaste"), 4.50, 0, "125ml", true,
                "The larger tube of the daily toothpaste for sensitive teeth."));
        add(new Product("10009", "5000000100095", "Pain Relief 500mg 16 Tablets", "Willowfield",
                Arrays.asList("Health", "Pain relief"), 2.25, 0, "16 tablets", true,
                "Two tablets up to four times a day; a pharmacy medicine.")
                .pharmacy()
                .dropship());
        variants("10005", "10008");
        Product set = new Product("20001", "5000000200016", "Skin and Lip Care Set", "Hearthmoor",
                Arrays.asList("Skincare"), 9.99, 0, "2 items", true,
                "The daily moisture cream and the hydrating lip balm together.")
                .contains("10001", "10006");
        BUNDLES.put(set.id, set);
    }

    private static void variants(String... ids) {
        for (String id : ids) {
            List<String> others = new ArrayList<>(Arrays.asList(ids));
            others.remove(id);
            VARIANTS.put(id, others);
        }
    }

    private static void add(Product product) {
        CATALOGUE.put(product.id, product);
    }

    /** The reviews submitted to this backend, by product id; they are published at once. */
    final Map<String, List<Review>> submitted = new LinkedHashMap<>();
    private int nextSubmission = 1;

    /** A comment on a review, published at once. */
    static final class Comment {
        final String id;
        final String reviewId;
        final String text;
        final String nickname;
        final String time;

        Comment(String id, String reviewId, String text, String nickname, String time) {
            this.id = id;
            this.reviewId = reviewId;
            this.text = text;
            this.nickname = nickname;
            this.time = time;
        }
    }

    /** The comments made through this backend, by review id. */
    final Map<String, List<Comment>> comments = new LinkedHashMap<>();
    /** The votes on each review or comment, by its id: positive, negative, inappropriate. */
    final Map<String, int[]> feedback = new LinkedHashMap<>();
    private int nextComment = 1;

    static void register(LocalBackend backend) {
        ProductService service = new ProductService();
        backend.route(SEARCH_PATH, service::search);
        backend.route(REVIEWS_PATH, service::reviews);
        backend.route(PRODUCTS_PATH, service::productInfo);
        backend.route(REVIEW_ACTIONS_PATH, service::reviewActions);
        backend.route(IMAGES_PATH, service::images);
    }

    // ---- images ----

    /**
     * GET Boots/{id}_IS?req=imageset: the product's images, comma separated, as the page's image
     * callback splits them; GET Boots/{id}_{n}: image n, a plain square. 404 for an unknown
     * product or image.
     */
    void images(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGES_PATH.length());
        java.util.regex.Matcher set = Pattern.compile("Boots/([^/_.]+)(\\.[Pp])?_IS").matcher(name);
        java.util.regex.Matcher one = Pattern.compile("Boots/([^/_]+)_([0-9]+)").matcher(name);
        Product product = set.matches() ? CATALOGUE.get(set.group(1)) : one.matches() ? CATALOGUE.get(one.group(1)) : null;
        if (product == null || one.matches() && (Integer.parseInt(one.group(2)) < 1 || Integer.parseInt(one.group(2)) > product.images)) {
            LocalBackend.send(exchange, 404, error("no such image"));
            return;
        }
        byte[] bytes;
        if (set.matches()) {
            List<String> names = new ArrayList<>();
            for (int i = 1; i <= product.images; i++) {
                names.add("Boots/" + product.id + "_" + i);
            }
            bytes = String.join(",", names).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        } else {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D graphics = image.createGraphics();
            graphics.setColor(new java.awt.Color(0x40 * Integer.parseInt(one.group(2)) % 256, 0x80, 0xC0));
            graphics.fillRect(0, 0, 64, 64);
            graphics.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            bytes = png.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- search ----

    /**
     * POST: the body of ShopSearchRequestBase. Matches the query against name, brand and
     * categories (every word must match), applies the criteria (brand, category/department, offer),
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
        try {
            for (Product product : CATALOGUE.values()) {
                if (matchesQuery(product, query) && matchesCriteria(product, criteria)) {
                    matches.add(product);
                }
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            LocalBackend.send(exchange, 400, error("a price bound is \">=number\" or \"<=number\""));
            return;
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
            } else if (key.equals("category")) {
                // A category list is a path from the department down (the landing's tiers): the
                // product is in each of its levels.
                for (JsonElement level : entry.getValue().getAsJsonArray()) {
                    if (!containsIgnoreCase(product.categories, level.getAsString())) {
                        return false;
                    }
                }
                continue;
            } else if (key.equals("department")) {
                fieldValues = product.categories;
            } else if (key.equals("price")) {
                // The filter screen's range: ">=low" and "<=high".
                for (JsonElement bound : entry.getValue().getAsJsonArray()) {
                    String text = bound.getAsString();
                    double limit = Double.parseDouble(text.substring(2));
                    if (text.startsWith(">=") ? product.price < limit : product.price > limit) {
                        return false;
                    }
                }
                continue;
            } else if (key.equals("rating")) {
                fieldValues = Arrays.asList(String.valueOf(Math.round(product.averageRating())));
            } else if (key.equals("colour")) {
                // The colour screen sends the picked shades' names.
                fieldValues = new ArrayList<>(product.shades.keySet());
            } else if (key.equals("instock")) {
                // The "hide out of stock items" switch sends "true".
                fieldValues = Arrays.asList(String.valueOf(product.inStock));
            } else if (key.equals("promotionaltext") || key.equals("promotions")) {
                // An offer's "Shop all products in this offer": the products with that offer.
                fieldValues = new ArrayList<>();
                for (Promotion promotion : product.promotions) {
                    fieldValues.add(promotion.text);
                }
            } else {
                // Criteria that the catalogue holds no field for do not narrow the result.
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

    private static boolean containsIgnoreCase(List<String> values, String wanted) {
        for (String value : values) {
            if (value.equalsIgnoreCase(wanted)) {
                return true;
            }
        }
        return false;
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
        hit.addProperty("articleNumber", product.articleNumber());
        hit.addProperty("title", product.name);
        // The product's page on the shop's site, under Shop.Shop_domain_url.
        hit.addProperty("referenceUri", "product/" + product.id);
        hit.addProperty("brand", product.brand);
        hit.addProperty("inStock", product.inStock);
        hit.addProperty("opticians", false);
        // Every seed product is sold online; its stock is told apart (inStock), as the rows read it.
        hit.addProperty("canAddToBasket", "yes");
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
        // The regular price is always given: the rows take the price's currency from it.
        pricing.add("regular", price(Math.max(product.wasPrice, product.price)));
        if (product.wasPrice > product.price) {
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
        if (VARIANTS.containsKey(product.id)) {
            // A product that comes in other sizes: its row offers them (View sizes).
            attributes.addProperty("sku_size", product.size);
        }
        if (!product.shades.isEmpty()) {
            // A product that comes in shades: each "name#swatch", as the colour facet gives it; its row offers them (View colours).
            JsonArray colours = new JsonArray();
            product.shades.forEach((name, swatch) -> colours.add(name + "#" + swatch));
            attributes.add("Colour", colours);
        }
        attributes.addProperty("ProductReviewFlag", product.reviews.isEmpty() ? "0" : "1");
        hit.add("attributes", attributes);
        if (product.pharmacy) {
            // A pharmacy medicine: the list's row marks it (actions.PMed).
            JsonObject actions = new JsonObject();
            actions.addProperty("PMed", true);
            hit.add("actions", actions);
        }
        if (!product.promotions.isEmpty()) {
            // The row's offer tag and its offers sheet (ShopOfferDialogFragment).
            JsonArray offers = new JsonArray();
            for (Promotion promotion : product.promotions) {
                JsonObject offer = new JsonObject();
                offer.addProperty("text", promotion.text);
                offers.add(offer);
            }
            hit.add("offers", offers);
            hit.addProperty("hasOtherPromotion", true);
        }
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

    /**
     * The facets of the matches, with their counts: brand, category, the price range (type
     * priceRange, its minimum and maximum), the rounded average rating (type Ratings, "0" to "5"),
     * the offers and the shades (type Colour, each as "name#swatch" under its name).
     */
    static JsonArray facets(List<Product> matches) {
        Map<String, Integer> brands = new LinkedHashMap<>();
        Map<String, Integer> categories = new LinkedHashMap<>();
        Map<String, Integer> ratings = new java.util.TreeMap<>();
        Map<String, Integer> promotions = new LinkedHashMap<>();
        Map<String, Integer> shades = new LinkedHashMap<>();
        for (Product product : matches) {
            for (Map.Entry<String, String> shade : product.shades.entrySet()) {
                shades.merge(shade.getKey() + "#" + shade.getValue(), 1, Integer::sum);
            }
            brands.merge(product.brand, 1, Integer::sum);
            categories.merge(product.categories.get(0), 1, Integer::sum);
            ratings.merge(String.valueOf(Math.round(product.averageRating())), 1, Integer::sum);
            for (Promotion promotion : product.promotions) {
                promotions.merge(promotion.text, 1, Integer::sum);
            }
        }
        JsonArray facets = new JsonArray();
        facets.add(facet("brand", "Brand", "list", brands));
        facets.add(facet("category", "Category", "list", categories));
        if (!matches.isEmpty()) {
            JsonObject price = facet("price", "Price", "priceRange", new LinkedHashMap<>());
            price.addProperty("minimum", String.valueOf(matches.stream().mapToDouble(p -> p.price).min().getAsDouble()));
            price.addProperty("maximum", String.valueOf(matches.stream().mapToDouble(p -> p.price).max().getAsDouble()));
            facets.add(price);
            facets.add(facet("rating", "Rating", "Ratings", ratings));
        }
        if (!promotions.isEmpty()) {
            facets.add(facet("promotions", "Promotions", "list", promotions));
        }
        if (!shades.isEmpty()) {
            JsonObject colour = facet("colour", "Colour", "Colour", shades);
            for (JsonElement element : colour.getAsJsonArray("elements")) {
                String text = element.getAsJsonObject().get("text").getAsString();
                element.getAsJsonObject().addProperty("key", text.substring(0, text.indexOf('#')));
            }
            facets.add(colour);
        }
        return facets;
    }

    static JsonObject facet(String key, String text, String type, Map<String, Integer> counts) {
        JsonObject facet = new JsonObject();
        facet.addProperty("key", key);
        facet.addProperty("text", text);
        facet.addProperty("type", type);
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
        if (parts.length == 2 && REVIEW_FORM.equals(parts[1])) {
            reviewForm(exchange, URLDecoder.decode(parts[0], StandardCharsets.UTF_8));
            return;
        }
        if (parts.length == 2 && REVIEW_SUBMIT.equals(parts[1])) {
            submitReview(exchange, URLDecoder.decode(parts[0], StandardCharsets.UTF_8));
            return;
        }
        if (parts.length == 2 && "bundle".equals(parts[1])) {
            bundle(exchange, URLDecoder.decode(parts[0], StandardCharsets.UTF_8));
            return;
        }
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
        Product product = codeType == 0 ? CATALOGUE.getOrDefault(id, BUNDLES.get(id)) : byBarcode(id);
        if (product == null) {
            LocalBackend.send(exchange, 404, error("Product not found"));
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        // The rcs names the viewer of the recommendations; a request without one gets a new viewer.
        String rcs = string(request, "rcs");
        if (rcs == null || rcs.isEmpty()) {
            rcs = "rcs-" + UUID.randomUUID();
        }
        List<String> viewed = viewedBy.computeIfAbsent(rcs, key -> new ArrayList<>());
        viewed.remove(product.id);
        viewed.add(0, product.id);
        JsonObject info = info(product, "http://" + host + "/", rcs, !reviewsOf(product.id).isEmpty());
        info.getAsJsonObject("recommendationInfo").add("placements",
                placements(request.get("placements"), product, viewed, "http://" + host + "/"));
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(info));
    }

    /**
     * The placements that the request names, in its order: "why_not_try" the other products that
     * share a category with it, most shared first; "recommended" those that the viewer has not
     * seen, ranked as the basket's recommendations rank them against what the viewer has seen;
     * "recently_viewed" the viewer's other products, last seen first. In stock only, the better
     * rated first on ties, at most six; an unknown name gets an empty placement.
     */
    private static JsonArray placements(JsonElement names, Product product, List<String> viewed, String shopUrl) {
        JsonArray answer = new JsonArray();
        if (names == null || !names.isJsonArray()) {
            return answer;
        }
        List<Product> seen = new ArrayList<>();
        for (String id : viewed) {
            seen.add(CATALOGUE.getOrDefault(id, BUNDLES.get(id)));
        }
        for (JsonElement name : names.getAsJsonArray()) {
            List<Product> products = new ArrayList<>();
            Comparator<Product> order = null;
            String message = null;
            if ("why_not_try".equals(name.getAsString())) {
                message = "Why not try";
                for (Product other : CATALOGUE.values()) {
                    if (other != product && shared(other, product) > 0) {
                        products.add(other);
                    }
                }
                order = Comparator.comparingInt((Product p) -> -shared(p, product));
            } else if ("recommended".equals(name.getAsString())) {
                message = "Recommended for you";
                for (Product other : CATALOGUE.values()) {
                    if (!viewed.contains(other.id)) {
                        products.add(other);
                    }
                }
                order = Comparator.comparingInt((Product p) -> -RecommendationService.affinity(p, seen));
            } else if ("recently_viewed".equals(name.getAsString())) {
                message = "Recently viewed";
                products.addAll(seen.subList(1, seen.size()));
            }
            products.removeIf(p -> !p.inStock);
            if (order != null) {
                products.sort(order.thenComparingDouble(p -> -p.averageRating()));
            }
            JsonArray recommended = new JsonArray();
            for (int i = 0; i < products.size() && i < 6; i++) {
                recommended.add(recommendedProduct(products.get(i), shopUrl));
            }
            JsonObject placement = new JsonObject();
            placement.addProperty("strategyMessage", message);
            placement.add("recommendedProducts", recommended);
            answer.add(placement);
        }
        return answer;
    }

    private static int shared(Product one, Product other) {
        int count = 0;
        for (String category : one.categories) {
            if (other.categories.contains(category)) {
                count++;
            }
        }
        return count;
    }

    /** A product of a placement as RecommendedProductModel reads it: prices in pence, its catentry id and offers. */
    private static JsonObject recommendedProduct(Product product, String shopUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("id", product.id);
        item.addProperty("name", product.name);
        item.addProperty("brand", product.brand);
        item.addProperty("imageURL", shopUrl + "images/Boots/" + product.id + "_1");
        item.addProperty("priceCents", Math.round(Math.max(product.price, product.wasPrice) * 100));
        item.addProperty("salePriceCents", Math.round(product.price * 100));
        item.addProperty("rating", product.averageRating());
        item.addProperty("numReviews", product.reviews.size());
        JsonObject attributes = new JsonObject();
        JsonArray catentryId = new JsonArray();
        catentryId.add(product.id);
        attributes.add("CatentryId", catentryId);
        JsonArray isOffer = new JsonArray();
        isOffer.add(String.valueOf(!product.promotions.isEmpty()));
        attributes.add("isOffer", isOffer);
        if (!product.promotions.isEmpty()) {
            JsonArray text = new JsonArray();
            text.add(product.promotions.get(0).text);
            attributes.add("PromotionalShortDescription", text);
        }
        item.add("attributes", attributes);
        return item;
    }

    /**
     * POST products/{models}/bundle (Shop.pdpBundleInfo), the models comma separated and padded
     * with zeros: the products and bundles that they name, in their order, as BundleProductRoot
     * reads them, and what they cost bought apart (bundleWorthPrice); 404 when it names none.
     */
    void bundle(HttpExchange exchange, String models) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("POST only"));
            return;
        }
        String shopUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonArray products = new JsonArray();
        double worth = 0;
        for (String model : models.split(",")) {
            String id = model.trim().replaceFirst("^0+(?=.)", "");
            Product product = CATALOGUE.getOrDefault(id, BUNDLES.get(id));
            if (product == null) {
                continue;
            }
            worth += product.price;
            JsonObject item = new JsonObject();
            item.addProperty("parentCode", product.id);
            item.addProperty("wcsCatentryId", product.id);
            item.addProperty("wcsProductName", product.name);
            JsonObject images = new JsonObject();
            images.addProperty("referenceImageUrl", shopUrl + "images/Boots/" + product.id + "_1");
            item.add("productImageLinks", images);
            JsonObject pricing = new JsonObject();
            pricing.add("current", price(product.price));
            item.add("pricingInfo", pricing);
            JsonArray texts = new JsonArray();
            product.promotions.forEach(promotion -> texts.add(promotion.text));
            JsonObject promotionList = new JsonObject();
            promotionList.add("productPromotions", texts);
            item.add("productPromotionList", promotionList);
            item.addProperty("hasPriceAdvantageDeal", "false");
            item.addProperty("hasFreePriorityDeliveryDeal", "false");
            item.addProperty("averageReviewScore", product.averageRating());
            item.addProperty("numberOfReviews", product.reviews.size());
            products.add(item);
        }
        if (products.size() == 0) {
            LocalBackend.send(exchange, 404, error("No such products"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("bundleProducts", products);
        answer.add("bundleWorthPrice", price(Math.round(worth * 100) / 100.0));
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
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
    static JsonObject info(Product product, String shopUrl, String rcs, boolean reviewed) {
        JsonObject data = new JsonObject();
        data.addProperty("wcsBrand", product.brand);
        data.addProperty("actionUrl", shopUrl + "product/" + product.id);
        data.addProperty("productPartNumber", product.id);
        data.addProperty("parentCatentryId", product.id);
        data.addProperty("wcsCatentryId", product.id);
        data.addProperty("wcsProductName", product.name);
        data.addProperty("wcsProductShortDescription", product.description);
        data.addProperty("wcsProductLongDescription", product.details != null ? product.details : product.description);
        // The page reads the long description's sections (none here) with the short description.
        data.add("productLongDescriptionESpot", new JsonArray());
        data.addProperty("productType", product.contents.isEmpty() ? "Item Bean" : "Package Bean");
        if (!product.contents.isEmpty()) {
            JsonObject relationship = new JsonObject();
            JsonArray models = new JsonArray();
            product.contents.forEach(models::add);
            relationship.add("manufacturerModel", models);
            data.add("productRelationship", relationship);
        }
        JsonArray parentBundles = new JsonArray();
        for (Product bundle : BUNDLES.values()) {
            if (bundle.contents.contains(product.id)) {
                JsonObject parent = new JsonObject();
                parent.addProperty("manufacturerModel", bundle.id);
                parentBundles.add(parent);
            }
        }
        if (parentBundles.size() > 0) {
            data.add("parentBundle", parentBundles);
        }
        // No catalogue product is an optician's; the page reads the flag as text (null throws).
        data.addProperty("opticians", "false");
        // The page asks for the reviews only when the attribute that the product page's
        // str_product_review_flag names says "1".
        JsonArray attributes = new JsonArray();
        JsonObject reviewFlag = new JsonObject();
        reviewFlag.addProperty("attributeName", "Product review flag");
        JsonArray flagValue = new JsonArray();
        flagValue.add(reviewed ? "1" : "0");
        reviewFlag.add("attributeValue", flagValue);
        attributes.add(reviewFlag);
        // The page asks for the image set only when productHasMultipleImages says "y"; otherwise
        // it shows the reference image alone.
        if (product.images > 1) {
            JsonObject multipleImages = new JsonObject();
            multipleImages.addProperty("attributeName", "productHasMultipleImages");
            JsonArray multipleValue = new JsonArray();
            multipleValue.add("y");
            multipleImages.add("attributeValue", multipleValue);
            attributes.add(multipleImages);
        }
        if (product.vatRelief) {
            JsonObject vatExemptable = new JsonObject();
            vatExemptable.addProperty("attributeName", "VATExemptable");
            JsonArray vatValue = new JsonArray();
            vatValue.add("1");
            vatExemptable.add("attributeValue", vatValue);
            attributes.add(vatExemptable);
        }
        if (product.pharmacy) {
            JsonObject pharmacyMedicine = new JsonObject();
            pharmacyMedicine.addProperty("attributeName", "PharmacyMedicine");
            JsonArray pharmacyValue = new JsonArray();
            pharmacyValue.add("1");
            pharmacyMedicine.add("attributeValue", pharmacyValue);
            attributes.add(pharmacyMedicine);
        }
        if (product.dropship) {
            JsonObject dropship = new JsonObject();
            dropship.addProperty("attributeName", "DropshipProduct");
            JsonArray dropshipValue = new JsonArray();
            dropshipValue.add("1");
            dropship.add("attributeValue", dropshipValue);
            attributes.add(dropship);
        }
        data.add("productAttributes", attributes);
        data.addProperty("referenceImageUrl", shopUrl + "images/Boots/" + product.id + "_1");
        data.addProperty("hasProductVideo", false);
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
        info.addProperty("articleNumber", product.articleNumber());
        info.addProperty("wcsProductName", product.name);
        info.addProperty("inStock", product.inStock);
        info.addProperty("hasPriceAdvantageDeal", "false");
        info.addProperty("hasFreePriorityDeliveryDeal", "false");
        info.addProperty("hasFreeGiftPromotion", false);
        info.addProperty("hasBlockBusterPromotion", false);
        info.add("pricingInfo", pricing);
        info.addProperty("fullArticleDescription", product.description);
        info.addProperty("deliveryOptionsMarketingText", DELIVERY_TEXT);
        // A product that comes in other sizes lists them all, itself included, by their sku_size.
        if (VARIANTS.containsKey(product.id)) {
            JsonArray children = new JsonArray();
            List<String> ids = new ArrayList<>(VARIANTS.get(product.id));
            ids.add(0, product.id);
            for (String id : ids) {
                Product size = CATALOGUE.get(id);
                JsonObject sizeValue = new JsonObject();
                sizeValue.addProperty("attributeName", "sku_size");
                JsonArray sizeText = new JsonArray();
                sizeText.add(size.size);
                sizeValue.add("attributeValue", sizeText);
                JsonArray sizeAttributes = new JsonArray();
                sizeAttributes.add(sizeValue);
                JsonObject child = new JsonObject();
                child.add("productAttributes", sizeAttributes);
                child.addProperty("inStock", size.inStock);
                child.addProperty("productPartNumber", size.id);
                child.addProperty("wcsCatentryId", size.id);
                child.addProperty("articleNumber", size.articleNumber());
                children.add(child);
            }
            info.add("childArticles", children);
        }
        if (!product.promotions.isEmpty()) {
            JsonArray texts = new JsonArray();
            for (Promotion promotion : product.promotions) {
                texts.add(promotion.text);
            }
            JsonObject promotionList = new JsonObject();
            promotionList.add("productPromotions", texts);
            info.add("productPromotionList", promotionList);
        }
        if (rcs != null) {
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("rcs", rcs);
            info.add("recommendationInfo", recommendation);
        }
        return info;
    }

    // ---- reviews ----

    /**
     * GET products/reviews?productId=..&Offset=..&Limit=..[&Filter=Rating:eq:N][&Filter=contextdatavalue_Age:18to24]
     * [&Sort=Rating:desc]:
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
        List<Review> all = reviewsOf(productId);
        List<Review> reviews = new ArrayList<>(all);
        for (String filter : params.getOrDefault("Filter", new ArrayList<>())) {
            if (filter.startsWith("Rating:eq:")) {
                // One rating or several (the filter screen's "Rating:eq:4,5").
                List<String> ratings = Arrays.asList(filter.substring("Rating:eq:".length()).split(","));
                reviews.removeIf(r -> !ratings.contains(String.valueOf(r.rating)));
            } else if (filter.startsWith("contextdatavalue_") && filter.indexOf(':') > 0) {
                // The filter screen's other facets, one value or several:
                // contextdatavalue_Age:18to24,25to34, _Gender:Female, _BootsCollegue:Yes, _Location:Wales.
                String dimension = filter.substring("contextdatavalue_".length(), filter.indexOf(':'));
                List<String> values = Arrays.asList(filter.substring(filter.indexOf(':') + 1).split(","));
                reviews.removeIf(r -> !values.contains(r.context.get(dimension)));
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
            result.addProperty("LastModeratedTime", review.time);
            result.addProperty("IsRecommended", review.rating >= 4);
            addFeedbackCounts(result, review.id);
            List<Comment> reviewComments = commentsOf(review.id);
            result.addProperty("TotalCommentCount", reviewComments.size());
            if (!reviewComments.isEmpty()) {
                // The row's replies list reads the comments as child results.
                JsonArray children = new JsonArray();
                for (Comment comment : reviewComments) {
                    JsonObject child = new JsonObject();
                    child.addProperty("Id", comment.id);
                    child.addProperty("ReviewId", comment.reviewId);
                    child.addProperty("ProductId", productId);
                    child.addProperty("CommentText", comment.text);
                    child.addProperty("UserNickname", comment.nickname);
                    child.addProperty("SubmissionTime", comment.time);
                    child.addProperty("LastModeratedTime", comment.time);
                    addFeedbackCounts(child, comment.id);
                    children.add(child);
                }
                result.add("ChildResults", children);
            }
            results.add(result);
        }
        JsonObject includes = new JsonObject();
        if (product != null && !all.isEmpty()) {
            JsonObject statistics = new JsonObject();
            double sum = 0;
            for (Review review : all) {
                sum += review.rating;
            }
            statistics.addProperty("AverageOverallRating", Math.round(sum / all.size() * 10) / 10.0);
            statistics.addProperty("OverallRatingRange", 5);
            statistics.addProperty("TotalReviewCount", all.size());
            int recommended = 0;
            JsonArray distribution = new JsonArray();
            for (int value = 5; value >= 1; value--) {
                int count = 0;
                for (Review review : all) {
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

    /** The catalogue's reviews of the product followed by those submitted here. */
    List<Review> reviewsOf(String productId) {
        List<Review> reviews = new ArrayList<>();
        Product product = CATALOGUE.get(productId);
        if (product != null) {
            reviews.addAll(product.reviews);
        }
        synchronized (submitted) {
            reviews.addAll(submitted.getOrDefault(productId, new ArrayList<>()));
        }
        return reviews;
    }

    // ---- writing a review ----

    /** The form's fields, in the order the screen lays them out: key, Type, Required, Label, MinLength, MaxLength. */
    static final String[][] REVIEW_FIELDS = {
            {"rating", "IntegerInput", "true", "Overall rating", "1", "5"},
            {"title", "TextInput", "true", "Review title", "1", "50"},
            {"reviewtext", "TextAreaInput", "true", "Review", "20", "10000"},
            {"usernickname", "TextInput", "true", "Screen name", "4", "25"},
            {"useremail", "TextInput", "true", "Email address", "5", "255"},
            {"contextdatavalue_Age", "SelectInput", "false", "Age", "0", "0"},
            {"isratingsonly", "BooleanInput", "false", "", "0", "0"},
            {"agreedtotermsandconditions", "BooleanInput", "true", "", "0", "0"},
    };

    /**
     * The select fields' options (Value, Label): the age bands, valued as the reviews' filter
     * screen sends them (its "18-24" as 18to24).
     */
    static final Map<String, String[][]> FIELD_OPTIONS = Map.of("contextdatavalue_Age", new String[][]{
            {"17 or under", "17 or under"}, {"18to24", "18-24"}, {"25to34", "25-34"}, {"35to44", "35-44"},
            {"45to54", "45-54"}, {"55to64", "55-64"}, {"65 or over", "65 or over"}});

    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /**
     * GET products/{id}/review-form: the fields of the review form as ReviewFormFieldsCallback
     * reads them (Data.FieldsOrder, Data.Fields.{key}: Id, Type, Required, Label, Value, MinLength,
     * MaxLength, Default, Options). Errors is the list of errors, empty here; an unknown product
     * answers HasErrors with its error.
     */
    void reviewForm(HttpExchange exchange, String productId) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("GET only"));
            return;
        }
        JsonArray errors = new JsonArray();
        if (!CATALOGUE.containsKey(productId)) {
            errors.add(submissionError("ProductId", "ERROR_PARAM_INVALID_PRODUCTID", "Product not found"));
        }
        JsonObject answer = formAnswer(REVIEW_FIELDS, errors);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    /**
     * POST products/{id}/reviews with the form's values (rating as a number, the checkboxes as
     * booleans) and Action "submit": checks each field against the form's definition, and on
     * success keeps the review for the product, published at once (TypicalHoursToPost 0), and
     * answers its SubmissionId. Bad input, or a second review of the product under the same
     * screen name, answers HasErrors with the field errors under FormErrors.FieldErrors and an
     * empty SubmissionId, which ReviewSubmitCallback reads.
     */
    void submitReview(HttpExchange exchange, String productId) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("POST only"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        if (!body.isJsonObject()) {
            LocalBackend.send(exchange, 400, error("a JSON review is expected"));
            return;
        }
        JsonObject request = body.getAsJsonObject();
        JsonArray errors = new JsonArray();
        JsonObject fieldErrors = new JsonObject();
        if (!CATALOGUE.containsKey(productId)) {
            errors.add(submissionError("ProductId", "ERROR_PARAM_INVALID_PRODUCTID", "Product not found"));
        }
        if (!"submit".equals(string(request, "Action"))) {
            errors.add(submissionError("Action", "ERROR_PARAM_INVALID_ACTION", "Action must be submit"));
        }
        int rating = parseInt(string(request, "rating"), 0);
        if (rating < 1 || rating > 5) {
            fieldErrors.add("rating", submissionError("rating", "ERROR_FORM_OUT_OF_RANGE", "A rating of 1 to 5 stars is required"));
        }
        checkTextFields(REVIEW_FIELDS, request, fieldErrors);
        String email = string(request, "useremail");
        if (!fieldErrors.has("useremail") && (email == null || !EMAIL.matcher(email.trim()).matches())) {
            fieldErrors.add("useremail", submissionError("useremail", "ERROR_FORM_INVALID_EMAILADDRESS", "Email address is not valid"));
        }
        if (!bool(request, "agreedtotermsandconditions")) {
            fieldErrors.add("agreedtotermsandconditions", submissionError("agreedtotermsandconditions",
                    "ERROR_FORM_REQUIRED", "The terms and conditions must be agreed to"));
        }
        Map<String, String> context = new LinkedHashMap<>();
        for (Map.Entry<String, String[][]> select : FIELD_OPTIONS.entrySet()) {
            String value = string(request, select.getKey());
            if (value == null || value.isEmpty()) {
                continue;
            }
            boolean known = false;
            for (String[] option : select.getValue()) {
                known |= option[0].equals(value);
            }
            if (known) {
                context.put(select.getKey().substring("contextdatavalue_".length()), value);
            } else {
                fieldErrors.add(select.getKey(), submissionError(select.getKey(), "ERROR_FORM_INVALID_OPTION",
                        value + " is not an option"));
            }
        }
        String nickname = string(request, "usernickname");
        if (nickname != null && !fieldErrors.has("usernickname")) {
            for (Review review : reviewsOf(productId)) {
                if (review.nickname.equalsIgnoreCase(nickname.trim())) {
                    fieldErrors.add("usernickname", submissionError("usernickname", "ERROR_FORM_DUPLICATE",
                            "This screen name has already reviewed the product"));
                }
            }
        }

        JsonObject answer = new JsonObject();
        JsonObject formErrors = new JsonObject();
        if (errors.size() > 0 || fieldErrors.size() > 0) {
            formErrors.add("FieldErrors", fieldErrors);
            answer.addProperty("HasErrors", true);
            answer.add("Errors", errors);
            answer.add("FormErrors", formErrors);
            answer.addProperty("SubmissionId", "");
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
            return;
        }
        Review review;
        synchronized (submitted) {
            String id = "s" + nextSubmission++;
            review = new Review(id, rating, string(request, "title").trim(), string(request, "reviewtext").trim(),
                    nickname.trim(), now());
            review.context.putAll(context);
            submitted.computeIfAbsent(productId, k -> new ArrayList<>()).add(review);
        }
        JsonObject submittedReview = new JsonObject();
        submittedReview.addProperty("Id", review.id);
        submittedReview.addProperty("Rating", review.rating);
        submittedReview.addProperty("Title", review.title);
        submittedReview.addProperty("SubmissionTime", review.time);
        answer.addProperty("HasErrors", false);
        answer.add("Errors", errors);
        answer.add("FormErrors", formErrors);
        answer.addProperty("SubmissionId", review.id);
        answer.addProperty("TypicalHoursToPost", 0);
        answer.add("Review", submittedReview);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    // ---- votes and comments on reviews ----

    /** reviews/feedback, reviews/{reviewId}/comment-form and reviews/comments. */
    void reviewActions(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(REVIEW_ACTIONS_PATH.length()).split("/");
        if (parts.length == 1 && "feedback".equals(parts[0])) {
            submitFeedback(exchange);
        } else if (parts.length == 1 && "comments".equals(parts[0])) {
            submitComment(exchange);
        } else if (parts.length == 2 && "comment-form".equals(parts[1])) {
            commentForm(exchange, URLDecoder.decode(parts[0], StandardCharsets.UTF_8));
        } else {
            LocalBackend.send(exchange, 404, error("no such path"));
        }
    }

    /**
     * POST reviews/feedback with the reader's Like: ContentType (review, or a review comment),
     * ContentId, FeedbackType (helpfulness with Vote Positive or Negative, or inappropriate).
     * The vote counts on that review or comment, and later answers carry its totals. An unknown
     * id or vote answers HasErrors with its error, which the reviews screen reads.
     */
    void submitFeedback(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("POST only"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        if (!body.isJsonObject()) {
            LocalBackend.send(exchange, 400, error("a JSON feedback is expected"));
            return;
        }
        JsonObject request = body.getAsJsonObject();
        String contentType = string(request, "ContentType");
        String contentId = string(request, "ContentId");
        String feedbackType = string(request, "FeedbackType");
        String vote = string(request, "Vote");
        boolean onReview = "review".equalsIgnoreCase(contentType);
        JsonArray errors = new JsonArray();
        if (contentId == null || (onReview ? findReview(contentId) == null : findComment(contentId) == null)) {
            errors.add(submissionError("ContentId", "ERROR_PARAM_INVALID_CONTENTID", "No such " + (onReview ? "review" : "comment")));
        }
        int counter;
        if ("helpfulness".equals(feedbackType) && "Positive".equalsIgnoreCase(vote)) {
            counter = 0;
        } else if ("helpfulness".equals(feedbackType) && "Negative".equalsIgnoreCase(vote)) {
            counter = 1;
        } else if ("inappropriate".equals(feedbackType)) {
            counter = 2;
        } else {
            counter = -1;
            errors.add(submissionError("Vote", "ERROR_PARAM_INVALID_VOTE", "A vote is Positive or Negative"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("HasErrors", errors.size() > 0);
        answer.add("Errors", errors);
        if (errors.size() == 0) {
            synchronized (feedback) {
                feedback.computeIfAbsent(contentId, k -> new int[3])[counter]++;
            }
            JsonObject given = new JsonObject();
            given.addProperty("ContentId", contentId);
            given.addProperty("ContentType", onReview ? "review" : "review_comment");
            given.addProperty("FeedbackType", feedbackType);
            if (counter < 2) {
                given.addProperty("Vote", counter == 0 ? "Positive" : "Negative");
            }
            answer.add("Feedback", given);
        }
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    /** The comment form's fields, as REVIEW_FIELDS. */
    static final String[][] COMMENT_FIELDS = {
            {"commenttext", "TextAreaInput", "true", "Comment", "2", "1000"},
            {"usernickname", "TextInput", "true", "Screen name", "4", "25"},
            {"useremail", "TextInput", "true", "Email address", "5", "255"},
            {"agreedtotermsandconditions", "BooleanInput", "true", "", "0", "0"},
    };

    /** GET reviews/{reviewId}/comment-form: the comment form, as the review form; an unknown review answers HasErrors. */
    void commentForm(HttpExchange exchange, String reviewId) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("GET only"));
            return;
        }
        JsonArray errors = new JsonArray();
        if (findReview(reviewId) == null) {
            errors.add(submissionError("ReviewId", "ERROR_PARAM_INVALID_REVIEWID", "Review not found"));
        }
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(formAnswer(COMMENT_FIELDS, errors)));
    }

    /**
     * POST reviews/comments with the comment form's values (the terms box as the text Yes or No),
     * Action "submit" and the ReviewId: checks each field against the form, and on success keeps
     * the comment on the review, published at once, and answers its SubmissionId. Bad input
     * answers HasErrors with the field errors and an empty SubmissionId.
     */
    void submitComment(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("POST only"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        if (!body.isJsonObject()) {
            LocalBackend.send(exchange, 400, error("a JSON comment is expected"));
            return;
        }
        JsonObject request = body.getAsJsonObject();
        String reviewId = string(request, "ReviewId");
        JsonArray errors = new JsonArray();
        JsonObject fieldErrors = new JsonObject();
        if (reviewId == null || findReview(reviewId) == null) {
            errors.add(submissionError("ReviewId", "ERROR_PARAM_INVALID_REVIEWID", "Review not found"));
        }
        if (!"submit".equals(string(request, "Action"))) {
            errors.add(submissionError("Action", "ERROR_PARAM_INVALID_ACTION", "Action must be submit"));
        }
        checkTextFields(COMMENT_FIELDS, request, fieldErrors);
        String email = string(request, "useremail");
        if (!fieldErrors.has("useremail") && (email == null || !EMAIL.matcher(email.trim()).matches())) {
            fieldErrors.add("useremail", submissionError("useremail", "ERROR_FORM_INVALID_EMAILADDRESS", "Email address is not valid"));
        }
        String terms = string(request, "agreedtotermsandconditions");
        if (!"yes".equalsIgnoreCase(terms) && !"true".equalsIgnoreCase(terms)) {
            fieldErrors.add("agreedtotermsandconditions", submissionError("agreedtotermsandconditions",
                    "ERROR_FORM_REQUIRED", "The terms and conditions must be agreed to"));
        }

        JsonObject answer = new JsonObject();
        JsonObject formErrors = new JsonObject();
        if (errors.size() > 0 || fieldErrors.size() > 0) {
            formErrors.add("FieldErrors", fieldErrors);
            answer.addProperty("HasErrors", true);
            answer.add("Errors", errors);
            answer.add("FormErrors", formErrors);
            answer.addProperty("SubmissionId", "");
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
            return;
        }
        Comment comment;
        synchronized (comments) {
            comment = new Comment("c" + nextComment++, reviewId, string(request, "commenttext").trim(),
                    string(request, "usernickname").trim(), now());
            comments.computeIfAbsent(reviewId, k -> new ArrayList<>()).add(comment);
        }
        JsonObject submittedComment = new JsonObject();
        submittedComment.addProperty("Id", comment.id);
        submittedComment.addProperty("ReviewId", comment.reviewId);
        submittedComment.addProperty("SubmissionTime", comment.time);
        answer.addProperty("HasErrors", false);
        answer.add("Errors", errors);
        answer.add("FormErrors", formErrors);
        answer.addProperty("SubmissionId", comment.id);
        answer.addProperty("TypicalHoursToPost", 0);
        answer.add("Comment", submittedComment);
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    /** The review with this id, of the catalogue or submitted here, or null. */
    Review findReview(String reviewId) {
        for (Product product : CATALOGUE.values()) {
            for (Review review : product.reviews) {
                if (review.id.equals(reviewId)) {
                    return review;
                }
            }
        }
        synchronized (submitted) {
            for (List<Review> reviews : submitted.values()) {
                for (Review review : reviews) {
                    if (review.id.equals(reviewId)) {
                        return review;
                    }
                }
            }
        }
        return null;
    }

    Comment findComment(String commentId) {
        synchronized (comments) {
            for (List<Comment> list : comments.values()) {
                for (Comment comment : list) {
                    if (comment.id.equals(commentId)) {
                        return comment;
                    }
                }
            }
        }
        return null;
    }

    List<Comment> commentsOf(String reviewId) {
        synchronized (comments) {
            return new ArrayList<>(comments.getOrDefault(reviewId, new ArrayList<>()));
        }
    }

    /** The vote totals of a review or comment, as the model's text counts. */
    void addFeedbackCounts(JsonObject result, String id) {
        int[] counts;
        synchronized (feedback) {
            counts = feedback.getOrDefault(id, new int[3]).clone();
        }
        result.addProperty("TotalPositiveFeedbackCount", String.valueOf(counts[0]));
        result.addProperty("TotalNegativeFeedbackCount", String.valueOf(counts[1]));
        result.addProperty("TotalInappropriateFeedbackCount", String.valueOf(counts[2]));
    }

    /** A form answer with the fields' definitions (key, Type, Required, Label, MinLength, MaxLength) and the errors. */
    static JsonObject formAnswer(String[][] definitions, JsonArray errors) {
        JsonArray order = new JsonArray();
        JsonObject fields = new JsonObject();
        for (String[] definition : definitions) {
            order.add(definition[0]);
            JsonObject field = new JsonObject();
            field.addProperty("Id", definition[0]);
            field.addProperty("Type", definition[1]);
            field.addProperty("Required", Boolean.parseBoolean(definition[2]));
            field.addProperty("Label", definition[3]);
            field.addProperty("Value", "");
            field.addProperty("Default", "");
            field.addProperty("MinLength", definition[4]);
            field.addProperty("MaxLength", definition[5]);
            JsonArray options = new JsonArray();
            if (FIELD_OPTIONS.containsKey(definition[0])) {
                // Picked until the user chooses: the empty value that the screen shows as "Please select".
                options.add(option("", "Select", true));
                for (String[] choice : FIELD_OPTIONS.get(definition[0])) {
                    options.add(option(choice[0], choice[1], false));
                }
            }
            field.add("Options", options);
            fields.add(definition[0], field);
        }
        JsonObject data = new JsonObject();
        data.add("FieldsOrder", order);
        data.add("Fields", fields);
        data.add("GroupsOrder", new JsonArray());
        JsonObject answer = new JsonObject();
        answer.addProperty("HasErrors", errors.size() > 0);
        answer.add("Errors", errors);
        answer.add("FormErrors", new JsonObject());
        answer.add("Data", data);
        return answer;
    }

    static JsonObject option(String value, String label, boolean selected) {
        JsonObject option = new JsonObject();
        option.addProperty("Value", value);
        option.addProperty("Label", label);
        option.addProperty("Selected", selected);
        return option;
    }

    /** Puts an error under each text field of the form whose value is shorter or longer than its definition allows. */
    static void checkTextFields(String[][] definitions, JsonObject request, JsonObject fieldErrors) {
        for (String[] definition : definitions) {
            if (!definition[1].equals("TextInput") && !definition[1].equals("TextAreaInput")) {
                continue;
            }
            String value = string(request, definition[0]);
            int length = value == null ? 0 : value.trim().length();
            if (length < Integer.parseInt(definition[4])) {
                fieldErrors.add(definition[0], submissionError(definition[0], "ERROR_FORM_TOO_SHORT",
                        definition[3] + " needs at least " + definition[4] + " characters"));
            } else if (length > Integer.parseInt(definition[5])) {
                fieldErrors.add(definition[0], submissionError(definition[0], "ERROR_FORM_TOO_LONG",
                        definition[3] + " takes at most " + definition[5] + " characters"));
            }
        }
    }

    static JsonObject submissionError(String field, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Field", field);
        error.addProperty("Code", code);
        error.addProperty("Message", message);
        return error;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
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
