@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.lazy.LazyListScope
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.runtime.currentComposer
import android.net.Uri
import app.links.UrlLauncher
import kotlin.jvm.internal.Ref
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.components.AssistantIcon
import com.nornenix.flagship.android.app.productgpt.components.HtmlTextWithBulletsAndLinks
import com.nornenix.flagship.android.app.productgpt.components.AppBarTitleContent
import com.nornenix.flagship.android.app.productgpt.data.model.FeedbackType
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel

/**
 * Composable function for rendering an individual bot message item within the chat interface.
 *
 * Displays the bot's AI-generated message text and optionally shows a horizontally scrollable
 * row of recommended product cards, along with interactive feedback controls.
 *
 * @param viewModel The [ProductGptViewModel] used for managing state and handling user interactions
 *                  such as sending feedback or interacting with product items.
 * @param gptConversation The [GptConversationResponseModel] object that contains the message content
 *                        and optional list of recommended products returned by the AI assistant.
 * @param isLatestConversation Indicates whether this bot message is the most recent in the conversation.
 *                             Used to add bottom padding below the feedback buttons.
 *
 * Layout structure:
 * - Bot avatar is shown at the top-left.
 * - If products are available, they are displayed in a horizontally scrollable list (`LazyRow`).
 * - The main chat message, without its "Sources" section, is rendered with bullet point and hyperlink formatting.
 * - Feedback buttons (thumbs up/down) appear unless the message is the generic error message.
 * - Additional padding is applied dynamically based on scroll position.
 *
 * Interactivity:
 * - Supports feedback submission (positive or negative) for the conversation.
 *
 * @see HtmlTextWithBulletsAndLinks for rich text rendering with bullets and links.
 * @see FeedbackButtons for rendering feedback buttons.
 * @see ProductCarouselContent for rendering the product recommendations as cards in a carousel.
 */
@Composable
fun BotMessageItem(
    viewModel: ProductGptViewModel,
    gptConversation: GptConversationResponseModel,
    isLatestConversation: Boolean
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .semantics { invisibleToUser() }
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            content = {
                Column(modifier = Modifier.padding(start = 24.dp)) {
                    AssistantIcon.ImageCompose(null, "Store AI Assistant", Modifier.size(32.dp), ContentScale.Crop, currentComposer, 0)
                }
                if (gptConversation.products.isNotEmpty()) {
                    // The map is remembered only while this item stays in composition. It is lost
                    // if the item leaves composition.
                    val selectedPositions = remember { mutableStateMapOf<Int, Int>() }
                    // The map is empty until a position is recorded, so the carousel starts from
                    // 0. Reading the values here makes this item recompose when the map changes.
                    // lastPosition is also a key of the content block below, so a change rebuilds
                    // the carousel.
                    val lastPosition = selectedPositions.values.lastOrNull() ?: 0

                    val listState = rememberLazyListState()
                    // derivedStateOf makes this recompose only when the boolean flips, not on
                    // every scroll offset change.
                    val isAtStart by remember {
                        derivedStateOf { !listState.canScrollBackward }
                    }
                    val isAtEnd by remember {
                        derivedStateOf { !listState.canScrollForward }
                    }
                    // At rest the padding is 24 dp at the start and 24 dp at the end. Scrolled
                    // fully to the end, it becomes 0 dp at the start and 8 dp at the end.
                    val scrollStartPadding = if (isAtStart) 24.dp else 0.dp
                    val scrollEndPadding = if (isAtEnd) 8.dp else 24.dp

                    LazyRow(
                        modifier = Modifier
                            .semantics { invisibleToUser() }
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        contentPadding = PaddingValues(
                            start = scrollStartPadding,
                            end = scrollEndPadding
                        ),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(gptConversation, viewModel, context, lastPosition) {
                            // The content lambda is rebuilt only when one of the remember keys
                            // changes. selectedPositions is not a key, because the same map
                            // instance is reused across recompositions.
                            // One product card per suggestion; every card gets the last height
                            // recorded in the map, and each records its own height there.
                            val itemContent = ItemsIndexedItemContent(gptConversation.products, viewModel, context, lastPosition, selectedPositions)
                            val carousel: LazyListScope.() -> Unit = {
                                items(gptConversation.products.size) { index -> itemContent(this, index) }
                            }
                            carousel
                        }
                    )
                }
                HtmlTextWithBulletsAndLinks(
                    htmlContent = gptConversation.message.split("<br><br>Sources:<br").first(),
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    onLinkClick = { link -> UrlLauncher.openExternalUri(context, Uri.parse(link), false) },
                    textColor = colorResource(R.color.chattext),
                    fontsize = 16.sp,
                    lineheight = 24.sp
                )
                if (gptConversation.message != "Sorry, something went wrong with our systems, try resetting the chat. If the problem persists, try again in a few hours.") {
                    FeedbackButtons(context, gptConversation, viewModel, isLatestConversation)
                }
            }
        )
    }
}

/**
 * The feedback button row shown under a message.
 *
 * A [FeedbackButton] is rendered in the row and displayed depending on the current state:
 * - thumbs up button
 * - thumbs down button
 *
 * The layout adjusts its bottom padding based on whether to increase the padding.
 *
 * @param context The Android [Context].
 * @param gptConversation The conversation item.
 * @param viewModel The [ProductGptViewModel] responsible for sending feedback.
 * @param isLatestConversation If the feedback buttons should have padding.
 */
@Composable
fun ColumnScope.FeedbackButtons(
    context: Context,
    gptConversation: GptConversationResponseModel,
    viewModel: ProductGptViewModel,
    isLatestConversation: Boolean
) {
    // The click lambdas capture the loading value from the most recent recomposition, not a value
    // read at click time.
    val loadingState = viewModel.loadingFlow.collectAsStateWithLifecycle()

    // The value is read from the state object during composition, so a change to feedbackTypeState
    // recomposes this row. onUpdateSelected reassigns only this local var, which is re-read from
    // the state on the next recomposition.
    var selectedFeedback = gptConversation.feedbackTypeState.value

    // align(Alignment.End) is only available in ColumnScope, which is why this function is a
    // ColumnScope extension. The extra bottom padding applies only to the latest conversation.
    Row(
        modifier = Modifier
            .focusable()
            .wrapContentSize()
            .align(Alignment.End)
            .padding(
                top = 24.dp,
                end = 24.dp,
                bottom = if (isLatestConversation) 24.dp else 0.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both buttons submit through FeedbackClickAction (kind 0 thumbs up, kind 1 thumbs down); they differ
        // only in that kind and their colours.
        FeedbackButton(
            iconRes = R.drawable.ic_positive_feedback_unselect,
            contentDescription = "Thumbs Up",
            isSelected = selectedFeedback == FeedbackType.thumbsUp,
            selectedBackgroundColor = colorResource(R.color.feedback_positive_background),
            selectedBorderColor = colorResource(R.color.feedback_positive_box_border),
            selectedTint = colorResource(R.color.feedback_positive_selected),
            onClick = FeedbackClickAction(loadingState, gptConversation, Ref.ObjectRef<FeedbackType?>(), viewModel, context, 0))

        FeedbackButton(
            iconRes = R.drawable.ic_negative_feedback_unselect,
            contentDescription = "Thumbs Down",
            isSelected = selectedFeedback == FeedbackType.thumbsDown,
            selectedBackgroundColor = colorResource(R.color.feedback_negative_background),
            selectedBorderColor = colorResource(R.color.feedback_negative_box_border),
            selectedTint = colorResource(R.color.feedback_negative_selected),
            onClick = FeedbackClickAction(loadingState, gptConversation, Ref.ObjectRef<FeedbackType?>(), viewModel, context, 1))
    }
}

/**
 * Composable function that represents a simple button (thumbs up/down) with icon feedback.
 *
 * Button is stateful based on the selection.
 *
 * @param iconRes Resource ID for the icon to display (thumbs up or thumbs down).
 * @param contentDescription Accessibility label for screen readers.
 * @param isSelected Boolean flag indicating whether this icon is selected.
 * @param selectedBackgroundColor Background color when selected.
 * @param selectedBorderColor Border color when selected.
 * @param selectedTint Icon color when selected.
 * @param onClick Callback triggered when button is clicked.
 */
@Composable
fun FeedbackButton(
    iconRes: Int,
    contentDescription: String,
    isSelected: Boolean,
    selectedBackgroundColor: Color,
    selectedBorderColor: Color,
    selectedTint: Color,
    onClick: () -> Unit
) {
    // Modifier order matters here. The border and background cover the full 32 dp box. clickable
    // comes after padding(8.dp), so only the inner 16 × 16 dp area responds to taps. Unselected
    // buttons fall back to a gray border, a white background and a black tint.
    AppBarTitleContent.IconCompose(
        painterResource(id = iconRes),
        contentDescription,
        Modifier
            .size(32.dp)
            .border(
                1.dp,
                if (isSelected) selectedBorderColor else Color.Gray,
                RoundedCornerShape(4.dp)
            )
            .background(
                color = if (isSelected) selectedBackgroundColor else Color.White
            )
            .padding(8.dp)
            .clickable { onClick() },
        (if (isSelected) selectedTint else Color.Black).value.toLong(),
        currentComposer,
        0
    )
}
