package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The products the user bought before and may buy again; they are cached as JSON and listed as
 * search hits.
 */
public class RebuyOrchGetResponse implements Serializable {
    @SerializedName("items")
    private List<ShopSearchHits> items;

    public List<ShopSearchHits> getItems() {
        return items;
    }
}
