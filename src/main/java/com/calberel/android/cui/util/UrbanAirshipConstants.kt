/*
 * Gathers string constants for event property keys and their fixed values; being const vals in a
 * companion, each is inlined at compile time, so a change needs callers rebuilt.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep

@Keep
class UrbanAirshipConstants {
  companion object{
    const val BRAND = "brand"
    const val CURRENCY = "currency"
    const val PRICE = "price"
    const val PRODUCT_ID = "product_id"
    const val QUANTITY = "quantity"
    const val SEARCH_QUERY = "search_query"
    const val PAGE_SOURCE = "page_source"
    const val ITEM_DETAILS = "item_details"
    const val ORDER_ID = "order_id"
    const val TOTAL_ORDER_VALUE = "total_order_value"
    const val APPLIED_DISCOUNTS = "applied_discounts"
    const val POINTS_EARNED = "points_earned"
    const val POINTS_REDEEMED = "points_redeemed"
    const val PAYMENT_TYPE = "payment_type"
    /**
     * The key text is shipping_amount though the constant is named SHIPPING_COST.
     */
    const val SHIPPING_COST = "shipping_amount"
    const val SHIPPING_METHOD = "shipping_method"
    const val PURCHASE_HISTORY = "purchase_history"
    const val ADDED_TO_CART = "added_to_cart"
    const val REMOVE_FROM_CART = "remove_from_cart"
    /**
     * Rebuy and Favourite keep capitals while nearby keys are lower snake case.
     */
    const val RE_BUY = "Rebuy"
    const val PURCHASE_EVENT = "purchased"
    const val FAVOURITE_STATUS = "favourite_status"
    const val FAVOURITE = "Favourite"
    const val NEW_ITEM = "new_item"
    const val TIME_STAMP = "time_stamp"
    const val PRODUCT_DETAIL = "ProductDetail"
    const val PRODUCT_LIST = "ProductList"
    const val SEARCH_LIST = "SearchList"
    const val SEARCH_SUGGESTION = "SearchSuggestion"
    const val USER_ID = "user_id"
    const val USER_TYPE = "user_type"
    /**
     * User type values, upper case; NON-LOYALTY uses a hyphen rather than an underscore.
     */
    const val LOYALTY = "LOYALTY"
    const val NON_LOYALTY = "NON-LOYALTY"
    const val GUEST = "GUEST"
    const val STAFF = "STAFF"
    const val GIFT_CARD = "gift_card"
    /**
     * Android is a value stored under the device_info key below, not a key.
     */
    const val DEVICE_INFO_VALUE = "Android"
    const val DEVICE_INFO = "device_info"
    const val MULTI_PAYMENT = "multi_payment"
    const val COUPON_CODE = "coupon_code"
    /**
     * ISO 4217 codes: GBP for the UK and EUR for ROI.
     */
    const val UK_CURRENCY = "GBP"
    const val ROI_CURRENCY = "EUR"
    const val COUPON_CODE_TYPE = "promocode"
    const val COUPON_CODE_MEDIA = "MediaCode"
    const val STAFF_PRICE_TYPE = "staffdiscount"
    /**
     * Points and PTS are distinct strings.
     */
    const val POINT_PAYMENT_TYPE = "Points"
    const val PTS = "PTS"
  }
}
