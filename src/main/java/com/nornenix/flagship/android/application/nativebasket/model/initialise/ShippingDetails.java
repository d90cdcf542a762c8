/*
 * Holds how an order is sent, as parsed from the checkout response; callers may also adjust the
 * method, charge and collection flag. Its nested ShippingContactDetails is reused as the billing
 * address shape in OrderDetails. The payment setup request embeds this whole class, so every field
 * set here goes into that request's JSON.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How an order is sent: the method and its charge, the requested day, the note, and where it
 * goes. isCFS marks a collection from a store (bootsStoreId); null counts as a delivery.
 */
public class ShippingDetails implements Serializable {
    @SerializedName("shippingMethod")
    private String shippingMethod;
    /**
     * Both amounts use the shared price type. Which one is already net of the other is not settled
     * here.
     */
    @SerializedName("shippingAmount")
    private BasketPriceDetails shippingAmount;
    @SerializedName("shippingDiscountAmount")
    private BasketPriceDetails shippingDiscountAmount;
    /**
     * Kept as the raw string from the server; no date parsing or format check is done.
     */
    @SerializedName("requestedShipDate")
    private String requestedShipDate;
    @SerializedName("shippingComment")
    private String shippingComment;
    /**
     * Null when the key is missing. Code that tests it with Boolean.TRUE.equals treats null as a
     * delivery; unboxing it directly would throw NullPointerException.
     */
    @SerializedName("isCFS")
    private Boolean isCFS;
    /**
     * Set only by the JSON, since no setter exists for it.
     */
    @SerializedName("bootsStoreId")
    private String bootsStoreId;
    @SerializedName("shippingContactDetails")
    private ShippingContactDetails shippingContactDetails;

    public String getShippingMethod() {
        return shippingMethod;
    }

    public BasketPriceDetails getShippingAmount() {
        return shippingAmount;
    }

    public BasketPriceDetails getShippingDiscountAmount() {
        return shippingDiscountAmount;
    }

    public String getRequestedShipDate() {
        return requestedShipDate;
    }

    public String getShippingComment() {
        return shippingComment;
    }

    public Boolean getIsCFS() {
        return isCFS;
    }

    public String getBootsStoreId() {
        return bootsStoreId;
    }

    public ShippingContactDetails getShippingContactDetails() {
        return shippingContactDetails;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setShippingAmount(BasketPriceDetails shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    /**
     * The setter is named setCFS and the getter getIsCFS. Gson reads and writes the field, not
     * these methods, so the JSON key stays "isCFS".
     */
    public void setCFS(Boolean isCFS) {
        this.isCFS = isCFS;
    }

    /**
     * Who receives the order and at which address.
     */
    public static class ShippingContactDetails implements Serializable {
        /**
         * The contact and address of the person receiving the order. Each part is null when its
         * key is absent.
         */
        @SerializedName("addressId")
        private String addressId;
        @SerializedName("addressNickname")
        private String addressNickname;
        @SerializedName("address")
        private Address address;
        @SerializedName("contact")
        private Contact contact;
        @SerializedName("name")
        private Name name;

        public String getAddressId() {
            return addressId;
        }

        public String getAddressNickname() {
            return addressNickname;
        }

        public Address getAddress() {
            return address;
        }

        public Contact getContact() {
            return contact;
        }

        public Name getName() {
            return name;
        }
    }
}
