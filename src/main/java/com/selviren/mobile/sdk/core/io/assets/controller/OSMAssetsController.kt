/*
 * Serves a direct OSM root component with no asset managers. The init script, wrapper and message
 * bridge properties are all null, so nothing is created when this controller is built.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

/**
 * Handles assets for a direct OSM integration.
 */
internal class OSMAssetsController(component: RootComponent) :
    AssetsController(component) {
    override val initScriptManager: InitScriptManager? = null
    override val wrapperManager: KpWrapperManager? = null
    override val messageBridgeManager: KpMessageBridgeManager? = null
}
