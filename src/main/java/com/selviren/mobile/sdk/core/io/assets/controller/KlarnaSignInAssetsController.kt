/*
 * Serves a root component with no asset managers at all. The init script, wrapper and message
 * bridge properties are all fixed to null, so any caller reading them must accept an absent
 * manager.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

internal class KlarnaSignInAssetsController(component: RootComponent) :
    AssetsController(component) {
    override val initScriptManager: InitScriptManager? = null
    override val wrapperManager: KpWrapperManager? = null
    override val messageBridgeManager: KpMessageBridgeManager? = null
}
