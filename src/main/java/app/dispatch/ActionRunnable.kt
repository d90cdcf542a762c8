/*
 * Turns a numeric action code and two untyped inputs into one deferred step, so that a single
 * Runnable type can be posted to handlers and UI threads by many callers. The primary constructor
 * takes the code directly. The two secondary constructors fix the code to 20 or 24 and map their
 * own parameters onto target and argument. run switches on action once, casts target and argument
 * to the types that branch needs, and does the screen, checkout, consent or callback work. The
 * listed library codes and any unknown code throw UnsupportedOperationException, and a code paired
 * with objects of the wrong type fails with ClassCastException when it runs.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.res.ResourcesCompat
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker

import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import app.misc.ConfigurableHandler
import app.config2.ShopUtils
import app.basket4.CheckoutService
import app.login3.LoginUtils
import app.net.ServiceCallback
import callback.BasketCallback
import java.io.Serializable
import app.offers.nav.ToggleState
import connectivity.ConnectionState
import search.SearchTerm
import app.common2.AppHelper
import json.JsonHelper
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
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.payment.ImageDetail
import com.zentero.mobile.connect.payment.token.Token

import java.util.Calendar

/**
 * Runs one of several deferred tasks; [action] selects the task, [target] and [argument] are its inputs.
 */
class ActionRunnable(val action: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * The crash handler is not stored. Only the thread and the throwable reach run, which reads
     * them back as target and argument in action 20.
     */
    constructor(crashHandler: CrashHandler?, thread: Thread?, throwable: Throwable?) : this(
        20, // ACTION_HANDLE_UNCAUGHT_EXCEPTION
        thread,
        throwable
    )

    /**
     * The store list goes into argument, where action 24 reads it back as a list of Address. The
     * activity becomes target.
     */
    constructor(storeListActivity: ClickAndCollectStoreListActivity?, storeList: List<*>?, query: String?) : this(
        24, // ACTION_FILTER_STORES
        storeListActivity,
        storeList
    )

    /**
     * Each branch casts with as before doing any work. A wrong type, or a null cast to a non-null
     * type, throws before the branch changes any state.
     */
    override fun run() {
        when (action) {
            // ExoPlayer runs this itself when an extractor hands over its seek map; nothing in the app creates this kind.
            0 -> throw UnsupportedOperationException("ExoPlayer's own step")
            // The browser library runs this itself when it connects to a trusted web activity service; nothing in the app creates this kind.
            1 -> throw UnsupportedOperationException("Browser's own step")
            // ConstraintLayout runs this itself at the end of a view transition; nothing in the app creates this kind.
            2 -> throw UnsupportedOperationException("ConstraintLayout's own step")
            3 -> {
                // The font callback's async success: the retrieved typeface is handed on.
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
                return
            }
            // Lifecycle runs this itself when its dispatch queue enqueues a task; nothing in the app creates this kind.
            4 -> throw UnsupportedOperationException("Lifecycle's own step")
            // Room runs this itself as its transaction executor's next task; nothing in the app creates this kind.
            5 -> throw UnsupportedOperationException("Room's own step")
            // WorkManager runs this itself when a worker's future completes; nothing in the app creates this kind.
            6 -> throw UnsupportedOperationException("WorkManager's own step")
            // WorkManager runs this itself when a work's time limit passes; nothing in the app creates this kind.
            7 -> throw UnsupportedOperationException("WorkManager's own step")
            // For action 8, target holds the List and argument holds the tracker, the reverse of
            // the other branches. Each listener of the tracker gets its current state.
            8 -> {
                // The casts are unchecked because the tracker and listener types are generic. A
                // wrong element type only fails once onConstraintChanged receives a value.
                @Suppress("UNCHECKED_CAST")
                val tracker = argument as ConstraintTracker<Any?>
                // tracker.state is read again for each listener, so a state change during the loop
                // can give later listeners a newer value than earlier ones.
                for (listener in target as List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (listener as ConstraintListener<Any?>).onConstraintChanged(tracker.state)
                }
            }
            // WorkManager runs this itself while it moves a worker to the foreground; nothing in the app creates this kind.
            9 -> throw UnsupportedOperationException("WorkManager's own step")
            // Builds a configuration request event that carries the given app id, then passes the
            // built event to the extension.
            10 -> {
                val configurationExtension = target as ConfigurationExtension
                val api = configurationExtension
                // argument must be a non-null String. A null app id throws ClassCastException
                // here, before any event is built.
                val applicationId = argument as String
                // The map holds two entries: the app id under config.appId and a true flag under
                // config.isinternalevent.
                val eventData = mutableMapOf(Pair("config.appId", applicationId), Pair("config.isinternalevent", true))
                val builder = ConfigurableHandler("Configuration Request", "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent", null)
                builder.setEventData(eventData)
                val event = builder.build2()
                api.a_4.e(event)
                return
            }
            // Amplitude runs this itself when a client initializes; nothing in the app creates this kind.
            11 -> throw UnsupportedOperationException("Amplitude's own step")
            12 -> {
                val bootsUriSchemeHandler = target as BootsUriSchemeHandler
                // While the consent SDK still wants its banner shown, the deep link is not opened
                // now. A NavigationRunnable is posted to the UI thread instead.
                if (bootsUriSchemeHandler.consentSdk.shouldShowBanner()) {
                    bootsUriSchemeHandler.runOnUiThread(NavigationRunnable(bootsUriSchemeHandler, 1))
                } else {
                    // Otherwise the possibly null URI is put on a fresh intent marked
                    // isFromDeepLink. NEW_TASK together with CLEAR_TASK starts the route in a new
                    // task and clears the old one.
                    val intent = Intent()
                    intent.putExtra("isFromDeepLink", true)
                    intent.data = argument as Uri?
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    LaunchIntentManager.navigateWithConfig(bootsUriSchemeHandler, bootsUriSchemeHandler.getString(R.string.route_go), intent)
                    // The handler activity finishes right after handing off, so it does not stay
                    // behind the launched screen.
                    bootsUriSchemeHandler.finish()
                }
                return
            }
            13 -> {
                val gamificationLandingActivity = target as GamificationLandingActivity
                // The current time in epoch milliseconds is sent as decimal text through
                // value.toString().
                val value = Calendar.getInstance().timeInMillis
                // The uid is read from the stored USER_UID preference at each run. The payment
                // token from argument may be null and is passed on unchanged.
                val uid = PreferenceStore.getStringPref(gamificationLandingActivity, "USER_UID")
                val paymentToken = argument as String?
                // The game's own result and failure reach the screen through loginCallback; this callback hears
                // only the session refresh's outcome, and shows a failure as the screen's message.
                val sessionCallback = object : BasketCallback {
                    override fun onSuccess(response: Serializable?) = gamificationLandingActivity.refreshIfReady()
                    override fun onError(errorCode: Int, errorMessage: String?) = gamificationLandingActivity.showMessage(errorMessage)
                }
                // The bypass value is looked up from the Shop configuration on every run, not
                // cached. The fetch gets both the activity's loginCallback and the sessionCallback
                // above.
                ShopServiceManager.fetchGamificationOpportunity(gamificationLandingActivity, uid, paymentToken, ShopUtils.lookupString("Shop","HoldingBypass_Adaptive_Value"), value.toString(), gamificationLandingActivity.loginCallback, sessionCallback)
                return
            }
            14 -> {
                val moreMenuActivity = target as NewMoreMenuActivity
                // The configured seconds become milliseconds, so "30" gives 30000. A missing or
                // non-numeric value makes parseInt throw NumberFormatException, which is not
                // caught here. Values above 2147483 overflow the Int product before toLong.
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
                // argument must be a non-null ConnectionState. Offline always shows the
                // no-internet banner.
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
                // The toggle state is stored before the attachment check, so it is kept whether
                // the fragment reloads now or later.
                shopFavouritesFragment.pendingAction = toggleState
                // A fragment that is both added and attached to an activity reloads at once.
                // Otherwise handlePendingAction deals with the stored state.
                if (shopFavouritesFragment.isAdded && shopFavouritesFragment.activity != null) {
                    // aemKey is taken from the current search term's text before the reload
                    // starts.
                    shopFavouritesFragment.aemKey = shopFavouritesFragment.searchTerm.term
                    shopFavouritesFragment.getActivity()
                    shopFavouritesFragment.pendingResume = true
                    // Before loading, the view-all text, header and empty layout are hidden and
                    // the progress bar is shown, so only the spinner is visible while favourites
                    // load.
                    shopFavouritesFragment.viewAllText.setVisibility(View.GONE)
                    shopFavouritesFragment.headerText.setVisibility(View.GONE)
                    shopFavouritesFragment.noFavouritesLayout.setVisibility(View.GONE)
                    shopFavouritesFragment.progressBar.setVisibility(View.VISIBLE)
                    // With a valid session, favourites are loaded. Without one, both favourite
                    // caches are cleared by writing null, and the empty state is shown instead.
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
                // The rebuy layout's parent can be null when the layout is not attached, so both
                // uses of it are guarded.
                val rebuyHomeFragment1 = rebuyHomeFragment.binding.rebuyLayout.getParent() as View?
                if (!(argument as Boolean) && !rebuyHomeFragment.shopItems.isEmpty()) {
                    // Binding variable 17 is set to true on the show path and to false on the hide
                    // path.
                    rebuyHomeFragment.binding.setVariable(17, true)
                    if (rebuyHomeFragment1 != null) {
                        rebuyHomeFragment1.setVisibility(View.VISIBLE)
                    }
                    rebuyHomeFragment.binding.rebuyLayout.setVisibility(View.VISIBLE)
                    // The parent view's height is set to WRAP_CONTENT when shown and to 0 when
                    // hidden, so a hidden section takes no vertical space.
                    rebuyHomeFragment.rootView4.findViewById<View>(R.id.parentView).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // showRebuyItems receives the same list that the emptiness check just tested.
                    rebuyHomeFragment.showRebuyItems(rebuyHomeFragment.shopItems)
                } else {
                    // The hide path also hides the dividers, the empty and retry views, the icons
                    // and the toggle, so nothing is left around the collapsed section.
                    rebuyHomeFragment.rootView.findViewById<View>(R.id.rebuy_divider_top).setVisibility(View.GONE)
                    rebuyHomeFragment.rootView.findViewById<View>(R.id.rebuy_divider_bottom).setVisibility(View.GONE)
                    rebuyHomeFragment.noFavouritesLayout.setVisibility(View.GONE)
                    rebuyHomeFragment.noFavouritesLayout.setVisibility(View.GONE)
                    rebuyHomeFragment.rebuyRetryImage.setVisibility(View.GONE)
                    rebuyHomeFragment.staticIconLayout.setVisibility(View.GONE)
                    rebuyHomeFragment.dynamicIcon.setVisibility(View.GONE)
                    rebuyHomeFragment.rebuyToggleImage.setVisibility(View.GONE)
                    rebuyHomeFragment.binding.setVariable(17, false)
                    if (rebuyHomeFragment1 != null) {
                        rebuyHomeFragment1.setVisibility(View.GONE)
                    }
                    rebuyHomeFragment.binding.setVariable(17, false)
                    rebuyHomeFragment.rootView4.findViewById<View>(R.id.parentView).layoutParams.height = 0
                }
                return
            }
            19 -> {
                val shopSearchWidgetFragment = target as ShopSearchWidgetFragment
                // Uses the same seconds-to-milliseconds conversion as action 14, with the same
                // parse failure and overflow limit above 2147483 seconds.
                val iTimeouts = Integer.parseInt(ShopUtils.lookupString("AppConsent","timeoutDurationInSeconds")) * 1000
                val f = iTimeouts
                val paymentCardDetails = argument as String?
                shopSearchWidgetFragment.debounceTimer = TimeoutTimer(shopSearchWidgetFragment, f.toLong(), paymentCardDetails, 2).start()
                return
            }
            20 -> {
                // Both casts allow null, so a null thread or throwable reaches the try instead of
                // failing at the cast.
                val thread = target as Thread?
                val throwable = argument as Throwable?
                try {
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
                // The JWT request uses the uid stored under USER_UID, read at the moment this
                // runs.
                LoginUtils.getJwtWithUid(checkoutLandingActivity, PreferenceStore.getStringPref(checkoutLandingActivity, "USER_UID"), callback)
                return
            }
            22 -> {
                val checkoutLandingActivity = target as CheckoutLandingActivity
                // The loading dialog is dismissed and the card name field is cleared on every
                // payment error, before the error code is examined.
                checkoutLandingActivity.hideLoadingDialog()
                checkoutLandingActivity.cardNameEdit.setText("")
                val paymentError = argument as PaymentError
                // Error code 6001 only clears the card entry fields, and only when no payment type
                // name is set or it equals "Add New Card" ignoring case. Any other code redisplays
                // the stored checkout response with a generic place-order message.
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
                // Reporting runs for every error, 6001 included. The event name depends on whether
                // a gift card is part of the payment. Both calls pass the failure details built
                // from errorInfo as text, with 3 as the last argument.
                if (CheckoutLandingActivity.hasGiftCardPayment()) {
                    AppHelper.reportKeyStoreError(checkoutLandingActivity, CheckoutLandingActivity.logTag, "NATIVE_CHECKOUT_MULTI_TENDER_SUBMIT_TRANSACTION_ERROR", CheckoutService.buildFailureDetails(checkoutLandingActivity, paymentError.errorInfo).toString(), 3)
                } else {
                    AppHelper.reportKeyStoreError(checkoutLandingActivity, CheckoutLandingActivity.logTag, "NATIVE_CHECKOUT_PAY_WITH_CARD_SUBMIT_TRANSACTION_ERROR", CheckoutService.buildFailureDetails(checkoutLandingActivity, paymentError.errorInfo).toString(), 3)
                }
                return
            }
            23 -> {
                // The "input_method" system service is the InputMethodManager. SHOW_IMPLICIT marks
                // the keyboard request as implicit, which the system may decline.
                val systemService = (target as ClickAndCollectStoreListActivity).getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(argument as EditText?, InputMethodManager.SHOW_IMPLICIT)
                return
            }
            24 -> {
                // The unchecked cast trusts that the list holds Address objects. Copying it to a
                // mutable list means the activity can change its copy without touching the
                // caller's list.
                val outputList = (argument as List<android.location.Address>).toMutableList()
                (target as ClickAndCollectStoreListActivity).onAddressesFound(outputList)
                return
            }
            25 -> {
                val savedCardsAdapter = (target as CustomCheckoutUi).savedCardsAdapter
                // The tokens array is replaced whole, and null is allowed. notifyDataSetChanged
                // refreshes every row because no per-item change is known.
                savedCardsAdapter.tokens = argument as Array<Token>?
                savedCardsAdapter.notifyDataSetChanged()
                return
            }
            26 -> {
                val text = argument as CharSequence
                val activityTextWatcher = target as ActivityTextWatcher
                // The minimum search length defaults to 3. A parsable addressSearchDefaultLimit
                // from the Checkout configuration replaces it, so "5" gives 5 while "abc" or an
                // empty value keeps 3.
                var memoryLimit = 3
                // An exception from the configuration lookup prints its stack trace and ends the
                // task before the activity is touched.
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
                // This cast is outside both try blocks, so a watcher whose target is not a
                // DeliveryAddressActivity throws out of run.
                val deliveryAddressActivity = activityTextWatcher.target as DeliveryAddressActivity
                try {
                    // With the limit at 3, "abc" stores the text and requests addresses. "ab"
                    // hides the search panels and shows the manual entry link. "" does the same
                    // and also clears searchText. With a limit of 0 or less, "" enters this first
                    // branch, stores empty text and requests nothing.
                    if (textLength >= memoryLimit) {
                        val searchText = text.toString()
                        deliveryAddressActivity.searchText = searchText
                        if (!TextUtils.isEmpty(searchText)) {
                            // savedFlag only ever goes from false to true here and is never reset
                            // in this branch.
                            if (!deliveryAddressActivity.savedFlag) {
                                deliveryAddressActivity.savedFlag = true
                            }
                            text.toString()
                            // The request is named searchAddressDirect and gets an empty second
                            // argument. The search text is taken from the activity's searchText,
                            // which was set just above.
                            deliveryAddressActivity.requestAddresses("searchAddressDirect", "")
                            // The manual entry link is hidden only when the group layout is
                            // INVISIBLE and the link is currently VISIBLE. Any other combination
                            // leaves the link alone.
                            if (deliveryAddressActivity.groupLayout.visibility == View.INVISIBLE && deliveryAddressActivity.manualEntryLink.visibility == View.VISIBLE) {
                                deliveryAddressActivity.manualEntryLink.setVisibility(View.GONE)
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
                    // After any of the three cases, and even when none matched, the no-address
                    // layout is hidden.
                    deliveryAddressActivity.noAddressLayout.setVisibility(View.GONE)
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
                // paymentCards must be an ArrayList of SavedCardItem. Each card is updated in
                // place, and that same list then becomes the adapter's items.
                for (savedCardItem in paymentCardBrand as ArrayList<SavedCardItem>) {
                    // A card whose paymentBrand is a key in the map takes that image's url as
                    // brandUrl. A card with no matching image, or a null entry, keeps its current
                    // brandUrl.
                    val imageDetail = imageDetailMap[savedCardItem.paymentBrand] as ImageDetail?
                    if (imageDetail != null) {
                        savedCardItem.brandUrl = imageDetail.url
                    }
                }
                cardAdapter.items = paymentCardBrand
                // The whole adapter is refreshed once, after every card has been updated, not once
                // per card.
                cardAdapter.notifyDataSetChanged()
                return
            }
            28 -> {
                // Both the task and the request are nullable casts and are passed on unchanged.
                val task = argument as OkHttpAsyncTask<String?, *>?
                OkHttpAsyncTask.b(target as GigyaApiHttpRequest?, task)
                return
            }
            // ExoPlayer runs this itself when its playback thread reports a playback info update; nothing in the app creates this kind.
            else -> throw UnsupportedOperationException("ExoPlayer's own step")
        }
    }
}
