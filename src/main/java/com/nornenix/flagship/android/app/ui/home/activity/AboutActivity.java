/*
 * Shows the About screen inside the bottom-navigation shell. onCreate inflates the about layout
 * into the shared frame container, selects navigation item 4 and fills in the version text. The
 * launch timer passed in the intent is marked interactive in onStart and ended in onResume, so the
 * Android lifecycle order onCreate, onStart, onResume sets its timing. onResume also reports the
 * screen as "About" and refreshes the basket badge.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.appcompat.base.BottomNavBaseActivity;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import app.navigation2.AppUtils;

/**
 * AboutActivity class extends BottomNavBaseActivity
 *
 * Displays different options like version no in "About".
 */

/*
 * About, displays the different options like version no.
 */
public class AboutActivity extends BottomNavBaseActivity {
    public Timer btTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the launching intent carried no "BTT_TIMER" extra, and it is passed as
        // is to both timer helpers.
        btTimer =  getIntent().getParcelableExtra("BTT_TIMER");
        LinearLayout linearLayout = findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer);
        linearLayout.addView(getLayoutInflater().inflate(R.layout.about, null));
        selectNavItem(4);
        String VERSION_MESSAGE = getString(R.string.app_version_text);
        // The version shown is the fixed value "50.2" substituted into the app_version_text
        // format, not a value read from the installed package.
        String versionText = String.format(VERSION_MESSAGE, "50.2");
        TextView textView = findViewById(R.id.versionNumText);
        textView.setText(versionText);
        if (aiAssistantView != null) {
            aiAssistantView.updatePageVisibility("About");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 pageTracker = FeedbackController.buildPassiveForm(this);
        pageTracker.b_2 = "About";
        pageTracker.p().onScreenChanged("About");
        AppUtils.endTimer(btTimer);
        TelreZaUtils.updateCartBadge(this,bottomNavigationView);
    }
    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(btTimer);
    }
}
