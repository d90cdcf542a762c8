/*
 * Exposes session-replay masking and unmasking controls for an AlertDialog as extension functions.
 * Each one forwards to the function with the same purpose in
 * com.solraren.android.api.sessionreplay, passes the receiver dialog along implicitly and
 * returns whatever that call returns.
 */
package com.solraren.api.sessionreplay

import androidx.appcompat.app.AlertDialog
import com.solraren.android.api.sessionreplay.csqMask as legacyCsqMask
import com.solraren.android.api.sessionreplay.csqMaskMessage as legacyCsqMaskMessage
import com.solraren.android.api.sessionreplay.csqMaskNegativeButton as legacyCsqMaskNegativeButton
import com.solraren.android.api.sessionreplay.csqMaskPositiveButton as legacyCsqMaskPositiveButton
import com.solraren.android.api.sessionreplay.csqMaskTitle as legacyCsqMaskTitle
import com.solraren.android.api.sessionreplay.csqUnMask
import com.solraren.android.api.sessionreplay.csqUnMaskMessage
import com.solraren.android.api.sessionreplay.csqUnMaskNegativeButton
import com.solraren.android.api.sessionreplay.csqUnMaskPositiveButton
import com.solraren.android.api.sessionreplay.csqUnMaskTitle

/**
 * The mask functions have the same names as their targets, so the targets are imported under
 * legacy aliases; without an alias, a call here could resolve to the function being declared.
 */
fun AlertDialog.csqMaskMessage() = legacyCsqMaskMessage()
fun AlertDialog.csqMaskTitle() = legacyCsqMaskTitle()
fun AlertDialog.csqMaskPositiveButton() = legacyCsqMaskPositiveButton()
fun AlertDialog.csqMaskNegativeButton() = legacyCsqMaskNegativeButton()
fun AlertDialog.csqMask() = legacyCsqMask()
fun AlertDialog.csqUnmaskMessage() = csqUnMaskMessage()
fun AlertDialog.csqUnmaskTitle() = csqUnMaskTitle()
fun AlertDialog.csqUnmaskPositiveButton() = csqUnMaskPositiveButton()
fun AlertDialog.csqUnmaskNegativeButton() = csqUnMaskNegativeButton()
fun AlertDialog.csqUnmask() = csqUnMask()
