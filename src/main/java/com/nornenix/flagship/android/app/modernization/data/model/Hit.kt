/*
 * Holds one product record as an immutable value with 33 non-null properties and no defaults, so
 * every field must be supplied at construction. It mixes plain strings and flags with nested model
 * types and treats equality as a match across every property.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

/**
 * Keeps this class and its members from being removed or renamed by code shrinking, so names such
 * as ParentSKU stay exactly as written in release builds.
 */
@Keep
data class Hit(
    val OnBasketChangeBeacon: String,
    val OnClickBeacon: String,
    val OnLoadBeacon: String,
    val OnViewBeacon: String,
    val OnWishlistBeacon: String,
    val ParentSKU: String,
    val ProductId: String,
    val actions: Actions,
    val adCardPoints: Int,
    val attributes: Attributes,
    val brand: String,
    val canAddToBasket: String,
    val categories: List<List<Category>>,
    val channelPromotionalTextMap: ChannelPromotionalTextMap,
    val expressDelivery: Boolean,
    val hasOtherPromotion: Boolean,
    val iconUri: String,
    val images: Images,
    val inStock: Boolean,
    val manufacturermodel: String,
    val model: String,
    val objectId: String,
    val offers: List<Any>,
    val opticians: Boolean,
    val parent: Parent,
    val ppuQuantity: String,
    val pricing: Pricing,
    val productEspotStockOverrideMessage: String,
    val referenceUri: String,
    val reviews: Reviews,
    val sponsored: Boolean,
    val title: String,
    val variants: Variants
)
