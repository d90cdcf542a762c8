/*
 * Turns a small HTML fragment into an AnnotatedString and hands it to a composable the caller
 * supplies. The text first loses its p tags, has its ampersands unescaped and its non-breaking
 * spaces replaced, and then buildAnnotatedHtml scans it one character at a time. On <b>, <i> or
 * <u> in any case, appendStyledTag styles the enclosed text recursively and returns where the scan
 * should resume. Everything else, unmatched tags included, is copied as plain characters.
 */
@file:JvmName("LoadHtmlContentToTextComposableKt")

package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.nornenix.flagship.android.app.ui.shop.R
import app.delay.removePTags
import app.delay.unescapeAmpersands
import app.delay.replaceNbsp

@Composable

fun LoadHtmlContentToTextComposable(
    htmlData: String, container: @Composable ((AnnotatedString) -> Unit)) {
    val context = LocalContext.current

    val normalTextStyle = SpanStyle(
        color = colorResource(R.color.text_grey_2),
        fontSize = 16.sp,
        fontFamily = createFontFamily(context, FontType.RobotRegular)
    )

    val boldStyle = SpanStyle(
        color = colorResource(R.color.blue_color),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )

    val italicStyle = SpanStyle(
        color = colorResource(R.color.blue_color),
        fontSize = 16.sp,
        fontStyle = FontStyle.Italic
    )

    val underlineStyle = SpanStyle(
        color = colorResource(R.color.text_grey_2),
        fontSize = 16.sp,
        textDecoration = TextDecoration.Underline
    )

    // Pre-processing html Data
    val cleanedHtml =
        htmlData.removePTags().unescapeAmpersands().replaceNbsp()
    // The string is rebuilt only when cleanedHtml changes, so new style colours alone keep the
    // cached result.
    val annotatedString = remember(cleanedHtml) {
        buildAnnotatedHtml(cleanedHtml, boldStyle, underlineStyle, italicStyle)
    }
    container(annotatedString)
}

fun appendStyledTag(
    html: String, start: Int, tag: String, style: SpanStyle, builder: AnnotatedString.Builder,
    boldStyle: SpanStyle, underlineStyle: SpanStyle, italicStyle: SpanStyle
): Int? {
    val openTag = "<$tag>"
    val closeTag = "</$tag>"

    // Example: for "a<b>xy</b>" with start 1, innerStart is 4, innerEnd is 6, the inner text is
    // "xy" and the function returns 10.
    val innerStart = start + openTag.length
    // The first closing tag ends the span. In "<b>a<b>c</b>d</b>" only "a<b>c" is bold: the inner
    // <b> finds no close of its own and stays as text, and "d</b>" follows unstyled.
    val innerEnd = html.indexOf(closeTag, innerStart, ignoreCase = true)

    // With no closing tag, the caller prints only the '<' and moves one character on, so the whole
    // tag ends up as literal text.
    if (innerEnd == -1) return null

    val innerText = html.substring(innerStart, innerEnd)
    // The recursion lets different tags nest. In "<b>x<i>y</i></b>" the y is both bold and italic,
    // because withStyle wraps the inner string, which is already styled.
    val nested = buildAnnotatedHtml(innerText, boldStyle, underlineStyle, italicStyle)

    builder.withStyle(style) {
        append(nested)
    }

    return innerEnd + closeTag.length
}

fun buildAnnotatedHtml(
    html: String,
    boldStyle: SpanStyle,
    underlineStyle: SpanStyle,
    italicStyle: SpanStyle
): AnnotatedString {

    return buildAnnotatedString {
        var i = 0
        while (i < html.length) {
            // Only these three tags are recognised. Other markup, such as <br> or a stray </b>,
            // falls to else and is copied character by character.
            when {
                html.startsWith("<b>", i, ignoreCase = true) -> {
                    val end = appendStyledTag(
                        html,
                        i,
                        "b",
                        boldStyle,
                        this,
                        boldStyle,
                        underlineStyle,
                        italicStyle
                    )
                    if (end != null) {
                        i = end
                        continue
                    }
                    // appendStyledTag returned null, so only '<' is emitted here, and the i++
                    // below scans the rest of the tag as text.
                    append(html[i])
                }

                html.startsWith("<i>", i, ignoreCase = true) -> {
                    val end = appendStyledTag(
                        html,
                        i,
                        "i",
                        italicStyle,
                        this,
                        boldStyle,
                        underlineStyle,
                        italicStyle
                    )
                    if (end != null) {
                        i = end
                        continue
                    }
                    append(html[i])
                }

                html.startsWith("<u>", i, ignoreCase = true) -> {
                    val end = appendStyledTag(
                        html,
                        i,
                        "u",
                        underlineStyle,
                        this,
                        boldStyle,
                        underlineStyle,
                        italicStyle
                    )
                    if (end != null) {
                        i = end
                        continue
                    }
                    append(html[i])
                }

                else -> append(html[i])
            }
            // Only plain characters reach this step, because a matched tag jumps past its close
            // through continue.
            i++
        }
    }
}
