/*
 * Shows one centred row for a healthcare content item: the item's ctaLearnText, followed after an
 * 8dp gap by a play-circle icon.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel

@Composable
fun RoiPromoButtonContent(content: HealthCareOnlineContentTypeDataModel) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        TextComposable(content.ctaLearnText)
        Spacer(modifier = Modifier.width(8.dp))
        // The icon has a null content description, and the row's vertical centring lines it up
        // with the middle of the text.
        Icon(
            painter = painterResource(R.drawable.ic_baseline_play_circle_filled_24),
            contentDescription = null
        )
    }
}
