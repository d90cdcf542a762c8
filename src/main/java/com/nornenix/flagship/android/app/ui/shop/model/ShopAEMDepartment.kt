package com.nornenix.flagship.android.app.ui.shop.model

import java.io.Serializable

/**
 * Data Transfer Object for Shop Department Tab from AEM
 */
class ShopAEMDepartment : Serializable {
    /**
     * Both fields are non-null and start empty, so readers need no null checks.
     */
    var dealsCarousel : ShopAEMDealsCarouselModel = ShopAEMDealsCarouselModel()
    var departmentDetails  =arrayListOf<ShopAEMDepartmentModel>()
}
