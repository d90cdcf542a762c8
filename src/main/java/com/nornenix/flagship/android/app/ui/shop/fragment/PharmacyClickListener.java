/*
 * Click listener whose onClick body is empty, so clicks do nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

public final class PharmacyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
