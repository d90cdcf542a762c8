/*
 * Lists the named-day delivery dates and lets the shopper pick one, grouped under month headings.
 * onCreate needs CheckoutLandingActivity.checkoutResponse to be set already: it takes the order id
 * from it, reads the optional timer, delivery note and payment method extras, then builds
 * displayDates from the named-day option's dates with a header entry each time the month changes.
 * The list is bound to a DeliveryDateAdapter that holds this activity, and the confirm button goes
 * to a ClickDispatcher. Both back paths hide the adapter header before finishing.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapters.DeliveryDateAdapter;
import android.appcompat.base.OfferCodeActivity;
import app.basket.ClickDispatcher;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AddDeliveryNote;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOption;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.common2.AppHelper;
import app.navigation2.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeliveryDateSelectionActivity extends OfferCodeActivity {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Button confirmButton;
    public static final int NO_OPTION = 0;
    /**
     * displayDates is what the adapter shows; it holds header entries and row copies, while
     * deliveryDates keeps the service order without extra entries.
     */
    public final ArrayList<DeliveryDate> displayDates = new ArrayList<>();
    public final ArrayList<DeliveryDate> deliveryDates = new ArrayList<>();
    public DeliveryDateAdapter dateAdapter;
    public List deliveryOptions;
    public String selectedDeliveryTime;
    public int orderId = 0;
    public AddDeliveryNote deliveryNote = new AddDeliveryNote();
    public String paymentMethod;
    public String deliveryDateLabel;
    public Timer bttTimer;
    public final CheckoutAnalyticsUtils analytics = CheckoutAnalyticsUtils.getInstance();

    @Override
    public final void onBackPressed() {
        // Clears the adapter header and refreshes before finishing; the toolbar home item does the
        // same.
        dateAdapter.setHeaderVisible(false);
        dateAdapter.notifyDataSetChanged();
        finish();
    }

    /*finish the activity when the toolbar back button is clicked*/
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item finishes, but true is returned for every item, so no other menu item
        // reaches default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                dateAdapter.setHeaderVisible(false);
                dateAdapter.notifyDataSetChanged();
                finish();
        }
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks the timer taken from the BTT_TIMER extra as interactive; the timer is null when
        // the extra was absent.
        AppUtils.markTimerInteractive(bttTimer);
    }

    @Override
    public final void onResume() {
        super.onResume();

        analytics.getClass();
        CheckoutAnalyticsUtils.trackFulfilmentEvent(this, "Checkout: Home delivery date selection", "Home delivery", null);
    }

    public final CheckoutResultCallback itemClickListener = new CheckoutResultCallback(this, 6);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_list);
        toolbar.setNavigationContentDescription (getString(R.string.back));
        setTitle(R.string.Choose_a_delivery_date);
        setAccessibilityLabel(getString(R.string.Choose_a_delivery_date), getString(R.string.str_heading));
        Bundle extras = getIntent().getExtras();
        // Throws if the activity was started without extras. The deliveryPositionSelected value
        // read next is not kept.
        Objects.requireNonNull(extras);
        extras.getInt("deliveryPositionSelected", -1);

        // Fails if checkoutResponse is null or has no order details, because this line is outside
        // the try block.
        orderId = CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderId();
        if (getIntent().hasExtra("BTT_TIMER")) {
            bttTimer = getIntent().getParcelableExtra("BTT_TIMER");
        }

        if (getIntent().hasExtra("deliveryNote")) {
            // Replaces the default empty note only when the extra is present.
            deliveryNote = (AddDeliveryNote) getIntent().getSerializableExtra("deliveryNote");
        }
        if (getIntent().hasExtra("SelectedPaymentMethod")) {
            paymentMethod = Objects.requireNonNull(getIntent().getStringExtra("SelectedPaymentMethod"));
        }

        try {
            deliveryOptions = CheckoutLandingActivity.checkoutResponse.getDeliveryOptions().getDeliveryOptions();
            List<DeliveryDate> temp = getDeliveryDatesForService();
            deliveryDates.addAll(temp);
            // A header entry plus a copy of the date is inserted whenever a new month starts
            for (int j = 0; j < deliveryDates.size(); j++) {
                // Trace with dates [Jan 5, Jan 6, Feb 1]: Jan 5 is marked header then copied as a
                // row, Jan 6 matches the month of the last entry and is added as a row, and Feb 1
                // starts a new header plus copy. The result has 5 entries. Header flags are set on
                // the shared objects themselves, so deliveryDates sees them too.
                DeliveryDate temp1 = deliveryDates.get(j);
                if (j == 0) {
                    displayDates.add(deliveryDates.get(j));
                    displayDates.get(displayDates.size() - 1).setHeader(true);
                    displayDates.add(copyDate(temp1));
                } else if (deliveryDates.get(j).getMonth().contains((displayDates).get(displayDates.size() - 1).getMonth())) {
                    displayDates.add(deliveryDates.get(j));
                    displayDates.get(displayDates.size() - 1).setHeader(false);
                } else if (!deliveryDates.get(j).getMonth().contains((displayDates).get(displayDates.size() - 1).getMonth())) {
                    displayDates.add(deliveryDates.get(j));
                    displayDates.get(displayDates.size() - 1).setHeader(true);
                    displayDates.add(copyDate(temp1));
                }
            }

        } catch (Exception e) {
            String logTag = AppHelper.LOG_TAG;

            StoreUtils.logErrorMessage(e, "Exception");
        }

        recyclerView = findViewById(R.id.list_recycler_view);
        confirmButton = findViewById(R.id.confirm_date);
        layoutManager = new LinearLayoutManager(this);
        DeliveryDateAdapter adapter = new DeliveryDateAdapter();
        // The adapter is configured through its fields, with displayDates passed by reference, so
        // later changes to the list show after a notify.
        adapter.pendingSelection = true;
        adapter.dates = displayDates;
        adapter.activity = this;
        adapter.dateSelectionActivity = this;
        dateAdapter = adapter;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dateAdapter);


        // Code 17 selects the confirm action inside ClickDispatcher.
        confirmButton.setOnClickListener(new ClickDispatcher(DeliveryDateSelectionActivity.this, 17));
    }

    /**
     * Produces the selectable row that follows each header: every copied field is the same, and
     * header is always false.
     */
    public final DeliveryDate copyDate(DeliveryDate temp) {
        DeliveryDate copy = new DeliveryDate();
        copy.setHeader(false);
        copy.setMonth(temp.getMonth());
        copy.setDayOfWeek(temp.getDayOfWeek());
        copy.setMonth(temp.getMonth());
        copy.setDateOfTheMonth(temp.getDateOfTheMonth());
        copy.setSelectedDate(temp.getSelectedDate());
        copy.setValidDate(temp.getValidDate());
        copy.setDeliveryDate(temp.getDeliveryDate());
        return copy;
    }

    /**
     * Scans every option; the last one whose service name equals the named-day string, ignoring
     * case, supplies its date list. An empty list is returned when none matches. It also
     * overwrites the deliveryOptions field.
     */
    public final List getDeliveryDatesForService() {
        deliveryOptions = CheckoutLandingActivity.checkoutResponse.getDeliveryOptions().getDeliveryOptions();
        List<DeliveryDate> list = new ArrayList<>();
        for (Object object : deliveryOptions) {
            if (getString(R.string.named_day_delivery).equalsIgnoreCase(((DeliveryOption) object).getServiceName())) {
                list = ((DeliveryOption) object).getDeliveryDates();
            }
        }
        return list;
    }


}
