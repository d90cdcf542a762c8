/*
 * Stand-in for the help centre's FAQ knowledge base (not available here), as the help centre
 * (CheckoutHelpAndFAQActivity, the More menu's help row) calls it through app.basket4.CheckoutService,
 * every call with the APPLICATIONKEY and CONSUMERKEY headers of Checkout.synthetixApplicationKey and
 * synthetixConsumerKey: POST <Checkout.synthetixBaseUrl>session opens a session, {"token"} (Token),
 * which the later calls send as "Authorization: Bearer <token>"; GET <synthetixBaseUrl>
 * <Checkout.synthetixFaqListUrl>: the FAQ list as AllFAQResponse reads it, {"items": [{label,
 * category, question, answer}]}; POST <synthetixBaseUrl>search (the screen's body {query, count}):
 * the entries whose question or answer holds words of the query, those that hold the most first
 * (so a question asked as the query comes first, then the related ones, as the article screen's
 * related questions read them), at most count, as FAQSearchResponse reads them ({"results"});
 * GET <synthetixBaseUrl>categories: the entries' categories in their order, [{id, category}], and
 * <synthetixFaqListUrl>?category= (the template Checkout.synthetixCategoryListingUrl) the FAQ list
 * of one category; POST <synthetixBaseUrl>article
 * ({label}; the help centre, and the product page's VAT relief link, FAQActivity through
 * ProductServiceManager.fetchArticleVat with Checkout.synthetixRequestLabelValue): the entry of that
 * label, listed or not, with its answer and the ids of its Yes and No votes under newfeedback, as
 * HelpFaqCallback reads them; POST <synthetixBaseUrl>article/feedback ({label, feedback, text}):
 * counts a vote given by one of those ids and answers the article's counts (an unknown label 404,
 * a vote id that is not the article's 400). A call without the keys answers 403; one without a
 * session that this server opened answers 401 {"Error": 113, "Description": "TOKEN EXPIRED"}, which
 * the app reads as an expired session and opens a new one.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class FaqService {

    /** The base path that assets/appconfig.json names as Checkout.synthetixBaseUrl. */
    static final String PATH = "/faq/";

    /** {label, category, question, answer}: neutral, made-up help entries; a link to another is synthetix:label. */
    private static final String[][] FAQS = {
            {"delivery-times", "Delivery", "How long does standard delivery take?", "Standard delivery arrives within 3 to 5 working days."},
            {"delivery-tracking", "Delivery", "How do I track my order?", "Open your orders in the app and choose the order to see where it is."},
            {"returns-how", "Returns", "How do I return an item?", "Take the item and your receipt to a store, or send it back within 28 days. The refund goes back the way you paid (see <a href=\"synthetix:payment-methods\">payment methods</a>)."},
            {"payment-methods", "Payment", "Which payment methods can I use?", "You can pay by card, gift card or with your loyalty points."},
            {"account-password", "My account", "How do I reset my password?", "Choose 'Forgotten password' on the sign-in screen and follow the email."},
    };

    /** Articles that the app asks for by their label alone and that the FAQ list leaves out. */
    private static final String[][] ARTICLES = {
            {"vat-relief", "VAT relief", "What is VAT relief?", "If you have a long-term illness or a disability, you may not have to pay VAT on products made for your condition. Tell us at checkout that you are eligible."},
    };

    /** The question that every article's votes answer, as HelpFaqCallback reads it. */
    private static final String VOTE_QUESTION = "Did this answer your question?";

    private final Set<String> sessions = new HashSet<>();

    /** Per label, the Yes and No votes counted. */
    private final Map<String, int[]> votes = new HashMap<>();

    private FaqService() {
    }

    static void register(LocalBackend backend) {
        FaqService service = new FaqService();
        backend.route(PATH, service::handle);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        String method = exchange.getRequestMethod();
        if (isEmpty(exchange.getRequestHeaders().getFirst("APPLICATIONKEY")) || isEmpty(exchange.getRequestHeaders().getFirst("CONSUMERKEY"))) {
            LocalBackend.send(exchange, 403, error(403, "APPLICATION OR CONSUMER KEY MISSING"));
            return;
        }
        if ("session".equals(path) && "POST".equals(method)) {
            String token = UUID.randomUUID().toString();
            sessions.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            LocalBackend.send(exchange, 200, answer.toString());
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || !sessions.contains(authorization.substring(7))) {
            LocalBackend.send(exchange, 401, error(113, "TOKEN EXPIRED"));
            return;
        }
        if ("faqs".equals(path) && "GET".equals(method)) {
            JsonObject answer = new JsonObject();
            answer.add("items", entries(new String[0], LocalBackend.query(exchange).get("category"), FAQS.length));
            LocalBackend.send(exchange, 200, answer.toString());
        } else if ("categories".equals(path) && "GET".equals(method)) {
            Set<String> categories = new LinkedHashSet<>();
            for (String[] faq : FAQS) {
                categories.add(faq[1]);
            }
            JsonArray answer = new JsonArray();
            for (String category : categories) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", category.toLowerCase(Locale.ROOT).replace(' ', '-'));
                entry.addProperty("category", category);
                answer.add(entry);
            }
            LocalBackend.send(exchange, 200, answer.toString());
        } else if (("article".equals(path) || "article/feedback".equals(path)) && "POST".equals(method)) {
            JsonElement body = LocalBackend.readJson(exchange);
            String label = body.isJsonObject() ? LocalBackend.text(body.getAsJsonObject(), "label") : null;
            String[] faq = label == null ? null : find(label);
            if (isEmpty(label)) {
                LocalBackend.send(exchange, 400, error(400, "LABEL MISSING"));
            } else if (faq == null) {
                LocalBackend.send(exchange, 404, error(404, "ARTICLE NOT FOUND"));
            } else if ("article".equals(path)) {
                LocalBackend.send(exchange, 200, article(faq).toString());
            } else {
                String feedback = LocalBackend.text(body.getAsJsonObject(), "feedback");
                int vote = (label + "-yes").equals(feedback) ? 0 : (label + "-no").equals(feedback) ? 1 : -1;
                if (vote < 0) {
                    LocalBackend.send(exchange, 400, error(400, "UNKNOWN FEEDBACK"));
                    return;
                }
                int[] counts = votes.computeIfAbsent(label, key -> new int[2]);
                counts[vote]++;
                JsonObject answer = new JsonObject();
                answer.addProperty("label", label);
                answer.addProperty("yes", counts[0]);
                answer.addProperty("no", counts[1]);
                LocalBackend.send(exchange, 200, answer.toString());
            }
        } else if ("search".equals(path) && "POST".equals(method)) {
            JsonElement body = LocalBackend.readJson(exchange);
            String query = body.isJsonObject() ? LocalBackend.text(body.getAsJsonObject(), "query") : null;
            if (isEmpty(query)) {
                LocalBackend.send(exchange, 400, error(400, "QUERY MISSING"));
                return;
            }
            String count = LocalBackend.text(body.getAsJsonObject(), "count");
            JsonObject answer = new JsonObject();
            answer.add("results", entries(query.trim().toLowerCase(Locale.ROOT).split("\\s+"), null, count == null ? FAQS.length : Integer.parseInt(count)));
            LocalBackend.send(exchange, 200, answer.toString());
        } else {
            LocalBackend.send(exchange, 404, error(404, "NOT FOUND"));
        }
    }

    private static JsonObject entry(String[] faq) {
        JsonObject entry = new JsonObject();
        entry.addProperty("label", faq[0]);
        entry.addProperty("category", faq[1]);
        entry.addProperty("question", faq[2]);
        entry.addProperty("answer", faq[3]);
        return entry;
    }

    /**
     * The entries that hold any of the words, those that hold the most first (in their order among
     * equals), of the category when one is given, at most count of them.
     */
    private static JsonArray entries(String[] words, String category, int count) {
        JsonArray list = new JsonArray();
        for (int held = words.length; held >= Math.min(1, words.length); held--) {
            for (String[] faq : FAQS) {
                String text = (faq[2] + " " + faq[3]).toLowerCase(Locale.ROOT);
                int matches = 0;
                for (String word : words) {
                    matches += text.contains(word) ? 1 : 0;
                }
                if (matches == held && (category == null || category.equals(faq[1])) && list.size() < count) {
                    list.add(entry(faq));
                }
            }
        }
        return list;
    }

    /** The entry of the label, among the listed entries and the articles, or null. */
    private static String[] find(String label) {
        for (String[][] table : new String[][][]{FAQS, ARTICLES}) {
            for (String[] faq : table) {
                if (faq[0].equals(label)) {
                    return faq;
                }
            }
        }
        return null;
    }

    /** The entry with its answer and its vote ids, {"1": {question: [{id: "Yes"}, {id: "No"}]}}. */
    private static JsonObject article(String[] faq) {
        JsonObject answer = entry(faq);
        JsonArray options = new JsonArray();
        for (String option : new String[]{"Yes", "No"}) {
            JsonObject vote = new JsonObject();
            vote.addProperty(faq[0] + "-" + option.toLowerCase(Locale.ROOT), option);
            options.add(vote);
        }
        JsonObject question = new JsonObject();
        question.add(VOTE_QUESTION, options);
        JsonObject feedback = new JsonObject();
        feedback.add("1", question);
        answer.add("newfeedback", feedback);
        return answer;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String error(int code, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Error", code);
        answer.addProperty("Description", description);
        return answer.toString();
    }
}
