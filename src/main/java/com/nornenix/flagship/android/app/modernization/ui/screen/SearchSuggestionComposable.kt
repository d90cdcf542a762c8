/*
 * Renders the search header as a composable function object: a top-aligned column with a toolbar,
 * and below it an error banner that shows only while queryState holds text. The back and action
 * handlers are wrapped in remember keyed on their inputs. The same action objects are therefore
 * reused across recompositions until activity or assistantEnabled changes.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import com.nornenix.flagship.android.app.modernization.ui.components.AppToolBarComposable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.modernization.utils.TopServiceUnAvailableErrorBanner

class SearchSuggestionComposable(
    val assistantEnabled: Boolean,
    val activity: AppCompatActivity,
    val queryState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the assistant is disabled, the action icon is passed as 0, which is not a valid
            // drawable resource id.
            AppToolBarComposable(
                title = stringResource(id = R.string.search),
                navigationIcon = R.drawable.ic_arrow_back_blue_new,
                if (assistantEnabled) R.drawable.ic_virtual_assistant else 0,
                actionContentDescription = "Acme AI Assistant",
                onNavigationClick = remember(activity) { NavigationBackAction(activity, 2) as () -> Unit },
                onNavClick = remember(assistantEnabled, activity) { ActionRunner(0, activity, assistantEnabled) as () -> Unit }
            )
            // The banner's reset action is remembered without keys, so it keeps the first
            // queryState it captured even if a different state object is passed later.
            if (queryState.value.isNotEmpty())
                TopServiceUnAvailableErrorBanner(
                    queryState.value,
                    remember { StateResetAction(1, queryState) as () -> Unit }
                )
        }
    }
}
