/*
 * Stand-in for the shop's virtual assistant service (not available here): the conversation
 * endpoint that the assistant's worker posts each message to (ProductGptRepositoryImpl
 * .postGptConversation, ProductGPT.ProductGPTProductConversion). It answers with the products of
 * the one catalogue (ProductService.CATALOGUE) that the message's words name. Written from the
 * app's request (GptConversationRequestModel) and answer (GptConversationResponseModel,
 * GptSuggestionProducts) models. The feedback endpoint (postGptConversationFeedBack,
 * ProductGPT.ProductGPTProductFeedback) keeps each answer's thumbs up or down in memory
 * (ProductGptFeedBackRequestModels, ProductGptFeedBackResponseModels).
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AssistantService {

    /** ProductGPT.ProductGPTProductConversion under HomeRedesign.BootsBaseUrl. */
    static final String CONVERSATION_PATH = "/assistant/conversation";

    /** ProductGPT.ProductGPTProductFeedback under HomeRedesign.BootsBaseUrl. */
    static final String FEEDBACK_PATH = "/assistant/feedback";

    /** The feedback given, by conversation id and message id ("conversationId/messageId"). */
    final Map<String, String> feedback = new ConcurrentHashMap<>();

    static void register(LocalBackend backend) {
        AssistantService service = new AssistantService();
        backend.route(CONVERSATION_PATH, service::conversation);
        backend.route(FEEDBACK_PATH, service::feedback);
    }

    /**
     * POST: {conversationId, messageId, feedback: "thumbsUp" | "thumbsDown"}. Keeps the latest
     * feedback on that answer and answers {success: "true"}; 400 without the ids or with another
     * feedback.
     */
    void feedback(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, ProductService.error("POST only"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String conversationId = LocalBackend.text(request, "conversationId");
        String messageId = LocalBackend.text(request, "messageId");
        String given = LocalBackend.text(request, "feedback");
        if (conversationId == null || messageId == null
                || !("thumbsUp".equals(given) || "thumbsDown".equals(given))) {
            LocalBackend.send(exchange, 400, ProductService.error("conversationId, messageId and feedback thumbsUp or thumbsDown are required"));
            return;
        }
        feedback.put(conversationId + "/" + messageId, given);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "true");
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    /**
     * POST: {conversationId, messageId, message, metadata: {source, page}}. Answers the same ids
     * with the products whose name, brand or category holds a word of the message (words of
     * three letters or more), and a message that says what was found.
     */
    void conversation(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, ProductService.error("POST only"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        String message = body.isJsonObject() ? LocalBackend.text(body.getAsJsonObject(), "message") : null;
        if (message == null || message.trim().isEmpty()) {
            LocalBackend.send(exchange, 400, ProductService.error("message is required"));
            return;
        }
        JsonObject request = body.getAsJsonObject();

        List<ProductService.Product> matches = new ArrayList<>();
        for (ProductService.Product product : ProductService.CATALOGUE.values()) {
            for (String word : message.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (word.length() >= 3 && ProductService.matchesQuery(product, word)) {
                    matches.add(product);
                    break;
                }
            }
        }

        JsonObject answer = new JsonObject();
        answer.addProperty("conversationId", LocalBackend.text(request, "conversationId"));
        answer.addProperty("messageId", LocalBackend.text(request, "messageId"));
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        JsonArray products = new JsonArray();
        // The products' images are named under this server's address.
        String origin = "http://" + exchange.getLocalAddress().getAddress().getHostAddress() + ":" + exchange.getLocalAddress().getPort();
        for (ProductService.Product product : matches) {
            products.add(suggestion(product, origin));
        }
        answer.add("products", products);
        answer.addProperty("message", matches.isEmpty()
                ? "I couldn't find any products for \"" + message.trim() + "\". Try a product, brand or category name."
                : "Here " + (matches.size() == 1 ? "is 1 product" : "are " + matches.size() + " products")
                        + " for \"" + message.trim() + "\":");
        answer.addProperty("status", "SUCCESS");
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(answer));
    }

    /**
     * A product as GptSuggestionProducts reads it. Its imageUrl, which the card's add to basket
     * needs (SuggestionProductClickAction adds only a product with an image and a name), names the
     * product's image under the origin; no image is served there, so the card shows none.
     */
    static JsonObject suggestion(ProductService.Product product, String origin) {
        JsonObject item = new JsonObject();
        item.addProperty("sku", product.id);
        item.addProperty("catentryId", product.id);
        item.addProperty("entitledItemId", product.id);
        item.addProperty("actionUrl", "products/" + product.id);
        item.addProperty("name", product.name);
        item.addProperty("imageUrl", origin + "/content/products/" + product.id + ".jpg");
        item.addProperty("livePrice", product.price);
        item.addProperty("currentPrice", product.price);
        if (product.wasPrice > product.price) {
            item.addProperty("regularPrice", product.wasPrice);
        }
        item.add("promotion", new JsonArray());
        item.addProperty("offerRoundle", false);
        item.addProperty("priceAdvRoundle", false);
        item.addProperty("addToBasketFlag", product.inStock);
        return item;
    }
}
