/*
 * Builds a medication row by inflating its layout into this FrameLayout. The shorter constructors
 * chain to the three-argument one, so every construction path inflates the layout exactly once.
 */
package com.calberel.android.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltatia.custom.widget.RobotoRegularTextView;
import com.calberel.mobile.android.pillreminderui.R;

public class MedicationWidget extends FrameLayout {
    public MedicationWidget(Context context) {
        this(context, (AttributeSet)null);
    }

    public MedicationWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedicationWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot true adds the layout's views as children of this widget, so findViewById on
        // this view finds them.
        LayoutInflater.from(context).inflate(R.layout.manage_medications_widget, this, true);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ImageView medicationImage = this.findViewById(R.id.medication_img);
        RobotoRegularTextView imageText = this.findViewById(R.id.medication_img_txt);
        RobotoRegularTextView medName = this.findViewById(R.id.reminder_medication_name_txt);
        RobotoRegularTextView dayType = this.findViewById(R.id.reminder_day_type_txt);
        RobotoRegularTextView occurrences = this.findViewById(R.id.reminder_times_txt);
        RelativeLayout statusLayout = findViewById(R.id.reminder_status_layout);
    }
}
