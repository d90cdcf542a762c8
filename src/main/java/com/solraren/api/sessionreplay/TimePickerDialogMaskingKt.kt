/*
 * Gives a TimePickerDialog session-replay masking controls for its button panel, header,
 * input-mode view, radial picker or the whole dialog. Each control is an extension that forwards
 * with the same receiver to its counterpart in com.solraren.android.api.sessionreplay.
 */
package com.solraren.api.sessionreplay

import android.app.TimePickerDialog
import com.solraren.android.api.sessionreplay.csqMask as legacyCsqMask
import com.solraren.android.api.sessionreplay.csqMaskButtonPanel as legacyCsqMaskButtonPanel
import com.solraren.android.api.sessionreplay.csqMaskHeader as legacyCsqMaskHeader
import com.solraren.android.api.sessionreplay.csqMaskInputMode as legacyCsqMaskInputMode
import com.solraren.android.api.sessionreplay.csqMaskRadialPicker as legacyCsqMaskRadialPicker
import com.solraren.android.api.sessionreplay.csqUnMask
import com.solraren.android.api.sessionreplay.csqUnMaskButtonPanel
import com.solraren.android.api.sessionreplay.csqUnMaskHeader
import com.solraren.android.api.sessionreplay.csqUnMaskInputMode
import com.solraren.android.api.sessionreplay.csqUnMaskRadialPicker

/**
 * The mask targets carry legacy aliases because they share these extensions' names. The unmask
 * targets differ only in the case of M, which already makes them distinct identifiers.
 */
fun TimePickerDialog.csqMaskButtonPanel() = legacyCsqMaskButtonPanel()
fun TimePickerDialog.csqMaskHeader() = legacyCsqMaskHeader()
fun TimePickerDialog.csqMaskInputMode() = legacyCsqMaskInputMode()
fun TimePickerDialog.csqMaskRadialPicker() = legacyCsqMaskRadialPicker()
fun TimePickerDialog.csqUnmaskButtonPanel() = csqUnMaskButtonPanel()
fun TimePickerDialog.csqUnmaskHeader() = csqUnMaskHeader()
fun TimePickerDialog.csqUnmaskInputMode() = csqUnMaskInputMode()
fun TimePickerDialog.csqUnmaskRadialPicker() = csqUnMaskRadialPicker()
fun TimePickerDialog.csqMask() = legacyCsqMask()
fun TimePickerDialog.csqUnmask() = csqUnMask()
