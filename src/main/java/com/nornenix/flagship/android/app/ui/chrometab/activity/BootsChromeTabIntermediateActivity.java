/*
 * Shows an intermediate page built from the chromeTabModel supplied by ChromeTabBaseActivity, and
 * sends analytics for it. onCreate binds the chrometab_intermediate layout to a FormModel2. Its
 * FormInfo carries the model's subtitle, url, imageUrl and the drawable for tabId, and onCreate
 * then restyles the toolbar and sets the title. Page-view events are chosen by imageUrl, which
 * acts as a page key, and for "TelreZaSingUp" also by position. Leaving through the back button or
 * the toolbar home item sends the matching back event through handleBackNavigation, and with no
 * model nothing is bound or sent.
 */
package com.nornenix.flagship.android.app.ui.chrometab.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.basket3.FormInfo;
import app.helper.AppHelper;
import app.chrometab.ChromeTabBaseActivity;
import app.databinding5.ItemLayoutBinding;
import app.model2.FormModel2;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;


public class BootsChromeTabIntermediateActivity extends ChromeTabBaseActivity {

    /**
     * Runs from onCreate after the binding has set the content view, so gray_line is looked up in
     * the intermediate layout; the null checks let it run when no such view or toolbar exists.
     */
    @Override
    public final void setupToolbar()
    {
        super.setupToolbar();
        View grayLine = findViewById(R.id.gray_line);
        if (grayLine != null)
            grayLine.setVisibility(View.GONE);
        if(toolbar != null)
            toolbar.setBackgroundColor(ContextCompat.getColor(BootsChromeTabIntermediateActivity.this, R.color.app_chrometab_toolbar_background_color));
    }

    /**
     * Sends the back-action analytics for the page key. For "TelreZaSingUp", the position
     * (12, 14, 15 or 16) picks the string; any other key or position sends nothing.
     */
    public final void handleBackNavigation(){
        if (chromeTabModel == null) {
            return;
        }
        // The first four keys send their event whatever the position holds; position only matters
        // for "TelreZaSingUp".
        if(chromeTabModel.imageUrl.equals("Shop")){
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this,getString(R.string.omnitureShopBackIntermediateScreen));
        }else if(chromeTabModel.imageUrl.equals("Appointment")){
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this,getString(R.string.omnitureAppointmentBackIntermediateScreen));
        }else if(chromeTabModel.imageUrl.equals("BootsWebMD")){
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this,getString(R.string.omnitureBootsWebMDBackIntermediateScreen));
        }else if(chromeTabModel.imageUrl.equals("Prescription")){
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this,getString(R.string.omnitureBootsPrescriptionBackIntermediateScreen));
        } else if ("TelreZaSingUp".equals(chromeTabModel.imageUrl) && chromeTabModel.position == 12) {
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this, getString(R.string.omnitureOnboardingsBackCardAdded));
        } else if ("TelreZaSingUp".equals(chromeTabModel.imageUrl) && chromeTabModel.position == 16) {
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this, getString(R.string.offers_myaccount_intersitial_back_navigation_button));
        } else if ("TelreZaSingUp".equals(chromeTabModel.imageUrl) && chromeTabModel.position == 14) {
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this, getString(R.string.omnitureMyCardBackCardAdded));
        } else if ("TelreZaSingUp".equals(chromeTabModel.imageUrl) && chromeTabModel.position == 15) {
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this, getString(R.string.offers_myoffers_intersitial_back_navigation_button));
        }
    }

    /**
     * The base back handling runs before the event is sent, so the event follows whatever the base
     * does with the press.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        handleBackNavigation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tabId is used as a drawable resource id, so it must name a drawable; getDrawable throws
        // Resources.NotFoundException otherwise.
        if (chromeTabModel != null) {
            //Add the intermediate page layout
            int iconId = chromeTabModel.tabId;
            Drawable drawable= getResources().getDrawable(iconId);
            ItemLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.chrometab_intermediate);

            String chromeTabDescription = chromeTabModel.subtitle;
            String chromeTabUrl = chromeTabModel.url;
            String imageUrl = chromeTabModel.imageUrl;
            FormModel2 item =new FormModel2();
            FormInfo formInfo=new FormInfo(14,false);
            formInfo.description=chromeTabDescription;
            formInfo.url=chromeTabUrl;
            formInfo.icon=drawable;
            formInfo.imageUrl=imageUrl;
            item.form = formInfo;
            binding.setItem(item);
            setupToolbar();
            setTitle(chromeTabModel.title);
        }

        // Without a model there is no page to track, so page-view analytics are skipped as well as
        // the layout.
        if (chromeTabModel == null) {
            return;
        }

        // Page-view analytics for the same keys as handleBackNavigation. Position 16 sends the
        // sign-up page name straight through TrackingUtils.
        if (chromeTabModel.imageUrl.equals("Shop")){
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this,getString(R.string.omnitureShopIntermediateScreen));
        }else if(chromeTabModel.imageUrl.equals("Appointment")){
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this,getString(R.string.omnitureAppointmentIntermediateScreen));
        }else if(chromeTabModel.imageUrl.equals("BootsWebMD")){
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this,getString(R.string.omnitureBootsWebMDIntermediateScreen));
        } else if ("TelreZaSingUp".equals(chromeTabModel.imageUrl) && chromeTabModel.position == 12) {
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this, getString(R.string.offers_onboarding_intersitial_landing));
        } else if ("TelreZaSingUp".equals(chromeTabModel.imageUrl) && chromeTabModel.position == 16) {
            String pageName = getString(R.string.omnitureSignUpIntersitialPage);
            getApplication();
            String defaultText = app.common2.AppHelper.defaultText;
            TrackingUtils.trackEvent(pageName, null, null, null);
        } else if ("TelreZaSingUp".equals(chromeTabModel.imageUrl) && chromeTabModel.position == 14) {
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this, getString(R.string.offers_mycard_intersitial_landing));
        } else if ("TelreZaSingUp".equals(chromeTabModel.imageUrl) && chromeTabModel.position == 15) {
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this, getString(R.string.offers_myoffers_intersitial_landing));
        } else if ("Prescription".equals(chromeTabModel.imageUrl)) {
            AppHelper.INSTANCE.trackPageEvent(BootsChromeTabIntermediateActivity.this, getString(R.string.omniturePrescriptionIntersitialLanding));
        }
    }

    /**
     * The home (up) item sends the back event and then finishes the screen. Every item returns
     * true, so the selection is reported as handled whatever super returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackNavigation();
                finish();
                return true;

        }
        return true;
    }
}
