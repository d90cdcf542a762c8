/*
 * Loads the add-on items search results into AddOnItemsViewModel by one of three routes: an early
 * exit, a response cached in preferences, or a fresh repository search on the IO dispatcher.
 * Freshness comes from a stored fetch timestamp compared with a remote-config caching window in
 * minutes. Only successful responses with hits refresh that timestamp and the stored JSON. Every
 * finished path sets either cachedResults or searchResults and clears isLoading, so the UI reacts
 * to those flags rather than to returned data.
 */
package com.nornenix.flagship.android.app.viewmodel

import com.nornenix.flagship.android.app.modernization.data.model.ProductSearchRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.ShopRequestPaging
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchIndices
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchProductResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchRequestProducts
import com.google.gson.Gson
import com.calberel.android.application.model.AppUpgradeStore
import gu.ApiError
import gu.ApiSuccess
import hr.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pv.BooleanUtils
import qy.AddOnItemsFlags
import s4.StringUtils
import tu.OfferPrefsKeys
import ou.JsonUtils
import pr.RemoteConfig

class AddOnItemsFetcher(private val viewModel: AddOnItemsViewModel) {

    suspend fun fetch() {
        // A result of -1 here later routes outcomes to cachedResults, and any other value routes
        // them to searchResults.
        val responseType = BooleanUtils.indexOf("SHOP_CEP", AppUpgradeStore.getString(OfferPrefsKeys.preferences, "HOLDING_PAGE_RESPONCES"))
        val addOnResponse = AppUpgradeStore.getString(OfferPrefsKeys.preferences, "ADD_ON_ITEMS_RESPONSE")

        // Once AddOnItemsActivity's onCreate has set this flag, no cache check or search runs.
        if (AddOnItemsFlags.addOnItemsActivityStarted) {
            viewModel.searchResults.value = true
            viewModel.isLoading.value = false
            return
        }

        val apiFetchTime = AppUpgradeStore.getLong(OfferPrefsKeys.preferences, "ADD_ON_ITEMS_API_FETCH_TIME")
        // A stored time of 0 means there has been no successful fetch yet, so the search is
        // required. Otherwise, a 30-minute setting gives a limit of 30 * 60 * 1000 = 1,800,000 ms,
        // and an elapsed 2,000,000 ms forces a new search.
        val isAddOnItemsAPIRequired = if (apiFetchTime != 0L) {
            val timeElapsed = System.currentTimeMillis() - apiFetchTime
            val timeLimit = JsonUtils.parseInt(
                RemoteConfig.get("AddOnItems", "AddOnItemsCachingTimeInMins")
            ) * 60 * 1000
            timeElapsed >= timeLimit
        } else true

        // The stored response is reused only while it is fresh and non-empty. An expired or
        // missing one falls through to the network.
        if (!isAddOnItemsAPIRequired && StringUtils.nullToEmpty(addOnResponse).isNotEmpty()) {
            if (responseType == -1) {
                viewModel.cachedResults.value = true
            } else {
                viewModel.searchResults.value = true
            }
            viewModel.isLoading.value = false
        } else {
            // Set before switching threads so the UI shows loading for the whole search.
            viewModel.isLoading.value = true

            val response = withContext(Dispatchers.IO) {
                viewModel.repository.search(
                    ProductSearchRequestModel(
                        "just one more item",
                        ShopSearchIndices(
                            ShopSearchRequestProducts(
                                mapOf("inStock" to arrayListOf("true")),
                                paging = ShopRequestPaging(0, viewModel.pageSize),
                                suggestedKeywordListCount = JsonUtils.parseInt(
                                    RemoteConfig.get("Shop", "Shop_Search_Suggested_Keyword_list_count")
                                ),
                                sortBy = "mostRelevant"
                            ),
                            false
                        ),
                        ShopRequestPaging(0, viewModel.pageSize),
                        false,
                        true,
                        false,
                        true,
                        false
                    ),
                    RemoteConfig.get("AddOnItems", "AddOnItemsSearchAPITimeOutInSec").let {
                        val value = JsonUtils.normalize(it).trim()
                        // An empty config value becomes a timeout argument of 0, and a non-numeric
                        // one throws NumberFormatException from toLong.
                        if (value.isEmpty()) 0L else value.toLong()
                    }
                )
            }

            when (response) {

                is ApiError -> {
                    // Status 408 is logged under the timeout code and with the timeout flag, while
                    // all other errors share the generic code.
                    val isTimeout = (response.code == 408)
                    val errorCode = if (isTimeout) "ADD_ON_ITEMS_SEARCH_API_TIMEOUT_ERROR" else "ADD_ON_ITEMS_SEARCH_API_ERROR"
                    Analytics.logError(
                        AddOnItemsViewModel::class.java.simpleName,
                        errorCode,
                        "${response.code} - ${response.errorMessage} - ${response.errorDetails}",
                        isTimeout
                    )
                    // Errors still end in searchResults so the screen leaves its loading state.
                    viewModel.searchResults.value = true
                    viewModel.isLoading.value = false
                }

                is ApiSuccess -> {
                    val apiResponse = response.data as ShopSearchProductResponseModel

                    apiResponse.products?.let {
                        if (!it.hits.isNullOrEmpty()) {

                            // The timestamp and JSON are written together only when hits exist,
                            // which restarts the caching window checked above.
                            AppUpgradeStore.putLong(
                                OfferPrefsKeys.preferences,
                                "ADD_ON_ITEMS_API_FETCH_TIME",
                                System.currentTimeMillis()
                            )

                            AppUpgradeStore.putString(
                                OfferPrefsKeys.preferences,
                                "ADD_ON_ITEMS_RESPONSE",
                                Gson().toJson(apiResponse)
                            )

                            if (responseType == -1) {
                                viewModel.cachedResults.value = true
                            } else {
                                viewModel.searchResults.value = true
                            }
                        } else {
                            // Empty hits or absent products set searchResults without touching the
                            // cache.
                            viewModel.searchResults.value = true
                        }
                    } ?: let {
                        viewModel.searchResults.value = true
                    }
                    viewModel.isLoading.value = false
                }

                else -> {
                    // Ignore
                }
            }
        }
    }
}
