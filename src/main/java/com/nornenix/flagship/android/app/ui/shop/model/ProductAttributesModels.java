package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One attribute of a product's wcs data, such as a dropship, VAT or review flag: its name and its values. */
public class ProductAttributesModels implements Serializable {
    @SerializedName("attributeName")
    public String attributeName;

    @SerializedName("attributeValue")
    public ArrayList<String> attributeValue;

    public String getAttributeName() {
        return attributeName;
    }

    public ArrayList<String> getAttributeValue() {
        return attributeValue;
    }
}
