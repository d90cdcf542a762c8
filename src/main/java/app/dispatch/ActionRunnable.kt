package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.CursorWindowAllocationException
import app.misc.ClientOptions
import app.misc.ConfigurableHandler
import provider.DoubleCheckProvider
import app.config2.ShopUtils
import app.basket4.CheckoutService
import app.login3.LoginUtils
import app.net.ServiceCallback
import app.offers.nav.ToggleState
import app.dispatch2.CallbackHandler
import connectivity.ConnectionState
import search.SearchTerm
import app.common2.AppHelper
import json.JsonHelper
import media.SeekableSource
import media.UnknownDurationSeekMap
import util.Assertions
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.navigation.BootsUriSchemeHandler
import com.nornenix.flagship.android.app.navigation.NavigationRunnable
import com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity
import com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity
import com.nornenix.flagship.android.app.ui.home.activity.TimeoutTimer
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.InspireMeFragment
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.RebuyHomeFragment
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ShopFavouritesFragment
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.utils.CrashHandler
import com.nornenix.flagship.android.application.nativebasket.model.consent.ConsentAnswersUpdateRequestWrapper
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardItem
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ActivityTextWatcher
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreListActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CustomCheckoutUi
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryAddressActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectCardDetailsActivity
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.gigya.android.sdk.api.GigyaApiHttpRequest
import com.gigya.android.sdk.network.adapter.OkHttpAsyncTask
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.q1
import com.google.common.util.concurrent.ListenableFuture
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.payment.ImageDetail
import com.zentero.mobile.connect.payment.token.Token

import java.util.Arrays
import java.util.Calendar

/**
 * Runs one of several deferred tasks; [action] selects the task, [target] and [argument] are its inputs.
 */
class ActionRunnable(val action: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Crash reports become action 20, with the thread as target and the throwable as argument.
     */
    constructor(crashHandler: CrashHandler?, thread: Thread?, throwable: Throwable?) : this(
        20, // ACTION_HANDLE_UNCAUGHT_EXCEPTION
        thread,
        throwable
    )

    /**
     * Store lookups become action 24. The store list is the argument, and onAddressesFound
     * receives a copy of it.
     */
    constructor(storeListActivity: ClickAndCollectStoreListActivity?, storeList: List<*>?, query: String?) : this(
        24, // ACTION_FILTER_STORES
        storeListActivity,
        storeList
    )

    /**
     * Each branch casts target and argument to the types it expects, so a mismatched pair throws
     * ClassCastException. Any action other than 0 to 28 runs the final branch.
     */
    override fun run() {
        when (action) {
            0 ->  {
                val playbackHandler = target as PlaybackHandler
                val icyHeaders: IcyHeaders? = playbackHandler.icyHeaders
                val source = argument as SeekableSource
                playbackHandler.seekMap = if (icyHeaders == null) source else UnknownDurationSeekMap(-9223372036854775807L)
                playbackHandler.durationUs = source.durationUs
                // isLive is true only when no seek position is pending (-1) and the source
                // duration equals the Long.MIN_VALUE + 1 sentinel. loadType and the listener both
                // use this result.
                playbackHandler.isLive = playbackHandler.seekPositionUs == -1L && source.durationUs == -9223372036854775807L
                playbackHandler.loadType = if (!playbackHandler.isLive) 1 else 7
                playbackHandler.listener.onSourceInfo(source.isSeekable, playbackHandler.isLive, playbackHandler.durationUs)
                // finishPreparation runs only for the first source info. Later calls just refresh
                // the fields above.
                if (!playbackHandler.prepared)
                    playbackHandler.finishPreparation()
                return
            }
            1 -> {
                TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri?)
                return
            }
            2 -> {
                ViewTransition.a(target as ViewTransition, argument as Array<View>)
                return
            }
            3 -> {
                // The font callback's async success: the retrieved typeface is handed on.
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
                return
            }
            4 -> {
                DispatchQueue.a(target as DispatchQueue, argument as Runnable?)
                return
            }
            // For actions 5 and 8, target holds the Runnable or List and argument holds the
            // executor or tracker, the reverse of the other branches.
            // A task queued on the transaction executor runs, then the executor moves on to
            // the next task, even when the task throws.
            5 -> try {
                (target as Runnable).run()
            } finally {
                (argument as TransactionExecutor).scheduleNext()
            }
            6 -> WorkerWrapper.a(target as WorkerWrapper, argument as ListenableFuture<*>)
            7 -> TimeLimiter.a(target as TimeLimiter, argument as StartStopToken)
            // Each listener of the tracker gets its current state.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val tracker = argument as ConstraintTracker<Any?>
                for (listener in target as List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (listener as ConstraintListener<Any?>).onConstraintChanged(tracker.state)
                }
            }
            9 -> WorkForegroundRunnable.a(target as WorkForegroundRunnable, argument as SettableFuture<Void>)
            10 -> {
                val configurationExtension = target as ConfigurationExtension
                val api = configurationExtension
                val applicationId = argument as String
                // The request carries the app id plus an internal-event flag set to true.
                val eventData = mutableMapOf(Pair("config.appId", applicationId), Pair("config.isinternalevent", true))
                val builder = ConfigurableHandler("Configuration Request", "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent", null)
                builder.setEventData(eventData)
                val event = builder.build2()
                api.a_4.e(event)
                return
            }
            11 -> {
                val appUtils = target as AmplitudeClient
                // h is set true only after every step succeeds, so a second run is a no-op. A
                // CursorWindowAllocationException leaves h false, and a later run tries again.
                if (!appUtils.h) {
                    val client = argument as AmplitudeClient
                    try {
                        val httpClientFactory = ClientOptions(5)
                        val doubleCheck = DoubleCheckProvider()
                        doubleCheck.instance = DoubleCheckProvider.UNINITIALIZED
                        doubleCheck.delegate = httpClientFactory
                        appUtils.b = com.amplitude.api.b(doubleCheck)
                        val amplitudeClient: Context = appUtils.a
                        val serviceConnection = com.adobe.marketing.mobile.u_2(1)
                        serviceConnection.c = amplitudeClient
                        serviceConnection.b_2 = appUtils.l
                        appUtils.t = serviceConnection
                        appUtils.g = appUtils.d()
                        appUtils.t.e()
                        val userIdStore = appUtils.c
                        // The user id goes onto argument, while all other restored state goes onto
                        // target. Each read holds the store's lock.
                        client.f = synchronized(userIdStore) { userIdStore.k("store", "user_id") as String? }
                        val optOutStore = appUtils.c
                        val optOut = synchronized(optOutStore) { optOutStore.k("long_store", "opt_out") as Long? }
                        // Opt-out is true only when the stored value is exactly 1. A missing row
                        // or any other number leaves it false.
                        appUtils.i = optOut != null && optOut == 1L
                        val previousSessionId = appUtils.c(-1L, "previous_session_id")
                        appUtils.s = previousSessionId
                        // A stored previous session id is copied to n only when it is zero or
                        // more. The -1 default leaves n as it was.
                        if (previousSessionId >= 0L)
                            appUtils.n = previousSessionId
                        appUtils.o = appUtils.c(0L, "sequence_number")
                        appUtils.p = appUtils.c(-1L, "last_event_id")
                        appUtils.q = appUtils.c(-1L, "last_identify_id")
                        appUtils.r = appUtils.c(-1L, "last_event_time")
                        val amplitudeClient1 = appUtils.c
                        amplitudeClient1.c = CallbackHandler(7, appUtils, false, client)
                        appUtils.h = true
                    } catch (cursorException: CursorWindowAllocationException) {
                        AmplitudeClient.I.a("com.amplitude.api.c", "Failed to initialize Amplitude SDK due to: " + cursorException.message)
                        client.d = null
                    }
                    return
                }
                return
            }
            12 -> {
                val bootsUriSchemeHandler = target as BootsUriSchemeHandler
                // While the consent banner must show, navigation is handed to the UI thread and
                // the activity stays open. Otherwise the deep link is launched with the URI and
                // the activity finishes.
                if (bootsUriSchemeHandler.consentSdk.shouldShowBanner()) {
                    bootsUriSchemeHandler.runOnUiThread(NavigationRunnable(bootsUriSchemeHandler, 1))
                } else {
                    val intent = Intent()
                    intent.putExtra("isFromDeepLink", true)
                    intent.data = argument as Uri?
                    intent.flags = 268599296
                    LaunchIntentManager.navigateWithConfig(bootsUriSchemeHandler, bootsUriSchemeHandler.getString(R.string.route_go), intent)
                    bootsUriSchemeHandler.finish()
                }
                return
            }
            13 -> {
                val gamificationLandingActivity = target as GamificationLandingActivity
                // The current time in milliseconds is sent as a decimal string alongside the
                // stored user uid.
                val value = Calendar.getInstance().timeInMillis
                val uid = PreferenceStore.getStringPref(gamificationLandingActivity, "USER_UID")
                val paymentToken = argument as String?
                ShopServiceManager.fetchGamificationOpportunity(gamificationLandingActivity, uid, paymentToken, ShopUtils.lookupString("Shop","HoldingBypass_Adaptive_Value"), value.toString(), gamificationLandingActivity.loginCallback, gamificationLandingActivity.appUtils)
                return
            }
            14 -> {
                val moreMenuActivity = target as NewMoreMenuActivity
                // The setting is read in seconds and multiplied as an Int, so "30" gives a 30000
                // ms timer. A non-numeric value throws NumberFormatException out of run().
                // Anything above 2147483 seconds overflows before toLong().
                val iTimeouts = Integer.parseInt(ShopUtils.lookupString("AppConsent","timeoutDurationInSeconds")) * 1000
                val f = iTimeouts
                val paymentCardDetails = argument as String?
                moreMenuActivity.countdownTimer = TimeoutTimer(moreMenuActivity, f.toLong(), paymentCardDetails, 0).start()
                return
            }
            15 -> {
                val tags = HomeContentFragment.primaryTags
                val inspireMeFragment = target as InspireMeFragment
                val searchTerm = argument as SearchTerm?
                inspireMeFragment.showCarousel(searchTerm)
                return
            }
            16 -> {
                val homeRedesignFragment = target as HomeRedesignFragment
                val connectionState = argument as ConnectionState
                // When connected, the restored banner is shown only if a view with id 10001 is
                // present. Otherwise a connected state changes nothing.
                if (!connectionState.connected) {
                    homeRedesignFragment.showNoInternetBanner()
                } else if (homeRedesignFragment.binding.rootLayout.findViewById<View?>(10001) != null) {
                    homeRedesignFragment.showInternetRestoredBanner()
                }
                return
            }
            17 -> {
                val toggleState = argument as ToggleState?
                val shopFavouritesFragment = target as ShopFavouritesFragment
                // pendingAction is stored before the ready check, so both the load path and
                // handlePendingAction see the new state.
                shopFavouritesFragment.pendingAction = toggleState
                if (shopFavouritesFragment.isReady) {
                    shopFavouritesFragment.aemKey = shopFavouritesFragment.toggleState.selected
                    shopFavouritesFragment.getActivity()
                    shopFavouritesFragment.pendingResume = true
                    shopFavouritesFragment.viewAllText.setVisibility(8)
                    shopFavouritesFragment.headerText.setVisibility(8)
                    shopFavouritesFragment.noFavouritesLayout.setVisibility(8)
                    shopFavouritesFragment.progressBar.setVisibility(0)
                    // Without a valid session, both favourite caches are cleared before the empty
                    // state shows, so stale favourites are not reused.
                    if (LoginUtils.isSessionValid()) {
                        shopFavouritesFragment.loadFavourites()
                    } else {
                        val context = shopFavouritesFragment.context
                        PreferenceStore.putStringPref(context, "home_page_favourite_cache", null)
                        PreferenceStore.putStringPref(context, "native_fav_cache", null)
                        shopFavouritesFragment.showEmptyState()
                    }
                } else {
                    shopFavouritesFragment.handlePendingAction()
                }
                return
            }
            18 -> {
                val rebuyHomeFragment = target as RebuyHomeFragment
                val rebuyHomeFragment1 = rebuyHomeFragment.binding.rebuyLayout.getParent() as View?
                if (!(argument as Boolean) && !rebuyHomeFragment.shopItems.isEmpty()) {
                    rebuyHomeFragment.binding.setVariable(17, true)
                    if (rebuyHomeFragment1 != null) {
                        rebuyHomeFragment1.setVisibility(0)
                    }
                    rebuyHomeFragment.binding.rebuyLayout.setVisibility(0)
                    rebuyHomeFragment.rootView4.findViewById<View>(R.id.parentView).layoutParams.height = -2
                    rebuyHomeFragment.showRebuyItems(rebuyHomeFragment.shopItems)
                } else {
                    rebuyHomeFragment.rootView.findViewById<View>(R.id.rebuy_divider_top).setVisibility(8)
                    rebuyHomeFragment.rootView.findViewById<View>(R.id.rebuy_divider_bottom).setVisibility(8)
                    rebuyHomeFragment.noFavouritesLayout.setVisibility(8)
                    rebuyHomeFragment.noFavouritesLayout.setVisibility(8)
                    rebuyHomeFragment.rebuyRetryImage.setVisibility(8)
                    rebuyHomeFragment.staticIconLayout.setVisibility(8)
                    rebuyHomeFragment.dynamicIcon.setVisibility(8)
                    rebuyHomeFragment.rebuyToggleImage.setVisibility(8)
                    rebuyHomeFragment.binding.setVariable(17, false)
                    if (rebuyHomeFragment1 != null) {
                        rebuyHomeFragment1.setVisibility(8)
                    }
                    rebuyHomeFragment.binding.setVariable(17, false)
                    rebuyHomeFragment.rootView4.findViewById<View>(R.id.parentView).layoutParams.height = 0
                }
                return
            }
            19 -> {
                val shopSearchWidgetFragment = target as ShopSearchWidgetFragment
                // Same conversion as the timer for action 14: "30" gives 30000 ms, a non-numeric
                // value throws, and a value above 2147483 overflows.
                val iTimeouts = Integer.parseInt(ShopUtils.lookupString("AppConsent","timeoutDurationInSeconds")) * 1000
                val f = iTimeouts
                val paymentCardDetails = argument as String?
                shopSearchWidgetFragment.debounceTimer = TimeoutTimer(shopSearchWidgetFragment, f.toLong(), paymentCardDetails, 2).start()
                return
            }
            20 -> {
                val thread = target as Thread?
                val throwable = argument as Throwable?
                try {
                    // Both paths log the same fixed exception. A null thread or throwable makes !!
                    // throw, and the catch logs it instead.
                    thread!!.getName()
                    throwable!!.message
                    AppHelper.logNonFatal(PackageManager.NameNotFoundException("uncaught_webview_exception"))
                } catch (e: Exception) {
                    e.toString()
                    AppHelper.logNonFatal(PackageManager.NameNotFoundException("uncaught_webview_exception"))
                }
                return
            }
            21 -> {
                val checkoutLandingActivity = target as CheckoutLandingActivity
                val consentAnswers = argument as ConsentAnswersUpdateRequestWrapper?
                val callback = ServiceCallback(8, consentAnswers, checkoutLandingActivity)
                checkoutLandingActivity.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.site_id_explicit)
                // The JWT is requested for the stored uid. The callback keeps the consent answers
                // for when the token arrives.
                LoginUtils.getJwtWithUid(checkoutLandingActivity, PreferenceStore.getStringPref(checkoutLandingActivity, "USER_UID"), callback)
                return
            }
            22 -> {
                val checkoutLandingActivity = target as CheckoutLandingActivity
                // The dialog is hidden and the card name cleared for every payment error, before
                // the error code is checked.
                checkoutLandingActivity.hideLoadingDialog()
                checkoutLandingActivity.cardNameEdit.setText("")
                val paymentError = argument as PaymentError
                // Only error code 6001 clears the entered card fields, and only when no saved
                // payment type is chosen or it is "Add New Card" (case-insensitive). Every other
                // code shows the generic error instead.
                if (paymentError.errorCode.errorCode == 6001) {
                    if (TextUtils.isEmpty(checkoutLandingActivity.paymentTypeName) || "Add New Card".equals(checkoutLandingActivity.paymentTypeName, true)) {
                        checkoutLandingActivity.postcodeInput.setText("")
                        checkoutLandingActivity.cardNumberInput.setText("")
                        checkoutLandingActivity.expiryInput.setText("")
                        checkoutLandingActivity.cvvInput.setText("")
                    }
                } else {
                    checkoutLandingActivity.showCheckoutResponse(CheckoutLandingActivity.checkoutResponse, false)
                    checkoutLandingActivity.showMessages(null, true, checkoutLandingActivity.getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.place_order_generic_error), "")
                }
                // The failure is reported under the multi-tender key when a gift card payment is
                // present, and under the pay-with-card key otherwise.
                if (CheckoutLandingActivity.hasGiftCardPayment()) {
                    AppHelper.reportKeyStoreError(checkoutLandingActivity, CheckoutLandingActivity.logTag, "NATIVE_CHECKOUT_MULTI_TENDER_SUBMIT_TRANSACTION_ERROR", CheckoutService.buildFailureDetails(checkoutLandingActivity, paymentError.errorInfo).toString(), 3)
                } else {
                    AppHelper.reportKeyStoreError(checkoutLandingActivity, CheckoutLandingActivity.logTag, "NATIVE_CHECKOUT_PAY_WITH_CARD_SUBMIT_TRANSACTION_ERROR", CheckoutService.buildFailureDetails(checkoutLandingActivity, paymentError.errorInfo).toString(), 3)
                }
                return
            }
            23 -> {
                val systemService = (target as ClickAndCollectStoreListActivity).getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(argument as EditText?, 1)
                return
            }
            24 -> {
                // A mutable copy is passed, so changes made by the activity do not touch the list
                // that was posted.
                val outputList = (argument as List<android.location.Address>).toMutableList()
                (target as ClickAndCollectStoreListActivity).onAddressesFound(outputList)
                return
            }
            25 -> {
                val savedCardsAdapter = (target as CustomCheckoutUi).savedCardsAdapter
                // A null token array is stored as is. The adapter is refreshed in every case.
                savedCardsAdapter.tokens = argument as Array<Token>?
                savedCardsAdapter.notifyDataSetChanged()
                return
            }
            26 -> {
                val text = argument as CharSequence
                val activityTextWatcher = target as ActivityTextWatcher
                var memoryLimit = 3
                // The limit starts at 3 and is replaced only by a parsable config value. Any other
                // exception during the lookup ends the run with no UI change.
                val textLength = try {
                    val manganese = ShopUtils.lookupString("Checkout", "addressSearchDefaultLimit")
                    if (!TextUtils.isEmpty(manganese)) {
                        try {
                            memoryLimit = Integer.parseInt(manganese)
                        } catch (exception: NumberFormatException) {
                            // an unparsable value keeps the default limit
                        }
                    }
                    text.length
                } catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                    return
                }
                val deliveryAddressActivity = activityTextWatcher.target as DeliveryAddressActivity
                try {
                    // With a limit of 3, "ab" hides the search panels, "abc" requests addresses,
                    // and "" also resets searchText to an empty string.
                    if (textLength >= memoryLimit) {
                        val searchText = text.toString()
                        deliveryAddressActivity.searchText = searchText
                        if (!TextUtils.isEmpty(searchText)) {
                            if (!deliveryAddressActivity.savedFlag) {
                                deliveryAddressActivity.savedFlag = true
                            }
                            text.toString()
                            deliveryAddressActivity.requestAddresses("searchAddressDirect", "")
                            // The manual entry link is hidden only while groupLayout is INVISIBLE
                            // and the link is VISIBLE.
                            if (deliveryAddressActivity.groupLayout.visibility == 4 && deliveryAddressActivity.manualEntryLink.visibility == 0) {
                                deliveryAddressActivity.manualEntryLink.setVisibility(8)
                            }
                        }
                    } else if (text.length < memoryLimit && text.length != 0) {
                        deliveryAddressActivity.hideSearchPanels()
                        DeliveryAddressActivity.showManualEntryLink(deliveryAddressActivity)
                    } else if (text.length == 0) {
                        deliveryAddressActivity.searchText = ""
                        deliveryAddressActivity.hideSearchPanels()
                        DeliveryAddressActivity.showManualEntryLink(deliveryAddressActivity)
                    }
                    // noAddressLayout is hidden after every length case, unless one of them throws
                    // first.
                    deliveryAddressActivity.noAddressLayout.setVisibility(8)
                } catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                }
                return
            }
            27 -> {
                val selectCardDetailsActivity = target as SelectCardDetailsActivity
                val cardAdapter = selectCardDetailsActivity.cardAdapter
                listOf(500, 501, 502, 503, 504)
                val errorMap = mapOf(
                    Pair(500, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(501, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(502, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(503, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(504, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(403, "Sorry, we are experiencing technical issues. Please try again later.")
                )
                val index = 400
                val str1 = JsonHelper.error(index,"Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
                val paymentCardBrand = selectCardDetailsActivity.paymentCards
                val imageDetailMap = argument as Map<*, *>
                // Items whose paymentBrand has no ImageDetail in the map keep their previous
                // brandUrl. The items are changed in place, and the adapter receives the same
                // list.
                for (savedCardItem in paymentCardBrand as ArrayList<SavedCardItem>) {
                    val imageDetail = imageDetailMap[savedCardItem.paymentBrand] as ImageDetail?
                    if (imageDetail != null) {
                        savedCardItem.brandUrl = imageDetail.url
                    }
                }
                cardAdapter.items = paymentCardBrand
                cardAdapter.notifyDataSetChanged()
                return
            }
            28 -> {
                val task = argument as OkHttpAsyncTask<String?, *>?
                OkHttpAsyncTask.b(target as GigyaApiHttpRequest?, task)
                return
            }
            else -> {
                val playbackInfoHolder = target as com.google.android.exoplayer2.z_2
                val playbackInfoUpdate = argument as com.google.android.exoplayer2.d0_2
                var j = -9223372036854775807L
                // w_2 is lowered by c on every update, and the block below runs only once it
                // reaches exactly zero. Updates that leave it above zero only record x, y and z.
                playbackInfoHolder.w_2 = playbackInfoHolder.w_2 - playbackInfoUpdate.c
                val pendingOperationAcks = playbackInfoHolder.w_2
                if (playbackInfoUpdate.d) {
                    playbackInfoHolder.x = playbackInfoUpdate.e
                    playbackInfoHolder.y = true
                }
                if (playbackInfoUpdate.f) {
                    playbackInfoHolder.z = playbackInfoUpdate.g
                }
                if (pendingOperationAcks == 0) {
                    val playbackParameters = playbackInfoUpdate.b.a
                    val listView3: Boolean
                    if (!playbackInfoHolder.E.a.p() && playbackParameters.p()) {
                        playbackInfoHolder.F = -1
                        playbackInfoHolder.G = 0L
                    }
                    if (!playbackParameters.p()) {
                        val timelines = Arrays.asList(*(playbackParameters as q1).h)
                        // Each entry of h is copied into the matching element of l by index. The
                        // counts must be equal, or the check fails before any element is written.
                        Assertions.check(timelines.size == playbackInfoHolder.l.size)

                        var k = 0
                        while (k < timelines.size) {
                            (playbackInfoHolder.l[k] as com.google.android.exoplayer2.y).b = timelines[k]
                            k = k + 1
                        }
                    }
                    // j keeps the Long.MIN_VALUE + 1 sentinel unless y is set and either b.b or
                    // b.d differs from the values held in E. Only then is the new position
                    // computed.
                    if (playbackInfoHolder.y) {
                        val listView =
                            !playbackInfoUpdate.b.b.equals(playbackInfoHolder.E.b) || playbackInfoUpdate.b.d != playbackInfoHolder.E.s
                        if (listView) {
                            if (!playbackParameters.p() && !playbackInfoUpdate.b.b.a()) {
                                val playbackInfo = playbackInfoUpdate.b
                                val periodId = playbackInfo.b
                                val positionUs = playbackInfo.d
                                val periodUid = periodId.a
                                val period = playbackInfoHolder.k
                                playbackParameters.g(periodUid, period)
                                // g fills period for periodUid before e is read, so j is
                                // positionUs plus that period's e. For example, positionUs 2000
                                // with e 500 gives 4500.
                                j = positionUs + period.e
                            } else {
                                j = playbackInfoUpdate.b.d
                            }
                        }
                        listView3 = listView
                    } else {
                        j = -9223372036854775807L
                        listView3 = false
                    }
                    // y is cleared before G0 runs, so the next update that reaches zero sees it
                    // set only if its own d flag sets it again.
                    playbackInfoHolder.y = false
                    playbackInfoHolder.G0(playbackInfoUpdate.b, 1, playbackInfoHolder.z, false, listView3, playbackInfoHolder.x, j, -1)
                }
            }
        }
    }
}
