/*
 * Wraps a CoreAssetsController as a no-argument function whose call runs its execute method.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import assets.CoreAssetsController

internal class CoreAssetsControllerImplAction(
    private val controller: CoreAssetsController
) : () -> Unit {

    override fun invoke() {
        controller.execute()
    }
}
