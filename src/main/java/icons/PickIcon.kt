package icons

import android.graphics.Bitmap

/**
 * An icon that the pick view draws on an item, as a bitmap (null until one is set).
 */
class PickIcon(val bitmap: Bitmap?)
