/*
 * Draws one product card for a scrolling product list with Compose, plus the pieces it is built
 * from: the basket stepper, the call-to-action label, the star rating row, the undo view after a
 * favourite is removed, and the jump to the product detail page. The card reads everything from a
 * MutableState<ProductModel>, so replacing that state's value redraws the card. Every tap first
 * writes the tapped product into fields of the shared ProductActionViewModel (selectedProductID,
 * clickedPosition, lastClickedProudct, favProductId) and only then calls a view model action, a
 * callback or openProductDetails, so the view model already holds the right product when that work
 * runs. On the "BUY_AGAIN" page, applyBuyAgainState and CheckoutHelper.trackHomeTileClick also run
 * before the action, and openProductDetails builds the detail URL and hands off to
 * ShopUtils.openProductModel.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context
import android.webkit.WebSettings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.app.ui.shop.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.calberel.android.modernization.data.model.ProductCTA
import com.calberel.android.modernization.data.model.ProductModel
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.veltatia.mobile.walgreen.StoreUtils
import extensions.fromHtml
import app.delay.booleanOrFalse
import app.navigation2.AppUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * Lays out a 155 dp wide card whose minimum height comes from height, given in pixels. The card
 * reports its own measured pixel height through onHeightMeasured, so a parent can send the tallest
 * value back in and keep the cards in a row level. The three optional callbacks run only when the
 * card, its offer text or its undo cross is tapped.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductLazyItem(
    position: Int,
    pageName: String,
    productItemState: MutableState<ProductModel>,
    productViewModel: ProductActionViewModel,
    height: Int,
    addToBasket: (() -> Unit)? = null,
    itemClick: (() -> Unit)? = null,
    showUndoRemoval: (() -> Unit)? = null,
    onHeightMeasured: ((height: Int) -> Unit)
) {
    // Kept in a local because the click lambdas run outside composition, where LocalContext cannot
    // be read.
    val theContext = LocalContext.current
    // onGloballyPositioned sits after border and before padding, so the reported height includes
    // the 8 dp inner padding. heightIn converts the pixel value to dp with the current density, so
    // the measured number and the minimum stay in the same unit.
    Column(
        modifier = Modifier
            .width(155.dp)
            .heightIn(min = with(LocalDensity.current) { height.toDp() })
            .border(
                width = 1.dp,
                colorResource(R.color.tab_unselected_divider)
            ).onGloballyPositioned { coordinates ->
                onHeightMeasured(coordinates.size.height)
            }.padding(8.dp)
            .clickable(interactionSource = null, indication = null) {
                // The card tap acts only while no product is selected in the shared view model.
                // The first tap records the product ID and position, so repeated taps do nothing
                // until selectedProductID is null or empty again.
                if (productViewModel.selectedProductID.isNullOrEmpty()){
                    productViewModel.selectedProductID = productItemState.value.productId
                    productViewModel.clickedPosition = position
                    addToBasket?.invoke()
                    // Runs after addToBasket, so that callback sees the selection already stored
                    // in the view model.
                    openProductDetails(position, theContext, productItemState.value, pageName, productViewModel)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A removed favourite swaps the whole card body for the undo view. The card's itemClick
        // becomes the handler for that view's cross icon.
        if (productItemState.value.isFavouriteRemoved) {
            ShowFavouriteRemovalUndo(productViewModel, productItemState) {
                itemClick?.invoke()
            }
        } else {
            // A Box with TopStart alignment lets the roundels and the favourite heart draw on top
            // of the square image.
            Box(modifier = Modifier.fillMaxWidth(), Alignment.TopStart) {
                // A null or empty productUrl falls back to the bundled default image, cropped to
                // the same square.
                if (!productItemState.value.productUrl.isNullOrEmpty()) {
                    // Image request headers built from the current context
                    val imageUrl = GlideUrl(productItemState.value.productUrl, Headers {
                        // The Headers lambda adds the device's default WebView user agent to each
                        // image request for this URL.
                        mapOf("User-Agent" to WebSettings.getDefaultUserAgent(theContext))
                    })
                    // The placeholder drawable is shown only while Glide loads. aspectRatio(1f)
                    // keeps the image square at the card's full width.
                    GlideImage(
                        model = imageUrl,
                        contentDescription = productItemState.value.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .padding(bottom = 8.dp),
                        loading = placeholder(R.drawable.plp_default_image)
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.plp_default_image),
                        contentDescription = productItemState.value.title,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .padding(bottom = 8.dp)
                    )
                }
                // The roundel column is composed only when at least one roundel flag is set. The
                // offer roundel and the speedy delivery roundel stack vertically, 8 dp apart.
                if (productItemState.value.showAdCardOfferRoundel || productItemState.value.showOfferRoundel || productItemState.value.showSpeedyDeliveryRoundel){
                    Column(modifier = Modifier.align(Alignment.TopStart), verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
                        if (productItemState.value.showAdCardOfferRoundel || productItemState.value.showOfferRoundel){
                            // When both offer flags are true, the advantage card drawable wins
                            // over the shop offer drawable.
                            Image(
                                painter = painterResource(id = if(productItemState.value.showAdCardOfferRoundel) R.drawable.offer_price_advantage else R.drawable.offer_shop),
                                contentDescription = "",
                                modifier = Modifier.size(32.dp)
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                        if (productItemState.value.showSpeedyDeliveryRoundel){
                            Image(
                                painter = painterResource(id = R.drawable.speedy_delivery_icon),
                                contentDescription = "",
                                modifier = Modifier.size(32.dp)
                            )
                        }

                    }
                }
                // Both flags are nullable and compared with true, so null hides the heart and null
                // also draws the unselected heart.
                if (productItemState.value.showFavouriteIcon == true) {
                    Image(
                        painter = if (productItemState.value.isFavouriteProduct == true)
                            painterResource(id = R.drawable.ic_favourite_select)
                        else
                            painterResource(id = R.drawable.ic_favourite_un_select),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(32.dp)
                            .clickable {
                                // The view model fields are set before the toggle call, so
                                // favProductId and lastClickedProudct describe this product when
                                // addOrRemoveFavourites runs.
                                productViewModel.selectedProductID = productItemState.value.productId
                                // The timer label depends on the page. Only the BUY_AGAIN label is
                                // used, because applyBuyAgainState ignores every other page.
                                val title: String = if (pageName == "BUY_AGAIN") " Ntv Rebuy AddFav Line item" else "NTV Nav to Cover Page"
                                productViewModel.lastClickedProudct = productItemState.value
                                productViewModel.favProductId = productViewModel.selectedProductID
                                if (pageName == "BUY_AGAIN") {
                                    applyBuyAgainState(pageName,title, productViewModel)
                                    // Casts the context to Activity, so it throws if the card is
                                    // hosted outside an Activity. position + 1 sends a 1-based
                                    // slot: the first card reports 1.
                                    CheckoutHelper.trackHomeTileClick(
                                    theContext as Activity,
                                    "bootsapp_buyagainfavoriteaddclick", position + 1
                                    )
                                }
                                //Add or remove product from favourites
                                addOrRemoveFavourites(productViewModel, productItemState.value, productItemState.value.isFavouriteProduct == false)
                            }
                    )
                }
            }

            // The sponsored label appears only when the nullable flag is exactly true.
            if (productItemState.value.isSponsoredProduct == true) {
                TextComposable(
                    text = stringResource(id = R.string.sponsored),
                    color = colorResource(id = R.color.text_grey_2),
                    fontSize = 12,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }

            // The title is HTML-decoded and cut off after two lines with an ellipsis.
            TextComposable(
                text = productItemState.value.title.fromHtml(),
                color = colorResource(id = R.color.text_grey_2),
                fontSize = 14,
                modifier = Modifier.padding(top = 4.dp),
                fontType = FontType.BootsSharpBold,
                lineHeight = 18,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The pharmacy icon and the rating row share one Box, so when both show they overlap
            // at the top-left corner.
            Box(
                modifier = Modifier, contentAlignment = Alignment.TopStart
            ) {
                if (productItemState.value.isPmedProduct == true) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_featureicon_health_pharmacy),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.TopStart)
                    )
                }
                // A missing rating or count falls back to 0, which draws five empty stars and
                // "(0)".
                if(productItemState.value.isShowRattingBar == true) {
                    RatingBarComposable(
                        rating = productItemState.value.overAllRatting ?: 0.0,
                        ratingCount = productItemState.value.ratingCount ?: 0
                    )
                }
            }

            //condition to check if text is empty or not
            if (productItemState.value.offerText != null && !productItemState.value.offerText.isNullOrEmpty()) {
                // Tapping the offer text stores this product as the last clicked one before
                // calling showUndoRemoval.
                ColoredOfferTextComposable(
                    productItemState.value,
                    pageName,
                    {
                        productViewModel.lastClickedProudct = productItemState.value
                        showUndoRemoval?.invoke()
                    }
                )
            }
            // The current price and the savings pill share one baseline row. The pill is drawn
            // only when savingsPriceString is not null.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextComposable(
                    text = productItemState.value.priceString.fromHtml(),
                    color = colorResource(id = R.color.text_grey_2),
                    fontSize = 18,
                    fontType = FontType.BootsSharpBold
                )
                productItemState.value.savingsPriceString?.let {
                    TextComposable(
                        text = it,
                        color = colorResource(id = R.color.shop_search_offer),
                        fontSize = 12,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(start = 3.dp)
                            .background(
                                color = colorResource(id = R.color.basket_bg),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(
                                vertical = 1.dp,
                                horizontal = 4.dp
                            ),
                        fontType = FontType.BootsSharpBold,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // The was-price line appears only when its string is not null.
            productItemState.value.wasPriceString?.let {
                TextComposable(
                    text = it,
                    color = colorResource(id = R.color.text_grey_2),
                    fontSize = 12
                )
            }

            // The unit price is shown when its string is not null and either showUnitPrice is set
            // or the string is non-empty. An empty string with the flag set still takes up its 8
            // dp bottom padding.
            productItemState.value.unitPriceString?.let {
                if (productItemState.value.showUnitPrice || it.isNotEmpty()) {
                    TextComposable(
                        text = it,
                        color = colorResource(id = R.color.mid_grey),
                        fontSize = 12,
                        lineHeight = 16,
                        modifier = Modifier.padding(top = 0.dp, bottom = 8.dp)
                    )
                }
            }
            // Takes up any height left over from the minimum height, which pushes the
            // call-to-action to the bottom so buttons line up across cards of different heights.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(8.dp))

            // Compares the product's CTA string with the ADD_TO_BASKET text. Any other value,
            // including colour, size or out-of-stock labels, goes to the non-basket branch.
            if (productItemState.value.productCTA == ProductCTA.ADD_TO_BASKET.text) {
                // Both quantity callbacks send the new absolute quantity worked out by
                // HandleAddToBasketCTA to changeBasketQuantity, after storing this product as
                // lastClickedProudct.
                HandleAddToBasketCTA(
                    pageName,
                    productItemState.value.basketQuantity,
                    onAddQuantity = { newQuantity ->
                        productViewModel.lastClickedProudct = productItemState.value
                        productViewModel.changeBasketQuantity(newQuantity, theContext)
                    },
                    onRemoveQuantity = { newQuantity ->
                        productViewModel.lastClickedProudct = productItemState.value
                        productViewModel.changeBasketQuantity(newQuantity, theContext)
                    }
                )
            } else {
                // Gets the same position and page, so a tap here opens details just as a card tap
                // does.
                OutOfStockOrViewDetailsCTA(position, productItemState.value, pageName, productViewModel)
            }
        }
    }
}

/**
 * Shows the product's CTA text as a centred label. Only the view details, view colours and view
 * sizes values get a blue border and a tap handler, and every other value is plain text. Unlike
 * the card tap, this tap does not check whether a product is already selected.
 */
@Composable
fun OutOfStockOrViewDetailsCTA(position: Int, product: ProductModel, pageName: String, productViewmodel: ProductActionViewModel) {
    val theContext = LocalContext.current
    val cardModifier =
        if (product.productCTA == ProductCTA.VIEW_DETAILS.text ||
            product.productCTA == ProductCTA.VIEW_COLORS.text ||
            product.productCTA == ProductCTA.VIEW_SIZES.text) {
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.blue_color),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 4.dp, vertical = 6.dp)
                .clickable {
                    // Selection and position are written before openProductDetails, which needs
                    // the view model and the Activity context.
                    productViewmodel.selectedProductID = product.productId
                    productViewmodel.clickedPosition = position
                    applyBuyAgainState(pageName, " Ntv Rebuy ViewProduct", productViewmodel)
                    openProductDetails(position, theContext, product, pageName, productViewmodel)
                }
        } else {
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 4.dp, vertical = 6.dp)
        }
    Row(
        modifier = cardModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour swatch icon appears before the label only when isColorVariantProduct is
        // exactly true.
        if (product.isColorVariantProduct == true) {
            Image(
                painter = painterResource(id = R.drawable.colour_icon_slp_plp),
                contentDescription = stringResource(id = R.string.view_colours),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(16.dp)
            )
        }
        // The CTA is HTML-decoded and then upper-cased with the device locale, so the casing can
        // differ between locales.
        autoResizeTextComposable(
            text = product.productCTA.fromHtml().uppercase(Locale.getDefault()),
            fontType = FontType.BootsSharpBold,
            textSize = 18,
            textColor = colorResource(id = R.color.blue_color),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a minus, count, plus stepper, or a single add button, and reports the quantity the user
 * asks for rather than a step of one.
 */
@Composable
fun HandleAddToBasketCTA(
    pageName: String,
    quantity: Int,
    onAddQuantity: (Int) -> Unit,
    onRemoveQuantity: (Int) -> Unit
) {
    // The stepper appears only when something is already in the basket and the page is not "SSP".
    // On SSP the add button always shows: with quantity 2, a tap sends onAddQuantity(3).
    if (quantity > 0 && pageName != "SSP") {
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 0.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // clickable comes before padding, so the 4 dp padding around the icon also takes taps.
            // With quantity 1, a tap on minus sends 0.
            Icon(
                imageVector = Icons.Default.Remove,
                contentDescription = "Remove this Product from Basket",
                tint = Color.White,
                modifier = Modifier
                    .background(colorResource(R.color.blue_color), RoundedCornerShape(3.dp))
                    .clickable { onRemoveQuantity(quantity - 1) }
                    .padding(4.dp)
            )
            // weight(1f) lets the count and its label fill the space between the two icons,
            // keeping the icons at the row's ends.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                TextComposable(
                    text = quantity.toString(),
                    fontType = FontType.RobotoMedium,
                    color = colorResource(id = R.color.black),
                    fontSize = 12,
                    lineHeight = 18,
                )
                TextComposable(
                    text = stringResource(R.string.in_basket),
                    fontType = FontType.RobotoMedium,
                    color = colorResource(id = R.color.black),
                    fontSize = 12,
                    lineHeight = 18
                )
            }
            // Sends quantity + 1: with a count of 3, a tap asks for 4.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add this Product to Basket",
                tint = Color.White,
                modifier = Modifier
                    .background(colorResource(R.color.blue_color), RoundedCornerShape(3.dp))
                    .clickable { onAddQuantity(quantity + 1) }
                    .padding(4.dp)
            )
        }
    } else {
        // Reached with quantity 0 or on the SSP page. Its tap also sends quantity + 1, so from 0
        // it asks for 1.
        TextComposable(
            text = stringResource(R.string.add),
            color = Color.White,
            fontSize = 14,
            fontType = FontType.BootsSharpBold,
            textAlign = TextAlign.Center,
            lineHeight = 18,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.blue_color), RoundedCornerShape(4.dp))
                .padding(vertical = 6.dp, horizontal = 0.dp)
                .clickable {
                    // Uses the same add callback as the stepper's plus icon, so the caller has one
                    // path for increases.
                    onAddQuantity(quantity + 1)
                },
        )
    }

}


/**
 * Draws five stars, the numeric rating and the bracketed review count in one row.
 */
@Composable
fun RatingBarComposable(rating: Double, ratingCount: Int) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Render stars based on whole and half-filled stars
        for (i in 1..5) {
            // For each star i, a rating of at least i fills it and a rating of at least i − 0.5
            // half-fills it. For 3.7, stars 1–3 are filled, star 4 is half (3.7 ≥ 3.5) and star 5
            // is empty (3.7 < 4.5).
            val starResource = when {
                rating >= i -> R.drawable.ic_star_filled  // Fully filled star
                rating >= i - 0.5f -> R.drawable.ic_star_half_filled  // Half-filled star
                else -> R.drawable.ic_star_unfilled  // Empty star
            }
            // Every star gets the same content description, whatever its fill.
            Image(
                painter = painterResource(id = starResource),
                contentDescription = "Rating Star",
                modifier = Modifier.size(16.dp)
            )
        }

        // Display the rating number
        TextComposable(text = if (rating % 1.0 == 0.0) {
            // If the rating is a whole number, display it without the decimal point
            rating.toInt().toString()
        } else {
            // Otherwise, display the rating with one decimal place
            String.format(Locale.getDefault(), "%.1f", rating)
        },
            color = colorResource(id = R.color.text_grey_2),
            fontSize = 12, modifier = Modifier.padding(start = 3.dp)
        )
        // Display the rating count, formatting large numbers
        val ratingCountText = when {
            // Counts of a million or more show as millions with one decimal, so 1,500,000 gives
            // "1.5M". 12,345 reaches the next branch and shows as "12.3k", while 999 stays "999".
            // The format uses the default locale, so the decimal separator can vary.
            ratingCount >= 1_000_000 -> String.format("%.1fM", ratingCount / 1_000_000f)
            ratingCount >= 1_000 -> String.format("%.1fk", ratingCount / 1_000f)
            else -> ratingCount.toString()
        }

        // Concatenate strings
        val ratingCountString = "($ratingCountText)"
        // Display the rating count
        TextComposable(
            text = ratingCountString,
            modifier = Modifier.padding(start = 2.dp),
            color = colorResource(id = R.color.mid_grey),
            fontSize = 11,
            overflow = TextOverflow.Clip,
            softWrap = false,
        )
    }
}


/**
 * Written as a ColumnScope extension so it can use align(Alignment.End) and weight inside the
 * card's column. Two weighted spacers centre the message and title between the cross at the top
 * and the undo button at the bottom.
 */
@Composable
fun ColumnScope.ShowFavouriteRemovalUndo(productViewmodel: ProductActionViewModel, product: MutableState<ProductModel>, showUndoRemoval: (() -> Unit)) {
    // The cross only calls showUndoRemoval. The favourite state itself is left unchanged here.
    Image(
        painter = painterResource(id = R.drawable.remove_item_cross),
        contentDescription = "Remove Favourite",
        modifier = Modifier
            .align(Alignment.End)
            .size(23.dp)
            .clickable {
                showUndoRemoval.invoke()
            }
    )
    // This spacer and the one before the undo button split the spare height evenly.
    Spacer(modifier = Modifier.weight(1f))
    TextComposable(
        text = stringResource(id = R.string.product_removed),
        color = colorResource(id = R.color.text_grey_2),
        fontSize = 16,
        fontType = FontType.BootsSharpBold,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
    TextComposable(
        text = product.value.title.fromHtml(),
        color = colorResource(id = R.color.text_grey_2),
        fontSize = 16,
        fontType = FontType.BootsSharpRegular,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        overflow = TextOverflow.Ellipsis,
    )

    Spacer(modifier = Modifier.weight(1f))
    // The undo label is upper-cased with the device locale.
    TextComposable(
        text = stringResource(id = R.string.ub_menu_undo).uppercase(Locale.getDefault()),
        color = colorResource(id = R.color.blue_color),
        fontSize = 14,
        minLines = 1,
        lineHeight = 24,
        fontType = FontType.BootsSharpBold,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = colorResource(R.color.blue_color),
                shape = RoundedCornerShape(4.dp)
            )
            .clickable {
                // Undo selects this product and calls addOrRemoveFavourites with true, asking for
                // it to be added back.
                productViewmodel.selectedProductID = product.value.productId
                addOrRemoveFavourites(productViewmodel,  product.value, true)
            }
            .padding(horizontal = 4.dp, vertical = 6.dp)
    )

}
/**
 * Does nothing unless pageName is exactly "BUY_AGAIN". Otherwise it starts a timer labelled with
 * title, keeps it in analyticsTimer, and marks a timer from a second startTimer call as
 * interactive.
 */
fun applyBuyAgainState(
    pageName: String,
    title: String,
    productViewmodel: ProductActionViewModel
) {
    if (pageName == "BUY_AGAIN") {
        productViewmodel.analyticsTimer = AppUtils.startTimer(title)
        productViewmodel.pendingProductId = pageName
        AppUtils.markTimerInteractive(
            AppUtils.startTimer(
                title
            )
        )
    }
}

/**
 * Opens the detail page for a product. It records BUY_AGAIN tracking when needed, flags SSP as a
 * product search, and appends a title-based query string to the product's referenceUri.
 */
fun openProductDetails(
    position: Int,
    theContext: Context,
    product: ProductModel,
    pageName: String,
    productViewmodel: ProductActionViewModel
) {
    var isBuyAgain = false
    var isProductSearch = false
    // Only "BUY_AGAIN" and "SSP" set a flag. Every other page opens details with both flags false.
    if (pageName == "BUY_AGAIN") {
        applyBuyAgainState(pageName, " Ntv Rebuy ViewProduct", productViewmodel)
        isBuyAgain = true
        // Reports the 1-based slot: the card at index 0 is sent as 1.
        CheckoutHelper.trackHomeTileClick(
            theContext as Activity,
            "bootsapp_buyagainproductclick",
            position + 1
        )
    } else if (pageName == "SSP"){
        isProductSearch = true
    }
    // After this cast, Kotlin treats theContext as an Activity for the rest of the function. A
    // non-Activity context throws ClassCastException here.
    theContext as Activity
    // The HTML-decoded title is used for the URL, while openProductModel later gets the raw
    // product.title.
    val title = product.title.fromHtml()
    var encodedTitle: String
    val referenceUri = product.referenceUri
    try {
        // URLEncoder uses form encoding, so "Hand Cream" becomes "Hand+Cream". If UTF-8 is
        // reported as unsupported, the raw title is used and the exception is logged.
        encodedTitle = URLEncoder.encode(title, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        encodedTitle = title
        StoreUtils.logErrorMessage(e, "Exception")
    }
    // Reads a format pattern from app.config2.ShopUtils, which is a different class from the
    // imported ShopUtils used for navigation. A null result becomes an empty pattern.
    val productDetailPage =
        app.config2.ShopUtils.lookupString("Shop", "Shop_Slp_Variant_2").orEmpty()
    // The encoded title is passed twice, filling up to two placeholders in the pattern.
    val newUrl = String.format(
        productDetailPage, encodedTitle, encodedTitle
    )
    // Joins with "&" when referenceUri already has a query and "?" otherwise. "/p/123" becomes
    // "/p/123?" + newUrl, and "/p/123?a=1" becomes "/p/123?a=1&" + newUrl.
    val finalUrl = "$referenceUri${if (referenceUri.contains("?")) "&" else "?"}$newUrl"
    // The nullable stock and optician flags go through booleanOrFalse before being passed.
    // isBuyAgain and isProductSearch come from the page checks above.
    ShopUtils.openProductModel(
        theContext,
        product,
        finalUrl,
        product.title,
        product.parentPartNumber,
        product.isProductStockAvailable.booleanOrFalse(),
        product.isOpticianProduct.booleanOrFalse(),
        product.objectId,
        isBuyAgain,
        isProductSearch
    )


}
