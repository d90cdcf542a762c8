/*
 * Stand-in for the Klarna mobile SDK's fullscreen callback of its hybrid (web view) integration,
 * from an SDK that no registry serves. The app's listener (KlarnaFullscreenListener) implements it
 * and overrides nothing, so it carries no members here.
 */
package com.selviren.mobile.sdk.api.hybrid;

public interface KlarnaFullscreenEventCallback {
}
