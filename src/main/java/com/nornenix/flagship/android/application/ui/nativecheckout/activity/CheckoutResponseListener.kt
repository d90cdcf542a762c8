/*
 * Routes the asynchronous results of checkout requests and payment transactions back into the
 * checkout screen. One listener is made per request with a callbackType key, and onSuccess,
 * onError and onTechnicalError switch on that key to pick a handler. Each handler updates shared
 * static state on CheckoutLandingActivity (checkoutResponse, address responses, consent flags),
 * toggles views on the owning activity, and may start the next request. Payment provider results
 * arrive through transactionCompleted and transactionFailed. The default success path also builds
 * and sends the begin-checkout analytics maps, but only while isPaymentInitialised is false, and
 * it sets that flag.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import callback.BasketCallback
import com.appsflyer.AppsFlyerLib
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogClickListener
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ
import com.nornenix.flagship.android.application.nativebasket.model.OrderLevelAppliedPromotionsItem
import com.nornenix.flagship.android.application.nativebasket.model.address.SavedAddressResponse
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaymentSetupResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutEventKeys
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutTrackingData
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.google.gson.Gson
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.exception.PaymentException
import com.zentero.mobile.connect.payment.card.CardPaymentParams
import com.zentero.mobile.connect.payment.token.TokenPaymentParams
import com.zentero.mobile.connect.provider.ITransactionListener
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.provider.threeds.v2.model.ThreeDSConfig
import com.veltatia.mobile.walgreen.ErrorLogger
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.common2.AppConfig
import afdata.AfAddToCartData
import afdata.AfItemData
import app.analytics2.AppsFlyerCallback as AfEventListener
import deliveryanalytics.DeliveryAnalyticsType
import com.calberel.android.cui.model.CustomDialog
import holding.HoldingPageLookup
import app.checkout.ValueExtractor
import app.common2.AppHelper
import app.basket4.CheckoutService
import app.navigation2.AppUtils
import tracking.AppsFlyerHelper
import app.checkout.util.ViewUtils

import java.io.Serializable
import java.nio.file.NoSuchFileException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.stream.Collectors

import org.json.JSONObject

import com.nornenix.flagship.android.app.ui.shop.R as ShopR
import com.calberel.mobile.android.bootscommon.R as CommonR

/**
 * Holds the activity it updates and the callbackType chosen by the caller, and serves both as a
 * request callback (onSuccess/onError) and as the payment provider's transaction listener.
 * Handlers read and write CheckoutLandingActivity's static fields, so a response for one request
 * can change state that a later handler relies on.
 */
class CheckoutResponseListener(@JvmField val activity: CheckoutLandingActivity, @JvmField val callbackType: Int) : BasketCallback, ITransactionListener {
    /**
     * Casts response according to callbackType, so the caller must pair each key with the matching
     * request. For example, KEY_ADDRESS_VALIDATE expects a SavedAddressResponse and
     * KEY_CONSENT_MESSAGE expects a String. A mismatched type throws ClassCastException.
     */
    override fun onSuccess(response: Serializable) {
        when (callbackType) {
            KEY_ON_SUCCESS_REFRESH -> {
                val checkoutInitialiseResponse = response as CheckoutInitialiseResponse
                // runOnUiThread runs the runnable at once when already on the main thread and
                // posts it otherwise. This way the view work in CheckoutResponseRunnable happens
                // on the main thread, whatever thread delivered the response.
                activity.runOnUiThread(CheckoutResponseRunnable(this, checkoutInitialiseResponse))
            }
            KEY_CONTACT -> {
                handleContactUpdate(response)
            }

            KEY_VALIDATE_ADDRESS -> {
                handleSaveAddressResponse(response)
            }

            KEY_ADDRESS_VALIDATE -> {
                val listResponse = response as SavedAddressResponse?
                activity.hideLoadingDialog()
                // Stored statically before the branch so the bundle below and later readers see
                // the same list. A null or empty result also replaces any earlier list.
                CheckoutLandingActivity.savedAddressResponse = listResponse
                if (listResponse == null || listResponse.orderAddresses.isEmpty()) {
                    // With no saved addresses to pick from, the address prompt is shown instead of
                    // the list screen.
                    activity.showAddressPrompt(false)
                } else {
                    // The saved list and address type travel in a Bundle, while the billing name
                    // and country go as direct Intent extras. putExtras at the end merges both
                    // into one extras set.
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_SavedAddressResponse", CheckoutLandingActivity.savedAddressResponse)
                    intent.putExtra("isSavedAddress", true)
                    bundle.putString("address_type", activity.savedAddressType)
                    // savedAddressType is compared exactly, so only the literal BILLING takes the
                    // billing branch. Any other value, including null, is treated as delivery.
                    if (activity.savedAddressType == "BILLING") {
                        // A non-empty saved list for billing requires billingAddress to be set.
                        // Otherwise this throws.
                        bundle.putString("KEY_CheckoutAddressId", CheckoutLandingActivity.billingAddress!!.addressId)
                        intent.putExtra("billing_address_first_name", CheckoutLandingActivity.billingAddress!!.name.first)
                        intent.putExtra("billing_address_last_name", CheckoutLandingActivity.billingAddress!!.name.last)
                        intent.putExtra("billing_address_country_code",
                                CheckoutLandingActivity.billingAddress!!.address.countryCode)
                    } else {
                        // For delivery the order's delivery address, if it has one, is marked.
                        bundle.putString("KEY_CheckoutAddressId",
                                CheckoutLandingActivity.checkoutResponse!!.orderDetails.shippingDetails?.shippingContactDetails?.addressId ?: "")
                    }
                    intent.putExtras(bundle)
                    // The target is named by its full class name string, so renaming or moving
                    // SavedAddressActivity breaks this launch only at run time.
                    intent.component = ComponentName(activity, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.SavedAddressActivity")
                    activity.startActivity(intent)
                }
            }

            KEY_REMOVE_GIFT_CARD -> {
                handleGiftCardRemoved(response)
            }

            KEY_MULTI_TENDER_PAYMENT_CONFIG -> {
                val paymentSetupResponse = response as PaymentSetupResponse?
                activity.hideLoadingDialog()
                // The checkoutId is replaced only when the setup response carries one; otherwise
                // the earlier id stays in use for later payments.
                if (paymentSetupResponse != null && paymentSetupResponse.checkoutId != null) {
                    activity.checkoutId = paymentSetupResponse.checkoutId
                }
            }

            KEY_PAYMENT_SETUP -> {
                handlePaymentSetup(response)
            }

            KEY_ALL_GIFT_CARDS_REMOVED -> {
                handleAllGiftCardsRemoved(response)
            }

            KEY_ORDER_REFRESH -> {
                val responseFresh = response as CheckoutInitialiseResponse
                // refreshCheckout is also the action on failure for this key, so both outcomes end
                // in a reload of the checkout.
                activity.refreshCheckout()
            }

            KEY_CONSENT_MESSAGE -> {
                showConsentMessage(response)
            }

            KEY_CHECKOUT -> {
                handleCheckoutResponse(response)
            }

            else -> {
                // Reached for every callbackType without its own branch above, including
                // KEY_TECHNICAL_ERROR_10 and any unlisted number. The response must be a
                // CheckoutInitialiseResponse or the cast throws.
                val checkoutInitialiseResponse = response as CheckoutInitialiseResponse
                if (!TextUtils.isEmpty(checkoutInitialiseResponse.orderDetails.orderId.toString())) {
                    // The order id is cached in preferences so the begin-checkout events below can
                    // read it back as basket_id.
                    PreferenceStore.save(activity, "orderId", checkoutInitialiseResponse.orderDetails.orderId.toString())
                }
                activity.run {
                    // addressPending marks a response that follows an address change. In that case
                    // the flag is cleared, the new order details are merged into the shared
                    // checkoutResponse, and checkOrder is requested with loyaltyListener. Without
                    // a pending address, the whole response is shown through showCheckoutResponse.
                    if (addressPending) {
                        addressPending = false
                        if (checkoutInitialiseResponse.orderDetails != null) {
                            // Only orderDetails is swapped in, keeping the rest of the shared
                            // checkoutResponse. The !! requires an earlier checkout response to be
                            // stored already.
                            CheckoutLandingActivity.checkoutResponse!!.orderDetails = checkoutInitialiseResponse.orderDetails
                            updateDeliveryPrices(false)
                            CheckoutLandingActivity.applyDeliveryAnalytics(checkoutInitialiseResponse, DeliveryAnalyticsType.DEFAULT)
                            // The stored pointsConversionRate is copied onto the new loyalty card
                            // before updateTotals runs, so totals use the activity's rate rather
                            // than whatever the response carried.
                            CheckoutLandingActivity.checkoutResponse!!.orderDetails.loyaltyCard.pointsToCurrencyConversionRate = CheckoutLandingActivity.pointsConversionRate
                            CheckoutLandingActivity.updateCheckoutState(checkoutInitialiseResponse)
                            updateTotals(CheckoutLandingActivity.checkoutResponse)
                        }
                        // Runs even when the response had no orderDetails, so the order is checked
                        // after every pending address update.
                        CheckoutService.checkOrder(this, loyaltyListener, false)
                    } else {
                        showCheckoutResponse(checkoutInitialiseResponse, true)
                    }
                    // The landing is tracked on every default-path success, whereas the
                    // begin-checkout events below fire only while isPaymentInitialised is false.
                    trackCheckoutLanding()

                    if (!isPaymentInitialised) {
                        // Set before any event is built, so an exception later in this block still
                        // leaves the flag set and the events are not retried on the next success.
                        isPaymentInitialised = true

                        val oderId = PreferenceStore.load(activity, "orderId")

                        // Adobe begin-checkout event
                        val adobeLayer = EventDataLayer()
                        adobeLayer.setEvent(activity.getString(CommonR.string.omnitureBeginCheckout))
                        adobeLayer.addTrackingOption(BaseDataLayer.Tracking.ADOBE)
                        CheckoutAnalyticsUtils.getInstance()
                        // buildAdobeCheckoutData catches its own exceptions and returns what it
                        // had filled, so tracking always receives a map, possibly with keys
                        // missing.
                        val adobeData = buildAdobeCheckoutData(oderId)
                        CheckoutAnalyticsUtils.trackEvent(activity, adobeLayer, adobeData, null)

                        // Firebase begin-checkout event
                        val firebaseLayer = EventDataLayer()
                        firebaseLayer.setEvent(activity.getString(CommonR.string.omnitureBeginCheckout))
                        firebaseLayer.addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
                        CheckoutAnalyticsUtils.getInstance()
                        val firebaseData = buildFirebaseCheckoutData(oderId)
                        CheckoutAnalyticsUtils.getInstance()
                        // The item-level layers from buildItemsDataLayers are passed as varargs
                        // alongside the Firebase event.
                        val trackingExtras = CheckoutAnalyticsUtils.buildItemsDataLayers()
                        CheckoutAnalyticsUtils.trackEvent(activity, firebaseLayer, firebaseData, *trackingExtras)

                        // AppsFlyer initiated-checkout event
                        val basket = CheckoutLandingActivity.checkoutResponse!!
                        val orderItems = basket.orderDetails.orderItems
                        // Each item field is read with ValueExtractor using its own index, and the
                        // results are joined with ", ". The same order of orderItems is used for
                        // ids, names, prices and quantities, so position k in each string refers
                        // to the same item; two items give strings shaped like "a, b".
                        val itemIds = orderItems.stream().map(ValueExtractor(7)).map { it as String }.collect(Collectors.joining(", "))
                        val itemNames = orderItems.stream().map(ValueExtractor(8)).map { it as String }.collect(Collectors.joining(", "))
                        val itemPrices = orderItems.stream().map(ValueExtractor(9)).map { it as String }.collect(Collectors.joining(", "))
                        // Primary and secondary categories come only from items passing
                        // ShopItemFilter with arguments 1 and 2 respectively, so the two lists can
                        // differ in length from the item list.
                        val primaryCategories = orderItems.stream()
                                .filter(ShopItemFilter(1)).map(ValueExtractor(10)).map { it as String }
                                .collect(Collectors.joining(", "))
                        val secondaryCategories = orderItems.stream()
                                .filter(ShopItemFilter(2)).map(ValueExtractor(11)).map { it as String }
                                .collect(Collectors.joining(", "))
                        // The secondary list wins when it is non-empty; otherwise the primary list
                        // is used, which may itself be empty.
                        val category = if (!TextUtils.isEmpty(secondaryCategories)) secondaryCategories else primaryCategories
                        val quantities = orderItems.stream().map(ValueExtractor(12)).map { it as String }.collect(Collectors.joining(", "))
                        // The value field is totalAdjustedPrice as a plain string, paired with the
                        // grand total's currency code. The fourth argument is passed empty.
                        val cartValues = AfItemData(category, itemIds, itemNames, "", basket.orderDetails.grandTotal.currencyCode,
                                basket.orderDetails.totalAdjustedPrice.amount.toString(), itemPrices)
                        val addToCartData = AfAddToCartData(cartValues, quantities)
                        val flavor = HoldingPageLookup.getFlavor()
                        // The event name is built from the holding-page flavor and the base name
                        // af_initiated_checkout.
                        val afEventName = AppsFlyerHelper.buildEventName(flavor, "af_initiated_checkout")
                        val eventValues = LinkedHashMap<String, Any>()
                        AppsFlyerHelper.putCartValues(eventValues, cartValues)
                        // af_quantity is added only when the joined quantities are non-empty, so
                        // an order with no items sends the event without it.
                        if (quantities.length > 0) {
                            eventValues["af_quantity"] = quantities
                        }
                        // The event is logged only when both flags are true. AfEventListener
                        // receives the same name and values for the send result.
                        if (com.urbanairship.f.c && AppConfig.analyticsEnabled) {
                            AppsFlyerLib.getInstance().logEvent(activity, afEventName, eventValues,
                                    AfEventListener(activity, afEventName, eventValues))
                        }
                    }
                }
                // Both the success and error branches for KEY_CONSENT_MESSAGE set isConsentShown,
                // which stops this request on later default-path successes.
                if (!activity.isConsentShown) {
                    CheckoutLandingActivity.requestConsentMessage(activity)
                }
            }
        }
    }

    /**
     * Mirrors onSuccess by callbackType. Most branches hide the loading dialog, treat 401 as an
     * expired session through showSessionRenewed, and show a payment error or prompt for other
     * codes. Some branches handle errorCode 0 separately from HTTP codes.
     */
    override fun onError(errorCode: Int, message: String) {
        when (callbackType) {
            KEY_ON_SUCCESS_REFRESH -> {
                // ErrorRunnable receives the code and message so the refresh error is handled on
                // the main thread, as on the success path.
                activity.runOnUiThread(ErrorRunnable(this, errorCode, message))
            }
            KEY_CONTACT -> {
                activity.hideLoadingDialog()
            }
            KEY_VALIDATE_ADDRESS -> {
                // The failure is reported before any UI change, so it is logged whatever the code
                // turns out to be.
                AppHelper.reportSavedAddressError(activity, activity.javaClass.simpleName, CheckoutService.buildFailureDetails(activity, message).toString())
                activity.hideLoadingDialog()
                if (errorCode == 401) {
                    CheckoutLandingActivity.showSessionRenewed(activity, "checkout_flow_wcs_session_renewed", true)
                } else {
                    // On a non-401 failure, a substitute from buildSavedAddressResponse is stored
                    // and addressFailed is set. This is the same state handleSaveAddressResponse
                    // sets for a 400..599 status, so updateErrorMessage follows one error path for
                    // both.
                    CheckoutLandingActivity.addressResponseForOrder = CheckoutLandingActivity.buildSavedAddressResponse(activity)
                    activity.addressFailed = true
                    CheckoutLandingActivity.updateErrorMessage(activity)
                }
            }

            KEY_ADDRESS_VALIDATE -> {
                AppHelper.reportSavedAddressError(activity, activity.javaClass.simpleName,
                        CheckoutService.buildFailureDetails(activity, message).toString())
                activity.hideLoadingDialog()
                if (errorCode == 401) {
                    CheckoutLandingActivity.showSessionRenewed(activity, "checkout_flow_wcs_session_renewed", true)
                } else {
                    // Clearing the shared list stops later screens reusing an old one, and the
                    // prompt shows just as for an empty list in onSuccess.
                    CheckoutLandingActivity.savedAddressResponse = null
                    activity.showAddressPrompt(false)
                }
            }

            KEY_REMOVE_GIFT_CARD -> {
                activity.hideLoadingDialog()
                AppHelper.reportGiftCardError(activity, activity.javaClass.simpleName,
                        "NATIVE_CHECKOUT_REMOVE_GIFT_CARD_ERROR", CheckoutService.buildFailureDetails(activity, message).toString())
                if (errorCode == 401) {
                    CheckoutLandingActivity.showSessionRenewed(activity, "checkout_flow_wcs_session_renewed", true)
                } else {
                    activity.showPaymentError(null, true, activity.getString(R.string.gpg_technical_error), "")
                }
            }

            KEY_MULTI_TENDER_PAYMENT_CONFIG -> {
                activity.run {
                    hideLoadingDialog()
                    val sbFailureDetails = CheckoutService.buildFailureDetails(this, message).toString()
                    val errorMessage = javaClass.simpleName +
                            " -NATIVE_CHECKOUT_GC_MULTITENDER_PAYMENT_MX_ERROR - onFailure:  - " + sbFailureDetails
                    val errorProperties = AppHelper.buildUserContextMap(this)
                    // The failure text is wrapped in an exception to pass it to reportException
                    // together with the user context map.
                    AppHelper.reportException(NoSuchFileException(errorMessage), errorProperties)
                    // A 401 returns the user to the shop basket with IS_FROM_CHECKOUT_ERROR_FLOW
                    // set and finishes checkout. Any other code keeps the user here with the
                    // payment-setup error.
                    if (errorCode == "401".toInt()) {
                        buildErrorMessages()
                        LaunchIntentManager.launchShopBasket(this,
                                Intent().putExtra("IS_FROM_CHECKOUT_ERROR_FLOW", true))
                        finish()
                    } else {
                        showPaymentError(null, true,
                            getString(R.string.str_error_payment_setup), "")
                    }
                }
                // Runs after either branch above, including after finish(), and leaves card
                // payment as the only visible payment card.
                activity.apply {
                    billingCard.visibility = View.GONE
                    klarnaCard.visibility = View.GONE
                    cardPaymentCard.visibility = View.VISIBLE
                }
            }

            KEY_PAYMENT_SETUP -> {
                activity.run {
                    hideLoadingDialog()
                    // A failed payment setup drops the chosen payment method and falls back to the
                    // card form. validatePaymentCardFields rechecks the form in that state, and
                    // the error text is placed in the accessibility message.
                    selectedPaymentMethod = null
                    isCfsChecked = true
                    cardPaymentCard.visibility = View.VISIBLE
                    klarnaCard.visibility = View.GONE
                    billingCard.visibility = View.GONE
                    validatePaymentCardFields()
                    bottomLayout.visibility = View.VISIBLE
                    accessibilityMessageText.text = getString(R.string.error_paypal_payment_setup_error)
                }
            }

            KEY_ALL_GIFT_CARDS_REMOVED -> {
                activity.hideLoadingDialog()
                // Cleared before the code checks, so the flag is false after every error code.
                activity.isGiftCardApplied = false
                AppHelper.reportGiftCardError(activity, activity.javaClass.simpleName,
                        "NATIVE_CHECKOUT_REMOVE_ALL_GIFT_CARD_ERROR", CheckoutService.buildFailureDetails(activity, message).toString())
                // Only 401 and 0 change the screen. Any other code is reported and nothing more is
                // shown.
                if (errorCode == 401) {
                    CheckoutLandingActivity.showSessionRenewed(activity, "checkout_flow_wcs_session_renewed", true)
                }
                if (errorCode == 0) {
                    activity.showPaymentError(null, true, activity.getString(R.string.gpg_technical_error), "")
                }
            }

            KEY_ORDER_REFRESH -> {
                // Failure triggers the same refresh as success, so the screen reloads either way.
                activity.refreshCheckout()
            }

            KEY_CONSENT_MESSAGE -> {
                activity.run {
                    isConsentShown = true
                    val consentJson = PreferenceStore.load(this, "CHECKOUT_CONSENT_MESSAGE")
                    // Falls back first to wording cached by showConsentMessage on an earlier
                    // success, then to the built-in place-order confirmation text.
                    consentText.text = consentJson ?: getText(R.string.str_confimration_place_order)
                }
            }

            KEY_CHECKOUT -> {
                activity.hideLoadingDialog()
                // Card, postcode and billing fields are cleared before the error is shown, so
                // after any checkout failure the user must enter card details again.
                ViewUtils.clearFormFields(activity.postcodeInput, activity.cardNumberInput, activity.expiryInput, activity.cvvInput, activity.billingNameText, activity.billingAddressText,
                    activity.cardHolderText, activity.cardTypeText)

                // Branches are tried in order and the first match wins. For example, a 400 whose
                // message contains both invalid-amount and swagger-error shows the amount-mismatch
                // error, not the session dialog. A 500 without the listed markers, or any unlisted
                // code, reaches the generic error.
                when {
                    errorCode == 400 && message.contains("no-billing-address-details") -> {
                        activity.showPaymentError(null, true, activity.getString(R.string.str_billing_address_invalid), "Check order")
                    }
                    errorCode == 400 && message.contains("no-shipping-address-details") -> {
                        activity.showPaymentError(null, true,
                                activity.getString(R.string.str_shipping_address_invalid), "Check order")
                    }
                    errorCode == 400 && (message.contains("invalid-amount") || message.contains("payment-check-error")) -> {
                        activity.showPaymentError(null, true,
                                activity.getString(R.string.str_order_check_amount_mismatch_message), "Check order")
                    }
                    errorCode == 400 && (message.contains("_ERR_INVALID_REQUEST") || message.contains("swagger-error") || message.contains("NO_deliveryOption")) -> {
                        CheckoutLandingActivity.showSessionRenewed(activity, "NATIVE_CHECKOUT_NO_DELIVERY_OPTION_ERROR", false)
                    }
                    errorCode == 500 && (message.contains("_ERR_INVALID_REQUEST") || message.contains("swagger-error")) -> {
                        CheckoutLandingActivity.showSessionRenewed(activity, "NATIVE_CHECKOUT_SWAGGER_VALIDATION_ERROR", false)
                    }
                    errorCode == 401 -> {
                        CheckoutLandingActivity.showSessionRenewed(activity, "checkout_flow_wcs_session_renewed", true)
                    }
                    else -> {
                        activity.showPaymentError(null, true, activity.getString(R.string.place_order_generic_error), "Check order")
                    }
                }
                // Runs after whichever branch matched, passing the raw errorCode so gift-card
                // visibility reflects this failure.
                CheckoutLandingActivity.applyGiftCardVisibility(activity, errorCode)
            }

            else -> {
                // The default error path, used for any callbackType without its own branch.
                activity.run {
                    hideLoadingDialog()
                    AppUtils.endTimer(lastRequestTime)
                    val addressIsPending = this.addressPending
                    // Order matters here. Codes 500, 502, 503 and 0 get the service alert only
                    // when no address update is pending. A 401 is reported under the
                    // billing-address tag when an update is pending and under the order tag
                    // otherwise. For example, a pending update with code 500 skips the alert and
                    // shows the generic error labelled Billing address.
                    if (!addressIsPending && (errorCode == 500 || errorCode == 502 || errorCode == 503)) {
                        CustomDialog.showAlert(this, getString(ShopR.string.service_unavilable_error_title), getString(ShopR.string.service_error_alert_msg),
                                getString(ShopR.string.alert_button_ok), DialogClickListener(errorCode, this), null, null)
                    }
                    else if (errorCode == 401 && addressIsPending) {
                        AppHelper.reportNativeCheckoutError(this,
                                CheckoutLandingActivity.TAG, "NATIVE_CHECKOUT_ADD_ADDRESS_BILLING_ERROR", "onFailure: " , CheckoutService.buildFailureDetails(this, message).toString())
                        CheckoutLandingActivity.showSessionRenewed(this, "checkout_flow_wcs_session_renewed", true)
                    }

                    else if (errorCode == 401) {
                        AppHelper.reportNativeCheckoutError(this,
                            CheckoutLandingActivity.TAG, "NATIVE_CHECKOUT_ORDER_ERROR", "onFailure: " , CheckoutService.buildFailureDetails(this, message).toString())
                        CheckoutLandingActivity.showSessionRenewed(this, "checkout_flow_wcs_session_renewed", true)
                    }

                    else if (!addressIsPending && errorCode == 0) {
                        CustomDialog.showAlert(this, getString(ShopR.string.service_unavilable_error_title), getString(ShopR.string.service_error_alert_msg),
                                getString(ShopR.string.alert_button_ok), DialogClickListener(errorCode, this), null, null)
                    }
                    else {
                        showPaymentError(null, true,
                                getString(R.string.place_order_generic_error), "Billing address")
                    }
                    // Cleared after every error on this path, so the next success is not treated
                    // as an address update.
                    addressPending = false
                }
            }
        }
    }

    /**
     * Both branches do the same thing. The loading dialog is hidden, the technical error is shown,
     * and isTechnicalErrorShown is set so openFaqArticle can clear it later. A second hide 500 ms
     * later on the main looper also dismisses a loading dialog still showing at that moment.
     */
    fun onTechnicalError() {
        when (callbackType) {
            KEY_TECHNICAL_ERROR_10 ->{
                activity.hideLoadingDialog()
                activity.isTechnicalErrorShown = true
                activity.showPaymentError(null, true,
                        activity.getString(R.string.str_error_technical_issues), "")
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.hideLoadingDialog()
                }, 500)
            }
            else ->{
                activity.hideLoadingDialog()
                activity.isTechnicalErrorShown = true
                activity.showPaymentError(null, true, activity.getString(R.string.str_error_technical_issues), "")
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.hideLoadingDialog()
                }, 500)
            }
        }
    }

    /**
     * Payment provider callback for a completed transaction. Values are read from
     * brandSpecificInfo by key and cast to String?, so a missing key gives null and a non-string
     * value throws ClassCastException, which the catch handles. The token and transaction are then
     * handed to KlarnaCallbackRunnable on the main thread.
     */
    override fun transactionCompleted(transaction: Transaction) {

        try {
            val clientTokenString = transaction.brandSpecificInfo["clientToken"] as String?
            if (!TextUtils.isEmpty(transaction.brandSpecificInfo["connectorId"] as String?)) {
                // connectorId becomes the initial transaction id of the activity's klarna params
                // only when it is non-empty; otherwise the earlier value is kept.
                activity.klarnaPaymentParams.setInitialTransactionId(transaction.brandSpecificInfo["connectorId"] as String?)
            }

            // Both callback URLs are copied even when null, replacing any earlier values.
            activity.callbackUrl = transaction.brandSpecificInfo["callbackUrl"] as String?
            activity.failureCallbackUrl = transaction.brandSpecificInfo["failureCallbackUrl"] as String?

            activity.runOnUiThread(KlarnaCallbackRunnable(this, clientTokenString, transaction))

        } catch (e: Exception) {

            // Any exception is reported with the same tag transactionFailed uses, then the loading
            // dialog is hidden and payment state reset. Both failure routes therefore leave the
            // activity in the same state.
            CheckoutService.reportInvalidKeyError(activity, "NATIVE_CHECKOUT_KLARNA_ACI_SUBMIT_TRANSACTION_ERROR",
                e.localizedMessage)

            activity.hideLoadingDialog()

            activity.resetPaymentState()

        }
    }

    /**
     * Reports the provider's error message, then hides the loading dialog and resets payment
     * state. These are the same steps as the catch in transactionCompleted.
     */
    override fun transactionFailed(transaction: Transaction, paymentError: PaymentError) {

        CheckoutService.reportInvalidKeyError(activity, "NATIVE_CHECKOUT_KLARNA_ACI_SUBMIT_TRANSACTION_ERROR",
            paymentError.errorMessage)

        activity.hideLoadingDialog()

        activity.resetPaymentState()

    }

    // Builds the default lookup of error codes to messages; the result is not used here.
    private fun buildErrorMessages() {
        listOf(500, 501, 502, 503, 504)
        mapOf(
            500 to "Sorry, we are experiencing technical issues. Please try again later.",
            501 to "Sorry, we are experiencing technical issues. Please try again later.",
            502 to "Sorry, we are experiencing technical issues. Please try again later.",
            503 to "Sorry, we are experiencing technical issues. Please try again later.",
            504 to "Sorry, we are experiencing technical issues. Please try again later.",
            403 to "Sorry, we are experiencing technical issues. Please try again later."
        )
        mapOf(400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
    }

    /**
     * Builds the Adobe begin-checkout map from the shared checkoutResponse. All the work sits in
     * one try, so an exception ends filling and returns what was already set. For example, a null
     * checkoutResponse fails at the !! and the map holds only basket_id and currency.
     */
    private fun buildAdobeCheckoutData(orderId: String?): HashMap<String, String?> {
        val mainResp = CheckoutLandingActivity.checkoutResponse
        val sData = HashMap<String, String?>()
        try {
            sData["basket_id"] = orderId
            val resources = activity.resources
            // Currency comes from the IS_ROI_BUILD resource flag, not from the order: EUR when
            // true, GBP otherwise.
            sData["currency"] = if (resources.getBoolean(R.bool.IS_ROI_BUILD)) "EUR" else "GBP"

            // When the outstanding amount's currency code is PTS in any case and the total is
            // non-zero, the total is converted with pointsToMoney. Otherwise the raw amount is
            // sent, so a zero total gives "0.0".
            if ("PTS".equals(mainResp!!.orderDetails.outstandingOrderAmount.currencyCode, ignoreCase = true) && mainResp.orderDetails.totalAdjustedPrice.amount != 0.0) {
                sData["value"] = CheckoutAnalyticsUtils.pointsToMoney(activity, mainResp.orderDetails.totalAdjustedPrice.amount).toString()
            } else {
                sData["value"] = mainResp.orderDetails.totalAdjustedPrice.amount.toString()
            }

            val promotions: List<OrderLevelAppliedPromotionsItem?>? = mainResp.orderDetails.orderLevelAppliedPromotions
            if (promotions != null && promotions.isNotEmpty()) {
                // Codes are joined with a trailing bar that is then cut off: codes A and B build
                // "A|B|" and send "A|B". A null entry in the list throws and ends the map at that
                // point.
                val couponCode = StringBuilder()
                for (i in promotions.indices) {
                    couponCode.append(promotions[i]!!.code).append("|")
                }
                val codes = couponCode.toString()
                if (!codes.isNullOrEmpty()) {
                    sData["coupon"] = codes.substring(0, codes.length - 1)
                }
            }

            // isCFS true means Collect in store. False, null or missing shipping details all count
            // as Home delivery.
            if (mainResp.orderDetails != null && mainResp.orderDetails.shippingDetails != null && (mainResp.orderDetails.shippingDetails.isCFS != null) && mainResp.orderDetails.shippingDetails.isCFS) {
                sData["fulfilment_type"] = "Collect in store"
            } else {
                sData["fulfilment_type"] = "Home delivery"
            }

            val shippingAmount = mainResp.orderDetails.shippingDetails?.shippingAmount
            // A null or non-positive shipping amount is sent as "0". A positive amount is
            // converted from points under the same PTS rule as value.
            if (shippingAmount != null && shippingAmount.amount > 0.0) {
                if ("PTS".equals(mainResp.orderDetails.outstandingOrderAmount.currencyCode, ignoreCase = true) && mainResp.orderDetails.shippingDetails.shippingAmount.amount != 0.0) {
                    val shippingCost = CheckoutAnalyticsUtils.pointsToMoney(activity, mainResp.orderDetails.shippingDetails.shippingAmount.amount)
                    sData["shipping"] = shippingCost.toString()
                } else {
                    sData["shipping"] = mainResp.orderDetails.shippingDetails.shippingAmount.amount.toString()
                }
            } else {
                sData["shipping"] = "0"
            }

            if (promotions != null && promotions.isNotEmpty()) {
                val couponType = StringBuilder()
                for (i in promotions.indices) {
                    couponType.append(promotions[i]!!.type).append("|")
                }
                val codes = couponType.toString()
                if (!codes.isNullOrEmpty()) {
                    sData["coupon_type"] = codes.substring(0, codes.length - 1)
                }
            }

            // Promotion amounts are summed before conversion. For example, amounts 2.0 and 3.5
            // give 5.5, converted once with pointsToMoney when the currency is PTS. Without
            // promotions, order_discount is "0".
            var orderDiscount = 0.0
            if (promotions != null && promotions.isNotEmpty()) {
                for (i in promotions.indices) {
                    orderDiscount += promotions[i]!!.amount.amount
                }

                if ("PTS".equals(mainResp.orderDetails.outstandingOrderAmount.currencyCode, ignoreCase = true) && orderDiscount != 0.0) {
                    sData["order_discount"] = CheckoutAnalyticsUtils.pointsToMoney(activity, orderDiscount).toString()
                } else {
                    sData["order_discount"] = orderDiscount.toString()
                }
            } else {
                sData["order_discount"] = "0"
            }

            // shipping_discount is set only when a discount amount exists; unlike shipping, it has
            // no "0" default.
            if (mainResp.orderDetails != null && mainResp.orderDetails.shippingDetails != null && mainResp.orderDetails.shippingDetails.shippingDiscountAmount != null) {
                if ("PTS".equals(mainResp.orderDetails.outstandingOrderAmount.currencyCode, ignoreCase = true) && mainResp.orderDetails.shippingDetails.shippingDiscountAmount.amount != 0.0) {
                    sData["shipping_discount"] = CheckoutAnalyticsUtils.pointsToMoney(activity, mainResp.orderDetails.shippingDetails.shippingDiscountAmount.amount).toString()
                } else {
                    sData["shipping_discount"] = mainResp.orderDetails.shippingDetails.shippingDiscountAmount.amount.toString()
                }
            }

            sData["basket_composition"] = "Boots"
            // The product and event strings are added only to this map; the Firebase map does not
            // carry them.
            sData["&&products"] = CheckoutTrackingData.buildProductSummary(CheckoutLandingActivity.checkoutResponse)
            sData["&&events"] = CheckoutEventKeys.buildEventKeys(CheckoutLandingActivity.checkoutResponse)

        } catch (e: Exception) {
            //general exceptions
        }
        return sData
    }

    /**
     * Builds the Firebase begin-checkout map with the same keys and rules as
     * buildAdobeCheckoutData, except &&products and &&events. On any exception it likewise returns
     * the partly filled map.
     */
    private fun buildFirebaseCheckoutData(orderId: String?): HashMap<String, String?> {
        val mainResp = CheckoutLandingActivity.checkoutResponse
        val sData = HashMap<String, String?>()
        try {
            sData["basket_id"] = orderId
            sData["currency"] = if (activity.resources.getBoolean(R.bool.IS_ROI_BUILD)) "EUR" else "GBP"

            if ("PTS".equals(mainResp!!.orderDetails.outstandingOrderAmount.currencyCode, ignoreCase = true) && mainResp.orderDetails.totalAdjustedPrice.amount != 0.0) {
                sData["value"] = CheckoutAnalyticsUtils.pointsToMoney(activity, mainResp.orderDetails.totalAdjustedPrice.amount).toString()
            } else {
                sData["value"] = mainResp.orderDetails.totalAdjustedPrice.amount.toString()
            }

            val promotions: List<OrderLevelAppliedPromotionsItem?>? = mainResp.orderDetails.orderLevelAppliedPromotions
            if (promotions != null && promotions.isNotEmpty()) {
                val couponCode = StringBuilder()
                for (i in promotions.indices) {
                    couponCode.append(promotions[i]!!.code).append("|")
                }
                val codes = couponCode.toString()
                // The emptiness test is on the builder, which holds at least one bar whenever
                // promotions is non-empty, so the trailing bar is cut as in the Adobe map.
                if (!TextUtils.isEmpty(couponCode)) {
                    sData["coupon"] = codes.substring(0, codes.length - 1)
                }
            }

            if (mainResp.orderDetails != null && mainResp.orderDetails.shippingDetails != null && (mainResp.orderDetails.shippingDetails.isCFS != null) && mainResp.orderDetails.shippingDetails.isCFS) {
                sData["fulfilment_type"] = "Collect in store"
            } else {
                sData["fulfilment_type"] = "Home delivery"
            }

            val shippingAmount = mainResp.orderDetails.shippingDetails?.shippingAmount
            if (shippingAmount != null && shippingAmount.amount > 0.0) {
                if ("PTS".equals(mainResp.orderDetails.outstandingOrderAmount.currencyCode, ignoreCase = true) && mainResp.orderDetails.shippingDetails.shippingAmount.amount != 0.0) {
                    sData["shipping"] = CheckoutAnalyticsUtils.pointsToMoney(activity, mainResp.orderDetails.shippingDetails.shippingAmount.amount).toString()
                } else {
                    sData["shipping"] = mainResp.orderDetails.shippingDetails.shippingAmount.amount.toString()
                }
            } else {
                sData["shipping"] = "0"
            }

            if (mainResp.orderDetails != null && promotions != null && promotions.isNotEmpty()) {
                val couponType = StringBuilder()
                for (i in promotions.indices) {
                    couponType.append(promotions[i]!!.type).append("|")
                }
                val codes = couponType.toString()
                if (!codes.isNullOrEmpty()) {
                    sData["coupon_type"] = codes.substring(0, codes.length - 1)
                }
            }

            if (mainResp.orderDetails != null && promotions != null && promotions.isNotEmpty()) {
                var orderDiscount = 0.0
                for (i in promotions.indices) {
                    orderDiscount += promotions[i]!!.amount.amount
                }
                if ("PTS".equals(mainResp.orderDetails.outstandingOrderAmount.currencyCode, ignoreCase = true) && orderDiscount != 0.0) {
                    sData["order_discount"] = CheckoutAnalyticsUtils.pointsToMoney(activity, orderDiscount).toString()
                } else {
                    sData["order_discount"] = orderDiscount.toString()
                }
            } else {
                sData["order_discount"] = "0"
            }

            if (mainResp.orderDetails != null && mainResp.orderDetails.shippingDetails != null && mainResp.orderDetails.shippingDetails.shippingDiscountAmount != null) {
                if ("PTS".equals(mainResp.orderDetails.outstandingOrderAmount.currencyCode, ignoreCase = true) && mainResp.orderDetails.shippingDetails.shippingDiscountAmount.amount != 0.0) {
                    sData["shipping_discount"] = CheckoutAnalyticsUtils.pointsToMoney(activity, mainResp.orderDetails.shippingDetails.shippingDiscountAmount.amount).toString()
                } else {
                    sData["shipping_discount"] = mainResp.orderDetails.shippingDetails.shippingDiscountAmount.amount.toString()
                }
            }

            sData["basket_composition"] = "Boots"
        } catch (e: Exception) {
        }
        return sData
    }

    /**
     * Applies a contact email update for shipping and for billing separately. Each email is copied
     * into the shared checkoutResponse only when the response holds a non-empty value at the end
     * of its full chain. A null link or an empty email leaves the stored value unchanged. The
     * shared response must have the matching parts non-null, or the assignment throws.
     */
    private fun handleContactUpdate(response: Serializable) {
        val checkoutInitialiseResponse = response as CheckoutInitialiseResponse?
        if ((checkoutInitialiseResponse != null && checkoutInitialiseResponse.orderDetails != null && checkoutInitialiseResponse.orderDetails.shippingDetails != null && checkoutInitialiseResponse.orderDetails.shippingDetails.shippingContactDetails != null && checkoutInitialiseResponse.orderDetails.shippingDetails.shippingContactDetails.contact != null && checkoutInitialiseResponse.orderDetails.shippingDetails.shippingContactDetails.contact.email != null
                    && checkoutInitialiseResponse.orderDetails.shippingDetails.shippingContactDetails.contact.email.email != null && !TextUtils.isEmpty(checkoutInitialiseResponse.orderDetails.shippingDetails.shippingContactDetails.contact.email.email))) {
            CheckoutLandingActivity.checkoutResponse!!.orderDetails.shippingDetails.shippingContactDetails.contact.email.email =
                checkoutInitialiseResponse.orderDetails.shippingDetails.shippingContactDetails.contact.email.email
        }
        if ((checkoutInitialiseResponse != null && checkoutInitialiseResponse.orderDetails != null && checkoutInitialiseResponse.orderDetails.billingDetails != null && checkoutInitialiseResponse.orderDetails.billingDetails.address != null && checkoutInitialiseResponse.orderDetails.billingDetails.address.contact != null && checkoutInitialiseResponse.orderDetails.billingDetails.address.contact.email != null
                    && checkoutInitialiseResponse.orderDetails.billingDetails.address.contact.email.email != null) && !TextUtils.isEmpty(checkoutInitialiseResponse.orderDetails.billingDetails.address.contact.email.email)) {

            CheckoutLandingActivity.checkoutResponse!!.orderDetails.billingDetails.address.contact.email.email =
                checkoutInitialiseResponse.orderDetails.billingDetails.address.contact.email.email
        }
        activity.hideLoadingDialog()
        activity.run {
            // When an address update was waiting on this contact update, the flag is cleared and
            // the billing address is sent with addOrderAddress. The currency comes from the
            // just-updated checkoutResponse, and promoListener receives the result.
            if (addressUpdatePending) {
                addressUpdatePending = false
                dismissLoading(this)
                val request =
                buildAddressRequest("BILLING")
                val selectedMethod = this.selectedPaymentMethod
                selectedMethod?.name
                val currency = CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse)
                CheckoutService.addOrderAddress(request, this, promoListener, "BILLING", currency)
            }
        }
    }

    /**
     * Stores the result of saving an order address. A status in 400..599 counts as failure (for
     * example 404), while 0 or 200 count as success. On failure the response is reported as JSON
     * and a substitute from buildSavedAddressResponse is stored. updateErrorMessage runs last, so
     * it sees both addressFailed and the stored response.
     */
    private fun handleSaveAddressResponse(response: Serializable) {
        val addressResponse = response as SavedAddressResponse
        buildErrorMessages()

        if (addressResponse.status != 0 && addressResponse.status in 400..599) {
            AppHelper.reportSavedAddressError(activity, activity.javaClass.simpleName, CheckoutService.buildFailureDetails(activity, Gson().toJson(addressResponse)).toString())
            CheckoutLandingActivity.addressResponseForOrder = CheckoutLandingActivity.buildSavedAddressResponse(activity)
            activity.addressFailed = true
        } else {
            CheckoutLandingActivity.addressResponseForOrder = addressResponse
            activity.addressFailed = false
        }
        activity.hideLoadingDialog()

        CheckoutLandingActivity.updateErrorMessage(activity)
    }

    /**
     * Handles removal of one gift card. A 400..599 status is only reported. Otherwise the new
     * orderDetails replace the shared ones, prices and the gift-card section are refreshed, and a
     * gift_card_removed event is sent.
     */
    private fun handleGiftCardRemoved(response: Serializable) {

        val checkoutInitialiseResponse = response as CheckoutInitialiseResponse

        activity.hideLoadingDialog()

        buildErrorMessages()

        if (checkoutInitialiseResponse.status != 0 && checkoutInitialiseResponse.status in 400..599) {
            AppHelper.reportGiftCardError(activity, activity.javaClass.simpleName, "NATIVE_CHECKOUT_REMOVE_GIFT_CARD_ERROR",
                CheckoutService.buildFailureDetails(activity, Gson().toJson(checkoutInitialiseResponse)).toString())
        } else {

            CheckoutLandingActivity.checkoutResponse!!.orderDetails = checkoutInitialiseResponse.orderDetails

            activity.updateDeliveryPrices(false)

            // Cleared after the change so gift-card analytics are no longer marked as sent.
            CheckoutLandingActivity.giftCardAnalyticsSent = false

            activity.updateGiftCardSection(null)

            // The two loops sum remaining balance and paid amount over all tenders. For example,
            // balances 10.0 and 5.0 with payments 20.0 and 5.0 send gift_card_balance "15.0" and
            // order_total "25.0". The cast requires the list to be an ArrayList.
            var totalBalance = 0.0
            for (details in CheckoutLandingActivity.checkoutResponse!!.orderDetails.multiTenderPaymentDetails as ArrayList<MultiTenderPaymentDetails>) {
                totalBalance += details.giftCardDetails.balanceRemaining.amount
            }

            var totalAmount = 0.0
            for (details in CheckoutLandingActivity.checkoutResponse!!.orderDetails.multiTenderPaymentDetails as ArrayList<MultiTenderPaymentDetails>) {
                totalAmount += details.giftCardDetails.paymentAmount.amount
            }

            val eventData: HashMap<String, String> = hashMapOf()
            eventData["gift_card_balance"] = totalBalance.toString()
            eventData["order_total"] = totalAmount.toString()

            CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "gift_card_removed", eventData)

            activity.showGiftCardSection()
        }

    }

    /**
     * Handles removal of all gift cards. A 400..599 status is only reported; otherwise the shared
     * orderDetails are replaced and prices refreshed. isGiftCardApplied ends false on both paths.
     */
    private fun handleAllGiftCardsRemoved(response: Serializable) {

        val checkoutInitialiseResponse = response as CheckoutInitialiseResponse

        activity.hideLoadingDialog()

        buildErrorMessages()

        if (checkoutInitialiseResponse.status != 0 && checkoutInitialiseResponse.status in 400..599) {
            AppHelper.reportGiftCardError(activity, activity.javaClass.simpleName,
                "NATIVE_CHECKOUT_REMOVE_ALL_GIFT_CARD_ERROR",
                CheckoutService.buildFailureDetails(activity, Gson().toJson(checkoutInitialiseResponse)).toString())
        } else {
            CheckoutLandingActivity.checkoutResponse!!.orderDetails = checkoutInitialiseResponse.orderDetails
            activity.updateDeliveryPrices(false)
            // The gift-card section is rebuilt only if one of its three cards is on screen, so a
            // hidden section stays hidden.
            if (activity.errorCard.visibility == View.VISIBLE || activity.giftCardCard.visibility == View.VISIBLE || activity.addGiftCardCard.visibility == View.VISIBLE) {
                activity.updateGiftCardSection(null)
                activity.showGiftCardSection()
            }
            // If a gift card had been applied, the screen returns to card payment with no payment
            // method chosen and totals recomputed from the new details.
            if (activity.isGiftCardApplied) {
                activity.isGiftCardApplied = false
                activity.updateTotals(CheckoutLandingActivity.checkoutResponse)
                activity.cardPaymentCard.visibility = View.VISIBLE
                activity.klarnaCard.visibility = View.GONE
                activity.billingCard.visibility = View.GONE
                activity.selectedPaymentMethod = null
                activity.selectedPaymentName = ""
            }
            // With no gift-card error text to show, both gift-card cards are hidden.
            if (TextUtils.isEmpty(activity.giftCardErrorText)) {
                activity.giftCardCard.visibility = View.GONE
                activity.addGiftCardCard.visibility = View.GONE
            }
        }
        activity.isGiftCardApplied = false

    }

    /**
     * Expects a String of JSON with a wording field. isConsentShown is set before parsing, so a
     * malformed reply still stops further requests. The wording is cached for the
     * KEY_CONSENT_MESSAGE error branch to reuse.
     */
    private fun showConsentMessage(response: Serializable) {
        val result = response as String
        activity.isConsentShown = true
        try {

            val json = JSONObject(result)
            val wording = json.getString("wording")
            activity.consentText.text = wording
            PreferenceStore.save(activity, "CHECKOUT_CONSENT_MESSAGE", wording)

        } catch (e: Exception) {
            ErrorLogger.logError(e, "CheckoutLandingActivity")
        }
    }

    /**
     * Handles the place-order result in one of three ways. If the response has server messages,
     * they are shown as a payment error and the screen is refreshed from the response. Otherwise,
     * if isBasketEmpty is set, the flag is cleared. Otherwise, card payment is submitted to the
     * payment provider, with 3-D Secure steps handled by ThreeDSWorkflowHandler.
     */
    private fun handleCheckoutResponse(response: Serializable) {

        val checkoutInitialiseResponse = response as CheckoutInitialiseResponse
        if (checkoutInitialiseResponse.messages != null && !checkoutInitialiseResponse.messages.isEmpty()) {
            activity.hideLoadingDialog()
            activity.showPaymentError(checkoutInitialiseResponse.messages, true, "", "")
            activity.isCfsChecked = false
            CheckoutLandingActivity.updateCheckoutState(checkoutInitialiseResponse)

            activity.refreshPaymentSection()

            // A delivery-date message re-applies the response's delivery options when an address
            // is chosen and options exist, then applies the whole response. Any other messages
            // reset gift cards and show the default payment options.
            if (CheckoutLandingActivity.hasDeliveryDateInvalidMessage(checkoutInitialiseResponse)) {
                if ((CheckoutLandingActivity.selectedAddressId != null || CheckoutLandingActivity.billingAddressChosen) &&
                    checkoutInitialiseResponse.deliveryOptions != null && checkoutInitialiseResponse.deliveryOptions.deliveryOptions != null && !checkoutInitialiseResponse.deliveryOptions.deliveryOptions.isEmpty()
                ) {
                    activity.applyDeliveryOptions(checkoutInitialiseResponse.deliveryOptions.deliveryOptions)
                }
                activity.applyCheckoutResponse(checkoutInitialiseResponse)
                if (activity.isBasketEmpty) {
                    activity.showKlarnaOnlyLayout()
                }
            } else {
                activity.resetGiftCardState()
                CheckoutLandingActivity.applyGiftCardVisibility(activity, 200)
                activity.showDefaultPaymentOptions()
            }
            activity.updateTotals(CheckoutLandingActivity.checkoutResponse)

            activity.refreshDeliverySection()

            // An existing adapter gets the new items and a full refresh; without one,
            // setupOrderItems builds the list from this response.
            val adapter = activity.orderItemsAdapter
            if (adapter != null) {
                adapter.items = checkoutInitialiseResponse.orderDetails.orderItems
                adapter.notifyDataSetChanged()
            } else {
                activity.setupOrderItems(checkoutInitialiseResponse)
            }
        } else if (activity.isBasketEmpty) {
            // No payment is submitted on this path; the flag is cleared here and again in
            // handleCheckoutResponseRetry.
            activity.isBasketEmpty = false
            activity.runOnUiThread{
                handleCheckoutResponseRetry()
            }
        } else {

            // The checkoutId from payment setup serves as the client token for both token and card
            // payments.
            val clientToken = activity.checkoutId
            val configBuilder = ThreeDSConfig
                .Builder()
                .setThreeDSRequestorAppUrlUsed(true)

            val mThreeDSConfig = configBuilder.build()

            val h0 = ThreeDSWorkflowHandler(activity,
                mThreeDSConfig,
                0)

            try {
                // A non-empty paymentTypeName other than Add New Card submits only when it is
                // Saved Card and savedCard is set. Any other name, or a missing saved card,
                // submits nothing. An empty name or Add New Card takes the new-card path.
                if (!TextUtils.isEmpty(activity.paymentTypeName) && !"Add New Card".equals(activity.paymentTypeName, ignoreCase = true)) {

                    if (!TextUtils.isEmpty(activity.paymentTypeName) && "Saved Card".equals(activity.paymentTypeName, ignoreCase = true)) {
                        if (activity.savedCard != null) {
                            val registrationId = activity.savedCard!!.registrationId
                            val paymentBrand = activity.savedCard!!.paymentBrand
                            val tokenPaymentParams = TokenPaymentParams(clientToken,
                                registrationId,
                                paymentBrand)
                            // The shopper result URL is the app's callback scheme plus
                            // ://callback, the same on both payment paths.
                            tokenPaymentParams.setShopperResultUrl(activity.getString(R.string.native_checkout_callback_scheme) + "://" + "callback")
                            val transaction = Transaction(tokenPaymentParams)
                            activity.paymentProvider.setThreeDSWorkflowListener(h0)
                            activity.paymentProvider.submitTransaction(transaction, activity)
                        }
                    }
                } else {
                    buildErrorMessages()
                    // The expiry field is parsed as MM/yy and reformatted to its two-digit month
                    // here and its four-digit year below. SimpleDateFormat places two-digit years
                    // within 80 years before and 20 after the current date. A value that fails to
                    // parse leaves that part empty, and the payment is still submitted.
                    val mmYY = activity.expiryInput.text.toString().trim { it <= ' ' }
                    val sdf = SimpleDateFormat("MM/yy")
                    val sdf2 = SimpleDateFormat("MM")
                    var monthResp = ""
                    try {
                        monthResp = sdf2.format(sdf.parse(mmYY))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    buildErrorMessages()
                    val expiryYear = activity.expiryInput.text.toString().trim { it <= ' ' }
                    var yearResp = ""
                    // The year is parsed only for a non-empty field; an empty field leaves
                    // yearResp empty with no parse attempt.
                    if (!TextUtils.isEmpty(expiryYear)) {
                        val sdf3 = SimpleDateFormat("MM/yy")
                        val sdf4 = SimpleDateFormat("yyyy")
                        try {
                            yearResp = sdf4.format(sdf3.parse(expiryYear))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }

                    val paymentParams = CardPaymentParams(clientToken,
                        activity.cardBrand,
                        activity.cardNumberInput.text.toString().trim { it <= ' ' },
                        activity.postcodeInput.text.toString().trim { it <= ' ' },
                        monthResp,
                        yearResp, activity.cvvInput.text.toString().trim { it <= ' ' })

                    // Tokenization is turned on only when the save-card box is ticked; otherwise
                    // the params keep their default.
                    if (activity.saveCardCheckBox.isChecked) {
                        paymentParams.isTokenizationEnabled = true
                    }
                    paymentParams.setShopperResultUrl(activity.getString(R.string.native_checkout_callback_scheme) + "://" + "callback")
                    val transaction = Transaction(paymentParams)
                    activity.paymentProvider.setThreeDSWorkflowListener(h0)
                    activity.paymentProvider.submitTransaction(transaction, activity)
                }
            } catch (e: PaymentException) {
                // Only the report tag depends on hasGiftCardPayment. The user sees the same error
                // either way.
                if (CheckoutLandingActivity.hasGiftCardPayment()) {

                    AppHelper.reportPaymentConfigError(activity, CheckoutLandingActivity.TAG,
                        "NATIVE_CHECKOUT_MULTI_TENDER_PAYMENT_CONFIG_REQUEST_ERROR", CheckoutService.buildFailureDetails(activity,
                            e.localizedMessage).toString(), Log.INFO)
                } else {

                    AppHelper.reportPaymentConfigError(activity, CheckoutLandingActivity.TAG,
                        "NATIVE_CHECKOUT_PAY_WITH_CARD_PAYMENT_CONFIG_REQUEST_ERROR", CheckoutService.buildFailureDetails(activity,
                            e.localizedMessage).toString(), Log.INFO)
                }

                activity.hideLoadingDialog()
                val errorMessage = activity.getString(R.string.place_order_aci_generic_error)
                activity.showPaymentError(null, true, errorMessage, "")
            }
        }
    }

    private fun handleCheckoutResponseRetry() {
        activity.isBasketEmpty = false

    }

    /**
     * Handles the payment setup result. With no response or no checkoutId, nothing happens.
     * Otherwise the id is stored. For the method named klarna, in any case, that payment starts at
     * once; any other method, or none, asks the provider for checkout info with the activity as
     * listener.
     */
    private fun handlePaymentSetup(response: Serializable) {
        val checkoutSetupResponse = response as PaymentSetupResponse?
        if (checkoutSetupResponse != null && checkoutSetupResponse.checkoutId != null) {
            activity.checkoutId = checkoutSetupResponse.checkoutId
            if (activity.selectedPaymentMethod != null && "klarna".equals(activity.selectedPaymentMethod!!.name, ignoreCase = true)) {

                try {
                    activity.startKlarnaPayment()
                } catch (e: PaymentException) {
                    throw java.lang.RuntimeException(e)
                }
                activity.hideLoadingDialog()
            } else {

                activity.paymentProvider.requestCheckoutInfo(activity.checkoutId, activity)

            }
        }
    }

    /**
     * Opens a help article from checkout with showReturnToCheckout set. A technical error shown by
     * onTechnicalError is hidden and its flag cleared before the article opens.
     */
    fun openFaqArticle(articleFAQ: ArticleFAQ) {
        activity.hideLoadingDialog()
        if (activity.isTechnicalErrorShown) {
            activity.isTechnicalErrorShown = false
            activity.showPaymentError(null, false, "", "")
        }
        val intent = Intent()
        intent.putExtra("faq_article", articleFAQ)
        intent.putExtra("showReturnToCheckout", true)
        LaunchIntentManager.launchCheckoutHelpArticle(activity, intent)
    }

    /**
     * These are the callbackType keys. The value chosen when creating the listener selects the
     * branch in onSuccess and onError, and onTechnicalError checks only KEY_TECHNICAL_ERROR_10.
     * KEY_MULTI_TENDER_PAYMENT_CONFIG, KEY_CONSENT_MESSAGE and KEY_CHECKOUT are visible outside
     * the class; the rest are private.
     */
    companion object {
        private const val KEY_ON_SUCCESS_REFRESH = 0
        private const val KEY_CONTACT = 2
        private const val KEY_VALIDATE_ADDRESS = 3

        private const val KEY_ADDRESS_VALIDATE = 4

        private const val KEY_REMOVE_GIFT_CARD = 6
        const val KEY_MULTI_TENDER_PAYMENT_CONFIG = 7
        private const val KEY_PAYMENT_SETUP = 8
        private const val KEY_ALL_GIFT_CARDS_REMOVED = 9
        private const val KEY_TECHNICAL_ERROR_10 = 10

        private const val KEY_ORDER_REFRESH = 12
        const val KEY_CONSENT_MESSAGE = 13
        const val KEY_CHECKOUT = 14

    }
}
