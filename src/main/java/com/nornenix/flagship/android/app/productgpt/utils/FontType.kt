/*
 * Lists the five font faces that text styling can choose between.
 */
package com.nornenix.flagship.android.app.productgpt.utils

enum class FontType {
    BootsSharpBold,
    BootsSharpRegular,
    RobotoRegular,
    RobotoBold,
    SFProRegular
}
