/*
 * Plain data holder for one category entry with a rank, a category id and an image URL, read and
 * written only through its getters and setters, with no logic of its own.
 */
package com.nornenix.flagship.android.app.ui.shop.utils;

public class ShopLandingPageMBoxResponse {

    private int rank;

    private String categoryId;

    private String categoryImageURL;


    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImageURL() {
        return categoryImageURL;
    }

    public int getRank() {
        return rank;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImageURL(String categoryImageURL) {
        this.categoryImageURL = categoryImageURL;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
