/*
 * Shows the outcome of a placed order and reports it to analytics and partner services. onCreate
 * inflates the confirmation layout into the bottom-navigation frame and copies the placed-order
 * response from the intent into the static orderResponse. It then picks one of four screens from
 * errorStatus or the order status: technical issue, fraud decline, confirmed order or cancelled
 * order, and each of those branches ends in trackOmnitureEvent. The confirmed branch fills
 * delivery or collection details, the item and payment lists, the loyalty message and the
 * marketing cards, and starts the calls in trackOrderConversions; onResume repeats the same branch
 * choice to send the matching page view. The companion builders and loyaltyPointsRate read the
 * static orderResponse, so they work only between onCreate storing it and onDestroy clearing it,
 * and onEvent receives events only between onStart and onStop.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.login3.LoginUtils
import app.checkout.adapters.OrderItemAdapter
import app.checkout.adapters.PaymentMethodAdapter
import app.checkout.adapters.SpacingItemDecoration
import afdata.AfItemData
import afdata.AfPurchaseEventData
import app.analytics2.AppsFlyerCallback
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder as AppContext
import android.appcompat.base.BottomNavBaseActivity
import holding.HoldingPageLookup
import app.net.ServiceCallback
import app.callbacks.ListenerAdapter
import com.appsflyer.AppsFlyerLib
import com.lorvofen.analytics.Timer
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.modernization.BackPressHandler
import com.nornenix.flagship.android.app.ui.shop.activity.GlideRequestListener
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.nornenix.flagship.android.app.utils.LinkCallback
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.app.utils.TextSpanUtils
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Action
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DynamicButtonAEM
import com.nornenix.flagship.android.application.nativebasket.model.initialise.FragmentPage
import com.nornenix.flagship.android.application.nativebasket.model.initialise.OrderDetails
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails
import com.nornenix.flagship.android.application.nativebasket.model.taggstar.TaggStarBasketLineItem
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.OrderTaggstarVisitRequest
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutErrorUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutEventKeys
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutTrackingData
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.ColorPalette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2
import com.veltatia.mobile.walgreen.ErrorLogger
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.NetworkManager2 as NetworkManager
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import com.calberel.android.framework.font.FontTextView
import app.config2.ShopUtils as AppConfig
import app.tracking.TrackingCookies
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import de.greenrobot.event.EventBus
import tracking.AppsFlyerHelper
import app.checkout.ValueExtractor
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import java.util.stream.Collectors
import logging.LogTags
import app.ui.widget.MiscHelpers
import requests.ServiceRequestBuilder
import app.navigation2.AppUtils
import app.session3.SessionCookieHelper
import com.calberel.android.application.common.Constants as SharedState
import app.basket4.CheckoutService
import app.basket4.RecommendationCallback
import com.nornenix.flagship.android.app.ui.shop.R as ShopR
import com.calberel.mobile.android.bootscommon.R as CommonR

/**
 * Implements LinkCallback so the activity can pass itself to TextSpanUtils.buildLinkSpannable for
 * the learn-more links. As a BottomNavBaseActivity it also receives bottom-navigation taps, which
 * onCreate routes to onNavigationItemSelected.
 */
class OrderConfirmationActivity : BottomNavBaseActivity(), LinkCallback {
    /**
     * Shared instance from getInstance. onCreate shows its dialog before choosing a branch and
     * dismisses it after the branch has run, so the dialog spans the synchronous setup of the
     * screen.
     */
    val dialogManager: DialogManager = DialogManager.getInstance()
    /**
     * Set in onCreateOptionsMenu, so it stays null until the options menu is first created.
     */
    @JvmField var helpMenuItem: MenuItem? = null
    var orderItemsRecyclerView: RecyclerView? = null
    /**
     * Filled only in the confirmed-order branch of onCreate, from orderDetails.orderId. It stays
     * null on the technical-issue, fraud and cancelled screens.
     */
    @JvmField var orderNumber: String? = null
    /**
     * Keeps 0 unless the confirmed order's shipping details carry a bootsStoreId, which onCreate
     * converts with toInt.
     */
    @JvmField var storeId = 0
    var orderItemsText: TextView? = null
    var totalAmountText: TextView? = null
    var orderNumberText: TextView? = null
    var continueShoppingButton: TextView? = null
    var emailText: TextView? = null
    var deliverAddressText: TextView? = null
    var deliverToText: TextView? = null
    var deliveryOptionText: TextView? = null
    var deliveryOptionInfoText: TextView? = null
    var deliveryChargeText: TextView? = null
    var orderFailedMessageText: TextView? = null
    var technicalIssueMessageText: TextView? = null
    /**
     * Holds the loyalty message chosen by the five-way cascade near the end of the confirmed-order
     * branch. Every case in that cascade also sets LinkMovementMethod, so the learn-more span can
     * be clicked.
     */
    var telreZaInfoText: FontTextView? = null
    var collectionStoreDetailsText: FontTextView? = null
    var collectionView: ConstraintLayout? = null
    var giftCardRefundStatusView: ConstraintLayout? = null
    var deliveryView: ConstraintLayout? = null
    var bottomNavigation: BottomNavigationView? = null
    var scrollView: ScrollView? = null
    var container: LinearLayout? = null
    var marketingCard: CardView? = null
    var marketingLayout: LinearLayout? = null
    var marketingImage: ShapeableImageView? = null
    var marketingButton: Button? = null
    var technicalIssueLayout: LinearLayout? = null
    var orderFailedLayout: LinearLayout? = null
    /**
     * Replaced with a fresh list each time buildMarketingSections finds fragment pages. It then
     * receives one DynamicButtonAEM per action across all cards built in that call.
     */
    @JvmField var dynamicButtons: ArrayList<DynamicButtonAEM>? = null
    /**
     * Never reset, so the view ids given to marketing buttons keep rising across repeated
     * buildMarketingSections calls on the same instance.
     */
    var buttonIdCounter = 0
    var returnToBasketButton: FontTextView? = null
    var contactUsFailedButton: FontTextView? = null
    var contactUsSuccessButton: FontTextView? = null
    var paidWithCardList: RecyclerView? = null
    var giftWithCardLayout: LinearLayout? = null
    var questionAboutOrderCard: CardView? = null
    /**
     * Taken from the 400_Error extra. When the extra is absent it stays null, and onCreate and
     * onResume then skip both error branches and test the order status instead.
     */
    var errorStatus: String? = null
    /**
     * Comes from the selectedPaymentType extra. It feeds the payment labels in trackOmnitureEvent
     * and trackPageView and is forwarded to the order summary screen.
     */
    @JvmField var selectedPaymentType: String? = null
    /**
     * Arrives as a Parcelable in the BTT_TIMER extra and may stay null when the extra is absent.
     * onStart marks it interactive, and only the confirmed-order branch submits it.
     */
    var timer: Timer? = null
    /**
     * Built lazily on the first onResume and reused for the rest of this instance's life.
     */
    var feedbackController: FeedbackController? = null
    /**
     * These three mask views are always toggled together by onEvent.
     */
    var maskViewDeliveryTo: View? = null
    var maskViewEmail: View? = null
    var maskViewCollectionName: View? = null
    /**
     * Two instances of the same callback class, built with different second arguments.
     * offerRedeemCallback is handed to the offer-redemption request in trackOrderConversions.
     * orderTrackingCallback is passed to CheckoutService.getOrderApi in the technical-issue branch
     * of onCreate.
     */
    val orderTrackingCallback = OrderConfirmationCallback(this, 0)
    val offerRedeemCallback = OrderConfirmationCallback(this, 1)

    /**
     * Loads into whatever the marketingImage field holds when it is called. Callers must assign
     * the ShapeableImageView for the card being built before calling; buildMarketingSections does
     * so. The same drawable is used as the placeholder while loading and as the error image.
     */
    fun loadForegroundImage(imageUrl: String?) {
        val source: Any?
        if (
            "true".equals(
                AppConfig.lookupString("Shop", "isHoldingBypass"),
                ignoreCase = true
            )
        ) {
            // The header value is read with !!, so enabling the bypass flag without a
            // HoldingBypass_Value setting throws here before Glide is called.
            source = GlideUrl(
                imageUrl,
                LazyHeaders.Builder().addHeader(
                    "HoldingBypass",
                    AppConfig.lookupString("Shop", "HoldingBypass_Value")!!
                ).build()
            )
        } else {
            source = imageUrl
        }
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded resource in Glide's
        // disk cache, so a repeated banner URL can be served from disk.
        Glide.with(this).load(source)
            .placeholder(R.drawable.home_navigation_item_selected).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).listener(GlideRequestListener(4) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>).error(R.drawable.home_navigation_item_selected)
            .into(this.marketingImage!!)
    }


    /**
     * Shows the my card badge as the stored offer count says, as restoreBasketBadge does for the
     * basket: 0 (red) while offers wait, else 4 (removed).
     */
    fun showDefaultCard() {
        updateMyCardBadge(if (SessionCookieHelper.getOfferCount(applicationContext) > 0) 0 else 4)
    }

    /**
     * Sends up to four independent requests for a confirmed order. An offer redemption goes out
     * when a stored offer code exists, and a retail-media transaction goes out when advertising
     * consent is given outside the ROI build. A recommendation-tracking call and an
     * OrderTaggstarVisitRequest conversion are sent in every case. Each network send sits in its
     * own try, so a failure in one still lets the later ones run, and each takes its timeout from
     * the Basket UniqodoOfferTimeout setting, defaulting to 60. The method needs orderResponse
     * set, and with null orderDetails it sends nothing.
     */
    fun trackOrderConversions() {
        if (orderResponse!!.orderDetails != null) {
            // A missing totalSavingsAmount counts as 0.0, so the discount value in the redemption
            // query is 0.0 instead of failing.
            val totalSavings =
                if (orderResponse!!.orderDetails.totalSavingsAmount != null) orderResponse!!.orderDetails.totalSavingsAmount.amount else 0.0
            val offerCode: String? = PreferenceStore.getString(this, "UNIQODO_ACTUALLY_OFFER_CODE", "")
            // The redemption block runs only when the UNIQODO_ACTUALLY_OFFER_CODE preference holds
            // a non-empty code.
            if (!TextUtils.isEmpty(offerCode)) {
                val redeemCallback: OrderConfirmationCallback = offerRedeemCallback
                val orderId: String = orderResponse!!.orderDetails.orderId!!.toString()
                val savingsValue: String = totalSavings.toString()
                val orderTotal: String = orderResponse!!.orderDetails.grandTotal.amount.toString()
                val currencyCode: String? = orderResponse!!.orderDetails.grandTotal.currencyCode
                try {
                    // CheckoutService.appContext is set to this activity again before every
                    // request block in this method, not just once.
                    CheckoutService.appContext = this
                    AppConfig.lookupString("Basket", "uniqodoApi")
                    val timeoutValue: String? = AppConfig.lookupString("Basket", "UniqodoOfferTimeout")
                    var timeout: Int = 60
                    if (timeoutValue != null) {
                        // A non-numeric timeout setting makes toInt throw NumberFormatException.
                        // The catch below swallows it and skips this request only.
                        timeout = timeoutValue.toInt()
                    }
                    PreferenceStore.getString(this, "UNIQODO_ACTUALLY_OFFER_CODE", "")
                    // Query values are joined in as they stand. The order total comes from
                    // grandTotal, the discount from the totalSavings computed above, and valKey
                    // from the UNIQODO_OFFER_CODE_PN preference.
                    val url: String = "https://api.uniqodo.com/redeem/YOUR_UNIQODO_API_KEY/" + offerCode + "/6?orderId=" + orderId + "&orderValue=" + orderTotal + "&discount=" + savingsValue + "&valKey=" + PreferenceStore.getString(
                        this,
                        "UNIQODO_OFFER_CODE_PN",
                        ""
                    ) + "&currency=" + currencyCode + "&source=online"
                    val request = ServiceRequestBuilder(url)
                    request.verb = HttpVerb.GET
                    request.cachePolicy = CachePolicy.NEVER
                    request.contentType = ContentType.JSON.value()
                    request.body = ""
                    request.timeout = timeout
                    NetworkManager.execute(
                        this, request.build(),
                        ServiceCallback(5, this, redeemCallback)
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Consent is the APP_CONSENT_ADVERTISING_SELECTION preference parsed with
            // parseBoolean, so only a case-insensitive true counts and a missing value counts as
            // false. The ROI build skips this request even when consent is given.
            val isRoiBuild: Boolean = AppContext.appContext.resources.getBoolean(ShopR.bool.IS_ROI_BUILD)
            if (java.lang.Boolean.parseBoolean(
                    PreferenceStore.getPreference(
                        AppContext.appContext,
                        "APP_CONSENT_ADVERTISING_SELECTION"
                    )
                )
                && !isRoiBuild
            ) {
                // Product codes keep the parent suffix here, so a parent part 123.P is sent as
                // 123.p. The recommendation call strips the suffix, and the Taggstar line items
                // strip it themselves.
                val productCodes: String = buildProductCodes(true)
                val orderId: Int = orderResponse!!.orderDetails.orderId
                val quantities: String = buildQuantities()
                val prices: String = buildPrices()
                val userId: String? = orderResponse!!.orderDetails.userId
                try {
                    var timeout = 60
                    CheckoutService.appContext = this
                    val timeoutValue: String? = AppConfig.lookupString("Basket", "UniqodoOfferTimeout")
                    if (timeoutValue != null) {
                        timeout = timeoutValue.toInt()
                    }
                    val partnerId: String? = AppConfig.lookupString("Shop", "criteo_partner_id")
                    val urlParts = arrayOfNulls<String>(2)
                    urlParts[0] = AppConfig.lookupString("Boots", "Service_EndPoint_Algolia_BaseURL")
                    urlParts[1] = AppConfig.lookupString("Shop", "Shop_Search_products_V2")
                    // searchUrl joins the two configured search endpoint parts. It is used only
                    // when the visitor token has to be fetched first.
                    val searchUrl = SessionCookieHelper.buildUrl(*urlParts)
                    // The visitor id is fetched only when not already held. The URL below reads
                    // ShopServiceManager.searchUserToken straight after this call.
                    if (TextUtils.isEmpty(ShopServiceManager.searchUserToken)) {
                        ShopServiceManager.trackAdobeState(this, searchUrl)
                    }
                    // The three pipe-joined lists are URL-encoded so the separators survive in the
                    // query string. For example, 123.p|456 becomes 123.p%7C456.
                    val encodedCodes: String = URLEncoder.encode(productCodes, StandardCharsets.UTF_8.toString())
                    val encodedPrices: String = URLEncoder.encode(prices, StandardCharsets.UTF_8.toString())
                    val encodedQuantities: String = URLEncoder.encode(quantities, StandardCharsets.UTF_8.toString())
                    val stringBuilder = StringBuilder(
                        "https://d.eu.criteo.com/delivery/retailmedia?criteo-partner-id="
                    )
                    stringBuilder.append(partnerId)
                    stringBuilder.append("&retailer-visitor-id=")
                    stringBuilder.append(ShopServiceManager.searchUserToken)
                    // customer-id is added only for a non-empty userId, so an order without one
                    // sends only the visitor id.
                    if (!TextUtils.isEmpty(userId)) {
                        stringBuilder.append("&customer-id=")
                        stringBuilder.append(userId)
                    }
                    val url: String =
                        stringBuilder.append("&page-id=trackTransactionApiAndroid&event-type=trackTransaction&item=")
                            .append(encodedCodes).append("&price=").append(encodedPrices).append("&quantity=")
                            .append(encodedQuantities).append("&transaction-id=").append(orderId).toString()
                    val request = ServiceRequestBuilder(url)
                    request.verb = HttpVerb.GET
                    request.cachePolicy = CachePolicy.NEVER
                    request.contentType = ContentType.JSON.value()
                    request.timeout = timeout
                    NetworkManager.execute(this, request.build(), RecommendationCallback(this, 2))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // This request uses codes with the parent suffix removed and runs whether or not
            // advertising consent was given. Consent only changes which identifiers
            // appendRecommendationParams receives.
            val productCodes: String =
                buildProductCodes(false)
            val orderId: Int = orderResponse!!.orderDetails.orderId
            val quantities: String = buildQuantities()
            val prices: String = buildPrices()
            val userId: String? = orderResponse!!.orderDetails.userId
            var timeout = 60
            try {
                CheckoutService.appContext = this
                val socialProofingUrl: String? = AppConfig.lookupString("Checkout", "richRelevanceSocialProofing")
                val timeoutValue: String? = AppConfig.lookupString("Basket", "UniqodoOfferTimeout")
                if (timeoutValue != null) {
                    timeout = timeoutValue.toInt()
                }
                val sessionId = TrackingCookies.getSessionId(this)
                URLEncoder.encode(productCodes, StandardCharsets.UTF_8.toString())
                URLEncoder.encode(prices, StandardCharsets.UTF_8.toString())
                URLEncoder.encode(quantities, StandardCharsets.UTF_8.toString())
                val uriBuilder: Uri.Builder = Uri.Builder()
                // With consent, a valid session passes the userId under the userId label and an
                // invalid session passes an empty id. Without consent, the fixed values in the
                // else branch are passed instead.
                if (java.lang.Boolean.parseBoolean(
                        PreferenceStore.getPreference(
                            AppContext.appContext,
                            "APP_CONSENT_ADVERTISING_SELECTION"
                        )
                    )
                ) {
                    CheckoutService.appendRecommendationParams(
                        productCodes, orderId, quantities, prices, uriBuilder, socialProofingUrl,
                        if (LoginUtils.isSessionValid()) userId else "", sessionId, "userId"
                    )
                } else {
                    CheckoutService.appendRecommendationParams(
                        productCodes, orderId, quantities, prices, uriBuilder, socialProofingUrl, "t",
                        sessionId, "privm"
                    )
                }
                // uriBuilder is filled only by appendRecommendationParams above, so the request
                // URL is whatever that call built from socialProofingUrl and the order parameters.
                val request =
                    ServiceRequestBuilder(uriBuilder.build().toString())
                request.verb = HttpVerb.GET
                request.cachePolicy = CachePolicy.NEVER
                request.contentType = ContentType.JSON.value()
                request.timeout = timeout
                NetworkManager.execute(
                    this,
                    request.build(),
                    RecommendationCallback(this, 1)
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // The request carries the session and visitor ids from TrackingCookies, plus an order
            // with id, currency and grand total. It is assembled before the try below, so an
            // exception while building it propagates to onCreate.
            val orderTaggstarVisitRequest = OrderTaggstarVisitRequest()
            val taggstarVisitor = TaggstarVisitor()
            taggstarVisitor.setSessionId(TrackingCookies.getSessionId(this))
            taggstarVisitor.setId(TrackingCookies.getVisitorId(this))
            orderTaggstarVisitRequest.setVisitor(taggstarVisitor)
            val taggStarOrder = OrderTaggstarVisitRequest.TaggStarOrder()
            taggStarOrder.setId(orderResponse!!.orderDetails.orderId.toString())
            taggStarOrder.setCurrency(orderResponse!!.orderDetails.grandTotal.currencyCode)
            taggStarOrder.setTotalPrice(orderResponse!!.orderDetails.grandTotal.amount)
            val lineItems: ArrayList<TaggStarBasketLineItem> = ArrayList()
            for (orderItem in orderResponse!!.orderDetails.orderItems) {
                val taggStarBasketLineItem = TaggStarBasketLineItem()
                // The id prefers parentPartNumber and removes every .p and .P, not only a trailing
                // one; 123.P gives 123. Without a parent, partNumber gets the same treatment.
                taggStarBasketLineItem.setId(
                    if (!TextUtils.isEmpty(orderItem.item.parentPartNumber)) orderItem.item.parentPartNumber.replace(
                        ".p",
                        ""
                    ).replace(".P", "") else orderItem.partNumber.replace(".p", "").replace(
                        ".P",
                        ""
                    )
                )
                // Unit prices are the raw unitDiscountedPrice amounts, with no points-to-money
                // conversion, unlike buildPrices.
                taggStarBasketLineItem.setUnitPrice(orderItem.unitDiscountedPrice.amount)
                taggStarBasketLineItem.setQuantity(orderItem.quantity)
                lineItems.add(taggStarBasketLineItem)
            }
            taggStarOrder.setOrderItems(lineItems)
            orderTaggstarVisitRequest.setOrder(taggStarOrder)
            try {
                CheckoutService.appContext = this
                val taggstarBaseUrl: String? = AppConfig.lookupString("Boots", "Service_EndPoint_Taggstar_BaseURL")
                val timeoutValue: String? = AppConfig.lookupString("Basket", "UniqodoOfferTimeout")
                var taggstarTimeout: Int = 60
                if (timeoutValue != null) {
                    taggstarTimeout = timeoutValue.toInt()
                }
                // The path is appended straight to the configured base URL, so a base URL ending
                // in a slash would produce a double slash.
                val url: String = "$taggstarBaseUrl/v2/key/YOUR_TAGGSTAR_SITE_KEY/conversion/order"
                val request = ServiceRequestBuilder(url)
                request.verb = HttpVerb.POST
                request.cachePolicy = CachePolicy.NEVER
                request.contentType = ContentType.JSON.value()
                // The body is the JSON produced by OrderTaggstarVisitRequest.toJson. This is the
                // only POST among the conversion calls.
                request.body = orderTaggstarVisitRequest.toJson()
                request.timeout = taggstarTimeout
                NetworkManager.execute(
                    this, request.build(), RecommendationCallback(this, 0))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Appends each item's unitDiscountedPrice followed by a pipe. In a points order, where the
     * outstanding currency code is PTS, non-zero prices go through
     * CheckoutAnalyticsUtils.pointsToMoney and zero prices are appended unchanged. For example,
     * money prices 2.5 and 3.0 build 2.5|3.0| before the final c_2.i call, and an order without
     * items leaves the builder empty.
     */
    fun buildPrices(): String {
        val sb = StringBuilder()
        if (orderResponse!!.orderDetails != null && orderResponse!!.orderDetails.orderItems != null && !orderResponse!!.orderDetails.orderItems.isEmpty()) {
            for (orderItem in orderResponse!!.orderDetails.orderItems) {
                val unitDiscountedPrice = orderItem.unitDiscountedPrice.amount
                if ("PTS".equals(
                        orderResponse!!.orderDetails.outstandingOrderAmount.currencyCode,
                        true
                    ) && unitDiscountedPrice != 0.0
                ) {
                    sb.append(
                        CheckoutAnalyticsUtils.pointsToMoney(
                            this, unitDiscountedPrice
                        )
                    )
                    sb.append("|")
                } else {
                    sb.append(orderItem.unitDiscountedPrice.amount)
                    sb.append("|")
                }
            }
        }
        return androidx.compose.material3.c_2.i(1, 0, sb.toString())
    }

    /**
     * Sends the cancelled-order event when screenName matches omnitureCheckoutOrderCancelled,
     * ignoring case, and the purchase events for any other name, including the technical-issue
     * one. The purchase path reads CheckoutLandingActivity.checkoutResponse, not this activity's
     * orderResponse. It sends three events: one with the ADOBE option from the map built here, one
     * with the FIREBASE option from buildOrderConfirmationParams, and an AppsFlyer af_purchase
     * event.
     */
    fun trackOmnitureEvent(screenName: String) {
        // The transaction id comes from the saved orderId preference, not from either response
        // object.
        val orderId: String? = PreferenceStore.getSavedValue(this, "orderId")
        val hasExtra: Boolean = intent.hasExtra("digital_opt_in")
        // digitalOptIn becomes y only when the digital_opt_in extra is present and true. A missing
        // extra and a false one both leave n.
        var digitalOptIn = "n"
        if (hasExtra && intent.getBooleanExtra("digital_opt_in", false)) {
            digitalOptIn = "y"
        }
        val eventDataLayer = EventDataLayer()
        if (screenName.equals(getString(CommonR.string.omnitureCheckoutOrderCancelled), true)) {
            eventDataLayer.setEvent(getString(CommonR.string.omnitureOrderCancelled))
            val orderStatus: String = getString(CommonR.string.omnitureOrderCancelledStatus)
            val hashMap: HashMap<String, Any?> = HashMap()
            // The cancelled event always reports error_code X with the cancelled status string,
            // together with the item data layers from buildItemsDataLayers.
            hashMap["error_code"] = "X"
            hashMap["order_status"] = orderStatus
            val destinations = CheckoutAnalyticsUtils.buildItemsDataLayers()
            CheckoutAnalyticsUtils.trackEvent(this, eventDataLayer, hashMap, *destinations)
        } else {
            val eventDataLayer2 = EventDataLayer()
            eventDataLayer2.setEvent(getString(CommonR.string.omniturePurchase))
            eventDataLayer2.addTrackingOption(BaseDataLayer.Tracking.ADOBE)
            val checkoutResponse = CheckoutLandingActivity.checkoutResponse
            val paymentType = selectedPaymentType
            val hashMap2: HashMap<String, Any?> = HashMap()
            // Everything up to the catch fills hashMap2. An exception at any step, such as a null
            // checkoutResponse at the !! below, is swallowed, and the event is still sent with
            // only the keys set before the failure.
            try {
                hashMap2["transaction_id"] = orderId
                // Currency follows only the build flag, EUR for the ROI build and GBP otherwise,
                // whatever the order's own currency code.
                hashMap2["currency"] = if (resources.getBoolean(R.bool.IS_ROI_BUILD)) "EUR" else "GBP"
                val response = checkoutResponse!!
                // In a points order, the value is converted with pointsToMoney, while a zero
                // amount skips the conversion and is sent as 0.0. The same PTS rule recurs for
                // shipping, discount_total, order_discount and shipping_discount below.
                if ("PTS".equals(
                        response.orderDetails.outstandingOrderAmount.currencyCode,
                        ignoreCase = true
                    ) && response.orderDetails.totalAdjustedPrice.amount != 0.0
                ) {
                    hashMap2["value"] = CheckoutAnalyticsUtils.pointsToMoney(
                        this,
                        response.orderDetails.totalAdjustedPrice.amount
                    ).toString()
                } else {
                    hashMap2["value"] = response.orderDetails.totalAdjustedPrice.amount.toString()
                }
                // Promotion codes are joined with pipes and the trailing pipe is cut off by
                // substring. For example, codes SAVE10 and FREEDEL give SAVE10|FREEDEL.
                if (response.orderDetails.orderLevelAppliedPromotions != null && !response.orderDetails.orderLevelAppliedPromotions.isEmpty()) {
                    val couponBuilder = StringBuilder()
                    var index = 0
                    while (index < response.orderDetails.orderLevelAppliedPromotions.size) {
                        couponBuilder.append(response.orderDetails.orderLevelAppliedPromotions[index].code)
                        couponBuilder.append("|")
                        index++
                    }
                    val coupons: String = couponBuilder.toString()
                    if (!TextUtils.isEmpty(coupons)) {
                        hashMap2["coupon"] = coupons.substring(0, coupons.length - 1)
                    }
                }
                // Collect in store needs isCFS both non-null and true. Null or false means Home
                // delivery, which also adds the delivery type selected in the landing checkout's
                // deliveryOptions.
                if (response.orderDetails != null && response.orderDetails.shippingDetails != null
                    && response.orderDetails.shippingDetails.isCFS != null && response.orderDetails.shippingDetails.isCFS
                ) {
                    hashMap2["fulfilment_type"] = "Collect in store"
                } else {
                    hashMap2["fulfilment_type"] = "Home delivery"
                    hashMap2["home_delivery_type"] = CheckoutAnalyticsUtils.getSelectedDeliveryType(
                        CheckoutLandingActivity.checkoutResponse!!.deliveryOptions
                    )
                }
                hashMap2["checkout_step"] = "5"
                // Missing shipping details, a missing amount, or an amount of zero or less all
                // send shipping as 0.
                if (response.orderDetails.shippingDetails != null && response.orderDetails.shippingDetails.shippingAmount != null && response.orderDetails.shippingDetails.shippingAmount.amount > 0.0) {
                    if ("PTS".equals(
                            response.orderDetails.outstandingOrderAmount.currencyCode,
                            ignoreCase = true
                        ) && response.orderDetails.shippingDetails.shippingAmount.amount != 0.0
                    ) {
                        hashMap2["shipping"] = CheckoutAnalyticsUtils.pointsToMoney(
                            this,
                            response.orderDetails.shippingDetails.shippingAmount.amount
                        ).toString()
                    } else {
                        hashMap2["shipping"] =
                            response.orderDetails.shippingDetails.shippingAmount.amount.toString()
                    }
                } else {
                    hashMap2["shipping"] = "0"
                }
                // Same join as coupon, but using each promotion's type instead of its code. For
                // example, types A and B give A|B.
                if (response.orderDetails.orderLevelAppliedPromotions != null && !response.orderDetails.orderLevelAppliedPromotions.isEmpty()) {
                    val couponTypeBuilder = StringBuilder()
                    var index = 0
                    while (index < response.orderDetails.orderLevelAppliedPromotions.size) {
                        couponTypeBuilder.append(response.orderDetails.orderLevelAppliedPromotions[index].type)
                        couponTypeBuilder.append("|")
                        index++
                    }
                    val couponTypes: String = couponTypeBuilder.toString()
                    if (!TextUtils.isEmpty(couponTypes)) {
                        hashMap2["coupon_type"] = couponTypes.substring(0, couponTypes.length - 1)
                    }
                }
                // discount_total is left out of the map entirely when totalSavingsAmount is null.
                if (response.orderDetails.totalSavingsAmount != null) {
                    if ("PTS".equals(
                            response.orderDetails.outstandingOrderAmount.currencyCode,
                            ignoreCase = true
                        ) && response.orderDetails.totalSavingsAmount.amount != 0.0
                    ) {
                        hashMap2["discount_total"] =
                            CheckoutAnalyticsUtils.pointsToMoney(this, response.orderDetails.totalSavingsAmount.amount)
                                .toString()
                    } else {
                        hashMap2["discount_total"] =
                            response.orderDetails.totalSavingsAmount.amount.toString()
                    }
                }
                // order_discount sums the amount of every order-level promotion, so 2.0 and 1.5
                // give 3.5. It reports 0 when there are no promotions.
                if (response.orderDetails.orderLevelAppliedPromotions != null && !response.orderDetails.orderLevelAppliedPromotions.isEmpty()) {
                    var saving = 0.0
                    var index = 0
                    while (index < response.orderDetails.orderLevelAppliedPromotions.size) {
                        saving += response.orderDetails.orderLevelAppliedPromotions[index].amount.amount
                        index++
                    }
                    if ("PTS".equals(
                            response.orderDetails.outstandingOrderAmount.currencyCode,
                            ignoreCase = true
                        ) && saving != 0.0
                    ) {
                        hashMap2["order_discount"] =
                            CheckoutAnalyticsUtils.pointsToMoney(this, saving).toString()
                    } else {
                        hashMap2["order_discount"] = saving.toString()
                    }
                } else {
                    hashMap2["order_discount"] = "0"
                }
                // shipping_discount is added only when shippingDiscountAmount exists.
                if (response.orderDetails != null && response.orderDetails.shippingDetails != null && response.orderDetails.shippingDetails.shippingDiscountAmount != null) {
                    if ("PTS".equals(
                            response.orderDetails.outstandingOrderAmount.currencyCode,
                            ignoreCase = true
                        ) && response.orderDetails.shippingDetails.shippingDiscountAmount.amount != 0.0
                    ) {
                        hashMap2["shipping_discount"] = CheckoutAnalyticsUtils.pointsToMoney(
                            this,
                            response.orderDetails.shippingDetails.shippingDiscountAmount.amount
                        ).toString()
                    } else {
                        hashMap2["shipping_discount"] =
                            response.orderDetails.shippingDetails.shippingDiscountAmount.amount.toString()
                    }
                }
                hashMap2["basket_composition"] = "Storefront"
                // mapPaymentType's result is read with !!, so a null mapping throws and stops the
                // rest of the map. For card payments, an invalid session reports New and a valid
                // one reports the saved card type when one is stored. Otherwise card_type stays
                // unset.
                if (CheckoutAnalyticsUtils.mapPaymentType(paymentType)!!.equals("Card", ignoreCase = true)) {
                    if (!LoginUtils.isSessionValid()) {
                        hashMap2["card_type"] = "New"
                    } else if (!TextUtils.isEmpty(CheckoutLandingActivity.savedCardType)) {
                        hashMap2["card_type"] = CheckoutLandingActivity.savedCardType
                    }
                }
                hashMap2["digital_offfer_opt_in"] = digitalOptIn
                // Points totals are reported only for a loyalty card linked to a registered user,
                // and all other orders get 0 for both. points_redeemed_total is added only when
                // the grand total's currency symbol is points or pts, ignoring case.
                if (response.orderDetails != null && response.orderDetails.loyaltyCard != null
                    && response.orderDetails.loyaltyCard.linkedToRegisteredUser != null
                    && response.orderDetails.loyaltyCard.linkedToRegisteredUser
                ) {
                    if (response.orderDetails.loyaltyPointsEarned != null) {
                        hashMap2["points_award_total"] =
                            response.orderDetails.loyaltyPointsEarned.toString()
                    }
                    if (response.orderDetails.grandTotal != null && (response.orderDetails.grandTotal.currencySymbol!!.equals(
                            "points",
                            ignoreCase = true
                        ) || response.orderDetails.grandTotal.currencySymbol.equals("pts", true))
                    ) {
                        hashMap2["points_redeemed_total"] = ShopUtils.getFormattedAmount(
                            response.orderDetails.grandTotal.currencySymbol,
                            response.orderDetails.grandTotal.amount, false
                        )
                    }
                } else {
                    hashMap2["points_award_total"] = "0"
                    hashMap2["points_redeemed_total"] = "0"
                }
                // With multi-tender details, gift_cards_applied is the number of entries.
                // gift_card_balance sums each entry's remaining gift-card balance, so 5.0 and 2.5
                // give 7.5. Without multi-tender details, only payment_type is set.
                if (response.orderDetails.multiTenderPaymentDetails != null && !response.orderDetails.multiTenderPaymentDetails.isEmpty()) {
                    hashMap2["payment_type"] = CheckoutAnalyticsUtils.getPaymentTypeLabel(
                        response, paymentType
                    )
                    hashMap2["gift_cards_applied"] =
                        response.orderDetails.multiTenderPaymentDetails.size.toString()
                    if (response.orderDetails.multiTenderPaymentDetails != null && !response.orderDetails.multiTenderPaymentDetails.isEmpty()) {
                        var giftCardBalance = 0.0
                        var index = 0
                        while (index < response.orderDetails.multiTenderPaymentDetails.size) {
                            giftCardBalance += response.orderDetails.multiTenderPaymentDetails[index].giftCardDetails.balanceRemaining.amount
                            index++
                        }
                        hashMap2["gift_card_balance"] = giftCardBalance.toString()
                    }
                    if (response.orderDetails.outstandingOrderAmount != null) {
                        hashMap2["total_to_pay"] =
                            response.orderDetails.outstandingOrderAmount.amount.toString()
                    }
                } else {
                    hashMap2["payment_type"] = CheckoutAnalyticsUtils.getPaymentTypeLabel(
                        response, paymentType
                    )
                }
                // delivery_date is the requestedShipDate string as received, not the text produced
                // by formatShipDate.
                if (response.orderDetails.shippingDetails != null && response.orderDetails.shippingDetails.requestedShipDate != null) {
                    hashMap2["delivery_date"] =
                        response.orderDetails.shippingDetails.requestedShipDate
                }
                // onCreate calls CheckoutTrackingData.populateTrackingMaps on orderResponse before
                // any trackOmnitureEvent call, and these two helpers are then given the landing
                // checkout response.
                hashMap2["&&products"] = CheckoutTrackingData.buildProductSummary(
                    CheckoutLandingActivity.checkoutResponse
                )
                hashMap2["&&events"] = CheckoutEventKeys.buildEventKeys(
                    CheckoutLandingActivity.checkoutResponse
                )
            } catch (e: Exception) {
            }
            // This event passes null as its destination, unlike the cancelled and FIREBASE events,
            // which pass buildItemsDataLayers.
            CheckoutAnalyticsUtils.trackEvent(this, eventDataLayer2, hashMap2, null)
            // A separate FIREBASE purchase event is built from
            // CheckoutAnalyticsUtils.buildOrderConfirmationParams, independent of the map above.
            val eventDataLayer3 = EventDataLayer()
            eventDataLayer3.setEvent(getString(CommonR.string.omniturePurchase))
            eventDataLayer3.addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
            val firebaseResponse = CheckoutLandingActivity.checkoutResponse
            val firebasePaymentType = selectedPaymentType
            val hashMap3 =
                CheckoutAnalyticsUtils.buildOrderConfirmationParams(this, firebaseResponse, orderId, firebasePaymentType)
            val destinations = CheckoutAnalyticsUtils.buildItemsDataLayers()
            CheckoutAnalyticsUtils.trackEvent(this, eventDataLayer3, hashMap3, *destinations)
            // The AppsFlyer event needs both the landing checkout response and its orderDetails.
            // The item lists, order id and totals, though, come from this activity's
            // orderResponse, so both responses must describe the same order.
            val appsFlyerResponse = CheckoutLandingActivity.checkoutResponse
            if (appsFlyerResponse != null) {
                val orderDetails: OrderDetails? =
                    appsFlyerResponse.orderDetails
                if (orderDetails != null) {
                    val totalPrice: BasketPriceDetails? = orderDetails.totalPrice
                    var shipping = ""
                    // revenue is empty when totalPrice is null, and af_revenue is then dropped
                    // from the map below.
                    val revenue: String =
                        if (totalPrice != null) orderDetails.totalAdjustedPrice.amount.toString() else ""

                    val orderItems = orderResponse!!.orderDetails.orderItems
                    // Each list maps one value per order item with ValueExtractor and joins the
                    // values with a comma and a space. An empty item list gives an empty string.
                    val contentIds = orderItems.stream().map(ValueExtractor(17)).map { it as String }.collect(
                        Collectors.joining(", ")
                    ) as String
                    val contentTypes = orderItems.stream().map(ValueExtractor(18)).map { it as String }.collect(
                        Collectors.joining(", ")
                    ) as String
                    val prices = orderItems.stream().map(ValueExtractor(13)).map { it as String }.collect(
                        Collectors.joining(", ")
                    ) as String
                    val filteredValues = orderItems.stream().filter(
                        ShopItemFilter(4)
                    ).map(
                        ValueExtractor(14)
                    ).map { it as String }.collect(Collectors.joining(", ")) as String
                    val preferredValues = orderItems.stream().filter(
                        ShopItemFilter(5)
                    ).map(
                        ValueExtractor(15)
                    ).map { it as String }.collect(Collectors.joining(", ")) as String
                    // contentValue uses the values of items passing ShopItemFilter(5). It falls
                    // back to those passing ShopItemFilter(4) when the first join is empty.
                    val contentValue: String =
                        if (!TextUtils.isEmpty(preferredValues)) preferredValues else filteredValues
                    val quantities = orderItems.stream().map(ValueExtractor(16)).map { it as String }.collect(
                        Collectors.joining(", ")
                    ) as String
                    val shippingDetails: ShippingDetails? = orderDetails.shippingDetails
                    if (shippingDetails != null) {
                        java.lang.Boolean.TRUE.equals(shippingDetails.isCFS)
                    }
                    // shipping stays empty, and custom_shipping is then omitted, when there are no
                    // shipping details or no shippingAmount.
                    if (orderDetails.shippingDetails != null && orderDetails.shippingDetails.shippingAmount != null) {
                        shipping = orderDetails.shippingDetails.shippingAmount.amount.toString()
                    }

                    val currencyCode: String? = orderResponse!!.orderDetails.totalAdjustedPrice.currencyCode
                    val adjustedTotal: String = orderResponse!!.orderDetails.totalAdjustedPrice.amount.toString()
                    val data = AfItemData(
                        contentValue, contentIds, contentTypes, "", currencyCode, adjustedTotal, prices
                    )
                    val afOrderId: String = orderResponse!!.orderDetails.orderId.toString()
                    val totalRevenue: String =
                        orderResponse!!.orderDetails.totalAdjustedPrice.amount.toString()
                    val receiptId: String = orderResponse!!.orderDetails.orderId.toString()
                    val purchaseEventData = AfPurchaseEventData(
                        data,
                        revenue,
                        quantities,
                        afOrderId,
                        totalRevenue,
                        shipping,
                        receiptId
                    )
                    val flavor = HoldingPageLookup.getFlavor()
                    val eventName = AppsFlyerHelper.buildEventName(flavor, "af_purchase")
                    val linkedHashMap: LinkedHashMap<String, Any> = LinkedHashMap()
                    // putCartValues receives the map and the AfItemData before the keys below are
                    // added, so any of its keys with the same names would be overwritten.
                    AppsFlyerHelper.putCartValues(linkedHashMap, data)
                    // Each af_ and custom_ key below is added only for a non-empty value, so
                    // missing data drops the key instead of sending an empty string.
                    // custom_fulfilment_method is the only one set in every case.
                    if (quantities.length > 0) {
                        linkedHashMap["af_quantity"] = quantities
                    }
                    if (revenue.length > 0) {
                        linkedHashMap["af_revenue"] = revenue
                    }
                    if (afOrderId.length > 0) {
                        linkedHashMap["af_order_id"] = afOrderId
                    }
                    if (receiptId.length > 0) {
                        linkedHashMap["af_receipt_id"] = receiptId
                    }
                    linkedHashMap["custom_fulfilment_method"] = "delivery"
                    if (totalRevenue.length > 0) {
                        linkedHashMap["custom_t_revenue"] = totalRevenue
                    }
                    if (shipping.length > 0) {
                        linkedHashMap["custom_shipping"] = shipping
                    }
                    // The event is logged only when both values in this condition are true.
                    // AppsFlyerCallback receives the same event name and map.
                    if (com.urbanairship.f.c && app.common2.AppConfig.analyticsEnabled) {
                        AppsFlyerLib.getInstance().logEvent(
                            this,
                            eventName,
                            linkedHashMap,
                            AppsFlyerCallback(
                                this,
                                eventName,
                                linkedHashMap
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Page views build their parameters from this activity's orderResponse, whereas the purchase
     * events in trackOmnitureEvent use CheckoutLandingActivity.checkoutResponse. Both paths take
     * the order id from the saved orderId preference.
     */
    fun trackPageView(screenName: String) {
        val orderId: String? = PreferenceStore.getSavedValue(this, "orderId")
        val response = orderResponse
        val paymentType: String? = selectedPaymentType
        CheckoutAnalyticsUtils.trackPageOrEvent(this, screenName, null, CheckoutAnalyticsUtils.buildOrderConfirmationParams(this, response, orderId, paymentType))
    }


    /**
     * Hands the whole response to the summary screen as a Serializable under
     * KEY_PlaceOrderResponse, along with isFrom and the payment type. The target is named by a
     * class-name string, so renaming or moving OrderSummaryActivity breaks this only at run time.
     */
    fun openOrderSummary() {
        val extrasIntent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("KEY_PlaceOrderResponse", orderResponse)
        extrasIntent.putExtras(bundle)
        extrasIntent.putExtra("isFrom", getString(R.string.str_order_confirmation_name))
        extrasIntent.putExtra("selectedPaymentType", selectedPaymentType)
        val intent = Intent(extrasIntent)
        intent.component = ComponentName(
            this, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity"
        )
        startActivity(intent)
    }

    /**
     * Adds one card to container for each fragment page, reading only the first marketingFragment
     * and its first marketingInsideFragment of each page. Each card gets a background colour, a
     * 240dp-high image, a bold title, an HTML body and one button per action. marketingCard,
     * marketingLayout, marketingImage and marketingButton are reassigned for every card and
     * button, so afterwards they point at the last ones built. Any exception while building a
     * card, such as an empty fragment list or an unparsable colour, is logged, and the partly
     * built card is still added.
     */
    fun buildMarketingSections(checkoutInitialiseResponse: CheckoutInitialiseResponse) {
        if (checkoutInitialiseResponse.contentFragment.fragmentPage != null) {
            val fragmentPages: List<FragmentPage> =
                checkoutInitialiseResponse.contentFragment.fragmentPage
            dynamicButtons = ArrayList()
            var i = 0
            while (i < fragmentPages.size) {
                val fragmentPage: FragmentPage = fragmentPages[i]
                // container is dereferenced with !! after the try, so a missing container view
                // throws outside the catch.
                val linearLayout: LinearLayout? = container
                marketingCard = CardView(this)
                try {
                    val dpFromPx: Float = ShopUtils.dpToPx(this, 17).toFloat()
                    val dpFromPx2: Float = ShopUtils.dpToPx(this, 17).toFloat()
                    val dpFromPx3: Float = ShopUtils.dpToPx(this, 0).toFloat()
                    val dpFromPx4: Float = ShopUtils.dpToPx(this, 0).toFloat()
                    val dpFromPx5: Float = ShopUtils.dpToPx(this, 16).toFloat()
                    val dpFromPx6: Float = ShopUtils.dpToPx(this, 16).toFloat()
                    val dpFromPx7: Float = ShopUtils.dpToPx(this, 0).toFloat()
                    // GradientDrawable takes an x and y radius per corner in the order top-left,
                    // top-right, bottom-right, bottom-left. The card background is therefore
                    // rounded 17dp at the top-left and 16dp at the bottom-right, and square at the
                    // other two corners.
                    val cornerRadii: FloatArray = floatArrayOf(
                        dpFromPx, dpFromPx2, dpFromPx3, dpFromPx4, dpFromPx5, dpFromPx6, dpFromPx7,
                        ShopUtils.dpToPx(
                            this,
                            0
                        ).toFloat()
                    )
                    // The card fills the width and leaves a 16dp gap below it.
                    val layoutParams: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(
                        ShopUtils.dpToPx(
                            this,
                            0
                        ), ShopUtils.dpToPx(
                            this, 0
                        ), ShopUtils.dpToPx(
                            this, 0
                        ), ShopUtils.dpToPx(
                            this, 16
                        )
                    )
                    marketingCard!!.layoutParams = layoutParams
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE)
                    gradientDrawable.cornerRadii = cornerRadii
                    marketingLayout = LinearLayout(this)
                    marketingLayout!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    marketingLayout!!.orientation = LinearLayout.VERTICAL
                    // A blank theme colour gives the dark_grey_color resource. Otherwise the
                    // trimmed value is parsed as hex through toParsableHex, so fff becomes
                    // #ffffff. A value that is not 3 or 6 hex digits is looked up through
                    // ColorPalette.getColorHex instead.
                    if (!TextUtils.isEmpty(
                            fragmentPage.marketingFragment[0].marketingInsideFragment[0].theme.backgroundColor
                        )
                    ) {
                        val trimmedColor: String = fragmentPage.marketingFragment[0].marketingInsideFragment[0]
                            .theme.backgroundColor.trim { it <= ' ' }
                        if (isHexColor(trimmedColor)) {
                            gradientDrawable.setColor(Color.parseColor(toParsableHex(trimmedColor)))
                        } else {
                            gradientDrawable.setColor(Color.parseColor(ColorPalette.getColorHex(trimmedColor)))
                        }
                    } else {
                        gradientDrawable.setColor(resources.getColor(R.color.dark_grey_color))
                    }
                    marketingCard!!.background = gradientDrawable
                    marketingImage = ShapeableImageView(this)
                    val height: Int? =
                        fragmentPage.marketingFragment[0].marketingInsideFragment[0].foregroundImage.height
                    val width: Int? =
                        fragmentPage.marketingFragment[0].marketingInsideFragment[0].foregroundImage.width
                    val imageLayoutParams: RelativeLayout.LayoutParams
                    if (height != null && width != null) {
                        imageLayoutParams = RelativeLayout.LayoutParams(-1, ShopUtils.dpToPx(this, 240))
                    } else {
                        imageLayoutParams =
                            RelativeLayout.LayoutParams(-1, ShopUtils.dpToPx(this, 240))
                    }
                    imageLayoutParams.setMargins(
                        ShopUtils.dpToPx(
                            this,
                            0
                        ), ShopUtils.dpToPx(
                            this,
                            0
                        ), ShopUtils.dpToPx(
                            this,
                            0
                        ), ShopUtils.dpToPx(
                            this,
                            0
                        )
                    )
                    imageLayoutParams.addRule(
                        10
                    )
                    val dpFromPx8: Float = ShopUtils.dpToPx(this, 16).toFloat()
                    // Only the top-left corner is rounded, by 16dp; the other three stay square.
                    // The image is rounded only where the card's top-left is rounded.
                    marketingImage!!.shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, dpFromPx8)
                        .build()
                    // The image's view id is the page index i, so images on successive cards get
                    // ids 0, 1, 2 and so on.
                    marketingImage!!.id = i
                    marketingImage!!.setBackgroundColor(Color.WHITE)
                    // The image background repeats the card's colour choice, but its fallback is
                    // white rather than the card's dark grey.
                    if (!TextUtils.isEmpty(
                            fragmentPage.marketingFragment[0].marketingInsideFragment[0].theme.backgroundColor
                        )
                    ) {
                        val trimmedColor2: String = fragmentPage.marketingFragment[0].marketingInsideFragment[0]
                            .theme.backgroundColor.trim { it <= ' ' }
                        if (isHexColor(trimmedColor2)) {
                            gradientDrawable.setColor(Color.parseColor(toParsableHex(trimmedColor2)))
                            marketingImage!!.setBackgroundColor(Color.parseColor(toParsableHex(trimmedColor2)))
                        } else {
                            marketingImage!!.setBackgroundColor(Color.parseColor(ColorPalette.getColorHex(trimmedColor2)))
                        }
                    } else {
                        marketingImage!!.setBackgroundColor(Color.WHITE)
                    }
                    marketingImage!!.scaleType = ImageView.ScaleType.FIT_XY
                    // When src is null, the alt value is handed to loadForegroundImage as the load
                    // source. marketingImage was already assigned above, as loadForegroundImage
                    // requires.
                    if (fragmentPage.marketingFragment[0].marketingInsideFragment[0].foregroundImage.src != null) {
                        loadForegroundImage(
                            fragmentPage.marketingFragment[0].marketingInsideFragment[0].foregroundImage.src
                        )
                    } else {
                        loadForegroundImage(
                            fragmentPage.marketingFragment[0].marketingInsideFragment[0].foregroundImage.alt
                        )
                    }
                    marketingImage!!.layoutParams = imageLayoutParams
                    // Both typefaces are created from asset paths held in string resources, once
                    // per card. A missing asset makes createFromAsset throw, and the catch logs
                    // it.
                    val boldTypeface: Typeface =
                        Typeface.createFromAsset(
                            assets, getString(R.string.font_boots_sharp_bold)
                        )
                    val regularTypeface: Typeface =
                        Typeface.createFromAsset(
                            assets, getString(R.string.font_boots_sharp_regular)
                        )
                    val textView = TextView(this)
                    val layoutParams3: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams3.setMargins(
                        ShopUtils.dpToPx(
                            this,
                            16
                        ), ShopUtils.dpToPx(
                            this,
                            16
                        ), ShopUtils.dpToPx(
                            this,
                            16
                        ), ShopUtils.dpToPx(
                            this,
                            0
                        )
                    )
                    textView.gravity = 4
                    textView.layoutParams = layoutParams3
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    textView.setTypeface(null, Typeface.BOLD)
                    textView.text = fragmentPage.marketingFragment[0].marketingInsideFragment[0].content.title
                    // Title and body colours follow the same hex-or-palette rule as the background
                    // and fall back to white when the theme colour is null. A colour that is empty
                    // but not null goes to ColorPalette.getColorHex.
                    if (fragmentPage.marketingFragment[0].marketingInsideFragment[0].theme.titleColor != null) {
                        val titleColor: String =
                            fragmentPage.marketingFragment[0].marketingInsideFragment[0].theme.titleColor
                        if (isHexColor(titleColor)) {
                            textView.setTextColor(Color.parseColor(toParsableHex(titleColor)))
                        } else {
                            textView.setTextColor(Color.parseColor(ColorPalette.getColorHex(titleColor)))
                        }
                    } else {
                        textView.setTextColor(resources.getColor(R.color.white))
                    }
                    textView.setTypeface(boldTypeface)
                    val textView2 = TextView(this)
                    val layoutParams4: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams4.setMargins(
                        ShopUtils.dpToPx(
                            this,
                            16
                        ), ShopUtils.dpToPx(
                            this,
                            4
                        ), ShopUtils.dpToPx(
                            this,
                            16
                        ), ShopUtils.dpToPx(
                            this,
                            0
                        )
                    )
                    textView2.layoutParams = layoutParams4
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    // The body copy is trimmed and rendered with Html.fromHtml, so markup in the
                    // content appears as styling rather than as literal text.
                    textView2.text = Html.fromHtml(
                        fragmentPage.marketingFragment[0].marketingInsideFragment[0].content.bodyCopy.trim { it <= ' ' })
                    if (fragmentPage.marketingFragment[0].marketingInsideFragment[0].theme.bodyTextColor != null) {
                        val bodyTextColor: String =
                            fragmentPage.marketingFragment[0].marketingInsideFragment[0].theme.bodyTextColor
                        if (isHexColor(bodyTextColor)) {
                            textView2.setTextColor(Color.parseColor(toParsableHex(bodyTextColor)))
                        } else {
                            textView2.setTextColor(Color.parseColor(ColorPalette.getColorHex(bodyTextColor)))
                        }
                    } else {
                        textView2.setTextColor(resources.getColor(R.color.white))
                    }
                    textView2.setTypeface(regularTypeface)
                    val actions: List<Action> =
                        fragmentPage.marketingFragment[0].marketingInsideFragment[0].actions
                    // Image, title and body are added before any button, so they stack in that
                    // order inside the vertical marketingLayout.
                    marketingLayout!!.addView(marketingImage)
                    marketingLayout!!.addView(textView)
                    marketingLayout!!.addView(textView2)
                    var actionIndex = 0
                    // Each action gets its own button, in list order. A section with no actions
                    // adds no buttons, and because the layout is attached to the card only inside
                    // this loop, that card stays without content.
                    while (actionIndex < actions.size) {
                        val title: String? = actions[actionIndex].title
                        val link: String? = actions[actionIndex].link
                        marketingButton = Button(this)
                        marketingButton!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        val layoutParams5: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        val gradientDrawable2 = GradientDrawable()
                        gradientDrawable2.shape = 0
                        gradientDrawable2.cornerRadius =
                            ShopUtils.dpToPx(this, 4)
                                .toFloat()
                        layoutParams5.setMargins(
                            ShopUtils.dpToPx(
                                this,
                                16
                            ), ShopUtils.dpToPx(
                                this,
                                0
                            ), ShopUtils.dpToPx(
                                this,
                                16
                            ), ShopUtils.dpToPx(
                                this,
                                16
                            )
                        )
                        marketingButton!!.id = buttonIdCounter++
                        val dynamicButtonAEM = DynamicButtonAEM(
                            buttonIdCounter,
                            marketingButton,
                            link,
                            title
                        )
                        // Every button, with or without a link, is recorded in dynamicButtons in
                        // the order it was created.
                        dynamicButtons!!.add(dynamicButtonAEM)
                        marketingButton!!.setPadding(
                            ShopUtils.dpToPx(
                                this,
                                12
                            ), ShopUtils.dpToPx(
                                this,
                                14
                            ), ShopUtils.dpToPx(
                                this,
                                13
                            ), ShopUtils.dpToPx(
                                this,
                                12
                            )
                        )
                        marketingButton!!.layoutParams = layoutParams5
                        marketingButton!!.text = title
                        // Colours for every button come from actions[0], not from the action being
                        // built. A blank first background goes to the else branch, with its fixed
                        // fill and white text.
                        if (!TextUtils.isEmpty(
                                fragmentPage.marketingFragment[0].marketingInsideFragment[0].actions[0].backgroundColor
                            )
                        ) {
                            val backgroundColor: String =
                                fragmentPage.marketingFragment[0].marketingInsideFragment[0].actions[0].backgroundColor
                            val textColor: String =
                                fragmentPage.marketingFragment[0].marketingInsideFragment[0].actions[0].textColor
                            // A value that is not 3 or 6 hex digits and not empty goes through
                            // ColorPalette.getColorHex before parsing. An empty value falls back
                            // to the blue_color resource here and to -1 (opaque white) for the
                            // text.
                            if (isHexColor(backgroundColor)) {
                                gradientDrawable2.setColor(Color.parseColor(toParsableHex(backgroundColor)))
                            } else if (!backgroundColor.isEmpty()) {
                                gradientDrawable2.setColor(Color.parseColor(ColorPalette.getColorHex(backgroundColor)))
                            } else {
                                gradientDrawable2.setColor(resources.getColor(R.color.blue_color))
                            }
                            if (isHexColor(textColor)) {
                                marketingButton!!.setTextColor(Color.parseColor(toParsableHex(textColor)))
                            } else if (!textColor.isEmpty()) {
                                marketingButton!!.setTextColor(Color.parseColor(ColorPalette.getColorHex(textColor)))
                            } else {
                                marketingButton!!.setTextColor(Color.WHITE)
                            }
                        } else {
                            gradientDrawable2.setColor(-16776961)
                            marketingButton!!.setTextColor(Color.WHITE)
                        }
                        marketingButton!!.background = gradientDrawable2
                        marketingButton!!.setOnClickListener(
                            BannerButtonClickListener(this)
                        )
                        marketingLayout!!.addView(marketingButton)
                        // marketingLayout is attached to the card once, at the first action with a
                        // non-empty link. The parent check prevents a second addView, which would
                        // throw because a view can have only one parent. If no action has a link,
                        // the layout is never attached and the card stays empty.
                        if (!TextUtils.isEmpty(dynamicButtonAEM.link) && marketingLayout!!.parent == null) {
                            marketingCard!!.addView(marketingLayout)
                        }
                        actionIndex++
                    }
                } catch (e: Exception) {
                    val tag = LogTags.tag
                    ErrorLogger.logException(e, "OrderConfirmationActivity")
                }
                // The card is added even after a caught exception, so a page that failed partway
                // still adds a card containing whatever was built.
                linearLayout!!.addView(marketingCard)
                i++
            }
        }
    }

    /**
     * Required by LinkCallback. This activity is passed as that callback to
     * TextSpanUtils.buildLinkSpannable in onCreate, and this body does nothing.
     */
    override fun onSpanClicked() {
    }

    /**
     * Does not call super. It launches the bottom-navigation destination with an empty Intent and
     * then finishes this activity.
     */
    override fun onBackPressed() {
        LaunchIntentManager.launchBottomNavigation(this, Intent())
        finish()
    }

    /**
     * Setup order matters here. The confirmation layout is inflated into the base class's frame
     * before any findViewById for its views. orderResponse and the extras are read before the
     * branch choice, and the dialog is shown before the branch and dismissed after it. errorStatus
     * is tested first, so an error extra takes precedence over the order status in the response.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // inflate with a null root ignores the layout's own root layout parameters, so addView
        // gives it the frame's default parameters.
        findViewById<LinearLayout>(ShopR.id.bottomnav_frameContainer).addView(
            layoutInflater.inflate(
                R.layout.checkout_order_confirmation_layout, null
            )
        )
        toolbar.setNavigationContentDescription(getString(R.string.back))
        setTitle(R.string.str_order_confirmation)
        setAccessibilityLabel(
            getString(R.string.str_order_confirmation), getString(R.string.str_heading)
        )
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // removes it when the activity is destroyed.
        val backPressHandler = BackPressHandler(this, 5)
        onBackPressedDispatcher.addCallback(this, backPressHandler)
        orderConfirmationLayout = findViewById<LinearLayout>(R.id.order_confirmation_layout)
        container = findViewById<LinearLayout>(R.id.container)
        technicalIssueLayout = findViewById<LinearLayout>(R.id.technical_issue_includeLayout)
        orderFailedLayout = findViewById<LinearLayout>(R.id.order_failed_includeLayout)
        scrollView = findViewById<ScrollView>(R.id.scroll_view)
        returnToBasketButton = findViewById<FontTextView>(R.id.btn_return_to_basket)
        contactUsFailedButton = findViewById<FontTextView>(R.id.btn_contact_us_failed)
        contactUsSuccessButton = findViewById<FontTextView>(R.id.btn_contact_us_success)
        orderItemsRecyclerView = findViewById<RecyclerView>(R.id.rv_order_summary_items)
        orderItemsText = findViewById<TextView>(R.id.tv_order_items)
        totalAmountText = findViewById<TextView>(R.id.tv_total_amount)
        orderNumberText = findViewById<TextView>(R.id.tv_order_number)
        emailText = findViewById<TextView>(R.id.tv_email)
        deliverToText = findViewById<TextView>(R.id.tv_deliver_to)
        deliverAddressText = findViewById<TextView>(R.id.tv_deliver_address)
        val paidInfoText: TextView? = findViewById<TextView>(R.id.tv_paid_info)
        deliveryOptionText = findViewById<TextView>(R.id.tv_deliver_option)
        deliveryOptionInfoText = findViewById<TextView>(R.id.tv_deliver_option_info)
        deliveryChargeText = findViewById<TextView>(R.id.tv_delivery_charge)
        orderFailedMessageText = findViewById<TextView>(R.id.textview_oder_failed_msg)
        technicalIssueMessageText = findViewById<TextView>(R.id.textview_oder_technical_issue_msg)
        val orderSummaryView = findViewById<FontTextView>(R.id.tv_order_summary_view)
        continueShoppingButton = findViewById<TextView>(R.id.btn_continue_shopping_or_create_account)
        telreZaInfoText = findViewById<FontTextView>(R.id.tv_advantage_card_info)
        collectionView = findViewById<ConstraintLayout>(R.id.constraint_collection_view)
        collectionStoreDetailsText = findViewById<FontTextView>(R.id.tv_collection_store_details)
        deliveryView = findViewById<ConstraintLayout>(R.id.constraint_delivery_view)
        collectFromStoreName = findViewById<FontTextView>(R.id.tv_collect_from_store_name)
        collectFromStoreAddress = findViewById<FontTextView>(R.id.tv_collect_from_store_address)
        collectionName = findViewById<FontTextView>(R.id.tv_collection_name)
        collectDate = findViewById<FontTextView>(R.id.tv_collect_date)
        collectionDeliveryCharge = findViewById<FontTextView>(R.id.tv_collection_delivery_charge)
        orderStatusUpdate = findViewById<ConstraintLayout>(R.id.constraint_order_status_update)
        orderStatusUpdate2 = findViewById<ConstraintLayout>(R.id.constraint_order_status_update2)
        giftCardRefundStatusView = findViewById<ConstraintLayout>(R.id.constraint_gc_refund_status)
        bottomNavigation = findViewById<BottomNavigationView>(
            CommonR.id.navigation
        )
        paidWithCardList = findViewById<RecyclerView>(R.id.list_paid_with_card)
        giftWithCardLayout = findViewById<LinearLayout>(R.id.layout_gift_with_card)
        val giftCardEndingNumberText: FontTextView? = findViewById<FontTextView>(R.id.tv_gift_card_ending_number)
        val giftCardBalancesText: FontTextView? = findViewById<FontTextView>(R.id.tv_balances_gift_card)
        questionAboutOrderCard = findViewById<CardView>(R.id.constraint_question_about_order)
        // Routes bottom-navigation taps to onNavigationItemSelected below.
        bottomNavigation!!.setOnNavigationItemSelectedListener(this)
        MiscHelpers.setItemChecked(bottomNavigation!!, 3, true)
        maskViewDeliveryTo = findViewById<View>(R.id.mask_view_delivery_to)
        maskViewEmail = findViewById<View>(R.id.mask_view_email)
        maskViewCollectionName = findViewById<View>(R.id.mask_view_collection_name)
        // The stored basket badge count is set to 0 just before restoreBasketBadge runs.
        // showDefaultCard then sets the card badge from the offer count.
        PreferenceStore.putString(this, "SHOP_CART_BADGE_COUNT", "0")
        restoreBasketBadge()
        showDefaultCard()
        SharedState.pendingValue = null
        // The response is taken only from the intent. When the extra is missing, the static
        // orderResponse keeps whatever an earlier instance left there, or null.
        if (intent != null && intent.hasExtra("KEY_PlaceOrderResponse")) {
            orderResponse = intent.extras!!
                .getSerializable("KEY_PlaceOrderResponse") as CheckoutInitialiseResponse?
        }
        val response = orderResponse
        // This runs before the branch choice, and therefore before every trackOmnitureEvent call
        // in onCreate.
        if (response != null) {
            CheckoutTrackingData.populateTrackingMaps(
                response
            )
        }
        if (intent != null && intent.hasExtra("400_Error")) {
            errorStatus = intent.getStringExtra("400_Error")
        }
        if (intent != null && intent.hasExtra("KEY_PlaceOrderResponse")) {
            intent.getStringExtra("checkoutId")
        }
        if (intent != null && intent.hasExtra("BTT_TIMER")) {
            timer = intent.getParcelableExtra<Parcelable>("BTT_TIMER") as Timer?
        }
        if (intent != null && intent.hasExtra("selectedPaymentType")) {
            selectedPaymentType = intent.getStringExtra("selectedPaymentType")
        }
        // Only a valid session swaps in the continue-shopping text. Otherwise the button keeps the
        // text from its layout.
        if (LoginUtils.isSessionValid()) {
            continueShoppingButton!!.setText(R.string.str_continue_shopping)
        }
        // All six click targets share OrderConfirmationClickListener and differ only in the second
        // argument, 0 to 5. onCreateOptionsMenu uses 6 for the help action view.
        orderSummaryView.setOnClickListener(OrderConfirmationClickListener(this, 0))
        collectionStoreDetailsText!!.setOnClickListener(OrderConfirmationClickListener(this, 1))
        contactUsFailedButton!!.setOnClickListener(OrderConfirmationClickListener(this, 2))
        contactUsSuccessButton!!.setOnClickListener(OrderConfirmationClickListener(this, 3))
        returnToBasketButton!!.setOnClickListener(OrderConfirmationClickListener(this, 4))
        questionAboutOrderCard!!.setOnClickListener(OrderConfirmationClickListener(this, 5))
        val manager: DialogManager = dialogManager
        manager.showDialog(this)
        if (errorStatus != null
            && (getString(R.string.mock_order_detail_message)
                .equals(errorStatus, ignoreCase = true) || "ACCEPT".equals(
                errorStatus, ignoreCase = true
            ))
        ) {
            // Technical-issue screen, chosen when errorStatus equals the mock_order_detail_message
            // string or ACCEPT, ignoring case. It requests the order through getOrderApi with the
            // landing checkout's currency, so CheckoutLandingActivity.checkoutResponse must be
            // set. The scroll view is then replaced by the message layout.
            CheckoutService.getOrderApi(
                this,
                CheckoutLandingActivity.checkoutResponse!!.orderDetails.grandTotal.currencyCode, orderTrackingCallback
            )
            // The id comes from the before place order orderId extra rather than from
            // orderResponse.
            val placedOrderId: String = intent.extras!!.getString("before place order orderId", "")
            val message: String = "Don\u2019t worry, your order " + placedOrderId + " was successful and you should receive your confirmation in an email shortly."
            val spannableString = SpannableString(message)
            // The sentence's prefix is 24 characters long, so an 8-character id gets a bold span
            // from 24 to 32.
            val indexOf: Int = message.indexOf(placedOrderId)
            // Only the id itself is bold.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), indexOf, placedOrderId.length + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            technicalIssueMessageText!!.text = spannableString
            orderConfirmationLayout!!.setBackgroundColor(Color.WHITE)
            technicalIssueLayout!!.visibility = View.VISIBLE
            scrollView!!.visibility = View.GONE
            AppUtils.endTimer(AppUtils.startTimer("Ntv Checkout Placeorder"))
            trackOmnitureEvent(getString(CommonR.string.omnitureCheckoutOrderConfirmationError))
        } else if (errorStatus != null && "DECLINE-FRAUD".equals(
                errorStatus, ignoreCase = true
            ) || "DECLINE-FRAUDBULKBUY".equals(errorStatus, ignoreCase = true)
        ) {
            // Fraud-decline screen for DECLINE-FRAUD or DECLINE-FRAUDBULKBUY, ignoring case. The
            // title becomes order_failed, and the confirmation layout is stretched to fill the
            // screen with the scroll view hidden.
            val placedOrderId: String = intent.extras!!.getString("before place order orderId", "")
            setTitle(getString(R.string.order_failed))
            setAccessibilityLabel(
                getString(R.string.order_failed), getString(R.string.str_heading)
            )
            val layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            orderConfirmationLayout!!.layoutParams = layoutParams
            orderConfirmationLayout!!.setBackgroundColor(Color.WHITE)
            orderFailedLayout!!.visibility = View.VISIBLE
            scrollView!!.visibility = View.GONE
            val message: String =
                "This is because your order " + placedOrderId + " has failed one or more of our internal validation checks."
            val spannableString2 = SpannableString(message)
            // Here the id starts at offset 27, after the 27-character sentence prefix, and the
            // bold span ends at 27 plus its length.
            val indexOf2: Int = message.indexOf(placedOrderId)
            spannableString2.setSpan(
                StyleSpan(Typeface.BOLD), indexOf2, placedOrderId.length + indexOf2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            orderFailedMessageText!!.text = spannableString2
            AppUtils.endTimer(AppUtils.startTimer("Ntv Checkout Placeorder"))
            trackOmnitureEvent(getString(CommonR.string.omnitureCheckoutOrderCancelled))
        } else if ("M".equals(
                orderResponse!!.orderDetails.orderStatus, true
            ) || "E".equals(orderResponse!!.orderDetails.orderStatus, true)
        ) {
            // Confirmed-order screen for order status M or E, ignoring case. Reaching this test
            // with no error status needs orderResponse set, or the !! throws. Conversion requests
            // start before any view is filled.
            trackOrderConversions()
            if (orderResponse!!.orderDetails.shippingDetails != null) {
                // isCFS true shows the collection view with both status-update panels. Null or
                // false shows the home-delivery view.
                if (orderResponse!!.orderDetails.shippingDetails.isCFS != null && orderResponse!!.orderDetails.shippingDetails.isCFS) {
                    collectionView!!.visibility = View.VISIBLE
                    orderStatusUpdate!!.visibility = View.VISIBLE
                    orderStatusUpdate2!!.visibility = View.VISIBLE
                    if (orderResponse!!.orderDetails.shippingDetails != null) {
                        val shippingDetails = orderResponse!!.orderDetails.shippingDetails
                        if (shippingDetails != null) {
                            val first = shippingDetails.shippingContactDetails.name.first
                            val last = shippingDetails.shippingContactDetails.name.last
                            collectionName!!.text = "$first $last"
                            collectFromStoreName!!.text = shippingDetails.shippingContactDetails.addressNickname
                            if (shippingDetails.shippingContactDetails != null && shippingDetails.shippingContactDetails.address != null) {
                                // The store address joins street, town, county and postcode with a
                                // comma and a space. It stays unset when the contact details or
                                // the address are missing.
                                collectFromStoreAddress!!.text =
                                    shippingDetails.shippingContactDetails.address.street + ", " + shippingDetails.shippingContactDetails.address.town + ", " + shippingDetails.shippingContactDetails.address.county + ", " + shippingDetails.shippingContactDetails.address.postcode
                            }
                            // A charge above zero is formatted with its currency symbol by
                            // getFormattedAmount, and zero or less shows the str_free text. The
                            // delivery branch below uses the same rule.
                            if (orderResponse!!.orderDetails.shippingDetails.shippingAmount.amount > 0.0) {
                                collectionDeliveryCharge!!.text = ShopUtils.getFormattedAmount(
                                    orderResponse!!.orderDetails.shippingDetails.shippingAmount.currencySymbol,
                                    orderResponse!!.orderDetails.shippingDetails.shippingAmount.amount,
                                    false
                                )
                            } else {
                                collectionDeliveryCharge!!.text = getString(R.string.str_free)
                            }
                            collectDate!!.text =
                                formatShipDate(orderResponse!!.orderDetails.shippingDetails.requestedShipDate)
                        }
                    }
                } else {
                    // Home delivery hides the collection charge. deliverAddressText ends up
                    // holding building, street, town, county and postcode joined by a comma and a
                    // space, because the second assignment replaces the nickname set first.
                    deliveryView!!.visibility = View.VISIBLE
                    collectionDeliveryCharge!!.visibility = View.GONE
                    deliverAddressText!!.text =
                        orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.addressNickname
                    deliverAddressText!!.text = orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.address.building + ", " + orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.address.street + ", " + orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.address.town + ", " + orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.address.county + ", " + orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.address.postcode
                    deliverToText!!.text =
                        if (orderResponse!!.orderDetails.shippingDetails != null && orderResponse!!.orderDetails.shippingDetails.shippingContactDetails != null) orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.name.first + " " + orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.name.last else ""
                    // For example, a shippingMethod of Standard shows Standard Delivery.
                    deliveryOptionText!!.text = orderResponse!!.orderDetails.shippingDetails.shippingMethod + " Delivery"
                    val shipDate = formatShipDate(
                        orderResponse!!.orderDetails.shippingDetails.requestedShipDate
                    )
                    // The message from getDeliveryDateMessage is followed by the formatted ship
                    // date inside a font tag coloured from R.color.green. Html.fromHtml then turns
                    // the whole string into styled text.
                    val deliveryOptionString: String =
                        CheckoutUtils.getDeliveryDateMessage(
                            this,
                            "",
                            true
                        ) + " <font color=\"" + getColor(R.color.green) + "\">" + shipDate + "</font>"
                    deliveryOptionInfoText!!.text =
                        Html.fromHtml(
                            deliveryOptionString)
                    if (orderResponse!!.orderDetails.shippingDetails.shippingAmount.amount > 0.0) {
                        deliveryChargeText!!.text = ShopUtils.getFormattedAmount(
                            orderResponse!!.orderDetails.shippingDetails.shippingAmount.currencySymbol,
                            orderResponse!!.orderDetails.shippingDetails.shippingAmount.amount,
                            false
                        )
                    } else {
                        deliveryChargeText!!.text = getString(R.string.str_free)
                    }
                }
            }
            if (orderResponse != null && orderResponse!!.orderDetails != null && !orderResponse!!.orderDetails.orderItems.isEmpty()) {
                val orderItems = orderResponse!!.orderDetails.orderItems
                if (!orderItems.isEmpty()) {
                    // onCreate runs once per instance, so the spacing decoration is added once.
                    // Adding it again would stack the spacing.
                    orderItemsRecyclerView!!.layoutManager = LinearLayoutManager(this, 0, false)
                    val orderItemAdapter =
                        OrderItemAdapter(this, orderItems)
                    orderItemsRecyclerView!!.addItemDecoration(SpacingItemDecoration(this, R.dimen.dimen_12sp))
                    orderItemsRecyclerView!!.adapter = orderItemAdapter
                    orderItemAdapter.headerSection =
                        ListenerAdapter(this, 20)
                }
            }
            totalAmountText!!.text = ShopUtils.getFormattedAmount(
                orderResponse!!.orderDetails.grandTotal.currencySymbol, orderResponse!!.orderDetails.grandTotal.amount,
                false
            )
            // A totalItemCount above 1 takes the plural string, and 0 or 1 takes the singular,
            // giving for example 3 items and 1 item.
            if (orderResponse!!.orderDetails.totalItemCount.toInt() > 1) {
                orderItemsText!!.text =
                    orderResponse!!.orderDetails.totalItemCount.toString() + " " + getString(R.string.str_items)
            } else {
                orderItemsText!!.text =
                    orderResponse!!.orderDetails.totalItemCount.toString() + " " + getString(R.string.str_item)
            }
            orderNumberText!!.text = orderResponse!!.orderDetails.orderId.toString()
            orderNumberText!!.contentDescription =
                app.util2.AppUtils.spellOutDigits(orderResponse!!.orderDetails.orderId!!.toString())
            // orderNumber keeps the same text as the visible order number, as a field on the
            // activity.
            orderNumber = orderResponse!!.orderDetails.orderId.toString()
            // storeId is set only when bootsStoreId is present; otherwise it keeps 0.
            if (orderResponse!!.orderDetails.shippingDetails != null && orderResponse!!.orderDetails.shippingDetails.bootsStoreId != null) {
                storeId = orderResponse!!.orderDetails.shippingDetails.bootsStoreId.toInt()
            }
            emailText!!.text =
                if (orderResponse!!.orderDetails.shippingDetails != null && orderResponse!!.orderDetails.shippingDetails.shippingContactDetails != null) orderResponse!!.orderDetails.shippingDetails.shippingContactDetails.contact.email.email else ""
            // learnMoreUrl fills the navigation_url format with the favourites base URL from
            // config. Every case of the loyalty message below shares it.
            val learnMoreUrl: String = java.lang.String.format(
                getString(R.string.navigation_url),
                AppConfig.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL")
            )
            // The loyalty message is chosen in this order: first payment type ACP, then zero
            // points earned, then a logged-in linked card with non-zero advantage savings, then a
            // logged-in linked card, then the general text. Only the first multi-tender entry is
            // checked for ACP.
            if (orderResponse!!.orderDetails.multiTenderPaymentDetails != null && !orderResponse!!.orderDetails.multiTenderPaymentDetails.isEmpty() && orderResponse!!.orderDetails.multiTenderPaymentDetails[0] != null && !TextUtils.isEmpty(
                    orderResponse!!.orderDetails.multiTenderPaymentDetails[0].paymentType
                ) && "ACP".equals(
                    orderResponse!!.orderDetails.multiTenderPaymentDetails[0].paymentType,
                    ignoreCase = true
                )
            ) {
                telreZaInfoText!!.text = TextSpanUtils.buildLinkSpannable(
                    getString(R.string.str_paid_byadv_card_points) + " " + getString(R.string.learn_more),
                    getString(R.string.learn_more),
                    learnMoreUrl,
                    null,
                    this,
                    this,
                    java.lang.Boolean.FALSE,
                    ""
                )
                telreZaInfoText!!.movementMethod = LinkMovementMethod.getInstance()
            } else if (orderResponse!!.orderDetails.loyaltyPointsEarned != null && orderResponse!!.orderDetails.loyaltyPointsEarned.toInt() == 0) {
                telreZaInfoText!!.text = TextSpanUtils.buildLinkSpannable(
                    getString(R.string.str_your_order_did_not_qualify_for_advantage_card_points_this_time) + " " + getString(
                        R.string.learn_more
                    ),
                    getString(R.string.learn_more),
                    learnMoreUrl,
                    null,
                    this,
                    this,
                    java.lang.Boolean.FALSE,
                    ""
                )
                telreZaInfoText!!.movementMethod = LinkMovementMethod.getInstance()
            } else if (LoginUtils.isSessionValid() && orderResponse!!.orderDetails.loyaltyCard.linkedToRegisteredUser && orderResponse!!.orderDetails.totalPriceAdvantageSavings != null && orderResponse!!.orderDetails.totalPriceAdvantageSavings.amount != 0.0) {
                // Both amounts are formatted to two decimals in ShopUtils.getLocale, with the
                // currency string in front. For example, 250 points at a loyaltyPointsPrice of 100
                // gives a rate of 2.5, shown as 2.50, and savings of 3.2 show as 3.20.
                val pointsValue: String = getString(R.string.currency) + java.lang.String.format(
                    ShopUtils.getLocale(), "%.2f", loyaltyPointsRate
                )
                val savingsValue: String = getString(R.string.currency) + java.lang.String.format(
                    ShopUtils.getLocale(), "%.2f", orderResponse!!.orderDetails.totalPriceAdvantageSavings.amount
                )
                val offerText: String = java.lang.String.format(
                    getString(R.string.loyal_with_offer),
                    orderResponse!!.orderDetails.loyaltyPointsEarned!!.toString(),
                    pointsValue,
                    savingsValue
                )
                telreZaInfoText!!.text = TextSpanUtils.buildLinkSpannable(
                    offerText + " " + getString(R.string.learn_more),
                    getString(R.string.learn_more),
                    learnMoreUrl,
                    null,
                    this,
                    this,
                    java.lang.Boolean.FALSE,
                    ""
                )
                telreZaInfoText!!.movementMethod = LinkMovementMethod.getInstance()
            } else if (LoginUtils.isSessionValid() && orderResponse!!.orderDetails.loyaltyCard.linkedToRegisteredUser) {
                // This case formats the rate without the currency and adds the currency string
                // when building the message, so the text has the same shape as the case above.
                val pointsValue: String = java.lang.String.format(
                    ShopUtils.getLocale(), "%.2f", loyaltyPointsRate
                )
                val earnedText: String = java.lang.String.format(
                    getString(R.string.you_earned_100_1_00_advantage_card_points_on_this_order),
                    orderResponse!!.orderDetails.loyaltyPointsEarned!!.toString(),
                    getString(R.string.currency) + pointsValue
                )
                telreZaInfoText!!.text = TextSpanUtils.buildLinkSpannable(
                    earnedText + " " + getString(R.string.learn_more),
                    getString(R.string.learn_more),
                    learnMoreUrl,
                    null,
                    this,
                    this,
                    java.lang.Boolean.FALSE,
                    ""
                )
                telreZaInfoText!!.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // A null loyaltyPointsEarned is shown as 0 in this general message.
                val cardInfoText: String = java.lang.String.format(
                    getString(R.string.str_advantage_card_info),
                    (orderResponse!!.orderDetails.loyaltyPointsEarned ?: 0).toString()
                )
                telreZaInfoText!!.text = TextSpanUtils.buildLinkSpannable(
                    cardInfoText + " " + getString(R.string.learn_more),
                    getString(R.string.learn_more),
                    learnMoreUrl,
                    null,
                    this,
                    this,
                    java.lang.Boolean.FALSE,
                    ""
                )
                telreZaInfoText!!.movementMethod = LinkMovementMethod.getInstance()
            }
            // Marketing cards are built from the same orderResponse after the loyalty text, and
            // they are added to container in page order.
            buildMarketingSections(orderResponse!!)
            val paymentResponse = orderResponse!!
            // The paid-with list needs multi-tender details; without them, both the list and the
            // gift-with-card layout are hidden. When details exist but none has a supported
            // payment type, neither view is changed here.
            if (paymentResponse.orderDetails != null && paymentResponse.orderDetails.multiTenderPaymentDetails != null && !paymentResponse.orderDetails.multiTenderPaymentDetails.isEmpty()) {
                listOf(500, 501, 502, 503, 504)
                mapOf(
                    *arrayOf(
                        Pair(500, "Sorry, we are experiencing technical issues. Please try again later."),
                        Pair(501, "Sorry, we are experiencing technical issues. Please try again later."),
                        Pair(502, "Sorry, we are experiencing technical issues. Please try again later."),
                        Pair(503, "Sorry, we are experiencing technical issues. Please try again later."),
                        Pair(504, "Sorry, we are experiencing technical issues. Please try again later."),
                        Pair(403, "Sorry, we are experiencing technical issues. Please try again later.")
                    )
                )
                mapOf(
                    Pair(
                        400,
                        "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                    )
                )
                val multiTenderPaymentDetails = paymentResponse.orderDetails.multiTenderPaymentDetails
                val paymentModes = PlaceToOrderPaymentMode.values()
                val paymentTypes: ArrayList<String?> = ArrayList(
                    paymentModes.size
                )
                for (placeToOrderPaymentMode in paymentModes) {
                    paymentTypes.add(placeToOrderPaymentMode.paymentType)
                }
                val nonEmptyPaymentTypes: ArrayList<Any?> = ArrayList()
                for (paymentType in paymentTypes) {
                    if (paymentType!!.length > 0) {
                        nonEmptyPaymentTypes.add(paymentType)
                    }
                }
                // supportedPaymentTypes holds every non-empty paymentType declared by
                // PlaceToOrderPaymentMode.
                val supportedPaymentTypes = nonEmptyPaymentTypes.toSet()
                // Show the paid-with list only when a known payment type was used
                if (multiTenderPaymentDetails.any { supportedPaymentTypes.contains(it.paymentType) }) {
                    // cardBrandImage comes from the intent with an empty default. The adapter also
                    // receives the grand total and its currency symbol for the amount label.
                    val cardBrandImage: String =
                        intent.extras!!.getString("cardBrandImage", "")
                    val grandTotal: String =
                        paymentResponse.orderDetails.grandTotal.amount.toString()
                    val currencySymbol: String? =
                        paymentResponse.orderDetails.grandTotal.currencySymbol
                    val linearLayoutManager = LinearLayoutManager(this)
                    val paymentDetails =
                        paymentResponse.orderDetails.multiTenderPaymentDetails
                    val paymentMethodAdapter =
                        PaymentMethodAdapter()
                    paymentMethodAdapter.payments = paymentDetails
                    paymentMethodAdapter.activity = this
                    paymentMethodAdapter.cardImageUrl = cardBrandImage
                    paymentMethodAdapter.currencySymbol = currencySymbol
                    paymentMethodAdapter.amountLabel = grandTotal
                    paidWithCardList!!.layoutManager = linearLayoutManager
                    paidWithCardList!!.adapter = paymentMethodAdapter
                    giftWithCardLayout!!.visibility = View.GONE
                    paidWithCardList!!.visibility = View.VISIBLE
                    // The gift-card refund status is shown when any entry's paymentType contains
                    // the GIFTCARD type as a substring, and the loop stops at that entry. Each
                    // earlier non-matching entry hides the view, so it ends visible only if a
                    // match exists and GONE otherwise.
                    var index = 0
                    while (index < paymentResponse.orderDetails.multiTenderPaymentDetails.size) {
                        val details =
                            paymentResponse.orderDetails.multiTenderPaymentDetails[index]
                        if (details != null && !TextUtils.isEmpty(
                                details.paymentType
                            )
                            && details.paymentType.contains(PlaceToOrderPaymentMode.GIFTCARD.paymentType)
                        ) {
                            giftCardRefundStatusView!!.visibility = View.VISIBLE
                            break
                        }
                        giftCardRefundStatusView!!.visibility = View.GONE
                        index++
                    }
                }
            } else {
                giftWithCardLayout!!.visibility = View.GONE
                paidWithCardList!!.visibility = View.GONE
            }
            // The timer is submitted only once this screen is filled. The error and cancelled
            // branches never submit it.
            AppUtils.submitTimer(timer)
            trackOmnitureEvent(getString(CommonR.string.omnitureCheckoutOrderConfirmation))
        } else if ("X".equals(
                orderResponse!!.orderDetails.orderStatus, true
            )
        ) {
            // Cancelled screen for order status X. It uses the same failed layout as the fraud
            // case, but takes the id from orderResponse, and the window's title view, when
            // present, also gets the order_failed description.
            val failedOrderId: String = orderResponse!!.orderDetails.orderId.toString()
            setTitle(getString(R.string.order_failed))
            setAccessibilityLabel(
                getString(R.string.order_failed), getString(R.string.str_heading)
            )
            val titleView: View? = window.decorView.findViewById<View>(
                android.R.id.title
            )
            if (titleView != null) {
                titleView.contentDescription = getString(
                    R.string.order_failed
                )
            }
            val layoutParams2: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            orderConfirmationLayout!!.layoutParams = layoutParams2
            orderConfirmationLayout!!.setBackgroundColor(Color.WHITE)
            orderFailedLayout!!.visibility = View.VISIBLE
            scrollView!!.visibility = View.GONE
            val message: String =
                "This is because your order " + failedOrderId + " has failed one or more of our internal validation checks."
            val spannableString3 = SpannableString(message)
            val indexOf3: Int = message.indexOf(failedOrderId)
            spannableString3.setSpan(
                StyleSpan(Typeface.BOLD), indexOf3, failedOrderId.length + indexOf3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            orderFailedMessageText!!.text = spannableString3
            AppUtils.endTimer(AppUtils.startTimer("Ntv Checkout Placeorder"))
            trackOmnitureEvent(getString(CommonR.string.omnitureCheckoutOrderCancelled))
        }
        // The dialog is dismissed after whichever branch ran, and also when no branch matched.
        manager.dismissDialog()
        listOf(500, 501, 502, 503, 504)
        mapOf(
            *arrayOf(
                Pair(500, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(501, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(502, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(503, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(504, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(403, "Sorry, we are experiencing technical issues. Please try again later.")
            )
        )
        mapOf(Pair(
            400,
            "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
        ))
        // Runs last, for every branch, with whatever orderResponse holds; a null response sends
        // no purchase event.
        orderResponse?.let { CheckoutErrorUtils.trackPurchaseEvent(it) }
    }


    /**
     * The help item's action view, when the menu provides one, gets its own click listener;
     * without an action view, taps reach onOptionsItemSelected instead. helpMenuItem is read with
     * !!, so help_menu must contain menu_checkout_help.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        helpMenuItem = menu.findItem(R.id.menu_checkout_help)
        val actionView: View? = helpMenuItem!!.actionView
        if (actionView != null) {
            actionView.setOnClickListener(
                OrderConfirmationClickListener(this, 6)
            )
        }
        return super.onCreateOptionsMenu(menu)
    }



    /**
     * The companion fields are cleared here rather than in onStop. After this point
     * buildProductCodes, buildQuantities and loyaltyPointsRate see a null orderResponse; the first
     * two then throw at their !!, and loyaltyPointsRate returns 0.0.
     */
    override fun onDestroy() {
        super.onDestroy()
        orderResponse = null
        collectFromStoreName = null
        collectFromStoreAddress = null
        collectionName = null
        collectDate = null
        collectionDeliveryCharge = null
        orderStatusUpdate = null
        orderStatusUpdate2 = null
        orderConfirmationLayout = null
    }



    /**
     * greenrobot EventBus delivers posted String events to this method by its name while the
     * activity is registered, from onStart to onStop. Only mask, ignoring case, shows the three
     * masks. Any other string hides them with INVISIBLE, which keeps their space in the layout.
     */
    fun onEvent(event: String) {
        if (event.equals("mask", ignoreCase = true)) {
            maskViewDeliveryTo!!.visibility = View.VISIBLE
            maskViewEmail!!.visibility = View.VISIBLE
            maskViewCollectionName!!.visibility = View.VISIBLE
        } else {
            maskViewDeliveryTo!!.visibility = View.INVISIBLE
            maskViewEmail!!.visibility = View.INVISIBLE
            maskViewCollectionName!!.visibility = View.INVISIBLE
        }
    }

    /**
     * The tap is passed on together with this activity. Returning false tells BottomNavigationView
     * not to display the tapped item as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        com.urbanairship.f.a(menuItem, this)
        return false
    }


    /**
     * The help action opens checkout help, flagged as not coming from the more menu and as
     * returning to order confirmation, and then still defers to super for the return value. Other
     * items go straight to super.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_checkout_help) {
            val intent = Intent()
            intent.putExtra("showFromMoreMenu", false)
            intent.putExtra("showReturnToOrderConfirmation", true)
            LaunchIntentManager.launchCheckoutHelp(this, intent)
        }
        return super.onOptionsItemSelected(menuItem)
    }


    /**
     * The feedback controller is built and told about the screen only on this instance's first
     * resume. The page view then repeats onCreate's branch choice and must stay in step with it:
     * error statuses first, then order status M or E, then X. Outside the error statuses
     * orderResponse must be set, or the !! throws. A status matching no branch sends no page view,
     * and every return to the screen sends another one.
     */
    override fun onResume() {
        super.onResume()
        if (feedbackController == null) {
            val builder: d_2 = FeedbackController.buildPassiveForm(this)
            builder.b_2 = "OrderConfirmationPage"
            feedbackController = builder.p()
            feedbackController!!.onScreenChanged("OrderConfirmationPage")
        }
        if (errorStatus != null && (getString(R.string.mock_order_detail_message)
                .equals(errorStatus, ignoreCase = true) || "ACCEPT".equals(
                errorStatus, ignoreCase = true
            ))
        ) {
            trackPageView(getString(CommonR.string.omnitureCheckoutOrderConfirmationError))
        } else if (errorStatus != null && "DECLINE-FRAUD".equals(
                errorStatus, ignoreCase = true
            ) || "DECLINE-FRAUDBULKBUY".equals(errorStatus, ignoreCase = true)
        ) {
            trackPageView(getString(CommonR.string.omnitureCheckoutOrderCancelled))
        } else if (("M".equals(
                orderResponse!!.orderDetails.orderStatus, true
            ) || "E".equals(orderResponse!!.orderDetails.orderStatus, true))
        ) {
            trackPageView(getString(CommonR.string.omnitureCheckoutOrderConfirmation))
        } else if (("X".equals(
                orderResponse!!.orderDetails.orderStatus, true
            ))
        ) {
            trackPageView(getString(CommonR.string.omnitureCheckoutOrderCancelled))
        }
    }

    /**
     * Registration here pairs with the unregister in onStop, so mask events arrive only while the
     * activity is started. The timer is marked interactive on every start, not only the first.
     */
    override fun onStart() {
        super.onStart()
        AppUtils.markTimerInteractive(timer)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    companion object {
        /**
         * These views and the response are static, so they stay shared between instances until
         * replaced. The response and views are also cleared in onDestroy.
         */
        @JvmField var orderResponse: CheckoutInitialiseResponse? = null
        var collectFromStoreName: FontTextView? = null
        var collectFromStoreAddress: FontTextView? = null
        var collectionName: FontTextView? = null
        var collectDate: FontTextView? = null
        var collectionDeliveryCharge: FontTextView? = null
        var orderStatusUpdate: ConstraintLayout? = null
        var orderStatusUpdate2: ConstraintLayout? = null
        var orderConfirmationLayout: LinearLayout? = null

        /**
         * Divides the points earned by the configured points price in Double. For example, 250
         * points at a price of 100 gives 2.5. A setting of 0 gives Infinity rather than an
         * exception, because the division is done on a Double.
         */
        val loyaltyPointsRate: Double
            get() {
                val pointsPrice: Int
                val pointsEarned: Int
                try {
                    val pointsPriceValue: String? = AppConfig.lookupString("Basket", "loyaltyPointsPrice")
                    // A missing loyaltyPointsPrice setting counts as a price of 1, as in the
                    // basket. A non-numeric setting or a missing order falls into the catch and
                    // returns 0.0.
                    pointsPrice = if (pointsPriceValue != null) pointsPriceValue.toInt() else 1
                    pointsEarned = orderResponse!!.orderDetails.loyaltyPointsEarned
                } catch (e: Exception) {
                    return 0.0
                }
                return pointsEarned.toDouble() / pointsPrice
            }

        /**
         * date must be ISO yyyy-MM-dd; LocalDate.parse throws on null or any other form. The
         * pattern yields three space-separated words (weekday, day number, month) in the default
         * locale. The day number, with any non-digits stripped, picks the suffix from
         * CheckoutUtils.getOrdinalSuffix.
         */
        fun formatShipDate(date: String?): String {
            val localDate: LocalDate = LocalDate.parse(date)
            val format: String =
                localDate.format(DateTimeFormatter.ofPattern("EEEE d MMMM"))
            // The day number is taken back out of the formatted text rather than from localDate.
            // For example, day 21 passes 21 to getOrdinalSuffix.
            val daySuffix = CheckoutUtils.getOrdinalSuffix(
                format.split(" ").toTypedArray()[1].trim { it <= ' ' }
                    .filter { it.isDigit() }.toInt()
            )
            val split: Array<String> =
                format.split(" ").toTypedArray()
            val sb = StringBuilder()
            sb.append(split[0])
            sb.append(" ")
            androidx.compose.material3.c_2.C(
                sb, split[1], daySuffix, " "
            )
            sb.append(split[2])
            return sb.toString()
        }

        /**
         * Appends one code per order item, each followed by a pipe, preferring the item's
         * parentPartNumber over its partNumber. keepParentSuffix true turns .P into .p, so 123.P
         * gives 123.p. False removes every .p and .P, giving 123. It needs orderResponse set, and
         * an empty item list leaves the builder empty.
         */
        fun buildProductCodes(keepParentSuffix: Boolean): String {
            val sb = StringBuilder()
            if (orderResponse!!.orderDetails != null && orderResponse!!.orderDetails.orderItems != null && !orderResponse!!.orderDetails.orderItems.isEmpty()) {
                for (orderItem in orderResponse!!.orderDetails.orderItems) {
                    if (!TextUtils.isEmpty(orderItem.item.parentPartNumber)) {
                        if (keepParentSuffix) {
                            sb.append(
                                orderItem.item.parentPartNumber.replace(".P", ".p")
                            )
                            sb.append("|")
                        } else {
                            sb.append(
                                orderItem.item.parentPartNumber.replace(".p", "").replace(
                                    ".P",
                                    ""
                                )
                            )
                            sb.append("|")
                        }
                    } else if (keepParentSuffix) {
                        sb.append(orderItem.partNumber.replace(".P", ".p"))
                        sb.append("|")
                    } else {
                        sb.append(orderItem.partNumber.replace(".p", "").replace(".P", ""))
                        sb.append("|")
                    }
                }
            }
            return androidx.compose.material3.c_2.i(1, 0, sb.toString())
        }

        /**
         * Appends one quantity per item, each followed by a pipe, in the same item order as
         * buildProductCodes and buildPrices, so the three lists line up by position. For example,
         * quantities 2 and 1 build 2|1| before the final call.
         */
        fun buildQuantities(): String {
            val sb = StringBuilder()
            if (orderResponse!!.orderDetails != null && orderResponse!!.orderDetails.orderItems != null && !orderResponse!!.orderDetails.orderItems.isEmpty()) {
                for (orderItem in orderResponse!!.orderDetails.orderItems) {
                    sb.append(orderItem.quantity)
                    sb.append("|")
                }
            }
            return androidx.compose.material3.c_2.i(1, 0, sb.toString())
        }

        /**
         * Accepts exactly 3 or 6 hex digits with an optional leading '#'. For example, "#1A2B3C",
         * "1A2B3C" and "fff" match, while "#FF1A2B3C" (8 digits) and names like "red" do not and
         * are sent to ColorPalette.getColorHex by callers.
         */
        fun isHexColor(color: String): Boolean {
            return Pattern.compile("^#?([0-9a-fA-F]{3}|[0-9a-fA-F]{6})$")
                .matcher(color).matches()
        }

        /**
         * Color.parseColor needs a leading # and six or eight digits, so a three-digit value is
         * expanded by doubling each digit. For example, fff or #fff gives #ffffff, and #1A2B3C
         * stays #1A2B3C. Callers check isHexColor first.
         */
        private fun toParsableHex(color: String): String {
            val digits = color.removePrefix("#")
            return "#" + if (digits.length == 3) digits.map { "$it$it" }.joinToString("") else digits
        }
    }
}
