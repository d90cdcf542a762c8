/*
 * One-shot global layout listener that runs after the toolbar has laid out. It gives the toolbar
 * TextView whose text equals the action a content description of action plus announcement, makes
 * it focusable and sends it a focus event. Descriptions on the other TextView children are
 * cleared. The toolbar itself is then made non-focusable so that focus rests on that label.
 */
package com.calberel.android.framework.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

public final class AccessibilityLabelListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseActivity$1 labelInfo;

    public AccessibilityLabelListener(BaseActivity$1 labelInfo) {
        this.labelInfo = labelInfo;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        BaseActivity$1 task = this.labelInfo;
        // Global layout fires on every layout pass, so the listener removes itself first to run
        // only once per post.
        task.this$0.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        for (int i = 0; i < task.this$0.toolbar.getChildCount(); i++) {
            View childAt = task.this$0.toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (task.val$action.equals(textView.getText().toString())) {
                    // With action "Basket" and announcement "3 items" the description becomes
                    // "Basket 3 items"; the match is exact and case-sensitive.
                    textView.setContentDescription(task.val$action + " " + task.val$announcement);
                    textView.setFocusable(true);
                    textView.setFocusableInTouchMode(true);
                    textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } else {
                    childAt.setContentDescription(null);
                }
            }
        }
        task.this$0.toolbar.setFocusable(false);
        task.this$0.toolbar.setFocusableInTouchMode(false);
    }
}
