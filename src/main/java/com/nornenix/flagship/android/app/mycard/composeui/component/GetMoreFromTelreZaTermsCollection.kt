/*
 * Collects the view model's terms-and-conditions event flow with a TermsAndConditionsCollector
 * built from the context and the hidden web view preference, suspending the calling coroutine for
 * as long as collection runs.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import android.content.Context
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel
import kotlinx.coroutines.CoroutineScope

internal class GetMoreFromTelreZaTermsCollection(
    private val viewModel: MyCardRefreshViewModel,
    private val context: Context,
    private val myCardTermsAndConditionHiddenWebViewPref: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.termsAndConditionEventFlow.collect(
            TermsAndConditionsCollector(
                context = context,
                termsAndConditionHiddenWebViewPref = myCardTermsAndConditionHiddenWebViewPref
            )
        )
    }
}
