/*
 * Draws promotional annotated text centred at 16sp with a 24sp line height, cut with an ellipsis
 * after three lines. The companion object holds one shared instance that callers can reuse.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

class CenteredPromoText {
    @Composable
    operator fun invoke(annotatedString: AnnotatedString) {
        Text(
            text = annotatedString,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
    companion object {
        val instance = CenteredPromoText()
    }
}
