/*
 * Renders promotion banners as a horizontally paged carousel with a dot indicator, and adds a
 * Context extension that picks one of two screens to open. PromoBannerCarousel makes the loop look
 * endless by giving the pager Int.MAX_VALUE pages and mapping each page to a banner with page %
 * banners.size. Indicator uses the same modulo to choose the filled dot. Each ViewPagerItem
 * reports its measured height back through a callback, and the carousel stores these heights in a
 * state map and passes one back to every card as a minimum height. Clicks on a card's image and
 * button go to PromoBannerClickAction.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.binding.ImageUrlResolver
import app.delay.removeTrailingNewline
import app.delay.stripHtmlTags
import app.delay.unescapeAmpersands
import app.login.listeners.OneTrustIabHelper as SelectedIndexHolder
import holding.HoldingPageLookup as GarteRenLookup
import app.offers.nav.OfferNavigator
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.ui.shop.R as ShopR
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.model.GlideUrl
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel

// ---------------------------------------------------------------------------
// Promo banner carousel
// ---------------------------------------------------------------------------

// ---------------------------------------------------------------------------
// Dot indicator
// ---------------------------------------------------------------------------

@Composable
fun Indicator(count: Int, pagerState: PagerState, onDotClicked: (Int) -> Unit) {
    // Dots sit 8dp apart, and there is exactly one dot per real banner, not one per virtual pager
    // page.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        repeat(count) { index ->
            val drawableRes = if (pagerState.currentPage % count == index)
                ShopR.drawable.ic_blue_dot_filled
            else
                ShopR.drawable.ic_blue_dot_outline
            // Each dot passes its own real index, so the handler receives a banner position from 0
            // to count - 1, not a pager page.
            IndicatorDot(onClick = { onDotClicked(index) }, iconRes = drawableRes)
        }
    }
}

/**
 * Draws one 8dp dot that is clipped to a circle, so the clickable ripple area is round as well.
 */
@Composable
fun IndicatorDot(onClick: () -> Unit, iconRes: Int) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(8.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)
    )
}

@Composable
fun PromoBannerCarousel(banners: List<HomePromotionBannerDataModel>, homeViewModel: HomeViewModel) {
    // banners must be non-empty, because the modulo by realCount two lines below throws
    // ArithmeticException when the list is empty.
    val realCount = banners.size
    // With more than one banner, the pager gets Int.MAX_VALUE virtual pages, so the user can swipe
    // in either direction for a very long time before reaching an end.
    val maxPages = if (realCount == 1) realCount else Int.MAX_VALUE
    // Start in the middle of the virtual page range, aligned to the first banner
    val startingPage = (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % realCount)
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(
        initialPage = startingPage,
        pageCount = { maxPages }
    )
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()

    // Keyed on currentPage, so the effect is cancelled and relaunched on every page change, and
    // auto-scrolling restarts from each newly settled page.
    LaunchedEffect(pagerState.currentPage) {
        autoScrollPromoBanner(pagerState, coroutineScope)
    }
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Grey background behind the pager
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(296.dp)
                    .padding(vertical = 16.dp)
                    .align(Alignment.Center)
                    .background(colorResource(R.color.light_grey_color))
            )
            // Measured card heights, keyed by banner index
            val viewHeights = remember { androidx.compose.runtime.mutableStateMapOf<Int, Int>() }
            // Reads whichever height the state map yields last, or 0 before anything has been
            // measured, which leaves the cards with no minimum height. Reading the map here makes
            // this composable recompose when a height is stored.
            val currentHeight = viewHeights.values.lastOrNull() ?: 0

            HorizontalPager(state = pagerState, pageSpacing = 16.dp) { page ->
                val realIndex = page % banners.size
                ViewPagerItem(
                    homePromotionBannerDataModel = banners[realIndex],
                    homeViewModel = homeViewModel,
                    index = realIndex,
                    heightPx = currentHeight,
                    onHeightMeasured = { measuredHeight ->
                        if (viewHeights[realIndex] != measuredHeight) {
                            // Writes only when the height changes, so recompositions of code that
                            // reads viewHeights follow real size changes rather than every layout
                            // pass.
                            viewHeights[realIndex] = measuredHeight
                        }
                    }
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // A single banner shows no dots, which matches the one-page pager that is used in that
        // case.
        if (banners.size > 1) {
            Indicator(
                count = banners.size,
                pagerState = pagerState,
                onDotClicked = PromoCarouselOrSearchFocusHandler(0, coroutineScope, pagerState)
            )
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ViewPagerItem(
    homePromotionBannerDataModel: HomePromotionBannerDataModel,
    homeViewModel: HomeViewModel,
    index: Int,
    heightPx: Int,
    onHeightMeasured: (Int) -> Unit
) {
    // The title and description both go through the same cleanup: tags are stripped, ampersands
    // are unescaped and a trailing newline is removed, then the text is parsed as legacy HTML and
    // flattened to a string.
    val model = homePromotionBannerDataModel
    // The title must be non-null, or !! throws. toString() drops any styling spans, leaving plain
    // text.
    val displayTitle = Html.fromHtml(
        model.title!!.stripHtmlTags().unescapeAmpersands().removeTrailingNewline(),
        Html.FROM_HTML_MODE_LEGACY
    ).toString()
    // Like the title, the description must be non-null, or !! throws.
    val displayDesc = Html.fromHtml(
        model.description!!.stripHtmlTags().unescapeAmpersands().removeTrailingNewline(),
        Html.FROM_HTML_MODE_LEGACY
    ).toString()

    // Keep the card at least as tall as the height passed in
    val minHeightModifier = Modifier
        .fillMaxWidth()
        .heightIn(min = with(LocalDensity.current) { heightPx.toDp() })

    // onGloballyPositioned comes before padding, so the reported height is the card's full outer
    // height. That same value is fed back as heightIn's minimum, so a card never shrinks below the
    // height last stored.
    Column(
        modifier = minHeightModifier
            .onGloballyPositioned { onHeightMeasured(it.size.height) }
            .padding(horizontal = 16.dp)
            .background(Color.White)
            .border(1.dp, colorResource(R.color.tab_unselected_divider)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current

        // The placeholder key selects the bundled banner, anything else is loaded from its URL
        val imageUrl = model.image
        // Exact string match only; any other value, including an empty one, is passed to
        // ImageUrlResolver.
        val glideModel: Any = if (imageUrl == "default_app_banner_image") {
            R.drawable.default_app_banner_image
        } else {
            val glideUrl = ImageUrlResolver.resolveImageUrl(imageUrl)
            // The header object is remembered against the context, so recompositions reuse it
            // instead of building a new one each time.
            com.bumptech.glide.load.model.GlideUrl(glideUrl, androidx.compose.runtime.remember(context) { BypassHeaders(context, 2) })
        }

        com.bumptech.glide.integration.compose.GlideImage(
            model = glideModel,
            contentDescription = displayTitle,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = PromoBannerClickAction(homeViewModel, context, index, model, 0)
                )
        )
        HorizontalDivider()
        Spacer(Modifier.height(16.dp))
        Text(
            text = displayTitle,
            color = colorResource(R.color.blue_color),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(Modifier.height(8.dp))
        // minLines = 2 reserves two lines even for a short description, which keeps cards with
        // short text taller.
        Text(
            text = displayDesc,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            minLines = 2,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // The weighted spacer takes any height left over when the card is stretched to the minimum
        // height, pushing the button to the bottom edge.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = PromoBannerClickAction(homeViewModel, context, index, model, 1),
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color(android.graphics.Color.parseColor(ImageUrlResolver.resolveImageUrl(model.ctaTextColor))),
                containerColor = Color(android.graphics.Color.parseColor(ImageUrlResolver.resolveImageUrl(model.ctaBackground)))
            ),
            shape = RoundedCornerShape(4.dp)
        ) {
            Text(
                text = model.ctaText.orEmpty()
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}

// ---------------------------------------------------------------------------
// openShopCepOrGarteRen
// ---------------------------------------------------------------------------

fun Context.openShopCepOrGarteRen() {
    // Reads the stored value under this key and searches it for the SHOP_CEP entry; -1 means that
    // entry was not found.
    val holdingPages = PreferenceStore.getValue(this, "HOLDING_PAGE_RESPONCES")
    val garteRenIndex = GarteRenLookup.find("SHOP_CEP", holdingPages)
    if (garteRenIndex != -1) {
        val garteRenIntent = Intent()
        // Launches with a fresh, empty Intent and the index that was found.
        LaunchIntentManager.launchGarteRen(this, garteRenIntent, garteRenIndex)
    } else {
        // The selected index is set before navigating, presumably so the opened screen can read
        // it.
        SelectedIndexHolder.setSelectedIndex(2)
        // The receiver must be an Activity; any other Context throws ClassCastException on this
        // path only.
        val activity = this as Activity
        OfferNavigator(activity).openShop(activity)
    }
}
