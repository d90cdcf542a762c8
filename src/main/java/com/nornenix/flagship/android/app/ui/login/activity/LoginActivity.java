/*
 * Runs the login screen: LoginDialogFragment is shown as a dialog over a web fragment taken from
 * R.id.dummy_url_fragment, which does page loads in the background. Between onStart and onStop the
 * activity is registered on the default EventBus. onEvent reacts to three event ids: one loads the
 * account logout URL, one hides the dialog's progress indicator, and one loads the default shop
 * URL. The override of setTitle reads messages that loaded pages pass through their titles. The
 * activity adds itself to OneTrustIabHelper's delegate set in onCreate and removes itself in
 * onDestroy, clearing static login callbacks at the same time.
 */
package com.nornenix.flagship.android.app.ui.login.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.login.R;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;

import app.login3.LoginUtils;
import android.appcompat.base.OfferCodeActivity;
import ui.callback.ProxyCallbackAdapter;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.login2.LoginDialogFragment;
import app.login.LoginCallbackHandler;
import app.login.listeners.MultiListener;
import app.login.listeners.OneTrustIabHelper;
import app.navigation2.AppUtils;
import app.session3.SessionCookieHelper;

import de.greenrobot.event.EventBus;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;

import javax.xml.transform.TransformerConfigurationException;

public class LoginActivity extends OfferCodeActivity {
    public Timer btTimer;
    public LoginDialogFragment loginFragment;
    /**
     * Looked up from the layout in onCreate. Its pageListener is replaced when a logout load
     * starts.
     */
    public CommonWebFragment webFragment;
    public final String tag = "LoginActivity";

    /**
     * EventBus delivers posted IEvents to this method only while the activity is registered, that
     * is between onStart and onStop.
     */
    public void onEvent(IEvent iEvent) {
        if (iEvent.getEventID() == 80034) {
            try {
                SessionCookieHelper.copyCookiesToWebView();
                String logoutUrlTemplate = ShopUtils.lookupString("Login", "logoutUrl");
                // The configured template is filled with the stored USER_UID, and the result is
                // appended to the shop domain below to form the full logout URL.
                String logoutPath = String.format(logoutUrlTemplate, PreferenceStore.getStringPreference(this, "USER_UID"));
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(ShopUtils.lookupString("Shop", "Shop_domain_url"));
                urlBuilder.append(logoutPath);
                String logoutUrl = urlBuilder.toString();
                HashMap map = new HashMap();
                // A malformed URL throws here and is caught below, so the page is not loaded and
                // only a log entry remains.
                String host = new URL(logoutUrl).getHost();
                this.webFragment.loadUrl(logoutUrl, map, host, getOfferCodeText());
                // The listener is swapped right after loadUrl, so MultiListener gets this page's
                // callbacks.
                this.webFragment.pageListener = new MultiListener(this, 0);
            } catch (Exception e) {
                StoreUtils.logErrorMessage(e, OfferCodeActivity.class.getSimpleName());
            }
        } else if (iEvent.getEventID() == 80035) {
            // Hides the login dialog's progress indicator.
            this.loginFragment.hideProgress();
        } else if (iEvent.getEventID() == 80039) {
            try {
                URL url = new URL(ShopUtils.lookupString("Shop", "Default_shop_url"));
                // The default shop page loads in the same layout fragment, with the spinner off
                // and LoginCallbackHandler as its listener.
                CommonWebFragment commonWebFragment = (CommonWebFragment) getSupportFragmentManager().findFragmentById(R.id.dummy_url_fragment);
                commonWebFragment.setBooleanProperty("showSpinner", false);
                HashMap map2 = new HashMap();
                String host2 = url.getHost();
                commonWebFragment.loadUrl(url.toString(), map2, host2, getOfferCodeText());
                commonWebFragment.pageListener = new LoginCallbackHandler(this);
            } catch (Exception e) {
                StoreUtils.logErrorMessage(e, "LoginActivity");
            }
        }
    }

    // The web page reports captcha messages and the cart count through the title.
    @Override
    public final void setTitle(CharSequence charSequence) {
        // Clearing the real title means page titles used as messages are never shown in the UI.
        super.setTitle("");
        String title = charSequence.toString();
        if (title.contains("captchaMessageHandler")) {
            // "captchaMessageHandler" is 21 characters long, so the message is the text after it.
            // For example, "captchaMessageHandlerTry again" gives "Try again".
            String message = title.substring(21);
            LoginDialogFragment loginDialogFragment = this.loginFragment;
            // Clearing isProcessing lets the dialog accept another submit, and the scroll brings
            // topLayout back into view.
            loginDialogFragment.isProcessing = false;
            loginDialogFragment.extraParam = message;
            loginDialogFragment.topLayout.requestFocus();
            loginDialogFragment.topLayout.setFocusableInTouchMode(true);
            loginDialogFragment.scrollView.scrollTo(0, loginDialogFragment.topLayout.getTop());
        } else if (title.contains("!@ (")) {
            // Adding 4 skips "!@ (". With the title "Basket !@ (3.0)", rest is "3.0)".
            String rest = title.substring(title.indexOf("!@") + 4);
            // 41 is the character ')'. Continuing the example gives "3.0", and the decimal part is
            // then dropped, so "3" is stored as the cart badge count. If no ')' follows the
            // marker, indexOf returns -1 and substring throws.
            String count = rest.substring(0, rest.indexOf(41));
            PreferenceStore.putStringPreference(this, "SHOP_CART_BADGE_COUNT", count.contains(".") ? count.split("\\.")[0] : count);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.btTimer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");
        // Window features have to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is set as both value and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_activity_layout);
        ((HashSet) OneTrustIabHelper.getInstance().delegate).add(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        try {
            this.loginFragment = new LoginDialogFragment();
            // The launch intent's extras become the dialog's arguments.
            this.loginFragment.setArguments(getIntent().getExtras());
            this.loginFragment.show(getSupportFragmentManager(), this.loginFragment.getTag());
        } catch (Exception e) {
            // If the dialog cannot be created or shown, the error is wrapped and recorded, and
            // onCreate goes on to set up the web fragment.
            AppHelper.recordException(new TransformerConfigurationException(this.tag + " -loginFragment loginFragment Binary XML file - Exception - " + e.getMessage()));
        }
        this.webFragment = (CommonWebFragment) getSupportFragmentManager().findFragmentById(R.id.dummy_url_fragment);
        // Spinner and dialog are turned off and then applied, so the web fragment loads without
        // visible UI until an event loads a URL.
        this.webFragment.setBooleanProperty("showSpinner", false);
        this.webFragment.setBooleanProperty("showDialog", false);
        this.webFragment.applyProperties();
        this.webFragment.pageListener = new ProxyCallbackAdapter(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static callbacks are cleared so that they no longer refer to this destroyed
        // activity.
        LoginUtils.pendingLoginCallback = null;
        guest.GuestIdentityHelper.identityListener = null;
        ((HashSet) OneTrustIabHelper.getInstance().delegate).remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.endTimer(this.btTimer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(this.btTimer);
        // Registration here is paired with unregistration in onStop, so each start registers once
        // and events stop arriving while the activity is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
