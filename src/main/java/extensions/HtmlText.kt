package extensions

import androidx.core.text.HtmlCompat

/**
 * The plain text of an HTML fragment as the product tiles show it: tags dropped, entities such
 * as "&amp;" decoded. Null gives "".
 */
fun String?.fromHtml(): String =
    if (this == null) "" else HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
