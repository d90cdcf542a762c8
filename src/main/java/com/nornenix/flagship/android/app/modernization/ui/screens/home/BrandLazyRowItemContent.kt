/*
 * Loads one popular-brand image with Glide inside Compose. The brand's image value is resolved to
 * a URL and wrapped in a GlideUrl together with headers from BypassHeaders, and the image is drawn
 * to fill its parent, with a drawable placeholder shown while it loads. The item is rendered by
 * calling the instance as a composable function.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel
import app.binding.ImageUrlResolver

@OptIn(ExperimentalGlideComposeApi::class)
class BrandLazyRowItemContent(private val brand: HomePopularBrandsDataModel) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val imageUrl = ImageUrlResolver.resolve(brand.image)
        // Request headers are kept across recompositions for the same context.
        val headers = remember(context) {
            BypassHeaders(context, 0)
        }
        // The headers are attached to the request itself, so each image fetch carries them.
        val glideUrl = GlideUrl(imageUrl, headers)

        val loading = placeholder(R.drawable.brands_card_view_bg)

        // The brand name is also the accessibility description for the image.
        GlideImage(
            model = glideUrl,
            contentDescription = brand.name,
            modifier = Modifier.fillMaxSize(),
            loading = loading
        )

    }
}
