/*
 * Runnable that setAccessibilityLabel posts to the toolbar. When it runs it attaches an
 * AccessibilityLabelListener, so the label work waits for the next layout pass. It holds the
 * activity, the action text and the announcement.
 */
package com.calberel.android.framework.ui;

final class BaseActivity$1 implements Runnable {
    public final BaseActivity this$0;
    public final String val$action;
    public final String val$announcement;

    public BaseActivity$1(BaseActivity activity, String action, String announcement) {
        this.this$0 = activity;
        this.val$action = action;
        this.val$announcement = announcement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.this$0.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new AccessibilityLabelListener(this));
    }
}
