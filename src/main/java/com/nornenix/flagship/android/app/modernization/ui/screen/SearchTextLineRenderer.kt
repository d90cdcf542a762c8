/*
 * Draws one line of annotated search text: full width, start-aligned, 14sp, in the text_grey_2
 * colour resource, with 10dp above, 5dp below and no side padding.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornenix.flagship.android.app.ui.shop.R

private object SearchTextLineRenderer {
    /**
     * The operator invoke lets callers write SearchTextLineRenderer(text); it must run in
     * composition, since colorResource reads the current resources.
     */
    @Composable
    operator fun invoke(string: AnnotatedString) {
        Text(
            text = string,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 5.dp),
            color = colorResource(id = R.color.text_grey_2)
        )
    }
}
