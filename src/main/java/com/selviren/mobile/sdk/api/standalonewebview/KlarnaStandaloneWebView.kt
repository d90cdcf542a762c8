package com.selviren.mobile.sdk.api.standalonewebview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebView
import android.widget.FrameLayout

import com.selviren.mobile.R
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.component.KlarnaMultiComponent
import com.selviren.mobile.sdk.api.options.KlarnaProductOptions
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MultiComponentEnabledProductsSetPayload
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.standalonewebview.StandaloneWebViewClient
import com.selviren.mobile.sdk.core.standalonewebview.StandaloneWebViewController

import d.j.a.e.e.n.k_2

/**
 * This is the standalone web view wrapper class, encapsulating standard WebView API with a limited set of functionality.
 * It can be inflated from an XML resource, which supplies the [KlarnaEnvironment], [KlarnaRegion], [KlarnaTheme],
 * [KlarnaResourceEndpoint] and return URL attributes, or instantiated programmatically.
 */

open class KlarnaStandaloneWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    client: KlarnaStandaloneWebViewClient? = null,
    handler: KlarnaEventHandler? = null,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    theme: KlarnaTheme = KlarnaTheme.LIGHT,
    endpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.ALTERNATIVE_1,
    returnUrl: String? = null

) : FrameLayout(context, attrs, defStyle), KlarnaMultiComponent, KlarnaComponent {

    internal var controller: StandaloneWebViewController? = null

    /**
     * Reports that the SDK is not available to the event handler, if one is set, and logs the failure.
     * @param action [String] representing the method name. Default is null. Can be null.
     * @param detail [String] representing specific error message details. Default is null. Can be null.
     */
    fun sdkNotAvailableError(action: String? = null, detail: String? = null) {
        // The callback and its analytics event only happen when a handler is set. The log and the
        // sdkNotAvailable event below always happen.
        eventHandler?.let {
            val merchantError = object : KlarnaMobileSDKError(
                "SdkNotAvailableError",
                "Klarna SDK is not available",
                false,
                controller?.analyticsManager?.componentInfo?.componentId
            ) {}
            it.onError(this, merchantError)
            AnalyticLogger.log(
                k_2.c(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                    .apply {
                        addPayload(
                            MerchantCallbackCalledPayload(
                                KlarnaEventHandler::class.java.simpleName,
                                k_2.k(KlarnaEventHandler::class.java),
                                "onError",
                                merchantError.name, null
                            )
                        )
                    }
            )
        }
        // With action "getContentHeight" and no detail, this gives "Klarna SDK is not available
        // for action: getContentHeight." A detail of "x" appends " Error: x".
        val message =
            StringBuilder("Klarna SDK is not available").append(action?.let { " for action: $action" }.orEmpty())
                .append('.')
                .append(if (detail == null) "" else " Error: $detail".orEmpty())
                .toString()
        k_2.g0(this, message, null, null, 6)
        AnalyticLogger.log(
            k_2.e("sdkNotAvailable", message)
                .apply {
                    addParam("loggedFrom" to this@KlarnaStandaloneWebView.javaClass.name)
                    // A blank action is left out of the event params.
                    if (action != null && action.isNotBlank()) {
                        addParam("action" to action)
                    }
                }
        )
    }

    final override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            k_2.b3(value, controller)
        }

    final override var environment: KlarnaEnvironment? = null
        set(value) {
            field = value
            k_2.a3(value, controller)
        }

    final override var region: KlarnaRegion? = null
        set(value) {
            field = value
            k_2.c3(value, controller)
        }

    final override var returnURL: String? = null
        set(value) {
            k_2.e3(value, controller)
            // An invalid URL that was reported to the event handler is not stored.
            var skipMutation = false
            value?.let {
                val err = controller?.sdkComponents?.returnUrlValidator?.validateReturnUrl(it)
                if (err != null) {
                    val error = err.message ?: "Invalid returnUrl value: ${it}"
                    k_2.g0(this, error, null, null, 6)
                    eventHandler?.let {
                        val klarnaError = KlarnaStandaloneWebViewError(
                            "InvalidReturnUrlError",
                            error,
                            false,
                            controller?.analyticsManager?.componentInfo?.componentId
                        )
                        it.onError(this, klarnaError)
                        // The controller is read once so that the event is created and logged
                        // against the same instance.
                        val currentController = controller
                        val callbackEvent = k_2.d(currentController, Analytics.Event.MERCHANT_CALLBACK_CALLED)
                        callbackEvent.addPayload(
                            MerchantCallbackCalledPayload(
                                KlarnaEventHandler::class.java.simpleName,
                                k_2.k(KlarnaEventHandler::class.java),
                                "onError",
                                klarnaError.name, null
                            )
                        )
                        k_2.w(currentController, callbackEvent, null, 2)
                        // The value is rejected only when a handler received the error. With no
                        // handler, as during init, an invalid URL is logged and still stored.
                        skipMutation = true
                    }
                }
            }
            if (!skipMutation) {
                field = value
            }
        }

    final override val products: Set<KlarnaProduct> = KlarnaProduct.allProducts()

    final override var theme: KlarnaTheme = KlarnaTheme.LIGHT
        set(value) {
            field = value
            k_2.f3(value, controller)
        }

    final override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.ALTERNATIVE_1
        set(value) {
            field = value
            k_2.d3(value, controller)
        }

    final override var loadableProducts: Set<KlarnaProduct> = KlarnaProduct.allProducts()
        set(value) {
            controller?.let {
                val productsEvent = k_2.d(it, Analytics.Event.MULTI_COMPONENT_ENABLED_PRODUCTS_SET)
                productsEvent.addPayload(MultiComponentEnabledProductsSetPayload(value))
                k_2.w(it, productsEvent, null, 2)
            }
            // This is an identity check. Assigning the same set instance skips the reset, but an
            // equal new set still resets every web view. The analytics event above is logged on
            // every assignment.
            if (field !== value) {
                field = value
                controller?.let {
                    // Each stored web view is reset before the new set is applied, so products
                    // removed from the set do not stay loaded.
                    it.sdkComponents.webViewStorage.webViews.forEach { wrapper ->
                        wrapper.resetLoadableProducts()
                        wrapper.applyLoadableProducts()
                    }
                }
            }
        }

    /**
     * [Int] determining current progress for [KlarnaStandaloneWebView]. If not initialised will return 0.
     */
    val progress: Int
        get() = controller?.standaloneClient?.progressTracker?.progress ?: 0

    /**
     * Method to retrieve the current content's height. If not initialised will return 0.
     * @return [Int] representing the [KlarnaStandaloneWebView] content's height.
     */
    val contentHeight: Int
        get() {
            controller?.let {
                // A present controller with no webView yields 0 without an error; only a missing
                // controller is reported.
                return it.webView?.contentHeight ?: 0
            }
            sdkNotAvailableError(action = "getContentHeight")
            return 0
        }

    /**
     * Sets the tag level for logging.
     */
    final override var loggingLevel: KlarnaLoggingLevel
        get() {
            // There is no backing field. The level lives in Logger settings, so it is not stored
            // per view.
            return Logger.settings.level
        }
        set(value) {
            Logger.setLoggingLevel(value, ConsoleLoggerModifier.MERCHANT)
        }

    /**
     * Sets the [KlarnaProductOptions] for the initialised product.
     */
    var productOptions: KlarnaProductOptions
        get() {
            // Without a controller or current options, each read returns a new default
            // KlarnaProductOptions.
            controller?.let {
                it.optionsController?.currentOptions()
                    ?.let { productOptions -> return productOptions }
                    ?: return KlarnaProductOptions()
            } ?: return KlarnaProductOptions()
        }
        set(value) {
            // Writes are dropped without an error when there is no controller.
            controller?.optionsController?.updateOptions(value)
        }

    /**
     * Getter for underlying [WebView] title.
     * @return [String] if available, [null] if failed to initialise [KlarnaStandaloneWebView] or not available at the moment.
     */
    val title: String?
        get() {
            return controller?.webView?.title

        }

    /**
     * Getter for underlying [WebView] url.
     * @return [String] if available, [null] if failed to initialise [KlarnaStandaloneWebView] or not available at the moment.
     */
    val url: String?
        get() {
            return controller?.webView?.url
        }

    /**
     * Property to get all injected user scripts of the instance.
     * @return list of injected [KlarnaUserScript] if available, otherwise will return an empty list. If [KlarnaStandaloneWebView] isn't initialised at runtime, it will run the [sdkNotAvailableError] and return empty list.
     */
    val userScripts: List<KlarnaUserScript>
        get() {
            controller?.let {
                // toList returns a copy, so callers cannot change the client's script list through
                // it.
                return it.standaloneClient.userScripts.toList()
            } ?: run {
                sdkNotAvailableError(action = "getUserScripts")
            }
            return emptyList()
        }

    /**
     * The [KlarnaStandaloneWebViewClient] held by the underlying [StandaloneWebViewClient].
     * @param client instance of [KlarnaStandaloneWebViewClient] to assign to the [KlarnaStandaloneWebView].
     */
    var webViewClient: KlarnaStandaloneWebViewClient?
        get() {
            controller?.let {
                return it.standaloneClient.klarnaClient
            }
            return null
        }
        set(client) {
            controller?.let {
                it.standaloneClient.klarnaClient = client
                k_2.w(it, k_2.d(it, Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_SET), null, 2)
            }
        }

    final override fun setBackgroundColor(color: Int) {
        controller?.let {
            it.webView?.setBackgroundColor(color)
            // Unit keeps the let block non-null when webView is null, so the elvis branch and its
            // error run only when there is no controller.
            Unit
        } ?: run { sdkNotAvailableError(action = "setBackgroundColor") }
    }

    fun setDownloadListener(listener: DownloadListener) {
        controller?.let {
            it.webView?.setDownloadListener(listener)
            Unit
        } ?: run { sdkNotAvailableError(action = "setDownloadListener") }
    }

    init {
        try {
            // The controller is built before the attributes are read so that the property setters
            // below can hand each value to it. If construction throws, the view still exists and
            // every member falls back to null, 0 or defaults. At this point eventHandler is still
            // null, so the failure is only logged.
            controller = StandaloneWebViewController(this, null)
        } catch (e: Throwable) {
            sdkNotAvailableError(action = "instantiate", detail = e.message)
        }

        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.KlarnaStandaloneWebView)
        this.environment = k_2.e1(attributesArray, R.styleable.KlarnaStandaloneWebView_klarnaEnvironment) ?: environment
        this.region = k_2.Q1(attributesArray, R.styleable.KlarnaStandaloneWebView_klarnaRegion) ?: region
        // A missing attribute falls back to the constructor argument, whose default matches the property.
        this.theme = k_2.U2(attributesArray, R.styleable.KlarnaStandaloneWebView_klarnaTheme) ?: theme
        resourceEndpoint = k_2.Z1(attributesArray, R.styleable.KlarnaStandaloneWebView_klarnaResourceEndpoint) ?: endpoint
        // This goes through the validating setter, so an invalid URL in XML is logged here.
        returnURL = k_2.y2(attributesArray, R.styleable.KlarnaStandaloneWebView_klarnaReturnUrl) ?: returnUrl
        // The TypedArray must be recycled once all attributes have been read.
        attributesArray.recycle()

        this.eventHandler = handler
        if (client != null) {
            this.webViewClient = client
        }

        // A view with NO_ID has no saved instance state, so an id is generated when the layout did
        // not set one.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }

        // Only added when the controller created a web view; it fills the frame.
        controller?.webView?.let {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * LayoutInflater calls the (Context, AttributeSet) constructor, and Kotlin default arguments
     * are not visible to it, so these explicit overloads are required for XML inflation.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, null)
}
