/*
 * Shows the shop onboarding screen: three description texts, each with one phrase in bold, a
 * footer button handled by OnboardingDoneClickListener, and a page-view tracking event sent on
 * open. A back press and the toolbar home button both report the same back-from-onboarding screen.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common2.AppHelper;
import android.appcompat.base.OfferCodeActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;

import java.util.HashMap;

public class ShopOnBoardingActivity extends OfferCodeActivity {
    /**
     * Both flags come from launch extras and stay false when the extras are absent.
     */
    public boolean isFromIsmFlow;
    public boolean isShopSearchSelected = false;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Tracking runs after super, which has already begun closing the screen.
        CheckoutHelper.trackScreen(this, getString(R.string.omnitureShopBackOnboarding));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shop_on_boarding);
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.isShopSearchSelected = extras.getBoolean("IS_SHOP_SEARCH_SELECTED");
            this.isFromIsmFlow = extras.getBoolean("IS_FROM_ISM_FLOW");
        }
        TextView descriptionOne = (TextView) findViewById(R.id.description_one);
        TextView descriptionTwo = (TextView) findViewById(R.id.description_two);
        TextView descriptionThree = (TextView) findViewById(R.id.description_three);
        Button footerButton = (Button) findViewById(R.id.footer_button);
        String string = getString(R.string.shop_description_one);
        String string2 = getString(R.string.shop_description_one_bold);
        // The bold span runs from the start of the bold phrase to that start plus its length: a
        // phrase starting at 12 with 8 characters bolds characters 12 to 20. The phrase must occur
        // in the full text, because indexOf returns -1 otherwise; both indexOf calls return the
        // same value.
        int indexOf = string.indexOf(string2);
        int indexOf2 = string.indexOf(string2);
        TelreZaUtils.setBoldSpan(descriptionOne, string, indexOf, string2.length() + indexOf2);
        String string3 = getString(R.string.shop_description_two);
        String string4 = getString(R.string.shop_description_two_bold);
        int indexOf3 = string3.indexOf(string4);
        int indexOf4 = string3.indexOf(string4);
        TelreZaUtils.setBoldSpan(descriptionTwo, string3, indexOf3, string4.length() + indexOf4);
        String string5 = getString(R.string.shop_description_three);
        String string6 = getString(R.string.shop_description_three_bold);
        int indexOf5 = string5.indexOf(string6);
        int indexOf6 = string5.indexOf(string6);
        TelreZaUtils.setBoldSpan(descriptionThree, string5, indexOf5, string6.length() + indexOf6);
        // The page-view event carries one extra variable, homescreen_icon, set to the onboarding
        // evar string.
        HashMap hashMap = new HashMap();
        hashMap.put("homescreen_icon", getString(R.string.omnitureShopOnboardingEvarString));
        String string7 = getString(R.string.omnitureShopOnboardingLaning);
        getApplication();
        String trackingKey = AppHelper.trackingKey;
        TrackingUtils.trackEvent(string7, null, hashMap, null);
        footerButton.setOnClickListener(new OnboardingDoneClickListener(this));
        // Recolouring the toolbar and hiding the gray divider happen only when the base activity
        // provides a toolbar.
        View header = this.toolbar;
        if (header != null) {
            header.setBackgroundColor(ContextCompat.getColor(this, R.color.app_chrometab_toolbar_background_color));
            View grayLine = findViewById(R.id.gray_line);
            if (grayLine != null) {
                grayLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button is tracked the same way as a back press, and super still handles the
        // navigation.
        if (menuItem.getItemId() == android.R.id.home) {
            CheckoutHelper.trackScreen(this, getString(R.string.omnitureShopBackOnboarding));
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
