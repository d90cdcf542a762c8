/*
 * Draws promotional annotated text centred at 16sp with a 24sp line height, 8dp of top padding and
 * 16dp of bottom padding. When expanded is false, the text stops after three lines with an
 * ellipsis. When it is true, the line limit is Int.MAX_VALUE, so the whole text shows.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PromoText(val expanded: Boolean) {
    @Composable
    operator fun invoke(annotatedString: AnnotatedString) {
        Text(
            text = annotatedString,
            modifier = Modifier
                .padding(top = 8.dp, bottom=16.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 3
        )
    }
}
