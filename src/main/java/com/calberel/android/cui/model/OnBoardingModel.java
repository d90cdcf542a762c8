/*
 * Immutable serializable description of one onboarding page: title, description, skippable flag,
 * and an image given either as a resource id or as a URL.
 */
package com.calberel.android.cui.model;

import java.io.Serializable;

public class OnBoardingModel implements Serializable {
    private String description;
    private int imageResId;
    private String imageUrl;
    private boolean skippable;
    private String title;

    public OnBoardingModel(int imageResourceId, boolean isSkipable, String title, String description) {
        this.imageResId = imageResourceId;
        this.skippable = isSkipable;
        this.description = description;
        this.title = title;
    }

    public OnBoardingModel(String imageUrl, boolean isSkippable, String title, String description) {
        // The URL constructor stores -1 as the resource id, so a negative id tells readers to use
        // imageUrl; the resource constructor leaves imageUrl null.
        this(-1, isSkippable, title, description);
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public int getImageResId() {
        return this.imageResId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSkippable() {
        return this.skippable;
    }
}
