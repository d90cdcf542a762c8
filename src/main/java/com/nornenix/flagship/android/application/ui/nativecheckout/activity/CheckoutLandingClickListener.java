/*
 * Handles taps on the checkout landing screen, with one listener object per integer code binding a
 * view to its action. Codes 1 and 2 switch between home delivery and click and collect: they reset
 * shared state on CheckoutLandingActivity, redraw the sections and report the choice to analytics.
 * Other codes open the login, payment, address, billing, gift card or store screens, go back, or
 * open the order summary. The static fields checkoutResponse, billingAddressChosen,
 * selectedAddressId and deliveryOptionSelected live on the activity, so values set by one click
 * are read by later ones, as when the default code picks its order summary label.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import holding.HoldingPageLookup;
import app.navigation2.AppUtils;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class CheckoutLandingClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; codes outside 0 to 13 open the order summary.
     */
    public final int action;
    public final CheckoutLandingActivity activity;

    public CheckoutLandingClickListener(CheckoutLandingActivity checkoutLandingActivity, int i) {
        action = i;
        activity = checkoutLandingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckoutLandingActivity checkoutLandingActivity = activity;
        switch (action) {
            case 0:
                // Routes the tap through the menu handler, so it acts exactly like choosing the
                // help menu item.
                checkoutLandingActivity.onOptionsItemSelected(checkoutLandingActivity.helpMenuItem);
                return;
            case 1: {
                checkoutLandingActivity.checkoutStepsStarted = true;
                // When the shared response carries an invalid delivery date message, the payment
                // sections are hidden and the message list is emptied in place, so every later
                // reader of checkoutResponse sees it empty; the response is then merged and the
                // totals redrawn.
                if (CheckoutLandingActivity.hasDeliveryDateInvalidMessage(CheckoutLandingActivity.checkoutResponse)) {
                    checkoutLandingActivity.hideAllPaymentSections();
                    CheckoutLandingActivity.checkoutResponse.getMessages().clear();
                    CheckoutLandingActivity.mergeInitialiseResponse(CheckoutLandingActivity.checkoutResponse);
                    checkoutLandingActivity.updateTotals(CheckoutLandingActivity.checkoutResponse);
                }
                // Home delivery drops any billing choice made under click and collect, so the
                // default code no longer picks the click and collect label.
                CheckoutLandingActivity.billingAddressChosen = false;
                checkoutLandingActivity.deliveryType = "DELIVERY";
                // State left by the previous tab is cleared and the message area emptied before
                // the payment sections' visibility is recomputed.
                checkoutLandingActivity.clearDeliveryState();
                checkoutLandingActivity.resetGiftCardState();
                checkoutLandingActivity.showMessages(null, false, "", "");
                checkoutLandingActivity.updatePaymentSectionVisibility();
                String fulfillmentKey = checkoutLandingActivity.getString(com.calberel.mobile.android.bootscommon.R.string.omniturecheckoutFullfillmentType);
                CheckoutAnalyticsUtils.trackFulfilmentEvent(checkoutLandingActivity, null, fulfillmentKey, "Home delivery");
                // Once the cfs check is done the delivery options show at once: an address of type
                // DELIVERY or DELIVERYANDBILLING is displayed, any other type shows the address
                // prompt, and the collect controls are made inert; otherwise the delivery section
                // is rebuilt.
                if (checkoutLandingActivity.cfsCheckDone) {
                    checkoutLandingActivity.showDeliveryOptions();
                    if (CheckoutLandingActivity.isAddressType("DELIVERY") || CheckoutLandingActivity.isAddressType("DELIVERYANDBILLING")) {
                        checkoutLandingActivity.showShippingAddress(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getShippingDetails());
                    } else {
                        checkoutLandingActivity.showAddressPrompt();
                    }
                    checkoutLandingActivity.delMethodGroup.setVisibility(View.VISIBLE);
                    checkoutLandingActivity.addressContainer.setClickable(false);
                    checkoutLandingActivity.clickCollectCaptionText.setEnabled(false);
                } else {
                    checkoutLandingActivity.refreshDeliverySection();
                }
                CheckoutInitialiseResponse response = CheckoutLandingActivity.checkoutResponse;
                // The totals are redrawn only when a response exists.
                if (response != null) {
                    checkoutLandingActivity.updateTotals(response);
                    return;
                }
                return;
            }
            case 2: {
                checkoutLandingActivity.checkoutStepsStarted = true;
                if (CheckoutLandingActivity.hasDeliveryDateInvalidMessage(CheckoutLandingActivity.checkoutResponse)) {
                    checkoutLandingActivity.hideAllPaymentSections();
                    CheckoutLandingActivity.checkoutResponse.getMessages().clear();
                    CheckoutLandingActivity.mergeInitialiseResponse(CheckoutLandingActivity.checkoutResponse);
                    checkoutLandingActivity.updateTotals(CheckoutLandingActivity.checkoutResponse);
                }
                // Click and collect forgets the selected delivery address, so the default code
                // cannot choose the delivery option label on that ground.
                CheckoutLandingActivity.selectedAddressId = null;
                checkoutLandingActivity.deliveryType = "CLICK&COLLECT";
                checkoutLandingActivity.clearDeliveryState();
                checkoutLandingActivity.resetGiftCardState();
                checkoutLandingActivity.showMessages(null, false, "", "");
                checkoutLandingActivity.updatePaymentSectionVisibility();
                checkoutLandingActivity.hideSectionViews();
                checkoutLandingActivity.selectClickAndCollect();
                // With a STORE address already on the order, its details are shown; on an ROI
                // build the billing address counts as chosen at once and the delivery option and
                // totals are refreshed, so the default code then labels the summary as click and
                // collect.
                if (CheckoutLandingActivity.isAddressType("STORE")) {
                    checkoutLandingActivity.showShippingDetails(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getShippingDetails());
                    if (checkoutLandingActivity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                        CheckoutLandingActivity.billingAddressChosen = true;
                        checkoutLandingActivity.updateDeliveryOption();
                        CheckoutInitialiseResponse response = CheckoutLandingActivity.checkoutResponse;
                        if (response != null) {
                            checkoutLandingActivity.updateTotals(response);
                        }
                    }
                } else {
                    // With no store yet, only the collect-from caption stays visible; the billing,
                    // second delivery and consent cards stay hidden.
                    checkoutLandingActivity.collectFromCaptionCard.setVisibility(View.VISIBLE);
                    checkoutLandingActivity.billingCard.setVisibility(View.GONE);
                    checkoutLandingActivity.deliveryCard2.setVisibility(View.GONE);
                    checkoutLandingActivity.consentCard.setVisibility(View.GONE);
                    CheckoutInitialiseResponse response = CheckoutLandingActivity.checkoutResponse;
                    if (response != null) {
                        checkoutLandingActivity.updateTotals(response);
                    }
                }
                String fulfillmentKey = checkoutLandingActivity.getString(com.calberel.mobile.android.bootscommon.R.string.omniturecheckoutFullfillmentType);
                // Reported after the sections are drawn; home delivery reports "Home delivery"
                // under the same key.
                CheckoutAnalyticsUtils.trackFulfilmentEvent(checkoutLandingActivity, null, fulfillmentKey, "Collect in store");
                return;
            }
            case 3: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.getClass();
                Intent intent = new Intent();
                // The guest email typed so far goes to the login screen as CHECKOUT_GUEST_EMAIL.
                intent.putExtra("CHECKOUT_GUEST_EMAIL", checkoutLandingActivity.emailEditText.getText().toString());
                // The extra is added only when "LOGIN" is found in the stored holding page
                // responses; a result of -1 means it is absent and the extra is left out.
                if (HoldingPageLookup.findIndex("LOGIN", PreferenceStore.readValue(checkoutLandingActivity, "HOLDING_PAGE_RESPONCES")) != -1) {
                    intent.putExtra("isLoginGarteRenEnabled", true);
                }
                LaunchIntentManager.launchLoginOnce(checkoutLandingActivity, intent);
                return;
            }
            case 4:
                // The method and its name are cleared so the payment screen opens with no
                // selection; codes 6 to 8 launch it keeping the current choice.
                checkoutLandingActivity.selectedPaymentMethod = null;
                checkoutLandingActivity.paymentMethodName = "";
                checkoutLandingActivity.launchSelectPayment();
                return;
            case 5:
                // Codes 5 and 11 do the same thing: they set the type to DELIVERY and open the
                // address screen.
                checkoutLandingActivity.deliveryType = "DELIVERY";
                checkoutLandingActivity.openDeliveryAddress();
                return;
            case 6: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.launchSelectPayment();
                return;
            }
            case 7: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.launchSelectPayment();
                return;
            }
            case 8: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.launchSelectPayment();
                return;
            }
            case 9: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.getClass();
                // deliveryOptionSelected is cleared before the billing address screen opens with
                // TRUE.
                CheckoutLandingActivity.deliveryOptionSelected = false;
                checkoutLandingActivity.launchBillingAddressActivity(Boolean.TRUE);
                return;
            }
            case 10: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.getClass();
                CheckoutLandingActivity.deliveryOptionSelected = false;
                Intent intent = new Intent();
                // The current payment method name travels as SelectedPaymentMethod; the copied
                // intent names its target by class, and ComponentName resolves it within this
                // app's package.
                intent.putExtra("SelectedPaymentMethod", checkoutLandingActivity.paymentMethodName);
                Intent launchIntent = new Intent(intent);
                launchIntent.setComponent(new ComponentName(checkoutLandingActivity,
                        "com.nornenix.flagship.android.application.ui.nativecheckout.activity.GiftCardAddActivity"));
                checkoutLandingActivity.startActivity(launchIntent);
                return;
            }
            case 11:
                checkoutLandingActivity.deliveryType = "DELIVERY";
                checkoutLandingActivity.openDeliveryAddress();
                return;
            case 12: {
                checkoutLandingActivity.deliveryType = "CLICK&COLLECT";
                Intent intent = new Intent();
                // A timer started under "Ntv Checkout Collectfrom" travels as BTT_TIMER, next to
                // the order id as a string.
                intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Checkout Collectfrom"));
                String orderId = String.valueOf(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderId());
                Intent launchIntent = new Intent(intent);
                launchIntent.putExtra("orderId", orderId);
                launchIntent.setComponent(new ComponentName(checkoutLandingActivity,
                        "com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectFormStoreActivity"));
                checkoutLandingActivity.startActivity(launchIntent);
                return;
            }
            case 13: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                // Behaves like the system back key.
                checkoutLandingActivity.onBackPressed();
                return;
            }
            default:
                // The label is picked in order: billingAddressChosen gives click and collect;
                // otherwise a selected address with a visible coupon card gives delivery option;
                // otherwise checkout landing. For example, after code 2 on an ROI build with a
                // STORE address the flag is true, so click and collect is used.
                checkoutLandingActivity.openOrderSummary(CheckoutLandingActivity.billingAddressChosen
                        ? checkoutLandingActivity.getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.str_click_and_collect)
                        : CheckoutLandingActivity.selectedAddressId != null && checkoutLandingActivity.couponCard.getVisibility() == View.VISIBLE
                        ? checkoutLandingActivity.getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.str_delivery_option)
                        : checkoutLandingActivity.getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.str_checkout_landing),
                        "");
                return;
        }
    }
}
