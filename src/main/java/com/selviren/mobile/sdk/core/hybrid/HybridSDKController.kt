/*
 * Acts as the root of a component tree for the hybrid integration: it builds the shared managers
 * and controllers, passes `this` to each as its parent, and creates a set of native delegates.
 * Kotlin runs property initializers and the init block in the order they are written. Every field
 * therefore exists before init uses it. Init then prepares assets, passes two
 * MERCHANT_CALLBACK_SET events to b, and registers each delegate with commonSdkController. The
 * merchant's component and listeners are not kept as plain fields. They are wrapped by
 * WeakReferenceDelegate instances or handed to the delegates that need them.
 */
package com.selviren.mobile.sdk.core.hybrid

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDK
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackInstancePayload
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.a
import com.selviren.mobile.sdk.core.di.b
import com.selviren.mobile.sdk.core.integration.Integration
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.integration.IntegrationIdentifiers
import com.selviren.mobile.sdk.core.io.assets.controller.HybridAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.log.c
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
import com.selviren.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ShareDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.calberel.android.cui.ui.fragment.KlarnaEventListener
import com.calberel.android.cui.ui.fragment.KlarnaFullscreenListener
import debug.DebugManager

/**
 * The three constructor parameters are used only by initializers. klarnaComponent goes into
 * klarnaComponentDelegate, klarnaEventListener goes to the two merchant event and message
 * delegates, and klarnaFullscreenListener goes to MerchantMovingFullscreenDelegate.
 */
internal class HybridSDKController(
    klarnaComponent: KlarnaHybridSDK,
    klarnaEventListener: KlarnaEventListener,

    klarnaFullscreenListener: KlarnaFullscreenListener
) : RootComponent {
    /**
     * klarnaComponent is read through this delegate on every access, so callers must handle a null
     * result.
     */
    private val klarnaComponentDelegate = WeakReferenceDelegate(klarnaComponent)
    override val klarnaComponent: KlarnaComponent? by klarnaComponentDelegate

    // A root component has no parent; assignments are ignored
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    /**
     * The integration is described as Hybrid, with HYBRID as both its name and SDK name and false
     * as the third argument. It is paired with identifiers from IntegrationIdentifiers.a().
     */
    override val integrationController = IntegrationControllerImpl(
        Integration.Hybrid(
            Integration.IntegrationName.HYBRID,
            Integration.IntegrationSDKName.HYBRID,
            false
        ),
        IntegrationIdentifiers.a()
    )

    /**
     * Each of these receives `this` while the object is still being constructed. Properties
     * declared later are not yet assigned at that moment, so moving a declaration can change what
     * a constructor that reads this object sees.
     */
    override val networkManager = NetworkManager(this)
    override val analyticsManager: AnalyticsManagerImpl = AnalyticsManagerImpl(this, null)
    override val configManager = ConfigManager.a(this)
    override val assetsController = HybridAssetsController(this)
    override val debugManager = DebugManager()
    override val permissionsController = PermissionsController(this)
    override val experimentsManager = ExperimentsManager(this)
    override val apiFeaturesManager = ApiFeaturesManager(this)
    override val sandboxBrowserController = SandboxBrowserController(this)

    /**
     * commonSdkController is the object that receives every delegate declared below during init.
     */
    private val commonSdkController = CommonSDKController(this)
    private val blacklistUrlsController = BlacklistUrlsController(this)

    /**
     * Only the merchant-facing delegates take constructor arguments. The fullscreen listener goes
     * to the moving-fullscreen delegate, and the event listener is shared by the merchant event
     * and merchant message delegates.
     */
    private val merchantMovingFullscreenDelegate =
        MerchantMovingFullscreenDelegate(klarnaFullscreenListener)
    private val separateFullscreenDelegate = SeparateFullscreenDelegate()
    private val externalAppDelegate = ExternalAppDelegate()
    private val shareDelegate = ShareDelegate()
    private val handshakeDelegate = HandshakeDelegate()
    private val internalBrowserDelegate = InternalBrowserDelegate()
    private val sandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()
    private val externalBrowserDelegate = ExternalBrowserDelegate()
    private val persistenceDelegate = PersistenceDelegate()
    private val focusScrollingDelegate = FocusScrollingDelegate()
    private val loggingDelegate = LoggingDelegate()
    private val experimentsDelegate = ExperimentsDelegate()
    private val apiFeaturesDelegate = ApiFeaturesDelegate()
    private val merchantEventDelegate = MerchantEventDelegate(klarnaEventListener)
    private val merchantMessageDelegate = MerchantMessageDelegate(klarnaEventListener)

    private val componentStatusDelegate = ComponentStatusDelegate()
    private val httpRequestDelegate = HttpRequestDelegate()
    private val authenticationBrowserDelegate = AuthenticationBrowserDelegate()

    // Initialize assets
    init {
        // A missing application context, whether KlarnaMobileSDKCommon.a() or its
        // applicationContext is null, is turned into a NullPointerException. That way it takes the
        // same catch path as a failure inside assetsController.g(). The error message is passed to
        // c and construction continues, so the controller is still built when asset setup fails.
        try {
            KlarnaMobileSDKCommon.a()?.applicationContext?.let {
                this.assetsController.g()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (throwable: Throwable) {
            c(this, "Failed to initialize assets, error: ${throwable.message}")
        }

        // Runs whether or not asset setup succeeded. Two MERCHANT_CALLBACK_SET events are built,
        // one with a payload naming KlarnaEventCallback and one naming
        // KlarnaFullscreenEventCallback, and each is passed to b with this controller.
        b(
            this,
            a(Analytics.Event.MERCHANT_CALLBACK_SET)
                .d(
                    MerchantCallbackInstancePayload.a(KlarnaEventCallback::class.java)
                )
        )
        b(
            this,
            a(Analytics.Event.MERCHANT_CALLBACK_SET)
                .d(
                    MerchantCallbackInstancePayload.a(
                        KlarnaFullscreenEventCallback::class.java
                    )
                )
        )

        // All eighteen delegate fields are registered here, in an order that differs from their
        // declaration order. A delegate field added above but not listed here is never passed to
        // commonSdkController.
        commonSdkController.a(merchantMovingFullscreenDelegate)
        commonSdkController.a(separateFullscreenDelegate)
        commonSdkController.a(handshakeDelegate)
        commonSdkController.a(internalBrowserDelegate)
        commonSdkController.a(sandboxInternalBrowserDelegate)
        commonSdkController.a(externalAppDelegate)
        commonSdkController.a(shareDelegate)
        commonSdkController.a(persistenceDelegate)
        commonSdkController.a(externalBrowserDelegate)
        commonSdkController.a(focusScrollingDelegate)
        commonSdkController.a(loggingDelegate)
        commonSdkController.a(experimentsDelegate)
        commonSdkController.a(apiFeaturesDelegate)
        commonSdkController.a(merchantEventDelegate)
        commonSdkController.a(merchantMessageDelegate)
        commonSdkController.a(componentStatusDelegate)
        commonSdkController.a(httpRequestDelegate)
        commonSdkController.a(authenticationBrowserDelegate)
    }

    companion object

}
