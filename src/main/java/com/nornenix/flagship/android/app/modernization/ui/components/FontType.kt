/*
 * Enumerates five font choices that components can select by constant.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

// Font Type Enum
enum class FontType {
    BootsSharpBold, BootsSharpRegular, RobotRegular, RobotoMedium, RobotoBold
}
