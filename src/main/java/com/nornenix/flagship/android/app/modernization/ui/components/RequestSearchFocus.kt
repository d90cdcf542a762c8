/*
 * Moves focus to the component bound to the given focus requester.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.ui.focus.FocusRequester

suspend fun requestSearchFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
