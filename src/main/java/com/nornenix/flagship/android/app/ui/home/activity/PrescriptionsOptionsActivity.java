/*
 * Builds the prescriptions options screen: two tappable entries that log an analytics event, plus
 * a bottom navigation bar with basket, search and card badges. onCreate sets up the layout and
 * marks navigation item 4 checked. It then restores the basket count from preferences and shows or
 * removes the search badge based on two stored flags and a shop configuration value. The card
 * badge changes later through the onEvent methods. A timer received in the launch intent is marked
 * interactive in onStart and ended in onResume, so it covers the time from launch until the screen
 * is resumed.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.BaseBasketActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.framework.font.FontTextView;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.config2.ShopUtils;
import badges.MyCardBadgeEvent;
import app.ui.widget.MiscHelpers;
import app.session3.SessionCookieHelper;
import app.navigation2.AppUtils;

public class PrescriptionsOptionsActivity extends BaseBasketActivity implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    public BottomNavigationView bottomNavigation;
    /**
     * Timer from the BTT_TIMER intent extra; null when the caller passed none.
     */
    public Timer lorvofenTimer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lorvofenTimer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");
        setContentView(R.layout.activity_prescriptions_options);
        bottomNavigation = findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        FontTextView orderHistoryText = findViewById(R.id.uiTvPrescriptionOrderHistory);
        FontTextView reApplyPrescriptionText = findViewById(R.id.uiTvRepeatMedicationProfile);
        orderHistoryText.setOnClickListener(this);
        reApplyPrescriptionText.setOnClickListener(this);



        this.setTitle(getString(R.string.prescriptions));
        bottomNavigation=(BottomNavigationView) findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        if(bottomNavigation!=null){
            MiscHelpers.setItemChecked(bottomNavigation,4,true);
        }

        // The basket count is stored as a string. When it is missing or empty the badge is left
        // alone, and any exception while parsing or updating is swallowed.
        String cartCountStr = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT");
        try {
            if (!TextUtils.isEmpty(cartCountStr)) {
                int cartCount = com.nornenix.flagship.android.app.utils.ShopUtils.parseIntSafe(cartCountStr);
                updateBasketBadge(cartCount);
            }
        } catch (Exception e) {
            // a malformed stored count leaves the basket badge untouched
        }


        // Handle QR View Badge for Search
        boolean isBelritraEnabled = PreferenceStore.getBoolean(this, "IS_BELRITRA_QR_PAGE_VIEWED", false);
        // The search dot appears only when the stored IS_BELRITRA_QR_PAGE_VIEWED flag is false,
        // the config value equals "true" ignoring case, and native product pages are enabled;
        // otherwise any existing search badge is removed.
        String belritraEnabledFlag = ShopUtils.lookupString("Shop", "isBelritraEnabled");
        boolean isNativePdpEnabled = PreferenceStore.getBoolean(this, "IS_NATIVE_PDP_ENABLED", false);
        if (!isBelritraEnabled && "true".equalsIgnoreCase(belritraEnabledFlag)
                && isNativePdpEnabled) {
            BadgeDrawable badge = bottomNavigation.getOrCreateBadge(com.calberel.mobile.android.bootscommon.R.id.action_search);
            badge.setBackgroundColor(getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_red));
            badge.setMaxCharacterCount(15);
            // Clearing the number leaves a plain dot without a count.
            badge.clearNumber();
        } else
            bottomNavigation.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_search);


    }


    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells the navigation view not to display the tapped item as selected.
        com.urbanairship.f.a(item, this);return false;
    }

    /**
     * A count above zero is shown on the basket badge, for example 3 shows 3, while zero or a
     * negative count removes the badge. The colour is still set on the badge object fetched before
     * removal.
     */
    public final void updateBasketBadge(int cartCount) {
        Log.e("BottomNAvActivity====", "" + cartCount);
        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(com.calberel.mobile.android.bootscommon.R.id.action_basket);
        badge.setMaxCharacterCount(19);
        badge.clearNumber();
        if (cartCount > 0)
            badge.setNumber(cartCount);
        else
            bottomNavigation.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_basket);

        badge.setBackgroundColor(getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_blue));
    }

    /**
     * A value of 0 shows a red dot on the card item and any other value removes the badge.
     * onEvent(AppHomeResponse) passes 0 when offers exist, so offers produce the dot.
     */
    public final void updateMyCardBadge(int badgeCount) {
        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(com.calberel.mobile.android.bootscommon.R.id.action_mycard);
        if (badgeCount == 0)
            badge.setBackgroundColor(getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_red));
        else
            bottomNavigation.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_mycard);

        badge.setMaxCharacterCount(15);
        badge.clearNumber();

    }
    public void onEvent(MyCardBadgeEvent myCardEvent) {
        updateMyCardBadge(myCardEvent.value);
    }

    public void onEvent(AppHomeResponse appHomeResponse) {
        if (appHomeResponse.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), appHomeResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), appHomeResponse);
            // The offer count is saved before it is read, so the badge reflects this response; for
            // example 2 offers leads to updateMyCardBadge(0) and a red dot, and no offers leads to
            // 4 and no badge.
            updateMyCardBadge((SessionCookieHelper.getOfferCount(getApplicationContext()) > 0) ? 0 : 4);
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), appHomeResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), appHomeResponse);

        }
    }

    @Override
    public void onClick(View v) {
        // Both entries log the same analytics event, and the tap does nothing else in this method.
        if(v.getId() == R.id.uiTvPrescriptionOrderHistory || v.getId() == R.id.uiTvRepeatMedicationProfile){
            Bundle params = StoreUtils.createSingleBundle("nativepagename", "accountprescriptions");
            StoreUtils.logAnalyticsEvent(this, params, "bootsapp_prescriptionhistory");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.endTimer(lorvofenTimer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs before onResume, so the timer is marked interactive before it is ended.
        AppUtils.markTimerInteractive(lorvofenTimer);
    }
}
