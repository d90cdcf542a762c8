/*
 * Maps a theme and shape choice to one of six fixed sign-in button styles, and builds the
 * drawables and color lists that a button draws from. Each constant holds drawable specs
 * (background and foreground color triples plus an optional corner-radius dimension) and logo and
 * badge drawable ids. Light and dark constants differ only in their color resources, and shapes
 * differ only in corner radius. The companion's resolveStyle picks a constant first; callers then
 * ask that constant for its ripple background, color list, typeface, logo and badge, each resolved
 * against a Context that may be null.
 */
package com.selviren.mobile.sdk.core.signin.renderer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaColor
import com.selviren.mobile.sdk.core.klarnabutton.drawable.KlarnaButtonDrawableSpecs
import com.selviren.mobile.sdk.core.klarnabutton.drawable.KlarnaButtonDrawableUtil
import com.selviren.mobile.sdk.core.util.platform.isDarkModeEnabled

/**
 * Every constant passes the same logo and badge drawable ids, so only the specs vary between them.
 * The specs are read lazily, one resource at a time, when a Context is supplied to the members
 * below.
 */
internal enum class SignInButtonStyle(
    private val buttonDrawable: KlarnaButtonDrawableSpecs,
    @DrawableRes private val logoDrawable: Int,
    @DrawableRes private val badgeDrawable: Int,
) {
    /**
     * Chosen for the rounded-rect shape under the light theme; it takes its corner radius from the
     * default radius dimension.
     */
    DEFAULT_LIGHT(
        KlarnaButtonDrawableSpecs(
            backgroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_light_theme_background_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_light_theme_background_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_light_theme_background_color_disabled_klarna_inapp_sdk
            ),
            foregroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_light_theme_foreground_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_light_theme_foreground_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_light_theme_foreground_color_disabled_klarna_inapp_sdk
            ),
            cornerRadiusRes = R.dimen.kn_payment_button_radius_default_klarna_inapp_sdk
        ),
        logoDrawable = R.drawable.logo_klarna_single_inapp_sdk,
        badgeDrawable = R.drawable.badge_klarna_inapp_sdk
    ),
    DEFAULT_DARK(
        KlarnaButtonDrawableSpecs(
            backgroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_dark_theme_background_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_dark_theme_background_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_dark_theme_background_color_disabled_klarna_inapp_sdk
            ),
            foregroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_dark_theme_foreground_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk
            ),
            cornerRadiusRes = R.dimen.kn_payment_button_radius_default_klarna_inapp_sdk
        ),
        logoDrawable = R.drawable.logo_klarna_single_inapp_sdk,
        badgeDrawable = R.drawable.badge_klarna_inapp_sdk
    ),
    /**
     * A null cornerRadiusRes leaves the GradientDrawable at its zero default radius, so both
     * rectangle constants draw square corners.
     */
    RECTANGLE_LIGHT(
        KlarnaButtonDrawableSpecs(
            backgroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_light_theme_background_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_light_theme_background_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_light_theme_background_color_disabled_klarna_inapp_sdk
            ),
            foregroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_light_theme_foreground_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_light_theme_foreground_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_light_theme_foreground_color_disabled_klarna_inapp_sdk
            ),
            cornerRadiusRes = null
        ),
        logoDrawable = R.drawable.logo_klarna_single_inapp_sdk,
        badgeDrawable = R.drawable.badge_klarna_inapp_sdk
    ),
    RECTANGLE_DARK(
        KlarnaButtonDrawableSpecs(
            backgroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_dark_theme_background_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_dark_theme_background_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_dark_theme_background_color_disabled_klarna_inapp_sdk
            ),
            foregroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_dark_theme_foreground_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk
            ),
            cornerRadiusRes = null
        ),
        logoDrawable = R.drawable.logo_klarna_single_inapp_sdk,
        badgeDrawable = R.drawable.badge_klarna_inapp_sdk
    ),
    /**
     * Pill constants differ from the default ones only in the radius dimension they point to.
     */
    PILL_LIGHT(
        KlarnaButtonDrawableSpecs(
            backgroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_light_theme_background_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_light_theme_background_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_light_theme_background_color_disabled_klarna_inapp_sdk
            ),
            foregroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_light_theme_foreground_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_light_theme_foreground_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_light_theme_foreground_color_disabled_klarna_inapp_sdk
            ),
            cornerRadiusRes = R.dimen.kn_payment_button_radius_pill_klarna_inapp_sdk
        ),
        logoDrawable = R.drawable.logo_klarna_single_inapp_sdk,
        badgeDrawable = R.drawable.badge_klarna_inapp_sdk
    ),
    PILL_DARK(
        KlarnaButtonDrawableSpecs(
            backgroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_dark_theme_background_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_dark_theme_background_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_dark_theme_background_color_disabled_klarna_inapp_sdk
            ),
            foregroundColor = KlarnaColor(
                defaultColorRes = R.color.sign_in_button_dark_theme_foreground_color_klarna_inapp_sdk,
                pressedColorRes = R.color.sign_in_button_dark_theme_foreground_color_pressed_klarna_inapp_sdk,
                disabledColorRes = R.color.sign_in_button_dark_theme_foreground_color_disabled_klarna_inapp_sdk
            ),
            cornerRadiusRes = R.dimen.kn_payment_button_radius_pill_klarna_inapp_sdk
        ),
        logoDrawable = R.drawable.logo_klarna_single_inapp_sdk,
        badgeDrawable = R.drawable.badge_klarna_inapp_sdk
    );

    /**
     * Reads the default id from the foreground triple of the specs; the background triple is not
     * consulted here.
     */
    fun getBackgroundColorRes(): Int {
        return buttonDrawable.foregroundColor.defaultColorRes
    }

    /**
     * The same platform default typeface is returned for every constant.
     */
    fun getTypeface(): Typeface {
        return Typeface.DEFAULT
    }

    /**
     * Returns null when the context is null. Otherwise it builds a background whose resting and
     * disabled colors come from the background triple, while pressed feedback comes only from the
     * ripple color.
     */
    fun createRippleDrawable(context: Context?): Drawable? {
        return context?.let {
            val cornerRadiusRes: GradientDrawable = GradientDrawable().apply {
                // getDimension converts the dimension resource to pixels as a float before it is
                // applied as the radius.
                buttonDrawable.cornerRadiusRes?.let { cornerRadius = context.resources.getDimension(it) }
            }
            val textColor: ColorStateList = buttonDrawable.foregroundColor.let {
                KlarnaButtonDrawableUtil.createColorStateList(
                    context = context,
                    defaultColorRes = it.defaultColorRes,
                    pressedColorRes = it.pressedColorRes,
                    disabledColorRes = it.disabledColorRes
                )
            }

            // The pressed color is passed as null here because the ripple layer supplies the
            // pressed color. A pressed entry in this list would tint the fill underneath as well.
            val backgroundColor: ColorStateList = buttonDrawable.backgroundColor.let {
                KlarnaButtonDrawableUtil.createColorStateList(
                    context = context,
                    defaultColorRes = it.defaultColorRes,
                    pressedColorRes = null,
                    disabledColorRes = it.disabledColorRes
                )
            }

            // The template is cloned through its constant state and mutated before it is colored.
            // This gives the copy its own state, so setting its color cannot leak into other
            // drawables that share that state.
            val normalState = (cornerRadiusRes.constantState?.newDrawable()?.mutate() as GradientDrawable).apply {
                color = backgroundColor
            }
            val stateListNormalState = StateListDrawable().apply {
                // An empty state set matches every view state, so this single entry is shown
                // whether the button is pressed, disabled or at rest.
                addState(intArrayOf(), normalState)
            }

            // The ripple color is fixed, taken from the pressed resource of the background triple.
            // A null mask lets the ripple be bounded by the content layer, so it follows the
            // corner radius set above.
            RippleDrawable(
                ColorStateList.valueOf(ContextCompat.getColor(context, buttonDrawable.backgroundColor.pressedColorRes)),
                stateListNormalState,
                null
            )
        }
    }

    /**
     * Builds a three-state list (default, pressed, disabled) from the foreground triple. Unlike
     * the other context-taking members, it passes a null context straight through instead of
     * returning null itself.
     */
    fun getBackgroundColorStateList(context: Context?): ColorStateList? {
        return buttonDrawable.foregroundColor.let {
            KlarnaButtonDrawableUtil.createColorStateList(
                context = context,
                defaultColorRes = it.defaultColorRes,
                pressedColorRes = it.pressedColorRes,
                disabledColorRes = it.disabledColorRes
            )
        }
    }

    /**
     * AppCompatResources is used so that vector badge drawables also load on older platform
     * versions. The result is null when the context is null.
     */
    fun getBadgeDrawable(context: Context?): Drawable? {
        return context?.let { AppCompatResources.getDrawable(it, badgeDrawable) }
    }

    /**
     * Loads the logo the same way as the badge, with the same null result for a missing context.
     */
    fun getLogoDrawable(context: Context?): Drawable? {
        return context?.let { AppCompatResources.getDrawable(it, logoDrawable) }
    }

    companion object {
        /**
         * Resolution takes at most two steps. For example, AUTO with PILL and dark mode on
         * recurses once with DARK and returns PILL_DARK. A null context makes the dark-mode check
         * false, so AUTO falls back to the light styles.
         */
        fun resolveStyle(
            context: Context?,
            theme: KlarnaButtonTheme,
            shape: KlarnaButtonShape
        ): SignInButtonStyle {
            // Each when is used as an expression with no else branch, so adding a theme or shape
            // value fails to compile until it is mapped here.
            return when (theme) {
                KlarnaButtonTheme.AUTO -> {
                    // Choose dynamic value based on dark mode configuration
                    if (context?.let { isDarkModeEnabled(it) } == true) {
                        resolveStyle(context, KlarnaButtonTheme.DARK, shape)
                    } else {
                        resolveStyle(context, KlarnaButtonTheme.LIGHT, shape)
                    }
                }
                // KLARNA theme uses the dark styles
                KlarnaButtonTheme.KLARNA -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> { DEFAULT_DARK }
                        KlarnaButtonShape.PILL -> { PILL_DARK }
                        KlarnaButtonShape.RECTANGLE -> { RECTANGLE_DARK }
                    }
                }
                KlarnaButtonTheme.DARK -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> { DEFAULT_DARK }
                        KlarnaButtonShape.PILL -> { PILL_DARK }
                        KlarnaButtonShape.RECTANGLE -> { RECTANGLE_DARK }
                    }
                }
                KlarnaButtonTheme.LIGHT -> {
                    when (shape) {
                        // ROUNDED_RECT maps to the DEFAULT constants, which carry the default
                        // corner-radius dimension.
                        KlarnaButtonShape.ROUNDED_RECT -> { DEFAULT_LIGHT }
                        KlarnaButtonShape.PILL -> { PILL_LIGHT }
                        KlarnaButtonShape.RECTANGLE -> { RECTANGLE_LIGHT }
                    }
                }
            }
        }
    }
}
