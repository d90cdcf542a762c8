/*
 * BOTH enables swiping toward left and right together.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.swipeview

/**
 * Side(s) on which the swipe function is enabled.
 */
enum class SwipeViewDirection{
    LEFT,
    RIGHT,
    BOTH
}
