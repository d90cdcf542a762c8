/*
 * Runs the native shopping basket screen. onCreate inflates the layout into the bottom-navigation
 * container, shows the loader and calls checkLoginState, which either syncs the basket or sends a
 * checkout request. bindBasketData takes a BasketItemsResponse and fills one ConcatAdapter of
 * message, delivery, item, optional recommendation and basket-item adapters. It also updates
 * totals and the cart badge and sends page, cart and Taggstar requests. Express PayPal state is
 * shared through PreferenceStore keys (the express flag, the nonce cache time and a stored nonce)
 * and is reconciled on resume and on new intents unless checkoutInProgress is set. Session
 * broadcasts, a lifecycle listener and EventBus registration are set up in onCreate or onStart and
 * removed in onDestroy.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.activity

import app.callbacks.ListenerAdapter
import app.dispatch.TaggedDispatcher
import app.basket.adapter.BasketAdapter
import app.basket.adapter.BasketItemsAdapter
import app.basket.adapter.BasketMessageAdapter
import app.basket.adapter.BasketRecommendAdapter
import app.basket.adapter.DeliveryInfoAdapter
import app.basket2.BasketAnalytics
import app.basket2.BasketUtils
import app.ui.listeners.BasketCheckTask
import app.ui.listeners.BasketDialogClickListener
import app.ui.listeners.BasketResponseHandler
import app.ui.listeners.BasketTask
import basketcallbacks.BasketScrollListener
import com.nornenix.flagship.android.app.ui.shop.activity.SessionExpiredReceiver
import app.ui.listeners.DialogDismissListener
import app.ui.listeners.RecommendationCallback
import app.ui.listeners.SponsoredViewScrollListener
import app.ui.listeners.TouchFocusListener
import app.common2.AppHelper
import app.context.CookieHelper
import app.config2.ShopUtils as BaseConfig
import app.basket4.BasketRequests
import app.login3.LoginUtils
import analytics.AnalyticsTracker
import app.tracking.TrackingCookies
import requests.ServiceRequestBuilder
import app.databinding2.ServiceCallbackImpl
import com.calberel.android.cui.model.CustomDialog
import app.login.listeners.OneTrustIabHelper
import json.JsonHelper
import app.basket.ComposeHelpers
import app.session3.SessionCookieHelper
import holding.HoldingPageLookup
import app.handlers.SwitchComparator
import android.appcompat.base.BottomNavBaseActivity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvofen.analytics.Timer
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.ActivityLifecycleTracker
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity
import com.nornenix.flagship.android.app.ui.shop.model.GetFavouriteResponse
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarExperience
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.nornenix.flagship.android.app.utils.FeedbackState
import com.nornenix.flagship.android.app.utils.TextSpanUtils
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendResponse
import com.nornenix.flagship.android.application.nativebasket.model.taggstar.BasketTaggStarVisitRequest
import com.nornenix.flagship.android.application.nativebasket.model.taggstar.TaggStarBasket
import com.nornenix.flagship.android.application.nativebasket.model.taggstar.TaggStarBasketLineItem
import com.nornenix.flagship.android.application.ui.nativebasket.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutErrorUtils
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.solretix.util.ae_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.application.utils.TrackingUtils
import com.veltatia.mobile.walgreen.StoreUtils

import de.greenrobot.event.EventBus

import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Native basket page screen.
 */
class ShopBasketActivity : BottomNavBaseActivity(), View.OnClickListener, PayPalListener {
    /**
     * Starts as the timer passed in the BTT_TIMER extra, and loadRecommendations replaces it with
     * the carousel timer. onStart submits it and onResume ends it, so once recommendations have
     * loaded, the timer ended on resume is the carousel one.
     */
    @JvmField var bttTimer: Timer? = null
    @JvmField var basketItemsRecycler: RecyclerView? = null
    @JvmField var totalAmountText: TextView? = null
    var totalItemsText: TextView? = null
    var loginText: TextView? = null
    var emptyListLayout: ConstraintLayout? = null
    var basketContentLayout: ConstraintLayout? = null
    var basketLayout: ConstraintLayout? = null
    var unavailableLayout: ConstraintLayout? = null
    /**
     * The four basket adapters below are created together in bindBasketData's first-load branch.
     * Its reuse branch runs only when itemsAdapter, couponAdapter, basketItemAdapter and
     * messageAdapter are all non-null.
     */
    @JvmField var itemsAdapter: BasketAdapter? = null
    @JvmField var couponAdapter: DeliveryInfoAdapter? = null
    @JvmField var basketItemAdapter: BasketItemsAdapter? = null
    /**
     * Created only when carouselEnabled and BasketUtils.isRecommendationEnabled() both hold.
     * attachScrollTracker uses its presence to decide whether to look for the carousel position.
     */
    @JvmField var carouselAdapter: BasketRecommendAdapter? = null
    @JvmField var messageAdapter: BasketMessageAdapter? = null
    @JvmField var errorContainer: LinearLayoutCompat? = null
    /**
     * Holds the last response bound by bindBasketData. The PayPal handling,
     * removePaypalErrorMessages and onPayPalFailure read it, and onPayPalFailure needs it and its
     * basketDetails to be non-null for the order ID.
     */
    @JvmField var basketResponse: BasketItemsResponse? = null
    var payPalFlow: PayPalClient? = null
    var braintreeClient: BraintreeClient? = null
    var pendingKey: String? = null
    var paypalClientToken: String? = null
    var bottomNavigation: BottomNavigationView? = null
    /**
     * One instance lasts for the activity's lifetime: adapters are added to it, never swapped into
     * a new ConcatAdapter. The reuse branch inserts the carousel at index 3, after messages,
     * coupons and items.
     */
    @JvmField val concatAdapter = ConcatAdapter()
    /**
     * Drives the loading dialog: initSession dismisses it and shows it again, and hideLoader
     * dismisses it.
     */
    @JvmField val sessionManager = DialogManager.getInstance()
    /**
     * Requests a reload. onResume reloads when this flag, the stored refresh flag or
     * sessionRenewed is set and initialLoad is false, and it clears this flag there.
     */
    @JvmField var needsRefresh = false
    var initialLoad = true
    val favouriteResponse = GetFavouriteResponse()
    /**
     * When true, bindBasketData posts BasketTask kind 0 to a Handler after binding, so that work
     * runs after the current message finishes.
     */
    @JvmField var postLoadRequired = false
    @JvmField var selectedOrderItem: BasketOrderItem? = null
    @JvmField val emptyText = ""
    @JvmField var lastText = ""
    @JvmField var pendingMessages = ArrayList<String?>() // the sponsored products' on-view tracking URLs, sent once the carousel scrolls into view
    @JvmField var hasPendingUpdate = false
    @JvmField var hasLoadedOnce = false
    /**
     * These are local switches combined with remote configuration. The carousel also needs
     * BasketUtils.isRecommendationEnabled(), and the Taggstar request also needs the Shop
     * isTagStarEnabled setting to read as true.
     */
    @JvmField var carouselEnabled = true
    @JvmField var tagStarEnabled = true
    @JvmField var basketDetails: BasketItemsDetails? = null
    /**
     * When this is set, onResume registers the session receiver again and then clears it.
     */
    @JvmField var receiverPending = false
    /**
     * Read from IS_NATIVE_BASKET_REMOVE_PROMO before checkout-flow and resume reloads, and set to
     * true by reload events. It is passed as both of the last two arguments of
     * BasketRequests.checkout.
     */
    var removePromoFlag = false

    @JvmField val basketHelper = BasketAnalytics.getInstance()
    /**
     * False after onCreate and after refreshPointsState. onResume sets it to true when a PayPal
     * browser-switch result is found. Together with the stored express PayPal flag, it selects the
     * branch that handlePendingPayPal takes.
     */
    @JvmField var paymentInProgress = false
    /**
     * While true, onNewIntent, onResume and handleExpressPaypalResponse skip all express PayPal
     * reconciliation.
     */
    @JvmField var checkoutInProgress = false
    var scrollTracked = false
    /**
     * carouselIndex is the recommendation adapter's index in concatAdapter, and carouselOffset is
     * the flat position of the last row before it; both are -1 when there is no carousel. With 2
     * message rows, 1 delivery row and 3 item rows, the index is 3 and the offset is -1 + 6 = 5,
     * so the carousel's first row is at position 6.
     */
    var carouselIndex = -1
    var carouselOffset = -1
    @JvmField var recommendResponse: BasketRecommendResponse? = null
    /**
     * registerSessionReceiver adds this to the shared ActivityLifecycleTracker listener list and
     * unregisterSessionReceiver removes it. Both must use this same instance, or the removal will
     * not find it.
     */
    val sessionListener = BasketCheckTask(this, 0)
    val itemClickListener = BasketResponseHandler(this)
    var sessionRenewed = false
    /**
     * Passed as the second argument of BasketRequests.checkout in refreshPointsState.
     */
    val loginCallback = io.mockk.impl.instantiation.h_2(this, 2)
    val recommendCallback = RecommendationCallback(this)
    /**
     * Passed to BasketRequests.syncBasket whenever checkLoginState is not in the
     * login-from-checkout path.
     */
    val loginLauncher = TaggedDispatcher(this, 1)
    @JvmField val pointsCallback = com.braintreepayments.api.n(this, 2)
    /**
     * registerSessionReceiver registers it on the local broadcast manager for both the session
     * expired and session invalid actions, and unregisterSessionReceiver removes it.
     */
    val sessionReceiver = SessionExpiredReceiver()
    /**
     * Receives the Taggstar visit request sent in bindBasketData. If building or enqueuing the
     * request throws, it is called directly with 1234 and Service Unavailable.
     */
    val taggStarCallback = ae_2(this, 2)

    /**
     * Loads the basket without points after login checks.
     */
    fun refreshPointsState() {
        // When offline, the alert's retry carries false, which separates this path from the retry
        // in checkLoginState, and no request is sent.
        if (!AppHelper.isNetworkConnected(this)) {
            showNoInternetAlert(false)
            return
        }

        // The payment flag is reset and the points toggle is stored as off before sending, so both
        // are already in place when the checkout response is handled.
        paymentInProgress = false
        PreferenceStore.putBoolean(CookieHelper.application, "IS_POINTS_TOGGLE_ON", false)

        val n1 = pointsCallback
        val h0 = this.removePromoFlag

        // removePromoFlag fills both of the last two positions. The two false arguments are fixed
        // for this path.
        BasketRequests.checkout(this, loginCallback, n1, false, false, h0, h0)
    }

    /**
     * Checks session and loads basket.
     */
    fun checkLoginState() {
        if (!AppHelper.isNetworkConnected(this)) {
            showNoInternetAlert(true)
            return
        }

        // A login that started from checkout leaves LOGIN_IS_FROM_CHECKOUT_FLOW_KEY_VALUE set.
        // That path clears the flag first, so the next call syncs normally. It then reads the
        // stored remove-promo choice and goes straight to the checkout request; every other call
        // syncs the basket.
        if (!PreferenceStore.get(this, "LOGIN_IS_FROM_CHECKOUT_FLOW_KEY_VALUE", false)) {
            BasketRequests.syncBasket(this, loginLauncher)
        } else {
            PreferenceStore.putBoolean(this, "LOGIN_IS_FROM_CHECKOUT_FLOW_KEY_VALUE", false)
            removePromoFlag = PreferenceStore.get(this, "IS_NATIVE_BASKET_REMOVE_PROMO", false)
            refreshPointsState()
        }
    }

    /**
     * Sends the basket request for recommendations.
     */
    fun loadRecommendations(basketItemsResponse: BasketItemsResponse) {
        // The timer is started and submitted at once and replaces bttTimer, so the timer from the
        // intent is no longer reachable through this field.
        bttTimer = app.navigation2.AppUtils.startTimer("Ntv Basket RecCarousel")
        app.navigation2.AppUtils.submitTimer(bttTimer)
        // The request body is built by BasketUtils.buildItemDetailsRequest from the response just
        // bound, and pointsCallback is passed here as well as in refreshPointsState.
        BasketRequests.loadRecommendedItems(this, BasketUtils.buildItemDetailsRequest(basketItemsResponse), recommendCallback, pointsCallback)
    }

    /**
     * Hide basket progress.
     */
    fun hideLoader() {
        sessionManager.dismissDialog()
    }

    /**
     * Adds the express PayPal limit error to the basket messages.
     */
    fun handleCheckoutError(response: BasketItemsResponse?) {
        try {
            // Existing limit and nonce-expiry errors are removed first, so repeated calls leave
            // only one limit error in the list.
            removePaypalErrorMessages()

            if (response != null) {
                val basketMessage = createErrorMessage()
                // A non-empty list gets the new message through insertMessageSorted, which also
                // sorts that list in place. A null or empty list is replaced by a list holding
                // only this message.
                val messages: MutableList<BasketMessage?>?

                if (response.messages != null && response.messages?.isNotEmpty() == true) {
                    messages = response.messages
                    insertMessageSorted(messages!!, basketMessage)
                } else {
                    messages = mutableListOf(basketMessage)
                }

                response.messages = messages

                // Clearing the express flag makes the later express PayPal branches of
                // handlePendingPayPal and handleExpressPaypalResponse skip until the flag is set
                // again.
                PreferenceStore.putBoolean(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)
            }

            // Runs even when response is null. An exception anywhere in the block skips the rest
            // of it, including this tracking call.
            BasketAnalytics.trackBasketMessages(response, this)
        } catch (e: Exception) {
            val tag = AppHelper.defaultText
        }
    }

    /**
     * Error type, Basket placement and the express_paypal_limit_exceed text are exactly what
     * removePaypalErrorMessages matches, so this message can be found and removed later.
     */
    private fun createErrorMessage(): BasketMessage {
        val basketMessage = BasketMessage()
            basketMessage.messageType = "Error"
            basketMessage.messagePlacement = "Basket"
            basketMessage.messageText = getString(R.string.express_paypal_limit_exceed)

        // insertMessageSorted treats only priority -1 specially; priority 1 affects only where its
        // comparator sorts this message.
        basketMessage.messagePriority = 1L
        return basketMessage
    }

    /**
     * Updates basket summary text.
     */
    fun updateTotals(response: BasketItemsResponse) {
        // Requires basketDetails to be non-null. The item count goes to the badge and then selects
        // the label: exactly 1 uses total_item, and any other value, including 0 and 2, uses
        // total_items.
        updateCartBadge(response.basketDetails!!.totalItemCount.toString())

        if (response.basketDetails!!.totalItemCount == 1L) {
            totalItemsText!!.text = applicationContext.getString(
                R.string.total_item, response.basketDetails!!.totalItemCount.toString()
            )
        } else {
            totalItemsText!!.text = applicationContext.getString(
                R.string.total_items, response.basketDetails!!.totalItemCount.toString()
            )
        }

        // With the points toggle on, the amount is truncated to a whole number and followed by a
        // space and the lower-cased currency symbol; amount 250.7 with symbol PTS gives 250 pts,
        // and a missing price gives 0 points. Otherwise the symbol precedes
        // ShopUtils.formatPrice(amount), falling back to 0.00.
        val amount = if (BasketUtils.isPointsToggleOn()) {
            when {
                response.basketDetails!!.totalAdjustedPrice != null -> {
                    val basketPrice = (response.basketDetails!!.totalAdjustedPrice!!.amount).toInt().toString() + " " + response.basketDetails!!.totalAdjustedPrice!!.currencySymbol.lowercase(Locale.getDefault())
                    String.format(getString(R.string.total_amount),basketPrice)
                }
                else -> {
                    String.format(getString(R.string.total_amount), "0 points")
                }
            }
        } else {
            if (response.basketDetails!!.totalAdjustedPrice != null) {
                String.format(
                    getString(R.string.total_amount),
                    response.basketDetails!!.totalAdjustedPrice!!.currencySymbol + ShopUtils.formatPrice(response.basketDetails!!.totalAdjustedPrice!!.amount)
                )
            } else {
                String.format(getString(R.string.total_amount), "0.00")
            }
        }
        // The formatted text is parsed as HTML, so markup in the total_amount resource is rendered
        // rather than shown as tags.
        totalAmountText!!.text = HtmlCompat.fromHtml(amount, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // BasketTask kind 1 goes onto the view's message queue, so it runs after this method
        // returns and the new text is set.
        totalAmountText!!.post(BasketTask(this, 1))
        emptyListLayout!!.visibility = View.GONE
        basketItemsRecycler!!.visibility = View.VISIBLE
        basketContentLayout!!.visibility = View.VISIBLE
    }

    /**
     * Opens empty basket page.
     */
    fun navigateToEmptyBasket(flag: Boolean, response: BasketItemsResponse) {
        val intent = Intent()
        intent.putExtra("IS_FROM_WHICH_FLOW", "SHOP_CART")
        val extras = getIntent().extras
        // IS_FROM_PDP_FLOW is forwarded as true only when the extra exists and is true; a missing
        // extra gives false.
        intent.putExtra("IS_FROM_PDP_FLOW", extras != null && extras.containsKey("IS_FROM_PDP_FLOW") && extras.getBoolean("IS_FROM_PDP_FLOW", false))

        // checkout_error is forwarded only when flag is true and the extra exists. Its value is
        // then always true, because it is the result of hasExtra.
        if (getIntent().hasExtra("checkout_error") && flag) {
            intent.putExtra("checkout_error", getIntent().hasExtra("checkout_error"))
        }

        // A logged-in user gets the login timer and a guest gets the guest timer.
        if (LoginUtils.isSessionValid()) {
            intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv EmptyBasket Login"))
        } else {
            intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv EmptyBasket Guest"))
        }

        // The messages are copied into an ArrayList because putParcelableArrayListExtra takes that
        // type.
        if (response.messages != null && response.messages?.isNotEmpty() == true){
            intent.putParcelableArrayListExtra("basket_oos_error", ArrayList(response.messages!!))
        }

        LaunchIntentManager.launchEmptyBasket(this, intent)
        // This activity finishes after the launch, so going back from the empty basket does not
        // return here.
        finish()
    }

    /**
     * Applies the stored express PayPal state to the basket.
     */
    fun handlePendingPayPal() {
        // First pass, after a browser switch with the express flag set. The nonce counts as
        // expired only when nonceDefaultExpiryInMin is non-empty and AppHelper.isTimestampExpired
        // agrees, and a non-numeric setting counts as 0 minutes. With the setting 30, the check is
        // isTimestampExpired(30, cacheTime).
        if (paymentInProgress) {
            if (true == PreferenceStore.get(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)) {
                val cacheTime = PreferenceStore.getLong(CookieHelper.application, "KEY_EXPRESS_PAYPAL_NONCE_CACHE_TIME_OUT")
                val expiryMinutes = BaseConfig.lookupString("Basket", "nonceDefaultExpiryInMin")
                // no cache time, or the cached nonce has expired
                val expired = if (cacheTime != 0L) {
                    !TextUtils.isEmpty(expiryMinutes) && AppHelper.isTimestampExpired(expiryMinutes?.toIntOrNull() ?: 0, cacheTime)
                } else {
                    true
                }
                // Expiry clears both the flag and the cached nonce, so the next condition fails
                // and control falls through to the stored-nonce check at the end.
                if (expired) {
                    PreferenceStore.putBoolean(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)
                    CheckoutErrorUtils.clearExpressPaypalCache()
                }
            }
        }

        // Second pass, with the flag still set: the checkout button is refreshed from
        // basketResponse and the amount is checked. This block always returns, so the stored-nonce
        // check below runs only when this branch is skipped.
        if (paymentInProgress && true == PreferenceStore.get(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)) {
            val adapter = basketItemAdapter
            if (adapter != null) {
                val response = basketResponse
                val handler = adapter.attachedHolder
                if (handler != null) {
                    handler.updateCheckoutButton(response)
                    adapter.notifyDataSetChanged()
                }
            }
            val response = basketResponse
            // When the response has details, a payment response and a total price, the nonce is
            // checked again. Unlike the first pass, a cache time of 0 here falls through to
            // clearing the flag. A valid nonce adds the limit error only when
            // CheckoutErrorUtils.isPaypalPayLaterEligible returns false for the total.
            if (response != null && response.basketDetails != null && response.paymentResponse != null
                && response.basketDetails!!.totalAdjustedPrice != null
            ) {
                if (true == PreferenceStore.get(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)) {
                    val cacheTime = PreferenceStore.getLong(CookieHelper.application, "KEY_EXPRESS_PAYPAL_NONCE_CACHE_TIME_OUT")
                    val expiryMinutes = BaseConfig.lookupString("Basket", "nonceDefaultExpiryInMin")
                    if (cacheTime != 0L) {
                        val expired = !TextUtils.isEmpty(expiryMinutes) && AppHelper.isTimestampExpired(expiryMinutes?.toIntOrNull() ?: 0, cacheTime)
                        if (!expired) {
                            if (!CheckoutErrorUtils.isPaypalPayLaterEligible(
                                    response.basketDetails!!.totalAdjustedPrice!!.amount,
                                    response.paymentResponse, false)
                            ) {
                                handleCheckoutError(response)
                            }
                            return
                        }
                    }
                    PreferenceStore.putBoolean(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)
                    return
                }
            }
            // Without those response parts, any limit or nonce-expiry error is removed instead.
            removePaypalErrorMessages()
            return
        }

        // Third pass, only when the flag is off: a stored value that parses as PayPalAccountNonce
        // refreshes the checkout button and clears the express PayPal cache. An empty stored value
        // gives a null nonce, and nothing happens.
        if (false == PreferenceStore.get(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)) {
            val getString = PreferenceStore.getRaw(CookieHelper.application, "KEY_PAYPAL3_NONCE") as String? ?: ""
            val nonce = if (!TextUtils.isEmpty(getString)) JsonHelper.fromJson(PayPalAccountNonce::class.java, getString) else null

            if (nonce != null) {
                val adapter = basketItemAdapter
                if (adapter != null) {
                    val response = basketResponse
                    val handler = adapter.attachedHolder
                    if (handler != null) {
                        handler.updateCheckoutButton(response)
                        adapter.notifyDataSetChanged()
                    }
                }
                CheckoutErrorUtils.clearExpressPaypalCache()
            }
        }
    }


    /**
     * Tracks basket list scrolling.
     */
    fun attachScrollTracker(view: RecyclerView?) {
        // bindBasketData calls this only when it first builds the adapters, so one
        // BasketScrollListener is added per adapter setup. A null view changes nothing.
        if (view != null) {
            if (basketHelper != null) {
                // Resets the shared BasketAnalytics tracking flag and this activity's scroll state
                // before the positions are recomputed.
                BasketAnalytics.mTracking = false
            }
            scrollTracked = false
            carouselIndex = -1
            carouselOffset = -1

            if (carouselAdapter != null) {
                val concatAdapter = this.concatAdapter
                try {
                    // Looks for the first adapter that is a BasketRecommendAdapter. An exception
                    // during the search leaves carouselIndex at -1.
                    for (i in concatAdapter.adapters.indices) {
                        if (BasketRecommendAdapter::class.java.isInstance(concatAdapter.adapters[i])) {
                            carouselIndex = i
                            break
                        }
                    }
                } catch (e: Exception) {
                    val tag = AppHelper.defaultText
                }
                // Adds the item counts of the adapters before the carousel to the starting -1.
                // When no carousel was found, the loop does not run and the offset stays -1.
                var i = 0
                while (i < carouselIndex) {
                    carouselOffset += concatAdapter.adapters[i].itemCount
                    i++
                }
            } else {
                carouselIndex = -1
            }
            view.addOnScrollListener(BasketScrollListener(this))
        }
    }

    /**
     * Checks basket session timeout.
     */
    fun isSessionActive(): Boolean {
        val getLong = PreferenceStore.getLong(this, "BackgroundTimeGarteRen")
        // A stored value of 0 counts as an active session.
        if (getLong == 0L) {
            return true
        }

        // Elapsed whole minutes are compared strictly against the NavigatingToHomeAfterIdleMinutes
        // setting, which must parse as an integer. Integer division truncates, so with a setting
        // of 15, 14 minutes 59 seconds is still active and exactly 15 minutes is not.
        return (AppHelper.todayMillis - getLong) / 60000L < Integer.parseInt(SessionCookieHelper.normalizeUrl(BaseConfig.lookupString("Boots", "NavigatingToHomeAfterIdleMinutes")))
    }

    /**
     * Undoes registerSessionReceiver by removing both the lifecycle listener and the local
     * broadcast receiver; onDestroy calls it.
     */
    fun unregisterSessionReceiver() {
        val originalListener = sessionListener
        ActivityLifecycleTracker.sharedInstance.listeners.remove(originalListener)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver)
    }

    /** Removes express PayPal error messages. */
    fun removePaypalErrorMessages() {
        val response = basketResponse

        // A message is removed when it is the limit error (Error type, Basket placement and the
        // limit text) or when its text is the nonce-expiry text, whatever its type. Comparisons
        // ignore case. Each message needs a non-null type and text, and a non-null placement when
        // its type is Error.
        if (response != null && response.messages != null && response.messages?.isNotEmpty() == true) {
            val messages = basketResponse!!.messages!!

            var i1 = 0
            while (i1 < messages.size) {
                val message = basketResponse!!.messages!![i1]
                if (message.messageType!!.equals("Error", ignoreCase = true) && message.messagePlacement!!
                        .equals("Basket", ignoreCase = true) && message.messageText!!
                        .equals(getString(R.string.express_paypal_limit_exceed), ignoreCase = true)
                    || message.messageText!!
                        .equals(getString(R.string.express_paypal_nonce_expiry), ignoreCase = true)
                ) {
                    // The index is not advanced after a removal, because the next message shifts
                    // into that slot. Removing E1 from [A, E1, E2, B] at index 1 leaves E2 at
                    // index 1 to be checked next. The message adapter must exist here and is
                    // refreshed after every removal.
                    basketResponse!!.messages!!.removeAt(i1)
                    val adapter = messageAdapter!!
                    adapter.response = basketResponse
                    adapter.notifyDataSetChanged()
                    continue
                }
                i1++
            }
        }
    }

    /**
     * Binds basket data to the view.
     *
     * @param response basket items response from API.
     * @param favourites favourites data.
     * @param favouriteItems list passed to the basket items adapter.
     */
    fun bindBasketData(
        response: BasketItemsResponse,
        favourites: GetFavouriteResponse?,
        favouriteItems: ArrayList<LocalFavouriteCacheItems>
    ) {
        // The page view is tracked before any content check, so it is sent for empty baskets too.
        val page = PageDataLayer()
        page.setPage_id("Shopping Basket")

        AnalyticsTracker.instance()
        AnalyticsTracker.trackPage(this, page, null, null)

        // The response is stored before the views change, for the PayPal and message methods that
        // read it later.
        basketDetails = response.basketDetails
        basketResponse = response
        basketLayout!!.setBackgroundColor(resources.getColor(R.color.outof_stock_background, null))
        unavailableLayout!!.visibility = View.GONE
        basketLayout!!.visibility = View.VISIBLE
        hideLoader()

        // Only a basket with at least one order item is bound here. Null details, null items or an
        // empty list go to the empty basket screen in the else branch.
        if (response.basketDetails != null && response.basketDetails?.orderItems != null && response.basketDetails?.orderItems?.isNotEmpty() == true) {
            basketContentLayout!!.visibility = View.VISIBLE
            if (tagStarEnabled && BaseConfig.lookupString("Shop", "isTagStarEnabled")
                    .toBoolean()
            ) {
                if (response.basketDetails == null || response.basketDetails?.orderItems == null || response.basketDetails?.orderItems?.isNotEmpty() != true) {
                    hideLoader()
                } else {
                    // The Taggstar request carries the tracking session and visitor IDs and one
                    // line item per order item, with its part number, unit price amount and
                    // quantity. It also carries the experience ID from Shop configuration.
                    val basketTaggStarVisitRequest = BasketTaggStarVisitRequest()
                    val taggstarVisitor = TaggstarVisitor()
                    taggstarVisitor.setSessionId(TrackingCookies.getSessionId(this))
                    taggstarVisitor.setId(TrackingCookies.getVisitorId(this))
                    basketTaggStarVisitRequest.visitor = taggstarVisitor
                    val taggStarBasket = TaggStarBasket()
                    val taggStarBasketLineItems = ArrayList<TaggStarBasketLineItem?>()

                    response.basketDetails?.orderItems?.forEach { item ->
                        val taggStarBasketLineItem = TaggStarBasketLineItem()
                        taggStarBasketLineItem.id = item.partNumber
                        taggStarBasketLineItem.unitPrice = item.unitPrice.amount
                        taggStarBasketLineItem.quantity = item.quantity
                        taggStarBasketLineItems.add(taggStarBasketLineItem)
                    }
                    taggStarBasket.lineItems = taggStarBasketLineItems
                    basketTaggStarVisitRequest.basket = taggStarBasket

                    val experience = TaggstarExperience()
                    experience.setId(
                        BaseConfig.lookupString("Shop", "Taggstar_Experience_Id"))
                    basketTaggStarVisitRequest.experience = experience

                    val originalListener = taggStarCallback
                    try {
                        // The endpoint is the Taggstar base URL with the basketTaggStarVisit path
                        // appended, and the request is sent as an uncached JSON POST. Its result
                        // goes to taggStarCallback through ServiceCallbackImpl with 4.
                        val taggStarBasePath =
                            BaseConfig.lookupString("Basket", "basketTaggStarVisit")
                        val taggStarEndpoint = BaseConfig.lookupString(
                            "Boots",
                            "Service_EndPoint_Taggstar_BaseURL"
                        ) + taggStarBasePath

                        val builder = ServiceRequestBuilder(taggStarEndpoint)
                        builder.verb = HttpVerb.POST
                        builder.cachePolicy = CachePolicy.NEVER
                        builder.contentType = ContentType.JSON.value()
                        builder.body = basketTaggStarVisitRequest.toJson()

                        NetworkManager2.enqueueRequest(
                            this, builder.build(),
                            ServiceCallbackImpl(originalListener, 4)
                        )
                    } catch (e: Exception) {
                        originalListener.a(1234, "Service Unavailable")
                    }
                }
            }
            val items = itemsAdapter
            val concatAdapter1: ConcatAdapter = concatAdapter
            val coupons = couponAdapter
            val messages = messageAdapter
            // The reuse path runs only when the four basket adapters already exist. Otherwise the
            // adapters are built and added to the ConcatAdapter. Their order is messages, coupons,
            // items, the optional carousel, then basket items.
            if (items != null && coupons != null && basketItemAdapter != null && messages != null) {

                // On the reuse path, the existing adapters receive the new response. The message
                // adapter is updated only when the response carries messages, so when there are
                // none it keeps its previous list.
                items.basketItems = response
                coupons.saveThresholds(response) // update adapter with data
                basketItemAdapter!!.basketResponse = response
                if (response.messages != null && response.messages?.isNotEmpty() == true) {
                    messages.response = response
                    messages.notifyDataSetChanged()
                }
                BasketAnalytics.trackBasketMessages(response, this)
                updateCartBadge(response.basketDetails!!.totalItemCount.toString())

                // Favourites are replaced and part numbers are collected again before the three
                // adapters are notified.
                val adapter = itemsAdapter!!
                adapter.favouriteResponse = favourites
                adapter.localFavourites = favouriteItems
                adapter.collectPartNumbers()

                itemsAdapter!!.notifyDataSetChanged()
                couponAdapter!!.notifyDataSetChanged()
                basketItemAdapter!!.notifyDataSetChanged()

                // The carousel is created and inserted at index 3 only when it is not already in
                // the ConcatAdapter. Recommendations are requested on every reuse bind either way.
                if (carouselEnabled && BasketUtils.isRecommendationEnabled()) {
                    if (!concatAdapter1.adapters.contains(carouselAdapter)) {
                        carouselAdapter = BasketRecommendAdapter(this)
                        concatAdapter1.addAdapter(3, carouselAdapter!!)
                        carouselAdapter!!.callback = itemClickListener
                    }
                    loadRecommendations(response)
                }
            } else {
                // On the first load, the RecyclerView gets a fixed size and a linear layout
                // manager before the adapters are created and added.
                basketItemsRecycler!!.setHasFixedSize(true)
                basketItemsRecycler!!.layoutManager = LinearLayoutManager(applicationContext)
                messageAdapter = BasketMessageAdapter(this, response)
                itemsAdapter = BasketAdapter(this, response, favourites, favouriteItems)
                couponAdapter = DeliveryInfoAdapter(this, response)
                basketItemAdapter = BasketItemsAdapter(this, response, this)

                concatAdapter1.addAdapter(messageAdapter!!)
                concatAdapter1.addAdapter(couponAdapter!!)
                concatAdapter1.addAdapter(itemsAdapter!!)

                if (carouselEnabled && BasketUtils.isRecommendationEnabled()) {
                    carouselAdapter = BasketRecommendAdapter(this)
                    concatAdapter1.addAdapter(carouselAdapter!!)
                    carouselAdapter!!.callback = itemClickListener
                    loadRecommendations(response)
                }

                concatAdapter1.addAdapter(basketItemAdapter!!)
                itemsAdapter!!.actionListener = itemClickListener
                basketItemAdapter!!.promotionListener = itemClickListener
                // The ConcatAdapter is attached only after all adapters and listeners are in
                // place. Scroll tracking is set up last, so attachScrollTracker sees the final
                // adapter list.
                basketItemsRecycler!!.adapter = concatAdapter1
                basketItemsRecycler!!.visibility = View.VISIBLE
                attachScrollTracker(basketItemsRecycler)
            }

            BasketUtils.showCsatSurvey(this, "NativeBasketPage")
            // updateTotals also shows the content and list and hides the empty layout.
            updateTotals(response)
            // Joins each item's parentName with commas, after removing matches of the
            // empty_space_char string used as a regex. Items named P1, P2 and P3 give P1,P2,P3. An
            // item without a parent name adds nothing, so when the last item has none, the result
            // ends with a comma, as in P1,P2,.
            val parentNames = StringBuilder("")
            for (i in 0 until response.basketDetails!!.orderItems!!.size) {
                if (response.basketDetails!!.orderItems!!.get(i).item != null && response.basketDetails!!.orderItems!!.get(i).item!!.parentName != null) {
                    if (i == response.basketDetails!!.orderItems!!.size - 1) {
                        parentNames.append(
                            response.basketDetails!!.orderItems!!.get(i).item!!.parentName
                                .replace(getString(R.string.empty_space_char).toRegex(), "")
                        )
                    } else {
                        parentNames.append(
                            response.basketDetails!!.orderItems!!.get(i).item!!.parentName
                                .replace(getString(R.string.empty_space_char).toRegex(), "")
                        ).append(",")
                    }
                }
            }

            // The joined names stay in the shared FeedbackState until onDestroy clears them.
            FeedbackState.getInstance().basketContents = parentNames.toString()
            // Passing true selects the non-empty basket checkout error text.
            showCheckoutErrorIfAny(true)
            // builds basket analytics response
            BasketAnalytics.buildBasketItems(response, CookieHelper.application)

            // tracking view cart from basket with basket response
            BasketAnalytics.trackViewCart(response, this)
            // tracking basket messages with basket response
            BasketAnalytics.trackBasketMessages(response, this)
        } else {
            // For an empty basket, the badge is set to 0, the empty screen is launched and this
            // activity finishes; passing false then selects the empty basket checkout error text.
            updateCartBadge("0")
            navigateToEmptyBasket(true, response)
            showCheckoutErrorIfAny(false)
            // tracking view cart from basket with basket response
            BasketAnalytics.trackViewCart(response, this)
        }

        // Handler() binds to the calling thread's looper, so BasketTask kind 0 runs after the
        // current message on that thread.
        if (postLoadRequired) {
            Handler().post(BasketTask(this, 0))
        }

        if (LoginUtils.isSessionValid()) {
            // The login-success flag is read only when LoginUtils.isSessionValid() is true.
            val getBoolean = PreferenceStore.get(this, "basket-flow-login-success", false)
            // The login-success banner shows once: the stored flag is cleared before the message
            // is added. It goes at position 0 and the list scrolls to the top. The adapter's
            // response must be non-null here; a missing messages list is created.
            if (messageAdapter != null && getBoolean) {
                PreferenceStore.putBoolean(this, "basket-flow-login-success", false)
                basketItemsRecycler!!.scrollToPosition(0)
                val adapter = messageAdapter!!
                val string1 = getString(R.string.basket_login_success_message_checkout_flow)
                val basketMessage = BasketMessage()
                basketMessage.messagePlacement = "Global"
                basketMessage.messageType = "Success"
                basketMessage.messageTitle = null
                basketMessage.isMessageCloseEnabled = false
                basketMessage.messageText = string1
                basketMessage.isAutoDisappear = true

                if (adapter.response!!.messages == null) {
                    adapter.response!!.messages = mutableListOf<BasketMessage?>()
                }
                adapter.response!!.messages!!.add(0, basketMessage)
                adapter.notifyDataSetChanged()

                // isAutoDisappear was just set to true, so DispatchRunnable is always posted with
                // the adapter, 2000 ms later on the main looper.
                if (basketMessage.isAutoDisappear) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable(adapter, 3), 2000L
                    )
                }
            }
        }
        hideLoader()

    }

    /**
     * Displays no internet alert and retry.
     *
     * @param retryFlag flag passed to the retry listener.
     */
    fun showNoInternetAlert(retryFlag: Boolean) {
        // The title is empty. Try again goes to BasketDialogClickListener with retryFlag, which is
        // true from checkLoginState and false from refreshPointsState, and Close uses
        // DialogDismissListener.
        CustomDialog.showAlert(
            this, "", getString(R.string.common_ui_alert_InternetConnection), getString(R.string.alert_button_try_again), BasketDialogClickListener(this, retryFlag, 0), getString(R.string.alert_button_close), DialogDismissListener(0))
    }

    /**
     * Displays basket error messages.
     *
     * @param hasItems current basket content state.
     */
    fun showCheckoutErrorIfAny(hasItems: Boolean) {
        // The checkout_error extra takes priority; the session-renewed message is considered only
        // when that extra is absent.
        val hasExtra = intent.hasExtra("checkout_error")

        if (hasExtra) {
            basketItemsRecycler!!.scrollToPosition(0)
            // hasItems selects the non-empty or empty basket text. Two error responses are built
            // from that text, one shown by the message adapter and one tracked; when there is no
            // message adapter, neither happens.
            val message = if (hasItems) {
                getString(R.string.str_native_checkout_non_empty_basket_error)
            } else getString(R.string.str_native_checkout_empty_basket_error)

            messageAdapter?.let {
                it.updateItems(BasketUtils.createErrorResponse(message))
                val errorResponse = BasketUtils.createErrorResponse(message)
                BasketAnalytics.trackBasketMessages(errorResponse, this)
            }
        } else if (intent.hasExtra("checkout_flow_wcs_session_renewed") || sessionRenewed) {
            // The renewed message needs a message adapter and either the intent extra set to true
            // or sessionRenewed. sessionRenewed and the extra are cleared afterwards, so the
            // message is added once.
            if (messageAdapter != null &&
                intent.getBooleanExtra("checkout_flow_wcs_session_renewed", false) || messageAdapter != null && sessionRenewed
            ) {
                basketItemsRecycler!!.scrollToPosition(0)
                val adapter = messageAdapter!!
                val renewedMessage = BasketUtils.createInfoMessage(getString(R.string.str_basket_renewed_message))
                if (adapter.response!!.messages == null) {
                    adapter.response!!.messages = mutableListOf<BasketMessage?>()
                }
                adapter.response!!.messages!!.add(0, renewedMessage)
                adapter.notifyDataSetChanged()
                val s = BasketUtils.createInfoMessage(getString(R.string.str_basket_renewed_message))
                // Analytics for the renewed message run only when its type is non-empty and not
                // Success and its text is non-empty. Error sends event error_message with key
                // error_message, Info sends information_message with key message, and any other
                // type sends warning_message with key message.
                if (!TextUtils.isEmpty(s.messageType) && !TextUtils.isEmpty(s.getMessageType()) && !"Success".equals(
                        s.getMessageType(),
                        true
                    ) && !TextUtils.isEmpty(s.getMessageText())
                ) {
                    val hashMap = HashMap<String, String>()
                    hashMap[if ("Error".equals(s.getMessageType(), true)) "error_message" else "message"] = s.getMessageText()
                    val str = if ("Error".equals(s.getMessageType(), true)) "error_message" else if ("Info".equals(
                            s.getMessageType(),
                            true
                        )
                    ) "information_message" else "warning_message"
                    val eventDataLayer = EventDataLayer()
                    eventDataLayer.setEvent(str)
                    eventDataLayer.addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
                    eventDataLayer.setPageId("Shopping Basket")

                    BasketAnalytics.pushEvent(this, eventDataLayer, hashMap, null)
                }
                sessionRenewed = false
                intent.removeExtra("checkout_flow_wcs_session_renewed")
            }
        }
    }

    /**
     * Restarts the basket loader.
     *
     * @param context current screen context.
     */
    fun initSession(context: Context) {
        // Each reload path (onCreate, onResume and onEvent) calls this before checkLoginState; the
        // current loader is dismissed before a new one is shown for context.
        val manager = sessionManager
        manager.dismissDialog()
        manager.showDialog(context)
    }

    /**
     * Starts listening for session broadcasts and activity lifecycle events.
     */
    fun registerSessionReceiver() {
        // Reset on each registration, as the shop screens do, before listening again.
        BaseConfig.sessionExpiryHandled = false
        // The one sessionReceiver listens for both the session expired and the session invalid
        // local broadcasts.
        val filter = IntentFilter()
        filter.addAction("intent_action_session_expired")
        filter.addAction("intent_action_session_invalid")
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionReceiver, filter)

        val originalApplication = application

        // The shared lifecycle tracker is created and registered with the application only once;
        // later calls reuse it.
        if (ActivityLifecycleTracker.sharedInstance == null) {
            ActivityLifecycleTracker.sharedInstance = ActivityLifecycleTracker(1)
            originalApplication.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.sharedInstance)
        }

        val sharedInstance = ActivityLifecycleTracker.sharedInstance
        val originalListener = sessionListener
        val listeners = sharedInstance.listeners

        // Removing before adding keeps a single copy of sessionListener, even when this runs again
        // from onResume.
        listeners.remove(originalListener)
        listeners.add(originalListener)
    }

    /**
     * Updates stored basket badge.
     *
     * @param count basket item count text.
     */
    fun updateCartBadge(count: String?) {
        try {
            // The raw text is stored as SHOP_CART_BADGE_COUNT first and then parsed for the badge.
            // A NumberFormatException is caught, and the stored text stays as written.
            PreferenceStore.putString(this, "SHOP_CART_BADGE_COUNT", count)
            updateBasketBadge(ShopUtils.parseIntSafe(count))
        } catch (e: NumberFormatException) {
            val tag = AppHelper.defaultText
        }
    }

    /** Receives PayPal payment nonce. */
    override fun onPayPalSuccess(nonce: PayPalAccountNonce) {
        val nonceValue = nonce.string
    }

    /**
     * Handle PayPal SDK initialization error.
     *
     * @param exception SDK exception for the failed PayPal launch.
     */
    override fun onPayPalFailure(exception: Exception) {
        // The loader is hidden on every failure, including a user cancel.
        hideLoader()

        // A null message, or one containing User canceled PayPal, ends here without showing a
        // message or recording a report.
        if (exception.message != null && !exception.message!!.contains("User canceled PayPal")) {
            basketItemsRecycler!!.scrollToPosition(0)

            // The initialisation error is shown at the top of the list and tracked from a second
            // response built with the same text.
            val data = BasketUtils.createErrorResponse(getString(R.string.express_paypal_initialise_error))
            messageAdapter!!.updateItems(data)
            val errorResponse = BasketUtils.createErrorResponse(getString(R.string.express_paypal_initialise_error))
            BasketAnalytics.trackBasketMessages(errorResponse, this)
            val failureMessage: String? = exception.localizedMessage
            val localizedMessage = exception.localizedMessage
            // Requires basketResponse and its basketDetails to be non-null; the orderID is
            // reported as text.
            val orderId: String = basketResponse!!.basketDetails!!.orderID.toString()
            // The report keys are userId (empty when none is stored), orderId, code fixed at 0,
            // userState as LoggedIn or Guest, pageSource and the failure text under response. The
            // message is wrapped in a RemoteException for AppHelper.recordExceptionWithKeys.
            val hashMap = HashMap<String, String>()
            val userId = PreferenceStore.getString(this, "USER_ID_FOR_GET_FEEDBACK")
            hashMap["userId"] = if (TextUtils.isEmpty(userId)) "" else userId
            hashMap["orderId"] = orderId
            hashMap["code"] = "0"
            hashMap["userState"] = if (LoginUtils.isSessionValid()) "LoggedIn" else "Guest"
            hashMap["pageSource"] = "Basket Express Payment"
            // The message is non-null here (checked above), so orEmpty keeps it as it is.
            hashMap["response"] =  localizedMessage.orEmpty()
            val errorText: String = "ShopBasketActivity -NATIVE_BASKET_EXPRESS_PAYPAL_SDK_INITIALISATION_ERROR - onFailure:  - " + failureMessage
            AppHelper.recordExceptionWithKeys(RemoteException(errorText), hashMap)
        }
    }

    /**
     * Handle back navigation directly.
     */
    override fun onBackPressed() {
        val extras = intent.extras
        // Entered from a product page: when a cached activity class name exists, that activity is
        // brought to the front, this one finishes and the cache is marked stale. Without a cached
        // name, the default back handling runs.
        if (if (extras != null && extras.containsKey("IS_FROM_PDP_FLOW")) extras.getBoolean(
                "IS_FROM_PDP_FLOW",
                false
            ) else false
        ) {
            val intent = Intent()
            val getpdpFlowActivity = OneTrustIabHelper.readCachedValue()
            if (!TextUtils.isEmpty(getpdpFlowActivity)) {
                OneTrustIabHelper.selectIndex(2)
                intent.setComponent(ComponentName(this, getpdpFlowActivity))
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                finish()
                OneTrustIabHelper.cacheStale = true
            } else {
                super.onBackPressed()
            }
        } else {
            val extras1 = intent.extras

            // Entered from skin care and beauty, the default back handling runs. Any other entry
            // point opens the route_go destination with FLAG_ACTIVITY_CLEAR_TOP and finishes this
            // activity.
            if (if (extras1 != null && extras1.containsKey("IS_FROM_SKIN_CARE_AND_BEAUTY")) extras1.getBoolean(
                    "IS_FROM_SKIN_CARE_AND_BEAUTY",
                    false
                ) else false
            ) {
                super.onBackPressed()
            } else {

                val intent = common.ComposerCacheHelper.createIntentWithFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                LaunchIntentManager.navigateWithConfig(this, getString(com.nornenix.flagship.android.app.ui.shop.R.string.route_go), intent)
                finish()
            }
        }
    }


    /**
     * Basket screen clicks.
     * @param view Clicked view.
     */
    override fun onClick(view: View) {
        val intent = Intent()
        if (view.id == R.id.tv_login) {
            // The login view also serves as continue shopping. When its text matches
            // continue_shopping_caps, ignoring case, it opens the shop; otherwise it launches
            // login.
            if (loginText!!.text.toString().equals(getString(R.string.continue_shopping_caps), ignoreCase = true)) {
                OneTrustIabHelper.selectIndex(2)
                BaseConfig.openShopOrHolding(this, false, false)
            } else {
                LaunchIntentManager.launchLoginOnce(this, Intent())
            }
        } else if (view.id == R.id.tv_register) {
            // Any result other than -1 opens registration through launchGarteRen with that index
            // and the register header. A result of -1 falls back to the web page below.
            val shopTabIndex =
                HoldingPageLookup.lookup("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"))

            if (shopTabIndex != -1) {
                intent.putExtra("HEADER_TEXT", getString(R.string.register))
                LaunchIntentManager.launchGarteRen(this, intent, shopTabIndex)
            } else {
                // The registration URL is built by ComposeHelpers.concatPairs from the Shop domain
                // and Login registrationUrl configuration values, then passed through
                // SessionCookieHelper.normalizeUrl.
                val refinedURL = SessionCookieHelper.normalizeUrl(
                    ComposeHelpers.concatPairs(
                        "Shop",
                        "Shop_domain_url",
                        "Login",
                        "registrationUrl",
                        java.lang.StringBuilder()
                    )
                )

                val infoShop = Intent(this, ShopWebActivity::class.java)
                infoShop.putExtra("WEB_URL", refinedURL)
                // Parsing the URL supplies the cookie domain from its host. A malformed URL is
                // caught, and no page opens.
                try {
                    val url = URL(refinedURL)
                    infoShop.putExtra("COOKIE_SET", true)
                    infoShop.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", false)
                    infoShop.putExtra("COOKIE_DOMAIN", url.host)
                    if (BaseConfig.isFromSearch) {
                        infoShop.putExtra("IS_FROM_SHOP_SEARCH", true)
                        infoShop.putExtra("is_from_search_fragment", true)
                    }
                    startActivity(infoShop)
                } catch (e: MalformedURLException) {
                    val tag = AppHelper.defaultText
                }
            }
        }
    }

    /**
     * Builds native basket screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // paymentInProgress starts false, so handlePendingPayPal on the first resume takes the
        // post-switch branch only if a browser-switch result is found.
        paymentInProgress = false
        bttTimer = getIntent().getParcelableExtra<Timer?>("BTT_TIMER")

        // The basket layout is inflated into the bottom-navigation container and set to fill it.
        val container = findViewById<LinearLayout>(R.id.bottomnav_frameContainer)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val inflate = layoutInflater.inflate(R.layout.basket_checkout_layout, null)
        inflate.findViewById<View?>(R.id.basket_layout).setLayoutParams(layoutParams)
        container.addView(inflate)

        setTitle(R.string.basket)

        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // All views are looked up before initSession and checkLoginState, because bindBasketData
        // and updateTotals dereference them with !!.
        basketItemsRecycler = findViewById<RecyclerView?>(R.id.rv_basket_items)
        totalAmountText = findViewById<TextView?>(R.id.total_amount_value)
        totalItemsText = findViewById<TextView?>(R.id.total_items_value)
        loginText = findViewById<TextView?>(R.id.tv_login)
        basketContentLayout = findViewById<ConstraintLayout?>(R.id.basket_content)
        emptyListLayout = findViewById<ConstraintLayout?>(R.id.cl_empty_list)
        unavailableLayout = findViewById<ConstraintLayout?>(R.id.cl_basket_unavailable_view)
        basketLayout = findViewById<ConstraintLayout?>(R.id.basket_layout)
        errorContainer = findViewById<LinearLayoutCompat?>(R.id.containerErrorMessages)
        bottomNavigation =
            findViewById<BottomNavigationView?>(com.calberel.mobile.android.bootscommon.R.id.navigation)
        bottomNavigation!!.setOnNavigationItemSelectedListener(this)
        // Checks the fourth bottom navigation item, at index 3, for this screen.
        bottomNavigation!!.menu.getItem(3).isChecked = true
        emptyListLayout!!.visibility = View.GONE
        basketContentLayout!!.visibility = View.GONE
        // Resets the shared TextSpanUtils.lastPrice before a new basket is shown.
        TextSpanUtils.lastPrice = 0.0

        AnalyticsTracker.instance()
        if (AnalyticsTracker.tracker != null) {
            AnalyticsTracker.instance()
            // The value passed to setAdvCardFlag is true only when TelreZaUtils.getCountryCode()
            // is non-empty.
            AnalyticsTracker.tracker!!.setAdvCardFlag(!TextUtils.isEmpty(TelreZaUtils.getCountryCode()))
        }
        initSession(this)
        checkLoginState()
        TrackingUtils.trackEvent("NativeBasket", null, null, null)
        StoreUtils.logAnalyticsEvent(this, null, "NativeBasket")
        basketItemsRecycler!!.setOnTouchListener(TouchFocusListener(0))
        basketItemsRecycler!!.viewTreeObserver.addOnScrollChangedListener(
            SponsoredViewScrollListener(
                this
            )
        )
        // The session receiver is registered after the first basket load has started.
        registerSessionReceiver()
        if (getIntent() != null) {
            val extras = getIntent().extras
            // Entering from the checkout error flow marks the session as renewed and writes
            // checkout_flow_wcs_session_renewed into the intent, so showCheckoutErrorIfAny adds
            // the renewed message once the basket binds.
            if (extras != null && extras.containsKey("IS_FROM_CHECKOUT_ERROR_FLOW") && extras.getBoolean(
                    "IS_FROM_CHECKOUT_ERROR_FLOW"
                )
            ) {
                sessionRenewed = true
                getIntent().putExtra("checkout_flow_wcs_session_renewed", sessionRenewed)
            }
        }
        toolbar!!.setNavigationContentDescription(getString(R.string.back))
        setAccessibilityLabel(getString(R.string.title_shop_basket), getString(R.string.str_heading))
        val assistantView = aiAssistantView
        assistantView?.updatePageVisibility("NativeBasketPage")
    }

    /**
     * Clears screen observers and cached basket state.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Clears state that lives outside the activity: the analytics item list, the two offer
        // code flags and, below, the feedback basket contents.
        BasketAnalytics.mBasketItems.clear()

        PreferenceStore.putBoolean(this, "IS_NATIVE_BASKET_OFFER_CODE_REMOVED", false)
        PreferenceStore.putBoolean(this, "IS_NATIVE_BASKET_OFFER_CODE_APPLIED", false)

        unregisterSessionReceiver()
        FeedbackState.getInstance().basketContents = ""
        // Both the activity and the attached holder of the basket items adapter are unregistered
        // from EventBus, each only if it is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        val adapter = basketItemAdapter

        if (adapter != null) {
            val handler = adapter.attachedHolder

            if (handler != null && EventBus.getDefault().isRegistered(handler)) {
                EventBus.getDefault().unregister(handler)
            }
        }

        hideLoader()
    }


    /**
     * Reloads the basket on favourite events and refreshes the express payment view on basket updates.
     *
     * @param event favorite or basket update event.
     */
    fun onEvent(event: IEvent) {
        // EventBus delivers posted events to methods named onEvent. IDs 80050 and 80057 set
        // GETFAVOURITE_REQUIRED, update the more badge and run a full reload with removePromoFlag
        // set. ID 80064 only refreshes the checkout button from the current response.
        when (event.eventID) {
            80050, 80057 -> {
                PreferenceStore.putBoolean(this, "GETFAVOURITE_REQUIRED", true)
                updateMoreBadge(true, LoginUtils.isSessionValid())
                initSession(this)
                removePromoFlag = true
                checkLoginState()
            }

            80064 -> {
                val adapter = basketItemAdapter

                if (adapter != null) {
                    val response = basketResponse
                    val handler = adapter.attachedHolder

                    if (handler != null) {
                        handler.updateCheckoutButton(response)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Handles bottom navigation item selection.
     *
     * @param item selected navigation item.
     * @return navigation handled status.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        com.urbanairship.f.a(item, this)
        // Returning false tells BottomNavigationView not to show the tapped item as selected.
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the extra's presence is tested, not its value.
        if (intent.hasExtra("checkout_flow_wcs_session_renewed")) {
            sessionRenewed = true
        }
        // setIntent makes later getIntent calls, including the browser-switch parse in onResume,
        // see the new intent.
        setIntent(intent)

        if (!checkoutInProgress) {
            handlePendingPayPal()
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared flag is set to true on every resume.
        isBasketVisible = true
        app.navigation2.AppUtils.endTimer(bttTimer)

        // A reload needs an active session, initialLoad false, and one of needsRefresh, the stored
        // refresh flag or sessionRenewed. The stored flag is cleared and the error container is
        // emptied before the loader restarts.
        if (isSessionActive()) {
            val getBoolean = PreferenceStore.get(this, "IS_NATIVE_BASKET_PAGE_TO_REFRESH", false)
            if ((needsRefresh || getBoolean || sessionRenewed) && !initialLoad) {
                removePromoFlag =
                    PreferenceStore.get(this, "IS_NATIVE_BASKET_REMOVE_PROMO", false)
                PreferenceStore.putBoolean(this, "IS_NATIVE_BASKET_PAGE_TO_REFRESH", false)

                errorContainer!!.removeAllViews()
                errorContainer!!.visibility = View.GONE
                needsRefresh = false
                initSession(this)
                checkLoginState()
            }
        }
        if (receiverPending) {
            registerSessionReceiver()
            receiverPending = false
        }
        val form = FeedbackController.buildPassiveForm(this)
        form.b_2 = "NativeBasketPage"
        form.d = window.decorView.rootView
        form.show()
        val adapter = itemsAdapter

        if (adapter != null) {
            // Closes any open swiped rows in the items adapter.
            adapter.swipeManager?.closeAllItems()
        }

        val flow = payPalFlow
        if (flow != null) {
            // With a PayPal client, a browser-switch result in the current intent marks the
            // payment as in progress, is passed to the client, and the client's pending switch
            // requests are cleared. When there is no result, only the loader is hidden.
            val result = flow.parseBrowserSwitchResult(this, getIntent())

            if (result != null) {
                paymentInProgress = true
                flow.onBrowserSwitchResult(result, ListenerAdapter(this, 4)::l)
                flow.clearActiveBrowserSwitchRequests(applicationContext)
            } else {
                hideLoader()
            }
        } else {
            // Without a PayPal client but with braintreeClient set, a PayPalClient is created and
            // stored in payPalFlow for later resumes.
            val client = braintreeClient
            if (client != null) {
                val handler = PayPalClient(this, client)
                payPalFlow = handler
                // Setting the listener also delivers a browser-switch result the client holds.
                handler.setListener(this)
            }
        }

        // Runs after paymentInProgress may have been set above, so a result found on this resume
        // is reconciled right away.
        if (!checkoutInProgress) {
            handlePendingPayPal()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, so registration is checked first. onEvent receives events
        // from here until onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        app.navigation2.AppUtils.submitTimer(bttTimer)
    }

    companion object {
        /**
         * Shared by all instances through the companion; onResume sets it to true.
         */
        @JvmField
        var isBasketVisible = true

        /**
         * The basket's item errors were shown instead of a checkout: they come to the front and
         * the loader goes, as no request follows.
         */
        @JvmStatic
        fun onItemErrorsShown(activity: ShopBasketActivity) {
            activity.errorContainer?.bringToFront()
            activity.hideLoader()
        }

        /**
         * Shows a red info message in the error container.
         *
         * @param activity current basket activity.
         * @param title message title.
         * @param text message text.
         */
        @JvmStatic
        fun showInfoToast(activity: ShopBasketActivity, title: String?, text: String?) {
            val inflate: View = activity.layoutInflater
                .inflate(R.layout.info_toast_blue_accent, null)
            val imgInfo = inflate.findViewById<ImageView>(R.id.img_info)
            val imgCross = inflate.findViewById<ImageView>(R.id.img_cross)
            val textInfo = inflate.findViewById<TextView>(R.id.message_info)
            val constraintLayout = inflate.findViewById<ConstraintLayout>(R.id.message_layout)
            val textInfoTitle = inflate.findViewById<TextView>(R.id.message_title)
            imgInfo.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity,
                    R.drawable.ic_info_red
                )
            )
            // The icon and background use the red drawables. The close icon is INVISIBLE rather
            // than GONE, so it keeps its space in the layout.
            constraintLayout.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_red_round_corner_filled)
            textInfo.setText(text)
            if (title != null) {
                // Underscores become spaces, and the title is title-cased only when every
                // non-space character is upper case. OUT_OF_STOCK becomes OUT OF STOCK and then
                // goes through BasketUtils.toTitleCase, while Out_of_stock becomes Out of stock. A
                // digit is not upper case, so ERROR_404 stays ERROR 404.
                var str = title.replace("_", " ")
                // title-case only when the text is all upper case
                var allUpperCase = true
                for (c in str.toCharArray()) {
                    if (!Character.isWhitespace(c) && !Character.isUpperCase(c)) {
                        allUpperCase = false
                        break
                    }
                }
                if (allUpperCase) {
                    str = BasketUtils.toTitleCase(str)
                }
                textInfoTitle.setTextColor(activity.getColor(R.color.red))
                textInfoTitle.setText(str)
            } else {
                textInfoTitle.setVisibility(View.GONE)
            }
            imgCross.setVisibility(View.INVISIBLE)
            activity.errorContainer!!.addView(inflate)
            val space = Space(activity)
            // A spacer of at least 12 follows each message; setMinimumHeight takes pixels, not dp.
            space.setMinimumHeight(12)
            activity.errorContainer!!.addView(space)
        }

        /**
         * Runs delayed basket work.
         *
         * @param activity current basket activity.
         */
        @JvmStatic
        fun postDelayedReload(activity: ShopBasketActivity) {
            // BasketTask kind 2 clears the error messages 2000 ms later.
            Handler().postDelayed(BasketTask(activity, 2), 2000L)
        }
        /**
         * Handles express PayPal basket errors.
         *
         * @param activity   current basket activity.
         * @param response basket items response from API.
         */
        @JvmStatic
        fun handleExpressPaypalResponse(activity: ShopBasketActivity, response: BasketItemsResponse) {
            try {
                    // Skipped entirely while checkoutInProgress is true.
                    if (!activity.checkoutInProgress) {
                        val boolean = activity.getString(R.string.str_true)
                        // The stored flag's text, true or false, is compared with the str_true
                        // resource, ignoring case.
                        if (boolean.equals(
                                PreferenceStore.get(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)
                                    .toString(), ignoreCase = true)
                        ) {
                            val cacheTime = PreferenceStore.getLong(CookieHelper.application, "KEY_EXPRESS_PAYPAL_NONCE_CACHE_TIME_OUT")
                            val expiryMinutes = BaseConfig.lookupString("Basket", "nonceDefaultExpiryInMin")
                            var expired = false
                            // Here a cache time of 0 clears the flag, but an empty expiry setting
                            // leaves expired false, so the nonce counts as valid and only the Pay
                            // Later check runs. A non-numeric setting counts as 0 minutes.
                            if (cacheTime != 0L) {
                                if (!TextUtils.isEmpty(expiryMinutes)) {
                                    val intValue = expiryMinutes?.toIntOrNull() ?: 0
                                    expired = AppHelper.isTimestampExpired(intValue, cacheTime)
                                }

                                if (!expired) {
                                    // Requires basketDetails and totalAdjustedPrice to be
                                    // non-null. A null value throws, the exception is caught
                                    // below, and the method ends.
                                    if (!CheckoutErrorUtils.isPaypalPayLaterEligible(
                                            response.basketDetails!!.totalAdjustedPrice!!.amount,
                                            response.paymentResponse, false)
                                    ) {
                                        activity.handleCheckoutError(response)
                                    }
                                    return
                                }
                            }
                            // An expired nonce or a cache time of 0 clears the express flag.
                            PreferenceStore.putBoolean(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)
                        }
                    }
                } catch (e: Exception) {
                   val tag = AppHelper.defaultText
                }
            }

        /**
         * Sorts the messages and inserts the new one after the first message with priority -1.
         */
        @JvmStatic
        fun insertMessageSorted(
            arrayList: MutableList<BasketMessage?>,
            basketMessage: BasketMessage?
        ) {
            // Sorts the list in place with SwitchComparator(1). Every entry must be non-null for
            // the priority scan that follows.
            Collections.sort(
                arrayList,
                SwitchComparator(1)
            )

            // The new message goes right after the first priority -1 message, or at the end when
            // there is none. For sorted priorities [-1, 0, 2] it goes to index 1; for [0, 2] it is
            // appended as the third entry.
            var index = -1
            for (i in arrayList.indices) {
                if (arrayList.get(i)!!.messagePriority == -1L) {
                    index = i + 1
                    break
                }
            }
            if (index != -1) {
                arrayList.add(index, basketMessage)
            } else {
                arrayList.add(basketMessage)
            }
        }
    }
}
