package com.selviren.mobile.sdk.core.signin

import android.content.Context
import android.net.Uri
import com.selviren.mobile.sdk.activity.KlarnaRedirectReceiverActivity
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButton
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.api.signin.KlarnaSignInTokenizationCallback
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.ReturnUrlPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.trackEvent
import com.selviren.mobile.sdk.core.integration.Integration
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.integration.IntegrationIdentifiers
import com.selviren.mobile.sdk.core.io.assets.controller.KlarnaSignInAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.IntentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pb.DebugManager
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The controller class responsible for performing sign in sessions.
 */
internal class SignInController(
    klarnaComponent: KlarnaSignInButton,
    context: Context,
    integration: Integration.SignInButton
) : RootComponent, CoroutineScope {

    /** The sign in controller is the root of the components tree, so it never has a parent component */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    /** Coroutine context used by the coroutines of this controller */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    /**
     * The button is held weakly so this controller does not keep it or its view hierarchy alive;
     * klarnaComponent can read null once it is collected, so every use goes through ?.
     */
    private val klarnaComponentReference = WeakReferenceDelegate(klarnaComponent)

    /** The wrapper of the Klarna component instance (e.g. [KlarnaSignInButton]) */
    override val klarnaComponent by klarnaComponentReference

    override val integrationController = IntegrationControllerImpl(
        integration,
        IntegrationIdentifiers.create(),
        context = context)

    /** The controller that is responsible to track all analytics events for this component. */
    override val analyticsManager: AnalyticsManagerImpl = AnalyticsManagerImpl(this, null)

    /** The component responsible for handling the configuration. */
    override val configManager: ConfigManager = ConfigManager.create(this)

    /** A class configuring and dispatching HTTP(S) calls */
    override val networkManager: NetworkManager = NetworkManager(this)

    /** The controller responsible for handling the assets. */
    override val assetsController: KlarnaSignInAssetsController = KlarnaSignInAssetsController(this)

    /** The component responsible for debugging features in the SDK. */
    override val debugManager: DebugManager = DebugManager()

    /** The controller responsible for handling runtime permissions from the OS */
    override val permissionsController: PermissionsController = PermissionsController(this)

    /** The controller responsible for managing the experiments code */
    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)

    /** The [ApiFeaturesManager] used to check if an API feature is enabled in the native SDK */
    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)

    /**
     * The wrapper of the top level context of the application.
     * By using WeakReference, the garbage collector can always decide to clean the context when it is under pressure.
     */
    private val context: Context? by WeakReferenceDelegate(context)

    /** The sign in controller has no sandbox browser controller */
    override val sandboxBrowserController: SandboxBrowserController? = null

    /** The controller handling the common logic for all the SDK controllers */
    private val commonSdkController: CommonSDKController = CommonSDKController(this)

    /** The controller responsible for handling the authorization flow */
    val authorizationController = AuthorizationController(this, context, this, this)

    /** Emits the state of the authorization process */
    val stateLiveData = authorizationController.stateLiveData

    /** The callback used to request a tokenization id */
    private val tokenizationCallback by WeakReferenceDelegate<KlarnaSignInTokenizationCallback?>(null)

    /** The list of prefixes to check if the tokenization ID is required */
    private val tokenizationIdPrefixes =
        arrayOf("payment:customer_not_present", "payment:customer_present")

    /** Details of how long we await on an Sign in session callback, before we proceed */
    private var tokenizationTimeout = 3000L

    /**
     * Runs after every property initializer above, so all managers already exist here. Failures
     * are only logged, so construction never fails on assets, and the init event is always
     * tracked.
     */
    init {
        try {
            if (this.context != null) {
                assetsController.prepare()
            } else {
                // A collected context is thrown into the same catch, so it is logged like any
                // other preparation failure and assets stay unprepared.
                throw NullPointerException("Failed to retrieve context")
            }
        } catch (exception: Throwable) {
            logError("Failed to initialize assets, error: ${exception.message}")
        }
        trackEvent(createAnalyticsEvent(Analytics.Event.SIGN_IN_CONTROLLER_INITIALIZED))
    }

    /**
     * Fetches the sign in configuration.
     */
    fun refreshConfiguration() {
        authorizationController.fetchConfiguration()
    }

    /**
     * Call event handler with error created.
     * In case the error is fatal, a failure event will be tracked before calling the event handler.
     * @param error The error to be handled.
     * @param signInSession The Sign in session data associated with the error, if it's available.
     */
    fun handleError(error: KlarnaSignInError, signInSession: SignInSessionData?) {
        // Only fatal errors add a SIGN_IN_LOGIN_FAILED event. Through trackError a fatal error
        // yields two events: the named one, then this one. Non-fatal errors are only forwarded.
        if (error.fatal) {
            val event = createAnalyticsEvent(Analytics.Event.SIGN_IN_LOGIN_FAILED)
            val signInPayload = SignInPayload.create(signInSession, authorizationController.currentState())
            event.addPayload(signInPayload)
            trackEvent(event)
        }
        sendErrorToMerchant(error)
    }

    /**
     * Sends the error to the event handler of the Klarna component on the main thread.
     * @param error the error that was handled.
     */
    private fun sendErrorToMerchant(error: KlarnaSignInError) {
        // Runs on the main thread because the component's event handler is app-facing code.
        launch(Dispatchers.Main) {
            klarnaComponent?.let { it.eventHandler?.onError(it, error) }
        }
    }

    /**
     * Initiates the authorization flow.
     * @param signInSession The data class containing all the needed parameters for this session.
     */
    fun authorize(signInSession: SignInSessionData) {
        // Runs on Dispatchers.IO from coroutineContext. The timeout override is applied before the
        // tokenization lookup so that lookup sees it.
        launch {
            configManager.currentAssetData()?.content?.configuration?.overrides?.getApplicableOverrides(
                integration = integrationController.integration
            )?.tokenizationTimeoutOverride?.let {
                // Stored on the controller, not per session, so an applied override stays in place
                // for later authorize calls; without one the default is 3000 ms.
                tokenizationTimeout = it.toLong()
            }

            // Suspends until the continuation below is resumed; the shown implementation resumes
            // it at once with null.
            val tokenizationId = getTokenizationId(signInSession)

            // Start the authorization process
            authorizationController.authorize(signInSession, tokenizationId)
        }
    }

    /**
     * Resolves the tokenization id for the given session.
     * If the scope of the session requires a tokenization id, an error is tracked.
     * @param signInSession The data class containing all the needed parameters for this session.
     */
    private suspend fun getTokenizationId(signInSession: SignInSessionData): String? =
        suspendCoroutine { continuation ->
            val tokenizationIdRequired =
                tokenizationIdPrefixes.any { signInSession.scope?.startsWith(it) == true }
            // Resumed before the scope check, so authorization never waits here and always
            // continues without a tokenization id.
            continuation.resume(null)
            // Only a prefix match counts: "payment:customer_present openid" requires an id,
            // "openid payment:customer_present" does not, and a null scope never does.
            if (tokenizationIdRequired) {
                // Non-fatal, so handleError forwards it without a SIGN_IN_LOGIN_FAILED event and
                // the session continues.
                val error = KlarnaSignInError(
                    name = "KlarnaSignInErrorMissingTokenizationCallback",
                    errorMessage = "KlarnaSignInTokenizationCallback is null or tokenizationId is not valid.",
                    fatal = false,
                    sessionId = analyticsManager.resolveIntegrationId()
                )
                trackError(
                    eventName = "signInTokenizationNoCallbackError",
                    message = error.errorMessage,
                    error = error,
                    signInSession = signInSession,
                    SignInPayload(
                        clientId = signInSession.clientId,
                        scope = signInSession.scope,
                        market = signInSession.market,
                        locale = signInSession.locale,
                        returnUrl = signInSession.redirectUrl,
                        funnelId = signInSession.funnelId,
                        authorizationState = authorizationController.currentState(),
                        pkceMode = signInSession.authorizationPkceMode
                    )
                )
            }
        }

    /**
     * Send an event from the native layer to the application layer.
     * @param event the event to be sent to the application.
     */
    fun sendEventToMerchant(event: KlarnaProductEvent) {
        launch {
            klarnaComponent?.eventHandler
        }
    }

    /**
     * Check if the provided private Sign in session values are valid before continuing with the Sign in flow.
     * If validation fails, the [KlarnaSignInError] will be received by the event handler.
     *
     * @param clientId the client id to validate.
     * @param signInSession the Sign in session data, if it's available.
     */
    fun validateClientId(clientId: String?, signInSession: SignInSessionData?): Boolean {
        // isNullOrBlank rejects null, "" and whitespace-only values such as "  ".
        return if (clientId.isNullOrBlank()) {
            // Reported as fatal, so both the named event and SIGN_IN_LOGIN_FAILED are tracked. The
            // payload sends a null clientId because the given value is unusable.
            trackError(
                eventName = "signInInvalidClientIdError",
                message = "Missing Client ID value.",
                error = KlarnaSignInError(
                    name = "KlarnaSignInErrorInvalidClientID",
                    errorMessage = "Missing Client ID value.",
                    fatal = true,
                    sessionId = analyticsManager.resolveIntegrationId()
                ),
                signInSession,
                SignInPayload(
                    clientId = null,
                    scope = signInSession?.scope,
                    market = signInSession?.market,
                    locale = signInSession?.locale,
                    returnUrl = signInSession?.redirectUrl,
                    funnelId = signInSession?.funnelId,
                    authorizationState = authorizationController.currentState(),
                    pkceMode = signInSession?.authorizationPkceMode
                )
            )
            // Callers should stop the flow on false; the error has already been reported.
            false
        } else true
    }

    /**
     * Check if the provided private Sign in session values are valid before continuing with the Sign in flow.
     * If validation fails, the [KlarnaSignInError] will be received by the event handler.
     *
     * @param market the market value to validate.
     * @param signInSession the Sign in session data, if it's available.
     */
    fun validateMarket(market: String?, signInSession: SignInSessionData?): Boolean {
        // Same rule as client id: null, empty or whitespace-only markets fail and are reported as
        // fatal.
        return if (market.isNullOrBlank()) {
            trackError(
                eventName = "signInInvalidMarketError",
                message = "Missing market value.",
                error = KlarnaSignInError(
                    name = "KlarnaSignInErrorInvalidMarket",
                    errorMessage = "Missing market value.",
                    fatal = true,
                    sessionId = analyticsManager.resolveIntegrationId()
                ),
                signInSession,
                SignInPayload(
                    clientId = signInSession?.clientId,
                    scope = signInSession?.scope,
                    market = null,
                    locale = signInSession?.locale,
                    returnUrl = signInSession?.redirectUrl,
                    funnelId = signInSession?.funnelId,
                    authorizationState = authorizationController.currentState(),
                    pkceMode = signInSession?.authorizationPkceMode
                )
            )
            false
        } else true
    }

    /**
     * Check if the return url is correctly configured to receive the sign in session result.
     * If validation fails, the [KlarnaSignInError] will be received by the event handler.
     *
     * @param redirectUri - A return url which will be used for redirection back to your application
     * @param signInSession the Sign in session data, if it's available.
     * @return a boolean value representing the validity of the return url.
     */
    fun validateReturnUrl(redirectUri: String?, signInSession: SignInSessionData?): Boolean {
        // The URL format check runs first. A format error goes straight to handleError without a
        // named analytics event or ReturnUrlPayload.
        commonSdkController.validateUrl(redirectUri)?.let { error ->
            val signInError = KlarnaSignInError(
                name = "InvalidReturnUrlError",
                errorMessage = error.message ?: "Invalid returnUrl value: $redirectUri",
                fatal = true,
                sessionId = analyticsManager.resolveIntegrationId()
            )
            handleError(signInError, signInSession)
            return false
        }

        // Check if the returnUrl is not configured for the RedirectReceiverActivity.
        val intentFilterError = context?.let { currentContext ->
            val hasValidIntentFilter = try {
                // Any parse or lookup exception counts as a missing intent filter, so it is
                // reported instead of thrown.
                val uri = Uri.parse(redirectUri)
                val className = KlarnaRedirectReceiverActivity::class.java.name
                IntentUtils.hasIntentFilter(currentContext, uri, className)
            } catch (exception: Throwable) {
                false
            }
            // The redirect back from the browser needs KlarnaRedirectReceiverActivity to match
            // this URI, otherwise the result never reaches the app.
            if (!hasValidIntentFilter) {
                KlarnaSignInError(
                    name = "KlarnaSignInErrorInvalidCustomTabsReturnUrl",
                    errorMessage = "KlarnaRedirectReceiverActivity is not configured with intent-filter for returnURL.",
                    fatal = true,
                    sessionId = analyticsManager.resolveIntegrationId()
                )
            } else null
        }
        // If the context has been collected, the filter check is skipped and the URL is treated as
        // valid.
        intentFilterError?.let { error ->
            trackError(
                eventName = "signInInvalidCustomTabsReturnUrl",
                message = error.errorMessage,
                error = error,
                signInSession,
                SignInPayload(
                    clientId = signInSession?.clientId,
                    scope = signInSession?.scope,
                    market = signInSession?.market,
                    locale = signInSession?.locale,
                    returnUrl = redirectUri,
                    funnelId = signInSession?.funnelId,
                    authorizationState = authorizationController.currentState(),
                    pkceMode = signInSession?.authorizationPkceMode
                ),
                ReturnUrlPayload(redirectUri)
            )
            // Fatal, so besides the named event with both payloads, SIGN_IN_LOGIN_FAILED is
            // tracked.
            return false
        }
        return true
    }

    /**
     * Check if the provided private Sign in session values are valid before continuing with the Sign in flow.
     * If validation fails, the [KlarnaSignInError] will be received by the event handler.
     *
     * @param scope the scope value to validate.
     * @param signInSession the Sign in session data, if it's available.
     */
    fun validateScope(scope: String?, signInSession: SignInSessionData?): Boolean {
        // Same rule as client id and market: blank scopes fail, and the payload sends a null
        // scope.
        return if (scope.isNullOrBlank()) {
            trackError(
                eventName = "signInInvalidScopeError",
                message = "Missing scope value.",
                error = KlarnaSignInError(
                    name = "KlarnaSignInErrorInvalidScope",
                    errorMessage = "Missing scope value.",
                    fatal = true,
                    sessionId = analyticsManager.resolveIntegrationId()
                ),
                signInSession,
                SignInPayload(
                    clientId = signInSession?.clientId,
                    scope = null,
                    market = signInSession?.market,
                    locale = signInSession?.locale,
                    returnUrl = signInSession?.redirectUrl,
                    funnelId = signInSession?.funnelId,
                    authorizationState = authorizationController.currentState(),
                    pkceMode = signInSession?.authorizationPkceMode
                )
            )
            false
        } else true
    }

    /**
     * Call the [handleError] method with a [KlarnaSignInError] and an analytics event.
     *
     * @param eventName Name of the analytics error event.
     * @param message Message to pass to the error.
     * @param error The [KlarnaSignInError] to pass to the error callback.
     * @param signInSession The Sign in session data associated with the error, if it's available.
     * @param payload The payloads added to the analytics event.
     */
    fun trackError(
        eventName: String,
        message: String,
        error: KlarnaSignInError,
        signInSession: SignInSessionData?,
        vararg payload: AnalyticsPayload
    ) {
        // Order: log, track the named event, then handleError. The named event is therefore always
        // tracked before any SIGN_IN_LOGIN_FAILED event for the same error.
        logError("$eventName: $message")
        AnalyticsEvent.create(
            name = eventName,
            message = message
        ).apply {
            // Payloads are added in argument order; with none, the event carries only name and
            // message.
            payload.forEach {
                addPayload(it)
            }
            trackEvent(this)
        }
        // Reaches the merchant through handleError, which adds the failure event only when
        // error.fatal is true.
        handleError(error, signInSession)
    }
}
