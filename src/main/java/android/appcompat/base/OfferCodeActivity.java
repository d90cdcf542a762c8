/*
 * Base activity with two jobs: it hides the soft keyboard when a touch lands outside the focused
 * text field, and it clears stored offer-code state. clearOfferCodeCookies blanks the offer-code
 * preferences first, then deletes each cookie in NetworkManager2's store whose name starts with
 * one of the listed prefixes. onCreate creates the shared CompositeHandler only if none is cached
 * yet.
 */
package android.appcompat.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;

import app.common2.AppHelper;
import app.tracking.TrackingCookies;

import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.android.framework.ui.BaseActivity;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.SimpleTimeZone;

public abstract class OfferCodeActivity extends BaseActivity {

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a single tap outside an EditText clears its focus and
        // hides the keyboard. Every event is still passed to super, so normal dispatch goes on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-based, which matches the global visible rect. A touch
                // inside the field keeps focus and the keyboard.
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    public void clearOfferCodeCookies(String testMediaCodeTest) {
        // The cast requires each subclass to be a BottomNavBaseActivity; any other subclass throws
        // ClassCastException here, before any state is cleared.
        BottomNavBaseActivity activity = (BottomNavBaseActivity) this;
        PreferenceStore.setString(activity, "USER_ENTERED_OFFER_CODE", "");
        PreferenceStore.setString(activity, "UNIQODO_ACTUALLY_OFFER_CODE", "");
        PreferenceStore.setString(activity, "UNIQODO_OFFER_CODE", "");
        PreferenceStore.setString(activity, "UNIQODO_OFFER_CODE_PN", "");
        PreferenceStore.setString(activity, "UNIQODO_OFFER_MEDIA_CODE", "");
        PreferenceStore.setBoolean(activity, "IS_UNIQODO_LOCAL_STORAGE", false);

        // Cookie acceptance is switched on for the WebView cookie manager, but the cookies deleted
        // below come from NetworkManager2's own store.
        CookieSyncManager.createInstance(activity);
        CookieManager.getInstance().setAcceptCookie(true);

        String[] temp;
        String delimiter = ",";
        // The split gives two prefixes, "_uqd_" and "pn". For example, a cookie named "pn_id"
        // matches the second prefix and is deleted.
        temp = "_uqd_,pn".split(delimiter);

        try {
            String previousOfferCodeCookieValue = AppHelper.defaultText;
            List<Cookie> listCookies = NetworkManager2.getCookieStore().getCookies();
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz");
            dateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
            for (int i = 0; i < listCookies.size(); i++) {
                Cookie cookie = listCookies.get(i);
                for (int j = 0; j < temp.length; j++) {
                    // Matching is by name prefix only. The break stops at the first matching
                    // prefix, so each cookie is deleted at most once.
                    if (cookie.getName().startsWith(temp[j])) {
                        NetworkManager2.deleteCookie(cookie.getName());
                        break;
                    }
                }
            }

        } catch (Exception e) {
            // The cookie calls declare no NetworkException: any failure ends the
            // cookie loop early, but the preferences cleared above stay cleared.
            StoreUtils.logErrorMessage(e,OfferCodeActivity.class.getName());
        }
    }

    /**
     * Returns the header text that TrackingCookies builds for this activity, with the first flag
     * set to true and the second to false.
     */
    public final String getOfferCodeText()
    {
        return TrackingCookies.buildCookieHeader(asActivity(), true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Thanks to the null check, only the first activity to be created builds the handler with
        // 18 and false; later activities reuse the cached one.
        if(CompositeHandler.cachedInstance == null)
            CompositeHandler.cachedInstance = new CompositeHandler(18, false);
    }
}
