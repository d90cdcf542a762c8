/*
 * Builds the Klarna Express Button inside a horizontal LinearLayout and reports how each render
 * ends. Construction stores theme, shape and label in the inherited renderer state, then styles
 * the container and attaches one centered, auto-sizing label view. The container and parent
 * component are held through WeakReferenceDelegate, so reads can yield null once they are
 * collected. The style is worked out again on every read, and render() turns any failure in the
 * inherited rendering into an error callback and an analytics event.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButton
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButtonError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.di.toAnalyticsEvent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class ExpressButtonRenderer(
    buttonView: KlarnaExpressButton,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    component: SdkComponent
) : KlarnaButtonRenderer(), SdkComponent {

    /**
     * Held weakly, so this renderer does not keep the SDK component alive; reads return null after
     * it is collected.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(component)

    private val buttonView: LinearLayout? by WeakReferenceDelegate(buttonView)

    /**
     * Created eagerly from the constructor view's context before init runs, so it already exists
     * when updateContainer attaches it; text auto-sizes from 12 sp to 16 sp in 1 sp steps to stay
     * on one line.
     */
    private val labelView = AppCompatTextView(buttonView.context).apply {
        id = R.id.keb_text_klarna_inapp_sdk
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        freezesText = true
        isClickable = false
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
    }

    /**
     * Built only on first access; the headline typeface comes from the style resolved at that
     * moment and is null if the weakly held view is gone.
     */
    private val klarnaLabelText: Lazy<SpannableString> = lazy {
        KlarnaButtonUtil.createTypefaceString(
            text = buttonView.context.getString(R.string.klarna_logo_klarna_inapp_sdk),
            typeface = style.getHeadlineTypeface(this.buttonView?.context)
        )
    }

    private val expressCheckoutLabelText: Lazy<SpannableString> = lazy {
        KlarnaButtonUtil.createTypefaceString(
            text = buttonView.resources.getString(R.string.express_checkout_klarna_inapp_sdk),
            typeface = style.getTextTypeface(this.buttonView?.context)
        )
    }


    /**
     * Theme, shape and label are set before updateContainer so that later style lookups see the
     * caller's values.
     */
    init {
        this.buttonTheme = buttonTheme
        this.buttonShape = buttonShape
        this.buttonLabel = buttonLabel
        updateContainer()
    }

    /**
     * Render failures are caught and reported to the event handler and as analytics, never
     * rethrown. The success event is sent only when super.render() returns normally.
     */
    override fun render() {
        try {
            super.render()
            sendAnalyticsEvent(toAnalyticsEvent(Analytics.Event.KEB_RENDER_SUCCESS))
        } catch (e: Throwable) {
            val error = KlarnaExpressButtonError(
                "KlarnaExpressButtonErrorRender",
                "Failed to render Klarna Express Button." ,
                (analyticsManager as AnalyticsManagerImpl?)?.resolveIntegrationId()
            )
            // The error reaches the handler only when both the component and its event handler are
            // present.
            klarnaComponent?.let { it.eventHandler?.onError(it, error) }
            // For example, an exception message of "boom" gives "Failed to render Klarna Express
            // Button. Error: boom", and a null message appends the text null.
            val eventMessage = error.message + " Error: " + e.message
            sendAnalyticsEvent(AnalyticsEvent.create("kebErrorRender", eventMessage))
        }
    }

    private fun updateContainer() {
        buttonView?.apply {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            minimumHeight = resources.getDimensionPixelSize(R.dimen.keb_min_height_klarna_inapp_sdk)
            minimumWidth = resources.getDimensionPixelSize(R.dimen.keb_min_width_klarna_inapp_sdk)
            val padding = resources.getDimensionPixelSize(R.dimen.keb_padding_klarna_inapp_sdk)
            setPadding(padding, padding, padding, padding)

            // Keeps the label from being attached twice, because adding a view that already has a
            // parent throws.
            if (indexOfChild(labelView) == -1) {
                addView(
                    labelView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     * Not cached, so a changed theme or shape takes effect on the next read, and AUTO follows the
     * current dark-mode setting.
     */
    private val style: ExpressButtonStyle
        get() = ExpressButtonStyle.resolve(buttonView?.context, buttonTheme, buttonShape)
}
