/*
 * Gson reads the list's identifier and entries. setItems replaces the whole entry list, and
 * toString prints the identifier and every entry through Item's own toString.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The native favourites list with each item's product details; it is also cached as JSON.
 */
public class NativeFavouriteListResponse implements Serializable {
    @Expose
    @SerializedName("externalIdentifier")
    private String externalIdentifier;

    /**
     * Item here is this package's top-level Item model, not GetFavouriteResponse.Item.
     */
    @Expose
    @SerializedName("items")
    private ArrayList<Item> items;

    public String getExternalIdentifier() {
        return externalIdentifier;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "NativeFavouriteListResponse(externalIdentifier=" + externalIdentifier + ", items=" + items + ")";
    }
}
