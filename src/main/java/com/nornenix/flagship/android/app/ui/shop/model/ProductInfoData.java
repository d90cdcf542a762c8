/*
 * Describes one product's catalogue record as Gson fills it from JSON. Each field is bound to the
 * key in its annotation, so a field can be renamed freely but the annotation string must match the
 * service's key. The class has getters only and nothing changes the values after reading. The
 * nested classes carry the long-description sections, the asset links and the two sides of the
 * bundle relation: a bundle's list of item models and an item's list of parent bundles. Each
 * nested class is Serializable too, so Java serialization of the record goes through them.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The catalogue (wcs) data of a product: names, ids, descriptions, images, attributes, asset
 * links and its bundle relations. The lists are raw, as their readers cast each entry.
 */
public class ProductInfoData implements Serializable {
    @SerializedName("wcsBrand")
    private String wcsBrand;

    @SerializedName("actionUrl")
    private String actionUrl;

    @SerializedName("productPartNumber")
    private String productPartNumber;

    @SerializedName("parentCatentryId")
    private String parentCatentryId;

    @SerializedName("wcsCatentryId")
    private String wcsCatentryId;

    @SerializedName("wcsProductName")
    private String wcsProductName;

    @SerializedName("wcsProductShortDescription")
    private String wcsProductShortDescription;

    @SerializedName("wcsProductLongDescription")
    private String wcsProductLongDescription;

    /** "true" for an optician product. */
    @SerializedName("opticians")
    private String opticians;

    @SerializedName("referenceImageUrl")
    private String referenceImageUrl;

    @SerializedName("thumbnailImage")
    private String thumbnailImage;

    /**
     * Boxed, so it is null when the key is absent; unboxing it straight into a boolean without a
     * null check throws a NullPointerException.
     */
    @SerializedName("hasProductVideo")
    private Boolean hasProductVideo;

    /** "Package Bean" for a bundle, "Item Bean" for a single item. */
    @SerializedName("productType")
    private String productType;

    /**
     * Starts as an empty list because Gson builds the object through its default constructor, so a
     * response without this key leaves it empty. Every other list here stays null when its key is
     * missing, so readers must check those for null.
     */
    @SerializedName("productAttributes")
    private ArrayList<ProductAttributesModels> productAttributes = new ArrayList<>();

    @SerializedName("productLongDescriptionESpot")
    private ArrayList<ProductLongDescriptionESpot> productLongDescriptionESpot;

    @SerializedName("productAssetLinks")
    private ArrayList<ProductAssetLinks> productAssetLinks;

    /**
     * Null when the key is absent, as is every object field here except productAttributes. It is a
     * single object whose manufacturerModel holds a list, whereas each parentBundle entry holds
     * one model string.
     */
    @SerializedName("productRelationship")
    private ProductRelationship productRelationship;

    @SerializedName("parentBundle")
    private ArrayList<ParentBundle> parentBundle;

    public String getWcsBrand() {
        return wcsBrand;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getProductPartNumber() {
        return productPartNumber;
    }

    public String getParentCatentryId() {
        return parentCatentryId;
    }

    public String getWcsCatentryId() {
        return wcsCatentryId;
    }

    public String getWcsProductName() {
        return wcsProductName;
    }

    public String getWcsProductShortDescription() {
        return wcsProductShortDescription;
    }

    public String getWcsProductLongDescription() {
        return wcsProductLongDescription;
    }

    public String getOpticians() {
        return opticians;
    }

    public String getReferenceImageUrl() {
        return referenceImageUrl;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public Boolean getHasProductVideo() {
        return hasProductVideo;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * record.
     */
    public ArrayList getProductAttributes() {
        return productAttributes;
    }

    public ArrayList getProductLongDescriptionESpot() {
        return productLongDescriptionESpot;
    }

    public ArrayList getProductAssetLinks() {
        return productAssetLinks;
    }

    public ProductRelationship getProductRelationship() {
        return productRelationship;
    }

    public ArrayList getParentBundle() {
        return parentBundle;
    }

    /** One section of the long description: its content name (such as "Product_123_SuitableFor") and its HTML value. */
    public static class ProductLongDescriptionESpot implements Serializable {
        @SerializedName("descriptionEspotContentName")
        private String descriptionEspotContentName;

        @SerializedName("descriptionEspotContentValue")
        private String descriptionEspotContentValue;

        public String getDescriptionEspotContentName() {
            return descriptionEspotContentName;
        }

        public String getDescriptionEspotContentValue() {
            return descriptionEspotContentValue;
        }
    }

    /** A linked document of the product, such as its patient leaflet. */
    public static class ProductAssetLinks implements Serializable {
        @SerializedName("assetUrlLink")
        private String assetUrlLink;

        @SerializedName("assetName")
        private String assetName;

        public String getAssetUrlLink() {
            return assetUrlLink;
        }

        public String getAssetName() {
            return assetName;
        }
    }

    /** The items of a bundle, by manufacturer model. */
    public static class ProductRelationship implements Serializable {
        @SerializedName("manufacturerModel")
        private ArrayList<String> manufacturerModel;

        /**
         * A raw ArrayList over the declared list of strings, so each entry cast back is a String.
         */
        public ArrayList getManufacturerModel() {
            return manufacturerModel;
        }
    }

    /** A bundle that holds this item, by manufacturer model. */
    public static class ParentBundle implements Serializable {
        @SerializedName("manufacturerModel")
        private String manufacturerModel;

        public String getManufacturerModel() {
            return manufacturerModel;
        }
    }
}
