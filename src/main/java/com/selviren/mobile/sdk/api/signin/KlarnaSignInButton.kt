/*
 * Implements a sign-in button view that reads its settings from XML attributes, passes them to a
 * SignInController and draws itself through a SignInButtonRenderer that observes the controller's
 * state. During init, the client id, scope and market are stored first and the controller is
 * created next. Only if the controller is available are the renderer, analytics, locale, remaining
 * attributes, click handling and validation set up. Property setters forward each change to the
 * controller or renderer when they exist, so values set before then are only stored. Attach and
 * detach add and remove the renderer as a state observer, and the view's state is kept across
 * recreation in a Bundle.
 */
package com.selviren.mobile.sdk.api.signin

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.component.isControllerUnavailable
import com.selviren.mobile.sdk.api.component.reportComponentError
import com.selviren.mobile.sdk.api.component.updateEnvironment
import com.selviren.mobile.sdk.api.component.updateEventHandler
import com.selviren.mobile.sdk.api.component.updateRegion
import com.selviren.mobile.sdk.api.component.updateResourceEndpoint
import com.selviren.mobile.sdk.api.component.updateReturnUrl
import com.selviren.mobile.sdk.api.component.updateTheme
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInButtonPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.integration.Integration
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonUtil
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.signin.SignInController
import com.selviren.mobile.sdk.core.signin.renderer.SignInButtonRenderer
import com.selviren.mobile.sdk.core.signin.renderer.SignInDisplayMode
import com.selviren.mobile.sdk.core.ui.SingleClickListener
import com.selviren.mobile.sdk.core.util.platform.getKlarnaEnvironment
import com.selviren.mobile.sdk.core.util.platform.getKlarnaRegion
import com.selviren.mobile.sdk.core.util.platform.getKlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.util.platform.getKlarnaReturnUrl
import com.selviren.mobile.sdk.core.util.platform.getKlarnaTheme
import com.selviren.mobile.sdk.core.util.platform.resolveMeasureSpecs

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created both from code and by layout inflation.
 */
open class KlarnaSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KlarnaComponent {

    /**
     * The client id used during Sign in with Klarna flow.
     */
    var clientId: String? = null
        set(value) {
            // Unchanged values return early, so the controller validates each new client id only
            // once. While the controller is still null, as in the early part of init, the value is
            // only stored and is validated at the end of init.
            if (field == value) return
            field = value
            controller?.validateClientId(value, null)
        }

    /**
     * The scope used during Sign in with Klarna flow.
     */
    var scope: String? = null
        set(value) {
            // Same pattern as clientId: only a changed scope reaches validateScope, and that call
            // is skipped while there is no controller.
            if (field == value) return
            field = value
            controller?.validateScope(value, null)
        }

    /**
     * The market used during Sign in with Klarna flow.
     */
    var market: String? = null
        set(value) {
            // Same pattern as clientId: only a changed market reaches validateMarket, and that
            // call is skipped while there is no controller.
            if (field == value) return
            field = value
            controller?.validateMarket(value, null)
        }

    /**
     * The locale used for the localized button texts.
     */
    var locale: String? = null
        set(value) {
            // The equality guard also avoids reloading the localized texts and re-rendering for a
            // repeated locale.
            if (field == value) return
            field = value
            // The renderer is captured once so both lookups update the same instance. Before init
            // creates the controller, both let blocks are skipped and only the locale is stored.
            val signInRenderer = renderer
            var changed = false
            // Change default text if the locale has a localized value for it
            controller?.let { signInController ->
                val defaultText = (signInController.configManager.getAsset() as ConfigFile?)
                    ?.readTextObject("signinwithklarna.button.label.continue")
                    ?.readLocalizationValue(value)
                // A missing config asset, text object or localization for this locale yields null
                // and keeps the current text. If the renderer is null, changed is still set, but
                // renderButton is then skipped by the safe call.
                if (defaultText != null && signInRenderer?.defaultText != defaultText) {
                    if (signInRenderer != null && signInRenderer.defaultText != defaultText) {
                        signInRenderer.defaultText = defaultText
                        // defaultLabel is the text with the renderer's typeface applied. onMeasure
                        // measures this label when the logo alignment is LEFT.
                        signInRenderer.defaultLabel = KlarnaButtonUtil.applyTypeface(
                            defaultText,
                            signInRenderer.getTextStyle().getTypeface()
                        )
                    }
                    changed = true
                }
            }
            // Change continue text if the locale has a localized value for it
            controller?.let { signInController ->
                val continueText = (signInController.configManager.getAsset() as ConfigFile?)
                    ?.readTextObject("signinwithklarna.button.label.continuewith")
                    ?.readLocalizationValue(value)
                if (continueText != null && signInRenderer?.continueText != continueText) {
                    if (signInRenderer != null && signInRenderer.continueText != continueText) {
                        signInRenderer.continueText = continueText.trim()
                        // continueLabel is the label onMeasure measures for any logo alignment
                        // other than LEFT.
                        signInRenderer.continueLabel = KlarnaButtonUtil.applyTypeface(
                            continueText,
                            signInRenderer.getTextStyle().getTypeface()
                        )
                    }
                    changed = true
                }
            }
            // Update button as text value has changed
            if (changed) {
                signInRenderer?.renderButton()
            }
        }

    /**
     * The deep link used to return control back to the native app.
     * A non-null value is only stored if the controller accepts it.
     */
    final override var returnURL: String? = null
        set(value) {
            // The controller receives the value before validation runs, so it sees a URL even if
            // the URL is then rejected. A rejected non-null URL keeps the previously stored value,
            // and without a controller the comparison with true fails, so a non-null value is not
            // stored.
            updateReturnUrl(controller, value)
            if (value != null) {
                if (controller?.validateReturnUrl(value, null) == true) {
                    field = value
                }
            } else {
                // Null clears the stored URL without any validation.
                field = value
            }
        }

    /**
     * The alignment of the logo in the button.
     */
    var buttonLogoAlignment: KlarnaSignInButtonLogoAlignment = KlarnaSignInButtonLogoAlignment.LEFT
        set(value) {
            // The field is stored even without a renderer, which lets init pass it to the
            // renderer's constructor. With a renderer, the early return skips re-rendering an
            // unchanged alignment; it runs after the field is already written.
            field = value
            renderer?.run {
                if (logoAlignment == value) return
                logoAlignment = value
                renderButton()
            }
        }

    /**
     * The products handled by this integration, KlarnaProduct.KLARNA_SIGN_IN.
     */
    final override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_SIGN_IN.toSet()

    /**
     * The target environment that Sign in with Klarna uses.
     */
    final override var environment: KlarnaEnvironment? = KlarnaEnvironment.PRODUCTION
        set(value) {
            // The field always takes the value. updateEnvironment receives the current controller,
            // which may still be null.
            field = value
            updateEnvironment(controller, value)
        }

    /**
     * The target region that Sign in with Klarna uses.
     */
    final override var region: KlarnaRegion? = KlarnaRegion.EU
        set(value) {
            // As with environment, the field is written first and then handed to updateRegion with
            // the current controller.
            field = value
            updateRegion(controller, value)
        }

    /**
     * The theme used by Sign in with Klarna.
     */
    final override var theme: KlarnaTheme = KlarnaTheme.LIGHT
        set(value) {
            // The field is written first and then handed to updateTheme with the current
            // controller.
            field = value
            updateTheme(controller, value)
        }

    /**
     * The resource endpoint used by Sign in with Klarna.
     */
    final override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.ALTERNATIVE_1
        set(value) {
            // The field is written first and then handed to updateResourceEndpoint with the
            // current controller.
            field = value
            updateResourceEndpoint(controller, value)
        }

    /**
     * The logging level of the Klarna Mobile SDK.
     */
    final override var loggingLevel: KlarnaLoggingLevel
        get() = Logger.consoleLogger.loggingLevel
        set(value) {
            // There is no backing field. Both the getter and the setter go through Logger's
            // console logger, so the level belongs to the logger, not to this view.
            Logger.setLoggingLevel(value, ConsoleLoggerModifier.MERCHANT)
        }

    /**
     * The event handler kept by the button; setting one also updates the controller.
     */
    final override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            // updateEventHandler receives only the controller, not the new handler value.
            updateEventHandler(controller)
        }

    /**
     * The associated [SignInController] of the sign in with Klarna button.
     */
    internal var controller: SignInController? = null

    /**
     * The renderer responsible for rendering the button.
     */
    internal var renderer: SignInButtonRenderer? = null

    /**
     * The order matters: plain string attributes are read before the controller exists, and
     * anything whose setter needs the controller or the renderer is read only after both are
     * created.
     */
    init {
        // The controller is still null here, so this only stores null and passes the null
        // controller to updateEventHandler.
        eventHandler = null

        // Android saves and restores view state only for views with an id, so a default id makes
        // onSaveInstanceState and onRestoreInstanceState take effect when the layout gives none.
        if (id == NO_ID) {
            id = R.id.klarna_sign_in_button_klarna_inapp_sdk
        }

        // Each attribute gets its own TypedArray, which is recycled before the value is applied.
        // The setter's controller call is a no-op at this point.
        context.obtainStyledAttributes(attrs, R.styleable.KlarnaSignInButton).run {
            val value = if (this.hasValue(R.styleable.KlarnaSignInButton_KlarnaSignInButtonClientId)) {
                this.getString(R.styleable.KlarnaSignInButton_KlarnaSignInButtonClientId)
            } else null
            recycle()
            value
        }.also {
            clientId = it
        }

        context.obtainStyledAttributes(attrs, R.styleable.KlarnaSignInButton).run {
            val value = if (this.hasValue(R.styleable.KlarnaSignInButton_KlarnaSignInButtonScope)) {
                this.getString(R.styleable.KlarnaSignInButton_KlarnaSignInButtonScope)
            } else null
            recycle()
            value
        }.also {
            scope = it
        }

        context.obtainStyledAttributes(attrs, R.styleable.KlarnaSignInButton).run {
            val value = if (this.hasValue(R.styleable.KlarnaSignInButton_KlarnaSignInButtonMarket)) {
                this.getString(R.styleable.KlarnaSignInButton_KlarnaSignInButtonMarket)
            } else null
            recycle()
            value
        }.also {
            market = it
        }

        // A throwing constructor is caught and reported with a null component, so inflation of the
        // view does not fail and controller stays null.
        kotlin.runCatching {
            controller = SignInController(this, context, Integration.SignInButton)
        }.onFailure {
            reportError(null, false, "instantiate", it.message)
        }

        // Skipped entirely when the controller or its integrationController is null.
        controller?.integrationController?.attachView(this)

        // If the controller is unavailable, no renderer or click listener is set up. The button
        // then keeps its default measurement, and the styling getters return their defaults.
        if (isControllerUnavailable(controller)) {
            reportError(controller, true, "instantiate", null)
        } else {
            /* Setup button renderer */
            val signInRenderer = SignInButtonRenderer(
                buttonView = this,
                buttonTheme = buttonTheme,
                buttonShape = buttonShape,
                buttonLabel = buttonLabel,
                buttonLogoAlignment = buttonLogoAlignment,
                controller = controller
            )
            // observeForever keeps the renderer receiving state updates without a lifecycle owner.
            // It is removed in onDetachedFromWindow and added again in onAttachedToWindow.
            controller?.stateLiveData?.observeForever(signInRenderer)
            renderer = signInRenderer

            // The payload is created from the button before the locale and the remaining
            // attributes are applied.
            val initializedEvent = createAnalyticsEvent(Analytics.Event.SIGN_IN_BUTTON_INITIALIZED)
            initializedEvent.addPayload(SignInButtonPayload.create(this))
            sendAnalyticsEvent(controller, initializedEvent)

            /* Read locale. */
            context.obtainStyledAttributes(attrs, R.styleable.KlarnaSignInButton).run {
                val value = if (this.hasValue(R.styleable.KlarnaSignInButton_KlarnaSignInButtonLocale)) {
                    this.getString(R.styleable.KlarnaSignInButton_KlarnaSignInButtonLocale)
                } else null
                recycle()
                value
            }.also {
                // The locale is applied only now, because its setter needs both the controller's
                // config asset and the renderer to change the texts.
                locale = it
            }

            /* Read all other attributes. */
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.KlarnaSignInButton)
            // Each attribute is applied only when the helper returns non-null, so the field
            // defaults stay otherwise. These setters now run with a live controller.
            attributes.getKlarnaEnvironment(R.styleable.KlarnaSignInButton_klarnaEnvironment)?.let {
                environment = it
            }
            attributes.getKlarnaRegion(R.styleable.KlarnaSignInButton_klarnaRegion)?.let {
                region = it
            }
            attributes.getKlarnaTheme(R.styleable.KlarnaSignInButton_klarnaTheme)?.let {
                theme = it
            }
            attributes.getKlarnaResourceEndpoint(R.styleable.KlarnaSignInButton_klarnaResourceEndpoint)?.let {
                resourceEndpoint = it
            }
            attributes.getKlarnaReturnUrl(R.styleable.KlarnaSignInButton_klarnaReturnUrl)?.let {
                returnURL = it
            }
            val loggingLevelIndex = R.styleable.KlarnaSignInButton_klarnaLoggingLevel
            val loggingLevelValue = if (attributes.hasValue(loggingLevelIndex)) {
                // The stored integer is used as an index into values(). For example, 1 selects the
                // second declared level, while an out-of-range value such as 99 gives null and
                // leaves the logging level unchanged.
                KlarnaLoggingLevel.values().getOrNull(attributes.getInt(loggingLevelIndex, 0))
            } else null
            loggingLevelValue?.let {
                loggingLevel = it
            }
            attributes.recycle()

            // This runs after environment, region, theme, resource endpoint and return URL have
            // been pushed to the controller.
            controller?.refreshConfiguration()

            setupClick()

            // These setters skipped validation earlier because the controller was still null, so
            // the values read from XML are validated here once the controller exists.
            controller?.validateClientId(clientId, null)
            controller?.validateScope(scope, null)
            controller?.validateMarket(market, null)
            // This is the first render with the final attributes and locale applied.
            renderer?.renderButton()
        }
    }

    /**
     * Registers a click listener that ignores repeated clicks and starts the sign in flow.
     */
    private fun setupClick() {
        // The controller is read at click time, so the listener uses whatever the field holds when
        // the click happens.
        val singleClickListener = SingleClickListener {
            controller?.startSignInFlow()
        }
        setOnClickListener(singleClickListener)
    }

    // *****************************************************
    // Controls
    // *****************************************************

    /**
     * The current button theme that is set in the Sign in with Klarna button.
     */
    var buttonTheme: KlarnaButtonTheme
        get() = renderer?.buttonTheme ?: KlarnaButtonTheme.KLARNA
        set(value) {
            renderer?.run {
                if (buttonTheme == value) return
                buttonTheme = value
                renderButton()
            }
        }

    /**
     * The current button shape that is set in the Sign in with Klarna button.
     */
    var buttonShape: KlarnaButtonShape
        get() = renderer?.buttonShape ?: KlarnaButtonShape.ROUNDED_RECT
        set(value) {
            renderer?.run {
                if (buttonShape == value) return
                buttonShape = value
                renderButton()
            }
        }

    /**
     * The current button label that is set in the Sign in with Klarna button.
     */
    var buttonLabel: KlarnaButtonLabel
        get() = renderer?.buttonLabel ?: KlarnaButtonLabel.KLARNA_PRODUCT
        set(value) {
            renderer?.run {
                if (buttonLabel == value) return
                buttonLabel = value
                renderButton()
            }
        }

    /**
     * Stops observing the controller's state and reports the detach.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // withView attaches this view to the event, in addition to the payload built from the
        // button.
        val detachedEvent = createAnalyticsEvent(Analytics.Event.SIGN_IN_BUTTON_DETACHED).withView(this)
        detachedEvent.addPayload(SignInButtonPayload.create(this))
        sendAnalyticsEvent(controller, detachedEvent)
        // Pairs with onAttachedToWindow, so a detached button stops receiving controller state
        // until it is attached again.
        renderer?.let { signInRenderer ->
            controller?.stateLiveData?.removeObserver(signInRenderer)
        }
    }

    /**
     * Reports the attach.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val attachedEvent = createAnalyticsEvent(Analytics.Event.SIGN_IN_BUTTON_ATTACHED).withView(this)
        attachedEvent.addPayload(SignInButtonPayload.create(this))
        sendAnalyticsEvent(controller, attachedEvent)
        // This re-registers the renderer that a detach removed. The init code has already
        // registered it once before the first attach.
        renderer?.let { signInRenderer ->
            controller?.stateLiveData?.observeForever(signInRenderer)
        }
    }

    /**
     * Resolves a size where the label, logo and badge are not cropped.
     * Without a renderer the default measurement is used.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        renderer?.run {
            val content = buttonContent

            // Resolve padding
            val contentPadding = content.padding
            // Padding is applied once on each side. For example, a content padding of 10 gives a
            // total vertical padding of 20.
            val totalVerticalPadding = contentPadding + contentPadding

            // Total horizontal padding = padding + logo view + padding
            val logoViewWidth = content.logoView.width
            // The logo's current width is counted as part of the horizontal padding. For example,
            // a padding of 10 and a logo width of 50 give 70.
            val totalHorizontalPadding = contentPadding + logoViewWidth + contentPadding

            /**
             * Resolve the height of the button by looking at required views in order:
             *
             * 1. Label text view.
             * 2. Logo view.
             * 3. Badge view.
             */
            // # 1 - Label
            val labelView = content.signInText
            // The measured text follows the alignment: the default label for LEFT, and the
            // continue label for any other alignment.
            val labelText = (if (logoAlignment == KlarnaSignInButtonLogoAlignment.LEFT) defaultLabel else continueLabel).toString()
            // Measuring at the auto-size minimum reserves only the height that the smallest
            // allowed text size needs.
            val minTextSize = TextViewCompat.getAutoSizeMinTextSize(labelView)
            val textPaint = Paint(labelView.paint)
            textPaint.textSize = minTextSize.toFloat()
            val bounds = Rect()
            // getTextBounds gives the tight pixel bounds of the glyphs, so the height depends on
            // the actual characters in the label.
            textPaint.getTextBounds(labelText, 0, labelText.length, bounds)
            val labelViewHeight = bounds.height()
            // # 2 - Logo view.
            val logoViewHeight = content.logoView.minimumHeight
            // # 3 - Badge view.
            val badgeViewHeight = content.badgeView.minimumHeight
            // The fixed fallbacks of 12 and 14 are used only when the container view or its
            // context is null. Otherwise the values come from the dimension resources.
            val badgeVerticalPadding = content.getContainerView()?.context?.let {
                it.resources.getDimensionPixelSize(R.dimen.sign_in_badge_vertical_padding_klarna_inapp_sdk)
            } ?: 12
            val logoVerticalPadding = content.getContainerView()?.context?.let {
                it.resources.getDimensionPixelSize(R.dimen.sign_in_logo_vertical_padding_klarna_inapp_sdk)
            } ?: 14
            // The content is centred between equal top and bottom padding. For example, in a logo
            // mode with a label height of 20, a logo minimum height of 24 and a logo padding of
            // 14, the required height is 24 + 14 + 14 = 52.
            val requiredHeight = when (displayMode) {
                SignInDisplayMode.SHOW_LOGO_ONLY, SignInDisplayMode.SHOW_LOGO_WITH_TEXT -> {
                    maxOf(labelViewHeight, logoViewHeight) + logoVerticalPadding + logoVerticalPadding
                }

                SignInDisplayMode.SHOW_BADGE_ONLY, SignInDisplayMode.SHOW_BADGE_WITH_TEXT -> {
                    maxOf(labelViewHeight, badgeViewHeight) + badgeVerticalPadding + badgeVerticalPadding
                }

                // With no display mode yet, the taller of the logo and the badge is used with the
                // content padding, and the label is ignored.
                null -> {
                    maxOf(logoViewHeight, badgeViewHeight) + totalVerticalPadding
                }
            }

            // resolveMeasureSpecs derives new width and height specs from the requested specs, the
            // horizontal padding, the required height and the view's maxWidth and maxHeight.
            val pair = this@KlarnaSignInButton.resolveMeasureSpecs(
                widthMeasureSpec,
                heightMeasureSpec,
                totalHorizontalPadding,
                this@KlarnaSignInButton.maxWidth,
                requiredHeight,
                this@KlarnaSignInButton.maxHeight
            )

            // The adjusted specs go to ConstraintLayout's own measurement. Without a renderer, the
            // elvis branch measures with the specs as given.
            super.onMeasure(pair.component1(), pair.component2())
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Save state to a bundle and return it.
     */
    final override fun onSaveInstanceState(): Parcelable {
        // The same string keys must be used in onRestoreInstanceState; a renamed key makes the
        // restored value read as missing.
        val bundle = Bundle()
        // View
        bundle.putParcelable("KEY_SIGN_IN_SUPER_STATE", super.onSaveInstanceState())
        // Configuration
        bundle.putString("KEY_SIGN_IN_CLIENT_ID", clientId)
        bundle.putString("KEY_SIGN_IN_SCOPE", scope)
        bundle.putString("KEY_SIGN_IN_MARKET", market)
        bundle.putString("KEY_SIGN_IN_LOCALE", locale)
        // View properties
        bundle.putInt("KEY_SIGN_IN_WIDTH", layoutParams.width)
        bundle.putInt("KEY_SIGN_IN_HEIGHT", layoutParams.height)
        bundle.putInt("KEY_SIGN_IN_VISIBILITY", visibility)
        bundle.putBoolean("KEY_SIGN_IN_ENABLED", isEnabled)
        // Button styling
        bundle.putSerializable("KEY_SIGN_IN_BUTTON_THEME", buttonTheme)
        bundle.putSerializable("KEY_SIGN_IN_BUTTON_SHAPE", buttonShape)
        bundle.putSerializable("KEY_SIGN_IN_BUTTON_LABEL", buttonLabel)
        bundle.putSerializable("KEY_SIGN_IN_BUTTON_LOGO_ALIGNMENT", buttonLogoAlignment)
        // Integration
        bundle.putSerializable("KEY_SIGN_IN_REGION", region)
        bundle.putSerializable("KEY_SIGN_IN_ENVIRONMENT", environment)
        bundle.putSerializable("KEY_SIGN_IN_THEME", theme)
        bundle.putSerializable("KEY_SIGN_IN_RESOURCE_ENDPOINT", resourceEndpoint)
        bundle.putString("KEY_SIGN_IN_RETURN_URL", returnURL)
        return bundle
    }

    /**
     * Read state from a bundle and apply it.
     */
    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle is handled here; any other state goes straight to the superclass.
        if (state is Bundle) {
            // A Throwable from any step is logged, and it skips all later steps, including
            // restoring the super state.
            try {
                /*
                 * [1] Configuration/Initialization
                 * Retrieve saved bundle values and set business logic variables.
                 */
                // Configuration
                state.getString("KEY_SIGN_IN_CLIENT_ID")?.let {
                    // A null saved string is skipped, so a value saved as null does not clear the
                    // current one.
                    clientId = it
                }
                state.getString("KEY_SIGN_IN_SCOPE")?.let {
                    scope = it
                }
                state.getString("KEY_SIGN_IN_MARKET")?.let {
                    market = it
                }
                // Restoring the locale reloads the localized texts and re-renders if they differ.
                state.getString("KEY_SIGN_IN_LOCALE")?.let {
                    locale = it
                }

                /*
                 * [2] Layout properties
                 * Retrieve saved bundle values and set layout properties values to the [KlarnaSignInButton].
                 */
                // View Layout params
                layoutParams.width = state.getInt("KEY_SIGN_IN_WIDTH")
                // getInt returns 0 for a missing key, so a bundle without these keys sets a width
                // and height of 0.
                layoutParams.height = state.getInt("KEY_SIGN_IN_HEIGHT")
                // View properties
                visibility = state.getInt("KEY_SIGN_IN_VISIBILITY")
                isEnabled = state.getBoolean("KEY_SIGN_IN_ENABLED")
                // The return URL is stored again only if the controller validates it.
                state.getString("KEY_SIGN_IN_RETURN_URL")?.let {
                    returnURL = it
                }

                /*
                 * [3] Component properties
                 * Retrieve saved instance state and assign them to the properties of the [KlarnaSignInButton] component.
                 */
                // Styling
                state.getSerializable("KEY_SIGN_IN_BUTTON_SHAPE")?.let {
                    // The is checks ignore values of an unexpected type. Like any other setting,
                    // these styling values take effect only when a renderer exists.
                    if (it is KlarnaButtonShape) buttonShape = it
                }
                state.getSerializable("KEY_SIGN_IN_BUTTON_LABEL")?.let {
                    if (it is KlarnaButtonLabel) buttonLabel = it
                }
                state.getSerializable("KEY_SIGN_IN_BUTTON_THEME")?.let {
                    if (it is KlarnaButtonTheme) buttonTheme = it
                }
                state.getSerializable("KEY_SIGN_IN_BUTTON_LOGO_ALIGNMENT")?.let {
                    // Unlike the other styling values, the alignment is stored on its own field
                    // even without a renderer.
                    if (it is KlarnaSignInButtonLogoAlignment) buttonLogoAlignment = it
                }
                // Integration
                state.getSerializable("KEY_SIGN_IN_REGION")?.let {
                    if (it is KlarnaRegion) region = it
                }
                state.getSerializable("KEY_SIGN_IN_ENVIRONMENT")?.let {
                    if (it is KlarnaEnvironment) environment = it
                }
                state.getSerializable("KEY_SIGN_IN_THEME")?.let {
                    if (it is KlarnaTheme) theme = it
                }
                state.getSerializable("KEY_SIGN_IN_RESOURCE_ENDPOINT")?.let {
                    if (it is KlarnaResourceEndpoint) resourceEndpoint = it
                }

                /*
                 * [4] View
                 * Restore the saved state of the parent view.
                 */
                val superState: Parcelable? = state.getParcelable("KEY_SIGN_IN_SUPER_STATE")
                // The parent state is restored last, after all the button's own values are set.
                superState?.let { super.onRestoreInstanceState(it) }
            } catch (error: Throwable) {
                logError("Failed to restore saved instance state values in Sign In With Klarna Button. Error: ${error.message}")
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * A utility method to report that the SDK is not available for this component.
     */
    fun reportError(
        component: SdkComponent?,
        instantiate: Boolean,
        lifecycle: String?,
        errorMessage: String?
    ) {
        // The integration id is null when there is no component or no analytics manager. Otherwise
        // it is resolved through the manager as an AnalyticsManagerImpl.
        val analyticsIntegrationIdentifier = component?.analyticsManager?.let {
            (it as AnalyticsManagerImpl).resolveIntegrationId()
        }
        // The error code and message are fixed; only the integration id varies between calls.
        val klarnaSignInError = KlarnaSignInError(
            "SdkNotAvailable",
            "Klarna SDK is not available at this moment. Please try again later.",
            true,
            analyticsIntegrationIdentifier
        )
        // Init calls this with a null component and false when the controller constructor throws,
        // and with the controller and true when the controller is unavailable.
        reportComponentError(this, component, klarnaSignInError, instantiate, lifecycle, errorMessage)
    }

    companion object
}
