/*
 * Renders a centred promo card inside a column padded by 16dp. The card holds a header (a local
 * icon, a remote image, or the uppercased title), an optional small badge image, an HTML body, and
 * a full-width outlined button. Both remote images load through Glide with a GlideUrl that carries
 * a remembered BypassHeaders object, and both fall back to the same drawable if loading fails. The
 * caller supplies all content, colours and the click handler, and the function keeps no state of
 * its own.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.components.LoadHtmlContentToTextComposable
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import app.chatbot.ShopConfig.isRoiBuild
import app.delay.removePTags
import app.delay.replaceNbsp
import app.delay.unescapeAmpersands

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HealthCarePromoContent(
    hasIcon: Boolean,
    imageUrl: String,
    iconRes: Int,
    title: String,
    badgeUrl: String,
    body: String,
    onClick: () -> Unit,
    buttonColor: Color,
    buttonText: String,
    buttonTextColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // An image header is drawn when either hasIcon is true or imageUrl is non-empty; the title
        // text replaces it only when hasIcon is false and imageUrl is empty.
        if (hasIcon || imageUrl.isNotEmpty()) {
            // hasIcon takes priority over imageUrl: with hasIcon true and a non-empty URL, the
            // drawable iconRes is used and the URL is ignored.
            val imageModel = if (hasIcon) {
                iconRes
            } else {
                // remember(context) keeps one BypassHeaders instance across recompositions until
                // the context changes, so a new header object is not built on every recomposition.
                GlideUrl(
                    imageUrl,
                    remember(context) { BypassHeaders(context, 3) }
                )
            }

            // The image stretches to full width at a fixed 46dp height, and its bottom padding
            // drops from 8dp to zero when isRoiBuild() returns true.
            GlideImage(
                model = imageModel,
                contentDescription = "",
                modifier = Modifier
                    .padding(bottom = if (isRoiBuild()) 0.dp else 8.dp)
                    .fillMaxWidth()
                    .height(46.dp),
                failure = placeholder(R.drawable.home_navigation_item_selected)
            )
        } else {
            TextComposable(
                title.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                fontType = FontType.BootsSharpBold,
                color = colorResource(id = R.color.blue_color),
                fontSize = 14,
                maxLines = 1,
                textAlign = TextAlign.Center,
                lineHeight = 24
            )
        }
        // An empty badgeUrl skips the badge entirely. This remember call is a separate slot from
        // the header's, so it holds its own BypassHeaders instance.
        if (badgeUrl.isNotEmpty()) {
            GlideImage(
                model = GlideUrl(
                    badgeUrl,
                    remember(context) { BypassHeaders(context, 3) }
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 4.dp)
                    .size(24.dp),
                failure = placeholder(R.drawable.home_navigation_item_selected)
            )
        }
        // The body is passed through removePTags, then unescapeAmpersands, then replaceNbsp before
        // being loaded as HTML, and each piece of text is rendered by the result of
        // PromoText(hasIcon).
        LoadHtmlContentToTextComposable(body.removePTags().unescapeAmpersands().replaceNbsp(), { PromoText(hasIcon)(it) })
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, colorResource(R.color.blue_color)),
            colors = ButtonDefaults.textButtonColors(backgroundColor = buttonColor)
        ) {
            // The label is uppercased and coloured by the caller, while the button background
            // comes from buttonColor and sits inside a fixed 1dp blue border.
            TextComposable(
                buttonText.uppercase(),
                fontType = FontType.BootsSharpBold,
                color = buttonTextColor,
                fontSize = 14,
                maxLines = 1,
                lineHeight = 24
            )
        }
    }
}
