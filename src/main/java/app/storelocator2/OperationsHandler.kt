package app.storelocator2

import androidx.room.TypeConverter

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
