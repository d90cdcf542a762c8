/*
 * Editor action listener that handles no action: returning false leaves every keyboard action to
 * the view's default processing.
 */
package com.calberel.android.application.ui.impl;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ReminderNoopEditorActionListener implements TextView.OnEditorActionListener {
	@Override
	public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
		return false;
	}
}
