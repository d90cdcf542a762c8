package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/** The body of the favourites list calls: the items to add to or create a list with. */
public class FavouriteRequest implements Serializable {
    private List<FavouriteItems> items;

    public void setItems(List<FavouriteItems> items) {
        this.items = items;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
