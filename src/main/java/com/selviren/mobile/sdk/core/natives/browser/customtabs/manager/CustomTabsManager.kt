/*
 * Chooses how a Custom Tab is opened for a uri and hands a ready launcher to a callback. It first
 * tries a service connection through one CustomTabsServiceManager shared by the whole process. If
 * binding fails or no intent was built, it disconnects, switches its launch mode to DIRECT_INTENT
 * for all later calls on this instance, and falls back to a plain intent launcher. The completion
 * runs right away for a direct intent, but runs later for a service connection, once the service
 * connects.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.manager

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsLaunchMode
import com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher.CustomTabsLauncher
import com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher.DirectIntentCustomTabsLauncher
import com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher.ServiceConnectionCustomTabsLauncher
import com.selviren.mobile.sdk.core.natives.browser.customtabs.service.CustomTabsServiceManager

internal class CustomTabsManager {

    companion object {
        // Using a lazy delegate ensures we only create one instance of CustomTabsServiceManager per process
        @VisibleForTesting
        val customTabsServiceManager by lazy { CustomTabsServiceManager() }
    }

    /**
     * On this instance the mode only ever moves from SERVICE_CONNECTION to DIRECT_INTENT, never
     * back.
     */
    var launchMode: CustomTabsLaunchMode = CustomTabsLaunchMode.SERVICE_CONNECTION
        private set

    fun disconnect() {
        customTabsServiceManager.disconnect()
    }

    fun launch(context: Context, uri: Uri, completion: (CustomTabsLauncher) -> Unit) {
        when (launchMode) {
            CustomTabsLaunchMode.SERVICE_CONNECTION -> prepareServiceConnection(context, uri, completion)
            CustomTabsLaunchMode.DIRECT_INTENT -> openDirectIntent(context, uri, completion)
            else -> {}
        }
    }

    private fun openDirectIntent(
        context: Context,
        uri: Uri,
        completion: (CustomTabsLauncher) -> Unit
    ) {
        val urlLauncher = DirectIntentCustomTabsLauncher(uri)
        completion(urlLauncher)
    }

    private fun prepareServiceConnection(context: Context, uri: Uri, completion: (CustomTabsLauncher) -> Unit) {
        // Any earlier binding is dropped first, because prepare refuses to run while a binding is
        // still set.
        customTabsServiceManager.disconnect()
        customTabsServiceManager.prepare(context, uri) { bindSuccess: Boolean ->
            val cusomTabsIntent: CustomTabsIntent? = customTabsServiceManager.getCustomTabsIntent()
            if (bindSuccess && cusomTabsIntent != null) {
                completion(
                    ServiceConnectionCustomTabsLauncher(customTabsServiceManager, cusomTabsIntent)
                )
            } else {
                customTabsServiceManager.disconnect()
                // Switching the mode here makes every later launch on this instance skip the
                // service attempt.
                launchMode = CustomTabsLaunchMode.DIRECT_INTENT
                openDirectIntent(context, uri, completion)
            }
        }
    }
}
