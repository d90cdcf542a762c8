/*
 * Stand-in for the consent SDK's CDN (not available here): the cookie banner data of a domain in a
 * language. Written from its reader, the consent SDK's stand-in (OTPublishersHeadlessSDK.startSDK:
 * GET AppConsent.one_trust_cdn_location + "/" + one_trust_domain_id + "/" + one_trust_language +
 * ".json"), with the keys that CookieBannerUi reads from getBannerData and the purpose groups that
 * the SDK's saveConsent gives or refuses all at once. An unknown domain or language answers 404.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class ConsentService {

    static final String PATH = "/consent/";

    /** The domain that assets/appconfig.json names (AppConsent.one_trust_domain_id). */
    static final String DOMAIN = "local-app";

    /** The purpose groups: id and name. */
    static final String[][] GROUPS = {
            {"1", "Strictly necessary cookies"},
            {"2", "Performance cookies"},
            {"3", "Functional cookies"},
            {"4", "Advertising cookies"},
    };

    private ConsentService() {
    }

    static void register(LocalBackend backend) {
        backend.route(PATH, ConsentService::bannerData);
    }

    private static void bannerData(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
        if (parts.length != 2 || !DOMAIN.equals(parts[0]) || !"en.json".equals(parts[1])) {
            LocalBackend.send(exchange, 404, "{\"error\":\"no consent data for " + exchange.getRequestURI().getPath() + "\"}");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("BannerTitle", "Your privacy");
        data.addProperty("AlertNoticeText", "We use cookies to run the app and, with your consent, to measure and improve it and to show relevant offers.");
        data.addProperty("AlertAllowCookiesText", "Accept all");
        data.addProperty("BannerRejectAllButtonText", "Reject all");
        data.addProperty("CookieSettingButtonText", "Cookie settings");
        data.addProperty("BannerLink", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/privacy-policy");
        data.addProperty("BannerLinkText", "Privacy Policy");
        JsonArray groups = new JsonArray();
        for (String[] group : GROUPS) {
            JsonObject entry = new JsonObject();
            entry.addProperty("GroupId", group[0]);
            entry.addProperty("GroupName", group[1]);
            groups.add(entry);
        }
        data.add("Groups", groups);
        LocalBackend.send(exchange, 200, data.toString());
    }
}
