/*
 * Provides small helpers for null defaults, string cleanup and conversion, plus one shared Gson
 * created lazily on first use.
 */
package app.delay

import android.util.Patterns
import androidx.compose.ui.graphics.Color
import com.google.gson.Gson

fun Double?.doubleOrZero(): Double = this ?: 0.0
fun String.ensureHttps(): String = when {
    Patterns.WEB_URL.matcher(this).matches() &&
            (startsWith("http://") || startsWith("https://")) -> this
    startsWith("http", ignoreCase = true) -> this
    else -> "https:$this"
}

fun String.removePTags(): String {
    return this.replace("<p>","").replace("</p>","")
}

fun String.stripHtmlTags(): String {
    // Ampersands are unescaped first, then every "<...>" run is removed.
    return unescapeAmpersands().replace(Regex("<[^>]*>"), "")
}



fun Int?.intOrZero(): Int = this ?: 0
fun Long?.longOrZero(): Long = this ?: 0L

fun String?.orEmpty(): String = this ?: ""

fun String.removeTrailingNewline(): String {
    return if (this.endsWith("\n")) {
        // Only one newline is removed, so "a\n\n" becomes "a\n".
        this.substring(0, this.length - 1)
    } else {
        this
    }
}

fun String.replaceNbsp(): String {
    return this.replace("&nbsp;"," ")
}

fun String.unescapeAmpersands(): String {
    return this
        .replace("&amp;amp;", "&amp;") // collapse double-escaped to single-escaped first
        .replace("&amp;", "&")         // convert single-escaped to actual character
}

fun String.toIntOrZero(): Int {
    val trimmed = this.trim()
    // Blank text gives 0. Other non-numeric text throws NumberFormatException.
    return if (trimmed.isEmpty()) 0 else trimmed.toInt()
}

val gson: Lazy<Gson> = lazy {
    Gson()
}

fun String.toColor(): Color {
    // Empty text falls back to white. An unparsable color string makes parseColor throw
    // IllegalArgumentException.
    val clean = if(this.isEmpty()) "#FFFFFF" else this

    return Color(android.graphics.Color.parseColor(clean))
}

/**
 * Both null and false give false.
 */
fun Boolean?.booleanOrFalse(): Boolean = when(this) {
    true -> true
    else -> false
}

fun Any?.toJson(): String {
    return gson.value.toJson(this)
}
