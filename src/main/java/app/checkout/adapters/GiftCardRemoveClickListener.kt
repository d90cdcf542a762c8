/*
 * Handles a tap on a gift card's remove button by sending a DELETE request whose path is built
 * from the order id, card number and payment reference. It needs a callback on the adapter, a
 * network connection and an order id in CheckoutLandingActivity.checkoutResponse; otherwise it
 * does nothing or shows a connection alert. The reply goes to the activity's klarnaListener, and
 * failures while building the request go to that listener's onError.
 */
package app.checkout.adapters

import android.view.View
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResponseListener
import com.nornenix.flagship.android.shop.ui.shop.R
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import app.databinding2.ServiceCallbackImpl as ServiceCallback
import app.common2.AppHelper
import app.config2.ShopUtils as ShopConfig
import app.session3.SessionCookieHelper
import app.basket4.CheckoutService
import requests.ServiceRequestBuilder
import com.calberel.android.cui.Alert

class GiftCardRemoveClickListener(val adapter: GiftCardListAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {

        val callback = adapter.callback

        // Without a callback on the adapter the tap is ignored; the activity used below comes from
        // this callback, not from the adapter's own activity.
        if (callback != null) {

            val item =
                adapter.items.get(position) as MultiTenderPaymentDetails

            val isLoaderDisabled =
                CheckoutLandingActivity.isCheckoutInProgress
            val activity = callback.activity
            // When offline, the user sees the connection alert and no request is made.
            if (!AppHelper.isNetworkConnected(activity)) {

                Alert.showInternetConnectionError(activity)
                return
            }

            // Both orderDetails and orderId must be present; if either is missing the tap does
            // nothing and shows no message.
            if(CheckoutLandingActivity.checkoutResponse?.orderDetails!=null &&
                CheckoutLandingActivity.checkoutResponse?.orderDetails?.orderId!= null) {
                // The summary refresh and loading dismissal run before the request is queued, not
                // after its reply.
                activity.refreshCheckoutSummary()
                activity.dismissLoading(activity)
                val CheckoutListener: CheckoutResponseListener = activity.klarnaListener
                val cardNumber = item.giftCardDetails.cardNumber
                val paymentReference = item.paymentReference
                val orderId = CheckoutLandingActivity.checkoutResponse!!.orderDetails!!.orderId!!
                val initialiseResponse = CheckoutService.checkoutResponse
                try {
                    val url = ShopConfig.lookupString(
                        "Shop",
                        "Shop_domain_url"
                    )

                    val path = ShopConfig.lookupString(
                        "Checkout",
                        "removeGiftCardFromOrder"
                    )
                    // String.format fills the path template with orderId, cardNumber and
                    // paymentReference in that order, so its placeholders must follow it; a null
                    // path makes path!! throw into the catch below.
                    val finalUrl = SessionCookieHelper.joinUrl(
                        url, String.format(
                            path!!,
                            orderId.toString(),
                            cardNumber,
                            paymentReference
                        )
                    )
                    val builder = ServiceRequestBuilder(finalUrl)
                    builder.verb = HttpVerb.DELETE
                    builder.cachePolicy = CachePolicy.NEVER
                    builder.contentType = ContentType.JSON.value()
                    builder.useSession = true
                    builder.addHeader("siteId", activity.getResources().getString(R.string.site_id))
                    builder.addHeader("x-client-id", ShopConfig.lookupString(
                        "Shop",
                        "x-client-id"
                    ))
                    builder.addHeader("HoldingBypass", ShopConfig.lookupString(
                        "Shop",
                        "HoldingBypass_Adaptive_Value"
                    ))
                    builder.addHeader("channel", "Mobile")
                    builder.contentType = ContentType.JSON.value()

                    // The timeout comes from CheckoutService as a Long and is narrowed to Int for
                    // the builder.
                    val timeMillis = CheckoutService.getTimeoutMillis()
                    builder.timeout = timeMillis.toInt()
                    val serviceRequest = builder.build()
                    // NetworkManager2 queues the request, and the reply reaches klarnaListener
                    // wrapped in a ServiceCallbackImpl created with the argument 6.
                    NetworkManager2.enqueueRequest(activity, serviceRequest, ServiceCallback(CheckoutListener, 6))
                } catch (e: Exception) {
                    // Any exception while reading config or building the request is reported as
                    // error 400 with the exception text, then logged through StoreUtils.
                    CheckoutListener.onError(
                        400,
                        e.toString()
                    )
                    val tag = CheckoutService::class.java.simpleName
                    val errMsg = "class : ${tag}method: getOrderApi"
                    val logAuthor = AppHelper.TAG
                    StoreUtils.logErrorMessage(e, errMsg)
                }
            }
        }
    }
}
