/*
 * Renders one promo card from a HealthCareOnlineContentTypeDataModel as a centred column with
 * these parts in order: an optional badge, then an image or a title fallback, then the HTML
 * description, then an optional learn-more button, then a secondary button that is always shown.
 * Callers supply both click handlers, so the card does no navigation itself. The only value kept
 * across recompositions is the remembered header object used for the image request.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.nornenix.flagship.android.app.modernization.ui.components.RoiPrescriptionButtonContent
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.components.LoadHtmlContentToTextComposable
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel
import app.chatbot.ShopConfig
import app.delay.removePTags
import app.delay.replaceNbsp
import app.delay.toColor
import app.delay.unescapeAmpersands

/**
 * The opt-in is required because GlideImage belongs to Glide's experimental Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RoiPrescriptionWidgetContent(
    promo: HealthCareOnlineContentTypeDataModel,
    onLearnClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // The context is used only to build the image request headers.
    val context: Context = LocalContext.current
    // Each AnnotatedString that LoadHtmlContentToTextComposable produces from the description is
    // passed to CenteredPromoText.instance.
    val content: @Composable (AnnotatedString) -> Unit = { CenteredPromoText.instance(it) }

    // The column fills the space it is given, with 16dp padding. Children are centred horizontally
    // and stacked from the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Badge
        if (promo.ctaNewText.isNotEmpty()) {
            // The badge appears only when ctaNewText is non-empty. The padding comes after the
            // background, so the red rounded fill extends around the text.
            TextComposable(
                text = promo.ctaNewText,
                modifier = Modifier
                    .background(colorResource(R.color.value_red), RoundedCornerShape(2.dp))
                    .padding(horizontal = 3.dp, vertical = 0.5.dp),
                color = Color.White,
                fontSize = 14,
            )
        }

        // Image or fallback title
        if (promo.primaryImageUrl.isNotEmpty()) {
            // The headers are remembered with context as the key, so BypassHeaders(context, 5) is
            // rebuilt only when the context changes, not on every recomposition. The bottom gap is
            // 0dp on ROI builds and 8dp otherwise. If the load fails, the placeholder drawable is
            // shown in the 46dp-high slot.
            GlideImage(
                model = GlideUrl(promo.primaryImageUrl, remember(context) { BypassHeaders(context, 5) }),
                contentDescription = promo.title,
                modifier = Modifier
                    .padding(bottom = if (ShopConfig.isRoiBuild()) 0.dp else 8.dp)
                    .fillMaxWidth()
                    .height(46.dp),
                failure = placeholder(R.drawable.home_navigation_item_selected)
            )
        } else {
            // When there is no image URL, the upper-cased title is shown in its place on a single
            // centred line. Before it reaches the HTML loader below, the description goes through
            // removePTags, unescapeAmpersands and replaceNbsp, in that order.
            TextComposable(
                text = promo.title.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                fontType = FontType.BootsSharpBold,
                color = colorResource(R.color.blue_color),
                fontSize = 14,
                maxLines = 1,
                textAlign = TextAlign.Center,
                lineHeight = 24
            )
        }

        // Description
        LoadHtmlContentToTextComposable(promo.description.removePTags().unescapeAmpersands().replaceNbsp(), content)

        // Learn more
        if (promo.ctaLearnText.isNotEmpty() && promo.ctaLearnLink.isNotEmpty()) {
            // The button is shown only if both ctaLearnText and ctaLearnLink are non-empty. The
            // link itself is not passed on here, so onLearnClick must find the target by itself.
            Button(
                onClick = onLearnClick,
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, colorResource(R.color.blue_color)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = colorResource(R.color.blue_color)
                ),
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                // The label is built from the whole promo, not from ctaLearnText alone.
                RoiPromoButtonContent(promo)
            }
        }

        // Call to Action Button
        TextButton(
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, colorResource(R.color.blue_color)),
            onClick = onSecondaryClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = promo.ctaBackgroundColor.toColor()
            ),
        ) {
            // This button is drawn even when the promo's CTA fields are empty. Its background
            // comes from converting ctaBackgroundColor with toColor.
            RoiPrescriptionButtonContent(promo)
        }

    }
}
