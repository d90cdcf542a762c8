package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One attribute of a child article (a variant), such as "sku_size" or "colour": its name and its values. */
public class ProductAttributes implements Serializable {
    @SerializedName("attributeName")
    private String attributeName;

    @SerializedName("attributeValue")
    private ArrayList<String> attributeValue;

    public String getAttributeName() {
        return attributeName;
    }

    public ArrayList<String> getAttributeValue() {
        return attributeValue;
    }
}
