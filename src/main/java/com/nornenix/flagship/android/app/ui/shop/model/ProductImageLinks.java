package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The image links of a promoted or bundled product: a thumbnail and the full reference image. */
public class ProductImageLinks implements Serializable {
    @SerializedName("thumbnailImage")
    public String thumbnailImage;

    @SerializedName("referenceImageUrl")
    public String referenceImageUrl;

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getReferenceImageUrl() {
        return referenceImageUrl;
    }
}
