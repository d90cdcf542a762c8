/*
 * Shows a full-screen translucent light grey layer with a centred 64 dp spinner while isLoading is
 * true, and draws nothing while it is false.
 */
@file:JvmName("ProDermComponentsKt")
package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calberel.mobile.android.bootscommon.R

@Composable
@JvmName("BooleanContent")
internal fun BlockingProgressOverlay(
    isLoading: Boolean
) {

    // With isLoading false this composable emits no layout node, so nothing covers the screen and
    // touches reach the content below as usual.
    if (isLoading) {
        // fillMaxSize makes the layer as large as the parent allows, and zIndex 1 draws it above
        // siblings in the same parent that keep the default zIndex of 0.
        val blockingClickModifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray.copy(alpha = 0.5f)).pointerInput(Unit) {
                // This empty block intentionally blocks touches
            }.zIndex(1f) // Ensure it's on top

        Box(
            modifier = blockingClickModifier,
            contentAlignment = Alignment.Center
        ) {
            // The spinner is indeterminate, with no progress value, and takes its colour from the
            // blue_color resource.
            CircularProgressIndicator(
                modifier = Modifier.size(64.dp),
                color = colorResource(id = R.color.blue_color)
            )
        }
    }
}
