/*
 * Gives a DatePickerDialog session-replay masking controls for its button panel, calendar, header
 * or the whole dialog. Each control is an extension that forwards to the matching function in
 * com.solraren.android.api.sessionreplay with the same receiver.
 */
package com.solraren.api.sessionreplay

import android.app.DatePickerDialog
import com.solraren.android.api.sessionreplay.csqMask as legacyCsqMask
import com.solraren.android.api.sessionreplay.csqMaskButtonPanel as legacyCsqMaskButtonPanel
import com.solraren.android.api.sessionreplay.csqMaskCalendar as legacyCsqMaskCalendar
import com.solraren.android.api.sessionreplay.csqMaskHeader as legacyCsqMaskHeader
import com.solraren.android.api.sessionreplay.csqUnMask
import com.solraren.android.api.sessionreplay.csqUnMaskButtonPanel
import com.solraren.android.api.sessionreplay.csqUnMaskCalendar
import com.solraren.android.api.sessionreplay.csqUnMaskHeader

fun DatePickerDialog.csqMaskButtonPanel() = legacyCsqMaskButtonPanel()
fun DatePickerDialog.csqMaskCalendar() = legacyCsqMaskCalendar()
fun DatePickerDialog.csqMaskHeader() = legacyCsqMaskHeader()
/**
 * The public names spell Unmask with a lower-case m while the targets use UnMask, so these calls
 * need no alias to avoid resolving to themselves.
 */
fun DatePickerDialog.csqUnmaskButtonPanel() = csqUnMaskButtonPanel()
fun DatePickerDialog.csqUnmaskCalendar() = csqUnMaskCalendar()
fun DatePickerDialog.csqUnmaskHeader() = csqUnMaskHeader()
fun DatePickerDialog.csqMask() = legacyCsqMask()
fun DatePickerDialog.csqUnmask() = csqUnMask()
