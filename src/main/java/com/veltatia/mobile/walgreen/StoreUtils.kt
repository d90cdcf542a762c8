/*
 * Collects store-locator helpers with several unrelated utilities. Store, pharmacy and clinic hour
 * texts come from a store detail response: getStoreHours, getRxHours and getClinicHours pick a
 * single status line or fall through to buildWeeklyHours, which formats each day with formatHour
 * and convertTo12Hour. The map readers (getTypedValue, getList, getMap and the OrDefault wrappers)
 * check entry types and numeric ranges through isOverflowing and report problems as
 * DataReaderException. Other helpers build analytics bundles, log exceptions, check an audio frame
 * header byte by byte with getSampleRate and a CRC table, download files, parse time-zone rules
 * and do small geometry and reflection tasks.
 */
package com.veltatia.mobile.walgreen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import audio.StreamInfo
import com.adobe.marketing.mobile.util.DataReaderException
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.navigation.ProDermSkinScanNavigationAction
import com.nornenix.flagship.android.app.prodermskinscan.ui.navigation.ProdermSkinScanNavGraphBuilder
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems
import com.google.android.exoplayer2.upstream.l
import com.google.firebase.analytics.FirebaseAnalytics
import com.onetrust.otpublishers.headless.Internal.syncnotif.b
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.automation.Rule.TimeZone.FailureMode
import com.urbanairship.automation.Rule.TimeZone.Type
import com.urbanairship.automation.audiencecheck.d_2
import com.urbanairship.automation.n0_2
import com.urbanairship.automation.o0_2
import com.urbanairship.automation.s0_2
import com.urbanairship.automation.t0_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.util.b0_2
import com.urbanairship.util.i
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.storelocator.platform.network.response.BootsStore
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailServiceInfo
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailStoreInfo
import com.calberel.android.application.storelocator.platform.network.response.StoreTiming
import com.calberel.android.application.utils.BitFlags
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.mobile.android.storelocator.R
import holding.HoldingPageLookup
import logging.Logger
import media.MediaUtil
import com.google.android.exoplayer2.util.ParsableByteArray
import okhttp3.Protocol
import okio.Buffer
import app.offers.nav.OfferNavigator
import app.ui.typeface.TypefaceCache
import uistate.GenericNetworkErrorState
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.StringTokenizer
import kotlin.math.hypot
import kotlin.time.Duration.Companion.seconds

object StoreUtils {
    @JvmStatic
    fun getRegularTypeface(mContext: Context): Typeface {
        return try {
            TypefaceCache.loadTypeface(
                mContext,
                "fonts/Roboto_Regular.ttf"
            )
        } catch (e: java.lang.Exception) {
            e.logErrorMessage(StoreUtils::class.java.javaClass.simpleName)
            Typeface.DEFAULT
        }
    }

    /**
     * Returns the general store-hours text. Checks run in a fixed order: an emergency code of "1"
     * wins, then a timing block marked unavailable, then the weekly list. Store types "2" and "6"
     * match neither branch and get an empty string.
     */
    fun getStoreHours(
        storeDetailServiceInfo: StoreDetailServiceInfo,
        application: Application
    ): String {
        val resources = application.resources
        val storeDetailInfo = storeDetailServiceInfo.storeDetailInfo
        // Both storeDetailInfo and storeDetailStoreInfo are forced non-null here and on the
        // emergency check, so a response without them throws NullPointerException.
        val storeDetailStoreInfo = storeDetailInfo!!.storeDetailStoreInfo
        val storeHourTimingInfo = storeDetailInfo.storeHourTimingInfo
        var hours = StringBuilder()

        if ("1".equals(storeDetailInfo.storeDetailStoreInfo!!.emergencyCode, ignoreCase = true)
        ) {
            hours.append(resources.getString(R.string.temporarily_closesd))
        } else if (!"2".equals(storeDetailStoreInfo.storeType, ignoreCase = true)
            && !"6".equals(storeDetailStoreInfo.storeType, ignoreCase = true)
        ) {
            // "FALSE" is matched case-insensitively. In this case the store's twentyFourHour flag
            // "Y" chooses the open-24-hours text, and any other value chooses the closed text.
            if (storeHourTimingInfo != null && "FALSE".equals(
                    storeHourTimingInfo.avaiable,
                    ignoreCase = true
                )
            ) {
                if (("Y".equals(storeDetailStoreInfo.twentyFourHour, ignoreCase = true))) {
                    hours.append(
                        resources.getString(R.string.open_twenty_four_hours)
                    )
                } else {
                    hours.append(resources.getString(R.string.closed))
                }
            } else {
                // This branch is also taken when storeHourTimingInfo is null. buildWeeklyHours
                // then returns an empty builder, so the result is "".
                hours = buildWeeklyHours(storeHourTimingInfo, application)
            }
        }
        return hours.toString()
    }

    /**
     * Picks one side of an "open - close" text. Empty input gives "". The localized closed and
     * hours-not-available texts are returned unchanged. The open-24-hours text maps to "12:00 AM".
     * Text without a dash gives "" unless it matched one of those strings.
     */
    fun getOpeningTime(
        context: FragmentActivity,
        time: String,
        isShippingAddress: Boolean
    ): String {
        return if (TextUtils.isEmpty(time)) ""
        else if (context.getString(R.string.closed).trim().equals(time, ignoreCase = true)) {
            time
        } else if (context.getString(R.string.str_hours_not_available).trim()
                .equals(time, ignoreCase = true)
        ) {
            time
        } else if (context.getString(R.string.open_twenty_four_hours).trim()
                .equals(time, ignoreCase = true)
        ) {
            "12:00 AM"
        } else if (isShippingAddress && time.contains("-")) {
            // For a shipping address the part before the first dash is used, so "9:00 AM - 6:00
            // PM" gives "9:00 AM".
            StringTokenizer(time, "-").nextToken().trim()
        } else time.contains("-")
            .let {
                when (it) {
                    true -> {
                        // Otherwise the second dash-separated token is used, so "9:00 AM - 6:00
                        // PM" gives "6:00 PM". The text must have non-empty parts on both sides of
                        // the dash; "9:00-" has only one token, and the second nextToken throws
                        // NoSuchElementException.
                        val st = StringTokenizer(time, "-")
                        st.nextToken()
                        st.nextToken().trim()
                    }
                    else -> ""
                }
            }
    }

    @JvmStatic
    fun getFormattedAddress(storeDetailStoreInfo: StoreDetailStoreInfo): String {
        val address = StringBuilder()
        if (!TextUtils.isEmpty(
                storeDetailStoreInfo.street
            )
        ) address.append(storeDetailStoreInfo.street!!.trim { it <= ' ' })
        if (!TextUtils.isEmpty(
                storeDetailStoreInfo.streetAddres2
            )
        ) address.run {
            if (length == 0) append(storeDetailStoreInfo.streetAddres2!!.trim { it <= ' ' })
            else {
                append(", ")
                append(" ")
                append(storeDetailStoreInfo.streetAddres2!!.trim { it <= ' ' })
            }
        }
        return address.toString()
            .uppercase(Locale.getDefault())
    }

    /**
     * Parses a 24-hour "HH:mm" text and formats it in 12-hour "hh:mm" without an AM/PM marker. For
     * example "17:30" becomes "05:30" and "00:15" becomes "12:15". Any exception, including
     * unparsable or null input, is logged and gives "".
     */
    fun convertTo12Hour(str: String?): String {
        var date: Date
        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val sdf1 = SimpleDateFormat("hh:mm", Locale.ENGLISH)
        return try {
            date = sdf.parse(str)
            sdf1.format(date)
        } catch (e: java.lang.Exception) {
            e.logErrorMessage("StoreDetailsManager")
            ""
        }
    }

    /**
     * Builds one line per weekday from Monday to Sunday. Every line after Monday begins with "\n",
     * and the day name is followed by "~  ". A null timing object gives an empty builder.
     * getStoreHours and getRxHours return this builder directly, while getClinicHours copies it.
     */
    fun buildWeeklyHours(
        storeHourTimingInfo: StoreTiming?,
        application: Application
    ): StringBuilder {
        val resources = application.resources
        val hours = StringBuilder()

        if (storeHourTimingInfo != null) {
            // Each day uses the same precedence. An empty or literal "null" opening time gives
            // hours-not-available. An opening time equal to the localized closed text gives
            // closed. The day's 24-hour flag or "open24hrs" gives open-24-hours. Only the
            // remaining case reads the opening and closing times.
            if (TextUtils.isEmpty(storeHourTimingInfo.mondayOpenTiming) || "null".equals(
                    storeHourTimingInfo.mondayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("Monday~  ")
                append(resources.getString(R.string.str_hours_not_available))
            }
            else if (resources.getString(R.string.closed).equals(
                    storeHourTimingInfo.mondayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("Monday~  ")
                append(resources.getString(R.string.closed))
            }
            else if (storeHourTimingInfo.isMonday24Hours || "open24hrs".equals(
                    storeHourTimingInfo.mondayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("Monday~  ")
                append(resources.getString(R.string.open_twenty_four_hours))
            }
            else {
                // The opening time goes through formatHour only. The closing time goes through
                // convertTo12Hour first. If get24HoursTime yields "17:30" for the close, that
                // becomes "05:30" and then "5.30", and the line ends "- 5.30pm". The "am" and "pm"
                // suffixes are fixed text and are not taken from the times.
                val convertedOpeningTimeMonday =
                    formatHour(BootsStore.get24HoursTime(storeHourTimingInfo.mondayOpenTiming!!))
                val closeTime = formatHour(
                    convertTo12Hour(
                        BootsStore.get24HoursTime(
                            storeHourTimingInfo.mondayCloseTiming
                        )
                    )
                )
                hours.run {
                    append("Monday~  ")
                    append(convertedOpeningTimeMonday)
                    append("am - ")
                    append(closeTime)
                    append("pm")
                }
            }

            // Tuesday to Sunday repeat Monday's four-way check on their own fields. Keep the day
            // order and the "\n" prefixes in step if a day's logic changes.
            if (TextUtils.isEmpty(storeHourTimingInfo.tuesdayOpenTiming)
                || "null".equals(storeHourTimingInfo.tuesdayOpenTiming, ignoreCase = true)
            ) hours.run {
                append("\nTuesday~  ")
                append(resources.getString(R.string.str_hours_not_available))
            }
            else if (resources.getString(R.string.closed).equals(storeHourTimingInfo.tuesdayOpenTiming, ignoreCase = true)
            ) hours.run {
                append("\nTuesday~  ")
                append(resources.getString(R.string.closed))
            } else if (storeHourTimingInfo.isTuesday24Hours || "open24hrs".equals(
                    storeHourTimingInfo.tuesdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nTuesday~  ")
                append(resources.getString(R.string.open_twenty_four_hours))
            }
            else {
                val convertedOpeningTimeTuesday =
                    formatHour(BootsStore.get24HoursTime(storeHourTimingInfo.tuesdayOpenTiming!!))
                val closeTime = formatHour(
                    convertTo12Hour(
                        BootsStore.get24HoursTime(
                            storeHourTimingInfo.tuesdayCloseTiming
                        )
                    )
                )
                hours.run {
                    append("\nTuesday~  ")
                    append(convertedOpeningTimeTuesday)
                    append("am - ")
                    append(closeTime)
                    append("pm")
                }
            }

            if (TextUtils.isEmpty(storeHourTimingInfo.wednesdayOpenTiming) || "null".equals(
                    storeHourTimingInfo.wednesdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nWednesday~  ")
                append(resources.getString(R.string.str_hours_not_available))
            }
            else if (resources.getString(R.string.closed).equals(
                    storeHourTimingInfo.wednesdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nWednesday~  ")
                append(resources.getString(R.string.closed))
            }
            else if (storeHourTimingInfo.isWednesday24Hours || "open24hrs".equals(
                    storeHourTimingInfo.wednesdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nWednesday~  ")
                append(resources.getString(R.string.open_twenty_four_hours))
            }
            else {
                val convertedOpeningTimeWednesday =
                    formatHour(BootsStore.get24HoursTime(storeHourTimingInfo.wednesdayOpenTiming!!))
                val closeTime = formatHour(
                    convertTo12Hour(
                        BootsStore.get24HoursTime(
                            storeHourTimingInfo.wednesdayCloseTiming
                        )
                    )
                )
                hours.run {
                    append("\nWednesday~  ")
                    append(convertedOpeningTimeWednesday)
                    append("am - ")
                    append(closeTime)
                    append("pm")
                }
            }

            if (TextUtils.isEmpty(storeHourTimingInfo.thursdayOpenTiming) || "null".equals(
                    storeHourTimingInfo.thursdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nThursday~  ")
                append(resources.getString(R.string.str_hours_not_available))
            }
            else if (resources.getString(R.string.closed).equals(
                    storeHourTimingInfo.thursdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nThursday~  ")
                append(resources.getString(R.string.closed))
            }
            else if (storeHourTimingInfo.isThursday24Hours || "open24hrs".equals(
                    storeHourTimingInfo.thursdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nThursday~  ")
                append(resources.getString(R.string.open_twenty_four_hours))
            }
            else {
                val convertedOpeningTimeThursday =
                    formatHour(BootsStore.get24HoursTime(storeHourTimingInfo.thursdayOpenTiming!!))
                val closeTime = formatHour(
                    convertTo12Hour(
                        BootsStore.get24HoursTime(
                            storeHourTimingInfo.thursdayCloseTiming
                        )
                    )
                )
                hours.run {
                    append("\nThursday~  ")
                    append(convertedOpeningTimeThursday)
                    append("am - ")
                    append(closeTime)
                    append("pm")
                }
            }

            if (TextUtils.isEmpty(storeHourTimingInfo.fridayOpenTiming) || "null".equals(
                    storeHourTimingInfo.fridayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nFriday~  ")
                append(resources.getString(R.string.str_hours_not_available))
            }
            else if (resources.getString(R.string.closed).equals(
                    storeHourTimingInfo.fridayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nFriday~  ")
                append(resources.getString(R.string.closed))
            }
            else if (storeHourTimingInfo.isFriday24Hours || "open24hrs".equals(
                    storeHourTimingInfo.fridayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nFriday~  ")
                append(resources.getString(R.string.open_twenty_four_hours))
            }
            else {
                val convertedOpeningTimeFriday =
                    formatHour(BootsStore.get24HoursTime(storeHourTimingInfo.fridayOpenTiming!!))
                val closeTime = formatHour(
                    convertTo12Hour(
                        BootsStore.get24HoursTime(
                            storeHourTimingInfo.fridayCloseTiming
                        )
                    )
                )
                hours.run {
                    append("\nFriday~  ")
                    append(convertedOpeningTimeFriday)
                    append("am - ")
                    append(closeTime)
                    append("pm")
                }
            }

            if (TextUtils.isEmpty(storeHourTimingInfo.saturdayOpenTiming) || "null".equals(
                    storeHourTimingInfo.saturdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nSaturday~  ")
                append(resources.getString(R.string.str_hours_not_available))
            }
            else if (resources.getString(R.string.closed).equals(
                    storeHourTimingInfo.saturdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nSaturday~  ")
                append(resources.getString(R.string.closed))
            }
            else if (storeHourTimingInfo.isSaturday24Hours || "open24hrs".equals(
                    storeHourTimingInfo.saturdayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nSaturday~  ")
                append(resources.getString(R.string.open_twenty_four_hours))
            }
            else {
                val convertedOpeningTimeSaturday =
                    formatHour(BootsStore.get24HoursTime(storeHourTimingInfo.saturdayOpenTiming!!))
                val closeTime = formatHour(
                    convertTo12Hour(
                        BootsStore.get24HoursTime(
                            storeHourTimingInfo.saturdayCloseTiming
                        )
                    )
                )
                hours.run {
                    append("\nSaturday~  ")
                    append(convertedOpeningTimeSaturday)
                    append("am - ")
                    append(closeTime)
                    append("pm")
                }
            }

            if (TextUtils.isEmpty(storeHourTimingInfo.sundayOpenTiming) || "null".equals(
                    storeHourTimingInfo.sundayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nSunday~  ")
                append(resources.getString(R.string.str_hours_not_available))
            }
            else if (storeHourTimingInfo.sundayOpenTiming!!.equals(
                    resources.getString(R.string.closed), ignoreCase = true
                )
            ) hours.run {
                append("\nSunday~  ")
                append(resources.getString(R.string.closed))
            }
            else if (storeHourTimingInfo.isSunday24Hours || "open24hrs".equals(
                    storeHourTimingInfo.sundayOpenTiming,
                    ignoreCase = true
                )
            ) hours.run {
                append("\nSunday~  ")
                append(resources.getString(R.string.open_twenty_four_hours))
            }
            else {
                val convertedOpeningTimeSanday =
                    formatHour(BootsStore.get24HoursTime(storeHourTimingInfo.sundayOpenTiming!!))
                val closeTime =
                    formatHour(convertTo12Hour(
                        BootsStore.get24HoursTime(storeHourTimingInfo.sundayCloseTiming)
                    ))
                hours.run {
                    append("\nSunday~  ")
                    append(convertedOpeningTimeSanday)
                    append("am - ")
                    append(closeTime)
                    append("pm")
                }
            }
        }
        return hours
    }

    var audienceCheck: d_2? = null
    var cachedText: String = ""

    @Throws(DataReaderException::class)
    fun getDoubleValue(key: String?, map: Map<String?, Any?>?): Double {
        return getTypedValue(Double::class.javaObjectType, map, key)?.let {
            Double::class.javaObjectType.cast(it)
        } ?: run { throw DataReaderException("Map contains null value for key") }
    }

    @JvmStatic
    fun createTrackingBundle(key1: String?, val1: String?, key2: String?, val2: String?): Bundle {
        return Bundle().apply {
            putString(key1, val1)
            putString(key2, val2)
        }
    }

    @JvmStatic
    fun createPageBundle(
        pageName: String?,
        userState: String?,
        key1: String?,
        val1: String?,
        key2: String?,
        val2: String?
    ): Bundle {
        return Bundle().apply {
            putString("nativepagename", pageName)
            putString("userstate", userState)
            putString(key1, val1)
            putString(key2, val2)
        }
    }

    /**
     * Home-screen bundle: the page name is always "appHOME", followed by user state, action, tab
     * and one extra pair.
     */
    fun createHomeBundle(
        userState: String?,
        action: String?,
        tab: String?,
        key: String?,
        value: String?
    ): Bundle {
        return Bundle().apply {
            putString("nativepagename", "appHOME")
            putString("userstate", userState)
            putString("action", action)
            putString("tab", tab)
            putString(key, value)
        }
    }

    @JvmStatic
    fun createBundle(
        pageName: String?,
        key1: String?,
        val1: String?,
        key2: String?,
        val2: String?
    ): Bundle {
        return Bundle().apply {
            putString("nativepagename", pageName)
            putString(key1, val1)
            putString(key2, val2)
        }
    }

    @JvmStatic
    fun createSingleBundle(key: String?, value: String?): Bundle {
        return Bundle().apply {
            putString(key, value)
        }
    }

    /**
     * Shortens a time for display. Every ":00" is removed and every ":30" becomes ".30". Other
     * minutes are left as they are. For example "09:00" becomes "9", "10:30" becomes "10.30" and
     * "10:15" stays "10:15".
     */
    fun formatHour(openTime: String): String {
        var hour = openTime
        hour = if (hour.contains(":00")) hour.replace(":00",
            "")
        else if (hour.contains(":30")) hour.replace(":30",
            ".30")
        else hour
        // Removes only one leading '0'. An empty string is returned unchanged because of the
        // isNotEmpty guard.
        return if (hour.isNotEmpty() && hour[0].compareTo('0') == 0) hour.substring(1)
        else hour
    }

    /**
     * Pharmacy hours. Unlike getStoreHours, a null rx timing block returns "" before the emergency
     * code is checked, and there is no store-type exclusion.
     */
    fun getRxHours(
        storeDetailServiceInfo: StoreDetailServiceInfo,
        application: Application
    ): String {
        val resources = application.resources
        var hours = StringBuilder()
        val storeDetailInfo = storeDetailServiceInfo.storeDetailInfo
        val storeDetailStoreInfo = storeDetailInfo!!.storeDetailStoreInfo
        val rxHourTimingInfo = storeDetailInfo.rxHourTimingInfo
        rxHourTimingInfo?.let {
            if ("1".equals(storeDetailInfo.storeDetailStoreInfo!!.emergencyCode, ignoreCase = true)) {
                hours.append(resources.getString(R.string.temporarily_closesd))
            }
            else if ("FALSE"
                    .equals(rxHourTimingInfo.avaiable, ignoreCase = true)
            ) {
                // An unavailable pharmacy block uses rx24Hour, not the store's twentyFourHour
                // flag, to choose between the open-24-hours and closed texts.
                if (("Y")
                        .equals(storeDetailStoreInfo.rx24Hour, ignoreCase = true)
                ) {
                    hours.append(resources.getString(R.string.open_twenty_four_hours))
                }
                else {
                    hours.append(resources.getString(R.string.closed))
                }
            }
            else hours = buildWeeklyHours(rxHourTimingInfo, application)
            return hours.toString()
        }
        return ""
    }

    /**
     * Clinic hours. A null clinic block gives "". An unavailable block always gives the closed
     * text because there is no 24-hour branch. storeDetailStoreInfo is only forced non-null when a
     * clinic block exists.
     */
    fun getClinicHours(
        storeDetailServiceInfo: StoreDetailServiceInfo,
        application: Application
    ): String {
        val resources = application.resources
        val hours = StringBuilder()
        val storeDetailInfo = storeDetailServiceInfo.storeDetailInfo
        val storeDetailStoreInfo = storeDetailInfo!!.storeDetailStoreInfo
        val clinicHrTimingInfo = storeDetailInfo.clinicHrTimingInfo
        clinicHrTimingInfo?.let {
            if ("1".equals(storeDetailStoreInfo!!.emergencyCode, ignoreCase = true)) {
                hours.append(resources.getString(R.string.temporarily_closesd))
            } else if (("FALSE").equals(clinicHrTimingInfo.avaiable, ignoreCase = true)) {
                hours.append(resources.getString(R.string.closed))
            } else {
                hours.append(buildWeeklyHours(clinicHrTimingInfo, application))
            }
        }
        return hours.toString()
    }

    @JvmStatic
    fun getBoldTypeface(mContext: Context): Typeface {
        return try {
            TypefaceCache.loadTypeface(
                mContext,
                "fonts/Roboto_Bold.ttf"
            )
        } catch (e: java.lang.Exception) {
            e.logErrorMessage(StoreUtils::class.java.javaClass.simpleName)
            Typeface.DEFAULT
        }
    }

    @Throws(DataReaderException::class)
    fun getList(type: Class<*>?, map: Map<String?, Any?>?, key: String?): List<*>? {
        return if (map == null) throw DataReaderException("Map or key is null")
        else map[key]?.let { value ->
            if (value is List<*>) {
                value.forEach { entry ->
                    if (!type!!.isInstance(entry)) {
                        throw DataReaderException("List entry is not of expected type")
                    }
                }
                value
            } else throw DataReaderException("Value is not a list")
        }
    }

    @Throws(DataReaderException::class)
    fun getListOfMaps(key: String?, map: Map<String, Any?>?): List<Map<*, *>?>? {
        return if (map == null || key == null) throw DataReaderException("Map or key is null")
        else map[key]?.let { value ->
            if (value is List<*>) {
                value.forEach { entry ->
                    if (entry is Map<*, *>) {
                        // The value check passes for every non-null value because every object is
                        // an instance of Any, so in practice only the key types are checked.
                        entry.forEach { (key1, value1) ->
                            if (key1 !is String
                                || value1 != null && !Any::class.java.isInstance(
                                    value1
                                )
                            ) {
                                throw DataReaderException("Map entry is not of expected type")
                            }
                        }
                    } else {
                        throw DataReaderException("List entry is not of expected type")
                    }
                }
                @Suppress("UNCHECKED_CAST")
                value as List<Map<*, *>?>
            } else {
                throw DataReaderException("Value is not a list")
            }
        }
    }

    @Throws(DataReaderException::class)
    fun getMap(type: Class<*>, map: Map<String?, Any?>?, key: String?): Map<*, *>? {
        return if (map == null || key == null) throw DataReaderException("Map or key is null")
        else map[key]?.let { value ->
            if (value is Map<*, *>) {
                value.forEach { entry ->
                    if (entry.key !is String || entry.value != null && !type.isInstance(
                            entry.value
                        )
                    ) {
                        throw DataReaderException("Map entry is not of expected type")
                    }
                }
                value
            } else {
                throw DataReaderException("Value is not a map")
            }
        }
    }

    @Throws(DataReaderException::class)
    fun getStringValue(key: String?, map: Map<String?, Any?>?): String? {
        return getTypedValue(String::class.java, map, key)?.let {
            String::class.java.cast(it)
        }
    }

    @Throws(DataReaderException::class)
    fun getTypedValue(type: Class<*>?, map: Map<String?, Any?>?, key: String?): Any? {
        if (map == null || key == null) throw DataReaderException("Map or key is null")
        else return try {
            val value = map[key]
            var typedValue: Any? = null
            value?.run {
                // Conversion truncates rather than rounds. A Double 3.7 requested as Int becomes
                // 3, and a Long 300 requested as Byte throws the overflow exception. A Number
                // target that is not one of the six boxed types, such as Number itself, gives
                // null.
                if (Number::class.java.isAssignableFrom(type!!) && value is Number) {
                    val number = value as Number
                    if (number.isOverflowing(type))
                        throw DataReaderException("Value overflows type $type")
                    typedValue = when (type) {
                        Byte::class.javaObjectType -> number.toByte()
                        Short::class.javaObjectType -> number.toShort()
                        Int::class.javaObjectType -> number.toInt()
                        Long::class.javaObjectType -> number.toLong()
                        Double::class.javaObjectType -> number.toDouble()
                        Float::class.javaObjectType -> number.toFloat()
                        else -> null
                    }
                } else typedValue =
                    if (String::class.java == type && value is String) value else type?.cast(
                        value
                    )
            }
            typedValue
        } catch (e: ClassCastException) {
            // Only ClassCastException is wrapped here, so a String value requested as Int reaches
            // callers as DataReaderException.
            throw DataReaderException(e)
        }
    }

    /**
     * Reports whether this number falls outside the target type's range. Double and Float are
     * compared as doubles, so 1e20 is caught for Int before any truncation. Integral inputs to a
     * Long target, non-Double inputs to a Float target, and any Double target never overflow. NaN
     * passes every check because comparisons with NaN are false.
     */
    fun Number.isOverflowing(type: Class<*>?): Boolean {
        return when (type) {
            Byte::class.javaObjectType -> {
                if (this is Double || this is Float) {
                    val d = this.toDouble()
                    d < Byte.MIN_VALUE || d > Byte.MAX_VALUE
                } else {
                    val l = this.toLong()
                    l < Byte.MIN_VALUE || l > Byte.MAX_VALUE
                }
            }
            Short::class.javaObjectType -> {
                if (this is Double || this is Float) {
                    val d = this.toDouble()
                    d < Short.MIN_VALUE || d > Short.MAX_VALUE
                } else {
                    val l = this.toLong()
                    l < Short.MIN_VALUE || l > Short.MAX_VALUE
                }
            }
            Int::class.javaObjectType -> {
                if (this is Double || this is Float) {
                    val d = this.toDouble()
                    d < Int.MIN_VALUE || d > Int.MAX_VALUE
                } else {
                    val l = this.toLong()
                    l < Int.MIN_VALUE || l > Int.MAX_VALUE
                }
            }
            Long::class.javaObjectType -> {
                if (this is Double || this is Float) {
                    val d = this.toDouble()
                    d < Long.MIN_VALUE || d > Long.MAX_VALUE
                } else false
            }
            Float::class.javaObjectType -> {
                if (this is Double) {
                    val d = this.toDouble()
                    d < -Float.MAX_VALUE || d > Float.MAX_VALUE
                } else false
            }
            Double::class.javaObjectType -> false
            else -> false
        }
    }


    @JvmStatic
    fun isDalvikVm(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

    /**
     * Reads the stored holding-page JSON and asks HoldingPageLookup for a "SHOP" index. Any index
     * other than -1 launches that page with a fresh Intent, and action is then never run. Only -1
     * runs action.
     */
    fun runWithGarteRenCheck(context: Context, action: () -> Unit) {
        val json = PreferenceStore.getStoredString(context, "HOLDING_PAGE_RESPONCES")
        val garteRenType = HoldingPageLookup.getGarteRenIndex("SHOP", json)
        if (garteRenType != -1) {
            val intent = Intent()
            LaunchIntentManager.launchGarteRen(context, intent, garteRenType)
        } else action()
    }

    /**
     * Linear interpolation, not clamped. For start 0, stop 8 and fraction 0.25 the result is 2. A
     * fraction of 2 extrapolates to 16.
     */
    fun lerp(start: Float, stop: Float, fraction: Float) = (1 - fraction) * start + fraction * stop

    /**
     * Alternates characters, starting with prefix. prefix must be as long as suffix or exactly one
     * longer, otherwise IllegalArgumentException is thrown. For example "ace" and "bd" give
     * "abcde".
     */
    fun interleave(prefix: String, suffix: String): String {
        val diff = prefix.length - suffix.length
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val interleaved = StringBuilder(prefix.length + suffix.length)
        for (i in prefix.indices) {
            interleaved.append(prefix[i])
            if (suffix.length > i) {
                interleaved.append(suffix[i])
            }
        }
        return interleaved.toString()
    }

    /**
     * The OrDefault helpers share one pattern: any DataReaderException, an absent key, or a value
     * of the wrong type gives defaultValue. Boolean is not a Number, so here the value must
     * already be a Boolean.
     */
    fun getBooleanOrDefault(map: Map<String?, Any?>?, key: String?, defaultValue: Boolean): Boolean {
        val ret = try {
            getTypedValue(Boolean::class.javaObjectType, map, key)
        } catch (e: DataReaderException) {
            null
        }
        return ret as? Boolean ?: defaultValue
    }
    
    /**
     * Numeric values are converted first, so a Long 5 returns 5. The text "5" fails the cast and
     * returns defaultValue. An out-of-range Long also returns defaultValue.
     */
    fun getIntOrDefault(map: Map<String?, Any?>?, key: String?, defaultValue: Int): Int {
        val ret = try {
            getTypedValue(Int::class.javaObjectType, map, key)
        } catch (e: DataReaderException) {
            null
        }
        return ret as? Int ?: defaultValue
    }

    /**
     * Takes key first and map last, unlike the Boolean and Int variants, so check the argument
     * order at call sites.
     */
    fun getLongOrDefault(key: String?, defaultValue: Long, map: Map<String?, Any?>?): Long {
        val ret = try {
            getTypedValue(Long::class.javaObjectType, map, key)
        } catch (e: DataReaderException) {
            null
        }
        return ret as? Long ?: defaultValue
    }

    /**
     * A null default is allowed and is returned when the key is missing.
     */
    fun getStringOrDefault(key: String?, defaultValue: String?, map: Map<String?, Any?>?): String? {
        val ret = try {
            getTypedValue(String::class.java, map, key)
        } catch (e: DataReaderException) {
            null
        }
        return ret as? String ?: defaultValue
    }

    /**
     * Wraps getMap, so a map whose keys or values fail the type check returns defaultValue rather
     * than the map.
     */
    fun getMapOrDefault(type: Class<*>, map: Map<String?, Any?>?, key: String?, defaultValue: Map<*, *>?): Map<*, *>? {
        val ret = try {
            getMap(type, map, key)
        } catch (e: DataReaderException) {
            null
        }
        return ret ?: defaultValue
    }



    /**
     * Logs the message with an "[Error]" prefix under methodName as the tag. A null message is
     * written as "[Error]null".
     */
    @JvmStatic
    fun Exception.logError(methodName:String){
        Log.e(methodName,"[Error]"+message)
    }
    /**
     * The empty-string concatenation turns a null message into the text "null".
     */
    @JvmStatic
    fun Exception.logErrorMessage(methodName: String) {
        Log.e(methodName, "" + message)
    }

    /**
     * Throwable form of logErrorMessage. It is the single path the static overloads below delegate
     * to.
     */
    @JvmStatic
    fun Throwable.logThrowable(methodName: String) {
        Log.e(methodName, "" + message)
    }

    /**
     * Argument order here is throwable first and tag second, the opposite of the overloads that
     * follow.
     */
    @JvmStatic
    fun logException(e: Throwable, methodName: String) = e.logThrowable(methodName)

    // Java callers pass the tag first: logThrowable(tag, throwable) and logError(tag, throwable).
    @JvmStatic
    fun logThrowable(methodName: String?, e: Throwable) = e.logThrowable(methodName.orEmpty())

    /**
     * A null tag becomes "" through orEmpty before logging.
     */
    @JvmStatic
    fun logError(methodName: String?, e: Throwable) = e.logThrowable(methodName.orEmpty())

    // Most callers (some 350) log under this name, with the tag as the second argument.
    @JvmStatic
    fun logErrorMessage(e: Throwable, tag: String?) = e.logThrowable(tag.orEmpty())

    // Maps the block size key of a frame header to the number of samples in the block (-1 if reserved).
    fun getSampleRate(samplingFrequencyIndex: Int, buffer: ParsableByteArray): Int {
        // Examples: key 1 gives 192; key 3 gives 576 shl 1 = 1152; key 8 gives 256 and key 15
        // gives 256 shl 7 = 32768. Keys 6 and 7 read one or two further bytes from buffer and add
        // 1. This moves the read position, so call it exactly where those bytes follow the frame
        // number.
        return when (samplingFrequencyIndex) {
            1 -> 192
            2, 3, 4, 5 -> 576 shl (samplingFrequencyIndex - 2)
            6 -> buffer.readUnsignedByte() + 1
            7 -> buffer.readUnsignedShort() + 1
            8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (samplingFrequencyIndex - 8)
            else -> -1
        }
    }


    /**
     * Widens the gap before a one-digit closing hour. "9:00 AM-5:00 PM" becomes "9:00 AM -  5:00
     * PM", while a two-digit close such as "10:00" is left alone. Text containing ":" must also
     * contain "-", because split[1] is read unconditionally.
     */
    fun String.formatTimeRange(): String {
        return if (this.contains(":")) {
            val split = this.split("-")
            if (split[1].split(":")[0].trim().length == 1) {
                split[0] + " -  " + split[1]
            } else {
                this
            }
        } else {
            this
        }
    }
    /**
     * Hosts the skin-scan screens in a NavHost whose start route is "proderm_skin_scan_home". That
     * route must be registered by the graph builder.
     */
    @Composable
    fun ProdermSkinScanNavigation(
        navigator: OfferNavigator?,
        sharedActivityViewModel: ProDermSkinScanViewModel
    ) {
        val navController = rememberNavController()
        val context = LocalContext.current
        // The graph builder is kept across recompositions and recreated only when the controller,
        // navigator, view model or context changes.
        val navGraph = remember(navController, navigator, sharedActivityViewModel, context) {
            ProdermSkinScanNavGraphBuilder(
                navController,
                navigator,
                sharedActivityViewModel,
                context
            )
        }
        NavHost(
            navController = navController,
            startDestination = "proderm_skin_scan_home",
            builder = navGraph
        )
    }
    /**
     * Sends the event only when the stored performance-consent value parses as true
     * (case-insensitive; null or other text is false) and the activity is not finishing. With
     * consent given, a null methodName throws on the !! operator.
     */
    @JvmStatic
    fun logAnalyticsEvent(activity: Activity, bundle: Bundle?, methodName: String?) {
        if (java.lang.Boolean.parseBoolean(PreferenceStore.getPreferenceValue(activity, "APP_CONSENT_PERFORMANCE_SELECTION")) && !activity.isFinishing) {
            FirebaseAnalytics.getInstance(activity).logEvent(methodName!!, bundle)
        }
    }
    /**
     * Opens the SharedPreferences file whose name is the concatenation of the two literals, in
     * private mode.
     */
    fun Context.getOneTrustPreferences(): SharedPreferences {
        return getSharedPreferences(
            "com.onetrust.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
    }
    /**
     * Concatenates the map values in the order of field. For map {"1"->"10", "2"->"1"} and field
     * ["1","3","2"] the result is "101". The missing "3" is logged and adds nothing.
     */
    fun encodeToBitString(
        bitStringsMap: HashMap<String, String>,
        field: Array<String>
    ): String {
        return field.joinToString(separator = "") { purposeId ->
            if (bitStringsMap.containsKey(purposeId)) bitStringsMap[purposeId].toString()
            else {
                Logger.log(6, "encodeToBitString: field not found ", purposeId, "GPPHeader")
                ""
            }
        }
    }
    /**
     * Uses the view model's connectivity flag. When offline, it publishes a network-error state
     * carrying a retry action built from the row item. When online, it runs an action built from
     * the item's URL through runWithGarteRenCheck.
     */
    fun ProDermSkinScanViewModel.checkInternetAndNavigate(
        navigator: OfferNavigator?, context: Context,
        item: ProDermRowItems,
    ) {
        val isConnected = connectivityState.value
        // The URL is looked up before the connectivity check, so getUrlForItem runs even when the
        // device is offline.
        val updatedUrl = ProDermSkinScanViewModel.getUrlForItem(item)
        if (!isConnected) {
            val errorMessage = context.getString(com.nornenix.flagship.android.R.string.common_ui_alert_InternetConnection)
            val navigationAction = ProDermSkinScanNavigationAction(
                this, navigator, context, item, 0
            )
            val errorState =
                GenericNetworkErrorState(
                    errorMessage,
                    navigationAction
                )

            // Writing _magicUrlState is how the offline error reaches the UI; no navigation
            // happens on this path.
            _magicUrlState.value = errorState
        } else {
            runWithGarteRenCheck(
                context,
                ProDermSkinScanNavigationAction(this, navigator, context, updatedUrl, 2)
            )
        }
    }
    /**
     * Depth-first collection of every interface reachable from clazz through interface
     * inheritance. add returns false for one already seen, so each interface is expanded once.
     * Insertion order is kept. Superclasses are not walked.
     */
    fun LinkedHashSet<Class<*>>.collectInterfaces(clazz: Class<*>) {
        for (it in clazz.interfaces) {
            if (add(it)) collectInterfaces(it)
        }
    }
    /**
     * Drops HTTP_1_0 and maps the rest to their protocol strings, so [HTTP_1_0, HTTP_1_1, HTTP_2]
     * gives ["http/1.1", "h2"].
     */
    fun List<Protocol>.getProtocolNames(): ArrayList<String> = ArrayList<Protocol>().apply {
        for (protocol in this@getProtocolNames) {
            if (protocol != Protocol.HTTP_1_0) add(protocol)
        }
    }
        .mapTo(ArrayList<String>(), Protocol::toString)

    // Each protocol name is written as a one-byte length followed by its UTF-8 bytes.
    fun getLengthPrefixedProtocols(protocols: List<Protocol>): ByteArray {
        val buffer = Buffer()
        for (protocolName in protocols.getProtocolNames()) {
            // The length is the character count written as one byte. For example "h2" becomes the
            // byte 2 followed by 'h' and '2'. This matches the UTF-8 byte count only for ASCII
            // names.
            buffer.writeByte(protocolName.length)
            buffer.writeUtf8(protocolName)
        }
        // readByteArray drains the buffer, so the returned array holds every written prefix and
        // name.
        return buffer.readByteArray()
    }

    // Validates the frame header at the current position, including the CRC-8 over the header bytes.
    @JvmStatic
    fun ParsableByteArray.checkFrameHeader(
        dataSource: StreamInfo,
        syncWord: Int,
        syncBitField: BitFlags
    ): Boolean {
        // The starting offset is kept because the CRC covers every header byte from here up to the
        // CRC byte.
        var position = this.position
        val syncWordBytes = readUnsignedInt()
        // The first four bytes are read big-endian. The top 16 bits must equal syncWord, otherwise
        // the header is rejected.
        val firstIdentifier = syncWordBytes ushr 16
        if (firstIdentifier != syncWord.toLong()) return false

        // Bit 16 of the word, the lowest bit of the sync half, decides later whether the frame
        // number is used as-is or scaled by maxBlockSize.
        val id25 = (firstIdentifier and 0x1L) == 1L

        // Field layout within the low 16 bits: bits 12-15 are the block-size key, bits 8-11 the
        // sample-rate key, bits 4-7 the channel field, bits 1-3 the sample-size key, and bit 0
        // must be clear.
        val srIndex = ((syncWordBytes shr 8) and 0xFL).toInt()
        val fch = ((syncWordBytes shr 4) and 0xFL).toInt()
        val blocks = ((syncWordBytes shr 12) and 0xFL).toInt()
        val cnt = ((syncWordBytes shr 1) and 0x7L).toInt()
        val mute = (syncWordBytes and 0x1L) == 1L

        // Channel values 0-7 must equal channels minus 1; for example 1 requires two channels.
        // Values 8-10 require exactly two channels, and 11-15 are rejected.
        if (fch <= 7) {
            if (fch != dataSource.channels - 1) {
                return false
            }
        } else {
            if (fch > 10 || dataSource.channels != 2) return false
        }

        // A sample-size key of 0 is accepted for any stream. Otherwise it must match
        // bitsPerSampleKey.
        if (cnt != 0 && cnt != dataSource.bitsPerSampleKey) return false
        if (mute) return false

        // The frame number follows the fixed bytes. A malformed encoding returns false rather than
        // propagating NumberFormatException.
        val frameNumber = try {
            readUtf8EncodedLong()
        } catch (e: NumberFormatException) {
            return false
        }
        // flags is written before the block-size, sample-rate and CRC checks, so a header rejected
        // later still leaves this value behind. For example frame number 3 with maxBlockSize 4096
        // stores 12288 when the bit is clear.
        syncBitField.flags =
            if (id25) {
                frameNumber
            } else {
                frameNumber * dataSource.maxBlockSize
            }

        // getSampleRate may consume one or two bytes here, and these must be read before any
        // sample-rate bytes. The read position is not restored on any return path.
        val blockSize = getSampleRate(blocks, this)
        if (blockSize == -1 || blockSize > dataSource.maxBlockSize) return false

        // Key 0 skips the check and keys 1-11 must match sampleRateKey. 12 reads a byte in kHz, so
        // 48 means 48000. 13 reads a 16-bit value directly and 14 a 16-bit value times 10. 15 is
        // rejected.
        if (srIndex != 0) {
            if (srIndex <=
                11
            ) {
                if (srIndex != dataSource.sampleRateKey) return false
            } else {
                val sampleRateFromBroadcastContentPacket: Int = dataSource.sampleRate
                when (srIndex) {
                    12 -> if (readUnsignedByte() * 1000 != sampleRateFromBroadcastContentPacket) return false
                    else -> { if (srIndex > 14) return false
                        val sampleRateFormatting = readUnsignedShort()
                        if ((if (srIndex == 14) sampleRateFormatting * 10 else sampleRateFormatting)
                            != sampleRateFromBroadcastContentPacket) return false
                    }
                }
            }
        }

        // After reading the CRC byte, end points at that byte, so the loop hashes exactly the
        // bytes before it.
        val crc = readUnsignedByte()
        val end = this.position - 1
        var computedCrc = 0
        while (position < end) {
            // Table-driven CRC-8: each step indexes the table with the running value XOR the next
            // unsigned byte, starting from 0.
            computedCrc = MediaUtil.crc8Table[computedCrc xor (data[position].toInt() and 0xFF)]
            position++
        }
        return crc == computedCrc
    }

    /**
     * A null receiver does nothing. An IOException from close is swallowed, while any other
     * exception still propagates.
     */
    fun l?.closeQuietly() {
        if (this != null) {
            try {
                close()
            } catch (rethrown: IOException) {
                // Closing is best effort.
            }
        }
    }

    /**
     * Deletes children before the directory itself. It stops at the first child that cannot be
     * deleted and returns false, leaving the remaining entries in place. A missing path gives
     * false, and a plain file returns the result of delete().
     */
    fun File.deleteRecursively(): Boolean {
        if (!exists()) return false
        if (!isDirectory) return delete()
        // listFiles returns null when the directory cannot be listed. The loop is then skipped and
        // the directory delete is still attempted.
        listFiles()?.let { files ->
            for (file in files) {
                if (!file.deleteRecursively()) return false
            }
        }
        if (!delete()) return false
        return true
    }

    /**
     * Euclidean distance computed in double precision with hypot and narrowed back to Float.
     */
    fun distance(centerX: Float, centerY: Float, x: Float, y: Float): Float {
        return hypot((x - centerX).toDouble(),
            (y - centerY).toDouble()
        ).toFloat()
    }

    /**
     * Returns the largest distance from (x, y) to the four corners of a width by height box. For
     * (10, 10) in 100 by 50 the corners give about 14.1, 90.6, 98.5 and 41.2, so 98.5 is returned.
     * On ties a later corner is chosen, but the value is the same.
     */
    fun maxDistanceToCorner(x: Float, y: Float, width: Float, height: Float): Float {
        val topLeftDis = distance(x, y, 0f, 0f)
        val topRightDis = distance(x, y, width, 0f)
        val bottomRightDis = distance(x, y, width, height)
        val bottomLeftDis = distance(x, y, 0f, height)

        if (topLeftDis > topRightDis && topLeftDis > bottomRightDis && topLeftDis > bottomLeftDis) return topLeftDis
        if (topRightDis > bottomRightDis && topRightDis > bottomLeftDis) return topRightDis
        return if (bottomRightDis > bottomLeftDis) bottomRightDis else bottomLeftDis
    }
    /**
     * Streams the URL's content into file and reports the outcome as b(true) or b(false). Failures
     * before any bytes are copied return b(false) without creating the file. An exception during
     * the copy deletes the partial file. The finally block always closes the streams and any HTTP
     * connection.
     */
    fun URL.downloadFile(file: File): b {
        UALog.v("Downloading file from: %s to: %s", this, file.absolutePath)

        var connection: URLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            connection = i.a(UAirship.b(), this)
            connection.connectTimeout = 2000
            connection.useCaches = true

            // Only HTTP connections have their status checked, through b0_2.a. When it returns
            // false, nothing is read.
            if (connection is HttpURLConnection && !b0_2.a(connection.responseCode)) {
                return b(false)
            }

            inputStream = connection.inputStream
            if (inputStream != null) {
                outputStream = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var length: Int
                // Copies in 1 KB chunks until read returns -1.
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.close()
                inputStream.close()
            } else {
                return b(false)
            }
            return b(true)
        } catch (e: Exception) {
            file.delete() // Delete the file if we encounter any error
            UALog.e(e, "Failed to download file from: %s", this)
            return b(false)
        } finally {
            // Runs on every path, including the early returns. The streams may already be closed
            // here, since they are also closed after a successful copy.
            closeConnectionAndStreams(connection, inputStream, outputStream)
        }
    }
    /**
     * Closes each non-null closeable and logs failures, so one failing close does not stop the
     * others. Then, for HTTP connections only, it closes any error stream and disconnects.
     */
    fun closeConnectionAndStreams(connection: URLConnection?, vararg closeables: Closeable?) {
        for (closeable in closeables) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    UALog.e(e)
                }
            }
        }

        if (connection != null && connection is HttpURLConnection) {
            if (connection.errorStream != null) {
                try {
                    connection.errorStream.close()
                } catch (e: Exception) {
                    UALog.e(e)
                }
            }
            connection.disconnect()
        }
    }
    /**
     * Parses a time-zone rule from a JSON object whose "type" chooses the form. Unknown type or
     * on_failure strings are rethrown as JsonException with the original cause.
     */
    @Throws(JsonException::class)
    fun JsonValue.parseTimeZoneRule(): t0_2 {
        val map = requireMap()
        val jsonType = map.require("type")
        val type = try {
            // Matches the string against each Type entry's jsonValue. first throws
            // NoSuchElementException when nothing matches, and that is converted to JsonException
            // below.
            Type.entries.first { it.jsonValue == jsonType.requireString() }
        } catch (e: NoSuchElementException) {
            throw JsonException("Invalid failure timezone type $jsonType", e)
        }

        // The when has no else branch, so adding a Type entry requires a new case here.
        return when (type) {
            Type.UTC -> s0_2.b
            Type.LOCAL -> o0_2.b
            Type.IDENTIFIER -> {
                val value = requireMap()
                val identifiers = value
                    .require("identifiers")
                    .requireList()
                    .map { it.requireString() }

                // The fallback offset is optional: when b(...) gives null, fallback is null.
                // Otherwise the number from e(0) is turned into a Duration in seconds.
                val fallback = value.b("fallback_seconds_from_utc")?.e(0)?.seconds
                val failureMode = value.require("on_failure")
                val mode = try {
                    FailureMode.entries.first { it.jsonValue == failureMode.requireString() }
                } catch (e: NoSuchElementException) {
                    throw JsonException("Invalid failure mode $failureMode", e)
                }

                n0_2(identifiers, fallback, mode)
            }
        }
    }
    /**
     * Gathers declared methods up the superclass chain, ancestors first and then this class.
     * Interfaces and Object end the recursion with only their own methods. An overridden method
     * appears once for each class that declares it.
     */
    fun Class<*>.getAllDeclaredMethods(): Array<Method> {
        return if (superclass == null) return declaredMethods
        else {
            superclass.getAllDeclaredMethods() + declaredMethods
        }
    }
}
