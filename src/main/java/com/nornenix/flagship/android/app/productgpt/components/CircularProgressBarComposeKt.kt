/*
 * Draws a full-screen loading overlay: a box that fills its parent, is painted with the
 * loader_background color and centers a 60dp spinner in the primary color with a 4dp stroke.
 */
@file:JvmName("CircularProgressBarComposeKt")

package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R

@Composable
fun CircularProgressBarCompose() {
    // The clickable modifier is disabled, so it runs no click action. Its onClick object is built
    // once through remember and reused on recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                enabled = false, onClick = (remember { androidx.room.j(16) })::invoke
            )
            .background(color = colorResource(id = R.color.loader_background)),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator is the indeterminate, endlessly spinning
        // form. Its size and stroke are fixed and do not follow the screen size.
        CircularProgressIndicator(
            modifier = Modifier.size(60.dp),
            color = colorResource(id = R.color.primary),
            strokeWidth = 4.dp
        )
    }
}
