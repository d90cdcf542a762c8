package com.nornenix.flagship.android.app.modernization.ui.screen

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.nornenix.flagship.android.app.modernization.data.model.ShopSuggestion
import kotlin.Unit

/**
 * Handles three callbacks chosen by kind: 0 removes a saved suggestion, 1 reads a speech
 * result, and any other value submits the string as a query.
 */
class ShopSearchCallback(
    private val viewModel: ShopSearchViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val suggestion = value as ShopSuggestion
                val vm = this.viewModel
                vm.removeSuggestion(suggestion)
            }
            1 -> {
                val result = value as ActivityResult
                // A cancelled recognizer starts no search.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = result.data
                    val results = intent?.getStringArrayListExtra("android.speech.extra.RESULTS")
                    if (results != null) {
                        // Only the first transcript is searched.
                        val spoken = results[0]
                        if (spoken != null) {
                            submitSearch(this.viewModel, spoken)
                        }
                    }
                }
            }
            else -> {
                val query = value as String
                submitSearch(this.viewModel, query)
            }
        }
    }
}
