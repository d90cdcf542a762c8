/*
 * Renders chat-style HTML in one of two ways: as a WebView when it contains a table, or as a
 * single Compose ClickableText built from its paragraph and list items.
 * HtmlTextWithBulletsAndLinks picks the path and wraps the link callback.
 * AnnotatedStringWithColoredBullets splits the markup into items and converts each with fromHtml,
 * so embedded links reach that callback. It gives later list items a coloured bullet and hanging
 * indent, and tags eleven-digit numbers starting with 0 as phone annotations. Tapping one opens it
 * through the tel scheme, and content with no tags at all goes to textviewCompose as plain text.
 */
@file:JvmName("HyperLinkTextKt")

package com.nornenix.flagship.android.app.productgpt.components

import android.net.Uri
import app.links.UrlLauncher
import app.common2.AppConfig
import android.webkit.WebView
import androidx.compose.foundation.focusable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import app.helpers.AppHelpers
import kotlin.text.Regex
import kotlin.text.RegexOption

@Composable
fun AnnotatedStringWithColoredBullets(
    htmlListContent: String,
    bulletColor: Color,
    textColor: Color,
    styles: TextLinkStyles,
    urlHandler: UrlClickListener,
    fontsize: TextUnit,
    modifier: Modifier,
    lineheight: TextUnit
) {
    val context = LocalContext.current
    // Matches any tag, and quoted attribute values may contain '>'; input without a single tag
    // skips all HTML handling and is shown verbatim in the else branch.
    val regex = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
    if (regex.toRegex().containsMatchIn(htmlListContent)) {
        // Cached per content string. Only bare p, li, div and html tags with a matching closing
        // tag are captured, through the \1 back-reference, and '.' does not cross line breaks; if
        // nothing matches, the list is empty and the built text is empty.
        val annotatedItems: List<Pair<String, String>> = remember(htmlListContent) {
            "<(p|li|div|html)>(.*?)</\\1>".toRegex().findAll(htmlListContent).map {
                Pair(
                    it.groupValues[1],
                    it.groupValues[2]
                )
            }.toList()
        }
        val annotatedStringBuilder = buildAnnotatedString {
            // Each item pushes one paragraph style, plus either a bullet span that is popped at
            // once or a second zero-indent paragraph style; the pops at the end of the loop body
            // undo exactly these, so the three copies of the condition must stay identical.
            annotatedItems.forEachIndexed { index, (tag, htmlItem) ->
                if (index != 0 && htmlListContent.startsWith("<li>") && tag == "li")
                    // Wrapped lines start 29sp in against 12sp for the bullet line. The first item
                    // takes the zero-indent branch even when it is an li.
                    pushStyle(
                        style = ParagraphStyle(
                            textIndent = TextIndent(
                                firstLine = 12.sp,
                                restLine = 29.sp
                            )
                        )
                    )
                else pushStyle(style = ParagraphStyle(textIndent = TextIndent(0.sp, 0.sp)))

                // list items after the first get a coloured bullet
                if (index != 0 && htmlListContent.startsWith("<li>") && tag == "li") {
                    val spanStyle = SpanStyle(bulletColor)
                    pushStyle(spanStyle)
                    append("\u2022\t\t")
                    pop()
                } else pushStyle(style = ParagraphStyle(textIndent = TextIndent(0.sp, 0.sp)))

                // Anchors inside the item become link annotations styled with styles and delivered
                // to urlHandler when tapped, separate from the phone handling below.
                val formattedText =
                    AnnotatedString.fromHtml(
                        htmlString = htmlItem,
                        linkStyles = styles,
                        linkInteractionListener = urlHandler
                    )
                append(formattedText)
                // phone numbers starting with 0 and holding 11 digits are marked as tappable
                val phoneNumberRegex = "\\b(?=(?:\\D*\\d){11}\\b)(0\\d{2,4}(?:[\\s\\-]?\\d{2,4}){2,3})\\b".toRegex()
                // The lookahead requires eleven digits counted from the match start, followed by a
                // word boundary; "020 7946 0958" parses as 0, 20, " 7946", " 0958" with 11 digits
                // and matches, while "020 7946 095" does not.
                val matches = phoneNumberRegex.findAll(formattedText.text)

                val phoneNumberStyle = SpanStyle(
                    color = colorResource(id = R.color.hyperlinkcolor),
                    textDecoration = TextDecoration.Underline
                )

                for (match in matches) {
                    // formattedText was just appended at the end, so its start in the builder is
                    // the current length minus its length, while match ranges are relative to
                    // formattedText; with length 40 after a 25-character item, a match at 5..17 is
                    // styled from 20 up to 33, end exclusive.
                    val offset = length - formattedText.length

                    val start = offset + match.range.first
                    val end = offset + match.range.last + 1
                    val value = match.value

                    addStyle(phoneNumberStyle, start, end)
                    // The tag and the raw matched text, separators included, are what onClick
                    // reads back to build the tel URI.
                    addStringAnnotation(
                        tag = "PHONE_NUMBER",
                        annotation = value,
                        start = start,
                        end = end
                    )
                }
                // With three items, only the middle one is followed by a newline.
                if (index != 0 && index != annotatedItems.lastIndex)
                    append("\n")
                pop()
                if (!(index != 0 && htmlListContent.startsWith("<li>") && tag == "li"))
                    pop()
            }
        }
        // Phone spans are plain string annotations and are found by offset in onClick, while
        // fromHtml links go through their own listener.
        ClickableText(
            modifier = modifier
                .focusable()
                .semantics(mergeDescendants = true) {
                    this.text = annotatedStringBuilder
                    this.contentDescription = annotatedStringBuilder.text
                },
            text = annotatedStringBuilder,
            style = TextStyle(
                color = textColor,
                fontSize = fontsize,
                fontFamily = AppHelpers.loadFontFamily(
                    LocalContext.current,
                    FontType.RobotoRegular
                ),
                lineHeight = lineheight
            ),
            onClick = { offset: Int ->
                annotatedStringBuilder.getStringAnnotations("PHONE_NUMBER", offset, offset)
                    .firstOrNull()?.let { match ->
                        UrlLauncher.openExternalUri(
                            context,
                            Uri.parse(context.getString(R.string.tel_scheme) + match.item),
                            false
                        )
                    }
            }
        )
    } else {
        textviewCompose(
            text = htmlListContent,
            modifier = modifier
                .focusable()
                .semantics {
                    this.contentDescription = htmlListContent
                }
                .focusable(), color = textColor, fontSize = fontsize,
            fontType = FontType.RobotoRegular,
            lineHeight = lineheight,
            onTextLayout = {}
        )
    }
}

@Composable
fun HtmlTextWithBulletsAndLinks(
    htmlContent: String,
    modifier: Modifier,
    onLinkClick: (String) -> Unit,
    textColor: Color,
    fontsize: TextUnit,
    lineheight: TextUnit
) {
    // Wraps the caller's callback so that link taps inside fromHtml output reach onLinkClick.
    val urlHandler = UrlClickListener(onLinkClick)
    // Case-insensitive and allows spaces or attributes inside the tag, as in "< TABLE border=1>";
    // any table sends the whole content to a WebView, since the annotated path only extracts p,
    // li, div and html items.
    val isTableExists =
        Regex("<\\s*table[^>]*>", RegexOption.IGNORE_CASE).containsMatchIn(
            htmlContent
        )

    if (isTableExists) {
        AndroidView(
            modifier = modifier
                .semantics {
                    // The WebView content is not read out; accessibility gets this fixed sentence
                    // instead.
                    contentDescription = "For more details, please refer chat transcript"
                }
                .focusable(),
            factory = { context -> WebView(context) },
            update = {
                it.loadDataWithBaseURL(
                    AppConfig.baseUrl,
                    AppConstants.HTML_HEADER + htmlContent + AppConstants.HTML_CONTENT_FOOTER,
                    "text/html", "utf-8", null
                )
            }
        )
    } else {
        // Bullets and links share the hyperlink colour, and links are also underlined.
        AnnotatedStringWithColoredBullets(
            htmlListContent = htmlContent,
            bulletColor = colorResource(id = R.color.hyperlinkcolor),
            textColor = textColor,
            styles = TextLinkStyles(
                SpanStyle(
                    color = colorResource(id = R.color.hyperlinkcolor),
                    textDecoration = TextDecoration.Underline
                )

            ),
            urlHandler = urlHandler,
            fontsize = fontsize,
            modifier = modifier,
            lineheight = lineheight
        )
    }

}
