/*
 * Click listener whose handler is empty, so clicks do nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

public final class LayoutClickIgnorer implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
