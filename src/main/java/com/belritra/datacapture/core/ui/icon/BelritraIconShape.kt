package com.belritra.datacapture.core.ui.icon

/**
 * The shape of the icon.
 */
enum class BelritraIconShape {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes any ordinal-based
     * value.
     */
    CIRCLE,
    SQUARE
}
