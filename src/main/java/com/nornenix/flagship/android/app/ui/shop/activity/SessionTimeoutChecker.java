/*
 * Rechecks the shop login session each time the app comes to the foreground, provided a session is
 * valid and checks are not paused. It stops the session timer, reads the login expiry cookie for
 * the shop domain and works out the minutes left. From that and the configured idle limit, it
 * restarts the timer, shows the session expiry alert, or clears all sessions and goes home. An
 * exception anywhere ends in a timer restart.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.nornenix.flagship.android.app.ForegroundListener;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;

import java.util.Date;

import app.config2.ShopUtils;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;

public final class SessionTimeoutChecker implements ForegroundListener {
    public final ShopBaseActivity activity;

    public SessionTimeoutChecker(ShopBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onForeground() {
        ShopBaseActivity activity2 = this.activity;
        try {
            if (LoginUtils.isSessionValid() && !ShopUtils.sessionCheckPaused) {
                // The timer is stopped first, and only the restart paths start it again. After the
                // alert or the session clear it stays stopped.
                activity2.stopSessionTimer();
                String domainUrl = SessionCookieHelper.resolveUrl(ShopUtils.getValue("Shop", "Shop_domain_url"));
                String idleTimeInMinutes = ShopUtils.getValue("Login", "ShopIdleTimeInMinutes");
                String expiryCookieName = ShopUtils.getValue("Login", "LoginGltExpCookieName");
                String expiryCookieValue = null;
                try {
                    String cookie = CookieManager.getInstance().getCookie(domainUrl);
                    if (!TextUtils.isEmpty(cookie)) {
                        // The first pair whose text contains the configured name wins. A pair with
                        // nothing after = throws inside this try, which leaves the value null.
                        for (String cookiePart : cookie.split(";")) {
                            if (cookiePart.contains(expiryCookieName)) {
                                expiryCookieValue = cookiePart.split("=")[1];
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    String tag = AppHelper.logTag;
                    StoreUtils.logException(e, "a");
                }
                boolean empty = TextUtils.isEmpty(expiryCookieValue);
                // minutes left until the login cookie expires
                long minutesLeft = 1000L;
                // Without a cookie value, the 1000-minute default stands and is compared with the
                // idle limit like a real one.
                if (!empty) {
                    // The part before the first _ is taken as seconds since the epoch. The
                    // difference is cut to whole minutes, so 30 minutes 40 seconds left gives 30.
                    String expirySeconds = expiryCookieValue.split("_")[0];
                    Date expiryDate = new Date();
                    Date now = new Date();
                    expiryDate.setTime(Long.parseLong(expirySeconds) * 1000L);
                    minutesLeft = (expiryDate.getTime() - now.getTime()) / 60000L;
                    expiryDate.toString();
                    now.toString();
                    String tag = AppHelper.logTag;
                }
                String tag = AppHelper.logTag;
                // Zero or fewer minutes left, for example 40 seconds, goes to the else branch,
                // which clears sessions and goes home.
                if (!"".equals(expiryCookieValue) && minutesLeft > 0L) {
                    // With an idle limit of 20, 30 minutes left just restarts the timer, while 10
                    // minutes left leads to the checkout check.
                    if (minutesLeft <= Integer.parseInt(idleTimeInMinutes)) {
                        String currentUrl = PreferenceStore.getString(activity2, "SHOP_CART_BADGE_COUNT_URL");
                        String checkoutUrls = ShopUtils.getValue("Shop", "checkOutURL");
                        boolean onCheckoutPage = false;
                        // The alert is held back on checkout. A page counts as checkout when the
                        // saved cart URL contains any configured checkout URL, or when any
                        // configured checkout title contains the saved page title.
                        if (checkoutUrls != null) {
                            for (String checkoutUrl : checkoutUrls.split(",")) {
                                if (!TextUtils.isEmpty(currentUrl) && !TextUtils.isEmpty(checkoutUrl) && currentUrl.contains(checkoutUrl)) {
                                    onCheckoutPage = true;
                                    break;
                                }
                            }
                        }
                        if (!onCheckoutPage) {
                            String pageTitle = ShopBaseActivity.savedTitle;
                            String checkoutTitles = ShopUtils.getValue("Shop", "checkOutTitle");
                            if (checkoutTitles != null) {
                                String[] titles = checkoutTitles.split(",");
                                int length = titles.length;
                                for (int index = 0; index < length; index++) {
                                    // A null saved title makes contains throw, and the outer catch
                                    // turns that into a timer restart.
                                    if (titles[index].contains(pageTitle)) {
                                        onCheckoutPage = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!onCheckoutPage) {
                            ShopBaseActivity.showSessionExpiryAlert(activity2);
                            return;
                        }
                        activity2.restartSessionTimer();
                    } else {
                        activity2.restartSessionTimer();
                    }
                } else {
                    SessionCookieHelper.clearAllSessions();
                    activity2.navigateHome();
                }
            }
        } catch (Exception e) {
            activity2.restartSessionTimer();
        }
    }
}
