/*
 * Declares an implementation of KlarnaEventCallback that adds no members.
 */
package com.calberel.android.cui.ui.fragment;

import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback;

public final class KlarnaEventListener implements KlarnaEventCallback {
}
