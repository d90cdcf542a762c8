/*
 * Holds a variant of a product as Gson reads it by the serialized names below; every field is
 * read-only here, with the colour swatch one level down in ItemBeanImageLinks.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A variant (child article) of a product: its attributes, stock flag, ids and colour swatch. */
public class ChildArticles implements Serializable {
    @SerializedName("productAttributes")
    private ArrayList<ProductAttributes> productAttributes = new ArrayList<>();

    @SerializedName("inStock")
    private Boolean inStock;

    @SerializedName("productPartNumber")
    private String productPartNumber;

    @SerializedName("wcsCatentryId")
    private String wcsCatentryId;

    @SerializedName("articleNumber")
    private String articleNumber;

    @SerializedName("itemBeanImageLinks")
    private ItemBeanImageLinks itemBeanImageLinks;

    public ArrayList<ProductAttributes> getProductAttributes() {
        return productAttributes;
    }

    public Boolean getInStock() {
        return inStock;
    }

    public String getProductPartNumber() {
        return productPartNumber;
    }

    public String getWcsCatentryId() {
        return wcsCatentryId;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public ItemBeanImageLinks getItemBeanImageLinks() {
        return itemBeanImageLinks;
    }

    /** The variant's image links; only the colour swatch is read. */
    public static class ItemBeanImageLinks implements Serializable {
        @SerializedName("itemColorSwatchImageLink")
        private String itemColorSwatchImageLink;

        public String getItemColorSwatchImageLink() {
            return itemColorSwatchImageLink;
        }
    }
}
