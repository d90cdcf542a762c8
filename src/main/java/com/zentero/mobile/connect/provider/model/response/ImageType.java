package com.zentero.mobile.connect.provider.model.response;

/**
 * The file type of a brand image.
 */
public enum ImageType {
    PNG,
    SVG
}
