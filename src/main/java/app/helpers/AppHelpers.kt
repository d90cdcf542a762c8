package app.helpers

import android.content.ContentValues
import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.compose.ui.text.font.FontFamily
import com.calberel.android.application.offers.transaction.response.AndroidPayResponse
import com.calberel.android.framework.component.network.beans.ServiceResponse
import com.google.gson.Gson
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import com.veltatia.mobile.walgreen.event.IEvent
import de.greenrobot.event.EventBus
import fonts.FontLoader
import modules.framework.base.core.state.AppState
import app.database2.ReminderDatabase
import app.navigation2.DateUtils
import com.calberel.provider.reminder.external.ReminderUris
import com.calberel.provider.reminder.external.model.ReminderDTO
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * App-wide helpers that the compose screens, the store-locator logo and the save-to-pay flow
 * share.
 */
object AppHelpers {

    /** Event id that SaveToAndroidPayFragment waits for on the event bus. */
    private const val PAY_RESPONSE_EVENT = 7

    /**
     * The compose font family for [fontType], loaded from the app's font assets. A font that
     * can't be loaded falls back to the default typeface.
     */
    @JvmStatic
    fun loadFontFamily(context: Context, fontType: FontType): FontFamily {
        val path = when (fontType) {
            FontType.BootsSharpBold -> "fonts/BootsSharp-Bold.otf"
            FontType.BootsSharpRegular -> "fonts/BootsSharp-Regular.otf"
            FontType.RobotoRegular -> "fonts/Roboto_Regular.ttf"
            FontType.RobotoBold -> "fonts/Roboto_Bold.ttf"
            FontType.SFProRegular -> "fonts/SFProTextRegular.otf"
        }
        val typeface = try {
            FontLoader.load(context, path)
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
        return FontFamily(typeface)
    }

    /**
     * Whether the capture SDK has been set up. It is set up with the application, so it has been
     * once the application has been created.
     */
    @JvmStatic
    val belritraInitialized: Boolean
        get() = AppState.application != null

    /** True when the context's configuration lays views out right to left. */
    @JvmStatic
    fun isUseRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Hands the result of the save-to-pay request to the screen that sent it, as event 7 on the
     * event bus. The reply is the one the network layer parsed, else the raw body parsed here; an
     * empty or unreadable body is posted as null, which the screen shows as a failure.
     */
    @JvmStatic
    fun reportPayResponse(body: String?, response: ServiceResponse<*>?) {
        var payResponse = response?.targetType as? AndroidPayResponse
        if (payResponse == null && !body.isNullOrEmpty()) {
            payResponse = try {
                Gson().fromJson(body, AndroidPayResponse::class.java)
            } catch (e: RuntimeException) {
                null
            }
        }
        val builder = IEvent.Builder()
        builder.eventID = PAY_RESPONSE_EVENT
        builder.`object` = payResponse
        EventBus.getDefault().post(builder.build())
    }

    /** The store search's service codes: the chosen filters, comma-separated, in their order. */
    @JvmStatic
    fun formatStoreServices(services: ArrayList<String>, context: Context): String =
        services.map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")

    /**
     * Stores a new reminder (the provider's insert on reminder/ and the migrations): its
     * prescription (with its type, drug id and detail URL, which the update does not write), the
     * reminder row, switched on and not deleted, and the link between them; then
     * [ReminderDatabase.updateReminder] writes its name, type, dates, times, days, dosages and
     * notification times as it does for an edit. Returns the new reminder id.
     */
    @JvmStatic
    fun importReminder(reminder: ReminderDTO, database: SQLiteDatabase): Int {
        val prescription = reminder.prescriptions[0]
        val prescriptionValues = ContentValues()
        prescriptionValues.put("P_NAME", prescription.title)
        prescriptionValues.put("P_DELETED", "N")
        prescriptionValues.put("P_TYPE", prescription.prescriptionType)
        prescriptionValues.put("P_DRUGID", prescription.drugId)
        prescriptionValues.put("P_DETAIL_URL", prescription.detailUrl)
        prescription.key = database.insert("RX_PRESCRIPTION", null, prescriptionValues).toInt()
        val reminderValues = ContentValues()
        reminderValues.put("R_NAME", reminder.title)
        reminderValues.put("R_IS_ON", "Y")
        reminderValues.put("R_DELETED", "N")
        reminderValues.put("R_NEEDS_SERVER_UPDATE", "Y")
        reminderValues.put("R_CREATED", DateUtils.toSeconds(java.util.Date()))
        reminderValues.put("R_MIGRATED_ID", reminder.key)
        if (reminder.endDate != null) {
            reminderValues.put("R_END_DATE", DateUtils.toSeconds(reminder.endDate))
        }
        if (reminder.hourlyStartTime != null) {
            reminderValues.put("R_HOURLY_START_TIME", DateUtils.utcHourMinuteCode(reminder.hourlyStartTime))
        }
        reminderValues.put("R_HOURLY_OCCURS", reminder.hourlyReminderOccursInterval)
        reminderValues.put("R_HOURLY_INTERVAL", reminder.hourlyReminderRepeatsInterval)
        // A type no schedule has, so that the update below writes the whole schedule.
        reminderValues.put("R_REMINDER_TYPE", -1)
        val reminderId = database.insert("RX_REMINDER", null, reminderValues).toInt()
        val linkValues = ContentValues()
        linkValues.put("R_ID", reminderId)
        linkValues.put("P_ID", prescription.key)
        database.insert("RX_REMINDER_PRESCRIPTION", null, linkValues)
        reminder.key = reminderId
        val values = ContentValues()
        values.put("Query_Request", reminder.toJson())
        ReminderDatabase.updateReminder(database, values, ReminderUris.reminderUri(reminderId.toLong()), "" + reminderId)
        return reminderId
    }

    /**
     * Stores [image] in RX_IMAGES as the picture of reminder [reminderId]'s prescription and
     * returns the image id.
     */
    @JvmStatic
    fun insertReminderImage(database: SQLiteDatabase, reminderId: String, image: ByteArray?): Int {
        val values = ContentValues()
        values.put("R_IMAGE", image)
        val imageId = database.insert("RX_IMAGES", null, values).toInt()
        database.execSQL(
            "UPDATE RX_PRESCRIPTION SET P_IMAGE_ID = ? , P_HAS_IMAGE = 1 WHERE P_ID IN (SELECT P_ID FROM RX_REMINDER_PRESCRIPTION WHERE R_ID = ?)",
            arrayOf<Any>(imageId, reminderId)
        )
        return imageId
    }
}
