/*
 * Builds the home screen's health-care promo cards. Two entry composables map either a
 * HealthHubDataModel or a HealthCareOnlineContentTypeDataModel into the shared
 * CommonHealthCarePromo card, which puts HealthCarePromoContent inside a flat Card. In ROI builds,
 * an "online_prescription" item whose expiry has not passed shows RoiPrescriptionWidget instead,
 * and that widget's learn action calls openHealthCareVideo. Click handlers are lambdas that call
 * NavigationActionFunction with the current context, a numeric kind and the models, so navigation
 * runs only on a tap. openHealthCareVideo checks the network first, then offers a retry dialog or
 * sets a preference flag and launches VideoPlayerActivity.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.context.CookieHelper
import app.chatbot.ShopConfig
import app.common2.AppHelper
import androidx.room.NavigationActionFunction
import app.delay.orEmpty
import app.delay.toColor
import app.ui.listeners.DialogDismissListener
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel
import com.calberel.android.modernization.data.model.HealthHubDataModel
import com.calberel.mobile.android.cui.R as CuiR
import com.calberel.android.cui.model.CustomDialog
import intents.JsonHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Wraps HealthCarePromoContent in a Card with zero elevation and passes all styling through. Null
 * image URLs become empty strings through orEmpty before they reach the content. By default there
 * is no border, iconRes is 0 and the logo-as-background mode is off.
 */
@Composable
fun CommonHealthCarePromo(
    modifier: Modifier,
    shape: RoundedCornerShape,
    backgroundColor: Color,
    description: String,
    ctaText: String,
    ctaColor: Color,
    ctaBackgroundColor: Color,
    border: BorderStroke? = null,
    enableLogoAsBackground: Boolean = false,
    iconRes: Int = 0,
    primaryImageUrl: String? = "",
    secondaryImageUrl: String? = "",
    title: String,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier, shape = shape, backgroundColor = backgroundColor,
        border = border, elevation = 0.dp
    ) {
        HealthCarePromoContent(
            enableLogoAsBackground, primaryImageUrl.orEmpty(), iconRes, title, secondaryImageUrl.orEmpty(), description, onClick,
            ctaBackgroundColor, ctaText, ctaColor
        )
    }
}

/**
 * Picks styling from the build type. ROI builds get the ROI description and the services icon,
 * other builds get the UK text and the landscape logo. The card has square corners and only
 * vertical padding, and the logo is used as its background.
 */
@Composable
fun HealthCarePromoHealthHubContent(healthHubModel: HealthHubDataModel, homeViewModel: HomeViewModel) {

    val modifier = Modifier.fillMaxSize().padding(horizontal = 0.dp, vertical = 16.dp)
    val context = LocalContext.current
    val shape = RoundedCornerShape(0.dp)
    val description = stringResource(
        if (ShopConfig.isRoiBuild()) R.string.healthhub_roi_desc else R.string.healthhub_uk_desc
    )
    val iconRes =
        if (ShopConfig.isRoiBuild()) R.drawable.healthcare_services else R.drawable.bts_health_hub_logo_landscape_rgb
    val backgroundColor = healthHubModel.backgroundColor.toColor()
    val ctaText = healthHubModel.ctaText
    val ctaColor = healthHubModel.ctaColor.toColor()
    // The CTA background comes from the model's backgroundColor, the same value as the card
    // background, so the button and the card share one color.
    val ctaBackgroundColor = healthHubModel.backgroundColor.toColor()
    val titleString = healthHubModel.title.orEmpty()
    // The lambda holds back NavigationActionFunction until a tap. Kind 5 is passed with the view
    // model before the data model, which is the reverse of the order in the kind 4 calls below.
    val onClick: () -> Unit = { NavigationActionFunction(context, 5, homeViewModel, healthHubModel)() }

    CommonHealthCarePromo(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        description = description,
        ctaText = ctaText,
        ctaColor = ctaColor,
        ctaBackgroundColor = ctaBackgroundColor,
        enableLogoAsBackground = true,
        iconRes = iconRes,
        title = titleString,
        onClick = onClick
    )
}

/**
 * Chooses between the ROI prescription widget and the generic card. The content-type match ignores
 * case.
 */
@Composable
fun HealthCarePromoOnlineContent(
    homeViewModel: HomeViewModel, healthCarePromoModel: HealthCareOnlineContentTypeDataModel
) {

    val modifier = Modifier.fillMaxSize().padding(16.dp)
    val context = LocalContext.current
    val shape = RoundedCornerShape(4.dp)
    val border = BorderStroke(1.dp, colorResource(R.color.tab_unselected_divider))

    if (ShopConfig.isRoiBuild() && healthCarePromoModel.contentType.equals("online_prescription", true)) {
        // An empty expiry string skips the widget and falls back to the generic card. A non-empty
        // string that does not match dd/MM/yyyy makes LocalDate.parse throw
        // DateTimeParseException.
        val dateString = healthCarePromoModel.newTextExpiry
        // The check is !isAfter, so the widget still shows on the expiry day itself and stops
        // showing from the following day.
        val currentDate: LocalDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

        // The prescription widget is shown until its expiry date has passed
        if (dateString.isNotEmpty() && !currentDate.isAfter(
                LocalDate.parse(
                    dateString, formatter
                )
            )
        ) {
            val onLearnClick = { openHealthCareVideo(context, healthCarePromoModel.ctaLearnLink) }
            // The widget's main button takes the promo's CTA route (kind 4 sends ROI prescriptions to
            // login or the prescription order screen).
            val onSecondaryClick: () -> Unit = { NavigationActionFunction(context, 4, healthCarePromoModel, homeViewModel)() }
            RoiPrescriptionWidget(modifier, shape, healthCarePromoModel, onLearnClick, onSecondaryClick)
            // Returning here stops the generic card from being drawn under the widget as well.
            return
        }
    }

    // This is reached for non-ROI builds, other content types, an empty expiry or a past expiry.
    // It uses the same kind 4 route as the widget's main button.
    val onClick: () -> Unit = { NavigationActionFunction(context, 4, healthCarePromoModel, homeViewModel)() }

    // Unlike the Health Hub card, this one is white with a divider-colored border and rounded
    // corners, and it takes both image URLs from the model.
    CommonHealthCarePromo(
        modifier = modifier,
        shape = shape,
        backgroundColor = Color.White,
        description = healthCarePromoModel.description,
        ctaText = healthCarePromoModel.ctaText,
        ctaColor = healthCarePromoModel.ctaColor.toColor(),
        ctaBackgroundColor = healthCarePromoModel.ctaBackgroundColor.toColor(),
        border = border,
        primaryImageUrl = healthCarePromoModel.primaryImageUrl,
        secondaryImageUrl = healthCarePromoModel.secondaryImageUrl,
        title = healthCarePromoModel.title.orEmpty(),
        onClick = onClick
    )
}

/**
 * Draws the same white, bordered Card as the generic online promo but fills it with
 * RoiPrescriptionWidgetContent and its two callbacks.
 */
@Composable
fun RoiPrescriptionWidget(
    modifier: Modifier,
    shape: RoundedCornerShape,
    model: HealthCareOnlineContentTypeDataModel,
    onLearnClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Card(
        modifier = modifier, shape = shape, backgroundColor = Color.White,
        border = BorderStroke(1.dp, colorResource(R.color.tab_unselected_divider)), elevation = 0.dp
    ) {
        RoiPrescriptionWidgetContent(model, onLearnClick, onSecondaryClick)
    }
}

/**
 * When offline, shows an alert whose try-again button calls this function again with the same
 * arguments, so each retry checks the network again.
 */
internal fun openHealthCareVideo(
    context: Context?,
    url: String?
) {
    if (!AppHelper.isNetworkConnected(context)) {
        // The cast requires the context to be an Activity on this path.
        CustomDialog.showAlert(
            context as Activity,
            "",
            context.getString(CuiR.string.common_ui_alert_InternetConnection),
            context.getString(CuiR.string.alert_button_try_again),
            android.content.DialogInterface.OnClickListener { _, _ -> openHealthCareVideo(context, url) },
            context.getString(CuiR.string.alert_button_close),
            DialogDismissListener(0)

        )
    } else {
        // Stores HOME_PAGE_CTA_NAVIGATION as true in the application's preferences before the
        // video launches.
        PreferenceStore.saveBoolean(
            CookieHelper.application,
            "HOME_PAGE_CTA_NAVIGATION",
            true
        )
        // The extras carry the video URL, which may be null, and an IS_FROM_PRESCRIPTION flag set
        // to true.
        val intent = Intent(context, VideoPlayerActivity::class.java)
            .putExtra("VIDEO_URL", url)
            .putExtra("IS_FROM_PRESCRIPTION", true)
        val launchIntent = Intent(intent)
        // The launch goes through JsonHelper.launchComponent with the activity's class name, and
        // the copied intent is passed in both intent slots.
        JsonHelper.launchComponent(
            context,
            "com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity",
            launchIntent,
            launchIntent
        )
    }
}
