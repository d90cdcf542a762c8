/*
 * Lists the font choices as two families, each with a regular and a bold weight.
 */
package com.calberel.android.cui.compose.ui

/**
 * Enum to define different font types available in the app
 */
enum class FontType {
    BOOTS_SHARP_BOLD,
    BOOTS_SHARP_REGULAR,
    ROBOTO_REGULAR,
    ROBOTO_BOLD
}
