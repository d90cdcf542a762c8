/*
 * Builds the Compose parts of the home screen's loyalty-card area. RenderAdCardWidget chooses what
 * to show from the HomeAdCardDataModel flags: the sign-up panel (NoTelreZaWidget) for default
 * content, a spinner while the model asks for a loader, and otherwise the balance panel
 * (TelreZaLoyaltyWidget). Both panels collect HomeViewModel.loadingFlow and tint their background
 * from it. In the balance panel, the same flag also decides whether the barcode block
 * (RenderAdCardBarCodeInfo) and the latest-offer row (RenderMostRecentAdCardOffer) are drawn.
 * Click handling comes from the caller as lambdas, or is built here from action objects held with
 * remember.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.content.Context
import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.context.CookieHelper
import app.delay.stripHtmlTags
import app.session3.SessionCookieHelper
import app.delay.orEmpty as fixUnicode
import com.nornenix.flagship.android.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.modernization.data.model.CustomerOffer
import com.calberel.android.modernization.data.model.HomeAdCardDataModel

/**
 * Declared on RowScope so that weight(1f) can split the row's width equally with any sibling
 * buttons. The pink border is fixed, while the fill and text colours come from the caller.
 */
@Composable
fun RowScope.AddCardButton(
    label: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .height(44.dp)
            .weight(1f)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .border(1.dp, colorResource(id = R.color.adv_card_pink), RoundedCornerShape(4.dp))
    ) {
        // Builds an AddCardButtonLabel and calls its Content() inside that object's scope, so the
        // label is composed as the button's content.
        with(AddCardButtonLabel(label = label, textColor = textColor)) { Content() }
    }
}

/**
 * Draws the balance card: a formatted amount, points, the last-updated text, and a full-width
 * button that runs myOffersOnClick. It recomposes whenever loadingFlow emits, because the flag
 * decides the background, the barcode block and the recent-offer row.
 */
@Composable
fun TelreZaLoyaltyWidget(
    adCardDetails: HomeAdCardDataModel,
    homeViewModel: HomeViewModel,
    modifier: Modifier = Modifier,
    myOffersOnClick: () -> Unit
) {

    // collectAsState subscribes for as long as this composable stays in the composition, and each
    // new emission triggers a recomposition.
    val isLoading by homeViewModel.loadingFlow.collectAsState()
    val mostRecentOffer: CustomerOffer? = adCardDetails.mostRecentOffer
    val context = LocalContext.current

    // If the text does not parse as a Double, amountResolved is null and the amount falls back to
    // "0.00". For example, "12.5" becomes "12.50" and "abc" becomes "0.00".
    val amountResolved = adCardDetails.adCardAmount.fixUnicode().toDoubleOrNull()
    val formattedAmount = amountResolved?.let { "%.2f".format(it) } ?: "0.00"

    // These are vars so the cache-expiry branch below can overwrite all three before anything is
    // drawn.
    var points = adCardDetails.adCardPoints.fixUnicode()
    var amount = formattedAmount
    var lastUpdated = adCardDetails.lastUpdatedTime.fixUnicode()

    // Handle cache expiry & error fallback
    val invalidateTimeMillis =
        PreferenceStore.getLong(CookieHelper.getApplicationContext(), "appHomeServiceHitTimeNew")
    // The stored time is read under the key "appHomeServiceHitTimeNew" and passed to the helper,
    // which decides whether the cached balance is stale.
    val isCacheExpired = SessionCookieHelper.isCacheExpired(invalidateTimeMillis)

    // The fallback applies only when both conditions hold: the cache is expired and a loyalty
    // number is present. Points and amount then show "-", and the last-updated line shows the
    // load-error string in their place.
    if (isCacheExpired && !TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
        points = "-"
        amount = "-"
        lastUpdated = stringResource(id = R.string.advantage_card_load_error)
    }

    // The outer background is the light pink resource while loading is true and white otherwise.
    // The caller's modifier is applied here and is also passed again to the barcode block.
    Column(
        modifier = modifier
            .background(colorResource(if (isLoading) R.color.load_light_pink_color else R.color.white))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
    ) {
        // The barcode block and its 16 dp gap are composed only while the loading flag is true.
        // When the flag is false, the card starts directly with the balance box.
        if (isLoading)
        {
            //barcode
            RenderAdCardBarCodeInfo(adCardNumber = adCardDetails.adCardNumber.fixUnicode(), modifier = modifier)

            Spacer(modifier = Modifier.height(16.dp))
        }
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(
                    1.dp,
                    colorResource(R.color.light_pink),
                    RoundedCornerShape(8.dp)
                )
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp)
        ) {
            // Points row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left side of the header row holds the balance title, and SpaceBetween pushes
                // the logo image to the far right.
                TextComposable(
                    text = stringResource(R.string.point_balance),
                    color = colorResource(R.color.tab_content_text_color),
                    fontType = FontType.BootsSharpBold,
                    fontSize = 14,
                    textAlign = TextAlign.Start
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_adv_card_boots_logo),
                    contentDescription = stringResource(R.string.add_your_advantage_card),
                    modifier = Modifier.size(32.dp)
                )
            }

            // Amount + points
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The currency string is joined directly to the amount. That gives, for example,
                // the currency symbol followed by "12.50", or followed by "-" after cache expiry.
                TextComposable(
                    text = stringResource(R.string.currency) + amount,
                    color = colorResource(R.color.advantage_pink_color),
                    fontType = FontType.BootsSharpBold,
                    fontSize = 22,
                    textAlign = TextAlign.Left
                )
                // Both texts are aligned to the bottom so the smaller points text sits on the same
                // baseline area as the larger amount.
                TextComposable(
                    text = "$points pts",
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = 2.dp)
                        .align(Alignment.Bottom),
                    color = colorResource(R.color.tab_content_text_color),
                    fontType = FontType.BootsSharpBold,
                    fontSize = 14,
                    textAlign = TextAlign.Left
                )
            }

            // This is skipped when the string is empty. After cache expiry it is never empty,
            // because it holds the error text.
            if (lastUpdated.isNotEmpty()) {
                TextComposable(
                    text = lastUpdated,
                    color = colorResource(R.color.tab_content_text_color),
                    fontSize = 12,
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Left
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The fill and border use the same pink, so the border does not show as a separate
            // edge.
            TextButton(
                onClick = myOffersOnClick,
                modifier = Modifier.fillMaxWidth().height(44.dp)
                    .background(
                        colorResource(id = R.color.adv_card_pink),
                        RoundedCornerShape(4.dp)
                    )
                    .border(
                        1.dp,
                        colorResource(id = R.color.adv_card_pink),
                        RoundedCornerShape(4.dp)
                    )
            ) {
                // The button's content is supplied entirely by TelreZaLoyaltyRow from the same
                // data model.
                TelreZaLoyaltyRow(adCardDetails)
            }
        }

        // The recent-offer row needs both the loading flag and a non-null mostRecentOffer, so a
        // missing offer simply leaves the section out.
        if (isLoading && mostRecentOffer != null)
        {
            // The whole card and the text column run myOffersOnClick, while only the small button
            // in the row runs onOfferClick.
            RenderMostRecentAdCardOffer(
                offer = mostRecentOffer,
                onClick = myOffersOnClick,
                onOfferClick = remember(context) { OfferClickHandler(context, 0) }.let { openOffer -> { offer: CustomerOffer -> openOffer(offer.id.orEmpty()) } }
            )
        }
    }
}

/**
 * Places a 24 dp icon and pink text side by side with a fixed 16 dp gap. The text is also used as
 * the icon's content description.
 */
@Composable
fun IconWithText(
    painter: Painter,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = text,
            modifier = Modifier.size(24.dp)
        )
        TextComposable(
            text = text,
            color = colorResource(id = R.color.adv_card_pink),
            fontSize = 16,
            lineHeight = 24
        )
    }
}

/**
 * Draws the collapsible sign-up panel: a header with a logo, a title and a toggle icon, then
 * animated content below it. The expanded flag is local to this composable and is lost when the
 * composable leaves the composition.
 */
@Composable
fun NoTelreZaWidget(
    homeViewModel: HomeViewModel,
    modifier: Modifier = Modifier,
    model: HomeAdCardDataModel,
    onSignUpClick: () -> Unit,
    onLinkCardClick: () -> Unit
) {
    // This is used only to pick the outer background colour.
    val loading by homeViewModel.loadingFlow.collectAsState()
    // The panel starts expanded. The state object is remembered, so the toggle survives
    // recomposition.
    var expanded = remember { mutableStateOf(value = true) }

    // Animated rotation
    val transition = updateTransition(targetState = expanded.value, label = "")
    // updateTransition animates the angle between 0° when collapsed and 180° when expanded,
    // following the expanded flag.
    val rotationAngle by transition.animateFloat(label = "") { isExpanded ->
        if (isExpanded) 180f else 0f
    }

    // Padding is applied before and after the white rounded background. The first 16 dp is an
    // outer margin over the loading-tinted colour, and the second 16 dp is inner spacing inside
    // the bordered card.
    Column(
        modifier = modifier
            .background(colorResource(if (loading) R.color.load_light_pink_color else R.color.white))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(R.color.light_pink), RoundedCornerShape(8.dp))
            .padding(16.dp)
    )
    {
        // Header Row: Title + Add/Minus icon
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Card logo
            Image(
                painter = painterResource(id = R.drawable.ic_adv_card_boots_logo_angle),
                contentDescription = stringResource(R.string.advantage_card),
                modifier = Modifier.size(24.dp)
            )
            // weight(1f) makes the title take all the space left by the two 24 dp images, which
            // keeps the toggle icon at the right edge.
            TextComposable(
                text = "Acme Advantage Card",
                color = colorResource(id = R.color.adv_card_pink),
                fontType = FontType.BootsSharpBold,
                fontSize = 18,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                textAlign = TextAlign.Left,
                lineHeight = 28
            )
            // Tapping flips expanded. This swaps the minus and plus drawables and starts the
            // rotation at the same moment.
            Image(
                painter = painterResource(if (expanded.value) R.drawable.ic_adv_card_minus else R.drawable.ic_adv_card_plus),
                contentDescription = stringResource(R.string.add_your_advantage_card), // accessibility description
                modifier = Modifier
                    .size(24.dp)
                    .clickable { expanded.value = !expanded.value }
                    .rotate(rotationAngle), // Apply rotation animation
                contentScale = ContentScale.Crop
            )
        }
        // The content grows in and fades in when expanded becomes true, and shrinks out and fades
        // out when it becomes false.
        AnimatedVisibility(
            visible = expanded.value,
            enter = expandIn() + fadeIn(),
            exit = shrinkOut() + fadeOut()
        ) {
            // Builds a NoTelreZaContent with the same model, view model and callbacks, then calls
            // its invoke() inside that object's scope.
            with(NoTelreZaContent(
                adCard = model,
                homeViewModel = homeViewModel,
                onSignUpClick = onSignUpClick,
                onLinkCardClick = onLinkCardClick
            )) { invoke() }
        }
    }
}

/**
 * Shows a card image, a barcode bitmap loaded through TelreZaUtils, and the card number split into
 * readable groups. The card number is taken as given, and only its digits are kept.
 */
@Composable
fun RenderAdCardBarCodeInfo(
    adCardNumber: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is a fixed card artwork, 47 dp high, and it does not depend on the card number.
        Image(
            painter = painterResource(id = R.drawable.my_adv_card),
            contentDescription = stringResource(R.string.advantage_card_label),
            modifier = Modifier.height(47.dp)
        )


        // Barcode from bitmap
        Image(
            bitmap = TelreZaUtils.loadBarcodeBitmap(LocalContext.current)!!
                .asImageBitmap(),
            contentDescription = stringResource(R.string.advantage_card),
            modifier = Modifier
                .height(56.dp)
                .padding(vertical = 8.dp),
            contentScale = ContentScale.Crop
        )

        // Barcode text: digits grouped as 6-4-4-4, any remainder appended as a last group
        val digits = adCardNumber.filter { it.isDigit() }
        // Groups are cut in the sizes 6, 4, 4 and 4, and the loop stops at the first group that
        // would run past the end. For example, "1234-5678 9012345678" gives 18 digits and becomes
        // "123456 7890 1234 5678".
        val groups = ArrayList<String>()
        var start = 0
        for (groupSize in listOf(6, 4, 4, 4)) {
            val end = start + groupSize
            if (end > digits.length) break
            groups.add(digits.substring(start, end))
            start = end
        }
        // Any digits left over form one last group of any length. For example, 20 digits end with
        // a 2-digit group, and 8 digits become "123456 78". With no digits there are no groups and
        // the text is empty.
        if (start < digits.length) {
            groups.add(digits.substring(start))
        }
        val formattedBarCode = groups.joinToString(" ")
        TextComposable(
            text = formattedBarCode,
            color = colorResource(R.color.grey_base),
            fontSize = 16,
            textAlign = TextAlign.Center,
            lineHeight = 24
        )
    }
}

/**
 * Chooses among three views. Default content gets the sign-up panel; otherwise shouldShowLoader
 * gets a centred spinner in a 60 dp box; otherwise the balance widget is shown.
 */
@Composable
fun RenderAdCardWidget(context: Context, data: HomeAdCardDataModel, homeViewModel: HomeViewModel ){
    // isDefaultContent is checked first, so shouldShowLoader is never consulted for default
    // content.
    if (data.isDefaultContent) {
        // The callbacks are remembered against their keys, so a new action object is built only
        // when the context or view model changes.
        NoTelreZaWidget(
            homeViewModel,
            model = data,
            onSignUpClick = remember(context, homeViewModel) { RegisterOrTelreZaAction(context, homeViewModel) },
            onLinkCardClick = remember(context) { { HomeCardClickAction(context)() } }
        )
    }else{
        if (data.shouldShowLoader) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            ) {
                // The spinner has no fixed size here and is centred inside the full-width 60 dp
                // box.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.blue_color)
                )
            }
        } else{
            // The balance widget gets the default Modifier, because no modifier is passed from
            // here.
            TelreZaLoyaltyWidget(data, homeViewModel,
                myOffersOnClick = remember(homeViewModel, context) { RegisterOrTelreZaAction(homeViewModel, context) } )
        }
    }
}

/**
 * Draws the section title and one bordered row: a 72 dp thumbnail, then title, subtitle, expiry
 * text and a small action button. Both the thumbnail and the text column call onClick, and only
 * the button calls onOfferClick with this offer.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RenderMostRecentAdCardOffer(offer: CustomerOffer,
                                modifier: Modifier = Modifier,
                                onClick: () -> Unit,
                                onOfferClick: (CustomerOffer) -> Unit
) {
    // This state starts true and is passed to RecentOfferIcon. No code in this composable writes
    // it.
    val showExclusiveTag = remember { mutableStateOf(true) }
    // The top spacing is added here rather than by the caller, so the section keeps a 16 dp gap
    // from whatever sits above it.
    Spacer(modifier = Modifier.height(16.dp))
    TextComposable(
        text = stringResource(R.string.most_recent_offers),
        color = colorResource(R.color.blue_color),
        fontType = FontType.BootsSharpBold,
        fontSize = 16
    )

    // Padding comes both before and after the white rounded background. The top 8 dp separates the
    // row from the title, and the inner 8 dp sits inside the border.
    Row(
        modifier = modifier.padding(top = 8.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .border(1.dp, colorResource(R.color.light_pink), RoundedCornerShape(8.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Box to hold Glide Image with desired size and border
        Box(
            modifier = Modifier
                .clickable { onClick() }
                .size(72.dp)
                .border(1.dp, colorResource(R.color.mid_grey), RectangleShape)
                .background(Color.White, RectangleShape)
        ) {
            // The context is read inside the Box so that it can key the remembered Headers object
            // below.
            val context = LocalContext.current
            // A blank image URL is treated like a null one, so both cases load the local fallback
            // drawable.
            val safeUrl = if (offer.tna.isNullOrBlank()) null else offer.tna

            // The model is either the fallback drawable id or a GlideUrl that carries headers. If
            // the network load fails, the same fallback drawable is shown.
            GlideImage(
                model = if (safeUrl.isNullOrBlank())
                    R.drawable.no_image_instore
                else GlideUrl(safeUrl, remember(context) {
                    // The Headers object is remembered per context, but its lambda builds the map
                    // each time Glide asks for headers. That means the cookie and user agent are
                    // read at request time, not when the object is remembered.
                    Headers {
                        mapOf(
                            "Cookie" to CookieHelper.getCookieValue(context),
                            "User-Agent" to CookieHelper.getUserAgent(context)
                        )
                    }
                }),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                failure = placeholder(R.drawable.no_image_instore)
            )
        }

        // The text column also runs onClick, so a tap anywhere outside the button behaves the same
        // as a tap on the thumbnail.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .padding(start = 8.dp),
        ) {
            // Title
            TextComposable(
                text = offer.title.fixUnicode().stripHtmlTags(),
                color = colorResource(id = R.color.blue_color),
                fontType = FontType.BootsSharpBold,
                fontSize = 16,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The subtitle is limited to two lines and ellipsised, while the title is limited to
            // one line.
            TextComposable(
                text = offer.subTitle.fixUnicode().stripHtmlTags(),
                fontType = FontType.RobotRegular,
                color = colorResource(id = R.color.grey_base),
                fontSize = 14,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(vertical = 4.dp)
            )

            // Expiry row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The expiry label string is joined directly to offer.to after the same text
                // cleanup that the title and subtitle get.
                TextComposable(
                    text = stringResource(R.string.ism_offer_expires) + offer.to.fixUnicode().stripHtmlTags(),
                    color = colorResource(id = R.color.mid_grey),
                    fontType = FontType.RobotRegular,
                    fontSize = 12
                )
                // The weighted spacer takes the free width, which pushes the 72 dp button to the
                // right edge of the row.
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = { onOfferClick(offer) },
                    shape = RoundedCornerShape(4.dp),
                    modifier = Modifier
                        .height(32.dp)
                        .width(72.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.adv_card_pink),
                        contentColor = Color.White
                    )
                ) {
                    // The button's content comes from RecentOfferIcon, which receives the
                    // remembered state from above.
                    RecentOfferIcon(showExclusiveTag)
                }
            }
        }
    }
}
