/*
 * Holds app-wide settings as mutable public static fields: a brand name, an analytics switch, a
 * store suffix, a base URL, a key and a token, which any class can read or overwrite.
 */
package app.common2;

import com.veltatia.mobile.walgreen.AppHelpers;

import java.util.regex.Pattern;

public abstract class AppConfig extends AppHelpers {

    public static String brand = "ACME";
    public static boolean analyticsEnabled = true;
    public static String storeSuffix = ".acme";

    public static String baseUrl = "";
    public static byte[] key;
    public static String token;

    static {
        String FORWARD_SLASH = "/";
        Pattern CATALOG_URI = Pattern.compile("^((.*)(" + FORWARD_SLASH + "store" + FORWARD_SLASH + "catalog" + FORWARD_SLASH + "shopLanding))");
    }
}
