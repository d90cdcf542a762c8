/*
 * Renders text in one of four bundled asset fonts, chosen by FontType, with font size and line
 * height given as whole sp numbers. SkinScanText reads the current Context and passes it to
 * loadFontFamily, which builds a FontFamily from a font file in the app assets. It then passes the
 * result to the Material 3 Text with zero letter spacing and no decoration.
 */
@file:JvmName("SkinScanTextKt")

package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import android.content.Context
import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun SkinScanText(
    text: String,
    modifier: Modifier = Modifier,
    fontType: FontType = FontType.BootsSharpRegular,
    color: Color = Color.Black,
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Left,
    lineHeight: Int = 21,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) {
    val context = LocalContext.current
    val family = loadFontFamily(context, fontType)
    // With the defaults, fontSize 14 and lineHeight 21 become 14.sp and 21.sp. The line height is
    // a fixed size, not a multiple of the font size, so raising fontSize alone can make lines
    // overlap.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        fontFamily = family,
        letterSpacing = 0.sp,
        textDecoration = null,
        textAlign = textAlign,
        lineHeight = lineHeight.sp,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
    )
}

/**
 * Each FontType maps to exactly one asset path. This when is the return value, so every FontType
 * value needs a branch here. If an asset file is missing, Typeface.createFromAsset throws instead
 * of returning a fallback font.
 */
fun loadFontFamily(context: Context, fontType: FontType): FontFamily {
    return when (fontType) {
        // Assets are opened through the application context, so the font lookup does not depend on
        // which Activity's context was passed in.
        FontType.BootsSharpBold -> FontFamily(Typeface.createFromAsset(context.applicationContext.assets, "fonts/BootsSharp-Bold.otf"))
        FontType.BootsSharpRegular -> FontFamily(Typeface.createFromAsset(context.applicationContext.assets, "fonts/BootsSharp-Regular.otf"))
        FontType.RobotRegular -> FontFamily(Typeface.createFromAsset(context.applicationContext.assets, "fonts/Roboto_Regular.ttf"))
        FontType.RobotoMedium -> FontFamily(Typeface.createFromAsset(context.applicationContext.assets, "fonts/Roboto_Medium.ttf"))
    }
}
