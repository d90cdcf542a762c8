/*
 * Builds the shop search suggestion screen: a search bar with voice and camera entry points,
 * type-ahead suggestions, a row of matching products and a no-result help block. Text typed into
 * the bar is held in audioSearchText and mirrored into the search view model's searchTermFlow; the
 * view model's flows (suggestions, results, loading and filter state) are collected back into the
 * UI. Searches from the keyboard, from voice input and from View all all go through submitSearch,
 * which reads the stored consent and shop configuration before calling searchProducts. Permission,
 * consent and connectivity problems are reported through confirmation dialogs whose visibility is
 * driven by remembered boolean flags.
 */
@file:JvmName("ShopSearchSuggestionScreenKt")

package com.nornenix.flagship.android.app.modernization.ui.screen

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import com.nornenix.flagship.android.app.modernization.ui.components.SectionTitleAndViewAllCTA
import com.calberel.android.cui.model.CustomDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.context.CookieHelper
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchProductResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.ShopSuggestion
import com.nornenix.flagship.android.app.modernization.ui.components.BlockingProgressOverlay
import com.nornenix.flagship.android.app.modernization.ui.components.BulletAndUnderlinedText
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.modernization.utils.PermissionHelper
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.calberel.android.application.model.PreferenceStore
import app.chatbot.ShopConfig
import app.consent.ConsentHelper
import app.consent.ConsentListener
import app.utils.AppUtils.Companion.ConfirmationDialog
import app.config2.ShopUtils
import formatting.SearchTermFormatter
import java.util.Locale

/**
 * Main Shop Search Suggestion Screen
 *
 * This composable handles:
 * - Displaying search bar and suggestions
 * - Showing matching products
 * - Handling loading states
 * - Permission requests (camera, microphone)
 * - Consent management
 *
 * @param navController Navigation controller for navigation actions
 * @param shopSearchViewModel ViewModel for search functionality
 * @param productViewModel ViewModel for product action
 */
@Composable
fun ShopSearchSuggestionScreen(
    navController: NavController,
    shopSearchViewModel: ShopSearchViewModel,
    productViewModel: ProductActionViewModel
) {
    // The host must be an AppCompatActivity; any other context makes this cast throw, and the
    // later casts to Activity and FragmentActivity rely on the same host.
    val context = LocalContext.current
    val activity = context as AppCompatActivity
    // State for permission denial dialog
    val showPermissionDeniedDialog = remember { mutableStateOf(false) }

    // The consent SDK instance is created once when the screen enters composition and is reused
    // across recompositions.
    var consent = remember { OTPublishersHeadlessSDK(context) }
    val consentListener = remember {
        ConsentListener(
            context as Activity,
            consent, ConsentHelper()
        )
    }
    // A remember block without keys runs its body once while the screen stays in composition, so
    // the listener is registered once rather than on every recomposition.
    remember {
        consent.addEventListener(
            context as FragmentActivity,
            consentListener
        )
    }

    // These flows are collected with lifecycle awareness, so by default the values only update
    // while the host is at least STARTED.
    val isProcessing by productViewModel.isProcessing.collectAsStateWithLifecycle()
    val isLoading by shopSearchViewModel.showLoading.collectAsStateWithLifecycle()
    val isQueued by productViewModel.isQueued.collectAsStateWithLifecycle()
    val showSearchLoading by shopSearchViewModel.searchLoading.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The State holder is kept as well as its delegated value because ProductSearchStateEffect
    // receives the holder itself, while the value serves as the effect key.
    val filtersStateHolder = shopSearchViewModel.filtersState.collectAsStateWithLifecycle()
    val filtersState by filtersStateHolder
    // Holds the text shown in the search bar, whether it was typed, spoken or set from a
    // selection.
    val audioSearchText = remember { mutableStateOf("") }
    val showCameraPermissionDialog = remember { mutableStateOf(false) }
    val showMicPermissionDialog = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Each flag drives its own overlay call, so a processing product action and a search load are
    // rendered independently.
    if (isProcessing) {
        BlockingProgressOverlay(true)
    } else {
        BlockingProgressOverlay(false)
    }

    if (isLoading) {
        BlockingProgressOverlay(true)
    } else {
        BlockingProgressOverlay(false)
    }

    // The connectivity dialog opens when either the search or a queued product action reports a
    // problem; when a product action is queued, retry and dismiss go to the product view model,
    // otherwise to the search view model.
    ConfirmationDialog(
        showDialog = showSearchLoading || isQueued,
        title = "",
        message = stringResource(R.string.myaccount_internet_err_msg),
        confirmButtonText = stringResource(R.string.try_again).uppercase(Locale.ROOT),
        dismissButtonText = stringResource(R.string.close).uppercase(Locale.ROOT),
        onConfirm = {
            if (isQueued) productViewModel.retry() else shopSearchViewModel.retry()
        },
        onDismiss = {
            if (isQueued) productViewModel.dismissError() else shopSearchViewModel.dismissError()
        },
        false
    )

    // The current typed term, used as the quoted query in the no-result heading.
    val productInfo by shopSearchViewModel.searchTermFlow.collectAsStateWithLifecycle()

    // LaunchedEffect cancels the running block and starts a new one each time filtersState
    // changes, so the search state handling is redone for every new filter state.
    LaunchedEffect(filtersState) {
        ProductSearchStateEffect(
            shopSearchViewModel,
            focusManager,
            context,
            navController,
            filtersStateHolder,
            audioSearchText
        )
    }

    // Register the page with the feedback controller
    val view: View = activity.window.decorView.rootView
    // The feedback form is built in the composable body, so these steps run again on every
    // recomposition of the screen.
    val builder = FeedbackController.buildPassiveForm(activity)
    builder.b_2 = "SSP"
    builder.d = view
    builder.p().apply {
        setPageName("SSP")
        onScreenChanged("SSP")
    }

    // One dialog serves both permission cases; when the camera flag is set it decides the title,
    // message and both button labels, otherwise the microphone consent texts are used and the
    // title is empty.
    ConfirmationDialog(
        showMicPermissionDialog.value || showCameraPermissionDialog.value,
        title = if (showCameraPermissionDialog.value) context.getString(R.string.permission_camera_title) else "",
        message = context.getString(
            if (showCameraPermissionDialog.value) R.string.permission_camera_shop_toast_message
            else R.string.mic_disable_for_app_consent_function_disable
        ),
        confirmButtonText = context.getString(
            if (showCameraPermissionDialog.value) R.string.permission_settings else R.string.update_settings
        ).uppercase(Locale.ROOT),
        dismissButtonText = context.getString(
            if (showCameraPermissionDialog.value) R.string.permission_dismiss else R.string.alert_button_ok
        ).uppercase(Locale.ROOT),
        onConfirm = {
            keyboardController?.hide()
            if (showCameraPermissionDialog.value) {
                // Opens the system details page for this app, addressed by a package URI built
                // from the app's own package name.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            } else {
                // For the microphone case the consent preference centre is shown, because voice
                // search is blocked by consent rather than by an OS permission.
                consent.showPreferenceCenterUI(context as AppCompatActivity)
            }
            showCameraPermissionDialog.value = false
            showMicPermissionDialog.value = false
            showPermissionDeniedDialog.value = false
            shopSearchViewModel.setShowLoading(false)
        },
        onDismiss = {
            showCameraPermissionDialog.value = false
            showMicPermissionDialog.value = false
        },
    )

    // A new lambda is created on each composition; it shows the same short camera toast that the
    // settings dialog uses as its message.
    val showCameraPermissionToast = {
        Toast.makeText(
            context,
            context.getString(R.string.permission_camera_shop_toast_message),
            Toast.LENGTH_SHORT
        ).show()
    }
    // The remembered wrapper is keyed on the toast lambda, so it is rebuilt whenever that key
    // changes.
    val stableOnPermissionDenied: () -> Unit =
        remember(showCameraPermissionToast) { { showCameraPermissionToast() } }

    // A plain denial only shows the toast, while a permanent denial raises the settings dialog;
    // the helper is later invoked from the camera icon with a callback.
    val requestCameraPermission = PermissionHelper(
        onPermissionDenied = stableOnPermissionDenied,
        onPermissionPermanentlyDenied = { showCameraPermissionDialog.value = true },
    )

    // The launcher starts the system speech recogniser and receives its result in this callback.
    val audioLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Cancelled or failed recognitions fall through the when without any action.
            Activity.RESULT_OK -> {
                // Only the first recognised phrase is used; a missing data intent or empty result
                // list gives null.
                val data = result.data
                    ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    ?.firstOrNull()
                // Null or whitespace-only speech results are dropped, so no empty search is sent.
                if (!data.isNullOrBlank()) {
                    // The spoken phrase is pushed to searchTerm first; submitSearch then passes
                    // it, trimmed, to the products request.
                    shopSearchViewModel.searchTerm.tryEmit(data)
                    submitSearch(shopSearchViewModel, data)
                }
            }
        }
    }

    // Each tap sets showPermissionDeniedDialog unless the stored functional consent reads "true";
    // while it is set, the mic opens the consent dialog instead of the recognizer.
    val onMicClick: () -> Unit = {
        showPermissionDeniedDialog.value = !java.lang.Boolean.parseBoolean(PreferenceStore.getString(context, "APP_CONSENT_FUNCTIONAL_SELECTION"))
        if (showPermissionDeniedDialog.value) {
            // This opens the shared dialog in its microphone form, whose confirm button leads to
            // the consent preference centre.
            showMicPermissionDialog.value = true
        } else {
            // The calling package extra identifies this app to the recogniser; the result arrives
            // in audioLauncher's callback.
            audioLauncher.launch(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
            )
        }
    }

    // Supplies the top bar title; it stays empty until the effect below loads it.
    val headerText = remember { mutableStateOf("") }
    val noResultText = remember { mutableStateOf("") }

    // Runs on entry into composition and again on each search's answer. Both texts stay empty
    // until loaded, so the no-result block stays hidden until then.
    LaunchedEffect(filtersState) {
        headerText.value = productViewModel.getHeaderText(context)
        noResultText.value = shopSearchViewModel.getNoResultText(context)
    }

    // The virtual assistant is offered only when it is enabled globally and the "Shop" page is not
    // excluded; the check runs on each composition.
    val isShopSearchVirtualAssistantEnabledManual =
        ShopConfig.isVirtualAssistantEnabled() &&
                !ShopConfig.isShopPageExcluded("Shop")

    // Both the top bar's back action and the system back press finish the activity rather than
    // popping the NavController.
    Scaffold(
        topBar = {
            ShopSearchTopBar(
                title = headerText.value,
                showVirtualAssistant = isShopSearchVirtualAssistantEnabledManual,
                onBackClick = { activity.finish() }
            )
        },
        content = { innerPadding ->

            BackHandler {
                // Intercepts the system back gesture while the screen is composed, so the whole
                // activity closes.
                activity.finish()
            }

            Column(modifier = Modifier.padding(innerPadding)) {
                // The bar shows audioSearchText, so setting that state elsewhere, such as a voice
                // result or a selection, updates the visible query.
                ShopSearchBarHeader(
                    leadingImageResID = R.drawable.ic_back_search,
                    leadingContentDescription = "Back Navigation",
                    searchQuery = audioSearchText.value,
                    leadingContentClicked = {
                        keyboardController?.hide()
                        activity.finish()
                    },
                    trailingContentClicked = {
                        requestCameraPermission { showCameraPermissionToast() }
                    },
                    onSearch = {
                        if (audioSearchText.value.isNotBlank()) {
                            // The keyboard is hidden before submitting, and blank input is ignored
                            // entirely.
                            keyboardController?.hide()
                            // The bar's current text is sent as the query; submitSearch emits the
                            // term held in searchTermFlow, which searchBarValueChanged keeps equal
                            // to it.
                            submitSearch(shopSearchViewModel, audioSearchText.value)
                        }
                    },
                    onMicEvent = onMicClick,
                    searchBarValueChanged = { query ->
                        audioSearchText.value = query
                        // The typed term is the view model's: its type-ahead follows it, and View all
                        // and the keyboard's search (ActionHandler kind 1) submit it.
                        shopSearchViewModel.searchTermFlow.value = query
                    },
                )

                // The help block depends only on the no-result text being loaded, not on how many
                // results came back; it shows the current typed term.
                if (noResultText.value.isNotEmpty()) {
                    NoSearchResultFound(productInfo)
                }

                // Suggestions and products sit inside one lazy item, so they are composed together
                // rather than item by item.
                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = 5.dp, top = 5.dp)
                        .fillMaxSize()
                ) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp),
                            content = {
                                LoadSuggestions(
                                    activity,
                                    navController,
                                    shopSearchViewModel
                                )

                                LoadMatchingProducts(
                                    navController,
                                    shopSearchViewModel,
                                    productViewModel,
                                    onSelect = { text ->
                                        audioSearchText.value = text
                                    }
                                )
                            })
                    }
                }
            }
        })
}

/**
 * Lists the saved or type-ahead suggestions from the view model and, after them, draws one
 * separator if any suggestion carries highlighted text; nothing is drawn for an empty list.
 */
@Composable
fun LoadSuggestions(
    context: Activity,
    navController: NavController,
    shopSearchViewModel: ShopSearchViewModel
) {
    // Recomposes whenever the view model publishes a new suggestion list.
    val suggestions by shopSearchViewModel.suggestions.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current

    if (suggestions.isNotEmpty()) {
        Column(modifier = Modifier.padding(top = 4.dp)) {
            // Selecting a suggestion hides the keyboard and hands the activity and the suggestion
            // to the view model; removing one passes it to removeSuggestion.
            suggestions.forEach { suggestion ->
                SuggestionItem(
                    suggestion,
                    onSelect = {
                        keyboardController?.hide()
                        shopSearchViewModel.onSuggestionSelected(context, suggestion)
                    },
                    onRemove = { shopSearchViewModel.removeSuggestion(it) }
                )
            }
            suggestions.forEach { suggestion ->
                // Separator after the suggestions, shown once if any suggestion has highlighted text
                if (suggestion.htmlText.isNullOrEmpty()) return@forEach
                // Example: for suggestions [plain, highlighted, highlighted], the plain one is
                // skipped, the first highlighted one draws this spacer and divider, and the return
                // stops the loop.
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                Divider(
                    color = colorResource(R.color.divider_line_color),
                    thickness = 1.dp,
                    modifier = Modifier.fillMaxWidth()
                )
                // A non-local return from the inline forEach leaves LoadSuggestions itself, which
                // is why at most one divider is drawn.
                return
            }
        }
    }
}

/**
 * Renders one suggestion in one of two forms: a plain term with a remove icon when there is no
 * highlighted text, or a single bold-and-regular line built from the HTML text when there is.
 */
@Composable
fun SuggestionItem(
    suggestion: ShopSuggestion,
    onSelect: (ShopSuggestion) -> Unit,
    onRemove: (ShopSuggestion) -> Unit
) {
    // Only plain suggestions can be removed; the highlighted form has no remove icon.
    if (suggestion.htmlText.isNullOrEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp, 16.dp, 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The term is formatted before display; only the text area is clickable, and the
            // weight leaves room for the icon while long terms are ellipsised on one line.
            TextComposable(
                SearchTermFormatter.format(suggestion.searchTerm),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { onSelect(suggestion) }),
                FontType.RobotRegular,
                color = colorResource(R.color.shop_row_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The remove icon has its own click target, separate from the text's select action.
            Image(
                painter = painterResource(R.drawable.ic_shop_search_item_close),
                contentDescription = "Remove suggestion",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = { onRemove(suggestion) })
            )
        }
    } else {
        // The highlighted parts arrive as <em>; they are shown in regular weight on a bold line
        Text(
            text = AnnotatedString.fromHtml(
                htmlString =
                    ("<b>" + suggestion.htmlText + "</b>")
                        .replace("<em>", "</b>")
                        .replace("</em>", "<b>")
            ),
            color = colorResource(R.color.shop_row_text_color),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .clickable(onClick = { onSelect(suggestion) })
                .padding(vertical = 5.dp),
            textAlign = TextAlign.Start,
            fontSize = 14.sp,
            lineHeight = 24.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows the matching products section for a successful result with items; a null state, an empty
 * success list and an error state draw nothing.
 */
@Composable
fun LoadMatchingProducts(
    navController: NavController,
    shopSearchViewModel: ShopSearchViewModel,
    productViewModel: ProductActionViewModel,
    onSelect: (String) -> Unit,
) {
    // resultsState is null before any result exists, which the when below renders as nothing.
    val uiState by shopSearchViewModel.resultsState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    when (uiState) {

        null -> {}

        is SuccessState -> {
            // The explicit cast is needed because a delegated property is not smart-cast after the
            // type check.
            val successState = uiState as SuccessState

            // A success with no items draws nothing, so the section header never appears without
            // products.
            if (successState.matchingProductsList.items.isNotEmpty()) {
                val keyboardController = LocalSoftwareKeyboardController.current
                Column(modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = 8.dp)) {
                    // The section title and its View all link share one row; View all ignores
                    // whichever product card was tapped.
                    SectionTitleAndViewAllCTA(
                        title = stringResource(id = R.string.shop_matching_products),
                        textColorRes = R.color.view_all_txt_color,
                        fontType = FontType.RobotoBold,
                        viewAllFontType = FontType.RobotRegular,
                        viewAllClickListener = {
                            keyboardController?.hide()
                            // View all runs the full search for the typed term, whose results open
                            // the product list.
                            submitSearch(shopSearchViewModel, shopSearchViewModel.searchTermFlow.value)
                        }
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Row heights reported by the product cards; all cards use the tallest one
                    val listState = remember { mutableStateMapOf<Int, Int>() }
                    // Before any card has reported a height the map is empty and 0 is used; e.g.
                    // reported heights 120, 140 and 130 give 140.
                    val maxRowHeight = listState.values.maxOrNull() ?: 0

                    // Cards are spaced 8 dp apart with 16 dp of padding at the row ends.
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The builder's result is applied to this LazyRow scope; it receives the
                        // height map to record heights and the maximum height to size the cards,
                        // and since the map is snapshot state, new heights recompose this section.
                        ProductRowItemsBuilder(successState, productViewModel, maxRowHeight, shopSearchViewModel, context, listState)(this)
                    }
                }
            }
        }

        is ErrorState -> {
            // This runs in the composable body, so the loading flag is cleared on each composition
            // while the error state holds.
            shopSearchViewModel.setShowLoading(false)
        }
    }
}

/**
 * Shows the no-result heading with the query, an explanatory line and three bullet tips; the last
 * two tips are clickable and open the technical error alert.
 */
@Composable
fun NoSearchResultFound(searchQuery: String) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The query is wrapped in single quotes before being passed as the format argument, so
        // soap is supplied as 'soap'.
        TextComposable(
            String.format(stringResource(R.string.shop_search_failure_heading), "'" + searchQuery + "'"),
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            FontType.BootsSharpBold,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.blue_color),
            fontSize = 16,
        )
        TextComposable(
            stringResource(R.string.shop_search_failure_text),
            modifier = Modifier.fillMaxWidth(),
            FontType.BootsSharpRegular,
            textAlign = TextAlign.Start,
            color = colorResource(R.color.text_grey_2),
            fontSize = 14,
        )
        // The spelling tip has nothing underlined and no click handler.
        BulletAndUnderlinedText(
            fullText = stringResource(R.string.shop_search_failure_check_your_spelling),
            textToUnderline = "",
            false,
            Color.Transparent,
        ) { annotated -> Text(annotated) }
        // The full text joins the two strings with a space, and only the second part is
        // underlined.
        BulletAndUnderlinedText(
            fullText = stringResource(R.string.shop_search_failure_browse_over) + " " + stringResource(R.string.shop_search_failure_browse_over_new_line),
            textToUnderline = stringResource(R.string.shop_search_failure_browse_over_new_line),
            false,
            Color.Transparent,
        ) { annotated ->
            Text(annotated, modifier = Modifier.clickable { showTechnicalError(context) })
        }
        // The whole category tip is underlined, since the underlined text equals the full text.
        BulletAndUnderlinedText(
            fullText = stringResource(R.string.shop_search_failure_shop_by_category),
            textToUnderline = stringResource(R.string.shop_search_failure_shop_by_category),
            false,
            Color.Transparent,
        ) { annotated ->
            Text(annotated, modifier = Modifier.clickable { showTechnicalError(context) })
        }
    }
}

/**
 * Submit a search query to the ShopSearchViewModel
 *
 * @param shopSearchViewModel ViewModel to handle the search
 * @param query Search query string
 */
fun submitSearch(shopSearchViewModel: ShopSearchViewModel, query: String) {
    // The term emitted to searchTerm is read from searchTermFlow, while the products request below
    // uses the query argument.
    val searchTerm = shopSearchViewModel.searchTermFlow.value
    // Clearing initialized before the request marks the view model as handling a fresh search.
    shopSearchViewModel.initialized = false
    shopSearchViewModel.searchTerm.tryEmit(searchTerm)
    // The loading flag takes the current connectivity state value rather than a fixed true.
    shopSearchViewModel.showLoading.value = shopSearchViewModel.connectivityState.value

    // parseBoolean gives true only for the text "true" in any case; a missing preference gives
    // false.
    val advertisingConsent =
        java.lang.Boolean.parseBoolean(PreferenceStore.getString(CookieHelper.application, "APP_CONSENT_ADVERTISING_SELECTION"))

    // The shop configuration's adRequired value is parsed the same way, so an absent or non-true
    // entry means false.
    val adRequired = java.lang.Boolean.parseBoolean(
        ShopUtils.lookupString(
            "Shop",
            "adRequired"
        )
    )
    // Ads are allowed only when both hold; e.g. advertising consent "true" with adRequired "false"
    // gives false.
    val shouldAllowAd = advertisingConsent && adRequired

    // Surrounding whitespace is trimmed from the query; an empty map and a no-op callback are
    // passed for the remaining arguments.
    shopSearchViewModel.searchProducts(query.trim(), shouldAllowAd, emptyMap(), {})
}

/**
 * Show a technical error dialog
 *
 * @param context Context in which to show the dialog
 */
fun showTechnicalError(context: Context?) {
    // The context must be a non-null Activity, since the cast throws otherwise; the alert has an
    // empty title and a single OK button that dismisses it.
    CustomDialog.showAlert(
        context as Activity,
        "",
        context.getString(R.string.str_error_technical_issues),
        context.getString(R.string.button_ok),
        { dialog, _ ->
            dialog?.dismiss()
        },
        null,
        null
    )
}
