/*
 * Draws the placeholder row shown while a reply is pending, with the assistant avatar followed by
 * the three-dot wave animation. It takes no parameters and holds no state, so every call renders
 * the same bubble.
 */
@file:JvmName("LoadingMessageKt")

package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.nornenix.flagship.android.app.productgpt.components.AssistantIcon

@Composable
fun LoadingMessageBubble() {
    // The avatar and animation are centred vertically against each other, with 50 dp of space left
    // beneath the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AssistantIcon.ImageCompose(null, "Acme AI Assistant", Modifier.size(32.dp), ContentScale.Crop, currentComposer, 0)
        // Puts 16 dp between the avatar and the animation, which is centred in its box.
        Box(
            modifier = Modifier.padding(start = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            ThreeDotWaveLoading()
        }
    }
}
