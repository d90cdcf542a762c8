/*
 * On a basket summary click, either opens a configured checkout holding page or starts a PayPal
 * Pay in 3 checkout through Braintree, then records checkout analytics. The PayPal path stores its
 * state on the ShopBasketActivity: the client token, the BraintreeClient and the PayPalClient in
 * payPalFlow. The activity is also the PayPalClient listener, so the tokenization result goes back
 * to it rather than to this class. After the PayPal step, whether or not a token was present, it
 * sends a begin-checkout event and an add_payment_info event.
 */
package app.basket3

import app.basket2.BasketAnalytics
import app.context.CookieHelper
import app.holding.GarteRenLookup
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse
import com.nornenix.flagship.android.application.ui.nativebasket.R as NativeBasketR
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.R as NativeCheckoutR
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.calberel.android.application.model.PreferenceStore
import android.text.TextUtils
import android.view.View

/**
 * Listener for PayPal Pay in 3 button click
 */
class BasketPayPalClickListener(
    private val host: BasketSummaryViewHolder,
    private val basketItems: BasketItemsResponse?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // With no basket listener there is no ShopBasketActivity to drive payment, and with no
        // basketItems there is no amount, so either case ignores the click.
        if ((host.basketListener == null) || (basketItems == null)) return

        // The index is -1 when the stored "HOLDING_PAGE_RESPONCES" value has no "CHECKOUT" entry;
        // any other value is passed to openBottomNavPage as the page position.
        val position =
            GarteRenLookup.indexOfGarteRen("CHECKOUT", PreferenceStore.getString(host.activity, "HOLDING_PAGE_RESPONCES"))

        // A holding page configured for checkout takes precedence over the PayPal flow
        if (position != -1) {
            host.openBottomNavPage(position, host.activity.getString(R.string.str_checkout))
        } else {
            val shopBasketActivity: ShopBasketActivity = host.basketListener!!.activity
            if (!TextUtils.isEmpty(basketItems.paymentResponse?.paypalClientToken)) {
                shopBasketActivity.sessionManager.showDialog(shopBasketActivity)
                val paypalClientToken = basketItems.paymentResponse?.paypalClientToken
                if (!TextUtils.isEmpty(paypalClientToken)) {
                    shopBasketActivity.paypalClientToken = paypalClientToken
                    // The scheme is the app package name with ".basket.braintree" appended, so
                    // package "a.b" gives "a.b.basket.braintree".
                    val returnUrlScheme = "${CookieHelper.application.packageName}.basket.braintree"
                    shopBasketActivity.braintreeClient =
                        BraintreeClient(shopBasketActivity, paypalClientToken!!, returnUrlScheme)
                }
                // When this click set no new token, the client left on the activity by an earlier
                // click is reused.
                val braintreeClient = shopBasketActivity.braintreeClient
                if (braintreeClient != null) {
                    val payPalClient = PayPalClient(shopBasketActivity, braintreeClient)
                    shopBasketActivity.payPalFlow = payPalClient
                    // Setting the listener also delivers a result that arrived before it was
                    // attached.
                    payPalClient.setListener(shopBasketActivity)
                }
                // Without totalAdjustedPrice the request is built with an empty amount and an
                // empty currency code.
                val amount: String
                val currencyCode: String?
                val totalAdjustedPrice = basketItems.basketDetails?.totalAdjustedPrice
                if (totalAdjustedPrice != null) {
                    amount = totalAdjustedPrice.amount.toString()
                    currencyCode = totalAdjustedPrice.currencyCode
                } else {
                    amount = ""
                    currencyCode = ""
                }
                val request = PayPalCheckoutRequest(amount)
                request.currencyCode = currencyCode
                // Pay in 3 is PayPal's pay-later offer.
                request.shouldOfferPayLater = true
                // The outcome of tokenization is delivered to shopBasketActivity through the
                // listener set above, not returned here.
                shopBasketActivity.payPalFlow!!.tokenizePayPalAccount(shopBasketActivity, request)
            }

            // Track
            BasketAnalytics.buildBasketItems(basketItems, CookieHelper.application)
            // Tracking runs on every non-holding-page click, including when no PayPal token was
            // present and no payment flow started.
            BasketAnalytics.trackBeginCheckout(
                basketItems,
                shopBasketActivity,
                shopBasketActivity.getString(NativeBasketR.string.paypal_pay_in_3)
            )
            val eventDataLayer: EventDataLayer = BasketAnalytics.createEventLayer("add_payment_info")

            val basketInfoAttrs = HashMap<String, String>()
            basketItems.basketDetails?.let {
                // The currency comes from the build flag, not from the basket: an ROI build
                // reports "EUR", any other build "GBP".
                basketInfoAttrs["currency"] = if (shopBasketActivity.resources.getBoolean(NativeCheckoutR.bool.IS_ROI_BUILD)) {"EUR"} else {"GBP"}

                // A points basket has its adjusted amount turned into money by pointsToMoney; a
                // zero amount skips the conversion and reports "0.0".
                if ("PTS".equals(it.totalPrice.currencyCode, ignoreCase = true) &&
                    it.totalAdjustedPrice.amount != 0.0) {
                    val totalPriceInPts = CheckoutAnalyticsUtils
                        .pointsToMoney(shopBasketActivity, it.totalAdjustedPrice.amount)
                    basketInfoAttrs["value"] = totalPriceInPts.toString()
                } else {
                    basketInfoAttrs["value"] = it.totalAdjustedPrice.amount.toString()
                }

                if (!it.orderLevelAppliedPromotions.isNullOrEmpty()) {
                    // Codes are joined with a trailing "|" that is then cut off, so promotions "A"
                    // and "B" give "A|B|" and then "A|B".
                    val stringBuilder = StringBuilder()
                    for (i in 0 until it.orderLevelAppliedPromotions!!.size) {
                        stringBuilder.append(it.orderLevelAppliedPromotions!![i]!!.code).append("|")
                    }
                    val codes = stringBuilder.toString()
                    if (!TextUtils.isEmpty(codes)) {
                        basketInfoAttrs["coupon"] = codes.substring(0, codes.length - 1)
                    }
                }
            }
            basketInfoAttrs["payment_type"] =
                shopBasketActivity.getString(NativeCheckoutR.string.paypal_pay_in_3)

            BasketAnalytics.pushEvent(
                shopBasketActivity,
                eventDataLayer,
                basketInfoAttrs,
                *BasketAnalytics.buildItemsPayload()
            )
        }
    }
}
