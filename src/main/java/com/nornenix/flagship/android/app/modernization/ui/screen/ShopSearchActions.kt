/*
 * Packs four shop-screen actions into one no-argument function object that can be passed wherever
 * a () -> Unit is expected. The object stores three untyped values, a MutableState and a kind
 * code. When invoked, it casts them back to the types that kind needs, so callers must put them in
 * the matching slots or the cast throws when the action runs.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.calberel.android.modernization.data.model.ProductModel
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import app.common2.AppHelper
import app.consent.ConsentHelper
import app.context.CookieHelper
import urlstate.IdleState
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.calberel.android.application.model.PreferenceStore
import java.util.Locale

// kind 0: voice search, 1: product action, 2: leave the skin scan, otherwise: submit the search text
class ShopSearchActions(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Unit {

    /**
     * Voice search: the launcher goes to second, the consent-form flag to third and the
     * speech-input state to state.
     */
    constructor(
        context: Context,
        speechLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        speechInput: MutableState<Boolean?>,
        showConsentForm: MutableState<Boolean>
    ) : this(context, speechLauncher, showConsentForm, speechInput, 0)

    /**
     * Product removal: both strings move into second and third in the same order, and the
     * favourite state goes to state.
     */
    constructor(
        viewModel: ProductActionViewModel,
        state: MutableState<*>,
        firstValue: String,
        secondValue: String
    ) : this(viewModel, firstValue, secondValue, state, 1)

    /**
     * Generic casts on MutableState and the launcher are not checked at runtime, so a state
     * holding the wrong element type only fails later, when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Recognition starts only when the stored functional-consent selection converts to
                // true; otherwise the speech-input state takes the current consent flag and the
                // consent form is asked to show.
                if (PreferenceStore.getValueOf(
                        first as Context,
                        "APP_CONSENT_FUNCTIONAL_SELECTION"
                    ).toBoolean()
                ) {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // Asks for recognition in the device's current default locale.
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Go on then, say something.")
                    (second as ManagedActivityResultLauncher<Intent, ActivityResult>).launch(intent)
                } else {
                    (state as MutableState<Boolean?>).value = ConsentHelper.consentGiven
                    (third as MutableState<Boolean>).value = true
                }
            }

            // The two strings are the product id and its external identifier.
            1 -> (first as ProductActionViewModel).removeFromFavourite(state as MutableState<ProductModel?>, second as String, third as String)

            2 -> {
                PreferenceStore.removeValue(first as Context, "PRO_DERM_UNIQUE_ID")
                val navController = second as NavHostController
                // Leaves a blank result under resultKey for the screen being returned to; the
                // null-checked calls skip this when there is no previous entry.
                navController.previousBackStackEntry?.savedStateHandle?.set("resultKey", "")
                val viewModel = third as ProDermSkinScanViewModel
                viewModel.clearMagicUrl()
                // The view model is reset before navigating up, and the flag in state is cleared
                // last, after the navigation call.
                viewModel._fetchState.value = IdleState
                navController.navigateUp()
                (state as MutableState<Boolean>).value = false
            }

            else -> {
                // Search submission: the callback gets the trimmed text while the stored text
                // keeps any spaces until it is cleared; a null keyboard controller just skips
                // hiding.
                val query = state as MutableState<String>
                (first as (String) -> Unit).invoke(query.value.trim())
                (second as SoftwareKeyboardController?)?.hide()
                // Over the home screen the field is cleared; elsewhere only focus is dropped and
                // the text stays.
                if (AppHelper.isAppTopActivity(CookieHelper.application)) {
                    query.value = ""
                } else {
                    (third as FocusManager).clearFocus()
                }
            }
        }
    }
}
