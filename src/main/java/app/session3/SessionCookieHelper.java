package app.session3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;

import app.cookies.PrefsCookieStore;
import com.calberel.android.application.offers.transaction.response.AppHome;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.transaction.response.CustInfo;
import com.calberel.android.application.offers.transaction.response.CustomerOffer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornenix.flagship.android.R;
import modules.framework.base.core.state.AppState;

import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.text.SimpleDateFormat;

/**
 * Static helpers the screens share for the web session: building the shop's URLs from config
 * values, reading and clearing the WebView's cookies, and masking card input. The service
 * managers extend it to call these helpers unqualified.
 */
public abstract class SessionCookieHelper {

    /**
     * Loads a consent banner's logo into the view: from the proxy URL when one is set, else from
     * the logo URL, with the placeholder shown while it loads and when it fails. tag names the
     * screen in the log.
     */
    public static void loadLogo(int placeholder, android.widget.ImageView view, String proxyUrl, String url,
            String tag) {
        String source = TextUtils.isEmpty(proxyUrl) ? url : proxyUrl;
        android.util.Log.d(tag, "Loading logo from " + source);
        com.bumptech.glide.Glide.with(view).load(source).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Longest card security code; longer input is cut back to this many characters. */
    public static final int MAX_RETRIES = 4;

    /** Set by the card expiry watcher when the last change grew the text. */
    public static boolean cookiesMigrated;

    /** The file that keeps the cached card details between starts. */
    static final String PREFS = "SessionCookieHelper";
    static final String KEY_CUSTOMER_INFO = "customerInfo";
    static final String KEY_OFFER_LIST = "offerList";
    static final String KEY_OFFER_COUNT = "offerCount";

    /** The shop domain whose cookies the session checks read. */
    public static String cookieDomain = "";

    // ---- URLs from config values ----

    /** A config value as a URL part: null becomes empty, surrounding blanks are dropped. */
    public static String resolveUrl(String value) {
        return value == null ? "" : value.trim();
    }

    public static String normalizeUrl(String value) {
        return resolveUrl(value);
    }

    public static String getBaseUrl(String value) {
        return resolveUrl(value);
    }

    public static String getConfigUrl(String value) {
        return resolveUrl(value);
    }

    public static String buildEndpointUrl(String value) {
        return resolveUrl(value);
    }

    public static String getConfigValue(String value) {
        return resolveUrl(value);
    }

    public static String normalizeValue(String value) {
        return resolveUrl(value);
    }

    /** Joins a base URL and a path with exactly one slash between them. */
    public static String joinUrl(String base, String path) {
        String left = resolveUrl(base);
        String right = resolveUrl(path);
        if (left.isEmpty() || right.isEmpty()) {
            return left + right;
        }
        boolean leftSlash = left.endsWith("/");
        boolean rightSlash = right.startsWith("/");
        if (leftSlash && rightSlash) {
            return left + right.substring(1);
        }
        if (!leftSlash && !rightSlash) {
            return left + "/" + right;
        }
        return left + right;
    }

    public static String getUrl(String base, String path) {
        return joinUrl(base, path);
    }

    /** Joins the parts in order as one URL. */
    public static String buildUrl(String... parts) {
        String url = "";
        for (String part : parts) {
            url = url.isEmpty() ? resolveUrl(part) : joinUrl(url, part);
        }
        return url;
    }

    public static String combine(String... parts) {
        return buildUrl(parts);
    }

    public static String concat(String... parts) {
        return buildUrl(parts);
    }

    /** The scheme and host of a URL, such as https://example.org for a page on it. */
    public static String toDomainUrl(String url) {
        String value = resolveUrl(url);
        try {
            URI uri = new URI(value);
            if (uri.getScheme() == null || uri.getHost() == null) {
                return value;
            }
            return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
        } catch (Exception e) {
            return value;
        }
    }

    // ---- WebView cookies ----

    /** Puts the session values kept in memory back to their start values (no shop domain yet). */
    public static void reset() {
        cookieDomain = "";
        cookiesMigrated = false;
    }

    public static void setCookieDomain(String domain) {
        cookieDomain = resolveUrl(domain);
    }

    /**
     * Sets the named cookie: the app's saved cookie store keeps it, and the WebView gets it on
     * the shop domain with the secure and HttpOnly attributes that the two flags ask for.
     */
    public static void setCookie(Context context, String name, String value, boolean secure,
            boolean httpOnly) {
        if (TextUtils.isEmpty(name) || value == null) {
            return;
        }
        new PrefsCookieStore(context).saveCookieString(name + "=" + value);
        if (!cookieDomain.isEmpty()) {
            String cookie = name + "=" + value;
            if (secure) {
                cookie += "; secure";
            }
            if (httpOnly) {
                cookie += "; HttpOnly";
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(cookieDomain, cookie);
            cookieManager.flush();
        }
    }

    /**
     * Sets the session cookie that the login identity bridge hands back (its name and value come
     * from the response), secure and HttpOnly like any sign-in cookie.
     */
    public static void setCagCookie(Context context, String name, String value) {
        setCookie(context, name, value, true, true);
    }

    /** The whole cookie header the WebView holds for url, or empty. */
    public static String getCookie(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String cookies = CookieManager.getInstance().getCookie(url);
        return cookies == null ? "" : cookies;
    }

    /** The value of the cookie named name for url, or empty when it is not set. */
    public static String getCookieValue(String url, String name) {
        for (String pair : getCookie(url).split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                return pair.substring(eq + 1).trim();
            }
        }
        return "";
    }

    public static boolean hasCookie(String url, String name) {
        return !getCookieValue(url, name).isEmpty();
    }

    /**
     * Before a native request to url: the app's saved cookie store takes the cookies that the
     * WebView holds for url, so the request carries the session the shop's pages set.
     */
    public static void storeOfferCookies(Context context, String url) {
        String cookies = getCookie(url);
        if (!cookies.isEmpty()) {
            new PrefsCookieStore(context).saveCookieHeader(new StringBuilder(cookies));
        }
    }

    /** True when the shop domain set by setCookieDomain holds any cookie. */
    public static boolean hasShopCookie() {
        return !getCookie(cookieDomain).isEmpty();
    }

    /** Drops the cookies that last only for the session and writes the rest to disk. */
    public static void clearSessionCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
    }

    public static void clearAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /** Writes the WebView's cookies to disk, so that the next page and the next start see them. */
    public static void copyCookiesToWebView() {
        CookieManager.getInstance().flush();
    }

    public static void syncSessionCookies() {
        copyCookiesToWebView();
    }

    /**
     * Forgets the named cookies (one name, or several joined by commas): the app's saved cookie
     * store drops them and the WebView's copies on the shop domain expire.
     */
    public static void removeCookies(Context context, String names) {
        if (TextUtils.isEmpty(names)) {
            return;
        }
        PrefsCookieStore savedCookies = new PrefsCookieStore(context);
        CookieManager cookieManager = CookieManager.getInstance();
        for (String name : names.split(",")) {
            String cookieName = name.trim();
            if (cookieName.isEmpty()) {
                continue;
            }
            savedCookies.removeCookiesNamed(cookieName);
            if (!cookieDomain.isEmpty()) {
                cookieManager.setCookie(cookieDomain, cookieName + "=; Max-Age=0");
            }
        }
        cookieManager.flush();
    }

    /** The name prefix of the shop's user activity cookie, which carries the basket's state. */
    private static final String BASKET_COOKIE = "WC_USERACTIVITY";
    /** The suffix of the guest user's copy of that cookie, used only when no other is held. */
    private static final String GUEST_SUFFIX = "_-1002";

    /** The user activity cookie held now by the app's cookie store, or empty. */
    public static String getBasketCookie(Context context) {
        return pickBasketCookie(new PrefsCookieStore(context).getCookies());
    }

    /**
     * The user activity cookie as it was last saved to the settings (the cookies persisted as
     * JSON under NETWORK_COOKIE_USER_ACTIVITY), or empty.
     */
    public static String getPersistedBasketCookie(Context context) {
        Object saved = com.calberel.android.application.model.PreferenceStore.getObject(context, "NETWORK_COOKIE_USER_ACTIVITY");
        if (!(saved instanceof java.util.Map)) {
            return "";
        }
        java.util.Map<String, String> values = new java.util.TreeMap<>();
        for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) saved).entrySet()) {
            try {
                com.google.gson.JsonObject cookie = new Gson().fromJson(String.valueOf(entry.getValue()), com.google.gson.JsonObject.class);
                if (cookie != null && cookie.has("value")) {
                    values.put(String.valueOf(entry.getKey()), cookie.get("value").getAsString());
                }
            } catch (RuntimeException e) {
                // An entry that is not a saved cookie is skipped.
            }
        }
        return pickBasketCookie(values);
    }

    /** The user's activity cookie among the named values, the guest's only when it is the one held. */
    private static String pickBasketCookie(java.util.Map<String, String> cookies) {
        String guest = "";
        for (java.util.Map.Entry<String, String> entry : cookies.entrySet()) {
            String name = entry.getKey();
            if (name == null || !name.startsWith(BASKET_COOKIE)) {
                continue;
            }
            if (name.endsWith(GUEST_SUFFIX)) {
                guest = entry.getValue();
            } else if (!TextUtils.isEmpty(entry.getValue())) {
                return entry.getValue();
            }
        }
        return guest == null ? "" : guest;
    }

    /** Ends every web session: the saved cookie store and all of the WebView's cookies go. */
    public static void clearAllSessions() {
        if (AppState.application != null) {
            new PrefsCookieStore(AppState.application).clearAll();
        }
        clearAllCookies();
    }

    // ---- age of the cached card details ----

    /** How long the card details of the last home service call are shown before they count as stale. */
    public static final long CARD_DETAILS_LIFETIME_MS = 24L * 60 * 60 * 1000;

    /** True when the card details saved at savedTime (ms) are older than CARD_DETAILS_LIFETIME_MS. */
    public static boolean isCacheExpired(long savedTime) {
        return System.currentTimeMillis() - savedTime > CARD_DETAILS_LIFETIME_MS;
    }

    /** The card's "last updated" text ("HH:mm dd/MM/yyyy") in ms, or 0 when it does not parse. */
    public static long parseTimestamp(String lastUpdated) {
        try {
            return new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.UK).parse(lastUpdated).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    // ---- cached card details ----

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the customer's card summary; null forgets it. */
    public static void saveCustomerInfo(Context context, CustInfo custInfo) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (custInfo == null) {
            editor.remove(KEY_CUSTOMER_INFO);
        } else {
            editor.putString(KEY_CUSTOMER_INFO, custInfo.toJSON());
        }
        editor.apply();
    }

    /** The card summary kept by saveCustomerInfo, or null when there is none. */
    public static CustInfo loadCustomerInfo(Context context) {
        String json = prefs(context).getString(KEY_CUSTOMER_INFO, null);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CustInfo.class);
    }

    /** Keeps the customer's offers; null forgets them. */
    public static void saveOfferList(Context context, List offers) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (offers == null) {
            editor.remove(KEY_OFFER_LIST);
        } else {
            editor.putString(KEY_OFFER_LIST, new Gson().toJson(offers));
        }
        editor.apply();
    }

    /** The offers kept by saveOfferList; empty when there are none. */
    public static List loadOfferList(Context context) {
        String json = prefs(context).getString(KEY_OFFER_LIST, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList();
        }
        List offers = new Gson().fromJson(json, new TypeToken<ArrayList<CustomerOffer>>() { }.getType());
        return offers == null ? new ArrayList() : offers;
    }

    /** How many new offers the customer has, as last stored. */
    public static int getOfferCount(Context context) {
        return prefs(context).getInt(KEY_OFFER_COUNT, 0);
    }

    /**
     * Keeps the count of new offers that the home response gives; a response without offers, or
     * with a count that is not a number, keeps 0.
     */
    public static void saveOfferCount(Context context, AppHomeResponse response) {
        int count = 0;
        AppHome offer = response.getOffer();
        if (offer != null && !TextUtils.isEmpty(offer.getCnt())) {
            try {
                count = Integer.parseInt(offer.getCnt().trim());
            } catch (NumberFormatException e) {
                count = 0;
            }
        }
        prefs(context).edit().putInt(KEY_OFFER_COUNT, count).apply();
    }

    public static void resetOfferCount(Context context) {
        prefs(context).edit().putInt(KEY_OFFER_COUNT, 0).apply();
    }

    // ---- preferences ----

    /** Stores json under key as its text. */
    public static void putJsonPreference(JSONObject json, SharedPreferences.Editor editor, String key) {
        editor.putString(key, json == null ? "" : json.toString());
        editor.apply();
    }

    // ---- card input ----

    /** Shows a card field as valid: the plain input background and both error views hidden. */
    public static void showValidState(View input, View errorView, View errorTextView) {
        if (input != null) {
            input.setBackgroundResource(R.drawable.checkout_login_input_background);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (errorTextView != null) {
            errorTextView.setVisibility(View.GONE);
        }
    }

    /**
     * True when text is already masked: at most totalLength characters, the divider at every
     * position whose 1-based index is a multiple of dividerModulo, and digits everywhere else.
     */
    public static boolean isMaskedInput(CharSequence text, int totalLength, int dividerModulo, char divider) {
        if (text.length() > totalLength) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((i + 1) % dividerModulo == 0) {
                if (c != divider) {
                    return false;
                }
            } else if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /** The first maxDigits digits of text, in order. */
    public static String extractDigits(CharSequence text, int maxDigits) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < maxDigits; i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /** A saved card's expiry as shown on the card, "MM/YY": month 3 of 2027 gives "03/27". */
    public static String formatCardExpiry(int month, int year) {
        return String.format(Locale.UK, "%02d/%02d", month, year % 100);
    }

    /** Puts divider between each group of groupSize characters, e.g. "1234 5678". */
    public static String formatWithSeparator(String digits, int groupSize, char divider) {
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                formatted.append(divider);
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }
}
