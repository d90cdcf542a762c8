/*
 * Builds and wires the SDK component graph behind one standalone web view, and handles runtime
 * permission requests for it. Property initializers run top to bottom before the init block, and
 * several constructors receive the half-built controller as owner. Init then loads assets, reports
 * an analytics event and registers the JS hook delegates with the shared CommonSDKController.
 * After that it attaches the client pair to an internal KlarnaWebView and hands that web view to
 * the controller. The merchant view is held only weakly, so context and permission checks quietly
 * give null or false once it is gone.
 */
package com.selviren.mobile.sdk.core.standalonewebview

import android.content.Context
import android.view.View
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.integration.Integration
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.integration.IntegrationIdentifiers
import com.selviren.mobile.sdk.core.io.assets.controller.StandaloneWebViewAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.IntegrationComponents
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.selviren.mobile.sdk.core.natives.delegates.AuthenticationBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.FocusScrollingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HttpRequestDelegate
import com.selviren.mobile.sdk.core.natives.delegates.InternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantMessageDelegate
import com.selviren.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SDKMovingFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ShareDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsHandler
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsResultCallback
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.PermissionsUtil
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import java.lang.ref.WeakReference
import debug.DebugManager

/**
 * Controller to manage behaviors of StandaloneWebViews
 *
 * @param standaloneWebView KlarnaStandaloneWebView to control
 */
class StandaloneWebViewController(
    standaloneWebView: KlarnaStandaloneWebView
) : RootComponent, PermissionsHandler {

    /**
     * A list of reserved JavaScript messageHandler names
     */
    private val messageHandlerNames: List<String> =
        listOf("KlarnaNativeHookMessageHandler", "__KlarnaInAppSDKInfoGetter")

    /**
     * Reference to KlarnaStandaloneWebView which controls
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(standaloneWebView)

    /**
     * Worked out on each read from the weakly held component, so it is null when the view has been
     * collected or the component is not a KlarnaStandaloneWebView.
     */
    override val context: Context?
        get() {
            val view: View?
            val klarnaComponent = klarnaComponent
            // The type check is what allows reading the context as a View; any other
            // KlarnaComponent type yields null.
            view = if (klarnaComponent is KlarnaStandaloneWebView) {
                klarnaComponent
            } else {
                null
            }

            return view?.context
        }

    /**
     * The controller is the top of its component tree: the getter returns null and any value
     * assigned is discarded.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    /**
     * Set of controllers for StandaloneWebView
     */
    override val integrationController: IntegrationControllerImpl = IntegrationControllerImpl(
        Integration.StandaloneWebView, IntegrationIdentifiers.create(), standaloneWebView
    )
    /**
     * These constructors receive a partly built controller, because properties declared below them
     * are not yet assigned when they run. Moving declarations changes what these constructors can
     * see.
     */
    override val networkManager = NetworkManager(this)
    override val analyticsManager: AnalyticsManager = AnalyticsManagerImpl(this, null)
    override val configManager: ConfigManager = ConfigManager.getInstance(this)
    override val assetsController = StandaloneWebViewAssetsController(this)
    override val debugManager: DebugManager = DebugManager()
    override val permissionsController =
        PermissionsController(this)
    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)
    override val apiFeaturesManager: ApiFeaturesManager =
        ApiFeaturesManager(this)
    override val sandboxBrowserController: SandboxBrowserController =
        SandboxBrowserController(this)

    /**
     * Specific JS hook delegates and controller for StandaloneWebView
     */
    private val apiFeaturesDelegate = ApiFeaturesDelegate()
    private val componentStatusDelegate = ComponentStatusDelegate()
    private val experimentsDelegate = ExperimentsDelegate()
    private val externalAppDelegate = ExternalAppDelegate()
    private val shareDelegate = ShareDelegate()
    private val externalBrowserDelegate = ExternalBrowserDelegate()
    private val focusScrollingDelegate = FocusScrollingDelegate()
    private val handshakeDelegate = HandshakeDelegate()
    private val httpRequestDelegate = HttpRequestDelegate()
    private val internalBrowserDelegate = InternalBrowserDelegate()
    private val sandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()
    private val loggingDelegate = LoggingDelegate()
    private val merchantEventDelegate = MerchantEventDelegate()
    private val merchantMessageDelegate = MerchantMessageDelegate(null)
    private val sdkMovingFullscreenDelegate = SDKMovingFullscreenDelegate(false)
    private val persistenceDelegate = PersistenceDelegate()
    private val separateFullscreenDelegate = SeparateFullscreenDelegate()
    private val authenticationBrowserDelegate = AuthenticationBrowserDelegate()

    /**
     * CommonSDKController to manages common behaviours among different type of controllers
     */
    private val commonSdkController: CommonSDKController = CommonSDKController(
        parentComponent = this
    )

    /**
     * Created from the merchant view's context when construction happens. This is a separate web
     * view from the merchant one, tagged with the integration type, so integrationController must
     * stay declared above it.
     */
    private val klarnaWebView = KlarnaWebView(
        context = standaloneWebView.context, integration = integrationController.integration
    )
    /**
     * Needs commonSdkController already assigned, which is why it is declared after it; init later
     * takes this object's webViewClient and webChromeClient.
     */
    private val standaloneWebViewClient =
        StandaloneWebViewClient(standaloneWebView, this, commonSdkController)

    /**
     * Begin Standalone WebView initialization
     */
    init {
        // Get context to initialize assets
        try {
            // Assets load only when the SDK-wide context exists and resolves to an application
            // context. Otherwise the NullPointerException thrown here is caught just below, so a
            // missing context only logs.
            val applicationContext: Context? = KlarnaMobileSDKCommon.getApplicationContext()
            if (applicationContext?.applicationContext != null) {
                // Initialize assets
                assetsController.initializeAssets()
            } else {
                throw NullPointerException("Failed to retrieve application context")
            }
        } catch (exception: Throwable) {
            // Catching Throwable keeps construction going on any failure, so the controller still
            // exists with assets uninitialized.
            logError(
                this, "Failed to initialize assets, error: ${exception.message}"
            )
        }

        // Sent before any delegate is registered, and carries the internal klarnaWebView, which is
        // already built by this point.
        sendAnalyticsEvent(
            this,
            createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_INITIALIZED).withWebView(klarnaWebView)
        )

        // Setup JS hook delegates and controller
        commonSdkController.registerDelegate(apiFeaturesDelegate)
        // Each delegate is registered once with the common controller; only those listed here take
        // part for this integration.
        commonSdkController.registerDelegate(componentStatusDelegate)
        commonSdkController.registerDelegate(experimentsDelegate)
        commonSdkController.registerDelegate(externalAppDelegate)
        commonSdkController.registerDelegate(shareDelegate)
        commonSdkController.registerDelegate(externalBrowserDelegate)
        commonSdkController.registerDelegate(focusScrollingDelegate)
        commonSdkController.registerDelegate(handshakeDelegate)
        commonSdkController.registerDelegate(httpRequestDelegate)
        commonSdkController.registerDelegate(internalBrowserDelegate)
        commonSdkController.registerDelegate(sandboxInternalBrowserDelegate)
        commonSdkController.registerDelegate(loggingDelegate)
        commonSdkController.registerDelegate(merchantEventDelegate)
        commonSdkController.registerDelegate(merchantMessageDelegate)
        commonSdkController.registerDelegate(sdkMovingFullscreenDelegate)
        commonSdkController.registerDelegate(persistenceDelegate)
        commonSdkController.registerDelegate(separateFullscreenDelegate)
        commonSdkController.registerDelegate(authenticationBrowserDelegate)

        // Setup WebView clients
        klarnaWebView.webViewClient = standaloneWebViewClient.webViewClient
        // Page loads and chrome callbacks of the internal web view now go through the standalone
        // client, which shares the common controller.
        klarnaWebView.webChromeClient = standaloneWebViewClient.webChromeClient
        // store WebView in CommonSDKController
        commonSdkController.registerWebView(klarnaWebView, null)

        // The weak reference stops the components object from keeping the internal web view alive
        // by itself.
        val components = IntegrationComponents(
            WeakReference(this@StandaloneWebViewController.klarnaWebView)
        )
        commonSdkController.setIntegrationComponents(components)

        // Setup permissions controller
        permissionsController.setPermissionsHandler(this)
    }

    // ==== PermissionsHandler ====

    override fun canHandlePermissions(): Boolean {
        // True only when the merchant view still exists and an activity can be reached from it.
        // For example, a view whose context chain holds no activity gives false even though its
        // context is non-null.
        if (context != null) {
            val view = klarnaComponent as? KlarnaStandaloneWebView
            if (view?.findActivity() != null) {
                return true
            }
        }
        return false
    }

    /**
     * Looks up the hosting activity again on each call. If none is found it returns at once and
     * resultCallback is never invoked.
     */
    override fun onPermissionsRequired(
        permissions: Array<String>, resultCallback: PermissionsResultCallback
    ) {
        val view = klarnaComponent as? KlarnaStandaloneWebView
        val activity = view?.findActivity() ?: return
        // Only the overall granted flag is passed on; the other three callback values are ignored.
        PermissionsUtil.requestPermissions(activity, this, permissions) { granted: Boolean, _: Int, _: Collection<String>, _: Collection<String> ->
            resultCallback.onResult(granted)
        }
    }
}
