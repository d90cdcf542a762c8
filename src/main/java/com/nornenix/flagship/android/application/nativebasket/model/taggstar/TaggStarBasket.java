package com.nornenix.flagship.android.application.nativebasket.model.taggstar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The basket part of a social-proof visit: its lines in basket order.
 */
public class TaggStarBasket implements Serializable {
    @SerializedName("lineItems")
    private List<TaggStarBasketLineItem> lineItems;

    public List<TaggStarBasketLineItem> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<TaggStarBasketLineItem> lineItems) {
        this.lineItems = lineItems;
    }
}
