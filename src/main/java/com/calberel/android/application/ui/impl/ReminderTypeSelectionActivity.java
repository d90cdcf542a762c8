package com.calberel.android.application.ui.impl;

import android.os.Bundle;

import com.calberel.android.application.ui.adapter.ReminderAdapter2;
import com.calberel.android.application.ui.widget.PillWidget;
import com.calberel.android.application.utils.FileUtils2;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.veltatia.mobile.walgreen.ActivityContext;

import java.util.ArrayList;

import reminder.ReminderItem;

/**
 * Lets the user choose how often a reminder repeats: every day, on specific days, every few days
 * or as needed. A tap on a row goes to ReminderPageHandler (mode 8), which opens that type's
 * screen with the reminder passed in under REMINDER_DATA_KEY.
 */
public class ReminderTypeSelectionActivity extends ActivityContext {
    public static final int NONE = 0;

    /** The reminder types of the rows, in row order. */
    public static final int[] ROW_TYPES = {1024, 2048, 4096, 8192};

    public ReminderDTO reminderDto;

    public final ReminderPageHandler adapterListener = new ReminderPageHandler(this, 8);

    public ReminderTypeSelectionActivity() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        setContentView(R.layout.pill_reminder_home_activity);
        styleHeader(R.string.pill_select_type);
        this.reminderDto = getIntent().hasExtra("REMINDER_DATA_KEY") ? FileUtils2.getReminderFromIntent(getIntent()) : new ReminderDTO();
        ArrayList rows = new ArrayList();
        rows.add(new ReminderItem(0, R.string.pill_every_day, 0, (String) null));
        rows.add(new ReminderItem(0, R.string.pill_type_specific_days, 0, (String) null));
        rows.add(new ReminderItem(0, R.string.pill_type_every_few_days, 0, (String) null));
        rows.add(new ReminderItem(0, R.string.asNeeded, 0, (String) null));
        PillWidget widget = findViewById(R.id.pillWidget);
        widget.setPageInfo(R.string.pill_select_type);
        widget.setPageIcon(R.drawable.ic_med_icon);
        widget.getRecyclerView().setAdapter(new ReminderAdapter2(rows, this.adapterListener));
        if (this.toolbar != null) {
            this.toolbar.setNavigationOnClickListener(new ReminderTypeBackClickListener(this));
        }
    }

    /** Gives the reminder the type of the chosen row (0 every day, 1 specific days, 2 interval, 3 as needed). */
    public final void setReminderType(int row) {
        this.reminderDto.setType(ROW_TYPES[row]);
    }
}
