package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chatbot.ShopConfig
import app.context.CookieHelper
import app.delay.toIntOrZero
import app.login3.LoginUtils
import app.navigation2.AppUtils
import com.nornenix.flagship.android.app.modernization.data.model.ProductSearchRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.ShopRequestPaging
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchAdParams
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchIndices
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchRequestProducts
import com.nornenix.flagship.android.app.modernization.data.repository.shop.ShopRepositoryImpl
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2
import com.calberel.android.application.model.PreferenceStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Backs shop search: suggestions follow the search term, and product searches post their results
 * into the results state.
 */
class ShopSearchViewModel(
    private val shopRepository: ShopRepositoryImpl,
    networkConnectivityObserver: NetworkConnectivityObserver
) : ViewModel() {

    val connectivityState: StateFlow<Boolean> = networkConnectivityObserver.connectivityState

    private val _searchLoading = MutableStateFlow(false)
    private val _showLoading = MutableStateFlow(false)
    private val _searchTerm = MutableStateFlow("")
    val searchTerm: StateFlow<String> = _searchTerm.asStateFlow()
    private val _suggestions = MutableStateFlow<List<String>>(emptyList())

    val suggestions: StateFlow<List<String>>
        get() = _suggestions

    private val _resultsState =
        MutableStateFlow<ProductSearchResponseLocalModel>(ProductSearchLoading)
    private val _filtersState =
        MutableStateFlow<ProductSearchResponseLocalModel>(ProductSearchLoading)

    private var initialized = false
    private var searchResponse: ShopSearchResponseV2? = null
    private val eventsFlow = MutableSharedFlow<ProductListScreenEvent>()
    val events = eventsFlow

    private val _sortBy = MutableStateFlow<SortBy>(SortBy.MostRelevant)

    private val timer = AppUtils.startTimer("Ntv SSP")

    init {
        viewModelScope.launch {
            // collectLatest cancels the running lookup when the term changes, so a slow reply for
            // an older term is never published after a newer one.
            _searchTerm.collectLatest { query ->
                if (query.isNullOrBlank()) {
                    _suggestions.value = emptyList()
                } else {
                    // A failed suggestions call becomes an empty list instead of ending this
                    // collector, which would stop suggestions for the rest of the ViewModel's
                    // life.
                    val res = runCatching { shopRepository.suggestions(query).map { it.keyword } }
                        .getOrDefault(emptyList())
                    // The delay is a cancellation point: if a newer term arrives during it, this
                    // stale list is dropped before it is assigned.
                    delay(25L)
                    _suggestions.value = res
                }
            }
        }
        initialized = true
    }

    // Search to run again once the connection is back
    private var pendingSearch: (() -> Unit)? = null

    fun saveSuggestion(searchTerm: String) {
        // Empty terms and offline state are skipped silently, and nothing is kept for later,
        // unlike searchProducts.
        if (searchTerm.isEmpty()) return
        if (!connectivityState.value) return
        viewModelScope.launch {
            shopRepository.saveSuggestions(searchTerm)
        }
    }

    fun searchProducts(
        searchTerm: String,
        applyQuickFilter: Boolean = false,
        applyPrice: Boolean,
        applyBrand: Boolean,
        applyCategory: Boolean = true,
        applyType: Boolean,
        filterRequestParams: Map<String, Any> = emptyMap(),
        trackingId: String? = null,
        pageID: String = "",
        eventType: String = "",
        pageName: PageState
    ) {
        // Offline: the loading flag stays on and this exact call, with every argument, is
        // captured. Each offline call overwrites the previous one, so only the latest is kept.
        if (!connectivityState.value) {
            _searchLoading.value = true
            pendingSearch = {
                searchProducts(
                    searchTerm, applyQuickFilter, applyPrice, applyBrand, applyCategory,
                    applyType, filterRequestParams, trackingId, pageID, eventType, pageName
                )
            }
            return
        }

        AppUtils.markTimerInteractive(timer)

        // pageName sets the request shape. Listing pages ask for 48 products from offset 0, with
        // filters and tracking data. The suggested keywords page asks for 6, with no filters and
        // no tracking data.
        val requestModel = when (pageName) {
            PageState.ProductListPage, PageState.CategoryTrackingAction -> ProductSearchRequestModel(
                term = searchTerm,
                indices = ShopSearchIndices(
                    products = ShopSearchRequestProducts(
                        filters = filterRequestParams,
                        paging = ShopRequestPaging(from = 0, size = 48),
                        pagingInGroup = 4,
                        sortBy = _sortBy.value.sortKey
                    ),
                    logging = false
                ),
                paging = ShopRequestPaging(from = 0, size = 48),
                applyQuickFilter = applyQuickFilter,
                applyCategory = applyCategory,
                applyType = applyType,
                applyBrand = applyBrand,
                applyPrice = applyPrice,
                trackingData = ShopSearchAdParams(
                    pageId = pageID,
                    eventType = eventType,
                    userId = if (LoginUtils.isSessionValid()) {
                        // A user id is sent only while the session is valid; otherwise userId is
                        // null.
                        PreferenceStore.getStoredValue(
                            CookieHelper.application,
                            "USER_UID"
                        )
                    } else null,
                    platform = "android",
                    audienceInfo = trackingId
                )
            )

            PageState.SuggestedKeywordsPage -> ProductSearchRequestModel(
                term = searchTerm,
                indices = ShopSearchIndices(
                    products = ShopSearchRequestProducts(
                        paging = ShopRequestPaging(from = 0, size = 6),
                        pagingInGroup = toIntOrZero(ShopConfig.get("Shop", "Shop_Search_Suggested_Keyword_list_count")),
                        sortBy = _sortBy.value.sortKey
                    ),
                    logging = false
                ),
                paging = ShopRequestPaging(from = 0, size = 6),
                applyQuickFilter = applyQuickFilter,
                applyCategory = applyCategory,
                applyType = applyType,
                applyBrand = applyBrand,
                applyPrice = applyPrice
            )
        }

        // Searches are not cancelled when a new one starts, so whichever request reports last sets
        // the results state.
        viewModelScope.launch {
            shopRepository.searchProducts(requestModel) { result ->
                _resultsState.value = result
            }
        }
    }

    fun setShowLoading(value: Boolean) {
        _showLoading.value = value
    }
}
