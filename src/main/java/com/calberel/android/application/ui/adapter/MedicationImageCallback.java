package com.calberel.android.application.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.calberel.android.application.utils.ReminderUtils;

import app.ui.BitmapConsumer;

/**
 * Hears whether a reminder row's medication photo loaded: without one the row shows the initial of
 * the medication's name, with one the initial's text is hidden.
 */
public final class MedicationImageCallback implements BitmapConsumer {
    public final ReminderItemViewHolder holder;
    public final String title;

    public MedicationImageCallback(ReminderItemViewHolder holder, String title) {
        this.holder = holder;
        this.title = title;
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap == null) {
            ReminderUtils.setInitialPlaceholder(holder.medicationImage, holder.medicationImageText, title);
            return;
        }
        holder.medicationImageText.setVisibility(View.GONE);
    }
}
