/*
 * Adds no behaviour of its own; it only hands the parent component to its base chrome client.
 */
package com.selviren.mobile.sdk.core.webview.clients.checkout

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebChromeClient

internal class CheckoutWebChromeClient(parentComponent: SdkComponent) : BaseComponentWebChromeClient(parentComponent)
