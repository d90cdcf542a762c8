/*
 * Stand-in for the shop's content service as the order return screen asks it for the returns page
 * (not available here): GET <Shop.Shop_domain_url><OrderHistory.nativeOrderReturnAemContent>
 * ?contentName=returns&siteId=.. (OrderReturnServiceManager.fetchOrderReturnContent, sent by
 * OrderHistoryServiceManager$ReturnOrderResponseManager). The answer is a content fragment as
 * app.tasks.TaskRunner's renderOrderReturn reads it: "elementsOrder", the element names in the order
 * they show, and "elements", each name's {"value": ..}. The screen makes rows from the names: a
 * name's first part starts a section (a divider goes between sections), a "_colour", "_link" or
 * "_text" name adds to the row before it, a name holding "heading" is a heading and one holding
 * "button" a button that opens its link. The page is built for the site that siteId names from that
 * site's return policy (its days to return, its refund days, its returns page on the shop's site
 * as the request reached it, the page that the button opens in a browser tab); a site without one
 * or another page is answered 404.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

final class ReturnsContentService {

    /** The path that assets/appconfig.json names as OrderHistory.nativeOrderReturnAemContent. */
    static final String PATH = "/app-content/returns";

    /** The page that the screen asks for. */
    static final String CONTENT_NAME = "returns";

    /** A site's return policy. */
    private static final class Policy {
        final int daysToReturn;
        final int refundDays;
        final String returnsPage;

        Policy(int daysToReturn, int refundDays, String returnsPage) {
            this.daysToReturn = daysToReturn;
            this.refundDays = refundDays;
            this.returnsPage = returnsPage;
        }
    }

    private static final Map<String, Policy> POLICIES = Map.of(
            "uk", new Policy(28, 14, "help/returns"),
            "roi", new Policy(30, 14, "ie/help/returns"));

    static void register(LocalBackend backend) {
        backend.route(PATH, ReturnsContentService::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, HomeContentService.error("GET only"));
            return;
        }
        Map<String, String> query = LocalBackend.query(exchange);
        String contentName = query.get("contentName");
        String siteId = query.get("siteId");
        if (contentName == null || contentName.isEmpty() || siteId == null || siteId.isEmpty()) {
            LocalBackend.send(exchange, 400, HomeContentService.error("contentName and siteId are required"));
            return;
        }
        Policy policy = POLICIES.get(siteId.toLowerCase(Locale.ROOT));
        if (!CONTENT_NAME.equals(contentName) || policy == null) {
            LocalBackend.send(exchange, 404, HomeContentService.error("no content " + contentName + " for site " + siteId));
            return;
        }
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(page(policy, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/")));
    }

    /** The returns page of the site with the policy. */
    private static JsonObject page(Policy policy, String site) {
        JsonObject elements = new JsonObject();
        elements.add("heading", HomeContentService.value("How to return an order"));
        elements.add("heading_colour", HomeContentService.value("#333333"));
        elements.add("intro", HomeContentService.value("<p>You can return most items within <b>" + policy.daysToReturn
                + " days</b> of delivery.</p>"));
        elements.add("step_one", HomeContentService.value("1. Pack the items with their order number in the original packaging."));
        elements.add("step_two", HomeContentService.value("2. Print the returns label from your returns page and fix it to the parcel."));
        elements.add("step_three", HomeContentService.value("3. Hand the parcel in at a post office or a store near you."));
        elements.add("return_button_text", HomeContentService.value("Start a return"));
        elements.add("return_button_link", HomeContentService.value(site + policy.returnsPage));
        elements.add("policy_heading", HomeContentService.value("Our returns policy"));
        elements.add("policy_text", HomeContentService.value("<p>Once we receive your parcel we refund you within " + policy.refundDays
                + " days, to the payment card you used.</p>"));
        elements.add("footnote", HomeContentService.value("Medicines and opened personal care items cannot be returned."));
        JsonArray order = new JsonArray();
        for (String name : elements.keySet()) {
            order.add(name);
        }
        JsonObject root = new JsonObject();
        root.addProperty("title", CONTENT_NAME);
        root.addProperty("model", "mobile-app-content/models/returns");
        root.add("elementsOrder", order);
        root.add("elements", elements);
        return root;
    }
}
