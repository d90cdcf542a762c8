package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product's prices: the regular, current and saving amounts, the per-unit price with the net
 * contents and their unit, and the Advantage Card points.
 */
public class PricingInfo implements Serializable {
    @SerializedName("regular")
    private Price regular;

    @SerializedName("current")
    private Price current;

    @SerializedName("saving")
    private Price saving;

    @SerializedName("perUnit")
    private String perUnit;

    @SerializedName("netContents")
    private String netContents;

    @SerializedName("contentUnitCode")
    private String contentUnitCode;

    @SerializedName("adCardPoints")
    private String adCardPoints;

    public Price getRegular() {
        return regular;
    }

    public Price getCurrent() {
        return current;
    }

    public Price getSaving() {
        return saving;
    }

    public String getPerUnit() {
        return perUnit;
    }

    public String getNetContents() {
        return netContents;
    }

    public String getContentUnitCode() {
        return contentUnitCode;
    }

    public String getAdCardPoints() {
        return adCardPoints;
    }

    /** One amount: its value, its display text (such as "£4.99") and its currency. */
    public static class Price implements Serializable {
        @SerializedName("value")
        private Double value;

        @SerializedName("text")
        private String text;

        @SerializedName("currency")
        private String currency;

        public Double getValue() {
            return value;
        }

        public String getText() {
            return text;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
