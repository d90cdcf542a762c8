/*
 * Serializable deals carousel: a title, a list of deal entries that starts empty, and an enable
 * flag defaulting to false.
 */
package com.nornenix.flagship.android.app.ui.shop.model

import java.io.Serializable

class ShopAEMDealsCarouselModel : Serializable {
    var uuid : String?= null
    var carouselTitle : String?= null
    var dealsList = arrayListOf<ShopAEMDealsCarouselListModel>()
    var isCarouselDealsEnable : Boolean?= false
}
