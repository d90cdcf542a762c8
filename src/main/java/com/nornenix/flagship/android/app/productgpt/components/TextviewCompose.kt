/*
 * Renders a string in an app font, loaded through AppHelpers.loadFontFamily, either as plain Text
 * or, when hasLink is set, as ClickableText with one underlined, tappable span. The linked path
 * builds an AnnotatedString from three segments: the text before the first occurrence of linkText,
 * linkText itself in the hyperlink color, and the rest of the text. A tap offset is matched back
 * to the span's annotation, and its item is passed to onLinkClick. textviewCompose draws plain
 * text only and reports each layout result to its caller.
 */
package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import app.helpers.AppHelpers

/**
 * hasLink picks the rendering path. onLinkClick must be passed even when hasLink is false. The
 * linked path uses only fontSize, the font family and lineHeight from the styling parameters,
 * while the plain path applies all of them.
 */
@Composable
fun TextviewCompose (
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Normal,
    fontType: FontType,
    textAlign:TextAlign = TextAlign.Start,
    lineHeight:TextUnit = 0.sp,
    hasLink: Boolean = false,
    linkText: String = "",
    onLinkClick: (String) -> Unit,
    linkTag: String = "",
    overflow: TextOverflow = TextOverflow.Visible,
    maxLines: Int = Int.MAX_VALUE,
    letterSpacing: TextUnit = 0.sp
) {
    // The context is read during composition because both paths need it to load the font family.
    val context = LocalContext.current
    if (hasLink) {
        // Find the index of the part of the text that should be a link
        val linkStartIndex = text.indexOf(linkText)
        // When the link text is not found, the whole text is appended as plain text
        val linkEndIndex = if (linkStartIndex >= 0) linkStartIndex + linkText.length else 0
        // Construct an AnnotatedString with the link
        val annotatedString = buildAnnotatedString {
            // Example: text "Read terms here" with linkText "terms" gives start 5 and end 10, so
            // the segments are "Read ", "terms" and " here". An empty linkText matches at index 0,
            // so all of the text lands in the trailing segment.
            withStyle(style = SpanStyle(color = color)) {
                append(text.substring(0, maxOf(linkStartIndex, 0)))
            }
            if (linkStartIndex >= 0) {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.hyperlinkcolor),
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(linkText)
                }
                // The annotation covers exactly the link characters and stores linkText as its
                // item under linkTag. Only the first occurrence of linkText is linked.
                addStringAnnotation(linkTag, linkText, linkStartIndex, linkEndIndex)
            }
            withStyle(style = SpanStyle(color = color)) {
                append(text.substring(linkEndIndex))
            }
        }
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            style = TextStyle(
                fontSize = fontSize,
                fontFamily = AppHelpers.loadFontFamily(context, fontType),
                lineHeight = lineHeight
            ),
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = linkTag, start = offset, end = offset)
                    .firstOrNull()?.let {
                        // This runs only when the tap offset falls inside the annotated range.
                        // Taps elsewhere find no annotation and do nothing.
                        onLinkClick(it.item)
                    }
            },
        )
    } else {
        // Text has no lineHeight argument in this call, so lineHeight is passed through a
        // TextStyle.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = AppHelpers.loadFontFamily(context, fontType),
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = TextStyle(
                lineHeight = lineHeight
            )
        )
    }
}

/**
 * Plain chat text in the given app font: color, size and line height as given, and each new
 * layout handed to onTextLayout.
 */
@Composable
fun textviewCompose(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontType: FontType,
    lineHeight: TextUnit,
    onTextLayout: (TextLayoutResult) -> Unit
) {
    val context = LocalContext.current
    // No maxLines or overflow is given, so Text's defaults apply.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = AppHelpers.loadFontFamily(context, fontType),
        lineHeight = lineHeight,
        onTextLayout = onTextLayout
    )
}
