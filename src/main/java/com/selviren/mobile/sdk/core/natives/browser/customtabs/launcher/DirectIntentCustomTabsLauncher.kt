/*
 * Wraps a Custom Tabs intent that is built without a service session and opens the given uri with
 * it. Its state moves from PREPARED to LAUNCHED once launch is called.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsLaunchMode
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState

internal class DirectIntentCustomTabsLauncher(val uri: Uri) :
    CustomTabsLauncher {
    override val launchMode = CustomTabsLaunchMode.DIRECT_INTENT

    override val customTabsIntent = CustomTabsIntent.Builder()
        .setShowTitle(true)
        .build()
        .apply {
            intent.run {
                data = uri
            }
        }


    override var state: CustomTabsState = CustomTabsState.PREPARED
        private set

    override fun launch(activity: Activity) {
        customTabsIntent.launchUrl(activity, uri)
        // The state changes only after launchUrl returns, so if launchUrl throws, the state stays
        // PREPARED.
        state = CustomTabsState.LAUNCHED
    }
}
