package com.nornenix.flagship.android.app.ui.login.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 2 keeps a WebView that is laid out to its content from scrolling itself: it takes the
 * drag moves, so the screen around it scrolls, and hands taps on to the page. Other kinds take
 * nothing.
 */
public final class TouchInterceptListener implements View.OnTouchListener {

    public final int kind;

    public TouchInterceptListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 2) {
            return event.getActionMasked() == MotionEvent.ACTION_MOVE;
        }
        return false;
    }
}
