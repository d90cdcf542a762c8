/*
 * Stand-in for the shop's basket recommendation service (not available here): the products that
 * the basket screen's carousel (ShopBasketActivity.loadRecommendations) and the empty basket's
 * strip (EmptyBasketActivity) recommend, as BasketRequests.loadRecommendedItems asks for them
 * (Shop.Shop_domain_url + Basket.basketRecommendedURL, whose %s is the advertising consent) with
 * the basket's lines as BasketItemDetailsRequest sends them, answered as BasketRecommendResponse
 * reads it. Written from the app's request and models.
 *
 * It recommends in-stock products of ProductService's catalogue that the basket does not hold,
 * those that share most categories and a brand with the basket's products first, then the better
 * rated; an empty basket gets the best rated. No sponsored products: no retail media partner is
 * served here, so the advertising consent changes nothing.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class RecommendationService {

    /** Basket.basketRecommendedURL, "basket/recommendations?adConsent=%s". */
    static final String RECOMMENDATIONS = "/basket/recommendations";

    /** The most products that one answer recommends. */
    private static final int MAX = 6;

    private RecommendationService() {
    }

    static void register(LocalBackend backend) {
        backend.route(RECOMMENDATIONS, new RecommendationService()::recommend);
    }

    /**
     * POST {itemDetails: [{parentPartNumber, partNumber, quantity, price}]}: the recommendations
     * for those lines; a body without the itemDetails list, or a line without a part number,
     * answers 400.
     */
    private void recommend(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, BasketService.error(405, "Use POST"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonElement lines = body.isJsonObject() ? body.getAsJsonObject().get("itemDetails") : null;
        if (lines == null || !lines.isJsonArray()) {
            LocalBackend.send(exchange, 400, BasketService.error(400, "itemDetails is required"));
            return;
        }
        // The basket's products: a variant (123.P) or a parent (123.p) counts as its product.
        List<ProductService.Product> basket = new ArrayList<>();
        Set<String> held = new HashSet<>();
        for (JsonElement line : lines.getAsJsonArray()) {
            String partNumber = line.isJsonObject() ? LocalBackend.text(line.getAsJsonObject(), "partNumber") : null;
            if (partNumber == null || partNumber.isEmpty()) {
                LocalBackend.send(exchange, 400, BasketService.error(400, "Each line needs a partNumber"));
                return;
            }
            String parent = LocalBackend.text(line.getAsJsonObject(), "parentPartNumber");
            for (String number : new String[] {partNumber, parent}) {
                if (number != null && held.add(baseSku(number)) && ProductService.CATALOGUE.containsKey(baseSku(number))) {
                    basket.add(ProductService.CATALOGUE.get(baseSku(number)));
                }
            }
        }
        List<ProductService.Product> candidates = new ArrayList<>();
        for (ProductService.Product product : ProductService.CATALOGUE.values()) {
            if (product.inStock && !held.contains(product.id)) {
                candidates.add(product);
            }
        }
        // Stable sort: equal scores keep the catalogue's order.
        candidates.sort(Comparator.comparingInt((ProductService.Product p) -> -affinity(p, basket))
                .thenComparingDouble(p -> -p.averageRating()));

        JsonArray recommended = new JsonArray();
        for (int i = 0; i < candidates.size() && i < MAX; i++) {
            recommended.add(recommendation(candidates.get(i), i + 1));
        }
        JsonObject recommendations = new JsonObject();
        recommendations.add("recommendedProducts", recommended);
        JsonObject answer = new JsonObject();
        answer.add("recommendations", recommendations);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** Two points for each category that the product shares with a basket product, one for its brand. */
    static int affinity(ProductService.Product product, List<ProductService.Product> basket) {
        int score = 0;
        for (ProductService.Product held : basket) {
            for (String category : product.categories) {
                if (held.categories.contains(category)) {
                    score += 2;
                }
            }
            if (held.brand.equals(product.brand)) {
                score += 1;
            }
        }
        return score;
    }

    /** One product as BasketRecommendedProducts reads it; placement's third part is not "sponsored". */
    private static JsonObject recommendation(ProductService.Product product, int position) {
        JsonObject item = new JsonObject();
        item.addProperty("id", product.id);
        item.addProperty("regionalProductSku", product.id);
        item.addProperty("name", product.name);
        item.addProperty("brand", product.brand);
        item.addProperty("rating", product.averageRating());
        item.addProperty("numReviews", product.reviews.size());
        item.addProperty("salePriceCents", Math.round(product.price * 100));
        item.addProperty("placement", "basket_page_recommended_" + position);
        JsonObject attributes = new JsonObject();
        attributes.add("catentryId", list(product.id));
        attributes.add("hasPriceAdvantageDeal", list("false"));
        attributes.add("isOffer", list(String.valueOf(product.wasPrice > product.price)));
        if (product.wasPrice > product.price) {
            attributes.add("promotionalShortDescription",
                    list(String.format(Locale.UK, "Was \u00a3%.2f", product.wasPrice)));
        }
        item.add("attributes", attributes);
        return item;
    }

    private static JsonArray list(String value) {
        JsonArray list = new JsonArray();
        list.add(value);
        return list;
    }

    private static String baseSku(String partNumber) {
        int dot = partNumber.indexOf('.');
        return dot > 0 ? partNumber.substring(0, dot) : partNumber;
    }
}
