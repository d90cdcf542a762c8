/*
 * Builds the body of a BoxWithConstraints that sizes and draws one Text. The box's max width and
 * height become whole pixels and go, with the text and size limits, to autoResizeTextLambda inside
 * a LaunchedEffect, together with fontSizeState. The Text reads fontSizeState.value as its size,
 * so it shows whatever size was last written there. maxLinesLimit caps the lines, maxLines is
 * passed as minLines, and lineHeight stays fixed at maxFontSize sp.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Content of the BoxWithConstraints used by AutoResizeTextComposable
fun AutoResizeTextContent(
    density: Density,
    text: String,
    autoSizeEnabled: Boolean,
    minFontSize: Int,
    context: Context,
    fontType: FontType,
    maxFontSize: Int,
    fontWeight: FontWeight,
    textMeasurer: TextMeasurer,
    maxLinesLimit: Int,
    modifier: Modifier,
    color: Color,
    fontSize: Int,
    overflow: TextOverflow,
    maxLines: Int,
    fontSizeState: MutableState<TextUnit>
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val maxWidthPx = with(density) { maxWidth.toPx() }.toInt()
    val maxHeightPx = with(density) { maxHeight.toPx() }.toInt()

    // LaunchedEffect for auto-resize logic
    LaunchedEffect(
        text,
        fontSize,
        maxWidthPx,
        maxHeightPx,
        autoSizeEnabled
    ) {
        // The effect restarts only when text, fontSize, either pixel bound or autoSizeEnabled
        // changes, for example a wider box after rotation. A change to minFontSize, maxFontSize,
        // fontType or maxLinesLimit alone leaves the running effect in place.
        autoResizeTextLambda(
            autoSizeEnabled,
            fontSize,
            minFontSize,
            text,
            context,
            fontType,
            0,
            maxFontSize,
            fontWeight,
            maxWidthPx,
            maxHeightPx,
            textMeasurer,
            maxLinesLimit,
            fontSizeState
        )
    }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSizeState.value,
        fontWeight = fontWeight,
        fontFamily = createFontFamily(LocalContext.current, fontType),
        letterSpacing = 0.sp,
        lineHeight = maxFontSize.sp,
        overflow = overflow,
        maxLines = maxLinesLimit,
        minLines = maxLines
    )
}
