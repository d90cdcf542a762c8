/*
 * Logs each Custom Tabs callback event it receives, with its name and arguments, through the log
 * function. Most overrides call the CustomTabsCallback base first and then log.
 * extraCallbackWithResult logs first and then returns the base result, and onNavigationEvent only
 * logs. The class is open so that subclasses can react to events and keep the logging by calling
 * super.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.callback

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.ExperimentalMinimizationCallback
import com.selviren.mobile.sdk.core.log.log

/**
 * The experimental annotation on the class passes the opt-in requirement on to its users;
 * overriding onMinimized and onUnminimized needs that opt-in.
 */
@ExperimentalMinimizationCallback
internal open class CustomTabsLoggingCallback : CustomTabsCallback() {
    override fun extraCallback(callbackName: String, args: Bundle?) {
        super.extraCallback(callbackName, args)
        log("extraCallback: $callbackName, $args")
    }

    /**
     * Logging before delegating records the call even if the base throws; the base's returned
     * Bundle is passed back unchanged.
     */
    override fun extraCallbackWithResult(callbackName: String, args: Bundle?): Bundle? {
        log("extraCallbackWithResult: $callbackName, $args")
        return super.extraCallbackWithResult(callbackName, args)
    }

    /**
     * Values are logged in the order left, top, right, bottom, state, extras.
     */
    override fun onActivityLayout(left: Int, top: Int, right: Int, bottom: Int, state: Int, extras: Bundle) {
        super.onActivityLayout(left, top, right, bottom, state, extras)
        log("onActivityLayout: $left, $top, $right, $bottom, $state, $extras")
    }

    override fun onActivityResized(height: Int, width: Int, extras: Bundle) {
        super.onActivityResized(height, width, extras)
        log("onActivityResized: $height, $width, $extras")
    }

    override fun onMessageChannelReady(extras: Bundle?) {
        super.onMessageChannelReady(extras)
        log("onMessageChannelReady: $extras")
    }

    override fun onMinimized(extras: Bundle) {
        super.onMinimized(extras)
        log("onMinimized: $extras")
    }

    /**
     * Unlike the other overrides, this one does not call super and only logs the event code and
     * extras.
     */
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        log("onNavigationEvent: $navigationEvent, $extras")
    }

    override fun onPostMessage(message: String, extras: Bundle?) {
        super.onPostMessage(message, extras)
        log("onPostMessage: $message, $extras")
    }

    override fun onRelationshipValidationResult(relation: Int, requestedOrigin: Uri, result: Boolean, extras: Bundle?) {
        super.onRelationshipValidationResult(relation, requestedOrigin, result, extras)
        log("onRelationshipValidationResult: $relation, $requestedOrigin, $result, $extras")
    }

    override fun onUnminimized(extras: Bundle) {
        super.onUnminimized(extras)
        log("onUnminimized: $extras")
    }

    override fun onWarmupCompleted(extras: Bundle) {
        super.onWarmupCompleted(extras)
        log("onWarmupCompleted: $extras")
    }
}
