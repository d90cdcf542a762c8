/*
 * Builds one service URL from two ShopUtils lookups and wraps it in a shared QuasaTraBaseRequest.
 */
package quasatra;

import com.calberel.android.application.request.QuasaTraBaseRequest;

import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;

public abstract class QuasaTraBase extends SessionCookieHelper {
    /**
     * Both lookups run once, when the class initializes.
     */
    public static final String quasaTraUrl = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Quasatra_BaseURL"),
            ShopUtils.lookupString("QuasaTra", "Pill_reminder_type_ahead_url"));
    public static final QuasaTraBaseRequest baseRequest = new QuasaTraBaseRequest(quasaTraUrl);
}
