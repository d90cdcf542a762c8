/*
 * Wraps a focus request as a suspend function of a CoroutineScope, so it can run wherever such a
 * block is accepted. The scope is never used.
 */
package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class TextBoxFocusRequest(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
