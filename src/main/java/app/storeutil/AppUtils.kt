/*
 * Collects stateless helpers for the store locator and nearby screens: choosing the nearest store
 * within a configured radius, starting a location lookup or a directions fallback, opening street
 * view, and laying out a week of store hours as rows of views. A family of org.json helpers reads
 * and writes fields with consistent rules. Required reads throw JSONException, optional reads
 * return null or a default, and put failures are rethrown as IllegalStateException. Other members
 * parse two JSON payloads into imported automation types, delete daily reminder rows with SQL,
 * turn an XML resource into nested JSONObjects, and build ByteBuddy matchers. No mutable state is
 * kept; populateTimings builds on getDayOfWeek, splitLines and setAccessibleTimeRange, and
 * findNearestStoreSafely wraps findNearestStore.
 */
package app.storeutil

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.material3.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import analytics.AnalyticsEventSender
import com.google.common.base.Preconditions
import com.nornenix.flagship.android.app.model.StoreNumberStorage
import com.nornenix.flagship.android.app.modernization.utils.CallbackDispatcher
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.urbanairship.automation.AutomationAudience
import com.urbanairship.automation.e_2
import com.urbanairship.iam.analytics.s_2
import com.urbanairship.iam.analytics.t_2
import com.urbanairship.iam.analytics.u_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import com.calberel.android.application.storelocator.platform.network.response.Store
import com.calberel.android.application.storelocator.ui.IStore
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailServiceInfo
import com.calberel.android.application.ui.model.ReminderDay.Day
import com.calberel.android.cui.location.LocationResult
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.receiver.LocationNotificationReceiver
import com.calberel.android.cui.util.PermissionNotificationUtils
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.mobile.android.storelocator.R
import app.common2.AppHelper
import app.config2.ShopUtils
import holding.HoldingPageLookup
import app.context.CookieHelper
import app.navigation2.DateUtils
import app.handlers.ResponseHandler
import app.basket.ComposeHelpers

import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Calendar
import java.util.Stack

import kotlin.NoWhenBranchMatchedException
import kotlin.UInt
import kotlin.ULong
import kotlin.reflect.KClass

import net.bytebuddy.description.NamedElement
import net.bytebuddy.description.method.MethodDescription
import net.bytebuddy.description.type.TypeDescription
import net.bytebuddy.matcher.ElementMatcher
import net.bytebuddy.matcher.ElementMatchers
import net.zetetic.database.sqlcipher.SQLiteDatabase

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object AppUtils {

    const val DEFAULT_FLAG = 0
    const val DEFAULT_COUNT = 0

    @JvmStatic
    @Throws(JsonException::class)
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun parseAutomationTrigger(jsonValue: JsonValue): e_2 {
        // Both the a_2.a result and the miss behavior below are read from the same jsonValue, so
        // one JSON object carries both.
        val audience = com.urbanairship.audience.a_2.a(jsonValue)
        var missBehavior: AutomationAudience.MissBehavior? = null
        // miss_behavior is optional: when this lookup gives null the block is skipped and a null
        // missBehavior goes into the result.
        val missBehaviorValue = jsonValue.p().b("miss_behavior")

        if (missBehaviorValue != null) {
            // requireString throws JsonException when the value is not a string; lowercasing with
            // Locale.ROOT keeps the match independent of the device locale, so "Abc" and "abc"
            // compare the same.
            val behaviorName = missBehaviorValue.requireString().lowercase(Locale.ROOT)
            val entries = AutomationAudience.MissBehavior.entries

            // Linear search for the entry whose json string equals the lowered name; the first
            // match wins.
            for (value in entries) {
                if (value.json == behaviorName) {
                    missBehavior = value
                    break
                }
            }

            // An unmatched name leaves missBehavior null, so an unknown value fails the whole
            // parse instead of being dropped; the message ends with the lowered name.
            missBehavior = missBehavior
                ?: throw JsonException(ComposeHelpers.concatStrings("invalid miss behavior ", behaviorName))
        }

        return e_2(audience, missBehavior)
    }

    @JvmStatic
    @Throws(JsonException::class)
    fun parseDisplayState(jsonValue: JsonValue): u_2 {
        val displayStateMap = com.google.android.exoplayer2.audio.a_2.e(jsonValue, "value", "requireMap(...)")
        // require throws JsonException when last_impression is absent, and requireMap throws when
        // it is present but not a JSON object.
        val lastImpressionValue = displayStateMap.require("last_impression")
        val lastImpressionMap = lastImpressionValue.requireMap()

        val dateValue = lastImpressionMap.b("date")
        // A missing date aborts the parse with a message naming the field, before
        // trigger_session_id is looked at.
        if (dateValue == null) {
            throw JsonException("Missing required field: 'date'")
        }

        // Mirrors a typed field lookup where the requested type is Long
        val dateType: KClass<*> = Long::class
        val dateField: Any = when {
            dateType == String::class -> {
                dateValue.k()
            }
            dateType == Boolean::class -> {
                dateValue.b(false)
            }
            dateType == Long::class -> {
                dateValue.h(0L as Long)
            }
            dateType == ULong::class -> {
                dateValue.h(0L).toULong()
            }
            dateType == Double::class -> {
                dateValue.c(0.0 as Double)
            }
            dateType == Float::class -> {
                dateValue.d(0.0f as Float)
            }
            dateType == Int::class -> {
                dateValue.e(0 as Int)
            }
            dateType == UInt::class -> {
                dateValue.e(0).toUInt()
            }
            dateType == JsonList::class -> {
                dateValue.m() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Long")
            }

            dateType == JsonMap::class -> {
                dateValue.p() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Long")
            }

            dateType == JsonValue::class -> {
                dateValue
            }
            else -> {
                throw JsonException("Invalid type '${Long::class.simpleName}' for field 'date'")
            }
        }
        val date = dateField as Long

        // trigger_session_id inside last_impression is required in the same way and taken as a
        // String.
        val impressionSessionValue = lastImpressionMap.b("trigger_session_id")
        if (impressionSessionValue == null) {
            throw JsonException("Missing required field: 'trigger_session_id'")
        }

        val impressionSessionType: KClass<*> = String::class
        val impressionSessionField: Any = when {
            impressionSessionType == String::class -> {
                impressionSessionValue.k()
            }
            impressionSessionType == Boolean::class -> {
                impressionSessionValue.b(false)
            }
            impressionSessionType == Long::class -> {
                impressionSessionValue.h(0L as Long)
            }
            impressionSessionType == ULong::class -> {
                impressionSessionValue.h(0L).toULong()
            }
            impressionSessionType == Double::class -> {
                impressionSessionValue.c(0.0 as Double)
            }
            impressionSessionType == Float::class -> {
                impressionSessionValue.d(0.0f as Float)
            }
            impressionSessionType == Int::class -> {
                impressionSessionValue.e(0 as Int)
            }
            impressionSessionType == UInt::class -> {
                impressionSessionValue.e(0).toUInt()
            }
            impressionSessionType == JsonList::class -> {
                impressionSessionValue.m() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }

            impressionSessionType == JsonMap::class -> {
                impressionSessionValue.p() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }

            impressionSessionType == JsonValue::class -> {
                impressionSessionValue
            }
            else -> {
                throw JsonException("Invalid type '${String::class.simpleName}' for field 'trigger_session_id'")
            }
        }
        val triggerSessionId = impressionSessionField as String

        val lastImpression = t_2(date, triggerSessionId)
        // last_display is required separately, so a payload with only last_impression still fails
        // here even though the impression pair was already read.
        val lastDisplayValue = displayStateMap.require("last_display")
        val lastDisplayMap = lastDisplayValue.requireMap()

        // Only trigger_session_id is read from last_display and other keys there are ignored; the
        // ids in last_impression and last_display are read independently, so they may differ.
        val displaySessionValue = lastDisplayMap.b("trigger_session_id")
        if (displaySessionValue == null) {
            throw JsonException("Missing required field: 'trigger_session_id'")
        }

        val displaySessionType: KClass<*> = String::class
        val displaySessionField: Any = when {
            displaySessionType == String::class -> {
                displaySessionValue.k()
            }
            displaySessionType == Boolean::class -> {
                displaySessionValue.b(false)
            }
            displaySessionType == Long::class -> {
                displaySessionValue.h(0L as Long)
            }
            displaySessionType == ULong::class -> {
                displaySessionValue.h(0L).toULong()
            }
            displaySessionType == Double::class -> {
                displaySessionValue.c(0.0 as Double)
            }
            displaySessionType == Float::class -> {
                displaySessionValue.d(0.0f as Float)
            }
            displaySessionType == Int::class -> {
                displaySessionValue.e(0 as Int)
            }
            displaySessionType == UInt::class -> {
                displaySessionValue.e(0).toUInt()
            }
            displaySessionType == JsonList::class -> {
                displaySessionValue.m() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }

            displaySessionType == JsonMap::class -> {
                displaySessionValue.p() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }

            displaySessionType == JsonValue::class -> {
                displaySessionValue
            }
            else -> {
                throw JsonException("Invalid type '${String::class.simpleName}' for field 'trigger_session_id'")
            }
        }
        val automationLastDisplay = s_2(displaySessionField as String)

        return u_2(lastImpression, automationLastDisplay)
    }

    /**
     * Whether the store is one of the types that StoreUtils.getStoreHours shows without store
     * hours (store type "2" or "6"); the store list shows their hours as pharmacy only.
     */
    @JvmStatic
    fun isEligibleStoreType(store: IStore?): Boolean {
        // A null store gives a null type, which matches neither "2" nor "6", so the result is
        // false.
        val type = store?.getIType()
        return "2".equals(type, ignoreCase = true) || "6".equals(type, ignoreCase = true)
    }

    /**
     * Any exception from reading the saved list, casting it to ArrayList<Store>, or the
     * nearest-store search, including a non-numeric radius, clears the saved list, logs the error
     * and returns null. A failure while clearing is logged as well and does not stop the second
     * log.
     */
    @JvmStatic
    fun findNearestStoreSafely(context: Context, lat: Double, lng: Double): Store? {
        var storeService: Store? = null
        try {
            storeService = findNearestStore(lat, lng, context, StoreNumberStorage.getStoreList(context) as ArrayList<Store>)
        } catch (e: Exception) {
            try {
                StoreNumberStorage.clearStoreList(context)
            } catch (e2: Exception) {
                StoreUtils.logErrorMessage(e2, AppUtils::class.java.name)
            }
            StoreUtils.logErrorMessage(e, AppUtils::class.java.name)
        }
        return storeService
    }

    /**
     * Sorts storeList in place with a DistanceComparator set to the given point, so the caller's
     * list is left reordered. It then measures metres from the point to element 0 with
     * Location.distanceBetween and returns that store only when it lies within the radius. An
     * empty list returns null without reading the config.
     */
    @JvmStatic
    fun findNearestStore(lat: Double, lng: Double, context: Context?, storeList: ArrayList<Store>): Store? {
        return when {
            storeList.isEmpty() -> null
            else -> {
                val distanceComparator: DistanceComparator = DistanceComparator().apply {
                    this.latitude = lat
                    this.longitude = lng
                }
                Collections.sort(storeList, distanceComparator)
                val closestStore = storeList[0]
                val results = FloatArray(1)
                val serviceLat = closestStore.getStoreLatitude().toDouble()
                val serviceLon = closestStore.getStoreLongitude().toDouble()
                Location.distanceBetween(lat, lng, serviceLat, serviceLon, results)
                val distance = results[0].toDouble()
                // Configured radius in metres, 75 when not configured
                var radius: Int = ShopUtils.lookupString("InstoreMode", "radius").let {
                    // A non-numeric configured radius makes toInt throw NumberFormatException,
                    // which findNearestStoreSafely catches.
                    if (TextUtils.isEmpty(it)) 75 else it!!.toInt()
                }

                // The bound is inclusive: with the default 75, a store 75.0 m away is returned and
                // one 75.3 m away gives null.
                return if (distance <= radius) {
                    storeList[0]
                } else {
                    null
                }
            }
        }
    }

    /**
     * The lookup runs only when the network is connected, location is enabled and either
     * permission named by getPermissionName(105) or getPermissionName(106) is granted. When
     * neither permission is granted, a directions view opens for memberAddress and memberStoreId
     * instead. When a permission is granted but network or location is off, neither branch runs.
     */
    @JvmStatic
    fun startLocationLookup(activity: FragmentActivity, memberStoreId: String, memberAddress: String) {
        if (AppHelper.isNetworkConnected(activity) && AppHelper.isLocationEnabled(activity)
            && (ContextCompat.checkSelfPermission(
                activity,
                PermissionNotificationUtils.getPermissionName(105)!!
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                activity,
                PermissionNotificationUtils.getPermissionName(106)!!
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // The permissions are checked again against the application context, which is also the
            // context given to LocationResult and used to send the broadcast.
            val context: Context = CookieHelper.application
            val locationListener = ResponseHandler(memberAddress, 19, memberStoreId, activity)
            if (ContextCompat.checkSelfPermission(
                    context,
                    PermissionNotificationUtils.getPermissionName(105)!!
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    context,
                    PermissionNotificationUtils.getPermissionName(106)!!
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val bundleResultReceiver = LocationResult(null)
                bundleResultReceiver.listener = locationListener
                bundleResultReceiver.context = context
                // listener and context are assigned on LocationResult before it is added as the
                // BUNDLE_RESULT_RECEIVER extra of the broadcast to LocationNotificationReceiver.
                val intent = Intent(context, LocationNotificationReceiver::class.java)
                intent.putExtra("BUNDLE_RESULT_RECEIVER", bundleResultReceiver)
                // setPackage limits delivery to this app's own package, on top of naming the
                // receiver class.
                intent.setPackage(CookieHelper.application.getPackageName())
                context.sendBroadcast(intent)
            }
        } else if (ContextCompat.checkSelfPermission(
                activity,
                PermissionNotificationUtils.getPermissionName(105)!!
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity,
                PermissionNotificationUtils.getPermissionName(106)!!
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The destination is the address, a comma and a space, then the store id, placed into
            // the daddr query parameter as written.
            val stringBuilder2 = StringBuilder()
            stringBuilder2.append(memberAddress)
            stringBuilder2.append(", ")
            stringBuilder2.append(memberStoreId)
            AppHelper.trackEventWithKey(R.string.omnitureCodeStoreLocatorGetDirections, null)
            val uri = Uri.parse("http://maps.google.com/maps?saddr=&daddr=$stringBuilder2")
            val intent2 = Intent("android.intent.action.VIEW", uri)
            // FLAG_ACTIVITY_NEW_TASK lets the viewer activity start in its own task.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent2)
        }
    }

    /**
     * Street view opens only when the network is connected and the airplane_mode_on system setting
     * reads 0 (an absent setting also counts as 0); otherwise a connection error is shown. lat and
     * lng travel as string extras, possibly null, to the route named by
     * R.string.route_streetview_activity.
     */
    @JvmStatic
    fun openStreetView(activity: FragmentActivity, lat: String?, lng: String?) {
        if (AppHelper.isNetworkConnected(activity)
            && Settings.System.getInt(activity.contentResolver, "airplane_mode_on", 0) == 0
        ) {
            val intent = Intent()
            intent.putExtra("lat", lat)
            intent.putExtra("lng", lng)
            LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_streetview_activity), intent)
        } else {
            com.nornenix.flagship.android.app.utils.ShopUtils.showConnectionError(activity)
        }
    }

    /**
     * Returns null only when the key is absent; a present key whose value getLong cannot turn into
     * a long, JSON null included, throws JSONException.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun optLong(key: String, obj: JSONObject): Long? {
        Preconditions.checkNotNull(obj, "json must not be null")
        return if (!obj.has(key)) {
            null
        } else obj.getLong(key)
    }

    /**
     * Each call builds a new ServiceStatus with status FAILED and error code 51; the 52 and 53
     * variants below differ only in the code.
     */
    @JvmStatic
    fun newFailedStatus51(): ServiceStatus {
        val serviceStatus = ServiceStatus()
        serviceStatus.setStatusCode("FAILED")
        serviceStatus.setErrorCode("51")
        return serviceStatus
    }

    @JvmStatic
    fun newFailedStatus52(): ServiceStatus {
        val serviceStatus = ServiceStatus()
        serviceStatus.setStatusCode("FAILED")
        serviceStatus.setErrorCode("52")
        return serviceStatus
    }

    @JvmStatic
    fun newFailedStatus53(): ServiceStatus {
        val serviceStatus = ServiceStatus()
        serviceStatus.setStatusCode("FAILED")
        serviceStatus.setErrorCode("53")
        return serviceStatus
    }

    /**
     * Uses the default time zone and Calendar numbering, where Sunday is 1 and Saturday is 7;
     * populateTimings depends on that numbering.
     */
    @JvmStatic
    fun getDayOfWeek(): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Returns null when the key is absent; getJSONArray throws JSONException when the value is not
     * an array. Every element is stored as its toString, so 5 becomes "5", a nested object becomes
     * its JSON text and JSON null becomes "null".
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun optStringList(key: String, obj: JSONObject): ArrayList<String>? {
        if (!obj.has(key)) {
            return null
        }
        val jsonArray = obj.getJSONArray(key)
            ?: throw JSONException(ComposeHelpers.concatThreeStrings("field \"", key, "\" is mapped to a null value"))
        val arrayList = ArrayList<String>()
        for (index in 0 until jsonArray.length()) {
            val opt = jsonArray.get(index)
            arrayList.add(opt.toString())
        }
        return arrayList
    }

    /**
     * Always returns a map, empty when the key is absent; a present key must hold a JSON object or
     * getJSONObject throws. Entries keep the order in which keys() yields them, and a value that
     * getString rejects throws JSONException.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getStringMap(key: String, obj: JSONObject): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        Preconditions.checkNotNull(obj, "json must not be null")
        if (!obj.has(key)) {
            return map
        }
        val jsonObject = obj.getJSONObject(key)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val name = keys.next()
            val value = jsonObject.getString(name)
            Preconditions.checkNotNull(value, "additional parameter values must not be null")
            map[name] = value
        }
        return map
    }

    /**
     * Falls back to defaultValue when obj is null, or when getString throws for any reason, an
     * absent key included.
     */
    @JvmStatic
    fun optStringOrDefault(key: String, defaultValue: String, obj: JSONObject?): String? {
        var str: String? = null
        if (obj != null) {
            str = try {
                obj.getString(key)
            } catch (e: Exception) {
                defaultValue
            }
        }
        if (str == null) {
            return defaultValue
        }
        return str
    }

    /**
     * Reads the InstoreMode isEnabled config string; only "true" in any letter case enables the
     * mode, and a missing (null) value gives false.
     */
    @JvmStatic
    fun isInstoreModeEnabled(): Boolean {
        val instoreMode: String? = ShopUtils.lookupString("InstoreMode", "isEnabled")
        return instoreMode.equals("TRUE", ignoreCase = true)
    }

    /**
     * Any failure, an absent key or a value getBoolean cannot read as a boolean, gives false;
     * org.json also accepts the strings "true" and "false" here.
     */
    @JvmStatic
    fun optBoolean(key: String, obj: JSONObject): Boolean {
        return try {
            obj.getBoolean(key)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Required-field read: an absent key throws JSONException naming the field as not found, so
     * callers see one exception type whether the field is absent or unreadable.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getString(key: String, obj: JSONObject): String {
        Preconditions.checkNotNull(obj, "json must not be null")
        if (!obj.has(key)) {
            throw JSONException(ComposeHelpers.concatThreeStrings("field \"", key, "\" not found in json object"))
        }
        val str = obj.getString(key)
            ?: throw JSONException(ComposeHelpers.concatThreeStrings("field \"", key, "\" is mapped to a null value"))
        return str
    }

    /**
     * Like getString, but an absent key gives null instead of throwing; a present key still goes
     * through getString, so its failures still throw.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun optString(key: String, obj: JSONObject): String? {
        Preconditions.checkNotNull(obj, "json must not be null")
        if (!obj.has(key)) {
            return null
        }
        val str = obj.getString(key)
            ?: throw JSONException(ComposeHelpers.concatThreeStrings("field \"", key, "\" is mapped to a null value"))
        return str
    }

    /**
     * Swallows every exception, so an absent key and an unreadable value both give null. The
     * JSONObject comes first here, unlike the key-first helpers around it.
     */
    @JvmStatic
    fun optStringOrNull(obj: JSONObject, key: String): String? {
        var value: String? = null
        try {
            value = obj.getString(key)
        } catch (e: Exception) {
        }
        return value
    }

    /**
     * No has() check, so an absent key makes getString throw JSONException; Uri.parse does not
     * validate, so any string becomes a Uri.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getUri(key: String, obj: JSONObject): Uri {
        Preconditions.checkNotNull(obj, "json must not be null")
        val str = obj.getString(key) ?: throw JSONException(
            ComposeHelpers.concatThreeStrings("field \"", key, "\" is mapped to a null value")
        )
        return Uri.parse(str)
    }

    /**
     * An absent key gives null; otherwise the string is parsed with Uri.parse as in getUri.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun optUri(key: String, obj: JSONObject): Uri? {
        Preconditions.checkNotNull(obj, "json must not be null")
        if (!obj.has(key)) {
            return null
        }
        val str = obj.getString(key) ?: throw JSONException(
            ComposeHelpers.concatThreeStrings("field \"", key, "\" is mapped to a null value")
        )
        return Uri.parse(str)
    }

    /**
     * Fixed three-letter English labels whatever the locale; any Day value outside the seven
     * listed gives an empty string.
     */
    @JvmStatic
    fun dayAbbreviation(day: Day): String {
        return when (day) {
            Day.SUNDAYS -> "Sun"
            Day.MONDAYS -> "Mon"
            Day.TUESDAYS -> "Tue"
            Day.WEDNESDAYS -> "Wed"
            Day.THURSDAYS -> "Thu"
            Day.FRIDAYS -> "Fri"
            Day.SATURDAYS -> "Sat"
            else -> ""
        }
    }

    /**
     * Deletes RX_DAILY_REMINDER rows for dailyId with one statement when isEveryMin, or with two
     * otherwise; timeSliceToDelete is read only in the second case. Every statement shares a core
     * filter. It keeps rows with DR_STATE = 0 where the current time code minus DR_TIME is below
     * 300, which holds for all later rows. DR_TIME must also be above the smallest time any other
     * reminder has at or before now (0 when there is none).
     */
    @JvmStatic
    fun deleteDailyReminders(dailyId: Int, isEveryMin: Boolean, database: SQLiteDatabase, timeSliceToDelete: String) {
        val now = Date()
        // Today truncated to midnight and expressed in seconds; only the date clauses of the
        // second branch compare DR_DATE with it.
        val todayInSeconds = DateUtils.toSeconds(DateUtils.truncateToDay(now))
        val query: String

        if (isEveryMin) {
            val hourMinuteCode = DateUtils.hourMinuteCode(now)
            // Example: with dailyId 7 and a time code of 1030, a pending row of reminder 7 at 800
            // gives 1030-800=230, below 300. It is deleted if 800 is above the other reminders'
            // smallest time at or before 1030. A row at 700 gives 330 and stays.
            query = java.lang.String.format(
                Locale.US,
                "DELETE FROM RX_DAILY_REMINDER WHERE R_ID = %1\$d AND (DR_STATE = 0 AND ((%2\$d-DR_TIME)<300 AND DR_TIME > (SELECT COALESCE(MIN(DR_TIME),0) AS MIN_TIME from RX_DAILY_REMINDER WHERE R_ID != %1\$d AND DR_TIME <= %2\$d)))",
                dailyId,
                hourMinuteCode
            )
        } else {
            // This branch measures the current time with quarterHourOfDay instead of
            // hourMinuteCode and adds date conditions to the core filter.
            val defaultTime = DateUtils.quarterHourOfDay(now)
            // Among rows passing the core filter, this deletes today's rows later than now and
            // rows on any later date; %f writes todayInSeconds with six decimals in Locale.US, so
            // DR_DATE is compared as a number.
            query = java.lang.String.format(
                Locale.US,
                "DELETE FROM RX_DAILY_REMINDER WHERE R_ID = %1\$d AND (DR_STATE = 0 AND ((%2\$d-DR_TIME)<300 AND DR_TIME > (SELECT COALESCE(MIN(DR_TIME),0) AS MIN_TIME from RX_DAILY_REMINDER WHERE R_ID != %1\$d AND DR_TIME <= %2\$d))) AND ((DR_DATE = %3\$f AND DR_TIME > %2\$d) OR DR_DATE > %3\$f)",
                dailyId,
                defaultTime,
                todayInSeconds
            )
            // Removes today's untaken slots up to now, except the listed time slices
            val rawQuery = java.lang.String.format(
                Locale.US,
                "DELETE FROM RX_DAILY_REMINDER WHERE R_ID = %1\$d AND (DR_STATE = 0 AND ((%2\$d-DR_TIME)<300 AND DR_TIME > (SELECT COALESCE(MIN(DR_TIME),0) AS MIN_TIME from RX_DAILY_REMINDER WHERE R_ID != %1\$d AND DR_TIME <= %2\$d))) AND (DR_DATE = %3\$f AND DR_TIME <= %2\$d AND DR_TIME NOT IN (%4\$s))",
                dailyId,
                defaultTime,
                todayInSeconds,
                timeSliceToDelete
            )
            // timeSliceToDelete is inserted as written inside NOT IN (...), so it must already be
            // a comma-separated SQL list. This statement, covering today up to now, runs before
            // query, which covers later times and dates.
            database.execSQL(rawQuery)
        }

        // Runs in both branches, after rawQuery in the second one.
        database.execSQL(query)
    }

    /**
     * Appends e.message to the caller's builder, so the builder stays changed after the call, and
     * a null message appends the text "null"; the combined text then goes to OTLogger.c together
     * with key and size.
     */
    @JvmStatic
    fun logException(e: Exception, builder: StringBuilder, key: String, size: Int) {
        builder.append(e.message)
        OTLogger.c(key, size, builder.toString())
    }

    /**
     * Walks from applicationContext down the ContextWrapper chain until an Application appears; a
     * non-wrapper context on the way throws IllegalStateException naming the starting context. The
     * Application found is passed with entryPoint to AnalyticsEventSender.getEntryPointFor, whose
     * result is returned.
     */
    @JvmStatic
    fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
        val applicationContext = context.applicationContext
        val application: Application = applicationContext as? Application ?: run {
            var obj = applicationContext
            while (obj !is Application) {
                if (obj is ContextWrapper) {
                    obj = obj.baseContext
                } else {
                    throw IllegalStateException(
                        "Could not find an Application in the given context: $applicationContext"
                    )
                }
            }
            obj as Application
        }

        return AnalyticsEventSender.getEntryPointFor(entryPoint, application)
    }

    /** The week's hours (the pharmacy's unless others are given), from today, as rows of the container. */
    @JvmStatic
    @JvmOverloads
    fun populateTimings(storeDetailServiceInfo: StoreDetailServiceInfo?, storeTimingsContainer: ViewGroup, application: Application,
                        hours: String = StoreUtils.getRxHours(storeDetailServiceInfo!!, application)) {
        // The default hours are computed only when the caller omits hours, and then
        // storeDetailServiceInfo must be non-null or the !! throws. Clearing first makes repeated
        // calls replace rows instead of adding to them. With empty hours the container stays empty
        // and its visibility is left as it was.
        storeTimingsContainer.removeAllViews()
        if (TextUtils.isEmpty(hours)) {
            return
        }
        val split = splitLines(hours)
        storeTimingsContainer.visibility = View.VISIBLE
        // Maps Calendar's Sunday 1 to 8, so startIndex runs from 0 on Monday to 6 on Sunday and
        // the lines are read Monday first; on Wednesday (4) startIndex is 2.
        val dayOfWeek: Int = if (getDayOfWeek() == 1) 8 else getDayOfWeek()
        val startIndex = dayOfWeek - 2
        if (split != null) {
            var length = split.size
            var index = startIndex
            // Starts at today's row, then wraps around to the rows before it
            while (index < length) {
                // Each line must hold a day label and its hours separated by "~"; a line without
                // "~" has no element 1 and throws.
                val split2 = split[index].split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val inflate = View.inflate(application.getApplicationContext(), R.layout.sd_timing_row, null)
                (inflate.findViewById<TextView>(R.id.day_label) as TextView).setText(split2[0])
                val textView = inflate.findViewById<TextView>(R.id.timing_label) as TextView
                textView.setVisibility(View.VISIBLE)
                var formatTimeRange: String = with(StoreUtils) { split2[1].formatTimeRange() }
                val trim = formatTimeRange.trim { it <= ' ' }
                // Both the 24-hour and the 12-hour form of midnight to midnight are replaced by "
                // Open 24 hours", two leading spaces included.
                if (trim.equals("00:00 - 00:00", ignoreCase = true) || trim.equals(
                        "12:00AM - 12:00AM",
                        ignoreCase = true
                    )
                ) {
                    formatTimeRange = "  Open 24 hours"
                }
                textView.setText(formatTimeRange)
                // The content description is built from the formatted range, not the replaced
                // text, so for an all-day store it still reads the midnight range with "to".
                setAccessibleTimeRange(textView, with(StoreUtils) { split2[1].formatTimeRange() })
                // On the last line the loop wraps: length becomes startIndex and index becomes -1,
                // so after index++ it goes on from 0 up to startIndex - 1. Wednesday with seven
                // lines gives rows 2,3,4,5,6,0,1. When split has no more than startIndex lines the
                // body never runs and no rows are added.
                if (index == split.size - 1) {
                    length = startIndex
                    index = -1
                }
                storeTimingsContainer.addView(inflate)
                index++
            }
        }
    }

    /**
     * Adds a space after the last ")" and a hyphen three characters later, so "(555)1234567"
     * becomes "(555) 123-4567". With no ")", lastIndexOf is -1 and "5551234567" becomes "
     * 555-1234567". Input too short for the cuts throws inside, and the input is returned
     * unchanged.
     */
    @JvmStatic
    fun formatPhoneNumber(phoneNumber: String): String {
        var str: String
        try {
            val lastIndexOf = phoneNumber.lastIndexOf(")")
            val builder = StringBuilder()
            val areaCodeEnd = lastIndexOf + 1
            builder.append(phoneNumber.substring(0, areaCodeEnd))
            builder.append(" ")
            val prefixEnd = lastIndexOf + 4
            builder.append(phoneNumber.substring(areaCodeEnd, prefixEnd))
            builder.append("-")
            builder.append(phoneNumber.substring(prefixEnd, phoneNumber.length))
            str = builder.toString()
        } catch (exception: Exception) {
            str = phoneNumber
        }
        return str
    }

    /**
     * Every "-" becomes "to" with no spaces added, so "9:00AM - 5:00PM" reads "9:00AM to 5:00PM";
     * a range without "-" leaves any earlier content description in place.
     */
    @JvmStatic
    fun setAccessibleTimeRange(textView: TextView, storeTimeRange: String) {
        if (storeTimeRange.contains("-")) {
            textView.setContentDescription(storeTimeRange.replace("-", "to"))
        }
    }

    /**
     * Empty input gives an empty array; trailing empty lines are dropped, while empty lines in the
     * middle stay.
     */
    @JvmStatic
    fun splitLines(hours: String): Array<String> {
        if (TextUtils.isEmpty(hours)) {
            return Collections.emptyList<String>().toTypedArray()
        }
        return hours.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    /**
     * Returns 0 when the composition's context is not an Activity or has no window. Otherwise it
     * returns a remembered int state that starts at 0 and is handed to CallbackDispatcher with the
     * decor view, and reading intValue makes callers recompose when that state changes. The
     * dispatcher is remembered per decor view and run as the DisposableEffect keyed on Unit, so it
     * starts on entering composition and is disposed on leaving.
     */
    @JvmStatic
    @Composable
    fun rememberKeyboardHeight(): Int {
        val localContext = LocalContext.current
        val activity = localContext as? Activity
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                val decorView = window.decorView
                if (decorView != null) {
                    val keyboardHeight = remember { mutableIntStateOf(0) }
                    val effect = remember(decorView) { CallbackDispatcher(12, decorView, keyboardHeight) }
                    DisposableEffect(Unit, effect)
                    return keyboardHeight.intValue
                }
            }
        }
        return 0
    }

    /**
     * Splits the title into two strings and passes both to c_2.m: the title with every digit
     * removed, and its digits each preceded by a space; "Pack 12" gives "Pack " and " 1 2".
     */
    @JvmStatic
    fun spaceOutDigits(productTitle: String): String {
        val regex: Regex = Regex("[0-9]")
        var productTitle2 = productTitle
        val replace: String = regex.replace(productTitle2, "")
        val regex2: Regex = Regex("[^0-9]")
        productTitle2 = regex2.replace(productTitle2, "")
        var str = ""
        for (index in 0 until productTitle2.length) {
            str += " " + productTitle2[index]
        }
        return c_2.m(replace, str)
    }

    /**
     * Key and value are checked non-null up front, and an existing key is overwritten; a
     * JSONException from put is rethrown unchecked as IllegalStateException, so callers need no
     * checked handling.
     */
    @JvmStatic
    fun putString(key: String, value: String, json: JSONObject) {
        Preconditions.checkNotNull(key, "field must not be null")
        Preconditions.checkNotNull(value, "value must not be null")
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    /**
     * Same contract as putString, but only the value is checked, and the order is key, target,
     * value.
     */
    @JvmStatic
    fun putJsonObject(key: String, json: JSONObject, value: JSONObject) {
        Preconditions.checkNotNull(value, "value must not be null")
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    /**
     * Target first, then key and array; a failure from put surfaces as IllegalStateException.
     */
    @JvmStatic
    fun putJsonArray(json: JSONObject, key: String, array: JSONArray) {
        try {
            json.put(key, array)
        } catch (e: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    /**
     * A null value leaves json untouched, so an existing key keeps its old value instead of being
     * removed.
     */
    @JvmStatic
    fun putStringIfNotNull(key: String, value: String?, json: JSONObject) {
        if (value == null) {
            return
        }
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    /**
     * Stores the Uri's string form; a null uri leaves json untouched.
     */
    @JvmStatic
    fun putUriIfNotNull(json: JSONObject, key: String, uri: Uri?) {
        if (uri == null) {
            return
        }
        try {
            json.put(key, uri.toString())
        } catch (e: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    /**
     * Stores the value as a number; null leaves json untouched.
     */
    @JvmStatic
    fun putLongIfNotNull(json: JSONObject, key: String, value: Long?) {
        if (value == null) {
            return
        }
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    /**
     * Expects the parser at START_DOCUMENT, which pushes the root object. Each START_TAG pushes an
     * object of its attributes, TEXT sets "content" on the current object, and END_TAG pops the
     * finished element and attaches it to its parent under the tag name. For <a x="1"><b/><b/></a>
     * the result is {"a":{"x":"1","b":[{},{}]}}, the root popped at END_DOCUMENT.
     */
    @JvmStatic
    @Throws(IOException::class, JSONException::class, XmlPullParserException::class)
    fun parseXmlToJson(xmlResouceParser: XmlResourceParser): JSONObject {
        val stack = Stack<JSONObject>()
        // Every event next() can report is handled below, and each handler calls next(), so the
        // loop always advances to END_DOCUMENT.
        while (xmlResouceParser.eventType != XmlPullParser.END_DOCUMENT) {
            val eventType = xmlResouceParser.eventType
            if (eventType != XmlPullParser.START_DOCUMENT) {
                if (eventType != XmlPullParser.START_TAG) {
                    if (eventType != XmlPullParser.END_TAG) {
                        if (eventType == XmlPullParser.TEXT) {
                            val peek = stack.peek()
                            // Text that trims to nothing, or that HoldingPageLookup.isEmptyContent
                            // rejects, is skipped; a later text event for the same element
                            // overwrites the earlier content.
                            val text = xmlResouceParser.text.trim { it <= ' ' }
                            if (!HoldingPageLookup.isEmptyContent(text)) {
                                peek.put("content", text)
                            }
                            xmlResouceParser.next()
                        }
                    } else {
                        val pop = stack.pop()
                        val peek2 = stack.peek()
                        // Repeated child tags are collected into an array
                        if (peek2.has(xmlResouceParser.getName())) {
                            if (peek2.get(xmlResouceParser.getName()) is JSONArray) {
                                (peek2.get(xmlResouceParser.getName()) as JSONArray).put(pop)
                            } else {
                                // The second occurrence of a tag name turns the single object into
                                // an array holding both; later ones are appended to that array.
                                val array = JSONArray()
                                array.put(peek2.get(xmlResouceParser.getName()) as JSONObject)
                                array.put(pop)
                                peek2.put(xmlResouceParser.getName(), array)
                            }
                        } else {
                            peek2.put(xmlResouceParser.getName(), pop)
                        }
                        xmlResouceParser.next()
                    }
                } else {
                    val attributes = JSONObject()
                    var index = 0
                    while (true) {
                        if (index >= xmlResouceParser.getAttributeCount()) {
                            break
                        } else {
                            // Attribute values are stored as strings keyed by attribute name.
                            attributes.put(xmlResouceParser.getAttributeName(index), xmlResouceParser.getAttributeValue(index))
                            index++
                        }
                    }
                    stack.push(attributes)
                    xmlResouceParser.next()
                }
            } else {
                // stack.add pushes like push; this root stays at the bottom of the stack and is
                // what the method returns.
                stack.add(JSONObject())
                xmlResouceParser.next()
            }
        }
        return stack.pop() as JSONObject
    }

    @JvmStatic
    fun allOf(matchers: Iterable<TypeDescription>): ElementMatcher.Junction<MethodDescription> {
        // Each parameter type in turn must equal the given type, erasure against erasure.
        return ElementMatchers.takesArguments(matchers)
    }

    /**
     * Each element is stored as its toString, in iteration order, so numbers and objects become
     * strings.
     */
    @JvmStatic
    fun toJsonArray(iterable: Iterable<Any>): JSONArray {
        Preconditions.checkNotNull(iterable, "objects cannot be null")
        val res = JSONArray()

        for (value in iterable) {
            res.put(value.toString())
        }

        return res
    }

    /**
     * Entries go in the map's iteration order through putString, so its null checks and exception
     * wrapping apply to each entry.
     */
    @JvmStatic
    fun toJsonObject(headers: Map<String, String>): JSONObject {
        val res = JSONObject()

        for ((key, value) in headers) {
            Preconditions.checkNotNull(key, "map entries must not have null keys")
            Preconditions.checkNotNull(value, "map entries must not have null values")
            putString(key, value, res)
        }

        return res
    }

    /**
     * Matches methods whose return type's erasure equals type.
     */
    @JvmStatic
    fun typeMatcher(type: TypeDescription): ElementMatcher.Junction<MethodDescription> {
        return ElementMatchers.returns(type)
    }

    @JvmStatic
    fun hashCodeMatcher(): ElementMatcher.Junction<MethodDescription> {
        // Named "hashCode", no arguments, returning int.
        return ElementMatchers.isHashCode()
    }

    /**
     * Exact, case-sensitive name match.
     */
    @JvmStatic
    fun equalsFully(value: String): ElementMatcher.Junction<NamedElement> {
        return ElementMatchers.named(value)
    }

    /**
     * Case-sensitive prefix match on the name; an empty prefix matches every name.
     */
    @JvmStatic
    fun startsWith(prefix: String): ElementMatcher.Junction<NamedElement> {
        return ElementMatchers.nameStartsWith(prefix)
    }

    /**
     * Matches methods with exactly count parameters, count being a parameter count.
     */
    @JvmStatic
    fun hashCodeIs(count: Int): ElementMatcher.Junction<MethodDescription> {
        return ElementMatchers.takesArguments(count)
    }

    @JvmStatic
    fun toMatcher(obj: Any?): ElementMatcher.Junction<Any> {
        // A null value matches only null.
        return ElementMatchers.`is`(obj)
    }

    @JvmStatic
    fun combineMatchers(collection: Collection<*>): ElementMatcher.Junction<Any> {
        // Matches any of the values; an empty collection matches nothing.
        return ElementMatchers.anyOf(collection)
    }

    /**
     * Only the unit decides the scale. The first branch returns the value as it is, the second
     * multiplies by secondSize and the third by firstSize, so a third-branch 0.5 with firstSize
     * 400 gives 200. A null unit throws IllegalStateException.
     */
    @JvmStatic
    fun convertToFloat(floatWithUnit: FloatWithUnit, firstSize: Float, secondSize: Float): Float {
        val unit = floatWithUnit.unit
        var ordinal = -1
        if (unit != null) {
            // The branches follow MeasureUnit's order (PIXEL, DIP, FRACTION), so branch = ordinal + 1.
            if (unit.ordinal + 1 != 1) {
                if (unit.ordinal + 1 != 2) {
                    if (unit.ordinal + 1 != 3) {
                        throw NoWhenBranchMatchedException()
                    }
                    ordinal = 3
                } else {
                    ordinal = 2
                }
            } else {
                ordinal = 1
            }
        }
        if (ordinal != -1) {
            if (ordinal == 1) {
                return floatWithUnit.value
            }
            if (ordinal == 2) {
                return floatWithUnit.value * secondSize
            }
            if (ordinal == 3) {
                return floatWithUnit.value * firstSize
            }
            throw NoWhenBranchMatchedException()
        }
        throw IllegalStateException("Unit of a FloatWithUnit has to be non-null")
    }

    /**
     * Hands the tapped store back to the screen that opened the store locator (as "SELECTED_STORE",
     * with the search type as "FEATURE_TYPE") and closes the locator.
     */
    @JvmStatic
    fun returnSelectedStore(activity: Activity, store: com.calberel.android.application.storelocator.ui.IStore?, searchType: Int) {
        val result = Intent()
        // A store that is not Serializable is stored as a null extra, so the caller gets RESULT_OK
        // with no store.
        result.putExtra("SELECTED_STORE", store as? java.io.Serializable)
        result.putExtra("FEATURE_TYPE", searchType)
        // setResult comes before finish so the result is delivered to the screen that opened the
        // locator.
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
