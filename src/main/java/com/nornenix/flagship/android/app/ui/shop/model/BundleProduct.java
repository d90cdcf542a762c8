package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product of a bundle, as the bundle service lists it: enough of the product to draw its tile
 * (name, image, prices, promotions, rating) and to open its page (parent code, catalogue entry).
 */
public class BundleProduct implements Serializable {
    @SerializedName("parentCode")
    private String parentCode;

    @SerializedName("wcsCatentryId")
    private String wcsCatentryId;

    @SerializedName("wcsProductName")
    private String wcsProductName;

    @SerializedName("productImageLinks")
    private ProductImageLinks productImageLinks;

    @SerializedName("pricingInfo")
    private PricingInfo pricingInfo;

    @SerializedName("productPromotionList")
    private ProductInfo.ProductPromotionList productPromotionList;

    /** "true" when a price-advantage deal applies. */
    @SerializedName("hasPriceAdvantageDeal")
    private String hasPriceAdvantageDeal;

    /** "true" when free priority delivery applies. */
    @SerializedName("hasFreePriorityDeliveryDeal")
    private String hasFreePriorityDeliveryDeal;

    @SerializedName("averageReviewScore")
    private double averageReviewScore;

    @SerializedName("numberOfReviews")
    private int numberOfReviews;

    public String getParentCode() {
        return parentCode;
    }

    public String getWcsCatentryId() {
        return wcsCatentryId;
    }

    public String getWcsProductName() {
        return wcsProductName;
    }

    public ProductImageLinks getProductImageLinks() {
        return productImageLinks;
    }

    public PricingInfo getPricingInfo() {
        return pricingInfo;
    }

    public ProductInfo.ProductPromotionList getProductPromotionList() {
        return productPromotionList;
    }

    public String getHasPriceAdvantageDeal() {
        return hasPriceAdvantageDeal;
    }

    public String getHasFreePriorityDeliveryDeal() {
        return hasFreePriorityDeliveryDeal;
    }

    public double getAverageReviewScore() {
        return averageReviewScore;
    }

    public int getNumberOfReviews() {
        return numberOfReviews;
    }
}
