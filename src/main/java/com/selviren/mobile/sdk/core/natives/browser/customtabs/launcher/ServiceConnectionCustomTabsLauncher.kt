/*
 * Opens a Custom Tab by handing the launch to a CustomTabsServiceManager, which holds the bound
 * service session. The tab's state also comes from that manager, so this launcher keeps none of
 * its own.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher

import android.app.Activity
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsLaunchMode
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState
import com.selviren.mobile.sdk.core.natives.browser.customtabs.service.CustomTabsServiceManager

/**
 * Opens the tab through the bound service session; its state comes from the session's callback.
 */
internal class ServiceConnectionCustomTabsLauncher(
    private val serviceManager: CustomTabsServiceManager,
    override val customTabsIntent: CustomTabsIntent
) : CustomTabsLauncher {

    override val launchMode = CustomTabsLaunchMode.SERVICE_CONNECTION

    /**
     * Read anew on each access, so it follows the session's state as it changes.
     */
    override val state: CustomTabsState
        get() = serviceManager.getState()

    override fun launch(activity: Activity) {
        serviceManager.launch(activity)
    }
}
