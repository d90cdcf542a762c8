/*
 * Gson fills a hit from a sponsored placement's JSON. The product and beacon keys start with
 * capitals while the display keys do not, so each field's annotation, not its name, decides which
 * key it reads. The nested pricing, reviews and offers classes hold only display text or numbers.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A sponsored product of the product page: the tile's data and the beacons reported when the
 * tile loads, is seen and is clicked.
 */
public class Hit implements Serializable {
    /**
     * Read from "ProductId" with a capital P; Gson matches keys by case, so a lowercase
     * "productId" key would leave this null.
     */
    @SerializedName("ProductId")
    private String productId;

    @SerializedName("OnLoadBeacon")
    private String onLoadBeacon;

    @SerializedName("OnViewBeacon")
    private String onViewBeacon;

    @SerializedName("OnClickBeacon")
    private String onClickBeacon;

    @SerializedName("title")
    private String title;

    @SerializedName("brand")
    private String brand;

    @SerializedName("iconUri")
    private String iconUri;

    /**
     * Reuses the search hit's attributes type, so a change to that type changes how this field
     * parses.
     */
    @SerializedName("attributes")
    private ShopSearchHits.Attributes attributes;

    @SerializedName("pricing")
    private Pricing pricing;

    @SerializedName("reviews")
    private Reviews reviews;

    @SerializedName("offers")
    private List<Offers> offers;

    public String getProductId() {
        return productId;
    }

    public String getOnLoadBeacon() {
        return onLoadBeacon;
    }

    public String getOnViewBeacon() {
        return onViewBeacon;
    }

    /**
     * The only setter in the class: the view beacon is the one value that can be replaced after
     * parsing.
     */
    public void setOnViewBeacon(String onViewBeacon) {
        this.onViewBeacon = onViewBeacon;
    }

    public String getOnClickBeacon() {
        return onClickBeacon;
    }

    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    public String getIconUri() {
        return iconUri;
    }

    public ShopSearchHits.Attributes getAttributes() {
        return attributes;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public List<Offers> getOffers() {
        return offers;
    }

    /**
     * Each offer carries only its text, read from the "text" key.
     */
    public static class Offers implements Serializable {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * These fields have no annotations, so Gson matches them by their own names: the keys are
     * "current", "regular", "save" and "perUnit". Prices arrive as display text, not numbers.
     */
    public static class Pricing implements Serializable {
        private PriceValue current;
        private PriceValue regular;
        private PriceValue save;
        private String perUnit;

        public PriceValue getCurrent() {
            return current;
        }

        public PriceValue getRegular() {
            return regular;
        }

        public PriceValue getSave() {
            return save;
        }

        public String getPerUnit() {
            return perUnit;
        }
    }

    public static class PriceValue implements Serializable {
        private String text;

        public String getText() {
            return text;
        }
    }

    /** Boxed, so a hit without reviews reads back as null. */
    public static class Reviews implements Serializable {
        private Double average;
        private Integer count;

        public Double getAverage() {
            return average;
        }

        public Integer getCount() {
            return count;
        }
    }
}
