/*
 * Collects static helpers for an Android app: service-error and confirmation dialogs, switch
 * tinting, offer and login transactions, push-registration bookkeeping in shared preferences,
 * RxJava half-serialized emission, in-app message parsing and reading medication reminders from a
 * SQLCipher database. The reminder path starts at getReminderById, getRemindersInRange or
 * getReminders. Each reads RX_REMINDER rows with readReminder, then fills every reminder by
 * calling loadReminderTimes, loadReminderPrescriptions and loadReminderDosages in that order, and
 * the last two map their rows with readPrescription and readDosage. saveRegistrationIds writes the
 * preference keys that hasChannelChanged and the device-id getter read back. The drain helpers
 * share a caller-owned AtomicInteger and AtomicThrowable across onNext, error and completion
 * calls, so only one thread signals the downstream at a time.
 */
package app.utils

import android.app.Activity
import android.content.Context
import app.events2.ReminderUtils
import java.io.File
import java.io.FileNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.database.MatrixCursor
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat

import com.nornenix.flagship.android.app.deviceregistration.model.request.PushPref
import com.nornenix.flagship.android.app.deviceregistration.notification.DeviceRegNotificationReceiver
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.onetrust.otpublishers.headless.R
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture
import com.urbanairship.UAirship
import com.urbanairship.automation.deferred.DeferredAutomationData
import com.urbanairship.automation.g_2
import com.urbanairship.automation.i
import com.urbanairship.automation.j
import com.urbanairship.automation.k
import com.urbanairship.automation.m
import com.urbanairship.iam.info.InAppMessageTextInfo
import com.urbanairship.iam.info.d_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonValue
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.OffersServiceManager
import com.calberel.android.application.offers.R as OffersR
import com.calberel.android.application.offers.transaction.request.LogInRequest
import com.calberel.android.application.offers.transaction.request.OfferSummaryRequest
import com.calberel.android.application.offers.transaction.request.Offers
import com.calberel.android.application.offers.transaction.request.UpdateOfferStatusRequest
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.framework.component.transaction.WorkFlowEngine
import com.calberel.provider.reminder.external.model.DosageDTO
import com.calberel.provider.reminder.external.model.PrescriptionDTO
import com.calberel.provider.reminder.external.model.ReminderDTO
import com.calberel.provider.reminder.external.model.ReminderDTOList

import de.greenrobot.event.EventBus

import io.reactivex.rxjava3.internal.util.AtomicThrowable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import automation.DeferredAutomationInfo
import callbacks.FutureCallback
import app.common2.AppHelper
import app.context.CookieHelper
import schema.ColumnDefinitions
import com.calberel.android.cui.model.CustomDialog
import events.ReminderEvent
import imaging.FutureListenerAdapter
import app.intent.IntentHolder
import parsing.BoolParser
import org.reactivestreams.Subscriber as StreamSubscriber
import app.navigation2.DateUtils
import app.reminder.ReminderQueries
import holding.HoldingPageLookup
import app.transactions.TransactionManager

import net.zetetic.database.sqlcipher.SQLiteCursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Every method in the companion is marked JvmStatic, so Java callers reach it as
 * AppUtils.method(...) without an instance; only filter is left to subclasses.
 */
abstract class AppUtils {

    abstract fun filter(query: String?, items: List<*>?): List<*>?

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmField
        var isEnabled: Boolean = false

        @JvmField
        var isActive: Boolean = false

        // Shows one of three messages in an untitled alert with a single OK button. It uses the
        // parameter-validation message when the status code matches the offers "failed" string and
        // no error code came back. Otherwise it uses the no-connection message when the device is
        // offline, and the generic authentication error when it is online. A null status skips the
        // first case and goes straight to the connectivity check.
        @JvmStatic
        fun showServiceErrorDialog(activity: Activity, errorStatus: ServiceStatus?) {
            var message: String
            // Both conditions must hold, so a failed status that does carry an error code still
            // takes the connectivity branch below.
            if (errorStatus != null && TelreZaUtils.matchesStringResource(
                    activity, OffersR.string.failed, errorStatus.getStatusCode()
                )
                && TextUtils.isEmpty(errorStatus.getErrorCode())
            ) {
                message = activity.getString(OffersR.string.delete_card_parameter_validation_error_message)
                CustomDialog.showAlert(
                    activity,
                    null,
                    message,
                    activity.getString(OffersR.string.alert_ok),
                    null,
                    null,
                    null
                )
            } else {
                if (!AppHelper.isNetworkConnected(activity)) {
                    message =
                        activity.getString(OffersR.string.common_ui_alert_InternetConnection)
                } else {
                    message =
                        activity.getString(OffersR.string.offer_summary_error_code_auth_gen_error_msg)
                }
                CustomDialog.showAlert(
                    activity,
                    null,
                    message,
                    activity.getString(OffersR.string.alert_ok),
                    null,
                    null,
                    null
                )
            }
        }

        // Returns true only when the UAirship instance reports two non-empty values and at least
        // one differs, ignoring case, from what saveRegistrationIds stored: the first value is
        // compared with UA_CHANNEL_ID and the second with UA_GCM_TOKEN. If either current value is
        // empty the result is false whatever is stored. A null stored value never compares equal,
        // so nothing saved yet counts as a change.
        @JvmStatic
        fun hasChannelChanged(): Boolean {
            return !android.text.TextUtils.isEmpty(UAirship.i().i.i.c())
                    && !android.text.TextUtils.isEmpty(UAirship.i().h.g())
                    && (!UAirship.i().i.i.c().equals(
                PreferenceStore.getString(
                    CookieHelper.application,
                    "UA_CHANNEL_ID"
                ), true
            )
                    || !UAirship.i().h.g().equals(
                PreferenceStore.getString(
                    CookieHelper.application,
                    "UA_GCM_TOKEN"
                ), true
            ))
        }

        // Decides from the runtime type of schedule.k_2. A g_2 gives false. An i gives true when
        // its deferred info type is IN_APP_MESSAGE and false for ACTIONS. A j gives true. Any
        // other subtype, or any other deferred type, throws NoWhenBranchMatchedException, so a new
        // subtype reaching this call fails loudly rather than defaulting.
        @JvmStatic
        fun isInAppDeferred(schedule: m): Boolean {
            val scheduleData: k = schedule.k_2
            if (scheduleData !is g_2) {
                return if (scheduleData is i) {
                    val deferredAutomationInfo: DeferredAutomationInfo = scheduleData.a
                    when (deferredAutomationInfo.type) {
                        DeferredAutomationData.DeferredType.IN_APP_MESSAGE -> true
                        DeferredAutomationData.DeferredType.ACTIONS -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (scheduleData is j) {
                    true
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            return false
        }

        @JvmStatic
        fun isEmptyList(list: List<*>?): Boolean {
            return list == null || list.isEmpty()
        }

        @JvmStatic
        fun isEmptyMap(map: Map<*, *>?): Boolean {
            return map == null || map.isEmpty()
        }

        // Completion half of the serializer. It pairs with drainOnNext and errorDrain, and all
        // three must share the same wip and error instances for one stream.
        @JvmStatic
        fun completeDrain(
            observer: io.reactivex.rxjava3.core.Observer<*>, wip: AtomicInteger, error: AtomicThrowable
        ) {
            // getAndIncrement returning 0 means no onNext is running, so this thread signals now.
            // Otherwise the thread inside drainOnNext sees the raised counter and signals for it.
            // The counter is never lowered again, so later drainOnNext calls find it non-zero and
            // skip their value.
            if (wip.getAndIncrement() == 0) {
                error.tryTerminateConsumer(observer)
            }
        }

        // Same protocol as completeDrain for a Reactive Streams Subscriber; it pairs with
        // drainOnNextFlowable and errorDrainFlowable.
        @JvmStatic
        fun completeDrainFlowable(
            subscriber: StreamSubscriber<*>, wip: AtomicInteger, error: AtomicThrowable
        ) {
            if (wip.getAndIncrement() == 0) {
                error.tryTerminateConsumer(subscriber)
            }
        }

        // Records the error first and only then competes for wip like completeDrain.
        // tryAddThrowableOrReport returns false when the container is already terminated; in that
        // case the error goes to RxJavaPlugins.onError and nothing is signalled here, so the
        // stream gets at most one terminal event.
        @JvmStatic
        fun errorDrain(
            observer: io.reactivex.rxjava3.core.Observer<*>,
            exc: Throwable?,
            wip: AtomicInteger,
            error: AtomicThrowable
        ) {
            if (error.tryAddThrowableOrReport(exc)) {
                if (wip.getAndIncrement() == 0) {
                    error.tryTerminateConsumer(observer)
                }
            }
        }

        // Flowable twin of errorDrain, in the same order: record the error, then signal only if no
        // onNext is in flight.
        @JvmStatic
        fun errorDrainFlowable(
            subscriber: StreamSubscriber<*>, exc: Throwable?, wip: AtomicInteger, error: AtomicThrowable
        ) {
            if (error.tryAddThrowableOrReport(exc)) {
                if (wip.getAndIncrement() == 0) {
                    error.tryTerminateConsumer(subscriber)
                }
            }
        }

        // Emits value only when no other signal holds the counter. The plain get() check avoids a
        // CAS when the counter is busy, and compareAndSet(0, 1) lets exactly one thread in. A
        // value offered while wip is non-zero is dropped, not queued, which matches the case where
        // a terminal signal has already claimed the stream.
        @JvmStatic
        fun <T : Any> drainOnNext(
            observer: io.reactivex.rxjava3.core.Observer<in T>,
            value: T,
            wip: AtomicInteger,
            error: AtomicThrowable
        ) {
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                observer.onNext(value)
                // Trace: onNext moves wip from 0 to 1. Meanwhile completeDrain's getAndIncrement
                // sees 1 and leaves 2. decrementAndGet here then gives 1, not 0, so this thread
                // delivers the terminal signal the other thread skipped.
                if (wip.decrementAndGet() != 0) {
                    error.tryTerminateConsumer(observer)
                }
            }
        }

        // Works like drainOnNext for a Subscriber, but reports the outcome. It returns true when
        // the value was delivered and no terminal signal arrived meanwhile. It returns false when
        // the value was skipped because wip was busy, or when a pending error or completion was
        // delivered right after it.
        @JvmStatic
        fun <T> drainOnNextFlowable(
            subscriber: StreamSubscriber<in T>, value: T, wip: AtomicInteger, error: AtomicThrowable
        ): Boolean {
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                subscriber.onNext(value)
                if (wip.decrementAndGet() == 0) {
                    return true
                }
                error.tryTerminateConsumer(subscriber)
            }
            return false
        }

        // Stores the three registration identifiers under fixed preference keys. hasChannelChanged
        // compares against the last two, so saving the current values is what lets that check
        // return false until either value changes again. Null arguments go straight to
        // PreferenceStore.putString.
        @JvmStatic
        fun saveRegistrationIds(bootsDeviceId: String?, urbainAirShipId: String?, Token: String?) {
            PreferenceStore.putString(CookieHelper.application, "BOOTS_DEVICE_ID", bootsDeviceId)
            PreferenceStore.putString(CookieHelper.application, "UA_CHANNEL_ID", urbainAirShipId)
            PreferenceStore.putString(CookieHelper.application, "UA_GCM_TOKEN", Token)
        }

        /**
         * Forgets the card user's session as the card login saved it: the login session id, the
         * customer number and the card number.
         */
        @JvmStatic
        fun clearUserSessionData() {
            TelreZaUtils.saveSessionId(null)
            TelreZaUtils.saveCustomerNumber(null)
            TelreZaUtils.saveTelreZaNumber(null)
        }

        @JvmStatic
        fun removeBrowserSwitchPref(context: Context, deviceId: String?) {
            // apply() writes in the background, so a read right after sees
            // the removal in memory but the disk write may still be pending.
            val editor: SharedPreferences.Editor = context.getApplicationContext()
                .getSharedPreferences("com.braintreepayment.browserswitch.persistentstore", Context.MODE_PRIVATE).edit()
            // Removes only the entry keyed by deviceId from the browser-switch persistent store
            // file; other entries in that file stay.
            editor.remove(deviceId)
            editor.apply()
        }

        // Builds a LogInRequest from screen name, device token, email and panelists, and passes
        // password through setDevice and the id token through setIdToken. It then hands the
        // request and flow to TransactionManager under LOGIN_TRANSACTION.
        @JvmStatic
        fun submitLoginRequest(
            flow: WorkFlowEngine.WorkFlow?,
            screenName: String?,
            deviceToken: String?,
            emailId: String?,
            password: String?,
            panelists: String?,
            idToken: String?
        ) {
            val logInRequest = LogInRequest(screenName, deviceToken, emailId, panelists)
            logInRequest.setDevice(password)
            logInRequest.setIdToken(idToken)
            TransactionManager.INSTANCE.executeTransaction(
                OffersServiceManager.OFFER_TRANSACTION_ID.LOGIN_TRANSACTION,
                flow,
                logInRequest,
                true
            )
        }

        // Wraps each offer id in its own Offers entry, in argument order. A null id still produces
        // an entry, and an empty vararg still sends a request with an empty list. The request also
        // carries the fixed string "4" and runs as UPDATE_OFFER_TRANSACTION.
        @JvmStatic
        fun updateOfferStatuses(
            flow: WorkFlowEngine.WorkFlow?, deviceToken: String?, emailId: String?,
            idToken: String?, vararg offerIds: String?
        ) {
            val offers: ArrayList<Offers> = ArrayList<Offers>()
            for (i in offerIds.indices) {
                val off: Offers = Offers()
                off.setFlgId(offerIds[i])
                offers.add(off)
            }
            val updateOfferStatusRequest: UpdateOfferStatusRequest = UpdateOfferStatusRequest(
                deviceToken, offers, "4", emailId, idToken
            )
            TransactionManager.INSTANCE.executeTransaction(
                OffersServiceManager.OFFER_TRANSACTION_ID.UPDATE_OFFER_TRANSACTION,
                flow,
                updateOfferStatusRequest,
                true
            )
        }

        // Stamps the request with the current time in the pattern below: day name, day, month
        // name, year, time and numeric zone offset. The formatter is built with the device's
        // default locale, so day and month names follow the device language. A three-letter yyy
        // still prints the full year. The whole offerType array goes to setOfferType as one
        // argument.
        @JvmStatic
        fun requestOfferSummary(
            positionCode: String?, emailId: String?,
            flow: WorkFlowEngine.WorkFlow?, vararg offerType: String?
        ) {
            val str: String = "EEE, dd MMM yyy HH:mm:ss Z"
            val sdf: SimpleDateFormat = SimpleDateFormat(str)
            val currentDateTime: Date = Date()
            val request: OfferSummaryRequest = OfferSummaryRequest(
                positionCode, sdf.format(currentDateTime), emailId
            )
            request.setOfferType(offerType)
            TransactionManager.INSTANCE.executeTransaction(
                OffersServiceManager.OFFER_TRANSACTION_ID.OFFER_SUMMARY_TRANSACTION,
                flow,
                request,
                true
            )
        }

        // Sends an explicit broadcast to DeviceRegNotificationReceiver, carrying flag under
        // device_notification_flag_key and force under device_force_update_key. Setting the
        // package as well as the component limits delivery to this app's own package.
        @JvmStatic
        fun sendDeviceRegBroadcast(context: Context, flag: Boolean, force: Boolean) {
            val myIntent: Intent? = IntentHolder.intent
            val mIntent = Intent(context, DeviceRegNotificationReceiver::class.java)
            mIntent.putExtra("device_notification_flag_key", flag)
            mIntent.putExtra("device_force_update_key", force)
            mIntent.setPackage(context.getPackageName())
            context.sendBroadcast(mIntent)
        }

        // The dialog holds no state of its own. It draws while showDialog is true and never
        // changes that flag, so onConfirm and onDismiss must set the caller's state to false for
        // it to close. A back press or outside tap calls onDismiss only when dismissOnClickOutside
        // is true. A null dismissButtonText hides the dismiss button, an empty title hides the
        // title slot, and a null confirmButtonText shows an empty label.
        @Composable
        @JvmStatic
        fun ConfirmationDialog(
            showDialog: Boolean,
            title: String,
            message: String,
            confirmButtonText: String?,
            dismissButtonText: String?,
            onConfirm: () -> Unit,
            onDismiss: (() -> Unit)? = null,
            dismissOnClickOutside: Boolean = true
        ) {
            if (showDialog) {
                AlertDialog(
                    onDismissRequest = { if (dismissOnClickOutside) onDismiss?.invoke() },
                    confirmButton = { TextButton(onClick = onConfirm) { Text(confirmButtonText.orEmpty()) } },
                    dismissButton = if (dismissButtonText != null) {
                        { TextButton(onClick = { onDismiss?.invoke() }) { Text(dismissButtonText) } }
                    } else null,
                    title = if (title.isEmpty()) null else { { Text(title) } },
                    text = { Text(message) }
                )
            }
        }

        // Tints the track with toColor and the thumb with thumbColor. A null or empty string falls
        // back to the library resource colors light_greyOT and contentTextColorOT.
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. The !!
        // calls throw if the switch has no track or thumb drawable.
        @JvmStatic
        fun tintSwitchColors(switchCompat: SwitchCompat, toColor: String?, thumbColor: String?) {
            if (toColor != null && toColor.length != 0) {
                switchCompat.getTrackDrawable()!!.setTint(Color.parseColor(toColor))
            } else {
                switchCompat.getTrackDrawable()!!.setTint(
                    ContextCompat.getColor(
                        switchCompat.getContext(),
                        R.color.light_greyOT
                    )
                )
            }
            if (thumbColor != null && thumbColor.length != 0) {
                switchCompat.getThumbDrawable()!!.setTint(Color.parseColor(thumbColor))
            } else {
                switchCompat.getThumbDrawable()!!.setTint(
                    ContextCompat.getColor(
                        switchCompat.getContext(),
                        R.color.contentTextColorOT
                    )
                )
            }
        }

        // Attaches callback through a FutureListenerAdapter with 0 as its second argument; the
        // Runnable variant below passes 1. Returns Unit when a listener was attached and null when
        // callback is null, so a caller can tell which happened.
        @JvmStatic
        fun onFutureComplete(future: NativeWrappedFuture, callback: FutureCallback?): Unit? {
            return if (callback != null) {
                future.then(FutureListenerAdapter(callback, 0))
                Unit
            } else {
                null
            }
        }

        // Runnable counterpart. It does nothing for a null callback and returns nothing, so the
        // caller cannot tell whether a listener was attached.
        @JvmStatic
        fun onFutureCompleteRunnable(future: NativeWrappedFuture, callback: Runnable?) {
            if (callback != null) {
                future.then(FutureListenerAdapter(callback, 1))
            }
        }

        // Appends key=value to a pipe-separated list. With original "a=1", key "b" and value "2"
        // the result is "a=1|b=2"; with a null or empty original it is just "b=2". A null or empty
        // key or value returns original unchanged, which may itself be null.
        @JvmStatic
        fun appendKeyValuePair(original: String?, key: String?, value: String?): String? {
            if (HoldingPageLookup.isNullOrEmpty(key) || HoldingPageLookup.isNullOrEmpty(value)) {
                return original
            }
            val entry: String = "$key=$value"
            if (HoldingPageLookup.isNullOrEmpty(original)) {
                return entry
            }
            return "$original|$entry"
        }

        // Packs the whole list into one cell: a MatrixCursor with the single column Query_Response
        // and one row holding the JSON from ReminderDTOList.toJson. Readers take row 0, column 0
        // and parse it, and an empty list still yields that one row.
        @JvmStatic
        fun reminderListCursor(reminders: List<ReminderDTO>?): MatrixCursor {
            val row = arrayOfNulls<String>(1)
            val rs: ReminderDTOList = ReminderDTOList()
            rs.setReminderList(reminders)
            row[0] = rs.toJson()
            val v: MatrixCursor = MatrixCursor(arrayOf("Query_Response"))
            v.addRow(row)
            return v
        }

        // Maps the current row of a RX_REMINDER_DOSAGE cursor without moving it, then resolves the
        // dosage and unit ids to names with one lookup each. An id of -1 skips its lookup and uses
        // "Tablet" or "Count". A lookup that finds no row or throws leaves that name unset and
        // does not stop the other lookup. The cursor must carry the RT_ID, RD_DOSAGE_COUNT, D_ID
        // and U_ID columns.
        @JvmStatic
        fun readDosage(dosageCursor: SQLiteCursor, database: SQLiteDatabase): DosageDTO {
            val rv: DosageDTO = DosageDTO()
            rv.setRT_ID(dosageCursor.getInt(dosageCursor.getColumnIndex("RT_ID")))
            rv.setDOSAGE_COUNT(dosageCursor.getDouble(dosageCursor.getColumnIndex("RD_DOSAGE_COUNT")))
            val dosageId = dosageCursor.getInt(dosageCursor.getColumnIndex("D_ID"))
            rv.setDOSAGE_ID(dosageId)
            val unitId = dosageCursor.getInt(dosageCursor.getColumnIndex("U_ID"))
            rv.setUNIT_ID(unitId)
            if (dosageId == -1) {
                rv.setDOSAGE_TYPE("Tablet")
            } else {
                var cursor: SQLiteCursor? = null
                try {
                    // For dosage id 3 this reads SELECT * FROM RX_DOSAGE WHERE D_ID IN (3), and
                    // only the first matching row's D_NAME is used.
                    val query: String = "SELECT *  FROM RX_DOSAGE WHERE D_ID IN (" + rv.getDOSAGE_ID() + ")"
                    cursor = database.rawQuery(query, null, null) as SQLiteCursor
                    if (cursor.moveToFirst()) {
                        rv.setDOSAGE_TYPE(
                            cursor.getString(cursor.getColumnIndex("D_NAME"))
                        )
                    }
                } catch (ignored: Exception) {
                } finally {
                    ColumnDefinitions.closeCursor(cursor)
                }
            }
            if (unitId == -1) {
                rv.setUNIT_NAME("Count")
            } else {
                var cursor: SQLiteCursor? = null
                try {
                    // Locale.US keeps %d to ASCII digits whatever the device locale, because the
                    // formatter would otherwise use the locale's own digits and the text would no
                    // longer match a U_ID.
                    val query: String = String.format(
                        Locale.US, "SELECT *  FROM RX_UNITS WHERE U_ID IN (%d)", rv.getUNIT_ID()
                    )
                    cursor = database.rawQuery(query, null, null) as SQLiteCursor
                    if (cursor.moveToFirst()) {
                        rv.setUNIT_NAME(
                            cursor.getString(cursor.getColumnIndex("U_NAME"))
                        )
                    }
                } catch (ignored: Exception) {
                } finally {
                    ColumnDefinitions.closeCursor(cursor)
                }
            }
            return rv
        }

        // Maps the current row using the column aliases produced by the query in
        // loadReminderPrescriptions, so a renamed alias there breaks the read here. Integer flags
        // count as true only when equal to 1. The 'N' default that query gives P_IS_ARCHIVED reads
        // as 0 through getInt and so as false. The reorder alert date is set only when positive,
        // so the 0 default leaves it unset.
        @JvmStatic
        fun readPrescription(cursor: SQLiteCursor): PrescriptionDTO {
            val prescription: PrescriptionDTO = PrescriptionDTO()
            prescription.setFormId(
                cursor.getInt(cursor.getColumnIndex("P_FORM_VTV_ID"))
            )
            prescription.setFormName(
                cursor.getString(cursor.getColumnIndex("P_FORM_VTV_NAME"))
            )
            prescription.setUnitId(
                cursor.getInt(cursor.getColumnIndex("P_UNIT_VTV_ID"))
            )
            prescription.setUnitName(
                cursor.getString(cursor.getColumnIndex("P_UNIT_VTV_NAME"))
            )
            prescription.setKey(cursor.getInt(cursor.getColumnIndex("P_ID")))
            prescription.setPrescriptionUnitCount(
                cursor.getDouble(cursor.getColumnIndex("P_UNITS"))
            )
            prescription.setDrId(cursor.getInt(cursor.getColumnIndex("P_DOCTOR_ID")))
            prescription.setPharmacyId(cursor.getInt(cursor.getColumnIndex("P_PHARMACY_ID")))
            prescription.setStrength(cursor.getDouble(cursor.getColumnIndex("P_STRENGTH")))
            prescription.setCustomStrength(
                cursor.getString(cursor.getColumnIndex("P_CUSTOM_STRENGTH"))
            )
            prescription.setTitle(cursor.getString(cursor.getColumnIndex("P_NAME")))
            prescription.setNote(cursor.getString(cursor.getColumnIndex("P_NOTE")))
            prescription.setPrescriptionNumber(
                cursor.getString(cursor.getColumnIndex("P_PRESCRIPTION_NUMBER"))
            )
            prescription.setAllotedCustom(
                cursor.getString(cursor.getColumnIndex("RP_CUSTOM_DOSAGE"))
            )
            prescription.setAllotedDosage(
                cursor.getDouble(cursor.getColumnIndex("RP_DOSAGE"))
            )
            prescription.setRouteId(
                cursor.getInt(cursor.getColumnIndex("P_ROUTE_VTV_ID"))
            )
            prescription.setRouteName(
                cursor.getString(cursor.getColumnIndex("P_ROUTE_VTV_NAME"))
            )
            prescription.setFamilyMemberId(
                cursor.getInt(cursor.getColumnIndex("FM_ID"))
            )
            prescription.setFamilyMemberName(
                cursor.getString(cursor.getColumnIndex("FM_NAME"))
            )
            prescription.setKeepTrackOfCountAlertThreshhold(
                cursor.getDouble(cursor.getColumnIndex("P_KEEP_TRACK_THRESHHOLD"))
            )
            prescription.setKeepTrackOfCount(
                cursor.getInt(cursor.getColumnIndex("P_KEEP_TRACK_OF_COUNTS")) == 1
            )
            prescription.setHasSeenReorderAlert(
                cursor.getInt(cursor.getColumnIndex("P_REORDER_ALERT_DATE_SEEN")) == 1
            )
            prescription.setHasImage(
                cursor.getInt(cursor.getColumnIndex("P_HAS_IMAGE")) == 1
            )
            prescription.setArchived(
                cursor.getInt(cursor.getColumnIndex("P_IS_ARCHIVED")) == 1
            )
            prescription.setSignatura(cursor.getString(cursor.getColumnIndex("P_SIGNATURA")))
            val re: Double = cursor.getDouble(cursor.getColumnIndex("P_REORDER_ALERT_DATE"))
            if (re > 0.0) {
                prescription.setReorderAlertDate(DateUtils.dateFromSeconds(re))
            }
            prescription.setManualDrName(
                cursor.getString(cursor.getColumnIndex("P_MANUAL_DOCTOR"))
            )
            prescription.setManualPharmacyName(
                cursor.getString(cursor.getColumnIndex("P_MANUAL_PHARMACY"))
            )
            prescription.setFdaGuid(cursor.getString(cursor.getColumnIndex("P_FDA_GUID")))
            prescription.setPharmacyLocationId(
                cursor.getString(cursor.getColumnIndex("RX_PHARMACY_LOCATION_ID"))
            )
            prescription.setPrescriptionImageID(
                cursor.getInt(cursor.getColumnIndex("P_IMAGE_ID"))
            )
            prescription.setPrescriptionType(
                cursor.getInt(cursor.getColumnIndex("P_TYPE"))
            )
            prescription.setDrugId(cursor.getString(cursor.getColumnIndex("P_DRUGID")))
            prescription.setDetailUrl(cursor.getString(cursor.getColumnIndex("P_DETAIL_URL")))
            return prescription
        }

        // Maps the current RX_REMINDER row without moving the cursor. Times, prescriptions,
        // dosages, days and monthly fields stay empty until the load methods run. Date columns
        // hold seconds as doubles and go through DateUtils.dateFromSeconds, and the boolean
        // columns are text parsed by BoolParser.
        @JvmStatic
        fun readReminder(cursor: SQLiteCursor): ReminderDTO {
            val r: ReminderDTO = ReminderDTO()
            r.setKey(cursor.getInt(cursor.getColumnIndex("R_ID")))
            r.setUpcNumber(cursor.getString(cursor.getColumnIndex("R_UPCNUMBER")))
            r.setName(cursor.getString(cursor.getColumnIndex("R_NAME")))
            r.setTitle(r.getName())
            r.setNote(cursor.getString(cursor.getColumnIndex("R_NOTE")))
            r.setCreated(
                DateUtils.dateFromSeconds(
                    cursor.getDouble(cursor.getColumnIndex("R_CREATED"))
                )
            )
            r.setStartDate(
                DateUtils.dateFromSeconds(
                    cursor.getDouble(cursor.getColumnIndex("R_START_DATE"))
                )
            )
            r.setOriginalDate(
                DateUtils.dateFromSeconds(
                    cursor.getDouble(cursor.getColumnIndex("R_ORIGINAL_DATE"))
                )
            )
            val endDateSecs: String? = cursor.getString(cursor.getColumnIndex("R_END_DATE"))
            if (endDateSecs != null && endDateSecs.length > 0 && !endDateSecs.equals("null", true)) {
                r.setEndDate(DateUtils.dateFromSeconds(endDateSecs.toDouble()))
            }
            r.setDeletedDtate(
                DateUtils.dateFromSeconds(
                    cursor.getDouble(cursor.getColumnIndex("R_DELETED_DATE"))
                )
            )
            r.setType(cursor.getInt(cursor.getColumnIndex("R_REMINDER_TYPE")))
            r.setOn(BoolParser.parseBoolean(cursor.getString(cursor.getColumnIndex("R_IS_ON"))))
            r.setNeedsServerUpdate(
                BoolParser.parseBoolean(cursor.getString(cursor.getColumnIndex("R_NEEDS_SERVER_UPDATE")))
            )
            r.setNeedsDelete(
                BoolParser.parseBoolean(cursor.getString(cursor.getColumnIndex("R_NEEDS_TO_DELETE")))
            )
            r.setDeleted(BoolParser.parseBoolean(cursor.getString(cursor.getColumnIndex("R_DELETED"))))
            r.setHasFinishedGeneratingReminders(
                BoolParser.parseBoolean(
                    cursor.getString(cursor.getColumnIndex("R_HAS_FINISHED_GENERATING_NOTIFICATIONS"))
                )
            )
            r.setEveryXDaysOccursEveryXInterval(
                cursor.getInt(cursor.getColumnIndex("R_EVERY_X_DAYS_INTERVAL"))
            )
            r.setEveryXDaysDaysRepeat(
                cursor.getInt(cursor.getColumnIndex("R_EVERY_X_DAYS_REPEATS"))
            )
            // hourly reminder
            if (r.getType() == 64) {
                // The start is stored as an integer and DateUtils.todayAtHhmm turns it into a
                // Date. The repeat and occurs intervals are also read only for this type.
                val rawStartTime: Int = cursor.getInt(cursor.getColumnIndex("R_HOURLY_START_TIME"))
                DateUtils.today()
                r.setHourlyStartTime(DateUtils.todayAtHhmm(rawStartTime))
                r.setHourlyReminderRepeatsInterval(
                    cursor.getInt(cursor.getColumnIndex("R_HOURLY_INTERVAL"))
                )
                r.setHourlyReminderOccursInterval(
                    cursor.getInt(cursor.getColumnIndex("R_HOURLY_OCCURS"))
                )
            }
            return r
        }

        // Builds ExoPlayer fallback options for a single location with no locations excluded. With
        // 4 tracks of which 1 is excluded at this moment, it returns FallbackOptions(1, 0, 4, 1).
        // A single elapsedRealtime reading is used for every track, so all exclusions are judged
        // at the same instant.
        @JvmStatic
        fun computeSampleStats(sampleBuffer: ExoTrackSelection): LoadErrorHandlingPolicy.FallbackOptions {
            val elapsedRealtime: Long = SystemClock.elapsedRealtime()
            val length: Int = sampleBuffer.length()
            var uncappedCount: Int = 0
            var count: Int = 0
            while (count < length) {
                if (sampleBuffer.isTrackExcluded(count, elapsedRealtime)) {
                    uncappedCount++
                }
                count++
            }
            return LoadErrorHandlingPolicy.FallbackOptions(1, 0, length, uncappedCount)
        }

        // Splits on & and then on the first = only. So "a=1&b=&c=x=y" gives a mapped to "1" and c
        // mapped to "x=y", and pairs with an empty key, an empty value or no = at all are dropped.
        // A null or empty input returns null rather than an empty map, a repeated key keeps its
        // last value, and nothing is URL-decoded.
        @JvmStatic
        fun parseQueryString(queryString: String?): HashMap<String, String>? {
            if (HoldingPageLookup.isNullOrEmpty(queryString)) {
                return null
            }
            val result: HashMap<String, String> = HashMap<String, String>()
            val pairs: List<String> = queryString!!.split("&")
            for (pair in pairs) {
                if (HoldingPageLookup.isNullOrEmpty(pair)) {
                    continue
                }
                val parts: List<String> = pair.split("=", limit = 2)
                if (parts.size == 2 && !parts[0].isEmpty() && !parts[1].isEmpty()) {
                    result.put(parts[0], parts[1])
                }
            }
            return result
        }

        // Collects every RX_REMINDER_DOSAGE row for the reminder across all its RX_REMINDER_TIME
        // rows, one DosageDTO per row via readDosage. readDosage may run two more queries per row
        // while this cursor is open. The list replaces the reminder's dosage only when the whole
        // read succeeds; on an exception the reminder keeps what it had, and the cursor is still
        // closed.
        @JvmStatic
        fun loadReminderDosages(reminder: ReminderDTO, database: SQLiteDatabase) {
            var reminderDrsCursor: SQLiteCursor? = null
            try {
                reminderDrsCursor =
                    database.rawQuery(
                        "SELECT *  FROM RX_REMINDER_DOSAGE WHERE RT_ID IN (select RT_ID from RX_REMINDER_TIME WHERE R_ID IN ("
                                + reminder.getKey() + "))", null, null
                    ) as SQLiteCursor
                val dosages: LinkedList<DosageDTO> = LinkedList<DosageDTO>()
                while (reminderDrsCursor.moveToNext()) {
                    dosages.add(readDosage(reminderDrsCursor, database))
                }
                reminder.setDosage(dosages)
            } catch (e: Exception) {
                e.message
            } finally {
                reminderDrsCursor?.close()
            }
        }

        // Loads the prescriptions linked to this reminder. The inner join to
        // RX_REMINDER_PRESCRIPTION keeps only this reminder's links, while the left joins keep
        // prescriptions that lack a form, unit, route or family member. COALESCE fills those gaps
        // with '' for names and -1 for ids. P_IMAGE_ID defaults to '' and reads as 0 through
        // getInt. As with dosages, the list is set only after every row maps without an exception.
        @JvmStatic
        fun loadReminderPrescriptions(reminder: ReminderDTO, database: SQLiteDatabase) {
            var cursor: SQLiteCursor? = null
            try {
                cursor = database.rawQuery(
                    "\tSELECT \t\t  P.[P_ID]\t\t, P.[P_NAME]\t\t, COALESCE(P.P_UNITS, 0) AS P_UNITS\t\t, COALESCE(P.P_SIGNATURA, '') AS P_SIGNATURA \t\t, COALESCE(P.P_IS_ARCHIVED, 'N') AS P_IS_ARCHIVED \t\t, COALESCE(P.[P_PRESCRIPTION_NUMBER], '') AS P_PRESCRIPTION_NUMBER\t\t, COALESCE(P_FORM.[VTV_NAME], '') AS P_FORM_VTV_NAME\t\t, P.[P_FORM_VTV_ID]\t\t, COALESCE(P_UNIT.[VTV_NAME], '') AS P_UNIT_VTV_NAME\t\t, COALESCE(P_UNIT.[VTV_ID], -1) AS P_UNIT_VTV_ID\t\t, COALESCE(P.[P_PHARMACY_ID], -1) AS P_PHARMACY_ID\t\t, COALESCE(P.[P_DOCTOR_ID], -1) AS P_DOCTOR_ID\t\t, COALESCE(P.[P_CUSTOM_STRENGTH], '') AS P_CUSTOM_STRENGTH\t\t, COALESCE(P_ROUTE.[VTV_NAME], '') AS P_ROUTE_VTV_NAME\t\t, COALESCE(P_ROUTE.[VTV_ID], -1) AS P_ROUTE_VTV_ID\t\t, P.P_NOTE \t\t, COALESCE(P.[P_STRENGTH], 0.0) AS P_STRENGTH\t\t, COALESCE(RP.[RP_DOSAGE], -1) AS RP_DOSAGE \t\t, COALESCE(RP.[RP_CUSTOM_DOSAGE], '') AS RP_CUSTOM_DOSAGE \t\t, COALESCE(FM.FM_ID, -1) AS FM_ID\t\t, COALESCE(FM.FM_NAME, '') AS FM_NAME\t\t, COALESCE(P.P_HAS_IMAGE, 0) AS P_HAS_IMAGE \t\t, COALESCE(P.P_KEEP_TRACK_OF_COUNTS, 0) AS P_KEEP_TRACK_OF_COUNTS\t\t, COALESCE(P.P_KEEP_TRACK_THRESHHOLD, 0) AS P_KEEP_TRACK_THRESHHOLD\t\t, COALESCE(P.P_MANUAL_PHARMACY, '') AS P_MANUAL_PHARMACY\t\t, COALESCE(P.P_MANUAL_DOCTOR, '') AS P_MANUAL_DOCTOR\t\t, COALESCE(P.P_REORDER_ALERT_DATE, 0) AS P_REORDER_ALERT_DATE\t\t, COALESCE(P.P_REORDER_ALERT_DATE_SEEN, 0) AS P_REORDER_ALERT_DATE_SEEN\t\t, COALESCE(P.P_FDA_GUID, '') AS P_FDA_GUID\t\t, COALESCE(RX_PHARMACY_LOCATION_ID, '') AS RX_PHARMACY_LOCATION_ID\t\t, COALESCE(P.[P_IMAGE_ID], '') AS P_IMAGE_ID\t\t, COALESCE(P.[P_TYPE], -1) AS P_TYPE\t\t, COALESCE(P.[P_DRUGID], '') AS P_DRUGID\t\t, COALESCE(P.[P_DETAIL_URL], '') AS P_DETAIL_URL\t\t\tFROM \t\tRX_PRESCRIPTION P\t\tLEFT OUTER JOIN RX_VALUE_TYPE_VALUE P_FORM ON P.[P_FORM_VTV_ID] = P_FORM.[VTV_ID]\t\tLEFT OUTER JOIN RX_VALUE_TYPE_VALUE P_UNIT ON P.[P_UNIT_VTV_ID] = P_UNIT.[VTV_ID]\t\tLEFT OUTER JOIN RX_VALUE_TYPE_VALUE P_ROUTE ON P.[P_ROUTE_VTV_ID] = P_ROUTE.[VTV_ID]\t\tINNER JOIN RX_REMINDER_PRESCRIPTION RP ON RP.P_ID = P.P_ID \t\tLEFT OUTER JOIN RX_FAMILY_MEMBER FM ON FM.[FM_ID] = P.[FM_ID]\tWHERE\t\tRP.[R_ID] = "
                            + reminder.getKey() + "\t", null, null
                ) as SQLiteCursor
                val prescriptions: LinkedList<PrescriptionDTO> = LinkedList<PrescriptionDTO>()
                while (cursor.moveToNext()) {
                    prescriptions.add(readPrescription(cursor))
                }
                reminder.setPrescriptions(prescriptions)
            } catch (e: Exception) {
                e.message
            } finally {
                cursor?.close()
            }
        }

        // Fills the reminder's schedule according to its type. Type 8192 gets an empty times list
        // and returns at once. Type 64 reads its times from RX_HOURLY_TIME, and every other type
        // reads them from RX_REMINDER_TIME. Each integer time becomes a Date through
        // DateUtils.todayAtHhmm.
        @JvmStatic
        fun loadReminderTimes(reminder: ReminderDTO, database: SQLiteDatabase) {
            if (reminder.getType() == 8192) {
                reminder.setTimes(ArrayList<Date>())
                return
            }
            val times: List<*>
            if (reminder.getType() == 64) {
                times = ColumnDefinitions.readIntTimes(
                    database.rawQuery(
                        "SELECT R_TIME FROM RX_HOURLY_TIME WHERE R_ID = " + reminder.getKey(), null, null
                    ) as SQLiteCursor, "R_TIME"
                )
            } else {
                times = ColumnDefinitions.readIntTimes(
                    database.rawQuery(
                        "SELECT RT_TIME FROM RX_REMINDER_TIME WHERE R_ID = " + reminder.getKey(), null, null
                    ) as SQLiteCursor, "RT_TIME"
                )
            }

            // Times are appended to the list reminder.getTimes() already holds. That list must
            // exist beforehand, and a second call on the same reminder adds the same times again.
            for (i in times.indices) {
                val date = DateUtils.todayAtHhmm(times[i] as Int)
                reminder.getTimes().add(date)
            }

            // Days of the week are read, as integers from RDOW_DAY, only for types 0, 2, 1024 and
            // 2048; other types keep whatever days they had.
            if (reminder.getType() == 0 || reminder.getType() == 2 || reminder.getType() == 1024 || reminder.getType() == 2048) {
                reminder.setDays(
                    ColumnDefinitions.readIntTimes(
                        database.rawQuery(
                            "SELECT RDOW_DAY FROM RX_REMINDER_DAY_OF_WEEK WHERE R_ID = " + reminder.getKey(),
                            null, null
                        ) as SQLiteCursor,
                        "RDOW_DAY"
                    )
                )
            }

            // Types 2 and 2048 take their interval from RX_REMINDER_WEEKLY. Otherwise type 8 reads
            // a month row by day of week and week-in-month, type 4 by day of month, and type 1
            // reads explicit dates. Any other type loads nothing more.
            if (reminder.getType() != 2 && reminder.getType() != 2048) {
                if (reminder.getType() == 8) {
                    var cursor: SQLiteCursor? = null
                    try {
                        cursor =
                            database.rawQuery(
                                "SELECT RM_DAY_OF_WEEK , RM_EVERY_X_MONTHS , RM_ON_THE_XTH_WEEK , RM_START_DATE , RM_MONTHS_SINCE_2009 FROM RX_REMINDER_MONTH WHERE R_ID = "
                                        + reminder.getKey(), null, null
                            ) as SQLiteCursor
                        // If several month rows match, each pass overwrites the same fields, so
                        // the last row wins. A failed read leaves the fields as far as they got.
                        while (cursor.moveToNext()) {
                            reminder.setMonthlyDayOfWeekForNonDated(
                                cursor.getInt(cursor.getColumnIndex("RM_DAY_OF_WEEK"))
                            )
                            reminder.setOccurEveryX(
                                cursor.getInt(cursor.getColumnIndex("RM_EVERY_X_MONTHS"))
                            )
                            reminder.setMonthlyDayOfWeekOccuranceNonDated(
                                cursor.getInt(cursor.getColumnIndex("RM_ON_THE_XTH_WEEK"))
                            )
                            reminder.setMonthsSinceJan2009(
                                cursor.getInt(cursor.getColumnIndex("RM_MONTHS_SINCE_2009"))
                            )
                        }
                    } catch (ex: Exception) {
                        ex.message
                    } finally {
                        cursor?.close()
                    }
                } else if (reminder.getType() == 4) {
                    var cursor: SQLiteCursor? = null
                    try {
                        cursor =
                            database.rawQuery(
                                "SELECT RM_DAY_OF_MONTH , RM_EVERY_X_MONTHS , RM_START_DATE , RM_MONTHS_SINCE_2009 FROM RX_REMINDER_MONTH WHERE R_ID = "
                                        + reminder.getKey(), null, null
                            ) as SQLiteCursor
                        while (cursor.moveToNext()) {
                            reminder.setMonthlySpecificDate(
                                cursor.getInt(cursor.getColumnIndex("RM_DAY_OF_MONTH"))
                            )
                            reminder.setOccurEveryX(
                                cursor.getInt(cursor.getColumnIndex("RM_EVERY_X_MONTHS"))
                            )
                            reminder.setMonthsSinceJan2009(
                                cursor.getInt(cursor.getColumnIndex("RM_MONTHS_SINCE_2009"))
                            )
                        }
                    } catch (ex: Exception) {
                        ex.message
                    } finally {
                        cursor?.close()
                    }
                } else if (reminder.getType() == 1) {
                    // Unlike the other branches, this one has no catch, so a query error here
                    // escapes to the caller; getReminderById turns it into a null result. The
                    // dates are gathered first and converted only after the cursor is closed.
                    val reminderDatesSql: String = "SELECT RD_DATE FROM RX_REMINDER_DATE WHERE R_ID = " + reminder.getKey()
                    val detailDates: LinkedList<Double> = LinkedList<Double>()
                    var cursor: SQLiteCursor? = null
                    try {
                        cursor = database.rawQuery(reminderDatesSql, null, null) as SQLiteCursor
                        while (cursor.moveToNext()) {
                            detailDates.add(
                                cursor.getDouble(cursor.getColumnIndex("RD_DATE"))
                            )
                        }
                    } finally {
                        cursor?.close()
                    }
                    for (i in detailDates.indices) {
                        val d = DateUtils.dateFromSeconds(detailDates.get(i))
                        reminder.getDates().add(d)
                    }
                } else {
                    reminder.getType()
                }
            } else {
                reminder.setOccurEveryX(
                    ColumnDefinitions.queryIntColumn(
                        "SELECT RW_EVERY_X_WEEKS FROM RX_REMINDER_WEEKLY WHERE R_ID = " + reminder.getKey(),
                        "RW_EVERY_X_WEEKS",
                        database
                    )
                )
            }
        }

        /**
         * The file that a prescription photo is taken into, in the reminders' rx directory
         * (ReminderUtils.getRxDirectory). Throws FileNotFoundException when that directory cannot
         * be had (no external storage, or it cannot be created).
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun getRxImageDir(context: Context): File {
            val directory: File = ReminderUtils.getRxDirectory(context)
                ?: throw FileNotFoundException("No rx image directory")
            return File(directory, "rx_image.jpg")
        }

        // Posts a ReminderEvent carrying this id and a null second argument on the default
        // EventBus. Only subscribers registered on that default bus receive it.
        @JvmStatic
        fun postReminderEvent(reminderId: Int) {
            EventBus.getDefault().post(ReminderEvent(reminderId, null))
        }

        // the enum json values are internal to the automation library
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        @Throws(JsonException::class)
        fun parseTextInfo(source: JsonValue): InAppMessageTextInfo {
            // Builds InAppMessageTextInfo from a JSON object. style and font_family, when present,
            // must be lists, and that is checked before any field is read. Missing text, an
            // unknown alignment, an unknown style or a non-string colour throws JsonException. A
            // colour string that Color.parseColor cannot read throws IllegalArgumentException
            // instead.
            val map = source.p()
            if (map.a.containsKey("style") && map.l("style").a !is JsonList) {
                throw JsonException("Style must be an array: " + map.l("style"))
            }
            if (map.a.containsKey("font_family") && map.l("font_family").a !is JsonList) {
                throw JsonException("Fonts must be an array: " + map.l("font_family"))
            }
            val textValue: JsonValue = map.b("text") ?: throw JsonException("Missing required field: 'text'")
            val text = textValue.k()

            // The colour must be a string. It is parsed to an int with Color.parseColor and passed
            // to d_2, and a missing colour gives null.
            val color = map.b("color")?.let { d_2(Color.parseColor(it.requireString())) }

            val size: Float? = map.b("size")?.d(0.0f)

            val alignmentValue: String? = map.b("alignment")?.k()
            // An alignment must match an Alignment entry's json exactly, case included. A missing
            // alignment gives null, but an unknown one throws.
            val alignment: InAppMessageTextInfo.Alignment? = if (alignmentValue != null) {
                InAppMessageTextInfo.Alignment.entries.firstOrNull { it.json == alignmentValue }
                    ?: throw JsonException("Unsupported alignment value $alignmentValue")
            } else {
                null
            }

            // Each style string is lower-cased with Locale.ROOT before matching, so input case is
            // ignored and device locales with special case rules do not change the result. A style
            // that matches no entry aborts the whole parse.
            val styles: List<InAppMessageTextInfo.Style>? = map.b("style")?.requireList()?.map { styleValue ->
                val styleJson = styleValue.requireString().lowercase(Locale.ROOT)
                InAppMessageTextInfo.Style.entries.firstOrNull { it.json == styleJson }
                    ?: throw JsonException("Invalid style: $styleValue")
            }

            // Every font_family element must be a string; requireString throws JsonException on
            // any other element.
            val fontFamilies: List<String> = map.l("font_family").m().map { it.requireString() }

            val drawableName: String? = map.b("android_drawable_res_name")?.k()

            return InAppMessageTextInfo(text, color, size, fontFamilies, alignment, styles, drawableName)
        }

        // Returns what saveRegistrationIds stored from its first argument.
        @JvmStatic
        fun getBootsDeviceId(): String? {
            return PreferenceStore.getString(CookieHelper.application, "BOOTS_DEVICE_ID")
        }

        // Looks up the dosage count stored for one reminder at one RT_TIME value, using only the
        // first row when several dosages match. Returns 0.0 both when nothing matches and when the
        // query fails, so a zero result does not tell those cases apart.
        @JvmStatic
        fun getDosageCount(database: SQLiteDatabase, reminderId: Int, time: Int): Double {
            val sql = "SELECT RD_DOSAGE_COUNT FROM RX_REMINDER_DOSAGE WHERE RT_ID IN (SELECT RT_ID FROM RX_REMINDER_TIME WHERE R_ID=" +
                    reminderId + " AND RT_TIME = " + time + ")"
            var cursor: SQLiteCursor? = null
            var count = 0.0
            try {
                cursor = database.rawQuery(sql, null, null) as SQLiteCursor
                if (cursor.moveToPosition(0)) {
                    count = cursor.getDouble(cursor.getColumnIndex("RD_DOSAGE_COUNT"))
                }
            } catch (e: Exception) {
                e.message
            } finally {
                cursor?.close()
            }
            return count
        }

        // Reads the first column of the row whose ROWID equals rowId. Only rowId is bound as a
        // parameter; table and column go into the SQL text exactly as given. Returns -1 when no
        // row matches or the query fails, while a stored NULL reads as 0 through getLong.
        @JvmStatic
        fun queryLongByRowId(table: String?, column: String?, rowId: Long, database: SQLiteDatabase): Long {
            var cursor: SQLiteCursor? = null
            var result = -1L
            try {
                cursor = database.rawQuery(
                    "SELECT " + column + " FROM " + table + " WHERE ROWID = ?", arrayOf(rowId.toString())
                ) as SQLiteCursor
                if (cursor.moveToPosition(0)) {
                    result = cursor.getLong(0)
                }
            } catch (e: Exception) {
                e.message
            } finally {
                cursor?.close()
            }
            return result
        }

        // COALESCE(MIN(...), 1) makes a reminder with no dosage rows report 1 instead of NULL.
        // With counts 0.5 and 2 it returns 0.5. Because the aggregate always yields one row, the
        // 0.0 fallback is reached only when the query itself fails.
        @JvmStatic
        fun getMinDosageCount(reminderId: Int, database: SQLiteDatabase): Double {
            val sql = "SELECT COALESCE(MIN(RD_DOSAGE_COUNT),1) AS RD_DOSAGE_COUNT FROM RX_REMINDER_DOSAGE WHERE RT_ID IN (SELECT RT_ID FROM RX_REMINDER_TIME WHERE R_ID=" +
                    reminderId + ")"
            var cursor: SQLiteCursor? = null
            var count = 0.0
            try {
                cursor = database.rawQuery(sql, null, null) as SQLiteCursor
                if (cursor.moveToPosition(0)) {
                    count = cursor.getDouble(cursor.getColumnIndex("RD_DOSAGE_COUNT"))
                }
            } catch (e: Exception) {
                e.message
            } finally {
                cursor?.close()
            }
            return count
        }

        // reminderId is parsed with Integer.parseInt before the try, so null or non-numeric text
        // throws NumberFormatException to the caller instead of returning 0.0. With several linked
        // prescriptions only the first row's threshold is returned, and with none the result is
        // 0.0.
        @JvmStatic
        fun getKeepTrackThreshold(database: SQLiteDatabase, reminderId: String?): Double {
            val sql = "SELECT P_KEEP_TRACK_THRESHHOLD FROM RX_PRESCRIPTION WHERE P_ID IN (SELECT P_ID FROM RX_REMINDER_PRESCRIPTION WHERE R_ID = " +
                    Integer.parseInt(reminderId) + ")"
            var cursor: SQLiteCursor? = null
            var threshold = 0.0
            try {
                cursor = database.rawQuery(sql, null, null) as SQLiteCursor
                if (cursor.moveToPosition(0)) {
                    threshold = cursor.getDouble(cursor.getColumnIndex("P_KEEP_TRACK_THRESHHOLD"))
                }
            } catch (e: Exception) {
                e.message
            } finally {
                cursor?.close()
            }
            return threshold
        }

        // PushPref receives the text "true" or "false".
        @JvmStatic
        fun createPushPref(enabled: Boolean): PushPref {
            return PushPref("" + enabled)
        }

        // Loads one fully populated reminder. The row is read through
        // ReminderQueries.SELECT_REMINDER_BY_ID with the id bound, then times, prescriptions and
        // dosages are loaded in that order. Returns null when no row matches or when any step
        // throws, including a date query in loadReminderTimes. The outer cursor stays open during
        // the nested loads and is closed in finally.
        @JvmStatic
        fun getReminderById(reminderId: Int, database: SQLiteDatabase): ReminderDTO? {
            var cursor: SQLiteCursor? = null
            try {
                cursor = database.rawQuery(
                    ReminderQueries.SELECT_REMINDER_BY_ID, arrayOf(reminderId.toString())
                ) as SQLiteCursor?
                if (cursor == null || !cursor.moveToPosition(0)) {
                    return null
                }
                val reminder = readReminder(cursor)
                loadReminderTimes(reminder, database)
                loadReminderPrescriptions(reminder, database)
                loadReminderDosages(reminder, database)
                return reminder
            } catch (e: Exception) {
                e.message
                return null
            } finally {
                cursor?.close()
            }
        }

        // Returns reminders that have a daily row dated in [start, end). It first calls
        // ReminderQueries.ensureDailyDatesGenerated with today, because the query reads
        // RX_DAILY_REMINDER. A reminderId of -1 selects every reminder. Any other id limits the
        // result to that reminder and also accepts a snooze date in the same range.
        @JvmStatic
        fun getRemindersInRange(
            database: SQLiteDatabase, reminderId: Int, start: Long, end: Long
        ): LinkedList<ReminderDTO> {
            ReminderQueries.ensureDailyDatesGenerated(database, DateUtils.today())
            val args = ArrayList<String>()
            val sql: String
            if (-1 == reminderId) {
                sql = "SELECT * FROM RX_REMINDER WHERE R_ID IN (SELECT R_ID FROM RX_DAILY_REMINDER WHERE DR_DATE >= ? AND DR_DATE < ? ORDER BY DR_TIME)"
            } else {
                args.add("" + reminderId)
                sql = "SELECT * FROM RX_REMINDER WHERE R_ID IN (SELECT R_ID FROM RX_DAILY_REMINDER WHERE R_ID = ? AND ((DR_DATE >= ? AND DR_DATE < ?) OR (DR_SNOOZE_DATE >= ? AND DR_SNOOZE_DATE < ?))  ORDER BY DR_TIME)"
            }
            // The arguments follow placeholder order. For reminderId 7, start 100 and end 200 the
            // array is "7", "100", "200", "100", "200"; for -1 it is just "100", "200".
            args.add("" + start)
            args.add("" + end)
            if (-1 != reminderId) {
                // the snooze range uses the same bounds
                args.add("" + start)
                args.add("" + end)
            }
            val selectionArgs: Array<String> = args.toTypedArray()
            val reminders = LinkedList<ReminderDTO>()
            var cursor: SQLiteCursor? = null
            try {
                cursor = database.rawQuery(sql, selectionArgs) as SQLiteCursor
                // An empty result returns at once. Otherwise each row is mapped and filled before
                // the cursor moves on. An exception stops the loop and the reminders collected so
                // far are returned, so the list can be partial.
                if (!cursor.moveToPosition(0)) {
                    return reminders
                }
                do {
                    val reminder = readReminder(cursor)
                    reminders.add(reminder)
                    loadReminderTimes(reminder, database)
                    loadReminderPrescriptions(reminder, database)
                    loadReminderDosages(reminder, database)
                } while (cursor.moveToNext())
                reminders.size
            } catch (e: Exception) {
                e.message
            } finally {
                cursor?.close()
            }
            return reminders
        }

        // With no selection and no arguments, every RX_REMINDER row is loaded. Otherwise selection
        // is placed verbatim after WHERE and selectionArgs bind its ? placeholders, so their
        // counts must match. Each reminder is filled with times, prescriptions and dosages, and an
        // exception ends the loop and returns the list built so far.
        @JvmStatic
        fun getReminders(
            database: SQLiteDatabase, selection: String?, selectionArgs: Array<String>?
        ): LinkedList<ReminderDTO> {
            val argCount = if (selectionArgs == null) 0 else selectionArgs.size
            var cursor: SQLiteCursor? = null
            if (argCount == 0 && TextUtils.isEmpty(selection)) {
                val reminders = LinkedList<ReminderDTO>()
                try {
                    cursor = database.rawQuery("select * from RX_REMINDER", null, null) as SQLiteCursor?
                    if (cursor != null && cursor.moveToPosition(0)) {
                        do {
                            val reminder = readReminder(cursor)
                            reminders.add(reminder)
                            loadReminderTimes(reminder, database)
                            loadReminderPrescriptions(reminder, database)
                            loadReminderDosages(reminder, database)
                        } while (cursor.moveToNext())
                    }
                } catch (e: Exception) {
                    e.message
                } finally {
                    cursor?.close()
                }
                return reminders
            }
            val reminders = LinkedList<ReminderDTO>()
            try {
                cursor = database.rawQuery(
                    " SELECT * FROM RX_REMINDER WHERE " + selection, selectionArgs
                ) as SQLiteCursor?
                if (cursor != null && cursor.moveToPosition(0)) {
                    do {
                        val reminder = readReminder(cursor)
                        reminders.add(reminder)
                        loadReminderTimes(reminder, database)
                        loadReminderPrescriptions(reminder, database)
                        loadReminderDosages(reminder, database)
                    } while (cursor.moveToNext())
                }
                reminders.size
            } catch (e: Exception) {
                e.message
            } finally {
                cursor?.close()
            }
            return reminders
        }
    }
}
