/*
 * Holds the skin-scan screen state as mutable StateFlows, each exposed to the UI as a read-only
 * StateFlow. fetchMagicUrl first checks connectivity, then picks one of two load-state flows by
 * isAddMyResult, marks it loading and collects repository results into Success or Error.
 * fetchProDermUrls passes the view model itself to HomeScreenInitializer, and the internal mutable
 * flows can be written from anywhere in the module. The companion resolves row items to URLs built
 * from shop config values.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.throttle.EventTracker
import androidx.lifecycle.viewModelScope
import androidx.room.j
import com.nornenix.flagship.android.app.prodermskinscan.data.repository.ProDermSkinScanAddMyResultRepositoryImpl
import network.ApiError
import network.SuccessResult
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems
import com.onetrust.otpublishers.headless.gpp.templates.ContextModule
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.HomeScreenInitializer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver
import app.config2.ShopUtils
import urlstate.Error
import urlstate.IdleState
import urlstate.LoadState
import urlstate.LoadingState
import urlstate.Success
import urlstate.ViewMyResultNoConnection
import app.session3.SessionCookieHelper

class ProDermSkinScanViewModel(
    val preferenceHelper: ContextModule,
    networkConnectivityObserver: NetworkConnectivityObserver,
    internal val addMyResultRepository: ProDermSkinScanAddMyResultRepositoryImpl,
    @JvmField val isUserLoggedInProvider: j,
    titleString: String,
    private val commonErrorMsgFromResource: String,
    private val errorMsgUniqueIdFromResource: String,
) : ViewModel() {

    /**
     * Only read through .value in fetchMagicUrl, so what counts is the connectivity reading at the
     * moment of the call.
     */
    val connectivityState = networkConnectivityObserver.isConnected
    internal val _magicUrlState = MutableStateFlow<ViewResultMagicUrlState?>(value = null)
    val magicUrlStateFlow: StateFlow<ViewResultMagicUrlState?> = _magicUrlState

    /**
     * Starts empty, so no rows are shown until a list is published.
     */
    internal val _rowItemsState = MutableStateFlow<List<ProDermRowItems>>(emptyList())
    val rowItemsStateFlow: StateFlow<List<ProDermRowItems>> = _rowItemsState

    internal val _isLoadingState = MutableStateFlow(false)
    val isLoadingStateFlow: StateFlow<Boolean> = _isLoadingState

    //State reported by fetchMagicUrl when isAddMyResult is false
    internal val _fetchState = MutableStateFlow<LoadState>(IdleState)
    val fetchStateFlow: StateFlow<LoadState> = _fetchState

    //State reported by fetchMagicUrl when isAddMyResult is true
    internal val _urlState = MutableStateFlow<LoadState>(IdleState)
    val urlStateFlow: StateFlow<LoadState> = _urlState

    /**
     * Public and mutable; titleReadOnly exposes this same state without write access.
     */
    val titleState = MutableStateFlow(titleString)
    val titleReadOnly = titleState.asStateFlow()

    internal val _showErrorState = MutableStateFlow(false)
    val showErrorStateFlow: StateFlow<Boolean> = _showErrorState

    private val _errorMessageState = MutableStateFlow(commonErrorMsgFromResource)
    /**
     * Typed nullable for readers, but the backing flow starts with, and can only hold, a non-null
     * String.
     */
    val errorMessageStateFlow: StateFlow<String?> = _errorMessageState

    /**
     * @param isAddMyResult : if true, the result is reported on urlStateFlow, else on fetchStateFlow
     */
    fun fetchMagicUrl(fitSkinId: String, isAddMyResult: Boolean) {

        // When offline, no request is made and the chosen flow never passes through LoadingState.
        if (!connectivityState.value) {
            if (isAddMyResult)
                _urlState.value = ViewMyResultNoConnection
            else
                _fetchState.value = ViewMyResultNoConnection
            return
        }

        // For example, isAddMyResult true moves _urlState from IdleState to LoadingState to
        // Success(url), while _fetchState keeps its value.
        val stateFlow = if (isAddMyResult) _urlState else _fetchState
        stateFlow.value = LoadingState

        // No earlier job is cancelled, so two quick calls both write to the same flow and the last
        // result wins.
        viewModelScope.launch {

            addMyResultRepository.addMyResults(fitSkinId).collect { result ->
                    when (result) {
                        is SuccessResult -> {
                            // A missing link becomes an empty string, so Success may carry "".
                            stateFlow.value = Success(url = result.data.magicLink ?: "")
                        }

                        is ApiError -> {

                            // Falls back to the resource message when the error carries none.
                            val errorMessage = result.message ?: commonErrorMsgFromResource

                            // For example, an ApiError with a null message yields
                            // Error(commonErrorMsgFromResource).
                            stateFlow.value = Error(message = errorMessage)
                        }

                        // The loading emission: the state is already LoadingState.
                        else -> {}
                    }
                }
        }
    }

    // Where the last skin scan was started from; sent with the initiate-scan event.
    private var clickEventEntryPoint = ""

    /**
     * Must be called before logAdobeAnalyticInitiateSkinScan, or the event carries the empty
     * default.
     */
    fun setClickEventEntryPoint(entryPoint: String) {
        clickEventEntryPoint = entryPoint
    }

    fun logAdobeAnalyticInitiateSkinScan(context: Context, params: Map<String, String>?) {
        // Null params become an empty map, and the entries are copied into a new HashMap rather
        // than passing the caller's map.
        EventTracker.trackEvent(context, "initiate_skin_scan", clickEventEntryPoint, HashMap<String?, String?>(params.orEmpty()))
    }

    /**
     * Publishes the title, then fills the home rows (see HomeScreenInitializer).
     */
    fun fetchProDermUrls(title: String) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { HomeScreenInitializer(this@ProDermSkinScanViewModel, title).run() }
    }

    fun clearMagicUrl() {
        // Only the add-my-result flow is reset; _fetchState keeps its last value.
        _urlState.value = IdleState
    }

    companion object {
        private const val ATTRIBUTE_SCAN_URL = "ProDermScanUrl"
        private const val ATTRIBUTE_ADVICE_URL = "bookAppointsUrl"

        @JvmStatic
        fun getUrlForItem(item: ProDermRowItems): String? {
            // Read on every call, even for rows that end up with no URL.
            val domainUrl = ShopUtils.getConfigValue("Shop", "Shop_domain_url")

            return when (item) {
                ProDermRowItems.FIND_OUT_MORE -> {
                    // Joins the shop domain with the Skincare scan path stored under
                    // ATTRIBUTE_SCAN_URL.
                    SessionCookieHelper.buildUrl(
                        domainUrl,
                        ShopUtils.getConfigValue("Skincare", ATTRIBUTE_SCAN_URL),
                    )
                }

                ProDermRowItems.BOOK_A_CONSULTATION -> {
                    // Same join, but with the path stored under ATTRIBUTE_ADVICE_URL.
                    SessionCookieHelper.buildUrl(
                        domainUrl,
                        ShopUtils.getConfigValue("Skincare", ATTRIBUTE_ADVICE_URL),
                    )
                }

                else -> {
                    // Every other row has no URL, and callers get null.
                    null
                }
            }
        }
    }

}
