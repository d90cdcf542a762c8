/*
 * One shared handler for several reminder screens, where the mode given to the constructor decides
 * which activity the held AppCompatActivity is cast to and which branch each callback runs.
 * onValueChanged uses mode 4 for ReminderInstructionSetterActivity and otherwise
 * ReminderIntervalActivity. onItemClick uses modes 1, 2, 3 and 8 for the every-day, form, home and
 * type selection screens, and any other mode for UnitAndFormSelectionActivity. accept and
 * onReminderSet ignore the mode and always cast to ReminderEditActivity and
 * ReminderTimeCardDetailActivity. The handler keeps no state beyond its two final fields and works
 * only through the activity's fields and methods, so a mode that does not match the activity fails
 * with a ClassCastException at the cast.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.config2.ShopUtils;
import app.common2.ReminderCallback;
import app.config.ConfigFlags;
import app.navigation2.DateUtils;
import app.ui.listeners2.OnItemClickListener;
import app.shared.util.AppUtils;
import app.ui.BitmapConsumer;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.widget.ValueChangeListener;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class ReminderPageHandler implements BitmapConsumer, OnItemClickListener, ValueChangeListener, ReminderCallback {
    public final AppCompatActivity activity;
    /**
     * Selects the branch inside each callback and so the activity type expected;
     * UnitAndFormSelectionActivity passes 9, which reaches the default branch of onItemClick.
     */
    public final int mode;

    public ReminderPageHandler(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }

    /**
     * Re-validates the form after an edit: mode 4 sets the next button's enabled state, and every
     * other mode normalises the interval day count before refreshing its label.
     */
    @Override
    public final void onValueChanged() {
        boolean isEnabled;
        switch (this.mode) {
            case 4:
                ReminderInstructionSetterActivity reminderInstructionSetterActivity = (ReminderInstructionSetterActivity) this.activity;
                Iterator<DosageDTO> it = reminderInstructionSetterActivity.dosages.iterator();
                // Stops at the first null dosage or one with DOSAGE_COUNT 0, which disables the
                // button; getting through the list, including an empty list, enables it.
                while (true) {
                    if (!it.hasNext()) {
                        isEnabled = true;
                        break;
                    }
                    DosageDTO next = it.next();
                    if (next == null || next.getDOSAGE_COUNT() == 0.0d) {
                        isEnabled = false;
                        break;
                    }
                }
                reminderInstructionSetterActivity.nextButton.setEnabled(isEnabled);
                return;
            default:
                ReminderIntervalActivity reminderIntervalActivity = (ReminderIntervalActivity) this.activity;
                if (!TextUtils.isEmpty(reminderIntervalActivity.daysEditText.getText())) {
                    // Text is trimmed and parsed as an int; "0" or " 00 " parse to 0 and fall
                    // through to the reset below, while non-numeric text makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(reminderIntervalActivity.daysEditText.getText().toString().trim()) != 0) {
                        reminderIntervalActivity.updateDayLabel();
                        return;
                    }
                }
                // Reached for empty text or a zero count, so the field is never left empty or at 0
                // and the label is always refreshed after the value is settled.
                reminderIntervalActivity.daysEditText.setText("2");
                reminderIntervalActivity.updateDayLabel();
                return;
        }
    }

    /**
     * Receives the loaded pill image for the edit page; the mode is not checked, so this handler
     * must hold a ReminderEditActivity when used as a BitmapConsumer.
     */
    @Override
    public final void accept(Bitmap bitmap) {
        ReminderEditActivity reminderEditActivity = (ReminderEditActivity) this.activity;
        // With no bitmap, the icon shows a placeholder built from the reminder title. Otherwise
        // the overlay text is hidden.
        if (bitmap == null) {
            ReminderUtils.setInitialPlaceholder(reminderEditActivity.pillWidget.getPageIcon(), reminderEditActivity.pillWidget.getPageIconText(), reminderEditActivity.reminder.getTitle());
            return;
        }
        reminderEditActivity.pillWidget.getPageIconText().setVisibility(View.GONE);
    }

    /**
     * Applies a picked hour i and minute i2 as the taken time for the time card: it sends
     * analytics, shows the formatted time, stamps each taken reminder, then sends at most two
     * updates, one for scheduled and one for manual-entry reminders.
     */
    @Override
    public final void onReminderSet(int i, int i2, TodaysReminderDTO todaysReminderDTO, int i3) {
        int i4 = ReminderTimeCardDetailActivity.NO_FLAGS;
        ReminderTimeCardDetailActivity reminderTimeCardDetailActivity = (ReminderTimeCardDetailActivity) this.activity;
        ShopUtils.sendAnalytics(reminderTimeCardDetailActivity, reminderTimeCardDetailActivity.getString(R.string.omnitureEditTakenNotificationDetail));
        // selectedTime supplies the millis put into both update URIs below, while calendar
        // supplies the time stored on the reminders.
        Calendar selectedTime = ReminderUtils.getTodayAtTime(i, i2);
        Calendar calendar = Calendar.getInstance();
        // For i=8 and i2=30 the calendar reads 08:30 today, and seconds keep their current value.
        calendar.set(Calendar.HOUR_OF_DAY, i);
        calendar.set(Calendar.MINUTE, i2);
        // The displayed time is computed by turning calendar into an hour-minute code and back
        // into a date for today, not taken from calendar directly.
        int hourMinuteCode = DateUtils.hourMinuteCode(calendar.getTime());
        Date takenDate = DateUtils.todayAtHhmm(hourMinuteCode);
        reminderTimeCardDetailActivity.statusWidget.setTakenTime(ReminderUtils.formatTime(reminderTimeCardDetailActivity, takenDate.getTime()));
        // str collects keys of taken scheduled reminders and str2 those of taken manual-entry
        // ones, each built by appendKey starting from null; a kind with no taken reminder stays
        // null and its update is skipped.
        String str = null;
        String str2 = null;
        for (Reminder reminder : reminderTimeCardDetailActivity.timeCard.getReminders()) {
            if (reminder.isTaken()) {
                // Every taken reminder on the card gets the same time, including calendar's
                // current seconds; reminders not taken are left unchanged.
                reminder.setTakenTime(calendar.getTime());
                if (reminder.isManualEntry()) {
                    str2 = ReminderTimeCardDetailActivity.appendKey(str2, reminder);
                } else {
                    str = ReminderTimeCardDetailActivity.appendKey(str, reminder);
                }
            }
        }
        // Scheduled and manual-entry reminders are sent through different URIs with the same
        // selectedTime millis, so a card that mixes both kinds triggers two updates.
        if (str != null) {
            reminderTimeCardDetailActivity.updateReminder(ReminderUris.editTakenTimeUri(selectedTime.getTime().getTime(), str));
        }
        if (str2 != null) {
            reminderTimeCardDetailActivity.updateReminder(ReminderUris.manualInstanceUri(selectedTime.getTime().getTime(), str2));
        }
    }

    /**
     * Handles a tap on list position i; the mode identifies which screen owns the list and so what
     * a position means.
     */
    @Override
    public final void onItemClick(int i) {
        Intent createNewIntent;
        switch (this.mode) {
            case 1:
                // Mode 1 reopens the time picker at the tapped time, parsed from its UTC timestamp
                // text; the first argument is true only when more than one time is selected.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(ReminderUtils.parseUtcTimestamp(((ReminderEverySelectionActivity) this.activity).selectedTimes.get(i).getTime()));
                ReminderEverySelectionActivity reminderEverySelectionActivity = (ReminderEverySelectionActivity) this.activity;
                reminderEverySelectionActivity.showTimePicker(reminderEverySelectionActivity.selectedTimes.size() > 1, calendar, i, false);
                return;
            case 2:
                ReminderFormSelectionActivity reminderFormSelectionActivity = (ReminderFormSelectionActivity) this.activity;
                // Works out the row to preselect: with a reminder whose form was already chosen,
                // it is the index in formNames of the first noun getDrugNouns gives for the first
                // prescription's form, or -1 if indexOf finds none; otherwise -1. An empty form
                // name keeps the previous selectedIndex.
                if (reminderFormSelectionActivity.reminder != null && reminderFormSelectionActivity.formSelected) {
                    String formName = reminderFormSelectionActivity.reminder.getPrescriptions().get(0).getFormName();
                    if (!TextUtils.isEmpty(formName)) {
                        reminderFormSelectionActivity.selectedIndex = reminderFormSelectionActivity.formNames.indexOf(reminderFormSelectionActivity.getDrugNouns(formName)[0]);
                    }
                } else {
                    reminderFormSelectionActivity.selectedIndex = -1;
                }
                // selection_mode 1 makes UnitAndFormSelectionActivity list form names instead of
                // units, and the index becomes its preselected row.
                Intent intent = new Intent();
                intent.putExtra("selection_mode", 1);
                intent.putExtra("pillUnitOrFromSelectionIndex", reminderFormSelectionActivity.selectedIndex);
                com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivityForResult(reminderFormSelectionActivity, intent.getExtras(), "com.calberel.android.application.ui.impl.UnitAndFormSelectionActivity");
                return;
            case 3:
                ReminderHomeActivity reminderHomeActivity = (ReminderHomeActivity) this.activity;
                // Mode 3 maps position 0 to search by name, 1 to barcode scanning and 2 to
                // analytics only; other positions do nothing.
                if (i == 0) {
                    ShopUtils.sendAnalytics(reminderHomeActivity, reminderHomeActivity.getResources().getString(R.string.omnitureSearchByName));
                    // The new intent is copied from what copyLaunchComponent returns for the home
                    // screen's launch intent, then pointed at the search activity by class name.
                    Intent copyLaunchComponent = ReminderUtils.copyLaunchComponent(reminderHomeActivity.getIntent());
                    Intent intent2 = new Intent(copyLaunchComponent);
                    intent2.setComponent(new ComponentName(reminderHomeActivity, "com.calberel.android.application.ui.impl.PrescriptionSearchByNameActivity"));
                    reminderHomeActivity.startActivity(intent2);
                    return;
                } else if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                    ShopUtils.sendAnalytics(reminderHomeActivity, reminderHomeActivity.getResources().getString(R.string.omnitureRxFromAccount));
                    return;
                } else {
                    ShopUtils.sendAnalytics(reminderHomeActivity, reminderHomeActivity.getResources().getString(R.string.omnitureScanBarcode));
                    String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(2, reminderHomeActivity);
                    // Scanning starts here only when no permission of group 2 is missing;
                    // otherwise the missing ones are requested with request code 2 and the scan
                    // does not start from this tap.
                    if (missingPermissions.length == 0) {
                        AppUtils.launchRxScan(reminderHomeActivity);
                        return;
                    } else {
                        ActivityCompat.requestPermissions(reminderHomeActivity, missingPermissions, 2);
                        return;
                    }
                }
            // Mode 8 maps position to a schedule type, each with its own analytics string and next
            // screen: 0 every day, 1 specific days, 2 interval, 3 as needed. Any other position
            // leaves both null, so nothing happens.
            case 8:
                int i2 = ReminderTypeSelectionActivity.NONE;
                ReminderTypeSelectionActivity reminderTypeSelectionActivity = (ReminderTypeSelectionActivity) this.activity;
                String str;
                if (i == 0) {
                    str = reminderTypeSelectionActivity.getResources().getString(R.string.omnitureEveryDay);
                    createNewIntent = new Intent(reminderTypeSelectionActivity.getApplicationContext(), ReminderEverySelectionActivity.class);
                } else if (i == 1) {
                    str = reminderTypeSelectionActivity.getResources().getString(R.string.omnitureSpecificDay);
                    createNewIntent = new Intent(reminderTypeSelectionActivity.getApplicationContext(), ReminderSpecificSelectionActivity.class);
                } else if (i == 2) {
                    str = reminderTypeSelectionActivity.getResources().getString(R.string.omnitureIntervalDay);
                    createNewIntent = new Intent(reminderTypeSelectionActivity.getApplicationContext(), ReminderIntervalActivity.class);
                } else if (i != 3) {
                    createNewIntent = null;
                    str = null;
                } else {
                    str = reminderTypeSelectionActivity.getString(R.string.omnitureAsNeededReminder);
                    // With ConfigFlags.hasContent the as-needed flow goes to form selection first,
                    // and otherwise straight to the instruction setter.
                    createNewIntent = new Intent(reminderTypeSelectionActivity.getApplicationContext(), ConfigFlags.hasContent ? ReminderFormSelectionActivity.class : ReminderInstructionSetterActivity.class);
                    // A type 8192 reminder whose launch intent carries data, as FileUtils.hasData
                    // reports it, just closes this screen, before any analytics or navigation.
                    if (reminderTypeSelectionActivity.reminderDto.getType() == 8192 && FileUtils.hasData(reminderTypeSelectionActivity.getIntent())) {
                        reminderTypeSelectionActivity.finish();
                        return;
                    }
                    // Prepares the DTO for as-needed use: times are replaced by an empty list, and
                    // unless it holds exactly one dosage its dosages become a single new entry
                    // with count 0 under hasContent or 1 without it. For example, a DTO with two
                    // dosages ends up with one fresh dosage.
                    ReminderDTO reminderDTO = reminderTypeSelectionActivity.reminderDto;
                    if (reminderDTO != null) {
                        reminderDTO.setTimes(new ArrayList<>());
                        if (reminderDTO.getDosage() == null || reminderDTO.getDosage().size() != 1) {
                            ArrayList<DosageDTO> arrayList2 = new ArrayList<>();
                            DosageDTO dosageDTO2 = new DosageDTO();
                            dosageDTO2.setDOSAGE_COUNT(ConfigFlags.hasContent ? 0.0d : 1.0d);
                            arrayList2.add(dosageDTO2);
                            reminderDTO.setDosage(arrayList2);
                        }
                    }
                }
                // Null only for positions outside 0 to 3, which end the tap with no effect.
                if (createNewIntent != null) {
                    createNewIntent.putExtras(ReminderUtils.copyLaunchComponent(reminderTypeSelectionActivity.getIntent()));
                    // When the launch intent carries data, the next intent gets a "True" data URI
                    // and this path sends no analytics.
                    if (FileUtils.hasData(reminderTypeSelectionActivity.getIntent())) {
                        createNewIntent.setData(Uri.parse("True"));
                        // For every day or as needed, a type 8192 DTO has its times cleared, and
                        // its dosages too when hasContent is off, then the next screen starts for
                        // request 1001. Any other type is returned as result code 1001 and this
                        // screen finishes. Positions 1 and 2 start their screen for a result
                        // without setting the type.
                        if (i == 0 || i == 3) {
                            if (reminderTypeSelectionActivity.reminderDto.getType() == 8192) {
                                reminderTypeSelectionActivity.reminderDto.getTimes().clear();
                                if (!ConfigFlags.hasContent) {
                                    reminderTypeSelectionActivity.reminderDto.getDosage().clear();
                                }
                                reminderTypeSelectionActivity.setReminderType(i);
                                FileUtils.putReminderExtra(createNewIntent, reminderTypeSelectionActivity.reminderDto);
                                reminderTypeSelectionActivity.startActivityForResult(createNewIntent, 1001);
                                return;
                            }
                            reminderTypeSelectionActivity.setReminderType(i);
                            FileUtils.putReminderExtra(createNewIntent, reminderTypeSelectionActivity.reminderDto);
                            reminderTypeSelectionActivity.setResult(1001, createNewIntent);
                            reminderTypeSelectionActivity.finish();
                            return;
                        }
                        FileUtils.putReminderExtra(createNewIntent, reminderTypeSelectionActivity.reminderDto);
                        reminderTypeSelectionActivity.startActivityForResult(createNewIntent, 1001);
                        return;
                    }
                    // Without launch data: log the chosen type, record it, attach the DTO and
                    // start the next screen without waiting for a result.
                    if (str != null) {
                        ShopUtils.sendAnalytics(reminderTypeSelectionActivity, str);
                    }
                    reminderTypeSelectionActivity.setReminderType(i);
                    FileUtils.putReminderExtra(createNewIntent, reminderTypeSelectionActivity.reminderDto);
                    reminderTypeSelectionActivity.startActivity(createNewIntent);
                    return;
                }
                return;
            default:
                // Default mode returns the tapped row's text and index to the caller with
                // RESULT_OK; selectedIndex is updated just before the screen closes.
                Intent intent3 = new Intent();
                UnitAndFormSelectionActivity unitAndFormSelectionActivity = (UnitAndFormSelectionActivity) this.activity;
                intent3.putExtra("pillUnitOrFromSelectionValue", unitAndFormSelectionActivity.items.get(i).timeText);
                intent3.putExtra("pillUnitOrFromSelectionIndex", i);
                // The value sent is the tapped item's timeText, which holds the
                // unit or form name.
                unitAndFormSelectionActivity.setResult(Activity.RESULT_OK, intent3);
                unitAndFormSelectionActivity.selectedIndex = i;
                unitAndFormSelectionActivity.finish();
                return;
        }
    }
}
