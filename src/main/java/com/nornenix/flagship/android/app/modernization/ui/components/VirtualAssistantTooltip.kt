/*
 * Sets the product view model's refresh flag to the opposite of the stored tooltip-shown
 * preference. The flag is true while that preference reads false and false once it reads true. A
 * null view model changes nothing.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.application.model.PreferenceStore
import app.context.CookieHelper

suspend fun showVirtualAssistantTooltip(productViewModel: ProductActionViewModel?) {
    if(productViewModel!=null) {
        val showTooltip = !PreferenceStore.readPreference(
            CookieHelper.application,
            "VIRTUAL_ASSISTANT_TOOLTIP_SHOWN_KEY",
            false
        )
        if (showTooltip) {
            productViewModel.refreshFlag.value = true
        } else {
            productViewModel.refreshFlag.value = false
        }
    }
}
