/*
 * Declares an implementation of KlarnaFullscreenEventCallback that adds no members.
 */
package com.calberel.android.cui.ui.fragment;

import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback;

public final class KlarnaFullscreenListener implements KlarnaFullscreenEventCallback {
}
