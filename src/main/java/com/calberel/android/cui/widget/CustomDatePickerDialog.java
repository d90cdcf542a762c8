package com.calberel.android.cui.widget;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * A date picker dialog with a given title; with showCustomTitle set, it shows the custom title
 * instead when it opens.
 */
public class CustomDatePickerDialog extends DatePickerDialog {
    public final String title;
    public final String customTitle;
    public boolean showCustomTitle;

    public CustomDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth,
            String title, String customTitle) {
        super(context, listener, year, month, dayOfMonth);
        this.title = title;
        this.customTitle = customTitle;
        setTitle(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.showCustomTitle) {
            setTitle(this.customTitle);
        }
    }
}
