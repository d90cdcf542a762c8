/*
 * Three constants naming when the button bar is shown.
 */
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

internal enum class ButtonBarShowMode {
    Never,
    WhileExpanded,
    Always
}
