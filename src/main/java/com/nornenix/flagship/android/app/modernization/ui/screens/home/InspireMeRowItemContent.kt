/*
 * Draws one Inspire Me card: a 160dp cropped image above a row holding the title and an arrow
 * icon, with the whole column clickable. The image request carries headers from BypassHeaders. The
 * title text and both content descriptions all come from ImageUrlResolver.resolve applied to the
 * model's title.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel
import app.binding.ImageUrlResolver

/**
 * Content of a single item in the Inspire Me row: image, title and arrow icon.
 */
class InspireMeRowItemContent(
    private val onItemClick: (HomeInspireMeDataModel) -> Unit,
    private val model: HomeInspireMeDataModel,
    private val context: Context
) {

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke() {
        // Keyed on onItemClick and model, so the same click action is reused across recompositions
        // until either of them changes.
        val onClick = remember(onItemClick, model) { InspireMeClickAction(onItemClick, model, 1) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .clickable(interactionSource = null, indication = null, onClick = onClick)
        ) {

            // Keyed on context; the result becomes GlideUrl's second argument, its headers, not a
            // URL.
            val glideUrl = remember(context) { BypassHeaders(context, 9) }

            // If the load fails, the inspire_me_placeholder drawable is shown in the same 160dp
            // cropped box.
            GlideImage(
                contentDescription =  ImageUrlResolver.resolve(model.title),
                model = ImageUrlResolver.resolve(model.image).let { GlideUrl(it, glideUrl) },
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(160.dp),
                failure = placeholder(R.drawable.inspire_me_placeholder)
            )

            Row(modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically){
                // weight(1f) gives the title all the width the arrow does not use. Long titles
                // therefore wrap to two lines and then end in an ellipsis instead of pushing the
                // icon out.
                TextComposable(
                    text = ImageUrlResolver.resolve(model.title),
                    modifier = Modifier.weight(1f),
                    fontType = FontType.BootsSharpRegular,
                    color = Color.DarkGray,
                    fontSize = 14,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The padding applied after size(24.dp) comes out of the 24dp box, which leaves
                // the painter 16dp wide by 24dp high.
                Icon(
                    painter = painterResource(R.drawable.inspire_me_arrow),
                    contentDescription = ImageUrlResolver.resolve(model.title),
                    modifier = Modifier
                        .size(24.dp)
                        .padding(start = 8.dp)
                )
            }
        }
    }
}
