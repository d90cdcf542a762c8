/*
 * Handles clicks on the delivery option screen, with behavior picked by mode. Mode 0 sets
 * CheckoutLandingActivity's static order-placing flag and goes back. Any other mode packs the
 * delivery note, method id, date and CFS flag into an AddDeliveryNote. Depending on the button's
 * label, it then either forwards that object to the delivery date screen or sends it to the server
 * through CheckoutService.updateDeliveryNote.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AddDeliveryNote;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;

import app.checkout.adapters.DeliveryOptionAdapter;
import com.calberel.android.cui.Alert;
import app.navigation2.AppUtils;
import app.common2.AppHelper;
import app.basket4.CheckoutService;

public final class DeliveryOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final CheckoutDeliveryOptionActivity activity;

    public DeliveryOptionClickListener(CheckoutDeliveryOptionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String str = "";
        CheckoutDeliveryOptionActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The flag is static and is set before going back, so it is already true for
                // whatever code reads it next.
                CheckoutLandingActivity.isOrderPlacing = true;
                activity.onBackPressed();
                return;
            default:
                // Clears the adapter's instructionChanged state and redraws the list before the
                // note is read.
                activity.deliveryOptionAdapter.instructionChanged = false;
                activity.deliveryOptionAdapter.notifyDataSetChanged();
                // The note is a static on DeliveryOptionAdapter. A null or whitespace-only note
                // leaves str empty, so setDeliveryNotes is skipped and the request carries no
                // note.
                if (DeliveryOptionAdapter.deliveryNote != null && !DeliveryOptionAdapter.deliveryNote.trim().isEmpty()) {
                    str = DeliveryOptionAdapter.deliveryNote;
                }
                CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "checkout_home_delivery_option_selected", null);
                AddDeliveryNote addDeliveryNote = new AddDeliveryNote();
                addDeliveryNote.setIsCFS(activity.isCfs);
                if (!TextUtils.isEmpty(str)) {
                    addDeliveryNote.setDeliveryNotes(str);
                }
                addDeliveryNote.setDeliveryMethodId(activity.deliveryId);
                addDeliveryNote.setRequestedDeliveryDate(activity.deliveryDateText);
                Intent intent = new Intent();
                intent.putExtra("deliveryNote", addDeliveryNote);
                // The receiving screen must read the order id under the key oderId, spelled
                // exactly as written here.
                intent.putExtra("oderId", activity.orderId);
                String str3 = "Ntv Checkout Deliveryoptionsave";
                // The same timer label is started twice: once here for the extra passed on, and
                // again below as secondaryTimer for the direct save.
                intent.putExtra("BTT_TIMER", AppUtils.startTimer(str3));
                String str4 = activity.paymentMethod;
                if (str4 != null) {
                    intent.putExtra("SelectedPaymentMethod", str4);
                }
                // When the button text equals the next string, the request goes to
                // DeliveryDateSelectionActivity and nothing is sent. This branch runs before the
                // network check.
                if (activity.addDeliveryNoteButton.getText().toString().equals(activity.getString(R.string.next))) {
                    Intent deliveryIntent = new Intent(intent);
                    deliveryIntent.setComponent(new ComponentName(activity, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryDateSelectionActivity"));
                    activity.startActivity(deliveryIntent);
                    return;
                }
                if (!AppHelper.isNetworkConnected(activity)) {
                    Alert.showInternetConnectionError(activity);
                    return;
                }
                activity.secondaryTimer = AppUtils.startTimer(str3);
                AppUtils.markTimerInteractive(activity.secondaryTimer);
                // Dismissing any open dialog before showing a new one leaves a single dialog while
                // updateDeliveryNote runs. The currency code comes from the static
                // checkoutResponse.
                DialogManager.instance.dismissDialog();
                DialogManager.instance.showDialog(activity);
                CheckoutService.updateDeliveryNote(activity, addDeliveryNote, activity.orderId, activity.backPressListener, CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse));
        }
    }
}
