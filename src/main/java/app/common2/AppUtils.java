package app.common2;

import android.content.Context;
import android.webkit.CookieManager;

import app.cookies.PrefsCookieStore;
import app.context.CookieHelper;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.network.core.HttpCookieHelper;
import com.calberel.android.framework.component.network.core.HttpRequestSender;
import com.calberel.android.framework.component.network.exception.NetworkException;

public abstract class AppUtils {

    /**
     * Indexed by the tens digit, where entry 0 is empty so round numbers add no word.
     */
    public static final String[] ORDINAL_TENS = {"", " Tenth", " Twenty", " Thirty", " Forty",
            " Fifty", " Sixty", " Seventy", " Eighty", " Ninety"};

    /**
     * Indexed 0 to 19 so the teens come out directly, and each word carries its own leading space.
     */
    public static final String[] ORDINAL_UNITS = {"", " First", " Second", " Third", " Fourth",
            " Fifth", " Sixth", " Seventh", " Eighth", " Ninth", " Tenth", " Eleventh", " Twelveth",
            " Thirteenth", " Fourteenth", " Fifteenth", " Sixteenth", " Seventeenth", " Eighteenth",
            " Nineteenth"};

    /**
     * Cardinal words for the hundreds digit, indexed 0 to 19, each with its own leading space.
     */
    private static final String[] CARDINAL_UNITS = {"", " One", " Two", " Three", " Four",
            " Five", " Six", " Seven", " Eight", " Nine", " Ten", " Eleven", " Twelve",
            " Thirteen", " Fourteen", " Fifteen", " Sixteen", " Seventeen", " Eighteen",
            " Nineteen"};

    /**
     * Clears the stored cookie markers, the WebView cookies and the HTTP client cookies, and
     * purgeData also wipes the persistent cookie store. purgeData must not be null, since it is
     * unboxed.
     */
    public static void clearSession(Context context, Boolean purgeData) {

        try {
            PreferenceStore.putString(context,
                    "NETWORK_COOKIE_USER_ACTIVITY", null);
            PreferenceStore.putString(context,
                    "WEB_COOKIE_USER_ACTIVITY", null);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookies(null);
            cookieManager.flush();

            HttpCookieHelper.clearCookies();
            HttpRequestSender.clearCookies();
            if (purgeData) {

                new PrefsCookieStore(CookieHelper.application).clearAll();
            }
        } catch (Exception networkException) {
            networkException.getMessage();
            String tag = AppHelper.defaultText;
        }
    }

    /**
     * Valid only for 0 to 1999, because the hundreds digit indexes CARDINAL_UNITS and a negative n
     * gives a negative index. For example, 42 gives " Forty Second" and 0 gives "".
     */
    public static String toOrdinalWords(final int n) {
        String words = "";
        final int units = n % 100;
        int tens;
        if (units < 20) {
            words = ORDINAL_UNITS[units];
            tens = n / 100;
        } else {
            words = ORDINAL_UNITS[n % 10];
            tens = n / 10;
            words = ORDINAL_TENS[tens % 10] + words;
            tens /= 10;
        }

        // The hundreds word comes from CARDINAL_UNITS, so the result always starts with a
        // space.
        return tens == 0 ? words : CARDINAL_UNITS[tens] + " hundred" + words;
    }

    /**
     * The installed package that carries the app's rebuy source: the app's own package. Logout
     * clears the stored rebuy response once it is found; a package manager that can't find it
     * throws, and the caller reports the failure.
     */
    public static android.content.pm.PackageInfo getRebuyConnector(Context context)
            throws android.content.pm.PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
