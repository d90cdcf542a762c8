/*
 * Supplies assets for an express-button parent component. It builds an init script manager and a
 * message bridge manager from this controller and leaves the wrapper manager null.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonController
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Handles assets for the express-button implementation.
 */
internal class ExpressButtonAssetsController(parentComponent: ExpressButtonController) :
    AssetsController(parentComponent) {
    override val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    /**
     * Null here, so no wrapper manager exists for express buttons, in contrast to
     * KpAssetsController.
     */
    override val wrapperManager: KpWrapperManager? = null
    override val messageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
}
