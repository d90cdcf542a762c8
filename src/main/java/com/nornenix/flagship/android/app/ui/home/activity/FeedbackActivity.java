/*
 * Shows the feedback screen. Its two buttons log analytics and then open an email to a fixed
 * address, one with a feature-request subject and one with a bug-report subject. onCreate sets up
 * the bottom navigation, restores the basket badge from the stored "SHOP_CART_BADGE_COUNT" and
 * decides whether the search badge appears. The onEvent handlers update the card badge. The launch
 * timer from the intent is marked interactive in onStart and ended in onResume, which also reports
 * the screen and refreshes the cart badge.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import badges.MyCardBadgeEvent;
import app.ui.widget.MiscHelpers;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.BaseBasketActivity;
import com.nornenix.flagship.android.app.utils.AppUtils;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.mobile.android.bootscommon.R;
import app.common2.AppHelper;
import navbar.NavItemSelectedListener;
import app.session3.SessionCookieHelper;

/**
 * FeedbackActivity class extends BaseBasketActivity
 *
 * Allow user to send feedback (feature and bug request)
 */


/**
 *  Activity for Feedback
 */
public class FeedbackActivity extends BaseBasketActivity implements View.OnClickListener, NavItemSelectedListener {

    public FontTextView requestFeatureButton;
    public FontTextView reportBugButton;
    public BottomNavigationView bottomNavigation;
    public Timer btTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btTimer =  getIntent().getParcelableExtra("BTT_TIMER");
        setContentView(com.nornenix.flagship.android.R.layout.activity_feedback);
        bottomNavigation = findViewById(R.id.navigation);
        // Item selections come to onNavigationItemSelected in this activity.
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        setTitle(getString(com.nornenix.flagship.android.R.string.feedback));

        requestFeatureButton = (FontTextView) findViewById(com.nornenix.flagship.android.R.id.request_feature_btn);
        reportBugButton = (FontTextView) findViewById(com.nornenix.flagship.android.R.id.report_bug_btn);

        requestFeatureButton.setOnClickListener(this);
        reportBugButton.setOnClickListener(this);
        bottomNavigation= (BottomNavigationView) findViewById(R.id.navigation);
        // Item 4 is marked checked only when the layout contains the navigation view.
        if(bottomNavigation!=null)
        {
            MiscHelpers.setItemChecked(bottomNavigation,4,true);
        }

        String openBasketCount = PreferenceStore.getString(this,  "SHOP_CART_BADGE_COUNT");
        String defaultText = AppHelper.defaultText;
        // Any exception while parsing the stored count or updating the badge is swallowed, leaving
        // the badge as it was. An empty or missing count skips the update.
        try {
            if (!TextUtils.isEmpty(openBasketCount)) {
                updateBasketBadge(ShopUtils.parseIntSafe(openBasketCount));
            }
        } catch (Exception e) {
            String fallbackText = AppHelper.defaultText;
        }

        boolean isBelritraViewed = PreferenceStore.getBoolean(this, "IS_BELRITRA_QR_PAGE_VIEWED", false);
        String isBelritraEnabled = app.config2.ShopUtils.lookupString("Shop", "isBelritraEnabled");
        boolean isNativeEnabled = PreferenceStore.getBoolean(this, "IS_NATIVE_PDP_ENABLED", false);
        // The search badge is shown only when the QR page has not been viewed, isBelritraEnabled is
        // "true" in any letter case, and native PDP is enabled; otherwise it is removed.
        if ((!isBelritraViewed) && "true".equalsIgnoreCase(isBelritraEnabled) && isNativeEnabled) {
            BadgeDrawable badge = bottomNavigation.getOrCreateBadge(R.id.action_search);
            badge.setBackgroundColor(getResources().getColor(R.color.cart_badge_red));
            badge.setMaxCharacterCount(15);
            badge.clearNumber();
        } else {
            bottomNavigation.removeBadge(R.id.action_search);
        }

        if (aiAssistantView != null) {
            aiAssistantView.updatePageVisibility("Help Improve the App");
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false tells the navigation view not to show the tapped item as selected.
        com.urbanairship.f.a(menuItem, this);
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Zero for both animations removes the transition when this screen is left.
        overridePendingTransition(0, 0);
    }


    public void onEvent(MyCardBadgeEvent event) {
        updateMyCardBadge(event.value);
    }

    /**
     * Same rule as on the settings screen: a stored offer count above zero gives card badge value
     * 0, otherwise 4.
     */
    public void onEvent(AppHomeResponse event) {
        if (event.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), event.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), event);
            int value = SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? 0 : 4;
            updateMyCardBadge(value);
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), event.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), event);
        }
    }

    /**
     * A count above zero is shown on the basket badge, so 3 shows "3"; zero or less removes the
     * badge. setMaxCharacterCount(19) caps how many characters are drawn.
     */
    public final void updateBasketBadge(int badgeCount) {
        Log.e("BottomNAvActivity====", "" + badgeCount);

        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(R.id.action_basket);
        badge.setMaxCharacterCount(19);
        badge.clearNumber();
        if (badgeCount > 0) {
            badge.setNumber(badgeCount);
        } else {
            bottomNavigation.removeBadge(R.id.action_basket);
        }

        badge.setBackgroundColor(getResources().getColor(R.color.cart_badge_blue));
    }

    /**
     * Result 0 gives a red card badge with no number; any other value removes the badge.
     */
    public final void updateMyCardBadge(int result) {
        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(R.id.action_mycard);

        if (result == 0) {
            badge.setBackgroundColor(getResources().getColor(R.color.cart_badge_red));
        } else {
            bottomNavigation.removeBadge(R.id.action_mycard);
        }

        badge.setMaxCharacterCount(15);
        badge.clearNumber();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.nornenix.flagship.android.R.id.request_feature_btn) {
            app.helper.AppHelper.trackCustomEvent(
                    FeedbackActivity.this,"nativepagenameA1B@C~action",
                    "accountfeedbackA1B@C~" + "bootsapp.requestfeature");
            StoreUtils.logAnalyticsEvent(this, StoreUtils.createSingleBundle("nativepagename", "accountfeedback"), "bootsapp_requestfeature");
            AppUtils.sendEmail(new String[]{"feedback@mail.example"}, "Request a Feature", FeedbackActivity.this);


        } else if (view.getId() == com.nornenix.flagship.android.R.id.report_bug_btn) {
            app.helper.AppHelper.trackCustomEvent(
                    FeedbackActivity.this,"nativepagenameA1B@C~action",
                    "accountfeedbackA1B@C~" + "bootsapp.reportbug");
            StoreUtils.logAnalyticsEvent(this, StoreUtils.createSingleBundle("nativepagename", "accountfeedback"), "bootsapp_reportbug");
            AppUtils.sendEmail(new String[]{"feedback@mail.example"}, "Report a Bug", FeedbackActivity.this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 pageTracker = FeedbackController.buildPassiveForm(this);
        pageTracker.b_2 = "Feedback";
        pageTracker.p().onScreenChanged("Feedback");
        app.navigation2.AppUtils.endTimer(btTimer);
        // The basket badge is refreshed on every resume, so changes made on other screens show up
        // here.
        TelreZaUtils.updateCartBadge(this,bottomNavigation);
    }

    @Override
    public final void onStart() {
        super.onStart();
        app.navigation2.AppUtils.markTimerInteractive(btTimer);
    }

}
