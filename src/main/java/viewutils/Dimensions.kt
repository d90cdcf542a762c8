package viewutils

import android.content.res.Resources

/**
 * Density-independent pixels to whole pixels at the display's density, rounded to the nearest
 * pixel: 4.px is 8 at density 2 and 11 at density 2.625.
 */
val Int.px: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)

/** The same as [px], under the name that the pick overlay uses. */
fun Int.dpToPxApp(): Int = px
