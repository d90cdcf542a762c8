package units

import viewutils.px

/** Density-independent pixels to whole pixels at the display's density (see viewutils.px). */
fun dpToPx(dp: Int): Int = dp.px
