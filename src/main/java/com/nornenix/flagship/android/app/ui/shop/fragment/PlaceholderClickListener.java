/*
 * Click listener with an empty onClick, so attaching it to a view makes taps on that view have no
 * effect.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }
}
