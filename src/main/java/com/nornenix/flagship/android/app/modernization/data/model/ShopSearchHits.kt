/*
 * Holds one search result hit as Gson builds it from JSON: product fields, pricing, offers,
 * tracking beacon values, banner styling and flags for basket, wishlist and gift-list state. Every
 * property is a mutable var with a default, so any key missing from the payload leaves a null,
 * false or empty-list value rather than failing. Properties without @SerializedName are matched by
 * their Kotlin names. Callers must handle absent data for most fields, because nearly all are
 * nullable.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class ShopSearchHits(


    var title: String? = null,

    var referenceUri: String? = null,

    var reviews: Reviews? = null,

    var pricing: Pricing? = null,

    var images: Images? = null,

    var iconUri: String? = null,

    var brand: String? = null,

    var offers: List<Offers>? = null,
    var variants: Variants? = null,
    @SerializedName("OnLoadBeacon")
    var onLoadBeacon: String? = null,
    @SerializedName("OnViewBeacon")
    var onViewBeacon: String? = null,
    @SerializedName("OnClickBeacon")
    var onClickBeacon: String? = null,
    @SerializedName("OnBasketChangeBeacon")
    var onBasketChangeBeacon: String? = null,
    @SerializedName("OnWishlistBeacon")
    var onWishlistBeacon: String? = null,

    @SerializedName("background_image")
    var backgroundImage: String? = null,
    @SerializedName("background_image_alt_text")
    var backgroundImageAltText: String? = null,
    @SerializedName("background_color")
    var backgroundColor: String? = null,
    @SerializedName("header_text")
    var headerText: String? = null,
    @SerializedName("header_color")
    var headerColor: String? = null,
    @SerializedName("copy_text")
    var copyText: String? = null,
    @SerializedName("copy_color")
    var copyColor: String? = null,
    @SerializedName("button_text")
    var buttonText: String? = null,
    @SerializedName("button_color")
    var buttonColor: String? = null,
    @SerializedName("button_text_color")
    var buttonTextColor: String? = null,
    @SerializedName("footer_redirect_url")
    var footerRedirectURL: String? = null,
    @SerializedName("footer_redirect_url_app")
    var footerRedirectURLApp: String? = null,

    @SerializedName("ad")
    var isAd: Boolean = false,
    @SerializedName("messages")
    var messages: List<TaggstarMessages>? = null,
    @SerializedName("objectId")
    var objectId: String? = null,
    @SerializedName("channelPromotionalTextMap")
    var channelPromotionalTextMap: ChannelPromotionalTextMap? = null,
    @SerializedName("inStock")
    var isInStock: Boolean? = null,
    var itemQuantity: String? = null,
    @SerializedName("canAddToBasket")
    var canAddToBasket: String? = null,
    @SerializedName("opticians")
    var opticians: Boolean? = null,
    @SerializedName("isSpeedyDeliverable")
    var isSpeedyDeliverable: Boolean = false,
    @SerializedName("parent")
    var parent: Parent? = null,
    @SerializedName("actions")
    var actions: Actions? = null,
    @SerializedName("attributes")
    var attributes: Attributes? = null,
    @SerializedName("hasOtherPromotion")
    var hasOtherPromotion: Boolean = false,
    @SerializedName("ppuQuantity")
    var ppuQuantity: String? = null,
    @SerializedName("categories")
    var categories: ArrayList<ArrayList<CategoryModel>>? = ArrayList(),

    var qtyAddedToCart: Boolean? = null,
    var isplusDisable: Boolean? = null,
    var favourite:Boolean? = null,
    var  favouriteRemoved:Boolean? = null,
    var  giftListItemID:String? = null,
    var  externalIdentifier :String? =null,

    var sponsored :Boolean? =null,

    var articleNumber :String? =null,
    var articleType :String? =null,
    var itemCreatedTime :String? =null,
    var transactionDateTime :String? =null,
    var childPartnumber :String? =null,
    var eventGroupId :String? =null,
    @SerializedName("product")
    var product: Product? = null,

    )
