/*
 * Draws the AI assistant promotion card and hosts it in a popup. RichTooltipPopup places a Popup
 * at a fixed offset from its anchor's top start and hands the same callback to GptAITooltip.
 * GptAITooltip renders a dark rounded card holding a red NEW tag, a message with a bold phrase, a
 * close button and a small gradient dot near the top right. The caller supplies one callback that
 * serves as both the tap action and the dismiss action.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

@Composable
fun GptAITooltip(onClick: () -> Unit) {
    // The clickable sits on the outer box, so taps in the 8dp padding around the card also fire
    // onClick.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .wrapContentSize().padding(8.dp).clickable(onClick = onClick)
    ) {
        // The 16dp start inset belongs to this box, and the gradient dot below is aligned against
        // this box rather than against the dark card.
        Box(
            modifier = Modifier.wrapContentSize().padding(start = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .background(Color(0xFF2B2B2B), RoundedCornerShape(8.dp))
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Weight 1f makes the text column take the width the close button leaves free,
                    // which keeps the button at the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .background(Color.Red, RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 1.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                "NEW",
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // Only the middle phrase is bold; the text before and after it keeps the
                        // 14sp white style set below.
                        Text(
                            text = buildAnnotatedString {
                                append("Chat with the ")
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append("Boots AI Assistant")
                                }
                                append(" to find products, track orders or get health and wellbeing tips.")
                            },
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    }
                    // The close button calls the same onClick as the whole card, so closing and
                    // tapping the card have the same effect.
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier.size(24.dp).align(Alignment.Top)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
            }
            // The 12dp canvas is aligned to the top end and then offset 12dp left and 12dp up. Its
            // lower half overlaps the card's top edge and its upper half sits above it.
            Canvas(
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = (-12).dp, y = (-12).dp),
                onDraw = {
                    val brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFA18EFF),
                            Color(0xFFD98EFF)
                        )
                    )
                    drawCircle(
                        brush = brush,
                        radius = size.minDimension / 2
                    )
                }
            )
        }
    }
}

/**
 * Popup calls onDismissRequest on an outside touch or back press. GptAITooltip calls it on any
 * tap, so the caller decides whether the popup goes away.
 */
@Composable
fun RichTooltipPopup(onDismissRequest: () -> Unit) {
    // IntOffset is in pixels, not dp: 100 right and 140 down from the anchor's top start, so the
    // on-screen distance shrinks as screen density rises.
    Popup(
        alignment = Alignment.TopStart,
        offset = IntOffset(100, 140),
        onDismissRequest = onDismissRequest,
        content = {
            GptAITooltip(onClick = onDismissRequest)
        }
    )

}
