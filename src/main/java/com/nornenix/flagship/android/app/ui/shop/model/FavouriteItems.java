package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** One product of a favourites request: its part number (before any dot) and its product id. */
public class FavouriteItems implements Serializable {
    private String partNumber;
    private String productId;

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
