/*
 * Acts as the root SDK component for on-site messaging: it builds and owns the managers and
 * controllers other SDK parts reach through the SdkComponent interface, and it is also the
 * coroutine scope they run in. Construction starts an asset fetch and updates the stored native
 * SDK version. render then fetches the placement config for the current clientParams on the IO
 * dispatcher, stores the result in placementConfig and reports back on the main thread. Callers
 * should set clientParams and hostActivity before calling render, because the fetch reads
 * clientParams when it runs.
 */
package com.selviren.mobile.sdk.core.osm

import android.app.Activity

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.controller.OSMAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.osm.OSMConfigManager
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.version.SDKVersionController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

import common.extensions.createEvent
import common.extensions.errorEvent
import common.extensions.logError
import common.extensions.sendEvent

import debug.DebugManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for core OSM logic.
 */
class OSMViewModel(klarnaComponent: KlarnaComponent) : CoroutineScope, SdkComponent {

    /**
     * Stores a reference to the parent [KlarnaComponent].
     */
    private val klarnaComponentDelegate = WeakReferenceDelegate(klarnaComponent)
    override val klarnaComponent: KlarnaComponent by klarnaComponentDelegate

    /**
     * The getter always returns null and the setter discards any value, so this component never
     * reports a parent.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    override var networkManager: NetworkManager = NetworkManager(this)

    override var analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.create(this))

    override val configManager: ConfigManager = ConfigManager.EmptyConfigManager.getConfigManager(this)

    override val assetsController: OSMAssetsController = OSMAssetsController(this)

    override val debugManager: DebugManager = DebugManager()

    override val optionsController: OptionsController = OptionsController(Integration.OSM)

    override val permissionsController: PermissionsController = PermissionsController(this)

    override val apiFeaturesManager: ApiFeaturesManager? = null

    override val experimentsManager: ExperimentsManager? = null

    override val sandboxBrowserController: SandboxBrowserController = SandboxBrowserController(this)

    private val osmConfigManager: OSMConfigManager = OSMConfigManager(this)

    private val sdkVersionController: SDKVersionController = SDKVersionController(this)

    override val coroutineContext: CoroutineContext
        get() {
            // The job property is read on every access, so each launch becomes a child of the
            // current job. Cancelling it stops all pending fetches, and replacing it only affects
            // launches made afterwards.
            return Dispatchers.IO + job
        }

    /**
     * Job for coroutine
     */
    var job: Job = Job()

    var placementConfig: PlacementConfig? = null

    private val hostActivityDelegate = WeakReferenceDelegate<Activity>()
    var hostActivity: Activity? by hostActivityDelegate

    /**
     * Defaults are locale "en-US" and the OSMDefaultValues environment, region and theme; the
     * remaining three fields start as null.
     */
    var clientParams = OSMClientParams(
        null,
        null,
        "en-US",
        null,
        OSMDefaultValues.environment,
        OSMDefaultValues.region,
        OSMDefaultValues.theme
    )

    /**
     * Kotlin runs this block after the property initializers above it, so assetsController and
     * sdkVersionController are already set here.
     */
    init {
        try {
            // fetchAssets is called only when an application context exists; a missing context is
            // turned into an exception so it takes the same logging path as a failure inside
            // fetchAssets.
            KlarnaMobileSDKCommon.getAppContext()?.applicationContext?.also {
                assetsController.fetchAssets()
            } ?: run {
                throw NullPointerException("Failed to retrieve application context")
            }
        } catch (error: Throwable) {
            logError("Failed to initialize assets, error: ${error.message}")
        }
        // Runs even when asset initialization failed, because the catch above swallows every
        // Throwable.
        sdkVersionController.updateNativeSDKVersionPrefs()
    }

    internal fun render(onSuccess: (PlacementConfig) -> Unit, onFailure: (KlarnaMobileSDKError) -> Unit) {
        // The fetch starts on Dispatchers.IO through this scope's coroutineContext, and render
        // returns immediately.
        launch {
            val osmConfigManager = this@OSMViewModel.osmConfigManager
            // Both callbacks are delivered on the main thread
            osmConfigManager.fetchPlacementConfig(clientParams, { placementData: PlacementConfig? ->
                launch(Dispatchers.Main) {
                    // Stored before the content check, so a null or content-less result still
                    // replaces any earlier config.
                    placementConfig = placementData
                    // A null config and a config with null content both take the failure branch;
                    // only a config with content reaches onSuccess.
                    if (placementData?.content != null) {
                        onSuccess(placementData)
                        val builder = createEvent(Analytics.Event.OSM_RENDER_SUCCESS)
                        builder.addPayload(OSMPayload(clientParams, null, null))
                        sendEvent(builder)
                    } else {
                        // Built locally rather than passed in from the fetch, and it carries the
                        // analytics session id so the error can be matched to logged events.
                        onFailure(
                            KlarnaOSMError(
                                "KlarnaOSMErrorInvalidPlacementConfig",
                                "Placement config is invalid.",
                                false,
                                analyticsManager.analyticLogger.sessionId
                            )
                        )
                        sendEvent(errorEvent("osmFetchedInvalidPlacement", "Placement config is invalid."))
                    }
                }
            }, { error: KlarnaOSMError ->
                launch(Dispatchers.Main) {
                    // Fetch errors are forwarded to the caller unchanged, and their message is
                    // reused as the analytics error text.
                    onFailure(error)
                    sendEvent(errorEvent("osmFailedToFetchPlacement", error.message))
                }
            })
        }
    }
}
