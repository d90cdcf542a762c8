/*
 * Assembles the body of the payment setup call from nested request models, then toJson turns it
 * into a string. Each setter stores its argument as given, with no check that the needed fields
 * are present. Null fields are left out of the JSON, while the primitive newRegistrant is always
 * written. The billing, delivery, order, gift card and discount parts are the request package's
 * own models, but the shipping part is the checkout response's ShippingDetails.
 */
package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.request;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of the payment setup that opens a card, PayPal, Klarna or gift card payment for an order.
 */
public class PaymentSetupRequest implements Serializable {
    @SerializedName("timeZone")
    @Expose
    private String timeZone;

    /**
     * Primitive boolean, so it is written as false whenever setNewRegistrant is not called.
     */
    @SerializedName("newRegistrant")
    @Expose
    private boolean newRegistrant;

    @SerializedName("paymentProvider")
    @Expose
    private String paymentProvider;

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    @SerializedName("salesChannel")
    @Expose
    private String salesChannel;

    @SerializedName("customerBillingDetails")
    @Expose
    private CustomerBillingDetails customerBillingDetails;

    @SerializedName("customerDeliveryDetails")
    @Expose
    private CustomerDeliveryDetails customerDeliveryDetails;

    @SerializedName("orderDetails")
    @Expose
    private OrderDetails orderDetails;

    /**
     * Since this is the checkout response model, every non-null field it holds goes into the
     * request, including the comment, store id and contact details, and not only the method and
     * charge.
     */
    @SerializedName("shippingDetails")
    @Expose
    private ShippingDetails shippingDetails;

    @SerializedName("amount")
    @Expose
    private BasketPriceDetails amount;

    /**
     * Resolves to this package's GiftCardDetails, as no other GiftCardDetails is imported here.
     * Its int and boolean fields are written even at 0 and false.
     */
    @SerializedName("giftCardDetails")
    @Expose
    private GiftCardDetails giftCardDetails;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("distanceBetweenPostCodes")
    @Expose
    private String distanceBetweenPostCodes;

    /**
     * Stored by reference; an empty list is written as [], while null drops the key.
     */
    @SerializedName("discountAmountList")
    @Expose
    private ArrayList<DiscountAmount> discountAmountList;

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setNewRegistrant(boolean newRegistrant) {
        this.newRegistrant = newRegistrant;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public void setCustomerBillingDetails(CustomerBillingDetails customerBillingDetails) {
        this.customerBillingDetails = customerBillingDetails;
    }

    public void setCustomerDeliveryDetails(CustomerDeliveryDetails customerDeliveryDetails) {
        this.customerDeliveryDetails = customerDeliveryDetails;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setShippingDetails(ShippingDetails shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public void setAmount(BasketPriceDetails amount) {
        this.amount = amount;
    }

    public void setGiftCardDetails(GiftCardDetails giftCardDetails) {
        this.giftCardDetails = giftCardDetails;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDistanceBetweenPostCodes(String distanceBetweenPostCodes) {
        this.distanceBetweenPostCodes = distanceBetweenPostCodes;
    }

    public void setDiscountAmountList(ArrayList<DiscountAmount> discountAmountList) {
        this.discountAmountList = discountAmountList;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
