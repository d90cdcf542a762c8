package dimension

import viewutils.px

/** Density-independent pixels to whole pixels at the display's density (see viewutils.px). */
fun Int.dpToPxApp(): Int = px
