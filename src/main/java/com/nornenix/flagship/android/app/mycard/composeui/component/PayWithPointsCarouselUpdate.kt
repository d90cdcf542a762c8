/*
 * Turns the latest pay-with-points search state into the two My Card carousels and the carousel
 * loading flag. When the state is a success and the network is up, in-stock products are split by
 * a remote-config price threshold. Those priced above it become carousel models for the points
 * list, and the rest go to the shop list. Each list is shuffled and capped by its own
 * remote-config count. Every other state, or a success while offline, only sets the loading flag.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import android.text.TextUtils
import androidx.compose.runtime.State
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchProductResponseModel
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel.MyCardProductUiState
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel
import com.calberel.android.application.offers.model.PayWithPointsCarouselModel
import config.RemoteConfig

suspend fun payWithPointsCarouselUpdate(
    myCardRefreshViewModel: MyCardRefreshViewModel,
    payWithPointsShopAndCollectState: State<MyCardProductUiState>,
    networkState: State<Boolean>
) {
    // Every branch leaves the loading flag set, and only Loading leaves it true.
    when (payWithPointsShopAndCollectState.value) {

        is MyCardProductUiState.Loading -> {
            myCardRefreshViewModel.setCarouselLoading(true)
        }

        is MyCardProductUiState.Failure -> {
            myCardRefreshViewModel.setCarouselLoading(false)
        }

        is MyCardProductUiState.Success<*> -> {

            // While offline, a success is not applied: both carousel lists stay as they are and
            // only loading is cleared.
            if (networkState.value) {

                // The Success type argument is erased at runtime, so this cast is unchecked and
                // relies on the state holding a ShopSearchProductResponseModel.
                @Suppress("UNCHECKED_CAST")
                val res =
                    (payWithPointsShopAndCollectState.value as MyCardProductUiState.Success<ShopSearchProductResponseModel>)
                        .productUiConfig
                val items = res.items

                // Loading is raised while the lists are rebuilt and lowered at the end of both
                // branches below.
                myCardRefreshViewModel.setCarouselLoading(true)

                // An empty result clears both carousels instead of leaving earlier items in place.
                if (items.isEmpty()) {

                    myCardRefreshViewModel.pointsCarouselItems.value = emptyList()
                    myCardRefreshViewModel.shopCarouselItems.value = emptyList()

                    myCardRefreshViewModel.setCarouselLoading(false)

                } else {

                    val filterConfig =
                        RemoteConfig.getString(
                            "TelreZa",
                            "MyCardPriceFilterForProductCarousal"
                        )

                    // Takes the first number in the config text, drops the commas and parses it;
                    // for example, "min 1,250.50" gives 1250.5. If nothing matches, or the match
                    // is only commas and fails to parse, the threshold is 0.0.
                    val priceFilter =
                        if (!TextUtils.isEmpty(filterConfig)) {
                            runCatching {
                                Regex("[\\d,]+(\\.\\d+)?")
                                    .find(filterConfig!!)
                                    ?.value
                                    ?.replace(",", "")
                                    ?.toDouble() ?: 0.0
                            }.getOrDefault(0.0)
                        } else 0.0

                    val pointsCountConfig =
                        RemoteConfig.getString(
                            "TelreZa",
                            "MyCardPointsCarousalCount"
                        )

                    val pointsCount =
                        if (!TextUtils.isEmpty(pointsCountConfig))
                            // A negative count is raised to 0, which leaves the carousel empty; an
                            // empty config value falls back to 5.
                            pointsCountConfig!!.toIntOrNull()?.coerceAtLeast(0) ?: 5
                        else 5

                    val shopCountConfig =
                        RemoteConfig.getString(
                            "TelreZa",
                            "MyCardShopCarousalCount"
                        )

                    val shopCount =
                        if (!TextUtils.isEmpty(shopCountConfig))
                            // Same rule as the points count, but with 12 as the default.
                            shopCountConfig!!.toIntOrNull()?.coerceAtLeast(0) ?: 12
                        else 12

                    // Filter stock availability
                    val availableItems =
                        items.filter { it.value.isProductStockAvailable == true }

                    // Price filter
                    val (aboveFilter, belowFilter) =
                        availableItems.partition {
                            // The comparison is strict, so with a threshold of 10.0 a 12.0 product
                            // goes to points while 10.0 and 8.0 go to shop. Items whose stock flag
                            // is null or false were already dropped above.
                            it.value.price > priceFilter
                        }

                    // Map Products
                    val pointsCarousel =
                        aboveFilter.map {

                            val p = it.value

                            // A null title or part number becomes an empty string; the other
                            // fields are passed through unchanged.
                            PayWithPointsCarouselModel(
                                "${p.productUrl}",
                                p.title ?: "",
                                p.productPartNumber ?: "",
                                p.price,
                                p.referenceUri,
                                p.brand
                            )
                        }

                    // ViewModel assignment
                    myCardRefreshViewModel.pointsCarouselItems.value =
                        pointsCarousel
                            .shuffled()
                            .take(pointsCount)

                    // Only the points list is mapped to carousel models, and shop items are used
                    // as they are. Shuffling before take picks a random subset, so repeated
                    // refreshes can show different products.
                    myCardRefreshViewModel.shopCarouselItems.value =
                        belowFilter
                            .shuffled()
                            .take(shopCount)

                    myCardRefreshViewModel.setCarouselLoading(false)
                }
            } else {
                myCardRefreshViewModel.setCarouselLoading(false)
            }
        }

        else -> {
            // Any state other than Loading, Failure or Success also clears the loading flag.
            myCardRefreshViewModel.setCarouselLoading(false)
        }
    }
}
