package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context

/**
 * Click action of the no-search-results labels (label 1 or 2): both open the technical error
 * dialog, as the bullets of the same view do.
 */
class ContextClickAction(private val context: Context, val label: Int) : () -> Unit {
    override fun invoke() {
        showTechnicalError(context)
    }
}
