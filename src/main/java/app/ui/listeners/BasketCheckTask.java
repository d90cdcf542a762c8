/*
 * Runs one of two foreground actions picked by the variant given at construction. Variant 0
 * rechecks a basket screen's session when the app comes back to the foreground. Any other value
 * marks a home fragment so that it skips its startup navigation. The target is cast to the type
 * each variant expects, so the caller must pair the variant with a matching object, or the cast
 * throws.
 */
package app.ui.listeners;

import com.nornenix.flagship.android.app.ForegroundListener;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import app.common2.AppHelper;

import app.config2.ShopUtils;

import app.home2.OldHomeFragment;

import app.login3.LoginUtils;

import app.basket4.BasketRequests;

import app.session3.SessionCookieHelper;

public final class BasketCheckTask implements ForegroundListener {
    // Selects which task this listener performs.
    public final int variant;
    /**
     * Held as Object because its type depends on the variant: a ShopBasketActivity for 0, an
     * OldHomeFragment for anything else.
     */
    public final Object target;

    public BasketCheckTask(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // com.nornenix.flagship.android.app.ForegroundListener
    public final void onForeground() {
        switch (this.variant) {
            case 0:
                ShopBasketActivity shopBasketActivity = (ShopBasketActivity) this.target;
                if (shopBasketActivity.isSessionActive()) {
                    try {
                        // The session is re-examined only with a valid login, session checks not
                        // paused and a session manager present; otherwise the callback returns
                        // without doing anything.
                        if (LoginUtils.isSessionValid() && !ShopUtils.sessionCheckPaused && shopBasketActivity.sessionManager != null) {
                            SessionCookieHelper.setCookieDomain(ShopUtils.lookupString("Shop", "Shop_domain_url"));
                            String syncUserActivityCookie = AppHelper.getCookieValueFromHistory(shopBasketActivity, "WC_USERACTIVITY");
                            boolean z = false;
                            boolean z2 = !LoginUtils.isSessionValid() && !AppHelper.isCookieNull(syncUserActivityCookie);
                            // An expired basket, or a user-activity cookie present while the login
                            // is not valid, forces a session reset.
                            if (BasketRequests.isBasketExpired(shopBasketActivity) || z2) {
                                z = true;
                            }
                            if (z) {
                                // A reset reinitialises the session, then clears all session
                                // cookies, then reruns the login check.
                                shopBasketActivity.initSession(shopBasketActivity);
                                SessionCookieHelper.clearAllSessions();
                                shopBasketActivity.checkLoginState();
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        shopBasketActivity.hideLoader();
                        return;
                    }
                } else {
                    return;
                }
            default:
                ((OldHomeFragment) this.target).skipStartupNavigation = true;
                return;
        }
    }
}
