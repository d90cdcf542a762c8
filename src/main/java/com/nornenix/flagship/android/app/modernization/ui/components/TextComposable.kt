/*
 * Renders text in Jetpack Compose using typefaces loaded from the app's bundled asset files. The
 * two TextComposable overloads wrap Material3 Text, one for a plain String with adjustable size,
 * spacing and wrapping, and one for an AnnotatedString with a fixed style. Both resolve their font
 * through createFontFamily from the current Context. AutoResizeTextComposable reads composition
 * locals, holds a remembered font-size state and hands everything to AutoResizeTextContent inside
 * a BoxWithConstraints.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * The defaults give single-line clipped text with autosizing on and a minimum of 10. Every
 * argument is forwarded unchanged, and the modifier is used both on the box and in the forwarded
 * call.
 */
@Composable
fun AutoResizeTextComposable(
    text: String,
    modifier: Modifier = Modifier,
    fontType: FontType,
    color: Color,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: Int,
    maxFontSize: Int,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = 1,
    minLines: Int = 1,
    minFontSize: Int = 10,
    autoSizeEnabled: Boolean = true
) {
    // Density, the text measurer and the context are read here, in composable scope, because
    // AutoResizeTextContent receives them as plain arguments.
    val localDensity = LocalDensity.current
    val textMeasure = rememberTextMeasurer()
    // The remember has no keys, so this state survives recompositions and is not reset when text
    // or fontSize change. It starts at 14sp whatever fontSize is passed.
    val maxFontSizeTxt = remember {
        mutableStateOf(14.sp)
    }
    val context = LocalContext.current
    // AutoResizeTextContent returns a function that is invoked with this BoxWithConstraintsScope,
    // which exposes the box's constraints.
    BoxWithConstraints(modifier) {
        AutoResizeTextContent(
            localDensity,
            text,
            autoSizeEnabled,
            minFontSize,
            context,
            fontType,
            maxFontSize,
            fontWeight,
            textMeasure,
            maxLines,
            modifier,
            color,
            fontSize,
            overflow,
            minLines,
            maxFontSizeTxt
        ).invoke(this)
    }
}
/**
 * Each Int size is converted with .sp, so the defaults of fontSize 14 and lineHeight 21 give a
 * line height of 1.5 times the font size. maxLines defaults to Int.MAX_VALUE, which means no line
 * limit.
 */
@Composable
fun TextComposable(
    text: String,
    modifier: Modifier = Modifier,
    fontType: FontType = FontType.BootsSharpRegular,
    color: Color = Color.Black,
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    letterSpacing: Int = 0,
    textAlign: TextAlign = TextAlign.Left,
    lineHeight: Int = 21,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    textDecoration: TextDecoration? = null
) {
    val context = LocalContext.current
    val fontFamily = createFontFamily(context, fontType)
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize.sp,
        color = color,
        fontFamily = fontFamily,
        textDecoration = textDecoration,
        letterSpacing = letterSpacing.sp,
        lineHeight = lineHeight.sp,
        textAlign = textAlign,
        fontWeight = fontWeight,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        softWrap = softWrap,
    )
}

/**
 * This overload fixes the font size at 14sp and the letter spacing at 0, and turns soft wrapping
 * off, so lines break only at explicit newlines. overflow and maxLines have no defaults and must
 * be passed.
 */
@Composable
fun TextComposable(
    text: AnnotatedString,
    modifier: Modifier,
    fontType: FontType = FontType.BootsSharpRegular,
    color: Color,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Left,
    lineHeight: Int = 21,
    overflow: TextOverflow,
    maxLines: Int,
    minLines: Int = 1
) {
    val context = LocalContext.current
    val sampleFontFamily = createFontFamily(context, fontType)
    Text(
        modifier = modifier,
        text = text,
        fontSize = 14.sp,
        color = color,
        fontFamily = sampleFontFamily,
        letterSpacing = 0.sp,
        lineHeight = lineHeight.sp,
        textAlign = textAlign,
        fontWeight = fontWeight,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        softWrap = false,
    )
}

/**
 * Each branch builds a single-typeface FontFamily from an asset path read through the application
 * context. Because the when is returned as a value, adding a FontType value without a matching
 * branch here fails to compile.
 */
fun createFontFamily(context: Context, fontType: FontType): FontFamily {
    return when (fontType) {
        FontType.RobotRegular -> {
            FontFamily(
                Typeface.createFromAsset(
                    context.applicationContext.assets,
                    "fonts/Roboto_Regular.ttf"
                )
            )
        }
        FontType.RobotoMedium -> {
            FontFamily(
                Typeface.createFromAsset(
                    context.applicationContext.assets,
                    "fonts/Roboto_Medium.ttf"
                )
            )
        }
        FontType.RobotoBold -> {
            FontFamily(
                Typeface.createFromAsset(
                    context.applicationContext.assets,
                    "fonts/Roboto_Bold.ttf"
                )
            )
        }
        // The BootsSharp faces are .otf files and the Roboto faces are .ttf files. Both kinds load
        // through the same createFromAsset call.
        FontType.BootsSharpRegular -> {
            FontFamily(
                Typeface.createFromAsset(
                    context.applicationContext.assets,
                    "fonts/BootsSharp-Regular.otf"
                )
            )
        }
        FontType.BootsSharpBold -> {
            FontFamily(
                Typeface.createFromAsset(
                    context.applicationContext.assets,
                    "fonts/BootsSharp-Bold.otf"
                )
            )
        }
    }
}
