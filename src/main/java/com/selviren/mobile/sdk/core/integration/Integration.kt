/*
 * Models the integration kinds as a sealed hierarchy. Some are singleton objects with a fixed name
 * and isEnabled set to false, and Payments, Hybrid and Checkout are classes whose name, SDK name
 * and flag are supplied by the caller. Equality and hashing use those three fields, so two
 * separately built instances can match. The nested enums print their string values.
 */
package com.selviren.mobile.sdk.core.integration

/**
 * Class that represents an integration sharing the same view hierarchy as the SDK Component.
 *
 * @property name The unique name of the integration.
 * @property sdkName The SDK name of the integration.
 * @property isEnabled Specifies if the integration is enabled or not.
 * @see [com.selviren.mobile.sdk.core.integration.IntegrationController]
 */
internal sealed class Integration(
    val name: IntegrationName,
    val sdkName: IntegrationSDKName,
    val isEnabled: Boolean
) {

    final override fun equals(other: Any?): Boolean {
        // Matches only when this instance's class is the other's class or a subclass of it. Since
        // every subclass here is final, a Payments never equals a Hybrid, even with identical
        // fields.
        if ((other is Integration) && other::class.java.isAssignableFrom(this::class.java)) {
            return name == other.name && sdkName == other.sdkName && isEnabled == other.isEnabled
        }

        // Reached only for a non-Integration or a different class, where the reference check from
        // Any gives false because the two cannot be the same object.
        return super.equals(other)
    }

    /**
     * Combines the same three fields as equals with the usual 31 multiplier, so equal instances
     * always share a hash code.
     */
    final override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + sdkName.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    internal object OSM : Integration(
        name = IntegrationName.OSM,
        sdkName = IntegrationSDKName.OSM,
        isEnabled = false
    )

    /**
     * Each construction is a new instance, unlike the objects, so two Payments instances match
     * only through the field comparison in equals.
     */
    internal class Payments(name: IntegrationName, sdkName: IntegrationSDKName, isEnabled: Boolean) :
        Integration(name, sdkName, isEnabled)

    internal class Hybrid(name: IntegrationName, sdkName: IntegrationSDKName, isEnabled: Boolean) :
        Integration(name, sdkName, isEnabled)

    internal class Checkout(name: IntegrationName, sdkName: IntegrationSDKName, isEnabled: Boolean) :
        Integration(name, sdkName, isEnabled)

    internal object StandaloneWebView : Integration(
        name = IntegrationName.STANDALONE_WEBVIEW,
        sdkName = IntegrationSDKName.STANDALONE_WEBVIEW,
        isEnabled = false
    )

    internal object ExpressButton : Integration(
        name = IntegrationName.EXPRESS_BUTTON,
        sdkName = IntegrationSDKName.EXPRESS_BUTTON,
        isEnabled = false
    )

    internal object SignInButton : Integration(
        name = IntegrationName.SIGN_IN_BUTTON,
        sdkName = IntegrationSDKName.SIGN_IN_BUTTON,
        isEnabled = false
    )

    internal object KlarnaNetwork : Integration(
        name = IntegrationName.KLARNA_NETWORK,
        sdkName = IntegrationSDKName.KLARNA_NETWORK,
        isEnabled = false
    )
    /**
     * The names that maps to the client integration
     * @property value The public value of the integration name.
     */
    enum class IntegrationName(val value: String) {
        PAYMENTS("payments"),
        HYBRID("hybrid"),
        CHECKOUT("checkout"),
        OSM("osm"),
        POST_PURCHASE("postPurchase"),
        STANDALONE_WEBVIEW("webView"),
        EXPRESS_BUTTON("expressButton"),
        SIGN_IN("signIn"),
        SIGN_IN_BUTTON("signInButton"),
        KLARNA_NETWORK("klarnaNetwork");

        /**
         * Returning value makes string interpolation yield the key, for example POST_PURCHASE
         * prints as postPurchase rather than its enum name.
         */
        override fun toString() = value
    }

    enum class IntegrationSDKName(val value: String) {
        PAYMENTS("Payment SDK"),
        HYBRID("Hybrid SDK"),
        CHECKOUT("Checkout SDK"),
        OSM("OSM SDK"),
        POST_PURCHASE("Post Purchase SDK"),
        STANDALONE_WEBVIEW("Standalone WebView"),
        EXPRESS_BUTTON("Express Button"),
        SIGN_IN("Sign-In"),
        SIGN_IN_BUTTON("Sign-In Button"),
        KLARNA_NETWORK("Klarna Network");

        /**
         * Prints the display name, for example PAYMENTS prints as Payment SDK.
         */
        override fun toString() = value
    }
}
