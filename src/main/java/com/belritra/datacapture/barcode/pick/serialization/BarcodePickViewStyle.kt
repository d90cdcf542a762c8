package com.belritra.datacapture.barcode.pick.serialization

/**
 * The pick view's style as deserialized: the primary icon and the look of each settled pick
 * state, each null when the style leaves it out.
 */
class BarcodePickViewStyle(
    val primaryIcon: PickStateStyle?,
    val picked: PickStateStyle?,
    val correct: PickStateStyle?,
    val wrong: PickStateStyle?,
    val cancelled: PickStateStyle?
)
