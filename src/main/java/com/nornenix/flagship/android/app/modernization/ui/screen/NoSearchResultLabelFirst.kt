/*
 * Draws one full-width, clickable grey text line at 14sp, starting at the leading edge, for the
 * no-search-results view. A tap runs a ContextClickAction built from the stored context with case
 * number 1. The action is remembered per context, so recomposition reuses the same handler object
 * until the context changes.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornenix.flagship.android.app.ui.shop.R

// Clickable text line shown in the no-search-results view.
class NoSearchResultLabelFirst(private val context: Context) {
    @Composable
    operator fun invoke(text: AnnotatedString) {
        var modifier = Modifier.fillMaxWidth()
        val clickAction = remember(context) {
            ContextClickAction(context, 1)
        }
        // clickable comes before padding, so the 5dp vertical padding lies inside the tappable
        // area and its ripple.
        modifier = modifier.clickable(onClick = clickAction)
        modifier = modifier.padding(horizontal = 0.dp, vertical = 5.dp)
        Text(
            text = text,
            modifier = modifier,
            color = colorResource(R.color.text_grey_2),
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
    }
}
