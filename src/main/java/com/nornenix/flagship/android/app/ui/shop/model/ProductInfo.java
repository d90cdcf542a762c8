/*
 * Gson reads the whole product info response into this tree of nested classes: catalogue data
 * under wcs, prices under pricingInfo, and offers and placements in their own blocks. Every member
 * is read-only here, so an instance carries only what the response held. Absent objects and
 * strings stay null, and absent booleans read as false.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product as the product info service returns it: its catalogue (wcs) data, prices,
 * promotions, variants (child articles) and free-gift or blockbuster offers. The product page
 * renders it and the store locator receives it as JSON.
 */
public class ProductInfo implements Serializable {
    @SerializedName("wcs")
    private Wcs wcs;

    /**
     * parentCode and articleNumber are both kept as strings as sent; nothing here derives one from
     * the other.
     */
    @SerializedName("parentCode")
    private String parentCode;

    @SerializedName("articleNumber")
    private String articleNumber;

    @SerializedName("wcsProductName")
    private String wcsProductName;

    /**
     * A primitive, so a response without "inStock" reads as false. Its getter is named getInStock
     * rather than isInStock.
     */
    @SerializedName("inStock")
    private boolean inStock;

    /** "true" when a price-advantage deal applies. */
    @SerializedName("hasPriceAdvantageDeal")
    private String hasPriceAdvantageDeal;

    /** "true" when free priority delivery applies. */
    @SerializedName("hasFreePriorityDeliveryDeal")
    private String hasFreePriorityDeliveryDeal;

    /**
     * Unlike the two deal flags above, which arrive as strings, this flag and the blockbuster flag
     * are real booleans that default to false when absent.
     */
    @SerializedName("hasFreeGiftPromotion")
    private boolean hasFreeGiftPromotion;

    @SerializedName("hasBlockBusterPromotion")
    private boolean hasBlockBusterPromotion;

    @SerializedName("productPromotionList")
    private ProductPromotionList productPromotionList;

    /**
     * Holds the regular, current and saving amounts. Each amount's value is a boxed Double, so a
     * missing value reads as null rather than zero.
     */
    @SerializedName("pricingInfo")
    private PricingInfo pricingInfo;

    @SerializedName("deliveryOptionsMarketingText")
    private String deliveryOptionsMarketingText;

    /**
     * The carousel images, each holding one main image URL; null when the response has none.
     */
    @SerializedName("multipleImageAssets")
    private ArrayList<MultipleImageAssertModel> multipleImageAssets;

    /**
     * Nothing here ties this block to the hasFreeGiftPromotion flag. Each is parsed on its own, so
     * either one can be present without the other.
     */
    @SerializedName("freeGiftPromotionDetails")
    private FreeGiftPromotionDetails freeGiftPromotionDetails;

    @SerializedName("fullArticleDescription")
    private String fullArticleDescription;

    @SerializedName("blockBusterPromotionDetails")
    private BlockBusterPromotionDetails blockBusterPromotionDetails;

    /**
     * The product's variants, in the order the response lists them.
     */
    @SerializedName("childArticles")
    private ArrayList<ChildArticles> childArticles;

    @SerializedName("recommendationInfo")
    private RecommendationInfo recommendationInfo;

    /**
     * Sponsored hits are parsed through SponsoredProducts, SponsoredPlacement and Hit, three
     * levels deep, so reaching a hit needs a null check at each level.
     */
    @SerializedName("sponsoredProducts")
    private SponsoredProducts sponsoredProducts;

    public Wcs getWcs() {
        return wcs;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getWcsProductName() {
        return wcsProductName;
    }

    public boolean getInStock() {
        return inStock;
    }

    public String getHasPriceAdvantageDeal() {
        return hasPriceAdvantageDeal;
    }

    public String getHasFreePriorityDeliveryDeal() {
        return hasFreePriorityDeliveryDeal;
    }

    public boolean isHasFreeGiftPromotion() {
        return hasFreeGiftPromotion;
    }

    public boolean isHasBlockBusterPromotion() {
        return hasBlockBusterPromotion;
    }

    public ProductPromotionList getProductPromotionList() {
        return productPromotionList;
    }

    public PricingInfo getPricingInfo() {
        return pricingInfo;
    }

    public String getDeliveryOptionsMarketingText() {
        return deliveryOptionsMarketingText;
    }

    public ArrayList<MultipleImageAssertModel> getMultipleImageAssets() {
        return multipleImageAssets;
    }

    public FreeGiftPromotionDetails getFreeGiftPromotionDetails() {
        return freeGiftPromotionDetails;
    }

    public String getFullArticleDescription() {
        return fullArticleDescription;
    }

    public BlockBusterPromotionDetails getBlockBusterPromotionDetails() {
        return blockBusterPromotionDetails;
    }

    public ArrayList<ChildArticles> getChildArticles() {
        return childArticles;
    }

    public RecommendationInfo getRecommendationInfo() {
        return recommendationInfo;
    }

    public SponsoredProducts getSponsoredProducts() {
        return sponsoredProducts;
    }

    /** The recommendation placements and the rcs value that is sent back with later requests. */
    public static class RecommendationInfo implements Serializable {
        @SerializedName("rcs")
        private String rcs;

        /**
         * Public with no getter, unlike rcs, so callers read the placements directly.
         */
        @SerializedName("placements")
        public ArrayList<PlacementDataModel> placements;

        public String getRcs() {
            return rcs;
        }
    }

    /** The sponsored placements; each holds its product hits and its beacons. */
    public static class SponsoredProducts implements Serializable {
        /**
         * A list, so a product can carry several sponsored placements, each with its own hits.
         */
        @SerializedName("placements")
        private ArrayList<SponsoredPlacement> placements;

        public ArrayList<SponsoredPlacement> getPlacements() {
            return placements;
        }
    }

    public static class SponsoredPlacement implements Serializable {
        @SerializedName("hits")
        private ArrayList<Hit> hits;

        /**
         * Beacons for the whole placement, kept apart from the per-hit beacons that each Hit
         * carries.
         */
        @SerializedName("beacons")
        private ArrayList<Beacon> beacons;

        public ArrayList<Hit> getHits() {
            return hits;
        }

        public ArrayList<Beacon> getBeacons() {
            return beacons;
        }
    }

    /** The catalogue block; null when the product is no longer for sale. */
    public static class Wcs implements Serializable {
        @SerializedName("data")
        private ProductInfoData data;

        public ProductInfoData getData() {
            return data;
        }
    }

    /** The promotion texts; delivery promotions carry "_dms=" markers. */
    public static class ProductPromotionList implements Serializable {
        /**
         * Each promotion is a plain string, and any markers inside it stay in the text for callers
         * to read.
         */
        @SerializedName("productPromotions")
        private ArrayList<String> productPromotions;

        public ArrayList<String> getProductPromotions() {
            return productPromotions;
        }
    }

    /** The free gift that comes with the product. */
    public static class FreeGiftPromotionDetails implements Serializable {
        @SerializedName("freeGiftPromoName")
        private String freeGiftPromoName;

        @SerializedName("wcsProductName")
        private String wcsProductName;

        /**
         * The free gift's parent catalogue entry id, kept separate from its part number below;
         * both are strings as the response gives them.
         */
        @SerializedName("parentCatentryId")
        private String parentCatentryId;

        @SerializedName("freeGiftProductPartnumber")
        private String freeGiftProductPartnumber;

        /**
         * The free gift's thumbnail and reference image, held in ProductImageLinks' public fields.
         */
        @SerializedName("productImageLinks")
        private ProductImageLinks productImageLinks;

        public String getFreeGiftPromoName() {
            return freeGiftPromoName;
        }

        public String getWcsProductName() {
            return wcsProductName;
        }

        public String getParentCatentryId() {
            return parentCatentryId;
        }

        public String getFreeGiftProductPartnumber() {
            return freeGiftProductPartnumber;
        }

        public ProductImageLinks getProductImageLinks() {
            return productImageLinks;
        }
    }
}
