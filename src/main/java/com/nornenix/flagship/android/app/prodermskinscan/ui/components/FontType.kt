/*
 * Names the fonts passed with a context to loadFontFamily when text is measured for auto-resizing.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components

enum class FontType {
    BootsSharpBold,
    BootsSharpRegular,
    RobotRegular,
    RobotoMedium,
}
