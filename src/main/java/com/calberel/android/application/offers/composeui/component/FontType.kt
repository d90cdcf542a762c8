/*
 * Lists five font choices; each constant's ordinal follows its declared position.
 */
package com.calberel.android.application.offers.composeui.component

enum class FontType {
    BootsSharpBold,
    BootsSharpRegular,
    RobotRegular,
    RobotoMedium,
    RobotoBold
}
