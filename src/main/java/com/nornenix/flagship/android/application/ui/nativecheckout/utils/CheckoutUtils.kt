/*
 * Gathers stateless helpers used around native checkout: reading emails, currency and delivery
 * details out of a checkout initialise response, deciding whether loyalty points cover the total,
 * and formatting addresses, distances, dates, colours and masked strings. handleServiceError turns
 * a failed BaseResponse into an alert, a forced logout or a generic error dialog, and relies on
 * isAuthLocationError and isSessionLocationError to classify the first error. Other helpers wrap
 * third-party formats: HTTP status lines for OkHttp, Lottie keyframes, Urban Airship action-button
 * XML, OneTrust consent values, Parcel null markers, ZXing grid sampling, CEA caption SEI payloads
 * and recurrence-rule JSON. No mutable state is kept between calls. The only internal chains are
 * loader to parser, grid sampler to point nudger, SEI walker to caption payload reader, and
 * ordinal label to suffix.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import com.calberel.android.cui.model.CustomDialog
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import animation2.AnimatablePathValue
import animation2.ValueKeyframesFactory
import app.bridge2.MultiTaskHandler
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter
import com.nornenix.flagship.android.app.utils.DialogActionListener
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse
import com.nornenix.flagship.android.baseservice.platform.network.response.Errors
import com.google.zxing.NotFoundException
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import com.squareup.moshi.z_2
import com.urbanairship.R as UrbanR
import com.urbanairship.UALog
import com.urbanairship.automation.j0_2
import com.urbanairship.automation.k0_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.util.c0_2
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.OffersServiceManager
import com.calberel.android.application.offers.R as OffersR
import com.calberel.android.application.offers.transaction.request.LogOutRequest
import com.calberel.android.application.offers.utils.TelreZaUtils
import app.config2.ShopUtils
import app.context.CookieHelper
import dialog.DialogUtils
import okhttp3.internal.http.StatusLine
import com.google.android.exoplayer2.extractor.TrackOutput
import app.utils.AppUtils
import com.calberel.android.application.offers.utils.OfferUtils
import com.google.android.exoplayer2.util.ParsableByteArray
import okhttp3.Protocol
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.transactions.TransactionManager
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.PerspectiveTransform
import java.io.IOException
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.stream.Collectors

abstract class CheckoutUtils : com.adobe.marketing.mobile.services.ui.i {

    companion object {

        const val DEFAULT_FLAG_A = 0
        const val DEFAULT_FLAG_B = 0

        /**
         * Walks the nullable chain from order details down to the shipping contact's email. Any
         * null link yields an empty string rather than null, so callers can compare or display the
         * result without a null check.
         */
        @JvmStatic
        fun getShippingEmail(checkoutInitialiseResponse: CheckoutInitialiseResponse): String {
             return checkoutInitialiseResponse.orderDetails?.shippingDetails?.shippingContactDetails?.contact?.email?.email
                ?: ""
        }

        /**
         * Same empty-string fallback as getShippingEmail, but reads the contact attached to the
         * billing address instead of the shipping contact details.
         */
        @JvmStatic
        fun getBillingEmail(checkoutInitialiseResponse: CheckoutInitialiseResponse): String {
            return checkoutInitialiseResponse.orderDetails?.billingDetails?.address?.contact?.email?.email
                ?: ""
        }

        /**
         * Keeps overwriting the result, so it returns the serviceName of the last delivery option
         * whose name differs, ignoring case, from the configured Checkout service name. With
         * options A (configured), B and C the result is C. With no options, or with every option
         * matching, the initial empty string is returned.
         */
        @JvmStatic
        fun getOtherDeliveryServiceName(checkoutInitialiseResponse: CheckoutInitialiseResponse): String? {
            val byBoots: String? = ShopUtils.lookupString("Checkout", "deliveryByBootsServiceName")
            var otherDeliverService: String? = ""
            checkoutInitialiseResponse.deliveryOptions?.let {
                checkoutInitialiseResponse.deliveryOptions?.deliveryOptions?.forEach {
                    if (!byBoots!!.equals(it.serviceName, ignoreCase = true)) {
                        otherDeliverService = it.serviceName
                    }
                }
            }
            return otherDeliverService
        }

        /**
         * Decides whether the loyalty balance can pay the whole grand total. The total and the
         * balance must both be positive, or the answer is false. The conversion rate comes from
         * the loyalty card. When that rate is missing or not positive, the Basket
         * loyaltyPointsPrice config value is used instead. If neither rate is positive, the answer
         * is false.
         */
        @JvmStatic
        fun canCoverTotalWithPoints(checkoutInitialiseResponse: CheckoutInitialiseResponse): Boolean {
            val maxPoints = checkoutInitialiseResponse.orderDetails.grandTotal.amount
            val userPointBalance: Double =
                checkoutInitialiseResponse.orderDetails.loyaltyCard.linkedCardPoints?.toDouble() ?: 0.0
            val offerPointConversion: Int =
                checkoutInitialiseResponse.orderDetails.loyaltyCard.pointsToCurrencyConversionRate?.toInt()
                    ?: 0
            return if (maxPoints > 0.0 && userPointBalance > 0.0) {
                // When the total itself is priced in points (currency symbol points, point or pts,
                // in any case), both sides are divided by the same rate and compared. Otherwise
                // the balance is first turned into currency by dividing it by the rate.
                if (offerPointConversion > 0) { // pts currency
                    if (checkoutInitialiseResponse.orderDetails.grandTotal.currencySymbol.equals(
                            "points",
                            ignoreCase = true
                        ) || checkoutInitialiseResponse.orderDetails.grandTotal.currencySymbol.equals(
                            "point",
                            ignoreCase = true
                        ) || checkoutInitialiseResponse.orderDetails.grandTotal.currencySymbol.equals(
                            "pts",
                            ignoreCase = true
                        )
                    ) {
                        (maxPoints / offerPointConversion) <= (userPointBalance / offerPointConversion)
                    } else {
                        // Worked example: total 5.0, balance 500 points and rate 100 give 5.0 <=
                        // 5.0, so true. A balance of 499 would give 4.99 and false.
                        maxPoints <= (userPointBalance / offerPointConversion)
                    }
                } else {
                    ((ShopUtils.lookupString("Basket", "loyaltyPointsPrice")?.toInt() ?: 0).let {
                        if (it > 0) { // pts currency
                            if (checkoutInitialiseResponse.orderDetails.grandTotal.currencySymbol.equals(
                                    "points",
                                    ignoreCase = true
                                ) || checkoutInitialiseResponse.orderDetails.grandTotal.currencySymbol.equals(
                                    "point",
                                    ignoreCase = true
                                ) || checkoutInitialiseResponse.orderDetails.grandTotal.currencySymbol.equals(
                                    "pts",
                                    ignoreCase = true
                                )
                            ) {
                                (maxPoints / it) <= (userPointBalance / it)
                            } else {
                                maxPoints <= (userPointBalance / it)
                            }
                        } else {
                            false
                        }
                    })
                }
            } else false
        }

        /**
         * CFS, matched in any case, maps to the click-and-collect label. Any other method gets a
         * space and the localized delivery word appended, unless it already contains that word.
         * The containment check is case-sensitive, so a lower-case occurrence of the word still
         * gets the suffix added.
         */
        @JvmStatic
        fun formatDeliveryMethod(activity: OrderSummaryActivity, deliveryMethod: String): String {
            val method : String = if("CFS".equals(deliveryMethod, ignoreCase = true))
                activity.getString(R.string.str_click_and_collect)
              else if(!deliveryMethod.contains(activity.getString(R.string.delivery))) {
                  deliveryMethod.plus(" ").plus(activity.getString(R.string.delivery))
              }
            else deliveryMethod
            return method
        }

        /**
         * Null or empty input is returned unchanged. Otherwise, runs of commas and whitespace are
         * first stripped from both ends. Then each comma followed by more commas or whitespace
         * collapses into one comma and a space. Example: " ,12 High St,, ,Town, " becomes "12 High
         * St, Town". A bare comma between words, as in a,b, is left alone.
         */
        @JvmStatic
        fun cleanSeparators(str: String?) : String? {
            var outStr = str
            if( !str.isNullOrEmpty()){
                outStr =  str.replace(Regex("^[,\\s]+|[,\\s]+\$"), "")
                outStr = outStr.replace(Regex(",[,\\s]+"), ", ")
            }
            return outStr
        }

        /**
         * Unlike the neighbouring getters, this one also accepts a null response and then returns
         * an empty string.
         */
        @JvmStatic
        fun getCurrencyCode(checkoutInitialiseResponse: CheckoutInitialiseResponse?): String {
            return checkoutInitialiseResponse?.orderDetails?.grandTotal?.currencyCode
                ?: ""
        }

        /**
         * orderDetails is dereferenced without a safe call, so only shippingDetails or the method
         * itself may be null here. Either of those yields an empty string.
         */
        @JvmStatic
        fun getShippingMethod(checkoutInitialiseResponse: CheckoutInitialiseResponse): String{
            return checkoutInitialiseResponse.orderDetails.shippingDetails?.shippingMethod ?: ""
        }

        /**
         * Drops at most one leading 0, so 007700 becomes 07700. An empty string makes phone[0]
         * throw; that exception is caught and leaves the empty result in place.
         */
        @JvmStatic
        fun stripLeadingZero(phone: String): String {
            var localPhone = ""
            try {
                localPhone = if (phone[0] == '0') phone.substring(1) else phone
            } catch (ne: Exception) {
            }
            return localPhone
        }

        /** Formats the distance between two coordinates in miles with one decimal place. */
        @JvmStatic
        fun formatDistanceMiles(
            currentLatitude: Double,
            currentLongitude: Double,
            placeLatitude: Double,
            placeLongitude: Double
        ): String {
            val result = FloatArray(1)
            Location.distanceBetween(
                currentLatitude, currentLongitude,
                placeLatitude, placeLongitude,
                result
            )
            // distanceBetween writes metres into result[0]. Dividing by 1609.34 metres per mile
            // gives miles, so 3218.68 m becomes 2.0.
            val resultDoubleKilometers =  (result[0]  / 1609.34f).toDouble()
            // Locale.UK fixes the dot as the decimal separator whatever the device locale, and
            // %.1f rounds to one place, so 2.46 prints as 2.5.
            return String.format(Locale.UK, "%.1f", resultDoubleKilometers)
        }

        @JvmStatic
        fun getDeliveryDateMessage(context: Context, deliveryMethod:String, isSpecificDate:Boolean): String {
            // Only the named-day method, compared ignoring case with its localized string, looks
            // at isSpecificDate. True gives the fixed-date message and false gives the prompt to
            // pick a date. Every other method gets the on-or-before message.
            return if( deliveryMethod.equals(context.getString(R.string.named_day_delivery), ignoreCase = true)) {
                if(isSpecificDate)
                    context.getString(R.string.you_will_receive_your_order_on)
                else
                    context.getString(R.string.select_a_specific_date_to_receive_your_order)
            } else  context.getString(R.string.you_will_receive_your_order_on_or_before)

        }

        /**
         * This method handles any serviceError
         */
        @JvmStatic
        fun <T : BaseResponse> handleServiceError(
            response: T,
            activity: Activity,
            isDebuggable: Boolean,
        ) {
            // Three paths are tried in order: serviceStatus with its own errors list,
            // serviceStatus with errors held on the response itself, and finally a fault. Only the
            // first error of the chosen list is examined. When serviceStatus is null, only a fault
            // leads to a dialog; otherwise nothing is shown.
            if (response.serviceStatus != null) {
                // Needs a non-empty code, a non-empty message and at least one entry in
                // serviceStatus.errors. If any of these is missing, the next branch tries the
                // response-level errors list with the same code and message.
                if (!TextUtils.isEmpty(response.serviceStatus?.code) && !TextUtils.isEmpty(response.serviceStatus?.message) && !response.serviceStatus!!.errors.isEmpty()) {
                    val code = response.serviceStatus?.code
                    val message = response.serviceStatus?.message
                    val errors: Errors = response.serviceStatus!!.errors[0]
                    // For a 401 the first error's location decides the outcome. An auth-header
                    // error resets appconfig_service_hit_time and shows the message. A session or
                    // auth-token error logs the user out and then shows the message. Anything else
                    // falls back to the generic service-error dialog.
                    if ("401" == code) {
                        if (isAuthLocationError(activity, errors)) {
                            PreferenceStore.saveLong(
                                activity,
                                "appconfig_service_hit_time",
                                0L
                            )
                            CustomDialog.showAlert(
                                activity, null, message,
                                activity.getString(OffersR.string.alert_ok),
                                DialogActionListener(activity, 2),
                                null, null
                            )
                        } else if (isSessionLocationError(activity, errors)) {
                            // The logout steps run in order: the request is built from the current
                            // session id and device id, the logout transaction is executed, local
                            // session data is cleared, and the stored device id is set to null.
                            // The alert comes last. The request is built before
                            // clearUserSessionData runs, so it carries the values present at that
                            // moment.
                            val workFlow = OfferUtils.buildWorkFlow(8, false)
                            val userRequest = LogOutRequest(
                                TelreZaUtils.getLoginSessionId(),
                                app.utils.AppUtils.getBootsDeviceId()
                            )
                            TransactionManager.INSTANCE.executeTransaction(
                                OffersServiceManager.OFFER_TRANSACTION_ID.LOGOUT_TRANSACTION,
                                workFlow, userRequest, true
                            )
                            AppUtils.clearUserSessionData()
                            PreferenceStore.saveString(
                                CookieHelper.application, "BOOTS_DEVICE_ID",
                                null
                            )
                            CustomDialog.showAlert(
                                activity, null, message,
                                activity.getString(OffersR.string.alert_ok),
                                DialogActionListener(activity, 2),
                                null, null
                            )
                        } else {
                            DialogUtils.showServiceError(
                                response,
                                activity,
                                isDebuggable
                            )
                        }
                    } else if ("404" == code) {
                        CustomDialog.showAlert(
                            activity, null, message,
                            activity.getString(OffersR.string.alert_ok),
                            DialogActionListener(activity, 2),
                            null, null
                        )
                    } else {
                        DialogUtils.showServiceError(
                            response,
                            activity,
                            isDebuggable
                        )
                    }
                } else if (!TextUtils.isEmpty(response.serviceStatus?.code) && !TextUtils.isEmpty(
                        response.serviceStatus?.message
                    ) && !response.errors.isEmpty()
                ) {
                    // Mirrors the first branch step for step. The only difference is that the
                    // first error is taken from response.errors rather than serviceStatus.errors.
                    val code = response.serviceStatus?.code
                    val message = response.serviceStatus?.message
                    val errors: Errors = response.errors[0]
                    if ("401" == code) {
                        if (isAuthLocationError(activity, errors)) {
                            PreferenceStore.saveLong(
                                activity,
                                "appconfig_service_hit_time",
                                0L
                            )
                           CustomDialog.showAlert(
                                activity, null, message,
                                activity.getString(OffersR.string.alert_ok),
                                DialogActionListener(activity, 2),
                                null, null
                            )
                        } else if (isSessionLocationError(activity, errors)) {
                            val workFlow = OfferUtils.buildWorkFlow(8, false)
                            val userRequest = LogOutRequest(
                                TelreZaUtils.getLoginSessionId(),
                                app.utils.AppUtils.getBootsDeviceId()
                            )
                            TransactionManager.INSTANCE.executeTransaction(
                                OffersServiceManager.OFFER_TRANSACTION_ID.LOGOUT_TRANSACTION,
                                workFlow, userRequest, true
                            )
                            AppUtils.clearUserSessionData()
                            PreferenceStore.saveString(
                                CookieHelper.application, "BOOTS_DEVICE_ID",
                                null
                            )
                            CustomDialog.showAlert(
                                activity, null, message,
                                activity.getString(OffersR.string.alert_ok),
                                DialogActionListener(activity, 2),
                                null, null
                            )
                        } else {
                            DialogUtils.showServiceError(
                                response,
                                activity,isDebuggable
                            )
                        }
                    } else if ("404" == code) {
                        CustomDialog.showAlert(
                            activity, null, message,
                            activity.getString(OffersR.string.alert_ok),
                            DialogActionListener(activity, 2),
                            null, null
                        )
                    } else {
                        DialogUtils.showServiceError(
                            response,
                            activity,
                            isDebuggable
                        )
                    }
                } else if (response.fault != null) {
                    DialogUtils.showServiceError(
                        response,
                        activity,
                        isDebuggable
                    )
                }
            } else if (response.fault != null) {
                DialogUtils.showServiceError(response, activity, isDebuggable)
            }
        }



        /**
         * checks the validity of sessionError
         * */
        @JvmStatic
        fun isSessionLocationError(
            activity: Activity,
            errors: Errors
        ): Boolean {
            // Trims leading and trailing characters at or below a space from the location. It then
            // compares the result, ignoring case, with either the session location string or the
            // auth-token location string. An empty location gives false before any comparison.
            return !TextUtils.isEmpty(errors.getLocation()) && (activity.getString(OffersR.string.error_location_session)
                .equals(errors.getLocation().trim { it <= ' ' }, ignoreCase = true)
                    || activity.getString(OffersR.string.error_location_auth_token)
                .equals(errors.getLocation().trim { it <= ' ' }, ignoreCase = true))
        }

        /**
         * checks the validity of AuthError
         * */
        @JvmStatic
        fun isAuthLocationError(
            activity: Activity,
            errors: Errors
        ): Boolean {
            // Both tests must pass: the trimmed location type equals the header type string and
            // the trimmed location equals the auth string, each ignoring case. A matching header
            // type with a session location therefore gives false. handleServiceError then goes on
            // to try isSessionLocationError.
            return !TextUtils.isEmpty(errors.getLocationType()) && activity.getString(OffersR.string.error_location_type_header)
                .equals(errors.getLocationType().trim { it <= ' ' }, ignoreCase = true) &&
                    !TextUtils.isEmpty(errors.getLocation())
                    && activity.getString(OffersR.string.error_location_auth)
                .equals(errors.getLocation().trim { it <= ' ' }, ignoreCase = true)
        }

        /**
         * checks the validity of serviceStatus
         * */
        @JvmStatic
        fun hasServiceStatusCode(response: BaseResponse): Boolean {
            // The result depends on a non-null serviceStatus and a non-empty status code. The
            // error code may be either empty or non-empty.
            return (response.serviceStatus != null
                    && !TextUtils.isEmpty(response.getServiceStatus()?.getStatusCode())
                    && (!TextUtils.isEmpty(response.getServiceStatus()?.getErrorCode())
                    || TextUtils.isEmpty(response.getServiceStatus()?.getErrorCode())))
        }

        @JvmStatic
        fun openWebUrlWithCookie(context: Context, webUrl: String, cookieName: String) {
            // URL(webUrl) is parsed before the Intent reaches ShopUtils.openShopWeb. A malformed
            // URL is therefore logged and nothing is opened. The cookie domain extra is the URL's
            // host, and cookieName becomes a boolean extra set to true.
            try {
                val intent = Intent()
                intent.putExtra("WEB_URL", webUrl)
                intent.putExtra("COOKIE_SET", true)
                intent.putExtra("COOKIE_DOMAIN", URL(webUrl).host)
                intent.putExtra(cookieName, true)
                ShopUtils.openShopWeb(context, intent)
            } catch (e: MalformedURLException) {
                StoreUtils.logErrorMessage(e, CheckoutUtils::class.java.simpleName)
            }
        }

        /**
         * Keeps the items accepted by a ShopItemFilter built with 12 and collects them, in their
         * original order, into a new list.
         */
        @JvmStatic
        fun <T> filterValidItems(list: List<T>): List<T?>? {
            return list.stream()
                .filter(ShopItemFilter(12)).collect(Collectors.toList())
        }

        @JvmStatic
        fun parseHttpStatusLine(statusLine: String): StatusLine {
            val protocol: Protocol
            val statusLineCodeSpace: Int

            // HTTP/1.0 and HTTP/1.1 lines put the status code at index 9. ICY lines are treated as
            // HTTP/1.0 with the code at index 4. Any other prefix throws ProtocolException.
            if (statusLine.startsWith("HTTP/1.")) {
                statusLineCodeSpace = 9
                // Index 8 must be the space after the version. A bare HTTP/1.1, only 8 characters
                // long, is rejected here.
                if (statusLine.length < statusLineCodeSpace || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Index 7 is the minor version digit. 0 and 1 are accepted; any other character
                // throws.
                when (statusLine[7] - '0') {
                    0 -> protocol = Protocol.HTTP_1_0
                    1 -> protocol = Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else if (statusLine.startsWith("ICY ")) {
                protocol = Protocol.HTTP_1_0
                statusLineCodeSpace = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Three characters must follow the code's start position. HTTP/1.1 20, at 11
            // characters, is too short and throws.
            if (statusLine.length < statusLineCodeSpace + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // A non-numeric code, as in HTTP/1.1 2x0 OK, is reported as a ProtocolException rather
            // than a NumberFormatException.
            val statusLineCode = try {
                statusLine.substring(statusLineCodeSpace, statusLineCodeSpace + 3).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            val statusLineMessage: String
            // Any text after the code must start with a single space, and the rest becomes the
            // message. HTTP/1.1 404 Not Found yields 404 and Not Found. HTTP/1.1 200 with nothing
            // after yields an empty message.
            if (statusLine.length > statusLineCodeSpace + 3) {
                if (statusLine[statusLineCodeSpace + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLineMessage = statusLine.substring(statusLineCodeSpace + 4)
            } else {
                statusLineMessage = ""
            }

            return StatusLine(protocol, statusLineCode, statusLineMessage)
        }

        @JvmStatic
        fun parseScalarKeyframes(reader: com.airbnb.lottie.parser.moshi.JsonReader, lottieComposition: com.airbnb.lottie.LottieComposition?): ValueKeyframesFactory {
            // Lottie's keyframes parser runs this itself while it reads a composition; nothing in the
            // app calls it.
            throw UnsupportedOperationException("Lottie's own step")
        }

        @JvmStatic
        fun parseShapeKeyframes(reader: com.airbnb.lottie.parser.moshi.JsonReader, lottieComposition: com.airbnb.lottie.LottieComposition?): ValueKeyframesFactory {
            // Lottie's keyframes parser runs this itself while it reads a composition; nothing in the
            // app calls it.
            throw UnsupportedOperationException("Lottie's own step")
        }

        @JvmStatic
        fun parseVectorKeyframes(reader: com.airbnb.lottie.parser.moshi.JsonReader, lottieComposition: com.airbnb.lottie.LottieComposition?, isDp: Boolean): AnimatablePathValue {
            // Lottie's keyframes parser runs this itself while it reads a composition; nothing in the
            // app calls it.
            throw UnsupportedOperationException("Lottie's own step")
        }

        /**
         * The composition may be null and is passed straight through. The second argument given to
         * ValueKeyframesFactory is 0.
         */
        @JvmStatic
        fun parseFloatKeyframes(reader: com.airbnb.lottie.parser.moshi.JsonReader, lottieComposition: com.airbnb.lottie.LottieComposition?): ValueKeyframesFactory {
            // Lottie's public float parser reads the keyframes with scale 1f when isDp is false.
            val keyframes = com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, lottieComposition, false).keyframes
            return ValueKeyframesFactory(keyframes,0)
        }

        /**
         * Builds .X,.X * from the value, so card gives .card,.card *. A null value appends the
         * text null in both places.
         */
        @JvmStatic
        fun buildMaskedString(maskedValue: String?): String {
            val maskedString = StringBuilder()
            maskedString.append(".")
            maskedString.append(maskedValue)
            maskedString.append(",.")
            maskedString.append(maskedValue)
            maskedString.append(" *")
            return maskedString.toString()
        }

        /**
         * date must parse as an Int, or toInt throws NumberFormatException. It is inserted as
         * written, so (Next, 22, March) gives Next 22nd March and a date of 05 gives 05th.
         */
        @JvmStatic
        fun formatOrdinalLabel(nth: String, date: String, month: String): String {
             return "$nth $date${getOrdinalSuffix(date.toInt())} $month"
        }

        @JvmStatic
        fun getOrdinalSuffix(day: Int): String {
            // 11 to 13 are checked first so that 11, 12 and 13 take th rather than st, nd or rd.
            // After that the last digit decides: 21 gives st, 23 gives rd and 30 gives th.
            return when {
                day in 11..13 -> "th"
                day % 10 == 1 -> "st"
                day % 10 == 2 -> "nd"
                day % 10 == 3 -> "rd"
                else -> "th"
            }
        }

        @JvmStatic
        fun loadActionButtonGroups(
            application: Application,
            resourceId: Int
        ): HashMap<String?, com.urbanairship.push.notifications.e_2> {
            // The parser is closed in finally even when parsing throws. IOException,
            // XmlPullParserException, Resources.NotFoundException and NullPointerException are
            // logged and become an empty map. Any other exception is rethrown to the caller.
            return try {
                val parser = application.resources.getXml(resourceId)
                try {
                    parseActionButtonGroups(application, parser)
                } finally {
                    parser.close()
                }
            } catch (e: Exception) {
                if (e !is IOException && e !is XmlPullParserException
                    && e !is Resources.NotFoundException && e !is NullPointerException
                ) {
                    throw e
                }
                UALog.e(e,"Failed to parse NotificationActionButtonGroups.")
                HashMap()
            }
        }

        /**
         * Parses XML containing UrbanAirshipActionButtonGroups.
         *
         * @param parser XML containing action button groups.
         * @return Map of group IDs to notification action button groups.
         * @throws XmlPullParserException If the parsing fails.
         * @throws IOException If the parsing fails.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseActionButtonGroups(
            application: Application,
            parser: XmlResourceParser
        ): HashMap<String?, com.urbanairship.push.notifications.e_2> {
            val actionButtonGroupMap = HashMap<String?, com.urbanairship.push.notifications.e_2>()

            // groupId and group carry the currently open group across loop iterations. They are
            // set at a group start tag and are not reset at its end tag.
            var groupId: String? = null
            var group: z_2? = null

            // Each pass first calls next(), so the event the parser is on when handed in is never
            // inspected. The loop ends at END_DOCUMENT.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                val eventType = parser.eventType
                val tagName = parser.name

                if (eventType == XmlPullParser.START_TAG && "UrbanAirshipActionButtonGroup" == tagName) {
                    val id = parser.getAttributeValue(null, "id")
                    // When c0_2.d returns true for the id, the group tag is logged and skipped.
                    // groupId and group then keep whatever values they held before.
                    if (c0_2.d(id)) {
                        UALog.e(
                            "%s missing id.",
                            "UrbanAirshipActionButtonGroup"
                        )
                        continue
                    }
                    group = z_2(1)
                    groupId = id
                    continue
                }

                // While c0_2.d returns true for groupId, button tags and group end tags are
                // skipped.
                if (c0_2.d(groupId)) {
                    continue
                }

                if (eventType == XmlPullParser.START_TAG && "UrbanAirshipActionButton" == tagName) {
                    val id = parser.getAttributeValue(null, "id")
                    if (c0_2.d(id)) {
                        UALog.e(
                            "%s missing id.",
                            "UrbanAirshipActionButton"
                        )
                        continue
                    }

                    // The attributes are read through the UrbanAirshipActionButton styleable, so
                    // android:icon and android:label resolve to resource ids. The foreground flag
                    // defaults to true when the attribute is absent.
                    val typedArray = application.obtainStyledAttributes(
                        Xml.asAttributeSet(parser), UrbanR.styleable.UrbanAirshipActionButton
                    )

                    val actionButtonInfo = com.urbanairship.push.notifications.c_2(id)
                    actionButtonInfo.d = parser.getAttributeBooleanValue(null, "foreground", true)
                    actionButtonInfo.c = typedArray.getResourceId(
                        UrbanR.styleable.UrbanAirshipActionButton_android_icon,
                        0
                    )
                    actionButtonInfo.e = parser.getAttributeValue(null, "description")
                    val labelId =
                        typedArray.getResourceId(UrbanR.styleable.UrbanAirshipActionButton_android_label, 0)
                    // A non-zero label resource id goes into b and clears f. Otherwise the label's
                    // literal string goes into f and b is set to 0, so only one of the two carries
                    // the label.
                    if (labelId != 0) {
                        actionButtonInfo.b = labelId
                        actionButtonInfo.f = null
                    } else {
                        actionButtonInfo.f =
                            typedArray.getString(UrbanR.styleable.UrbanAirshipActionButton_android_label)
                        actionButtonInfo.b = 0
                    }

                    val actionButton = com.urbanairship.push.notifications.d_2(actionButtonInfo, Bundle())
                    group!!.a.add(actionButton)
                    // The TypedArray is recycled after its last read and must not be touched
                    // again.
                    typedArray.recycle()
                    continue
                }

                // At a group end tag, a group without buttons is logged and left out of the map. A
                // later group with the same id replaces the earlier entry, because HashMap keeps
                // only the last put.
                if (eventType == XmlPullParser.END_TAG && "UrbanAirshipActionButtonGroup" == tagName) {
                    val buttonGroup = com.urbanairship.push.notifications.e_2(group!!.a)

                    val buttons = ArrayList(buttonGroup.a)
                    if (buttons.isEmpty()) {
                        UALog.e(
                            "%s %s missing action buttons.",
                            "UrbanAirshipActionButtonGroup",
                            groupId
                        )
                        continue
                    }

                    actionButtonGroupMap[groupId] = buttonGroup
                }
            }
            return actionButtonGroupMap
        }


        @JvmStatic
        fun newSynchronizedList(): MutableList<Any?> {
            // Each single call on the returned list is synchronized. Iterating it still requires
            // holding the list's own lock, as Collections.synchronizedList specifies.
            return Collections.synchronizedList(ArrayList())
        }

        @JvmStatic
        fun colorToRgbaString(color: Int): String {
            // Splits a packed ARGB int into its channels and scales alpha into 0..1 with three
            // decimals. Locale.US keeps the dot as the decimal separator. For example, 0x80FF0000
            // gives rgba(255,0,0,0.502).
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)", *arrayOf<Any>(
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color),
                    Color.alpha(color) / 255.0
                )
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun resolveGcmConsentStatus(
            context: Context,
            customGroupStatus: JSONObject,
            key: String,
            purposeIdsCSL: String?
        ): OTGCMConsentStatus {
            // The checks run in order. A missing key gives UNDEFINED. A value containing DNAC, and
            // then an empty value, give UNASSIGNED. A purpose that a_2.j rejects or that is absent
            // from purposeIdsCSL gives UNDEFINED. Only past all of these is a stored consent value
            // read.
            return if (!customGroupStatus.has(key)) {
                OTGCMConsentStatus.UNDEFINED
            } else if (customGroupStatus.getString(key).contains("DNAC")) {
                OTGCMConsentStatus.UNASSIGNED
            } else if (customGroupStatus.getString(key) == null || customGroupStatus.getString(key).isEmpty()) {
                OTGCMConsentStatus.UNASSIGNED
            } else if (com.onetrust.otpublishers.headless.Internal.a_2.j(purposeIdsCSL) || !JSONObject(
                    purposeIdsCSL!!.lowercase(
                        Locale.ENGLISH
                    )
                ).has(customGroupStatus.getString(key).lowercase(Locale.ENGLISH))
            ) {
                OTGCMConsentStatus.UNDEFINED
            } else {
                val purposeId = customGroupStatus.getString(key)
                val getUpdatedConsentValue = JSONObject()
                JSONObject()
                val defaultPreferences = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                // When ViewUtils reports multi-profile enabled, OT_ACTIVE_PROFILE_ID from the
                // default preferences picks the name of a per-profile preferences file.
                if (app.checkout.util.ViewUtils.isMultiProfileEnabled(defaultPreferences)) {
                    val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    val profilePreferences = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preference.OTT_USER_"
                                + com.onetrust.otpublishers.headless.Internal.profile.a_2(context).n(activeProfileId),
                        Context.MODE_PRIVATE
                    )
                    defaultPreferences.edit()
                    profilePreferences.edit()
                }
                val cmp = MultiTaskHandler(context, 23)
                JSONObject()
                val sharedDefaultPreferences = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                if (app.checkout.util.ViewUtils.isMultiProfileEnabled(sharedDefaultPreferences)) {
                    val activeProfileId = sharedDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    val sharedProfilePreferences = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preference.OTT_USER_"
                                + com.onetrust.otpublishers.headless.Internal.profile.a_2(context).n(activeProfileId),
                        Context.MODE_PRIVATE
                    )
                    com.onetrust.otpublishers.headless.Internal.Preferences.a_2(
                        sharedDefaultPreferences,
                        sharedProfilePreferences
                    )
                }
                val profileDefaultPreferences = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                if (app.checkout.util.ViewUtils.isMultiProfileEnabled(profileDefaultPreferences)) {
                    val activeProfileId = profileDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.onetrust.otpublishers.headless.Internal.Preferences.b(
                        context,
                        profileDefaultPreferences,
                        activeProfileId
                    )
                }
                // The consent integer for the purpose is taken from getUpdatedConsentValue when it
                // has the purpose, and otherwise from cmp.getConsentValue. A JSONException during
                // this read yields -1.
                val updatedSubGroupPurposeStatus = try {
                    if (getUpdatedConsentValue.has(purposeId)) getUpdatedConsentValue.getInt(
                        purposeId
                    ) else cmp.getConsentValue(purposeId)
                } catch (e: JSONException) {
                    com.google.android.exoplayer2.audio.a_2.r(
                        "Error while getting updated value of Purpose Consent ",
                        e, "CustomGroupDetails", 6
                    )
                    -1
                }
                // Only 1 maps to GRANTED. 0, -1 or any other value maps to DENIED.
                if (updatedSubGroupPurposeStatus == 1) {
                    OTGCMConsentStatus.GRANTED
                } else {
                    OTGCMConsentStatus.DENIED
                }
            }
        }

        @JvmStatic
        fun SparseArray<Any>.forEachSparseValue(action: (Any?) -> Unit): Unit {
            // SparseArray keeps its keys sorted ascending, so values are visited in ascending key
            // order. Null values are skipped.
            for (i in 0 until size()) {
                val value = valueAt(i)
                if (value != null) action(value)
            }
        }


        /**
         * Logs a JSON error message through OTLogger.
         */
        @JvmStatic
        fun logJsonError(msg: String, e: JSONException, className: String, lineNumber: Int) {
            // The exception's toString is appended directly after msg with no separator, so any
            // spacing must already be in msg.
            OTLogger.c(
                className, lineNumber,
                "$msg$e"
            )
        }

        /**
         * Reads an int marker first: a non-zero marker means an object follows and creator builds
         * it, while 0 means null. Reads must follow the same order as the writes, as in
         * writeNullableBundle.
         */
        @JvmStatic
        fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? =
            if (readInt() != 0) creator.createFromParcel(this) else null

        /**
         * Writes 1 and then the bundle, or only 0 for null. A matching read uses
         * readNullableParcelable with Bundle.CREATOR.
         */
        @JvmStatic
        fun Parcel.writeNullableBundle(value: Bundle?, flags: Int) {
            if (value != null) {
                writeInt(1)
                value.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }

        @JvmStatic
        @Throws(NotFoundException::class)
        fun sampleGridBits(
            image: BitMatrix, dimensionX: Int, dimensionY: Int,
            transform: PerspectiveTransform
        ): BitMatrix {
            // A zero or negative dimension is reported as NotFoundException before any BitMatrix
            // is built.
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw NotFoundException.getNotFoundInstance()
            }
            val bits = BitMatrix(dimensionX, dimensionY)
            // Holds interleaved x,y pairs, so index x/2 is the grid column. For dimensionX 3, row
            // 0 starts as 0.5,0.5, 1.5,0.5, 2.5,0.5 before the transform, placing each sample at a
            // cell centre.
            val points = FloatArray(2 * dimensionX)
            for (y in 0 until dimensionY) {
                val max = points.size
                val iValue = y.toFloat() + 0.5f
                var x = 0
                while (x < max) {
                    points[x] = (x / 2).toFloat() + 0.5f
                    points[x + 1] = iValue
                    x += 2
                }
                // Map the sample points through the perspective transform (a projective mapping:
                // both coordinates are divided by the same denominator).
                transform.transformPoints(points)
                // Quick check to see if points transformed to something inside the image;
                // sufficient to check the endpoints
                checkAndNudgePoints(image, points)
                try {
                    var x = 0
                    while (x < max) {
                        // Black(-ish) pixel
                        if (image[points[x].toInt(), points[x + 1].toInt()]) {
                            // Kotlin's indexed-set operator turns this into BitMatrix.set(x / 2,
                            // y), marking the grid cell at that column in row y.
                            bits[x / 2] = y
                        }
                        x += 2
                    }
                } catch (aioobe: ArrayIndexOutOfBoundsException) {
                    // A sample point outside the image means the grid could not be located
                    throw NotFoundException.getNotFoundInstance()
                }
            }
            return bits
        }

        @Throws(NotFoundException::class)
        private fun checkAndNudgePoints(image: BitMatrix, points: FloatArray) {
            val width = image.width
            val height = image.height
            // Check and nudge points from start until we see some that are OK:
            var nudged = true
            var maxOffset = points.size - 1 // points.length must be even
            var x = 0
            // Each pass stops at the first pair that needed no nudge, so only a run of edge points
            // at each end is examined.
            while (x < maxOffset && nudged) {
                val xValue = points[x].toInt()
                val yValue = points[x + 1].toInt()
                if (xValue < -1 || xValue > width || yValue < -1 || yValue > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                nudged = false
                if (xValue == -1) {
                    points[x] = 0.0f
                    nudged = true
                } else if (xValue == width) {
                    points[x] = (width - 1).toFloat()
                    nudged = true
                }
                if (yValue == -1) {
                    points[x + 1] = 0.0f
                    nudged = true
                } else if (yValue == height) {
                    points[x + 1] = (height - 1).toFloat()
                    nudged = true
                }
                x += 2
            }
            // Check and nudge points from end:
            nudged = true
            // Starts at the last pair, with x at size - 2 and its y at size - 1, and walks
            // backwards.
            x = points.size - 2
            while (x >= 0 && nudged) {

                val xValue = points[x].toInt()
                val yValue = points[x + 1].toInt()
                if (xValue < -1 || xValue > width || yValue < -1 || yValue > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                nudged = false
                if (xValue == -1) {
                    points[x] = 0.0f
                    nudged = true
                } else if (xValue == width) {
                    points[x] = (width - 1).toFloat()
                    nudged = true
                }
                if (yValue == -1) {
                    points[x + 1] = 0.0f
                    nudged = true
                } else if (yValue == height) {
                    points[x + 1] = (height - 1).toFloat()
                    nudged = true
                }
                x -= 2
            }

        }

        @JvmStatic
        fun consumeSeiMessages(
            timeUs: Long,
            seiBuffer: ParsableByteArray,
            outputs: Array<TrackOutput>
        ) {
            // Payload type and payload size are each a sum of bytes in which 0xFF means another
            // byte follows. The bytes FF 04 give a type of 255 + 4 = 259.
            while (seiBuffer.bytesLeft() > 1 /* last byte will be rbsp_stop_one_bit */) {
                var payloadType = 0
                do {
                    // Running out of bytes partway through a field sets it to -1. A size of -1
                    // fails the malformed check below, and a type of -1 never equals 4.
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    val payloadTypeByte: Int = seiBuffer.readUnsignedByte()
                    payloadType += payloadTypeByte
                } while (payloadTypeByte == 0xFF)
                var payloadSize = 0
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    val payloadSizeByte: Int = seiBuffer.readUnsignedByte()
                    payloadSize += payloadSizeByte
                } while (payloadSizeByte == 0xFF)

                // The end position is computed before any payload bytes are read. The final
                // setPosition therefore skips whatever part of the payload the parsing left
                // unread.
                var nextPayloadPosition: Int = seiBuffer.position + payloadSize
                if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                    // Skip the rest of the unit when the payload size is invalid
                    Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPayloadPosition = seiBuffer.limit()
                } else if ((payloadType == 4 && (payloadSize >= 8))) {
                    // Reads in order: a country code byte, a provider code short, a 4-byte user
                    // identifier only for provider 0x31, and a user data type byte. Provider 0x2F
                    // then has one extra byte skipped.
                    val countryCode: Int = seiBuffer.readUnsignedByte()
                    val providerCode: Int = seiBuffer.readUnsignedShort()
                    var userIdentifier = 0
                    if ((providerCode == 0x31)) {
                        userIdentifier = seiBuffer.readInt()
                    }
                    val userDataType: Int = seiBuffer.readUnsignedByte()
                    if ((providerCode == 0x2F)) {
                        seiBuffer.skipBytes(1)
                    }
                    val isSeiMessageCea608or708 =
                        (countryCode == 0xB5 && (providerCode == 0x31 || providerCode == 0x2F)
                                && userDataType == 0x03)
                    var isSeiMessageAnAtscUserData: Boolean
                    // The user identifier test applies only to provider 0x31, because only that
                    // provider had an identifier read.
                    if ((providerCode == 0x31)) {
                        isSeiMessageAnAtscUserData =
                            isSeiMessageCea608or708 && userIdentifier == 0x47413934
                    } else {
                        isSeiMessageAnAtscUserData = isSeiMessageCea608or708
                    }
                    if (isSeiMessageAnAtscUserData) {
                        parseCeaUserDataPayload(timeUs, seiBuffer, outputs)
                    }
                }
                seiBuffer.setPosition(nextPayloadPosition)
            }
        }

        /**
         * Hands the same caption bytes to every output by rewinding to startPosition before each
         * one, so all outputs receive identical data. When the flag bit is clear, only the first
         * byte is consumed.
         */
        @JvmStatic
        fun parseCeaUserDataPayload(
            timeUs: Long,
            ceaBuffer: ParsableByteArray,
            outputs: Array<TrackOutput>
        ) {
            val ccInfo: Int = ceaBuffer.readUnsignedByte()
            // Only process the payload when the process_cc_data_flag bit is set
            if ((ccInfo and 0x40) != 0) {
                ceaBuffer.skipBytes(1)
                // cc_count packets of 3 bytes each
                val ccCount = ccInfo and 0x1F
                // With ccInfo 0x43 the flag bit is set, ccCount is 0x43 and 0x1F = 3, and 9 bytes
                // are written to each output.
                val totalBits = ccCount * 3
                val startPosition: Int = ceaBuffer.position
                for (output in outputs) {
                    ceaBuffer.setPosition(startPosition)
                    output.sampleData(ceaBuffer, totalBits)
                    // -9223372036854775807 is ExoPlayer's C.TIME_UNSET. When the time is unset,
                    // the data is written but no sample metadata is committed.
                    if (timeUs != -9223372036854775807L) {
                        output.sampleMetadata(
                            timeUs,
                            1,
                            totalBits,
                            0,
                            null
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseRecurrenceRule(value: JsonValue): j0_2 {
            // Months and days_of_month keep only the list entries for which f() is non-null.
            // Absent keys leave the corresponding part null: time_range is handed to k0_2.parse
            // and time_zone to parseTimeZoneRule.
            val content = com.google.android.exoplayer2.audio.a_2.e(value, "value", "requireMap(...)")
            try {

                val months = content.b("months")?.v()?.a
                    ?.mapNotNull { it.f() }

                val daysOfMonth = content.b("days_of_month")?.v()?.a
                    ?.mapNotNull { it.f() }


                val timeRange = content.b("time_range")?.let {
                    k0_2.parse(it)
                }
                val timeZone = content.b("time_zone")?.let {
                    with(StoreUtils) { it.parseTimeZoneRule() }
                }
                return j0_2(months, daysOfMonth, timeRange, timeZone)
            } catch (e: IllegalArgumentException) {
                throw JsonException("Invalid parameter", e)
            }
        }
    }
}
