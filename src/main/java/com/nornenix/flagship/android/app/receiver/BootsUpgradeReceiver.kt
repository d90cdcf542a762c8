/*
 * Runs one-time housekeeping when this app's own package is replaced by an update. It records
 * version history in PreferenceStore as PREVIOUS_VERSION and PREVIOUS_VERSION_FROM, then reads the
 * reminder provider to decide whether the pill reminder flag stays on or its alarm is cancelled.
 * It then resets cached preferences, the in-memory shop stacks, session cookies and AppConfig
 * values. The PREVIOUS_VERSION_FROM value written early in the call is read back near the end to
 * decide whether OTPublishersHeadlessSDK data is cleared. The last step starts the asynchronous
 * recent-search migration.
 */
package com.nornenix.flagship.android.app.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.Cursor

import com.nornenix.flagship.android.R.bool
import com.nornenix.flagship.android.R.string
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.calberel.provider.reminder.external.ReminderUris
import com.calberel.provider.reminder.external.model.ReminderDTO
import com.calberel.provider.reminder.external.model.ReminderDTOList

import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.cui.util.DeviceUtils
import com.veltatia.mobile.walgreen.StoreUtils

import app.common2.AppHelper
import app.common2.AppConfig
import common.AppUtils
import app.config2.ShopUtils
import app.session3.SessionCookieHelper
import app.context.CookieHelper

/**
 * Only ACTION_MY_PACKAGE_REPLACED, compared ignoring case, is handled; any other action makes
 * onReceive do nothing.
 */
class BootsUpgradeReceiver : BroadcastReceiver() {
    /**
     * Set during onReceive when no earlier version was stored, and read later in the same call by
     * the SDK data-clearing condition.
     */
    var previousVersionMissing: Boolean = false
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action.equals(Intent.ACTION_MY_PACKAGE_REPLACED, true)) {
            AppUtils.setUpgradeFlag(context, true)
            // PreferenceStore is initialized before any of the reads and writes below.
            PreferenceStore.initialize(context)
            // The "0.0" default means no version was recorded before this update.
            val previousVersion = PreferenceStore.getString(context, "PREVIOUS_VERSION", "0.0")
            val currentVersion = AppHelper.getAppVersionName(context)
            val previousVersionFloat = previousVersion.toDouble()
            val currentVersionFloat = currentVersion.toDouble()
            val isPreviousVersionNull = previousVersionFloat == 0.0
            // If a previous version is missing, the current version is recorded as the "from"
            // version. If the previous version is lower, it is recorded instead. For example, a
            // stored 47.0 and a current 50.0 give PREVIOUS_VERSION_FROM = "47.0". Equal versions
            // leave the earlier "from" value unchanged.
            if (isPreviousVersionNull) {
                previousVersionMissing = true
                PreferenceStore.putString(context, "PREVIOUS_VERSION_FROM", currentVersion)
            } else if (previousVersionFloat < currentVersionFloat) {
                PreferenceStore.putString(context, "PREVIOUS_VERSION_FROM", previousVersion)
            }
            // Written after the comparison, so the next update compares against this version.
            PreferenceStore.putString(context, "PREVIOUS_VERSION", currentVersion)
            var reminderDTOList: ReminderDTOList? = null
            var cursor: Cursor? = null
            try {
                // Only rows whose R_DELETED column is 'N' are returned.
                cursor = context.contentResolver.query(ReminderUris.contentUri, null, "R_DELETED = 'N'", null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    while (true) {
                        // Each row's parsed list replaces the one before, so only the last row's
                        // list is used below.
                        val json = cursor.getString(cursor.getColumnIndex("Query_Response"))
                        reminderDTOList = ReminderDTOList.fromJson(json)
                        if (!cursor.moveToNext()) {
                            break
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // On any exception, reminderDTOList keeps whatever was parsed before the failure,
                // or null. With null, the flag is cleared and the alarm is cancelled.
                StoreUtils.logException(e, "n")
            } finally {
                // Runs on success and on failure, so the cursor is closed either way.
                cursor?.close()
            }

            // Set only when an active reminder is found; otherwise the reminder alarm is cancelled
            var isReminderScheduled = false
            // The flag is kept true whenever an active reminder exists, whatever its previous value.
            // Otherwise it is reset to false and the alarm is cancelled below.
            if (reminderDTOList != null && !reminderDTOList.reminderList.isEmpty()) {
                val reminderList: List<ReminderDTO>? = reminderDTOList.reminderList
                if (reminderList != null) {
                    val isReminderAvailable =
                        reminderList.firstOrNull { reminder: ReminderDTO? -> (reminder != null && reminder.isOn) } != null
                    if (isReminderAvailable) {
                        PreferenceStore.putBoolean(context, "IS_NEED_TO_START_PILL_REMINDER_SERVICE", true)
                        isReminderScheduled = true
                    }
                }
            }
            if (!isReminderScheduled) {
                PreferenceStore.putBoolean(context, "IS_NEED_TO_START_PILL_REMINDER_SERVICE", false)
                // Cancelling matches an existing alarm only if its PendingIntent is equal to this
                // one: same action, same component and request code 10.
                val alarmIntent = Intent("com.calberel.provider.reminder.NOTIFICATION_HANDLER")
                alarmIntent.component = ComponentName(context, "com.calberel.provider.reminder.notifications.NotificationHandler")
                // FLAG_UPDATE_CURRENT returns the matching PendingIntent if one exists.
                // FLAG_MUTABLE is added only when DeviceUtils.needsMutableFlag() says so.
                val alarmPendingIntent = PendingIntent.getBroadcast(
                    context, 10, alarmIntent, if (DeviceUtils.needsMutableFlag()) PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmMgr.cancel(alarmPendingIntent)
            }
            // The value comes before the key in these putInt calls.
            PreferenceStore.putInt(context, 2, "PS_STORE_USER_ACTION")
            PreferenceStore.putInt(context, 0, "PS_STORE_FIRST_LOADED_OFFER")

            // This is a flag to indicate that the app has been upgraded to latest version
            PreferenceStore.putBoolean(context, "APP_UPGRADE", true)

            // This is a flag to indicate whether the app has been migrated
            PreferenceStore.putBoolean(context, "APP_MIGRATION", false)

            // This is a flag to indicate that the app has gone for upgradation only for onboarding flow
            PreferenceStore.putBoolean(context, "APP_UPGRADE_ONBOARDING_FLOW", true)

            // A cache time of 0 resets the stored common offer cache timestamp.
            PreferenceStore.putLong(
                context,
                "common_offer_cache_time",
                0
            )

            PreferenceStore.putLong(
                context,
                "common_offer_cache_time",
                0
            )


            // The badge count is stored as a string, reset to "0".
            PreferenceStore.putString(context, "SHOP_CART_BADGE_COUNT", "0")

            PreferenceStore.putString(
                context,
                "selectedStoreFilters",
                null
            )

            PreferenceStore.putBoolean(context, "IS_FROM_LOGIN_FLOW", false)
            PreferenceStore.putString(
                context,
                "home_navigation_layout_design",
                ""
            )
            PreferenceStore.putBoolean(
                context,
                "APP_UPGRADE_FOR_SHOP_CATEGORY",
                true
            )

            // These flags are written through CookieHelper.application rather than the receiver's
            // context.
            PreferenceStore.putBoolean(
                CookieHelper.application,
                "previous_switch_val",
                false
            )

            PreferenceStore.putBoolean(
                CookieHelper.application,
                "ENABLE_AEM_SERVICE_CALL_ON_NEXT_PAGE_LOAD",
                false
            )

            PreferenceStore.putBoolean(
                CookieHelper.application,
                "UPDATE_ADV_CARD",
                false
            )

            PreferenceStore.putBoolean(
                CookieHelper.application,
                "IS_PUSH_LAUNCHED",
                false
            )

            PreferenceStore.putBoolean(
                CookieHelper.application,
                "is_app_in_background",
                false
            )

            PreferenceStore.putLong(
                context,
                "RebuyCacheTimeInMinute",
                0
            )

            // Each stack is cleared before the field is set to null, so any other holder of the
            // same instance also sees it empty.
            ShopUtils.historyStack?.let { historyStack ->
                historyStack.clear()
                ShopUtils.historyStack = null
            }

            ShopUtils.pageStack?.let { pageStack ->
                pageStack.clear()
                ShopUtils.pageStack = null
            }

            SessionCookieHelper.reset()

            // baseUrl and key are both taken from the same string resource; key holds that
            // string's UTF-8 bytes.
            AppConfig.baseUrl = context.getString(string.default_randomizer)
            AppConfig.key = context.getString(string.default_randomizer).toByteArray()

            // When the loaded bitmap is null, the stored barcode is left untouched.
            val advCardBitmap = TelreZaUtils.loadDecryptedBarcodeBitmap(context)
            advCardBitmap?.let { bitmap ->
                TelreZaUtils.saveBarcodeBitmap(context, bitmap)
            }
            val roiBuild: Boolean =
                CookieHelper.application.resources.getBoolean(bool.IS_ROI_BUILD)

            // The cutoff for clearing SDK data is 48.0 on ROI builds and 49.0 otherwise.
            val previousMinVersion = if (roiBuild) {
                48.0
            } else {
                49.0
            }

            // Once OT_SDK_DATA_CLEARED is true, the clearing block below never runs again.
            val isOTSDKDataCleared =
                PreferenceStore.getBoolean(context, "OT_SDK_DATA_CLEARED", false)
            val previousVersionFrom = PreferenceStore.getString(
                context, "PREVIOUS_VERSION_FROM", "0.0"
            )

            try {
                val prevVersionFromFloat = previousVersionFrom.toDouble()
                val currentVersionFloat =
                    AppHelper.getAppVersionName(context).toDouble()

                // && binds tighter than ||, so clearing needs the flag unset and one of two cases.
                // The first is an older "from" version, for example 47.0 against 49.0. The second
                // is a missing previous version, where "from" was set equal to the current version
                // above.
                if (!isOTSDKDataCleared
                    && (prevVersionFromFloat < previousMinVersion || previousVersionMissing == true
                            && prevVersionFromFloat == currentVersionFloat)
                ) {
                    val otSdk = OTPublishersHeadlessSDK(context)
                    otSdk.clearOTSDKData()
                    // Recorded after clearing so later updates skip this step.
                    PreferenceStore.putBoolean(
                        context, "OT_SDK_DATA_CLEARED", true
                    )
                }
            } catch (e: NumberFormatException) {
                // A version that does not parse as a number skips the SDK clearing step entirely.
                e.message
            }

            // The migration runs on a coroutine, so onReceive returns before it finishes.
            migrateOldSearchData(context)
        }
    }
}
