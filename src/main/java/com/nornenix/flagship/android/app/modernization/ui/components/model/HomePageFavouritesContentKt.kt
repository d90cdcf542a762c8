/*
 * Renders the home page favourites section in Compose and opens the full favourites screen from
 * outside Compose. showHomePageFavourites is the entry point: it first looks up "FAVOURITES" in a
 * stored holding-page value and draws nothing if it is found. Otherwise, when the feature flag is
 * on, it shows favouritesRow for a non-empty item list or noFavouriteContent for an empty one.
 * favouritesRow builds its LazyRow content through e_2 and shares a loading-state map with it.
 * openFavourites repeats the same holding-page check, then starts either the native favourites
 * screen or a login flow, depending on the session.
 */
@file:JvmName("HomePageFavouritesContentKt")

package com.nornenix.flagship.android.app.modernization.ui.components.model

import com.nornenix.flagship.android.app.modernization.ui.components.SectionTitleAndViewAllCTA
import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.components.HomeCardClickAction
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.modernization.data.model.HomeFavouritesDefaultContentModel
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel
import com.calberel.android.modernization.data.model.ProductModel
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import androidx.room.support.e_2
import holding.HoldingPageLookup
import app.chatbot.ShopConfig
import app.config2.ShopUtils
import app.delay.orEmpty
import app.delay.removePTags
import app.delay.replaceNbsp
import app.delay.removeTrailingNewline
import app.login3.LoginUtils
import app.util2.AppUtils
import app.navigation2.AppUtils as NavigationAppUtils
import com.nornenix.flagship.android.app.ui.shop.R as ShopR

/**
 * Draws the section title with a view-all action, a 16dp gap, then a horizontally scrolling row
 * whose item content comes entirely from e_2.
 */
@Composable
fun favouritesRow(
    modifier: Modifier, productViewModel: ProductActionViewModel, navController: NavController,
    items: SnapshotStateList<MutableState<ProductModel>>
) {
    val context = LocalContext.current

    val titles = stringResource(R.string.your_favourites_tile)
    // Remembered per context, so recompositions reuse the same click action object, which the CTA
    // lambda invokes.
    val onClickViewAll = remember(context) { HomeCardClickAction(context, 2) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionTitleAndViewAllCTA(
            title = titles,
            textColorRes = R.color.accent_blue,
            viewAllClickListener = { onClickViewAll() }
        )
        Spacer(Modifier.height(16.dp))

        // The map survives recomposition and is handed to e_2, so entries written there change the
        // value read below and trigger recomposition.
        val inFavouritesLoadingStateMap = remember { mutableStateMapOf<String, Int?>() }
        // Only the first map value is read; an empty map or a null first value yields 0. Example:
        // {"a" to 3} gives 3, {"a" to null} gives 0.
        val loadingRefForFavourites: Int =
            inFavouritesLoadingStateMap.values.firstOrNull() ?: 0
        val horizontalPadding = PaddingValues(horizontal = 16.dp)
        val horizontalArrangement = Arrangement.spacedBy(8.dp)

        // Rebuilt only when one of the four keys changes; the map's identity is stable, so its
        // contents affect this block only through loadingRefForFavourites.
        val favItemContent =
            remember(items, productViewModel, loadingRefForFavourites, navController) {
                e_2(
                    items,
                    productViewModel,
                    loadingRefForFavourites,
                    navController,
                    inFavouritesLoadingStateMap,
                    1,
                )
            }
        // Applies 16dp padding before the first and after the last item, with 8dp between items.
        LazyRow(
            contentPadding = horizontalPadding,
            horizontalArrangement = horizontalArrangement,
            content = favItemContent
        )
    }

}

/**
 * The caller's modifier reaches only the empty-state card; the row uses its own 16dp vertical
 * padding instead. When isHomePageFavouriteEnable is false, nothing is emitted.
 */
@Composable
fun showHomePageFavourites(
    modifier: Modifier,
    productViewModel: ProductActionViewModel,
    navController: NavController,
    favouritesContentModel: HomeProductUiConfigDataModel
) {
    val context = LocalContext.current

    // Favourites are hidden while they are listed in the holding page responses
    val isFavouritesInGarteRen: Boolean = HoldingPageLookup.indexOf(
        "FAVOURITES",
        PreferenceStore.get(context, "HOLDING_PAGE_RESPONCES")
    ) != -1

    // The early return emits no UI at all, not even an empty placeholder.
    if (isFavouritesInGarteRen) {
        return
    } else {
        if (favouritesContentModel.isHomePageFavouriteEnable) {
            // A non-empty list shows the scrolling row; an empty one shows the default card built
            // from favouritesDefaultContent.
            if (!favouritesContentModel.refreshableItems.isEmpty()) {
                favouritesRow(
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                        productViewModel,
                        navController,
                        favouritesContentModel.refreshableItems
                )
            } else {
                 noFavouriteContent(modifier = modifier, favouritesContentModel.favouritesDefaultContent)
            }
        }
    }
}

/**
 * Shows a bordered, centred card with an image, a title and a subtitle; a null content model makes
 * every part fall back to bundled resources.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun noFavouriteContent(modifier: Modifier, favouritesDefaultContent: HomeFavouritesDefaultContentModel?) {
    val context = LocalContext.current
    Column(
            modifier = modifier
                .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.tab_unselected_divider),
                        shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val imageResId = R.drawable.ic_favourite_home_page

        // A remote image is used only when the URL is non-null and non-empty, wrapped in a
        // GlideUrl with the bypass headers. Otherwise the bundled drawable is used, so the type is
        // Any to hold either model.
        val finalImage: Any = if (!favouritesDefaultContent?.image.isNullOrEmpty()) {
            // Remembered per context, so the headers object is reused across recompositions while
            // the remote branch stays active.
            val bypassHeaders = remember(context) { BypassHeaders(context, 7) }
            GlideUrl(favouritesDefaultContent?.image, bypassHeaders)
        } else {
            imageResId
        }
        // Full width at 46dp high with an empty content description; the placeholder drawable
        // shows until loading finishes.
        GlideImage(
                model = finalImage,
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = if (ShopConfig.isRoiBuild()) {
                            // ROI builds drop the bottom gap under the image; all other builds
                            // keep 8dp.
                            0.dp
                        } else {
                            8.dp
                        }
                    )
                    .fillMaxWidth()
                    .height(46.dp),
                loading = placeholder(R.drawable.home_navigation_item_selected)
        )

        // A null or empty title falls back to the string resource; orEmpty then only satisfies the
        // nullable type.
        val title = if (favouritesDefaultContent?.title.isNullOrEmpty()) {
            (stringResource(R.string.favourites))
        } else {
            (favouritesDefaultContent?.title.orEmpty())
        }


        TextComposable(text = title,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                fontType = FontType.BootsSharpBold,
                colorResource(R.color.blue_color), fontSize = 18, textAlign = TextAlign.Center, lineHeight = 28)
        // A non-empty description is passed through removePTags, then replaceNbsp, then
        // removeTrailingNewline, in that order; otherwise the default subtitle resource is shown.
        val subTitle = if (favouritesDefaultContent?.description.isNullOrEmpty()) {
            (stringResource(R.string.hompage_fav_subtitle_default))
        } else {
            (favouritesDefaultContent?.description.orEmpty().removePTags().replaceNbsp()).removeTrailingNewline()
        }
        TextComposable(text = subTitle,
                color = colorResource(R.color.grey_base),
                textAlign = TextAlign.Center, lineHeight = 22)
    }
}

/**
 * Not composable, so it can be called from a click handler. With a valid session it casts context
 * to Activity, so callers in that case must pass an Activity. If the holding-page lookup finds
 * "FAVOURITES", the call does nothing.
 */
fun openFavourites(context: Context) {
    val isFavouritesInGarteRen: Int = HoldingPageLookup.indexOf(
        "FAVOURITES",
        PreferenceStore.get(context, "HOLDING_PAGE_RESPONCES")
    )
    if (isFavouritesInGarteRen == -1) {
        // A valid session records a page view, then launches the shop search list with the
        // favourites extras.
        if (LoginUtils.isSessionValid()) {
            AppUtils.trackPageView(
                context as Activity,
                "bootsapp.favouritesviewall",
                "shop"
            )
            val intent = Intent()
            intent.putExtra("Name", context.getString(R.string.hamburger_favourites))
            intent.putExtra("from_flow", "home")
            intent.putExtra("isFromCodeModernization", true)
            intent.putExtra("isNativeFav", true)
            intent.putExtra("isNativeRebuy", false)
            // The BTT_TIMER extra carries whatever startTimer returns for this screen name, passed
            // on to the launched screen.
            intent.putExtra("BTT_TIMER", NavigationAppUtils.startTimer("Ntv Favourites"))
            LaunchIntentManager.launchShopSearchListClearTop(context, intent)
        } else {
            // Without a valid session, the login flow is launched once, with a header text and a
            // COOKIE_DOMAIN built by joining the two looked-up strings. Example: lookups "x" and
            // "y" give "xy".
            val userId = ShopUtils.lookupString("HamburgerMenu", "My_Favorites")
            val cookieDomain = ShopUtils.lookupString("Shop", "Hamburger_favourite")
            val headerText: String = context.getString(ShopR.string.hamburger_my_favourites)
            val myIntent = Intent()
            myIntent.putExtra("HEADER_TEXT", headerText)
            myIntent.putExtra("COOKIE_DOMAIN", "$userId$cookieDomain")
            LaunchIntentManager.launchLoginOnce(context, myIntent)
        }
    }
}
