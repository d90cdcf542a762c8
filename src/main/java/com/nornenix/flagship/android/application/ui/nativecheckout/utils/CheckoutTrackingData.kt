/*
 * Builds checkout analytics data from a CheckoutInitialiseResponse and shares it through two
 * static lists on CheckoutLandingActivity. populateTrackingMaps must run first: for each order
 * item it stores a map of event flags and values in selectedDeliveryServices and a map of eVars in
 * selectedCollectionItems, both in order-item order. buildProductSummary then walks the same order
 * items and reads both lists by position. It joins each item's code, quantity, price and the
 * formatted maps into one product string. CheckoutEventKeys.buildEventKeys reads the event maps in
 * the same way, so the three calls depend on the lists staying in step with the order items.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import app.context.CookieHelper
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemAttributes
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemPromotion
import com.nornenix.flagship.android.application.nativebasket.model.BasketProductLineInformationMessages
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import parsing.BoolParser

abstract class CheckoutTrackingData {
    companion object {

        // Builds the product string ";code;quantity;price;events;eVars" with one entry per order item, joined by ","
        @JvmStatic
        fun buildProductSummary(checkoutResponse: CheckoutInitialiseResponse): String {
            // The string starts with ";" so that the first entry begins with an empty field, and
            // each later entry follows the ",;" that closes the one before it.
            var prodSummary = ";"
            if (checkoutResponse.orderDetails != null && checkoutResponse.orderDetails!!.orderItems != null && NullSafeUtils.isNotEmptyCollection(
                    checkoutResponse.orderDetails!!.orderItems
                )
            ) {
                var i = 0
                for (orderItem in checkoutResponse.orderDetails!!.orderItems!!) {
                    var collectionEvent = ""
                    var deliveryEvent = ""
                    // The eVar map at index i is flattened to key=value pairs joined by "|", with
                    // the last "|" dropped; a missing index throws through the !!.
                    val productCollection: HashMap<*, *> = CheckoutLandingActivity.selectedCollectionItems.get(i)!!
                    for (items in productCollection) {
                        collectionEvent = collectionEvent + items.key + "=" + items.value + "|"
                    }
                    if (collectionEvent.isNotEmpty()) {
                        collectionEvent = "${collectionEvent.dropLast(1)}"
                    }

                    val deliveryCollection: HashMap<*, *> = CheckoutLandingActivity.selectedDeliveryServices.get(i)!!
                    for (items in deliveryCollection) {
                        // Event values are kept as key=value and "Y" flags as the bare key, while
                        // "N", "not-set" and "" are left out; for example, event10="Y" and
                        // event22="12.5" give "event10|event22=12.5", in HashMap order.
                        if (items.value != "N" && items.value != "Y" && items.value != "not-set" && items.value != "") {
                            deliveryEvent = deliveryEvent + items.key + "=" + items.value + "|"
                        } else if (items.value == "Y") {
                            deliveryEvent = deliveryEvent + items.key + "|"
                        }
                    }
                    if (deliveryEvent.isNotEmpty()) {
                        deliveryEvent = deliveryEvent.dropLast(1)
                    }

                    // A part number that already contains ".p" or ".P" anywhere is kept as it is,
                    // and any other gets ".P" appended, so "12345" becomes "12345.P".
                    val itemCode = if (!orderItem.partNumber.contains(".p") && !orderItem.partNumber.contains(".P")) {
                        "${orderItem.partNumber}.P"
                    } else {
                        "${orderItem.partNumber}"
                    }
                    var itemPrice = 0.0
                    // The price is 0.0 when the item details or the discounted unit price are
                    // missing, or when the discounted amount is zero.
                    if (orderItem.item == null || orderItem.unitDiscountedPrice == null || orderItem.unitDiscountedPrice!!.amount == 0.0) {
                        itemPrice = 0.0
                    } else {
                        itemPrice = orderItem.unitDiscountedPrice!!.amount!!
                        // orders paid in points are converted to a money value
                        if ("PTS".equals(checkoutResponse.orderDetails!!.outstandingOrderAmount.currencyCode, ignoreCase = true) && itemPrice != 0.0) {
                            // This runs only when the outstanding order amount is in the "PTS"
                            // currency and the price is non-zero, and it goes through
                            // CheckoutAnalyticsUtils.pointsToMoney with the application context.
                            itemPrice = CheckoutAnalyticsUtils.pointsToMoney(CookieHelper.application, itemPrice!!)
                        }
                    }
                    // The price field is the line total: a unit price of 3.5 with quantity 2 gives
                    // "7.0".
                    val totalPrice = (itemPrice * orderItem.quantity).toString()

                    // Each entry ends with ",;", so an item gives
                    // "12345.P;2;7.0;event10|event22=12.5;eVar35=12345|…,;", and the next item
                    // follows directly after it.
                    prodSummary = "$prodSummary$itemCode;${orderItem.quantity};$totalPrice;$deliveryEvent;$collectionEvent,;"
                    i++
                }
            }

            // drop the trailing ",;"
            if (prodSummary.isNotEmpty()) {
                // With no order items the string is just ";", and dropLast(2) on it returns an
                // empty string.
                prodSummary = prodSummary.dropLast(2)
            }
            return prodSummary
        }

        // Fills the per-item event maps and eVar maps used by the checkout analytics
        @JvmStatic
        fun populateTrackingMaps(checkoutResponse: CheckoutInitialiseResponse) {
            // Both shared lists are replaced first, so an order with no items leaves them empty
            // instead of keeping the previous checkout's data.
            CheckoutLandingActivity.selectedDeliveryServices = ArrayList()
            CheckoutLandingActivity.selectedCollectionItems = ArrayList()

            var map = java.util.HashMap<String, String>()
            var productCategory = java.util.ArrayList<HashMap<String, String>>()

        if (checkoutResponse.orderDetails != null && checkoutResponse.orderDetails!!.orderItems != null && NullSafeUtils.isNotEmptyCollection(
                checkoutResponse.orderDetails!!.orderItems
            )
        ) {
            for (orderItem in checkoutResponse.orderDetails!!.orderItems!!) {
                // A new map is made for each item, so every list entry is its own map rather than
                // one map reused for all items.
                map = HashMap()
                if (NullSafeUtils.hasText("N")) {
                    map["event3"] = "N"
                } else {
                    map["event3"] = ""
                }
                if (NullSafeUtils.hasText("N")) {
                    map["event4"] = "N"
                } else {
                    map["event4"] = ""
                }
                if (NullSafeUtils.hasText("not-set")) {
                    map["event5"] = "not-set"
                } else {
                    map["event5"] = ""
                }
                if (NullSafeUtils.hasText("not-set")) {
                    map["event6"] = "not-set"
                } else {
                    map["event6"] = ""
                }
                var dropshipItem: BasketProductLineInformationMessages? = null
                // The item counts as dropship when any of its messages has the code ITEM_DROPSHIP,
                // compared without regard to case.
                if (orderItem.messages != null && NullSafeUtils.isNotEmptyCollection(orderItem.messages)) {
                    val items =
                        ArrayList<BasketProductLineInformationMessages>()
                    for (basketItemMessages in orderItem.messages) {
                        if (basketItemMessages.messageCode.equals(
                                "ITEM_DROPSHIP",
                                ignoreCase = true
                            )
                        ) {
                            items.add(basketItemMessages)
                        }
                    }
                    dropshipItem = items.firstOrNull()
                }

                var dropshipEvent: String = "N"
                if (dropshipItem != null) {
                    dropshipEvent = "Y"
                }
                if (NullSafeUtils.hasText(dropshipEvent)) {
                    map["event10"] = dropshipEvent
                } else {
                    map["event10"] = ""
                }
                val freeGift: String = if (orderItem.isFreeGift) "Y" else "N"
                if (NullSafeUtils.hasText(freeGift)) {
                    map["event11"] = freeGift
                } else {
                    map["event11"] = ""
                }
                if (NullSafeUtils.hasText("not-set")) {
                    map["event19"] = "not-set"
                } else {
                    map["event19"] = ""
                }
                // event22 holds the unit price amount as a string, and buildEventKeys and
                // buildProductSummary report it because it is not one of the placeholder values.
                if (orderItem.unitPrice != null) {
                    map["event22"] = orderItem.unitPrice!!.amount.toString()
                } else {
                    map["event22"] = ""
                }
                if (NullSafeUtils.hasText("not-set")) {
                    map["event24"] = "not-set"
                } else {
                    map["event24"] = ""
                }
                // event64 holds the item's total discount amount as a string, or "" when there is
                // no discount object.
                if (orderItem.totalDiscount != null) {
                    map["event64"] = orderItem.totalDiscount!!.amount.toString()
                } else {
                    map["event64"] = ""
                }
                // Maps are added in order-item order, which is the index that buildProductSummary
                // and buildEventKeys rely on.
                productCategory.add(map)
            }
        }
            // The event maps are published as selectedDeliveryServices, which buildProductSummary
            // formats as the events field.
            CheckoutLandingActivity.selectedDeliveryServices = productCategory

            var map1 = java.util.HashMap<String, String>()
            var productListCollection = java.util.ArrayList<HashMap<String, String>>()

        if (checkoutResponse.orderDetails != null && checkoutResponse.orderDetails!!.orderItems != null && NullSafeUtils.isNotEmptyCollection(
                checkoutResponse.orderDetails!!.orderItems
            )
        ) {
            for (orderItem in checkoutResponse.orderDetails!!.orderItems!!) {

                map1 = HashMap()

                // eVar35 holds the raw part number, without the ".P" suffix that
                // buildProductSummary adds.
                if (orderItem.partNumber != null && NullSafeUtils.hasText(orderItem.partNumber)) {
                    map1["eVar35"] =
                        orderItem.partNumber
                } else {
                    map1["eVar35"] = ""
                }
                map1["eVar37"] = ""
                map1["eVar38"] = "QUICK VIEW"
                map1["eVar39"] = "not-set"
                if (orderItem.item != null && NullSafeUtils.hasText(orderItem.item.brand)) {
                    map1["eVar40"] = BoolParser.formatTrackingValue(orderItem.item.brand)
                } else {
                    map1["eVar40"] = ""
                }
                var colourAttr: String? = "N"
                var sizeAttr: String? = "N"
                // Only the first attribute is checked, so colourAttr and sizeAttr cannot both be
                // "Y".
                if (orderItem.item != null && orderItem.item.attributes != null && NullSafeUtils.isNotEmptyCollection(
                        orderItem.item.attributes
                    )
                ) {
                    if ("colour".equals(
                            orderItem.item.attributes[0].getAttributeName(),
                            ignoreCase = true
                        )
                    ) {
                        colourAttr = "Y"
                    }
                    if ("size".equals(
                            orderItem.item.attributes[0].getAttributeName(),
                            ignoreCase = true
                        )
                    ) {
                        sizeAttr = "Y"
                    }
                }
                val freeGiftIntEvent: String? = if (orderItem.isFreeGift) "Y" else "N"
                var promotionEvent: String? = "N"
                if (orderItem.orderItemLevelAppliedPromotions != null && orderItem.orderItemLevelAppliedPromotions
                        .size > 0
                ) {
                    promotionEvent = "Y"
                }
                // promotionEvent gets the form "applied | applicable": applied promotions without
                // applicable ones give "Y | N".
                if (orderItem.orderItemLevelApplicablePromotions != null && orderItem.orderItemLevelApplicablePromotions
                        .size > 0
                ) {
                    promotionEvent += " | Y"
                } else {
                    promotionEvent += " | N"
                }
                var dropshipItem: BasketProductLineInformationMessages? = null
                if (orderItem.messages != null && NullSafeUtils.isNotEmptyCollection(orderItem.messages)) {
                    val items =
                        java.util.ArrayList<BasketProductLineInformationMessages>()
                    for (basketItemMessages in orderItem.messages) {
                        if (basketItemMessages.messageCode.equals(
                                "ITEM_DROPSHIP",
                                ignoreCase = true
                            )
                        ) {
                            items.add(basketItemMessages)
                        }
                    }
                    dropshipItem = items.firstOrNull()
                }
                var dropshipEvent: String? = "N"
                if (dropshipItem != null) {
                    dropshipEvent = "Y"
                }
                var pmedFlagEvent: String? = "N"
                if (orderItem.isPMED) {
                    pmedFlagEvent = "Y"
                }
                // eVar45 joins eleven fields with " > ". For an item whose first attribute is
                // colour, that has applied promotions but no applicable ones, and that is not a
                // free gift, dropship or PMED item, it reads "not-set > Y > N > not-set > not-set
                // > N > not-set > Y | N > N > N > not-set".
                map1["eVar45"] =
                    "not-set > " + colourAttr + " > " + sizeAttr + " > not-set > not-set > " + freeGiftIntEvent + " > not-set > " + promotionEvent + " > " + dropshipEvent + " > " + pmedFlagEvent + " > not-set"
                var promotionCode: String? = ""
                if (orderItem.orderItemLevelAppliedPromotions != null && orderItem.orderItemLevelAppliedPromotions
                        .size > 0
                ) {
                    // The code and type come from the first applied promotion only; the cast to
                    // BasketItemPromotion throws if that element is of another type.
                    promotionCode = (orderItem.orderItemLevelAppliedPromotions.get(0) as BasketItemPromotion).code
                }
                var promotionType: String? = ""
                if (orderItem.orderItemLevelAppliedPromotions != null && orderItem.orderItemLevelAppliedPromotions
                        .size > 0
                ) {
                    promotionType = (orderItem.orderItemLevelAppliedPromotions.get(0) as BasketItemPromotion).type
                }
                // eVar47 is "code > type", and it is set only when both have text, so an item with
                // no applied promotion has no eVar47 key at all.
                if (NullSafeUtils.hasText(promotionCode) && NullSafeUtils.hasText(
                        promotionType
                    )
                ) {
                    map1["eVar47"] = promotionCode + " > " + promotionType
                } else {
                    map1.remove("eVar47")
                }
                if (orderItem.item != null && NullSafeUtils.hasText(orderItem.item.name)) {
                    map1["eVar89"] = BoolParser.formatTrackingValue(orderItem.item.name)
                } else {
                    map1["eVar89"] = "not-set"
                }
                if (orderItem.unitPrice != null) {
                    // eVar98 is the unit price times the quantity: 4.0 with quantity 3 gives
                    // "12.0".
                    map1["eVar98"] =
                        (orderItem.unitPrice!!.amount.toDouble() * orderItem.quantity).toString()
                } else {
                    map1["eVar98"] = "not-set"
                }
                map1["eVar99"] = "not-set"
                if (orderItem.discountedSubTotal != null) {
                    // eVar100 holds the item's discounted subtotal amount, or "not-set" when there
                    // is no subtotal.
                    map1["eVar100"] = orderItem.discountedSubTotal!!.amount.toString()
                } else {
                    map1["eVar100"] = "not-set"
                }
                if (orderItem.unitPrice != null) {
                    map1["eVar101"] = orderItem.unitPrice!!.amount.toString()
                } else {
                    map1["eVar101"] = ""
                }
                map1["eVar102"] = "Boots>Boots"
                map1["eVar112"] = "not-set>not-set"
                // eVar maps are added in order-item order, matching the index of the event maps
                // built above.
                productListCollection.add(map1)
            }
        }
            // The eVar maps are published as selectedCollectionItems, which buildProductSummary
            // formats as the last field of each product entry.
            CheckoutLandingActivity.selectedCollectionItems = productListCollection
        }
    }
}
