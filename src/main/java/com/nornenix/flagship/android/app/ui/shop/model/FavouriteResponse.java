package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer to adding, updating or removing a favourite: the favourites list's id and the
 * items it now holds.
 */
public class FavouriteResponse implements Serializable {
    @SerializedName("uniqueID")
    private String uniqueID;

    @SerializedName("items")
    private ArrayList<FavouriteItems> items;

    public String getUniqueID() {
        return uniqueID;
    }

    public ArrayList<FavouriteItems> getItems() {
        return items;
    }
}
