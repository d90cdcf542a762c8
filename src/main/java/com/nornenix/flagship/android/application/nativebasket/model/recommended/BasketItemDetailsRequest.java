/*
 * Holds the basket lines that toJson turns into the request body under the key itemDetails. A
 * default Gson omits null fields, so the key is left out until setItemDetails has been called.
 */
package com.nornenix.flagship.android.application.nativebasket.model.recommended;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The body of the recommendation request: the lines of the basket.
 */
public class BasketItemDetailsRequest implements Serializable {
    @SerializedName("itemDetails")
    private List<BasketItemRequest> itemDetails;

    public void setItemDetails(List<BasketItemRequest> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
