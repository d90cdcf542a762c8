package app.storelocator2

import android.content.Context
import androidx.room.TypeConverter
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WagStoreInfoExtended
import modules.framework.base.core.state.AppState

/**
 * The type converters of the product chat's database (ProductGptDatabase): a product's promotion
 * list is stored as one comma-joined text, and an empty text reads back as an empty list.
 */
class OperationsHandler {

    @TypeConverter
    fun fromPromotionList(promotion: List<String>?): String = promotion?.joinToString(",") ?: ""

    @TypeConverter
    fun toPromotionList(value: String?): List<String> =
        if (value.isNullOrEmpty()) emptyList() else value.split(",")

    companion object {
        /** The preferred store last read from the settings, kept so that it is parsed once. */
        private var storedStore: WagStoreInfoExtended? = null

        /**
         * The customer's preferred store, saved as JSON under PREF_STORE_DETAILS; null when none is
         * saved.
         */
        @JvmStatic
        fun getStoredStore(): WagStoreInfoExtended? =
            storedStore ?: AppState.application?.let { loadStoredStore(it) }

        /** Reads the preferred store again from the settings and keeps it. */
        @JvmStatic
        fun loadStoredStore(context: Context): WagStoreInfoExtended? {
            val json = PreferenceStore.getString(context, "PREF_STORE_DETAILS")
            storedStore = if (json.isNullOrEmpty()) null else WagStoreInfoExtended.toObject(json)
            return storedStore
        }

        /**
         * The height (true) or width (false) of the activity's window, in pixels: the consent
         * banner sizes its logo from them.
         */
        @JvmStatic
        fun getWindowDimension(activity: android.app.Activity, height: Boolean): Int {
            val metrics = activity.resources.displayMetrics
            return if (height) metrics.heightPixels else metrics.widthPixels
        }
    }
}
