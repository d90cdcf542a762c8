/*
 * Mutable, serializable holder for a shop page banner: an enable flag that defaults to false,
 * image and alt text, a call-to-action link and analytics values, all else starting null.
 */
package com.nornenix.flagship.android.app.ui.shop.model

import java.io.Serializable

class ShopAEMPageBanner : Serializable {
    var enableBanner : Boolean?= false
    var uuid : String?= null
    var contenttype : String?= null
    var linktype : String?= null
    var analyticsOwner : String?= null
    var analyticsBrand : String?= null
    var title : String?= null
    var imageUrl : String?= null
    var imageAltText : String?= null
    var ctalink : String?= null
    var analyticsTag : String?= null
    var analyticsCampaign : String?= null
}
