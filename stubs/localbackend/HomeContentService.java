/*
 * Stand-in for the shop's home page content service (not available here): the content tree that
 * the home screens ask for with GET <HomeRedesign.AppContentHomepageBase><HomeRedesign.AEM_HOMEPAGE_PATH>
 * ?siteId=..&contentName=.. (HomeContentRequests.buildHomeRequest for HomeRedesignFragment, and
 * AppContentRepositoryImpl.fetchAppContentForHome for the Compose home). It keeps its sections in
 * memory and builds each answer from the request: the page that contentName names, the sections
 * of the site that siteId (or, without it, the siteId header) names, promotions only inside their
 * date window, each tab's sections in their order.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeContentService {

    /** The path that assets/appconfig.json names as HomeRedesign.AEM_HOMEPAGE_PATH. */
    static final String PATH = "/app-content/home";

    private static final String MODELS = "mobile-app-content/models/";

    /** One section of a page: where it shows (page, sites, tab, place) and what it holds. */
    private static final class Section {
        final String page;
        final List<String> sites;
        final String tab;
        final int order;
        final String model;
        final JsonObject elements;
        /** Null: always shown; else shown from..until (inclusive). */
        LocalDate from;
        LocalDate until;

        Section(String page, List<String> sites, String tab, int order, String model, JsonObject elements) {
            this.page = page;
            this.sites = sites;
            this.tab = tab;
            this.order = order;
            this.model = MODELS + model;
            this.elements = elements;
        }
    }

    /** The tab titles of a page in their order. */
    private static final List<String> TABS = List.of("Shop", "Healthcare");

    private final List<Section> sections = new ArrayList<>();

    HomeContentService() {
        List<String> uk = List.of("uk");
        List<String> roi = List.of("roi");
        List<String> both = List.of("uk", "roi");
        LocalDate today = LocalDate.now();

        sections.add(new Section("homepage", both, "Shop", 1, "profile",
                elements("text", "Hi {firstname}", "icon", "/content/icons/profile.png")));
        sections.add(new Section("homepage", uk, "Shop", 2, "static-banner",
                elements("text", "<p>Free delivery on orders over <b>25.00</b></p>", "icon", "/content/icons/van.png")));
        sections.add(new Section("homepage", roi, "Shop", 2, "static-banner",
                elements("text", "<p>Free delivery on orders over <b>30.00 EUR</b></p>", "icon", "/content/icons/van.png")));

        Section promos = new Section("homepage", both, "Shop", 3, "promo-carousel", new JsonObject());
        promos.elements.add("items", items(
                item("promo-1", "text", "Summer skincare", "subText", "Save a third on sun care",
                        "ctaText", "Shop now", "ctaLink", "https://www.examplemart.example/Applink/offers/just-for-me",
                        "linkType", "native", "image", "/content/promo/sun.jpg"),
                item("promo-2", "text", "Vitamins for the family", "subText", "Buy one get one half price",
                        "ctaText", "Shop now", "ctaLink", "https://www.examplemart.example/site-search?searchTerm=vitamins",
                        "linkType", "internal", "image", "/content/promo/vitamins.jpg")));
        sections.add(promos);
        Section ended = new Section("homepage", both, "Shop", 4, "promo-carousel", new JsonObject());
        ended.elements.add("items", items(
                item("promo-3", "text", "Winter colds", "subText", "Remedies for the season",
                        "ctaText", "Shop now", "ctaLink", "/shop/cold-and-flu", "image", "/content/promo/winter.jpg")));
        ended.from = today.minusDays(60);
        ended.until = today.minusDays(1);
        sections.add(ended);

        Section departments = new Section("homepage", both, "Shop", 5, "department-carousel", new JsonObject());
        departments.elements.add("items", items(
                item("dept-1", "text", "Skincare", "categoryId", "1001", "hasSubCategory", "true",
                        "image", "/content/dept/skincare.png"),
                item("dept-2", "text", "Dental", "categoryId", "1003", "hasSubCategory", "true",
                        "image", "/content/dept/dental.png"),
                item("dept-3", "text", "Health & pharmacy", "categoryId", "1002", "hasSubCategory", "true",
                        "image", "/content/dept/health.png")));
        sections.add(departments);
        // The brands' links open the shop's search list filtered by the brand (a site-search link).
        Section brands = new Section("homepage", both, "Shop", 6, "brand-carousel", new JsonObject());
        brands.elements.add("items", items(
                item("brand-1", "text", "Hearthmoor", "image", "/content/brand/hearthmoor.png",
                        "link", "https://www.examplemart.example/site-search?criteria.brand=Hearthmoor", "linkType", "internal"),
                item("brand-2", "text", "Willowfield", "image", "/content/brand/willowfield.png",
                        "link", "https://www.examplemart.example/site-search?criteria.brand=Willowfield", "linkType", "internal")));
        sections.add(brands);
        // The favourites row: the title, text and image of its default card (a guest, no favourites).
        sections.add(new Section("homepage", both, "Shop", 8, "favourite-products",
                elements("title", "Save your favourites", "loggedOutText", "<p>Tap the heart on a product to keep it here.</p>",
                        "loggedOutImage", "/content/icons/favourites.png")));

        sections.add(new Section("homepage", both, "Healthcare", 1, "healthcare-promo",
                elements("contentType", "online_prescription", "description", "Order your repeat prescriptions online",
                        "ctaText", "Order now", "ctaLink", "http://127.0.0.1:8089/health/prescriptions", "image", "/content/health/rx.png")));
        sections.add(new Section("homepage", uk, "Healthcare", 3, "healthcare-promo",
                elements("contentType", "online_doctor", "description", "See a clinician online",
                        "ctaText", "Start a consultation", "ctaLink", "http://127.0.0.1:8089/health/online-doctor", "image", "/content/health/doctor.png")));
        Section flu = new Section("homepage", uk, "Healthcare", 2, "healthcare-static-banner",
                elements("contentType", "static_banner_1", "boldText", "Flu vaccinations",
                        "normalText", "Book a jab at a pharmacy near you", "ctaText", "Book now",
                        "ctaLink", "http://127.0.0.1:8089/health/flu", "linkType", "internal"));
        sections.add(flu);
        sections.add(new Section("homepage", uk, "Healthcare", 5, "menu",
                elements("text", "Pharmacy services", "link", "http://127.0.0.1:8089/health/services", "linkType", "internal")));

        Section inspireMe = new Section("homepage", uk, "Shop", 7, "inspire-me-carousel", new JsonObject());
        inspireMe.elements.add("items", items(
                item("inspire-1", "title", "Skincare routines", "linkType", "internal",
                        "link", "/inspire/skincare-routines", "image", "/content/inspire/skincare.jpg"),
                item("inspire-2", "title", "Sleep better", "linkType", "internal",
                        "link", "/inspire/sleep-better", "image", "/content/inspire/sleep.jpg"),
                item("inspire-3", "title", "Summer hair care", "linkType", "internal",
                        "link", "/inspire/summer-hair", "image", "/content/inspire/hair.jpg"),
                item("inspire-4", "title", "Gifts for new parents", "linkType", "internal",
                        "link", "/inspire/new-parent-gifts", "image", "/content/inspire/gifts.jpg"),
                item("inspire-5", "title", "Everyday vitamins", "linkType", "internal",
                        "link", "/inspire/everyday-vitamins", "image", "/content/inspire/vitamins.jpg")));
        sections.add(inspireMe);
        Section vaccinations = new Section("homepage", uk, "Healthcare", 4, "inspire-me-carousel", new JsonObject());
        vaccinations.elements.add("items", items(
                item("vaccination-1", "title", "Travel vaccinations", "linkType", "internal",
                        "link", "/health/vaccinations/travel", "image", "/content/health/travel.jpg"),
                item("vaccination-2", "title", "Chickenpox vaccination", "linkType", "internal",
                        "link", "/health/vaccinations/chickenpox", "image", "/content/health/chickenpox.jpg"),
                item("vaccination-3", "title", "HPV vaccination", "linkType", "internal",
                        "link", "/health/vaccinations/hpv", "image", "/content/health/hpv.jpg")));
        sections.add(vaccinations);
    }

    static void register(LocalBackend backend) {
        HomeContentService service = new HomeContentService();
        backend.route(PATH, service::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, error("method not allowed"));
            return;
        }
        Map<String, String> query = LocalBackend.query(exchange);
        String contentName = query.get("contentName");
        String siteId = query.get("siteId");
        if (siteId == null || siteId.isEmpty()) {
            siteId = exchange.getRequestHeaders().getFirst("siteId");
        }
        if (contentName == null || contentName.isEmpty() || siteId == null || siteId.isEmpty()) {
            LocalBackend.send(exchange, 400, error("contentName and siteId are required"));
            return;
        }
        JsonObject page = page(contentName, siteId.toLowerCase(Locale.ROOT), LocalDate.now(),
                "http://" + exchange.getRequestHeaders().getFirst("Host"));
        if (page == null) {
            LocalBackend.send(exchange, 404, error("no content " + contentName + " for site " + siteId));
            return;
        }
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(page));
    }

    /**
     * The page's tree for the site on the day, or null when the site has no such page; the items'
     * links, paths of the web shop, on the origin that the app asked.
     */
    JsonObject page(String contentName, String site, LocalDate day, String origin) {
        List<Section> shown = new ArrayList<>();
        for (Section section : sections) {
            if (section.page.equals(contentName) && section.sites.contains(site)
                    && (section.from == null || !day.isBefore(section.from))
                    && (section.until == null || !day.isAfter(section.until))) {
                shown.add(section);
            }
        }
        if (shown.isEmpty()) {
            return null;
        }
        shown.sort(Comparator.comparingInt(s -> s.order));
        JsonArray tabs = new JsonArray();
        for (String tabTitle : TABS) {
            JsonArray children = new JsonArray();
            for (Section section : shown) {
                if (section.tab.equals(tabTitle)) {
                    JsonObject child = new JsonObject();
                    child.addProperty("model", section.model);
                    JsonObject elements = section.elements.deepCopy();
                    if (elements.has("items")) {
                        for (JsonElement item : elements.getAsJsonArray("items")) {
                            JsonObject fields = item.getAsJsonObject().getAsJsonObject("elements");
                            if (fields.has("link")) {
                                fields.add("link", value(origin + fields.getAsJsonObject("link").get("value").getAsString()));
                            }
                        }
                    }
                    child.add("elements", elements);
                    children.add(child);
                }
            }
            JsonObject tabElements = new JsonObject();
            tabElements.add("title", value(tabTitle));
            tabElements.add("children", children);
            JsonObject tab = new JsonObject();
            tab.addProperty("title", tabTitle);
            tab.addProperty("model", MODELS + "content-container");
            tab.add("elements", tabElements);
            tabs.add(tab);
        }
        JsonObject rootElements = new JsonObject();
        rootElements.add("tabs", tabs);
        JsonObject root = new JsonObject();
        root.addProperty("title", contentName);
        root.addProperty("model", MODELS + "page");
        root.add("elements", rootElements);
        return root;
    }

    /** Element values as the content service writes them: each field is {"value": ...}. */
    private static JsonObject elements(String... pairs) {
        JsonObject elements = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            elements.add(pairs[i], value(pairs[i + 1]));
        }
        return elements;
    }

    private static JsonObject item(String id, String... pairs) {
        JsonObject item = new JsonObject();
        item.addProperty("title", id);
        item.addProperty("model", MODELS + "item");
        item.add("elements", elements(pairs));
        return item;
    }

    private static JsonArray items(JsonObject... items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /** A content element's text field, as the app's content parsers read it ({"value": ...}). */
    static JsonObject value(String value) {
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        object.addProperty(":type", "string");
        return object;
    }

    static String error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", message);
        return LocalBackend.GSON.toJson(object);
    }
}
