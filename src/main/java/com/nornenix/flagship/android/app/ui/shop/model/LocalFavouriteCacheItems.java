package com.nornenix.flagship.android.app.ui.shop.model;

/**
 * One favourite kept in the app's local favourites cache (stored as JSON with Gson): the product,
 * its part number, the favourites list's identifiers and the item's times as the server gave them.
 */
public class LocalFavouriteCacheItems {
    private String productID;
    private String partNumber;
    private String externalIdentifier;
    private String giftListItemID;
    private String itemCreatedTime;
    private String itemLastUpdate;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getExternalIdentifier() {
        return externalIdentifier;
    }

    public void setExternalIdentifier(String externalIdentifier) {
        this.externalIdentifier = externalIdentifier;
    }

    public String getGiftListItemID() {
        return giftListItemID;
    }

    public void setGiftListItemID(String giftListItemID) {
        this.giftListItemID = giftListItemID;
    }

    public String getItemCreatedTime() {
        return itemCreatedTime;
    }

    public void setItemCreatedTime(String itemCreatedTime) {
        this.itemCreatedTime = itemCreatedTime;
    }

    public String getItemLastUpdate() {
        return itemLastUpdate;
    }

    public void setItemLastUpdate(String itemLastUpdate) {
        this.itemLastUpdate = itemLastUpdate;
    }
}
