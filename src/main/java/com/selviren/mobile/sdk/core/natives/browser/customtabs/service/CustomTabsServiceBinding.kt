package com.selviren.mobile.sdk.core.natives.browser.customtabs.service

import android.content.Context
import android.net.Uri
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Holds data related to the state of using [CustomTabsServiceManager].
 */
internal class CustomTabsServiceBinding(context: Context, val uri: Uri) {
    /**
     * Held weakly so the binding doesn't keep the context alive. It reads null once the context is
     * collected.
     */
    val context by WeakReferenceDelegate(context)
}
