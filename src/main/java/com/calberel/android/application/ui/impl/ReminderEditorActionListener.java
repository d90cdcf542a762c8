/*
 * Handles the keyboard action key for four screens. The mode picks the screen, and the stored
 * activity is cast to that screen's type, so the mode and the activity must agree or a
 * ClassCastException follows. Mode 0 finishes a prescription name search, mode 1 closes the
 * instruction note, mode 2 checks and closes the interval field, and any other mode closes the
 * weekly field. Only a handled search returns true; every other path returns false, leaving the
 * platform's default handling of the action in place.
 */
package com.calberel.android.application.ui.impl;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import android.app.Activity;

import app.common2.AppHelper;
import app.config.ConfigFlags;

public final class ReminderEditorActionListener implements TextView.OnEditorActionListener {
	private final int mode;
	private final Activity target;

	public ReminderEditorActionListener(Activity paramBaseAppActivity, int paramInt) {
		mode = paramInt;
		target = paramBaseAppActivity;
	}

	@Override
	public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
		switch (mode) {
			case 0:
				// Matches Enter on a hardware key event or the IME search action; a null event
				// means the action came from the soft keyboard.
				if (((paramKeyEvent != null) && (paramKeyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (paramInt == EditorInfo.IME_ACTION_SEARCH)) {
					PrescriptionSearchByNameActivity localPrescriptionSearchByNameActivity = (PrescriptionSearchByNameActivity) target;
					localPrescriptionSearchByNameActivity.searchEditText.setCursorVisible(false);
					localPrescriptionSearchByNameActivity.setClearIconVisible(false);
					localPrescriptionSearchByNameActivity.keyboardHideListener.onRetry();
					AppHelper.hideKeyboard(localPrescriptionSearchByNameActivity, localPrescriptionSearchByNameActivity.searchEditText.getWindowToken());
					// Announces the searched text so screen-reader users hear that the search ran.
					String str = "You have searched for " + localPrescriptionSearchByNameActivity.getSearchText();
					localPrescriptionSearchByNameActivity.searchEditText.announceForAccessibility(str);
					return true;
				}
				break;
			case 1:
				if (((paramKeyEvent != null) && (paramKeyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (paramInt == EditorInfo.IME_ACTION_DONE)) {
					paramTextView.clearFocus();
					AppHelper.hideKeyboard((ReminderInstructionSetterActivity) target, paramTextView.getWindowToken());
				}
				break;
			case 2:
				// An empty or zero interval falls back to "2"
				if (((ConfigFlags.hasContent) && (TextUtils.isEmpty(((ReminderIntervalActivity) target).daysEditText.getText()))) || ((!TextUtils.isEmpty(((ReminderIntervalActivity) target).daysEditText.getText())) && (Integer.parseInt(((ReminderIntervalActivity) target).daysEditText.getText().toString().trim()) == 0)))
					((ReminderIntervalActivity) target).daysEditText.setText("2");
				int interval = ReminderIntervalActivity.ZERO;
				((ReminderIntervalActivity) target).updateDayLabel();
				((ReminderIntervalActivity) target).daysEditText.clearFocus();
				AppHelper.hideKeyboard((ReminderIntervalActivity) target, paramTextView.getWindowToken());
				break;
			default:
				((ReminderSpecificSelectionActivity) target).weekEditText.clearFocus();
				AppHelper.hideKeyboard((ReminderSpecificSelectionActivity) target, paramTextView.getWindowToken());
				break;
		}
		return false;
	}
}
