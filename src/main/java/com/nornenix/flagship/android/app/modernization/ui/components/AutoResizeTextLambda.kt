package com.nornenix.flagship.android.app.modernization.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Picks the font size for AutoResizeTextContent and writes it into fontSizeState. With auto size
 * off, the given fontSize is used. Otherwise sizes are tried from maxFontSize down to minFontSize,
 * and the first one whose text fits maxWidthPx x maxHeightPx within maxLinesLimit lines is kept;
 * when none fits, minFontSize is used.
 */
internal fun autoResizeTextLambda(
    autoSizeEnabled: Boolean,
    fontSize: Int,
    minFontSize: Int,
    text: String,
    context: Context,
    fontType: FontType,
    letterSpacing: Int,
    maxFontSize: Int,
    fontWeight: FontWeight,
    maxWidthPx: Int,
    maxHeightPx: Int,
    textMeasurer: TextMeasurer,
    maxLinesLimit: Int,
    fontSizeState: MutableState<TextUnit>
) {
    if (!autoSizeEnabled) {
        fontSizeState.value = fontSize.sp
        return
    }
    val fontFamily = createFontFamily(context, fontType)
    var size = maxFontSize
    while (size > minFontSize) {
        val result = textMeasurer.measure(
            text = text,
            style = TextStyle(
                fontSize = size.sp,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing.sp,
                lineHeight = maxFontSize.sp
            ),
            maxLines = maxLinesLimit,
            constraints = Constraints(maxWidth = maxWidthPx.coerceAtLeast(0))
        )
        if (!result.hasVisualOverflow && result.size.height <= maxHeightPx) break
        size--
    }
    fontSizeState.value = size.sp
}
