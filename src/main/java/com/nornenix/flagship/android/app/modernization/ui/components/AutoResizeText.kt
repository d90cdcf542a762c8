package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * One line of text that starts at textSize sp and shrinks by 1 sp, down to 10 sp, while it does
 * not fit its width.
 */
@Composable
fun autoResizeTextComposable(
    text: String,
    fontType: FontType,
    textSize: Int,
    textColor: Color,
    textAlign: TextAlign
) {
    var fontSize by remember(text, textSize) { mutableStateOf(textSize) }
    Text(
        text = text,
        color = textColor,
        fontSize = fontSize.sp,
        fontFamily = createFontFamily(LocalContext.current, fontType),
        textAlign = textAlign,
        maxLines = 1,
        softWrap = false,
        onTextLayout = { layout ->
            if (layout.hasVisualOverflow && fontSize > 10) {
                fontSize -= 1
            }
        }
    )
}
