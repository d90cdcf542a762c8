/*
 * Mutable, serializable holder for one deal in the shop deals carousel, carrying image, redirect,
 * promo and analytics values that mostly start as null.
 */
package com.nornenix.flagship.android.app.ui.shop.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Model class for Shop Deals List
 * This class acts as Data Transfer Object for AEM content
 */
class ShopAEMDealsCarouselListModel : Serializable {
    var uuid : String?= null
    var contentType : String?= null
    var analyticsOwner : String?= null
    var analyticsBrand : String?= null
    var analyticsTag : String?= null
    var analyticsCampaign : String?= null
    /**
     * Defaults to -1, not null, so an unset category id is still non-null; ShopAEMDepartmentModel
     * starts its category id at 0 instead.
     */
    var categoryId : Long?= -1
    var categoryName : String?= null
    var productId : String?= null
    var imageUrl : String?= null
    var imageAltText : String?= null
    var redirectUrl : String?= null
    var promoText : String?= null
    var dealDescription : String?= null
    /**
     * Offer names can be held three ways: a nullable string list, an array of any values, or one
     * untyped value; they start empty, empty and null.
     */
    var offerName : ArrayList<String>? = arrayListOf()
    var offerNameArray : Array<Any> = arrayOf()
    var offerNameStr : Any? = null
}
