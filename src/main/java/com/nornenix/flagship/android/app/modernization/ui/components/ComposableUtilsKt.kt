/*
 * Draws a product's offer text as a clickable, bordered line of text that can be styled in two
 * parts. The border colour comes from the product's flags. The offer text is cut at the first
 * occurrence of splitText: the part before it takes premiumColor and the given weight, and the
 * rest takes secondaryColor at normal weight. Both the split and unsplit cases use the same
 * modifier chain, so their border, padding and click handling match. Text that cannot be split
 * goes through annotatedTextComposable instead, which gives it the border colour and a single
 * line.
 */
@file:JvmName("ComposableUtilsKt")

package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.binding.ImageUrlResolver
import app.delay.toColor
import com.nornenix.flagship.android.app.ui.shop.R
import com.calberel.android.modernization.data.model.ProductModel

@Composable
fun ColoredOfferTextComposable(
    productModel: ProductModel,
    pageName: String,
    onOfferClick: () -> Unit,
    premiumColor: String = if (productModel.isPremiumBrand == true) "#000000" else "#05054B",
    secondaryColor: String = if (productModel.isPremiumBrand == true) "#000000" else "#CC0033",
    splitText: String = "with Advantage Card",
    weight: FontWeight = FontWeight.SemiBold
) {
    // The order of the branches decides ties: a premium product that is also an ad-card offer gets
    // the BLACK border. The speedy-delivery colour applies only when neither earlier flag is true.
    // A null flag counts as false.
    val colorRes = when {
        productModel.isPremiumBrand == true -> R.color.BLACK
        productModel.isAdCardOfferProduct == true -> R.color.shop_search_offer
        productModel.isSpeedyDeliveryProduct == true -> R.color.blue_color
        // Default fallback
        else -> R.color.shop_search_offer
    }

    val offerText = ImageUrlResolver.resolve(productModel.offerText)
    // This is -1 when splitText is absent, and 0 when the text starts with it; both cases fall
    // through to the unsplit branch below.
    val splitIndex = offerText.indexOf(splitText)

    val annotatedText = buildAnnotatedString {
        // Example: for "2 for 1 with Advantage Card", splitIndex is 8, so "2 for 1 " takes
        // premiumColor and "with Advantage Card" takes secondaryColor.
        if (splitIndex > 0) {
            val firstPart = offerText.substring(0, splitIndex)
            withStyle(style = SpanStyle(color = premiumColor.toColor(), fontWeight = weight)) {
                append(firstPart)
            }

            val secondPart = offerText.substring(splitIndex)
            withStyle(
                style = SpanStyle(
                    color = secondaryColor.toColor(),
                    fontWeight = FontWeight.Normal
                )
            ) {
                append(secondPart)
            }
        } else {
            append(offerText)
        }
    }

    // The order matters: the top padding sits outside the border, and the 5dp inner padding sits
    // inside the clickable area. The whole bordered box responds to taps, but the 4dp gap above it
    // does not.
    val modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
        .border(1.dp, colorResource(colorRes), RoundedCornerShape(4.dp)).clickable(
            onClick = {
                onOfferClick()
            }).padding(5.dp)

    // This branch passes no colour of its own, so the span colours decide how the text looks. The
    // text gets 1 line when pageName is "SSP" and 3 lines otherwise.
    if (splitIndex > 0) {
        Text(
            modifier = modifier,
            text = annotatedText,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (pageName == "SSP") {
                1
            } else {
                3
            }
        )
    } else {
        // Unsplit text has no span colours, so the border colour is given as the text colour, and
        // the text is held to one line.
        annotatedTextComposable(
            annotatedText,
            modifier,
            textColor = colorResource(colorRes),
            overFlow = TextOverflow.Ellipsis,
            maxLinesInput = 1
        )
    }
}

/**
 * Styled text on one colour: the annotated spans keep their own styles, and text past
 * maxLinesInput is cut as overFlow says.
 */
@Composable
fun annotatedTextComposable(
    annotatedText: AnnotatedString,
    modifier: Modifier,
    textColor: Color,
    overFlow: TextOverflow,
    maxLinesInput: Int
) {
    Text(
        text = annotatedText,
        modifier = modifier,
        color = textColor,
        overflow = overFlow,
        maxLines = maxLinesInput
    )
}
