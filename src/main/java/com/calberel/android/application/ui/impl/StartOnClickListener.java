/*
 * Shows a chooser of the activity's weekDates when the view is clicked, titled with the start-on
 * text followed by the selected day from ReminderDayBits.sharedInstance. With
 * ConfigFlags.hasContent it builds a styled bottom sheet with one menu item per date, using the
 * date's index as its id. Otherwise a plain AlertDialog lists the dates. In both cases a
 * ReminderDateSelectionListener that holds the same date array handles the pick, with mode 0 for
 * the sheet and 1 for the dialog.
 */
package com.calberel.android.application.ui.impl;

import android.app.AlertDialog;
import android.view.View;

import app.config.ConfigFlags;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.calberel.android.application.utils.ReminderDayBits;
import com.calberel.android.cui.ui.BottomSheetBuilder;
import com.calberel.android.cui.ui.MenuItem2;
import com.calberel.mobile.android.pillreminderui.R;

public final class StartOnClickListener implements View.OnClickListener {
    public final ReminderSpecificSelectionActivity activity;

    public StartOnClickListener(ReminderSpecificSelectionActivity reminderSpecificSelectionActivity) {
        this.activity = reminderSpecificSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A copy of weekDates in list order, so positions in this array match the sheet item ids
        // and the dialog positions passed to the listener.
        String[] strArr = (String[]) this.activity.weekDates.toArray(new String[this.activity.weekDates.size()]);
        if (ConfigFlags.hasContent) {
            ReminderSpecificSelectionActivity reminderSpecificSelectionActivity = this.activity;
            BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(reminderSpecificSelectionActivity);
            for (int i = 0; i < strArr.length; i++) {
                String str = strArr[i];
                MenuItem2 menuItem = new MenuItem2();
                menuItem.id = i;
                menuItem.text = str;
                bottomSheetBuilder.items.add(menuItem);
            }
            bottomSheetBuilder.titleTypeface = AppHelpers.loadRobotoMediumTypeface(reminderSpecificSelectionActivity);
            bottomSheetBuilder.titleTextSize = reminderSpecificSelectionActivity.getResources().getDimension(R.dimen.appHeaderTextSize);
            bottomSheetBuilder.titleTextColor = reminderSpecificSelectionActivity.getResources().getColor(R.color.reminder_selection_bottom_sheet_header_color);
            String obj = ReminderDayBits.sharedInstance.getSelectedDay().toString();
            // The sheet title drops the last character of the selected day's text, so a
            // five-character text keeps its first four; the dialog title keeps it whole. An empty
            // text would make substring throw.
            bottomSheetBuilder.title = reminderSpecificSelectionActivity.getString(R.string.pill_start_on_text) + obj.substring(0, obj.length() - 1);
            bottomSheetBuilder.itemTypeface = AppHelpers.loadRobotoRegularTypeface(reminderSpecificSelectionActivity);
            bottomSheetBuilder.itemTextSize = reminderSpecificSelectionActivity.getResources().getDimension(R.dimen.appTextSize);
            bottomSheetBuilder.itemTextColor = reminderSpecificSelectionActivity.getResources().getColor(R.color.app_default_txt_color_primary);
            bottomSheetBuilder.create();
            bottomSheetBuilder.onClickListener = new ReminderDateSelectionListener(reminderSpecificSelectionActivity, strArr, 0);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(this.activity.getString(R.string.pill_start_on_text) + ReminderDayBits.sharedInstance.getSelectedDay());
            builder.setItems(strArr, new ReminderDateSelectionListener(this.activity, strArr, 1));
            builder.create().show();
        }
    }
}
