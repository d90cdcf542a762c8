package com.calberel.android.application.ui.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.calberel.android.application.transferrx.model.PrescriptionInfo;
import com.calberel.android.application.ui.adapter.ReminderAdapter2;
import com.calberel.android.application.ui.widget.PillWidget;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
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
        this.reminderDto = getIntent().hasExtra("REMINDER_DATA_KEY") ? FileUtils.getReminderFromIntent(getIntent()) : newReminder();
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

    /**
     * A new reminder for the medicine that the search, the strength screen or the drug info hand
     * on under "prescriptionInfoResult" (with "reminderType"), taken into the reminder as the
     * times screen takes it, so that every type's screen gets the medicine.
     */
    private ReminderDTO newReminder() {
        ReminderDTO reminder = new ReminderDTO();
        String prescriptionJson = getIntent().getStringExtra("prescriptionInfoResult");
        if (!TextUtils.isEmpty(prescriptionJson)) {
            PrescriptionInfo prescriptionInfo = new PrescriptionInfo().fromJson(prescriptionJson);
            PrescriptionDTO prescription = prescriptionInfo.getPrescriptionDTO() != null ? prescriptionInfo.getPrescriptionDTO() : new PrescriptionDTO();
            prescription.setTitle(prescriptionInfo.getDrugName());
            prescription.setImageUrl(prescriptionInfo.getImageUrl());
            prescription.setPrescriptionNumber(prescriptionInfo.getPrescriptionNumber());
            prescription.setDrugId(prescriptionInfo.getDrugId());
            prescription.setPrescriptionUnitCount(prescriptionInfo.getContainerQuantity());
            prescription.setManualDrName(prescriptionInfo.getPrescriber());
            prescription.setPrescriptionType(getIntent().getIntExtra("reminderType", 0));
            // The strength screen's remaining quantity is the count that the edit and confirmation screens keep as the alert threshold.
            if (!TextUtils.isEmpty(prescriptionInfo.getRemainingQuantity())) {
                prescription.setKeepTrackOfCountAlertThreshhold(Double.parseDouble(prescriptionInfo.getRemainingQuantity()));
            }
            ArrayList<PrescriptionDTO> prescriptions = new ArrayList<>();
            prescriptions.add(prescription);
            reminder.setTitle(prescriptionInfo.getDrugName());
            reminder.setPrescriptions(prescriptions);
        }
        return reminder;
    }

    /** Gives the reminder the type of the chosen row (0 every day, 1 specific days, 2 interval, 3 as needed). */
    public final void setReminderType(int row) {
        this.reminderDto.setType(ROW_TYPES[row]);
    }
}
