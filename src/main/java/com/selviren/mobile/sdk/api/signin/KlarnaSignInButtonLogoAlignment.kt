/*
 * Defines two alignment choices, LEFT and CENTER, for the sign-in button logo.
 */
package com.selviren.mobile.sdk.api.signin

enum class KlarnaSignInButtonLogoAlignment {
    LEFT,
    CENTER
}
