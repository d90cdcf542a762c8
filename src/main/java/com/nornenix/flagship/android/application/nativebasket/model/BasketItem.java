/*
 * A Gson-mapped, Serializable basket product. It carries identity (part numbers, internal
 * identifier, parent fields), display text and images, buyability, and nested data: attributes,
 * inventory and other variants. Gson fills the fields by reflection from the keys named in
 * @SerializedName, so the setters only serve code that builds or edits items by hand. Fields
 * missing from the JSON stay null or false.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.nornenix.flagship.android.application.nativebasket.model.othervarients.OtherVariantsItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BasketItem implements Serializable {
    @SerializedName("attributes")
    private List<BasketItemAttributes> attributes;
    @SerializedName("brand")
    private String brand;
    @SerializedName("isSingleSKU")
    private boolean isSingleSKU;
    @SerializedName("buyable")
    private boolean buyable;
    @SerializedName("displayUrl")
    private String displayURL;
    @SerializedName("inventory")
    private BasketInventory inventory;
    @SerializedName("otherVariants")
    private List<OtherVariantsItem> otherVariants;
    @SerializedName("longDescription")
    private String longDescription;
    @Expose
    @SerializedName("childPartNumbers")
    private List<String> childPartNumbers;
    @SerializedName("manufacturerPartNumber")
    private String manufacturerPartNumber;
    @SerializedName("internalIdentifier")
    private String internalIdentifier;
    @SerializedName("name")
    private String name;
    @SerializedName("partNumber")
    private String partNumber;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("swatchImageUrl")
    private String swatchImageUrl;
    /**
     * imageUrl and swatchImageUrl are separate keys, each stored exactly as received with no URL
     * checks.
     */
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("parentName")
    private String parentName;
    @SerializedName("productType")
    private String productType;
    /**
     * The parent fields are kept as plain strings; nothing in this class resolves them to other
     * objects.
     */
    @SerializedName("parentCategoryID")
    private String parentCategoryID;
    @SerializedName("parentPartNumber")
    private String parentPartNumber;

    public List<BasketItemAttributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<BasketItemAttributes> attributes) {
        this.attributes = attributes;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isBuyable() {
        return buyable;
    }

    public void setBuyable(boolean buyable) {
        this.buyable = buyable;
    }

    public String getDisplayURL() {
        return displayURL;
    }

    public void setDisplayURL(String displayURL) {
        this.displayURL = displayURL;
    }

    public List<OtherVariantsItem> getOtherVariants() {
        return otherVariants;
    }

    public void setOtherVariants(List<OtherVariantsItem> otherVariants) {
        this.otherVariants = otherVariants;
    }

    /**
     * Returns the deserialized list itself, so any changes the caller makes alter this item.
     */
    public List<String> getChildPartNumbers() {
        return childPartNumbers;
    }

    public String getManufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    public void setManufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }

    public String getInternalIdentifier() {
        return internalIdentifier;
    }

    public void setInternalIdentifier(String internalIdentifier) {
        this.internalIdentifier = internalIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getParentName() {
        return parentName;
    }

    public void setSwatchImageUrl(String swatchImageUrl) {
        this.swatchImageUrl = swatchImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getProductType() {
        return productType;
    }

    public String getParentCategoryID() {
        return parentCategoryID;
    }

    public void setParentCategoryID(String parentCategoryID) {
        this.parentCategoryID = parentCategoryID;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getParentPartNumber() {
        return parentPartNumber;
    }

    public void setParentPartNumber(String parentPartNumber) {
        this.parentPartNumber = parentPartNumber;
    }

    public BasketInventory getInventory() {
        return inventory;
    }

    public void setInventory(BasketInventory inventory) {
        this.inventory = inventory;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getSwatchImageUrl() {
        return swatchImageUrl;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public boolean isSingleSKU() {
        return isSingleSKU;
    }

    public void setSingleSKU(boolean singleSKU) {
        isSingleSKU = singleSKU;
    }
}
