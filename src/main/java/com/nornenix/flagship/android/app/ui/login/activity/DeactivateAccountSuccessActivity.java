/*
 * Confirms that an account was deactivated and then ends the local session. onCreate copies the
 * user and Gigya ids from the intent, records the page view, and sends the deactivation event
 * twice: once to Adobe and once to Firebase. The try block builds a logout URL from configuration
 * and the stored USER_UID, then ends in throw null, which raises a NullPointerException. As a
 * result, the catch block runs on every create: it logs, performs the logout, clears all sessions
 * and wires the done button. Back presses are ignored, and the lifecycle timer is handled as on
 * the other deactivation screens.
 */
package com.nornenix.flagship.android.app.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.lorvofen.analytics.Timer;
import com.nornenix.analytics.data.BaseDataLayer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.PageDataLayer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.login.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.urbanairship.f;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.font.FontTextView;

import app.home2.ActionClickListener;
import analytics.AnalyticsTracker;
import app.login3.LoginUtils;
import android.appcompat.base.BottomNavBaseActivity;
import android.appcompat.base.OfferCodeActivity;
import app.config2.ShopUtils;
import app.navigation2.AppUtils;
import rewards.model.OfferListHolder;
import app.session3.SessionCookieHelper;
import app.tracking.TrackingCookies;

import java.net.URL;
import java.util.HashMap;

public class DeactivateAccountSuccessActivity extends BottomNavBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public Timer btTimer;
    /**
     * Both ids start as empty strings and are replaced only by non-empty intent extras, so the
     * events send "" when an extra is missing.
     */
    public String userId = "";
    public String gigyaId = "";

    /**
     * forAdobe selects both the attribute key and the channel. true sends {user_id, gigya_id,
     * user_type=Inactive} to ADOBE, and false sends the same ids with account_status=Inactive to
     * FIREBASE.
     */
    public final void sendAccountDeactivatedEvent(boolean forAdobe) {
        HashMap map = new HashMap();
        map.put("user_id", this.userId);
        map.put("gigya_id", this.gigyaId);
        if (forAdobe) {
            map.put("user_type", "Inactive");
        } else {
            map.put("account_status", "Inactive");
        }
        EventDataLayer eventDataLayer = new EventDataLayer();
        eventDataLayer.setEvent(getString(R.string.account_deactivated_event));
        if (forAdobe) {
            eventDataLayer.addTrackingOption(BaseDataLayer.Tracking.ADOBE);
        } else {
            eventDataLayer.addTrackingOption(BaseDataLayer.Tracking.FIREBASE);
        }
        AnalyticsTracker.getInstance().trackEvent(this, eventDataLayer, map, new OfferListHolder[]{null});
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delete_account_completed_page);
        FontTextView doneButton = (FontTextView) findViewById(R.id.tvSuccessDone);
        FontTextView fontTextView = (FontTextView) findViewById(R.id.uiTvText2);
        this.btTimer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");
        makeLinkSpan(this, ShopUtils.lookupString("HamburgerMenu", "Hamburger_HelpAndContact_CustomerCare"), "customer service centre.", fontTextView);
        setTitle(getString(com.nornenix.flagship.android.login.R.string.str_account_deactivated));
        if (getIntent() != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty
            // extra both keep the default.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
                this.userId = getIntent().getStringExtra("userId");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("gigyaId"))) {
                this.gigyaId = getIntent().getStringExtra("gigyaId");
            }
        }
        // The page view is recorded here and not in onResume, so it is sent once per creation
        // rather than once per resume.
        PageDataLayer pageDataLayer = new PageDataLayer();
        pageDataLayer.setPage_id(getString(R.string.account_deactivated));
        AnalyticsTracker.getInstance().trackPage(this, pageDataLayer, null, new OfferListHolder[]{null});
        // The Adobe call runs first and the Firebase call second, and each builds its own map and
        // data layer.
        sendAccountDeactivatedEvent(true);
        sendAccountDeactivatedEvent(false);
        selectNavItem(4);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        try {
            SessionCookieHelper.copyCookiesToWebView();
            String logoutUrlTemplate = ShopUtils.lookupString("Login", "logoutUrl");
            // String.format fills the configured logout template with the stored USER_UID, and the
            // result is appended to the shop domain URL below.
            String logoutPath = String.format(logoutUrlTemplate, PreferenceStore.getStringPreference(this, "USER_UID"));
            String logoutUrl = ShopUtils.lookupString("Shop", "Shop_domain_url") + logoutPath;
            new HashMap();
            new URL(logoutUrl).getHost();
            TrackingCookies.buildCookieHeader(this, false, false);
            // throw null raises a NullPointerException, so the code after it is never reached and
            // the catch block handles every pass.
            throw null;
        } catch (Exception e) {
            // The error is logged under OfferCodeActivity's simple name, not under this class's
            // name.
            StoreUtils.logErrorMessage(e, OfferCodeActivity.class.getSimpleName());
            // performLogout runs before clearAllSessions, and only then does the done button get
            // its listener (action 13).
            LoginUtils.performLogout(this, Boolean.FALSE);
            SessionCookieHelper.clearAllSessions();
            doneButton.setOnClickListener(new ActionClickListener(this, 13));
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        f.a(menuItem, this);
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.endTimer(this.btTimer);
        // The feedback form uses the shared "DeactivateAccount" screen name, as the other two
        // deactivation screens do.
        d_2 feedbackForm = FeedbackController.buildPassiveForm(this);
        feedbackForm.b_2 = "DeactivateAccount";
        feedbackForm.p().onScreenChanged("DeactivateAccount");
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(this.btTimer);
    }

    @Override
    public final void selectNavItem(int position) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        bottomNavigationView.getMenu().getItem(4).setChecked(true);
    }
}
