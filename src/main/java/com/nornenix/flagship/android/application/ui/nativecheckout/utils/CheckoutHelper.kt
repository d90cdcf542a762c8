/*
 * Collects static helpers for checkout, analytics, reminder and JSON code, all reached through the
 * companion object without an instance. Gift-card checks read the checkout response held
 * statically by CheckoutLandingActivity, filter its tenders with filterGiftCardDetails, and
 * compare counts or sums against ShopUtils config values, so that response must be set first.
 * Server error text goes through parseBaseResponse, whose status 12345 marks a body that could not
 * be parsed or that carried status 0; errorMessageContains, hasErrorCode and getPaymentErrorResult
 * build on it. Most tracking helpers join keys and values with the separator "A1B@C~", which
 * sendAnalyticsEvent splits back into pairs for TrackingUtils, while others pass Bundles to
 * StoreUtils or to Firebase, the latter only with stored consent. Reminder helpers read and update
 * SQLCipher tables using DateUtils time codes, and a box parser with decodeSegment turns
 * size-prefixed binary mesh data into e_2 values.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.context.CookieHelper
import app.config2.ShopUtils
import app.login3.LoginUtils
import app.navigation2.DateUtils
import app.reminder.ReminderQueries
import app.ui.typeface.FontEntry
import app.ui.typeface.TypefaceCache
import schema.ColumnDefinitions
import com.nornenix.flagship.android.application.nativebasket.model.base.CheckoutBaseResponseModel
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.urbanairship.automation.Rule
import com.urbanairship.automation.WeeklyRule
import com.urbanairship.automation.i0_2
import com.urbanairship.automation.k0_2
import com.urbanairship.automation.u0_2
import com.urbanairship.automation.x0_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.cui.PermissionMessageHelper
import com.calberel.android.framework.ui.R
import com.calberel.provider.reminder.external.model.ReminderDTO
import com.calberel.provider.reminder.external.model.ReminderNotificationTimeDTO
import com.calberel.provider.reminder.external.model.TodaysReminderDTO
import com.calberel.provider.reminder.internal.model.QuasaTraDTO
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.Inflater
import kotlin.math.ceil
import kotlin.math.ln
import net.zetetic.database.sqlcipher.SQLiteCursor
import net.zetetic.database.sqlcipher.SQLiteDatabase
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.ParsableBitArray
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util
import v8.e_2

@Suppress("DEPRECATION")
abstract class CheckoutHelper : com.adobe.marketing.mobile.services.ui.i {

    companion object {

        const val UNSET_CODE = 0
        const val UNSET_INDEX = 0

        /**
         * Returns one of two fixed labels: "loggedin" when LoginUtils reports a valid session,
         * otherwise "guest". The tracking helpers below embed this value in their events and may
         * call it more than once per event, so a session change between two calls can give two
         * different labels.
         */
        @JvmStatic
        fun getUserState(): String {

            return if (LoginUtils.isSessionValid()) {
                "loggedin"
            } else {
                "guest"
            }
        }

        /**
         * Returns true only when the shared checkout response has a tender list, the order allows
         * gift cards, and at least one tender's payment type matches the gift-card type. A null
         * response, null order details or a null list all give false through the safe calls.
         */
        @JvmStatic
        fun hasGiftCardTender(): Boolean {
            if (CheckoutLandingActivity.checkoutResponse?.orderDetails?.multiTenderPaymentDetails != null) {
                // The cast requires the tender list to be an ArrayList at runtime; any other List
                // implementation throws ClassCastException here.
                val multiTenderPaymentDetailsList =
                    CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails as ArrayList<MultiTenderPaymentDetails>

                val giftCardPaymentsList = filterGiftCardDetails(multiTenderPaymentDetailsList)

                if ((CheckoutLandingActivity.checkoutResponse.orderDetails.isGiftCardApplicable && giftCardPaymentsList.isNotEmpty())) {
                    return true
                }
            }
            return false
        }

        /**
         * Counts the gift-card tenders in the shared checkout response and compares that count
         * with the config value maxNumberOfGiftCardsPerOrder. For example, 2 gift cards against a
         * limit of 2 gives true, and 1 against 2 gives false. Unlike hasGiftCardTender, this
         * method dereferences the response and its order details without safe calls, so the
         * response must already be set. An empty or null tender list gives false.
         */
        @JvmStatic
        fun isGiftCardCountLimitReached(): Boolean {
            var maximumGiftCardsPerOrder = 0
            var isCountLimitReached = false


            if (CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails != null && CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails.isNotEmpty()) {
                val multiTenderPaymentDetailsList: ArrayList<MultiTenderPaymentDetails> =
                    CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails as ArrayList<MultiTenderPaymentDetails>
                val giftCardPaymentsList = filterGiftCardDetails(multiTenderPaymentDetailsList)
                val giftCardCount = giftCardPaymentsList.size


                val maximumGiftCardCount = ShopUtils.lookupString(
                    "Checkout",
                    "maxNumberOfGiftCardsPerOrder"
                )
                // A missing config entry fails the !! with NullPointerException, and a non-integer
                // string such as "2.5" makes toInt throw NumberFormatException; neither exception
                // is caught in this method.
                maximumGiftCardsPerOrder = maximumGiftCardCount!!.toInt()
                if (giftCardCount >= maximumGiftCardsPerOrder) {
                    isCountLimitReached = true
                }
            }

            return isCountLimitReached
        }

        /**
         * Adds up the paymentAmount of every gift-card tender and compares the total with the
         * config integer maxAmountOfAllGiftsCardsPerOrder. Tenders of 30.0 and 25.0 against a
         * limit of 50 give 55.0, which reaches the limit, so the result is true; 20.0 alone gives
         * false. The comparison is inclusive, so a total exactly equal to the limit also counts as
         * reached.
         */
        @JvmStatic
        fun isGiftCardLimitReached(): Boolean {
            var maxAmountOfAllGiftsCardsPerOrder = 0
            var totalAmount: Double = 0.0
            var isLimitReached = false

            if (CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails != null && CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails.isNotEmpty()) {
                val multiTenderList: ArrayList<MultiTenderPaymentDetails> =
                    CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails as ArrayList<MultiTenderPaymentDetails>
                val giftCardPaymentList: ArrayList<MultiTenderPaymentDetails> = filterGiftCardDetails(multiTenderList)

                for (multiTenderPaymentDetails in giftCardPaymentList) {
                    totalAmount += multiTenderPaymentDetails.giftCardDetails.paymentAmount.amount
                }

                val maxAmountOfAllGiftsCards = ShopUtils.lookupString(
                    "Checkout",
                    "maxAmountOfAllGiftsCardsPerOrder"
                )
                // As in the count check, a missing or non-integer config value throws here instead
                // of returning false.
                maxAmountOfAllGiftsCardsPerOrder = maxAmountOfAllGiftsCards!!.toInt()

                if (totalAmount >= maxAmountOfAllGiftsCardsPerOrder) {
                    isLimitReached = true
                }
            } else {
                // With no tenders at all, the limit is not reached.
                isLimitReached = false
            }
            return isLimitReached
        }


        /**
         * Keeps at most the last 8 characters, turns all but the final 4 of those into bullets,
         * and puts a space before the visible 4. A 16-character "1234567812345678" becomes "••••
         * 5678", a 6-character "123456" becomes "•• 3456", and input of 4 characters or fewer
         * comes back unchanged, with no bullets or space.
         */
        @JvmStatic
        fun maskCardNumber(originalString: String): String {
            val maskedStringBuilder = StringBuilder()
            val numChar = 4
            val lengthOfCardNumber = 8// Number of characters to keep(last 4 characters), Total number of characters to keep(last 8 characters),

            // Get the last N characters based on the specified length
            val lastUnmaskedChars: String = if (originalString.length < lengthOfCardNumber) {
                // If the length is less than the specified length, return the entire string
                originalString
            } else {
                originalString.substring(originalString.length - lengthOfCardNumber)
            }

            // This branch is only reached with more than 4 kept characters, so maskedLength is
            // between 1 and 4 and the output never has more than 4 bullets.
            if (lastUnmaskedChars.length > numChar) {
                val maskedLength = lastUnmaskedChars.length - numChar

                for (i in 0 until maskedLength) {
                    maskedStringBuilder.append("•")
                }

                maskedStringBuilder.append(
                    " " + lastUnmaskedChars.substring(
                        maskedLength
                    )
                )

                return maskedStringBuilder.toString()

            }

            return originalString
        }



        /**
         * Parses the error body. Unless parsing gave the 12345 status, it returns true when any
         * one check matches: type equals checkStr, detail equals checkStr, the raw message
         * contains it, or the text of detail after its first "response:" (the whole detail when
         * that marker is absent) contains it. All checks ignore case except the raw-message check,
         * which is case-sensitive.
         */
        @JvmStatic
        fun errorMessageContains(errorMessage: String, checkStr: String): Boolean {
            val baseResponse = parseBaseResponse(errorMessage)
            // An unparseable body gives false even when its raw text contains checkStr, because
            // the raw-message check sits inside this branch.
            if (baseResponse.status != 12345) {
                return baseResponse.type.equals(checkStr, true) || baseResponse.detail.equals(
                    checkStr,
                    true
                ) || errorMessage.contains(checkStr, false) || baseResponse.detail.substringAfter("response:", baseResponse.detail).contains(checkStr, true)
            }

            return false
        }


        /**
         * Extracts a code from the detail text by taking the second " - " piece, then the second
         * ": " piece of that. A detail of "Payment failed - code: GC01 - retry" yields "GC01",
         * which is then compared with checkCode ignoring case. When either piece is missing, the
         * extracted value is null and the result is false. Any exception while parsing is logged
         * through StoreUtils and also gives false.
         */
        @JvmStatic
        fun hasErrorCode(errorMessage: String, checkCode: String): Boolean {
            try {
                val baseResponse = parseBaseResponse(errorMessage)
                if (baseResponse.status != 12345) {
                    val detailData  = baseResponse.detail.split(" - ").getOrNull(1)?.split(": ")?.getOrNull(1)
                    return detailData.equals(checkCode, true)
                }
            }catch (e: Exception){
                StoreUtils.logErrorMessage(e, CheckoutHelper::class.java.simpleName)

            }
            return false
        }


        /**
         * Returns true when the shared checkout response lists at least one payment method whose
         * name equals the gift-card payment type ignoring case and whose enabled flag equals true.
         * Both sides are lowercased with Locale.ROOT, so the device locale cannot change the
         * comparison. A null response or a null or empty method list gives false.
         */
        @JvmStatic
        fun hasEnabledGiftCardPayment(): Boolean {
            return if (CheckoutLandingActivity.checkoutResponse != null && CheckoutLandingActivity.checkoutResponse.availablePaymentMethods != null && NullSafeUtils.isNotEmptyCollection(CheckoutLandingActivity.checkoutResponse.availablePaymentMethods)) {
                val list: List<AvailablePaymentMethod> = CheckoutLandingActivity.checkoutResponse.availablePaymentMethods
                val giftCardPayment: ArrayList<AvailablePaymentMethod> = ArrayList()

                for (i in list) {
                    if ((i.name.lowercase(Locale.ROOT) == PlaceToOrderPaymentMode.GIFTCARD.paymentType.lowercase(
                            Locale.ROOT
                        ) && i.enabled == true)
                    ) {
                        giftCardPayment.add(i)
                    }
                }
                NullSafeUtils.isNotEmptyCollection(giftCardPayment)
            } else {
                false
            }
        }

        /**
         * Subtracts the sum of all gift-card tender amounts from the grand total and returns the
         * difference via Double.toString. "50.00" with gift cards of 20.0 and 5.5 returns "24.5",
         * and with no gift-card tenders "50.00" comes back as "50.0". A total that does not parse
         * as a number is returned exactly as given. The result can be negative: "10" with a 15.0
         * gift card gives "-5.0".
         */
        @JvmStatic
        fun subtractGiftCardAmount(
            grandTotalAmount: String,
            multiTenderPaymentDetails: ArrayList<MultiTenderPaymentDetails>
        ): String {
            val grandTotal = grandTotalAmount.toDoubleOrNull() ?: return grandTotalAmount
            val giftCardList = filterGiftCardDetails(multiTenderPaymentDetails)
            var totalGiftCardAmount = 0.0

            if (NullSafeUtils.isNotEmptyCollection(giftCardList)) {
                for (multiTenderPaymentDetail in giftCardList) {
                    val giftCardAmount =
                        multiTenderPaymentDetail.giftCardDetails.paymentAmount.amount
                    totalGiftCardAmount += giftCardAmount
                }
            }

            val finalAmount = grandTotal - totalGiftCardAmount
            return finalAmount.toString()
        }

        /**
         * Returns a new list holding the tenders whose paymentType equals the gift-card type
         * ignoring case, in their original order. The input list is not modified, and an empty
         * input gives an empty list. Every gift-card helper above goes through this filter, so
         * changing the matching rule here changes all of them.
         */
        @JvmStatic
        fun filterGiftCardDetails(multiTenderPaymentDetailsList: ArrayList<MultiTenderPaymentDetails>): ArrayList<MultiTenderPaymentDetails> {
            val giftCardList = ArrayList<MultiTenderPaymentDetails>()
            for (multiTenderPaymentDetails in multiTenderPaymentDetailsList) {
                if (multiTenderPaymentDetails.paymentType.equals(
                        PlaceToOrderPaymentMode.GIFTCARD.paymentType,
                        true
                    )
                ) {
                    giftCardList.add(multiTenderPaymentDetails)
                }
            }

            val giftCardPaymentsList = ArrayList<MultiTenderPaymentDetails>()
            giftCardPaymentsList.addAll(giftCardList)

            return giftCardPaymentsList

        }

        /**
         * Builds a DataSpec whose URI uses the rtp scheme with the unspecified IPv4 host and the
         * given port; the port is inserted as written, with no range check.
         */
        @JvmStatic
        fun createRtpDataSpec(port: Int): DataSpec {
            return DataSpec(Uri.parse("rtp://0.0.0.0:$port"))
        }

        /**
         * Requires the first byte to be 0, skips the next 7 bytes, then reads a 4-byte type. One
         * type is inflated with a raw (nowrap) deflate Inflater into a fresh buffer, another is
         * read in place, and any other type or a failed inflate returns null. The payload is then
         * walked as size-prefixed boxes; matching boxes are decoded with decodeSegment, and any
         * malformed box makes the whole result null.
         */
        @JvmStatic
        fun parseEncodedSegments(input: ParsableByteArray): ArrayList<e_2>? {
            if (input.readUnsignedByte() != 0) {
                return null
            }
            input.skipBytes(7)
            var data: ParsableByteArray = input
            val type = data.readInt()
            // "dfl8": deflate-compressed data, "raw ": uncompressed data
            if (type == 1684433976) {
                data = ParsableByteArray()
                val inflater = Inflater(true)
                // The Inflater holds native memory, so end() sits in finally and runs on both the
                // success and the failure path.
                try {
                    if (!Util.inflate(input, data, inflater)) {
                        return null
                    }
                } finally {
                    inflater.end()
                }
            } else if (type != 1918990112) {
                return null
            }

            var result: ArrayList<e_2>? = ArrayList()
            var position = data.position
            val limit: Int = data.limit()
            // Each box starts with a 4-byte size that counts from the box start, size field
            // included, so nextPosition is computed from position before the read: a box at 0 with
            // size 24 puts the next box at 24.
            while (position < limit) {
                val segmentSize: Int = data.readInt()
                val nextPosition = position + segmentSize
                // A size of 0 or less, or one that runs past the buffer limit, throws away every
                // box decoded so far and returns null instead of a partial list.
                if (nextPosition <= position || nextPosition > limit) {
                    result = null
                    break
                }
                // Only "mesh" boxes are decoded, others are skipped.
                if (data.readInt() != 1835365224) {
                    // Skipping by jumping to nextPosition ignores the box contents entirely,
                    // whatever their length.
                    data.position = nextPosition
                    position = nextPosition
                    continue
                }
                val pillSegment = decodeSegment(data)
                if (pillSegment == null) {
                    result = null
                    break
                }
                result!!.add(pillSegment)
                // decodeSegment reads through a separate bit reader and does not leave
                // data.position at the box end, so the position is reset here before the next box
                // is read.
                data.position = nextPosition
                position = nextPosition
            }
            return result
        }

        /**
         * Decodes a mesh box from [segment], or returns null when its data is out of range.
         */
        private fun decodeSegment(segment: ParsableByteArray): e_2? {
            // Reads a count of floats, capped at 10000, followed by that many 32-bit floats stored
            // as raw int bits. Every index decoded below points into this table.
            val seiSize = segment.readInt()
            if(seiSize > 10000) return null;
            val vertexOctToAzi = FloatArray(seiSize)
            for(i in 0 until seiSize)
            {
                vertexOctToAzi[i] = Float.fromBits(segment.readInt())
            }
            // triangleCount is the number of 5-float vertex records to decode, capped at 32000;
            // each record's five components are indexed separately.
            val triangleCount = segment.readInt()
            if (triangleCount > 32000) return null
            // Decode coordinates.
            val vertexFaceCountBits = ceil(ln(seiSize * 2.0) / ln(2.0)).toInt()
            // The bit reader shares the byte array and starts at the byte reader's current offset
            // converted to bits. Its reads do not move segment.position, which is why the caller
            // resets the position afterwards.
            val bitBuffer2 = ParsableBitArray(segment.data, segment.data.size)
            bitBuffer2.setPosition(8 * segment.position)
            val vertices = FloatArray(triangleCount * 5)
            // lastIndices keeps the previous index separately for each of the five components,
            // because each delta is relative to the same component of the previous record.
            val lastIndices = IntArray(5)
            var tri = 0
            var vi = 0
            while (tri < triangleCount) {
                for (elem in 0..4) {
                    val delta = bitBuffer2.readBits(vertexFaceCountBits)
                    // Zigzag decoding turns the unsigned value into a signed delta: 0→0, 1→-1,
                    // 2→1, 3→-2, 4→2. With a previous index of 10 and a read value of 3, the new
                    // index is 8.
                    val index = lastIndices[elem] + (-(delta and 1) xor (delta shr 1))
                    // Any index outside the float table abandons the whole mesh with null rather
                    // than reading past the array.
                    if (index >= seiSize || index < 0) return null
                    vertices[vi++] = vertexOctToAzi[index]
                    lastIndices[elem] = index
                }
                tri++
            }
            // Decode sub-meshes.
            bitBuffer2.setPosition((bitBuffer2.position + 7) and 7.inv())
            val faces = arrayOfNulls<com.google.android.material.textfield.p_2>(bitBuffer2.readBits(32))
            for (i in faces.indices) {
                // Each sub-mesh header holds two 8-bit values and a 32-bit point count, and the
                // point count is capped at 128000.
                val face1Index = bitBuffer2.readBits(8)
                val face2Index = bitBuffer2.readBits(8)
                val pointCount = bitBuffer2.readBits(32)
                if (pointCount > 128000) return null
                // Point indices refer to decoded vertex records rather than the float table, so
                // their bit width comes from triangleCount: 100 records give ceil(log2 200) = 8
                // bits.
                val pointBits = ceil(ln(triangleCount * 2.0) / ln(2.0)).toInt()
                val points = FloatArray(pointCount * 3)
                val octCoords = FloatArray(pointCount * 2)
                var prevIndex = 0
                var j = 0
                while (j < pointCount) {
                    val delta = bitBuffer2.readBits(pointBits)
                    // Unlike the vertex pass, this pass uses a single running previous index for
                    // all points, zigzag-decoded the same way.
                    val index = prevIndex + (-(delta and 1) xor (delta shr 1))
                    if (index < 0 || index >= triangleCount) return null
                    // Each vertex record splits by position: its first three floats go to points
                    // and its last two to octCoords, so point j fills slots 3j..3j+2 of points and
                    // 2j..2j+1 of octCoords.
                    points[j * 3] = vertices[index * 5]
                    points[j * 3 + 1] = vertices[index * 5 + 1]
                    points[j * 3 + 2] = vertices[index * 5 + 2]
                    octCoords[j * 2] = vertices[index * 5 + 3]
                    octCoords[j * 2 + 1] = vertices[index * 5 + 4]
                    j++
                    prevIndex = index
                }
                faces[i] = com.google.android.material.textfield.p_2(points, face1Index, octCoords, face2Index)
            }
            return e_2(faces)
        }

        /**
         * Returns whether [method] is neither GET nor HEAD.
         *
         * @param method The HTTP request method.
         */
        @JvmStatic
        fun isWriteMethod(method: String): Boolean {
            // Methods other than GET and HEAD are assumed to write output.
            return method != "GET" && method != "HEAD"
        }

        /**
         * Maps the cursor's current row into a DTO without moving the cursor, so the caller must
         * position it first. Both date columns hold seconds, which DateUtils.dateFromSeconds turns
         * into Dates.
         */
        @JvmStatic
        fun readReminderNotificationTime(cursor: SQLiteCursor): ReminderNotificationTimeDTO {
            val notificationTime = ReminderNotificationTimeDTO()
            notificationTime.reminderId = cursor.getInt(cursor.getColumnIndex("RNT_ID"))
            // Only RNT_ON = 1 reads as active; other values, such as the 2, 3 and 4 used by the
            // queries below, all read as inactive.
            notificationTime.reminderActive = cursor.getInt(cursor.getColumnIndex("RNT_ON")) == 1
            notificationTime.notificationDate = DateUtils.dateFromSeconds(cursor.getDouble(cursor.getColumnIndex("RNT_DATE")))
            notificationTime.notificationTime = cursor.getInt(cursor.getColumnIndex("RNT_TIME"))
            notificationTime.combinedTime =
                DateUtils.dateFromSeconds(cursor.getDouble(cursor.getColumnIndex("RNT_COMBINED_TIME")))
            return notificationTime
        }

        /**
         * Returns a (title, message) pair. A null status gives (null, null); otherwise the
         * defaults are the generic service-error title and the 1021 failure message. The
         * code-specific branches apply only when statusCode equals the "failed" string resource
         * ignoring case and errorCode is non-empty. They are checked in order: the auth error and
         * codes 51 and 53 replace the message, 1021 keeps the defaults, and 52 replaces both title
         * and message. Any other code keeps the defaults.
         */
        @JvmStatic
        fun getOfferErrorMessages(apiStatus: ServiceStatus?, activity: FragmentActivity): androidx.core.util.Pair<String?, String?> {
            var errorTitle: String? = null
            var errorMessage: String? = null
            if (apiStatus != null) {
                errorTitle = activity.getString(com.calberel.android.application.offers.R.string.offer_service_error_title)
                errorMessage = activity.getString(com.calberel.android.application.offers.R.string.offer_failure_alert_dialog_message_1021)
                if (activity.getString(com.calberel.android.application.offers.R.string.failed).equals(
                        apiStatus.statusCode,
                        ignoreCase = true
                    ) && !TextUtils.isEmpty(apiStatus.errorCode)
                ) {
                    if (activity.getString(com.calberel.android.application.offers.R.string.offer_summary_error_code_auth_gen_error).equals(apiStatus.errorCode, ignoreCase = true)) {
                        errorMessage = activity.getString(com.calberel.android.application.offers.R.string.offer_summary_error_code_auth_gen_error_msg)
                        return androidx.core.util.Pair(errorTitle, errorMessage)
                    }
                }
                if (activity.getString(com.calberel.android.application.offers.R.string.failed).equals(
                        apiStatus.statusCode,
                        ignoreCase = true
                    ) && !TextUtils.isEmpty(apiStatus.errorCode)
                ) {
                    if (activity.getString(com.calberel.android.application.offers.R.string.offer_status_error_code_1021).equals(apiStatus.errorCode, ignoreCase = true)) {
                        return androidx.core.util.Pair(errorTitle, errorMessage)
                    }
                }
                if (activity.getString(com.calberel.android.application.offers.R.string.failed).equals(
                        apiStatus.statusCode,
                        ignoreCase = true
                    ) && !TextUtils.isEmpty(apiStatus.errorCode)
                ) {
                    if (activity.getString(com.calberel.android.application.offers.R.string.offer_details_error_code_51).equals(apiStatus.errorCode, ignoreCase = true)) {
                        errorMessage = activity.getString(com.calberel.android.application.offers.R.string.offer_failure_alert_dialog_message_51)
                        return androidx.core.util.Pair(errorTitle, errorMessage)
                    }
                }
                if (activity.getString(com.calberel.android.application.offers.R.string.failed).equals(
                        apiStatus.statusCode,
                        ignoreCase = true
                    ) && !TextUtils.isEmpty(apiStatus.errorCode)
                ) {
                    if (activity.getString(com.calberel.android.application.offers.R.string.offer_details_error_code_53).equals(apiStatus.errorCode, ignoreCase = true)) {
                        errorMessage = activity.getString(com.calberel.android.application.offers.R.string.offer_failure_alert_dialog_message_53)
                        return androidx.core.util.Pair(errorTitle, errorMessage)
                    }
                }
                if (activity.getString(com.calberel.android.application.offers.R.string.failed).equals(
                        apiStatus.statusCode,
                        ignoreCase = true
                    ) && !TextUtils.isEmpty(apiStatus.errorCode)
                ) {
                    // This last branch does not return early; the title and message it sets reach
                    // the final return below.
                    if (activity.getString(com.calberel.android.application.offers.R.string.offer_details_error_code_52).equals(apiStatus.errorCode, ignoreCase = true)) {
                        errorTitle = activity.getString(com.calberel.android.application.offers.R.string.offer_internet_error_title)
                        errorMessage = activity.getString(com.calberel.android.application.offers.R.string.offer_failure_alert_dialog_message_52)
                    }
                }
            }
            return androidx.core.util.Pair(errorTitle, errorMessage)
        }

        /**
         * Chooses the rule kind from the map's "type" entry. Daily and weekly rules are built here
         * from "time_range" and an optional "time_zone", plus "days_of_week" for weekly; monthly
         * parsing is delegated to CheckoutUtils.parseRecurrenceRule. Any IllegalArgumentException
         * raised while reading is rethrown as JsonException, so callers handle one exception type.
         * Because the when is the return value and has no else branch, any new Rule.Type value
         * needs a branch here.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseScheduleRule(value: JsonValue): x0_2 {
            val jsonMap: JsonMap = com.google.android.exoplayer2.audio.a_2.e(value, "value", "requireMap(...)")
            try {
                return when (u0_2.a(jsonMap.n("type"))) {
                    Rule.Type.DAILY -> {
                        val valueMap = value.w()
                        val startAndEndTime = k0_2.parse(valueMap.n("time_range"))
                        // The time zone is optional: when the lookup yields null, the let block is
                        // skipped and null is passed on.
                        val timeZone = valueMap.b("time_zone")?.let { with(StoreUtils) { it.parseTimeZoneRule() } }
                        i0_2(startAndEndTime, timeZone)
                    }
                    Rule.Type.WEEKLY -> {
                        // Days that are no number are dropped; a missing part stays null.
                        val valueMap = value.w()
                        val daysOfWeek = valueMap.b("days_of_week")?.v()?.a?.mapNotNull { it.f() }
                        val timeRange = valueMap.b("time_range")?.let { k0_2.parse(it) }
                        val timeZone = valueMap.b("time_zone")?.let { with(StoreUtils) { it.parseTimeZoneRule() } }
                        WeeklyRule(daysOfWeek, timeRange, timeZone)
                    }
                    Rule.Type.MONTHLY -> CheckoutUtils.parseRecurrenceRule(value)
                }
            } catch (ex: IllegalArgumentException) {
                throw JsonException("Invalid parameter", ex)
            }
        }

        /**
         * Opens the fixed-name preferences file with MODE_PRIVATE, so only this app can access it;
         * within one process, Android returns the same SharedPreferences instance for the same
         * name.
         */
        @JvmStatic
        fun getOneTrustPreferences(activity: FragmentActivity): SharedPreferences {
            return activity.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                Context.MODE_PRIVATE
            )
        }

        /**
         * apply() updates the in-memory values at once and writes to disk in the background, so a
         * later read in the same process sees the value before the write finishes. A null value
         * removes the key.
         */
        @JvmStatic
        fun putStringPreference(
            preferences: SharedPreferences, key: String?, value: String?
        ) {
            preferences.edit().putString(key, value).apply()
        }


        /**
         * Splits keys and values on the literal separator "A1B@C~", pairs them by position, and
         * trims spaces and control characters from each piece. Extra pieces in the longer list are
         * dropped, and a repeated key keeps its last value. Keys "page A1B@C~ action" with values
         * "appHomeA1B@C~tapA1B@C~extra" give {page=appHome, action=tap}. The map is sent through
         * TrackingUtils.trackEvent under currentScreenName.
         */
        @JvmStatic
        fun sendAnalyticsEvent(
            activity: Activity, keys: String, values: String, currentScreenName: String?
        ) {
            val analyticsData = HashMap<String, String?>()
            val keyArray = Pattern.compile("A1B@C~").split(keys)
            val valueArray = Pattern.compile("A1B@C~").split(values)

            for (i in keyArray.indices) {
                if (i < keyArray.size && i < valueArray.size) {
                    analyticsData[keyArray[i].trim { it <= ' ' }] = valueArray[i].trim { it <= ' ' }
                }
            }
            activity.application
            TrackingUtils.trackEvent(currentScreenName, null, analyticsData, null)
        }

        /**
         * Sends an event named by the screen, with no data map.
         */
        @JvmStatic
        fun trackScreen(activity: Activity, currentScreenName: String?) {
            activity.application
            TrackingUtils.trackEvent(currentScreenName, null, null, null)
        }


        /**
         * Reports the favourites-tab action twice. The first copy goes through sendAnalyticsEvent,
         * where the tab argument fills the action slot and the tab slot is always "shop". The
         * second is a Bundle sent through StoreUtils.logAnalyticsEvent under the tab name with
         * dots replaced by underscores, so "fav.add" is logged as "fav_add". Logged-in users get
         * "loyalty logged in" with a TelreZa number or "non-loyalty logged in" without one;
         * everyone else gets "guest". A null productId becomes the text "null" in the first copy
         * but stays null in the Bundle.
         */
        @JvmStatic
        fun trackFavouritesTab(activity: FragmentActivity, tab: String, productId: String?) {
            val applicationContext = activity.applicationContext
            val userState = if (LoginUtils.isSessionValid()) {
                if (TelreZaUtils.getTelreZaNumber() != null) "loyalty logged in" else "non-loyalty logged in"
            } else {
                TelreZaUtils.getTelreZaNumber()
                "guest"
            }
            sendAnalyticsEvent(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~FeatureA1B@C~productidA1B@C~tab",
                "appHOMEA1B@C~" + userState + "A1B@C~" + tab + "A1B@C~favouritesA1B@C~" + productId + "A1B@C~shop",
                null
            )
            val tabName = tab.replace(".", "_")
            val bundleContext = activity.applicationContext
            val getUserState = if (LoginUtils.isSessionValid()) {
                if (TelreZaUtils.getTelreZaNumber() != null) "loyalty logged in" else "non-loyalty logged in"
            } else {
                TelreZaUtils.getTelreZaNumber()
                "guest"
            }
            val action = tab.replace(".", "_")
            val b = Bundle()
            b.putString("nativepagename", "appHOME")
            b.putString("userstate", getUserState)
            b.putString("action", action)
            b.putString("tab", "shop")
            b.putString("Feature", "favourites")
            b.putString("productid", productId)
            StoreUtils.logAnalyticsEvent(activity, b, tabName)
        }

        /**
         * Sends the same view-all tap through both channels: a separator-joined TrackingUtils
         * event and a StoreUtils tracking bundle, both under the same action name.
         */
        @JvmStatic
        fun trackBuyAgainViewAll(activity: Activity) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstateA1B@C~action",
                "appHomeA1B@C~" + getUserState() + "A1B@C~bootsapp_buyagainviewall", null
            )
            StoreUtils.logAnalyticsEvent(
                activity, StoreUtils.createTrackingBundle(
                    "nativepagename",
                    "appHome",
                    "userstate",
                    getUserState()
                ),
                "bootsapp_buyagainviewall"
            )
        }

        /**
         * Reports a home tile tap with its position. The tile name is the action value in the
         * first event and the event name in the second, so a null tileName reaches
         * StoreUtils.logAnalyticsEvent as a null event name.
         */
        @JvmStatic
        fun trackHomeTileClick(activity: Activity, tileName: String?, tilePosition: Int) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstateA1B@C~tilepositionA1B@C~action",
                "appHomeA1B@C~" + getUserState() + "A1B@C~" + tilePosition + "A1B@C~" + tileName, null
            )
            StoreUtils.logAnalyticsEvent(
                activity, StoreUtils.createBundle(
                    "appHome",
                    "userstate",
                    getUserState(),
                    "tileposition",
                    tilePosition.toString()
                ), tileName
            )
        }

        /**
         * Sends through TrackingUtils only, with type in the action slot and the product id beside
         * it.
         */
        @JvmStatic
        fun trackBasketProduct(activity: Activity, type: String?, productId: String?) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstateA1B@C~productidA1B@C~action",
                "NativeBasketA1B@C~" + getUserState() + "A1B@C~" + productId + "A1B@C~" + type, null
            )
        }

        /**
         * Logs through StoreUtils only, with type as the page name and the current login label as
         * the user state.
         */
        @JvmStatic
        fun trackNativePage(activity: Activity, currentScreenName: String?, type: String?) {
            StoreUtils.logAnalyticsEvent(activity,
                StoreUtils.createTrackingBundle("nativepagename", type, "userstate", getUserState()),
                currentScreenName)
        }

        /**
         * The user state is fixed to "loggedin" here rather than read from getUserState, and type
         * serves as both the action value and the event name.
         */
        @JvmStatic
        fun trackBuyAgainAction(activity: Activity, type: String?) {
            StoreUtils.logAnalyticsEvent(activity, StoreUtils.createBundle("BuyAgain", "userstate", "loggedin", "action", type), type)
        }

        /**
         * Same shape as trackBuyAgainAction, but with the "favourites" page label.
         */
        @JvmStatic
        fun trackFavouritesAction(activity: Activity, type: String?) {
            StoreUtils.logAnalyticsEvent(activity, StoreUtils.createBundle("favourites", "userstate", "loggedin", "action", type), type);
        }


        /**
         * Stores type under the productid key and logs the event under currentScreenName.
         */
        @JvmStatic
        fun trackNativeBasketPage(activity: Activity, currentScreenName: String?, type: String?) {
            StoreUtils.logAnalyticsEvent(
                activity, StoreUtils.createBundle(
                    "NativeBasket",
                    "userstate", getUserState(),
                    "productid", type
                ), currentScreenName
            )
        }

        /**
         * Values match the keys nativepagename, action and orderid strictly by position in the
         * joined strings, so the order of arguments in the values string decides which key each
         * one lands under.
         */
        @JvmStatic
        fun trackOrderAction(
            activity: Activity,
            currentScreenName: String?,
            action: String?,
            orderId: String?
        ) {
            sendAnalyticsEvent(
                activity,
                "nativepagenameA1B@C~actionA1B@C~orderid",
                orderId + "A1B@C~" + currentScreenName + "A1B@C~" + action,
                null
            )
        }

        /**
         * Logs through StoreUtils only, pairing type with nativepagename and orderId with orderid.
         */
        @JvmStatic
        fun trackOrderPage(activity: Activity, currentScreenName: String?, orderId: String?, type: String?) {
            StoreUtils.logAnalyticsEvent(activity,
                StoreUtils.createTrackingBundle("nativepagename", type, "orderid", orderId),
                currentScreenName)
        }

        /**
         * Passes type, action and type2 to StoreUtils.createBundle unchanged, so which key each
         * one lands under depends on that method's parameter order.
         */
        @JvmStatic
        fun trackOrderEvent(activity: Activity, currentScreenName: String?, orderId: String?, type: String?, action: String?, type2: String?) {
            StoreUtils.logAnalyticsEvent(activity, StoreUtils.createBundle(type, "orderid", orderId, action, type2), currentScreenName)
        }

        /**
         * Sends the page action through both channels. The Bundle copy stores the action with dots
         * turned into underscores and uses that same string as the event name; the TrackingUtils
         * copy keeps the original dots.
         */
        @JvmStatic
        fun trackPageAction(activity: Activity, action: String, pageName: String?) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstateA1B@C~action",
                pageName + "A1B@C~" + getUserState() + "A1B@C~" + action, null
            )
            val currentScreenNameEvent = action.replace(".", "_")
            val b = Bundle()
            b.putString("nativepagename", pageName)
            b.putString("userstate", getUserState())
            b.putString("action", action.replace(".", "_"))
            StoreUtils.logAnalyticsEvent(activity, b, currentScreenNameEvent);
        }

        /**
         * TrackingUtils-only form of trackPageAction; a null action or pageName is sent as the
         * text "null".
         */
        @JvmStatic
        fun sendPageActionEvent(activity: Activity, action: String?, pageName: String?) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstateA1B@C~action",
                pageName + "A1B@C~" + getUserState() + "A1B@C~" + action, null
            )
        }

        /**
         * The key string is built from three fixed names followed by hdnOrderId, and the four
         * joined values pair with those pieces by position.
         */
        @JvmStatic
        fun trackOrderDetails(
            activity: Activity, currentScreenName: String?,
            actionType: String?, productId: String?, hdnOrderId: String, presciptionNumber: String?
        ) {
            sendAnalyticsEvent(
                activity,
                "nativepagenameA1B@C~actionA1B@C~orderidA1B@C~$hdnOrderId",
                productId + "A1B@C~" + currentScreenName + "A1B@C~" + actionType + "A1B@C~" + presciptionNumber,
                null
            )
        }

        /**
         * Records the login result for the buy-again page, with the user state sent as the fixed
         * "loggedin".
         */
        @JvmStatic
        fun trackBuyAgainLogin(activity: Activity, loginStatus: String?) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstateA1B@C~action",
                "BuyAgainA1B@C~loggedinA1B@C~$loginStatus", null
            )
        }

        /**
         * Records the login result for the favourites page, with the user state fixed to
         * "loggedin".
         */
        @JvmStatic
        fun trackFavouritesLogin(activity: Activity, loginStatus: String?) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstateA1B@C~action",
                "favouritesA1B@C~loggedinA1B@C~$loginStatus", null
            )
        }

        /**
         * event becomes the TrackingUtils event name, and the user state is fixed to "loggedin".
         */
        @JvmStatic
        fun trackLoggedInEvent(activity: Activity, screenName: String?, event: String?) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstate",
                screenName + "A1B@C~loggedin", event
            )
        }

        /**
         * prevScreenName fills nativepagename and currentScreenName fills productid, matched by
         * position in the joined strings.
         */
        @JvmStatic
        fun trackProductAction(
            activity: Activity,
            actionType: String?,
            currentScreenName: String?,
            prevScreenName: String?
        ) {
            sendAnalyticsEvent(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~productid",
                prevScreenName + "A1B@C~" + getUserState() + "A1B@C~" + actionType + "A1B@C~" + currentScreenName,
                null
            )
        }

        /**
         * Same as trackProductAction, plus a fifth pair whose key is "Rectype".
         */
        @JvmStatic
        fun trackProductRecType(
            activity: Activity,
            actionType: String?,
            currentScreenName: String?,
            prevScreenName: String?,
            recType: String?
        ) {
            sendAnalyticsEvent(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~productidA1B@C~Rectype",
                prevScreenName + "A1B@C~" + getUserState() + "A1B@C~" + actionType + "A1B@C~" + currentScreenName + "A1B@C~" + recType,
                null
            )
        }

        /**
         * Reports a barcode icon tap, with strBannerName as the page name.
         */
        @JvmStatic
        fun trackBarcodeIconClick(activity: Activity, strBannerName: String?) {
            sendAnalyticsEvent(
                activity, "nativepagenameA1B@C~userstateA1B@C~action",
                strBannerName + "A1B@C~" + getUserState() + "A1B@C~bootsapp.clickbarcodeicon", null
            )
        }

        /**
         * Replaces the alpha byte of an ARGB color after clamping alpha to 0..255. Color
         * 0xFF112233 with alpha 128 gives 0x80112233, and alpha 300 is treated as 255. The shift
         * is done on Int, so any result with alpha 128 or above is a negative Int, which is the
         * normal ARGB form.
         */
        @JvmStatic
        fun applyAlpha(color: Int, alpha: Int): Int {
            val limitedAlpha = alpha.coerceIn(0, 255)
            val combinedColor = (limitedAlpha shl 24) or (color and 0xFFFFFF)

            return combinedColor
        }

        /**
         * Applies the font family from the customFont attribute and the style from
         * android:textStyle, read from attrs or defStyle. A FontEntry stored in the view's tag
         * supplies the starting values; without one, the defaults are no family and NORMAL style.
         * The typeface only changes when a non-empty family results, and a freshly created entry
         * is not written back to the tag.
         */
        @JvmStatic
        fun applyCustomFont(context: Context, textView: TextView, attrs: AttributeSet?, defStyle: Int) {
            // Layout previews run with isInEditMode true, and returning early keeps font loading
            // out of the preview.
            if (textView.isInEditMode)
                return

            var entry = textView.getTag(R.id.customFontsExtraData) as FontEntry?
            if (entry == null) {
                //entry does not exist - create one with some defaults
                entry = FontEntry()
                entry.fontFamily = null
                entry.fontStyle = Typeface.NORMAL
            }

            // The TypedArray must be recycled once read, which is why the loop runs inside try and
            // recycle sits in finally.
            val array = textView.context.theme.obtainStyledAttributes(attrs, R.styleable.Fonts, defStyle, 0)
            val attributesCount = array.indexCount

            try {
                // Only attributes that are actually set are visited through indexCount and
                // getIndex, so an unset attribute leaves the tag's or the default value in place.
                for (i in 0 until attributesCount) {
                    val index = array.getIndex(i)

                    if (index == R.styleable.Fonts_customFont)
                        entry.fontFamily = array.getString(index)
                    else if (index == R.styleable.Fonts_android_textStyle)
                        entry.fontStyle = array.getInt(index, Typeface.NORMAL)
                }
            } finally {
                array.recycle()
            }

            if (entry.fontFamily != null && entry.fontFamily!!.isNotEmpty())
                textView.setTypeface(TypefaceCache.loadTypeface(context, entry.fontFamily), entry.fontStyle)
        }

        /**
         * Logs to Firebase only when the stored performance-consent value parses as true and the
         * activity is non-null and not finishing. Boolean.parseBoolean accepts "true" in any case,
         * while null or any other text means false; in every other case the event is silently
         * dropped.
         */
        @JvmStatic
        fun logAnalyticsEvent(activity: Activity?, analyticsBundle: Bundle?, currentScreenName: String) {
            if (java.lang.Boolean.parseBoolean(PreferenceStore.getString(CookieHelper.application, "APP_CONSENT_PERFORMANCE_SELECTION")) && activity != null && !activity.isFinishing) {
                FirebaseAnalytics.getInstance(activity).logEvent(currentScreenName, analyticsBundle)
            }
        }

        /**
         * Writes a presence marker before the object so that readNullableParcelable can tell a
         * null apart; the two must be called in matching order on the same Parcel.
         */
        @JvmStatic
        fun <T: Parcelable> Parcel.writeNullableParcelable(parcelable: T?, flags: Int) {
            parcelable?.let {
                writeInt(1) // 1 indicates a non-null parcelable
                it.writeToParcel(this, flags)
            } ?: writeInt(0) // 0 indicates a null parcelable
        }

        /**
         * Any non-zero marker counts as present; a 0 marker consumes only the int and leaves the
         * next field in place.
         */
        @JvmStatic
        fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? {
            return if (readInt() != 0) {
                creator.createFromParcel(this)
            } else {
                null
            }
        }



        /**
         * Never throws. A Gson failure of any kind returns a fresh model whose status is 12345,
         * and a parsed body with status 0 is also given 12345. Callers compare status with 12345
         * to tell a real server status apart from these two cases.
         */
        @JvmStatic
        fun parseBaseResponse(message: String): CheckoutBaseResponseModel {

            return try {
                val gson = Gson()
                val baseResponse: CheckoutBaseResponseModel =
                        gson.fromJson(message, CheckoutBaseResponseModel::class.java)

                if (baseResponse.status == 0) {
                    baseResponse.status = 12345
                }
                baseResponse
            } catch (e: Exception) {

                val jsonObject = CheckoutBaseResponseModel().apply {
                    status = 12345
                }
                jsonObject
            }
        }

        /**
         * Treats a response as an error only when it mentions the gift-card balance message, found
         * either in the raw text or through errorMessageContains. If the parsed body has a status
         * in 400..599, the result is (true, errorMsg, ""). Otherwise it is still an error, and
         * errorMsg is kept only when responseCode is in 400..599: code 402 gives (true, errorMsg,
         * ""), code 200 gives (true, "", ""). Any other response gives (false, "", ""). The third
         * element is the empty string in every path.
         */
        @JvmStatic
        fun getPaymentErrorResult(responseCode: Int, responseMsg: String, errorMsg: String): Triple<Boolean, String, String> {
            var isError = false
            var userErrorMsg = errorMsg
            var statusCode = ""

            if(responseMsg.contains("The amount received in the request body exceeds the balance of the giftcard used") ||
                    errorMessageContains(responseMsg, "The amount received in the request body exceeds the balance of the giftcard used")) {
                // Got gift card amount received in the request body exceeds error
                val baseResponse = parseBaseResponse(responseMsg)
                if(baseResponse.status != 12345){
                    mapOf(
                            500 to "Sorry, we are experiencing technical issues. Please try again later.",
                            501 to "Sorry, we are experiencing technical issues. Please try again later.",
                            502 to "Sorry, we are experiencing technical issues. Please try again later.",
                            503 to "Sorry, we are experiencing technical issues. Please try again later.",
                            504 to "Sorry, we are experiencing technical issues. Please try again later.",
                            403 to "Sorry, we are experiencing technical issues. Please try again later."
                    )
                    mapOf(
                            400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                    )

                    if(baseResponse.status != 0 && (baseResponse.status in 400..599)) {
                        isError = true;
                        return Triple(isError, userErrorMsg,statusCode)
                    }
                }

                if(responseMsg.contains(responseMsg)){
                    mapOf(
                            500 to "Sorry, we are experiencing technical issues. Please try again later.",
                            501 to "Sorry, we are experiencing technical issues. Please try again later.",
                            502 to "Sorry, we are experiencing technical issues. Please try again later.",
                            503 to "Sorry, we are experiencing technical issues. Please try again later.",
                            504 to "Sorry, we are experiencing technical issues. Please try again later.",
                            403 to "Sorry, we are experiencing technical issues. Please try again later."
                    )

                    mapOf(
                            400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                    )

                    isError = true
                    userErrorMsg = if(responseCode != 0 && (responseCode in 400..599)) {
                        userErrorMsg
                    } else ""
                }
            } else {
                userErrorMsg = ""
            }

            return Triple(isError, userErrorMsg,statusCode)
        }

        /**
         * Lists every activity that can view a web URL, keeps the packages that also expose the
         * custom tabs service action, and returns the first of the four fixed browser packages
         * found in that list, checked in the order written. It returns null when no package
         * supports custom tabs or when none of the four does, so callers must handle null.
         */
        @JvmStatic
        fun getCustomTabsPackage(context: Context): String? {
            val packageName: String? = null
            val pm = context.packageManager
            val activityIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.retailer.example")
            )
            val defaultViewHandlerInfo = pm.resolveActivity(
                activityIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            var defaultViewHandlerPackageName: String? = null
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
            }
            val resolvedActivityList = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
            val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                // resolveService returns null when the package has no service for that action, so
                // only packages that implement it are kept.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }
            return if (packagesSupportingCustomTabs.isEmpty()) {
                packageName
            } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                "com.android.chrome"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                "com.chrome.beta"
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                "com.chrome.dev"
            } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                "com.google.android.apps.chrome"
            } else {
                packageName
            }
        }

        // Maps a permission request type and its state (1 or 2) to the message to show.
        @JvmStatic
        fun getPermissionMessage(permissionType: Int, permissionState: Int): PermissionMessageHelper.PermissionMessageEnum? {
            return when (permissionType) {
                1 -> when (permissionState) {
                    1 -> PermissionMessageHelper.PermissionMessageEnum.STORE_LOCATOR
                    2 -> PermissionMessageHelper.PermissionMessageEnum.STORE_LOCATOR_DENIED
                    else -> null
                }
                2 -> when (permissionState) {
                    1 -> PermissionMessageHelper.PermissionMessageEnum.REFILL_BY_SCAN
                    2 -> PermissionMessageHelper.PermissionMessageEnum.REFILL_BY_SCAN_FOR_DENIED
                    else -> null
                }
                3 -> when (permissionState) {
                    1 -> PermissionMessageHelper.PermissionMessageEnum.SHOP_SCAN
                    2 -> PermissionMessageHelper.PermissionMessageEnum.SHOP_SCAN_FOR_DENIED
                    else -> null
                }
                4 -> when (permissionState) {
                    1 -> PermissionMessageHelper.PermissionMessageEnum.ACCESSIBILITY_SCAN
                    2 -> PermissionMessageHelper.PermissionMessageEnum.ACCESSIBILITY_SCAN_FOR_DENIED
                    else -> null
                }
                // Types 5 and 6 share one pair of messages, and for every type a state other than
                // 1 or 2 gives null: (3, 2) maps to SHOP_SCAN_FOR_DENIED, while (5, 3) gives null.
                5, 6 -> when (permissionState) {
                    1 -> PermissionMessageHelper.PermissionMessageEnum.PHOTO_BOTTOM_SHEET_STORAGE_DENY
                    2 -> PermissionMessageHelper.PermissionMessageEnum.PHOTO_BOTTOM_SHEET_STORAGE_DENY_NAA
                    else -> null
                }
                else -> null
            }
        }

        /**
         * Returns true when any entry of reminder.days, converted with toInt, equals
         * DateUtils.dayOfWeek(date); an empty day list gives false. The stored days must use the
         * same numbering as DateUtils.dayOfWeek.
         */
        @JvmStatic
        fun isReminderDay(reminder: ReminderDTO, date: Date?): Boolean {
            val dayOfTheWeek: Int = DateUtils.dayOfWeek(date)
            for (reminderDay in reminder.days) {
                if (reminderDay.toInt() == dayOfTheWeek) return true
            }
            return false
        }

        /**
         * Counts whole days from the reminder start to date, then returns true when that count
         * minus some offset from 0 to everyXDaysDaysRepeat − 1 is a multiple of
         * everyXDaysOccursEveryXInterval. With an interval of 7 and a repeat of 2, days 0, 1, 7,
         * 8, 14 and 15 are due: day 8 fails for offset 0 (8 % 7 = 1) but passes for offset 1 (7 %
         * 7 = 0). A date before the start, or a repeat of 0, gives false.
         */
        @JvmStatic
        fun isReminderDueOnDate(reminder: ReminderDTO, date: Date): Boolean {
            val difference: Double = date.time / 1000.0 - DateUtils.toSeconds(reminder.startDate)
            if (difference < 0) return false
            // toInt truncates, so any moment within a day counts as that day's number: 8.9 days
            // after the start counts as day 8.
            val daysDifference = difference / 86400.0
            for (repeat in 0 until reminder.everyXDaysDaysRepeat) {
                if ((daysDifference.toInt() - repeat) % reminder.everyXDaysOccursEveryXInterval == 0) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns 90 unless the reminder has an end date on or before 90 days after date. In that
         * case it returns the whole days from DateUtils.todayInSeconds (not from date) to the end
         * date, plus one: an end 10.5 days after that value gives 10 + 1 = 11. A null end date
         * gives 90.
         */
        @JvmStatic
        fun getReminderDaysLeft(reminder: ReminderDTO, date: Date?): Int {
            val ninetyDaysFromDate = DateUtils.addDays(90, date)
            reminder.endDate?.let {
                if (DateUtils.toSeconds(it) - DateUtils.toSeconds(ninetyDaysFromDate) <= 0) {
                    return ((DateUtils.toSeconds(reminder.endDate) - DateUtils.todayInSeconds()) / 86400.0).toInt() + 1
                }
            }
            return 90
        }

        /**
         * Creates one inactive entry per reminder time; all entries share the given date and the
         * reminder key, and each time becomes an hour-minute code through
         * DateUtils.utcHourMinuteCode. Every element of reminder.times must be a Date, or the cast
         * throws. An empty times list gives an empty result.
         */
        @JvmStatic
        fun createNotificationTimes(reminder: ReminderDTO, date: Date?): ArrayList<ReminderNotificationTimeDTO> {
            val notificationTimes = ArrayList<ReminderNotificationTimeDTO>()
            for (i in 0 until reminder.times.size) {
                val time = DateUtils.utcHourMinuteCode(reminder.times[i] as Date)
                val notificationTime = ReminderNotificationTimeDTO()
                notificationTime.reminderId = reminder.key
                notificationTime.reminderActive = false
                notificationTime.notificationTime = time
                notificationTime.notificationDate = date
                notificationTimes.add(notificationTime)
            }
            return notificationTimes
        }

        /**
         * Counts notification rows for the start of date's day and its hour-minute code whose
         * RNT_ON is 1, 2 or 4, and returns true when there is at least one. Any exception,
         * including a failed query, yields false instead of propagating.
         */
        @JvmStatic
        fun hasNotificationForTime(db: SQLiteDatabase?, date: Date?): Boolean {
            return try {
                // Locale.US makes %f use a dot as the decimal separator, which the SQL text needs
                // because the values are formatted into the statement rather than bound.
                val sql = String.format(
                    Locale.US,
                    "SELECT COUNT(*) AS COUNTED FROM RX_REMINDER_NOTIFICATION_TIME " +
                            "WHERE ( RNT_ON = 1 OR RNT_ON = 2 OR RNT_ON = 4 ) " +
                            "AND RNT_DATE = %f " +
                            "AND RNT_TIME = %d ", DateUtils.dayStartInSeconds(date), DateUtils.hourMinuteCode(
                        date
                    )
                )
               (ColumnDefinitions.queryCount(sql, "COUNTED", db) > 0)
            } catch (pEx: Exception) {
               (false)
            }
        }

        /**
         * Marks today's rows with RNT_ON = 3 at the current slot as generated. The snooze action
         * matches on the exact current hour-minute code, while every other action, null included,
         * uses the current quarter-hour code. getTodaysReminders makes the same choice, so for the
         * same filterAction both compute the same time value.
         */
        @JvmStatic
        fun markNotificationGenerated(db: SQLiteDatabase, filterAction: String?) {
            val date: Double =
                DateUtils.toSeconds(DateUtils.today())

            val time: Int = if (filterAction != null && filterAction == "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE") {
                DateUtils.hourMinuteCode(DateUtils.nowTruncatedToMinute())
            } else {
                DateUtils.quarterHourOfDay(DateUtils.nowTruncatedToMinute())
            }

            db.execSQL(
                String.format(
                    Locale.US,
                    "UPDATE RX_REMINDER_NOTIFICATION_TIME SET R_IS_GENERATED_NOTIFICATION = 'Y' WHERE RNT_DATE = %f AND RNT_TIME = %d AND RNT_ON = 3",
                    date,
                    time
                )
            )
        }

        /**
         * Selects the reminders due in the current time slot and turns each into a QuasaTraDTO
         * carrying its id, its reminder id and a string of today's time at that slot in epoch
         * milliseconds. Returns null when nothing is due, never an empty list.
         */
        @JvmStatic
        fun getTodaysReminders(
            db: SQLiteDatabase?,
            filterAction: String?,
            isEventFromBack: Boolean
        ): ArrayList<QuasaTraDTO>? {
            val todayReminders: ArrayList<TodaysReminderDTO>
            val quasaTraList: ArrayList<QuasaTraDTO>

            // A snooze action looks up the exact current minute; any other action, including null
            // or empty, uses DateUtils.quarterHourOfDay.
            val nowTime: Int = if (!TextUtils.isEmpty(filterAction) && "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE" == filterAction) {
                DateUtils.hourMinuteCode(
                    DateUtils.nowTruncatedToMinute()
                )
            } else {
                DateUtils.quarterHourOfDay(
                    DateUtils.nowTruncatedToMinute()
                )
            }


            val nowTimeNextDay: Int = DateUtils.previousQuarterHour(nowTime)
            val today = DateUtils.today()
            // Called before the query is built and run, so anything it writes for today is visible
            // to the SELECT below.
            ReminderQueries.ensureDailyDatesGenerated(db, today)
            // Today as seconds in a double, formatted with %f under Locale.US so the literal uses
            // a dot.
            val todayDate: Double = today.time / 1000.0

            // The back variant adds two OR branches. Because SQL AND binds tighter than OR, each
            // branch stands alone: today's rows at the nowTimeNextDay slot in state 0 or snoozed
            // to it in state 3, and the previous day's rows (86400 seconds earlier) at 2345 in
            // state 0. %1$f, %2$d and %3$d reuse the same argument wherever they appear.
            val query: String = if (isEventFromBack) {
                String.format(
                    Locale.US,
                    "   SELECT          R.R_NAME        , R.R_ID        , R.R_REMINDER_TYPE        , DR.DR_TIME AS RT_TIME       , DR.DR_STATE        , DR.DR_DATE        , DR.DR_SNOOZE_DATE        , DR.DR_SNOOZE_TIME        , DR.DR_ID        , NULL AS R_NOTE        , R.R_CREATED        , COALESCE(DR.DR_TAKEN, 0) AS DR_TAKEN        , COALESCE(DR.DR_IS_MANUALLY_ADDED, 0) AS DR_IS_MANUALLY_ADDED        , 'Y' AS R_HAS_FINISHED_GENERATING_NOTIFICATIONS        , COALESCE(DR.DR_HAS_BEEN_TOGGLED_AS_TAKEN, 0) AS DR_HAS_BEEN_TOGGLED_AS_TAKEN        , COALESCE(DR.DR_HAS_REMINDER_BEEN_MOVED, 0) AS DR_HAS_REMINDER_BEEN_MOVED        , 1 AS DR_EXISTS    FROM        RX_REMINDER R        INNER JOIN RX_DAILY_REMINDER DR ON DR.R_ID = R.R_ID    WHERE        ((DR.DR_DATE = %1\$f AND DR_SNOOZE_DATE IS NULL) OR DR_SNOOZE_DATE = %1\$f) AND ((DR.DR_TIME = %2\$d AND DR_SNOOZE_TIME IS NULL) OR DR_SNOOZE_TIME = %2\$d)        AND (DR.DR_STATE = 0 OR DR.DR_STATE = 3 OR DR.DR_STATE IS NULL )         OR ( DR.DR_DATE = %1\$f AND ((DR.DR_TIME = %3\$d  AND DR.DR_STATE = 0) OR (DR_SNOOZE_TIME = %3\$d  AND DR.DR_STATE = 3)))          OR ( DR.DR_DATE = (%1\$f - 86400) AND DR.DR_TIME = 2345  AND (0 - DR.DR_TIME = - DR.DR_TIME)  AND DR.DR_STATE = 0)    ORDER BY        DR_TIME ASC",
                    todayDate, nowTime, nowTimeNextDay
                )
            } else {
                String.format(
                    Locale.US,
                    "   SELECT          R.R_NAME        , R.R_ID        , R.R_REMINDER_TYPE        , DR.DR_TIME AS RT_TIME       , DR.DR_STATE        , DR.DR_DATE        , DR.DR_SNOOZE_DATE        , DR.DR_SNOOZE_TIME        , DR.DR_ID        , NULL AS R_NOTE        , R.R_CREATED        , COALESCE(DR.DR_TAKEN, 0) AS DR_TAKEN        , COALESCE(DR.DR_IS_MANUALLY_ADDED, 0) AS DR_IS_MANUALLY_ADDED        , 'Y' AS R_HAS_FINISHED_GENERATING_NOTIFICATIONS        , COALESCE(DR.DR_HAS_BEEN_TOGGLED_AS_TAKEN, 0) AS DR_HAS_BEEN_TOGGLED_AS_TAKEN        , COALESCE(DR.DR_HAS_REMINDER_BEEN_MOVED, 0) AS DR_HAS_REMINDER_BEEN_MOVED        , 1 AS DR_EXISTS    FROM        RX_REMINDER R        INNER JOIN RX_DAILY_REMINDER DR ON DR.R_ID = R.R_ID    WHERE        ((DR.DR_DATE = %1\$f AND DR_SNOOZE_DATE IS NULL) OR DR_SNOOZE_DATE = %1\$f) AND ((DR.DR_TIME = %2\$d AND DR_SNOOZE_TIME IS NULL) OR DR_SNOOZE_TIME = %2\$d)        AND (DR.DR_STATE = 0 OR DR.DR_STATE = 3 OR DR.DR_STATE IS NULL )   ORDER BY        DR_TIME ASC",
                    todayDate, nowTime
                )
            }
            todayReminders = ReminderQueries.queryTodaysReminders(db, query)
            if (!todayReminders.isEmpty()) {
                val timeObjectsSize = todayReminders.size
                quasaTraList = ArrayList()
                // Rows come ordered by DR_TIME. previousOffsetTime starts at -1 so that the first
                // row always converts, and consecutive rows with the same offsetTime reuse the
                // last computed newDate.
                var previousOffsetTime = -1
                var newDate = 0L
                for (i in 0 until timeObjectsSize) {
                    val quasaTraObj = QuasaTraDTO()
                    quasaTraObj.id = todayReminders[i].key
                    quasaTraObj.reminderId = todayReminders[i].reminderId
                    val offsetTime = todayReminders[i].offsetTime
                    if (offsetTime != previousOffsetTime) {
                        val date = DateUtils.todayAtHhmm(offsetTime)
                        val notificationTime = DateUtils.timeFormat.format(date)

                        val todayDate = Calendar.getInstance()

                        // SimpleDateFormat uses the default time zone and locale, so the parsed
                        // milliseconds stand for today's local date at the formatted time.
                        val calendarDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        var calendarDate = calendarDateFormat.format(todayDate.time)

                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        calendarDate += " ${notificationTime.trim()}"
                        // A parse failure is swallowed and newDate keeps its previous value, which
                        // is 0 for the first row; the row is still added with that time.
                        try {
                            if(notificationTime.contains("AM") || notificationTime.contains("PM")
                                || notificationTime.contains("am") || notificationTime.contains("pm")) {
                                val alternateDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a")
                                newDate = alternateDateFormat.parse(calendarDate).time
                            } else {
                                newDate = dateFormat.parse(calendarDate).time
                            }

                        } catch (e: Exception) {
                        }
                        previousOffsetTime = offsetTime
                    }
                    quasaTraObj.dateTime = newDate.toString()
                    quasaTraList.add(quasaTraObj)
                }
                return quasaTraList
            }
            return null
        }

        /**
         * Converts a list of serializable values to a [JsonList].
         */
        @JvmStatic
        fun toJsonList(scopes: ArrayList<com.urbanairship.json.f>): JsonList {

            // Order is kept: element i of scopes becomes element i of the JsonList.
            val scopeJsonList = scopes.map { it.toJsonValue() }

            return JsonList(scopeJsonList)
        }

        /**
         * Converts a map of serializable values to a [JsonMap]; null values become JSON null.
         */
        @JvmStatic
        fun toJsonMap(scopes: Map<String, com.urbanairship.json.f?>): JsonMap {

            // Keys and their iteration order carry over from scopes; only null values are
            // replaced.
            val scopeJsonMap = scopes.mapValues { it.value?.toJsonValue() ?: JsonValue.b_2 }

            return JsonMap(scopeJsonMap)
        }

        /**
         * Parses the date string stored under [value] in [map].
         * @return the parsed date, or null when the field is absent
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun getJsonLongField(value: String, map: JsonMap): Long? {
            // Any failure, including one thrown by the parse step, is rethrown as JsonException
            // with the raw field value in the message.
            try {
                return map.b(value)
                    ?.k()
                    ?.let { com.urbanairship.util.l.b(it) }
            } catch (e: Exception) {
                throw JsonException("Unable to parse value as date: " + map.b(value), e)
            }
        }

        /**
         * Gets an object from JsonMap
         * @param value JsonKey for the JsonMap
         * @param map [JsonMap] to read from
         * @return [JsonMap] requested, or null when the field is absent
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun getJsonObjectField(value: String, map: JsonMap): JsonMap? {
            return map.b(value)
                ?.let { it.p() as JsonMap }
        }

        /**
         * Gets a list from JsonMap
         * @param value JsonKey for the JsonList
         * @param map [JsonMap] to read from
         * @return [JsonList] requested, or null when the field is absent
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun getJsonListField(value: String, map: JsonMap): JsonList? {
            return map.b(value)
                ?.let { it.m() as JsonList }
        }

        /**
         * Converts a set of key value pairs into json values
         * and creates a [JsonMap], leaving out null values
         * @param fields key value pairs to be added
         * @return JsonMap created from the fields
         */
        @JvmStatic
        fun buildJsonMap(vararg fields: Pair<String, Any?>): JsonMap {
            // Later pairs win on duplicate keys, and a later pair that is dropped also removes any
            // value an earlier pair put under the same key.
            return HashMap<String, JsonValue>()
                .apply {
                    for (field in fields) {
                        val key = field.first
                        val serializable = JsonValue.z(field.second)
                        if (serializable == null) {
                            remove(key)
                        } else {
                            val jsonValue = serializable.toJsonValue()

                            if (jsonValue.l()) {
                                remove(key)
                            } else {
                                put(key, jsonValue)
                            }
                        }
                    }
                }
                .let { JsonMap(it) }
        }

        /** A tapped link, sent under [linkName] with its category and label. */
        @JvmStatic
        fun trackLinkClick(activity: Activity, linkName: String?, category: String?, label: String?) {
            // linkName becomes the TrackingUtils event name; category and label fill the two keys
            // by position, and a null one is sent as the text "null".
            sendAnalyticsEvent(activity, "categoryA1B@C~label", category + "A1B@C~" + label, linkName)
        }
    }
}
