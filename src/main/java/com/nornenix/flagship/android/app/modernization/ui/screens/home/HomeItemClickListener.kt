/*
 * Routes a tap on a Home carousel item to tracking and navigation, choosing the path by the branch
 * fixed at construction. Branches 0 and 1 track a hub page and hand the item's link to
 * NavigationAppUtils.handleCarouselAction. Branch 2 does the same for a brand after setting the
 * SelectionHelper index. Every other branch opens ShopLandingActivity for a department, but that
 * path can end early, first on a holding-page match and then when the view model reports offline.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel
import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel
import holding.HoldingPageLookup
import app.navigation2.AppUtils as NavigationAppUtils
import app.login.listeners.OneTrustIabHelper as SelectionHelper
import app.config2.ShopUtils
import app.util2.AppUtils

/**
 * Click handler for the Home screen carousels.
 *
 * [branch] selects the item type: 0 and 1 take a [HomeInspireMeDataModel]
 * (vaccination service and Inspire Me), 2 a [HomePopularBrandsDataModel],
 * anything else a [HomePopularDepartmentDataModel].
 */
class HomeItemClickListener(
    private val context: Context,
    private val viewModel: HomeViewModel,
    private val branch: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts item and context without checking, so a null or differently typed item, or
     * a context that is not an Activity, throws instead of being ignored.
     */
    override fun invoke(item: Any?) {
        when (branch) {
            0 -> {
                val model = item as HomeInspireMeDataModel
                AppUtils.trackHubPage(context as Activity,"bootsapp.vaccinationservice","healthcare", model.title.orEmpty())

                // Unlike branches 1 and 2, this one passes no content key.
                NavigationAppUtils.handleCarouselAction(
                    mHomeViewModel = viewModel,
                    mContext = context,
                    mTitle = model.title,
                    carouselActionType = model.linkType,
                    carouselActionString = model.link,
                    contentKey = null
                )
            }
            // Same flow as branch 0, but with the Inspire Me tracking labels and the inspire-me
            // content key.
            1 -> {
                val model = item as HomeInspireMeDataModel
                AppUtils.trackHubPage(context as Activity,"bootsapp.inspireme","shop", model.title.orEmpty())

                NavigationAppUtils.handleCarouselAction(
                    mHomeViewModel = viewModel,
                    mContext = context,
                    mTitle = model.title,
                    carouselActionType = model.linkType,
                    carouselActionString = model.link,
                    contentKey = "mobile-app-content/models/inspire-me-carousel"
                )
            }
            // Brands carry name, ctaType and ctaLink in place of title, linkType and link, and the
            // name is used both for tracking and as the carousel title.
            2 -> {
                val model = item as HomePopularBrandsDataModel
                SelectionHelper.setSelectedIndex(2)
                AppUtils.trackBrandPopup(context as Activity, AppUtils.section, model.name)
                NavigationAppUtils.handleCarouselAction(
                    mHomeViewModel = viewModel,
                    mContext = context,
                    mTitle = model.name,
                    carouselActionType = model.ctaType,
                    carouselActionString = model.ctaLink,
                    contentKey = "mobile-app-content/models/brand-carousel"
                )
            }
            else -> {
                val model = item as HomePopularDepartmentDataModel
                // The saved holding-page responses are searched for SHOP_CEP, and an index of -1
                // means no match.
                val responsesJson = PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES")
                val shopIndex = HoldingPageLookup.indexOf("SHOP_CEP", responsesJson)
                
                if (shopIndex != -1) {
                     // A match launches through LaunchIntentManager with an empty Intent and
                     // returns, which skips the online check, the tracking and the shop stacks.
                     LaunchIntentManager.launchGarteRen(context, Intent(), shopIndex)
                     return
                }
                // Reads the flow's current value once; when offline, setting loginPromptFlow to
                // true takes the place of navigation.
                val isOnline = viewModel.isOnlineFlow.value
                if (!isOnline) {
                     viewModel.loginPromptFlow.value = true
                     return
                }

                 val activity = context as Activity
                    AppUtils.trackDepartmentPopup(activity,AppUtils.section, model.title.orEmpty())
                    SelectionHelper.setSelectedIndex(2)
                    // Both shop stacks are popped before they are pushed, and the pushes use
                    // orEmpty, so a null title or category id is pushed as an empty string.
                    ShopUtils.popPageStack()
                    ShopUtils.popHistory()
                    ShopUtils.pushHistory(model.title.orEmpty())
                    ShopUtils.pushPage(model.categoryId.orEmpty())
                    val catIntent = Intent(this.context, ShopLandingActivity::class.java)
                    // Unlike the pushes, the extras carry the raw title and category id, which may
                    // be null.
                    catIntent.putExtra("categoryID", model.categoryId)
                    catIntent.putExtra("categoryDesc", model.title)
                    activity.startActivity(catIntent)


            }
        }
    }
}
