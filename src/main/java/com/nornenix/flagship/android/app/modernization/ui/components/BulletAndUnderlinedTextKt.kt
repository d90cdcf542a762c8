/*
 * Builds an annotated string from fullText, optionally prefixed with a bold 18sp bullet, and
 * underlines the first occurrence of textToUnderline. It hands the result to the content slot
 * instead of drawing it.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp

import com.nornenix.flagship.android.app.ui.shop.R

@Composable
fun BulletAndUnderlinedText(
    fullText: String,
    textToUnderline: String,
    bold: Boolean = true,
    color: Color = colorResource(R.color.text_grey_2),
    content: @Composable (AnnotatedString) -> Unit
){
    val bulletText = if (bold) "• $fullText" else fullText
    // Searched in bulletText, which carries the same "• " prefix as the built string, so the
    // offsets match: "Read terms" with "terms" and bold gives 7 to 12. A miss gives -1 and no
    // underline.
    val underlineStart = bulletText.indexOf(textToUnderline)
    val underlineEnd = underlineStart + textToUnderline.length
    val annotatedString = buildAnnotatedString {
        if (bold){
            withStyle(SpanStyle(color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)) {
                append("• ")
            }
        }

        append(fullText)
        if (underlineStart >= 0) {
            addStyle(
                SpanStyle(color = color, textDecoration = TextDecoration.Underline),
                underlineStart,
                underlineEnd
            )
        }
    }
    content(annotatedString)
}
