package com.nornenix.flagship.android.app.ui.shop.fragment

import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils

class ShopDepartmentClickListener(val fragment: ShopDepartmentFragment) {
    /**
     * The selection is posted to the shared view model first, then tracked as select_promotion
     * through the fragment's single reused EventDataLayer.
     */
    fun onCarouselItemSelected(shopAEMDepartmentModel: ShopAEMDealsCarouselListModel, position: Int) {
        fragment.sharedViewModel.errorLiveData.postValue(shopAEMDepartmentModel)

        val eventDataLayer = fragment.eventDataLayer
        eventDataLayer.setEvent("select_promotion")
        AtoZBrandAnalyticsUtils.getInstance().trackAnalytics(
            fragment.activity,
            eventDataLayer,
            fragment.sharedViewModel.buildDealAnalytics(shopAEMDepartmentModel, position),
            null
        )
    }
}
