/*
 * Holds a search response as Gson reads it, with each field bound to the key in its annotation. It
 * has three independent parts: the product results, the ad placements and the older search's term
 * list. Any part can be null when its key is missing, so readers check each one before use. Only
 * products has a setter, so the product part can be replaced after reading while the ad and term
 * parts stay as read. A placement pairs its hits or banner rendering with beacon strings for load,
 * view and click.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The product search response: the products with their facets and paging, the ad placements
 * (sponsored products and banner ads) and, for the older search, the result set. It is kept in
 * the search screens' bundles, so every part is Serializable.
 */
public class ShopSearchResponseV2 implements Serializable {
    @SerializedName("products")
    private ShopSearchProducts products;

    @SerializedName("adResults")
    private AdResultsData adResults;

    @SerializedName("resultSet")
    private ResultSet resultSet;

    public ShopSearchProducts getProducts() {
        return products;
    }

    /**
     * Replaces the reference only and leaves the ad results and result set as they were read.
     */
    public void setProducts(ShopSearchProducts products) {
        this.products = products;
    }

    public AdResultsData getAdResults() {
        return adResults;
    }

    public ResultSet getResultSet() {
        return resultSet;
    }

    /** The older search's result: the terms it lists. */
    public static class ResultSet implements Serializable {
        /**
         * Null when resultSet or its result key is absent from the response.
         */
        @SerializedName("result")
        private List<ShopSearchResultObject> result;

        public List<ShopSearchResultObject> getResult() {
            return result;
        }
    }

    public static class AdResultsData implements Serializable {
        /**
         * Null when adResults has no placements key; Gson keeps the JSON array order, so
         * placements come in the order the service sent them.
         */
        @SerializedName("placements")
        private List<PlacementsData> placements;

        public List<PlacementsData> getPlacements() {
            return placements;
        }

        /**
         * One ad placement: sponsored product hits (its format names the kind) or a banner ad
         * (ad is true) drawn from its rendering, with the beacons to report.
         */
        public static class PlacementsData implements Serializable {
            @SerializedName("placementName")
            private String placementName;

            @SerializedName("format")
            private String format;

            @SerializedName("hits")
            private List<ShopSearchHits> hits;

            /**
             * A list, so a placement may carry several beacon sets, each with its own load, view
             * and click strings; any of the three is null when its key is missing.
             */
            @SerializedName("beacons")
            private List<RootBeacons> beacons;

            @SerializedName("rendering")
            private Rendering rendering;

            /**
             * Boxed, so it is null when the key is absent, and unboxing isAd() straight into a
             * boolean condition then throws; compare with Boolean.TRUE or check for null first.
             */
            @SerializedName("ad")
            private Boolean ad;

            public String getPlacementName() {
                return placementName;
            }

            public String getFormat() {
                return format;
            }

            public List<ShopSearchHits> getHits() {
                return hits;
            }

            public List<RootBeacons> getBeacons() {
                return beacons;
            }

            public Rendering getRendering() {
                return rendering;
            }

            public Boolean isAd() {
                return ad;
            }

            /** The JSON keys are capitalised, unlike the fields. */
            public static class RootBeacons implements Serializable {
                /**
                 * The annotation must keep the capital letter: Gson matches keys case-sensitively,
                 * so a lower-case key would leave the field null.
                 */
                @SerializedName("OnLoadBeacon")
                private String onLoadBeacon;

                @SerializedName("OnViewBeacon")
                private String onViewBeacon;

                @SerializedName("OnClickBeacon")
                private String onClickBeacon;

                public String getOnLoadBeacon() {
                    return onLoadBeacon;
                }

                public String getOnViewBeacon() {
                    return onViewBeacon;
                }

                public String getOnClickBeacon() {
                    return onClickBeacon;
                }
            }

            /** How a banner ad is drawn; the keys are snake_case. */
            public static class Rendering implements Serializable {
                @SerializedName("background_image")
                private String backgroundImage;

                @SerializedName("background_image_alt_text")
                private String backgroundImageAltText;

                @SerializedName("background_color")
                private String backgroundColor;

                @SerializedName("header_text")
                private String headerText;

                @SerializedName("header_color")
                private String headerColor;

                @SerializedName("copy_text")
                private String copyText;

                @SerializedName("copy_color")
                private String copyColor;

                @SerializedName("button_text")
                private String buttonText;

                @SerializedName("button_color")
                private String buttonColor;

                @SerializedName("button_text_color")
                private String buttonTextColor;

                /**
                 * Two redirect targets are kept, this one and footerRedirectURLApp read from
                 * footer_redirect_url_app; both are plain strings and either can be null.
                 */
                @SerializedName("footer_redirect_url")
                private String footerRedirectURL;

                public String getBackgroundImage() {
                    return backgroundImage;
                }

                public String getBackgroundImageAltText() {
                    return backgroundImageAltText;
                }

                public String getBackgroundColor() {
                    return backgroundColor;
                }

                public String getHeaderText() {
                    return headerText;
                }

                public String getHeaderColor() {
                    return headerColor;
                }

                public String getCopyText() {
                    return copyText;
                }

                public String getCopyColor() {
                    return copyColor;
                }

                public String getButtonText() {
                    return buttonText;
                }

                public String getButtonColor() {
                    return buttonColor;
                }

                public String getButtonTextColor() {
                    return buttonTextColor;
                }

                public String getFooterRedirectURL() {
                    return footerRedirectURL;
                }

                /**
                 * Declared after the getters, but Gson binds by annotation and not by position, so
                 * where a field sits in the class does not change the mapping.
                 */
                @SerializedName("footer_redirect_url_app")
                private String footerRedirectURLApp;

                public String getFooterRedirectURLApp() {
                    return footerRedirectURLApp;
                }
            }
        }
    }
}
