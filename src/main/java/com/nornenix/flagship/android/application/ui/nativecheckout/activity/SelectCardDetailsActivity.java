/*
 * Shows the shopper's saved payment cards in a list and returns to the checkout landing screen
 * when they continue. onCreate reads the cards and an optional checkout id from the launching
 * intent, binds the cards to SavedCardAdapter, and asks the payment provider for brand images,
 * which come back through imagesRequestSucceeded. Tapping continue sends add_payment_info
 * analytics built from CheckoutLandingActivity's static checkoutResponse. returnToLanding then
 * posts the checkout id and selectedCard, sets a static flag on CheckoutLandingActivity and
 * finishes. The activity stays registered with EventBus from onCreate to onDestroy.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.appcompat.base.OfferCodeActivity;

import app.checkout.adapters.SavedCardAdapter;
import app.callbacks.ListenerAdapter;
import rewards.model.OfferListHolder;
import app.dispatch.ActionRunnable;
import app.tracking.TrackingCookies;

import com.nornenix.analytics.data.BaseDataLayer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardItem;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutEventKeys;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutTrackingData;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.payment.ImageDetail;
import com.zentero.mobile.connect.payment.ImagesRequest;
import com.zentero.mobile.connect.provider.Connect;
import com.zentero.mobile.connect.provider.ITransactionListener;
import com.zentero.mobile.connect.provider.OppPaymentProvider;
import com.zentero.mobile.connect.provider.Transaction;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Activity to display the list of card details
 */
public class SelectCardDetailsActivity extends OfferCodeActivity implements View.OnClickListener, ITransactionListener {

    public static final int DEFAULT_STATE = 0;
    public RecyclerView cardList;
    public OppPaymentProvider paymentProvider;
    /**
     * Replaced in onCreate by the list from the intent; the adapter and the brand list are built
     * from it.
     */
    public ArrayList paymentCards = new ArrayList();
    public SavedCardAdapter cardAdapter;
    public final DialogManager appUtils = DialogManager.getInstance();
    public SavedCardItem selectedCard;
    public CardView continueCard;
    public Button continueButton;
    public LinearLayout continueLayout;
    public TextView errorText;
    public ConstraintLayout errorLayout;
    /**
     * Stays "" when the intent has no checkoutId extra; returnToLanding posts it in either case.
     */
    public String checkoutId = "";

    public final CheckoutAnalyticsUtils checkoutUtils = CheckoutAnalyticsUtils.getInstance();


    /**
     * Distinct brands of the saved cards, used only to request brand images.
     */
    public final ArrayList brands = new ArrayList();

    public SelectCardDetailsActivity() {
        new CheckoutResultCallback(this, 11);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus rejects a second registration of the same subscriber; onDestroy
        // unregisters with a matching check.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_select_card_details);

        toolbar.setNavigationContentDescription(this.getString(R.string.back));
        setTitle(this.getString(R.string.str_pay_with_card));
        setAccessibilityLabel(this.getString(R.string.str_pay_with_card), this.getString(R.string.str_heading));
        toolbar.setNavigationOnClickListener(view -> {
            this.onBackPressed();
        });
        errorText = findViewById(R.id.text_error_text);
        cardList = findViewById(R.id.rv_card_options);
        continueCard = findViewById(R.id.card_continue);
        continueButton = findViewById(R.id.btn_continue);
        continueLayout = findViewById(R.id.lyn_card_continue);
        errorLayout = findViewById(R.id.constraint_error_layout);
        continueLayout.setVisibility(View.GONE);
        continueButton.setOnClickListener(this);
        continueCard.setOnClickListener(this);
        // The is_production boolean resource decides between LIVE and TEST mode for the payment
        // provider.
        if (!getResources().getBoolean(com.calberel.mobile.android.cui.R.bool.is_production))
            paymentProvider = new OppPaymentProvider(this, Connect.ProviderMode.TEST);
        else
            paymentProvider = new OppPaymentProvider(this, Connect.ProviderMode.LIVE);


        // On API 33 and later the cards are read through IntentExtras; earlier versions read the
        // serializable "paymentCards" extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            paymentCards = (ArrayList) androidx.core.text.util.IntentExtras.getPaymentCards(getIntent());
        else
            paymentCards = (ArrayList) getIntent().getExtras().getSerializable("paymentCards");

        if(getIntent().hasExtra("checkoutId"))
            checkoutId = getIntent().getStringExtra("checkoutId");

        cardAdapter = new SavedCardAdapter(this, paymentCards);
        cardList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cardList.setAdapter(cardAdapter);
        continueCard.setCardBackgroundColor(getResources().getColor(R.color.register_text_color));

        cardAdapter.listener = new ListenerAdapter(this, 21);

        // Any entry whose brand equals "Add a new card", ignoring case, is left out of the brand
        // list.
        if(!paymentCards.isEmpty()) {
            for (SavedCardItem item : (ArrayList<SavedCardItem>) paymentCards) {
                if (!"Add a new card".equalsIgnoreCase(item.getPaymentBrand()))
                    brands.add(item.getPaymentBrand());
            }
        }

        // The HashSet removes duplicates, e.g. [VISA, MASTER, VISA] becomes two entries in no
        // fixed order. The array is sized to the list, so toArray fills it in place.
        Set<String> set = new HashSet<>(brands);
        brands.clear();
        brands.addAll(set);
        String[] arrayBrands = new String[brands.size()];
        // This activity is the listener, so the results arrive in imagesRequestSucceeded.
        paymentProvider.requestImages((String[]) brands.toArray(arrayBrands), this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen logs the page again.
        checkoutUtils.trackPageOrEvent(this, "Checkout: Select saved card", null, null);
    }

    @Override
    public void onClick(View view) {

        // The card and its button both continue. The add_payment_info events are sent every time,
        // but the saved-card event needs a selected card whose brand is not the add-new-card
        // string.
        if (view.getId() == R.id.card_continue || view.getId() == R.id.btn_continue) {
            trackAddPaymentInfo();
            if (selectedCard != null && !getString(R.string.str_add_a_new_card).equals(selectedCard.getPaymentBrand())) {
                checkoutUtils.trackPageOrEvent(this, null, "saved_payment_card_selected", null);
            }
            returnToLanding();
        }

    }

    /**
     * Posts checkoutId and selectedCard through TrackingCookies with an empty response, sets
     * CheckoutLandingActivity's static isCheckoutInProgress flag, and closes this screen.
     */
    public final void returnToLanding() {
        String response = "";
        TrackingCookies.postEventPayload(checkoutId, 80059, response);
        TrackingCookies.postEventPayload(selectedCard, 80059, response);
        CheckoutLandingActivity.isCheckoutInProgress = true;
        finish();
    }

    public final void trackAddPaymentInfo() {
        // Does nothing when there is no static checkoutResponse. Otherwise two add_payment_info
        // events are sent: a Firebase one with item data layers, and an Adobe one with product and
        // event strings.
        if (CheckoutLandingActivity.checkoutResponse != null) {
            CheckoutTrackingData.populateTrackingMaps(CheckoutLandingActivity.checkoutResponse);
            EventDataLayer dataLayer = new EventDataLayer();
            dataLayer.setEvent("add_payment_info");
            dataLayer.addTrackingOption(BaseDataLayer.Tracking.FIREBASE);
            Map<String, Object> bundle = buildAnalyticsParams(CheckoutLandingActivity.checkoutResponse);
            OfferListHolder[] onVars = checkoutUtils.buildItemsDataLayers();
            CheckoutAnalyticsUtils.trackEvent(this, dataLayer, (HashMap<String, Object>) bundle, onVars);
            dataLayer = new EventDataLayer();
            dataLayer.setEvent("add_payment_info");
            dataLayer.addTrackingOption(BaseDataLayer.Tracking.ADOBE);
            // A new map is built instead of reusing the previous one, so the Adobe-only &&products
            // and &&events keys never reach the map already given to the Firebase event.
            bundle = buildAnalyticsParams(CheckoutLandingActivity.checkoutResponse);
            final String buildProductSummary = CheckoutTrackingData.buildProductSummary(CheckoutLandingActivity.checkoutResponse);
            bundle.put("&&products", buildProductSummary);
            final String buildEventKeys = CheckoutEventKeys.buildEventKeys(CheckoutLandingActivity.checkoutResponse);
            bundle.put("&&events", buildEventKeys);
            CheckoutAnalyticsUtils.trackEvent(this, dataLayer, (HashMap<String, Object>) bundle, null);
        }
    }

    /**
     * Order-based keys are added only when the response and its order details exist;
     * checkout_step, payment_type and checkout_page_id are added in every case.
     */
    public final Map<String, Object> buildAnalyticsParams(CheckoutInitialiseResponse checkoutResponse) {
        final HashMap<String, Object> answer = new HashMap<>();
        if ((null != checkoutResponse) && (null != checkoutResponse.getOrderDetails())) {
            String currencyValue;
            // The IS_ROI_BUILD resource selects EUR, otherwise GBP, whatever the order's currency
            // code is.
            if (getResources().getBoolean(R.bool.IS_ROI_BUILD))
                currencyValue = "EUR";
            else
                currencyValue = "GBP";
            answer.put("currency", currencyValue);
            // When the outstanding amount is in PTS and the total is non-zero, the total is
            // converted with pointsToMoney; otherwise the raw total is reported.
            if ("PTS".equalsIgnoreCase(checkoutResponse.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode()) && checkoutResponse.getOrderDetails().getTotalAdjustedPrice().getAmount() != (0.0))
                answer.put("value", String.valueOf(CheckoutAnalyticsUtils.getInstance().pointsToMoney(this, checkoutResponse.getOrderDetails().getTotalAdjustedPrice().getAmount())));
            else
                answer.put("value", String.valueOf(checkoutResponse.getOrderDetails().getTotalAdjustedPrice().getAmount()));
            if ((checkoutResponse.getOrderDetails().getOrderLevelAppliedPromotions() != null) && !checkoutResponse.getOrderDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                // Codes are joined with "|" and the trailing separator is cut off, e.g. SAVE10 and
                // FREESHIP give "SAVE10|FREESHIP|" and then "SAVE10|FREESHIP".
                final StringBuilder coupons = new StringBuilder();
                for (int couponCounter = 0; couponCounter < checkoutResponse.getOrderDetails().getOrderLevelAppliedPromotions().size(); couponCounter++) {
                    coupons.append(checkoutResponse.getOrderDetails().getOrderLevelAppliedPromotions().get(couponCounter).getCode()).append("|");
                }
                String couponString = coupons.toString();
                if (!TextUtils.isEmpty(couponString)) {
                    couponString = couponString.substring(0, couponString.length() - 1);
                    answer.put("coupon", couponString);
                }
            }
            // getIsCFS returns a Boolean; both null and false count as home delivery.
            if (checkoutResponse.getOrderDetails().getShippingDetails().getIsCFS() != null && checkoutResponse.getOrderDetails().getShippingDetails().getIsCFS())
                answer.put("fulfilment_type", "Collect in store");
            else
                answer.put("fulfilment_type", "Home delivery");
        }
        answer.put("checkout_step", "4");
        answer.put("payment_type", CheckoutAnalyticsUtils.getInstance().getPaymentTypeLabel(checkoutResponse, "Card"));
        answer.put("checkout_page_id", "Checkout: Select saved card");
        return answer;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers IEvent posts here while the activity is registered; the id is read and
     * nothing else is done.
     */
    public void onEvent(IEvent event) {
        event.getEventID();
    }


    @Override
    public final void imagesRequestSucceeded(ImagesRequest imagesRequest) {
        // A null or empty image map is ignored. Otherwise the map is handed to ActionRunnable
        // through runOnUiThread, so it runs on the UI thread.
        Map<String, ImageDetail> images = imagesRequest.getImagesRequestMap();
        if ((null != images) && !images.isEmpty()) {
            runOnUiThread(new ActionRunnable(27, this, images));
        }
    }

    @Override
    public final void transactionCompleted(Transaction transaction) {

    }

    @Override
    public final void transactionFailed(Transaction transaction, PaymentError paymentError) {

    }
}
