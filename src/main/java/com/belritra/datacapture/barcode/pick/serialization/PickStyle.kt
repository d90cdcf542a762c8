package com.belritra.datacapture.barcode.pick.serialization

/**
 * The look of an item in each settled pick state; the picking state keeps the item's own icon.
 */
class PickStyle(
    val picked: PickStateStyle,
    val correct: PickStateStyle,
    val wrong: PickStateStyle,
    val cancelled: PickStateStyle
)
