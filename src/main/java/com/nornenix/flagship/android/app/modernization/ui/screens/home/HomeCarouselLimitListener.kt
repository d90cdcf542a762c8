/*
 * Keeps the home tabs' carousels within limits read from configuration, reacting to a
 * shared-preference change of one key. Each pass reads the view model's basketCountFlow state and
 * goes on only when it is HomeTabSuccess. It then walks the tab content down to carousel items of
 * one kind and sets each item's observable data to its original list, cut to the configured
 * maximum. Banners, departments, brands, Inspire Me and vaccination are handled in that order.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.content.SharedPreferences
import com.calberel.android.modernization.utils.HomeContent
import com.calberel.android.modernization.utils.TabItemModel
import app.config2.ShopUtils
import app.chatbot.ShopConfig
import app.delay.toIntOrZero

/**
 * Re-applies the configured carousel item limits to the home tabs whenever
 * "appconfig_service_hit_time" changes in [SharedPreferences].
 */
class HomeCarouselLimitListener(
    val viewModel: HomeViewModel,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Any other key, including null, leaves the carousels untouched.
        if (key != "appconfig_service_hit_time") return

        val vm = viewModel

        // The state is read again before each kind, so each kind sees the value current at its own
        // turn.
        val flow = vm.basketCountFlow
        val successState = flow.value
        if (successState is HomeTabSuccess) {
            // A null tabUiState or homeContent makes the list null, so the forEach below does
            // nothing; a null elementList counts as empty.
            val productList = successState.tabUiState?.homeContent
                ?.data
                ?.filterIsInstance<HomeContent.Tabs>()
                ?.flatMap { it.data }
                ?.flatMap { it.elementList ?: emptyList() }
                ?.filterIsInstance<TabItemModel.BannerCarousel>()
            productList?.forEach { item ->
                val maxAllowed = ShopUtils.get(
                    "HomeRedesign",
                    "PromotionBannerCarousalCount",
                )!!.toIntOrZero()
                // Trimming always starts from the original list, so repeated calls never shrink it
                // further. If the original no longer exceeds a raised limit, data is reset to a
                // copy of the whole original list. A negative
                // limit passes this check and take throws IllegalArgumentException.
                if (item.originalPromoList.size > maxAllowed) {
                    // Example: 8 originals with a limit of 5 give the first 5, and raising the
                    // limit to 10 later restores all 8 through the else branch.
                    item.data.value =
                        item.originalPromoList.take(maxAllowed).toMutableList()
                } else {
                    item.data.value = item.originalPromoList.toMutableList()
                }
            }
        }

        val departmentsState = flow.value
        if (departmentsState is HomeTabSuccess) {
            val productList = departmentsState.tabUiState?.homeContent
                ?.data
                ?.filterIsInstance<HomeContent.Tabs>()
                ?.flatMap { it.data }
                ?.flatMap { it.elementList ?: emptyList() }
                ?.filterIsInstance<TabItemModel.PopularDepartments>()
            productList?.forEach { item ->
                val maxAllowed = ShopUtils.get(
                    "HomeRedesign",
                    "PopularDepartmentCarousalCount",
                )!!.toIntOrZero()
                if (item.originalDeptList.size > maxAllowed) {
                    item.data.value = item.originalDeptList.take(maxAllowed)
                } else {
                    // Unlike the banner branch, data here receives the original list object itself
                    // rather than a copy.
                    item.data.value = item.originalDeptList
                }
            }
        }

        val brandsState = flow.value
        if (brandsState is HomeTabSuccess) {
            val productList = brandsState.tabUiState?.homeContent
                ?.data
                ?.filterIsInstance<HomeContent.Tabs>()
                ?.flatMap { it.data }
                ?.flatMap { it.elementList ?: emptyList() }
                ?.filterIsInstance<TabItemModel.PopularBrands>()
            productList?.forEach { item ->
                val maxAllowed = ShopUtils.get(
                    "HomeRedesign",
                    "PopularBrandCarousalCount",
                )!!.toIntOrZero()
                if (item.originalBrandList.size > maxAllowed) {
                    item.data.value = item.originalBrandList.take(maxAllowed)
                } else {
                    item.data.value = item.originalBrandList
                }
            }
        }

        val inspireMeState = flow.value
        if (inspireMeState is HomeTabSuccess) {
            val productList = inspireMeState.tabUiState?.homeContent
                ?.data
                ?.filterIsInstance<HomeContent.Tabs>()
                ?.flatMap { it.data }
                ?.flatMap { it.elementList ?: emptyList() }
                ?.filterIsInstance<TabItemModel.InspireMe>()
            productList?.forEach { item ->
                val maxAllowed = ShopConfig.getInspireMeCarouselCount()
                if (item.originalInspireMeList.size > maxAllowed) {
                    item.data.value = item.originalInspireMeList.take(maxAllowed)
                    // maxCarouselItemCount changes only when trimming happens; the else branch
                    // leaves its earlier value.
                    item.maxCarouselItemCount = ShopConfig.getInspireMeCarouselCount()
                } else {
                    item.data.value = item.originalInspireMeList
                }
            }
        }

        val vaccinationState = flow.value
        if (vaccinationState is HomeTabSuccess) {
            val productList = vaccinationState.tabUiState?.homeContent
                ?.data
                ?.filterIsInstance<HomeContent.Tabs>()
                ?.flatMap { it.data }
                ?.flatMap { it.elementList ?: emptyList() }
                ?.filterIsInstance<TabItemModel.VaccinationService>()
            productList?.forEach { item ->
                val maxAllowed = ShopConfig.getInspireMeCarouselCount()
                if (item.originalVaccinationList.size > maxAllowed) {
                    item.data.value = item.originalVaccinationList.take(maxAllowed)
                    item.maxCarouselItemCount = ShopConfig.getInspireMeCarouselCount()
                } else {
                    item.data.value = item.originalVaccinationList
                }
            }
        }
    }
}
