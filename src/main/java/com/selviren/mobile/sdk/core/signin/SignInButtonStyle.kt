/*
 * Maps a button theme and shape to one of nine fixed sets of resource IDs, then turns the chosen
 * set into colors, drawables and a typeface for the sign-in button. Callers first pick an entry
 * through forThemeAndShape, which resolves AUTO against the context's night mode, and then call
 * that entry's getters with a Context. The color and drawable getters return null when given a
 * null Context. Entries hold only resource IDs, so nothing is loaded until a getter runs.
 */
package com.selviren.mobile.sdk.core.signin

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import shared.common.android.extensions.helpers.util.isNightMode
import shared.common.android.extensions.helpers.util.orFalse

/**
 * All seven arguments are plain Ints and are passed by position, in the order text, pressed text,
 * background, pressed background, logo color, background drawable, logo drawable. If two are
 * swapped in an entry, the code still compiles but shows the wrong resource.
 */
internal enum class SignInButtonStyle(
    @ColorRes private val textColor: Int,
    @ColorRes private val textPressedColor: Int,
    @ColorRes private val backgroundColor: Int,
    @ColorRes private val backgroundPressedColor: Int,
    @ColorRes private val logoColor: Int,
    @DrawableRes private val backgroundDrawable: Int,
    @DrawableRes private val logoDrawable: Int
) {

    /**
     * The DEFAULT_* entries serve the ROUNDED_RECT shape. This entry and DEFAULT_LIGHT share all
     * five colors and the black logo, and differ only in the background drawable. The RECTANGLE
     * and PILL pairs follow the same pattern.
     */
    DEFAULT_DEFAULT(
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_default_default_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),
    DEFAULT_LIGHT(
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_default_light_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),
    /**
     * Dark entries pass the same color for text and pressed text, so the text does not change when
     * pressed. They also use the light background colors and the white logo.
     */
    DEFAULT_DARK(
        R.color.sign_in_default_color_klarna_inapp_sdk,
        R.color.sign_in_default_color_klarna_inapp_sdk,
        R.color.sign_in_light_color_klarna_inapp_sdk,
        R.color.sign_in_light_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_light_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_default_dark_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_white_klarna_inapp_sdk
    ),
    RECTANGLE_DEFAULT(
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_rectangle_default_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),
    RECTANGLE_LIGHT(
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_rectangle_light_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),
    RECTANGLE_DARK(
        R.color.sign_in_default_color_klarna_inapp_sdk,
        R.color.sign_in_default_color_klarna_inapp_sdk,
        R.color.sign_in_light_color_klarna_inapp_sdk,
        R.color.sign_in_light_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_light_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_rectangle_dark_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_white_klarna_inapp_sdk
    ),
    PILL_DEFAULT(
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_pill_default_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),
    PILL_LIGHT(
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.color.sign_in_dark_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_dark_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_pill_light_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_black_klarna_inapp_sdk
    ),
    PILL_DARK(
        R.color.sign_in_default_color_klarna_inapp_sdk,
        R.color.sign_in_default_color_klarna_inapp_sdk,
        R.color.sign_in_light_color_klarna_inapp_sdk,
        R.color.sign_in_light_pressed_color_klarna_inapp_sdk,
        R.color.sign_in_light_color_klarna_inapp_sdk,
        R.drawable.sign_in_background_pill_dark_klarna_inapp_sdk,
        R.drawable.logo_klarna_letter_white_klarna_inapp_sdk
    );

    fun loadBackgroundDrawable(context: Context?): Drawable? {
        return loadDrawable(context, backgroundDrawable)
    }

    /**
     * Every entry returns Typeface.DEFAULT through getDefaultTypeface, so the typeface never
     * depends on theme or shape.
     */
    fun getTypeface(): Typeface {
        return getDefaultTypeface()
    }

    fun loadLogoDrawable(context: Context?): Drawable? {
        return loadDrawable(context, logoDrawable)
    }

    fun getTextColor(context: Context?): Int? {
        return resolveColor(context, textColor)
    }

    fun getPressedTextColor(context: Context?): Int? {
        return resolveColor(context, textPressedColor)
    }

    fun getBackgroundColor(context: Context?): Int? {
        return resolveColor(context, backgroundColor)
    }

    fun getBackgroundPressedColor(context: Context?): Int? {
        return resolveColor(context, backgroundPressedColor)
    }

    fun getLogoColor(context: Context?): Int? {
        return resolveColor(context, logoColor)
    }

    /**
     * A null context short-circuits the safe calls to null. The single-argument Resources.getColor
     * resolves the color without applying a theme.
     */
    private fun resolveColor(context: Context?, @ColorRes colorRes: Int): Int? {
        return context?.resources?.getColor(colorRes)
    }

    fun getDefaultTypeface(): Typeface {
        return Typeface.DEFAULT
    }

    /**
     * A null context gives null instead of throwing. Otherwise the drawable is loaded through
     * AppCompatResources, which can handle vector drawables on older platform versions.
     */
    private fun loadDrawable(context: Context?, @DrawableRes drawableRes: Int): Drawable? {
        return if (context == null) null else AppCompatResources.getDrawable(context, drawableRes)
    }

    companion object {
        /**
         * Each theme and shape pair maps to exactly one entry. The when expressions have no else
         * branch, so adding a constant to either enum causes a compile error here until it is
         * mapped.
         */
        fun forThemeAndShape(
            context: Context?,
            theme: KlarnaButtonTheme,
            shape: KlarnaButtonShape
        ): SignInButtonStyle {
            return when (theme) {
                KlarnaButtonTheme.KLARNA -> when (shape) {
                    KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DEFAULT
                    KlarnaButtonShape.RECTANGLE -> RECTANGLE_DEFAULT
                    KlarnaButtonShape.PILL -> PILL_DEFAULT
                }
                KlarnaButtonTheme.LIGHT -> when (shape) {
                    KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_LIGHT
                    KlarnaButtonShape.RECTANGLE -> RECTANGLE_LIGHT
                    KlarnaButtonShape.PILL -> PILL_LIGHT
                }
                KlarnaButtonTheme.DARK -> when (shape) {
                    KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DARK
                    KlarnaButtonShape.RECTANGLE -> RECTANGLE_DARK
                    KlarnaButtonShape.PILL -> PILL_DARK
                }
                // AUTO is the only branch that reads the context. When the context is null,
                // context?.isNightMode() is null, and that value is passed to orFalse before a
                // branch is chosen.
                KlarnaButtonTheme.AUTO -> if ((context?.isNightMode()).orFalse()) {
                    // The recursion ends after one extra call, because DARK and LIGHT return an
                    // entry directly. For example, AUTO with PILL in night mode returns PILL_DARK.
                    forThemeAndShape(context, KlarnaButtonTheme.DARK, shape)
                } else {
                    forThemeAndShape(context, KlarnaButtonTheme.LIGHT, shape)
                }
            }
        }
    }
}
