package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButton
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.util.toDebugString

/**
 * Analytics payload describing a sign in button.
 *
 * @property buttonTheme The button theme.
 * @property buttonShape The button shape.
 * @property buttonLabel The button label.
 * @property locale The locale.
 * @property windowClassName The class name of the button's activity.
 * @property instanceId The instance ID.
 */
internal data class SignInButtonPayload(
    val buttonTheme: KlarnaButtonTheme?,
    val buttonShape: KlarnaButtonShape?,
    val buttonLabel: KlarnaButtonLabel?,
    val locale: String?,
    val windowClassName: String?,
    val instanceId: String?,
) : AnalyticsPayload {

    companion object {
        /**
         * A null button still yields a payload with every field null, so callers always get a
         * non-null result.
         */
        fun create(button: KlarnaSignInButton?) = button?.let { btn ->
            val activity = btn.findActivity()
            SignInButtonPayload(
                buttonTheme = btn.buttonTheme,
                buttonShape = btn.buttonShape,
                buttonLabel = btn.buttonLabel,
                locale = btn.locale,
                windowClassName = activity?.javaClass?.name,
                instanceId = btn.toDebugString(),
            )
        } ?: SignInButtonPayload(
            buttonTheme = null,
            buttonShape = null,
            buttonLabel = null,
            locale = null,
            windowClassName = null,
            instanceId = null,
        )
    }

    override fun getPayloadName(): String = "signInButton"

    /**
     * Enum values are sent by their constant name. Missing values are sent as null, and their keys
     * are still present.
     */
    override fun getParameters(): LinkedHashMap<String, String?> = linkedMapOf(
        "buttonTheme" to buttonTheme?.name,
        "buttonShape" to buttonShape?.name,
        "buttonLabel" to buttonLabel?.name,
        "locale" to locale,
        "windowClassName" to windowClassName,
        "instanceId" to instanceId,
    )
}
