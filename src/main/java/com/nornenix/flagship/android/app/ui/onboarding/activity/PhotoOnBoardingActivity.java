/*
 * Shows a photo onboarding page whose footer button opens a configured web URL in a custom tab.
 * When there is no connection, it shows an internet alert with try-again and close actions
 * instead. A timer read from the launching intent is marked interactive in onStart and ended in
 * onResume. Each resume also reports the Photo screen to the feedback controller.
 */
package com.nornenix.flagship.android.app.ui.onboarding.activity;

import app.cookiebanner.callbacks.DialogActionClickListener;
import app.cookiebanner.callbacks.DismissDialogClickListener;

import app.config2.ShopUtils;
import com.calberel.android.cui.model.CustomDialog;
import app.links.UrlLauncher;
import app.offers.nav.OfferNavigator;
import app.navigation2.AppUtils;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.BaseBasketActivity;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;

public class PhotoOnBoardingActivity extends BaseBasketActivity implements View.OnClickListener {
    public OfferNavigator photoHelper;
    /**
     * Timer passed by the caller under BTT_TIMER. getParcelableExtra returns null when the extra
     * is absent, and the value is handed unchanged to the timer helpers.
     */
    public Timer btTimer;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.photo_footer_button) {
            if (!app.common2.AppHelper.isNetworkConnected(PhotoOnBoardingActivity.this)) {
                // The offline alert has an empty title, and try again and close each get their own
                // listener.
                CustomDialog.showAlert(PhotoOnBoardingActivity.this, "",
                        getString(R.string.common_ui_alert_InternetConnection), getString(R.string.alert_button_try_again),
                        new DialogActionClickListener(PhotoOnBoardingActivity.this, 0),
                        getString(R.string.alert_button_close), new DismissDialogClickListener(0));
            } else {
                photoHelper.getClass();
                // The URL comes from the Photo config section. The custom tab model reuses the
                // prescription title, description, button text and logo, with source Prescription
                // and the visibility flag false.
                String webURL = ShopUtils.lookupString("Photo", "Web_URL");
                int logo = (R.drawable.icon_prescription_intermediate);
                String title = getString(R.string.chrome_tab_prescription_title);
                String description = getString(R.string.chrome_tab_prescription_desc);
                String buttonLable = getString(R.string.chrome_tab_nhs_repeat_btn_text);
                String source = "Prescription";
                boolean isVisible = false;
                ChromeTabModel chromeTabModel = new ChromeTabModel(title, description, buttonLable, source, isVisible, logo);
                UrlLauncher.openCustomTab(Uri.parse(webURL), null, PhotoOnBoardingActivity.this, chromeTabModel);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the timer is set before onStart and onResume use it.
        btTimer = getIntent().getParcelableExtra("BTT_TIMER");
        setContentView(R.layout.activity_photo_on_boarding);
        // The toolbar divider is made visible here when both the toolbar and the divider exist.
        if (toolbar != null) {
            View grayLine = findViewById(R.id.gray_line);
            if (grayLine != null) {
                grayLine.setVisibility(View.VISIBLE);
            }
        }
        findViewById(R.id.photo_footer_button).setOnClickListener(this);
        photoHelper = new OfferNavigator(PhotoOnBoardingActivity.this);

        // Tells the assistant view, when it is present, that the current page is Photo.
        if (aiAssistantView != null) {
            aiAssistantView.updatePageVisibility("Photo");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 passiveForm = FeedbackController.buildPassiveForm(this);
        passiveForm.b_2 = "Photo";
        passiveForm.p().onScreenChanged("Photo");
        // Ends the timer on every resume, after the screen has been reported.
        AppUtils.endTimer(btTimer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(btTimer);
    }
}
