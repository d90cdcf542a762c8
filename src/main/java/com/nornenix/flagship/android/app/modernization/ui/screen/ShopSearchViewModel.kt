package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.context.CookieHelper
import com.nornenix.flagship.android.app.modernization.data.model.ProductSearchRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchProductResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.ShopSuggestion
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel
import com.calberel.android.modernization.data.model.ProductModel
import com.google.gson.Gson
import app.delay.ensureHttps
import app.chatbot.ShopConfig
import app.helper.AppHelper
import network.ApiError
import network.ApiResult
import network.SuccessResult
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation2.AppUtils
import androidx.lifecycle.ViewModel
import app.delay.toIntOrZero
import app.login3.LoginUtils
import com.nornenix.flagship.android.app.modernization.data.model.ShopRequestPaging
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchAdParams
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchIndices
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchRequestProducts
import com.nornenix.flagship.android.app.modernization.data.repository.shop.ShopRepositoryImpl
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver
import com.calberel.android.application.model.PreferenceStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Backs shop search: suggestions follow the search term, and product searches post their results
 * into the results state.
 */
class ShopSearchViewModel(
    internal val shopRepository: ShopRepositoryImpl,
    networkConnectivityObserver: NetworkConnectivityObserver
) : ViewModel() {

    @JvmField val connectivityState: StateFlow<Boolean> = networkConnectivityObserver.isConnected

    private val _searchLoading = MutableStateFlow(false)
    private val _showLoading = MutableStateFlow(false)
    private val _searchTerm = MutableStateFlow("")
    // The screen emits recognised speech and submitted terms here.
    val searchTerm: MutableStateFlow<String> get() = _searchTerm
    // The screen and its actions write the typed term here; the suggestions follow it.
    val searchTermFlow get() = _searchTerm
    private val _suggestions = MutableStateFlow<List<ShopSuggestion>>(emptyList())

    // The search helpers outside the class publish the suggestions here.
    val suggestions: MutableStateFlow<List<ShopSuggestion>>
        get() = _suggestions

    // Null until a search publishes its SuccessState or ErrorState.
    private val _resultsState = MutableStateFlow<ScreenCallbacks?>(null)
    private val _filtersState = MutableStateFlow<ScreenCallbacks?>(null)

    // The screen reads these; the search helpers outside the class post into the two states.
    val resultsState get() = _resultsState
    val filtersState get() = _filtersState
    val showLoading: MutableStateFlow<Boolean> get() = _showLoading
    @JvmField val searchLoading: MutableStateFlow<Boolean> = _searchLoading

    internal var initialized = false
    internal var searchResponse: ShopSearchResponseV2? = null
    internal val eventsFlow = MutableSharedFlow<ShowPopUpEvent>()
    val events = eventsFlow

    private val _sortBy = MutableStateFlow<SortBy>(SortBy.MostRelevant)

    internal val searchTimer = AppUtils.startTimer("Ntv SSP")

    init {
        viewModelScope.launch {
            // Suggestions follow the typed term (debounced; see observeSearchTerms).
            observeSearchTerms()
        }
        initialized = true
    }

    // Search to run again once the connection is back
    @JvmField var pendingSearch: (() -> Unit)? = null

    fun saveSuggestion(searchTerm: String) {
        // Empty terms and offline state are skipped silently, and nothing is kept for later,
        // unlike searchProducts.
        if (searchTerm.isEmpty()) return
        if (!connectivityState.value) return
        viewModelScope.launch {
            saveSuggestionTerm(searchTerm)
        }
    }

    /**
     * Runs a product search: a submitted term (submitSearch) searches the product list page,
     * asking for ads when adAllowed; a typed term (fetchAutoSuggestList) asks the suggested
     * keywords page. onDone runs once the answer is published.
     */
    fun searchProducts(
        searchTerm: String,
        adAllowed: Boolean,
        filterRequestParams: Map<String, Any>?,
        onDone: () -> Unit,
        pageName: LocalStoreListTypeToken = LocalStoreListTypeToken.ProductListPage,
        pageID: String = "viewSearchResultApiAndroid",
        eventType: String = "viewSearchResult"
    ) {
        // Offline: the loading flag stays on and this exact call, with every argument, is
        // captured. Each offline call overwrites the previous one, so only the latest is kept.
        if (!connectivityState.value) {
            _searchLoading.value = true
            pendingSearch = {
                searchProducts(searchTerm, adAllowed, filterRequestParams, onDone, pageName, pageID, eventType)
            }
            return
        }

        AppUtils.markTimerInteractive(searchTimer)

        val suggestedKeywordCount =
            app.config2.ShopUtils.get("Shop", "Shop_Search_Suggested_Keyword_list_count").orEmpty().toIntOrZero()
        // pageName sets the request shape, as the shop's Java search does: the suggested keywords
        // page asks for the suggestions and the first matching products (the configured count),
        // without ads; listing pages ask for the first page of the configured size with the
        // filters (and their facets), and for ads when they are allowed.
        val requestModel = when (pageName) {
            LocalStoreListTypeToken.SuggestedKeywordsPage -> {
                val paging = ShopRequestPaging(
                    index = 0,
                    size = app.config2.ShopUtils.get("Shop", "Shop_Search_Matching_Products_list_count").orEmpty().toIntOrZero()
                )
                ProductSearchRequestModel(
                    query = searchTerm,
                    indices = ShopSearchIndices(
                        products = ShopSearchRequestProducts(
                            paging = paging,
                            returnSuggestions = suggestedKeywordCount,
                            sortBy = _sortBy.value.sortKey
                        ),
                        stores = false
                    ),
                    paging = paging,
                    returnSuggestions = true,
                    returnHits = true,
                    returnFacets = false,
                    searchRequired = true,
                    adRequired = false
                )
            }

            else -> {
                val paging = ShopRequestPaging(
                    index = 0,
                    size = app.config2.ShopUtils.get("Shop", "Shop_Search_Page_Size").orEmpty().toIntOrZero()
                )
                // Each filter's values are sent as a list of strings.
                val criteria = filterRequestParams?.mapValues { (_, value) ->
                    if (value is Collection<*>) ArrayList(value.map { it.toString() }) else arrayListOf(value.toString())
                }
                ProductSearchRequestModel(
                    query = searchTerm,
                    indices = ShopSearchIndices(
                        products = ShopSearchRequestProducts(
                            criteria = criteria,
                            paging = paging,
                            returnSuggestions = suggestedKeywordCount,
                            sortBy = _sortBy.value.sortKey
                        ),
                        stores = false
                    ),
                    paging = paging,
                    returnSuggestions = false,
                    returnHits = true,
                    returnFacets = !criteria.isNullOrEmpty(),
                    searchRequired = true,
                    adRequired = adAllowed,
                    adParams = if (adAllowed) ShopSearchAdParams(
                        pageId = pageID,
                        eventType = eventType,
                        environment = "android",
                        // A user id is sent only while the session is valid.
                        customerId = if (LoginUtils.isSessionValid()) {
                            PreferenceStore.getStoredValue(CookieHelper.application, "USER_UID")
                        } else null
                    ) else null
                )
            }
        }

        // Searches are not cancelled when a new one starts, so whichever request reports last sets
        // the results state.
        viewModelScope.launch {
            searchProductsAndPublish(requestModel, pageName, searchTerm)
            onDone()
        }
    }

    /**
     * Asks the search for the suggested keywords of a typed term; its answer also carries the
     * first matching products (see searchProductsAndPublish).
     */
    fun fetchAutoSuggestList(term: String) {
        searchProducts(term, false, null, {}, LocalStoreListTypeToken.SuggestedKeywordsPage)
    }

    /**
     * A tapped suggestion becomes the search term and is searched, as a submitted term is (see
     * ActionHandler's search action).
     */
    fun onSuggestionSelected(context: Context, suggestion: ShopSuggestion) {
        _searchTerm.value = suggestion.searchTerm
        saveSuggestion(suggestion.searchTerm)
        submitSearch(this, suggestion.searchTerm)
    }

    /** A saved suggestion's remove icon: it is deleted and the saved list shown again. */
    fun removeSuggestion(suggestion: ShopSuggestion) {
        viewModelScope.launch {
            removeSuggestionById(suggestion.id)
        }
    }

    /** Runs the search kept while offline again; it is kept once more if still offline. */
    fun retry() {
        val search = pendingSearch
        pendingSearch = null
        _searchLoading.value = false
        search?.invoke()
    }

    /** Drops the search kept while offline. */
    fun dismissError() {
        pendingSearch = null
        _searchLoading.value = false
    }

    fun setShowLoading(value: Boolean) {
        _showLoading.value = value
    }

    /**
     * The no-results heading for the last submitted search when it found no products and no
     * redirect; "" otherwise, and before any search.
     */
    fun getNoResultText(context: Context): String {
        val state = _filtersState.value as? SuccessState ?: return ""
        if (state.matchingProductsList.items.isNotEmpty() || state.redirectUrl.isNotEmpty()) return ""
        return String.format(context.getString(R.string.shop_search_failure_heading), "'" + state.searchTerm + "'")
    }
}

/**
 * Collects debounced, distinct search-term changes:
 *  - numeric terms are ignored,
 *  - terms of 3 or more characters fetch auto-suggestions,
 *  - shorter terms clear the suggestions list.
 */
internal suspend fun ShopSearchViewModel.observeSearchTerms() {
    // distinctUntilChanged compares the untrimmed terms, so "abc" followed by "abc " still fetches
    // again for the same cleaned term.
    searchTermFlow
        .debounce(300)
        .distinctUntilChanged()
        .collect { term: String ->
            val cleaned: String = term.trim()
            when {
                // Numeric terms such as "12345" or "-7" leave the current suggestions untouched. A
                // number too long for a Long gives null here, so it is treated as text.
                cleaned.toLongOrNull() != null -> {
                    // Numeric terms are ignored here.
                }

                // For example, "ab" clears the list while "abc" fetches suggestions.
                cleaned.length >= 3 -> {
                    fetchAutoSuggestList(cleaned)
                }

                // An empty box shows the recent searches kept on the device (loadSuggestionList).
                cleaned.isEmpty() -> loadSuggestionList()

                else -> {
                    suggestions.value = emptyList()
                }
            }
        }
}

/**
 * Loads the locally saved suggestions into the suggestions list.
 */
internal suspend fun ShopSearchViewModel.loadSuggestionList() {
    val localSuggestions = shopRepository.shopLocalDbRepository.getAll()
    val mapped: List<ShopSuggestion> = localSuggestions.map { local ->
        ShopSuggestion(id = local.id, searchTerm = local.searchTerm, hasRemoveIcon = true)
    }
    suggestions.value = mapped
}

/**
 * Removes a single saved suggestion and reloads the list.
 */
internal suspend fun ShopSearchViewModel.removeSuggestionById(suggestionId: Int) {
    shopRepository.shopLocalDbRepository.searchSuggestionDao.deleteSuggestion(suggestionId)
    // The reload runs as a separate coroutine, so this function returns before the list is
    // refreshed. The delete has already finished by then.
    viewModelScope.launch {
        loadSuggestionList()
    }
}

/**
 * Saves the trimmed search term as a local suggestion.
 */
internal suspend fun ShopSearchViewModel.saveSuggestionTerm(searchTerm: String) {
    // Trimmed the same way as the observed search terms, so the saved suggestion matches what was
    // searched.
    val cleanedTerm: String = searchTerm.trim()
    shopRepository.saveSearchTermIntoLocalDb(cleanedTerm)
}

/**
 * Pre-processes the search response before deserialization.
 *
 * Normalises ProductReviewFlag in all hits to a plain string: a string is kept,
 * a list or array becomes its first element, anything else becomes empty.
 *
 * @param data The raw ShopSearchProductResponseModel object.
 */
internal fun ShopSearchViewModel.parseSearchResponse(data: ShopSearchProductResponseModel) {
    // The response is round-tripped through Gson and org.json so that ProductReviewFlag can be
    // rewritten whatever shape it has before it is read back as ShopSearchResponseV2.
    val jsonString = Gson().toJson(data)
    val json = JSONObject(jsonString)

    // Patch ProductReviewFlag in all hits (array or string -> string)
    if (json.has("products")) {
        val products = json.getJSONObject("products")
        if (products.has("hits")) {
            val hits = products.getJSONArray("hits")
            for (i in 0 until hits.length()) {
                val hit = hits.getJSONObject(i)
                if (hit.has("attributes")) {
                    val attrs = hit.getJSONObject("attributes")
                    if (attrs.has("ProductReviewFlag")) {
                        val flagValue = attrs.get("ProductReviewFlag")
                        // Gson writes list fields as JSON arrays, so the array branch covers list
                        // values; an empty array also gives "" because isNull treats a missing
                        // index as null. Numbers, booleans and objects become "".
                        val flag: String = when (flagValue) {
                            is String -> flagValue

                            is List<*> -> flagValue.firstOrNull()?.toString() ?: ""

                            is JSONArray -> if (flagValue.isNull(0)) "" else flagValue.get(0).toString()

                            else -> ""
                        }
                        // put replaces the value inside the hit in place, so the later toString of
                        // json carries the patched flag.
                        attrs.put("ProductReviewFlag", flag)
                    }
                }
            }
        }
    }

    // Deserialize the patched JSON
    searchResponse = Gson().fromJson(json.toString(), ShopSearchResponseV2::class.java)
}

/**
 * Runs the product search, stops the search timer, publishes the response as
 * [SuccessState]s or an [ErrorState] and emits an error event for failure paths.
 */
internal suspend fun ShopSearchViewModel.searchProductsAndPublish(
    request: ProductSearchRequestModel,
    pageName: LocalStoreListTypeToken,
    searchTerm: String,
) {

    // Only ApiError and SuccessResult stop the timer and publish state. Any other result changes
    // nothing.
    when (val data: ApiResult<ShopSearchProductResponseModel> =
        shopRepository.fetchProductList(request)) {
        is ApiError -> {
            AppUtils.endTimer(searchTimer)
            val msg: String = data.message.orEmpty()
            // The state holds the raw message. The event carries a localised text chosen by page:
            // the search-specific one for ProductListPage, the generic service alert for all
            // others.
            resultsState.value = ErrorState(msg)
            // Emit the error message as a one-off event.
            val errorEvent: String = if (pageName == LocalStoreListTypeToken.ProductListPage) {
                CookieHelper.getApplication()
                    .getString(R.string.shop_search_error_msg)
            } else {
                CookieHelper.getApplication().getString(R.string.service_error_alert_msg)
            }
            eventsFlow.emit(ShowPopUpEvent(errorEvent))
        }
        is SuccessResult -> {
            AppUtils.endTimer(searchTimer)
            // searchResponse is only refreshed for ProductListPage. withContext waits for the
            // parse, so it is set before any state below is published.
            if (pageName == LocalStoreListTypeToken.ProductListPage) {
                // Normalise ProductReviewFlag off the main thread before deserialization.
                withContext(Dispatchers.Default) {
                    parseSearchResponse(data.data)
                }
            }

            // Publish suggestions, or an empty list when none are present
            suggestions.value = data.data.products?.suggestions?.map { suggestion ->
                ShopSuggestion(
                    id = 0,
                    searchTerm = suggestion?.text.orEmpty(),
                    htmlText = suggestion?.html
                )
            } ?: emptyList()

            // Publish list of grid items
            val shopProductListModel: HomeProductUiConfigDataModel =
                HomeProductUiConfigDataModel()
            val productsInCard: ArrayList<MutableState<ProductModel>> = ArrayList()

            // Only the first N hits become cards, with N taken from config. With N = 10 and 25
            // hits, 10 cards are built and itemTotalCount still reports the paging total. A
            // negative N makes take throw.
            if (data.data.products != null && data.data.products!!.hits != null) {
                val hits = data.data.products!!.hits!!
                    .let { all -> all.take(app.config2.ShopUtils.get("Shop", "Shop_Search_Matching_Products_list_count").orEmpty().toIntOrNull() ?: all.size) }
                for (hit in hits) {
                    val productItemModel = ProductModel()
                    // These shared AppHelper fields are rewritten for every hit, and the lines
                    // below read them back for the same hit, so they must be set before any item
                    // field that depends on them.
                    AppHelper.premiumBrand = false
                    AppHelper.priceAdvantageDeal = false
                    AppHelper.parentPartNumber = ""

                    AppHelper.premiumBrand =
                        ShopUtils.isPremiumBrand(hit?.brand.orEmpty())
                    // Falls back to the parent model when the part number is null or empty.
                    AppHelper.parentPartNumber = hit?.parent?.partNumber
                        ?.takeIf { it.isNotEmpty() }
                        ?: hit?.parent?.model.orEmpty()
                    // Premium brands never count as a price advantage deal, which relies on
                    // premiumBrand being set first.
                    AppHelper.priceAdvantageDeal =
                        hit?.attributes?.hasPriceAdvantageDeal == true &&
                                !AppHelper.premiumBrand
                    productItemModel.objectId = hit?.objectId.orEmpty()
                    productItemModel.productId = hit?.objectId.orEmpty()
                    // Every ".P" is removed, for example "12345.P" becomes "12345".
                    productItemModel.productPartNumber =
                        AppHelper.parentPartNumber.replace(".P", "")
                    productItemModel.parentPartNumber = AppHelper.parentPartNumber
                    productItemModel.isPremiumBrand = AppHelper.premiumBrand

                    productItemModel.externalIdentifier =
                        hit?.externalIdentifier.orEmpty()
                    var redeemEligible: Boolean

                    // Ad hits get only their ids, part numbers, brand flag and sponsored model.
                    // All other fields keep their ProductModel defaults.
                    if (hit?.isAd == true) {
                        // Ad product (Sponsored)
                        productItemModel.isSponsoredProduct = hit.isAd
                        productItemModel.sponsoredProduct =
                            AppHelper.toSponsoredProductModel(hit)
                    } else {
                        // A null or missing canAddToBasket compares as false.
                        redeemEligible =
                            hit?.canAddToBasket.equals("yes", ignoreCase = true)
                        productItemModel.title = hit?.title.orEmpty()
                        productItemModel.referenceUri = hit?.referenceUri.orEmpty()
                        productItemModel.productUrl =
                            hit?.iconUri.orEmpty().ensureHttps()
                        productItemModel.brand = hit?.brand.orEmpty()
                        productItemModel.isFavouriteProduct = false
                        productItemModel.showFavouriteIcon = false
                        productItemModel.showAdCardOfferRoundel = false
                        productItemModel.showOfferRoundel = false
                        productItemModel.showSpeedyDeliveryRoundel = false
                        productItemModel.showUnitPrice = false

                        productItemModel.manufacturerModel =
                            hit?.parent?.manufacturerModel.orEmpty()

                        // setting the unit price text
                        productItemModel.unitPriceString =
                            hit?.pricing?.perUnit.orEmpty()

                        // Setting its Price in model
                        productItemModel.priceString =
                            AppHelper.getPriceText(hit?.pricing)

                        // Setting its Currency in model
                        productItemModel.currency =
                            AppHelper.getCurrency(hit?.pricing)
                        productItemModel.price = AppHelper.getPriceValue(hit?.pricing)
                        // Setting its SavingsPrice in model
                        productItemModel.savingsPriceString =
                            AppHelper.getSavingsPriceText(hit?.pricing)
                        // Setting its WasPrice in model
                        productItemModel.wasPriceString =
                            AppHelper.getWasPriceText(hit?.pricing, hit?.attributes)
                        productItemModel.isPmedProduct = hit?.actions?.pMed ?: false

                        // setting the stock availability status by attributes response
                        productItemModel.isProductStockAvailable =
                            redeemEligible && hit?.isInStock == true

                        // A product is in stock only when it can be added to the basket and
                        // isInStock is true. Otherwise, including null, an override message is
                        // shown.
                        if (productItemModel.isProductStockAvailable != true) {
                            // setting the stock available message when the product is out of stock
                            productItemModel.stockOverrideMessage =
                                AppHelper.getStockOverrideMessage(hit)
                        } else {
                            // setting the stock available message as Empty when the product is in stock
                            productItemModel.stockOverrideMessage = ""
                        }

                        // setting the Over All RatingValue
                        productItemModel.overAllRatting =
                            hit?.reviews?.average ?: 0.0
                        // setting the Over All RatingCount
                        productItemModel.ratingCount = hit?.reviews?.count ?: 0
                        // setting the flag ProductReviewFlag for showing the ratingBar and RatingCount
                        productItemModel.isShowRattingBar =
                            AppHelper.isRatingFlagSet(
                                productItemModel.isPmedProduct == true,
                                hit?.attributes
                            )

                        // setting the ad card offer product offer text
                        productItemModel.isAdCardOfferProduct =
                            AppHelper.priceAdvantageDeal
                        productItemModel.isSpeedyDeliveryProduct =
                            AppHelper.hasSpeedyDelivery(hit?.channelPromotionalTextMap)
                        productItemModel.isNormalOfferProduct =
                            AppHelper.hasNormalOffer(
                                hit?.channelPromotionalTextMap,
                                hit?.hasOtherPromotion ?: false
                            )
                        productItemModel.isOpticianProduct = hit?.opticians ?: false

                        // Set offerTextType based on type priority
                        productItemModel.offerTextType = when {
                            // Only one offer type is kept, in the order AdCard, then
                            // SpeedyDelivery, then NormalOffer, even when several of the flags set
                            // above are true.
                            AppHelper.priceAdvantageDeal -> "AdCard"
                            AppHelper.hasSpeedyDelivery(hit?.channelPromotionalTextMap) ->
                                "SpeedyDelivery"

                            AppHelper.hasNormalOffer(
                                hit?.channelPromotionalTextMap,
                                hit?.hasOtherPromotion ?: false
                            ) -> "NormalOffer"

                            else -> null
                        }

                        // setting the offer text message
                        productItemModel.offerText = AppHelper.buildOfferText(
                            hit?.ppuQuantity,
                            hit?.pricing?.perUnit,
                            hit?.offers
                        )

                        // attributes
                        productItemModel.size = hit?.attributes?.viewSize
                        productItemModel.color = hit?.attributes?.colour

                        // variants
                        productItemModel.isSizeVariantProduct =
                            AppHelper.hasSizeVariants(hit)
                        productItemModel.isColorVariantProduct =
                            AppHelper.hasColorVariants(hit)

                        // dropship
                        productItemModel.isDropShipProduct =
                            hit?.attributes?.dropShipProduct == "1"

                        // product CTA
                        productItemModel.productCTA = hit?.let {
                            AppHelper.getProductCtaText(it)
                        }

                        // Nested category lists are flattened in order, and null ids become empty
                        // entries, for example "12,,34".
                        productItemModel.categories =
                            hit?.categories?.flatten()?.joinToString(",") {
                                it.name.orEmpty()
                            } ?: ""
                    }

                    // Each card is its own Compose state holder, so a single card can change
                    // without rebuilding the list.
                    productsInCard.add(mutableStateOf(productItemModel))
                }
            }
            shopProductListModel.items = productsInCard
            shopProductListModel.itemTotalCount = data.data.products?.paging?.total

            // Category and product list pages publish to filtersState, and the suggested keywords
            // page publishes to resultsState.
            when (pageName) {
                LocalStoreListTypeToken.CategoryTrackingAction,
                LocalStoreListTypeToken.ProductListPage -> {
                    filtersState.value = SuccessState(
                        searchTerm,
                        shopProductListModel,
                        pageName,
                        data.data.products?.urls?.redirect.orEmpty()
                    )
                }

                LocalStoreListTypeToken.SuggestedKeywordsPage -> {
                    resultsState.value = SuccessState(
                        searchTerm,
                        shopProductListModel,
                        pageName,
                        data.data.products?.urls?.redirect.orEmpty()
                    )
                }
            }
        }
        else -> {}
    }
}
