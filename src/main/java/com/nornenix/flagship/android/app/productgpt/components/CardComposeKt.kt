/*
 * Wraps a Material 3 Card so callers give only shape, elevation and container color, and the
 * passed composable lambda is drawn as the card's whole content.
 */
@file:JvmName("CardComposeKt")

package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun CardCompose(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape,
    elevation: Dp,
    containerColor: Color,
    clickaction: @Composable () -> Unit
) {
    // The border is fixed to null. The clickaction lambda is composed as the body, and Card gets
    // no onClick, so the card itself handles no clicks.
    return Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = elevation
        ),
        border = null,
        content = { clickaction() }
    )
}
