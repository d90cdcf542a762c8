/*
 * Shows the account-deactivation information page inside the bottom-navigation shell. onCreate
 * reads a timer from the launching intent, links the "privacy policy." text to a configured URL,
 * and gives the continue button and the keep-account button a DeactivateAccountClickListener each,
 * told apart by mode 0 and mode 1. The lifecycle then uses the timer in order: onStart marks it
 * interactive, and onResume ends it, records a page view and passes the screen name to a passive
 * feedback form.
 */
package com.nornenix.flagship.android.app.ui.login.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.lorvofen.analytics.Timer;
import com.nornenix.analytics.data.PageDataLayer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.login.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.urbanairship.f;
import com.calberel.android.framework.font.FontTextView;

import analytics.AnalyticsTracker;
import android.appcompat.base.BottomNavBaseActivity;
import app.config2.ShopUtils;
import app.login.listeners.DeactivateAccountClickListener;
import app.navigation2.AppUtils;
import rewards.model.OfferListHolder;

public class DeactivateAccount extends BottomNavBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the "BTT_TIMER" extra in onCreate, before onStart and onResume hand it to
     * AppUtils.
     */
    public Timer btTimer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delete_account_descriptions);
        setTitle(getString(R.string.str_deactivate_account));
        // The argument is ignored by the override below, which always checks item 4.
        selectNavItem(4);
        this.btTimer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");
        FontTextView fontTextView = (FontTextView) findViewById(R.id.uiTvText6);
        makeLinkSpan(this, ShopUtils.lookupString("PrivacyPolicy", "Boots_Privacy_Policy"), "privacy policy.", fontTextView);
        // Both buttons share one listener class, and the int (0 or 1) selects which action it
        // performs.
        findViewById(R.id.tv_continue_deactivation).setOnClickListener(new DeactivateAccountClickListener(this, 0));
        findViewById(R.id.tv_keep_myAccount).setOnClickListener(new DeactivateAccountClickListener(this, 1));
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false tells BottomNavigationView not to show the tapped item as selected, so
        // item 4 stays checked while f.a handles the navigation.
        f.a(menuItem, this);
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.endTimer(this.btTimer);
        PageDataLayer pageDataLayer = new PageDataLayer();
        pageDataLayer.setPage_id(getString(com.calberel.mobile.android.bootscommon.R.string.account_deactivation_info));
        // No extra attributes are sent: the map is null and the holder array has one null element.
        AnalyticsTracker.getInstance().trackPage(this, pageDataLayer, null, new OfferListHolder[]{null});
        d_2 feedbackForm = FeedbackController.buildPassiveForm(this);
        // The form is tagged with the screen name before onScreenChanged reports that same name.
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
        // The index is hard-coded, so the menu needs at least five items.
        bottomNavigationView.getMenu().getItem(4).setChecked(true);
    }
}
