package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One filter of a shop search response: its label, key and type, its options and, for a range
 * filter such as price, the lowest and highest value as text.
 */
public class FilterFacet implements Serializable {
    @SerializedName("text")
    private String text;

    @SerializedName("key")
    private String key;

    @SerializedName("type")
    private String type;

    @SerializedName("elements")
    private List<FilterElements> elements;

    @SerializedName("minimum")
    private String minimum;

    @SerializedName("maximum")
    private String maximum;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FilterElements> getElements() {
        return elements;
    }

    public void setElements(List<FilterElements> elements) {
        this.elements = elements;
    }

    public String getMinimum() {
        return minimum;
    }

    public String getMaximum() {
        return maximum;
    }
}
