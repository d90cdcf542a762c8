/*
 * Turns failed checkout responses into on-screen error messages or a return to the basket, checks
 * card entry fields, decides PayPal pay-later eligibility and reports placed orders as Airship
 * purchase events. The three instance handlers read the body through parseBaseResponse, where a
 * status of 12345 means the body gave no status and the HTTP code decides. They then route to
 * restartCheckoutFlow, showError or showOrHideError. The companion helpers share no state apart
 * from the express PayPal PreferenceStore keys, which clearExpressPaypalCache resets and
 * isPaypalPayLaterEligible reads. trackPurchaseEvent gathers every part of the event from one
 * CheckoutInitialiseResponse, with getMediaCode, getPaymentTypesString and getGiftCardPaymentsJson
 * filling in the coupon, tender and gift card parts.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.context.CookieHelper
import app.config2.ShopUtils as AppConfig
import app.login3.LoginUtils
import app.common2.AppHelper as TimeUtils
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemPromotion
import com.nornenix.flagship.android.application.nativebasket.model.OrderLevelAppliedPromotionsItem
import com.nornenix.flagship.android.application.nativebasket.model.PaymentResponse
import com.nornenix.flagship.android.application.nativebasket.model.base.CheckoutBaseResponseModel
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode
import com.nornenix.flagship.android.login.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zentero.mobile.connect.payment.card.CardPaymentParams
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.util.AirshipUtils
import com.calberel.android.cui.util.Price
import com.calberel.android.cui.util.PurchaseEventAppliedDiscount
import com.calberel.android.cui.util.PurchaseEventItemDetails
import com.calberel.android.cui.util.PurchaseEventModel
import com.calberel.android.cui.util.PurchaseEventMultiPayment
import com.calberel.android.cui.util.PurchaseEventOrderInfo
import com.calberel.android.cui.util.PurchaseEventPoint
import com.calberel.android.cui.util.PurchaseEventPromotionDiscount
import com.calberel.android.cui.util.PurchaseEventShippingMethod
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class CheckoutErrorUtils {
    @JvmField
    val serverErrorCodes = listOf(500, 501, 502, 503, 504)

    /**
     * Keys are the 5xx codes and 403, all with the same text; handleErrorResponse uses the keys to
     * decide which statuses get the generic or search-address message.
     */
    @JvmField
    val errorMessagesByCode: Map<Int, String> = mapOf(
        500 to "Sorry, we are experiencing technical issues. Please try again later.",
        501 to "Sorry, we are experiencing technical issues. Please try again later.",
        502 to "Sorry, we are experiencing technical issues. Please try again later.",
        503 to "Sorry, we are experiencing technical issues. Please try again later.",
        504 to "Sorry, we are experiencing technical issues. Please try again later.",
        403 to "Sorry, we are experiencing technical issues. Please try again later."
    )

    /**
     * Holds only 400, so any address-specific message in the handlers is triggered by a 400 from
     * the HTTP code or the body.
     */
    @JvmField
    val addressErrorMessages: Map<Int, String> = mapOf(
        400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
    )

    /**
     * Shows an error for a failed checkout call, or sends the user back to the basket on an
     * authorisation failure. The inputs are the HTTP code and the raw body. btnSave is passed
     * through to showError unchanged.
     */
    fun handleCheckoutError(
        activity: Activity,
        statusCode: Int,
        responseBody: String,
        btnSave: TextView,
        errorTxt: TextView,
        errorLayout: ConstraintLayout
    ) {
        // Two parses are needed: this one turns a missing or zero status into 12345, while the
        // second keeps the raw value and is null when parsing throws.
        val baseResponse = parseBaseResponse(responseBody)
        val isParsedErr = baseResponse.status == 12345
        val baseResponseSafe = parseResponseOrNull(responseBody)

        // Restarts when the body gave no status and HTTP is 401, or when the body itself says 401;
        // the return matters because restartCheckoutFlow finishes the activity.
        if ((isParsedErr && statusCode == 401) || (baseResponseSafe != null && baseResponseSafe.status == 401)) {
            val intent = Intent()
            intent.putExtra("checkout_flow_wcs_session_renewed", true)
            restartCheckoutFlow(activity)
            return
        }

        // Example: HTTP 400 with body {} gives status 12345, so the HTTP code is looked up and the
        // address message shows; HTTP 200 with body {"status":400} matches through the second
        // clause instead.
        if ((isParsedErr && statusCode != 0 && containsErrorCode(addressErrorMessages, statusCode)) ||
            (baseResponse.status != 0 && containsErrorCode(addressErrorMessages, baseResponse.status))) {
            // The body's status wins when it is in the address map, otherwise the HTTP code is
            // used; the !! holds because one of them was just found in the map.
            val errorMsg = if(baseResponse.status != 0 && containsErrorCode(addressErrorMessages, baseResponse.status)) getErrorMessage(addressErrorMessages, baseResponse.status) else getErrorMessage(addressErrorMessages, statusCode)
            showError(activity, btnSave, errorTxt, errorLayout, errorMsg!!)
            return
        }

        // Any status not handled above, including 5xx, ends here with the generic message.
        showError(activity, btnSave, errorTxt, errorLayout, "Sorry, we are experiencing technical issues. Please try again later.")
    }

    /**
     * Checks the status inside an already parsed initialise response and returns true when it
     * showed an error or restarted, so the caller should stop processing; false for statuses
     * outside 400..599, including 0.
     */
    fun handleResponseErrors(
        activity: Activity,
        responseObj: CheckoutInitialiseResponse,
        btnSave: TextView,
        errorTxt: TextView,
        errorLayout: ConstraintLayout
    ): Boolean {
        // The message is shown before the restart, so it is set on views whose activity is then
        // finished.
        if (responseObj.status == 401) {
            showError(activity, btnSave, errorTxt, errorLayout, "Sorry, we are experiencing technical issues. Please try again later.")
            restartCheckoutFlow(activity)
            return true
        }

        // Checked before the 5xx and 4xx ranges so that a 400 gets the address text rather than
        // the generic one.
        if (containsErrorCode(addressErrorMessages, responseObj.status)) {
            showError(activity, btnSave, errorTxt, errorLayout, getErrorMessage(addressErrorMessages, responseObj.status)!!)
            return true
        }

        if (responseObj.status != 0 && (500..599).contains(responseObj.status)) {
            showError(activity, btnSave, errorTxt, errorLayout, "Sorry, we are experiencing technical issues. Please try again later.")
            return true
        }

        // Catches the remaining 4xx codes; 5xx codes were already handled by the previous block
        // with the same text.
        if (responseObj.status != 0 && (400..599).contains(responseObj.status)) {
            showError(activity, btnSave, errorTxt, errorLayout, "Sorry, we are experiencing technical issues. Please try again later.")
            return true
        }

        return false
    }

    /**
     * Variant of handleCheckoutError for screens that toggle the error area: isVisible false hides
     * the layout whatever the status, and isSearchAddress changes the wording for server errors
     * during an address search.
     */
    fun handleErrorResponse(
        activity: Activity,
        statusCode: Int,
        responseBody: String,
        errorTxt: TextView,
        errorLayout: ConstraintLayout,
        isVisible: Boolean,
        isSearchAddress: Boolean
    ) {
        val baseResponse = parseBaseResponse(responseBody)
        val isParsedErr = baseResponse.status == 12345

        // Unlike handleCheckoutError, only the substituted status is read here; a body that fails
        // to parse always gets 12345, so it can reach this restart only through the HTTP 401.
        if ((isParsedErr && statusCode == 401) || baseResponse.status == 401) {
            restartCheckoutFlow(activity)
            return
        }

        // A 400 with no status in the body shows the generic text here, not the address message
        // from the map.
        if (isParsedErr && containsErrorCode(
                CheckoutErrorUtils().addressErrorMessages, statusCode
            )
        ) {
            showOrHideError(
                errorTxt, errorLayout,
                "Sorry, we are experiencing technical issues. Please try again later.", isVisible
            )
            return
        }

        // Matches 5xx and 403 from the HTTP code when the body had no status, or from the body's
        // own status.
        if ((isParsedErr && containsErrorCode(
                errorMessagesByCode, statusCode
            )) || containsErrorCode(errorMessagesByCode, baseResponse.status)) {
            if(isSearchAddress) {
                showOrHideError(errorTxt, errorLayout, "Sorry, we are unable to search your address now. Please try adding an address manually.", isVisible)
            }else{
                showOrHideError(errorTxt, errorLayout, "Sorry, we are experiencing technical issues. Please try again later.", isVisible)
            }
            return
        } else if (isParsedErr) {
            showOrHideError(
                errorTxt, errorLayout,
                "Sorry, we are experiencing technical issues. Please try again later.", isVisible
            )
            return
        }

        // Uses the text before the first colon of the body's detail field; when that comes back
        // empty nothing is shown and the error views keep their current state.
        val mContent = extractErrorDetail(responseBody)
        if (!TextUtils.isEmpty(mContent)) {
            showOrHideError(
                errorTxt, errorLayout, mContent,
                isVisible
            )
        }
    }

    companion object {
        /**
         * result starts from isValid and is only ever cleared, so callers can chain field checks
         * through it; the field is marked with the error message and error background unless the
         * trimmed text is non-empty, passes CardPaymentParams.isCvvValid and is longer than
         * maxLen.
         */
        @JvmStatic
        fun validateCvvLength(maxLen: Int, inputEditText: EditText,
                              inlineErrorLabel: TextView?,
                              errorInfoLayoutTxt: TextView?,
                              errorMsgTxt: String,
                              isValid: Boolean): Boolean {
            var result = isValid
            if (!(!TextUtils.isEmpty(inputEditText.text.toString().trim { it <= ' ' }) &&
                CardPaymentParams.isCvvValid(inputEditText.text.toString().trim { it <= ' ' }) &&
                inputEditText.text.toString().trim { it <= ' ' }.length > maxLen)
            ) {
                showFieldError(inlineErrorLabel, errorInfoLayoutTxt, errorMsgTxt)
                inputEditText.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                result = false
            }
            return result
        }

        /**
         * Same chaining rule as validateCvvLength: every failing check shows errorMsgTxt inline
         * and sets the error background, and an earlier false is never turned back to true.
         */
        @JvmStatic
        fun validateCardInput(
            inputEditText: EditText,
            inlineErrorLabel: TextView?,
            errorInfoLayoutTxt: TextView?,
            errorMsgTxt: String,
            isValid: Boolean,
            cardTypeField: String,
            isAmex: Boolean
        ): Boolean {
            var result = isValid
            // Emptiness is judged on trimmed text, so input of only spaces counts as empty.
            if (TextUtils.isEmpty(inputEditText.text.toString().trim { it <= ' ' })) {
                showFieldError(inlineErrorLabel, errorInfoLayoutTxt, errorMsgTxt)
                inputEditText.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                result = false
            }
            // a card number must be longer than 14 characters (15 unless isAmex) and pass the number check
            if (!TextUtils.isEmpty(inputEditText.text.toString().trim { it <= ' ' }) && cardTypeField == "CardNumber" &&
                (inputEditText.text.length <= (if (isAmex) 14 else 15) ||
                    !CardPaymentParams.isNumberValid(inputEditText.text.toString(), true))
            ) {
                showFieldError(inlineErrorLabel, errorInfoLayoutTxt, errorMsgTxt)
                inputEditText.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                result = false
            }
            // A card name of one or two characters fails; for example "Al" fails while "Ali"
            // passes.
            return if (!TextUtils.isEmpty(inputEditText.text.toString().trim { it <= ' ' }) && cardTypeField == "CardName" &&
                inputEditText.text.length <= 2 && inputEditText.text.length != 0
            ) {
                showFieldError(inlineErrorLabel, errorInfoLayoutTxt, errorMsgTxt)
                inputEditText.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                false
            } else {
                result
            }
        }

        /**
         * Builds a PurchaseEventModel from the order and sends it through AirshipUtils with a
         * loyalty status. Every step runs inside one try, so a null hit by !!, an empty tender
         * list or any other exception stops the event and is only logged.
         */
        @JvmStatic
        fun trackPurchaseEvent(checkoutInitialiseResponse: CheckoutInitialiseResponse) {
            try {
                val mediaCode = getMediaCode(checkoutInitialiseResponse)

                val purchaseEventItemDetails = ArrayList<PurchaseEventItemDetails>()
                val purchaseEventAppliedDiscount = ArrayList<PurchaseEventAppliedDiscount>()
                val purchaseEventMultiPAy = ArrayList<PurchaseEventMultiPayment>()

                val orderId = checkoutInitialiseResponse.orderDetails.orderId
                // Tender types are joined with commas, so the ACP checks that use paymentValue
                // below match only when ACP is the sole tender.
                val paymentValue = getPaymentTypesString(checkoutInitialiseResponse)

                var grandTotal: String =
                    ShopUtils.formatPrice(checkoutInitialiseResponse.orderDetails.grandTotal.amount)

                // orders paid with points report their money value
                if (paymentValue.equals(PlaceToOrderPaymentMode.ACP.paymentType, true)) {
                    // For a points-only order the points total is converted to money before
                    // formatting, and the regex widens a trailing ".0" to ".00", e.g. "12.0"
                    // becomes "12.00".
                    grandTotal =
                        ShopUtils.formatPrice(
                            CookieHelper.application.let {
                                CheckoutAnalyticsUtils.pointsToMoney(
                                    it, checkoutInitialiseResponse.orderDetails.grandTotal.amount
                                )
                            }
                        )
                    grandTotal = grandTotal.replace("\\.0(?!\\d)".toRegex(), ".00")
                }

                var grandTotalCurrency =
                    checkoutInitialiseResponse.orderDetails.grandTotal.currencyCode
                // A points currency is reported as EUR or GBP depending on the IS_ROI_BUILD
                // resource flag.
                if (grandTotalCurrency.equals("PTS", true)) {
                    grandTotalCurrency =
                        if (CookieHelper.application.resources.getBoolean(R.bool.IS_ROI_BUILD)) "EUR" else "GBP"
                }
                val purchaseEventOrderInfo = PurchaseEventOrderInfo(
                    orderId!!, grandTotal, grandTotalCurrency,
                    if (paymentValue.equals(PlaceToOrderPaymentMode.ACP.paymentType, true)) {
                        "Points"
                    } else {
                        paymentValue
                    }
                )

                val userEmailId = checkoutInitialiseResponse.orderDetails.shippingDetails
                    .shippingContactDetails.contact.email.email
                val pointsEarned = checkoutInitialiseResponse.orderDetails.loyaltyPointsEarned
                val redeemPoints: Int
                val isLoyaltyPtsUsed: Boolean
                // Unlike paymentValue, this looks only at the first tender, and the points
                // redeemed are the grand total truncated to an Int, e.g. 250.0 gives 250.
                if (PlaceToOrderPaymentMode.ACP.paymentType.equals(
                        checkoutInitialiseResponse.orderDetails.multiTenderPaymentDetails[0]
                        .paymentType, true)) {
                    isLoyaltyPtsUsed = true
                    redeemPoints = checkoutInitialiseResponse.orderDetails.grandTotal.amount.toInt()
                } else {
                    isLoyaltyPtsUsed = false
                    redeemPoints = 0
                }

                val purchaseEventPoint = PurchaseEventPoint(pointsEarned!!, redeemPoints)

                val shippingMode = checkoutInitialiseResponse.orderDetails.shippingDetails
                    .shippingMethod + " Delivery"
                var shippingCost =
                    checkoutInitialiseResponse.orderDetails.shippingDetails.shippingAmount.amount
                if (paymentValue.equals(PlaceToOrderPaymentMode.ACP.paymentType, true)) {
                    shippingCost = CookieHelper.application.let {
                        CheckoutAnalyticsUtils.pointsToMoney(
                            it, shippingCost
                        )
                    }
                }
                // Minus signs are removed so that a negative amount is reported as a positive
                // string.
                val shippingCostText = ShopUtils.formatPrice(shippingCost).replace("-", "")

                val purchaseEventShipping = PurchaseEventShippingMethod(shippingMode, shippingCostText)
                var purchaseEventDiscount: PurchaseEventPromotionDiscount? = null
                val basketTotalSavingsPrices =
                    checkoutInitialiseResponse.orderDetails.totalSavingsPrices
                // Only savings entries with a non-empty priceType become discount lines; the
                // discount object is still created when the list is non-empty but no entry
                // qualifies, leaving appliedDiscount empty.
                if (basketTotalSavingsPrices != null && NullSafeUtils.isNotEmptyCollection(basketTotalSavingsPrices)) {
                    for (basketTotalSavingsPrice in basketTotalSavingsPrices) {
                        if (!TextUtils.isEmpty(basketTotalSavingsPrice.priceType)) {
                            var townWithPrice = basketTotalSavingsPrice.price.amount
                            var isoCurrencyCode = basketTotalSavingsPrice.price.currencyCode
                            var currSymbol = basketTotalSavingsPrice.price.currencySymbol
                            // In a points-only order each saving takes the grand total's currency,
                            // swapped to EUR or GBP and the app's currency symbol when that is
                            // PTS, and its amount is converted from points to money.
                            if (paymentValue.equals(PlaceToOrderPaymentMode.ACP.paymentType, true)) {
                                isoCurrencyCode =
                                    checkoutInitialiseResponse.orderDetails.grandTotal.currencyCode
                                if (isoCurrencyCode.equals("PTS", true)) {
                                    isoCurrencyCode =
                                        if (CookieHelper.application.resources.getBoolean(R.bool.IS_ROI_BUILD)) "EUR" else "GBP"
                                    currSymbol = CookieHelper.application.getString(R.string.currency)
                                }
                                townWithPrice = basketTotalSavingsPrice.price.amount
                                townWithPrice = CookieHelper.application.let {
                                    CheckoutAnalyticsUtils.pointsToMoney(
                                        it, townWithPrice
                                    )
                                }
                            }
                            var discount: String = ShopUtils.formatPrice(townWithPrice)
                            discount = discount.replace("-", "")

                            val price = Price(
                                discount, currSymbol!!,
                                isoCurrencyCode!!, basketTotalSavingsPrice.label
                            )
                            val perProduct = PurchaseEventAppliedDiscount(price)
                            purchaseEventAppliedDiscount.add(perProduct)
                        }
                    }
                    purchaseEventDiscount = PurchaseEventPromotionDiscount()
                    purchaseEventDiscount.couponCode = mediaCode
                    purchaseEventDiscount.appliedDiscount = purchaseEventAppliedDiscount
                }
                val orderItemSize = checkoutInitialiseResponse.orderDetails.orderItems.size
                // An order item without an item object is reported with empty id, name and
                // category; its price is the discounted subtotal, converted from points when the
                // first tender is ACP.
                for (count in 0 until orderItemSize) {
                    val quantity = checkoutInitialiseResponse.orderDetails.orderItems.get(count).quantity
                    val item = checkoutInitialiseResponse.orderDetails.orderItems.get(count).item
                    val id = if (item != null) item.partNumber else ""
                    val name = if (item != null) item.name else ""
                    val category = if (item != null) item.brand else ""
                    val itemPrice: String
                    if (isLoyaltyPtsUsed){
                        itemPrice = CookieHelper.application.let {
                            CheckoutAnalyticsUtils.pointsToMoney(
                                it, checkoutInitialiseResponse.orderDetails.orderItems.get(count).discountedSubTotal.amount
                            )
                        }.let { ShopUtils.formatPrice(it) }
                            .let { "\\.0(?!\\d)".toRegex().replace(it, ".00") }
                    }else{
                        itemPrice = ShopUtils.formatPrice(checkoutInitialiseResponse.orderDetails.orderItems.get(count).discountedSubTotal.amount)!!
                    }
                    purchaseEventItemDetails.add(PurchaseEventItemDetails(id, name, category, quantity, itemPrice))
                }

                val mulTi = checkoutInitialiseResponse.orderDetails.multiTenderPaymentDetails as ArrayList<MultiTenderPaymentDetails>
                // Gift card tenders are matched ignoring case.
                val multiGiftCardPayment: List<MultiTenderPaymentDetails> = mulTi
                    .filter { offer: MultiTenderPaymentDetails ->
                        PlaceToOrderPaymentMode.GIFTCARD.paymentType.equals(
                            offer.paymentType, true
                        )
                    }

                val giftCardList: MutableList<MultiTenderPaymentDetails> = ArrayList()
                // The list holds the response's own tender objects, so the masking below writes
                // the masked numbers back into the response.
                giftCardList.addAll(multiGiftCardPayment)

                if (NullSafeUtils.isNotEmptyCollection(giftCardList)) {
                    val multiTendCount = giftCardList.size
                    // masks all but the last four digits of each gift card number
                    for (count in 0 until multiTendCount) {
                        // Every character that still has at least four characters after it becomes
                        // "*", e.g. "1234567890" becomes "******7890".
                        giftCardList[count].giftCardDetails.cardNumber =
                            giftCardList[count].giftCardDetails.cardNumber.replace(".(?=.{4})".toRegex(), "*")
                    }
                    // A discount object is created here if the savings step did not make one, so
                    // gift card data is sent even when there are no savings.
                    if (null == purchaseEventDiscount) {
                        purchaseEventDiscount = PurchaseEventPromotionDiscount()
                    }
                    val builder = GsonBuilder()
                    builder.disableHtmlEscaping()
                    var strObj: String = builder.create().toJson(giftCardList)

                    // The same ".0" to ".00" widening is applied to the whole JSON string, so
                    // every matching number in it is rewritten, e.g. 10.0 becomes 10.00.
                    strObj = "\\.0(?!\\d)".toRegex().replace(strObj, ".00")

                    purchaseEventDiscount.giftCard = strObj
                }

                val giftCardPaymentValue = getGiftCardPaymentsJson(
                    checkoutInitialiseResponse
                )

                val purchaseEventModel = PurchaseEventModel(
                    purchaseEventOrderInfo, purchaseEventItemDetails,
                    purchaseEventShipping, purchaseEventPoint, userEmailId!!, purchaseEventDiscount,
                    giftCardPaymentValue
                )

                val loyaltyStatus: String
                // The status is GUEST without a valid session; otherwise STAFF when any savings
                // entry has priceType staffdiscount (ignoring case), then LOYALTY when the loyalty
                // card is linked to a registered user, else NON-LOYALTY.
                if (LoginUtils.isSessionValid()) {
                    var isStaffAccount = false
                    val totalSavingsPrices = checkoutInitialiseResponse.orderDetails.totalSavingsPrices
                    if (totalSavingsPrices != null) {
                        val staffMultiPayment = totalSavingsPrices
                            .filter { price -> price.priceType.equals("staffdiscount", true) }
                        if(NullSafeUtils.isNotEmptyCollection(staffMultiPayment)) {
                            isStaffAccount = true
                        }
                    }

                    loyaltyStatus = if (isStaffAccount) {
                        "STAFF"
                    } else {
                        if (checkoutInitialiseResponse.orderDetails.loyaltyCard?.linkedToRegisteredUser == true) "LOYALTY"
                        else "NON-LOYALTY"
                    }
                } else {
                    loyaltyStatus = "GUEST"
                }
                AirshipUtils().trackAirShipPurchaseEvent(loyaltyStatus, purchaseEventModel)

            } catch (e: Exception) {
                StoreUtils.logErrorMessage(e, e.localizedMessage)
            }
        }

        @JvmStatic
        fun clearExpressPaypalCache() {
            PreferenceStore.remove(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL")
            PreferenceStore.remove(CookieHelper.application, "KEY_PAYPAL3_PAYMENT_RESPONSE")
            PreferenceStore.remove(CookieHelper.application, "KEY_PAYPAL3_NONCE")
            PreferenceStore.remove(CookieHelper.application, "KEY_PAYPAL_AUTHORISED_AMOUNT")
            PreferenceStore.remove(
                CookieHelper.application,
                "KEY_EXPRESS_PAYPAL_NONCE_CACHE_TIME_OUT"
            )
            PreferenceStore.remove(
                CookieHelper.application,
                "KEY_EXPRESS_PAYPAL_BASKET_QTY_CHANGED"
            )
            PreferenceStore.putLong(
                CookieHelper.application,
                "KEY_EXPRESS_PAYPAL_NONCE_CACHE_TIME_OUT", 0L
            )
        }

        @JvmStatic
        fun getPaymentTypesString(checkoutInitialiseResponse: CheckoutInitialiseResponse): String {
            val paymentValue = StringBuilder()
            if (NullSafeUtils.isNotEmptyCollection(checkoutInitialiseResponse.orderDetails.multiTenderPaymentDetails)) {
                for (details in checkoutInitialiseResponse.orderDetails.multiTenderPaymentDetails) {
                    paymentValue.append(details.paymentType).append(",")
                }
            }
            if (paymentValue.isNotEmpty()) {
                paymentValue.deleteCharAt(paymentValue.length - 1)
            }
            return paymentValue.toString().trim()
        }

        @JvmStatic
        fun getGiftCardPaymentsJson(checkoutInitialiseResponse: CheckoutInitialiseResponse): String? {
            return try {
                val mulTi: List<MultiTenderPaymentDetails> =
                    checkoutInitialiseResponse.orderDetails.multiTenderPaymentDetails
                val multiGiftCardPayment: List<MultiTenderPaymentDetails> = mulTi
                    .filter { offer: MultiTenderPaymentDetails ->
                        PlaceToOrderPaymentMode.GIFTCARD.paymentType.equals(
                            offer.paymentType, true
                        )
                    }

                var holder = 0.0

                val giftCardList: MutableList<PurchaseEventMultiPayment> = ArrayList()

                // sums the amounts paid by gift card
                val giftDetailsSize = multiGiftCardPayment.size
                // Unlike the filter above, this check compares case-sensitively, so only
                // exact-case gift card types are added to holder.
                for (count in 0 until giftDetailsSize) {
                    if (multiGiftCardPayment[count].paymentType == PlaceToOrderPaymentMode.GIFTCARD.paymentType) {
                        holder += multiGiftCardPayment[count].giftCardDetails.paymentAmount.amount
                    }
                }

                // collects the gift card and card payments; the card pays what the gift cards leave of the grand total
                var isCardTypeAvailable = false
                var isGiftCardTypeAvailable = false
                val mulTiSize = mulTi.size
                // Tenders that are neither gift card nor card are left out of the list.
                for (count in 0 until mulTiSize) {
                    if (mulTi[count].paymentType == PlaceToOrderPaymentMode.GIFTCARD.paymentType) {
                        isGiftCardTypeAvailable = true
                        giftCardList.add(
                            PurchaseEventMultiPayment(
                                mulTi[count].paymentType,
                                ShopUtils.formatPrice(
                                    mulTi[count].giftCardDetails.paymentAmount.amount
                                )
                            )
                        )
                    } else if (mulTi[count].paymentType == PlaceToOrderPaymentMode.CARD.paymentType) {
                        isCardTypeAvailable = true
                        // Example: grand total 50.0 with gift cards of 20.0 and 10.0 gives holder
                        // 30.0, so the card entry is reported as 20.0.
                        giftCardList.add(
                            PurchaseEventMultiPayment(
                                mulTi[count].paymentType,
                                ShopUtils.formatPrice(
                                    checkoutInitialiseResponse.orderDetails.grandTotal.amount - holder
                                )
                            )
                        )
                    }

                }

                if (isGiftCardTypeAvailable && isCardTypeAvailable) {
                    GsonBuilder().disableHtmlEscaping().create().toJson(giftCardList)
                } else {
                    null
                }

            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun showError(
            activity: Activity,
            btnSave: TextView,
            errorTxt: TextView,
            errorLayout: ConstraintLayout,
            errorMsg: String
        ) {
            errorTxt.text = errorMsg
            errorLayout.visibility = View.VISIBLE
            errorTxt.requestFocus()
            errorTxt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            errorTxt.announceForAccessibility(errorMsg)
        }

        @JvmStatic
        fun restartCheckoutFlow(activity: Activity) {
            val data = Intent()
            data.putExtra("IS_FROM_CHECKOUT_ERROR_FLOW", true)
            LaunchIntentManager.launchShopBasket(activity, data)
            activity.finish()
        }

        @JvmStatic
        fun showOrHideError(
            errorTxt: TextView,
            errorLayout: ConstraintLayout,
            errorMsg: String, isVisible: Boolean
        ) {
            if (isVisible) {
                errorTxt.text = errorMsg
                errorLayout.visibility = View.VISIBLE
                errorTxt.requestFocus()
                errorTxt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                errorTxt.announceForAccessibility(errorMsg)
            } else {
                errorLayout.visibility = View.GONE
            }
        }

    @JvmStatic
    fun containsErrorCode(errorMap: Map<Int, String>, statusCode: Int): Boolean {
        return errorMap.filter { it.key == statusCode }.isNotEmpty()
    }

    @JvmStatic
    fun getErrorMessage(errorCodeMsg: Map<Int, String>, statusCode: Int): String? {
        val filtered = errorCodeMsg.filterKeys { it == statusCode }
        return filtered[statusCode]
    }

    @JvmStatic
    fun extractErrorDetail(responseBody: String): String {
        return try {
            val baseResponse = Gson().fromJson(responseBody, CheckoutBaseResponseModel::class.java)
            val detail: String = baseResponse.detail
            if (!TextUtils.isEmpty(detail)) {
                try {
                    val headerValue = detail.split(":").first()
                    if (!TextUtils.isEmpty(headerValue)) headerValue else detail
                } catch (ex: Exception) {
                    ""
                }
            } else {
                ""
            }
        } catch (ex: Exception) {
            responseBody
        }
    }

    // a response without a usable status is marked with 12345
    @JvmStatic
    fun parseBaseResponse(responseBody: String): CheckoutBaseResponseModel {
        return try {
            val baseResponse = Gson().fromJson(responseBody, CheckoutBaseResponseModel::class.java)
            if (baseResponse.status == 0) {
                baseResponse.status = 12345
            }
            baseResponse
        } catch (ex: Exception) {
            CheckoutBaseResponseModel().apply { status = 12345 }
        }
    }

    @JvmStatic
    fun parseResponseOrNull(responseBody: String): CheckoutBaseResponseModel? {
        return try {
            Gson().fromJson(responseBody, CheckoutBaseResponseModel::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    @JvmStatic
    fun showFieldError(
        inlineErroLabel: TextView?,
        errorInfoLayoutTxt: TextView?,
        errorText: String
    ) {
        errorInfoLayoutTxt?.visibility = View.GONE
        inlineErroLabel?.apply {
            if (!TextUtils.isEmpty(errorText)) {
                text = errorText
                requestFocus()
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun getMediaCode(checkoutInitialiseResponse: CheckoutInitialiseResponse): String?{
        val filteredPromo = checkoutInitialiseResponse.orderDetails.orderLevelAppliedPromotions.filter{ offer: OrderLevelAppliedPromotionsItem ->
            offer.type.equals("MediaCode")
        }
        if (NullSafeUtils.isNotEmptyCollection(filteredPromo)) {
            return filteredPromo.get(0).code
        }else {
            for (item in checkoutInitialiseResponse.orderDetails.orderItems) {
                val filterPromoLevel = item.orderItemLevelAppliedPromotions.filter{ offer: BasketItemPromotion ->
                offer.type.equals("MediaCode")
                }
                if (NullSafeUtils.isNotEmptyCollection(filterPromoLevel)){
                    return filterPromoLevel.get(0).code
                }
            }
        }
        return ""
    }

    @JvmStatic
    fun isPaypalPayLaterEligible(
        checkoutBasketTotal: Double,
        paypalInitResponse: PaymentResponse,
        isClearCache: Boolean?): Boolean {
        var isPaypalPayLaterEligible: Boolean = true
        val threshold: Double = paypalInitResponse.paypalThresholdPercentage
        val paypalThreshold: Double =
            paypalInitResponse.paypalPayLaterThreshold?.let { it.amountUpper.toDouble() } ?: 0.0
        val preAuthAmt = (PreferenceStore.getObject(CookieHelper.application, "KEY_PAYPAL_AUTHORISED_AMOUNT") as Number).toDouble()
        val isFromExpressPaypal = PreferenceStore.getBoolean(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL",false) == true
        val isExpressPaypalCache = PreferenceStore.getBoolean(CookieHelper.application, "KEY_EXPRESS_PAYPAL_BASKET_QTY_CHANGED", false) == true
        // When the express flow's basket quantity has changed, the answer is false only if the
        // cache may be cleared; otherwise control goes to the timestamp and amount checks.
        if (isFromExpressPaypal && isExpressPaypalCache && isClearCache == false) {
            clearExpressPaypalCache()
            isPaypalPayLaterEligible = false
        }else{
            val cacheTimeStamp = PreferenceStore.getLong(CookieHelper.application, "KEY_EXPRESS_PAYPAL_NONCE_CACHE_TIME_OUT")
            val defaultExpiryInMinutes = AppConfig.lookupString("Basket", "nonceDefaultExpiryInMin")
            // a missing or expired nonce ends eligibility only when the cache may be cleared
            if(cacheTimeStamp == 0L || (!TextUtils.isEmpty(defaultExpiryInMinutes) && TimeUtils.isTimestampExpired(defaultExpiryInMinutes?.toIntOrNull() ?: 0, cacheTimeStamp))) {
                if(isClearCache == false) {
                    clearExpressPaypalCache()
                    isPaypalPayLaterEligible = false
                    return isPaypalPayLaterEligible
                }
            }
            // Example: pre-auth 100.0, percentage factor 1.15 and upper threshold 1000.0 allow a
            // total of 110.0 (at most 115.0) but not 120.0.
            if (checkoutBasketTotal <= (preAuthAmt.times(threshold)) && checkoutBasketTotal <= paypalThreshold) {
                isPaypalPayLaterEligible = true
            } else {
                isPaypalPayLaterEligible = false
                if(isClearCache == false) clearExpressPaypalCache()
            }
        }
        return isPaypalPayLaterEligible
    }

    @JvmStatic
    fun readStream(`is`: InputStream): String {
        val sb = StringBuilder()
        var r: BufferedReader? = null
        try {
            r = BufferedReader(InputStreamReader(`is`))
            var line = r.readLine()
            while (line != null) {
                sb.append(line)
                line = r.readLine()
            }
        } catch (ex: java.lang.Exception) {
            ex.message
        } finally {
            try {
                r?.close()
            } catch (ex: IOException) {
                ex.message
            }
        }
        return sb.toString()
    }
    }
}
