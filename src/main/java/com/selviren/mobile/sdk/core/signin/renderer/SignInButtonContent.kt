/*
 * Creates the child views and spacing values of the sign-in button: a one-line auto-sizing label,
 * logo and badge images held within dimension-resource bounds, and a hidden indeterminate progress
 * bar. Every view and size is built once in the constructor from the button's context. Each view
 * gets a fixed resource id, so callers can find it or refer to it in constraints after adding it
 * to the layout.
 */
package com.selviren.mobile.sdk.core.signin.renderer

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButton
import com.selviren.mobile.sdk.core.ui.BoundedImageView
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class SignInButtonContent(buttonView: KlarnaSignInButton) {
    /**
     * The initializers below read buttonView.context from the non-null constructor parameter,
     * which shadows this delegated property.
     */
    val buttonView: ConstraintLayout? by WeakReferenceDelegate(buttonView)

    /**
     * freezesText lets the label's text survive view state saving and restoring.
     */
    val signInText = AppCompatTextView(buttonView.context).apply {
        id = R.id.sign_in_text_klarna_inapp_sdk
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        freezesText = true
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // With maxLines of 1, the text starts at 16 sp and shrinks in 1 sp steps down to 12 sp to
        // fit its width.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
    }

    val logoView = BoundedImageView(buttonView.context).apply {
        id = R.id.sign_in_logo_klarna_inapp_sdk
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // adjustViewBounds keeps the image's aspect ratio while it is held between the min and max
        // pixel sizes set below.
        adjustViewBounds = true
        minimumWidth = resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_width_klarna_inapp_sdk)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_height_klarna_inapp_sdk)
        maxWidth = resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_width_klarna_inapp_sdk)
        maxHeight = resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_height_klarna_inapp_sdk)
    }

    val badgeView = BoundedImageView(buttonView.context).apply {
        id = R.id.sign_in_badge_klarna_inapp_sdk
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        adjustViewBounds = true
        minimumWidth = resources.getDimensionPixelSize(R.dimen.sign_in_badge_min_width_klarna_inapp_sdk)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.sign_in_badge_min_height_klarna_inapp_sdk)
        maxWidth = resources.getDimensionPixelSize(R.dimen.sign_in_badge_max_width_klarna_inapp_sdk)
        maxHeight = resources.getDimensionPixelSize(R.dimen.sign_in_badge_max_height_klarna_inapp_sdk)
    }

    val loadingView = ProgressBar(buttonView.context).apply {
        id = R.id.sign_in_loading_klarna_inapp_sdk
        isClickable = false
        isIndeterminate = true
        // INVISIBLE rather than GONE keeps the progress bar's layout space reserved while it is
        // hidden.
        visibility = View.INVISIBLE
    }

    /**
     * Converted to whole pixels once here, so padding and innerGap do not follow later
     * configuration changes.
     */
    val padding: Int = buttonView.context.resources.getDimensionPixelSize(R.dimen.sign_in_padding_klarna_inapp_sdk)

    val innerGap: Int = buttonView.context.resources.getDimensionPixelSize(R.dimen.sign_in_inner_gap_klarna_inapp_sdk)

    companion object
}
