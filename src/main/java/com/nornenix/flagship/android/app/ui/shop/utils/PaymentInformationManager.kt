/*
 * Decides whether the Klarna and PayPal payment messages on a product page are shown or hidden,
 * and reports each decision to a PaymentInformationListener. initPaymentInfo is the entry point:
 * it starts the Klarna view render under a timeout, requests PayPal content, then applies the
 * overall hide-all or show-all decision. Results from the Klarna render, its timeout and the
 * PayPal response arrive through callbacks and can then hide their own section. Every listener
 * call is a safe call, so the listener must be set before initPaymentInfo or those decisions are
 * lost.
 */
package com.nornenix.flagship.android.app.ui.shop.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.manager.PayPalManager
import com.nornenix.flagship.android.app.ui.shop.model.PayPalResponse
import com.nornenix.flagship.android.app.utils.PriceFormatter
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView

import analytics.Analytics

import remoteconfig.RemoteConfig

import apputils.BooleanUtils

import callback.PayPalResponseListener

import java.util.concurrent.atomic.AtomicLong

class PaymentInformationManager(
    private val activity: Activity,
    private var currentPrice: Double? = 0.0,
    private var price: Double = 0.0,
    private var isForGiftWithPurchase: Boolean = false,
    private var isOptician: String? = null,
    private var isHasFreeGiftPromotion: Boolean = false
) {

    /**
     * Helpers shared by the render callback and the delayed timeout check. They coordinate only
     * through the AtomicLong, which stays 0 until rendering finishes.
     */
    companion object {
        /**
         * Called when the Klarna view has rendered; shows it if rendering finished within the timeout
         * and gave no error.
         */
        private fun onKlarnaRendered(
            klarnaLoadStart: AtomicLong,
            timeLoadStart: Long,
            klarnaTimeout: Int,
            paymentInformationManager: PaymentInformationManager,
            error: KlarnaMobileSDKError?
        ) {
            // Records when rendering finished, so that the pending timeout check can see that it
            // happened and how long it took.
            klarnaLoadStart.set(System.currentTimeMillis())
            // With a 5000 ms timeout, a render finishing 3200 ms after the start shows the view.
            // One finishing at 6000 ms does nothing here, because the timeout check has already
            // reported the failure.
            if (klarnaLoadStart.get() - timeLoadStart < klarnaTimeout) {
                // An error object whose name is empty counts as success.
                if (error == null || TextUtils.isEmpty(error.name)) {
                    paymentInformationManager.paymentInformationListener?.showKlarnaPaymentInformation()
                } else {
                    paymentInformationManager.klarnaFailure(false, error)
                }
            }
        }

        /**
         * Runs once the timeout has passed; reports a timeout if the Klarna view has not rendered in time.
         */
        private fun onKlarnaTimeout(
            klarnaLoadStart: AtomicLong,
            timeLoadStart: Long,
            klarnaTimeout: Int,
            paymentInformationManager: PaymentInformationManager
        ) {
            // Reports a timeout if rendering has not finished (still 0) or finished later than the
            // timeout. With a render at 3200 ms out of 5000, neither holds and nothing happens.
            if ((
                    klarnaLoadStart.get() == 0L ||
                        klarnaLoadStart.get() != 0L &&
                        klarnaLoadStart.get() - timeLoadStart > klarnaTimeout
                    )
            ) {
                paymentInformationManager.klarnaFailure(true, null)
            }
        }
    }

    private var paymentInformationListener: PaymentInformationListener? = null
    /**
     * Filled from PayPal content items by handleSuccessPayPalResponse and never cleared, so a
     * value from an earlier response remains if a later response omits that item.
     */
    private var paypalOnSiteMessage = ""
    private var paypalDisclaimerText = ""
    private var paypalOnClickURL = ""

    /**
     * Evaluated once at construction from the constructor values. It is true when Klarna is off
     * and PayPal is either off or suppressed for opticians, when the current price is exactly 0.0,
     * or when a free-gift promotion applies on an ROI build. A null currentPrice does not hide the
     * section by itself.
     */
    val shouldHideThirdPartyPayment: Boolean =
        (
            (
                !BooleanUtils.isKlarnaEnabled() &&
                    (
                        !BooleanUtils.isPayPalEnabled() ||
                            isOptician.equals(
                                "true",
                                true
                            )
                        )
                ) ||
            currentPrice == 0.0 ||
            (
                isHasFreeGiftPromotion &&
                    activity.resources.getBoolean(R.bool.IS_ROI_BUILD)
                )
            )

    val payPalResponseListener: PayPalResponseListener = object : PayPalResponseListener {
        // Only the Any overload acts; this String overload ignores the response.
        override fun onSuccess(response: String?) {}
        override fun onSuccess(obj: Any?) {
            // A null response passes through the cast and is then ignored by
            // handleSuccessPayPalResponse.
            val response = obj as PayPalResponse?
            handleSuccessPayPalResponse(response)
        }

        override fun onFailure(errorCode: Int, error: String?) {
            // With Klarna disabled there is no other provider to show, so a failure hides the
            // whole section; otherwise only the PayPal part is hidden.
            if (!BooleanUtils.isKlarnaEnabled()) {
                paymentInformationListener?.hideAllPaymentInformation()
            } else {
                paymentInformationListener?.hidePaypalInformation()
            }
        }
    }

    private fun handleSuccessPayPalResponse(response: PayPalResponse?) {
        if (response != null) {
            val items = response.contentItems
            for (item in items.filterNotNull()) {
                val value = item.contentItemValue ?: ""
                // Item names are trimmed before matching, unknown names are skipped, and a null
                // value becomes empty.
                when (item.contentItemName.trim()) {
                    "mainContent" -> paypalOnSiteMessage = value
                    "disclaimer" -> paypalDisclaimerText = value
                    "click_url" -> paypalOnClickURL = value
                }
            }
            // All three parts are required; if any is empty, the PayPal message is hidden rather
            // than shown in part.
            if (paypalOnSiteMessage.isEmpty() || paypalDisclaimerText.isEmpty() || paypalOnClickURL.isEmpty()) {
                paymentInformationListener?.hidePaypalInformation()
                return
            }
            paymentInformationListener?.showPaypalInformation(
                paypalOnSiteMessage,
                paypalDisclaimerText,
                paypalOnClickURL
            )
        }
    }

    /**
     * Function to initialize Klarna payment view.
     * @param klarnaOSMView - Klarna view
     * @param timeOutValue - timeout in seconds
     *
     */
    private fun initKlarnaOSMView(klarnaOSMView: KlarnaOSMView, timeOutValue: String) {
        klarnaOSMView.setClientId(RemoteConfig.getValue("Shop", "klarna_client_id"))
        klarnaOSMView.setPlacementKey("credit-promotion-badge")
        if (activity.resources.getBoolean(R.bool.IS_ROI_BUILD)) {
            klarnaOSMView.setLocale(activity.resources.getString(R.string.roi_locale))
        } else {
            klarnaOSMView.setLocale(activity.getString(R.string.uk_locale))
        }
        // The amount is truncated to a whole number, so 12.99 is passed as 12.
        klarnaOSMView.setPurchaseAmount(currentPrice!!.toLong())
        if (!activity.resources.getBoolean(com.calberel.mobile.android.cui.R.bool.is_production)) {
            klarnaOSMView.setEnvironment(KlarnaEnvironment.PLAYGROUND)
        } else {
            klarnaOSMView.setEnvironment(KlarnaEnvironment.PRODUCTION)
        }
        klarnaOSMView.region = KlarnaRegion.EU
        klarnaOSMView.setHostActivity(activity)
        // The timeout arrives in seconds as text, so "5" becomes 5000 ms.
        val klarnaTimeout = timeOutValue.toInt() * 1000
        val timeLoadStart = System.currentTimeMillis()
        // Shared between the delayed timeout check and the render callback; 0 means rendering has
        // not finished yet.
        val klarnaLoadStart = AtomicLong()
        // Posted on the calling thread's Looper, so this must run on a thread that has one, such
        // as the main thread.
        val timeoutHandler = Handler(Looper.myLooper()!!)
        val timeoutCheck = Runnable {
            onKlarnaTimeout(
                klarnaLoadStart,
                timeLoadStart,
                klarnaTimeout,
                this
            )
        }
        timeoutHandler.postDelayed(timeoutCheck, klarnaTimeout.toLong())
        // The pending timeout check is removed when the host activity is destroyed.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(destroyedActivity: Activity) {
                if (destroyedActivity === activity) {
                    timeoutHandler.removeCallbacks(timeoutCheck)
                    destroyedActivity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
            override fun onActivityCreated(createdActivity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(startedActivity: Activity) {}
            override fun onActivityResumed(resumedActivity: Activity) {}
            override fun onActivityPaused(pausedActivity: Activity) {}
            override fun onActivityStopped(stoppedActivity: Activity) {}
            override fun onActivitySaveInstanceState(savingActivity: Activity, outState: Bundle) {}
        })
        klarnaOSMView.render { error ->
            onKlarnaRendered(
                klarnaLoadStart,
                timeLoadStart,
                klarnaTimeout,
                this,
                error
            )
        }
    }

    /**
     * Function to initialize Klarna view
     * @param klarnaOSMView - Klarna View
     * @param timeOutValue - timeout in seconds
     */
    private fun initKlarnaPaymentInfo(klarnaOSMView: KlarnaOSMView, timeOutValue: String) {
        // A null or zero current price skips Klarna. ROI builds then hide everything, while other
        // builds hide only Klarna.
        if (BooleanUtils.isKlarnaEnabled() && currentPrice != null && currentPrice != 0.0) {
            initKlarnaOSMView(klarnaOSMView, timeOutValue)
        } else {
            if (activity.resources.getBoolean(R.bool.IS_ROI_BUILD)) {
                paymentInformationListener?.hideAllPaymentInformation()
            } else {
                paymentInformationListener?.hideKlarnaPaymentInformation()
            }
        }
    }

    /**
     * Function to initialize Paypal view
     */
    private fun initPayPalPaymentInfo() {
        // PayPal is requested only for non-ROI builds with PayPal enabled, a non-zero price, no
        // gift-with-purchase and no optician product. This check uses price, while the Klarna path
        // uses currentPrice.
        if (activity.resources.getBoolean(R.bool.IS_ROI_BUILD) || !BooleanUtils.isPayPalEnabled() || price == 0.0 ||
            isForGiftWithPurchase || isOptician.equals(
                "true",
                true
            )
        ) {
            paymentInformationListener?.hidePaypalInformation()
        } else {
            // The formatted price and the remote-config content name are passed with error labels
            // for a timeout and a failed request. The outcome comes back through
            // payPalResponseListener.
            PayPalManager.fetchPayPalContent(
                activity, PriceFormatter.formatPrice(price),
                RemoteConfig.getValue(
                    "Shop",
                    "paypal_content_name_pdp"
                ),
                payPalResponseListener,
                "PAYPAL_PDP_TIMEOUT_API_ERROR",
                "PAYPAL_PDP_GET_API_ERROR"
            )
        }
    }

    /**
     * Function to invoke when a Klarna view fails or has timeout.
     *
     * @param isTimeLoad
     * @param error
     */
    private fun klarnaFailure(isTimeLoad: Boolean, error: KlarnaMobileSDKError?) {
        // Follows the same rule as the PayPal failure path: if the other provider is disabled, the
        // whole section is hidden.
        if (!BooleanUtils.isPayPalEnabled()) {
            paymentInformationListener?.hideAllPaymentInformation()
        } else {
            paymentInformationListener?.hideKlarnaPaymentInformation()
        }
        // A timeout is logged with a fixed message, and a render error is logged with its name and
        // message.
        if (isTimeLoad) {
            Analytics.logError(
                "ProductDetailsPageActivity",
                "Klarna OSM has timed out."
            )
        } else if (error != null) {
            Analytics.logError(
                "ProductDetailsPageActivity",
                error.name + "-" + error.message
            )
        }
    }

    /**
     * The function initializes the Klarna and PayPal information views.
     * The initKlarnaPaymentInfo() function initializes the Klarna view and hides or shows it based on certain conditions.
     * The initPayPalPaymentInfo() function initializes the PayPal view and hides or shows it based on certain conditions.
     *
     * @param klarnaOSMView
     * @param timeOutValue
     *
     */
    fun initPaymentInfo(klarnaOSMView: KlarnaOSMView, timeOutValue: String) {
        // Initialize klarna payment.
        initKlarnaPaymentInfo(klarnaOSMView, timeOutValue)
        // Initialize paypal payment.
        initPayPalPaymentInfo()
        // Applied after both providers have been started. The Klarna render and timeout callbacks
        // fire later and may still change the individual sections.
        if (shouldHideThirdPartyPayment) {
            paymentInformationListener?.hideAllPaymentInformation()
        } else {
            paymentInformationListener?.showAllPaymentInformation()
        }
    }

    /**
     * Function to set custom payment information listener.
     */
    fun setPaymentInformationListener(listener: PaymentInformationListener) {
        this.paymentInformationListener = listener
    }

    /**
     * PaymentInformationListener - Interface to show or hide the payment information views.
     */
    interface PaymentInformationListener {
        fun hideAllPaymentInformation()
        fun hideKlarnaPaymentInformation()
        fun showKlarnaPaymentInformation()
        fun hidePaypalInformation()
        fun showPaypalInformation(
            paypalOnSiteMessage: String,
            paypalDisclaimerText: String,
            paypalOnClickURL: String
        )

        fun showAllPaymentInformation()
    }
}
