package formatting

import android.text.Html

/**
 * Formats a stored search term for display in a suggestion row.
 */
object SearchTermFormatter {
    /** The term trimmed, with the HTML entities that it may carry (such as "&amp;") decoded. */
    @JvmStatic
    fun format(searchTerm: String): String =
        Html.fromHtml(searchTerm.trim(), Html.FROM_HTML_MODE_LEGACY).toString()
}
