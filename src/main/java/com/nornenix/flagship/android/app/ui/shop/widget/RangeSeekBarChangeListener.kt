package com.nornenix.flagship.android.app.ui.shop.widget

/**
 * Told the selected minimum and maximum of a CustomRangeSeekBar while its thumbs are dragged and
 * when they are let go.
 */
interface RangeSeekBarChangeListener {
    fun trackProgress(minSelection: Number?, maxSelection: Number?)
}
