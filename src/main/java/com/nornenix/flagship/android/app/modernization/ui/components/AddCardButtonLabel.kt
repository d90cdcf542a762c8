/*
 * Draws the add-card button label as one centred line of text in the caller's colour, size 14 with
 * line height 24.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color

// Label content of the add-card text button.
class AddCardButtonLabel(
    private val label: String,
    private val textColor: Color
) {
    /**
     * Content is a RowScope extension, so it can only be called inside a row's content lambda,
     * such as a button's.
     */
    @Composable
    fun RowScope.Content() {
        TextComposable(
            text = label,
            textAlign = TextAlign.Center,
            fontType = FontType.BootsSharpBold,
            color = textColor,
            fontSize = 14,
            lineHeight = 24)
    }
}
