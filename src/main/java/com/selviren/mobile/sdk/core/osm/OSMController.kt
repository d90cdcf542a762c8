/*
 * Holds the shared managers for the on-site messaging integration and fetches its placement
 * config. Construction builds each manager with this controller as owner, prepares assets when an
 * application context is available, and sends an init analytics event. fetchPlacement clears the
 * stored config, checks a feature toggle, validates the host activity and client params, then
 * launches an IO coroutine that asks OSMConfigManager for the placement. The result comes back
 * through handleFetchPlacementSuccess or handleFetchPlacementFailure, which move to the main
 * dispatcher before storing the config and calling the caller's callbacks, each paired with an
 * analytics event.
 */
package com.selviren.mobile.sdk.core.osm

import android.app.Activity
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.integration.Integration
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.integration.IntegrationIdentifiers
import com.selviren.mobile.sdk.core.io.assets.controller.OSMAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.osm.OSMConfigManager
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import debug.DebugManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class OSMController(klarnaComponent: KlarnaComponent) : RootComponent, CoroutineScope {

    /**
     * Reset to null when each fetch starts and assigned only on the main dispatcher once a fetch
     * returns, so reads in between see null; it is also assigned when the fetched config has no
     * content.
     */
    internal var placementConfig: PlacementConfig? = null

    /**
     * Held through a weak reference so the controller does not keep the component alive; reads may
     * return null once it is collected.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(klarnaComponent)

    override val integrationController: IntegrationControllerImpl =
        IntegrationControllerImpl(Integration.OSM, IntegrationIdentifiers.create())

    override val analyticsManager: AnalyticsManagerImpl = AnalyticsManagerImpl(this, null)

    override val configManager: ConfigManager = ConfigManager.create(this)

    override val networkManager: NetworkManager = NetworkManager(this)

    override val assetsController: OSMAssetsController = OSMAssetsController(this)

    override val debugManager: DebugManager = DebugManager()

    override val permissionsController: PermissionsController = PermissionsController(this)

    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)

    override val sandboxBrowserController: SandboxBrowserController = SandboxBrowserController(this)

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later
     * fetchPlacement calls can still launch.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private val osmConfigManager = OSMConfigManager(this)

    /**
     * clientId and placementKey start as null, so fetchPlacement fails validation until the caller
     * sets both.
     */
    var clientParams: OSMClientParams = OSMClientParams().apply {
        clientId = null
        placementKey = null
        locale = "en-US"
        environment = OSMDefaultValues.environment
        region = OSMDefaultValues.region
        theme = OSMDefaultValues.theme
    }

    /**
     * Weakly held; if the activity is collected, the next fetchPlacement reports a missing host.
     */
    var hostActivity: Activity? by WeakReferenceDelegate()

    init {
        // Any failure here, including the thrown missing-context error, is logged and swallowed so
        // construction finishes and the init event below is still sent.
        try {
            val applicationContext = KlarnaMobileSDKCommon.getApplicationContext()
            // Both the returned context and its applicationContext must be non-null before assets
            // are prepared.
            if (applicationContext != null && applicationContext.applicationContext != null) {
                assetsController.initializeAssets()
            } else {
                throw NullPointerException("Failed to retrieve application context")
            }
        } catch (throwable: Throwable) {
            logError("Failed to initialize assets, error: ${throwable.message}")
        }
        sendAnalyticsEvent(Analytics.Event.OSM_CONTROLLER_INIT.createEvent())
    }

    /**
     * Always reads as null and ignores assignment, so this controller acts as a root with no
     * parent.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {
            // Not supported
        }

    fun fetchPlacement(
        failCallback: (KlarnaMobileSDKError) -> Unit,
        successCallback: (PlacementConfig) -> Unit
    ) {
        // Cleared before any check, so a disabled or invalid request leaves no config from an
        // earlier fetch.
        this.placementConfig = null
        val config = configManager.getAsset()
        // A missing config or toggle counts as enabled; only an explicit false stops rendering.
        val osmFlag = config?.configuration?.featureToggles?.osm?.enabled ?: true
        if (!osmFlag) {
            // The disabled error passes true as its third argument, while the validation errors
            // below pass false; the caller is notified before the analytics event is sent.
            failCallback(
                KlarnaOSMError(
                    "KlarnaOSMErrorDisabled",
                    "Klarna OSM rendering is disabled.",
                    true,
                    analyticsManager.resolveIntegrationId()
                )
            )
            val builder = Analytics.Event.OSM_RENDER_DISABLED.createEvent()
            builder.addPayload(OSMPayload.create(clientParams))
            sendAnalyticsEvent(builder)
            return
        }

        // Checks run in order and the first miss wins; with both host and clientId missing, only
        // KlarnaOSMErrorMissingHost is reported.
        val parametersError = when {
            hostActivity == null -> {
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingHost",
                    "Host Activity was not set or found",
                    false,
                    analyticsManager.resolveIntegrationId()
                )
            }

            clientParams.clientId == null -> {
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingClientId",
                    "Client ID was not set",
                    false,
                    analyticsManager.resolveIntegrationId()
                )
            }

            clientParams.placementKey == null -> {
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingPlacementKey",
                    "Placement Key was not set",
                    false,
                    analyticsManager.resolveIntegrationId()
                )
            }

            clientParams.region == null -> {
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingRegion",
                    "Region was not set",
                    false,
                    analyticsManager.resolveIntegrationId()
                )
            }

            else -> {
                // A null environment is not an error; the request goes on after the warning.
                if (clientParams.environment == null) {
                    logWarning("You have not set the environment parameter for KlarnaOSMView. Using default value... ${KlarnaEnvironment.PRODUCTION.name}")
                }
                null
            }
        }
        // The error event reuses the message of the selected error, so each missing field is
        // reported under the same event name.
        if (parametersError != null) {
            failCallback(parametersError)
            sendAnalyticsEvent(
                AnalyticsEvent.createErrorEvent("osmInvalidClientParams", parametersError.message)
            )
        }
        // The fetch only starts when validation passed; the failure callback above has already run
        // otherwise.
        if (parametersError == null) {
            // Runs on the IO dispatcher of this scope; both result lambdas hand off to the main
            // dispatcher.
            launch {
                osmConfigManager.fetchPlacementConfig(
                    clientParams,
                    { placementConfig -> handleFetchPlacementSuccess(placementConfig, successCallback, failCallback) },
                    { error: KlarnaOSMError -> handleFetchPlacementFailure(failCallback, error) }
                )
            }
        }
    }

    // Stores the fetched config and reports the result on the main dispatcher
    private fun handleFetchPlacementSuccess(
        placementConfig: PlacementConfig?,
        successCallback: (PlacementConfig) -> Unit,
        failCallback: (KlarnaMobileSDKError) -> Unit
    ) {
        // The fetch reports from a background coroutine, so storing and callbacks are moved to
        // main where UI code can run.
        launch(Dispatchers.Main) {
            this@OSMController.placementConfig = placementConfig
            // A null config and a config with null content both take the failure branch with
            // KlarnaOSMErrorInvalidPlacementConfig.
            if (placementConfig?.content != null) {
                successCallback(placementConfig)
                val builder = Analytics.Event.OSM_RENDER_SUCCESS.createEvent()
                builder.addPayload(OSMPayload.create(clientParams))
                sendAnalyticsEvent(builder)
            } else {
                failCallback(
                    KlarnaOSMError(
                        "KlarnaOSMErrorInvalidPlacementConfig",
                        "Placement config is invalid.",
                        false,
                        analyticsManager.resolveIntegrationId()
                    )
                )
                sendAnalyticsEvent(
                    AnalyticsEvent.createErrorEvent("osmFetchedInvalidPlacement", "Placement config is invalid.")
                )
            }
        }
    }

    // Reports the fetch error on the main dispatcher
    private fun handleFetchPlacementFailure(
        failCallback: (KlarnaMobileSDKError) -> Unit,
        error: KlarnaOSMError
    ) {
        // The fetch error is passed to the caller unchanged, and its message is reused in the
        // error event.
        launch(Dispatchers.Main) {
            failCallback(error)
            sendAnalyticsEvent(
                AnalyticsEvent.createErrorEvent("osmFailedToFetchPlacement", error.message)
            )
        }
    }
}
