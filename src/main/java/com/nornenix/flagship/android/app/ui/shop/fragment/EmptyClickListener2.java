/*
 * Click listener whose onClick does nothing, so every click it receives is ignored.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
