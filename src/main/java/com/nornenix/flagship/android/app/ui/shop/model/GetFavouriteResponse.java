/*
 * Maps the favourites service's JSON onto this list and its nested entries through Gson key names.
 * Every field is read-only here, so an instance carries only what the response held, and absent
 * keys stay null.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's favourites list as the favourites service returns it: the list's identifier and
 * its items.
 */
public class GetFavouriteResponse implements Serializable {
    @SerializedName("externalIdentifier")
    private String externalIdentifier;

    @SerializedName("items")
    private ArrayList<Item> items;

    public String getExternalIdentifier() {
        return externalIdentifier;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    /** One favourite: the product and the list entry that holds it. */
    public static class Item implements Serializable {
        /**
         * The JSON key is "productId" while the field and getter spell it productID, so renaming
         * the field needs this annotation kept as it is.
         */
        @SerializedName("productId")
        private String productID;

        @SerializedName("partNumber")
        private String partNumber;

        @SerializedName("giftListItemID")
        private String giftListItemID;

        /**
         * The creation and last-update times stay as the server's strings; nothing here parses
         * them.
         */
        @SerializedName("itemCreatedTime")
        private String itemCreatedTime;

        @SerializedName("itemLastUpdate")
        private String itemLastUpdate;

        public String getProductID() {
            return productID;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public String getGiftListItemID() {
            return giftListItemID;
        }

        public String getItemCreatedTime() {
            return itemCreatedTime;
        }

        public String getItemLastUpdate() {
            return itemLastUpdate;
        }
    }
}
