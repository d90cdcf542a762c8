/*
 * Turns a sign-in button container into one of four layouts (logo, logo with text, badge, badge
 * with text), chosen from the container's measured width. It also swaps that content for a loading
 * spinner while authorization is in progress. Construction reads the two label strings, sets
 * padding and registers a layout-change listener, so every width change goes through
 * updateDisplayModeForWidth. That method picks a mode and calls applyDisplayMode only when the
 * mode differs from the stored displayMode. renderButton restyles the views from theme and shape
 * and then runs the same width check, while onChanged toggles the spinner by reapplying the stored
 * mode; the spinner's visibility is the shared state that tells each path whether loading form is
 * active.
 */
package com.selviren.mobile.sdk.core.signin.renderer

import android.graphics.Paint
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButton
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButtonLogoAlignment
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.logEvent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonUtil
import com.selviren.mobile.sdk.core.signin.AuthorizationState
import com.selviren.mobile.sdk.core.signin.renderer.SignInDisplayMode.SHOW_BADGE_ONLY
import com.selviren.mobile.sdk.core.signin.renderer.SignInDisplayMode.SHOW_BADGE_WITH_TEXT
import com.selviren.mobile.sdk.core.signin.renderer.SignInDisplayMode.SHOW_LOGO_ONLY
import com.selviren.mobile.sdk.core.signin.renderer.SignInDisplayMode.SHOW_LOGO_WITH_TEXT
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.addViewIfAbsent
import com.selviren.mobile.sdk.core.util.platform.constrainToParent
import kotlin.math.max

/**
 * Renderer responsible for updating the view for the SignInButton.
 */
internal class SignInButtonRenderer(
    buttonView: KlarnaSignInButton,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    logoAlignment: KlarnaSignInButtonLogoAlignment?,
    component: SdkComponent?,
) : Observer<AuthorizationState>, SdkComponent {

    /**
     * Last mode applied to the container. It is null until the first width check and is compared
     * against, so layouts are rebuilt only when the mode changes.
     */
    private var displayMode: SignInDisplayMode? = null

    /**
     * Initially set themes will be used for building the Sign In button
     */
    private var buttonTheme = buttonTheme

    /**
     * Initially set shape will be used for building the Sign In button
     */
    private var buttonShape = buttonShape

    /***
     * Initially set button label will be used for building the Sign In button
     */
    private var buttonLabel = buttonLabel

    /**
     * Initially set logo alignment will be used for building the Sign In button
     */
    private var logoAlignment = logoAlignment

    /**
     * Held through WeakReferenceDelegate so this renderer does not itself keep the parent
     * component reachable.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(component)

    // UI elements
    private val content = SignInButtonContent(buttonView)

    private var defaultText =
        buttonView.resources.getString(R.string.sign_in_text_default_klarna_inapp_sdk)
    /**
     * Calls getButtonStyle during property initialisation, which works only because content,
     * buttonTheme and buttonShape are declared above. This label is the one shown and measured
     * when the logo alignment is LEFT.
     */
    private var defaultLabel = KlarnaButtonUtil.createTypefaceString(
        defaultText,
        getButtonStyle().getTypeface()
    )

    private var continueText: String
    private var continueLabel: SpannableString

    /**
     * Runs after the property initialisers above, so content and the styled fields already exist
     * when the continue label and the layout listener are created.
     */
    init {
        val context = buttonView.resources
        val continueText = context.getString(R.string.sign_in_text_continue_with_klarna_inapp_sdk)
        // Trimmed before styling and measuring, so leading or trailing whitespace in the resource
        // does not widen the measured label.
        this.continueText = continueText.trim()
        continueLabel = KlarnaButtonUtil.createTypefaceString(
            this.continueText,
            getButtonStyle().getTypeface(),
        )

        content.getButtonView()?.apply {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            // Same padding on all four sides; updateDisplayModeForWidth counts content.padding
            // once per horizontal side when estimating widths.
            content.padding.let {
                setPadding(it, it, it, it)
            }
            // Every layout pass re-runs mode selection with the current alignment, so resizing the
            // container can switch between text and icon-only layouts.
            addOnLayoutChangeListener(
                View.OnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
                    val width = right - left
                    updateDisplayModeForWidth(width, this@SignInButtonRenderer.logoAlignment)
                },
            )
        }
    }

    // Text measurement
    fun measureLabelWidth(textView: AppCompatTextView): Int {
        // Measures whichever label renderButton would show for the current alignment, not the text
        // currently held by the view.
        val text = if (logoAlignment == KlarnaSignInButtonLogoAlignment.LEFT) defaultLabel.toString() else continueLabel.toString()
        val baseTextSize = textView.textSize
        // A copy is measured so that setting its text size cannot alter the TextView's own paint.
        val paint = Paint(textView.paint) // Create a copy of the paint
        paint.textSize = baseTextSize
        return paint.measureText(text).toInt()
    }

    /**
     * Rebuilds the container from scratch. All children are removed and the spinner is re-added,
     * sized to the content it stands in for. Then either the spinner is shown alone (loading), or
     * the views for the mode are added and constrained.
     */
    private fun applyDisplayMode(mode: SignInDisplayMode?, layoutTransitionEnabled: Boolean) {
        content.getButtonView()?.apply {
            removeAllViews()
            val loadingView = content.loadingView
            addViewIfAbsent(loadingView) { ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }
            val loadingParams = loadingView.layoutParams
            // Maps the mode to an index used by both when blocks below; null gives 0, meaning no
            // content views and a zero-sized spinner.
            val logoLayout = when (mode) {
                null -> 0
                SHOW_LOGO_ONLY -> 1
                SHOW_LOGO_WITH_TEXT -> 2
                SHOW_BADGE_ONLY -> 3
                SHOW_BADGE_WITH_TEXT -> 4
            }
            val badgeView = content.badgeView
            val textView = content.signInText
            val logoView = content.logoView
            // The spinner side is the height of the tallest view in the chosen layout. For
            // example, text 40 px and badge 24 px in mode 4 give a 40 by 40 spinner. Heights come
            // from the views' last layout, so a view not yet laid out contributes 0.
            val logoSize = when (logoLayout) {
                0 -> 0
                1 -> logoView.height
                2 -> max(textView.height, logoView.height)
                3 -> badgeView.height
                4 -> max(textView.height, badgeView.height)
                else -> error("Shouldn't happen")
            }
            loadingParams.apply {
                height = logoSize
                width = logoSize
            }
            loadingView.layoutParams = loadingParams
            ConstraintSet().run {
                clone(this@apply)
                loadingView.id.constrainToParent(this)
                applyTo(this@apply)
            }
            // In loading form only the spinner stays in the container; the content views were
            // removed above and are not added back.
            if (layoutTransitionEnabled) {
                loadingView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the spinner as a sized child. Its visibility is what onChanged
                // and updateDisplayModeForWidth read to know that loading form is off.
                loadingView.visibility = View.INVISIBLE
                when (logoLayout) {
                    0 -> {}
                    1 -> {
                        // Logo only
                        addViewIfAbsent(logoView) { ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }
                        ConstraintSet().run {
                            clone(this@apply)
                            logoView.id.constrainToParent(this)
                            applyTo(this@apply)
                        }
                    }

                    2 -> {
                        // Logo with text
                        addViewIfAbsent(logoView) { ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }
                        addViewIfAbsent(textView) { ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }
                        ConstraintSet().run {
                            clone(this@apply)
                            // The logo is pinned to the left edge while the text is centred across
                            // the whole container. This is why the LEFT width estimate reserves
                            // logo space on both sides of the label.
                            connect(logoView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                            connect(logoView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            connect(logoView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            textView.id.constrainToParent(this)
                            applyTo(this@apply)
                        }
                    }

                    3 -> {
                        // Badge only
                        addViewIfAbsent(badgeView) { ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }
                        ConstraintSet().run {
                            clone(this@apply)
                            badgeView.id.constrainToParent(this)
                            applyTo(this@apply)
                        }
                    }

                    4 -> {
                        // Badge with text
                        addViewIfAbsent(textView) { ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }
                        addViewIfAbsent(badgeView) { ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }
                        ConstraintSet().run {
                            clone(this@apply)
                            textView.id.constrainToParent(this)
                            badgeView.id.constrainToParent(this)
                            // Text and badge are linked to each other in both directions and then
                            // packed as a horizontal chain between the parent edges, so the pair
                            // is centred as one unit.
                            connect(textView.id, ConstraintSet.RIGHT, badgeView.id, ConstraintSet.LEFT)
                            connect(badgeView.id, ConstraintSet.LEFT, textView.id, ConstraintSet.RIGHT)
                            createHorizontalChain(
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.LEFT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.RIGHT,
                                intArrayOf(textView.id, badgeView.id),
                                floatArrayOf(0.0F, 0.0F),
                                ConstraintSet.CHAIN_PACKED,
                            )
                            // innerGap separates the badge from the text; the width estimate for
                            // this mode counts the same gap once.
                            setMargin(badgeView.id, ConstraintSet.LEFT, content.innerGap)
                            applyTo(this@apply)
                        }
                    }
                }
            }
        }
    }

    fun updateDisplayModeForWidth(width: Int?, logoAlignment: KlarnaSignInButtonLogoAlignment?) {
        // A null width, for example when the button view is gone, returns before anything is
        // stored, including the new alignment.
        val widthValue = width ?: return
        this.logoAlignment = logoAlignment
        // With LEFT, padding, logo and gap are reserved on both sides of the label: padding 10,
        // logo 20, gap 8 and a 100 px label give (10+20+8)*2+100 = 176. Otherwise the label, gap
        // and badge sit between the two paddings: 10+100+8+24+10 = 152 with a 24 px badge.
        val contentWidth = if (logoAlignment == KlarnaSignInButtonLogoAlignment.LEFT) {
            (content.padding + content.logoView.width + content.innerGap) * 2 +
                measureLabelWidth(content.signInText)
        } else {
            content.padding + (measureLabelWidth(content.signInText) + content.innerGap) +
                content.badgeView.width + content.padding
        }
        // When the estimate does not fit, badge-only is used if padding plus badge plus padding
        // fits, and logo-only otherwise. With the numbers above, a 40 px button gets logo-only and
        // a 150 px button gets badge-only. Both fallbacks ignore alignment.
        val displayMode = if (contentWidth > widthValue) {
            if (widthValue < content.padding + content.badgeView.width + content.padding) {
                SHOW_LOGO_ONLY
            } else {
                SHOW_BADGE_ONLY
            }
        } else if (logoAlignment == KlarnaSignInButtonLogoAlignment.LEFT) {
            SHOW_LOGO_WITH_TEXT
        } else {
            SHOW_BADGE_WITH_TEXT
        }
        if (this.displayMode != displayMode) {
            // A mode change while the spinner is visible keeps the button in loading form rather
            // than showing the new content.
            applyDisplayMode(displayMode, content.loadingView.visibility == View.VISIBLE)
            this.displayMode = displayMode
        }
    }

    /**
     * Resolved again on every call from the view's context, which is null when the button view is
     * gone.
     */
    fun getButtonStyle(): SignInButtonStyle {
        val context = content.getButtonView()?.context
        return SignInButtonStyle.resolveStyle(context, buttonTheme, buttonShape)
    }

    /**
     * Renders the button, applying all params if needed.
     */
    fun renderButton() {
        // Any failure while rendering is caught, handed to the event handler and logged as an
        // analytics event, so it never reaches the caller.
        try {
            val buttonView = content.getButtonView()
            buttonView?.background = getButtonStyle().createRippleDrawable(content.getButtonView()?.context)

            // update text
            val textView = content.signInText
            // Chooses the same label that measureLabelWidth measures, so the width estimate
            // matches what is displayed.
            textView.text = if (logoAlignment == KlarnaSignInButtonLogoAlignment.LEFT) defaultLabel else continueLabel

            content.getButtonView()?.context?.let {
                textView.setTextColor(it.resources.getColor(getButtonStyle().getBackgroundColorRes()))
            }

            // Logo
            content.logoView.setImageDrawable(
                getButtonStyle().getLogoDrawable(content.getButtonView()?.context),
            )

            // Indeterminate spinner
            content.loadingView.indeterminateTintList = getButtonStyle().getBackgroundColorStateList(
                content.getButtonView()?.context,
            )

            // Badge
            content.badgeView.setImageDrawable(
                getButtonStyle().getBadgeDrawable(content.getButtonView()?.context),
            )
            // Runs last so the mode is chosen with the restyled views. Because the mode is
            // compared with the stored one, a restyle alone does not rebuild the layout.
            updateDisplayModeForWidth(
                content.getButtonView()?.width,
                logoAlignment,
            )
        } catch (e: Throwable) {
            // The session id is included only when an analytics manager is available.
            val error = KlarnaSignInError(
                "KlarnaSignInErrorRenderButtonFailed",
                "Failed to render Klarna Sign-in Button.",
                true,
                analyticsManager?.let { (it as AnalyticsManagerImpl).sessionId },
            )
            // Reported through the component's event handler when one is set, then logged as an
            // analytics event that carries the exception message.
            klarnaComponent?.let { it.eventHandler?.onError(it, error) }
            logEvent(
                AnalyticsEvent.create(
                    "signInRenderButtonExceptionError",
                    "Failed to render Klarna Sign-in Button. Error: Caught exception with message: ${e.message}",
                )
            )
        }
    }

    /**
     * Updates the content of the button based on the authorization state changes.
     *
     * @param value the current authorization state.
     */
    override fun onChanged(value: AuthorizationState) {
        // Any state other than Idle counts as loading.
        val isIdle = value is AuthorizationState.Idle
        val layoutTransitionEnabled = !isIdle
        // Loading form is entered only once. If the spinner is already visible nothing is rebuilt,
        // so repeated non-idle states leave the layout untouched.
        if (layoutTransitionEnabled && content.loadingView.visibility != View.VISIBLE) {
            applyDisplayMode(displayMode, true)
        } else if (isIdle) {
            // Returning to Idle restores the stored mode's content, but only when the spinner was
            // showing.
            if (content.loadingView.visibility == View.VISIBLE) {
                applyDisplayMode(displayMode, false)
            }
        }
    }
}
