/*
 * Walks the named-day flow under Robolectric: landing, delivery option chooser, date list, then
 * back to the landing. Each next activity is built from the intent that the previous one started.
 * Each test starts a local backend on port 0 and stops it in finally. setUp clears the static
 * checkout response and the static DeliveryDateAdapter.headerVisible flag, which the second test
 * polls to detect its error row. layOut gives a RecyclerView a fixed size so that its view holders
 * exist before the test clicks them.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.openLanding;
import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import app.checkout.adapters.CheckoutErrorViewHolder;
import app.checkout.adapters.DeliveryDateAdapter;
import app.checkout.adapters.OptionListViewHolder;
import localbackend.LocalBackend;

/**
 * Named-day delivery from the checkout landing: the delivery options' named-day row leads to the
 * date list, the date picked there is booked on the order and the landing shows its charge and day.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class NamedDayDeliveryTest {

    @Before
    public void setUp() {
        ScreenConfiguration.setUpApp();
        CheckoutLandingActivity.checkoutResponse = null;
        // This flag is static and shared across tests, so resetting it keeps the error test from
        // passing on a value an earlier test left behind.
        DeliveryDateAdapter.headerVisible = false;
    }

    @Test
    public void aNamedDayPickedFromTheLandingIsBookedAndShownThere() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            // The controller is kept so that the landing can later receive the date list's intent
            // through newIntent.
            ActivityController<CheckoutLandingActivity> landingController = openLanding(backend);
            CheckoutLandingActivity landing = landingController.get();

            // The delivery option card opens the options; the named-day row turns the button to Next.
            landing.couponCard.performClick();
            // getNextStartedActivity takes the intent the card click started. setup() runs the
            // chooser through create, start and resume.
            CheckoutDeliveryOptionActivity chooser = Robolectric.buildActivity(CheckoutDeliveryOptionActivity.class,
                    shadowOf(landing).getNextStartedActivity()).setup().get();
            // A RecyclerView has no view holders until it is measured and laid out.
            layOut(chooser.optionList);
            // Adapter position 2 is the named-day row in the option list that the backend serves.
            chooser.optionList.findViewHolderForAdapterPosition(2).itemView.performClick();
            assertEquals("Next", chooser.addDeliveryNoteButton.getText().toString());
            // The button, now showing Next, starts the date list.
            chooser.addDeliveryNoteButton.performClick();

            // The date list: the last of the six days is picked and confirmed.
            DeliveryDateSelectionActivity dates = Robolectric.buildActivity(DeliveryDateSelectionActivity.class,
                    shadowOf(chooser).getNextStartedActivity()).setup().get();
            layOut(dates.recyclerView);
            int last = dates.displayDates.size() - 1;
            // The raw date string of the last row is kept so it can be compared with the date the
            // order books.
            String chosen = dates.displayDates.get(last).getDeliveryDate();
            ((OptionListViewHolder) dates.recyclerView.findViewHolderForAdapterPosition(last)).layout.performClick();
            // The list is laid out again so that the selection is bound before the confirm.
            layOut(dates.recyclerView);
            dates.confirmButton.performClick();
            // Confirmation completes asynchronously, and the date list finishes once the order has
            // been updated.
            waitFor(dates::isFinishing);

            ShippingDetails shipping = CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getShippingDetails();
            assertEquals("Named day delivery", shipping.getShippingMethod());
            // The booked date equals the list's string, which LocalDate.parse reads below as an
            // ISO date.
            assertEquals(chosen, shipping.getRequestedShipDate());

            // Back on the landing, as the date list hands it the order.
            Intent back = shadowOf(dates).getNextStartedActivity();
            assertEquals(CheckoutLandingActivity.class.getName(), back.getComponent().getClassName());
            // newIntent followed by pause and resume hands the order to the existing landing, so
            // that it redraws its charge and total.
            landingController.newIntent(back).pause().resume();
            // These are the named-day charge and the total as the backend prices this order.
            assertEquals("£6.99", landing.deliveryChargeText.getText().toString());
            assertEquals("£18.99", landing.totalText.getText().toString());
            LocalDate day = LocalDate.parse(chosen);
            String shown = ((TextView) landing.findViewById(R.id.checkout_landing_delivery_date)).getText().toString();
            // The expected text is built from the UK full day name and the day of month. The
            // assertion message prints the whole text if it fails.
            assertTrue(shown, shown.startsWith("You will receive your order on "
                    + day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.UK) + " " + day.getDayOfMonth()));
            // Only the start and the end are checked, so whatever the screen puts between the day
            // number and the month is not constrained.
            assertTrue(shown, shown.endsWith(day.getMonth().getDisplayName(TextStyle.FULL, Locale.UK)));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aDayThatTheOrderNoLongerOffersKeepsTheListOpenWithItsErrorRow() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutLandingActivity landing = openLanding(backend).get();
            landing.couponCard.performClick();
            CheckoutDeliveryOptionActivity chooser = Robolectric.buildActivity(CheckoutDeliveryOptionActivity.class,
                    shadowOf(landing).getNextStartedActivity()).setup().get();
            layOut(chooser.optionList);
            chooser.optionList.findViewHolderForAdapterPosition(2).itemView.performClick();
            chooser.addDeliveryNoteButton.performClick();
            DeliveryDateSelectionActivity dates = Robolectric.buildActivity(DeliveryDateSelectionActivity.class,
                    shadowOf(chooser).getNextStartedActivity()).setup().get();
            layOut(dates.recyclerView);

            // The list was read the day before: its first day is today, which the order no longer offers.
            DeliveryDate stale = dates.displayDates.get(1);
            // The row's date is rewritten to today, which the backend no longer offers for this
            // order.
            stale.setDeliveryDate(LocalDate.now().toString());
            ((OptionListViewHolder) dates.recyclerView.findViewHolderForAdapterPosition(1)).layout.performClick();
            layOut(dates.recyclerView);
            dates.confirmButton.performClick();
            // The refusal shows as a header row, and the static flag is the signal the test can
            // poll.
            waitFor(() -> DeliveryDateAdapter.headerVisible);
            layOut(dates.recyclerView);

            assertFalse(dates.isFinishing());
            // Once the header is visible, position 0 holds the error row.
            CheckoutErrorViewHolder error = (CheckoutErrorViewHolder) dates.recyclerView.findViewHolderForAdapterPosition(0);
            assertEquals("Sorry, we are unable to capture your date selection for now. Please try it after some time.", error.errorMessage.getText().toString());
            // The refused date leaves the order on its earlier method.
            assertEquals("Standard delivery", CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getShippingDetails().getShippingMethod());
        } finally {
            backend.stop();
        }
    }

    /**
     * Robolectric runs no layout pass on its own. An exact 1080 by 4000 size makes the rows these
     * tests click get view holders.
     */
    private static void layOut(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
