/*
 * The value block of one basket attribute, mapped by Gson. It holds a list of values plus flags
 * for display, search, store display, comparison and faceting, and a usage string. sequence is a
 * boxed Integer, so an absent key gives null rather than 0, and unboxing it in arithmetic would
 * throw a NullPointerException.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BasketItemAttributeValues implements Serializable {
    @Expose
    @SerializedName("sequence")
    private Integer sequence;
    @SerializedName("values")
    private List<BasketAttributeValue> values;
    @SerializedName("displayable")
    private boolean displayable;
    @Expose
    @SerializedName("searchable")
    private boolean searchable;
    @SerializedName("storeDisplay")
    private boolean storeDisplay;
    @SerializedName("usage")
    private String usage;
    @Expose
    @SerializedName("comparable")
    private boolean comparable;
    @Expose
    @SerializedName("facetable")
    private boolean facetable;

    /**
     * sequence, searchable, comparable and facetable have getters only, so they are set solely by
     * Gson.
     */
    public Integer getSequence() {
        return sequence;
    }

    /**
     * Each BasketAttributeValue carries its own sequence. This list keeps the JSON order and is
     * not sorted here.
     */
    public List<BasketAttributeValue> getValues() {
        return values;
    }

    public void setValues(List<BasketAttributeValue> values) {
        this.values = values;
    }

    public boolean isDisplayable() {
        return displayable;
    }

    public void setDisplayable(boolean displayable) {
        this.displayable = displayable;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public boolean isStoreDisplay() {
        return storeDisplay;
    }

    public void setStoreDisplay(boolean storeDisplay) {
        this.storeDisplay = storeDisplay;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public boolean isComparable() {
        return comparable;
    }

    public boolean isFacetable() {
        return facetable;
    }
}
