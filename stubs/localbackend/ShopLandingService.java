/*
 * Stand-in for the shop's landing page content service and its category service (not available
 * here), as the shop landing screen calls them:
 *   GET <Shop.Shop_domain_url><Shop.shop_page_redesign_path>?contentName=..&siteId=..
 *       (ShopServiceHelper.buildShopPageRequest): the page's element tree as ShopAEMElementRoot and
 *       ShopPageViewModel.publishShopData read it: the tab titles, tab1 with the departments and the
 *       deals carousel, tab2 with the brands, and the page banner;
 *   GET <Boots.Service_EndPoint_Shop_BaseURL><Shop.Sub_Category_Url><categoryId><Shop.Sub_Category_End_Point>
 *       (ShopServiceHelper.loadSubCategories): a department's categories as ShopCategoryModel reads them,
 *       and for the root (Shop.Parent_Category, where a product list link starts) the departments;
 *   GET <Boots.Service_EndPoint_Basket_Favourites_BaseURL><Shop.getAllBrandURL>
 *       (ShopBrandsFragment.openAllBrands, the brands tab's "All brands A-Z"): every brand by its
 *       letter as BrandListResponse reads it, which AtoZBrandActivity lists.
 * Both are built from the one product catalogue (ProductService.CATALOGUE): a product's first
 * category is its department, its second the category within it; the deals are the products sold
 * below their regular price, the brands the catalogue's brands.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ShopLandingService {

    /** Shop.shop_page_redesign_path under Shop.Shop_domain_url. */
    static final String PAGE_PATH = "/shop/landing-page";
    /** The page that Shop.shop_page_redesign_aem_content names. */
    static final String CONTENT_NAME = "shop-landing";
    /** Shop.Sub_Category_Url (the department id and Shop.Sub_Category_End_Point follow). */
    static final String CATEGORIES_PATH = "/shop/categories/";
    static final String CATEGORIES_END = "/children";
    /** Shop.getAllBrandURL. */
    static final String ALL_BRANDS_PATH = "/shop/all-brands";

    /** A brand with at least this many products stands among the popular brands. */
    private static final int POPULAR_MIN_PRODUCTS = 3;

    /** The first department's id; the others follow in the catalogue's order. */
    private static final long FIRST_DEPARTMENT_ID = 1001;
    /** Shop.Parent_Category: the root, whose children are the departments. */
    static final String ROOT_CATEGORY_ID = "1000";

    /** A department of the catalogue: its id, name and categories. */
    private static final class Department {
        final long id;
        final String name;
        final Set<String> categories = new LinkedHashSet<>();

        Department(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static void register(LocalBackend backend) {
        ShopLandingService service = new ShopLandingService();
        backend.route(PAGE_PATH, service::page);
        backend.route(CATEGORIES_PATH, service::categories);
        backend.route(ALL_BRANDS_PATH, service::allBrands);
    }

    /** The catalogue's departments in the order their first product stands. */
    static List<Department> departments() {
        Map<String, Department> departments = new LinkedHashMap<>();
        for (ProductService.Product product : ProductService.CATALOGUE.values()) {
            String name = product.categories.get(0);
            Department department = departments.get(name);
            if (department == null) {
                department = new Department(FIRST_DEPARTMENT_ID + departments.size(), name);
                departments.put(name, department);
            }
            if (product.categories.size() > 1) {
                department.categories.add(product.categories.get(1));
            }
        }
        return new ArrayList<>(departments.values());
    }

    // ---- the landing page ----

    void page(HttpExchange exchange) throws IOException {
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
        if (!CONTENT_NAME.equals(contentName)) {
            LocalBackend.send(exchange, 404, HomeContentService.error("no content " + contentName));
            return;
        }
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(landingPage()));
    }

    /** The page: tab titles, departments and deals (tab1), brands (tab2), the banner. */
    static JsonObject landingPage() {
        JsonObject elements = new JsonObject();
        elements.add("tabTitle1", HomeContentService.value("Departments"));
        elements.add("tab1", element("departments-tab", "departmentDetails", departmentDetails(), "dealsCarousel", dealsCarousel()));
        elements.add("tabTitle2", HomeContentService.value("Brands"));
        elements.add("tab2", brandsTab());
        elements.add("shopPageBanner", element("shop-banner",
                "imageUrl", HomeContentService.value("/content/shop/banner-seasonal.jpg"),
                "imagealttext", HomeContentService.value("Seasonal offers"),
                "linktype", HomeContentService.value("internal"),
                "ctalink", HomeContentService.value("/shop/offers"),
                "contenttype", HomeContentService.value("banner"),
                "enableBanner", HomeContentService.value("true"),
                "analyticsCampaign", HomeContentService.value("seasonal-offers")));
        JsonObject root = new JsonObject();
        root.addProperty("id", CONTENT_NAME);
        root.addProperty("title", "Shop");
        root.add("elementsOrder", order(elements));
        root.add("elements", elements);
        return root;
    }

    static JsonArray departmentDetails() {
        JsonArray details = new JsonArray();
        for (Department department : departments()) {
            JsonObject card = element("department-" + department.id,
                    "categoryId", HomeContentService.value(String.valueOf(department.id)),
                    "categoryName", HomeContentService.value(department.name),
                    "ImageUrl", HomeContentService.value("/content/shop/departments/" + slug(department.name) + ".png"),
                    "imageAltText", HomeContentService.value(department.name),
                    "hasChildCategories", HomeContentService.value(String.valueOf(!department.categories.isEmpty())));
            card.addProperty("title", department.name);
            details.add(card);
        }
        return details;
    }

    /** The products sold below their regular price, each deal opening its product. */
    static JsonObject dealsCarousel() {
        JsonArray deals = new JsonArray();
        for (ProductService.Product product : ProductService.CATALOGUE.values()) {
            if (product.wasPrice > product.price) {
                deals.add(element("deal-" + product.id,
                        "productId", HomeContentService.value(product.id),
                        "promoText", HomeContentService.value(product.name),
                        "dealDescription", HomeContentService.value(String.format(Locale.ROOT, "<p>Now £%.2f, was £%.2f</p>", product.price, product.wasPrice)),
                        "imageUrl", HomeContentService.value("/content/shop/deals/" + product.id + ".jpg"),
                        "imageAltText", HomeContentService.value(product.name)));
            }
        }
        return element("deals-carousel",
                "title", HomeContentService.value("Deals of the week"),
                "enableDeals", HomeContentService.value(String.valueOf(deals.size() > 0)),
                "deals", deals);
    }

    /** The catalogue's brands: the popular ones (most products) first, then the others. */
    static JsonObject brandsTab() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (ProductService.Product product : ProductService.CATALOGUE.values()) {
            counts.merge(product.brand, 1, Integer::sum);
        }
        JsonArray popular = new JsonArray();
        JsonArray more = new JsonArray();
        for (Map.Entry<String, Integer> brand : counts.entrySet()) {
            JsonObject item = element("brand-" + slug(brand.getKey()),
                    "brandName", HomeContentService.value(brand.getKey()),
                    "image", HomeContentService.value("/content/shop/brands/" + slug(brand.getKey()) + ".png"),
                    "redirectUrl", HomeContentService.value("/shop/brands/" + slug(brand.getKey())));
            (brand.getValue() >= POPULAR_MIN_PRODUCTS ? popular : more).add(item);
        }
        return element("brands-tab",
                "cta", element("brands-cta", "title", HomeContentService.value("All brands A-Z")),
                "brandTitle1", HomeContentService.value("Popular brands"),
                "brandDetails1", popular,
                "brandTitle2", HomeContentService.value("More brands"),
                "brandDetails2", more);
    }

    // ---- a department's categories ----

    void categories(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, HomeContentService.error("GET only"));
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String rest = path.substring(CATEGORIES_PATH.length());
        if (!rest.endsWith(CATEGORIES_END)) {
            LocalBackend.send(exchange, 404, HomeContentService.error("no such path"));
            return;
        }
        String id = rest.substring(0, rest.length() - CATEGORIES_END.length());
        if (ROOT_CATEGORY_ID.equals(id)) {
            LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(departmentList()));
            return;
        }
        for (Department department : departments()) {
            if (String.valueOf(department.id).equals(id)) {
                LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(categoryList(department)));
                return;
            }
        }
        LocalBackend.send(exchange, 404, HomeContentService.error("no category " + id));
    }

    /** The departments as the root's categories, each with the count of its own. */
    static JsonObject departmentList() {
        JsonArray list = new JsonArray();
        for (Department department : departments()) {
            JsonObject item = new JsonObject();
            item.addProperty("uniqueID", String.valueOf(department.id));
            item.addProperty("categoryName", department.name);
            item.addProperty("categoryDesc", department.name);
            item.addProperty("categoryURL", "/" + slug(department.name));
            item.addProperty("childCategoryCnt", department.categories.size());
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("categoryList", list);
        return answer;
    }

    /** The department's categories; each leads to the product list of its products. */
    static JsonObject categoryList(Department department) {
        JsonArray list = new JsonArray();
        int index = 1;
        for (String category : department.categories) {
            JsonObject item = new JsonObject();
            item.addProperty("uniqueID", department.id + "-" + index++);
            item.addProperty("categoryName", category);
            item.addProperty("categoryDesc", category);
            item.addProperty("categoryURL", "/" + slug(department.name) + "/" + slug(category));
            item.addProperty("childCategoryCnt", 0);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("categoryList", list);
        return answer;
    }

    // ---- all brands, A to Z ----

    void allBrands(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, HomeContentService.error("GET only"));
            return;
        }
        LocalBackend.send(exchange, 200, LocalBackend.GSON.toJson(brandList()));
    }

    /**
     * The catalogue's brands in alphabetical order, in one section per first letter (A to Z, then
     * "#" for the names that start with anything else); each brand opens its products in the search
     * list, so none is a web page.
     */
    static JsonObject brandList() {
        Set<String> names = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (ProductService.Product product : ProductService.CATALOGUE.values()) {
            names.add(product.brand);
        }
        Map<String, JsonArray> sections = new java.util.TreeMap<>((a, b) ->
                a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (String name : names) {
            char first = Character.toUpperCase(name.charAt(0));
            String selector = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            JsonObject brand = new JsonObject();
            brand.addProperty("brandName", name);
            brand.addProperty("clickUrl", "/shop/brands/" + slug(name));
            brand.addProperty("isBrandUrl", false);
            sections.computeIfAbsent(selector, s -> new JsonArray()).add(brand);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> section : sections.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("selector", section.getKey());
            item.add("listView", section.getValue());
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("brandList", list);
        return answer;
    }

    // ---- the content service's shapes ----

    /** An element with its fields in order: each field a {"value": ..} or a nested element or list. */
    private static JsonObject element(String uuid, Object... pairs) {
        JsonObject fields = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            fields.add((String) pairs[i], (com.google.gson.JsonElement) pairs[i + 1]);
        }
        JsonObject element = new JsonObject();
        element.addProperty("uuid", uuid);
        element.add("elementsOrder", order(fields));
        element.add("elements", fields);
        return element;
    }

    private static JsonArray order(JsonObject fields) {
        JsonArray order = new JsonArray();
        for (String key : fields.keySet()) {
            order.add(key);
        }
        return order;
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }
}
