/*
 * Dialog key listener whose behavior depends on mode. Mode 0 consumes every key, so back and other
 * keys never reach the dialog; any other mode consumes just the first press of the search key and
 * lets everything else through.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ReminderDialogKeyListener implements DialogInterface.OnKeyListener {
	private final int mode;

	public ReminderDialogKeyListener(int paramInt) {
		int m = paramInt;
		mode = m;
	}

	@Override
	public final boolean onKey(
			DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
		switch (mode) {
			case 0:
				return true;
		}
		boolean bool = false;
		if ((paramInt == KeyEvent.KEYCODE_SEARCH) && (paramKeyEvent.getRepeatCount() == 0)) {
			bool = true;
		}
		return bool;
	}
}
