package com.zentero.mobile.connect.payment;

import androidx.annotation.Nullable;

/**
 * The image chosen for a payment brand and the URL that it is loaded from.
 */
public class ImageDetail {

    @Nullable
    private String imageId;
    @Nullable
    private String url;

    @Nullable
    public String getImageId() {
        return imageId;
    }

    public void setImageId(@Nullable String imageId) {
        this.imageId = imageId;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }
}
