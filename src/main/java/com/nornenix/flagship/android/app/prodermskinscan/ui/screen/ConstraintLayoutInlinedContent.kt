/*
 * Lays out the unique-ID entry form inside a ConstraintLayout scope. It shows an optional API
 * error banner, a labelled single-line text field, two grey notes, and a Done button constrained
 * to the bottom of the parent. The typed text and the empty-field flag live in MutableState
 * objects owned by the caller, so edits show up there directly. Tapping Done logs analytics first.
 * It then either flags a blank field or hands the ID to onSubmitUniqueId.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.FontType
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.SkinScanText
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.loadFontFamily
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.trackClick

import app.analytics.throttle.EventTracker

/**
 * The field writes into the caller's uniqueId and showError instead of keeping state of its own.
 * isToShowError and apiErrorMessage are only read here, so the caller decides when the API banner
 * shows.
 */
@Composable
internal fun ConstraintLayoutInlinedContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    viewModel: ProDermSkinScanViewModel,
    onSubmitUniqueId: (String) -> Unit,
    context: Context,
    isToShowError: State<Boolean>,
    apiErrorMessage: State<String?>,
    color: TextFieldColors,
    uniqueId: MutableState<String>,
    showError: MutableState<Boolean>
) {
    // Resetting the scope clears the references and constraints from the previous composition, so
    // createRefs below starts fresh on each recomposition.
    scope.reset()
    with(scope) {
        // Two references are created: image constrains the Done button Box and bottomContainer
        // constrains the form Column.
        val (image, bottomContainer) = createRefs()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp, bottom = 16.dp)
                .constrainAs(bottomContainer) {
                    // Only the top edge is constrained, so the column's height comes from its
                    // content and not from where the button sits.
                    top.linkTo(parent.top)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // apiErrorMessage may hold null, and ErrorContainer receives it unchanged.
            if (isToShowError.value) {
                ErrorContainer(apiErrorMessage.value)
            }

            SkinScanText(
                text = stringResource(R.string.unique_id_label),
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                fontType = FontType.RobotRegular,
                color = colorResource(R.color.text_grey_2),
                fontSize = 16,
                lineHeight = 24,
            )

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {

                // Every edit clears the empty-field error, so the message goes away as soon as the
                // user types even one character.
                OutlinedTextField(
                    value = uniqueId.value,
                    onValueChange = {
                        showError.value = false
                        uniqueId.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    textStyle = TextStyle(
                        color = colorResource(R.color.mid_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = loadFontFamily(LocalContext.current, FontType.RobotRegular)
                    ),
                    placeholder = {
                        Text(text = stringResource(R.string.unique_id_label))
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    colors = color,
                )

                // showError is set only when Done is tapped with blank input, so this message
                // always means an empty ID and never an API failure.
                if (showError.value) {
                    SkinScanText(
                        text = stringResource(R.string.error_msg_unique_id_empty),
                        modifier = Modifier.padding(top = 4.dp),
                        fontType = FontType.RobotRegular,
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 14
                    )
                }
            }

            // Fixed 16 dp gaps separate the field and the two note texts that follow.
            Spacer(Modifier.height(16.dp))
            CommonSmallTextStyle(stringResource(R.string.unique_id_note),colorResource(R.color.mid_grey))
            Spacer(Modifier.height(16.dp))
            CommonSmallTextStyle(stringResource(R.string.unique_id_message), colorResource(R.color.mid_grey))
        } //END OF MAIN CONTAINER

        // The border and the fill use the same color. trackClick receives the
        // load_skin_scan/AddMyResult event and EventTracker::trackEvent along with the click
        // handler.
        Box(
            modifier = Modifier
                .constrainAs(image) {
                    // The bottom is linked to the parent's bottom and both start and end to the
                    // parent's edges, which centers the button horizontally at the bottom of the
                    // layout.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .height(48.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.offers_blue_btn_color),
                    shape = RoundedCornerShape(4.dp)
                )
                .background(
                    colorResource(R.color.offers_blue_btn_color),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .trackClick(
                    eventKey = "load_skin_scan",
                    eventValue = "AddMyResult",
                    analyticsLogger = EventTracker::trackEvent,
                    onClick = {
                        viewModel.setClickEventEntryPoint(AnalyticsStateConstants.ENTRY_POINT_UNIQUE_ID_CONTINUE)
                        viewModel.logAdobeAnalyticInitiateSkinScan(context, null)
                        if(uniqueId.value.isBlank()){
                            // The analytics calls above have already run by the time input is
                            // checked. isBlank treats whitespace-only text, such as three spaces,
                            // as empty, so it shows the error and submits nothing.
                            showError.value = true
                        }else{
                            // The ID is passed untrimmed, so leading or trailing spaces reach
                            // onSubmitUniqueId as typed.
                            onSubmitUniqueId(uniqueId.value)
                        }
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The label fills the box and is centered horizontally. Its vertical position comes
            // from the 8 dp top padding added inside the box's own padding.
            SkinScanText(
                text = stringResource(R.string.done),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 1
            )
        }
            //END OF IMAGE CONTAINER

        // The helpers-changed check (helpersHashCode, internal to the library) is run by
        // ConstraintLayout itself around this content, so onHelpersChanged is not called here.
    }
}
