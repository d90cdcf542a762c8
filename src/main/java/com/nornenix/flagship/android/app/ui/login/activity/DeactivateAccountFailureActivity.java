/*
 * Shows the page for a failed account deactivation, which the user can leave only through its own
 * controls. onCreate reads the timer extra, links the "customer service centre." text to a
 * configured URL, hides the up and home affordances, and wires the done button to
 * ActionClickListener with action 12. Because onBackPressed is empty, the done button and the
 * bottom navigation are the ways out. onStart marks the timer interactive; onResume ends it,
 * notifies the feedback form and then records a page view for the error screen.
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

import app.home2.ActionClickListener;
import analytics.AnalyticsTracker;
import android.appcompat.base.BottomNavBaseActivity;
import app.config2.ShopUtils;
import app.navigation2.AppUtils;
import rewards.model.OfferListHolder;

public class DeactivateAccountFailureActivity extends BottomNavBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public Timer btTimer;

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delete_account_failure_page);
        FontTextView doneButton = (FontTextView) findViewById(R.id.tvFailureDone);
        FontTextView fontTextView = (FontTextView) findViewById(R.id.uiTvText1);
        this.btTimer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");
        // The configured customer-care URL is attached to the "customer service centre." phrase
        // inside uiTvText1.
        makeLinkSpan(this, ShopUtils.lookupString("HamburgerMenu", "Hamburger_HelpAndContact_CustomerCare"), "customer service centre.", fontTextView);
        setTitle(getString(R.string.service_unavilable_error_title));
        selectNavItem(4);
        // Turning off both home display and home-as-up removes the action bar's back arrow, which
        // matches the blocked back press.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Action 12 selects what ActionClickListener does when the done button is tapped.
        doneButton.setOnClickListener(new ActionClickListener(this, 12));
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // f.a performs the navigation, and returning false keeps item 4 shown as the checked tab.
        f.a(menuItem, this);
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.endTimer(this.btTimer);
        d_2 feedbackForm = FeedbackController.buildPassiveForm(this);
        // The feedback form gets the same screen name as the information page, so both report as
        // "DeactivateAccount".
        feedbackForm.b_2 = "DeactivateAccount";
        feedbackForm.p().onScreenChanged("DeactivateAccount");
        PageDataLayer pageDataLayer = new PageDataLayer();
        pageDataLayer.setPage_id(getString(com.calberel.mobile.android.bootscommon.R.string.account_deactivation_error));
        AnalyticsTracker.getInstance().trackPage(this, pageDataLayer, null, new OfferListHolder[]{null});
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
        // position is ignored; item 4 is always checked, so the menu needs at least five items.
        bottomNavigationView.getMenu().getItem(4).setChecked(true);
    }
}
