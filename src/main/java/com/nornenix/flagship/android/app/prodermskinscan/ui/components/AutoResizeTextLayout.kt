/*
 * Finds the largest font size, stepping down one sp at a time from fontSize, at which the text
 * fits the given pixel bounds and line limit. The result is written to scaledFontSize.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

private suspend fun autoResizeTextLayout(
    autoResize: Boolean,
    fontSize: Int,
    minFontSize: Int,
    text: String,
    context: Context,
    fontType: FontType,
    letterSpacing: Int,
    lineHeight: Int,
    fontWeight: FontWeight,
    maxWidthPx: Int,
    maxHeightPx: Int,
    textMeasurer: TextMeasurer,
    maxLines: Int,
    scaledFontSize: MutableState<TextUnit>,
) {
    // When resizing is off, fontSize is used as given and nothing is measured.
    if (!autoResize) {
        scaledFontSize.value = fontSize.sp
        return
    }

    var size = fontSize
    // With fontSize 20 and minFontSize 14, sizes 20, 19 and so on are measured until one fits; if
    // none fits, size ends at 13.
    while (size >= minFontSize) {
        val annotatedString = AnnotatedString(text)

        val measured = textMeasurer.measure(
            text = annotatedString,
            style = TextStyle(
                fontSize = size.sp,
                fontWeight = fontWeight,
                fontFamily = loadFontFamily(context, fontType),
                letterSpacing = letterSpacing.sp,
                lineHeight = lineHeight.sp,
            ),
            constraints = Constraints(maxWidth = maxWidthPx, maxHeight = maxHeightPx),
            maxLines = maxLines,
        )

        if (!measured.didOverflowWidth && !measured.didOverflowHeight) {
            break
        }
        size--
    }

    // Clamps 13 back up to 14 in that example; if fontSize starts below minFontSize, the loop
    // never runs and minFontSize is used.
    scaledFontSize.value = maxOf(size, minFontSize).sp
}
