/*
 * Stand-in for the layouts of two landings (not available here): the advice landing's sections and
 * the health and pharmacy landing's entries. The app asks for them as the content of Target
 * locations (Advice.AdviceLayoutService and HealthAndPharmacy.HealthAndPharmacyLayoutService of
 * assets/appconfig.json, fetched by the home through the marketing SDK), which the Target delivery
 * endpoint of HoldingPageService answers with the content that this service gives:
 * {"menuItem": [{menuId, label, rank, display, iconUrl, nativeLink, destinationUrl, external}]}, as
 * AdviceLandingActivity and PharmacyHealthLandingActivity read it. Each item opens in the app's web
 * screen on this server's address (pages that it does not serve); the vitamin reminder is the
 * app's own screen and has no address.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class LandingLayoutService {

    /** The Target locations, as assets/appconfig.json names them. */
    static final String ADVICE_LOCATION = "advice-layout";
    static final String HEALTH_LOCATION = "health-and-pharmacy-layout";

    /** The advice sections: id, label and path, in rank order. */
    private static final String[][] ADVICE = {
            {"HEALTH", "Health", "advice/health"},
            {"WELLNESS", "Wellness", "advice/wellness"},
            {"BEAUTYSKINCARE", "Beauty & Skincare", "advice/beauty-skincare"},
            {"GIFTING", "Gifting", "advice/gifting"},
            {"BABYCHILD", "Baby & Child", "advice/baby-child"},
            {"FRAGNANCE", "Fragrance", "advice/fragrance"},
            {"ELECTRICALBEAUTY", "Electrical Beauty", "advice/electrical-beauty"},
            {"SUNHOLIDAY", "Sun & Holiday", "advice/sun-holiday"}};

    /** The health and pharmacy entries: id, label and path (none for the app's own screen), in rank order. */
    private static final String[][] HEALTH = {
            {"REPEATPRESC", "Repeat prescription", "health/repeat-prescription"},
            {"ONEOFFPRESC", "One-off prescription", "health/one-off-prescription"},
            {"ONLINECLINIC", "Online clinics", "health/online-clinics"},
            {"VITREMINDER", "Vitamin reminder", null},
            {"ORDERPRESCRIPTION", "Order a prescription", "health/order-prescription"}};

    private LandingLayoutService() {
    }

    static void register(LocalBackend backend) {
        HoldingPageService.LOCATIONS.put(ADVICE_LOCATION, () -> layout(ADVICE, backend.baseUrl()));
        HoldingPageService.LOCATIONS.put(HEALTH_LOCATION, () -> layout(HEALTH, backend.baseUrl()));
    }

    /** The items, each shown and ranked by its place, opening in the app on the base address. */
    private static JsonObject layout(String[][] items, String base) {
        JsonArray menu = new JsonArray();
        for (int i = 0; i < items.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("menuId", items[i][0]);
            item.addProperty("label", items[i][1]);
            item.addProperty("rank", String.valueOf(i + 1));
            item.addProperty("display", true);
            item.addProperty("iconUrl", "");
            item.addProperty("nativeLink", items[i][2] == null);
            item.addProperty("destinationUrl", items[i][2] == null ? "" : base + items[i][2]);
            item.addProperty("external", false);
            menu.add(item);
        }
        JsonObject layout = new JsonObject();
        layout.add("menuItem", menu);
        return layout;
    }
}
