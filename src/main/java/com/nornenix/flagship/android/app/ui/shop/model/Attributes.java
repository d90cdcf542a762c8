/*
 * Maps a product's attribute block from JSON, with every attribute held as a list of Strings in a
 * public field and no accessors.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Attributes implements Serializable {
    @SerializedName("priceAdvPrice")
    public ArrayList<String> priceAdvPrice;
    @SerializedName("ProductSKU")
    public ArrayList<String> productSKU;
    @SerializedName("UnitPrice")
    public ArrayList<String> unitPrice;
    @SerializedName("RatingImageURL")
    public ArrayList<String> ratingImageURL;
    @SerializedName("PromotionalListerURL")
    public ArrayList<String> promotionalListerURL;
    @SerializedName("CatentryId")
    public ArrayList<String> catentryId;
    @SerializedName("AdRedeemFlag")
    public ArrayList<String> adRedeemFlag;
    @SerializedName("hasPriceAdvantageDeal")
    public ArrayList<String> hasPriceAdvantageDeal;
    @SerializedName("PromotionalShortDescription")
    public ArrayList<String> promotionalShortDescription;
    @SerializedName("QuickViewClass")
    public ArrayList<String> quickViewClass;
    @SerializedName("Pharmacy")
    public ArrayList<String> pharmacy;
    public ArrayList<String> actionimageurl;
    public ArrayList<String> Colour;
    public ArrayList<String> isOffer;
    public ArrayList<String> Size;
    public ArrayList<String> covid_oos;
}
