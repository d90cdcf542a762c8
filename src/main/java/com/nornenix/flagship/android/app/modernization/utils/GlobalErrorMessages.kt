/*
 * Shows an error banner with an icon and text that closes itself after two seconds by calling
 * onDismiss, so the caller must hide the banner there. The timer starts again only when
 * errorMessage changes; recomposing with the same message leaves it running. If the banner leaves
 * composition before the two seconds are up, the effect is cancelled and onDismiss is never
 * called.
 */
package com.nornenix.flagship.android.app.modernization.utils

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.app.ui.shop.R
import kotlinx.coroutines.delay

@Composable
fun TopServiceUnAvailableErrorBanner(
    errorMessage: String,
    onDismiss: () -> Unit
) {
    LaunchedEffect(errorMessage) {
        // The two seconds restart only when errorMessage changes.
        delay(2000) // show for 2 seconds
        onDismiss()
    }
    // Modifier order matters here: the outer white background plus 16 by 8 dp padding forms a
    // white margin, the tinted rounded fill and red border sit inside it, and the last 10 dp
    // padding spaces the content from the border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(
                colorResource(R.color.color_fav_error_toast_background),
                RoundedCornerShape(4.dp)
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.color_error_red),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The "Info" description is what accessibility services read for the icon; the 10 dp
            // end padding separates it from the text.
            Image(
                painter = painterResource(R.drawable.icon_rebuy_home_error),
                contentDescription = "Info",
                modifier = Modifier
                    .padding(0.dp, 0.dp, 10.dp, 0.dp)
                    .size(20.dp)
            )
            // weight(1f) gives the text the row width left after the icon, so long messages wrap
            // to three lines and are then cut off with an ellipsis.
            TextComposable(
                errorMessage,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.shop_row_text_color),
                fontSize = 18,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
