/*
 * Draws three small grey circles in a row that pulse one after another as a looping loading
 * indicator. Each dot has its own infinite transition, and its keyframes, shifted by that dot's
 * delay, drive a scale applied through a graphics layer.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun ThreeDotWaveLoading() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Offsets of 80 ms between the dots make the pulse travel left to right as a wave.
        val delays = listOf(0, 80, 160)
        for (delay in delays) {
            val infiniteTransition = rememberInfiniteTransition()
            // Initial and target values are equal, so all the motion comes from the keyframes.
            val scale by infiniteTransition.animateFloat(
                initialValue = 0.6f,
                targetValue = 0.6f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = 1200
                        0.6f at 0 with LinearEasing
                        // For the dot delayed by 80 ms, the scale stays 0.6 until 80 ms, reaches
                        // 1.4 at 280 ms and is back to 0.6 at 680 ms. It then holds until 1200 ms,
                        // when Restart begins the cycle again.
                        0.6f at delay + 0
                        1.4f at delay + 200 with FastOutSlowInEasing
                        0.6f at 600 + delay
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .graphicsLayer {
                        // Scaling in the graphics layer changes only drawing, so each dot keeps
                        // its 10 dp layout slot while it draws up to 14 dp wide.
                        scaleX = scale
                        scaleY = scale
                    }
                    .background(
                        Color(android.graphics.Color.parseColor("#c2c2ca")),
                        shape = CircleShape
                    )
            )
        }
    }
}
