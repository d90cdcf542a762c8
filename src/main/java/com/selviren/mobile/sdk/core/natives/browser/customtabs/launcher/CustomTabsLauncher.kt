/*
 * Describes a launcher for one prepared Custom Tab: how it opens, the intent it carries and where
 * the tab stands now.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher

import android.app.Activity
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsLaunchMode
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState

/**
 * Opens one prepared Custom Tab and tells where it stands.
 */
internal interface CustomTabsLauncher {
    val launchMode: CustomTabsLaunchMode
    val customTabsIntent: CustomTabsIntent
    val state: CustomTabsState

    /**
     * Opens the tab over the given activity; what follows is read from state, not returned.
     */
    fun launch(activity: Activity)
}
