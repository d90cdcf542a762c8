/*
 * Holds one search hit as Gson decodes it from JSON. The outer class carries flat product, banner
 * and tracking fields, and the nested classes model the JSON sub-objects: attributes, pricing,
 * variants, images, reviews, categories, parent and product ids. Fields with @SerializedName read
 * the named key, and fields without it read a key equal to the field name under Gson's default
 * naming. Nothing is checked or derived on the way in, so object-typed fields are null when their
 * key is absent, primitive fields fall back to false or zero, and ad starts as false.
 * Attributes.getWasPriceText is the one method that branches, and it needs
 * CookieHelper.application to be set before it is called.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.nornenix.flagship.android.app.modernization.data.model.TaggstarMessages;
import android.os.Parcel;
import android.os.Parcelable;

import com.nornenix.flagship.android.shop.ui.shop.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.context.CookieHelper;

public class ShopSearchHits implements Serializable, Parcelable {
    /**
     * Has no annotation, so Gson reads it from a key named isplusDisable. It stays null until that
     * key arrives or setplusDisable is called, and callers must handle null as a separate case
     * from false.
     */
    private Boolean isplusDisable;

    public void setplusDisable(Boolean plusDisable) {
        isplusDisable = plusDisable;
    }

    public Boolean getplusDisable() {
        return isplusDisable;
    }
    /**
     * Static nested, so it can be created without an enclosing hit.
     */
    public static class Actions implements Serializable {
        /**
         * Reads the capitalised key PMed and is left null when that key is missing.
         */
        @SerializedName("PMed")
        private Boolean pMed;

        public Boolean getPMed() {
            return pMed;
        }

        public void setPMed(Boolean pMed) {
            this.pMed = pMed;
        }
    }

    /**
     * Static nested holder for the attributes object. Several fields are typed Object, so Gson
     * stores whatever JSON shape arrives: a string as String, a number as Double, an object as a
     * map and an array as a list. Callers must check the runtime type before they use the value.
     */
    public static class Attributes implements Serializable {
        @SerializedName("dropshipProduct")
        private String dropShipProduct;

        /**
         * For example, "sku_size": 10 arrives as the Double 10.0, and "sku_size": "M" arrives as
         * the String "M".
         */
        @SerializedName("sku_size")
        private Object viewSize;

        @SerializedName("StockOverrideMessage")
        private Object stockOverrideMessage;

        @SerializedName("Colour")
        private Object colour;

        /**
         * The field name starts with a capital letter to match the key ProductReviewFlag, and its
         * getter returns the text unchanged.
         */
        @SerializedName("ProductReviewFlag")
        private String ProductReviewFlag;

        /**
         * Boxed Boolean, so a missing key leaves it null rather than false.
         */
        @SerializedName("hasPriceAdvantageDeal")
        private Boolean hasPriceAdvantageDeal;

        /**
         * Both market texts can arrive together, and getWasPriceText chooses between them per
         * build so callers do not have to.
         */
        @SerializedName("wasPriceText_ROI")
        private String wasPriceTextROI;

        @SerializedName("wasPriceText_UK")
        private String wasPriceTextUK;

        @SerializedName("priceAdvPrice")
        private String priceAdvPrice;


        public Object getColour() {
            return colour;
        }

        public String getDropShipProduct() {
            return dropShipProduct;
        }

        public Boolean getHasPriceAdvantageDeal() {
            return hasPriceAdvantageDeal;
        }

        public String getPriceAdvPrice() {
            return priceAdvPrice;
        }

        public String getProductReviewFlag() {
            return ProductReviewFlag;
        }

        public Object getStockOverrideMessage() {
            return stockOverrideMessage;
        }

        public Object getViewSize() {
            return viewSize;
        }

        /**
         * Reads the IS_ROI_BUILD boolean resource through the context held in
         * CookieHelper.application, which must be set before any call. For example, when the
         * resource is true it returns wasPriceText_ROI even if wasPriceText_UK is also filled. If
         * the chosen key was absent it returns null and does not fall back to the other text.
         */
        public String getWasPriceText() {
            //should be false for UK, true for ROI
            if(CookieHelper.application.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                return getWasPriceTextROI();
            } else {
                return getWasPriceTextUK();
            }
        }

        public String getWasPriceTextROI() {
            return wasPriceTextROI;
        }

        public String getWasPriceTextUK() {
            return wasPriceTextUK;
        }

        public void setColour(Object colour) {
            this.colour = colour;
        }

        public void setDropShipProduct(String dropShipProduct) {
            this.dropShipProduct = dropShipProduct;
        }

        public void setViewSize(String viewSize) {
            this.viewSize = viewSize;
        }

        public void setWasPriceTextROI(String wasPriceTextROI) {
            this.wasPriceTextROI = wasPriceTextROI;
        }
        public void setWasPriceTextUK(String wasPriceTextUK) {
            this.wasPriceTextUK = wasPriceTextUK;
        }
    }

    /**
     * Declared as an inner, non-static class, so code that builds one itself needs an enclosing
     * hit, as in hit.new Colour(). Each entry of Variants.colours is read from an object shaped
     * like {"text": ...}.
     */
    public class Colour implements Serializable {
        @SerializedName("text")
        private String text;
    
        public String getText() {
            return text;
        }
    
        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Maps two JSON keys that are numeric strings, "-6" and "-1", onto lists of strings. get6 and
     * get1 return those lists as stored, and each one is null when its key is missing.
     */
    public class ChannelPromotionalTextMap implements Serializable {

        @SerializedName("-6")
        private List<String> channelMinusSix = null;
        @SerializedName("-1")
        private List<String> channelMinusOne = null;

        public List<String> get6() {
            return channelMinusSix;
        }

        public void set6(List<String> channelMinusSix) {
            this.channelMinusSix = channelMinusSix;
        }

        public List<String> get1() {
            return channelMinusOne;
        }

        public void set1(List<String> channelMinusOne) {
            this.channelMinusOne = channelMinusOne;
        }
    }

    /**
     * thumbnailImage reads the key thumbnail. referenceImageURL has no annotation, so it reads a
     * key spelled exactly referenceImageURL.
     */
    public class Images implements Serializable {
        @SerializedName("thumbnail")
        private String thumbnailImage;
        private String referenceImageURL;
    
        public String getReferenceImageURL() {
            return referenceImageURL;
        }
    
        public String getThumbnailImage() {
            return thumbnailImage;
        }
    
        public void setReferenceImageURL(String referenceImageURL) {
            this.referenceImageURL = referenceImageURL;
        }
    
        public void setThumbnailImage(String thumbnailImage) {
            this.thumbnailImage = thumbnailImage;
        }
    }

    /**
     * Type of each element in the hit's offers list. Its text field has no annotation, so it reads
     * a key named text.
     */
    public class Offers implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds four string ids read from keys of the same names. A hit can carry a part number in
     * parent.partNumber, in product.partNumber and in childPartnumber; these are separate fields,
     * and nothing here keeps them in step.
     */
    public class Parent implements Serializable {
        @SerializedName("manufacturerModel")
        private String manufacturerModel;
    
        @SerializedName("model")
        private String model;

        @SerializedName("partNumber")
        private String partNumber;

        @SerializedName("product")
        private String product;

        public String getManufacturerModel() {
            return manufacturerModel;
        }

        public String getModel() {
            return model;
        }

        public void setManufacturerModel(String manufacturerModel) {
            this.manufacturerModel = manufacturerModel;
        }

        public void setModel(String model) {
            this.model = model;
        }
        
        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }

    /**
     * current, regular and saving each read a PriceValue from a key of the same name. prefix and
     * perUnit are display text that is kept as received.
     */
    public class Pricing implements Serializable {
        private PriceValue current;

        private PriceValue regular;

        private PriceValue saving;

        private String perUnit;

        private String prefix;

        public PriceValue getCurrent() {
            return current;
        }

        public String getPerUnit() {
            return perUnit;
        }
        public String getPrefix() {
            return prefix;
        }
        public PriceValue getRegular() {
            return regular;
        }

        public PriceValue getSaving() {
            return saving;
        }

        public void setCurrent(PriceValue current) {
            this.current = current;

        }

        public void setPerUnit(String perUnit) {
            this.perUnit = perUnit;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setRegular(PriceValue regular) {
                this.regular = regular;
        }

        public void setSaving(PriceValue saving) {
            this.saving = saving;
        }

        /**
         * Pairs the display text with a numeric value. For example, {"text":"5.00","value":5}
         * gives value 5.0 and a null currency. Because value is a primitive double, a missing key
         * leaves 0.0, which cannot be told apart from a real zero price.
         */
        public class PriceValue implements Serializable {
            private String currency;

            private String text;

            private double value;
            public String getCurrency() {
                return currency;
            }

            public String getText() {
                return text;
            }

            public double getValue() {
                return value;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }
    }

    /**
     * name and id are typed Object. A numeric id such as 123 therefore arrives as the Double
     * 123.0, while a quoted id arrives as a String, so compare ids with that in mind.
     */
    public class Product implements Serializable {
        @SerializedName("name")
        private Object name;

        @SerializedName("id")
        private Object id;

        @SerializedName("partNumber")
        private String partNumber;

        public Object getId() {
            return id;
        }

        public Object getName() {
            return name;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }
    }

    /**
     * The fields are primitives. When the reviews object is present but a key is missing, average,
     * count and rounded read 0. When the whole object is absent, getReviews returns null instead.
     */
    public class Reviews implements Serializable {
        private double average;
        private int count;
        private int rounded;
        public Reviews() {
        }
        public double getAverage() {
            return average;
        }

        public int getCount() {
            return count;
        }

        public int getRounded() {
            return rounded;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRounded(int rounded) {
            this.rounded = rounded;
        }
    }

    /**
     * Reads and writes the copy_text field declared further down, which belongs to the banner
     * group.
     */
    public String getCopyText() {
        return copyText;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    /**
     * Static nested item in the categories lists. Both fields read keys of the same name.
     */
    public static class CategoryItem implements Serializable {
        @SerializedName("label")
        private String label;
        @SerializedName("name")
        private String name;

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Prints both fields in quotes, for example CategoryItem{name='tv', label='TV'}. A null
         * field prints as 'null'.
         */
        @Override
        public String toString() {
            return "CategoryItem{" +
                    "name='" + name + '\'' +
                    ", label='" + label + '\'' +
                    '}';
        }
    }
    /**
     * The hasSizes and hasColours flags are stored independently of the colours list. Nothing here
     * checks that hasColours being true means the list is non-empty.
     */
    public class Variants implements Serializable {

        @SerializedName("hasSizes")
        private Boolean hasSizes;

        @SerializedName("hasColours")
        private Boolean hasColours;

        @SerializedName("colours")
        private List<Colour> colours = null;

        public List<Colour> getColours() {
            return colours;
        }

        public Boolean getHasColours() {
            return hasColours;
        }

        public Boolean getHasSizes() {
            return hasSizes;
        }

        public void setColours(List<Colour> colours) {
            this.colours = colours;
        }

        public void setHasColours(Boolean hasColours) {
            this.hasColours = hasColours;
        }

        public void setHasSizes(Boolean hasSizes) {
            this.hasSizes = hasSizes;
        }

    }
    @SerializedName("objectId")
    private String objectId;
    /**
     * Five beacon strings, each read from a capitalised key such as OnLoadBeacon and returned
     * unchanged by its getter. Nothing in this class calls or builds them.
     */
    @SerializedName("OnLoadBeacon")
    private String onLoadBeacon;
    @SerializedName("OnClickBeacon")
    private String onClickBeacon;
    @SerializedName("OnViewBeacon")
    private String onViewBeacon;
    @SerializedName("OnBasketChangeBeacon")
    private String onBasketChangeBeacon;
    @SerializedName("OnWishlistBeacon")
    private String onWishlistBeacon;

    @SerializedName("actions")
    private Actions actions;

    @SerializedName("ppuQuantity")
    private String ppuQuantity;

    @SerializedName("channelPromotionalTextMap")
    private ChannelPromotionalTextMap channelPromotionalTextMap;
    /**
     * Explicitly starts as null and stays null when the messages key is absent, so callers must
     * check it before iterating.
     */
    @SerializedName("messages")
    private List<TaggstarMessages> messages = null;

    /**
     * Public and initialised to false. Gson builds the hit through the implicit no-arg
     * constructor, so the field stays false when the ad key is absent. isAd returns a Boolean, but
     * setAd takes a primitive, so setAd can never store null.
     */
    @SerializedName("ad")
    public Boolean ad=false;
    @SerializedName("brand")
    private String brand;

    /**
     * Primitive boolean, so an absent key gives false.
     */
    @SerializedName("isSpeedyDeliverable")
    private boolean isSpeedyDeliverable;
    public boolean isSpeedyDeliverable() {
        return isSpeedyDeliverable;
    }

    public void setSpeedyDeliverable(boolean speedyDeliverable) {
        isSpeedyDeliverable = speedyDeliverable;
    }


    /**
     * Has no annotation, so it reads the key offers. getOffers returns the stored list itself, so
     * changes made through it show up in this hit.
     */
    private List<Offers> offers;
    public List<Offers> getOffers() {
        return offers;
    }
    public void setOffers(List<Offers> offers) {
        this.offers = offers;
    }


    @SerializedName("articleNumber")
    private String articleNumber;

    /**
     * A list of lists. For example, [[{"name":"a","label":"A"},{"name":"b","label":"B"}]] gives
     * one inner list holding two items.
     */
    @SerializedName("categories")
    private List<List<CategoryItem>> categories;

    /**
     * Reads the key inStock into a boxed Boolean, so it can be true, false or null.
     */
    @SerializedName("inStock")
    private Boolean isInStock;

    @SerializedName("opticians")
    private Boolean opticians;

    @SerializedName("product")
    private Product product;

    @SerializedName("variants")
    private Variants variants;

    @SerializedName("parent")
    private Parent parent;

    @SerializedName("attributes")
    private Attributes attributes;

    /**
     * Kept as text, so callers compare strings rather than test a boolean.
     */
    @SerializedName("canAddToBasket")
    private String canAddToBasket;

    /**
     * The web and app redirect URLs are kept as two separate fields, and nothing here chooses
     * between them.
     */
    @SerializedName("footer_redirect_url")
    private String footerRedirectURL;
    @SerializedName("footer_redirect_url_app")
    private String footerRedirectURLApp;



    /**
     * The banner fields from copy_text to header_color are strings read from snake_case keys and
     * returned as received. Colour values are not parsed here.
     */
    @SerializedName("copy_text")
    private String copyText;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("copy_color")
    private String copyColor;
    @SerializedName("background_image")
    private String backgroundImage;
    @SerializedName("background_image_alt_text")
    private String backgroundImageAltText;
    @SerializedName("header_text")
    private String headerText;
    @SerializedName("button_text_color")
    private String buttonTextColor;
    @SerializedName("button_color")
    private String buttonColor;
    @SerializedName("header_color")
    private String headerColor;
    /**
     * Primitive, so an absent key gives false.
     */
    @SerializedName("hasOtherPromotion")
    private boolean hasOtherPromotion;

    public void setHasOtherPromotion(boolean hasOtherPromotion) {
        this.hasOtherPromotion = hasOtherPromotion;
    }

    public boolean getHasOtherPromotion() {
        return hasOtherPromotion;
    }

    /**
     * The fields from here to childPartnumber have no annotation, so Gson reads each from a key
     * equal to its field name; for example, giftListItemID reads "giftListItemID". Quantities and
     * times stay strings and are not parsed.
     */
    private String eventGroupId;
    private String articleType;
    private Reviews reviews;
    private String title;
    private String itemQuantity;

    private String iconUri;

    private String giftListItemID;

    private String transactionDateTime;

    private String referenceUri;
    private String externalIdentifier;

    private Pricing pricing;

    private String itemCreatedTime;
    /**
     * These three flags are null until their setters run or same-named keys such as isFavourite
     * appear in the JSON.
     */
    private Boolean isFavourite;
    private Boolean isFavouriteRemoved;
    private Boolean isQtyAddedToCart;

    /**
     * Stored apart from ad, and nothing in this class links the two flags.
     */
    private Boolean sponsored;

    private Images images;
    private String childPartnumber;

    public Boolean getSponsored() {
        return sponsored;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }
    public String getChildPartnumber() {
        return childPartnumber;
    }

    public void setChildPartnumber(String childPartnumber) {
        this.childPartnumber = childPartnumber;
    }

    public String getOnLoadBeacon() {
        return onLoadBeacon;
    }
    public String getOnClickBeacon() {
        return onClickBeacon;
    }
    public String getOnViewBeacon() {
        return onViewBeacon;
    }
    public String getEventGroupId() {
        return eventGroupId;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setOnLoadBeacon(String onLoadBeacon) {
        this.onLoadBeacon = onLoadBeacon;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getReferenceUri() {
        return referenceUri;
    }

    public void setReferenceUri(String referenceUri) {
        this.referenceUri = referenceUri;
    }

    public String getExternalIdentifier() {
        return externalIdentifier;
    }

    public void setExternalIdentifier(String externalIdentifier) {
        this.externalIdentifier = externalIdentifier;
    }
    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getGiftListItemID() {
        return giftListItemID;
    }
    public String getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
    }
    public Variants getVariants() {
        return variants;
    }

    public void setVariants(Variants variants) {
        this.variants = variants;
    }
    public String getItemCreatedTime() {
        return itemCreatedTime;
    }

    public void setItemCreatedTime(String itemCreatedTime) {
        this.itemCreatedTime = itemCreatedTime;
    }
    public Attributes getAttributes() {
        return attributes;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBackgroundImageAltText() {
        return backgroundImageAltText;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getCanAddToBasket() {
        return canAddToBasket;
    }

    public List<List<CategoryItem>> getCategories() {
        return categories;
    }

    public String getCopyColor() {
        return copyColor;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public String getHeaderText() {
        return headerText;
    }

    /**
     * Returns a boxed Boolean, so using it directly in a condition throws NullPointerException
     * when the key was absent.
     */
    public Boolean getIsInStock() {
        return isInStock;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }
    public Images getImages() {
        return images;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public Product getProduct() {
        return product;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ChannelPromotionalTextMap getChannelPromotionalTextMap() {
        return channelPromotionalTextMap;
    }

    public void setChannelPromotionalTextMap(ChannelPromotionalTextMap channelPromotionalTextMap) {
        this.channelPromotionalTextMap = channelPromotionalTextMap;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public Boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBackgroundImageAltText(String backgroundImageAltText) {
        this.backgroundImageAltText = backgroundImageAltText;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setCanAddToBasket(String canAddToBasket) {
        this.canAddToBasket = canAddToBasket;
    }

    public void setCategories(List<List<CategoryItem>> categories) {
        this.categories = categories;
    }

    public void setCopyColor(String copyColor) {
        this.copyColor = copyColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setIsInStock(Boolean inStock) {
        isInStock = inStock;
    }

    public String getFooterRedirectURL() {
        return footerRedirectURL;
    }

    public void setFooterRedirectURL(String footerRedirectURL) {
        this.footerRedirectURL = footerRedirectURL;
    }

    public String getFooterRedirectURLApp() {
        return footerRedirectURLApp;
    }

    public void setFooterRedirectURLApp(String footerRedirectURLApp) {
        this.footerRedirectURLApp = footerRedirectURLApp;
    }


    public Boolean getOpticians() {
        return opticians;
    }

    public void setOpticians(Boolean opticians) {
        this.opticians = opticians;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public void setFavourite(Boolean favourite) {
        isFavourite = favourite;
    }

    public Boolean getFavourite() {
        return isFavourite;
    }

    public void setFavouriteRemoved(Boolean favouriteRemoved) {
        isFavouriteRemoved = favouriteRemoved;
    }

    public Boolean getFavouriteRemoved() {
        return isFavouriteRemoved;
    }

    public void setQtyAddedToCart(Boolean qtyAddedToCart) {
        isQtyAddedToCart = qtyAddedToCart;
    }

    public Boolean getQtyAddedToCart() {
        return isQtyAddedToCart;
    }


    public void setEventGroupId(String eventGroupId) {
        this.eventGroupId = eventGroupId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getOnBasketChangeBeacon() {
        return onBasketChangeBeacon;
    }

    public void setOnBasketChangeBeacon(String onBasketChangeBeacon) {
        this.onBasketChangeBeacon = onBasketChangeBeacon;
    }

    public String getOnWishlistBeacon() {
        return onWishlistBeacon;
    }

    public void setOnWishlistBeacon(String onWishlistBeacon) {
        this.onWishlistBeacon = onWishlistBeacon;
    }

    public void setOnClickBeacon(String onClickBeacon) {
        this.onClickBeacon = onClickBeacon;
    }

    public void setOnViewBeacon(String onViewBeacon) {
        this.onViewBeacon = onViewBeacon;
    }


    public Actions getActions() {
        return actions;
    }

    public void setActions(Actions actions) {
        this.actions = actions;
    }

    public String getPpuQuantity() {
        return ppuQuantity;
    }

    public void setPpuQuantity(String ppuQuantity) {
        this.ppuQuantity = ppuQuantity;
    }
    public Parent getParent() {
        return parent;
    }

    public void setGiftListItemID(String giftListItemID) {
        this.giftListItemID = giftListItemID;
    }

    public List<TaggstarMessages> getMessages() {
        return messages;
    }

    public void setMessages(List<TaggstarMessages> messages) {
        this.messages = messages;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
