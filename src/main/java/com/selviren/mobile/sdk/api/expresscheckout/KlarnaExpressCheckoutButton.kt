/*
 * Defines a ConstraintLayout-based button that reports attach, detach and click events to
 * analytics and gates clicks on the SDK's availability. Each instance creates its own controller
 * once, using a freshly generated id for both identifiers. Every track method builds an event with
 * two payloads, an empty EventData and a ButtonEventData describing the view and its activity,
 * then sends it through trackEvent to the controller's tracker. Click listeners are always
 * wrapped: the click is tracked first, then the assets controller decides whether the caller's
 * listener runs or an SdkNotAvailable error is sent. Measuring uses the binding when one is set.
 */
package com.selviren.mobile.sdk.api.expresscheckout

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import analyticstracker.AnalyticsTracker
import analyticsevents.AnalyticsEvent
import buttonlayout.ButtonBinding
import com.selviren.mobile.sdk.core.analytics.Analytics
import payloads.ButtonEventData
import integration.Integration
import integration.IntegrationIdentifiers
import identifiers.IdGenerator
import identifiers.identify
import extensions.createMeasureSpec
import extensions.findActivity
import components.AuthorizationPluginImpl
import controllers.ButtonController
import controllers.ButtonControllerImpl
import assets.CoreAssetsController
import controllerstate.ControllerState
import metadata.EventData
import clicklisteners.ClickListenerWrapper

/**
 * Klarna's Express Checkout button element.
 */
open class KlarnaExpressCheckoutButton(
    context: Context
) : ConstraintLayout(context) {

    /**
     * When this is null, onMeasure falls back to the default ConstraintLayout measurement.
     */
    @JvmField
    var layout: ButtonBinding? = null

    /**
     * The controller
     */
    @JvmField
    val buttonController: ButtonController =
        IdGenerator.generate().toString().let { identifier ->
            ButtonControllerImpl(Integration.ExpressCheckout, IntegrationIdentifiers(identifier, identifier), this)
        }

    // Not backed by any state: always null, assignments are ignored.
    internal var controller: ControllerState?
        get() = null
        set(value) {
        }

    /**
     *  Track detached event.
     */
    @Suppress("unused")
    fun trackDetached() {
        val event = AnalyticsTracker.createEvent(event = Analytics.Event.EXPRESS_CHECKOUT_BUTTON_DETACHED)
        event.apply {
            addPayload(createEventData())
            // viewInWindow and activityName are read at the moment the event is built.
            // activityName is null when no activity is found for the view.
            addPayload(
                ButtonEventData(
                    viewInWindow = ViewCompat.isAttachedToWindow(this@KlarnaExpressCheckoutButton),
                    viewIdentifier = identify(),
                    activityName = findActivity()?.javaClass?.name
                )
            )
        }
        // Every tracked event passes through trackEvent, which needs the controller to be an
        // AuthorizationPluginImpl.
        trackEvent(event)
    }

    /**
     * Track attached event.
     */
    @Suppress("unused")
    fun trackAttached() {
        val event = AnalyticsTracker.createEvent(event = Analytics.Event.EXPRESS_CHECKOUT_BUTTON_ATTACHED)
        event.apply {
            addPayload(createEventData())
            addPayload(
                ButtonEventData(
                    viewInWindow = ViewCompat.isAttachedToWindow(this@KlarnaExpressCheckoutButton),
                    viewIdentifier = identify(),
                    activityName = findActivity()?.javaClass?.name
                )
            )
        }
        trackEvent(event)
    }

    /**
     *  Track click event.
     */
    @Suppress("unused")
    fun trackClicked() {
        val event = AnalyticsTracker.createEvent(event = Analytics.Event.EXPRESS_CHECKOUT_BUTTON_CLICKED)
        event.apply {
            addPayload(createEventData())
            addPayload(
                ButtonEventData(
                    viewInWindow = ViewCompat.isAttachedToWindow(this@KlarnaExpressCheckoutButton),
                    viewIdentifier = identify(),
                    activityName = findActivity()?.javaClass?.name
                )
            )
        }
        trackEvent(event)
    }

    /**
     * Add metadata of instance.
     */
    fun createEventData(): EventData {
        // A new, empty EventData is returned on each call.
        return EventData()
    }

    /**
     * The session type. It can be implemented internally.
     */
    private val sessionType: String?
        get() = null

    /**
     * Resets the click state. Currently does nothing.
     */
    fun resetClickState() {
    }

    /**
     * Set button click listener
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        setupClick(l)
    }

    /**
     * A utility method to use in [setOnClickListener] to set up the click listener.
     */
    private fun setupClick(listener: View.OnClickListener?) {
        // The wrapper is installed even when the listener is null, so clicks are still tracked and
        // still gated.
        super.setOnClickListener(ClickListenerWrapper { view ->
            trackClicked()
            // The click is already tracked before this check, so a blocked click still produces a
            // clicked event. The caller's listener is then not invoked.
            if (((buttonController as AuthorizationPluginImpl).assetsController() as CoreAssetsController).isDisabled()) {
                sdkNotAvailableError(sdkDisabled = true, action = "instantiate")
                return@ClickListenerWrapper
            }
            resetClickState()
            listener?.onClick(view)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This fires on every attach, so a view that is attached and detached repeatedly sends one
        // event each time.
        trackAttached()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val layout = layout
        if (layout != null) {
            val views = layout.views
            // Button width: content width plus the padding on both sides
            val dimension = views.contentView.width + views.horizontalPadding + views.horizontalPadding
            // The returned pair replaces the incoming specs passed to super.onMeasure, combining
            // the computed width with the max limits and the binding's dimension.
            val (w, h) = createMeasureSpec(
                widthMeasureSpec,
                heightMeasureSpec,
                dimension,
                maxWidth,
                this,
                layout.dimension(),
                maxHeight
            )
            super.onMeasure(w, h)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        (buttonController as AuthorizationPluginImpl).tracker.logEvent(event)
    }

    /**
     * Error generated with a provided parameters.
     */
    fun sdkNotAvailableError(sdkDisabled: Boolean, action: String? = null, error: String? = null) {
        // The session id comes from the session of the controller's component, so the error is
        // tied to this button's session.
        val sdkNotAvailable = KlarnaExpressCheckoutError(
            name = "SdkNotAvailable",
            message = "Klarna SDK is not available at this moment. Please try again later.",
            isFatal = true,
            sessionId = (buttonController as AuthorizationPluginImpl).component.session.sessionId
        )
        val componentController = buttonController as AuthorizationPluginImpl
        // The caller's sdkDisabled flag, action and error text are forwarded together with the
        // controller's tracker.
        componentController.component.sendError(
            sdkNotAvailable,
            sdkDisabled,
            action,
            error,
            componentController.tracker
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        trackDetached()
    }
}
