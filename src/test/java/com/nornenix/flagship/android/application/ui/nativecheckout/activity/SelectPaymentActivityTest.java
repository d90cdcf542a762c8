/*
 * Checks the payment picker opened from the checkout landing for a guest basket built against a
 * local backend. The backend's base URL is written into two ScreenConfiguration entries before
 * ShopServiceManager.addToBasket is called. Waits are polling loops of up to 500 rounds of idling
 * the main looper and sleeping 20 ms, about ten seconds, first until the basket answers and then
 * until the landing shows a total. The picker is built from the intent the landing started. Its
 * result is fed back through the landing's shadow receiveResult, which stands in for
 * onActivityResult.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.util.Arrays;

import app.checkout.adapters.PaymentViewHolder;
import localbackend.LocalBackend;

/**
 * The landing's payment row opens the payment picker, which lists the methods that the backend
 * offers for the guest's order (card and PayPal; points disabled without a card); the chosen card
 * comes back to the landing, whose payment section then shows the card form.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class SelectPaymentActivityTest {

    @Before
    public void setUp() {
        ScreenConfiguration.setUpApp();
        // The static checkout response is cleared so that the landing loads this test's order.
        CheckoutLandingActivity.checkoutResponse = null;
    }

    @Test
    public void thePaymentRowOpensThePickerAndTheChosenMethodComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // Both endpoint settings must point at the backend before addToBasket, so that basket
            // and shop calls reach it.
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());

            CheckoutLandingActivityTest.Answers page = new CheckoutLandingActivityTest.Answers();
            // The Answers object is passed for both callback slots, and its answers list fills
            // when the basket call returns. Item 10002 is added with quantity 1.
            ShopServiceManager.addToBasket(app, request("10002", 1), page, null, false, page, false, false);
            // At most 500 rounds of 20 ms, about ten seconds. If no answer comes, the loop falls
            // through and the asserts below fail.
            for (int i = 0; i < 500 && page.answers.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            CheckoutLandingActivity landing = Robolectric.buildActivity(CheckoutLandingActivity.class,
                    new Intent(app, CheckoutLandingActivity.class)).setup().get();
            // An empty total means the landing's checkout call has not come back yet. Here the
            // sleep comes before the idle, so a response posted meanwhile runs in the same round.
            for (int i = 0; i < 500 && landing.totalText.getText().length() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The payment row opens the picker.
            landing.findViewById(R.id.checkout_landing_choose_payment).performClick();
            Intent pickerIntent = shadowOf(landing).getNextStartedActivity();
            assertNotNull(pickerIntent);
            SelectPaymentActivity picker = Robolectric.buildActivity(SelectPaymentActivity.class, pickerIntent).setup().get();
            // Idling lets the picker bind its list before the count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // Three methods, in the backend's order: card, PayPal and the disabled adcard.
            assertEquals(3, picker.paymentOptionsAdapter.getItemCount());
            assertEquals("card", picker.paymentMethods.get(0).getName());
            assertEquals("paypal", picker.paymentMethods.get(1).getName());
            AvailablePaymentMethod points = picker.paymentMethods.get(2);
            assertEquals("adcard", points.getName());
            assertEquals(false, points.getEnabled());
            assertEquals("[Continue, PayPal, PayPal Pay in 3]", Arrays.asList(picker.getContinueButton().getText(),
                    picker.getPaypalButton().getText(), picker.getPayLaterButton().getText()).toString());

            // The shopper taps the card row: the continue button, hidden until a choice, shows.
            assertFalse(picker.getContinueButton().isShown());
            // The card list is measured and laid out so that row 0 gets a view holder.
            picker.getCardList().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            picker.getCardList().layout(0, 0, 1080, 1920);
            PaymentViewHolder card = (PaymentViewHolder) picker.getCardList().findViewHolderForAdapterPosition(0);
            assertEquals("Pay with card", card.paymentCaption.getText().toString());
            card.topLayout.performClick();
            assertEquals(View.VISIBLE, picker.cardContinueLayout.getVisibility());
            // The selection hides the error banner with its text.
            assertFalse(picker.getErrorMessageView().isShown());
            assertEquals("card", picker.selectedPaymentMethod.getName());

            // The picker hands the card back as it does once the card's payment checkout is set up
            // (payment set-up is not served here), and the landing shows the card form.
            picker.returnPaymentResult();
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            // receiveResult replays the picker's code and intent on the landing, matched by the
            // intent that started the picker.
            shadowOf(landing).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals("card", landing.paymentMethodName);
            assertEquals(View.VISIBLE, landing.cardPaymentCard.getVisibility());
            assertEquals(View.VISIBLE, landing.cardNumberLayout.getVisibility());
            // With card chosen, the landing shows the card form and hides the alternative card.
            assertEquals(View.GONE, landing.klarnaCard.getVisibility());
        } finally {
            backend.stop();
        }
    }
}
