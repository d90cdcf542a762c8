/*
 * Draws one product card in a Compose column: a square image with an optional badge, the name, the
 * first promotion, the price with Save and Was labels, the price per unit, and an action button at
 * the bottom. The card reports its layout coordinates through onHeightMeasured and takes a minimum
 * height from maxHeightDp, so a caller can measure all cards and then redraw them at one shared
 * height. Taps on the card, the image and the button pass the same item back to onProductClick or
 * onAddbuttonClick. What the button says and does depends on a lookup over a string read from
 * PreferenceStore.
 */
@file:JvmName("ProductItemKt")

package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.calberel.android.application.model.PreferenceStore
import holding.HoldingPageLookup
import com.nornenix.flagship.android.app.productgpt.components.TextviewCompose

/**
 * maxHeightDp goes through Density.toDp, so it is read as a pixel count: at density 2.0, a value
 * of 400 gives a minimum height of 200.dp. The modifier parameter has type Modifier.Companion, so
 * a caller can pass only the bare Modifier object, never a chain.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductItem(
    productItemState: GptSuggestionProducts,
    onAddbuttonClick: (GptSuggestionProducts) -> Unit,
    onProductClick: (GptSuggestionProducts)-> Unit,
    maxHeightDp: Int,
    modifier: Modifier.Companion,
    onHeightMeasured: (LayoutCoordinates) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Order matters here. heightIn comes before border, so the border surrounds the full stretched
    // height. onGloballyPositioned sits after border and before padding, so the coordinates it
    // reports cover the bordered box including the 8dp inner padding. clickable comes before both,
    // so the whole card is one tap target.
    Column(
        modifier = modifier
            .semantics { contentDescription = productItemState.name.orEmpty() }
            .wrapContentSize(Alignment.Center)
            .clickable { onProductClick(productItemState) }
            .heightIn(min = with(density) { maxHeightDp.toDp() }) // Ensures all items match the max height
            .border(width = 1.dp, color = colorResource(R.color.tab_unselected_divider))
            .onGloballyPositioned { onHeightMeasured(it) }
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Product Image
        Box(modifier = Modifier
            .width(143.dp),
            contentAlignment = Alignment.TopStart) {

            // fillMaxWidth inside the 143dp Box, together with aspectRatio(1f), gives a 143 by 143
            // dp square. The image and the fallback both use this same shape.
            val imageModifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .aspectRatio(1f)

            // A null or empty URL never reaches Glide. The card shows the bundled default drawable
            // instead.
            if (!productItemState.imageUrl.isNullOrEmpty()) {
                // The Headers lambda returns Glide's default header map, so the request carries
                // Glide's standard headers. remember keys it on context, so the object is built
                // again only when the context changes.
                val headers = remember(context) { Headers { Headers.DEFAULT.headers } }
                // The placeholder drawable shows while the load runs. The image has its own
                // clickable, so a tap on it is handled here, with the same onProductClick call as
                // the card.
                GlideImage(
                    model = GlideUrl(productItemState.imageUrl,
                        headers
                    ),

                    contentDescription = productItemState.name,
                    modifier = imageModifier.clickable {  onProductClick(productItemState)}.semantics { },
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.plp_default_image)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.plp_default_image),
                    contentDescription = productItemState.name,
                    modifier = imageModifier.semantics { },
                    contentScale = ContentScale.Crop
                )
            }


            // The Box draws its children in order, so this column is placed over the top-left
            // corner of the image. It is drawn only when at least one roundel flag is exactly
            // true, and null counts as false.
            if (productItemState.offerRoundle == true || productItemState.priceAdvRoundle == true)
                Column(modifier = Modifier.align(Alignment.TopStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    if (productItemState.offerRoundle == true || productItemState.priceAdvRoundle == true) {
                        // When both flags are true, offerRoundle wins and offer_shop is drawn. The
                        // price-advantage icon appears only when offerRoundle is false or null.
                        Image(painter = painterResource(id = if (productItemState.offerRoundle?: false) R.drawable.offer_shop else R.drawable.offer_price_advantage),
                            contentDescription =  "",
                            modifier = Modifier
                        .semantics { }
                        .focusable()
                        .size(32.dp))

                        Spacer(modifier = Modifier.height(8.dp))
                    }


            }
        }

        // The name serves as both the visible text and the spoken description. Text
        // beyond two lines is ellipsised.
        productItemState.name.orEmpty().let {
            TextviewCompose(it, Modifier
                .semantics { contentDescription = it }
                .focusable()
                .width(143.dp)
                .padding(top = 12.dp),
                colorResource(R.color.chattext),
                14.sp,
                lineHeight = 20.sp,
                fontType = FontType.RobotoBold,
                onLinkClick = { },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }


        // Only the first entry of the promotion list is shown. A null or empty list shows nothing.
        // The first top padding lies outside the rounded border and the second padding lies inside
        // it, which keeps the text away from the outline.
        productItemState.promotion?.takeIf { it.isNotEmpty() }?.let { promo ->
            TextviewCompose(promo[0],Modifier
                .width(143.dp)
                .semantics { contentDescription = promo[0] }
                .focusable()
                .padding(top=8.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.shop_search_offer),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
                colorResource(R.color.shop_search_offer),
                14.sp,
                lineHeight = 20.sp,
                fontType = FontType.SFProRegular,
                onLinkClick = { },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                letterSpacing = 1.sp
            )
        }


        // currentPrice is used when it is present, and livePrice is used otherwise. The Save and
        // Was labels below compare against this chosen value.
        val priceValue = productItemState.currentPrice ?: productItemState.livePrice

        // productPrice
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "%.2f" rounds to two decimals in the default locale, so 3.5 shows as "£3.50". When
            // there is no price at all, the card shows "£0.00".
            TextviewCompose("£" + (priceValue?.let { String.format("%.2f", it) } ?: "0.00"),
                Modifier
                    .semantics { contentDescription = priceValue.toString() }
                    .focusable(),
                colorResource(R.color.price_gray),
                18.sp,
                lineHeight = 28.sp,
                fontType = FontType.BootsSharpBold,
                onLinkClick = { }
            )

            // This is an exact Double comparison. For example, with regularPrice 5.0 and a price
            // of 3.5, the badge reads "Save £ 1.50". When regularPrice is null but a price exists,
            // the test still passes, earnPrice falls back to 0.0, and the badge reads "Save £
            // 0.00".
            if(priceValue != null && priceValue != productItemState.regularPrice){
                val earnPrice = productItemState.regularPrice?.let { it - priceValue } ?: 0.0
                val savedAmount = String.format("%.2f", earnPrice)
                TextviewCompose("Save £ $savedAmount",
                    Modifier
                        .semantics { contentDescription = savedAmount }
                        .focusable()
                        .wrapContentSize()
                        .padding(start = 4.dp)
                        .background(color = colorResource(R.color.basket_bg), shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    colorResource(R.color.shop_search_offer),
                    14.sp,
                    fontType = FontType.BootsSharpBold,
                    onLinkClick = { }
                )
            }
        }

        // This uses the save badge's condition and also needs a regularPrice, so "Was" never
        // appears without "Save". The Double is concatenated unformatted, so 10.0 reads "Was £10.0".
        if (priceValue != null  && priceValue != productItemState.regularPrice && productItemState.regularPrice != null) {
            val regularPrice = productItemState.regularPrice
            TextviewCompose("Was £" + regularPrice,
                Modifier
                    .semantics { contentDescription = regularPrice.toString() }
                    .focusable()
                    .width(143.dp)
                    .padding(top=4.dp),
                colorResource(R.color.price_gray),
                12.sp, fontType = FontType.BootsSharpRegular,
                onLinkClick = { }
            )
        }

        //price-per Unit
        productItemState.pricePerUnit?.let {
            // The price-per-unit string is shown exactly as supplied. Its 12dp bottom padding is
            // the only gap above the spacer, and it appears only when the value is not null.
            TextviewCompose(it,Modifier
                .semantics { contentDescription = it }
                .focusable()
                .width(143.dp)
                .padding(top = 8.dp, bottom = 12.dp),
                colorResource(R.color.priceper_gray),
                12.sp,
                fontType = FontType.RobotoRegular,
                onLinkClick = { }
            )

        }


        // In a Column, weight(1f) takes whatever height is left after the other children. It
        // pushes the button down only when heightIn makes the card taller than its content. With
        // no extra height, the spacer takes no room.
        Spacer(modifier = Modifier.weight(1f)) // Pushes the button to the bottom

        // The lookup gets the key "SHOP_CEP" and the stored holding-page string. This runs again
        // on every recomposition.
        val title = HoldingPageLookup.getGarteRenIndex("SHOP_CEP",
            PreferenceStore.getString(LocalContext.current, "HOLDING_PAGE_RESPONCES"))
        // Any result other than -1 counts as a match.
        val isShopNow : Boolean = title != -1
        val shopNow = context.getString(R.string.shopnow)

        // The checks run in order. A lookup match always gives a shop-now button that opens the
        // product, whatever addToBasketFlag says. Only when there is no match and the flag is
        // exactly true does the button read addbasket and call onAddbuttonClick. In every other
        // case, including a null flag, it falls back to shop-now.
        val (buttonText, buttonModifier) = if (isShopNow){
                shopNow to Modifier.clickable { onProductClick(productItemState) }
        } else if (productItemState.addToBasketFlag == true) {
        context.getString(R.string.addbasket) to Modifier.clickable { onAddbuttonClick(productItemState) }
        } else {
                shopNow to Modifier.clickable { onProductClick(productItemState) }
        }

        Column(modifier = Modifier.padding(top=8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // buttonModifier is added with then after the background and the width, and before the
            // vertical padding. So the tap area matches the blue 143dp button, padding included,
            // and not just the text.
            TextviewCompose(buttonText,
                Modifier
                    .semantics { contentDescription = buttonText }
                    .focusable()
                    .background(
                    color = colorResource(R.color.blue_color),
                    shape = RoundedCornerShape(4.dp)
                )
                    .width(143.dp)
                    .wrapContentHeight()
                    .then(buttonModifier).padding(vertical = 8.dp),
                color = Color.White,
                12.sp,
                fontType = FontType.BootsSharpBold,
                textAlign = TextAlign.Center,
                onLinkClick = {},
                letterSpacing = 1.2.sp
            )

        }
    }
}
