/*
 * Combines many callback, listener and builder roles in one class, where each instance holds an
 * int `mode` and an untyped `target`, and each method casts `target` to the type its role needs.
 * The constructors set both fields; the int-only one builds a fresh container chosen by mode.
 * `onError` and the `Serializable` overload of `onSuccess` branch on mode to the abandoned-basket,
 * checkout FAQ, shop offer and basket offer code flows. The JSON put methods share one `HashMap`
 * target that `build` wraps. Other overrides forward to the target: they resume a coroutine
 * continuation, adapt a Retrofit call into a `CompletableFuture`, serve one cue list, or drive a
 * container view.
 */
package com.nornenix.flagship.android.app.utils

import app.basket2.BasketAnalytics
import android.content.Intent
import android.graphics.Path
import android.text.TextUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.basket3.BasketSummaryViewHolder
import app.basket4.CheckoutService
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants.UILogColorVisibility
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.util.DataReaderException
import com.nornenix.flagship.android.app.ui.AbandonedBasketHandlerActivity
import com.nornenix.flagship.android.app.ui.home.activity.InspireMeViewAllAdviceLandingActivity
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.AdobeTargetRedesign
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.DolbyVisionCodec
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.CompositeTouchListener
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2
import com.nornenix.flagship.android.app.ui.shop.model.Token
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse
import com.nornenix.flagship.android.application.ui.nativebasket.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelpFaqController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableListMultimap
import com.google.gson.GsonBuilder
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.paypal.authcore.authentication.TokenActivity
import com.belritra.datacapture.barcode.internal.module.ar.ui.NativeBarcodeArViewSettings
import com.belritra.datacapture.core.internal.module.ui.NativeGestureListener
import com.urbanairship.android.layout.view.ContainerLayoutView
import com.urbanairship.json.JsonValue
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.widget.MapDragListener
import app.common2.AppHelper
import app.config2.ShopUtils
import app.context.CookieHelper
import counters.ApplicationLog
import com.calberel.android.cui.model.CustomDialog
import app.callbacks5.CallbackDispatcher
import holding.HoldingPageLookup
import listeners.InspireMeListener
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellableContinuation
import listeners.StateListener
import app.login.listeners.OneTrustIabHelper
import app.adobe.AdobeLog
import app.basket.adapter.OfferAdapter
import org.json.JSONObject
import com.airbnb.lottie.utils.Utils
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import preview.PreviewButtonCallback
import app.testing.InstantiatorHolder
import callback.BasketCallback
import callback.ResponseCallback
import scheduling.TimerCallback
import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation
import subtitles.CueTimeline
import app.callbacks3.JsonCallback
import com.nornenix.flagship.android.app.ui.shop.R as ShopR
import com.nornenix.flagship.android.application.ui.nativecheckout.R as CheckoutR

/**
 * Handler that combines several callback, listener and builder roles in one class.
 * [mode] selects the behaviour of the methods shared between roles and [target] holds
 * the object the current role works on.
 */
class CompositeHandler : com.adobe.marketing.mobile.services.ui.floatingbutton.a_2,
    com.adobe.marketing.mobile.r_2, BasketCallback, InspireMeListener,
    JsonCallback, ResponseCallback, OnApplyWindowInsetsListener, retrofit2.CallAdapter<Any?, Any>,
    com.urbanairship.android.layout.model.i, MapDragListener, StateListener, CueTimeline,
    OnCompleteListener<Any?>, retrofit2.Callback<Any?>, listener.ResultCallback {

    /**
     * Chooses the branch taken in `onError`, `onSuccess(Serializable)` and `onApplyWindowInsets`,
     * and the container the int constructor builds. It is a public field, so Java callers can
     * change the role after construction.
     */
    @JvmField
    var mode: Int = 0

    /**
     * Every role method casts this with `as`. A target of the wrong type fails with
     * `ClassCastException` only when that method runs, not at construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * `flag` is not read and `target` stays null. `getInstance` uses this form with mode 0, so
     * only methods that do not touch the target are usable on that instance.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * General form: the caller supplies both the role object and its mode, and no type check is
     * made here.
     */
    constructor(o: Any?, mode: Int) {
        this.mode = mode
        target = o
    }

    /**
     * Fixes mode 23 and keeps the barcode settings as target. `InstantiatorHolder.proxyCache` is
     * read before the assignment and its value is not kept.
     */
    constructor(b: NativeBarcodeArViewSettings) {
        mode = 23
        InstantiatorHolder.proxyCache
        target = b
    }

    /**
     * Same pattern as the barcode constructor, with mode 14 and the gesture listener as target.
     */
    constructor(b: NativeGestureListener) {
        mode = 14
        InstantiatorHolder.proxyCache
        target = b
    }

    /**
     * Modes 9, 16, 20, 24 and 29 get the containers listed below. Every other mode gets an empty
     * `ArrayList`, which suits `getItemsAt` and `applyPathTrim`.
     */
    constructor(mode: Int) {
        this.mode = mode
        target = when (mode) {
            9 -> ImmutableListMultimap.Builder<String, String>()
            16 -> HashMap<Any?, Any?>()
            // Capacity is (17 / 0.75 + 1) truncated, that is 22.67 + 1 = 23.67 giving 23. Since 23
            // × 0.75 = 17.25, seventeen entries fit under the default load factor without a
            // resize.
            20 -> LinkedHashMap<Any?, Any?>((17 / 0.75f + 1.0f).toInt())
            24 -> AtomicLong()
            // Mode 29 shares the existing counter held by `ApplicationLog.client` rather than
            // creating one. The cast throws if that value is not an `AtomicInteger`.
            29 -> ApplicationLog.client.value as AtomicInteger
            else -> ArrayList<Any?>()
        }
    }

    /**
     * Delegates to mode 9, so the target is a multimap builder. Headers then go through
     * `addHeader` in the order User-Agent, CSeq, and Session only when a session is non-null.
     */
    constructor(userAgent: String, session: String?, cseq: Int) : this(9) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cseq.toString())
        if (session != null) {
            addHeader("Session", session)
        }
    }

    /**
     * Failure path for the modes listed: 5 ignores the error, 8 reports a technical error to the
     * FAQ controller, 19 shows a connection alert, and every other mode updates the basket offer
     * code field.
     */
    override fun onError(code: Int, message: String) {
        when (mode) {
            5 -> {}

            8 -> {
                (target as CheckoutHelpFaqController).apply {
                    if (isFaqMode) {
                        // `isFaqMode` picks which callback gets `onTechnicalError`. The chosen one
                        // must be set, because `!!` throws `NullPointerException` when it is null.
                        val callback = faqCallback!!
                        activity.resources.getString(CheckoutR.string.gpg_technical_error)
                        callback.onTechnicalError()
                    } else {
                        val callback = categoryCallback!!
                        activity.resources.getString(CheckoutR.string.gpg_technical_error)
                        callback.onTechnicalError()
                    }
                }
            }

            19 -> {
                val shop = target as OfferAdapter
                // The progress dialog is closed before the activity check, so it closes even when
                // no alert can be shown.
                shop.utils.dismissDialog()
                val activity = shop.activity
                // No alert is built for a null, finishing or destroyed activity, since a dialog
                // cannot attach to such a window.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val title = ShopR.string.connection_error_alert_title
                val dialogActivity = shop.activity
                // Title, message and OK label all come from the shop resources. Dismissal is
                // handed to `DialogDismissClickListener(25)`, and the two trailing arguments are
                // null.
                CustomDialog.showAlert(
                    dialogActivity, dialogActivity.getString(title), activity.getString(
                        ShopR.string.connection_error_alert_msg
                    ), activity.getString(ShopR.string.alert_button_ok), DialogDismissClickListener(25),
                    null, null
                )
            }

            else -> {
                val tab = target as BasketSummaryViewHolder
                tab.offerCodeMessageText.setTextColor(tab.activity.getColor(R.color.auto_applied_promo_code_offer_color))
                // An empty default means no stored code, and the blank check below then leaves the
                // server message unchanged.
                val appliedOfferCode = PreferenceStore.getStringOrDefault(tab.activity, "UNIQODO_OFFER_CODE", "")
                var errorMessage = message
                // Show the entered code instead of the stored offer code in the error message
                if (!appliedOfferCode.trim().isEmpty() && errorMessage.contains(appliedOfferCode)) {
                    val entryCode = tab.offerCodeEditText.text.toString().trim()
                    // Example: the message "ABC123 is not valid" with "ABC123" stored and "abc123"
                    // typed becomes "abc123 is not valid". The replacement applies to every
                    // occurrence of the stored code.
                    errorMessage = errorMessage.replace(appliedOfferCode, entryCode)
                }
                tab.offerCodeMessageText.text = errorMessage
                tab.offerCodeMessageText.visibility = View.VISIBLE

                // The case-insensitive match against the apply label limits the red, re-enabled
                // field to the state before a code is applied. The error text shows either way.
                if (tab.applyOfferCodeButton.text.toString()
                        .equals(tab.activity.getString(R.string.basket_offer_code_apply), true)
                ) {
                    tab.offerCodeEditText.setBackground(tab.activity.getDrawable(R.drawable.bg_red_round_corner))
                    tab.offerCodeEditText.isEnabled = true
                    tab.offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_offer_invalid,
                        0
                    )
                }
                tab.offerCodeMessageText.visibility = View.VISIBLE
                // Every failure installs a new touch listener built from this handler with kind 4,
                // replacing any earlier one on the field.
                tab.offerCodeEditText.setOnTouchListener(CompositeTouchListener(this, 4))
                // Input validation runs first and the express checkout UI state second, after the
                // message and field styling are final, so both read the updated views.
                tab.validateOfferCodeInputs()
                tab.handleUIStateForExpressCheckout()
                // Track media code failed event
                if (tab.offerCodeEditText.text.toString().isNotEmpty()) {
                    // The analytics event carries the typed code and the message after the
                    // substitution above. When the field is empty, no event is sent.
                    val offerCode = tab.offerCodeEditText.text.toString()
                    val activity = tab.activity
                    val eventMap = HashMap<String, String>()
                    eventMap["coupon"] = offerCode
                    eventMap["error_message"] = errorMessage
                    val basketAnalyticsConstant =
                        activity.getString(CheckoutR.string.str_media_code_fail)
                    val eventLayer = BasketAnalytics.createEventLayer(basketAnalyticsConstant)

                    BasketAnalytics.pushEvent(activity, eventLayer, eventMap, null)
                }
            }
        }
    }

    /**
     * Success path. Mode 5 routes an abandoned basket, mode 19 handles a shop search answer, and
     * every other mode applies or removes a basket offer code.
     */
    override fun onSuccess(serializable: Serializable?) {
        when (mode) {
            5 -> {
                // A null basket status does nothing: the badge count is not stored and no routing
                // happens.
                val status = serializable as LiteWeightBasketResponse?
                if (status != null) {
                    val handler = target as AbandonedBasketHandlerActivity
                    // The badge count is stored as a string before routing, so the basket screen
                    // opened next reads the new count.
                    PreferenceStore.putString(
                        handler.applicationContext,
                        "SHOP_CART_BADGE_COUNT",
                        status.itemCount.toString()
                    )
                    AbandonedBasketHandlerActivity.routeToBasket(status.itemCount, handler)
                }
            }

            19 -> {
                val shopSearchResponse = serializable as ShopSearchResponseV2?
                val shop = target as OfferAdapter
                val key = shop.promotionsKey
                val utils = shop.utils
                var doesUrlMatch = false
                var isNotEmpty = false
                try {
                    if (shopSearchResponse != null && shopSearchResponse.products != null) {
                        // `doesUrlMatch` is true when no redirect URL exists. `isNotEmpty` is true
                        // only when hits exist and are empty. Both stay false for a null response
                        // or null products.
                        doesUrlMatch =
                            shopSearchResponse.products.urls == null || shopSearchResponse.products.urls.redirect == null
                        isNotEmpty =
                            shopSearchResponse.products.hits != null && shopSearchResponse.products.hits.isEmpty()
                    }

                    // Clears the cached value, marks it stale and selects index 2. If any of this
                    // throws, the catch below closes the dialog and leaves without navigating.
                    OneTrustIabHelper.cachedValue = null
                    OneTrustIabHelper.cacheStale = true
                    OneTrustIabHelper.selectIndex(2)
                } catch (e: Exception) {
                    utils.dismissDialog()
                    AppHelper.defaultSubText
                    return
                }
                val activity = shop.activity
                try {
                    val urlPattern = shop.url
                    // Both flags plus a non-empty URL open a holding page or the promotion URL.
                    // Both flags with a null URL open the shop or holding screen. Any other case,
                    // including both flags with an empty URL, opens the search list.
                    if (isNotEmpty && doesUrlMatch && urlPattern != null && urlPattern.isNotEmpty()) {
                        PreferenceStore.putBoolean(
                            activity,
                            "IS_NATIVE_BASKET_PAGE_TO_REFRESH",
                            true
                        )
                        // Looks for the "SHOP" entry in the stored holding page responses. -1
                        // means there is none, and the promotion URL is opened instead.
                        val indexPath: Int = HoldingPageLookup.findPageIndex(
                            "SHOP",
                            PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES")
                        )
                        if (indexPath != -1) {
                            val garteRenIntent = Intent()
                            garteRenIntent.putExtra("HEADER_TEXT", "SHOP")
                            LaunchIntentManager.launchGarteRen(
                                activity,
                                garteRenIntent,
                                indexPath
                            )
                        } else {
                            shop.openPromotionUrl()
                        }
                    } else if (isNotEmpty && doesUrlMatch && shop.url == null) {
                        ShopUtils.openShopOrHolding(activity, false, false)
                    } else {
                        PreferenceStore.putBoolean(
                            activity,
                            "IS_NATIVE_BASKET_PAGE_TO_REFRESH",
                            true
                        )
                        // Example: "summer_dms_ed=1" becomes "summer", the text before the first
                        // underscore. A title with only one of the two markers is kept whole.
                        if (shop.selectedTitle.contains("_dms") && shop.selectedTitle.contains("_ed=1")) {
                            shop.selectedTitle = shop.selectedTitle.split("_")[0]
                        }

                        val promotionalText = HashMap<String, ArrayList<String>>()
                        val filteredList = HashMap<String, ArrayList<String>>()
                        val selectedItem = HashMap<String, ArrayList<String>>()

                        // A non-empty title is shared as the single filter value under two keys,
                        // and the selected items list starts empty. For an empty title all three
                        // maps stay empty and serialize as {}.
                        if (shop.selectedTitle != null && shop.selectedTitle.isNotEmpty()) {
                            val filterList = ArrayList<String>()
                            filterList.add(shop.selectedTitle)
                            promotionalText["promotionalText"] = filterList
                            filteredList[key] = filterList
                            selectedItem[key] = ArrayList()
                        }

                        val intent = Intent(activity, ShopSearchListActivity::class.java)
                        // The filter and selection maps go as JSON strings, while
                        // `promotionalText` is passed as a serializable map.
                        intent.putExtra(
                            shop.filteredListKey,
                            GsonBuilder().create()
                                .toJson(filteredList)
                        )
                        intent.putExtra(
                            shop.selectedItemKey,
                            GsonBuilder().create()
                                .toJson(selectedItem)
                        )
                        intent.putExtra("Name", "")
                        intent.putExtra("isNativeBasket", true)
                        // The "variant2" extra is added only when the PLP variant one preference
                        // is false or missing.
                        if (!PreferenceStore.getBoolean(activity, "IS_PLP_VARIANT_ONE", false)) {
                            intent.putExtra("Variant_type", "variant2")
                        }
                        intent.putExtra(shop.promotionalTextKey, promotionalText)
                        intent.putExtra(shop.sortByKey, "")
                        // The search response itself is handed to the list screen, so that screen
                        // can show it without its own search.
                        intent.putExtra("BUNDLE_SLP_SEARCH_LIST", shopSearchResponse)
                        activity.startActivity(intent)
                    }
                    // Each branch ends by closing the dialog and returning. If navigation throws,
                    // control skips this, and the dialog is closed once below instead.
                    utils.dismissDialog()
                    return
                } catch (e: java.lang.Exception) {
                    // the progress is dismissed below
                }
                utils.dismissDialog()
                AppHelper.defaultSubText
            }

            else -> {
                // This is a non-null cast, so a null response throws here. `isExpressPayPal`
                // decides between the applied layout and the removed layout.
                val response = serializable as BasketItemsResponse
                val tab = target as BasketSummaryViewHolder
                val isCodeApplied = tab.isExpressPayPal
                val applyOfferCodeButton = tab.applyOfferCodeButton
                val message = tab.offerCodeMessageText
                val offerCodeEditText = tab.offerCodeEditText

                if (isCodeApplied) {
                    offerCodeEditText.setBackground(tab.activity.getDrawable(R.drawable.bg_green_round_corner))
                    message.text = tab.activity.getString(R.string.basket_offer_code_applied)
                    message.setTextColor(tab.activity.getColor(R.color.applied_promo_code_offer_color))
                    offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_offer_applied,
                        0
                    )
                    applyOfferCodeButton.text =
                        tab.activity.getString(R.string.basket_offer_code_remove)
                    offerCodeEditText.isEnabled = false

                    // When the list is non-empty, `counter - 1` is its last index. For promotions
                    // [A, B] the counter is 2, and B's code and type are stored. An empty list
                    // skips storing, since index -1 would throw.
                    val counter =
                        response.basketDetails.orderLevelAppliedPromotions.size
                    PreferenceStore.putBoolean(
                        tab.activity,
                        "IS_NATIVE_BASKET_OFFER_CODE_REMOVED",
                        false
                    )
                    // The two flags are written as opposites: applied is true and removed is false
                    // here, and the else branch writes the reverse.
                    PreferenceStore.putBoolean(
                        tab.activity,
                        "IS_NATIVE_BASKET_OFFER_CODE_APPLIED",
                        true
                    )
                    if (response.basketDetails.orderLevelAppliedPromotions.isNotEmpty()) {
                        PreferenceStore.putString(
                            tab.activity,
                            "APPLIED_CODE",
                            response.basketDetails.orderLevelAppliedPromotions[counter - 1].code
                        )
                        PreferenceStore.putString(
                            tab.activity,
                            "APPLIED_TYPE",
                            response.basketDetails.orderLevelAppliedPromotions[counter - 1].type
                        )
                    }
                    // Track applied media codes
                    if ((response.basketDetails != null) && (response.basketDetails.orderLevelAppliedPromotions != null)) {
                        if (!response.basketDetails.orderLevelAppliedPromotions.isEmpty()) {
                            val couponCode = StringBuilder()
                            // Each code is followed by a pipe, so the codes SAVE10 and FREESHIP
                            // give "SAVE10|FREESHIP|".
                            for (i in 0..(response.basketDetails.orderLevelAppliedPromotions.size - 1)) {
                                couponCode.append(response.basketDetails.orderLevelAppliedPromotions[i].code)
                                couponCode.append("|")
                            }
                            if (!TextUtils.isEmpty(couponCode)) {
                                val activity = tab.activity
                                val eventMap = HashMap<String, String>()
                                eventMap["coupon"] = couponCode.toString()
                                val basketAnalyticsConstant =
                                    activity.getString(CheckoutR.string.str_apply_coupon)
                                val eventLayer =
                                    BasketAnalytics.createEventLayer(basketAnalyticsConstant)
                                BasketAnalytics.pushEvent(activity, eventLayer, eventMap, null)
                            }
                        }
                    }
                    // Basket items are rebuilt for analytics before the cart view is tracked, in
                    // both the applied and removed branches.
                    BasketAnalytics.buildBasketItems(response, CookieHelper.application)
                    BasketAnalytics.trackViewCart(response, tab.activity)
                } else {
                    message.visibility = View.VISIBLE
                    message.text = tab.activity.getString(R.string.basket_offer_code_removed)
                    message.setTextColor(tab.activity.getColor(R.color.applied_promo_code_offer_color))
                    offerCodeEditText.setBackground(tab.activity.getDrawable(R.drawable.bg_grey_rectangle))
                    offerCodeEditText.setText("")
                    applyOfferCodeButton.text =
                        tab.activity.getString(R.string.basket_offer_code_apply)
                    offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    offerCodeEditText.isEnabled = true
                    PreferenceStore.putBoolean(
                        tab.activity,
                        "IS_NATIVE_BASKET_OFFER_CODE_REMOVED",
                        true
                    )
                    PreferenceStore.putBoolean(
                        tab.activity,
                        "IS_NATIVE_BASKET_OFFER_CODE_APPLIED",
                        false
                    )

                    // Track media code removed event
                    val offerCode = PreferenceStore.getString(tab.activity, "APPLIED_CODE")
                    val offerCodeCouponType =
                        PreferenceStore.getString(tab.activity, "APPLIED_TYPE")
                    val activity = tab.activity
                    val eventMap = HashMap<String, String?>()
                    eventMap["coupon"] = offerCode
                    eventMap["coupon_type"] = offerCodeCouponType
                    val strRemoveCoupon = activity.getString(CheckoutR.string.str_remove_coupon)
                    val removeOfferCodeEventLayer =
                        BasketAnalytics.createEventLayer(strRemoveCoupon)
                    BasketAnalytics.pushEvent(
                        activity,
                        removeOfferCodeEventLayer,
                        eventMap,
                        null
                    )

                    BasketAnalytics.buildBasketItems(response, CookieHelper.application)
                    BasketAnalytics.trackViewCart(response, tab.activity)
                }
                message.visibility = View.VISIBLE
                // Both branches finish the same way: the message is shown, the basket listener
                // receives the new response, and then the inputs and express checkout UI are
                // re-evaluated.
                tab.basketListener.applyBasketResponse(response)
                tab.validateOfferCodeInputs()
                tab.handleUIStateForExpressCheckout()
            }
        }
    }

    /**
     * Logs the click, then forwards it to the target, which must be a `PreviewButtonCallback`.
     */
    override fun c(floatingButton: com.adobe.marketing.mobile.services.ui.common.a_2) {
        AdobeLog.logDebug(
            "Target",
            "TargetPreviewButtonEventListener",
            "Target preview button was clicked"
        )
        (target as PreviewButtonCallback).onClicked()
    }

    /**
     * Cancellation resets the secondary state of the target `AdobeTargetRedesign`.
     */
    override fun onCancel() {
        (target as AdobeTargetRedesign).resetSecondary()
    }

    /**
     * Works with `getEventCount` (1), `getEventTime` (0) and `getNextEventIndex`. Together they
     * form one cue set at time 0 that covers every non-negative time, so -5 gives an empty list
     * and 0 or 10 000 give the whole target list.
     */
    override fun getItemsAt(timeUs: Long): List<Any?> {
        return if (timeUs >= 0L) target as List<Any?> else Collections.emptyList()
    }

    override fun j(floatingButton: com.adobe.marketing.mobile.services.ui.common.a_2) {}

    /**
     * Forwards the environment unchanged to the layout model helper, without touching the target.
     */
    override fun l(environment: com.urbanairship.android.layout.environment.q_2) {
        com.urbanairship.android.layout.model.o_2.c(environment)
    }

    override fun m(floatingButton: com.adobe.marketing.mobile.services.ui.common.a_2) {
        AdobeLog.logDebug(
            "Target",
            "TargetPreviewButtonEventListener",
            "Target preview button was dismissed"
        )
    }

    /**
     * `addHeaders` and the header constructor both reach this method. Any call here ends in
     * `UnsupportedOperationException`.
     */
    fun addHeader(name: String, value: String) {
        // ExoPlayer runs this itself and nothing in the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    override fun adapt(call: retrofit2.Call<Any?>): Any {
        // Retrofit's own future adapter, through its public API: cancelling the future cancels the
        // call, a 2xx body completes it and anything else fails it.
        val future = object : java.util.concurrent.CompletableFuture<Any?>() {
            override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
                // Only `cancel(true)` cancels the HTTP call. `cancel(false)` marks the future
                // cancelled and leaves the request running, and a later completion is then ignored
                // by the future.
                if (mayInterruptIfRunning) {
                    call.cancel()
                }
                return super.cancel(mayInterruptIfRunning)
            }
        }
        // The call is enqueued asynchronously and the future is returned at once. Callers must
        // wait on it or attach stages to read the body.
        call.enqueue(object : retrofit2.Callback<Any?> {
            override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
                if (response.isSuccessful) {
                    future.complete(response.body())
                } else {
                    // The `HttpException` carries the error response, so callers can read its
                    // status code and error body from the failure.
                    future.completeExceptionally(retrofit2.HttpException(response))
                }
            }

            override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
                future.completeExceptionally(t)
            }
        })
        return future
    }

    private fun onEvent(code: Int, message: String) {}

    /**
     * Any string answer is treated as a failure: it reports a technical error to whichever
     * callback `isFaqMode` selects, whatever the mode.
     */
    override fun onSuccess(response: String) {
        (target as CheckoutHelpFaqController).apply {
            if (isFaqMode) {
                val callback = faqCallback!!
                activity.resources.getString(CheckoutR.string.gpg_technical_error)
                callback.onTechnicalError()
            } else {
                val callback = categoryCallback!!
                activity.resources.getString(CheckoutR.string.gpg_technical_error)
                callback.onTechnicalError()
            }
        }
    }

    override fun onResponse(appearance: JSONObject) {
        val redesign = target as AdobeTargetRedesign
        // The secondary state is replaced before the state is posted, so receivers of the event
        // see the new appearance.
        redesign.state.secondary = DolbyVisionCodec(appearance.toString())
        AppHelper.postEvent(redesign.state)
    }

    fun addHeaders(lines: List<*>) {
        for (entry in lines) {
            val line = entry as String
            Util.SDK_INT
            // The line is split at the first colon followed by at most one space, with a limit of
            // 2. "Range: a:b" gives "Range" and "a:b". A line without a colon is skipped, and a
            // non-string entry fails the cast.
            val nameAndValue = line.split(Regex(":\\s?"), 2)
            if (nameAndValue.size == 2) {
                addHeader(nameAndValue[0], nameAndValue[1])
            }
        }
    }

    fun putValue(
        key: String,
        value: com.urbanairship.json.f?,
    ) {
        // The target must be a `HashMap`, as the mode 16 constructor creates. Null removes the
        // key, and so does a value whose `l()` returns true, instead of storing it.
        val map = target as HashMap<String, JsonValue>
        if (value == null) {
            map.remove(key)
        } else {
            val jsonValue = value.toJsonValue()
            if (jsonValue.l()) {
                map.remove(key)
            } else {
                map[key] = jsonValue
            }
        }
    }

    fun putLong(
        key: String,
        value: Long,
    ) {
        // The long is wrapped with `JsonValue.L` and then stored or removed by the same rule in
        // `putValue`.
        putValue(key, JsonValue.L(value))
    }

    fun putString(
        key: String,
        value: String?,
    ) {
        // A null string removes the key directly, without building a JSON value.
        if (value != null) {
            putValue(key, JsonValue.L(value))
        } else {
            (target as HashMap<*, *>).remove(key)
        }
    }

    override fun getEventTime(index: Int): Long {
        // Only index 0 exists, so any other index throws `IllegalArgumentException`.
        Assertions.checkArgument(index == 0)
        return 0L
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (mode) {
            // Material runs this itself and nothing in the app creates this kind.
            10 -> throw UnsupportedOperationException("Material's own step")

            // Material runs this itself and nothing in the app creates this kind.
            else -> throw UnsupportedOperationException("Material's own step")
        }
    }

    fun putBoolean(
        key: String,
        value: Boolean,
    ) {
        // The boolean is wrapped and stored through `putValue`, so the same removal rule applies.
        putValue(key, JsonValue.L(value))
    }

    fun putAll(map: com.urbanairship.json.JsonMap) {
        // Each entry goes through `putValue`, so entries that meet its removal rule delete
        // existing keys rather than being copied. Keys must be strings.
        for (entry in map.a.entries) {
            putValue(entry.key as String, entry.value as com.urbanairship.json.f?)
        }
    }

    /**
     * Starts the top task timer for the time left of the configured period.
     */
    fun scheduleTimerTask(elapsedSeconds: Int) {
        // Example: a configured period of 30 seconds with 12 elapsed leaves 18. A non-numeric
        // setting makes `parseInt` throw `NumberFormatException` to the caller.
        val remainingSeconds =
            Integer.parseInt(ShopUtils.lookupString("GetFeedback", "TopTaskTimerInSeconds")) - elapsedSeconds
        val callback = TimerCallback(this, 5)
        // Zero or a negative remainder means the period has passed, so no thread starts. Each call
        // with time left starts its own thread.
        if (remainingSeconds > 0) {
            Thread(androidx.core.content.res.a_2(remainingSeconds, callback)).start()
        }
    }

    /**
     * Enabling is forwarded to the target container view as it is.
     */
    override fun setEnabled(enabled: Boolean) {
        (target as ContainerLayoutView).setEnabled(enabled)
    }

    /**
     * Hidden uses `GONE` rather than `INVISIBLE`, so the container also gives up its layout space.
     */
    override fun y(visible: Boolean) {
        (target as ContainerLayoutView).setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * The exception is checked before cancellation, so a failed task always resumes with that
     * failure. A cancelled task with no exception cancels the continuation, and any other task
     * resumes with
     * its result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        // The target must be the continuation that awaits this task. Each task completion resumes
        // or cancels it exactly once.
        val continuation = target as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    override fun A(
        floatingButton: com.adobe.marketing.mobile.services.ui.common.a_2,
        error: com.adobe.marketing.mobile.services.ui.i
    ) {
        // Only a log is written when the preview button fails to show; nothing is retried.
        AdobeLog.logDebug(
            "Target",
            "TargetPreviewButtonEventListener",
            "onError - Failed to display Target preview button"
        )
    }

    override fun onSuccess(response: Any?) {
        // A non-blank token is stored with the current time, then used for the article request in
        // FAQ mode or the category request otherwise. A null or blank token reports a technical
        // error through `faqCallback` in both modes, so `faqCallback` must be set.
        val token = response as Token?
        (target as CheckoutHelpFaqController).apply {
            if (token != null && !TextUtils.isEmpty(token.token)) {
                PreferenceStore.putLong(activity, "SYNTHETIX_API_TOKEN_SUCCESS_TIME", System.currentTimeMillis())
                PreferenceStore.putString(
                    activity,
                    "SYNTHETIX_API_TOKEN",
                    token.token
                )
                if (isFaqMode) {
                    CheckoutService.postSynthetixRequest(
                        activity,
                        articleCallbackHandler, token.token,
                        activity.resources.getString(CheckoutR.string.article),
                        buildFaqPayload(pendingArticle!!),
                        true
                    )
                } else {
                    CheckoutService.fetchSynthetixCategory(
                        activity,
                        categoryCallbackHandler, token.token,
                        selectedCategory, true
                    )
                }
            } else {
                val callback = faqCallback!!
                activity.resources.getString(CheckoutR.string.gpg_technical_error)
                callback.onTechnicalError()
            }
        }
    }

    override fun responseType(): Type {
        // The target must be a `Type` for this call adapter; Retrofit reads it to convert the
        // response body.
        return target as Type
    }

    fun build(): com.urbanairship.json.JsonMap {
        // Wraps the `HashMap` the put methods filled, so the map holds only keys that survived
        // their removal rules.
        return com.urbanairship.json.JsonMap(target as HashMap<String, JsonValue>)
    }

    override fun getEventCount(): Int {
        return 1
    }

    override fun q(
        old: com.urbanairship.android.layout.model.a_2?,
        new: com.urbanairship.android.layout.model.a_2
    ) {
        // Passes the container view with the old and new model to the layout helper, with null as
        // the second argument.
        com.urbanairship.android.layout.util.g_2.i(target as ContainerLayoutView, null, old, new)
    }

    override fun onFailure(
        call: retrofit2.Call<Any?>,
        error: Throwable
    ) {
        // A failed disclosure request is only logged, and no retry is started.
        OTLogger.c("TV Vendor", 6, "IAB Vendor Disclosure API Failed :  " + error.message)
    }

    override fun onRootLoaded(root: AEMElementRoot?) {
        // The target must be the advice landing activity. Any exception from the cast or the link
        // handling is logged with a fixed tag instead of propagating.
        try {
            val activity = target as InspireMeViewAllAdviceLandingActivity
            activity.handleAdviceLink(root, activity)
        } catch (e: java.lang.Exception) {
            AppHelper.defaultSubText
            StoreUtils.logException(e, "ShopSearchWidgetFragment")
        }
    }

    override fun D(floatingButton: com.adobe.marketing.mobile.services.ui.common.a_2) {}

    fun putObject(
        o: Any?,
        key: String,
    ) {
        // Any object is wrapped by `JsonValue.L`, and the result goes through `putValue`'s removal
        // rule.
        val value: JsonValue = JsonValue.L(o)
        putValue(key, value)
    }

    fun addEntry(entry: Any?) {
        // ExoPlayer runs this itself and nothing in the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    override fun onResponse(
        call: retrofit2.Call<Any?>,
        response: retrofit2.Response<Any?>
    ) {
        OTLogger.c("TV Vendor", 4, "IAB Vendor Disclosure API Success")
        // The response is handed to a new thread, so processing happens off the thread that
        // delivered the callback.
        val thread = Thread(com.google.android.exoplayer2.RunnableTask(9, this, response))
        thread.start()
    }

    override fun x(floatingButton: com.adobe.marketing.mobile.services.ui.common.a_2) {
        // Only a log is written when the preview button is shown.
        AdobeLog.logDebug("Target", "TargetPreviewButtonEventListener", "Target preview button was shown")
    }

    fun applyPathTrim(path: Path) {
        // The trim paths are Lottie's own (its TrimPathContent), as Lottie's compound trim path
        // applies them.
        val modifiers = target as ArrayList<TrimPathContent?>
        // Modifiers run from last to first, and null or hidden ones are skipped. Start and end are
        // divided by 100 and the offset by 360, so a start of 25 becomes 0.25 and an offset of 90
        // becomes 0.25.
        for (i in modifiers.indices.reversed()) {
            val trimModifier = modifiers[i]
            if (trimModifier != null && !trimModifier.isHidden) {
                Utils.applyTrimPathIfNeeded(
                    path,
                    (trimModifier.start as FloatKeyframeAnimation).floatValue / 100.0f,
                    (trimModifier.end as FloatKeyframeAnimation).floatValue / 100.0f,
                    (trimModifier.offset as FloatKeyframeAnimation).floatValue / 360.0f
                )
            }
        }
    }

    override fun z(event: com.adobe.marketing.mobile.m) {
        val eventName = event.a
        val eventData = event.e
        // Events without a name are logged and dropped before the target is cast.
        if (eventName == null) {
            AdobeLog.logDebug(
                "Assurance",
                "AssuranceListenerHubPlacesRequests",
                "[hear] Event name is null"
            )
            return
        }
        val ext = target as AssuranceExtension
        // Only the nearby-places request and the reset request produce an Assurance log line; all
        // other names are ignored.
        if (eventName == "requestgetnearbyplaces") {
            com.adobe.marketing.mobile.assurance.internal.z_2.a
            // Null or empty event data ends handling after a debug log, so no Places line is
            // written.
            if (eventData == null || eventData.isEmpty()) {
                AdobeLog.logDebug(
                    "Assurance",
                    "AssuranceListenerHubPlacesRequests",
                    "[hear] for event requestgetnearbyplaces - Event data is null"
                )
                return
            }
            try {
                // A missing or null count throws `DataReaderException`, which is caught below and
                // logged as a warning instead of the Places line.
                val count: Int =
                    StoreUtils.getTypedValue(Int::class.javaObjectType, eventData, "count") as Int?
                        ?: throw DataReaderException("Map contains null value for key")
                val latitude: Double = StoreUtils.getDoubleValue("latitude", eventData)
                val longitude: Double = StoreUtils.getDoubleValue("longitude", eventData)
                // `Locale.US` keeps a dot as the decimal mark. Count 5 at 51.5, -0.12 gives
                // "Places - Requesting 5 nearby POIs from (51.500000, -0.120000)".
                val placesEventLog: String = String
                    .format(
                        Locale.US, "Places - Requesting %d nearby POIs from (%.6f, %.6f)",
                        count, latitude, longitude
                    )
                val assuranceEventLogColor: UILogColorVisibility =
                    UILogColorVisibility.NORMAL
                // The safe call skips the log line when that nested object is null.
                ext.c.e?.c(assuranceEventLogColor, placesEventLog)
            } catch (e: DataReaderException) {
                AdobeLog.logWarning(
                    "Assurance",
                    "AssuranceListenerHubPlacesRequests",
                    "Unable to log-local Places event: " + e.localizedMessage
                )
            }
        } else if (eventName == "requestreset") {
            val assuranceEventColor = UILogColorVisibility.CRITICAL
            ext.c.e?.c(assuranceEventColor, "Places - Resetting Location")
        }
    }

    override fun getNextEventIndex(timeUs: Long): Int {
        // Negative times point to cue index 0; for every non-negative time there is no next cue,
        // so the result is -1.
        return if (timeUs < 0L) 0 else -1
    }

    companion object {

        /**
         * Cached singleton instance.
         */
        @JvmField
        var instance: CompositeHandler? = null

        @JvmField
        var cachedInstance: CompositeHandler? = null

        /**
         * Returns the singleton instance, creating it on first use.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CompositeHandler {
            // Creation runs under the class lock, so concurrent first calls all receive one
            // instance with mode 0 and a null target. A timer setting that fails to parse is
            // ignored here.
            if (instance == null) {
                val handler: CompositeHandler = CompositeHandler(0, false)
                try {
                    Integer.parseInt(
                        ShopUtils.lookupString(
                            "GetFeedback",
                            "TopTaskTimerInSeconds"
                        )
                    )
                } catch (e: Exception) {
                    // no-op
                }
                instance = handler
            }
            return instance as CompositeHandler
        }

        @JvmStatic
        fun sendTokenResult(context: TokenActivity, isSuccess: Boolean) {
            // The result goes out as a local broadcast, so only receivers registered with
            // `LocalBroadcastManager` in this process for this action get it.
            val intent = Intent()
            intent.putExtra("TokenRequestSuccess", isSuccess)
            intent.setAction("com.paypal.authcore.authentication")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * The basket's answer to an offer code request (BasketRequests.applyOfferCode): the summary
     * holder's offer code handler (kind 21) takes it as any other basket answer.
     */
    override fun onSuccess(response: BasketItemsResponse) {
        // Delegates to the `Serializable` overload, so the mode still picks the branch. Mode 5 or
        // 19 would cast the basket response to other types and fail.
        onSuccess(response as Serializable)
    }
}
