/*
 * Screen that lists click-and-collect dates grouped under month headers. onCreate takes the order
 * id, the preselected date, the timer and the payment method from the intent. It then copies the
 * dates of the first delivery option in CheckoutLandingActivity.checkoutResponse, builds the
 * display list and hands it to ClickAndCollectDateAdapter. The confirm button and divider start
 * hidden, and a back press sets CheckoutLandingActivity.isOrderPlacing to true before the default
 * handling runs.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.appcompat.base.OfferCodeActivity;
import app.checkout.adapters.ClickAndCollectDateAdapter;
import app.navigation2.AppUtils;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOption;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClickAndCollectDateSelectionActivity extends OfferCodeActivity {

    public RecyclerView dateList;
    public Button confirmDateButton;
    public View divider;
    public int deliveryId;
    /**
     * displayedDates is what the adapter shows, header rows plus date rows; allDates holds the raw
     * dates of the first option.
     */
    public final ArrayList<DeliveryDate> displayedDates = new ArrayList<>();
    public final ArrayList<DeliveryDate> allDates = new ArrayList<>();
    /**
     * Static, so it is shared across instances; it is set from the intent in onCreate and passed
     * to the adapter as its selected date.
     */
    public static String selectedDate;
    public ClickAndCollectDateAdapter dateAdapter;
    public List deliveryOptionsList;
    public LinearLayoutManager layoutManager;
    public int orderId;
    public final CheckoutAnalyticsUtils analyticsTracker = CheckoutAnalyticsUtils.getInstance();

    public String paymentMethod;
    public Timer bttTimer;
    public Timer secondaryTimer;

    /** The title and delivery date of the row last picked in ClickAndCollectDateAdapter. */
    public static String selectedDateText;
    public static String selectedDeliveryDate;

    public final CheckoutResultCallback backPressListener = new CheckoutResultCallback(this, 2);

    /**
     * Returns a new row with the header flag cleared and the month, weekday, day of month,
     * selected flag, valid flag and delivery date copied, so the copy can serve as a plain date
     * row while the source row acts as the header.
     */
    public final DeliveryDate copyDeliveryDate(DeliveryDate source) {
        DeliveryDate deliveryDate = new DeliveryDate();

        deliveryDate.setHeader(false);
        deliveryDate.setMonth(source.getMonth());
        deliveryDate.setDayOfWeek(source.getDayOfWeek());
        deliveryDate.setMonth(source.getMonth());
        deliveryDate.setDateOfTheMonth(source.getDateOfTheMonth());
        deliveryDate.setSelectedDate(source.getSelectedDate());
        deliveryDate.setValidDate(source.getValidDate());
        deliveryDate.setDeliveryDate(source.getDeliveryDate());
        return deliveryDate;
    }

    @Override
    public final void onBackPressed() {
        CheckoutLandingActivity.isOrderPlacing = true;
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_date_list);

        toolbar.setNavigationContentDescription(getString(R.string.back));
        setTitle(R.string.Choose_a_collection_date);

        String header = getString(R.string.Choose_a_collection_date);
        String action = getString(R.string.str_heading);
        setAccessibilityLabel(header, action);


        // Missing extras make requireNonNull throw; a missing orderId gives -1.
        this.orderId = Objects.requireNonNull(getIntent().getExtras()).getInt("orderId", -1);
        selectedDate = getIntent().getExtras().getString("selectedDate");
        if(getIntent().hasExtra("BTT_TIMER"))
            bttTimer = getIntent().getParcelableExtra("BTT_TIMER");

        if(getIntent().hasExtra("SelectedPaymentMethod"))
            paymentMethod = Objects.requireNonNull(getIntent().getStringExtra("SelectedPaymentMethod"));


        try {
            // Only the first delivery option is used; if the list is empty, deliveryId stays 0 and
            // no dates are added.
            deliveryOptionsList = CheckoutLandingActivity.checkoutResponse.getDeliveryOptions().getDeliveryOptions();
            if (!deliveryOptionsList.isEmpty()) {
                deliveryId =((DeliveryOption)deliveryOptionsList.get(0)).getDeliveryId();
                allDates.addAll(((DeliveryOption)deliveryOptionsList.get(0)).getDeliveryDates());
            }
            // Insert a header entry whenever the month changes
            for (int i = 0; i < allDates.size(); i++){
                DeliveryDate deliveryDate = allDates.get(i);
                if(i==0){
                    displayedDates.add(allDates.get(i));
                    displayedDates.get(displayedDates.size() - 1).setHeader(true);
                    displayedDates.add(copyDeliveryDate(deliveryDate));
                }
                else{
                    if(allDates.get(i).getMonth().contains(displayedDates.get(displayedDates.size() - 1).getMonth())){
                        displayedDates.add(allDates.get(i));
                        displayedDates.get(displayedDates.size() - 1).setHeader(false);
                    }else if(!allDates.get(i).getMonth().contains(displayedDates.get(displayedDates.size() - 1).getMonth())){
                        displayedDates.add(allDates.get(i));
                        displayedDates.get(displayedDates.size() - 1).setHeader(true);
                        displayedDates.add(copyDeliveryDate(deliveryDate));
                    }
                }

            }
        } catch (Exception e) {
            // Any exception, such as a null response or a null month, is logged, and the screen is
            // built from whatever rows were added before it.
            StoreUtils.logErrorMessage(e,"Exception");
        }

        dateList = findViewById(R.id.list_recycler_view);
        confirmDateButton = findViewById(R.id.confirm_date);
        divider = findViewById(R.id.view2);

        confirmDateButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(this);

        String date = selectedDate;
        // The adapter is set up through its public fields; dates refers to the same displayedDates
        // list, not a copy.
        ClickAndCollectDateAdapter adapter = new ClickAndCollectDateAdapter();
        adapter.dates = displayedDates;
        adapter.activity = this;
        adapter.selectedDeliveryDate = date;
        adapter.context = this;
        dateAdapter = adapter;
        dateList.setLayoutManager(layoutManager);
        dateList.setAdapter(dateAdapter);
        if (dateAdapter != null) {
            // Starts the adapter without an error state.
            dateAdapter.setError(false);
        }

        // Both listeners share one class, told apart by the second argument.
        confirmDateButton.setOnClickListener(new ClickAndCollectDateSelectionClickListener(this,0));

        this.toolbar.setNavigationOnClickListener(new ClickAndCollectDateSelectionClickListener(this,1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(bttTimer);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Analytics are sent before the timer ends, on every resume.
        analyticsTracker.trackFulfilmentEvent(
                this,
                "Checkout: CFS delivery date selection",
                "Collect in store",
                null
        );

        AppUtils.endTimer(bttTimer);
    }


}
