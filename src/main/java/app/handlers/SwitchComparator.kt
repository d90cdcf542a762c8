/*
 * Provides many unrelated orderings behind one Comparator<Any>, chosen by id in compare. Each
 * branch casts both arguments to the type it expects, so id must match the element type being
 * sorted or the cast throws ClassCastException. Any id not listed, including negatives, falls into
 * the last branch for reminder DTOs. Several branches sort newest or highest first by comparing
 * the second argument against the first. The date-string branches catch parse failures, log them
 * and treat the pair as equal.
 */
package app.handlers

import android.view.View
import com.adobe.marketing.mobile.assurance.internal.l
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage
import com.urbanairship.automation.engine.l0_2
import com.veltatia.mobile.walgreen.ErrorLogger
import com.calberel.android.application.ui.model.Reminder
import com.calberel.provider.reminder.external.model.TodaysReminderDTO
import app.model.DefaultEventModel
import kotlin.comparisons.compareValues
import logging.LogTags
import reminder.ReminderItem
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Comparator
import java.util.Date
import java.util.Locale
import kotlin.Pair
import org.json.JSONException
import org.json.JSONObject

class SwitchComparator(val id: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (id) {
            0 -> (o1 as ItemRecord).timestamp.compareTo((o2 as ItemRecord).timestamp)
            // Arguments are swapped, so a higher messagePriority sorts first.
            1 -> (o2 as BasketMessage).messagePriority.compareTo(((o1 as BasketMessage).messagePriority))
            // Ascending by the chunkSequenceNumber entry read from each d map; the entry must be
            // an Int for the cast to succeed.
            2 -> compareValues((o1 as l).d["chunkSequenceNumber"] as Int, (o2 as l).d["chunkSequenceNumber"] as Int)
            3 -> (o1 as Comparable<Any>).compareTo(o2)
            // Shorter arrays come first; sizes are never negative, so the difference cannot
            // overflow, e.g. 3 and 5 bytes give -2.
            4 -> (o1 as ByteArray).size - (o2 as ByteArray).size
            5 -> {
                // o2 is parsed as thisTime and o1 as otherTime, so newer items come first. A
                // missing itemCreatedTime yields null, which compareValues places before any date,
                // so after the swap it sorts last. A malformed string throws
                // DateTimeParseException, which this branch does not catch.
                val thisTime = ((o2 as com.nornenix.flagship.android.app.modernization.data.model.Item).itemCreatedTime?.run {ZonedDateTime.parse(this, DateTimeFormatter.ISO_ZONED_DATE_TIME)})
                val otherTime = (o1 as com.nornenix.flagship.android.app.modernization.data.model.Item).itemCreatedTime?.run {ZonedDateTime.parse(this, DateTimeFormatter.ISO_ZONED_DATE_TIME)}
                compareValues(thisTime, otherTime)
            }
            6 -> {
                val hits = o1 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                val hits1 = o2 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                var result = 0
                // Newest transactionDateTime first because otherTime is compared to thisTime. Any
                // parse failure is logged and the pair counts as equal, returning 0. The quoted Z
                // is matched as a literal, so times are read in the default time zone.
                try {
                    val thisTime =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(
                            hits.transactionDateTime
                        )
                    val otherTime =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(
                            hits1.transactionDateTime
                        )
                    result = otherTime.compareTo(thisTime)
                } catch (e: Exception) {
                    val message = e.message
                    val tag = LogTags.TAG
                    ErrorLogger.logException(e, message)
                }
                result
            }
            // Same newest-first pattern as id 6, using itemCreatedTime on shop items.
            7 -> {
                val item = o1 as com.nornenix.flagship.android.app.ui.shop.model.Item
                val item1 = o2 as com.nornenix.flagship.android.app.ui.shop.model.Item
                var result = 0
                try {
                    val thisTime =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(
                            item.itemCreatedTime
                        )
                    val otherTime =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(
                            item1.itemCreatedTime
                        )
                    result = otherTime.compareTo(thisTime)
                } catch (e: Exception) {
                    val message = e.message
                    val tag = LogTags.TAG
                    ErrorLogger.logException(e, message)
                }
                result
            }
            8 -> {
                // Title ascending, case-sensitive; id 9 gives the same order.
                o1 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                o2 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                o1.title.compareTo(o2.title)
            }
            9 -> {
                o1 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                o2 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                o1.title.compareTo(o2.title)
            }
            // Same newest-first pattern as id 6, using itemCreatedTime on search hits.
            10 -> {
                val hits = o1 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                val hits1 = o2 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                var result = 0
                try {
                    val thisTime =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(
                            hits.itemCreatedTime
                        )
                    val otherTime =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(
                            hits1.itemCreatedTime
                        )
                    result = otherTime.compareTo(thisTime)
                } catch (e: Exception) {
                    val message = e.message
                    val tag = LogTags.TAG
                    ErrorLogger.logException(e, message)
                }
                result
            }
            // Same newest-first transactionDateTime order as id 6.
            11 -> {
                val hits = o1 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                val hits1 = o2 as com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
                var result = 0
                try {
                    val thisTime =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(
                            hits.transactionDateTime
                        )
                    val otherTime =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(
                            hits1.transactionDateTime
                        )
                    result = otherTime.compareTo(thisTime)
                } catch (e: Exception) {
                    val message = e.message
                    val tag = LogTags.TAG
                    ErrorLogger.logException(e, message)
                }
                result
            }
            // Ascending by top edge, e.g. tops 40 and 10 give 30, which places the second view
            // first.
            12 -> (o1 as View).top - (o2 as View).top
            // Case-insensitive by name, lowercased with the English locale so the order doesn't
            // depend on the device language.
            13 -> {
                var str = ""
                var str1 = ""
                // An object with no name compares as an empty string, whichever side it is on.
                try {
                    val firstName = (o1 as JSONObject).optString("name")
                    str = firstName.lowercase(Locale.ENGLISH)
                    val secondName = (o2 as JSONObject).optString("name")
                    str1 = secondName.lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    com.google.android.exoplayer2.audio.a_2.x("error while sorting VL json object lists,err : ", e, "TVGoogleVendors", 6)
                }
                str.compareTo(str1)
            }
            // Same as id 13 but reads the capitalized Name key.
            14 -> {
                var str = ""
                var str1 = ""
                try {
                    val firstName = (o1 as JSONObject).optString("Name")
                    str = firstName.lowercase(Locale.ENGLISH)
                    val secondName = (o2 as JSONObject).optString("Name")
                    str1 = secondName.lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    com.google.android.exoplayer2.audio.a_2.x("error while sorting VL json object lists,err : ", e, "TVSdkList", 6)
                }
                str.compareTo(str1)
            }
            // getString throws JSONException on a missing name, and the catch keeps whichever side
            // was already read. For example, o1 named Beta against o2 without a name compares
            // "beta" with "", so o2 sorts first.
            15 -> {
                var str = ""
                var str1 = ""
                try {
                    val firstName = (o1 as JSONObject).getString("name")
                    str = firstName.lowercase(Locale.ENGLISH)
                    val secondName = (o2 as JSONObject).getString("name")
                    str1 = secondName.lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    com.google.android.exoplayer2.audio.a_2.x("error while sorting VL json object lists,err : ", e, "TVVendorlist", 6)
                }
                str.compareTo(str1)
            }
            // Nullable Ints ascending, with null before any number.
            16 -> compareValues(o1 as Int?, o2 as Int?)
            17 -> (o1 as Comparable<Any>).compareTo(o2)
            18 -> compareValues(
                (o1 as com.urbanairship.android.layout.property.a_2).b_2,
                (o2 as com.urbanairship.android.layout.property.a_2).b_2,
            )
            // Arguments are swapped, so the view with the highest z comes first.
            19 -> compareValues((o2 as View).z, (o1 as View).z)
            20 -> compareValues(
                (o1 as com.urbanairship.automation.engine.triggerprocessor.d_2).c,
                (o2 as com.urbanairship.automation.engine.triggerprocessor.d_2).c,
            )
            21 -> compareValues((o1 as l0_2).b.d, (o2 as l0_2).b.d)
            // Entries are ordered by String key; a non-String key fails the cast.
            22 -> ((o1 as Map.Entry<*, *>).key as String).compareTo((o2 as Map.Entry<*, *>).key as String)
            // Larger c comes first, with ties ordered by ascending e. For example, c values 5 and
            // 9 put the 9 first, and two 5s fall back to e.
            23 -> {
                val obj1 = (o1 as com.urbanairship.messagecenter.h_2)
                val obj2 = (o2 as com.urbanairship.messagecenter.h_2)
                if (obj2.c == obj1.c)
                    obj1.e.compareTo(obj2.e)
                else
                    java.lang.Long.compare(obj2.c, obj1.c)
            }
            24 -> compareValues((o1 as DefaultEventModel).createdAt, (o2 as DefaultEventModel).createdAt)
            // Ascending by the Pair's second value read as a nullable Double, null first.
            25 -> compareValues(((o1 as Pair<*, *>).second as Double?), ((o2 as Pair<*, *>).second as Double?))
            // Compares the Long millis directly and returns only -1, 0 or 1, so large gaps cannot
            // overflow an Int result.
            26 -> {
                val thisTime = (o1 as ReminderItem).timeMillis
                val otherTime = (o2 as ReminderItem).timeMillis
                if (thisTime > otherTime) 1 else if (thisTime < otherTime) -1 else 0
            }
            // Same three-way comparison on Date millis, earliest first.
            27 -> {
                val thisTime = (o1 as Date).time
                val otherTime = (o2 as Date).time
                if (thisTime > otherTime) 1 else if (thisTime < otherTime) -1 else 0
            }
            // Titles are compared ignoring case under the default locale, so the order can vary
            // with device language.
            28 -> {
                (o1 as Reminder).title.lowercase(Locale.getDefault()).compareTo(((o2 as Reminder).title.lowercase(Locale.getDefault())))
            }
            else -> {
                // Reached for id 29 and any other unlisted id. Later dates come first, and on the
                // same date the larger offsetTime comes first. For example, equal dates with
                // offsets 30 and 10 return -1, which places the 30 first.
                val thisTime = (o1 as TodaysReminderDTO).date.time
                val otherTime = (o2 as TodaysReminderDTO).date.time

                if (thisTime > otherTime || thisTime == otherTime && (o1).offsetTime > (o2).offsetTime) -1
                else if (thisTime == otherTime && (o1).offsetTime == (o2).offsetTime) 0 else 1
            }
        }
    }
}
