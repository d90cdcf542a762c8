package com.google.android.material.navigation;

import android.view.View;

import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;

/**
 * Watches the store detail list: each time it is laid out anew, the sliding panel is sized to the
 * list's first row (StoreDetailFragment.adjustPanelHeight). kind names the watched view; the
 * fragment passes 1 for its detail list.
 */
public final class c_2 implements View.OnLayoutChangeListener {

    public final StoreDetailFragment fragment;
    public final int kind;

    public c_2(StoreDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        StoreDetailFragment.adjustPanelHeight(fragment);
    }
}
