/*
 * Holds the name, instructions, image and image-text views of one medication cell, looked up once
 * per inflated row so binding code can reuse them.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.custom.widget.RobotoRegularTextView;
import com.calberel.mobile.android.pillreminderui.R;

public final class MedicationCellViewHolder extends RecyclerView.ViewHolder {
    public final TextView medicationInstructions;
    public final TextView medicationName;
    /**
     * Field initializers run after super(itemView) and before the constructor body, so itemView is
     * already set when these two lookups run.
     */
    public final ImageView medicationImageView = (ImageView) this.itemView.findViewById(R.id.medications_image_view);
    public final RobotoRegularTextView medicationImageText = (RobotoRegularTextView) this.itemView.findViewById(R.id.medications_image_text);

    public MedicationCellViewHolder(View itemView) {
        super(itemView);
        this.medicationName = (TextView) itemView.findViewById(R.id.medication_name);
        this.medicationInstructions = (TextView) itemView.findViewById(R.id.medication_instructions);
    }
}
