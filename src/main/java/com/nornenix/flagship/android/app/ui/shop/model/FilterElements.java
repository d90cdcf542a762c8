package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One option of a search filter facet, as the search service returns it: its label, key, the
 * number of matching products, its sub-options and, for categories, its id. The level is set by
 * the app for nested options.
 */
public class FilterElements implements Serializable {
    @SerializedName("text")
    private String text;

    @SerializedName("key")
    private String key;

    @SerializedName("count")
    private Integer count;

    @SerializedName("child")
    private List<FilterElements> child;

    @SerializedName("categoryId")
    private String categoryId;

    private int level;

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

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<FilterElements> getChild() {
        return child;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
