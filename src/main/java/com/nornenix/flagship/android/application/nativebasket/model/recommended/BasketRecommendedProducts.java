/*
 * Gson fills one recommended product from the JSON keys named in the annotations. The class
 * exposes only getters, so its values are not changed through it once read. The rating, review
 * count and price are primitives and read as 0 when their keys are absent. The strings, the
 * attributes and both TrackingURLs objects stay null in that case.
 */
package com.nornenix.flagship.android.application.nativebasket.model.recommended;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recommended product of the basket carousel. placement reads like "basket_page_sponsored_1":
 * its third part tells a sponsored product, whose beacon URLs are called when it loads, shows and
 * is clicked.
 */
public class BasketRecommendedProducts implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("regionalProductSku")
    private String regionalProductSku;
    @SerializedName("name")
    private String name;
    @SerializedName("brand")
    private String brand;
    @SerializedName("imageURL")
    private String imageURL;
    @SerializedName("productURL")
    private String productURL;
    /**
     * Kept as a double, so fractional ratings pass through unchanged; it is 0 both for a missing
     * key and for a real zero.
     */
    @SerializedName("rating")
    private double rating;
    /**
     * Reads as 0 when the key is absent, so it cannot tell "no reviews" from "not sent".
     */
    @SerializedName("numReviews")
    private int numReviews;
    /**
     * The price in pence: 1299 is 12.99.
     */
    @SerializedName("salePriceCents")
    private double salePriceCents;
    @SerializedName("placement")
    private String placement;
    @SerializedName("attributes")
    private BasketAttributes attributes;
    /**
     * The product's and the page's beacons share the same nested TrackingURLs shape. Either object
     * is null when its key is absent, so callers must check it before reading a URL.
     */
    @SerializedName("trackingURLs")
    private TrackingURLs trackingURLs;
    @SerializedName("pageTrackingURLs")
    private TrackingURLs pageTrackingURLs;

    public String getId() {
        return id;
    }

    public String getRegionalProductSku() {
        return regionalProductSku;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getProductURL() {
        return productURL;
    }

    public double getRating() {
        return rating;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public double getSalePriceCents() {
        return salePriceCents;
    }

    public String getPlacement() {
        return placement;
    }

    public BasketAttributes getAttributes() {
        return attributes;
    }

    public TrackingURLs getTrackingURLs() {
        return trackingURLs;
    }

    public TrackingURLs getPageTrackingURLs() {
        return pageTrackingURLs;
    }

    /**
     * The beacon URLs of a sponsored product or page.
     */
    public static class TrackingURLs implements Serializable {
        /**
         * Each of the three URLs is null on its own when its key is missing, even when the object
         * itself is present.
         */
        @SerializedName("onLoad")
        private String onLoad;
        @SerializedName("onView")
        private String onView;
        @SerializedName("onClick")
        private String onClick;

        public String getOnLoad() {
            return onLoad;
        }

        public String getOnView() {
            return onView;
        }

        public String getOnClick() {
            return onClick;
        }
    }
}
