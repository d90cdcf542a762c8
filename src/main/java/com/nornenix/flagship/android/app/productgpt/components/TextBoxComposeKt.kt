/*
 * Wraps a Material 3 TextField whose container uses indicatorColor in every state, with no visible
 * indicator line and a cursor colour taken from resources. The placeholder text is drawn inside a
 * caller-supplied, padded box and then tinted by a saturation-blended gradient. The field requests
 * focus once when it is first composed. textColor and backgroundColor arrive as ARGB Long values
 * and are turned into colours with Color(Long).
 */
@file:JvmName("TextBoxComposeKt")

package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import app.helpers.AppHelpers

@Composable
fun TextBoxCompose(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    maxLines: Int,
    singleLine: Boolean,
    contentModifier: Modifier= Modifier,
    textColor: Long,
    textSize: TextUnit,
    fontType: FontType,
    backgroundColor: Long,
    indicatorColor: Color,
    enabled: Boolean,
    readOnly: Boolean,
) {
    // Remembered so that the requester attached in the modifier and the one LaunchedEffect calls
    // are the same instance across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Focused, unfocused and disabled states share one container colour and transparent
    // indicators, so neither focus nor enabled changes the background or shows an underline.
    val colors = TextFieldDefaults.colors(cursorColor = colorResource(id = R.color.cursorcolor),
        focusedContainerColor = indicatorColor,
        unfocusedContainerColor = indicatorColor,
        disabledContainerColor = indicatorColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent)
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .focusable()
            .focusRequester(focusRequester),
        enabled = enabled,
        readOnly = readOnly,
        placeholder = {
            Box(remember(contentModifier, backgroundColor) {
                // Keyed on contentModifier and backgroundColor, so later changes to either
                // are picked up.
                contentModifier
                    .padding(horizontal = 4.dp)
                    .drawWithCache {
                        // drawContent runs first so the rectangle is blended over the placeholder
                        // already drawn. Saturation mode keeps the text's hue and luminosity but
                        // takes saturation from the gradient, which runs left to right from
                        // backgroundColor to black, so the text greys out toward the right.
                        onDrawWithContent {
                            drawContent()
                            drawRect(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(backgroundColor),
                                        Color.Black
                                    )
                                ),
                                blendMode = BlendMode.Saturation
                            )
                        }
                    }
            }) {
                // Color(textColor) reads the Long as 0xAARRGGBB; for example, 0xFF000000 gives
                // opaque black.
                Text(
                    placeholder,
                    style = TextStyle(
                        fontSize = textSize,
                        lineHeight = 20.sp,
                        letterSpacing = 0.sp,
                        color = Color(textColor), fontFamily = AppHelpers.loadFontFamily(
                            LocalContext.current, fontType
                        )
                    )
                )
            }
        },
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = 1,
        colors = colors
    )
    // Keyed on Unit, so focus is requested only when the field first enters composition, not on
    // recomposition; the effect runs after composition, when focusRequester is already attached
    // through the modifier.
    LaunchedEffect(Unit, block = {
        focusRequester.requestFocus()
    })
}
