/*
 * Holds the views of one medication row, namely the image, the image text, the name, the
 * instructions, and the take text with its icon. Each one is looked up by id once, when the holder
 * is created, so binding code need not search the layout again.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.custom.widget.RobotoRegularTextView;
import com.calberel.mobile.android.pillreminderui.R;

public final class MedicationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView medicationImage;
    public final RobotoRegularTextView medicationImageText;
    public final TextView medicationInstructions;
    public final TextView medicationName;
    public final TextView takeText;
    public final ImageView takeTextIcon;

    public MedicationViewHolder(View view) {
        super(view);

        // findViewById returns null for an id the inflated layout lacks, and that null would
        // surface later as a NullPointerException during binding.
        medicationImage = (ImageView) view.findViewById(R.id.medications_image_view);
        medicationImageText =
                (RobotoRegularTextView) view.findViewById(R.id.medications_image_text);
        medicationName = (TextView) view.findViewById(R.id.medication_name);
        medicationInstructions = (TextView) view.findViewById(R.id.medication_instructions);
        takeText = (TextView) view.findViewById(R.id.take_text);
        takeTextIcon = (ImageView) view.findViewById(R.id.take_text_IV);
    }
}
