package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.content.Context
import android.content.Intent
import android.location.Location
import android.text.TextUtils
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import app.chatbot.BasketCallTriggerStore
import app.chatbot.IdentityCookieStore
import app.chatbot.ShopConfig
import com.nornenix.flagship.android.app.modernization.data.model.BasketItemCountResponse
import com.nornenix.flagship.android.app.modernization.data.model.HomePageReBuyListResponse
import com.nornenix.flagship.android.app.modernization.data.model.NativeFavouriteListResponse
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchHits
import com.nornenix.flagship.android.app.modernization.data.repository.basket.BasketRepository
import com.nornenix.flagship.android.app.modernization.data.repository.criteo.CriteoAdMxRepositoryImpl
import com.nornenix.flagship.android.app.modernization.data.repository.favourite.FavouriteRepositoryImpl
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver
import com.google.gson.Gson
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.modernization.data.repository.location.LocationRepositoryImpl
import com.calberel.android.application.modernization.data.repository.storelocator.StoreLocatorRepositoryImpl
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.modernization.data.model.AppHomeResponseModel
import com.calberel.android.modernization.data.model.CustomerInfoModel
import com.calberel.android.modernization.data.model.CustomerOffer
import com.calberel.android.modernization.data.model.HomeAdCardDataModel
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel
import com.calberel.android.modernization.data.model.OfferModel
import com.calberel.android.modernization.data.model.ServiceStatusModel
import com.calberel.android.modernization.data.repository.AppContentRepositoryImpl
import com.calberel.android.modernization.data.repository.offers.adcard.AdCardRepositoryImpl
import com.calberel.android.modernization.data.model.AEMElementRoot
import com.calberel.android.modernization.utils.HomeContent
import com.calberel.android.modernization.utils.getTabsInfo
import com.calberel.android.modernization.utils.getInStoreModeDetails
import com.calberel.android.modernization.utils.TabItemModel
import app.config2.ShopUtils as AppConfig
import app.context.CookieHelper
import localdata.FavouriteReBuyLocalDataSource
import app.delay.toIntOrZero
import app.delay.toJson
import app.helper.AppHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.login3.LoginUtils
import network.ApiResult
import network.ApiResultCancelled
import network.SuccessResult
import app.session3.SessionCookieHelper
import app.storeutil.AppUtils as StoreAppUtils
import com.calberel.android.application.storelocator.platform.network.response.Store
import com.nornenix.flagship.android.app.model.StoreNumberStorage

/**
 * Holds the home screen's state: login status, basket count, ad card and content refresh. Most of
 * the loading work runs in coroutines on viewModelScope.
 */
class HomeViewModel(
    val appContentRepository: AppContentRepositoryImpl,
    val loginRepository: LoginRepositoryImpl,
    val favouriteRepository: FavouriteRepositoryImpl,
    val favouriteReBuyLocalDataSource: FavouriteReBuyLocalDataSource,
    val adMxRepository: CriteoAdMxRepositoryImpl,
    val adCardRepository: AdCardRepositoryImpl,
    val locationRepository: LocationRepositoryImpl,
    val storeLocatorRepository: StoreLocatorRepositoryImpl,
    val basketRepository: BasketRepository,
    val networkConnectivityObserver: NetworkConnectivityObserver,
) : ViewModel() {

    @JvmField val customerInfoFlow = MutableStateFlow<CustomerInfoModel?>(null)

    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    @JvmField var firstLoad: Boolean = true

    // While set, the ad card is always fetched instead of restored from the local cache
    var isFirstAdCardLoad: Boolean = true

    @JvmField val isOnlineFlow = networkConnectivityObserver.isConnected
    val loggedInFlow = MutableStateFlow(false)
    @JvmField val loginPromptFlow = MutableStateFlow(false)

    // The home's message text; the offers action clears it before it leaves the screen.
    val messageFlow = MutableStateFlow("")

    fun setMessage(message: String) {
        messageFlow.value = message
    }

    val vaccinationCount = mutableIntStateOf(0)
    val inspireMeCount = mutableIntStateOf(0)

    var selectedDataList: List<HomeInspireMeDataModel>

    val basketCountFlow = MutableStateFlow<HomeScreenBase>(LoadingState)

    @JvmField var onRetry: (() -> Unit)? = null

    /** Runs the action that waited for the connection, once, and closes the prompt. */
    fun retry() {
        val action = onRetry
        resetBottomSheetNavigationStates()
        action?.invoke()
    }

    /** Drops the waiting action and closes the prompt. */
    fun resetBottomSheetNavigationStates() {
        onRetry = null
        loginPromptFlow.value = false
    }

    /** The assistant, opened for the selected tab (HomeClickAction's mode 1). */
    fun openAiAssistant(context: Context) {
        HomeClickAction(true, context, this).invoke()
    }

    var loggedIn: Boolean = false
    var favouritesJob: Deferred<*>? = null

    var hasFetchedContent: Boolean = false

    // Set by the bottom navigation when another tab is chosen; the activity pops the view-all
    // screen on pause, so home shows its top level on return.
    @JvmField
    var navigatedAway: Boolean = false

    private val carouselLimitListener = HomeCarouselLimitListener(this)

    private val identityCookiesObserver = FunctionObserverAdapter<Any?> {
        loggedIn = LoginUtils.isSessionValid()
        loggedInFlow.value = loggedIn
    }

    // Each basket trigger reloads the count, but only while online.
    private val basketCallTriggerObserver = FunctionObserverAdapter<Any?> { _ ->
        if (isOnlineFlow.value) {
            loadCartBasketCount()
        }
    }

    init {
        CookieHelper.application
            .getSharedPreferences(PreferenceStore.prefName, Context.MODE_PRIVATE)
            ?.registerOnSharedPreferenceChangeListener(carouselLimitListener)

        IdentityCookieStore.identityCookiesLiveData
            .observeForever(identityCookiesObserver)

        // Sets the login state now as well, so it is correct before any identity cookie change
        // arrives.
        loggedIn = LoginUtils.isSessionValid()
        loggedInFlow.value = loggedIn
        IdentityCookieStore.saveLoggedInState(loggedIn)
        loadCartBasketCount()

        BasketCallTriggerStore.basketCallTrigger
            .observeForever(basketCallTriggerObserver)

        if (ShopConfig.isInstoreModeEnabled()) {
            firstLoad = true
            // Location updates start only if the device is online when the view model is created.
            if (isOnlineFlow.value) {
                viewModelScope.launch {
                    startLocationUpdates(this@HomeViewModel)
                }
            }
        }

        // selectedDataList has no initializer, so it must be assigned in init.
        selectedDataList = emptyList()
    }

    override fun onCleared() {
        IdentityCookieStore.identityCookiesLiveData.removeObserver(identityCookiesObserver)
        BasketCallTriggerStore.basketCallTrigger.removeObserver(basketCallTriggerObserver)
        super.onCleared()
    }

    /**
     * Returns an already completed result when the call is neither forced nor enabled by shop
     * config. Otherwise it returns any stored job, so repeated calls share one load.
     */
    fun loadFavouritesIfNeeded(force: Boolean): Deferred<*> {
        val existing = favouritesJob
        val shopFavouritesOnLoad = ShopConfig.isFavouritesOnLoad()
        if (!force && !shopFavouritesOnLoad) {
            return CompletableDeferred(ApiResultCancelled)
        }
        if (existing != null) return existing

        val newJob = viewModelScope.async {
            loadFavouritesJob(this@HomeViewModel)
        }
        favouritesJob = newJob
        return newJob
    }

    var selectedStoreNumber: String = ""

    // ---- Throttle state for refreshAppContent ----
    var lastApiFetchMillis: Long = 0L
    val apiRefreshIntervalMillis: Long = 2000L // 2 seconds
    var apiFetchInProgress: Boolean = false

    /**
     * Refreshes the login state and then:
     * 1) Fetches cached content when offline.
     * 2) Throttles the API fetch to once every 2 seconds when online.
     */
    fun refreshAppContent() {
        loggedIn = LoginUtils.isSessionValid()
        loggedInFlow.value = loggedIn

        // Offline reads come from the cache and are never throttled.
        if (!isOnlineFlow.value) {
            // OFFLINE: always allow cached fetch
            viewModelScope.launch {
                fetchAppContentForHomeFromCache(this@HomeViewModel)
            }
            return
        }

        // ONLINE: throttle API calls to once every 2 seconds
        val now = System.currentTimeMillis()
        // Example: the last fetch was at 10000 ms and now is 11500 ms. The gap of 1500 is under
        // 2000, so the call is skipped.
        if (apiFetchInProgress || now - lastApiFetchMillis < apiRefreshIntervalMillis) {
            // Inside the 2-second window or a call is already running
            return
        }

        // Set before the launch so that a second call arriving before the coroutine starts is
        // already rejected.
        apiFetchInProgress = true
        viewModelScope.launch {
            fetchAppContentForHomeFromApi(this@HomeViewModel)
        }
    }

    private fun loadCartBasketCount() {
        if (isOnlineFlow.value) {
            viewModelScope.launch {
                getCartBasketCount(this@HomeViewModel)
            }
        }
    }

    private fun restoreFromLocalCache(tabSuccess: HomeTabSuccess?) {
        val customerJson = SessionCookieHelper.loadCustomerInfo(CookieHelper.application).toJson()
        val offerCount = SessionCookieHelper.getOfferCount(CookieHelper.application)
        val offersJson = SessionCookieHelper.loadOfferList(CookieHelper.application).toJson()

        var customerInfo: CustomerInfoModel? = null
        // A parse failure leaves customerInfo null, which sends the flow to the fetch branch
        // below.
        try {
            customerInfo = Gson().fromJson(customerJson, CustomerInfoModel::class.java)
        } catch (e: Exception) {
        }

        // Both points fields must be present to rebuild the card from the cache. Without them, the
        // card is fetched instead.
        if (customerInfo?.points != null && customerInfo.pointsVal != null) {
            // A parse failure, or a null result from Gson on `toList()`, falls back to an empty
            // offer list.
            val offers: List<CustomerOffer> = try {
                Gson().fromJson(offersJson, Array<CustomerOffer>::class.java).toList()
            } catch (e: Exception) {
                emptyList()
            }

            tabSuccess?.tabUiState?.homeContent?.data?.forEach { content ->
                if (content is HomeContent.Tabs) {
                    content.data.forEach { tabItem ->
                        tabItem.elementList?.forEach { element ->
                            if (element is TabItemModel.AdCardInfo) {
                                // The cached data carries no service status, so a success status
                                // is filled in to build the model.
                                element.data.value = buildAdCardData(
                                    this@HomeViewModel,
                                    AppHomeResponseModel(
                                        customerInfo,
                                        ServiceStatusModel("200", "SUCCESS"),
                                        OfferModel(offerCount.toString(), offers)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } else {
            fetchAdCardDetails(selectedStoreNumber)
        }
    }

    fun applyCachedContent(tabSuccess: HomeTabSuccess) {
        val currentTime = Calendar.getInstance().timeInMillis
        val lastUpdateTime = PreferenceStore.getLongPreference(CookieHelper.application, "appHomeServiceHitTimeNew")
        // The elapsed time is counted in whole minutes. For example, 90 minutes since the last hit
        // gives 90 and 65 minutes gives 65.
        val diffMinutes = (currentTime - lastUpdateTime) / (1000 * 60)

        val intervalMinutes = AppConfig.get("AppHome", "AppHome_Service_Cache_Interval").orEmpty()
            .toIntOrZero()

        // With an interval of 0, any non-negative difference counts as due for a refresh.
        val shouldRefresh = diffMinutes >= intervalMinutes

        // A parse failure gives null here, which leaves lastUpdated null and forces the refresh
        // path.
        val customerInfo: CustomerInfoModel? = try {
            Gson().fromJson(
                SessionCookieHelper.loadCustomerInfo(CookieHelper.application).toJson(),
                CustomerInfoModel::class.java
            )
        } catch (e: Exception) {
            null
        }

        val lastUpdated = customerInfo?.clstUpd

        // The refresh path does nothing without a session id. In that case it neither fetches nor
        // restores from the cache.
        if (isFirstAdCardLoad || shouldRefresh || lastUpdated.isNullOrEmpty()) {
            val sessionId = TelreZaUtils.getLoginSessionId()
            if (!sessionId.isNullOrEmpty()) {
                // Show the ad cards as loading until fresh details arrive
                tabSuccess.tabUiState?.homeContent?.data?.forEach { content ->
                    if (content is HomeContent.Tabs) {
                        content.data.forEachIndexed { _, tabItem ->
                            tabItem.elementList?.forEach { element ->
                                if (element is TabItemModel.AdCardInfo) {
                                    // Marks every ad card as loading and not logged in until
                                    // fetchAdCardDetails delivers fresh values.
                                    element.data.value =
                                        element.data.value.copy(isDefaultContent = false, shouldShowLoader = true)
                                }
                            }
                        }
                    }
                }
                fetchAdCardDetails(selectedStoreNumber)
            }
        } else {
            restoreFromLocalCache(tabSuccess)
        }
    }

    /** In-store mode: the stored store nearest to the location becomes the selected store. */
    fun getNearestStoreListFromCache(location: Location) {
        selectNearestStore(location)
    }

    /**
     * In-store mode: the stores around the location are fetched and kept with the stored ones,
     * then the nearest becomes the selected store.
     */
    fun getNearestStoreListFromService(location: Location) {
        viewModelScope.launch {
            val result = storeLocatorRepository.fetchStoreList(location)
            val stores = (result as? SuccessResult)?.data?.stores
            if (!stores.isNullOrEmpty()) {
                StoreNumberStorage.saveStores(CookieHelper.application, stores)
            }
            selectNearestStore(location)
        }
    }

    /**
     * The nearest stored store within the in-store radius (none further away) is selected, and the
     * ad card is fetched for it.
     */
    private fun selectNearestStore(location: Location) {
        @Suppress("UNCHECKED_CAST")
        val stores = StoreNumberStorage.getStoreList(CookieHelper.application) as ArrayList<Store>
        val nearest = StoreAppUtils.findNearestStore(location.latitude, location.longitude, CookieHelper.application, stores)
        selectedStoreNumber = nearest?.getIStoreNumber().orEmpty()
        // The home's in-store welcome and scan show while the device stands in a store.
        (basketCountFlow.value as? HomeTabSuccess)?.tabUiState?.homeContent?.data?.filterIsInstance<HomeContent.InStoreMode>()
            ?.forEach { it.data.value = getInStoreModeDetails(selectedStoreNumber.isNotEmpty()) }
        fetchAdCardDetails(selectedStoreNumber)
    }

    fun fetchAdCardDetails(storeNumber: String) {
        // Nothing is fetched while offline or when there is no session id.
        if (!isOnlineFlow.value) return

        val sessionId = TelreZaUtils.getLoginSessionId()
        if (!sessionId.isNullOrEmpty()) {
            viewModelScope.launch {
                fetchAdCardDetailsRequest(this@HomeViewModel, sessionId, storeNumber)
            }
        }
    }

    companion object {
        /** Offline: the home content is built from the bundled default content. */
        private suspend fun fetchAppContentForHomeFromCache(viewModel: HomeViewModel) {
            showAppContent(viewModel, viewModel.appContentRepository.fetchDefaultAppContentForHome())
        }

        /**
         * Online: the home content comes from the content service; when it fails before any content
         * is shown, the bundled default content is shown instead. The end of the call opens the
         * throttle window of refreshAppContent.
         */
        private suspend fun fetchAppContentForHomeFromApi(viewModel: HomeViewModel) {
            try {
                if (!showAppContent(viewModel, viewModel.appContentRepository.fetchAppContentForHome())
                    && !viewModel.hasFetchedContent
                ) {
                    fetchAppContentForHomeFromCache(viewModel)
                }
            } finally {
                viewModel.lastApiFetchMillis = System.currentTimeMillis()
                viewModel.apiFetchInProgress = false
            }
        }

        /** Shows the tabs of loaded content, then fills its ad cards; false when nothing was loaded. */
        private fun showAppContent(viewModel: HomeViewModel, result: ApiResult<AEMElementRoot?>): Boolean {
            val root = (result as? SuccessResult)?.data ?: return false
            val tabSuccess = HomeTabSuccess(
                HomeScreenUiState(getTabsInfo(root, viewModel.loggedIn, viewModel.selectedStoreNumber.isNotEmpty()))
            )
            viewModel.basketCountFlow.value = tabSuccess
            viewModel.hasFetchedContent = true
            viewModel.applyCachedContent(tabSuccess)
            if (viewModel.loggedIn) viewModel.viewModelScope.launch { fillProductRows(viewModel, tabSuccess) }
            return true
        }

        /**
         * A signed-in session's product rows: the favourites list fills the favourites row, and the
         * buy again list fills the buy again row, its hearts set on the products of the favourites.
         */
        private suspend fun fillProductRows(viewModel: HomeViewModel, tabSuccess: HomeTabSuccess) {
            val favourites = (viewModel.loadFavouritesIfNeeded(false).await() as? SuccessResult<*>)?.data as? NativeFavouriteListResponse
            // The next content load asks for the list again.
            viewModel.favouritesJob = null
            val reBuy = (viewModel.favouriteRepository.fetchRebuyList() as? SuccessResult<*>)?.data as? HomePageReBuyListResponse
            val favouriteHits = favourites?.items.orEmpty().mapNotNull { it?.itemDetails }
            tabSuccess.tabUiState?.homeContent?.data?.forEach { content ->
                if (content is HomeContent.Tabs) {
                    content.data.forEach { tabItem ->
                        tabItem.elementList?.forEach { element ->
                            if (element is TabItemModel.Favourite) {
                                element.data.value.refreshableItems.addAll(favouriteHits.map {
                                    mutableStateOf(AppHelper.toProductModel(it, true, true).copy(externalIdentifier = favourites?.externalIdentifier))
                                })
                            } else if (element is TabItemModel.ReBuy && reBuy != null) {
                                // The buy again products come in the search hits' shape.
                                element.data.value = element.data.value.copy(items = reBuy.items.orEmpty().map { item ->
                                    val hit = Gson().fromJson(Gson().toJson(item), ShopSearchHits::class.java)
                                    mutableStateOf(AppHelper.toProductModel(hit, true, favouriteHits.any { it.objectId == hit.objectId }))
                                })
                            }
                        }
                    }
                }
            }
        }

        /** Hands each location update to the nearest-store lookup; a failed request ends them. */
        private suspend fun startLocationUpdates(viewModel: HomeViewModel) {
            viewModel.locationRepository.getLocationUpdates().catch { }.collect(NearestStoreLocationCollector(viewModel))
        }

        /** Loads the favourites list: its result is what the job of loadFavouritesIfNeeded gives. */
        private suspend fun loadFavouritesJob(viewModel: HomeViewModel): ApiResult<*> =
            viewModel.favouriteRepository.fetchFavouriteList()

        /**
         * Asks for the basket's item count. As the bottom bar's worker does with its count, it is
         * kept as the cart badge's and broadcast to the screens that show the badge.
         */
        private suspend fun getCartBasketCount(viewModel: HomeViewModel) {
            val result = viewModel.basketRepository.getBasketCount()
            val response = (if (result is SuccessResult) result.data else null) as? BasketItemCountResponse ?: return
            val itemCount = (response.itemCount ?: return).toString()
            PreferenceStore.putString(CookieHelper.application, "SHOP_CART_BADGE_COUNT", itemCount)
            val intent = Intent("ShopBasketCheckout")
            intent.putExtra("resultCode", -1)
            intent.putExtra("resultValue", itemCount)
            intent.setPackage(CookieHelper.application.packageName)
            LocalBroadcastManager.getInstance(CookieHelper.application).sendBroadcast(intent)
        }

        /**
         * Asks the app home service for the card details of the session at the store, and shows
         * them on every ad card of the home tabs; the time of the answer is kept as the service's
         * last hit, which applyCachedContent reads. Without an answer the cards stop loading.
         */
        private suspend fun fetchAdCardDetailsRequest(viewModel: HomeViewModel, sessionId: String, storeNumber: String) {
            val result = viewModel.adCardRepository.fetchAppHome(sessionId, storeNumber)
            val model = if (result is SuccessResult) result.data else null
            if (model != null) {
                viewModel.isFirstAdCardLoad = false
                PreferenceStore.putLong(CookieHelper.application, "appHomeServiceHitTimeNew", Calendar.getInstance().timeInMillis)
            }
            val tabSuccess = viewModel.basketCountFlow.value as? HomeTabSuccess
            tabSuccess?.tabUiState?.homeContent?.data?.forEach { content ->
                if (content is HomeContent.Tabs) {
                    content.data.forEach { tabItem ->
                        tabItem.elementList?.forEach { element ->
                            if (element is TabItemModel.AdCardInfo) {
                                element.data.value = if (model != null) {
                                    buildAdCardData(viewModel, model)
                                } else {
                                    element.data.value.copy(shouldShowLoader = false)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * An empty points becomes "0" and an empty pointsVal becomes "0.00", while a null value in
         * either stays null. isLoggedIn is true when the card number is empty.
         */
        private fun buildAdCardData(
            viewModel: HomeViewModel,
            model: AppHomeResponseModel
        ): HomeAdCardDataModel {
            val base = HomeAdCardDataModel(
                isDefaultContent = TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber()),
                adCardPoints = model.cstInfo?.points?.let { if (it.isEmpty()) "0" else it },
                adCardAmount = model.cstInfo?.pointsVal?.let { if (it.isEmpty()) "0.00" else it },
                lastUpdatedTime = model.cstInfo?.let { cstInfo ->
                    cstInfo.clstUpd?.let { clstUpd ->
                        try {
                            // A date that does not match this pattern, or any other failure, gives
                            // an empty lastUpdated.
                            val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            val date = format.parse(clstUpd) ?: return@let ""
                            val diff = System.currentTimeMillis() - date.time
                            val days = TimeUnit.MILLISECONDS.toDays(diff)
                            // Example: a gap of 97,500,000 ms gives days 1, hours 27 % 24 = 3 and
                            // minutes 1625 % 60 = 5. That produces "Updated: 1 day 3 hours 5
                            // minutes ago".
                            val hours = TimeUnit.MILLISECONDS.toHours(diff) % 24
                            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60

                            // Zero parts are left out. A gap under one minute, or a date in the
                            // future, gives "".
                            when {
                                days > 0 && hours > 0 && minutes > 0 -> {
                                    val dayUnit = if (days != 1L) "days" else "day"
                                    val hourUnit = if (hours != 1L) "hours" else "hour"
                                    val minuteUnit = if (minutes != 1L) "minutes" else "minute"
                                    "Updated: $days $dayUnit $hours $hourUnit $minutes $minuteUnit ago"
                                }

                                days > 0 && hours > 0 -> {
                                    val dayUnit = if (days != 1L) "days" else "day"
                                    val hourUnit = if (hours != 1L) "hours" else "hour"
                                    "Updated: $days $dayUnit $hours $hourUnit ago"
                                }

                                days > 0 && minutes > 0 -> {
                                    val dayUnit = if (days != 1L) "days" else "day"
                                    val minuteUnit = if (minutes != 1L) "minutes" else "minute"
                                    "Updated: $days $dayUnit $minutes $minuteUnit ago"
                                }

                                days > 0 -> {
                                    val dayUnit = if (days != 1L) "days" else "day"
                                    "Updated: $days $dayUnit ago"
                                }

                                hours > 0 && minutes > 0 -> {
                                    val hourUnit = if (hours != 1L) "hours" else "hour"
                                    val minuteUnit = if (minutes != 1L) "minutes" else "minute"
                                    "Updated: $hours $hourUnit $minutes $minuteUnit ago"
                                }

                                hours > 0 -> {
                                    val hourUnit = if (hours != 1L) "hours" else "hour"
                                    "Updated: $hours $hourUnit ago"
                                }

                                minutes > 0 -> {
                                    val minuteUnit = if (minutes != 1L) "minutes" else "minute"
                                    "Updated: $minutes $minuteUnit ago"
                                }

                                else -> ""
                            }
                        } catch (e: Throwable) {
                            ""
                        }
                    } ?: ""
                } ?: "",
                adCardNumber = TelreZaUtils.getTelreZaNumber(),
                shouldShowLoader = false
            )

            // A count of "3" gives "3 NEW", while an empty or "0" count leaves newOfferCount null.
            // mostRecentOffer is the first offer, or null when the list is missing or empty.
            return base.copy(
                newOfferCount = model.offer?.cnt.orEmpty().takeIf { it.isNotEmpty() && it != "0" }
                    ?.plus(" NEW"),
                mostRecentOffer = model.offer?.lst?.firstOrNull(),
                shouldShowLoader = false
            )
        }
    }
}
