/*
 * Holds one favourites entry as Gson reads it, with the product's search details nested under
 * "itemDetails". NativeFavouriteListResponse keeps a list of these, and both classes print
 * themselves through toString.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the native favourites list, with the product's search details.
 */
public class Item implements Serializable {
    @Expose
    @SerializedName("giftListItemID")
    private String giftListItemID;

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("partNumber")
    private String partNumber;

    @Expose
    @SerializedName("itemCreatedTime")
    private String itemCreatedTime;

    @Expose
    @SerializedName("itemLastUpdate")
    private String itemLastUpdate;

    @Expose
    @SerializedName("itemDetails")
    private ShopSearchHits itemDetails;

    public String getGiftListItemID() {
        return giftListItemID;
    }

    public String getProductId() {
        return productId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getItemCreatedTime() {
        return itemCreatedTime;
    }

    public String getItemLastUpdate() {
        return itemLastUpdate;
    }

    public ShopSearchHits getItemDetails() {
        return itemDetails;
    }

    /**
     * Concatenates each field, so null fields print as "null", and itemDetails prints through its
     * own toString.
     */
    @Override
    public String toString() {
        return "Item(giftListItemID=" + giftListItemID + ", productId=" + productId + ", partNumber=" + partNumber
                + ", itemCreatedTime=" + itemCreatedTime + ", itemLastUpdate=" + itemLastUpdate + ", itemDetails="
                + itemDetails + ")";
    }
}
