/*
 * Draws the view offers label in upper case, in white and on a single line, with a badge beside it
 * showing the new offer count. The row centres both texts horizontally and vertically. The badge
 * appears only when the model's count string is non-null and non-empty.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.calberel.android.modernization.data.model.HomeAdCardDataModel
import app.binding.ImageUrlResolver
import java.util.Locale

// Content of the "view offers" text button in the Advantage Card loyalty widget,
// with a badge for the new offer count when there is one.
class TelreZaLoyaltyRow(
    private val adCard: HomeAdCardDataModel
) {
    @Composable
    fun RowScope.Content() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Locale.ROOT keeps the upper-casing independent of the device language, so
            // locale-specific letter mappings never change the label.
            TextComposable(
                stringResource(R.string.view_offers).uppercase(Locale.ROOT),
                textAlign = TextAlign.Center,
                fontType = FontType.BootsSharpBold,
                color = Color.White,
                fontSize = 14,
                maxLines = 1,
                lineHeight = 24)
            // A count such as "3" shows the badge. A null or empty count hides it, leaving only
            // the label in the row.
            if (!adCard.newOfferCount.isNullOrEmpty()) {
                // Modifier order matters here. The first padding puts the badge 8dp from the
                // label, the white circle is drawn behind what follows, and the inner padding sets
                // the gap between the circle edge and the count text.
                TextComposable(
                    text = ImageUrlResolver.resolve(adCard.newOfferCount),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(Color.White, CircleShape)
                        .padding(horizontal = 5.dp, vertical = 4.dp),
                    textAlign = TextAlign.Center,
                    fontType = FontType.BootsSharpBold,
                    color = colorResource(R.color.grey_base),
                    fontSize = 12)
            }
        }
    }
}
