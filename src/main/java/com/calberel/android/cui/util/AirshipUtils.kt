/*
 * Builds purchase and cart analytics events and hands them to UAirship.i().e.e. Each public method
 * puts model values, the stored "USER_ID_FOR_GET_FEEDBACK" preference and the current time under
 * fixed string keys on an o_2 builder, then wraps that builder in p_2. List-shaped data goes
 * through convertArrayOfObject, either as Gson output or as JSON text already held in a String.
 * The class keeps no state, so its methods can be called in any order.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep
import app.context.CookieHelper
import com.google.gson.GsonBuilder
import com.urbanairship.UAirship
import com.urbanairship.analytics.o_2
import com.urbanairship.analytics.p_2
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonValue
import com.calberel.android.application.model.PreferenceStore
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException

@Keep
class AirshipUtils {
    /**
     * Throws JSONException if item details, discounts, giftCard or purchaseEventMultiPayment is
     * not JSON array text. The throw happens before the event is built, so nothing is handed on.
     */
    @Throws(JSONException::class)
    fun trackAirShipPurchaseEvent(userType: String, model: PurchaseEventModel) {
        val bigDecimal = p_2.k
        val builder = o_2("purchased")
        // user_id is added only when the preference is present; a missing value leaves the key out
        // of the event.
        val firstName = PreferenceStore.getPreference(CookieHelper.application, "USER_ID_FOR_GET_FEEDBACK")
        if (firstName != null) {
            builder.a("user_id", firstName)
        }
        builder.a("device_info", "Android")
        builder.g.put("order_id", JsonValue.L(model.purchaseEventOrderInfo.orderId))
        builder.a("total_order_value", model.purchaseEventOrderInfo.totalOrderValue)
        builder.b(model.purchaseEventOrderInfo.totalOrderValue)
        builder.a("currency", model.purchaseEventOrderInfo.currency)
        builder.a("payment_type", model.purchaseEventOrderInfo.paymentType)
        builder.a("time_stamp", formatDateToString(Date()))

        builder.g.put(
            "item_details", JsonValue.L(
                convertArrayOfObject(
                    GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(model.purchaseEventItemDetails)
                )
            )
        )


        // A null promotion, or a null field inside it, leaves that key out of the event.
        model.purchaseEventPromotionDiscount?.let { promotion ->
            promotion.appliedDiscount?.let { discounts ->
                builder.g.put(
                    "applied_discounts", JsonValue.L(
                        convertArrayOfObject(
                            GsonBuilder()
                                .disableHtmlEscaping()
                                .create()
                                .toJson(discounts)
                        )
                    )
                )
            }
            promotion.couponCode?.let { builder.a("coupon_code", it) }
            promotion.giftCard?.let {
                // giftCard is passed straight to convertArrayOfObject, so it must already be JSON
                // array text.
                builder.g.put("gift_card", JsonValue.L(convertArrayOfObject(it)))
            }
        }

        // Point counts are sent as text through toString, so a count of 120 becomes "120".
        builder.a("points_earned", model.purchaseEventPoint.pointsEarned.toString())
        builder.a(
            "points_redeemed",
            model.purchaseEventPoint.pointsRedeemed.toString()
        )

        builder.a("shipping_method", model.purchaseEventShippingMethod.shippingMethod)
        builder.a("shipping_amount", model.purchaseEventShippingMethod.shippingAmount)

        builder.a("user_type", userType)

        // The same rule as gift_card applies here: a null value is skipped, and a non-null value
        // must be a JSON array string.
        model.purchaseEventMultiPayment?.let {
            builder.g.put("multi_payment", JsonValue.L(convertArrayOfObject(it)))
        }
        UAirship.i().e.e(p_2(builder))


    }


    /**
     * Any eventType other than "added_to_cart", compared ignoring case, builds a remove_from_cart
     * event.
     */
    fun trackAirshipAddRemoveCartEvent(airshipCartEventModel: AirshipCartEventModel) {
        var bigDecimal: BigDecimal? = null
        var builder: o_2
        if ("added_to_cart".equals(airshipCartEventModel.eventType, ignoreCase = true)) {
            bigDecimal = p_2.k
            builder = o_2("added_to_cart")
        } else {
            bigDecimal = p_2.k
            builder = o_2("remove_from_cart")
        }
        builder.a("product_id", airshipCartEventModel.productId)
        builder.a("brand", airshipCartEventModel.brand)
        builder.b(airshipCartEventModel.price)
        builder.g.put("quantity", JsonValue.L(airshipCartEventModel.quantity))
        builder.g.put("new_item", JsonValue.L(airshipCartEventModel.newItem))
        builder.a("page_source", airshipCartEventModel.pageSource)
        builder.a("time_stamp", formatDateToString(Date()))
        builder.g.put(
            "purchase_history",
            JsonValue.L(airshipCartEventModel.purchaseHistory)
        )
        builder.g.put(
            "favourite_status",
            JsonValue.L(airshipCartEventModel.favouriteStatus)
        )
        builder.a("price", airshipCartEventModel.price)
        builder.a("search_query", airshipCartEventModel.searchQuery)
        // Here user_id is added last and is omitted when no value is stored.
        val firstName = PreferenceStore.getPreference(CookieHelper.application, "USER_ID_FOR_GET_FEEDBACK")
        if (firstName != null) {
            builder.a("user_id", firstName)
        }
        UAirship.i().e.e(p_2(builder))

    }

    /**
     * Parses text that must be a JSON array, such as "[{\"productId\":\"1\"}]"; an object or
     * malformed text throws JSONException. When the chained call returns null, the result is an
     * empty JsonList.
     */
    @Throws(JSONException::class)
    private fun convertArrayOfObject(inputStr: String): JsonList {
        val jsonArray = JSONArray(inputStr)
        return JsonValue.z(jsonArray).m() ?: JsonList.EMPTY_LIST
    }

    private fun formatDateToString(date: Date): String {
        // A new formatter is built on each call. Locale.ENGLISH fixes the day and month names,
        // while the zone comes from the device default.
        return SimpleDateFormat("EEE MMM d yyyy HH:mm:ss z", Locale.ENGLISH).format(date)
    }
}
