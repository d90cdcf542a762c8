/*
 * Holds one promotion's product details as Strings plus a nested ProductImageLinks object. Gson
 * maps each field from the JSON key named in @SerializedName. Every field also has @Expose, so the
 * object still deserializes in full under a Gson that requires @Expose. Renaming a Java field does
 * not change its JSON key, but the annotation strings must keep matching the payload. The getters
 * and setters only read and overwrite the stored values, with no checks, trimming or default
 * values applied anywhere.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockBusterPromotionDetails implements Serializable {

    /**
     * Two separate part-number strings are kept, and nothing here links or checks one against the
     * other.
     */
    @SerializedName("blockBusterProductMfpartnumber")
    @Expose
    private String blockBusterProductMfpartnumber;
    @SerializedName("blockBusterProductPartnumber")
    @Expose
    private String blockBusterProductPartnumber;
    @SerializedName("blockBusterPromoName")
    @Expose
    private String blockBusterPromoName;
    @SerializedName("fullArticleDescription")
    @Expose
    private String fullArticleDescription;
    /**
     * A nested JSON object mapped to ProductImageLinks; it stays null when the payload has no such
     * key.
     */
    @SerializedName("productImageLinks")
    @Expose
    private ProductImageLinks productImageLinks;
    /**
     * Kept as a String, so no numeric parsing happens on the id.
     */
    @SerializedName("wcsCatentryId")
    @Expose
    private String wcsCatentryId;

    public String getBlockBusterProductMfpartnumber() {
        return blockBusterProductMfpartnumber;
    }

    public void setBlockBusterProductMfpartnumber(String blockBusterProductMfpartnumber) {
        this.blockBusterProductMfpartnumber = blockBusterProductMfpartnumber;
    }

    public String getBlockBusterProductPartnumber() {
        return blockBusterProductPartnumber;
    }

    public void setBlockBusterProductPartnumber(String blockBusterProductPartnumber) {
        this.blockBusterProductPartnumber = blockBusterProductPartnumber;
    }

    public String getBlockBusterPromoName() {
        return blockBusterPromoName;
    }

    public void setBlockBusterPromoName(String blockBusterPromoName) {
        this.blockBusterPromoName = blockBusterPromoName;
    }

    public String getFullArticleDescription() {
        return fullArticleDescription;
    }

    public void setFullArticleDescription(String fullArticleDescription) {
        this.fullArticleDescription = fullArticleDescription;
    }

    public ProductImageLinks getProductImageLinks() {
        return productImageLinks;
    }

    public void setProductImageLinks(ProductImageLinks productImageLinks) {
        this.productImageLinks = productImageLinks;
    }

    public String getWcsCatentryId() {
        return wcsCatentryId;
    }

    public void setWcsCatentryId(String wcsCatentryId) {
        this.wcsCatentryId = wcsCatentryId;
    }
}
