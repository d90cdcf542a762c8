/*
 * Lets a shopper continue checkout as a guest with an email address, or go to sign-in instead.
 * onCreate binds the views and prefills the email from PreferenceStore under
 * NATIVE_CHECKOUT_GUEST_EMAIL. onClick validates the address, saves it under the same key and then
 * either finishes, opens a holding page or opens checkout landing. Sign-in launches the login
 * screen and closes this screen and any open login screens through OneTrustIabHelper. onResume
 * sends a page-view event on every resume, and onBackPressed raises a static flag on
 * CheckoutLandingActivity before leaving.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.PageDataLayer;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontEditText;
import com.calberel.android.framework.font.FontTextView;

import app.login.listeners.OneTrustIabHelper;
import android.appcompat.base.OfferCodeActivity;
import app.holding.GarteRenLookup;
import app.basket.ClickDispatcher;
import app.login3.LoginUtils;
import rewards.model.OfferListHolder;
import app.common2.AppHelper;

import java.util.HashSet;
import java.util.Objects;

/**
 * Landing screen that offers checkout as a guest with an email address, or sign-in. It adds itself
 * to the open screens that OneTrustIabHelper.getInstance() holds (its delegate set) in onCreate
 * and removes itself in onDestroy.
 */
public class GuestCheckoutLandingActivity extends OfferCodeActivity implements View.OnClickListener {

    /**
     * Views are looked up in onCreate and are null before it runs; onClick relies on them being
     * bound.
     */
    public FontTextView signInButton;
    public FontTextView guestButton;
    public FontTextView infoMessageText;
    public FontTextView errorMessageText;
    public FontEditText emailEditText;
    public ConstraintLayout infoMessageContainer;
    public static final int defaultCode = 0;

    @Override
    public final void onBackPressed() {
        // Set before anything else, so the static flag on CheckoutLandingActivity is raised even
        // if closing the login screens below throws.
        CheckoutLandingActivity.isOrderPlacing = true;
        // A failure while closing open LoginActivity instances is swallowed, so back navigation
        // still reaches super.onBackPressed.
        try {
            OneTrustIabHelper.getInstance().finishActivities(LoginActivity.class);
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_checkout_as_guest) {
            // The empty check uses the raw text, so "  " counts as non-empty here and falls to the
            // format check, which gets the trimmed value.
            if (emailEditText.getText().toString().isEmpty()) {
                errorMessageText.setVisibility(View.VISIBLE);
                errorMessageText.setText(R.string.checkout_empty_email_error);
                errorMessageText.requestFocus();
                // Screen readers announce the error that has just taken focus.
                errorMessageText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                // Both error branches set the error background and hide the info message; the
                // success branch below reverses both.
                emailEditText.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                infoMessageText.setVisibility(View.GONE);
            } else if (!AppHelper.isValidEmail(emailEditText.getText().toString().trim())) {
                errorMessageText.setVisibility(View.VISIBLE);
                errorMessageText.setText(R.string.checkout_invalid_email_error);
                errorMessageText.requestFocus();
                errorMessageText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                emailEditText.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                infoMessageText.setVisibility(View.GONE);
            } else {
                // Only a valid address sends the guest checkout analytics event. An empty or
                // invalid one shows its error without tracking.
                EventDataLayer eventDataLayer = new EventDataLayer();
                eventDataLayer.setEvent(getString(com.calberel.mobile.android.bootscommon.R.string.omnitureGuestCheckOutEvent));
                CheckoutAnalyticsUtils instance = CheckoutAnalyticsUtils.getInstance();
                CheckoutAnalyticsUtils.getInstance();
                instance.trackEvent(this, eventDataLayer, null, CheckoutAnalyticsUtils.buildItemsDataLayers());
                infoMessageText.setVisibility(View.VISIBLE);
                errorMessageText.setVisibility(View.GONE);
                emailEditText.setBackgroundResource(R.drawable.checkout_login_input_background);
                PreferenceStore.saveValue(this, "NATIVE_CHECKOUT_GUEST_EMAIL", emailEditText.getText().toString());
                // When launched with CHECKOUT_GUEST_EMAIL the screen just closes, leaving the
                // saved address in PreferenceStore for the screen below.
                if (getIntent().hasExtra("CHECKOUT_GUEST_EMAIL")) {
                    finish();
                } else {
                    // Looks up "CHECKOUT" among the stored holding page responses; -1 means no
                    // entry, which leads to the normal checkout landing.
                    int headerCodeIndex = GarteRenLookup.indexOfGarteRen("CHECKOUT", PreferenceStore.getStoredValue(this, "HOLDING_PAGE_RESPONCES"));
                    if (headerCodeIndex != -1) {
                        Intent intent = new Intent();
                        intent.putExtra("HEADER_TEXT", getString(R.string.checkout));
                        // The holding page opens on top and this screen is not finished, unlike
                        // the checkout landing branch below.
                        LaunchIntentManager.launchGarteRen(this, intent, headerCodeIndex);
                    } else {
                        LaunchIntentManager.launchCheckoutLanding(this, new Intent());
                        finish();
                    }
                }
            }
        } else if (view.getId() == R.id.btn_checkout_sign_in) {
            // The three extras are the LoginUtils keys for full-size window, checkout flow and
            // native empty basket, all set to true.
            Intent intent = new Intent();
            intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
            intent.putExtra(LoginUtils.loginIsFromCheckoutFlowKey, true);
            intent.putExtra(LoginUtils.loginIsFromNativeEmptyBasketKey, true);
            LaunchIntentManager.launchLoginOnceDelayed(this, intent);
            finish();
            // Each finishActivities call has its own try, so a failure closing LoginActivity
            // instances does not skip closing GuestCheckoutLandingActivity instances.
            try {
                OneTrustIabHelper.getInstance().finishActivities(LoginActivity.class);
            } catch (Exception e2) {
            }
            try {
                OneTrustIabHelper.getInstance().finishActivities(GuestCheckoutLandingActivity.class);
            } catch (Exception e3) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guest_checkout_login);
        setAccessibilityLabel(getString(R.string.header_title_guest_checkout), getString(R.string.str_heading));
        infoMessageText = (FontTextView) findViewById(R.id.textview_checkout_info_message);
        errorMessageText = (FontTextView) findViewById(R.id.textview_checkout_info_error_message);
        emailEditText = (FontEditText) findViewById(R.id.ediText_guest_email_address);
        guestButton = (FontTextView) findViewById(R.id.btn_checkout_as_guest);
        signInButton = (FontTextView) findViewById(R.id.btn_checkout_sign_in);
        infoMessageContainer = (ConstraintLayout) findViewById(R.id.cl_info_message);
        guestButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        // Prefills from the value saved by onClick, or "" when none is stored.
        emailEditText.setText(PreferenceStore.getStoredValue(this, "NATIVE_CHECKOUT_GUEST_EMAIL", ""));
        // Throws NullPointerException when the screen has no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setHomeActionContentDescription(R.string.back);
        emailEditText.setOnFocusChangeListener(new InputBorderFocusListener(this, 0));
        // This is true only when extras exist and contain isLoginGarteRenEnabled. The extra's
        // value is never read; its presence alone hides sign-in and shows the info message.
        if (!(getIntent() == null || getIntent().getExtras() == null || !getIntent().hasExtra("isLoginGarteRenEnabled"))) {
            signInButton.setVisibility(View.GONE);
            infoMessageContainer.setVisibility(View.VISIBLE);
        }
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 18));
        ((HashSet) OneTrustIabHelper.getInstance().delegate).add(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((HashSet) OneTrustIabHelper.getInstance().delegate).remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PageDataLayer pageDataLayer = new PageDataLayer();
        // Runs on every resume, so returning to this screen from the holding page records another
        // page view.
        pageDataLayer.setPage_id(getString(com.calberel.mobile.android.bootscommon.R.string.omnitureGuestCheckOut));
        CheckoutAnalyticsUtils instance = CheckoutAnalyticsUtils.getInstance();
        instance.trackPage(this, pageDataLayer, new OfferListHolder[]{null});
    }
}
