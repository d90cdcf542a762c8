package app.binding

import android.view.View

/**
 * Null-safe reading of values that the screens show or send: a missing text or url reads as "",
 * a missing flag as false, a missing list as empty.
 */
object ImageUrlResolver {

    @JvmStatic
    fun resolve(value: String?): String = value ?: ""

    @JvmStatic
    fun resolveImageUrl(url: String?): String = url ?: ""

    @JvmStatic
    fun safeString(value: String?): String = value ?: ""

    @JvmStatic
    fun safeText(value: String?): String = value ?: ""

    @JvmStatic
    fun safeUrl(url: String?): String = url ?: ""

    @JvmStatic
    fun toSafeString(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun formatSectionText(text: String?): String = text ?: ""

    @JvmStatic
    fun isTrue(flag: Boolean?): Boolean = flag == true

    @JvmStatic
    fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }
}
