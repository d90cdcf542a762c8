/*
 * Screen that lists the delivery options held in the static
 * CheckoutLandingActivity.checkoutResponse and records the one the user picks. onCreate reads
 * intent extras and the response to build the adapter. updateDeliveryOption stores the chosen id,
 * that option's first delivery date and its type, and switches the bottom button between Next and
 * Confirm. Leaving through back or the home item clears the adapter's error flag, sets
 * CheckoutLandingActivity.isOrderPlacing to true and finishes. The timer passed as BTT_TIMER is
 * marked interactive in onStart and ended in onResume.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapters.DeliveryOptionAdapter;
import android.appcompat.base.OfferCodeActivity;
import app.navigation2.AppUtils;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOption;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.calberel.android.framework.font.FontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CheckoutDeliveryOptionActivity extends OfferCodeActivity {

    public RecyclerView optionList;
    public DeliveryOptionAdapter deliveryOptionAdapter;
    public final CheckoutAnalyticsUtils analyticsTracker = CheckoutAnalyticsUtils.getInstance();
    public FontTextView addDeliveryNoteButton;
    public ConstraintLayout bottomButtonContainer;
    /**
     * Holds this same activity; it is passed to the adapter and used for string lookups in
     * updateDeliveryOption.
     */
    public CheckoutDeliveryOptionActivity activityRef;
    public boolean isPaymentOptionSelected = false;

    public Integer deliveryId;
    public String deliveryDateText;
    public String paymentMethod;
    public Timer bttTimer;
    public Timer secondaryTimer;

    /**
     * These statics are shared by every instance and outlive the activity; selectedDeliveryType is
     * overwritten on each updateDeliveryOption call.
     */
    public static String pendingOptionLabel;
    public static String pendingSlotLabel;
    public static String pendingNoteLabel;
    public static String selectedDeliveryType;
    public Integer orderId;
    public Boolean isCfs;

    public final CheckoutResultCallback backPressListener = new CheckoutResultCallback(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_delivery_option);

        toolbar.setNavigationContentDescription(getString(R.string.back));
        String header = getString(R.string.str_delivery_options);
        String action = getString(R.string.str_heading);
        setAccessibilityLabel(header, action);

        activityRef = this;

        optionList = findViewById(R.id.recyclerview_delivery_option_list);
        bottomButtonContainer = findViewById(R.id.layout_bottomButtonContainer);
        addDeliveryNoteButton = findViewById(R.id.btn_addDeliveryNote);
        optionList.setLayoutManager(new LinearLayoutManager(this));

        // With no response, no adapter is created and deliveryOptionAdapter stays null, but the
        // click listeners below are still attached.
        if(CheckoutLandingActivity.checkoutResponse!=null) {
            boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
            String selectedItem = getIntent().getStringExtra("selectedItem");
            // If the key is present but its value is null, requireNonNull throws a
            // NullPointerException.
            if (getIntent().hasExtra("SelectedPaymentMethod"))
                paymentMethod = Objects.requireNonNull(getIntent().getStringExtra("SelectedPaymentMethod"));

            // A fresh list is handed to the adapter; it stays empty when either the options
            // wrapper or its inner list is null.
            ArrayList<DeliveryOption> combinedList = new ArrayList<>();
            // Safely access the inner list
            if (CheckoutLandingActivity.checkoutResponse.getDeliveryOptions() != null
                    && CheckoutLandingActivity.checkoutResponse.getDeliveryOptions().getDeliveryOptions() != null) {
                combinedList.addAll(CheckoutLandingActivity.checkoutResponse.getDeliveryOptions().getDeliveryOptions());
            }

            // These chains are not null-checked, so the response must carry order details and
            // shipping details here.
            String deliveryComment = CheckoutLandingActivity.checkoutResponse.getOrderDetails().getShippingDetails().getShippingComment();
            orderId = CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderId();
            isCfs = CheckoutLandingActivity.checkoutResponse.getOrderDetails().getShippingDetails().getIsCFS();

            // In edit mode the button row shows at once, and selectedItem must be non-null. A
            // case-insensitive match with the named-day string sets the label to Next; any other
            // value sets it to Confirm.
            if(isEdit){
                bottomButtonContainer.setVisibility(View.VISIBLE);
                if(selectedItem.equalsIgnoreCase(
                        getString(R.string.named_day_delivery))){
                    addDeliveryNoteButton.setText(R.string.next);
                    addDeliveryNoteButton.setContentDescription(getString(R.string.next_btn));
                }
                else{
                    addDeliveryNoteButton.setText(R.string.confirm);
                    addDeliveryNoteButton.setContentDescription(getString(R.string.confirm_btn));}}

            deliveryOptionAdapter = new DeliveryOptionAdapter(activityRef, combinedList, this, deliveryComment, isEdit);
            optionList.setAdapter(deliveryOptionAdapter);
        }

        if(getIntent().hasExtra("BTT_TIMER"))
            bttTimer = getIntent().getParcelableExtra("BTT_TIMER");

        // Since hasExtra has already confirmed the key, the default of false applies only when the
        // stored value is not a boolean.
        if(getIntent() != null && getIntent().getExtras()!=null &&  getIntent().hasExtra("isPaymentOptionSelected")) {
            isPaymentOptionSelected = getIntent().getExtras().getBoolean("isPaymentOptionSelected", false);
        }

        // The same listener class serves both the bottom button and the toolbar navigation, told
        // apart by the second constructor argument.
        addDeliveryNoteButton.setOnClickListener(new DeliveryOptionClickListener(this,1));

        this.toolbar.setNavigationOnClickListener(new DeliveryOptionClickListener(this,0));
    }

    /**
     * Takes the picked option's id and type. The loop keeps the last option whose id matches and
     * reads its first delivery date, so that option must have at least one date. For options with
     * ids 3 and 7 and deliveryId 7, deliveryDateText becomes option 7's first date; with no match
     * it becomes the empty string. If the response has no options, deliveryDateText keeps its
     * earlier value.
     */
    public final void updateDeliveryOption(int deliveryId,String type){
        this.deliveryId = deliveryId;
        selectedDeliveryType = type;

        if (CheckoutLandingActivity.checkoutResponse.getDeliveryOptions() != null
                && CheckoutLandingActivity.checkoutResponse.getDeliveryOptions().getDeliveryOptions() != null) {

            List<DeliveryOption> deliveryOptionsList = CheckoutLandingActivity.checkoutResponse.getDeliveryOptions().getDeliveryOptions();

            String dateText = "";
            for (int i =0; i< deliveryOptionsList.size(); i++){
                DeliveryOption deliveryOption = deliveryOptionsList.get(i);
                if(deliveryOption.getDeliveryId() == deliveryId){
                    dateText = deliveryOption.getDeliveryDates().get(0).getDeliveryDate();
                }
            }
            deliveryDateText = dateText;
        }

        // A null or empty type leaves the button row and its label unchanged; any other type shows
        // the row.
        if(selectedDeliveryType!=null&&!selectedDeliveryType.isEmpty()) {
            if(activityRef.getString(R.string.named_day_delivery).equalsIgnoreCase(selectedDeliveryType)){
                bottomButtonContainer.setVisibility(View.VISIBLE);
                addDeliveryNoteButton.setText(R.string.next);
                addDeliveryNoteButton.setContentDescription(getString(R.string.next_btn));
            }
            else{
                bottomButtonContainer.setVisibility(View.VISIBLE);
                addDeliveryNoteButton.setText(R.string.confirm);
                addDeliveryNoteButton.setContentDescription(getString(R.string.confirm_btn));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(bttTimer);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.endTimer(bttTimer);
        analyticsTracker.trackFulfilmentEvent(
                this,
                "Checkout: Home delivery options",
                "Home delivery",
                "Home delivery"
        );
    }

    @Override
    public final void onBackPressed() {
        // The adapter reset and the flag update run after super.onBackPressed and before finish.
        super.onBackPressed();

        //Disable delivery options error
        if (deliveryOptionAdapter != null) {
            deliveryOptionAdapter.setShowErrorOption(false);
            deliveryOptionAdapter.notifyDataSetChanged();
        }

        CheckoutLandingActivity.isOrderPlacing = true;

        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            //Disable delivery options error
            deliveryOptionAdapter.setShowErrorOption(false);
            deliveryOptionAdapter.notifyDataSetChanged();

            CheckoutLandingActivity.isOrderPlacing = true;
            finish();
        }

        // Returns true for every item, so all menu selections count as handled here.
        return true;
    }

}
