/*
 * Carries out one of a fixed set of UI steps on a CheckoutLandingActivity, chosen by an integer
 * code fixed at construction, so the activity can post each step as a plain Runnable. Most
 * branches only touch the activity's views, dialogs and flags. Code 3 loads the card logo with
 * Glide, code 6 queues a consent request through NetworkManager2, and code 11 sets
 * isBrandImageRequested and then chains into code 9, which reads that flag. Codes 0 and 3 choose
 * their target view the same way: a "Saved Card" payment type targets cardLogoImage, and any other
 * type targets cardImageView.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.basket4.BasketInventoryCallback;
import app.basket4.CheckoutService;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.context.CookieHelper;
import imaging.ColumnDefinitions;
import requests.ServiceRequestBuilder;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;

import org.json.JSONObject;

/**
 * Runs one checkout-screen UI step on behalf of CheckoutLandingActivity. The step is picked by the
 * action code given at construction. Codes 0 to 11 have their own branch, and any other code shows
 * the loading dialog.
 */
public final class ActivityRunnable implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 11 fall to the default branch, which shows
     * the loading dialog.
     */
    public final int action;
    /**
     * Activity whose views and methods every branch acts on; the runnable holds it until it has
     * run.
     */
    public final CheckoutLandingActivity activity;

    public ActivityRunnable(CheckoutLandingActivity checkoutLandingActivity, int i) {
        action = i;
        activity = checkoutLandingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CheckoutLandingActivity checkoutLandingActivity = activity;
        switch (action) {
            case 0: {
                // The match ignores case, so "saved card" also targets cardLogoImage; any other
                // name, including null, targets cardImageView because equalsIgnoreCase(null) is
                // false.
                ImageView imageView = "Saved Card".equalsIgnoreCase(checkoutLandingActivity.paymentTypeName) ? checkoutLandingActivity.cardLogoImage : checkoutLandingActivity.cardImageView;
                // The default logo is drawn only when the target view is hidden,
                // so an image that is already visible is left alone.
                if (imageView.getVisibility() == View.GONE) {
                    ColumnDefinitions.showPlaceholder(checkoutLandingActivity, R.drawable.boots_logo_default, "Saved Card".equalsIgnoreCase(checkoutLandingActivity.paymentTypeName) ? checkoutLandingActivity.cardLogoImage : checkoutLandingActivity.cardImageView);
                }
                // Both branches report an image-request error and return; only the event name
                // differs, by whether hasGiftCardPayment is true, and the failure details are
                // built from an empty string.
                if (CheckoutLandingActivity.hasGiftCardPayment()) {
                    AppHelper.reportKeyStoreError(checkoutLandingActivity, CheckoutLandingActivity.logTag, "NATIVE_CHECKOUT_MULTI_TENDER_IMAGE_REQUEST_ERROR", CheckoutService.buildFailureDetails(checkoutLandingActivity, "").toString(), 2);
                    return;
                } else {
                    AppHelper.reportKeyStoreError(checkoutLandingActivity, CheckoutLandingActivity.logTag, "NATIVE_CHECKOUT_PAY_WITH_CARD_IMAGE_REQUEST_ERROR", CheckoutService.buildFailureDetails(checkoutLandingActivity, "").toString(), 2);
                    return;
                }
            }
            case 1: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                // The payment method is reset, passing true, before the loading dialog is
                // dismissed.
                checkoutLandingActivity.resetPaymentMethod(true);
                checkoutLandingActivity.hideLoadingDialog();
                return;
            }
            case 2:
                // Scrolls the checkout page back to its top with animation.
                checkoutLandingActivity.scrollView.smoothScrollTo(0, 0);
                return;
            case 3: {
                String imageUrl = checkoutLandingActivity.cardImageUrl;
                ImageView imageView = "Saved Card".equalsIgnoreCase(checkoutLandingActivity.paymentTypeName) ? checkoutLandingActivity.cardLogoImage : checkoutLandingActivity.cardImageView;
                try {
                    // An empty or null URL clears the view first, but the load below still runs;
                    // the placeholder and error drawable are both the default logo, so a failed
                    // load leaves that logo showing.
                    if (TextUtils.isEmpty(imageUrl)) {
                        ColumnDefinitions.clearImage(imageView);
                    }
                    // The view is made visible before loading, because case 0
                    // only draws its fallback when the view is GONE.
                    imageView.setVisibility(View.VISIBLE);
                    // Glide.with refuses to start a load for a destroyed activity, so the load is
                    // skipped once the activity is finishing or gone, although the view has
                    // already been made visible.
                    if (!checkoutLandingActivity.isDestroyed() && !checkoutLandingActivity.isFinishing()) {
                        // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded
                        // image in the disk cache.
                        Glide.with((Activity) checkoutLandingActivity).load(imageUrl)
                                .placeholder(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default)
                                .error(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    }
                    return;
                } catch (Exception e) {
                    Throwable throwable = e.fillInStackTrace();
                    StoreUtils.logThrowable(e.getMessage(), throwable);
                    return;
                }
            }
            case 4:
                // getTop is the card's offset within its parent, so the scroll lands on the card
                // payment section when that card sits directly in the scroll content.
                checkoutLandingActivity.scrollView.smoothScrollTo(0, checkoutLandingActivity.cardPaymentCard.getTop());
                return;
            case 5:
                // View.FOCUS_DOWN scrolls to the bottom of the content.
                checkoutLandingActivity.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            case 6: {
                // Posts the guest's e-mail consent subscription
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.getClass();
                CheckoutInitialiseResponse response = CheckoutService.checkoutResponse;
                try {
                    // The URL joins the basket base endpoint and the consent path, both read
                    // through ShopUtils string lookups.
                    String url = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"), ShopUtils.lookupString("Checkout", "consentGuestSubscription"));
                    // The country is "IE" when the build's IS_ROI_BUILD flag is true, otherwise
                    // "GB".
                    String country = CookieHelper.application.getResources().getBoolean(com.nornenix.flagship.android.application.nativecheckout.R.bool.IS_ROI_BUILD) ? "IE" : "GB";
                    // The email defaults to "" when nothing is stored, and the request is still
                    // sent with that empty value.
                    String guestEmail = PreferenceStore.readString(checkoutLandingActivity, "NATIVE_CHECKOUT_GUEST_EMAIL", "");
                    // The body has three keys: signupCountry with "GB" or "IE", signupChannelType
                    // fixed at "email", and signupChannelValue with the stored guest email.
                    JSONObject json = new JSONObject();
                    json.put("signupCountry", country);
                    json.put("signupChannelType", "email");
                    json.put("signupChannelValue", guestEmail);
                    String payload = json.toString();
                    ServiceRequestBuilder serviceRequestBuilder = new ServiceRequestBuilder(url);
                    serviceRequestBuilder.verb = HttpVerb.POST;
                    // NEVER keeps this POST out of the response cache.
                    serviceRequestBuilder.cachePolicy = CachePolicy.NEVER;
                    serviceRequestBuilder.body = payload;
                    serviceRequestBuilder.contentType = ContentType.JSON.value();
                    serviceRequestBuilder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                    serviceRequestBuilder.addHeader("channel", "Mobile");
                    serviceRequestBuilder.addHeader("siteId", checkoutLandingActivity.getResources().getString(com.nornenix.flagship.android.shop.ui.shop.R.string.site_id));
                    // The Origin header reuses the same base endpoint that the URL is built from.
                    serviceRequestBuilder.addHeader("Origin", ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"));
                    // The CheckoutService timeout is in milliseconds and is narrowed to int for
                    // the builder.
                    serviceRequestBuilder.timeout = (int) CheckoutService.getTimeoutMillis();
                    // The request is queued, and run returns at once; the reply goes to a
                    // BasketInventoryCallback created with code 2.
                    NetworkManager2.enqueueRequest(checkoutLandingActivity, serviceRequestBuilder.build(), new BasketInventoryCallback(checkoutLandingActivity, 2));
                    return;
                } catch (Exception e2) {
                    String tag = AppHelper.tag;
                    StoreUtils.logErrorMessage(e2, "saveGuestUserConsentSubscription Exception");
                    return;
                }
            }
            case 7:
                // The dynamic buttons are removed and their container is collapsed with GONE, so
                // it takes no space.
                checkoutLandingActivity.buttonLayout.removeAllViews();
                checkoutLandingActivity.buttonLayout.setVisibility(View.GONE);
                return;
            case 8: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.hideLoadingDialog();
                // Pay now is disabled and dimmed to half opacity before the generic place-order
                // error is shown, so the order cannot be resubmitted from this state.
                checkoutLandingActivity.payNowButton.setEnabled(false);
                checkoutLandingActivity.payNowButton.setAlpha(0.5f);
                checkoutLandingActivity.showMessages(null, true, checkoutLandingActivity.getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.place_order_generic_error), "");
                return;
            }
            case 9: {
                String value = checkoutLandingActivity.analyticsScreenName;
                // The error needs the flag plus at least 6 characters: with the flag set, "123456"
                // shows the card number error, while "12345" or a cleared flag takes the reset
                // path.
                if (checkoutLandingActivity.isBrandImageRequested && !TextUtils.isEmpty(value) && value.length() >= 6) {
                    checkoutLandingActivity.showCardNumberError();
                } else {
                    checkoutLandingActivity.isBrandImageRequested = false;
                    View view = checkoutLandingActivity.cardNumberInput;
                    if (view != null) {
                        view.setBackgroundResource(R.drawable.checkout_login_input_background);
                    }
                }
                // Runs on both paths, with null for the card values.
                checkoutLandingActivity.configureCardDisplay(null);
                return;
            }
            case 10: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.hideLoadingDialog();
                return;
            }
            case 11:
                // The flag is set before code 9 runs, so code 9 takes its error path whenever
                // analyticsScreenName has 6 or more characters.
                checkoutLandingActivity.isBrandImageRequested = true;
                checkoutLandingActivity.configureCardDisplay(null);
                // runOnUiThread runs code 9 at once when already on the UI thread, so it finishes
                // before showPaymentError; from any other thread it is queued.
                checkoutLandingActivity.runOnUiThread(new ActivityRunnable(checkoutLandingActivity, 9));
                checkoutLandingActivity.showPaymentError("");
                return;
            default: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.getClass();
                // Every code outside 0 to 11 ends here.
                checkoutLandingActivity.showLoadingDialog();
                return;
            }
        }
    }
}
