/*
 * Pairs an attribute's name with its value block. BasketItem holds a list of these under
 * "attributes", and Gson fills both fields from the "attributeName" and "attribute" keys.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketItemAttributes implements Serializable {
    @SerializedName("attributeName")
    private String attributeName;
    @SerializedName("attribute")
    private BasketItemAttributeValues attribute;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public BasketItemAttributeValues getAttribute() {
        return attribute;
    }

    public void setAttribute(BasketItemAttributeValues attribute) {
        this.attribute = attribute;
    }
}
