/*
 * Renders the product chat conversation as a Scaffold whose top bar, bottom bar and message list
 * all read from one ProductGptViewModel, with a spinner drawn over everything while an
 * add-to-basket request is loading. Messages from messagesFlow fill a LazyColumn, and each message
 * is routed by its type to a matching bubble. The top bar and the clear-chat dialog share one
 * MutableState flag, so the top bar can open the dialog, and confirming it calls clearChat. Links
 * in messages and in the terms text open through UrlLauncher.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.components.CircularProgressBarCompose
import com.nornenix.flagship.android.app.productgpt.components.CustomAlertDialogCompose
import com.nornenix.flagship.android.app.productgpt.components.HtmlTextWithBulletsAndLinks
import com.nornenix.flagship.android.app.productgpt.components.textviewCompose
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTAddToBasket
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel
import com.veltatia.mobile.walgreen.AppHelpers
import android.net.Uri
import app.links.UrlLauncher
import app.storeutil.AppUtils

/**
 * Flows are collected once here and handed down. The bars get the State objects rather than their
 * values, so they read the current value each time they recompose.
 */
@Composable
fun ProductGPTConversationScreen(heading: String, viewModel: ProductGptViewModel = hiltViewModel()) {

    val messagesState = viewModel.messagesFlow.collectAsStateWithLifecycle()
    val messages by messagesState
    // The pendingFlow value is passed to every message item as its enabled flag, and
    // BotMessageItem is the only branch that uses it.
    val isLoading by viewModel.pendingFlow.collectAsStateWithLifecycle()
    val errorState = viewModel.loadingFlow.collectAsStateWithLifecycle()
    val showClearDialog = remember { mutableStateOf(false) }

    val listState = rememberLazyListState()
    val currentMessages by viewModel.messagesFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The top bar is enabled only when at least one message exists; a null or empty list disables
    // it.
    val enabled = !currentMessages.isNullOrEmpty()
    val keyboardHeight = AppUtils.rememberKeyboardHeight()

    val addToBasketStateData = viewModel.addToBasketFlow.collectAsState()
    // Of all the basket states, only Loading matters on this screen: it feeds the bottom bar and
    // the overlay spinner below.
    val isBasketLoading = addToBasketStateData.value is ProductGPTAddToBasket.Loading

    Box(modifier = Modifier.fillMaxSize()) {

        // ConversationContentLambda returns a composable lambda that is invoked directly. It
        // shares listState with the LazyColumn and showClearDialog with the alert dialog. The zero
        // contentWindowInsets stops the Scaffold from adding system-bar insets, so the body is
        // padded only by the bars.
        Scaffold(topBar = {
            ConversationContentLambda(
                heading,
                enabled,
                viewModel,
                keyboardHeight,
                messagesState,
                listState,
                showClearDialog
            ).invoke(currentComposer, 0)
        }, bottomBar = {
            ProductGptConversationContent(messagesState, isBasketLoading, viewModel, heading, errorState)()
        }, contentColor = Color.White, contentWindowInsets = WindowInsets(0.dp), content = { innerPadding ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(innerPadding)
            ) {

                // Messages sit 32dp apart with 40dp above the first. A link tapped in a default
                // message opens outside the app.
                LazyColumn(
                    modifier = Modifier
                        .semantics { }
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(top = 40.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    content = {
                        items(messages) { item ->
                            ProductGPTMessageMessageItem(viewModel, item, isLoading) { link ->
                                UrlLauncher.openExternalUri(context, Uri.parse(link), false)
                            }
                        }
                    }
                )
                AppHelpers.CustomNotificationPayload(viewModel)
                ShowClearChatAlertDialog(showClearDialog, viewModel)
            }
        })
        // This spinner is declared after the Scaffold inside the same Box, so it is drawn above
        // both bars and the list.
        if (isBasketLoading) CircularProgressBarCompose()

    }
}

@Composable
fun ProductGPTMessageMessageItem(viewModel: ProductGptViewModel, message: ProductGPTMessage, enabled: Boolean, onUrlClick: (String) -> Unit) {
    // Only DefaultMessage receives the link handler, and only BotMessage receives the view model
    // and enabled flag. Loading is matched as a single object rather than by a type check.
    when (message) {
        is ProductGPTMessage.DefaultMessage -> DefaultMessageItem(message.data, onUrlClick)
        is ProductGPTMessage.BotMessage -> BotMessageItem(viewModel, message.data, enabled)

        is ProductGPTMessage.UserMessage -> UserMessageItem(message.data)

        ProductGPTMessage.Loading -> LoadingMessageBubble()
    }
}

@Composable
fun ShowClearChatAlertDialog(
    showClearDialog: MutableState<Boolean>,
    viewModel: ProductGptViewModel
) {
    // Confirming starts a new chat through clearChat, while dismissing runs nothing extra.
    CustomAlertDialogCompose(
        showDialog = showClearDialog,
        title = stringResource(id = R.string.text_start_a_new_chat),
        message = stringResource(id = R.string.text_clear_all_message),
        confirmButtonText = stringResource(id = R.string.btn_new_chat),
        dismissButtonText = stringResource(id = R.string.btn_cancel),
        onConfirm = { viewModel.clearChat() },
        onDismiss = { }
    )
}

@Composable
fun ShowTermsAndCondition(index: Int) {
    // Reading the keyboard height makes this recompose whenever the keyboard opens or closes, so
    // the terms vanish while it is open.
    val keyboardHeight = AppUtils.rememberKeyboardHeight()
    // The context opens the tapped terms link. String.replace swaps every exact, case-sensitive
    // match of the phrase, so a resource text without that exact wording shows no link.
    val context = LocalContext.current
    // Terms are shown only for the first item while the keyboard is hidden
    if (index == 1 && keyboardHeight == 0) {
        // "terms of use" in the text links to the terms page.
        HtmlTextWithBulletsAndLinks(
            htmlContent = stringResource(R.string.termstext)
                .replace("terms of use", "<a href=\"" + stringResource(R.string.termslink) + "\">terms of use</a>"),
            modifier = Modifier
                .wrapContentSize()
                .padding(24.dp),
            textColor = colorResource(R.color.termstext),
            fontsize = 14.sp,
            lineheight = 22.sp,
            onLinkClick = { link ->
                UrlLauncher.openExternalUri(context, Uri.parse(link), false)
            })
    }
}
