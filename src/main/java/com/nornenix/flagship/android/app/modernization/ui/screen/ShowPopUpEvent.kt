package com.nornenix.flagship.android.app.modernization.ui.screen

/**
 * A one-off event of the shop search: a failed search's message, shown in the error pop-up.
 */
data class ShowPopUpEvent(val message: String)
