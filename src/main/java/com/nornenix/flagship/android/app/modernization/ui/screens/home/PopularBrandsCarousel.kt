/*
 * Renders a popular-brands section: a title row with a view-all action, above a horizontally
 * scrolling row of brand cards laid over a coloured band. RenderBrandCarousel builds both click
 * listeners from the current context and the view model. It passes them, with the brand list, to
 * PopularBrandCarousel, which lays out the section and takes the row's items from BrandRowContent.
 * BrandLazyRowItem draws one brand as a bordered card whose click passes that brand to the
 * listener. Listeners, click lambdas and row content are held in remember, so they are rebuilt
 * only when their keys change.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.nornenix.flagship.android.app.modernization.ui.components.SectionTitleAndViewAllCTA
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.model.BuyAgainClickAction
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel

@Composable
fun RenderBrandCarousel(
    brandList: List<HomePopularBrandsDataModel>,
    homeViewModel: HomeViewModel
) {
    // The listeners below are built from this context, and keying remember on it gives new
    // listeners whenever the context changes.
    val context = LocalContext.current
    PopularBrandCarousel(
        brands = brandList,
        modifier = Modifier
            .padding(vertical = 16.dp),
        viewAllBrandsClickListener = remember(context, homeViewModel) {
            BuyAgainClickAction(context, homeViewModel, 1)
        },
        brandClickListener = remember(context, homeViewModel) {
            HomeItemClickListener(context, homeViewModel, 2)
        }
    )
}

@Composable
fun PopularBrandCarousel(
    brands: List<HomePopularBrandsDataModel>,
    viewAllBrandsClickListener: () -> Unit,
    brandClickListener: (HomePopularBrandsDataModel) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier covers the whole column, title included. From RenderBrandCarousel that
    // means 16dp of padding above and below the section.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitleAndViewAllCTA(
            title = stringResource(id = R.string.popular_brands),
            textColorRes = R.color.accent_blue,
            viewAllClickListener = viewAllBrandsClickListener
        )
        Spacer(modifier = Modifier.height(height = 16.dp))
        // A Box draws its children in order, so the band is drawn first and the LazyRow on top of
        // it, both anchored at the top start.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Coloured band drawn behind the brand row
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .background(colorResource(id = R.color.basket_bg))
            )
            // The band's 16dp padding sits outside its background, so its colour spans 16dp to
            // 64dp down from the top. The 48dp cards span 0 to 48dp, leaving 16dp of band below
            // them. The 24dp content padding starts the first card 8dp inside the band's 16dp left
            // inset.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = remember(brands, brandClickListener) {
                    BrandRowContent(
                        brandList = brands,
                        brandClickListener = brandClickListener,
                        0
                    )
                }
            )
        }
    }
}

@Composable
fun BrandLazyRowItem(
    brand: HomePopularBrandsDataModel,
    brandClickListener: (HomePopularBrandsDataModel) -> Unit,
) {
    // Only the top-end and bottom-start corners are rounded, and the border uses the same radii so
    // the outline follows the card's edge.
    val shape = RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
    // With zero elevation there is no shadow, so the 1dp border alone outlines each fixed 130x48dp
    // card.
    Card(
        shape = shape,
        backgroundColor = Color.White,
        elevation = 0.dp,
        modifier = Modifier
            .size(width = 130.dp, height = 48.dp)
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.tab_unselected_divider),
                shape = RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
            )
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = remember(brandClickListener, brand) {
                    { brandClickListener(brand) }
                }
            )
    ) {
        // BrandLazyRowItemContent returns something callable, and it is invoked at once inside the
        // card's content.
        BrandLazyRowItemContent(brand = brand)()
    }
}
