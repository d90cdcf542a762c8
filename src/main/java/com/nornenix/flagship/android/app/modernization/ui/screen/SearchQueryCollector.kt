/*
 * Collects query text from a flow and, by kind, either drives the shop search view model or copies
 * each value into a MutableState<String>. In kind 0, a trimmed, non-blank query at least as long
 * as the configured minimum runs a type-ahead search when that is enabled. A blank or shorter
 * query falls through to the tail. There the search result is reset to IdleState and suggestions
 * are reloaded or cleared.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.runtime.MutableState
import app.config2.ShopUtils as AppConfig
import kotlinx.coroutines.flow.FlowCollector
import store.SessionStore

class SearchQueryCollector(
    private val viewModelOrState: Any,
    private val kind: Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (this.kind) {
            0 -> {
                val trimmed = value.trim()
                if (!trimmed.isBlank()) {
                    val currentLength = value.trim().length
                    val sessionKeys = SessionStore.keys
                    val thresholdStr = AppConfig.get("Shop", "Shop_type_ahead_search_minimum_count")
                    // A decimal setting counts only with its integer part.
                    val threshold = try {
                        when {
                            // "3" gives 3 and "3.7" gives 3; other text gives 0, and digits too
                            // long for Int throw and also give 0. With 0, any non-blank query
                            // passes.
                            Regex("\\d+").matches(thresholdStr) -> thresholdStr.toInt()
                            Regex("\\d+(?:\\.\\d+)?").matches(thresholdStr) -> thresholdStr.split(".")[0].toInt()
                            else -> 0
                        }
                    } catch (e: NumberFormatException) {
                        0
                    }
                    // With a threshold of 3, "  ab " trims to length 2 and falls through, while
                    // "abc" searches.
                    if (currentLength >= threshold) {
                        val viewModel = this.viewModelOrState as ShopSearchViewModel
                        if (viewModel.typeAheadEnabled) {
                            viewModel.searchProducts(value.trim(), false, null, TypeAheadSearch)
                        }
                        return
                    }
                }
            }
            else -> {
                (this.viewModelOrState as MutableState<String>).value = value
                return
            }
        }

        // Reached only in kind 0, when the query is blank or shorter than the threshold.
        val viewModel = this.viewModelOrState as ShopSearchViewModel
        viewModel.searchResultState.value = IdleState
        if (value.trim().isBlank()) {
            viewModel.getSuggestionList()
        } else {
            viewModel.suggestionList.j(emptyList())
        }
    }
}
