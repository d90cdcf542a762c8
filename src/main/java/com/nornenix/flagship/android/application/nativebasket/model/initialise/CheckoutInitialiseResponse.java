/*
 * Binds the initialise JSON into typed parts with Gson, each field tied to its key by
 * SerializedName; the nested KlarnaSwitches and PaymentDetails classes model two of those parts.
 * Missing keys leave reference fields null, so callers check most getters before using them.
 * getMessages is the one accessor that never returns null.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage;
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The checkout initialise response: the order, its delivery options, the payment methods offered,
 * the messages to show and the feature switches that the checkout screens read. CheckoutService
 * keeps one cached copy and merges later partial responses into it.
 */
public class CheckoutInitialiseResponse implements Serializable {
    /**
     * Primitive int, so an absent status key leaves 0 rather than null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("orderDetails")
    private OrderDetails orderDetails;
    @SerializedName("deliveryOptions")
    private DeliveryOptions deliveryOptions;
    /**
     * Gson fills this with an ArrayList because the declared type is concrete; unlike messages, it
     * stays null rather than empty when the key is absent.
     */
    @SerializedName("availablePaymentMethods")
    private ArrayList<AvailablePaymentMethod> availablePaymentMethods;
    @SerializedName("messages")
    private ArrayList<BasketMessage> messages;
    @SerializedName("globalCheckoutMessage")
    private String globalCheckoutMessage;
    @SerializedName("klarnaSwitches")
    private KlarnaSwitches klarnaSwitches;
    /**
     * This and the two switches below are Boolean wrappers: each is null when absent, and unboxing
     * one straight into an if throws NullPointerException.
     */
    @SerializedName("martechConsentSwitch")
    private Boolean martechConsentSwitch;
    @SerializedName("prepareAndLockFeatureEnabled")
    private Boolean prepareAndLockFeatureEnabled;
    @SerializedName("synthetixSwitch")
    private Boolean synthetixSwitch;
    @SerializedName("paymentDetails")
    private PaymentDetails paymentDetails;
    @SerializedName("storeDetails")
    private StoreModel storeDetails;
    /**
     * Like paymentDetails and storeDetails, this field has no setter, so only deserialisation
     * fills it.
     */
    @SerializedName("contentFragment")
    private ContentFragment contentFragment;

    public ContentFragment getContentFragment() {
        return contentFragment;
    }

    public int getStatus() {
        return status;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /**
     * Replaces the whole order part at once; nothing here merges it field by field.
     */
    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public DeliveryOptions getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setDeliveryOptions(DeliveryOptions deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this response.
     */
    public ArrayList<AvailablePaymentMethod> getAvailablePaymentMethods() {
        return availablePaymentMethods;
    }

    public void setAvailablePaymentMethods(ArrayList<AvailablePaymentMethod> availablePaymentMethods) {
        this.availablePaymentMethods = availablePaymentMethods;
    }

    /**
     * Never null: a response without messages reads as an empty list, which callers clear and
     * fill in place.
     */
    public ArrayList<BasketMessage> getMessages() {
        // Creates and stores the list on the first read, so later calls return the same instance
        // and edits to it change this response.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    public void setMessages(ArrayList<BasketMessage> messages) {
        this.messages = messages;
    }

    public String getGlobalCheckoutMessage() {
        return globalCheckoutMessage;
    }

    public void setGlobalCheckoutMessage(String globalCheckoutMessage) {
        this.globalCheckoutMessage = globalCheckoutMessage;
    }

    /**
     * Null when the response has no klarnaSwitches object, so check it before calling
     * getEnableKlarnaGlobally.
     */
    public KlarnaSwitches getKlarnaSwitches() {
        return klarnaSwitches;
    }

    public void setKlarnaSwitches(KlarnaSwitches klarnaSwitches) {
        this.klarnaSwitches = klarnaSwitches;
    }

    public Boolean getMartechConsentSwitch() {
        return martechConsentSwitch;
    }

    public void setMartechConsentSwitch(Boolean martechConsentSwitch) {
        this.martechConsentSwitch = martechConsentSwitch;
    }

    public Boolean getPrepareAndLockFeatureEnabled() {
        return prepareAndLockFeatureEnabled;
    }

    public void setPrepareAndLockFeatureEnabled(Boolean prepareAndLockFeatureEnabled) {
        this.prepareAndLockFeatureEnabled = prepareAndLockFeatureEnabled;
    }

    public Boolean getSynthetixSwitch() {
        return synthetixSwitch;
    }

    public void setSynthetixSwitch(Boolean synthetixSwitch) {
        this.synthetixSwitch = synthetixSwitch;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public StoreModel getStoreDetails() {
        return storeDetails;
    }

    /**
     * Where Klarna may be offered.
     */
    public static class KlarnaSwitches implements Serializable {
        /**
         * Primitive boolean: when the key is missing, getEnableKlarnaGlobally returns false rather
         * than null.
         */
        @SerializedName("enableKlarnaGlobally")
        private boolean enableKlarnaGlobally;

        public boolean getEnableKlarnaGlobally() {
            return enableKlarnaGlobally;
        }
    }

    /**
     * The payment set-up that comes with the order, such as the PayPal client token.
     */
    public static class PaymentDetails implements Serializable {
        /**
         * Null when the server sends no token; nothing here checks its form.
         */
        @SerializedName("paypalClientToken")
        private String paypalClientToken;

        public String getPaypalClientToken() {
            return paypalClientToken;
        }
    }
}
