/*
 * Click listener with an empty handler, so clicks do nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
