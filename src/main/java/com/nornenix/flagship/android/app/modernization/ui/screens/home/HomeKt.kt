/*
 * Builds the home screen from two view models. homeRoute collects their state flows, starts and
 * marks an analytics timer, and layers a blocking progress overlay and a retry dialog over
 * HomeScreen. HomeScreen handles one-off events: it shows a toast or the favourites-limit dialog
 * for product messages, and replays a queued navigation once on entry. It then either shows a
 * spinner or, on HomeTabSuccess, composes the home content items in list order as the in-store
 * scanner prompt, the profile toolbar, the banner or connectivity bar, and the tabs. The timer
 * ends each time that success content is composed.
 */
@file:JvmName("HomeKt")

package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.nornenix.flagship.android.app.modernization.ui.components.AppToolBarComposable
import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat.getString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.binding.ImageUrlResolver
import app.chatbot.ShopConfig
import com.lorvofen.analytics.Timer
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BlockingProgressOverlay
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.components.RenderHomePageTabs
import com.nornenix.flagship.android.app.modernization.ui.components.ConnectionStatusBar
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.modernization.utils.rememberPermissionHelper
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.calberel.android.modernization.data.model.HomeProfileDataModel
import com.calberel.android.modernization.data.model.HomeStaticBannerDataModel
import com.calberel.android.modernization.data.model.InStoreModeDataModel
import com.calberel.android.modernization.utils.HomeContent
import app.utils.AppUtils.Companion.ConfirmationDialog
import com.nornenix.flagship.android.app.utils.ShopUtils.startScanner
import app.delay.removePTags
import app.delay.replaceNbsp
import kotlinx.coroutines.delay
import app.navigation2.AppUtils

/**
 * Shows a 32dp grey strip with the banner icon and a single line of text. Text inside bold tags is
 * drawn bold and blue, and the rest is grey. If the icon fails to load, the local delivery
 * drawable is shown instead.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FreeHomeDeliveryView(
    staticBannerUiState: HomeStaticBannerDataModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(colorResource(id = R.color.light_grey_color))
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        GlideImage(
            model = GlideUrl(ImageUrlResolver.resolve(staticBannerUiState.iconUrl), remember(context) {
                BypassHeaders(context, 0)
            }),
            contentDescription = ImageUrlResolver.resolve(staticBannerUiState.text),
            modifier = Modifier
                .size(32.dp)
                .padding(end = 4.dp),
            failure = placeholder(R.drawable.ic_speedy_delivery)
        )

        // Define your colors
        val blueColor = colorResource(id = R.color.blue_color)
        // Colours are read here, outside buildAnnotatedString, because colorResource is a
        // composable call and cannot run inside that builder lambda.
        val greyColor = colorResource(id = R.color.grey_base)

        // Process the text
        val htmlText = staticBannerUiState.text.removePTags().replaceNbsp()
        // Splitting on both tags makes odd indices the text between an opening and a closing tag.
        // For example, "Free <b>delivery</b> today" gives ["Free ", "delivery", " today"], so
        // index 1 is bold. Text that starts with "<b>" yields an empty part at index 0, which
        // keeps this alternation. The alternation holds only if the tags come in open/close pairs
        // without nesting.
        val parts = htmlText.split("<b>", "</b>")

        val annotatedString = buildAnnotatedString {
            parts.forEachIndexed { index, part ->
                if (index % 2 == 1) {
                    // Inside <b>...</b> → Bold and blue_color
                    withStyle(
                        style = SpanStyle(
                            color = blueColor,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(part)
                    }
                } else {
                    // Outside <b>...</b> → Grey and normal
                    withStyle(
                        style = SpanStyle(
                            color = greyColor,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(part)
                    }
                }
            }
        }

        // weight(1f) gives the text whatever width the icon leaves. Long text is cut to one line
        // with an ellipsis rather than growing the 32dp row.
        Text(
            text = annotatedString,
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp, end = 4.dp),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows at most one thing in the banner slot. Offline status comes first, then the "back online"
 * notice, then the banner, which appears only when it is not default content.
 */
@Composable
fun HomePageStaticBannerAndConnectivityStatus(
    viewModel: HomeViewModel,
    productViewModel: ProductActionViewModel,
    isOnline: Boolean,
    staticBannerUiState: HomeStaticBannerDataModel
) {
    // This remembered flag records that the device was offline. When connectivity returns, the
    // online bar is shown instead of going straight back to the banner.
    val showMessage = remember { mutableStateOf(false) }
    when {
        // The flag is set on every composition while offline. The offline bar offers a retry
        // through the view model.
        !isOnline -> {
            showMessage.value = true
            ConnectionStatusBar(false, onRetry = { viewModel.retry() })
        }

        // LaunchedEffect(Unit) starts when this branch enters composition. It refreshes app
        // content, waits 3000 ms and then clears the flag, which lets the banner show again.
        // Tapping dismiss clears the flag earlier. That removes this branch, and the effect is
        // cancelled with it.
        showMessage.value -> {
            ConnectionStatusBar(true, onDismiss = { showMessage.value = false })
            LaunchedEffect(Unit) {
                viewModel.refreshAppContent()
                delay(3000)
                showMessage.value = false
            }
        }

        !staticBannerUiState.isDefaultContent -> {
            FreeHomeDeliveryView(staticBannerUiState)
        }
    }
}

/**
 * Entry composable for the home destination. It wires the flows from both view models into
 * HomeScreen and adds the overlays on top.
 */
@Composable
fun homeRoute(
    navController: NavController,
    viewModel: HomeViewModel,
    productViewModel: ProductActionViewModel
) {
    // The collected flow supplies the HomeScreenBase state that HomeScreen switches on. Collection
    // follows the lifecycle, so it pauses while the screen is stopped.
    val homeAppContentUiState by viewModel.basketCountFlow.collectAsStateWithLifecycle()
    val isOnline by viewModel.isOnlineFlow.collectAsStateWithLifecycle()
    val isProcessing by productViewModel.isProcessing.collectAsStateWithLifecycle()
    val isLoginRequired by viewModel.loginPromptFlow.collectAsStateWithLifecycle()
    val isQueued by productViewModel.isQueued.collectAsStateWithLifecycle()

    // Timer calls
    val timer = remember { AppUtils.startTimer("Ntv New Home Page") }
    AppUtils.markTimerInteractive(timer)
    val keyboardController = LocalSoftwareKeyboardController.current
    // The software keyboard is hidden each time the route composes, if a controller is available.
    keyboardController?.hide()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        HomeScreen(
            viewModel,
            isOnline,
            homeAppContentUiState,
            navController,
            timer,
            productViewModel
        )
        if (isProcessing)
            // The overlay is always composed, and isProcessing only decides whether it is active.
            BlockingProgressOverlay(true) else BlockingProgressOverlay(false)
        // One dialog covers both login-required and queued states. Confirm retries and clears the
        // product error. Dismiss clears the error and resets the bottom-sheet navigation states,
        // so the dialog closes once both flags are false.
        ConfirmationDialog(
            isLoginRequired || isQueued,
            title = "",
            message = stringResource(R.string.myaccount_internet_err_msg),
            confirmButtonText = stringResource(R.string.try_again).uppercase(),
            dismissButtonText = stringResource(R.string.close).uppercase(),
            onConfirm = {
                viewModel.retry()
                productViewModel.dismissError()
            },
            onDismiss = {
                productViewModel.dismissError()
                viewModel.resetBottomSheetNavigationStates()
            },
            false
        )

    }
}

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    isOnline: Boolean,
    homeAppContentUiState: HomeScreenBase,
    navController: NavController,
    timer: Timer?,
    productViewModel: ProductActionViewModel
) {
    val context = LocalContext.current
    val toastMessage by productViewModel.toastMessage.collectAsStateWithLifecycle()
    val showLimitDialog = remember { mutableStateOf(false) }
    // This effect is keyed on the message object, so each new event reruns it. A message equal to
    // the favourites-limit string opens the dialog below instead of a toast. Any other non-null
    // content is toasted at long duration.
    LaunchedEffect(toastMessage) {
        toastMessage?.let {
            val content = it.getContentIfNotHandled()
            if (content == context.getString(R.string.favourites_list_limit_exceed)) {
                showLimitDialog.value = true
            } else if (content != null) {
                context.showToast(
                    content,
                    Toast.LENGTH_LONG
                )
            }
        }
    }
    ConfirmationDialog(
        showDialog = showLimitDialog.value,
        title = stringResource(id = R.string.favourites_limit_dialog_title),
        message = stringResource(id = R.string.favourites_limit_dialog_content),
        confirmButtonText = stringResource(id = R.string.go_to_favourites),
        dismissButtonText = stringResource(id = R.string.dismiss),
        onConfirm = {
            showLimitDialog.value = false
            navigateToAllListScreen(context, 6)
        },
        onDismiss = {
            showLimitDialog.value = false
        },
        false
    )
    // Runs once when HomeScreen first composes and reads the queued value at that moment, not as a
    // live stream. Nothing happens unless first is true and third carries a non-null
    // popUpScreenId. If second.id and popUpScreenId are both -1, an "unable to process" toast is
    // shown; otherwise navigation goes to the queued destination. The queued data is cleared only
    // on that non-null path.
    LaunchedEffect(Unit) {
        val data = productViewModel.queuedSolitaryData.value
        data.let {
            if (data.first) {
                data.third?.popUpScreenId?.let { count ->
                    if (data.second.id == -1 && count == -1) {
                        context.showToast(
                            getString(context, R.string.unable_to_process),
                            Toast.LENGTH_LONG
                        )
                    } else {
                        navigateToDestinations(
                            context,
                            data.second,
                            data.third
                        )
                    }
                    productViewModel.clearQueuedData()
                }
            }
        }
    }
    // LoadingState centres a blue spinner, and IdleState composes nothing.
    when (homeAppContentUiState) {
        is LoadingState ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = colorResource(id = R.color.blue_color)
                )
            }

        is IdleState -> {

        }

        is HomeTabSuccess -> {

            Column(modifier = Modifier.background(Color.White)) {
                val context = LocalContext.current
                // The badge flag is read from private preferences on every composition of this
                // branch. A missing "SHOW" entry defaults to "" and gives false, while "yes" in
                // any letter case gives true.
                val pref = context.getSharedPreferences("MESSAGE_BADGE", Context.MODE_PRIVATE)
                val showBadge = pref.getString("SHOW", "").equals("Yes", true)
                // Items render in the order the data list gives them. A null at any step of this
                // chain leaves the column empty.
                homeAppContentUiState.tabUiState?.homeContent?.data?.forEach { homeContent ->
                    when (homeContent) {
                        is HomeContent.InStoreMode -> {
                            RenderInStoreMode(
                                context,
                                homeContent.data.value,
                                Modifier.padding(horizontal = 16.dp)
                            )
                        }

                        is HomeContent.Profile -> {
                            ProfileComposable(
                                viewModel,
                                homeContent.data,
                                productViewModel,
                                context,
                                showBadge
                            )
                        }

                        is HomeContent.StaticBanner -> {
                            HomePageStaticBannerAndConnectivityStatus(
                                viewModel,
                                productViewModel,
                                isOnline,
                                homeContent.data
                            )
                        }

                        is HomeContent.Tabs -> {
                            RenderHomePageTabs(
                                viewModel,
                                productViewModel,
                                homeContent.data,
                                navController
                            )
                        }
                    }
                }
            }
            // This is called during composition, so it runs each time the success branch
            // recomposes, not only the first time.
            AppUtils.endTimer(timer)
        }
    }
}

/**
 * Fills the toolbar. Its icons and click actions depend on whether the virtual assistant is
 * available for the current page. When the assistant is on, the primary icon opens it and a
 * tooltip and a badge count of 1 are shown. When it is off, the primary icon navigates with a
 * request code and tracking, and the secondary icon navigates elsewhere.
 */
@Composable
fun ProfileComposable(
    viewModel: HomeViewModel,
    homeContent: HomeProfileDataModel,
    productViewModel: ProductActionViewModel,
    context: Context,
    showBadge: Boolean
) {
    // The excluded-page check uses "HomeShopTab" when vaccinationCount is 0 and
    // "HomeHealthcareTab" for any other value. So a count of 2 tests the healthcare tab, and the
    // assistant is enabled only if that page is not excluded.
    val isAIAssistantEnabled =
        ShopConfig.isVirtualAssistantEnabled() && !ShopConfig.isShopPageExcluded(
            if (viewModel.vaccinationCount.intValue == 0) "HomeShopTab" else "HomeHealthcareTab"
        )

    val primaryIcon = if (isAIAssistantEnabled)
        R.drawable.menu_message_icon
    else
        R.drawable.ic_profile_avatar

    val secondaryIcon = if (isAIAssistantEnabled)
        R.drawable.ic_virtual_assistant
    else
        R.drawable.menu_message_icon

    AppToolBarComposable(
        ImageUrlResolver.resolve(homeContent.titleBarText),
        primaryIcon,
        secondaryIcon,
        "Acme AI Assistant",
        onNavigationClick = {
            if (isAIAssistantEnabled) {
                viewModel.openAiAssistant(context)
            } else {
                // The trailing lambda records an analytics event for the launch, alongside the
                // navigation that uses request code 13.
                navigateToDestinationsWithRequestCode(context, 13) {
                    trackClickedAiAssistantLaunchFromProfile(context)
                }
            }
        },
        onNavClick = {
            if (!isAIAssistantEnabled)
                navigateToDestinations(context, 11)
        },
        productViewModel,
        showTooltip = isAIAssistantEnabled,
        offset = -10,
        badgeCount = if (isAIAssistantEnabled) 1 else 0,
        showBadge = showBadge
    )
}

/**
 * Composes nothing unless in-store mode is enabled. When enabled, it shows a centred welcome title
 * and a bordered, full-width scan button.
 */
@Composable
fun RenderInStoreMode(
    context: Context,
    inStoreMode: InStoreModeDataModel,
    modifier: Modifier
) {
    if (inStoreMode.inStoreModeEnabled) {
        val openScanner = { startScanner(context, 7) }
        // The helper receives a callback that opens the scanner and an empty second callback, so
        // the other outcome has no visible effect.
        val barcodeLauncher =
            rememberPermissionHelper(
                { openScanner() }, {
                })
        // Each click goes through the helper's launch rather than starting the scanner directly,
        // and it passes the same scanner action.
        val onScanClick = { barcodeLauncher.launch(openScanner) }
        TextComposable(
            text = stringResource(id = R.string.welcome_to_our_store),
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            fontType = FontType.BootsSharpBold,
            color = colorResource(id = R.color.blue_color),
            maxLines = 18,
            textAlign = TextAlign.Center,
            lineHeight = 28
        )
        // Modifier order matters here. The bottom padding sits outside the border, which leaves a
        // gap below it. clickable comes after the border, so the whole bordered box responds. The
        // final 10dp padding is inside the border around the icon and label.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.blue_color),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickable {
                    onScanClick()
                }
                .padding(10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_bar_code_scan),
                contentDescription = stringResource(id = R.string.scan_a_barcode_or_qr_code),
            )
            TextComposable(
                text = stringResource(
                    id = R.string.scan_a_barcode_or_qr_code
                ).uppercase(),
                modifier = Modifier.padding(start = 8.dp),
                fontType = FontType.BootsSharpBold,
                color = colorResource(id = R.color.blue_color),
                fontSize = 14,
                maxLines = 1,
                lineHeight = 24
            )
        }
    }
}
