/*
 * One basket line as Gson maps it from JSON. It holds identifiers (orderItemId, part number,
 * parent part number), a quantity, several price figures as BasketPriceDetails, and flags for
 * bundles, free gifts, VAT exemption and PMED. It also carries form URLs, applicable and applied
 * promotions, and two message lists. No method derives one value from another, so subTotal is
 * whatever the server sent and is not quantity times unitPrice. Gson reads and writes the fields
 * directly, so the names of the getters and setters do not affect parsing.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.TotalDiscount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketOrderItem implements Serializable {
    /**
     * Three distinct int constants, ITEM_VIEW 0, CHECKOUT_VIEW 1 and DELIVERY_VIEW 2, that a
     * caller can switch on. Keep them unique if new ones are added.
     */
    public static final int CHECKOUT_VIEW = 1;
    public static final int DELIVERY_VIEW = 2;
    public static final int ITEM_VIEW = 0;
    @SerializedName("discountedSubTotal")
    private BasketPriceDetails discountedSubTotal;
    /**
     * hasFreeGift and isFreeGift are separate JSON keys and separate fields. Their getters are
     * isHasFreeGift and isFreeGift.
     */
    @SerializedName("hasFreeGift")
    private boolean hasFreeGift;
    @SerializedName("isBundle")
    private boolean isBundle;
    @SerializedName("isEditableFreeProduct")
    private boolean isEditableFreeProduct;
    @SerializedName("isFreeGift")
    private boolean isFreeGift;
    /**
     * Like the other boolean flags here, this reads false when its key is missing.
     */
    @SerializedName("isPMED")
    private boolean isPMED;
    @SerializedName("isSingleSku")
    private boolean isSingleSku;
    @SerializedName("isVatExempt")
    private boolean isVatExempt;
    @SerializedName("item")
    private BasketItem item;
    @SerializedName("lastUpdateDate")
    private String lastUpdateDate;
    @Expose
    @SerializedName("messages")
    private List<BasketProductLineInformationMessages> messages;
    /**
     * The JSON key "orderItemId" maps to orderItemID; it stays 0 when the key is absent.
     */
    @SerializedName("orderItemId")
    private long orderItemID;
    /**
     * Applicable and applied promotions come from two different keys and are kept as independent
     * lists of the same element type.
     */
    @SerializedName("orderItemLevelApplicablePromotions")
    private List<BasketItemPromotion> orderItemLevelApplicablePromotions;
    @SerializedName("orderItemLevelAppliedPromotions")
    private List<BasketItemPromotion> orderItemLevelAppliedPromotions;
    @SerializedName("parentPartNumber")
    private String parentPartNumber;
    @SerializedName("partNumber")
    private String partNumber;
    @SerializedName("patientFormURL")
    private String patientFormURL;
    /**
     * Holds the same element type as messages but comes from a different key and is declared as an
     * ArrayList. Gson builds an ArrayList for both.
     */
    @SerializedName("productLineInformationMessages")
    private ArrayList<BasketProductLineInformationMessages> productLineInformationMessages;
    /**
     * A long, so a fractional quantity in the JSON fails to parse instead of being rounded.
     */
    @SerializedName("quantity")
    private long quantity;
    @SerializedName("savings")
    private BasketPriceDetails savings;
    @SerializedName("subTotal")
    private BasketPriceDetails subTotal;
    /**
     * TotalDiscount is a separate model type, not BasketPriceDetails like the other price fields.
     */
    @SerializedName("totalDiscount")
    private TotalDiscount totalDiscount;
    @SerializedName("unitDiscountedPrice")
    private BasketPriceDetails unitDiscountedPrice;
    @SerializedName("unitPrice")
    private BasketPriceDetails unitPrice;
    @SerializedName("vatFormURL")
    private String vatFormURL;

    public BasketPriceDetails getDiscountedSubTotal() {
        return this.discountedSubTotal;
    }

    public BasketItem getItem() {
        return this.item;
    }

    public String getLastUpdateDate() {
        return this.lastUpdateDate;
    }

    public List<BasketProductLineInformationMessages> getMessages() {
        return this.messages;
    }

    public long getOrderItemID() {
        return this.orderItemID;
    }

    public List<BasketItemPromotion> getOrderItemLevelApplicablePromotions() {
        return this.orderItemLevelApplicablePromotions;
    }

    public List<BasketItemPromotion> getOrderItemLevelAppliedPromotions() {
        return this.orderItemLevelAppliedPromotions;
    }

    public String getParentPartNumber() {
        return this.parentPartNumber;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public String getPatientFormURL() {
        return this.patientFormURL;
    }

    /**
     * Returns the stored ArrayList itself; changes made by the caller are visible through this
     * item.
     */
    public ArrayList<BasketProductLineInformationMessages> getProductLineInformationMessages() {
        return this.productLineInformationMessages;
    }

    public long getQuantity() {
        return this.quantity;
    }

    public BasketPriceDetails getSavings() {
        return this.savings;
    }

    public BasketPriceDetails getSubTotal() {
        return this.subTotal;
    }

    public TotalDiscount getTotalDiscount() {
        return this.totalDiscount;
    }

    public BasketPriceDetails getUnitDiscountedPrice() {
        return this.unitDiscountedPrice;
    }

    public BasketPriceDetails getUnitPrice() {
        return this.unitPrice;
    }

    public String getVatFormURL() {
        return this.vatFormURL;
    }

    public boolean isBundle() {
        return this.isBundle;
    }

    public boolean isEditableFreeProduct() {
        return this.isEditableFreeProduct;
    }

    public boolean isFreeGift() {
        return this.isFreeGift;
    }

    public boolean isHasFreeGift() {
        return this.hasFreeGift;
    }

    public boolean isPMED() {
        return this.isPMED;
    }

    public boolean isSingleSku() {
        return this.isSingleSku;
    }

    public boolean isVatExempt() {
        return this.isVatExempt;
    }

    public void setBundle(boolean isBundle) {
        this.isBundle = isBundle;
    }

    public void setDiscountedSubTotal(BasketPriceDetails basketPriceDetails) {
        this.discountedSubTotal = basketPriceDetails;
    }

    public void setEditableFreeProduct(boolean isEditableFreeProduct) {
        this.isEditableFreeProduct = isEditableFreeProduct;
    }

    public void setFreeGift(boolean isFreeGift) {
        this.isFreeGift = isFreeGift;
    }

    public void setHasFreeGift(boolean hasFreeGift) {
        this.hasFreeGift = hasFreeGift;
    }

    public void setItem(BasketItem basketItem) {
        this.item = basketItem;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setMessages(List<BasketProductLineInformationMessages> messages) {
        this.messages = messages;
    }

    public void setOrderItemID(long orderItemID) {
        this.orderItemID = orderItemID;
    }

    public void setOrderItemLevelApplicablePromotions(List<BasketItemPromotion> promotions) {
        this.orderItemLevelApplicablePromotions = promotions;
    }

    public void setOrderItemLevelAppliedPromotions(List<BasketItemPromotion> promotions) {
        this.orderItemLevelAppliedPromotions = promotions;
    }

    public void setPMED(boolean isPMED) {
        this.isPMED = isPMED;
    }

    public void setParentPartNumber(String parentPartNumber) {
        this.parentPartNumber = parentPartNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPatientFormURL(String patientFormURL) {
        this.patientFormURL = patientFormURL;
    }

    public void setProductLineInformationMessages(ArrayList<BasketProductLineInformationMessages> arrayList) {
        this.productLineInformationMessages = arrayList;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setSavings(BasketPriceDetails basketPriceDetails) {
        this.savings = basketPriceDetails;
    }

    public void setSingleSku(boolean isSingleSku) {
        this.isSingleSku = isSingleSku;
    }

    public void setSubTotal(BasketPriceDetails basketPriceDetails) {
        this.subTotal = basketPriceDetails;
    }

    public void setTotalDiscount(TotalDiscount totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setUnitDiscountedPrice(BasketPriceDetails basketPriceDetails) {
        this.unitDiscountedPrice = basketPriceDetails;
    }

    public void setUnitPrice(BasketPriceDetails basketPriceDetails) {
        this.unitPrice = basketPriceDetails;
    }

    public void setVatExempt(boolean isVatExempt) {
        this.isVatExempt = isVatExempt;
    }

    public void setVatFormURL(String vatFormURL) {
        this.vatFormURL = vatFormURL;
    }
}
