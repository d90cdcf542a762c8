package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context

/**
 * The tap on one of the no-search-results lines that can be clicked: 1 is the "browse over" line
 * and 2 the "shop by category" line. Both open the technical error dialog, as in
 * [NoSearchResultFound].
 */
class ContextClickAction(private val context: Context, private val line: Int) : () -> Unit {
    override fun invoke() {
        showTechnicalError(context)
    }
}
