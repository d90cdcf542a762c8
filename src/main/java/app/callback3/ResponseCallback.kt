/*
 * Handles the results of several unrelated network requests in one ServiceCallback, where the
 * integer type fixed at construction picks the branch taken in every override. The host and
 * listener fields are untyped and are cast differently per type; for example, type 2 treats host
 * as a Context and listener as a CustomerInfoCallback, while type 5 uses an Application and an
 * OrderSummaryCallback. getResponseClass tells the network layer what to parse into, and
 * onResponse then reads the first element of the parsed targetType list. onSuccess receives a raw
 * string, onError2 maps a throwable to error codes, and onFinish restores cookies for types 2 and
 * 6 only. Types without their own branch, such as 0 and 1, fall through to the else branches,
 * which treat host as a BasketCallback.
 */
package app.callback3

import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraManager
import app.basket4.BasketRequests
import app.basket4.CheckoutService
import com.nornenix.flagship.android.application.nativebasket.model.BasketSyncMxResponse
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.OfferCodeErrorResponse
import com.nornenix.flagship.android.application.nativebasket.model.directsearch.SearchAddressResponse
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.AddressSearchCallback
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResponseListener
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryAddressActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryCallback
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calberel.android.framework.component.network.ServiceCallback
import com.calberel.android.framework.component.network.beans.ServiceResponse
import app.common2.AppHelper
import cz.msebera.android.httpclient.client.HttpResponseException
import app.dispatch.TaggedDispatcher
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import app.login3.LoginUtils
import callback.BasketCallback
import com.calberel.android.framework.component.network.NetworkManager2

/**
 * Network callback shared by several requests; [type] selects which request's
 * handling is used, [host] and [listener] hold that request's collaborators.
 */
class ResponseCallback(val type: Int, var host: Any?, var listener: Any?) : ServiceCallback {

    /**
     * Selects type 0 with null host and listener; type 0 has no branch of its own, so it is
     * handled by the else branches.
     */
    constructor() : this(0, null, null)
    /**
     * Type 1 stores the camera manager as host and an empty WeakReference as listener, and like
     * type 0 it is handled by the else branches.
     */
    constructor(cameraManager: CameraManager) : this(1, cameraManager, WeakReference<Any?>(null))
    /**
     * The cardPayment argument is not stored; this constructor fixes type 5, with the application
     * as host and the order summary callback as listener.
     */
    constructor(application: Application?, cardPayment: String?, basketCallback: OrderSummaryCallback?) : this(5, application, basketCallback)

    override fun onStart() {
    }

    override fun getResponseClass(): Class<*> {
        // The class returned here must match the casts in onResponse, where types 3, 4 and 5 cast
        // element 0 to this same class. Type 2 asks for BaseResponse, but onResponse ignores the
        // parsed body and passes an empty JsonObject. Types 6 and 14 expect strings, and every
        // other type parses as CheckoutInitialiseResponse.
        return when (type) {
            2 -> BaseResponse::class.java
            3 -> BasketSyncMxResponse::class.java
            4 -> SearchAddressResponse::class.java
            5 -> CheckoutInitialiseResponse::class.java
            6, 14 -> String::class.java
            else -> CheckoutInitialiseResponse::class.java
        }
    }

    /**
     * Each branch uses only index 0 of targetType. Types 3, 4, 5 and else assume the list is
     * non-null and non-empty, while 6 and 14 check for that first.
     */
    override fun onResponse(response: ServiceResponse<*>) {
        when (type) {
            2 -> {
                AppHelper.restoreCookies(host as Context)
                val jsonObj = JsonObject()
                (listener as CustomerInfoCallback).onSuccess(jsonObj)
            }
            3 -> {
                val syncResponse = (response.targetType as List<*>)[0] as BasketSyncMxResponse
                (host as TaggedDispatcher).onSuccess(syncResponse)
            }
            4 -> {
                AppHelper.restoreCookies(host as DeliveryAddressActivity)
                val addressResponse = (response.targetType as List<*>)[0] as SearchAddressResponse
                (listener as AddressSearchCallback).onSuccess(addressResponse)
            }
            5 -> {
                // Both CheckoutService identity attempt counters are reset before the status is
                // checked, so even a non-200 response resets them to zero.
                CheckoutService.loggedInIdentityAttempts = 0
                CheckoutService.guestIdentityAttempts = 0
                NetworkManager2.removeCookieFromStore("_bdccookie_source")
                val httpStatusCode = response.httpStatusCode
                val listener = listener as OrderSummaryCallback
                // Only an exact 200 counts as success; a 204, for example, reaches onError as
                // (204, "fail").
                if (httpStatusCode == 200) {
                    listener.onSuccess((response.targetType as List<*>)[0] as CheckoutInitialiseResponse)
                } else {
                    listener.onError(response.httpStatusCode, "fail")
                }
            }
            6 -> {
                AppHelper.restoreCookies(host as CheckoutLandingActivity)
                val listener = listener as CheckoutResponseListener
                // A null or empty list is reported as error 1234 "Service Unavailable" instead of
                // indexing into it.
                if (response.targetType == null || (response.targetType as List<*>).isEmpty()) {
                    listener.onError(1234, "Service Unavailable")
                } else {
                    listener.onSuccess((response.targetType as List<*>)[0] as String)
                }
            }
            14 -> {
                // The safe calls turn both a null list and an empty list into a null body, which
                // deliverBeaconBody then logs as a failure.
                val body = (response.targetType as List<*>?)?.firstOrNull() as String?
                deliverBeaconBody(body)
            }
            else -> {
                val initialiseResponse = (response.targetType as List<*>)[0] as CheckoutInitialiseResponse
                (host as BasketCallback).onSuccess(initialiseResponse)
            }
        }
    }

    override fun onSuccess(response: String) {
        when (type) {
            2 -> {
                AppHelper.restoreCookies(host as Context)
                // Gson returns null for an empty string, so the elvis fallback ensures the
                // listener always receives a non-null JsonObject.
                val jsonObj = Gson().fromJson(response, JsonObject::class.java) ?: JsonObject()
                (listener as CustomerInfoCallback).onSuccess(jsonObj)
            }
            3 -> {
            }
            4 -> {
                AppHelper.restoreCookies(host as DeliveryAddressActivity)
                (listener as AddressSearchCallback).onError(403, "")
            }
            5 -> {
                NetworkManager2.removeCookieFromStore("_bdccookie_source")
                (listener as OrderSummaryCallback?)?.onError(1234, "Service Unavailable")
            }
            6 -> {
                AppHelper.restoreCookies(host as CheckoutLandingActivity)
                val listener = listener as CheckoutResponseListener
                // An empty body maps to error 1234, and any other text is passed on unchanged.
                if (response.isEmpty()) {
                    listener.onError(1234, "Service Unavailable")
                } else {
                    listener.onSuccess(response)
                }
            }
            14 -> deliverBeaconBody(response)
            else -> {
                // Types without their own branch hand the body to handleCardPaymentError, along
                // with the stored checkoutResponse, listener as context and host as basket
                // callback; the throwable is null because no exception occurred.
                CheckoutService.handleCardPaymentError(CheckoutService.checkoutResponse, listener as Context?, response, host as BasketCallback?, null)
            }
        }
    }

    override fun onError2(response: String?, throwable: Throwable) {
        when (type) {
            2 -> {
                val context = host as Context
                AppHelper.restoreCookies(context)
                var failureType = "onFailure: "
                val errorMessage: String?
                val errorExceptionType: String
                // Either timeout class is reported as GET_CUSTOMER_INFO_TIMEOUT_API_ERROR with
                // failure type "onTimeOut: " and only the exception message. Other failures use
                // GET_CUSTOMER_INFO_API_ERROR with message, " - " and body, e.g. "Bad Request -
                // {...}".
                if (throwable !is SocketTimeoutException && throwable !is TimeoutException) {
                    if (throwable is HttpResponseException) {
                        throwable.statusCode
                    }
                    errorMessage = throwable.localizedMessage + " - " + response
                    errorExceptionType = "GET_CUSTOMER_INFO_API_ERROR"
                } else {
                    errorMessage = throwable.localizedMessage
                    errorExceptionType = "GET_CUSTOMER_INFO_TIMEOUT_API_ERROR"
                    failureType = "onTimeOut: "
                }
                // The source label is built from the LoginUtils simple name, giving "LoginUtils:
                // getCustomerInfo() : ".
                AppHelper.reportCustomerApiError(
                    context,
                    LoginUtils::class.java.simpleName + ": " + "getCustomerInfo()" + " : ", errorExceptionType, failureType, errorMessage
                )
                (listener as CustomerInfoCallback).c()
            }
            3 -> {
                val customObject: TaggedDispatcher = host as TaggedDispatcher
                try {
                    val errorMessageFromCart = "c -NATIVE_BASKET_SYNCHRONISE_MX_POST_API_ERROR - onFailure:  - " + response
                    // Every basket sync failure is recorded as a VerifyError carrying the body,
                    // before any decision about retrying.
                    AppHelper.recordException(VerifyError(errorMessageFromCart))
                    if (response != null) {
                        // The body is parsed only to read its status. Only status 401 triggers
                        // retryWithLogin, using the current session validity and listener as
                        // context. Any other status, a null body, a body Gson maps to null, or a
                        // parse exception ends in onError(0, "").
                        val errorResponse = Gson().fromJson(response, OfferCodeErrorResponse::class.java)
                        if (errorResponse != null) {
                            val status = errorResponse.status
                            if (status != 401) {
                                customObject.onError(0, "")
                            } else {
                                BasketRequests.retryWithLogin(throwable, LoginUtils.isSessionValid(), listener as Context?, BasketRequests.defaultCallback, false)
                            }
                        } else {
                            customObject.onError(0, "")
                        }
                    } else {
                        customObject.onError(0, "")
                    }
                } catch (exc: Exception) {
                    customObject.onError(0, "")
                }
            }
            4 -> {
                val customObject: AddressSearchCallback = listener as AddressSearchCallback
                AppHelper.restoreCookies(host as DeliveryAddressActivity)
                CheckoutService.clearCookiesWhenInvalid(response, throwable)
                try {
                    // A timeout is recognised only by the message "Read timed out", compared
                    // case-insensitively, and is reported with code 0.
                    if (throwable.message != null && throwable.message.equals("Read timed out", ignoreCase = true)) {
                        customObject.onError(0, "Time out | Response list is empty or null")
                    } else {
                        // Non-timeout failures are cast to HttpResponseException to read the
                        // status code. Any other throwable makes the cast throw, which is caught
                        // below and reported as 403 with the body.
                        customObject.onError((throwable as HttpResponseException).statusCode, response)
                    }
                } catch (exc: Exception) {
                    customObject.onError(403, response)
                }
            }
            5 -> {
                val application = host as Application?
                val customObject = listener as OrderSummaryCallback?
                try {
                    // The failure is reported with details built from the body before the cookie
                    // is removed and before the listener hears of it.
                    AppHelper.reportNativeCheckoutError(application, CheckoutService.logTag, "NATIVE_CHECKOUT_REMOVE_DELIVERY_BY_SUPPLIER_ITEM_ERROR", "onFailure: ", CheckoutService.buildFailureDetails(application, response).toString())
                    NetworkManager2.removeCookieFromStore("_bdccookie_source")
                    CheckoutService.clearCookiesWhenInvalid(response, throwable)
                    if (throwable.message != null && throwable.message.equals("Read timed out", ignoreCase = true)) {
                        customObject?.onError(0, "Time out | Response list is empty or null")
                    } else {
                        customObject?.onError((throwable as HttpResponseException).statusCode, response)
                    }
                } catch (exc: Exception) {
                    // A cast failure in the try block becomes error 1234 "Service Unavailable",
                    // sent only when a listener exists.
                    if (customObject != null) {
                        customObject.onError(1234, "Service Unavailable")
                    }
                }
            }
            6 -> {
                AppHelper.restoreCookies(host as CheckoutLandingActivity)
                AppHelper.reportMediaCryptoError(host as CheckoutLandingActivity, CheckoutService.logTag, "NATIVE_CHECKOUT_CONSENT_WORDING_ERROR", CheckoutService.buildFailureDetails(host as CheckoutLandingActivity, response).toString(), 1)
                // A timeout maps to code 0; every other failure maps to 1234, whatever its HTTP
                // status.
                if (throwable.message != null && throwable.message.equals("Read timed out", ignoreCase = true)) {
                    (listener as CheckoutResponseListener).onError(0, "Time out | Response list is empty or null")
                } else {
                    (listener as CheckoutResponseListener).onError(1234, "Service Unavailable")
                }
            }
            // Type 14: a failed retailer beacon is logged under its event name.
            14 -> AppHelper.logApiError(listener as String, response)
            else -> {
                CheckoutService.clearCookiesWhenInvalid(response, throwable)
                val context: Context? = listener as Context?
                val basketCallback = host as BasketCallback?
                try {
                    if (throwable != null && throwable.message != null && throwable.message.equals("Read timed out", ignoreCase = true)) {
                        basketCallback!!.onError(0, "Time out | Response list is empty or null")
                    } else {
                        // Status 401 goes straight to the basket callback's onError with the code
                        // and body. Other statuses go to handleCardPaymentError with the
                        // throwable, and a non-HTTP throwable reaches that same call through the
                        // ClassCastException handler.
                        val code = (throwable as HttpResponseException).statusCode
                        if (code == 401) {
                            basketCallback!!.onError(throwable.statusCode, response)
                        } else {
                            CheckoutService.handleCardPaymentError(CheckoutService.checkoutResponse, context, response, basketCallback, throwable)
                        }
                    }
                } catch (exc: ClassCastException) {
                    CheckoutService.handleCardPaymentError(CheckoutService.checkoutResponse, context, response, basketCallback, throwable)
                }
            }
        }
    }

    /**
     * Only types 2 and 6 restore cookies here; every other type does nothing when the request
     * finishes.
     */
    override fun onFinish() {
        when (type) {
            2 -> AppHelper.restoreCookies(host as Context)
            6 -> AppHelper.restoreCookies(host as CheckoutLandingActivity)
        }
    }

    /**
     * Type 14, the retailer beacon of fetchRetailerPage: host is its callback and listener the
     * event name that a missing body is logged under.
     */
    private fun deliverBeaconBody(body: String?) {
        // Both a null and an empty body are logged under the event name with "No response, API
        // Failed"; otherwise the body goes to the host callback, or nowhere if host is null.
        if (body.isNullOrEmpty()) {
            AppHelper.logApiError(listener as String, "No response, API Failed")
        } else {
            (host as BasketCallback?)?.onSuccess(body)
        }
    }

    private fun init() {

    }

    private fun log(message: String) {

    }

    private fun retry() {

    }

    private
    fun refresh() {
    }

    private fun cancel() {

    }

    private fun finish() {

    }

    private fun setup() { }

    private fun prepare() {
    }

    private fun reset() { }

    private fun validate() { }

    private fun dispose() {
    }
}
