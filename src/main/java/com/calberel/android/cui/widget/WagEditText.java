package com.calberel.android.cui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that tells a listener when the user hides the keyboard with the back key, which
 * leaves the field without an editor action.
 */
public class WagEditText extends AppCompatEditText {
    private Runnable keyboardHideAction;

    public WagEditText(Context context) {
        super(context);
    }

    public WagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyBoardHideListener(ValueChangeListener listener) {
        this.keyboardHideAction = listener == null ? null : listener::onValueChanged;
    }

    public void setKeyBoardHideListener(RetryListener listener) {
        this.keyboardHideAction = listener == null ? null : listener::onRetry;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && this.keyboardHideAction != null) {
            this.keyboardHideAction.run();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
