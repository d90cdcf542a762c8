/*
 * Sends taps from the department fragment's adapters to its activity-scoped shared view model. A
 * deal tap also names the fragment's reused event layer as a promotion selection and tracks it
 * with analytics built from the deal and its position. A department tap only posts the department.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDepartmentModel
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils
import app.shop.ShopPageViewModel

class ShopDepartmentClickListener(val fragment: ShopDepartmentFragment) {
    fun onCarouselItemSelected(shopAEMDepartmentModel: ShopAEMDealsCarouselListModel, position: Int) {
        // postValue hands the deal to observers later on the main thread, after this method has
        // returned.
        fragment.sharedViewModel.statusLiveData.postValue(shopAEMDepartmentModel)

        val eventDataLayer = fragment.eventDataLayer
        eventDataLayer.setEvent("select_promotion")
        AtoZBrandAnalyticsUtils.getInstance().trackAnalytics(
            fragment.activity,
            eventDataLayer,
            ShopPageViewModel.buildDealAnalytics(shopAEMDepartmentModel, position),
            null
        )
    }

    /** A tapped department goes to the shared view model, as a tapped deal does. */
    fun onDepartmentItemSelected(department: ShopAEMDepartmentModel, position: Int) {
        fragment.sharedViewModel.errorLiveData.postValue(department)
    }
}
