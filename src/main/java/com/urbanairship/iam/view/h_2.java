package com.urbanairship.iam.view;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import app.helper.AppHelper;

/**
 * Waits for a view's first draw pass, when it has its size, and then pads it away from its rounded
 * corners once (AppHelper.setCornerPadding registers it for a view that is not measured yet). A
 * view that is gone by then is left alone.
 */
public final class h_2 implements ViewTreeObserver.OnPreDrawListener {
    private final WeakReference<View> viewRef;
    private final float padding;
    private final int anchorMask;

    public h_2(WeakReference<View> viewRef, float padding, int anchorMask) {
        this.viewRef = viewRef;
        this.padding = padding;
        this.anchorMask = anchorMask;
    }

    @Override
    public boolean onPreDraw() {
        View view = viewRef.get();
        if (view != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            AppHelper.INSTANCE.setCornerPadding(view, padding, anchorMask);
        }
        return true;
    }
}
