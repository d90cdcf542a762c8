package com.nornenix.flagship.android.app.ui.shop.model

import java.io.Serializable

/**
 * Model class to hold details of Shop-Departments
 * This is Data Transfer Object for AEM Content
 */
class ShopAEMDepartmentModel : Serializable {
    var uuid : String?= null
    /**
     * Defaults to 0, whereas the deals list model starts categoryId at -1.
     */
    var categoryId : Long?= 0
    var categoryName : String?= null
    var categoryTitle : String?= null
    var categoryImageUrl : String?= null
    var imageAltText : String?= null
    var analyticsBrand : String?= null
    var analyticsOwner : String?= null
    var analyticsCampaign : String?= null
    /**
     * Nullable, so null stays distinct from the false default.
     */
    var hasChildCategories : Boolean? = false
}
