/*
 * Filters dialog key events by type, where returning true consumes the key so the dialog's own
 * handling is skipped. Types 0 to 2 consume only the first press of the search key and let repeats
 * through; type 3 consumes every key, back included; any other type consumes only the back key.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyFilterListener implements DialogInterface.OnKeyListener {
    public final int type;

    public KeyFilterListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (type) {
            case 0: {
                return i == KeyEvent.KEYCODE_SEARCH && keyEvent.getRepeatCount() == 0;
            }
            case 1: {
                return i == KeyEvent.KEYCODE_SEARCH && keyEvent.getRepeatCount() == 0;
            }
            case 2: {
                return i == KeyEvent.KEYCODE_SEARCH && keyEvent.getRepeatCount() == 0;
            }
            case 3: {
                return true;
            }
            default: {
                return i == KeyEvent.KEYCODE_BACK;
            }
        }
    }
}
