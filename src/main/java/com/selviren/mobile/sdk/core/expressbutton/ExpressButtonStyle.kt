/*
 * Maps a button theme and shape to one of nine styles, each pairing a foreground color resource
 * with a background drawable resource, and loads those resources and the two shared fonts on
 * demand. The renderer calls resolve with its current theme and shape, then asks the result for
 * drawables, colors or typefaces. Every getter takes a nullable context and returns null when it
 * is absent, so a collected view yields no resources rather than an exception.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.util.platform.isDarkModeEnabled

/**
 * Constant names read shape then theme: the ROUNDED_RECT shape maps to the DEFAULT_ prefix, and
 * the KLARNA theme maps to the _DEFAULT suffix.
 */
internal enum class ExpressButtonStyle(
    @ColorRes private val foregroundColorRes: Int,
    @DrawableRes private val backgroundRes: Int
) {
    DEFAULT_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_default_klarna_inapp_sdk
    ),
    DEFAULT_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_light_klarna_inapp_sdk
    ),
    /**
     * Dark backgrounds pair with the light foreground color, and every other theme uses the dark
     * one.
     */
    DEFAULT_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_dark_klarna_inapp_sdk
    ),
    RECTANGLE_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_default_klarna_inapp_sdk
    ),
    RECTANGLE_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_light_klarna_inapp_sdk
    ),
    RECTANGLE_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_dark_klarna_inapp_sdk
    ),
    PILL_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_default_klarna_inapp_sdk
    ),
    PILL_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_light_klarna_inapp_sdk
    ),
    PILL_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_dark_klarna_inapp_sdk
    );

    fun getBackgroundDrawable(context: Context?): Drawable? {
        return context?.let { AppCompatResources.getDrawable(it, backgroundRes) }
    }

    fun getForegroundColor(context: Context?): Int? {
        // Returns the resolved color as a packed ARGB int, boxed here so that a missing context
        // can give null.
        return context?.resources?.getColor(foregroundColorRes)
    }

    /**
     * The fonts do not depend on the enum constant, so all nine styles return the same headline
     * and text typefaces.
     */
    fun getHeadlineTypeface(context: Context?): Typeface?  {
        return context?.let { ResourcesCompat.getFont(it, R.font.headline_klarna_inapp_sdk) }
    }

    fun getTextTypeface(context: Context?): Typeface?  {
        return context?.let { ResourcesCompat.getFont(it, R.font.text_klarna_inapp_sdk) }
    }

    companion object {
        /**
         * For example, AUTO with PILL on a device in dark mode resolves to DARK and so to
         * PILL_DARK, while with a null context it falls back to LIGHT and PILL_LIGHT.
         */
        fun resolve(context: Context?, theme: KlarnaButtonTheme, shape: KlarnaButtonShape): ExpressButtonStyle {
            return when (theme) {
                KlarnaButtonTheme.KLARNA -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DEFAULT
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_DEFAULT
                        KlarnaButtonShape.PILL -> PILL_DEFAULT
                    }
                }
                KlarnaButtonTheme.LIGHT -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_LIGHT
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_LIGHT
                        KlarnaButtonShape.PILL -> PILL_LIGHT
                    }
                }
                KlarnaButtonTheme.DARK -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DARK
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_DARK
                        KlarnaButtonShape.PILL -> PILL_DARK
                    }
                }
                KlarnaButtonTheme.AUTO -> {
                    // Load light or dark theme based on device/OS theme
                    if (context != null && context.isDarkModeEnabled()) {
                        resolve(context, KlarnaButtonTheme.DARK, shape)
                    } else {
                        resolve(context, KlarnaButtonTheme.LIGHT, shape)
                    }
                }
            }
        }
    }
}
