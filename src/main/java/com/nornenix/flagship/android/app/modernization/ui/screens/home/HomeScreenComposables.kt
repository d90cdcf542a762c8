/*
 * Renders a home-screen category card and the scaffold for an Inspire Me style "view all" screen.
 * Each card shows a cropped square image, loaded through Glide with extra request headers, above
 * an optional two-line title. It also reports its own measured height into a MutableState that the
 * caller shares among cards, so each card is sized to the tallest height seen so far. The screen
 * function picks a page name from its title, uses it to decide whether the chatbot is enabled, and
 * places a top bar and content inside a Scaffold.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.nornenix.flagship.android.app.modernization.ui.components.ScrollSizeListener
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.model.GlideUrl
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel
import app.binding.ImageUrlResolver
import app.chatbot.ShopConfig

/**
 * For cards to line up, every card must receive the same maxHeight state object; its value is in
 * pixels.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun CategoryCard(
    model: HomeInspireMeDataModel,
    maxHeight: MutableState<Int>,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // This card's measured height in pixels, kept across recompositions; it stays 0 until the
    // listener reports a size.
    val globalHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    // Until any card is measured, Dp.Unspecified leaves the height unconstrained and the card
    // takes its natural size. After that, 300 px at density 2.0, for example, becomes 150.dp and
    // fixes the card at that height.
    val itemHeight =
        if (maxHeight.value > 0) with(density) { maxHeight.value.toDp() } else Dp.Unspecified

    Column(
        modifier = Modifier
            .border(1.dp, color = colorResource(R.color.tab_unselected_divider))
            .clickable { onClick() }
            .fillMaxWidth()
            .height(itemHeight)
            .onGloballyPositioned(
                remember {
                    ScrollSizeListener(
                        globalHeight,
                        3
                    )
                }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val imageUrl = ImageUrlResolver.resolve(model.image)
        // The headers object is rebuilt only when the context changes, not on every recomposition.
        val bypassHeaders = remember(context) { BypassHeaders(context, 10) }
        GlideImage(
            model = GlideUrl(imageUrl, bypassHeaders),
            contentDescription = model.title,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentScale = ContentScale.Crop
        )

        // The box fills the space left under the square image.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A card without a title shows only the image.
            model.title?.let {
                Text(
                    text = it,
                    style = TextStyle(textAlign = TextAlign.Center),
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.Center),
                    color = colorResource(R.color.day_label_text_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }

    // Runs on first composition too; the shared value is only raised, so it keeps the tallest
    // measured card height.
    LaunchedEffect(globalHeight.intValue) {
        // For cards measuring 200, 260 and 240 px, maxHeight ends at 260, and every card sharing
        // it is then laid out at that height.
        val calculated = globalHeight.intValue
        if (calculated > maxHeight.value) maxHeight.value = calculated
    }
}

@Composable
fun inspireMeViewAllScreen(
    title: String,
    navController: NavController,
    sharedViewModel: HomeViewModel
) {
    val context = LocalContext.current
    // The screen must be hosted in an AppCompatActivity; any other context makes this cast throw
    // ClassCastException.
    val activity = context as AppCompatActivity
    // The title is compared with the localized vaccination-services string, so only that exact
    // text gives VaccinationServicesPage; every other title falls back to InspireMePage.
    val pageName = if (title == context.getString(R.string.vaccination_services))
        "VaccinationServicesPage"
    else
        "InspireMePage"
    // The chatbot is enabled only when the virtual assistant is on and the chosen page name is not
    // excluded.
    val isChatbotEnabled = ShopConfig.isVirtualAssistantEnabled() &&
            !ShopConfig.isShopPageExcluded(pageName)

    Scaffold(
        topBar = {
            InspireMeViewAllTopBarComposable(
                isChatbotEnabled,
                title,
                navController,
                pageName,
                activity
            ).invoke(currentComposer, 0)
        }, content = {
            InspireMeViewAllContent(sharedViewModel)(it)
        }
    )
}
