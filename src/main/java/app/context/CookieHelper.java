/*
 * Keeps the app's HTTP cookies in step between the shared network cookie store and local
 * persistence. saveCookies walks the network store, deletes cookies whose value carries a DEL
 * marker, keeps user-activity cookies only while their embedded timestamp is in the future,
 * records the JSESSIONID value separately, and persists the rest both one by one and as a
 * serialized map in shared preferences. addCookie installs a cookie for a URL's host and then
 * calls saveCookies, while clearUserActivityCookies removes user-activity cookies from both
 * stores. cookieLock serializes the writes to the preferences file that this class makes directly.
 */
package app.context;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.core.HttpCookieHelper;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.veltatia.mobile.walgreen.StoreUtils;

import app.cookies.PrefsCookieStore;
import app.util.AppUtils;

import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.client.BasicCookieStore;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.SimpleTimeZone;

/**
 * @brief CookieHelper is a abstract class for storing the cookie.
 */
public abstract class CookieHelper {
    /**
     * Static application used as the fallback context by getBoolean; getApplication and
     * getApplicationContext return it as is, so they give null until it is assigned.
     */
    public static Application application;
    public static final String TAG = CookieHelper.class.getSimpleName();

    public static Application getApplication() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }
    /**
     * Guards the direct preference writes in saveCookies and storeCookieMap, so the JSESSIONID
     * entry and the serialized map are not committed from two threads at once.
     */
    public static final Object cookieLock = new Object();
    public static boolean syncing = false;

    /**
     * Deletes the user activity cookies from the network cookie store and the persisted cookie store.
     */
    public static void clearUserActivityCookies(Application application) {
        // Sets up the web view cookie sync manager and turns on cookie acceptance before either
        // store is touched.
        CookieSyncManager.createInstance(application);
        CookieManager.getInstance().setAcceptCookie(true);
        String userInfoCookiesPrefix[] = new String[]{"WC_USERACTIVITY"};
        try {
            List<Cookie> cookies = NetworkManager2.getCookieStore().getCookies();

            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz");
            formatter.setTimeZone(new SimpleTimeZone(0, "GMT"));

            for (int i = 0; i < cookies.size(); i++) {
                Cookie lcCookie = cookies.get(i);
                for (int j = 0; j < userInfoCookiesPrefix.length; j++){
                    // Prefix match, so any cookie whose name begins with WC_USERACTIVITY is
                    // removed from the network store and from the persisted store; the break
                    // leaves the prefix loop after the first match, so each cookie is deleted at
                    // most once.
                    if (lcCookie.getName().startsWith(userInfoCookiesPrefix[j])) {
                        NetworkManager2.deleteCookie(lcCookie.getName());
                        PrefsCookieStore persistedCookieStore= new PrefsCookieStore(application);
                        persistedCookieStore.removeCookie(lcCookie.getName());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so cookies already deleted stay deleted and the
            // remaining ones are left in place.
            StoreUtils.logErrorMessage(e, CookieHelper.class.getSimpleName());
        }

    }

    /**
     * Checks whether cookie is expired.
     *
     * @param cookieValue cookie.
     *
     * @return true if cookie expired;
     *         false, otherwise.
     */
    public static boolean isCookieExpired(String cookieValue) {
        // Starts as expired, so an empty value, a value with fewer than six comma-separated
        // fields, or a timestamp that fails to parse all count as expired.
        boolean expired = true;
        try {
            if (!TextUtils.isEmpty(cookieValue) && !TextUtils.isEmpty(cookieValue)) {
                cookieValue = URLDecoder.decode(cookieValue, "UTF-8");
                // The decoded value is treated as a comma-separated list whose sixth field (index
                // 5) is an expiry time in milliseconds; for example "a,b,c,d,e,0" gives 0, which
                // is earlier than now, so it is expired, while "a,b,c,d,e,null" never expires.
                String attachments[] = cookieValue.split(",");
                if (attachments.length > 5) {
                    String timestampString = attachments[5];

                    if (!timestampString.equalsIgnoreCase("null")) {
                        long expirationTime = Long.parseLong(timestampString);
                        if (expirationTime < Calendar.getInstance().getTimeInMillis()) {
                            expired = true;
                        } else
                            expired = false;
                    } else {
                        expired = false;
                    }
                }
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CookieHelper.class.getSimpleName());
        }
        return expired;
    }

    public static void saveCookies(Application application, String userId) {
        AppUtils.logMessage("Common.Java Cookie", userId);
        try {
            // Writes an empty string under the map key first, so if the loop below throws, the
            // stored map is empty rather than left from an earlier save.
            storeCookieMap(application, null);
            Gson gson = new Gson();
            HashMap<String, String> lcMap = new HashMap<String, String>();
            List<Cookie> cookies = NetworkManager2.getCookieStore().getCookies();

            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz");
            formatter.setTimeZone(new SimpleTimeZone(0, "GMT"));

            for (int i = 0; i < cookies.size(); i++) {
                Cookie lcCookie = cookies.get(i);
                // Branch order matters: a DEL marker in the value is checked before the name, so a
                // marked user-activity or session cookie is deleted rather than saved.
                if ((lcCookie == null) || TextUtils.isEmpty(lcCookie.getValue())) {
                    continue;
                } else if (lcCookie.getValue().contains("DEL")) {
                    NetworkManager2.deleteCookie(lcCookie.getName());
                    PrefsCookieStore persistedCookieStore= new PrefsCookieStore(application);
                    persistedCookieStore.deleteCookieIfMarked(lcCookie.getName(),lcCookie.getValue());
                } else if (lcCookie.getName().contains("WC_USERACTIVITY")){
                    // Expired user-activity cookies are neither added to the map nor persisted,
                    // but they are not deleted from either store here.
                    if (!isCookieExpired(lcCookie.getValue())){
                        lcMap.put(lcCookie.getName(), gson.toJson(lcCookie));
                        PrefsCookieStore persistedCookieStore= new PrefsCookieStore(application);
                        persistedCookieStore.saveCookie(lcCookie);
                    }
                } else {
                    // Substring match on the name; the session value is also written as its own
                    // preference under the cookie lock, and the cookie then joins the map and the
                    // persisted store like any other.
                    if (lcCookie.getName().contains("JSESSIONID")) {
                        String jsessionValue = lcCookie.getValue();
                        synchronized (cookieLock) {
                            SharedPreferences sharedPreferences = application.getSharedPreferences("CalberelBootsAlliance", Context.MODE_PRIVATE);
                            SharedPreferences.Editor localEditor = sharedPreferences.edit();
                            localEditor.putString("JSESSIONID", jsessionValue);
                            localEditor.commit();
                        }
                    }
                    lcMap.put(lcCookie.getName(), gson.toJson(lcCookie));
                    PrefsCookieStore persistedCookieStore= new PrefsCookieStore(application);
                    persistedCookieStore.saveCookie(lcCookie);
                }
            }
            // The map holds one JSON string per kept cookie keyed by name, so a later cookie with
            // the same name replaces the earlier entry.
            storeCookieMap(application, lcMap);
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e,CookieHelper.class.getSimpleName());
        }
    }


    /**
     * The Cookie header of the app's image requests: the network store's cookies as name=value
     * pairs joined by "; ".
     */
    public static String getCookieValue(Context context) {
        // For cookies a=1 and b=2 the result is "a=1; b=2"; an empty store gives an empty string.
        // The context argument is not used.
        StringBuilder header = new StringBuilder();
        for (Cookie cookie : NetworkManager2.getCookieStore().getCookies()) {
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return header.toString();
    }

    /** The web view's default user agent, which the image requests send. */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /**
     * Adds the given cookie for the host of the URL to the network cookie store and persists the cookies.
     */
    public static void addCookie(final android.app.Application context, String catapultUrl, BasicClientCookie userNameCookie) {
        try {
            // Only the host is kept, so port, path and query are dropped; a malformed URL throws
            // here, is logged, and no cookie is added.
            String cookieDomain = new URL(catapultUrl).getHost();

            CookieStore cookieStore = NetworkManager2.getCookieStore();
            // Without a network store a new empty one is used, so after the replacement below it
            // holds only this cookie.
            if (cookieStore == null) {
                cookieStore = new BasicCookieStore();
            }
            userNameCookie.setDomain(cookieDomain);
            userNameCookie.setPath("/");
            cookieStore.addCookie(userNameCookie);

            // The store is installed as the network store before saveCookies reads it back, so the
            // added cookie is included in what gets persisted; the URL goes where saveCookies
            // takes a user id, which it only logs.
            HttpCookieHelper.initialize();
            HttpCookieHelper.replaceCookieStore(cookieStore);
            saveCookies(context, catapultUrl);
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, CookieHelper.class.getSimpleName());
        }
    }

    /**
     * Java-serializes the map and encodes each byte as two letters from a to p, high nibble first:
     * byte 0x3C becomes "dm" and byte -1 (0xFF) becomes "pp", because the mask drops the sign bits
     * the shift copies in. The result is twice as long as the byte array, and a null map gives an
     * empty string.
     */
    public static String serializeCookieMap(HashMap cookieMap) throws IOException {
        if (cookieMap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(cookieMap);
        oos.close();

        byte[] bytes = baos.toByteArray();
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ('a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ('a')));
        }
        return strBuf.toString();
    }

    public static void storeCookieMap(Application app, HashMap cookieMap) {
        synchronized(cookieLock) {
            SharedPreferences homeSharedPreferences = app.getSharedPreferences("CalberelBootsAlliance", Context.MODE_PRIVATE);
            final SharedPreferences.Editor localsharedPrefEditor = homeSharedPreferences.edit();

            try {
                String cookieKey = "NETWORK_COOKIE_USER_ACTIVITY";
                // If serialization throws, the key keeps its previous value, yet the commit below
                // still runs.
                localsharedPrefEditor.putString(cookieKey, serializeCookieMap(cookieMap));
            } catch (final IOException e) {
                StoreUtils.logErrorMessage(e, CookieHelper.class.getSimpleName());
            }
            // commit writes synchronously while the lock is held, so the next locked writer starts
            // from this value.
            localsharedPrefEditor.commit();
        }
    }

    /** Reads a boolean preference; a null context reads it through the application. */
    public static boolean getBoolean(String key, Context context, boolean defaultValue) {
        Context ctx = context != null ? context : application;
        if (ctx == null) {
            return defaultValue;
        }
        return com.calberel.android.application.model.PreferenceStore.getBoolean(ctx, key, defaultValue);
    }
}
