/*
 * Reads the cached add-on items JSON from AppUpgradeStore, parses it with Gson and maps it through
 * ProductMapper. The items are shuffled, capped by a remote config count and published as
 * AddOnItemsLoadedState. An empty cached value or any exception sets dataError instead, the flag
 * AddOnItemsCheckoutCollector reacts to. The product error collector is launched in the caller's
 * scope after either outcome.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.screen.ErrorAlertHandler
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchProductResponseModel
import com.nornenix.flagship.android.app.viewmodel.AddOnItemsLoadedState
import com.nornenix.flagship.android.app.viewmodel.AddOnItemsViewModel
import com.google.gson.Gson
import com.calberel.android.application.model.AppUpgradeStore
import config.RemoteConfigValues
import gamification.GamificationSetHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mappers.ProductMapper
import parsing.JsonUtils
import preferences.OfferPrefsKeys
import strings.StringNormalizer

/**
 * Loads the cached Add On Items response into [AddOnItemsViewModel] and then
 * collects the product errors of [ProductViewModel] in a new coroutine of the given scope.
 */
internal class AddOnItemsLoader(
    private val addOnItemsViewModel: AddOnItemsViewModel,
    private val productViewModel: ProductViewModel,
    private val context: Context,
    private val errorAlertMsg: MutableState<String>
) {
    /**
     * Loading runs on the calling coroutine; load returns once uiState or dataError is set, while
     * the launched collector keeps running until the scope is cancelled.
     */
    suspend fun load(scope: CoroutineScope) {
            try {
                val addOnItemsGetResponse = AppUpgradeStore
                    .getString(
                        OfferPrefsKeys.defaultStore,
                        "ADD_ON_ITEMS_RESPONSE"
                    )
                // A cached value that normalises to empty counts as missing and is reported as an
                // error without parsing.
                if (StringNormalizer.normalize(addOnItemsGetResponse).isEmpty()) {
                    addOnItemsViewModel.dataError.value = true
                } else {
                    val addOnItemsRawResponse =
                        Gson().fromJson(
                            addOnItemsGetResponse,
                            ShopSearchProductResponseModel::class.java
                        )

                    val baseUi =
                        ProductMapper.toHomeProductUiConfig(
                            addOnItemsRawResponse
                        )

                    val uiForVm =
                        if ((baseUi.itemTotalCount ?: 0) > 0) {
                            val shuffledItems =
                                baseUi.items.toMutableList()
                            // Shuffling a copy gives a new product order on each load and leaves
                            // baseUi.items untouched.
                            shuffledItems.shuffle()

                            val paginatedItems =
                                if (shuffledItems.isNotEmpty()) {
                                    // Accessed only so that the holder is initialised before the config lookups.
                                    GamificationSetHolder.sets
                                    val addOnItemsRemoteConfig =
                                        RemoteConfigValues
                                            .get(
                                                "AddOnItems",
                                                "AddOnItemListerProductCount"
                                            )
                                    // A configured count of 0 hides every product. A non-zero
                                    // count N trims only longer lists: 12 items with N = 8 give 8,
                                    // and 5 items with N = 8 keep all 5. A negative N makes take
                                    // throw, which the catch turns into dataError.
                                    if (JsonUtils.parseInt(
                                            addOnItemsRemoteConfig
                                        ) != 0
                                    ) {
                                        if (shuffledItems.size > JsonUtils.parseInt(
                                                RemoteConfigValues
                                                    .get(
                                                        "AddOnItems",
                                                        "AddOnItemListerProductCount"
                                                    )
                                            )
                                        ) {
                                            shuffledItems.take(
                                                JsonUtils.parseInt(
                                                    RemoteConfigValues
                                                        .get(
                                                            "AddOnItems",
                                                            "AddOnItemListerProductCount"
                                                        )
                                                )
                                            )
                                        } else {
                                            shuffledItems
                                        }
                                    } else {
                                        emptyList()
                                    }
                                } else {
                                    emptyList()
                                }

                            // itemTotalCount is reset to the trimmed size, so it matches the items
                            // actually shown.
                            baseUi.copy(
                                items =
                                    paginatedItems,
                                itemTotalCount =
                                    paginatedItems.size
                            )
                        } else {
                            baseUi.copy(
                                items =
                                    emptyList(),
                                itemTotalCount =
                                    0
                            )
                        }

                    // AddOnItemsScrollTracker maps visible grid indices into these items, so this
                    // shuffled order decides which product each index reports.
                    addOnItemsViewModel.uiState.value =
                        AddOnItemsLoadedState(
                            responseData =
                                uiForVm
                        )
                }
            } catch (e: Exception) {
                // Read, parse, mapping and config failures all end here; uiState keeps its
                // previous value because it is set only as the last step of the try.
                addOnItemsViewModel.dataError.value = true
            }

            // Launched outside the try, so errors are collected even when loading failed; each
            // call to load starts another collector.
            scope.launch {
                productViewModel.errorEvents.collect(ErrorAlertHandler(context, errorAlertMsg))
            }
    }
}
