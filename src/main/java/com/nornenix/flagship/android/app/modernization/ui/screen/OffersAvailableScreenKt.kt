/*
 * Renders the offers-available screen for one product. OffersAvailableScreen passes the navigation
 * controller and the view model to factory functions that supply the Scaffold's top bar and body.
 * OfferListView draws a white panel with a fixed header and divider above a lazy list built from
 * the product. OfferListItems renders one offer as a coloured title, an underlined clickable link
 * line and a divider. Both lines of an offer change their wording depending on whether its text
 * contains the exact phrase "with Advantage Card".
 */
@file:JvmName("OffersAvailableScreenKt")

package com.nornenix.flagship.android.app.modernization.ui.screen

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.calberel.android.modernization.data.model.ProductModel

@Composable
fun OfferListItems(productModel: ProductModel, offerText: String) {
    // The context is read here because LocalContext is only available during composition, and the
    // click handler built below needs it.
    val context = LocalContext.current
    // Price part of the offer text, without the currency symbol
    val offerPrice = ShopUtils.formatPrice(
        offerText.split(Regex("with Advantage Card")).dropLastWhile { it.isEmpty() }
            .toTypedArray()[0].replace(stringResource(id = R.string.currency), "")
    )
    // The match is case-sensitive. On a match, the title is rebuilt as the currency string, the
    // formatPrice result and the phrase; otherwise the raw offer text is shown unchanged.
    val offerTitle = if (offerText.contains("with Advantage Card", false)) {
        stringResource(id = R.string.currency) + offerPrice + " with Advantage Card"
    } else {
        offerText
    }
    TextComposable(
        title = offerTitle,
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        fontType = FontType.RobotRegular,
        colorResource(id = getOfferColour(productModel)),
        16
    )
    // This uses the same test as the title, so the link wording always agrees with the branch the
    // title took.
    val offerLinkText = if (offerText.contains("with Advantage Card", false)) {
        stringResource(id = R.string.offers_price_advantage)
    } else {
        stringResource(id = R.string.offers_non_price_advantage_product)
    }
    // clickable comes before padding, so taps on the padded area also trigger the handler built
    // from the raw offer text and the captured context.
    TextComposable(
        title = offerLinkText,
        Modifier
            .fillMaxWidth()
            .clickable(onClick = OfferTextClickAction(offerText, context))
            .padding(start = 16.dp, top = 4.dp, end = 16.dp),
        fontType = FontType.RobotRegular,
        colorResource(id = R.color.black),
        16,
        textDecoration = TextDecoration.Underline
    )
    Divider(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.dimen_16dp),
                top = dimensionResource(R.dimen.dimen_16dp),
                end = dimensionResource(R.dimen.dimen_16dp)),
        color = colorResource(id = R.color.app_action_btn_disabled_color),
        thickness = dimensionResource(R.dimen.action_bar_divider_width)
    )
}

/**
 * The first true flag wins, so a product that is both premium and speedy-delivery gets BLACK.
 * Comparing with == true treats a null flag as false. Ad-card offers and unflagged products share
 * shop_search_offer.
 */
@Composable
fun getOfferColour(productModel: ProductModel): Int {
    return when {
        productModel.isPremiumBrand == true -> R.color.BLACK
        productModel.isAdCardOfferProduct == true -> R.color.shop_search_offer
        productModel.isSpeedyDeliveryProduct == true -> R.color.blue_color
        else -> R.color.shop_search_offer
    }
}

/**
 * Only the LazyColumn scrolls; the header and divider above it stay in place.
 */
@Composable
fun OfferListView(productModel: ProductModel) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextComposable(
                title = stringResource(id = R.string.offers_available_screen_header),
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                fontType = FontType.RobotRegular,
                Color.Black,
                16
            )
            Divider(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.dimen_16dp),
                        end = dimensionResource(R.dimen.dimen_16dp)),
                color = colorResource(id = R.color.app_action_btn_disabled_color),
                thickness = dimensionResource(R.dimen.action_bar_divider_width),
                startIndent = 0.dp
            )
            LazyColumn(
                content = OfferListBuilder(
                    productModel = productModel
                )
            )
        }

    }
}


/**
 * Neither argument is used directly; each is passed to the factory whose result fills the
 * Scaffold's top bar or content slot.
 */
@Composable
fun OffersAvailableScreen(
    navController: NavHostController,
    productViewModel: ProductActionViewModel,
) {

    Scaffold(
        topBar = OffersAvailableTopBar(navigationHostController = navController),
        content = OffersAvailableContent(productActionViewModel = productViewModel),
    )


}
