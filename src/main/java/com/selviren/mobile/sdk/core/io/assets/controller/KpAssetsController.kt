/*
 * Supplies assets for a payment SDK controller, creating init script, message bridge and wrapper
 * managers. Each wrapper manager is also offered to the shared KpWrapperManager.instance slot,
 * which keeps the first one installed.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager
import com.selviren.mobile.sdk.core.payments.PaymentSDKController

/**
 * Handles assets for all KP implementations.
 */
internal class KpAssetsController(parentComponent: PaymentSDKController) :
    AssetsController(parentComponent) {

    // Keeps the first created manager as the shared instance
    override val wrapperManager: KpWrapperManager = synchronized(KpWrapperManager) {
        // A new manager is built for every controller, even when the shared slot is already
        // filled.
        val manager = KpWrapperManager(this)
        // Holding the companion's lock makes this check-then-set atomic among callers that lock
        // the same object, so two controllers built at once cannot both install theirs.
        if (KpWrapperManager.instance == null) {
            KpWrapperManager.instance = manager
        }
        // Returns this controller's own manager, which may differ from the shared instance.
        manager
    }

    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    override val messageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
}
