package com.zentero.mobile.connect.provider.model.response;

/**
 * One image of a payment brand, as the images response lists it: its id, file type and size.
 */
public class Image {

    private String imageId;
    private ImageType type;
    private String size;

    public String getImageId() {
        return imageId;
    }

    public ImageType getType() {
        return type;
    }

    public String getSize() {
        return size;
    }
}
