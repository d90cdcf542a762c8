/*
 * Draws the same grey 14sp full-width clickable text line as the first label, except that its
 * ContextClickAction is built with case number 2. The remembered action is recreated only when the
 * context passed to the constructor changes, so taps on this line and the first line reach
 * separate handlers.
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

// Second clickable text line shown in the no-search-results view.
class NoSearchResultLabelSecond(private val context: Context) {
    @Composable
    operator fun invoke(text: AnnotatedString) {
        var modifier = Modifier.fillMaxWidth()
        val clickAction = remember(context) {
            ContextClickAction(context, 2)
        }
        // Applying clickable before padding makes the 5dp vertical padding part of the touch
        // target.
        modifier = modifier.clickable(onClick = clickAction)
        modifier = modifier.padding(horizontal = 0.dp, vertical = 5.dp)
        Text(
            text = text,
            modifier = modifier,
            color = colorResource(id = R.color.text_grey_2),
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
    }
}
