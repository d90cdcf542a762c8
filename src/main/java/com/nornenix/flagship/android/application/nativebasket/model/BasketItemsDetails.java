/*
 * Holds the basket summary that Gson fills from JSON through the @SerializedName keys. Prices are
 * BasketPriceDetails objects, counts and IDs are longs, and the basket lines are a list of
 * BasketOrderItem, alongside promotions, a savings breakdown, the loyalty card and session and
 * checkout strings. The class derives no values: every getter returns the stored reference, so
 * callers share and can change the same lists. It is Serializable, so Java serialization only
 * succeeds when each non-null object it references is Serializable too.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.LoyaltyCard;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketItemsDetails implements Serializable {
    /**
     * The JSON key is capitalised, unlike the others, and Gson matches keys exactly. The field
     * also shares its type's simple name; the getter return types below spell the type fully
     * qualified, which leaves no doubt next to a field of that name.
     */
    @SerializedName("BasketPriceDetails")
    private BasketPriceDetails BasketPriceDetails;
    /**
     * A primitive like this stays 0 when the key is missing, so a missing value and a real zero
     * look the same.
     */
    @SerializedName("basketExpiryDays")
    private long basketExpiryDays;
    @SerializedName("checkoutURL")
    private String checkoutURL;
    @SerializedName("freeStandardDeliveryThreshold")
    private BasketPriceDetails freeStandardDeliveryThreshold;
    @SerializedName("freeStoreCollectionThreshold")
    private BasketPriceDetails freeStoreCollectionThreshold;
    /**
     * Stays false when the key is absent.
     */
    @SerializedName("isKlarnaEligible")
    private boolean isKlarnaEligible;
    @SerializedName("jsessionID")
    private String jsessionID;
    /**
     * Kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("lastUpdateDate")
    private String lastUpdateDate;
    @SerializedName("loyaltyCard")
    private LoyaltyCard loyaltyCard;
    @SerializedName("loyaltyPointsEarned")
    private long loyaltyPointsEarned;
    /**
     * The JSON key "orderId" differs in case from the field. Renaming the field leaves parsing
     * unchanged, but changing the annotation does not.
     */
    @SerializedName("orderId")
    private long orderID;
    @SerializedName("orderItems")
    private List<BasketOrderItem> orderItems;
    /**
     * Unlike orderItems, this list gets no default in the constructor and stays null when the key
     * is absent.
     */
    @SerializedName("orderLevelAppliedPromotions")
    private List<OrderLevelAppliedPromotionsItem> orderLevelAppliedPromotions;
    @SerializedName("thresholdBasketCount")
    private long thresholdBasketCount;
    @SerializedName("totalAdjustedPrice")
    private BasketPriceDetails totalAdjustedPrice;
    @SerializedName("totalItemCount")
    private long totalItemCount;
    @SerializedName("totalPrice")
    private BasketPriceDetails totalPrice;
    @SerializedName("totalPriceAdvantageSavings")
    private BasketPriceDetails totalPriceAdvantageSavings;
    @SerializedName("totalSavingsAmount")
    private BasketPriceDetails totalSavingsAmount;
    @SerializedName("totalSavingsPrices")
    private List<BasketTotalSavingsPrice> totalSavingsPrices;
    /**
     * Gson calls this no-arg constructor, so orderItems starts as an empty ArrayList and stays
     * empty when the JSON has no "orderItems". An explicit JSON null, or setOrderItems(null),
     * still leaves it null.
     */
    public BasketItemsDetails() {
        this.orderItems = new ArrayList<>();
    }
    public long getBasketExpiryDays() {
        return this.basketExpiryDays;
    }

    public com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails getBasketPriceDetails() {
        return this.BasketPriceDetails;
    }

    public String getCheckoutURL() {
        return this.checkoutURL;
    }

    public com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails getFreeStandardDeliveryThreshold() {
        return this.freeStandardDeliveryThreshold;
    }

    public com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails getFreeStoreCollectionThreshold() {
        return this.freeStoreCollectionThreshold;
    }

    public String getJsessionID() {
        return this.jsessionID;
    }

    public String getLastUpdateDate() {
        return this.lastUpdateDate;
    }

    public LoyaltyCard getLoyaltyCard() {
        return this.loyaltyCard;
    }

    public long getLoyaltyPointsEarned() {
        return this.loyaltyPointsEarned;
    }

    public long getOrderID() {
        return this.orderID;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items here changes this basket.
     */
    public List<BasketOrderItem> getOrderItems() {
        return this.orderItems;
    }

    public List<OrderLevelAppliedPromotionsItem> getOrderLevelAppliedPromotions() {
        return this.orderLevelAppliedPromotions;
    }

    public long getThresholdBasketCount() {
        return this.thresholdBasketCount;
    }

    public com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails getTotalAdjustedPrice() {
        return this.totalAdjustedPrice;
    }

    public long getTotalItemCount() {
        return this.totalItemCount;
    }

    public com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails getTotalPrice() {
        return this.totalPrice;
    }

    public com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails getTotalPriceAdvantageSavings() {
        return this.totalPriceAdvantageSavings;
    }

    public BasketPriceDetails getTotalSavingsAmount() {
        return totalSavingsAmount;
    }

    /**
     * Null when the response has no "totalSavingsPrices". There is no empty-list default as there
     * is for orderItems.
     */
    public List<BasketTotalSavingsPrice> getTotalSavingsPrices() {
        return totalSavingsPrices;
    }

    public boolean isKlarnaEligible() {
        return isKlarnaEligible;
    }

    public void setBasketExpiryDays(long basketExpiryDays) {
        this.basketExpiryDays = basketExpiryDays;
    }

    public void setBasketPriceDetails(BasketPriceDetails BasketPriceDetails) {
        this.BasketPriceDetails = BasketPriceDetails;
    }

    public void setCheckoutURL(String checkoutURL) {
        this.checkoutURL = checkoutURL;
    }

    public void setFreeStandardDeliveryThreshold(BasketPriceDetails basketPriceDetails) {
        this.freeStandardDeliveryThreshold = basketPriceDetails;
    }

    public void setFreeStoreCollectionThreshold(BasketPriceDetails basketPriceDetails) {
        this.freeStoreCollectionThreshold = basketPriceDetails;
    }

    public void setJsessionID(String jsessionID) {
        this.jsessionID = jsessionID;
    }

    public void setKlarnaEligible(boolean isKlarnaEligible) {
        this.isKlarnaEligible = isKlarnaEligible;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public void setLoyaltyPointsEarned(long loyaltyPointsEarned) {
        this.loyaltyPointsEarned = loyaltyPointsEarned;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    /**
     * Replaces the reference, which drops the constructor's empty default; passing null is
     * accepted.
     */
    public void setOrderItems(List<BasketOrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setThresholdBasketCount(long thresholdBasketCount) {
        this.thresholdBasketCount = thresholdBasketCount;
    }

    public void setTotalAdjustedPrice(BasketPriceDetails basketPriceDetails) {
        this.totalAdjustedPrice = basketPriceDetails;
    }

    public void setTotalItemCount(long totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public void setTotalPrice(BasketPriceDetails basketPriceDetails) {
        this.totalPrice = basketPriceDetails;
    }

    public void setTotalPriceAdvantageSavings(BasketPriceDetails basketPriceDetails) {
        this.totalPriceAdvantageSavings = basketPriceDetails;
    }

    public void setTotalSavingsAmount(BasketPriceDetails totalSavingsAmount) {
        this.totalSavingsAmount = totalSavingsAmount;
    }

    public void setTotalSavingsPrices(List<BasketTotalSavingsPrice> totalSavingsPrices) {
        this.totalSavingsPrices = totalSavingsPrices;
    }
}
