/*
 * Supplies scaffold content as a plain three-argument function, forwarding the padding, composer
 * and change flags to a composable lambda. The lambda stacks a white, scrollable column and a
 * confirmation dialog in a Box. The column holds the search box with its callbacks, then loaded
 * suggestions, then matching products. A no-result message follows whenever the search query is
 * non-empty. The dialog is visible while errorMessage is non-empty and shows that text. Because
 * searchQuery, queryText and errorMessage are read during composition, writing them elsewhere
 * recomposes the affected parts.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.room.d_2
import androidx.room.support.c_2
import com.nornenix.flagship.android.app.modernization.ui.components.SearchBoxComponentKt
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.modernization.utils.ResultLauncherHolder
import com.nornenix.flagship.android.app.ui.shop.R
import app.utils.AppUtils

/**
 * Scaffold content of the shop search suggestion screen: the search box,
 * suggestions, matching products and the service error dialog.
 */
class ShopSearchSuggestionContent(
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: ShopSearchViewModel,
    val activity: AppCompatActivity,
    val helper: ResultLauncherHolder,
    val onDismiss: () -> Unit,
    val onCancel: () -> Unit,
    val context: Context,
    val queryText: State<String>,
    val navController: NavController,
    val sharedViewModel: ProductActionViewModel,
    val searchQuery: MutableState<String>,
    val errorMessage: MutableState<String>,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * The lambda is built once per instance, and every call of invoke composes it again with the
     * padding given.
     */
    private val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Padding comes before background, so the white fills only the area inside the
            // scaffold padding. The pointer handler and vertical scroll apply to that same area.
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding)
                    .background(color = Color.White)
                    .pointerInput(Unit, remember(keyboardController) { KeyboardDismissPointerHandler(keyboardController) })
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each callback is wrapped in remember keyed on values it captures, so
                // recomposition returns the same instance until one of those keys changes.
                SearchBoxComponentKt.SearchBoxComponent(
                    Modifier.fillMaxWidth(),
                    remember(helper, onDismiss) { CameraPermissionAction(helper, onDismiss, 0) },
                    remember(onCancel) { AppBarTitleContent(onCancel, 1) },
                    remember(viewModel, context) { c_2(viewModel, 3, context, searchQuery) },
                    remember(viewModel) { ShopSearchCallback(viewModel, 2) },
                    queryText.value,
                    null,
                    true,
                    currentComposer,
                    12582918,
                    64
                )
                // This cast requires context to be an Activity; any other Context makes it throw a
                // ClassCastException.
                ShopSearchSuggestionScreenKt.loadSuggestions(
                    context as Activity,
                    navController,
                    viewModel,
                    currentComposer,
                    0
                )
                // With no keys, this BackPressListener is created once and kept for as long as
                // this point stays in the composition.
                val onSearch = remember { BackPressListener(searchQuery, 1) }
                ShopSearchSuggestionScreenKt.loadMatchingProducts(
                    navController,
                    viewModel,
                    sharedViewModel,
                    onSearch,
                    currentComposer,
                    3072
                )
                // For example, an empty query skips this call, while "a" composes it below the
                // matching products.
                if (searchQuery.value.length > 0) {
                    ShopSearchSuggestionScreenKt.noSearchResultFound(
                        searchQuery.value,
                        currentComposer,
                        0
                    )
                }
            }

            // Error dialog
            AppUtils.ConfirmationDialog(
                errorMessage.value.length > 0,
                stringResource(R.string.service_unavilable_error_title),
                errorMessage.value,
                stringResource(R.string.button_ok).uppercase(),
                null,
                remember(viewModel, activity) { d_2(viewModel, 8, activity, errorMessage) },
                null,
                false,
                currentComposer,
                12607488,
                64
            )
        }
    }

    /**
     * Lets the instance be passed wherever content of type (PaddingValues, Composer, Int) -> Unit
     * is expected. The caller's composer and change flags are passed through unchanged.
     */
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // A composable lambda runs as a function of its parameter, the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (PaddingValues, Composer, Int) -> Unit).invoke(innerPadding, composer, changed)
    }
}
