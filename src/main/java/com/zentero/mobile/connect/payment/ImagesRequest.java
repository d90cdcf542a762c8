package com.zentero.mobile.connect.payment;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The brand images found for an images request, by payment brand.
 */
public class ImagesRequest {

    @NonNull
    private final Map<String, ImageDetail> imagesRequestMap;

    public ImagesRequest(@NonNull Map<String, ImageDetail> imagesRequestMap) {
        this.imagesRequestMap = imagesRequestMap;
    }

    @NonNull
    public Map<String, ImageDetail> getImagesRequestMap() {
        return imagesRequestMap;
    }
}
