/*
 * Stand-in for the Klarna mobile SDK's event callback, from an SDK that no registry serves. The
 * app's listener (KlarnaEventListener) implements it and overrides nothing, so it carries no
 * members here.
 */
package com.selviren.mobile.sdk.api.callback;

public interface KlarnaEventCallback {
}
