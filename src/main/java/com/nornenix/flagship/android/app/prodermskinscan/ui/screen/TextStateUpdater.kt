package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.runtime.MutableState

/**
 * Returns a lambda that writes the new string into the given mutable
 * state.
 */
internal fun TextStateUpdater(state: MutableState<String>): (String) -> Unit =
    { value -> state.value = value }
