package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One image of a product's image set (a bundle's images), shown in the product page's carousel. */
public class MultipleImageAssertModel implements Serializable {
    @SerializedName("mainImageURL")
    private String mainImageURL;

    public String getMainImageURL() {
        return mainImageURL;
    }
}
