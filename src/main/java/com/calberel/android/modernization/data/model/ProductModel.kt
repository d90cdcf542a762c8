package com.calberel.android.modernization.data.model

/**
 * Model for product data.
 */
data class ProductModel(
    // Core identity
    var parentPartNumber: String? = null,
    var productPartNumber: String? = null,
    var manufacturerModel: String? = null,
    var title: String? = null,
    var productImage: String? = null,
    var productUrl: String? = null,
    var basketQuantity: Int = 0,
    var maxAllowedQuantity: Int = 0,
    var brandId: String? = null,
    var brand: String? = null,
    var isPremiumBrand: Boolean? = false,
    var adCardAmountOfferText: String? = null,
    var offerText: String? = null,
    var offerTextType: String? = null,

    // Reputation
    var overAllRatting: Double? = 0.0,
    var ratingCount: Int? = 0,

    // Pricing
    var priceString: String? = null,
    var price: Double = 0.0,
    var currency: String? = null,
    var worthPriceString: String? = null,
    var unitPriceString: String? = null,
    var savingsPriceString: String? = null,
    var wasPriceString: String? = null,
    var isShowRattingBar: Boolean? = false,

    // Stock and product type
    var isProductStockAvailable: Boolean? = false,
    var stockOverrideMessage: String = "",
    var isOpticianProduct: Boolean? = false,
    var isDropShipProduct: Boolean? = false,
    var isVatProduct: Boolean? = false,
    var isPmedProduct: Boolean? = false,
    var isGiftFreeProduct: Boolean? = false,
    var isBundleProduct: Boolean? = false,
    var isSizeVariantProduct: Boolean? = false,
    var isColorVariantProduct: Boolean? = false,

    // User favourite product
    var isFavouriteProduct: Boolean? = false,
    var isFavouriteRemoved: Boolean = false,
    var showFavouriteIcon: Boolean? = false,

    // UI logic
    var showSpeedyDeliveryRoundel: Boolean = false,
    var showOfferRoundel: Boolean = false,
    var showAdCardOfferRoundel: Boolean = false,
    var showUnitPrice: Boolean = true,
    var isSpeedyDeliveryProduct: Boolean? = false,
    var isAdCardOfferProduct: Boolean? = false,
    var isNormalOfferProduct: Boolean? = false,
    var isSponsoredProduct: Boolean? = false,
    var sponsoredProduct: SponsoredProductModel? = null,

    // Variant links
    var childPartNumber: String? = null,
    var itemCreatedTime: String? = null,
    var giftListItemID: String? = null,
    var externalIdentifier: String? = null,
    var objectId: String? = null,
    var productId: String? = null,
    var size: Any? = null,
    var color: Any? = null,
    var referenceUri: String = "",
    var offers: List<String> = emptyList(),
    var productCTA: String? = ProductCTA.ADD_TO_BASKET.text,

    // Categories
    var categories: String = ""
)
