/*
 * Draws a health-care promotional banner as one coloured row. An optional square image, fetched by
 * Glide with request headers, sits beside a column of title, description and an underlined
 * call-to-action. Each text goes through ImageUrlResolver.resolve before display. Background and
 * CTA colours come from the banner's own values via toColor. Tapping the CTA hands the banner,
 * context and view model to a navigation action.
 */
@file:JvmName("HealthCareStaticBannerKt")

package com.nornenix.flagship.android.app.modernization.ui.components.model

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.room.NavigationActionFunction
import app.binding.ImageUrlResolver
import app.delay.toColor
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.calberel.android.modernization.data.model.HealthCareStaticBanner

/**
 * The opt-in is required because GlideImage is experimental. homeViewModel is used only by the
 * CTA's tap action.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HealthCareStaticBanner(
    healthCareStaticBanner: HealthCareStaticBanner,
    homeViewModel: HomeViewModel
) {
    val context = LocalContext.current
    // The outer padding comes before background, so it acts as a margin outside the coloured area,
    // while padding(8.dp) insets content inside it. isDefaultContent == true gives a 32dp bottom
    // margin, and false or null gives 16dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = if (healthCareStaticBanner.isDefaultContent == true) 32.dp else 16.dp, // conditional bottom padding
            )
            .background(healthCareStaticBanner.backgroundColor.toColor())
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start, // image & text at start
        verticalAlignment = Alignment.Top
    ) {
        // Left: Image
        healthCareStaticBanner.imageUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
            // Request headers for the image, recreated only when the context changes
            val token = remember(context) {
                BypassHeaders(context, 6)
            }

            // Wrapping the URL together with the header object makes Glide send those headers with
            // the image request.
            val glideUrl = GlideUrl(
                imageUrl, token
            )

            // The image is fixed at 56dp square and cropped to fill it, with 8dp separating it
            // from the text. The placeholder drawable shows until loading finishes.
            GlideImage(
                model = glideUrl, contentDescription = "", modifier = Modifier
                    .padding(end = 8.dp)
                    .size(56.dp),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.home_navigation_item_selected),
            )
        }

        // When the image is skipped for a null or empty URL, this column starts at the row's inner
        // padding. fillMaxWidth takes whatever width remains after the image.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TextComposable(
                text = ImageUrlResolver.resolve(healthCareStaticBanner.title),
                fontType = FontType.BootsSharpBold,
                color = colorResource(id = R.color.blue_color),
                fontSize = 14
            )

            // The 2dp vertical padding spaces the description from the title and CTA.
            TextComposable(
                text = ImageUrlResolver.resolve(healthCareStaticBanner.description),
                modifier = Modifier.padding(vertical = 2.dp),
                color = colorResource(id = R.color.grey_base),
                fontSize = 14,
                lineHeight = 18
            )

            // Passing null for interactionSource and indication means taps show no ripple. Each
            // tap builds a new NavigationActionFunction and invokes it at once.
            TextComposable(
                text = ImageUrlResolver.resolve(healthCareStaticBanner.ctaText),
                textDecoration = TextDecoration.Underline,
                color = healthCareStaticBanner.ctaColor.toColor(),
                fontSize = 14, modifier = Modifier.clickable(interactionSource = null, indication = null) {
                    // Title, CTA type and link are read when tapped, not when composed.
                    NavigationActionFunction(healthCareStaticBanner, 6, context, homeViewModel)()
                },
            )
        }
    }
}
