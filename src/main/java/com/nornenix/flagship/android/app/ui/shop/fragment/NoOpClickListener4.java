/*
 * Click listener whose onClick has an empty body, so attaching it gives a view a click handler
 * that performs no action.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

public final class NoOpClickListener4 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // intentionally does nothing
    }
}
