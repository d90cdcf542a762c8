@file:JvmName("TintedIcon")

package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * material3's Icon and the dp size modifiers for the assistant's Java-written composables (the
 * toolbar's back and delete icons, IconCompose): the library's own JVM names for these carry a
 * hash suffix that Java cannot call. The tint is the Color's packed value, as those classes hold it.
 */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}

/** A modifier [sizeDp] dp wide and [sizeDp] dp high. */
fun sizeModifier(sizeDp: Float): Modifier = Modifier.width(sizeDp.dp).height(sizeDp.dp)
