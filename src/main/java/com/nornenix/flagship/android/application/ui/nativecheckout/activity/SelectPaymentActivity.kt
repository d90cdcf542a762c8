/*
 * Lets the user choose a payment method during native checkout and hands the choice back to the
 * calling screen. onCreate builds the list from the landing checkout response, which it copies
 * into the static sharedCheckoutResponse. It drops excluded methods, disables methods that cannot
 * be used with a gift card tender, and sorts the rest before handing them to
 * PaymentOptionsAdapter. A continue click first checks that the order's grand total is in the
 * currency the method needs, then proceedToPayment either returns at once or runs a payment setup
 * request. Event bus events 80059 and 80060 bring in the checkout id, a saved card or a mobile
 * token, which lead to the 3DS check, the provider's checkout info, then the saved card screen or
 * returnPaymentResult. PayPal builds Braintree and PayPal clients from a client token, and
 * onResume passes a returning browser switch back into the PayPal client.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.PaymentOptionsAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import android.appcompat.base.OfferCodeActivity
import app.basket4.CheckoutCallback
import app.basket4.CheckoutService
import com.lorvofen.analytics.Timer
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.LinkCallback
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardDetails
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardItem
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOption
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaypalPaymentSetupResponse
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutEventKeys
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutTrackingData
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutErrorUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.PaymentMethodNameFilter
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.PaymentMethodOrderComparator
import com.nornenix.flagship.android.shop.ui.shop.R as ShopR
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PostalAddress
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalClient
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.payment.CheckoutInfo
import com.zentero.mobile.connect.provider.Connect
import com.zentero.mobile.connect.provider.ITransactionListener
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.provider.threeds.v2.model.ThreeDSConfig
import com.paypal.android.paymentbuttons.PayLaterButton
import com.paypal.android.paymentbuttons.PayPalButton
import com.paypal.android.paymentbuttons.PayPalButtonColor
import com.veltatia.mobile.walgreen.ErrorLogger as LogUtil
import com.calberel.android.application.model.PreferenceStore as PreferenceUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.NetworkManager2 as NetworkManager
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import com.calberel.mobile.android.bootscommon.R as CommonR
import com.calberel.mobile.android.cui.R as CuiR
import common.CommonUtils
import app.common2.AppHelper
import app.config2.ShopUtils as AppConfig
import de.greenrobot.event.EventBus
import com.calberel.android.cui.model.CustomDialog as AlertUtils
import com.veltatia.mobile.walgreen.DialogUtils
import app.tracking.TrackingCookies
import requests.ServiceRequestBuilder
import app.navigation2.AppUtils
import app.login3.LoginUtils
import java.nio.file.AccessDeniedException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import kotlin.text.Regex

open class SelectPaymentActivity : OfferCodeActivity(), View.OnClickListener,
    PayPalListener, ITransactionListener, LinkCallback {


    var cardList: RecyclerView? = null
    /**
     * Backing list for the adapter, filled and ordered in onCreate. It can be replaced by a new
     * list (gift card tender in onCreate, empty list in onDestroy), so the adapter keeps whichever
     * list reference it was given.
     */
    @JvmField var paymentMethods = arrayListOf<AvailablePaymentMethod>()
    @JvmField var paymentOptionsAdapter: PaymentOptionsAdapter? = null
    @JvmField var cardContinueView: CardView? = null
    var continueButton: Button? = null
    @JvmField var cardContinueLayout: LinearLayout? = null
    /**
     * Must be non-null before a continue click, proceedToPayment or trackAddPaymentInfo, because
     * all of them read it with !!.
     */
    @JvmField var selectedPaymentMethod: AvailablePaymentMethod? = null
    var selectedSavedCard: SavedCardItem? = null
    /**
     * Shared dialog instance: showLoading dismisses it before showing it again, and hideLoading
     * leaves it alone once the activity is finishing.
     */
    val loadingDialog: DialogManager? = DialogManager.getInstance()
    /**
     * Stays empty until event 80059 delivers a String. It is then passed to requestCheckoutInfo,
     * to SelectCardDetailsActivity and back in the result intent.
     */
    @JvmField var checkoutId: String = ""
    /**
     * Rebuilt on every paymentConfigRequestSucceeded that has tokens, and always ends with an "Add
     * a new card" entry.
     */
    val savedCards = arrayListOf<SavedCardItem>()

    //paypal buttons
    @JvmField var paypalButtonLayout: ConstraintLayout? = null
    @JvmField var paypalLaterLayout: ConstraintLayout? = null
    var paypalButton: PayPalButton? = null
    var payLaterButton: PayLaterButton? = null

    @JvmField var payPayTextView: TextView? = null
    var paypalClient: PayPalClient? = null
    var braintreeClient: BraintreeClient? = null
    /**
     * Grand total of the landing checkout response, set in onCreate. showPayLaterIfEligible
     * compares it with the pay-later thresholds, and it is sent as the amount for the price
     * messaging request.
     */
    var orderTotal: Double = 0.0

    @JvmField var errorLayout: ConstraintLayout? = null
    var errorMessageView: TextView? = null
    /**
     * Comes from the "paymentSelectedOption" extra, with "PayPal - Pay in 3" mapped to "paypal".
     * It decides the adapter's preselection and whether the PayPal client is built right away.
     */
    var selectedOptionName: String? = null
    @JvmField var paymentProvider: OppPaymentProvider? = null
    /**
     * When non-null, returnPaymentResult adds the PayPal token, nonce and setup response to the
     * result and clears the returning flag.
     */
    @JvmField var paypalNonce: PayPalAccountNonce? = null
    var paypalClientToken: String? = null
    @JvmField var paypalSetupResponse: PaypalPaymentSetupResponse? = null
    val analyticsHelper = CheckoutAnalyticsUtils.getInstance()
    /**
     * Set right after startPayPalCheckout to record whether the pay-later button or the plain
     * PayPal button started the flow.
     */
    @JvmField var isPayLater = false
    var bttTimer: Timer? = null
    /**
     * When set, requestPayPalSetup, startPayPalCheckout and proceedToPayment use it in place of
     * the landing checkout response. returnPaymentResult copies its delivery charges across and
     * then clears it.
     */
    @JvmField var pendingResponse: CheckoutInitialiseResponse? = null

    @JvmField var emptyCheckoutCode: String = ""
    @JvmField var emptyCheckoutDetail: String = ""
    @JvmField var emptyCheckoutNote: String = ""

    /**
     * Four callbacks told apart by an integer: setup for requestPayPalSetup, currency for the
     * getOrderApi calls in onClick, submit for setupPayment, and OSM for the PayPal price request.
     */
    val checkoutSetupCallback = SelectPaymentCallback(this, 0)
    @JvmField val currencyCallback = SelectPaymentCallback(this, 1)
    val paymentSubmitCallback = SelectPaymentCallback(this, 2)
    val osmTimeoutCallback = SelectPaymentCallback(this, 3)

    companion object {
        // Static copy of the landing response, set in onCreate. Most methods here read it with !!,
        // so they assume onCreate ran while the landing response was non-null.
        @JvmField
        var sharedCheckoutResponse: CheckoutInitialiseResponse? = null

        @JvmStatic
        fun returnSessionRenewed(activity: SelectPaymentActivity) {
            val data = Intent()
            data.putExtra("checkout_flow_wcs_session_renewed", true)
            LaunchIntentManager.launchBasketNewTask(activity, data)
        }

        // Static helper to set PROD/TEST mode
        @JvmStatic
        fun setupPaymentProvider(activity: SelectPaymentActivity) {
            if (!activity.resources.getBoolean(CuiR.bool.is_production)) {
                activity.paymentProvider = OppPaymentProvider(activity, Connect.ProviderMode.TEST)
            } else {
                activity.paymentProvider = OppPaymentProvider(activity, Connect.ProviderMode.LIVE)
            }
        }

        @JvmStatic
        fun logPaymentFailure(activity: SelectPaymentActivity, e: String, source: String) {
            val decodedError = CheckoutService.buildFailureDetails(activity, e).toString()
            AppHelper.recordExceptionWithKeys(
                AccessDeniedException("SelectPaymentActivity -$source - onFailure:  - $decodedError"),
                AppHelper.buildUserContextMap(activity)
            )
        }

    }

    /**
     * Sends add_payment_info twice: once to Firebase with the item data layers and once to Adobe
     * with product and event strings. It sends nothing when the landing checkout response is null.
     */
    fun trackAddPaymentInfo() {
        val checkoutResponse = CheckoutLandingActivity.checkoutResponse
        if (checkoutResponse != null) {
            CheckoutTrackingData.populateTrackingMaps(checkoutResponse)

            val d = EventDataLayer()
            d.setEvent("add_payment_info")
            d.addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
            val r = CheckoutLandingActivity.checkoutResponse
            //Event Data
            val eventData = HashMap<String, String>()
            if (r != null && r.getOrderDetails() != null) {
                // Points orders report the money value of the adjusted points total.
                eventData["currency"] = if (resources.getBoolean(R.bool.IS_ROI_BUILD)) "EUR" else "GBP"
                // The currency test uses the outstanding amount, but the value uses the adjusted
                // total. For example, PTS with an adjusted total of 500 sends pointsToMoney(500),
                // while GBP with 12.5 sends "12.5". A PTS order with a zero adjusted total falls
                // to the raw amount, "0.0".
                if ("PTS".equals(r.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode(), ignoreCase = true) &&
                    r.getOrderDetails().getTotalAdjustedPrice().getAmount() != 0.0
                ) {
                    val adjustedPoints = r.getOrderDetails().getTotalAdjustedPrice().getAmount()
                    val money = CheckoutAnalyticsUtils.pointsToMoney(this, adjustedPoints)
                    eventData["value"] = money.toString()
                } else {
                    eventData["value"] = r.getOrderDetails().getTotalAdjustedPrice().getAmount().toString()
                }
                // Pipe-separated codes of the order level promotions
                val couponTokenSeparator = "|"
                if (r.getOrderDetails().getOrderLevelAppliedPromotions() != null && !r.getOrderDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                    // Every code is followed by a pipe, and the last character is then cut. For
                    // example, codes A and B give "A|B|", which becomes "A|B".
                    val itemsCouponString = StringBuilder()
                    for (i in 0 until r.getOrderDetails().getOrderLevelAppliedPromotions().size) {
                        itemsCouponString.append(r.getOrderDetails().getOrderLevelAppliedPromotions().get(i).getCode())
                        itemsCouponString.append(couponTokenSeparator)
                    }
                    val couponString = itemsCouponString.toString()
                    if (!TextUtils.isEmpty(couponString)) {
                        eventData["coupon"] = couponString.substring(0, couponString.length - 1)
                    }
                }

                // Determine fulfilment type based on the collect in store flag
                 if (sharedCheckoutResponse!!.getOrderDetails().getShippingDetails().getIsCFS() != null && sharedCheckoutResponse!!.getOrderDetails().getShippingDetails().getIsCFS()) {
                    eventData["fulfilment_type"] = "Collect in store"
                } else {
                    eventData["fulfilment_type"] = "Home delivery"
                }
            }

            // These three fields are set even when the order details are null, so the event still
            // carries the step, the payment type and the page id.
            eventData["checkout_step"] = "4" // Payment step
            eventData["payment_type"] = CheckoutAnalyticsUtils.getPaymentTypeLabel(r, selectedPaymentMethod!!.getName())
            eventData["checkout_page_id"] = getString(CommonR.string.omniturePaymentPage)
            CheckoutAnalyticsUtils.trackEvent(this, d, eventData, *CheckoutAnalyticsUtils.buildItemsDataLayers())

            // Track Adobe event
            val adobeEvent = EventDataLayer()
            adobeEvent.setEvent("add_payment_info")
            adobeEvent.addTrackingOption(BaseDataLayer.Tracking.ADOBE)
            val thirdPartyRegister: HashMap<String, String> = HashMap<String, String>()
            // r was read from the same static field that was checked non-null at the top of this
            // method.
            if (r!!.getOrderDetails() != null) {
                thirdPartyRegister["currency"] = if (resources.getBoolean(R.bool.IS_ROI_BUILD)) "EUR" else "GBP"
                if ("PTS".equals(r.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode(), ignoreCase = true) &&
                    r.getOrderDetails().getTotalAdjustedPrice().getAmount() != 0.0
                ) {
                    val adjustedPoints = r.getOrderDetails().getTotalAdjustedPrice().getAmount()
                    val money = CheckoutAnalyticsUtils.pointsToMoney(this, adjustedPoints)
                    thirdPartyRegister["value"] = money.toString()
                } else {
                    thirdPartyRegister["value"] = r.getOrderDetails().getTotalAdjustedPrice().getAmount().toString()
                }
                val couponTokenSeparator = "|"
                if (r.getOrderDetails().getOrderLevelAppliedPromotions() != null && !r.getOrderDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                    val itemsCouponString = StringBuilder()
                    for (i in 0 until r.getOrderDetails().getOrderLevelAppliedPromotions().size) {
                        itemsCouponString.append(r.getOrderDetails().getOrderLevelAppliedPromotions().get(i).getCode())
                        itemsCouponString.append(couponTokenSeparator)
                    }
                    val couponString = itemsCouponString.toString()
                    if (!TextUtils.isEmpty(couponString)) {
                        thirdPartyRegister["coupon"] = couponString.substring(0, couponString.length - 1)
                    }
                }
            }

            // Determine fulfilment type based on the collect in store flag
            if (sharedCheckoutResponse!!.getOrderDetails().getShippingDetails().getIsCFS() != null && sharedCheckoutResponse!!.getOrderDetails().getShippingDetails().getIsCFS()) {
                thirdPartyRegister["fulfilment_type"] = "Collect in store"
            } else {
                thirdPartyRegister["fulfilment_type"] = "Home delivery"
            }
            thirdPartyRegister["checkout_step"] = "4" // Payment step
            thirdPartyRegister["payment_type"] = CheckoutAnalyticsUtils.getPaymentTypeLabel(r, selectedPaymentMethod!!.getName())
            thirdPartyRegister["checkout_page_id"] = getString(CommonR.string.omniturePaymentPage)
            thirdPartyRegister["&&products"] = CheckoutTrackingData.buildProductSummary(sharedCheckoutResponse!!)
            thirdPartyRegister["&&events"] = CheckoutEventKeys.buildEventKeys(sharedCheckoutResponse!!)
            CheckoutAnalyticsUtils.trackEvent(this, adobeEvent, thirdPartyRegister, null)
        }
    }

    /**
     * Copies the order details of the given response into the landing checkout response and
     * re-applies the delivery charge of the matching delivery option.
     */
    fun applyDeliveryCharge(response: CheckoutInitialiseResponse) {
        // The tracking maps are rebuilt right after the order details are replaced, so later
        // tracking sees the new totals.
        CheckoutLandingActivity.checkoutResponse!!.setOrderDetails(response.getOrderDetails())
        com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutTrackingData.populateTrackingMaps(
            CheckoutLandingActivity.checkoutResponse as com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse)

        // ROI builds copy only the first option's charge. Both delivery option lists must have at
        // least one entry.
        if (resources.getBoolean(R.bool.IS_ROI_BUILD)) {
            val mDeliveryCharge = response.getDeliveryOptions()
                .getDeliveryOptions().get(0).getDeliveryCharge().getAmount()
            sharedCheckoutResponse!!.getDeliveryOptions().getDeliveryOptions()
                .get(0).getDeliveryCharge().setAmount(mDeliveryCharge)
        } else {
            // The index of the first shared option matching ShopItemFilter(6) is used to read the
            // charge from the same index in the given response, which assumes both lists are in
            // the same order. For example, a match at index 2 copies response option 2's amount
            // onto shared option 2.
            val requiredDeliveryOption: DeliveryOption? =
                sharedCheckoutResponse!!.getDeliveryOptions().getDeliveryOptions().stream()
                    .filter(ShopItemFilter(6)).findFirst().orElse(null)
            val index =
                sharedCheckoutResponse!!.getDeliveryOptions().getDeliveryOptions()
                    .indexOf(requiredDeliveryOption)
            if (requiredDeliveryOption != null && index <= sharedCheckoutResponse!!.getDeliveryOptions().getDeliveryOptions().size) {
                val mChargeAmount = response.getDeliveryOptions()
                    .getDeliveryOptions().get(index).getDeliveryCharge().getAmount()
                sharedCheckoutResponse!!.getDeliveryOptions()
                    .getDeliveryOptions().get(index).getDeliveryCharge().setAmount(
                        mChargeAmount
                    )
            }
        }
    }


    /**
     * The mobile token becomes the 3DS app signature. If any provider 3DS warning matches
     * ShopItemFilter(11), card and Klarna are disabled instead of continuing. Otherwise the
     * checkout info request answers through paymentConfigRequestSucceeded or
     * paymentConfigRequestFailed. Any exception, including a null paymentProvider, hides loading
     * and shows the 3DS warning banner.
     */
    fun start3dsWorkflow(mobileToken: String) {
        val threeDSConfig = ThreeDSConfig.Builder().setThreeDSRequestorAppUrlUsed(true)
            .setAppSignature(mobileToken).build()
        val threeDsHandler = ThreeDSWorkflowHandler(this, threeDSConfig, 2)
        try {
            paymentProvider!!.setThreeDSWorkflowListener(threeDsHandler)
            if (paymentProvider!!
                    .getThreeDS2Warnings()
                    .stream()
                    .filter(ShopItemFilter(11))
                    .findFirst()!!
                    .isPresent
            ) {
                handle3dsWarning()
                hideLoading()
            } else {
                paymentProvider!!.requestCheckoutInfo(checkoutId, this)
            }
        } catch (e: Exception) {
            LogUtil.logException(e, "SelectPaymentActivity")
            hideLoading()
            showBannerError(this.getString(R.string.str_3ds_payment_warning))
        }
    }

    final override fun onPayPalSuccess(nonce: PayPalAccountNonce) {
        val nonceString = nonce.string
    }

    /**
     * LinkCallback hook: records the PayPal learn-more page action in the NativeBasket section.
     */
    final override fun onSpanClicked() {
        CheckoutHelper.trackPageAction(this, "bootsapp_paypallearnmore", "NativeBasket")
    }

    final override fun onPayPalFailure(e: Exception) {
        // Loading is always hidden. A null message, or a message containing "User canceled
        // PayPal", stops here and leaves the PayPal buttons as they are.
        hideLoading()
        if (e.message != null && !e.message!!
                .contains(
                    "User canceled PayPal"
                )
        ) {
            showBannerError(this.getString(R.string.error_paypal_payment_setup_error))

            val decodedError = CheckoutService.buildFailureDetails(this, e.toString()).toString()
            // The exception object only carries the decoded failure text for the error report.
            AppHelper.recordExceptionWithKeys(
                TypeNotPresentException("SelectPaymentActivity -NATIVE_CHECKOUT_PAYPAL_SDK_INITIALISATION_ERROR - onFailure:  - $decodedError", Exception()),
                AppHelper.buildUserContextMap(this)
            )
            // After a real failure both PayPal layouts are hidden, so PayPal cannot be tried again
            // on this screen.
            paypalButtonLayout!!.setVisibility(View.GONE)
            paypalLaterLayout!!.setVisibility(View.GONE)

            LogUtil.logException(e, "Exception")
        }
    }

    fun requestPayPalSetup() {
        // pendingResponse wins over the landing response for the setup body.
        val checkoutResponse = pendingResponse ?: CheckoutLandingActivity.checkoutResponse
        val callback = checkoutSetupCallback
        try {
            // The URL is the shop domain followed by the configured checkout setup operation.
            val op = AppConfig.get(
                "Checkout",
                "setup"
            )
            val getUrl =
                AppConfig.get(
                    "Shop",
                    "Shop_domain_url"
                ) + op
            val requestConfigBuilder = ServiceRequestBuilder(getUrl)
            requestConfigBuilder.verb = HttpVerb.POST
            requestConfigBuilder.cachePolicy = CachePolicy.NEVER
            requestConfigBuilder.contentType = ContentType.JSON.value()
            requestConfigBuilder.addHeader(
                "siteId",
                this.getResources().getString(ShopR.string.site_id)
            )
            requestConfigBuilder.addHeader(
                "x-client-id",
                AppConfig.get(
                    "Shop",
                    "x-client-id"
                )
            )
            requestConfigBuilder.addHeader(
                "HoldingBypass",
                AppConfig.get("Shop", "HoldingBypass_Adaptive_Value")
            )
            requestConfigBuilder.addHeader(
                "cookie",
                AppHelper.buildPaymentCookie(this)
            )
            // Builds "WC_AUTHENTICATION_<userId>=<token>". For example, user 42 with token abc
            // gives "WC_AUTHENTICATION_42=abc". If the lookup throws, the header value is empty.
            val token: String
            var trustedToken: String
            try {
                token = AppHelper.getCookieValueFromHistory(this, "WC_AUTHENTICATION")
                trustedToken = "WC_AUTHENTICATION_"
                trustedToken += PreferenceUtils.getString(this, "userId") + "=" + token
            } catch (ex2: Exception) {
                ex2.printStackTrace()
                trustedToken = ""
            }
            requestConfigBuilder.addHeader(
                "CookiE",
                trustedToken
            )
            // This second lookup sits outside the inner try, so a failure here goes to the outer
            // catch and reaches the callback's error path.
            trustedToken = AppHelper.getCookieValueFromHistory(this, "WC_AUTHENTICATION")
            requestConfigBuilder.addHeader("wctrustedtoken", trustedToken)
            val token2 = AppHelper.getCookieValueFromHistory(this, "WC_USERACTIVITY")
            requestConfigBuilder.addHeader("wctoken", token2)
            requestConfigBuilder.addHeader("channel", "Mobile")
            // This local shadows the checkoutId field. It holds the JSON request body, not the
            // provider checkout id.
            val checkoutId = CheckoutService.buildPaymentSetupJson(checkoutResponse, "Paypal", true)
            requestConfigBuilder.body = checkoutId
            requestConfigBuilder.timeout = CheckoutService.getTimeoutMillis().toInt()
            requestConfigBuilder.utfEncodingRequired = true
            val requestConfig = requestConfigBuilder.build()
            // The response goes through CheckoutCallback to checkoutSetupCallback.
            NetworkManager.execute(this, requestConfig, CheckoutCallback(this, callback, 2))
        } catch (e: Exception) {
            LogUtil.logException(e, CheckoutService::class.java.simpleName)
            // A failure while building the request reports through the same onError path as a
            // network failure, using a fixed code and message.
            callback.onError(1234, "Service Unavailable")
        }
    }

    /**
     * Disables the Klarna and card methods and gives them the 3DS warning message. It then clears
     * the adapter's selection and, when PayPal was the preselected option and a setup response
     * exists, prepares the PayPal client and the pay-later check. onCreate re-enables methods
     * carrying this exact message the next time the screen is created.
     */
    fun handle3dsWarning() {
        for (paymentMethod in paymentMethods) {
            if ("klarna".equals(paymentMethod.getName(), ignoreCase = true) ||
                "card".equals(
                    paymentMethod.getName(),
                    ignoreCase = true
                )
            ) {
                paymentMethod.setEnabled(false)
                paymentMethod.setErrorMessage(this.getString(R.string.str_3ds_payment_warning))
            }
        }
        paymentMethods.sortWith(androidx.compose.foundation.lazy.layout.a_2(5))
        reorderPaymentMethods()
        paymentOptionsAdapter!!.paymentMethods = paymentMethods
        // -1 leaves no row selected, so the user has to choose again among the updated methods.
        paymentOptionsAdapter!!.selectedPosition = -1
        paymentOptionsAdapter!!.notifyDataSetChanged()
        if (this.getString(R.string.paypal).equals(
                selectedOptionName,
                ignoreCase = true
            )
        ) {
            if (paypalSetupResponse != null) {
                paypalClientToken = paypalSetupResponse!!.getPaypalClientToken()
                setPayPalClientToken(paypalClientToken)
                initPayPalClient()
                showPayLaterIfEligible(paypalSetupResponse!!)
            }
        }
        // The card continue button stays hidden until a new selection shows it.
        cardContinueLayout!!.setVisibility(View.GONE)
    }

    final override fun onBackPressed() {
        // The landing screen's checkoutLoading flag is set before the default back handling
        // finishes this activity.
        CheckoutLandingActivity.checkoutLoading = true
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        // Both continue views share this path. The target currency is PTS for adcard, otherwise
        // EUR on ROI builds, otherwise GBP. If the grand total's currency differs, the order is
        // fetched again in that currency through currencyCallback; if it matches, payment goes
        // ahead directly. For example, an ROI build with a GBP total requests EUR.
        if (v.getId() == R.id.btn_continue || v.getId() == R.id.card_continue) {
            if (!AppHelper.isNetworkConnected(this)) {
                DialogUtils.showNoInternetDialog(this)
            } else {
                showLoading(this)
                if (selectedPaymentMethod!!.getName().equals("adcard", ignoreCase = true)) {
                    if (!sharedCheckoutResponse!!.getOrderDetails()
                            .getGrandTotal().getCurrencyCode()
                            .equals("PTS", ignoreCase = true)
                    ) {
                        CheckoutService.getOrderApi(this, "PTS", currencyCallback)
                    } else {
                        proceedToPayment(sharedCheckoutResponse!!)
                    }
                } else {
                    if (this.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                        if (!sharedCheckoutResponse!!.getOrderDetails()
                                .getGrandTotal().getCurrencyCode().equals("EUR", ignoreCase = true)
                        ) {
                            CheckoutService.getOrderApi(
                                this,
                                "EUR",
                                currencyCallback
                            )
                        } else {
                            proceedToPayment(sharedCheckoutResponse!!)
                        }
                    } else {
                        if (!sharedCheckoutResponse!!.getOrderDetails()
                                .getGrandTotal().getCurrencyCode().equals("GBP", ignoreCase = true)
                        ) {
                            CheckoutService.getOrderApi(
                                this,
                                "GBP",
                                currencyCallback
                            )
                        } else {
                            proceedToPayment(sharedCheckoutResponse!!)
                        }
                    }
                }
            }

        } else if (v.getId() == R.id.btn_paypal) {
            if (!AppHelper.isNetworkConnected(this)) {
                DialogUtils.showNoInternetDialog(this)
            } else {
                showLoading(this)
                startPayPalCheckout(false)
                isPayLater = false
            }
        } else if (v.getId() == R.id.btn_pay_later) {
            if (!AppHelper.isNetworkConnected(this)) {
                DialogUtils.showNoInternetDialog(this)
            } else {
                showLoading(this)
                startPayPalCheckout(true)
                isPayLater = true
            }
        }
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check stops a second registration of the same subscriber.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
        setContentView(R.layout.activity_payment_options_activitys)
        // Temporary listener: the end of onCreate replaces it with
        // SelectPaymentClickListener(this, 1).
        toolbar.setNavigationOnClickListener(SelectPaymentClickListener(this, 0))
        toolbar.setNavigationContentDescription(this.getString(R.string.back))
        setTitle(this.getString(R.string.str_payment_options))
        setAccessibilityLabel(
            this.getString(R.string.str_payment_options),
            this.getString(R.string.str_heading)
        )
        errorLayout = findViewById(R.id.constraint_error_payment_layout)
        errorMessageView = findViewById(R.id.text_error_message)
        cardList = findViewById(R.id.rv_payment_options)
        cardContinueView = findViewById(R.id.card_continue);
        continueButton = findViewById(R.id.btn_continue)
        cardContinueLayout = findViewById(R.id.lyn_card_continue)
        paypalButtonLayout = findViewById(R.id.paypal_button_layout)
        paypalLaterLayout = findViewById(R.id.paypal_later_layout)
        paypalButton = findViewById(R.id.btn_paypal)
        payLaterButton = findViewById(R.id.btn_pay_later)
        payPayTextView = findViewById(R.id.payPayTextOnsite)

        payLaterButton!!.setColor(PayPalButtonColor.BLUE)

        // The card continue area starts hidden and is shown only through
        // togglePaymentButtons(true).
        cardContinueLayout!!.setVisibility(View.GONE)
        continueButton!!.setOnClickListener(this)
        cardContinueView!!.setOnClickListener(this)
        paypalButton!!.setOnClickListener(this)
        payLaterButton!!.setOnClickListener(this)



        // Without the "paymentAvailableOptions" extra no list is built, paymentMethods stays empty
        // and no adapter is created.
        if (getIntent() != null && getIntent()
                .hasExtra("paymentAvailableOptions")
        ) {
            if (getIntent().hasExtra("BTT_TIMER")) {
                bttTimer = getIntent().getParcelableExtra<Timer?>("BTT_TIMER")
            }

            sharedCheckoutResponse = CheckoutLandingActivity.checkoutResponse
            if (sharedCheckoutResponse != null) {
                if (sharedCheckoutResponse!!.getAvailablePaymentMethods() != null && !sharedCheckoutResponse!!.getAvailablePaymentMethods()
                        ?.isEmpty()!!
                ) {
                    paymentMethods.addAll(sharedCheckoutResponse!!.getAvailablePaymentMethods())
                    if (getIntent().getExtras() != null) {
                        selectedOptionName =
                            getIntent().getExtras()!!.getString(
                                "paymentSelectedOption",
                                ""
                            )
                    }
                    // getExtras() cannot be null here, because hasExtra returned true above.
                    paypalSetupResponse =
                        getIntent().getExtras()!!.getSerializable("paypalThreshold") as PaypalPaymentSetupResponse?

                    if ("PayPal - Pay in 3".equals(
                            selectedOptionName,
                            ignoreCase = true
                        )
                    ) {
                        selectedOptionName = "paypal"
                    }

                    // Names of the payment methods that are removed from the list
                    val paymentMethodNames = ArrayList<String>()
                    paymentMethodNames.add("paypal3")
                    paymentMethodNames.add("applepay")
                    paymentMethodNames.add("giftcard")

                    // Remove Klarna when it is not enabled globally
                    if (sharedCheckoutResponse!!.getKlarnaSwitches() == null || !sharedCheckoutResponse!!.getKlarnaSwitches()
                            .getEnableKlarnaGlobally()
                    ) {
                        val list = this.paymentMethods
                        val matchesKlarna = list.stream()
                            .anyMatch(ShopItemFilter(10))
                        if (matchesKlarna) {
                            paymentMethodNames.add("klarna")
                        }
                    }

                    // Remove the advantage card option when it cannot be used for payment
                    if (sharedCheckoutResponse!!.getOrderDetails().getLoyaltyCard() != null) {
                        val earnOnly = sharedCheckoutResponse!!.getOrderDetails().getLoyaltyCard().getEarnOnly()
                        val linkedToRegisteredUser = sharedCheckoutResponse!!.getOrderDetails().getLoyaltyCard()
                            .getLinkedToRegisteredUser()
                        // The advantage card is removed if the session is invalid, if the card is
                        // flagged as not linked, or if it is earn-only; a null flag counts as
                        // neither. For example, a valid session with linked null and earnOnly
                        // false keeps it.
                        if (!LoginUtils.isSessionValid() || linkedToRegisteredUser != null && !linkedToRegisteredUser || earnOnly != null && earnOnly) {
                            paymentMethodNames.add("adcard")
                        }
                    }

                    // Clears a 3DS warning left from an earlier pass, so the warning is worked out
                    // again for this flow.
                    for (paymentMethod in this.paymentMethods) {
                        if (paymentMethod.getErrorMessage().equals(
                                this.getString(R.string.str_3ds_payment_warning),
                                ignoreCase = true
                            )
                        ) {
                            paymentMethod.setEnabled(true)
                            paymentMethod.setErrorMessage("")
                        }
                    }

                    // Each method is copied into a new object with its name, enabled state and
                    // non-empty error message. Any name other than the card or giftcard payment
                    // type, compared in lower case, is then disabled. For example, klarna is
                    // disabled and card keeps its state.
                    if (CheckoutHelper.hasGiftCardTender()) {
                        val newList = java.util.ArrayList<AvailablePaymentMethod>()
                        val allowedGiftCardPayments: MutableList<String>
                        allowedGiftCardPayments = mutableListOf(
                               PlaceToOrderPaymentMode.CARD.getPaymentType().lowercase(),
                            PlaceToOrderPaymentMode.GIFTCARD.getPaymentType().lowercase()
                        )
                        for (existingPaymentMethod in this.paymentMethods) {
                            val updatedPaymentMethod = AvailablePaymentMethod()
                            updatedPaymentMethod.setName(existingPaymentMethod.getName())
                            updatedPaymentMethod.setEnabled(existingPaymentMethod.getEnabled())
                            if (!TextUtils.isEmpty(existingPaymentMethod.getErrorMessage())) updatedPaymentMethod.setErrorMessage(
                                existingPaymentMethod.getErrorMessage()
                            )
                            if (!allowedGiftCardPayments.contains(updatedPaymentMethod.getName().lowercase(Locale.ROOT))) {
                                updatedPaymentMethod.setEnabled(false)
                            }
                            newList.add(updatedPaymentMethod)
                        }
                        this.paymentMethods = newList
                    }

                    // Remove the excluded payment methods
                    this.paymentMethods.removeAll { PaymentMethodNameFilter(paymentMethodNames, 0).invoke(it) as Boolean }


                    // Use availablePaymentMethodsOrder from the checkout config to set the display order of payment methods
                    val paymentMethodsOrder = AppConfig.get("Checkout", "availablePaymentMethodsOrder")
                    val orderedNames = Arrays.asList(
                        *Regex("\\s*,\\s*").split(paymentMethodsOrder!!.trim { it <= ' ' }, 0)
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    )
                    // Kotlin's sortWith on a mutable list is stable, so the second sort keeps the
                    // configured order among entries it ranks equally.
                    if (this.paymentMethods.size > 1) {
                        this.paymentMethods.sortWith(PaymentMethodOrderComparator(orderedNames, 0))
                    }
                    this.paymentMethods.sortWith(androidx.compose.foundation.lazy.layout.a_2(4))
                    reorderPaymentMethods()
                } else {
                    // A response with no payment methods shows the banner and leaves the list
                    // empty.
                    showBannerError(this.getString(R.string.payment_options_not_available))
                }
            } else {
                // A null landing response shows a try-again alert; loading is hidden first only
                // when the session is valid.
                if (LoginUtils.isSessionValid()) hideLoading()
                AlertUtils.showAlert(
                    this,
                    "",
                    this.getString(R.string.advantage_card_signup_service_unavailable),
                    this.getString(R.string.alert_button_try_again), SelectPaymentDialogListener(this, 1),
                    null,
                    null
                )
            }
        }

        // The adapter exists only when at least one method is left. onResume treats a missing
        // adapter as an error when the response does offer methods.
        if (paymentMethods.size > 0) {
            paymentOptionsAdapter =
                PaymentOptionsAdapter(
                    this,
                    this.paymentMethods,
                    sharedCheckoutResponse,
                    selectedOptionName
                )
            paymentOptionsAdapter!!.giftCardRestricted = CheckoutHelper.hasGiftCardTender()

            cardList!!.setLayoutManager(
                LinearLayoutManager(
                    getApplicationContext()
                )
            )
            cardList!!.setAdapter(paymentOptionsAdapter)
            cardContinueView!!.setCardBackgroundColor(
                getResources().getColor(R.color.register_text_color)
            )
            paymentOptionsAdapter!!.selectionListener = PaymentMethodSelectCallback(this)
            if (CheckoutLandingActivity.checkoutResponse!!.getOrderDetails() != null)
                orderTotal =
                    CheckoutLandingActivity.checkoutResponse!!.getOrderDetails().getGrandTotal()
                        .getAmount()

            // Invoke the paypal button retrieval flow if available
            if (!TextUtils.isEmpty(selectedOptionName) &&
                getString(R.string.paypal).equals(
                    selectedOptionName,
                    ignoreCase = true
                )
            ) {
                val response = paypalSetupResponse
                if (response != null) {
                    paypalClientToken = response.getPaypalClientToken()
                    setPayPalClientToken(paypalClientToken)
                    initPayPalClient()
                }
            }
        }
        // This replaces the listener set near the top, so listener 1 is the one in effect after
        // onCreate.
        toolbar.setNavigationOnClickListener(SelectPaymentClickListener(this, 1))
    }

    public final override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().unregister(this)
        if (loadingDialog != null) {
            loadingDialog.dismissDialog()
        }
        // The adapter keeps its own reference to the previous list; only the field is reset.
        paymentMethods = ArrayList()
    }

    /**
     * EventBus delivers posted IEvent objects to this onEvent method. For 80059, a String is
     * stored as the checkout id and a SavedCardItem is stored and returned at once. For 80060, the
     * String token starts the 3DS flow when is3DSWarningConfigured is "true" in any case;
     * otherwise the result is returned straight away.
     */
    open fun onEvent(event: IEvent) {
        if (event.getEventID() == 80059) {
            if (event.getEventObject() is String) {
                checkoutId = event.getEventObject() as String
            } else if (event.getEventObject() is SavedCardItem) {
                selectedSavedCard = event.getEventObject() as SavedCardItem
                returnPaymentResult()
            }
        }

        // Either start the 3DS workflow or return the payment result, based on the feature switch
        if (event.getEventID() == 80060) {
            val mobileToken = event.getEventObject() as String
            if ("true".equals(
                    AppConfig.get(
                        "Checkout",
                        "is3DSWarningConfigured"
                    ),
                    ignoreCase = true
                )
            ) start3dsWorkflow(mobileToken) else returnPaymentResult()
        }
    }

    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets onResume read the PayPal browser switch result from the newest
        // intent.
        setIntent(intent)
    }

    public final override fun onResume() {
        super.onResume()

        // Methods offered but no adapter built shows the error_paypal_PIP_mode alert. No methods
        // at all shows the unavailable banner.
        if (sharedCheckoutResponse != null &&
            sharedCheckoutResponse!!.getAvailablePaymentMethods() != null &&
            !sharedCheckoutResponse!!.getAvailablePaymentMethods()
                ?.isEmpty()!!
        ) {
            if (paymentOptionsAdapter == null) {
                AlertUtils.showAlert(
                    this,
                    "",
                    this.getString(R.string.error_paypal_PIP_mode),
                    "OK",
                    SelectPaymentDialogListener(this,0),
                    null,
                    null
                )
            }
        } else {
            showBannerError(this.getString(R.string.payment_options_not_available))
        }
        AppUtils.submitTimer(bttTimer)
        val page = this.getString(CommonR.string.omniturePaymentPage)
        CheckoutAnalyticsUtils.trackPageOrEvent(this, page, null, null)
        // Re-handle return from PayPal sheet
        if (paypalClient != null) {
            val res = paypalClient!!.parseBrowserSwitchResult(this, getIntent())
            if (res != null) {
                paypalClient!!.onBrowserSwitchResult(res, PaymentMethodSelectCallback(this))
                // Clear the stored browser switch request
                paypalClient!!.clearActiveBrowserSwitchRequests(getApplicationContext())
            } else {
                hideLoading()
            }
        } else {
            initPayPalClient()
        }
    }

    fun hideLoading() {
        // Nothing is dismissed once the activity is finishing.
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismissDialog()
        }
    }

    final override fun paymentConfigRequestFailed(error: PaymentError) {
        hideLoading()
      // The multi-tender error key is used only when gift cards apply, gift card payment is
      // enabled, multi-tender details exist, and at least one entry has the GIFTCARD payment type.
      // Every other case reports the pay-with-card key. For example, details holding only card
      // tenders give the card key.
      if (sharedCheckoutResponse != null &&
              sharedCheckoutResponse!!.getOrderDetails() != null &&
              sharedCheckoutResponse!!.getOrderDetails().getIsGiftCardApplicable() != null &&
              sharedCheckoutResponse!!.getOrderDetails().getIsGiftCardApplicable() &&
              CheckoutHelper.hasEnabledGiftCardPayment() &&
              sharedCheckoutResponse!!.getOrderDetails().getMultiTenderPaymentDetails() != null
          ) {
              val multiTenderPaymentDetails =
                  sharedCheckoutResponse!!.getOrderDetails().getMultiTenderPaymentDetails().toList()
              val gcDetails: MutableList<Any?> = java.util.ArrayList<Any?>()
              for (mtpd in multiTenderPaymentDetails) {
                  val mtpdLocal = mtpd as MultiTenderPaymentDetails
                  if (PlaceToOrderPaymentMode.GIFTCARD.getPaymentType().equals(
                          mtpdLocal.getPaymentType(),
                          ignoreCase = true
                      )
                  ) {
                      gcDetails.add(mtpdLocal)
                  }
              }
              // gcList is a plain copy of gcDetails and is only checked for emptiness.
              val gcList: MutableList<Any?> = java.util.ArrayList<Any?>()
              gcList.addAll(gcDetails)
              if (!gcList.isEmpty()) {
                  AppHelper.reportPaymentConfigError(
                      this,
                      "SelectPaymentActivity",
                      "NATIVE_CHECKOUT_PAYMENT_OPTION_MULTI_TENDER_PAYMENT_CONFIG_REQUEST_ERROR",
                      CheckoutService.buildFailureDetails(this, error.getErrorInfo()).toString(),
                      4
                  )
              } else {
                  AppHelper.reportPaymentConfigError(
                      this,
                      "SelectPaymentActivity",
                      "NATIVE_CHECKOUT_PAYMENT_OPTION_PAY_WITH_CARD_PAYMENT_CONFIG_REQUEST_ERROR",
                      CheckoutService.buildFailureDetails(this, error.getErrorInfo()).toString(),
                      4
                  )
              }
          } else {
              AppHelper.reportPaymentConfigError(
                  this,
                  "SelectPaymentActivity",
                  "NATIVE_CHECKOUT_PAYMENT_OPTION_PAY_WITH_CARD_PAYMENT_CONFIG_REQUEST_ERROR",
                  CheckoutService.buildFailureDetails(this, error.getErrorInfo()).toString(),
                  4
              )
          }
      // After reporting, a DispatchRunnable is posted to the UI thread.
      runOnUiThread(DispatchRunnable(this, 1))
    }

    final override fun transactionCompleted(transaction: Transaction) {
        // Not used currently
    }

    final override fun transactionFailed(transaction: Transaction, error: PaymentError) {
        // Not used currently
    }

    final override fun paymentConfigRequestSucceeded(checkoutInfo: CheckoutInfo) {
        hideLoading()
        // When saved card tokens exist, the cards and the checkout context go to
        // SelectCardDetailsActivity and this activity stays open. Without tokens, tracking runs
        // and an "Add a new card" placeholder is returned as the selection.
        if (checkoutInfo.tokens != null && checkoutInfo.tokens!!.size > 0) {
            if (checkoutInfo.tokens != null) {
                savedCards.clear()
                for (savedCardItem in checkoutInfo.tokens!!) {
                    // Tokens without card data are skipped.
                    if (savedCardItem != null && savedCardItem.getCard() != null) {
                        val card = SavedCardItem()
                        card.setRegistrationId(savedCardItem.getTokenId())
                        card.setPaymentBrand(savedCardItem.getPaymentBrand())
                        var details = SavedCardDetails()
                        details.setLast4Digits(savedCardItem.getCard()!!.getLast4Digits())
                        // Expiry month and year are converted with toInt, so they must be numeric
                        // text.
                        details.setExpiryMonth(savedCardItem.getCard()!!.getExpiryMonth().toInt())
                        details.setExpiryYear(savedCardItem.getCard()!!.getExpiryYear().toInt())
                        details.setHolder(savedCardItem.getCard()!!.getHolder())
                        card.setSavedCardDetails(details)
                        savedCards.add(card)
                    }
                }
            }

            // The placeholder entry lets the next screen offer a new card next to the saved ones.
            val card = SavedCardItem()
            card.setPaymentBrand("Add a new card")
            savedCards.add(card)

            val data = Intent()
            data.putExtra("paymentAvailableOptions", sharedCheckoutResponse)
            data.putExtra("paymentCards", savedCards)
            data.putExtra("checkoutId", checkoutId)

            // The new intent copies the extras, and the target is named by its class name string.
            val intent = Intent(data)
            intent.setComponent(
                ComponentName(
                    this,
                    "com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectCardDetailsActivity"
                )
            )
            this.startActivity(intent)
        } else {
            trackAddPaymentInfo()
            val card = SavedCardItem()
            card.setPaymentBrand("Add a new card")
            selectedSavedCard = card
            returnPaymentResult()
        }
    }

    fun showPayLaterIfEligible(paypalResponse: PaypalPaymentSetupResponse) {
        // Both thresholds are truncated with toInt, and the range includes its lower end but not
        // its upper end. For example, with thresholds 30 and 2000, a total of 29.99 hides pay
        // later, 30.0 shows it and 2000.0 hides it. When shown, the price messaging request goes
        // through osmTimeoutCallback with two error keys.
        if (paypalResponse.getPaypalPayLaterThreshold() != null && orderTotal >= paypalResponse.getPaypalPayLaterThreshold()!!.amount
                .toInt() && orderTotal < paypalResponse.getPaypalPayLaterThreshold()!!
                .amountUpper.toInt()
        ) {
            paypalLaterLayout!!.setVisibility(View.VISIBLE)
            ProductServiceManager.fetchPaypalPrice(
                this,
                orderTotal.toString(),
                AppConfig.get(
                    "Shop",
                    "paypal_content_name_basket"
                ),
                osmTimeoutCallback,
                "PAYPAL_CHECKOUT_OSM_TIMEOUT_API_ERROR",
                "PAYPAL_CHECKOUT_OSM_GET_API_ERROR"
            )
        } else {
            paypalLaterLayout!!.setVisibility(View.GONE)
        }
        // Both branches finish by showing the PayPal button and hiding the card continue area.
        togglePaymentButtons(false)
    }

    // function to show paypal buttons
    fun togglePaymentButtons(showCardLayout: Boolean) {
        // true shows card continue, hides both PayPal layouts and resets the card colour. false
        // shows the PayPal button and hides card continue, but leaves the pay-later layout as it
        // was.
        if (showCardLayout) {
            cardContinueLayout!!.setVisibility(View.VISIBLE)
            paypalButtonLayout!!.setVisibility(View.GONE)
            paypalLaterLayout!!.setVisibility(View.GONE)
            cardContinueView!!.setCardBackgroundColor(
                getResources().getColor(R.color.register_text_color)
            )
        } else {
            paypalButtonLayout!!.setVisibility(View.VISIBLE)
            cardContinueLayout!!.setVisibility(View.GONE)
        }
    }

    // Method to initialize Paypal client
    fun initPayPalClient() {
        // Needs a Braintree client from setPayPalClientToken; otherwise nothing happens. Each call
        // builds a new PayPalClient.
        if (braintreeClient != null) {
            paypalClient = PayPalClient(this, braintreeClient!!)
            // setListener also hands the listener a browser-switch result that arrived before it
            // was set, and then forgets that result.
            paypalClient!!.setListener(this)
        }
    }

    // Method to start paypal checkout
    fun startPayPalCheckout(isCredit: Boolean) {
        // startPayPalCheckout sets the landing screen's refresh flag before building the request.
        CheckoutLandingActivity.shouldRefreshCheckout = true
        val address: Address
        val payPalReq: PayPalCheckoutRequest

        // Amount and currency come from pendingResponse when it is set, otherwise from the landing
        // response. The currency code is taken from the shipping amount, not from the grand total.
        if (pendingResponse != null) {
            address = pendingResponse!!.getOrderDetails().getShippingDetails()
                .getShippingContactDetails().getAddress()
            payPalReq = PayPalCheckoutRequest(
                pendingResponse!!.getOrderDetails().getGrandTotal().getAmount().toString()
            )
            payPalReq.currencyCode =
                pendingResponse!!.getOrderDetails().getShippingDetails().getShippingAmount()
                    .getCurrencyCode()
        } else {
            address = CheckoutLandingActivity.checkoutResponse!!.getOrderDetails()
                .getShippingDetails().getShippingContactDetails().getAddress()
            payPalReq = PayPalCheckoutRequest(
                CheckoutLandingActivity.checkoutResponse!!.getOrderDetails().getGrandTotal()
                    .getAmount().toString()
            )
            payPalReq.currencyCode =
                CheckoutLandingActivity.checkoutResponse!!.getOrderDetails().getShippingDetails()
                    .getShippingAmount().getCurrencyCode()
        }
        // The recipient name always comes from the landing response, even when the address came
        // from pendingResponse.
        val address3 = PostalAddress()
        address3.recipientName = CheckoutLandingActivity.checkoutResponse!!.getOrderDetails()
            .getShippingDetails().getShippingContactDetails().getName().getFirst() + " " +
                CheckoutLandingActivity.checkoutResponse!!.getOrderDetails()
                    .getShippingDetails().getShippingContactDetails().getName().getLast()
        // A building takes the first street line and pushes the street to the second. For example,
        // building "Flat 2" and street "High St" become street "Flat 2" and extended "High St".
        if (address.getBuilding() != null) {
            address3.streetAddress = address.getBuilding()
            address3.extendedAddress = address.getStreet()
        } else {
            address3.streetAddress = address.getStreet()
        }
        address3.locality = address.getTown()
        address3.region = address.getCounty()
        address3.countryCodeAlpha2 = address.getCountryCode()
        address3.postalCode = address.getPostcode()
        // The shipping address is required and locked to the checkout address.
        payPalReq.isShippingAddressRequired = true
        payPalReq.isShippingAddressEditable = false
        payPalReq.shippingAddressOverride = address3
        // Pay Later is offered only for a credit request.
        if (isCredit) {
            payPalReq.shouldOfferPayLater = true
        }
        // paypalClient must already exist from initPayPalClient; the outcome arrives through
        // onPayPalSuccess or onPayPalFailure.
        paypalClient!!.tokenizePayPalAccount(this, payPalReq)
    }

    fun reorderPaymentMethods() {
        // Only when methods match both ShopItemFilter(7) and ShopItemFilter(8), and points cannot
        // be used or cannot cover the total, is the first enabled method matching
        // ShopItemFilter(9) moved to the end. For example, [A, B, C] with B matching becomes [A,
        // C, B].
        if (paymentMethods.stream().filter(ShopItemFilter(7)).findFirst()!!
                .isPresent &&
            paymentMethods.stream().filter(ShopItemFilter(8)).findFirst()
                .isPresent
        ) {
            if (!sharedCheckoutResponse!!.getOrderDetails()
                    .getPayWithPointsApplicable() || !CheckoutUtils.canCoverTotalWithPoints(
                    sharedCheckoutResponse!!
                )
            ) {
                val onlineCardResponse: AvailablePaymentMethod? =
                    paymentMethods.stream().filter(ShopItemFilter(9))
                        .findFirst()
                        .orElse(null) as AvailablePaymentMethod?
                if (onlineCardResponse != null && onlineCardResponse.getEnabled()) {
                    paymentMethods.remove(onlineCardResponse)
                    paymentMethods.add(onlineCardResponse)
                }
            }
        }
    }

    /**
     * Continues with the selected payment method: the advantage card returns the selection
     * directly, PayPal requests the PayPal setup and the other methods run the payment setup.
     *
     * @param response The current checkout response.
     */
    fun proceedToPayment(response: CheckoutInitialiseResponse) {
        if (selectedPaymentMethod!!.getName().equals("adcard", ignoreCase = true)) {
            hideLoading()
            returnPaymentResult()
        } else if (selectedPaymentMethod!!.getName().equals("klarna", ignoreCase = true)) {
            val responseToUse = pendingResponse ?: CheckoutLandingActivity.checkoutResponse
            CheckoutService.setupPayment(
                responseToUse,
                this,
                paymentSubmitCallback,
                "Klarna",
                true
            )
        } else if (selectedPaymentMethod!!.getName().equals(this.getString(R.string.paypal), ignoreCase = true)) {
            requestPayPalSetup()
        } else {
            // The response parameter only decides between the multi-tender setup and the card
            // setup; the request itself uses pendingResponse or the landing response.
            if (response.getOrderDetails()!!.getMultiTenderPaymentDetails() != null && response.getOrderDetails()
                    ?.getMultiTenderPaymentDetails()!!.isNotEmpty()
            ) {
                val responseToUse = pendingResponse ?: CheckoutLandingActivity.checkoutResponse
                CheckoutService.setupPayment(
                    responseToUse,
                    this,
                    paymentSubmitCallback,
                    "MultiTender",
                    true
                )
            } else {
                val responseToUse = pendingResponse ?: CheckoutLandingActivity.checkoutResponse
                CheckoutService.setupPayment(
                    responseToUse,
                    this,
                    paymentSubmitCallback,
                    "Card",
                    true
                )
            }
        }
    }

    /**
     * Returns the selected payment method, checkout id and optional saved card to the caller,
     * then finishes.
     */
    fun returnPaymentResult() {
        // Clearing pendingResponse after use stops the delivery charges from being applied twice.
        if (pendingResponse != null) {
            applyDeliveryCharge(pendingResponse!!)
            pendingResponse = null
        }

        val data = Intent()
        data.putExtra("result", selectedPaymentMethod as android.os.Parcelable?)
        data.putExtra("checkoutId", checkoutId)
        data.putExtra("isCardNotAvailable", false)

        // The saved card goes into the result only when the session is valid.
        if (LoginUtils.isSessionValid()) {
            data.putExtra("card", selectedSavedCard as android.os.Parcelable?)
        }

        // The returning flag stays true only for results without a PayPal nonce; the PayPal branch
        // sets it back to false.
        CheckoutLandingActivity.isReturningPaymentResult = true
        if (paypalNonce != null) {
            data.putExtra("paypalClientToken", paypalClientToken)
            data.putExtra("paypal_nonce", paypalNonce)
            data.putExtra("paypalPaymentSetupResponse", paypalSetupResponse as android.os.Parcelable?)

            // For an express PayPal flow, the cached express data is cleared and event 80064 is
            // posted.
            if (java.lang.Boolean.TRUE.equals(
                    PreferenceUtils.get(
                        AppContextHolder.context,
                        "KEY_IS_FROM_EXPRESS_PAYPAL",
                        false
                    )
                )
            ) {
                CheckoutErrorUtils.clearExpressPaypalCache()
                TrackingCookies.postEventPayload(
                    true,
                    80064,
                    ""
                )
            }
            CheckoutLandingActivity.isReturningPaymentResult = false
        }

        CheckoutLandingActivity.shouldRefreshCheckout = true
        setResult(RESULT_OK, data)
        finish()
    }

    fun setPayPalClientToken(payPalClientToken: String?) {
        // Null or empty tokens are ignored. Each non-empty token builds a new BraintreeClient,
        // which initPayPalClient then uses.
        if (!TextUtils.isEmpty(payPalClientToken)) {
            paypalClientToken = payPalClientToken
            if (!TextUtils.isEmpty(paypalClientToken)) {
                braintreeClient = BraintreeClient(this, paypalClientToken!!)
            }
        }
    }

    fun showLoading(context: Context) {
        // Any current dialog is dismissed before it is shown for the given context; nothing
        // happens while the activity is finishing.
        if (loadingDialog != null) {
            if (!isFinishing()) {
                loadingDialog.dismissDialog()
                loadingDialog.showDialog(context)
            }
        }
    }

    fun showBannerError(error: String) {
        // Tracks the banner as an error_message event, adding the text only when it is not empty.
        // It then shows the error layout, hides card continue and clears the adapter selection.
        var eventData = HashMap<String, String>();
        eventData["message_type"] = "Banner"
        if (!TextUtils.isEmpty(error)) {
            eventData["error_message"] = error
        }
        CheckoutAnalyticsUtils.trackPageOrEvent(this, null, "error_message", eventData)
        errorLayout!!.setVisibility(View.VISIBLE)
        errorMessageView!!.setText(error)
        cardContinueLayout!!.setVisibility(View.GONE)
        if (paymentOptionsAdapter != null) {
            paymentOptionsAdapter!!.selectedPosition = -1
            paymentOptionsAdapter!!.notifyDataSetChanged()
        }
        // For accessibility
        errorMessageView!!.requestFocus()
        errorMessageView!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        errorMessageView!!.announceForAccessibility(error)
    }

}
