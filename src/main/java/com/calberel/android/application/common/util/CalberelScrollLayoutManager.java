package com.calberel.android.application.common.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout for a list that sits inside a scrolling parent: the list shows all its
 * rows and leaves the scrolling to the parent.
 */
public class CalberelScrollLayoutManager extends LinearLayoutManager {

    public CalberelScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
