/*
 * Builds a sign-in button inside a caller-supplied ConstraintLayout. It creates a logo, a label, a
 * progress spinner and a group for logo and label, then centres each on the parent. After every
 * layout pass it recomputes the sizes and offsets so that logo and text sit together as one
 * centred block. Style values are derived from theme and shape each time they are read. As an
 * observer of SignInControllerState it swaps the content for the spinner while loading, and
 * renderButton reports any failure as an error event and a log entry.
 */
package com.selviren.mobile.sdk.core.signin

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.ui.BoundedImageView
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

@SuppressWarnings("LargeClass", "TooManyFunctions")
internal class SignInButtonRenderer(
    buttonView: ConstraintLayout,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    sdkComponent: SdkComponent?
) : KlarnaButtonRenderer(buttonTheme, buttonShape, buttonLabel, sdkComponent), Observer<SignInControllerState> {

    /**
     * This property is nullable, so every use of it is null-checked. Inside init the plain name
     * refers to the non-null constructor parameter, which is why init reads the property through
     * this.buttonView.
     */
    internal override val buttonView: ConstraintLayout? by WeakReferenceDelegate(buttonView)

    internal override val logoView: AppCompatImageView

    internal override val textView: AppCompatTextView

    /**
     * This is internal so that SetViewSizesLeftAligned can resize it to match the logo.
     */
    internal val loadingView: ProgressBar

    /**
     * The text and logo are hidden and shown together through this group, while the spinner takes
     * their place.
     */
    private val contentGroup: Group

    /**
     * Each read calls the buttonStyle getter, which builds a new SignInButtonStyle from theme and
     * shape every time. No style object is cached.
     */
    override val backgroundDrawable: Drawable?
        get() {
            return buttonStyle.loadBackgroundDrawable(buttonView?.context)
        }

    override val iconDrawable: Drawable?
        get() {
            return buttonStyle.loadLogoDrawable(buttonView?.context)
        }

    override val borderColor: Int?
        get() {
            return buttonStyle.getBackgroundColor(buttonView?.context)
        }

    override val textColor: Int?
        get() {
            return buttonStyle.getTextColor(buttonView?.context)
        }

    /**
     * The default label is resolved and styled once, during construction, using the style's
     * default typeface at that moment.
     */
    private var defaultLabelText = buttonView.resources.getString(R.string.sign_in_text_default_klarna_inapp_sdk)
    private var defaultLabel = defaultLabelText.toButtonTypeface(buttonStyle.defaultTypeface)
    override val labelText: SpannableString
        get() {
            val labelDefault = when (buttonLabel) {
                KlarnaButtonLabel.KLARNA_PRODUCT, KlarnaButtonLabel.KLARNA -> defaultLabel
            }
            return labelDefault
        }

    /**
     * The same pixel value serves as the container's padding on all four sides and as the gap
     * between logo and text.
     */
    val padding =
        buttonView.resources.getDimensionPixelSize(R.dimen.sign_in_padding_klarna_inapp_sdk)

    /**
     * Style of the button, calculated from its theme and shape.
     */
    val buttonStyle: SignInButtonStyle
        get() = SignInButtonStyle.forThemeAndShape(
            buttonView?.context,
            buttonTheme,
            buttonShape
        )

    init {
        // The size stays within the min and max dimension resources, and adjustViewBounds keeps
        // the drawable's aspect ratio within those bounds.
        logoView = BoundedImageView(buttonView.context).apply {
            id = R.id.sign_in_logo_klarna_inapp_sdk
            isClickable = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            adjustViewBounds = true
            minimumWidth =
                resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_width_klarna_inapp_sdk)
            minimumHeight =
                resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_height_klarna_inapp_sdk)
            maxWidth =
                resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_width_klarna_inapp_sdk)
            maxHeight =
                resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_height_klarna_inapp_sdk)
        }

        // The label is kept to a single centred line. Auto-size shrinks it from 16 sp down to 12
        // sp in 1 sp steps when the width left after padding is too small.
        textView = AppCompatTextView(buttonView.context).apply {
            id = R.id.sign_in_text_klarna_inapp_sdk
            maxLines = 1
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            freezesText = true
            isClickable = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                12,
                16,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        // The spinner starts INVISIBLE rather than GONE, so it keeps its layout size. The touch
        // handler and onChanged both treat INVISIBLE as "not loading".
        loadingView = ProgressBar(buttonView.context).apply {
            id = R.id.sign_in_loading_klarna_inapp_sdk
            isClickable = false
            isIndeterminate = true
            visibility = View.INVISIBLE
        }

        // The group needs its own id to be added to the layout. Its referenced ids rely on the
        // text and logo ids set above, so it must be built after those views.
        contentGroup = Group(buttonView.context).apply {
            id = ViewCompat.generateViewId()
            referencedIds = intArrayOf(
                textView.id,
                logoView.id
            )
        }

        // When the container can no longer be read, the whole layout setup below is skipped.
        val container = this.buttonView
        if (container != null) {
            container.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                setPadding(padding, padding, padding, padding)
                if (indexOfChild(logoView) == -1) {
                    // The logo wraps its content, bounded by the limits set on the image view.
                    addView(logoView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                if (indexOfChild(loadingView) == -1) {
                    // This starting size comes from resources, but setViewSizes overwrites it with
                    // the logo's measured size after each layout.
                    addView(
                        loadingView,
                        ConstraintLayout.LayoutParams(
                            resources.getDimensionPixelSize(R.dimen.sign_in_loading_width_klarna_inapp_sdk),
                            resources.getDimensionPixelSize(R.dimen.sign_in_loading_height_klarna_inapp_sdk)
                        )
                    )
                }
                if (indexOfChild(textView) == -1) {
                    // Height 0 means "match constraints" in ConstraintLayout, so the top and
                    // bottom connections below stretch the label to the parent's height.
                    addView(textView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
                }
                if (indexOfChild(contentGroup) == -1) {
                    addView(contentGroup)
                }
            }

            // Logo and label are each centred on the full width, then pushed apart. For a 40 px
            // logo, 8 px padding and 100 px of text, the logo gets a 108 px right margin, which
            // shifts its centre 54 px left. The label gets a 48 px left padding, which shifts the
            // text centre 24 px right. Together they form a 148 px block centred in the button.
            val setViewSizes = {
                loadingView.layoutParams = (loadingView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = logoView.width
                    height = logoView.height
                }
                val logoTextSpace = padding
                textView.setPadding(logoView.width + logoTextSpace, 0, 0, 0)
                (logoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // A copy of the paint is used so the label can be measured at its current,
                    // possibly auto-sized, text size without changing the view's own paint.
                    rightMargin =
                        Paint(textView.paint).apply {
                            textSize = textView.textSize
                        }.measureText(labelText.toString()).toInt() + logoTextSpace
                    logoView.layoutParams = this
                }
            }

            val constraintLayout = this.buttonView
            if (constraintLayout != null) {
                // The set is cloned after the children are added, so it includes them. Tying all
                // four edges of each child to the parent centres every child in both directions
                // before setViewSizes offsets them.
                val set1 = ConstraintSet()
                set1.clone(this.buttonView)
                set1.connect(logoView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                set1.connect(logoView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                set1.connect(logoView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set1.connect(logoView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set1.connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                set1.connect(textView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set1.connect(textView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                set1.connect(textView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set1.connect(loadingView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                set1.connect(loadingView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set1.connect(loadingView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                set1.connect(loadingView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set1.applyTo(this.buttonView)
                // Widths are only known after measurement, because logoView.width is 0 before the
                // first layout. So the sizes are recomputed after every layout change.
                constraintLayout.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                    setViewSizes()
                }
                // This uses whatever drawable the logo holds at this moment as the label's start
                // compound drawable. A drawable set on the logo later is not copied over by this
                // call.
                TextViewCompat.setCompoundDrawablesRelative(
                    textView,
                    logoView.drawable,
                    null,
                    null,
                    null
                )
            }

            // While the button is pressed, the content is hidden unless the spinner is showing,
            // and it is restored on release. Returning false leaves the event unconsumed, so
            // normal click handling still runs.
            container.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (loadingView.visibility == View.GONE || loadingView.visibility == View.INVISIBLE) contentGroup.visibility = View.INVISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        if (loadingView.visibility == View.GONE || loadingView.visibility == View.INVISIBLE) contentGroup.visibility = View.VISIBLE
                    }
                }
                false
            }
        }
    }

    /**
     * If the base rendering or the tinting throws, nothing is rethrown. Instead a critical
     * KlarnaSignInError goes to the component's event handler and an SDK error is logged.
     */
    override fun renderButton() {
        try {
            super.renderButton()

            // The spinner is tinted only when the style supplies a logo colour. Otherwise it keeps
            // its current tint.
            buttonStyle.getLogoColor(buttonView?.context)?.let { color -> loadingView.indeterminateTintList = ColorStateList.valueOf(color) }
        } catch (t: Throwable) {
            val error = KlarnaSignInError(
                name = "KlarnaSignInErrorRenderButtonFailed",
                message = "Failed to render Klarna Sign-in Button.",
                isCritical = true,
                sessionId = getAnalyticsManager()?.sessionData?.sessionId
            )
            // When no component is available, the failure is only logged.
            getKlarnaComponent()?.let { component ->
                component.eventHandler?.onError(component, error)
            }
            logError(
                createSdkError(
                    "signInRenderButtonExceptionError",
                    "Failed to render Klarna Sign-in Button. Error: Caught exception with message: " + t.message
                )
            )
        }
    }

    /**
     * A null state is ignored. Visibility changes only on a transition, judged by the spinner's
     * current visibility, so repeated loading or idle states do nothing.
     */
    override fun onChanged(t: SignInControllerState?) {
        if (t != null) {
            if (isLoading(t) && loadingView.visibility != View.VISIBLE) {
                contentGroup.visibility = View.INVISIBLE
                loadingView.visibility = View.VISIBLE
            } else if (!isLoading(t) && loadingView.visibility == View.VISIBLE) {
                contentGroup.visibility = View.VISIBLE
                loadingView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Idle counts as not loading, while both Auth and TokenExchange show the spinner.
     */
    fun isLoading(state: SignInControllerState): Boolean {
        return when (state) {
            is SignInControllerState.Idle -> false
            is SignInControllerState.Auth, is SignInControllerState.TokenExchange -> true
        }
    }
}
