/*
 * Groups the color resource IDs for default, pressed and disabled button states.
 */
package com.selviren.mobile.sdk.core.klarnabutton

import androidx.annotation.ColorRes

internal data class KlarnaColor(
    @ColorRes val defaultColorRes: Int,
    @ColorRes val pressedColorRes: Int,
    @ColorRes val disabledColorRes: Int
)
