/*
 * Drives the checkout screen from one shared CheckoutInitialiseResponse. refreshCheckout asks
 * CheckoutService for it, and showCheckoutResponse folds each answer through
 * mergeInitialiseResponse into the static checkoutResponse that the render methods read
 * (updateTotals, refreshDeliverySection, refreshPaymentSection, updateGiftCardSection). Views get
 * helper listeners built with this activity and an integer key that selects what each one does.
 * Placing an order first runs CheckoutService.checkOrder through loyaltyListener. A card payment's
 * outcome arrives from OppPaymentProvider in transactionCompleted or transactionFailed, and the
 * order is then placed through paymentListener. Other screens change the statics and set flags
 * such as shouldRefreshCheckout, which onResume and onNewIntent act on.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.home.activity.CheckedChangeHandler;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.nornenix.flagship.android.application.nativebasket.model.address.AddAddressRequest;
import com.nornenix.flagship.android.application.nativebasket.model.address.SavedAddressResponse;
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardItem;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOption;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.OrderDetails;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.lorvofen.analytics.Timer;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.payment.ImagesRequest;
import com.zentero.mobile.connect.payment.card.CardPaymentParams;
import com.zentero.mobile.connect.provider.Connect;
import com.zentero.mobile.connect.provider.ITransactionListener;
import com.zentero.mobile.connect.provider.OppPaymentProvider;
import com.zentero.mobile.connect.provider.Transaction;

import android.appcompat.base.OfferCodeActivity;
import app.basket4.CheckoutService;
import app.callback3.ResponseCallback;
import app.checkout.adapters.BasketMessageAdapter;
import app.checkout.adapters.GiftCardListAdapter;
import app.checkout.adapters.OrderItemAdapter;
import app.config2.ShopUtils;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;
import deliveryanalytics.DeliveryAnalyticsType;
import requests.ServiceRequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The checkout landing screen: the order, the way it is fulfilled (home delivery or click and
 * collect), the billing address, the payment (card, saved card, gift cards, Klarna, PayPal) and
 * the place-order button. The checkout state that the other checkout screens read and write is
 * kept in statics here, so that it outlives each screen of the flow.
 *
 * On start it fetches the checkout initialise response; CheckoutResponseListener hands each
 * response back to this screen, which shows it. Payments go through the payment provider, which
 * reports to this screen as an ITransactionListener.
 */
public class CheckoutLandingActivity extends OfferCodeActivity implements ITransactionListener {

    /**
     * Used as the log and analytics tag of this screen.
     */
    public static final String TAG = "CheckoutLandingActivity";
    /**
     * The same string as TAG, kept under a second name.
     */
    public static final String logTag = TAG;
    /** Request code of the payment picker, answered in onActivityResult. */
    public static final int REQUEST_SELECT_PAYMENT = 1010;
    /** The message code that marks a delivery date the order can no longer use. */
    public static final String DELIVERY_DATE_INVALID_CODE = "DELIVERY_DATE_INVALID";

    // The checkout state shared by the checkout screens.
    public static CheckoutInitialiseResponse checkoutResponse;
    /**
     * A boxed Boolean that starts false. updateCheckoutState sets it true only when a response
     * with order details arrives, and false otherwise.
     */
    public static Boolean isCheckoutInProgress = false;
    /**
     * Set true when placeOrder or payWithKlarna start. It is set false in onCreate and when the
     * payment provider reports a failure. Being static, it survives this activity, which is why
     * onCreate resets it.
     */
    public static boolean isOrderPlacing;
    /**
     * True from refreshCheckout until showCheckoutResponse handles the answer.
     */
    public static boolean checkoutLoading;
    /**
     * True once a response with an order has been shown. onResume redraws the totals and gift
     * cards only while it is set.
     */
    public static boolean checkoutLoaded;
    /**
     * Set by other checkout screens. onResume refreshes once and clears the flag, unless a payment
     * result is on its way back.
     */
    public static boolean shouldRefreshCheckout;
    /**
     * While true, onResume does not refresh the checkout. onActivityResult clears it after the
     * payment picker answers.
     */
    public static boolean isReturningPaymentResult;
    /**
     * Set when the payment picker is opened through launchSelectPayment.
     */
    public static boolean isPaymentDialogShown;
    public static boolean isGiftCardFlowShown;
    public static boolean giftCardAnalyticsSent;
    public static boolean dropshipPaymentPending;
    /**
     * Together with selectedAddressId, this decides in updatePaymentSectionVisibility whether the
     * place-order button is enabled and the consent card may show.
     */
    public static boolean billingAddressChosen;
    public static boolean deliveryOptionSelected;
    public static boolean deliveryDateChanged;
    public static boolean isCollectionDateSelected;
    public static boolean addressSaved;
    /**
     * Taken from the order's shipping contact in showShippingAddress. Any non-null value counts as
     * a chosen fulfilment address.
     */
    public static String selectedAddressId;
    /**
     * When non-null, updateTotals shows this text instead of the shipping amount.
     * applyDeliveryOptions sets it to the selected option's service name. clearDeliveryState and
     * updateDeliveryPrices(true) clear it.
     */
    public static String deliveryChargeLabel;
    public static String savedCardChoice;
    public static String savedCardType;
    /**
     * Stays null unless the launching intent carries the conversion rate extra.
     */
    public static Integer pointsConversionRate;
    /**
     * Read by buildAddressRequest and launchBillingAddressActivity, and shown by onNewIntent when
     * a billing screen returns.
     */
    public static ShippingDetails.ShippingContactDetails billingAddress;
    /**
     * openDeliveryAddress opens the saved list while this is null or non-empty. An empty list
     * sends the shopper to the address search instead.
     */
    public static SavedAddressResponse savedAddressResponse;
    public static SavedAddressResponse addressResponseForOrder;
    /**
     * Replaced wholesale on every applyDeliveryAnalytics call, never appended across calls.
     */
    public static ArrayList<HashMap<String, String>> selectedDeliveryServices = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> selectedCollectionItems = new ArrayList<>();

    // Views.
    public NestedScrollView scrollView;
    /**
     * Bound to the messages list: showMessages fills it with a BasketMessageAdapter.
     */
    public RecyclerView addressRecycler;
    public RecyclerView productsRecyclerView;
    /**
     * Rebuilt with a new adapter on every setupOrderItems call.
     */
    public OrderItemAdapter orderItemsAdapter;
    public View errorCard;
    public TextView errorMessageText;
    public View deliveryCard2;
    public View delMethodGroup;
    public View addressContainer;
    public TextView deliveryAddressText;
    public TextView clickCollectCaptionText;
    public View collectFromCaptionCard;
    public TextView collectionDateText;
    /**
     * Bound to the delivery option card. A tap opens the delivery options screen with the current
     * payment method's name.
     */
    public View couponCard;
    public View billingCard;
    /**
     * Bound to the postcode error view.
     */
    public TextView billingNameText;
    /**
     * Bound to the card number error view. cardNumberErrorView refers to the same view.
     */
    public TextView billingAddressText;
    public CheckBox billingSameAsDeliveryCheckBox;
    /**
     * Shows the billing address joined into one text by joinAddress.
     */
    public TextView billingAddressDisplay;
    public View consentCard;
    public TextView consentText;
    public CheckBox agreeAllCheckBox;
    public View giftCardCard;
    public RecyclerView giftCardsList;
    public View addGiftCardCard;
    public View cardPaymentCard;
    public View cardNumberLayout;
    public EditText cardNumberInput;
    /**
     * The same EditText object as cardNumberInput, assigned in bindViews.
     */
    public EditText cardNumberCaptionText;
    public EditText expiryInput;
    public EditText cvvInput;
    public EditText cardNameEdit;
    public com.calberel.android.framework.font.FontEditText postcodeInput;
    public EditText emailEditText;
    public TextView cardErrorView;
    /**
     * The same view as billingAddressText, so showCardNumberError writes into that view.
     */
    public TextView cardNumberErrorView;
    public TextView cardHolderText;
    public TextView cardTypeText;
    /**
     * The same view as cardHolderText.
     */
    public TextView addressPromptLabel;
    /**
     * The same view as cardTypeText.
     */
    public TextView billingAddressText2;
    public TextView editDeliveryText;
    public ImageView cardImageView;
    public ImageView cardLogoImage;
    public CheckBox saveCardCheckBox;
    public View klarnaCard;
    public View klarnaChangeCard;
    public KlarnaPaymentView klarnaPaymentView;
    public ViewGroup buttonLayout;
    public View bottomLayout;
    /**
     * The same view as errorMessageText.
     */
    public TextView accessibilityMessageText;
    public TextView totalText;
    public TextView deliveryChargeText;
    public TextView payNowButton;
    public MenuItem helpMenuItem;
    /**
     * The same item as helpMenuItem once the menu is created. Both are null before
     * onCreateOptionsMenu runs.
     */
    public MenuItem toolbarMenuItem;
    public View toolbarActionView;

    // The payment in progress.
    public OppPaymentProvider paymentProvider;
    /**
     * The payment provider's checkout id. It is set from the payment picker's result and passed on
     * when the order is placed after a successful card transaction.
     */
    public String checkoutId;
    public String analyticsScreenName = "";
    public String lastError = "";
    /**
     * The key looked up in the provider's image map. While it is null, no card image URL is
     * resolved.
     */
    public String cardImageKey;
    /**
     * Null when no brand is known or the image map has no entry for cardImageKey.
     */
    public String cardImageUrl;
    public String cardBrand;
    /**
     * Selects the Amex rules: a 4-digit CVV and a card number of at least 15 digits. Other brands
     * need 3 and 16.
     */
    public boolean isAmexCard;
    public boolean isBrandImageRequested;
    public boolean isSavedAddressEnabled;
    /** The address that the saved addresses list is opened for: "DELIVERY" or "BILLING". */
    public String savedAddressType;
    /**
     * Null means no method has been chosen. refreshPaymentSection then shows the default card
     * form.
     */
    public AvailablePaymentMethod selectedPaymentMethod;
    /**
     * An empty string when no method is chosen. It is passed to the picker and to the order
     * summary screens so they can preselect by name.
     */
    public String paymentMethodName = "";
    public String selectedPaymentName = "";
    /**
     * Either "Saved Card" or "Add New Card" after the picker answers, and null after
     * resetPaymentMethod. refreshPaymentSection compares it ignoring case.
     */
    public String paymentTypeName;
    /**
     * The card the picker returned. It is null for a new card, which is also what decides
     * paymentTypeName.
     */
    public SavedCardItem savedCard;
    /**
     * Overwritten on each picker result, with null when the result carries no nonce.
     */
    public String paypalNonce;
    /**
     * Cleared, along with the next three fields, by resetPaymentState.
     */
    public String pendingSessionToken;
    public String pendingConsentWords;
    public String callbackUrl;
    public String failureCallbackUrl;
    /**
     * Final and created with the activity, so its fields live as long as this screen.
     */
    public final KlarnaPaymentParams klarnaPaymentParams = new KlarnaPaymentParams();
    public KlarnaCheckoutCallback activityCallback;
    /**
     * The last error given to updateGiftCardSection, kept even when null.
     */
    public CharSequence giftCardErrorText;

    // Where the flow is.
    public String deliveryType = "DELIVERY";
    /**
     * The last date marked selected within the selected delivery option. It is not cleared when a
     * later scan finds none.
     */
    public DeliveryDate selectedDeliveryDate;
    public boolean checkoutStepsStarted;
    public boolean cfsCheckDone;
    public boolean isCfsChecked;
    /**
     * When true, refreshPaymentSection hides the billing card.
     */
    public boolean deliveryRequired;
    public boolean giftSelected;
    public boolean addressFailed;
    public boolean addressPending;
    public boolean addressUpdatePending;
    /**
     * True when the last response had no order, or an order with no items.
     */
    public boolean isBasketEmpty;
    /**
     * Gates the consent card; it shows only once a fulfilment address is also chosen.
     */
    public boolean isConsentShown;
    public boolean isGiftCardApplied;
    public boolean isPaymentInitialised;
    public boolean isSummaryExpanded;
    public boolean isTechnicalErrorShown;
    /**
     * Passed in by the launching screen under the BTT_TIMER extra, and null otherwise.
     */
    public Timer analyticsTimer;
    public Timer lastRequestTime;
    public final CheckoutAnalyticsUtils analyticsHelper = CheckoutAnalyticsUtils.getInstance();
    public final DialogManager loadingDialog = DialogManager.getInstance();

    // The listeners of each kind of checkout request (see CheckoutResponseListener's keys).
    public final CheckoutResponseListener initialiseListener = new CheckoutResponseListener(this, 1);
    /**
     * Shares key 0 with dismissListener but is a separate object. Its answers follow a card order
     * placed from transactionCompleted.
     */
    public final CheckoutResponseListener paymentListener = new CheckoutResponseListener(this, 0);
    public final CheckoutResponseListener dismissListener = new CheckoutResponseListener(this, 0);
    public final CheckoutResponseListener promoListener = new CheckoutResponseListener(this, 3);
    /**
     * Also set as the gift card list's callback in updateGiftCardSection.
     */
    public final CheckoutResponseListener klarnaListener = new CheckoutResponseListener(this, 6);
    /**
     * Receives the answer to checkOrder, for both card and Klarna orders.
     */
    public final CheckoutResponseListener loyaltyListener = new CheckoutResponseListener(this, CheckoutResponseListener.KEY_CHECKOUT);

    /** The Klarna payment's connector transaction id, as the provider's completed transaction reports it. */
    public static final class KlarnaPaymentParams {
        public String initialTransactionId;

        public void setInitialTransactionId(String initialTransactionId) {
            this.initialTransactionId = initialTransactionId;
        }
    }

    public static CheckoutInitialiseResponse getCheckoutResponse() {
        return checkoutResponse;
    }

    public static void setCheckoutInProgress(boolean inProgress) {
        isCheckoutInProgress = inProgress;
    }

    public static void setCheckoutLoading(boolean loading) {
        checkoutLoading = loading;
    }

    public static void setSelectedAddressId(String addressId) {
        selectedAddressId = addressId;
    }

    public static boolean isBillingAddressChosen() {
        return billingAddressChosen;
    }

    public static void setBillingAddressChosen(boolean chosen) {
        billingAddressChosen = chosen;
    }

    public static ShippingDetails.ShippingContactDetails getBillingAddress() {
        return billingAddress;
    }

    public static void setBillingAddress(ShippingDetails.ShippingContactDetails address) {
        billingAddress = address;
    }

    public static SavedAddressResponse getSavedAddressResponse() {
        return savedAddressResponse;
    }

    public static void setAddressSaved(boolean saved) {
        addressSaved = saved;
    }

    public static void setDeliveryOptionSelected(boolean selected) {
        deliveryOptionSelected = selected;
    }

    public static void setDeliveryDateChanged(boolean changed) {
        deliveryDateChanged = changed;
    }

    public static void setDeliveryChargeLabel(String label) {
        deliveryChargeLabel = label;
    }

    public static void setGiftCardAnalyticsSent(boolean sent) {
        giftCardAnalyticsSent = sent;
    }

    /**
     * Merges a (partial) response into the shared one: fields the new response carries replace the
     * stored ones, and the first response becomes the stored one. The same merge is applied to
     * CheckoutService's copy, which the order requests are built from.
     */
    public static void mergeInitialiseResponse(CheckoutInitialiseResponse response) {
        // A null response is ignored, so a failed request leaves the shared state as it was.
        if (response == null) {
            return;
        }
        // CheckoutService's copy is merged before the early return, so it also receives the very
        // first response.
        CheckoutService.mergeCheckoutResponse(response);
        // Storing the first response, or the same object again, needs no field-by-field copy.
        // Merging an object into itself would change nothing.
        if (checkoutResponse == null || checkoutResponse == response) {
            checkoutResponse = response;
            return;
        }
        // Each part is replaced whole, never merged field by field; a null part means the answer
        // did not carry it.
        if (response.getOrderDetails() != null) {
            checkoutResponse.setOrderDetails(response.getOrderDetails());
        }
        if (response.getDeliveryOptions() != null) {
            checkoutResponse.setDeliveryOptions(response.getDeliveryOptions());
        }
        if (response.getAvailablePaymentMethods() != null) {
            checkoutResponse.setAvailablePaymentMethods(response.getAvailablePaymentMethods());
        }
        if (response.getKlarnaSwitches() != null) {
            checkoutResponse.setKlarnaSwitches(response.getKlarnaSwitches());
        }
        // Messages are replaced only by a non-empty list, so an answer without messages keeps the
        // previous ones.
        if (!response.getMessages().isEmpty()) {
            checkoutResponse.setMessages(response.getMessages());
        }
    }

    /** True when the response carries the message that its delivery date is no longer valid. */
    public static boolean hasDeliveryDateInvalidMessage(CheckoutInitialiseResponse response) {
        if (response == null) {
            return false;
        }
        // Null entries are skipped. The code matches ignoring case, so "delivery_date_invalid"
        // also counts.
        for (BasketMessage message : response.getMessages()) {
            if (message != null && DELIVERY_DATE_INVALID_CODE.equalsIgnoreCase(message.getMessageCode())) {
                return true;
            }
        }
        return false;
    }

    /** True when the stored order is paid in part by gift cards. */
    public static boolean hasGiftCardPayment() {
        if (checkoutResponse == null || checkoutResponse.getOrderDetails() == null) {
            return false;
        }
        OrderDetails orderDetails = checkoutResponse.getOrderDetails();
        // Both conditions must hold. Boolean.TRUE.equals treats a null flag as false, and a true
        // flag with an empty details list still gives false.
        return Boolean.TRUE.equals(orderDetails.getIsGCAdded()) && orderDetails.getMultiTenderPaymentDetails() != null
                && !orderDetails.getMultiTenderPaymentDetails().isEmpty();
    }

    /**
     * The amount still to pay on the response's order: the outstanding amount once gift cards
     * are applied, else the grand total; 0 when the order has neither.
     */
    public static double getOutstandingOrderAmount(Context context, CheckoutInitialiseResponse response) {
        // Returns 0 when there is no response or no order, rather than throwing.
        if (response == null || response.getOrderDetails() == null) {
            return 0;
        }
        // The outstanding amount wins when present. For example, outstanding 30.00 with grand
        // total 50.00 gives 30.00; with outstanding null it gives 50.00.
        BasketPriceDetails amount = response.getOrderDetails().getOutstandingOrderAmount();
        if (amount == null) {
            amount = response.getOrderDetails().getGrandTotal();
        }
        return amount == null ? 0 : amount.getAmount();
    }

    /** True when the stored order's shipping details are of the given address type. */
    public static boolean isAddressType(String type) {
        // Returns false at whichever level is missing: response, order, or shipping details.
        if (checkoutResponse == null || checkoutResponse.getOrderDetails() == null
                || checkoutResponse.getOrderDetails().getShippingDetails() == null) {
            return false;
        }
        ShippingDetails.ShippingContactDetails contact = checkoutResponse.getOrderDetails().getShippingDetails().getShippingContactDetails();
        // The type is matched ignoring case, so "store" matches "STORE". The type argument must
        // not be null, because it is dereferenced.
        return contact != null && contact.getAddress() != null && type.equalsIgnoreCase(contact.getAddress().getType());
    }

    /**
     * Shows or hides the gift card sections after a response with the given status: a successful
     * status shows them when the order allows gift cards, and hides them otherwise.
     */
    public static void applyGiftCardVisibility(CheckoutLandingActivity activity, int statusCode) {
        // Only a 200 status with the applicable flag exactly TRUE shows the sections. Any other
        // status, or a null flag, hides both cards.
        boolean applicable = statusCode == 200 && checkoutResponse != null && checkoutResponse.getOrderDetails() != null
                && Boolean.TRUE.equals(checkoutResponse.getOrderDetails().getIsGiftCardApplicable());
        if (applicable) {
            // Always shows the add-card entry, and shows the applied list only when the order is
            // paid in part by gift cards.
            activity.showGiftCardSection();
        } else {
            activity.giftCardCard.setVisibility(View.GONE);
            activity.addGiftCardCard.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves checkout for the basket with the given flag set, so the basket can tell the shopper
     * why (a renewed session, or a checkout that could not go on), and finishes this screen.
     */
    public static void showSessionRenewed(CheckoutLandingActivity activity, String key, boolean value) {
        // The dialog is dismissed before leaving, so it does not outlive the finishing activity.
        activity.hideLoadingDialog();
        Intent intent = new Intent();
        // The caller chooses both the extra's name and its value, so the basket can tell the
        // reasons apart.
        intent.putExtra(key, value);
        LaunchIntentManager.launchBasketDirect(activity, intent);
        // Finishing stops back navigation from returning to a checkout whose state no longer
        // holds.
        activity.finish();
    }

    /** Shows the address error when the address of the order could not be saved. */
    public static void updateErrorMessage(CheckoutLandingActivity activity) {
        if (activity.addressFailed) {
            // Shows the billing-address error text in error colour. The else branch passes empty
            // text, which hides the error card.
            activity.showMessages(null, true, activity.getString(R.string.str_billing_address_invalid), "");
        } else {
            activity.showMessages(null, false, "", "");
        }
    }

    /** Keeps the shared state in step with a response: its order, and whether checkout has begun. */
    public static void updateCheckoutState(CheckoutInitialiseResponse response) {
        // Merging runs first, so both flags below describe the response that was just stored.
        mergeInitialiseResponse(response);
        // A null response or one without order details sets both flags false.
        isCheckoutInProgress = response != null && response.getOrderDetails() != null;
        checkoutLoaded = isCheckoutInProgress;
    }

    /** Asks for the marketing consent wording; the answer goes to the consent listener. */
    public static void requestConsentMessage(CheckoutLandingActivity activity) {
        // Any exception while building or enqueuing the request, for example a failed
        // configuration lookup, is reported to a consent listener as error 1234. The consent path
        // therefore sees a single failure shape.
        try {
            String url = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"),
                    ShopUtils.lookupString("Checkout", "consentWording"));
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.GET;
            // Never cached, so the wording is read fresh on each request.
            builder.cachePolicy = CachePolicy.NEVER;
            builder.addHeader("channel", "Mobile");
            // The timeout comes from CheckoutService as a long and is narrowed to int for the
            // builder.
            builder.timeout = (int) CheckoutService.getTimeoutMillis();
            NetworkManager2.enqueueRequest(activity, builder.build(),
                    new ResponseCallback(6, activity, new CheckoutResponseListener(activity, CheckoutResponseListener.KEY_CONSENT_MESSAGE)));
        } catch (Exception e) {
            new CheckoutResponseListener(activity, CheckoutResponseListener.KEY_CONSENT_MESSAGE).onError(1234, "Service Unavailable");
        }
    }

    /** The order's items as analytics rows: product code, name, quantity and price. */
    public static ArrayList<HashMap<String, String>> buildAnalyticsItems(CheckoutInitialiseResponse response, Context context) {
        // Returns an empty list, never null, when the response has no items.
        ArrayList<HashMap<String, String>> items = new ArrayList<>();
        if (response == null || response.getOrderDetails() == null || response.getOrderDetails().getOrderItems() == null) {
            return items;
        }
        for (com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem orderItem : response.getOrderDetails().getOrderItems()) {
            HashMap<String, String> item = new HashMap<>();
            item.put("item_id", orderItem.getPartNumber());
            // An order item without item details gets an empty name.
            item.put("item_name", orderItem.getItem() == null ? "" : orderItem.getItem().getName());
            item.put("quantity", String.valueOf(orderItem.getQuantity()));
            // An empty string when there is no unit price. Otherwise String.valueOf(double) is
            // used, so 4.5 becomes "4.5", not "4.50".
            item.put("price", orderItem.getUnitPrice() == null ? "" : String.valueOf(orderItem.getUnitPrice().getAmount()));
            items.add(item);
        }
        return items;
    }

    /** Records the delivery services that the response offers, for the checkout analytics. */
    public static void applyDeliveryAnalytics(CheckoutInitialiseResponse response, DeliveryAnalyticsType type) {
        // The list is replaced before any check, so a null response leaves it empty rather than
        // stale.
        selectedDeliveryServices = new ArrayList<>();
        if (response == null || response.getDeliveryOptions() == null || response.getDeliveryOptions().getDeliveryOptions() == null) {
            return;
        }
        for (DeliveryOption option : response.getDeliveryOptions().getDeliveryOptions()) {
            // DEFAULT records only the selected option. Any other type records every offered
            // option.
            if (type != DeliveryAnalyticsType.DEFAULT || Boolean.TRUE.equals(option.getIsSelected())) {
                HashMap<String, String> service = new HashMap<>();
                service.put("shipping_tier", option.getServiceName());
                // "0" when an option has no charge. Otherwise the amount as String.valueOf gives
                // it, for example "3.95".
                service.put("shipping", option.getDeliveryCharge() == null ? "0" : String.valueOf(option.getDeliveryCharge().getAmount()));
                selectedDeliveryServices.add(service);
            }
        }
    }

    /**
     * An address response built from what the shopper entered, which stands in when the address
     * could not be saved, so the order still has its address.
     */
    public static SavedAddressResponse buildSavedAddressResponse(CheckoutLandingActivity activity) {
        // Holds exactly one address, built from the billing state with the nickname "BILLING".
        SavedAddressResponse response = new SavedAddressResponse();
        ArrayList<AddAddressRequest> addresses = new ArrayList<>();
        addresses.add(activity.buildAddressRequest("BILLING"));
        response.setOrderAddresses(addresses);
        return response;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_landing);
        // Sets the screen's accessibility label and marks it as a heading.
        setAccessibilityLabel(getString(R.string.str_checkout_landing), getString(R.string.str_heading));
        // Must run before anything below, because the email field and the Klarna card are used
        // right after.
        bindViews();
        Intent intent = getIntent();
        // Stored only when the extra is present. The fallback 1 applies only when the stored value
        // is not an int.
        if (intent.hasExtra("Key.Points.To.Currency.Conversion.Rate")) {
            pointsConversionRate = intent.getIntExtra("Key.Points.To.Currency.Conversion.Rate", 1);
        }
        if (intent.hasExtra("BTT_TIMER")) {
            analyticsTimer = intent.getParcelableExtra("BTT_TIMER");
        }
        // Production builds pay in LIVE mode; all others use TEST.
        paymentProvider = new OppPaymentProvider(this,
                getResources().getBoolean(com.calberel.mobile.android.cui.R.bool.is_production)
                        ? Connect.ProviderMode.LIVE : Connect.ProviderMode.TEST);
        activityCallback = new KlarnaCheckoutCallback(this);
        // The Klarna view is created in code and added into klarnaCard, which the cast requires to
        // be a ViewGroup in the layout.
        klarnaPaymentView = new KlarnaPaymentView(this);
        ((ViewGroup) klarnaCard).addView(klarnaPaymentView);
        // Prefills the guest email from the stored preference, or an empty string when none is
        // stored.
        emailEditText.setText(PreferenceStore.getStoredValue(this, "NATIVE_CHECKOUT_GUEST_EMAIL", ""));
        // The static can still be true from an earlier instance of this screen, so it is reset
        // before loading.
        isOrderPlacing = false;
        // The first load: its answer comes back through initialiseListener.
        refreshCheckout();
    }

    private void bindViews() {
        scrollView = findViewById(R.id.checkout_landing_scroll_view);
        errorCard = findViewById(R.id.checkout_landing_error_card);
        errorMessageText = findViewById(R.id.checkout_landing_error_text);
        addressRecycler = findViewById(R.id.checkout_landing_messages_list);
        productsRecyclerView = findViewById(R.id.checkout_landing_order_items);
        emailEditText = findViewById(R.id.checkout_landing_email);
        delMethodGroup = findViewById(R.id.checkout_landing_delivery_methods);
        deliveryCard2 = findViewById(R.id.checkout_landing_delivery_card);
        addressContainer = findViewById(R.id.checkout_landing_address_container);
        deliveryAddressText = findViewById(R.id.checkout_landing_delivery_address);
        clickCollectCaptionText = findViewById(R.id.checkout_landing_click_collect_caption);
        collectFromCaptionCard = findViewById(R.id.checkout_landing_collect_from_card);
        collectionDateText = findViewById(R.id.checkout_landing_collection_date);
        couponCard = findViewById(R.id.checkout_landing_delivery_option_card);
        billingCard = findViewById(R.id.checkout_landing_billing_card);
        billingSameAsDeliveryCheckBox = findViewById(R.id.checkout_landing_billing_same_as_delivery);
        billingAddressDisplay = findViewById(R.id.checkout_landing_billing_address);
        billingNameText = findViewById(R.id.checkout_landing_postcode_error);
        billingAddressText = findViewById(R.id.checkout_landing_card_number_error_text);
        consentCard = findViewById(R.id.checkout_landing_consent_card);
        consentText = findViewById(R.id.checkout_landing_consent_text);
        agreeAllCheckBox = findViewById(R.id.checkout_landing_consent_check);
        giftCardCard = findViewById(R.id.checkout_landing_gift_card_card);
        giftCardsList = findViewById(R.id.checkout_landing_gift_cards_list);
        addGiftCardCard = findViewById(R.id.checkout_landing_add_gift_card);
        cardPaymentCard = findViewById(R.id.checkout_landing_card_payment_card);
        cardNumberLayout = findViewById(R.id.checkout_landing_card_number_layout);
        cardNumberInput = findViewById(R.id.checkout_landing_card_number);
        // No separate caption view is bound; the caption name refers to the card number field
        // itself.
        cardNumberCaptionText = cardNumberInput;
        expiryInput = findViewById(R.id.checkout_landing_card_expiry);
        cvvInput = findViewById(R.id.checkout_landing_card_cvv);
        cardNameEdit = findViewById(R.id.checkout_landing_card_name);
        postcodeInput = findViewById(R.id.checkout_landing_postcode);
        cardErrorView = findViewById(R.id.checkout_landing_card_error);
        // Reuses the view just bound as billingAddressText.
        cardNumberErrorView = billingAddressText;
        cardHolderText = findViewById(R.id.checkout_landing_expiry_error);
        cardTypeText = findViewById(R.id.checkout_landing_cvv_error);
        addressPromptLabel = cardHolderText;
        billingAddressText2 = cardTypeText;
        editDeliveryText = findViewById(R.id.checkout_landing_cvv_hint);
        cardImageView = findViewById(R.id.checkout_landing_card_image);
        cardLogoImage = findViewById(R.id.checkout_landing_saved_card_logo);
        saveCardCheckBox = findViewById(R.id.checkout_landing_save_card);
        klarnaCard = findViewById(R.id.checkout_landing_klarna_card);
        klarnaChangeCard = findViewById(R.id.checkout_landing_klarna_change);
        buttonLayout = findViewById(R.id.checkout_landing_buttons);
        bottomLayout = findViewById(R.id.checkout_landing_bottom);
        accessibilityMessageText = errorMessageText;
        totalText = findViewById(R.id.checkout_landing_total);
        deliveryChargeText = findViewById(R.id.checkout_landing_delivery_charge);
        payNowButton = findViewById(R.id.checkout_landing_pay_now);

        // Each click listener's integer key selects its action inside
        // CheckoutLandingClickListener; keys 1 to 14 are spread over the cards below.
        findViewById(R.id.checkout_landing_home_delivery).setOnClickListener(new CheckoutLandingClickListener(this, 1));
        findViewById(R.id.checkout_landing_click_collect).setOnClickListener(new CheckoutLandingClickListener(this, 2));
        findViewById(R.id.checkout_landing_sign_in).setOnClickListener(new CheckoutLandingClickListener(this, 3));
        findViewById(R.id.checkout_landing_choose_payment).setOnClickListener(new CheckoutLandingClickListener(this, 4));
        addressContainer.setOnClickListener(new CheckoutLandingClickListener(this, 5));
        findViewById(R.id.checkout_landing_change_billing).setOnClickListener(new CheckoutLandingClickListener(this, 9));
        addGiftCardCard.setOnClickListener(new CheckoutLandingClickListener(this, 10));
        collectFromCaptionCard.setOnClickListener(new CheckoutLandingClickListener(this, 12));
        // The collection date has its own listener rather than a keyed one.
        collectionDateText.setOnClickListener(new ClickAndCollectDateClickListener(this));
        findViewById(R.id.checkout_landing_order_summary).setOnClickListener(new CheckoutLandingClickListener(this, 14));
        findViewById(R.id.checkout_landing_delivery_by_suppliers).setOnClickListener(v -> openSupplierItems());
        payNowButton.setOnClickListener(v -> placeOrder());
        // Opens the delivery options with the current payment method's name, which may be empty.
        couponCard.setOnClickListener(v -> startActivity(new Intent(this, CheckoutDeliveryOptionActivity.class).putExtra("SelectedPaymentMethod", paymentMethodName)));
        billingSameAsDeliveryCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        // Watcher 0 follows the card number and watcher 1 the CVV.
        cardNumberInput.addTextChangedListener(new CardInputWatcher(this, 0));
        cvvInput.addTextChangedListener(new CardInputWatcher(this, 1));
        // Each focus listener carries the name of the field it follows.
        cardNumberInput.setOnFocusChangeListener(new CheckoutFieldFocusListener(0, cardNumberInput, "cardNumber", this));
        expiryInput.setOnFocusChangeListener(new CheckoutFieldFocusListener(0, expiryInput, "cardMMYY", this));
        cvvInput.setOnFocusChangeListener(new CheckoutFieldFocusListener(0, cvvInput, "cardCVV", this));
        cardNameEdit.setOnFocusChangeListener(new CheckoutFieldFocusListener(0, cardNameEdit, "CardName", this));
        // The layout managers are set here, before any adapter is attached by the render methods.
        productsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        giftCardsList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The help item is always shown in the toolbar.
        helpMenuItem = menu.add(Menu.NONE, R.id.menu_checkout_help, Menu.NONE, R.string.checkout_help);
        helpMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbarMenuItem = helpMenuItem;
        // A TextView becomes the item's action view, with its own click listener (key 0) and key
        // listener.
        toolbarActionView = new TextView(this);
        ((TextView) toolbarActionView).setText(R.string.checkout_help);
        toolbarActionView.setOnClickListener(new CheckoutLandingClickListener(this, 0));
        toolbarActionView.setOnKeyListener(new TvKeyListener(this, 0));
        helpMenuItem.setActionView(toolbarActionView);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item, or any other item, falls through to the default handling.
        if (item != null && item.getItemId() == R.id.menu_checkout_help) {
            LaunchIntentManager.launchCheckoutHelp(this, new Intent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen of the flow asked for the checkout to be read again (a payment, a gift card
        // or an address was changed there).
        if (shouldRefreshCheckout && !isReturningPaymentResult) {
            // The flag is cleared before refreshing, so a second onResume during the load does not
            // fetch again.
            shouldRefreshCheckout = false;
            refreshCheckout();
        }
        // The collect form has made a store the order's collection point (in the shared response).
        if ("CLICK&COLLECT".equals(deliveryType) && isAddressType("STORE")) {
            // The shared response cannot be null here, because isAddressType returns true only
            // when it holds shipping details.
            showShippingDetails(checkoutResponse.getOrderDetails().getShippingDetails());
        }
        // The order summary's offer code and the gift card screen change the shared order: its
        // totals and gift cards are shown again.
        if (checkoutLoaded && checkoutResponse != null) {
            updateTotals(checkoutResponse);
            updateGiftCardSection(null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see this intent's extras rather than the launching
        // ones.
        setIntent(intent);
        // Once the screens removed every dropship item, the order is read again.
        if (intent.getBooleanExtra("isAllDropshipItemsRemoved", false)) {
            refreshCheckout();
        }
        // The address screens have put the saved delivery address on the shared order.
        if (intent.getBooleanExtra("edit_address", false)) {
            refreshDeliverySection();
            refreshPaymentSection();
        }
        // The billing address screens have saved the order's billing address.
        if (intent.hasExtra("billing_address") && billingAddress != null) {
            billingAddressDisplay.setText(joinAddress(billingAddress));
        }
        // The date screens hand back the chosen option's message with its day.
        if (intent.hasExtra("deliveryCutOffMessageAndDate")) {
            ((TextView) findViewById(R.id.checkout_landing_delivery_date)).setText(
                    Html.fromHtml(intent.getStringExtra("deliveryCutOffMessageAndDate"), Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving asks first: the chosen address and payment are lost.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.str_leave_checkout_message)
                .setPositiveButton(R.string.str_leave, new DialogClickHandler(9, this, getString(R.string.str_leave)))
                .setNegativeButton(R.string.str_stay, new DialogClickHandler(9, this, getString(R.string.str_stay)))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled results, and results without data.
        if (requestCode != REQUEST_SELECT_PAYMENT || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A renewed session sends the shopper back to the basket, and this screen finishes.
        if (data.getBooleanExtra("checkout_flow_wcs_session_renewed", false)) {
            showSessionRenewed(this, "checkout_flow_wcs_session_renewed", true);
            return;
        }
        selectedPaymentMethod = data.getParcelableExtra("result");
        // Without the extra, the previous checkoutId is kept.
        if (data.hasExtra("checkoutId")) {
            checkoutId = data.getStringExtra("checkoutId");
        }
        // Both are overwritten on every result, with null when the extra is absent.
        savedCard = data.getParcelableExtra("card");
        paypalNonce = data.getStringExtra("paypal_nonce");
        paymentMethodName = selectedPaymentMethod == null ? "" : selectedPaymentMethod.getName();
        // The type follows only from whether a card came back.
        paymentTypeName = savedCard != null ? "Saved Card" : "Add New Card";
        // Cleared so that the next onResume may refresh the checkout again.
        isReturningPaymentResult = false;
        refreshPaymentSection();
    }

    // Loading.

    public void showLoadingDialog() {
        // Dismissing first keeps at most one loading dialog on screen.
        loadingDialog.dismissDialog();
        loadingDialog.showDialog(this);
    }

    public void hideLoadingDialog() {
        loadingDialog.dismissDialog();
    }

    /**
     * Does the same as hideLoadingDialog; the context is not used.
     */
    public void dismissLoading(Context context) {
        hideLoadingDialog();
    }

    // The checkout response.

    /** Reads the checkout again from the server; the answer comes back through showCheckoutResponse. */
    public void refreshCheckout() {
        // The loading flag is set before the request; showCheckoutResponse clears it.
        setCheckoutLoading(true);
        showLoadingDialog();
        CheckoutService.fetchCheckoutInitialise(this, initialiseListener);
    }

    /** Shows the held response's totals again; the caller's own request answers with the whole order. */
    public void refreshCheckoutSummary() {
        // Does nothing before the first response has been stored.
        if (checkoutResponse != null) {
            updateTotals(checkoutResponse);
        }
    }

    /** Shows a fresh checkout response; firstLoad also sets the screen up for the new order. */
    public void showCheckoutResponse(CheckoutInitialiseResponse response, boolean firstLoad) {
        // The dialog and the loading flag are cleared for every answer, including a failed one.
        hideLoadingDialog();
        setCheckoutLoading(false);
        // No response, or no order, is treated as an empty basket and shows the generic
        // place-order error.
        if (response == null || response.getOrderDetails() == null) {
            isBasketEmpty = true;
            showMessages(null, true, getString(R.string.place_order_generic_error), "");
            return;
        }
        // An order whose item list is null or empty also counts as an empty basket.
        isBasketEmpty = response.getOrderDetails().getOrderItems() == null || response.getOrderDetails().getOrderItems().isEmpty();
        // Merging must come before applyCheckoutResponse, because updateTotals reads the merged
        // shared response.
        mergeInitialiseResponse(response);
        checkoutLoaded = true;
        applyCheckoutResponse(response);
        setupOrderItems(response);
        // Only the first load lays out the delivery and payment cards. Later answers keep the
        // shopper's choices on screen.
        if (firstLoad) {
            refreshDeliverySection();
            refreshPaymentSection();
        }
        // An empty message list becomes null, and with empty text showMessages hides the error
        // card.
        showMessages(response.getMessages().isEmpty() ? null : response.getMessages(), false, "", "");
    }

    /** Shows the parts of a response that the order summary, delivery and payment cards read. */
    public void applyCheckoutResponse(CheckoutInitialiseResponse response) {
        // Totals come from the merged shared copy once one exists, since the given response may be
        // partial.
        updateTotals(checkoutResponse != null ? checkoutResponse : response);
        if (response.getOrderDetails() != null && response.getOrderDetails().getShippingDetails() != null) {
            // Set as soon as any response carries shipping details.
            cfsCheckDone = true;
            // Click and collect shows the store caption; otherwise the delivery address is shown.
            if ("CLICK&COLLECT".equals(deliveryType)) {
                showShippingDetails(response.getOrderDetails().getShippingDetails());
            } else {
                showShippingAddress(response.getOrderDetails().getShippingDetails());
            }
        }
        updateGiftCardSection(null);
    }

    public void onCheckoutResponseUpdated(CheckoutInitialiseResponse response) {
        applyCheckoutResponse(response);
        refreshPaymentSection();
    }

    public void setupOrderItems(CheckoutInitialiseResponse response) {
        // A null order or item list becomes an empty list, so the adapter never receives null.
        List items = response.getOrderDetails() == null || response.getOrderDetails().getOrderItems() == null
                ? new ArrayList() : response.getOrderDetails().getOrderItems();
        orderItemsAdapter = new OrderItemAdapter(this, items);
        productsRecyclerView.setAdapter(orderItemsAdapter);
        // The lines that their suppliers deliver: the order summary lists them by suppliers.
        findViewById(R.id.checkout_landing_delivery_by_suppliers).setVisibility(
                CheckoutUtils.filterValidItems(items).isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The order summary of the suppliers' lines, with the suppliers' delivery. */
    public void openSupplierItems() {
        String service = CheckoutUtils.getOtherDeliveryServiceName(checkoutResponse);
        Intent intent = new Intent();
        // Dereferences the shared delivery options without checks, so it needs a loaded checkout
        // that has options.
        for (DeliveryOption option : checkoutResponse.getDeliveryOptions().getDeliveryOptions()) {
            // Matched ignoring case. When several options match, the last one's extras win; when
            // none match, the two extras are absent.
            if (option.getServiceName().equalsIgnoreCase(service)) {
                intent.putExtra("deliveryOptionDate", option.getCutOffMessage());
                // A charge above zero is formatted, while 0.00 shows the "free" text.
                intent.putExtra("deliveryAmount", option.getDeliveryCharge().getAmount() > 0
                        ? formatPrice(option.getDeliveryCharge()) : getString(R.string.str_free));
            }
        }
        intent.putExtra("HEADER_TEXT", getString(R.string.str_delivery_by_suppliers_space));
        intent.putExtra("isFrom", getString(R.string.str_delivery_by_suppliers));
        intent.putExtra("selectedPaymentType", paymentMethodName);
        intent.putExtra("isPaymentOptionSelected", selectedPaymentMethod != null);
        intent.setComponent(new ComponentName(this, OrderSummaryActivity.class));
        startActivity(intent);
    }

    /** Writes the order's total to pay and its delivery charge. */
    public void updateTotals(CheckoutInitialiseResponse response) {
        if (response == null || response.getOrderDetails() == null) {
            return;
        }
        // The outstanding amount wins over the grand total, as in getOutstandingOrderAmount.
        BasketPriceDetails total = response.getOrderDetails().getOutstandingOrderAmount();
        if (total == null) {
            total = response.getOrderDetails().getGrandTotal();
        }
        totalText.setText(formatPrice(total));
        ShippingDetails shipping = response.getOrderDetails().getShippingDetails();
        if (shipping != null && shipping.getShippingAmount() != null) {
            // The label, when set, replaces the amount. For example, a label "Standard" shows
            // "Standard" instead of the formatted shipping charge.
            deliveryChargeText.setText(deliveryChargeLabel != null ? deliveryChargeLabel : formatPrice(shipping.getShippingAmount()));
        } else {
            deliveryChargeText.setText(deliveryChargeLabel != null ? deliveryChargeLabel : "");
        }
        // The pay button repeats the same total through its string template.
        payNowButton.setText(getString(R.string.str_pay_now_amount, formatPrice(total)));
    }

    /**
     * For example, symbol "£" and amount 12.5 give "£12.50". A null symbol gives the number alone,
     * and a null price gives an empty string.
     */
    public static String formatPrice(BasketPriceDetails price) {
        if (price == null) {
            return "";
        }
        String symbol = price.getCurrencySymbol() == null ? "" : price.getCurrencySymbol();
        // Locale.UK fixes the dot as the decimal separator whatever the device locale is.
        return symbol + String.format(Locale.UK, "%.2f", price.getAmount());
    }

    // Messages and errors.

    /**
     * Shows the response's messages, or one message text, on the error card; with neither, the
     * card is hidden. isError colours the single text as an error.
     */
    public void showMessages(ArrayList messages, boolean isError, String text, String source) {
        // The message list takes precedence over the single text. With neither, the card is
        // hidden.
        if (messages != null && !messages.isEmpty()) {
            errorCard.setVisibility(View.VISIBLE);
            errorMessageText.setVisibility(View.GONE);
            addressRecycler.setVisibility(View.VISIBLE);
            addressRecycler.setAdapter(new BasketMessageAdapter(this, messages));
            // Posted to run after the list is laid out, with the first message's text and key 0.
            addressRecycler.post(new CheckoutLandingTask2(this, ((BasketMessage) messages.get(0)).getMessageText(), 0));
        } else if (!TextUtils.isEmpty(text)) {
            errorCard.setVisibility(View.VISIBLE);
            addressRecycler.setVisibility(View.GONE);
            errorMessageText.setVisibility(View.VISIBLE);
            errorMessageText.setText(text);
            // The isError flag picks red; otherwise grey is used.
            errorMessageText.setTextColor(getColor(isError ? R.color.color_error_red : R.color.grey_70_t));
            // The text is read out for screen readers as soon as it is shown.
            errorMessageText.announceForAccessibility(text);
            runOnUiThread(new ActivityRunnable(this, 2));
        } else {
            errorCard.setVisibility(View.GONE);
        }
    }

    /** Payment errors show on the same card; the card form stays as it is. */
    public void showPaymentError(ArrayList messages, boolean isError, String text, String source) {
        showMessages(messages, isError, text, source);
    }

    public void showPaymentError(String detail) {
        // Whatever detail is passed, the generic place-order error text is shown.
        hideLoadingDialog();
        showMessages(null, true, getString(R.string.place_order_generic_error), "");
    }

    public void showPaymentError() {
        showPaymentError("");
    }

    public void onTechnicalError() {
        isTechnicalErrorShown = true;
        hideLoadingDialog();
        showMessages(null, true, getString(R.string.str_error_technical_issues), "");
    }

    // Delivery.

    public void showDeliveryOptions() {
        delMethodGroup.setVisibility(View.VISIBLE);
        deliveryCard2.setVisibility(View.VISIBLE);
        couponCard.setVisibility(View.VISIBLE);
    }

    public void applyDeliveryOptions(List<DeliveryOption> options) {
        // Selection is scanned only when the shared response holds delivery options. Otherwise
        // only the card's visibility changes.
        if (checkoutResponse != null && checkoutResponse.getDeliveryOptions() != null) {
            // Reset first, so the result reflects this list alone. When several options are
            // flagged, the last one's label wins.
            deliveryOptionSelected = false;
            for (DeliveryOption option : options) {
                if (Boolean.TRUE.equals(option.getIsSelected())) {
                    deliveryOptionSelected = true;
                    deliveryChargeLabel = option.getServiceName();
                    if (option.getDeliveryDates() != null) {
                        for (DeliveryDate date : option.getDeliveryDates()) {
                            // When more than one date is flagged, the last one is kept.
                            if (date.getSelectedDate()) {
                                selectedDeliveryDate = date;
                            }
                        }
                    }
                }
            }
        }
        // The options list must not be null; an empty list hides the card.
        couponCard.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
        // Redraws the totals without clearing the label that was just set.
        updateDeliveryPrices(false);
    }

    public void updateDeliveryPrices(boolean clearLabel) {
        if (clearLabel) {
            // Dropping the label lets updateTotals show the shipping amount again.
            deliveryChargeLabel = null;
        }
        if (checkoutResponse != null) {
            updateTotals(checkoutResponse);
        }
    }

    public void updateDeliveryOption() {
        if (checkoutResponse != null && checkoutResponse.getDeliveryOptions() != null
                && checkoutResponse.getDeliveryOptions().getDeliveryOptions() != null) {
            applyDeliveryOptions(checkoutResponse.getDeliveryOptions().getDeliveryOptions());
        }
        // Runs even when the shared response has no options.
        refreshPaymentSection();
    }

    public void showShippingAddress(ShippingDetails shippingDetails) {
        addressContainer.setVisibility(View.VISIBLE);
        // Without an address, the prompt is shown instead. selectedAddressId then keeps whatever
        // it held before.
        if (shippingDetails != null && shippingDetails.getShippingContactDetails() != null
                && shippingDetails.getShippingContactDetails().getAddress() != null) {
            deliveryAddressText.setText(joinAddress(shippingDetails.getShippingContactDetails()));
            selectedAddressId = shippingDetails.getShippingContactDetails().getAddressId();
        } else {
            showAddressPrompt();
        }
    }

    public void showShippingDetails(ShippingDetails shippingDetails) {
        collectFromCaptionCard.setVisibility(View.VISIBLE);
        if (shippingDetails != null && shippingDetails.getShippingContactDetails() != null) {
            clickCollectCaptionText.setText(joinAddress(shippingDetails.getShippingContactDetails()));
        }
        // A collection date can be chosen once the order goes to a store.
        collectionDateText.setVisibility(isAddressType("STORE") ? View.VISIBLE : View.GONE);
    }

    /**
     * For example, name parts "A" and "B" with building "1", street "High St", town "Town" and
     * postcode "PC1" give "A B", a line break, then "1, High St, Town, PC1". The trailing ", " is
     * cut by trim and the final comma check. The contact must not be null.
     */
    private static String joinAddress(ShippingDetails.ShippingContactDetails contact) {
        StringBuilder builder = new StringBuilder();
        if (contact.getName() != null) {
            builder.append(contact.getName().getFirst()).append(' ').append(contact.getName().getLast()).append('\n');
        }
        com.nornenix.flagship.android.application.nativebasket.model.initialise.Address address = contact.getAddress();
        if (address != null) {
            for (String part : new String[]{address.getBuilding(), address.getStreet(), address.getTown(), address.getPostcode()}) {
                // Empty or null parts are skipped, so no empty segment appears between commas.
                if (!TextUtils.isEmpty(part)) {
                    builder.append(part).append(", ");
                }
            }
        }
        String text = builder.toString().trim();
        return text.endsWith(",") ? text.substring(0, text.length() - 1) : text;
    }

    public void showAddressPrompt() {
        // The default prompt also offers the delivery card.
        showAddressPrompt(true);
    }

    /** Asks for an address; withDelivery also offers the delivery card. */
    public void showAddressPrompt(boolean withDelivery) {
        addressContainer.setVisibility(View.VISIBLE);
        deliveryAddressText.setText(R.string.str_add_delivery_address);
        deliveryCard2.setVisibility(withDelivery ? View.VISIBLE : View.GONE);
        // The same-as-delivery box is hidden, because there is no delivery address to copy.
        billingSameAsDeliveryCheckBox.setVisibility(View.GONE);
        addressContainer.setClickable(true);
    }

    public void openDeliveryAddress() {
        // A signed-in shopper picks from the saved addresses, as for the billing address; once
        // the list came back empty (the address prompt), the search opens.
        if (LoginUtils.isSessionValid()
                && (savedAddressResponse == null || !savedAddressResponse.getOrderAddresses().isEmpty())) {
            openSavedAddresses("DELIVERY");
            return;
        }
        Intent intent = new Intent();
        if (checkoutResponse != null && checkoutResponse.getOrderDetails() != null) {
            // The order id is sent as a string, as the address screens read it.
            intent.putExtra("orderId", String.valueOf(checkoutResponse.getOrderDetails().getOrderId()));
        }
        intent.putExtra("address_type", "DELIVERY");
        LaunchIntentManager.launchDeliveryTo(this, intent);
    }

    public void selectClickAndCollect() {
        // Switches the flow to collection; the delivery address block is hidden until delivery is
        // chosen again.
        deliveryType = "CLICK&COLLECT";
        clickCollectCaptionText.setEnabled(true);
        addressContainer.setVisibility(View.GONE);
    }

    public void clearDeliveryState() {
        // Clears both the instance and the shared delivery state, and hides the options card.
        deliveryOptionSelected = false;
        selectedDeliveryDate = null;
        deliveryChargeLabel = null;
        couponCard.setVisibility(View.GONE);
    }

    public void hideSectionViews() {
        addressContainer.setVisibility(View.GONE);
        couponCard.setVisibility(View.GONE);
        collectFromCaptionCard.setVisibility(View.GONE);
    }

    /** Lays the delivery card out for the way the order is fulfilled. */
    public void refreshDeliverySection() {
        delMethodGroup.setVisibility(View.VISIBLE);
        if ("CLICK&COLLECT".equals(deliveryType)) {
            // Hides the address and options cards, then shows only the store caption.
            hideSectionViews();
            collectFromCaptionCard.setVisibility(View.VISIBLE);
        } else if (isAddressType("DELIVERY") || isAddressType("DELIVERYANDBILLING")) {
            // The shared response is not null here, because isAddressType returned true.
            showShippingAddress(checkoutResponse.getOrderDetails().getShippingDetails());
            showDeliveryOptions();
            // The order's billing address is its delivery address until the shopper unticks the box.
            billingSameAsDeliveryCheckBox.setVisibility(View.VISIBLE);
            // Ticked only for the combined type, so a plain "DELIVERY" address leaves it unticked.
            billingSameAsDeliveryCheckBox.setChecked(isAddressType("DELIVERYANDBILLING"));
        } else {
            showAddressPrompt();
        }
    }

    public void launchBillingAddressActivity(Boolean fromCheckout) {
        // A signed-in shopper whose order has a billing address picks from the saved addresses.
        if (LoginUtils.isSessionValid() && billingAddress != null) {
            openSavedAddresses("BILLING");
            return;
        }
        Intent intent = new Intent();
        // Passed as a boxed Boolean extra.
        intent.putExtra("isFromCheckout", fromCheckout);
        intent.putExtra("address_type", "BILLING");
        if (checkoutResponse != null && checkoutResponse.getOrderDetails() != null) {
            intent.putExtra("orderId", String.valueOf(checkoutResponse.getOrderDetails().getOrderId()));
        }
        LaunchIntentManager.launchBillingAddress(this, intent);
    }

    /**
     * Lists the signed-in shopper's saved addresses for the order's delivery or billing address
     * (CheckoutResponseListener kind 4: the list, or the address prompt when there are none).
     */
    public void openSavedAddresses(String addressType) {
        // Remembered so that the answer knows which address the list is for.
        savedAddressType = addressType;
        showLoadingDialog();
        // Needs a loaded order, because the order id is read without checks.
        CheckoutService.fetchOrderAddress(this, new CheckoutResponseListener(this, 4),
                String.valueOf(checkoutResponse.getOrderDetails().getOrderId()));
    }

    /** The billing address request built from the billing fields of this screen. */
    public AddAddressRequest buildAddressRequest(String addressType) {
        AddAddressRequest request = new AddAddressRequest();
        // Without a billing address, only the order id and the nickname are set.
        if (billingAddress != null) {
            request.setAddressId(billingAddress.getAddressId());
            request.setAddress(billingAddress.getAddress());
        }
        if (checkoutResponse != null && checkoutResponse.getOrderDetails() != null) {
            request.setOrderId(String.valueOf(checkoutResponse.getOrderDetails().getOrderId()));
        }
        // The nickname is the address type, for example "BILLING".
        request.setNickName(addressType);
        return request;
    }

    // Payment.

    /** Opens the payment picker; its answer comes back in onActivityResult. */
    public void launchSelectPayment() {
        // Marks the picker as open; its answer arrives under REQUEST_SELECT_PAYMENT.
        isPaymentDialogShown = true;
        Intent intent = new Intent();
        intent.putExtra("SelectedPaymentMethod", paymentMethodName);
        // The picker lists the methods only with the order's answer, and preselects the method by name.
        intent.putExtra("paymentAvailableOptions", checkoutResponse);
        intent.putExtra("paymentSelectedOption", paymentMethodName);
        intent.setComponent(new ComponentName(this, SelectPaymentActivity.class));
        startActivityForResult(intent, REQUEST_SELECT_PAYMENT);
    }

    /** The order summary in the mode that its callers name (the summary's "isFrom"). */
    public void openOrderSummary(String from, String title) {
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT", title);
        intent.putExtra("isFrom", from);
        intent.putExtra("selectedPaymentType", paymentMethodName);
        intent.putExtra("isPaymentOptionSelected", selectedPaymentMethod != null);
        intent.setComponent(new ComponentName(this, OrderSummaryActivity.class));
        startActivity(intent);
    }

    /** Shows the payment card that matches the chosen method. */
    public void refreshPaymentSection() {
        // Every payment card is hidden first, so only the one chosen below shows.
        hideAllPaymentSections();
        String name = selectedPaymentMethod == null ? "" : selectedPaymentMethod.getName();
        // Klarna is matched by name, ignoring case.
        if ("klarna".equalsIgnoreCase(name)) {
            klarnaCard.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(name)) {
            cardPaymentCard.setVisibility(View.VISIBLE);
            // A saved card hides the number field and shows the card logo; a new card does the
            // opposite.
            boolean saved = "Saved Card".equalsIgnoreCase(paymentTypeName);
            cardNumberLayout.setVisibility(saved ? View.GONE : View.VISIBLE);
            cardLogoImage.setVisibility(saved ? View.VISIBLE : View.GONE);
        } else {
            // With no method chosen, the new-card form is the default.
            showDefaultPaymentOptions();
        }
        billingCard.setVisibility(deliveryRequired ? View.GONE : View.VISIBLE);
        updatePaymentSectionVisibility();
    }

    /** The payment cards show only once the fulfilment is chosen. */
    public void updatePaymentSectionVisibility() {
        // Either a chosen billing address or a known delivery address counts as ready. Whichever
        // of this and validatePaymentCardFields runs last decides the button's state.
        boolean ready = billingAddressChosen || selectedAddressId != null;
        consentCard.setVisibility(ready && isConsentShown ? View.VISIBLE : View.GONE);
        if (ready) {
            enablePlaceOrderButton();
        } else {
            disablePlaceOrderButton();
        }
    }

    public void hideAllPaymentSections() {
        cardPaymentCard.setVisibility(View.GONE);
        klarnaCard.setVisibility(View.GONE);
        billingCard.setVisibility(View.GONE);
    }

    public void showDefaultPaymentOptions() {
        cardPaymentCard.setVisibility(View.VISIBLE);
        cardNumberLayout.setVisibility(View.VISIBLE);
        klarnaCard.setVisibility(View.GONE);
    }

    public void showKlarnaOnlyLayout() {
        cardPaymentCard.setVisibility(View.GONE);
        // Gift cards are hidden along with the card form while Klarna is the only layout.
        giftCardCard.setVisibility(View.GONE);
        addGiftCardCard.setVisibility(View.GONE);
        klarnaCard.setVisibility(View.VISIBLE);
    }

    public void resetPaymentMethod(boolean clearFields) {
        selectedPaymentMethod = null;
        paymentMethodName = "";
        paymentTypeName = null;
        savedCard = null;
        // The text fields are cleared only on request; the selection is always cleared.
        if (clearFields) {
            cardNumberInput.setText("");
            expiryInput.setText("");
            cvvInput.setText("");
            cardNameEdit.setText("");
        }
        // With the selection gone, this shows the default card form.
        refreshPaymentSection();
    }

    public void resetPaymentState() {
        isPaymentInitialised = false;
        pendingSessionToken = null;
        pendingConsentWords = null;
        callbackUrl = null;
        failureCallbackUrl = null;
        // Ends by showing the generic place-order error.
        showPaymentError();
    }

    public void enablePlaceOrderButton() {
        payNowButton.setEnabled(true);
        payNowButton.setAlpha(1f);
    }

    public void disablePlaceOrderButton() {
        payNowButton.setEnabled(false);
        // A half-transparent button marks the disabled state.
        payNowButton.setAlpha(0.5f);
    }

    /** Shows the card brand that the BIN lookup gave (null: no brand yet). */
    public void configureCardDisplay(String[] brands) {
        // Takes the first brand; a null or empty array means no brand yet.
        cardBrand = brands == null || brands.length == 0 ? null : brands[0];
        isAmexCard = "AMEX".equalsIgnoreCase(cardBrand);
        // Replaces all input filters on the CVV field with a single length cap of 4 for Amex and 3
        // otherwise.
        cvvInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isAmexCard ? 4 : 3)});
        // With a brand, the image is left in place, waiting for imagesRequestSucceeded.
        if (cardBrand == null) {
            cardImageUrl = null;
            cardImageView.setVisibility(View.GONE);
        }
    }

    public void showCardNumberError() {
        cardNumberInput.setBackgroundResource(R.drawable.checkout_login_error_input_background);
        cardNumberErrorView.setVisibility(View.VISIBLE);
        cardNumberErrorView.setText(R.string.str_invalid_card_number);
    }

    /**
     * Enables the place-order button only when the card form is complete: a card number of the
     * brand's length that passes the check digit, an expiry, a CVV of the brand's length and a
     * name.
     */
    public void validatePaymentCardFields() {
        // Whitespace is removed first, so 16 digits typed in groups with spaces count as 16.
        String number = cardNumberInput.getText().toString().replaceAll("\\s", "");
        // The length test needs at least 15 digits for Amex and 16 for other brands, so a 15-digit
        // non-Amex number fails. The expiry needs 5 or more characters, as in "MM/YY", and the CVV
        // must match the brand length exactly.
        boolean valid = number.length() > (isAmexCard ? 14 : 15) && CardPaymentParams.isNumberValid(number, true)
                && expiryInput.getText().toString().trim().length() >= 5
                && cvvInput.getText().toString().trim().length() == (isAmexCard ? 4 : 3)
                && !TextUtils.isEmpty(cardNameEdit.getText().toString().trim());
        if (valid) {
            enablePlaceOrderButton();
        } else {
            disablePlaceOrderButton();
        }
    }

    public void onCardNumberInvalid() {
        disablePlaceOrderButton();
    }

    /**
     * Places the order: a new card is submitted to the payment provider, whose answer arrives in
     * transactionCompleted or transactionFailed; Klarna goes through payWithKlarna.
     */
    public void placeOrder() {
        // Klarna is chosen by name, ignoring case, and takes its own path.
        if (selectedPaymentMethod != null && "klarna".equalsIgnoreCase(selectedPaymentMethod.getName())) {
            payWithKlarna();
            return;
        }
        // The flag and dialog are set before the request. The checkOrder answer goes to
        // loyaltyListener, with false marking a non-Klarna order.
        isOrderPlacing = true;
        showLoadingDialog();
        CheckoutService.checkOrder(this, loyaltyListener, false);
    }

    public void payWithKlarna() {
        isOrderPlacing = true;
        showLoadingDialog();
        // The same check as for cards, with true marking a Klarna order.
        CheckoutService.checkOrder(this, loyaltyListener, true);
    }

    public void startKlarnaPayment() {
        // The Klarna card is made visible before the view's k call.
        klarnaCard.setVisibility(View.VISIBLE);
        klarnaPaymentView.k();
    }

    // Gift cards.

    public void showGiftCardSection() {
        // The applied list shows only when gift cards pay part of the order; the add entry always
        // shows.
        giftCardCard.setVisibility(hasGiftCardPayment() ? View.VISIBLE : View.GONE);
        addGiftCardCard.setVisibility(View.VISIBLE);
    }

    /** Lists the applied gift cards, each with its remove button, or shows the given error text. */
    public void updateGiftCardSection(String errorText) {
        // Stored even when null, which clears an earlier error.
        giftCardErrorText = errorText;
        isGiftCardApplied = hasGiftCardPayment();
        giftCardCard.setVisibility(isGiftCardApplied ? View.VISIBLE : View.GONE);
        if (isGiftCardApplied) {
            // A new adapter is built on each call, filled from the shared order's multi-tender
            // details.
            GiftCardListAdapter adapter = new GiftCardListAdapter(this);
            adapter.setCallback(klarnaListener);
            adapter.getItems().addAll(checkoutResponse.getOrderDetails().getMultiTenderPaymentDetails());
            giftCardsList.setAdapter(adapter);
        } else if (!TextUtils.isEmpty(errorText)) {
            showMessages(null, true, errorText, "");
        }
    }

    public void onGiftCardApplied() {
        isGiftCardFlowShown = true;
        // Redraws the list, then the totals, since gift cards change the amount to pay.
        updateGiftCardSection(null);
        updateTotals(checkoutResponse);
    }

    public void resetGiftCardState() {
        isGiftCardApplied = false;
        giftCardErrorText = null;
        // Clearing this lets the gift card analytics be sent again.
        giftCardAnalyticsSent = false;
    }

    public void trackCheckoutLanding() {
        CheckoutAnalyticsUtils.trackPageOrEvent(this, getString(R.string.str_checkout_landing), null, null);
    }

    // The payment provider's answers (ITransactionListener).

    /**
     * The card payment went through: the order is placed with it, as a multi-tender order when
     * gift cards pay a part of it.
     */
    @Override
    public void transactionCompleted(Transaction transaction) {
        // With gift cards, the multi-tender path runs on the UI thread as task key 1 with
        // checkoutId. Otherwise the order is placed directly.
        if (hasGiftCardPayment()) {
            runOnUiThread(new CheckoutLandingTask2(this, checkoutId, 1));
        } else {
            // Built from CheckoutService's own merged copy of the response, with the CARD payment
            // mode; the answer goes to paymentListener.
            CheckoutService.placeOrder(CheckoutService.checkoutResponse, this, checkoutId, null, null, paymentListener,
                    com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode.CARD);
        }
    }

    @Override
    public void transactionFailed(Transaction transaction, PaymentError error) {
        // Cleared first, so a new attempt can start. The error is then handed to a UI-thread
        // action with key 22.
        isOrderPlacing = false;
        runOnUiThread(new app.dispatch.ActionRunnable(22, this, error));
    }

    @Override
    public void imagesRequestSucceeded(ImagesRequest imagesRequest) {
        // Null when no key is set or the request has no map.
        com.zentero.mobile.connect.payment.ImageDetail detail = cardImageKey == null || imagesRequest.getImagesRequestMap() == null
                ? null : imagesRequest.getImagesRequestMap().get(cardImageKey);
        // The URL is null when the map has no entry for the key. The UI update with key 3 then
        // runs either way.
        cardImageUrl = detail == null ? null : detail.getUrl();
        runOnUiThread(new ActivityRunnable(this, 3));
    }

    @Override
    public void imagesRequestFailed() {
        // A failed image request runs the UI action with key 0 instead.
        runOnUiThread(new ActivityRunnable(this, 0));
    }
}
