/*
 * Maps numeric permission codes to Android permission names, checks which of them the app still
 * lacks, records a rationale state for denied camera and audio permissions, and opens the app's
 * settings page. Group codes from getPermissionGroupCodes expand into request codes, and
 * getPermissionName turns those into permission strings. getMissingPermissions, getPermissionNames
 * and requestPermissionsUi all follow that two-step path. The UAirship part works in two ways:
 * initAirship builds the options and starts the library, and setupAirship registers channels and
 * listeners. From Android 13 on, the enable, tag and event helpers act only while
 * POST_NOTIFICATIONS is granted.
 */
package com.calberel.android.cui.util

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.adobe.marketing.mobile.VisitorID
import com.adobe.marketing.mobile.t_2
import com.adobe.marketing.mobile.u_2
import com.nornenix.flagship.android.app.utils.PushNotificationHandler
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.b
import com.urbanairship.push.notifications.g_2
import com.urbanairship.z_2
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.utils.ReminderUtils
import com.calberel.mobile.android.cui.R
import com.veltatia.mobile.walgreen.StoreUtils
import app.common2.AppConfig
import app.common2.AppHelper
import app.config2.ShopUtils
import app.context.CookieHelper

object PermissionNotificationUtils {
    @JvmStatic
    fun saveCustomerId(customerId: String?) {
        // A null or empty id skips t_2.f entirely, so nothing is set for that case.
        if (!TextUtils.isEmpty(customerId)) {
            AppHelper.defaultText
            t_2.f(
                "BootsCustomerID",
                customerId,
                VisitorID.AuthenticationState.AUTHENTICATED
            )
        } else {
            AppHelper.defaultText
        }
    }

    @JvmField
    val cameraPermissions: Array<String?> = arrayOf<String?>("android.permission.CAMERA")

    /**
     * Request-code arrays: each value is a key of getPermissionName, and getPermissionGroupCodes
     * hands out one of these arrays per group code (camera group 2 gives 103).
     */
    @JvmField
    val cameraRequestCodes: IntArray = intArrayOf(103)

    @JvmField
    val accountsRequestCodes: IntArray = intArrayOf(104)

    @JvmField
    val locationRequestCodes: IntArray = intArrayOf(105, 106)

    @JvmField
    val audioRequestCodes: IntArray = intArrayOf(107)

    @JvmField
    val phoneRequestCodes: IntArray = intArrayOf(108)

    @JvmField
    val storageRequestCodes: IntArray = intArrayOf(109, 110)

    @JvmField
    var currentDialog: Dialog? = null

    @JvmStatic
    fun openAppSettings(activity: Activity, requestCode: Int) {
        // The package: URI opens this app's own details page. A device with no handler for it
        // throws ActivityNotFoundException and gets the general app list instead. Both screens use
        // the same requestCode, so the caller's onActivityResult handles either one.
        try {
            val settingsIntent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            settingsIntent.setData(Uri.parse("package:" + activity.getPackageName()))
            activity.startActivityForResult(settingsIntent, requestCode)
        } catch (e: ActivityNotFoundException) {
            activity.startActivityForResult(
                Intent(ACTION_MANAGE_APPLICATIONS_SETTINGS),
                requestCode
            )
        }
    }

    @JvmStatic
    fun getMissingPermissions(requestCode: Int, context: Context?): Array<String> {
        // An unknown group code yields an empty array, so the loop is skipped and an empty result
        // is returned.
        val groupCodes = getPermissionGroupCodes(requestCode)
        val permissionsNeeded = ArrayList<String>()

        for (code in groupCodes) {
            val permission = getPermissionName(code)
            // Get the first permission which is missing.
            if (permission != null && context != null &&
                ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(permission)
                // Stops at the first missing permission, so at most one name is returned. For
                // group 4 with fine location denied, the result is [ACCESS_FINE_LOCATION] even if
                // coarse is denied too. A null context yields an empty array.
                break
            }
        }
        return permissionsNeeded.toTypedArray()
    }

    @JvmStatic
    fun getDeniedPermissions(context: Context, requiredPermissions: Array<String>): Array<String> {
        val deniedPermissions: MutableList<String> = ArrayList<String>()
        for (permission in requiredPermissions) {
            // Keeps input order and duplicates; an empty input gives an empty array.
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                deniedPermissions.add(permission)
            }
        }
        return deniedPermissions.toTypedArray()
    }

    @JvmStatic
    fun getPermissionName(requestCode: Int): String? {
        // Keys are request codes, not group codes; 55 serves as both the notification group code
        // and its own request code. Any other value, such as group code 2, returns null.
        when (requestCode) {
            101 -> return Manifest.permission.READ_CALENDAR
            102 -> return Manifest.permission.WRITE_CALENDAR
            103 -> return Manifest.permission.CAMERA
            104 -> return Manifest.permission.GET_ACCOUNTS
            105 -> return Manifest.permission.ACCESS_FINE_LOCATION
            106 -> return Manifest.permission.ACCESS_COARSE_LOCATION
            107 -> return Manifest.permission.RECORD_AUDIO
            108 -> return Manifest.permission.CALL_PHONE
            109 -> return Manifest.permission.WRITE_EXTERNAL_STORAGE
            110 -> return Manifest.permission.READ_EXTERNAL_STORAGE
            55 -> return Manifest.permission.POST_NOTIFICATIONS
        }
        return null
    }

    // Maps a permission group code to the request codes of its permissions
    @JvmStatic
    fun getPermissionGroupCodes(requestCode: Int): IntArray {
        val codes: IntArray
        // Returns the shared field arrays themselves, so a caller writing into the result changes
        // the mapping for every later caller.
        when (requestCode) {
            2 -> codes = cameraRequestCodes
            3 -> codes = accountsRequestCodes
            4 -> codes = locationRequestCodes
            5 -> codes = audioRequestCodes
            6 -> codes = phoneRequestCodes
            9 -> codes = storageRequestCodes
            11 -> codes = groupTwoFiveCodes
            55 -> codes = notificationRequestCodes
            else -> codes = IntArray(0)
        }
        return codes
    }

    @JvmStatic
    fun getPermissionNames(requestCode: Int): Array<String?> {
        val groupCodes = getPermissionGroupCodes(requestCode)
        val permissionsNeeded = ArrayList<String?>()

        for (code in groupCodes) {
            // Null entries stay in place, so the result has one slot per request code: group 4
            // gives [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION].
            permissionsNeeded.add(getPermissionName(code))
        }
        return permissionsNeeded.toTypedArray<String?>()
    }

    // Group codes of the camera and audio permissions
    @JvmField
    val groupTwoFiveCodes: IntArray = intArrayOf(2, 5)

    @JvmField
    val notificationRequestCodes: IntArray =
        intArrayOf(55)

    @JvmStatic
    fun setupAirship(isFirebaseEnabled: Boolean, airship: UAirship, application: Application, options: AirshipConfigOptions) {
        // With the flag off, nothing is registered at all.
        if (isFirebaseEnabled) {
            airship.h.l(true)
            airship.q.c(z_2.d)
            try {
                val channelIds = application.getResources()
                    .getStringArray(R.array.notificationChannelIds)
                val channelNames = application.getResources()
                    .getStringArray(R.array.notificationChannelNames)
                // Ids and names are paired by index. If the names array is shorter, the index
                // error lands in the catch below, which logs it and leaves the remaining channels
                // unregistered. The listener setup after the catch still runs.
                for (i in channelIds.indices) {
                    val notificationChannel = g_2(
                        channelIds[i],
                        channelNames[i],
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    UAirship.i().h.n.a(notificationChannel)
                }
            } catch (e: Exception) {
                AppHelper.defaultText
                StoreUtils.logErrorMessage(e, "DeviceUtils")
            }
            airship.h.i = CustomNotificationFactory(application.baseContext, options)
            // One handler instance is shared: it is added to three collections and also assigned
            // to a single field, so all of those paths reach the same object.
            val pushListener = PushNotificationHandler()
            airship.h.s.add(pushListener)
            airship.h.r.add(pushListener)
            airship.h.q = pushListener
            airship.i.m.add(pushListener)
        }
    }

    //enables or disables push notifications
    @JvmStatic
    fun setNotificationsEnabled(context: Context, isFirebaseEnabled: Boolean) {
        // From Android 13, the change is applied only when POST_NOTIFICATIONS is granted; without
        // it the call does nothing. Earlier versions apply it unconditionally.
        if (DeviceUtils.isAtLeastAndroid13()) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                // Both branches pass z_2.d; only the method called, c or b, depends on the flag.
                if (isFirebaseEnabled) {
                    UAirship.i().q.c(z_2.d)
                } else {
                    UAirship.i().q.b(z_2.d)
                }
                UAirship.i().h.l(isFirebaseEnabled)
            }
        } else {
            if (isFirebaseEnabled) {
                UAirship.i().q.c(z_2.d)
            } else {
                UAirship.i().q.b(z_2.d)
            }
            UAirship.i().h.l(isFirebaseEnabled)
        }
    }

    @JvmStatic
    fun addTag(tag: String) {
        // Same Android 13 gate as setNotificationsEnabled: without the permission the tag is
        // dropped.
        if (DeviceUtils.isAtLeastAndroid13()) {
            val context = CookieHelper.application
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                var tags = UAirship.i().i.g()
                // A null tag set starts empty, and adding a tag already present leaves the set
                // unchanged. The whole set is then written back through i.
                if (tags == null) {
                    tags = HashSet<String>()
                }
                tags.add(tag)
                UAirship.i().i.i(tags)
            }
        } else {
            var tags = UAirship.i().i.g()
            if (tags == null) {
                tags = HashSet<String>()
            }
            tags.add(tag)
            UAirship.i().i.i(tags)
        }
    }

    @JvmStatic
    fun recordEvent(name: String) {
        // Under the same gate, the event is dropped when the permission is missing.
        if (DeviceUtils.isAtLeastAndroid13()) {
            val context = CookieHelper.application
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val event = com.urbanairship.analytics.o_2(name)
                val eventWrapper = com.urbanairship.analytics.p_2(event)
                UAirship.i().e.e(eventWrapper)
            }
        } else {
            val event = com.urbanairship.analytics.o_2(name)
            val eventWrapper = com.urbanairship.analytics.p_2(event)
            UAirship.i().e.e(eventWrapper)
        }
    }

    @JvmStatic
    fun initAirship(application: Application) {
        // Seeds the flag from the resource default only when the key is absent, so later runs keep
        // the stored value. The false fallback below is reached only if the key is still missing.
        if (!PreferenceStore.hasKey(application, "notification_flag")) {
            PreferenceStore.putBoolean(
                application,
                "notification_flag", application.getResources().getBoolean(
                    R.bool.default_notification_status
                )
            )
        }

        val isFirebaseEnabled = PreferenceStore.getBoolean(application, "notification_flag", false)

        val inProductionKeys = arrayOf("*")
        val inDevelopmentKeys = arrayOf("*")
        val allowedKeys = arrayOf("*")

        val builder = b()
        builder.p = AppConfig.analyticsEnabled
        builder.z = R.drawable.notify_drawer_icon
        builder.y_2 = R.drawable.notify_status_icon
        builder.A = 0
        builder.v = false
        builder.u = 6
        // Both key and secret pairs are looked up through ShopUtils under Notifications on every
        // call.
        builder.e = ShopUtils.lookupString("Notifications", "UA_DevelopmentAppKey")
        builder.f = ShopUtils.lookupString("Notifications", "UA_DevelopmentAppSecret")
        builder.c = ShopUtils.lookupString("Notifications", "UA_ProductionAppKey")
        builder.d = ShopUtils.lookupString("Notifications", "UA_ProductionAppSecret")
        builder.m = inProductionKeys.asList()
        builder.n = true
        builder.l = inDevelopmentKeys.asList()
        builder.k = allowedKeys.asList()
        builder.o = true
        val options = builder.b()

        AppHelper.defaultText
        // The flag read above goes into u_2 together with the same application and options, so u_2
        // sees the stored preference.
        UAirship.k(application, options, u_2(isFirebaseEnabled, application, options))
    }


    @JvmStatic
    fun hasAllPermissions(permissions: Array<String>): Boolean {
        // An empty array returns false rather than true. Otherwise the result is true only when
        // nothing is denied: [CAMERA] granted gives true, while [CAMERA, RECORD_AUDIO] with audio
        // denied gives false.
        if (permissions.size < 1) {
            return false
        }
        return getDeniedPermissions(CookieHelper.application, permissions).size == 0
    }

    /**
     * False once the user has refused location for good (GPS_NEVER_ASK_AGAIN, stored when a
     * denial comes without a rationale); a web page's location prompt then asks no more.
     */
    @JvmStatic
    fun getNotification(context: Context): Boolean =
        !PreferenceStore.getBoolean(context, "GPS_NEVER_ASK_AGAIN", false)

    @JvmStatic
    fun shouldShowRationale(activity: Activity, vararg permissions: String?): Boolean {
        // Returns true as soon as any permission would show a rationale. An empty list gives
        // false, and a null entry throws at the !!.
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission!!)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun requestPermissionsUi(context: FragmentActivity?, deniedPermission: Array<String>) {
        // A null activity does nothing.
        if (context != null) {
            for (permission in deniedPermission) {
                // Only camera (group 2 gives CAMERA) and audio (group 5 gives RECORD_AUDIO) are
                // considered, so denied permissions of other groups are ignored. Names match
                // case-insensitively.
                for (code in groupTwoFiveCodes) {
                    val permissionNames = getPermissionNames(code)
                    if (permissionNames.size > 0) {
                        for (name in permissionNames) {
                            if (name!!.equals(permission, ignoreCase = true)) {
                                if (ContextCompat.checkSelfPermission(
                                        context,
                                        name
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    // The rationale test runs over the whole denied list, not just
                                    // this name. If none of them shows a rationale, 2 is stored
                                    // under the permission name; otherwise 1 is stored. A granted
                                    // permission has its entry removed instead.
                                    if (!shouldShowRationale(context, *deniedPermission)) {
                                        ReminderUtils.savePreferenceInt(
                                            context,
                                            2,
                                            name
                                        )
                                    } else {
                                        ReminderUtils.savePreferenceInt(
                                            context,
                                            1,
                                            name
                                        )
                                    }
                                } else {
                                    ReminderUtils.removePreference(context, name)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
