/*
 * On click, records an analytics event for updating the remaining quantity, but only while the
 * strength selection screen is in edit mode. It changes no other state.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

import app.config2.ShopUtils;

import com.calberel.mobile.android.pillreminderui.R;

public final class ReminderStrengthUpdateClickListener implements View.OnClickListener {
    public final ReminderStrengthSelectionActivity activity;

    public ReminderStrengthUpdateClickListener(ReminderStrengthSelectionActivity strengthSelectionActivity) {
        this.activity = strengthSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.editMode) {
            ShopUtils.sendAnalytics(this.activity, this.activity.getResources().getString(R.string.omnitureUpdateRemainingQuantity));
        }
    }
}
