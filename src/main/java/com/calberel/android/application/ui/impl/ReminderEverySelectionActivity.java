/*
 * Lets the user pick the daily times for a medication reminder and passes the reminder on to the
 * next screen. onCreate takes a ReminderDTO from the launching intent, or builds one from a
 * prescription JSON extra. When the intent carries no reminder data, the screen either pre-fills
 * timeCount rows or opens the time picker. When it does carry data, the screen loads the
 * reminder's saved times for editing. reminderItems (the adapter's rows) and selectedTimes (the
 * matching Dates) are kept in step, and sortAndRefresh re-sorts both after each change. onStop and
 * onStart together reopen the quarter-hour picker if it was showing when the activity stopped.
 */
package com.calberel.android.application.ui.impl;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.config.ConfigFlags;
import app.consent.AppConstants;
import app.navigation2.DateUtils;
import app.handlers.SwitchComparator;
import app.common2.QuarterHourPickerDialog;
import app.helper.StringUtils2;
import app.toolbar.BaseToolbarActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.DialogUtils;
import com.calberel.android.application.alpha.common.ui.PRNestedScrollView;
import com.calberel.android.application.transferrx.model.PrescriptionInfo;
import com.calberel.android.application.ui.adapter.ReminderAdapter2;
import com.calberel.android.application.ui.widget.PillWidget;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import reminder.ReminderItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public class ReminderEverySelectionActivity extends BaseToolbarActivity {
    public PillWidget pillWidget;
    /**
     * Row list shown by the adapter; the adapter is built over this same list, so rows added here
     * appear after notifyDataSetChanged.
     */
    public ArrayList reminderItems;
    public Button nextButton;
    public QuarterHourPickerDialog timePickerDialog;
    public ReminderDTO reminder;
    public int timeCount;
    public int reminderType;
    public boolean fromScan;

    public boolean isSaved = false;
    /**
     * Dates that match reminderItems; in edit mode this becomes the reminder's own times list.
     */
    public List<Date> selectedTimes = new ArrayList();
    /**
     * One DosageDTO per selected time, added alongside each pre-filled time so indexes match.
     */
    public List dosages = new ArrayList();
    /**
     * Set in onStop when the picker is open and read in onStart to reopen it.
     */
    public boolean dialogWasShowing = false;
    /**
     * Filled by computeDosageCount and copied into each pre-filled DosageDTO.
     */
    public double dosageCount = 0.0D;
    public ReminderAdapter2 adapter;
    public static final int DEFAULT_VALUE = 0;
    public final ReminderPageHandler itemListener = new ReminderPageHandler(this, 1);
    public PRNestedScrollView scrollView;

    /**
     * Builds a display string from hour and minute, with the minute always two digits and the hour
     * unpadded; e.g. 24-hour 9,5 gives "9:05", 12-hour 13,30 gives "1:30 PM", 12,0 gives "12:00
     * PM" and 0,5 gives "12:05 AM".
     */
    public static String formatTime(ReminderEverySelectionActivity activity, boolean is24HourFormat, int hour, int minute) {
        String result;
        if (is24HourFormat) {
            result = hour + ":" + String.format("%02d", minute);
        } else if (hour > 12) {
            result = (hour - 12) + ":" + String.format("%02d", minute) + " PM";
        } else if (hour == 12) {
            result =  "12:" + String.format("%02d", minute) + " PM";
        } else if (hour < 12) {
            if (hour == 0) {
                result = "12:" + String.format("%02d", minute) + " AM";
            } else {
                result = hour + ":" + String.format("%02d", minute) + " AM";
            }
        } else {
            result = "";
        }
        return result;
    }

    @Override
    public final View getScrollableView() {
        return (PRNestedScrollView) this.findViewById(R.id.root_pr_scrollview);
    }

    /**
     * Only when the screen was opened from a scan does it start the RxScan activity, naming it by
     * class string and flagging that the return comes from the pill reminder.
     */
    public final void launchRxScan() {
        if (this.fromScan) {
            Intent scanIntent = new Intent();
            scanIntent.putExtra("From", 2);
            scanIntent.putExtra("Screen", this.getString(R.string.pill_by_scan));
            scanIntent.putExtra("IS_FROM_PILL_REMINDER_RX_SCAN", true);
            Intent rxScanIntent = new Intent(scanIntent);
            rxScanIntent.setComponent(new ComponentName(this, "com.calberel.android.application.scanner.ui.activity.impl.RxScanActivity"));
            this.startActivity(rxScanIntent);
        }
    }

    /**
     * The field is cleared only when a dialog was actually showing, and nothing is done while the
     * activity is finishing.
     */
    public final void dismissTimeDialog() {
        if (this.timePickerDialog != null && !this.isFinishing() && this.timePickerDialog.isShowing()) {
            this.timePickerDialog.dismiss();
            this.timePickerDialog = null;
        }
    }

    // Uses the dose count shared by all existing dosages, otherwise the default count.
    public final void computeDosageCount(boolean availableDrugQuantity) {
        if (this.reminder != null && this.reminder.getDosage() != null) {
            boolean empty = this.reminder.getDosage().isEmpty();
            double defaultCount = 1.0D;
            // With no dosages, or when availableDrugQuantity is true, the loop is skipped and the
            // default count is used.
            if (!empty && !availableDrugQuantity) {
                double dosageCountTemp = 0.0D;
                for (DosageDTO dosage : this.reminder.getDosage()) {
                    // A zero running value means no count has been taken yet, so the next dosage
                    // seeds it; any later mismatch sets -1 and stops, e.g. 2,2,2 gives 2 but 2,1
                    // gives -1 and falls to the default.
                    if (Double.compare(dosageCountTemp, 0.0D) == 0) {
                        dosageCountTemp = dosage.getDOSAGE_COUNT();
                        continue;
                    }
                    if (Double.compare(dosageCountTemp, dosage.getDOSAGE_COUNT()) != 0) {
                        dosageCountTemp = -1.0D;
                        break;
                    }
                }
                if (dosageCountTemp > 0.0D) {
                    this.dosageCount = dosageCountTemp;
                } else {
                    // The default is 0 when ConfigFlags.hasContent is set, otherwise 1; when the
                    // reminder or its dosage list is null, dosageCount keeps its old value.
                    this.dosageCount = ConfigFlags.hasContent ? 0.0D : defaultCount;
                }
                return;
            }
            this.dosageCount = ConfigFlags.hasContent ? 0.0D : defaultCount;
        }

    }

    /**
     * The divider under the list is shown only while there is at least one row.
     */
    public final void updateDividerVisibility() {
        if (!this.reminderItems.isEmpty()) {
            this.pillWidget.getDefaultDividerView().setVisibility(View.VISIBLE);
        } else {
            this.pillWidget.getDefaultDividerView().setVisibility(View.GONE);
        }

    }

    /**
     * The picker is closed first. With no times the screen just closes. Without reminder data in
     * the intent, or when isSaved is set, the save-or-discard prompt appears. Otherwise the
     * scanner is relaunched if needed, then normal back runs.
     */
    @Override
    public final void onBackPressed() {
        this.dismissTimeDialog();
        if (this.selectedTimes.isEmpty()) {
            this.finish();
        } else if (!FileUtils.hasData(this.getIntent())) {
            this.showSaveOrDiscardDialog();
        } else if (this.isSaved) {
            this.showSaveOrDiscardDialog();
        } else {
            launchRxScan();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle mBundle) {
        super.onCreate(mBundle);
        // Returning here skips all layout and intent handling for an activity that is already
        // finishing.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        this.setContentView(R.layout.pill_reminder_everyday_activity);
        if(ConfigFlags.hasContent){
            this.setTitleFromResource(R.string.add_remainder);
        }else {
            styleToolbar(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.back_blue_arrow);
            toolbar.setElevation(0);
            toolbar.setTranslationZ(0);
            hideDivider();
        }

        // An existing reminder comes from the intent; otherwise a new one is built below.
        this.reminder = FileUtils.getReminderFromIntent(this.getIntent());
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            // reminderType must be read before the JSON branch, which copies it into the
            // prescription's type.
            fromScan = bundle.getBoolean("isFromScan", false);
            reminderType = bundle.getInt("reminderType");
        }
        // When no reminder was passed, the prescription JSON supplies the title, prescription and
        // type, and also timeCount, which decides whether rows are pre-filled.
        if (this.reminder == null) {
            this.reminder = new ReminderDTO();
            String prescriptionJson = this.getIntent().getStringExtra("prescriptionInfoResult");
            if (!TextUtils.isEmpty(prescriptionJson)) {
                PrescriptionInfo prescriptionInfo = (new PrescriptionInfo()).fromJson(prescriptionJson);
                PrescriptionDTO prescription = new PrescriptionDTO();
                prescription.setTitle(prescriptionInfo.getDrugName());
                prescription.setImageUrl(prescriptionInfo.getImageUrl());
                prescription.setPrescriptionNumber(prescriptionInfo.getPrescriptionNumber());
                prescription.setDrugId(prescriptionInfo.getDrugId());
                prescription.setPrescriptionUnitCount(prescriptionInfo.getContainerQuantity());
                prescription.setManualDrName(prescriptionInfo.getPrescriber());
                prescription.setPrescriptionType(reminderType);
                this.timeCount = prescriptionInfo.getTimeCount();
                ArrayList prescriptions = new ArrayList();
                prescriptions.add(prescription);
                this.reminder.setTitle(prescriptionInfo.getDrugName());
                this.reminder.setPrescriptions(prescriptions);
                this.reminder.setType(prescriptionInfo.getReminderType());
            }
        }

        this.pillWidget = this.findViewById(R.id.pillWidget);
        this.nextButton = this.findViewById(R.id.next_btn);
        this.scrollView = this.findViewById(R.id.root_pr_scrollview);

        // The page icon is resized to 82 by 86 dp, converted to pixels for the current screen
        // density.
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) pillWidget.getPageIcon().getLayoutParams();
        lParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 82, getResources().getDisplayMetrics());
        lParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 86, getResources().getDisplayMetrics());
        pillWidget.getPageIcon().setLayoutParams(lParams);

        this.reminderItems = new ArrayList();
        this.adapter = new ReminderAdapter2(this.reminderItems, this.itemListener);
        ReminderAdapter2 theAdapter = this.adapter;
        int colorBlack = R.color.pill_widget_black_color;
        int colorLightBlack = R.color.pill_widget_light_black_color;
        theAdapter.primaryTextColor = colorBlack;
        theAdapter.secondaryTextColor = colorLightBlack;
        this.pillWidget.getBottomView().setVisibility(View.VISIBLE);
        this.pillWidget.getBottomView().setOnClickListener(new ReminderAddTimeClickListener(this));
        // The page text is built from the capitalized title of the first prescription only, and is
        // set only if one exists.
        if (this.reminder != null && this.reminder.getPrescriptions() != null && !this.reminder.getPrescriptions().isEmpty()) {
            this.pillWidget.setPageInfo(String.format(this.getString(R.string.pill_time_text), text.TextCapitalizer.capitalize(this.reminder.getPrescriptions().get(0).getTitle())));
        }

        this.pillWidget.setPageIcon(R.drawable.ic_timer);
        this.pillWidget.getRecyclerView().setAdapter(this.adapter);
        this.updateDividerVisibility();
        this.toolbar.setNavigationOnClickListener(new ReminderEverySelectionBackListener(this));
        if (this.aiAssistantView != null) {
            this.aiAssistantView.updatePageVisibility("QuasaTraPage");
        }

        // New-reminder path: without intent data, rows are either pre-filled or the picker opens.
        if (!FileUtils.hasData(this.getIntent())) {
            // timeCount stays 0 when no prescription JSON was given; 0 and -1 both mean "ask the
            // user" and open the picker instead.
            if (this.timeCount != 0 && this.timeCount != -1 ) {
                // Pre-fill one reminder per expected daily dose at the next quarter hour
                Calendar time = Calendar.getInstance();
                time.setTime(DateUtils.nextQuarterHour());
                // Packs the time as hour*100+minute, e.g. 9:15 becomes 915, for
                // DateUtils.todayAtHhmm.
                int hhmm = time.get(Calendar.HOUR_OF_DAY) * 100 + time.get(Calendar.MINUTE);
                this.computeDosageCount(false);

                int i;
                ReminderItem newReminderItem;
                Date defaultDate;
                // Every pre-filled row gets the same time today. Each row also gets its own
                // DosageDTO, so dosages stays index-aligned with selectedTimes.
                for(i = 0; i < this.timeCount; ++i) {
                    defaultDate = DateUtils.todayAtHhmm(hhmm);
                    newReminderItem = new ReminderItem(0, 0, -1, defaultDate.getTime());
                    newReminderItem.note = "ReminderEverySelection";
                    newReminderItem.timeMillis = defaultDate.getTime();
                    this.reminderItems.add(newReminderItem);
                    this.selectedTimes.add(defaultDate);
                    DosageDTO doseCount = new DosageDTO();
                    doseCount.setDOSAGE_COUNT(this.dosageCount);
                    this.dosages.add(doseCount);
                }

                // A negative timeCount other than -1 adds no rows, and this guard then leaves the
                // reminder's times and dosages untouched.
                if (!this.selectedTimes.isEmpty()) {
                    this.reminder.setTimes(this.selectedTimes);
                    this.reminder.setDosage(this.dosages);
                }

                this.sortAndRefresh();
                this.updateDividerVisibility();
                this.adapter.notifyDataSetChanged();
            } else {
                this.showTimePicker(false, null, -1, false);
            }
        } else {
            // Edit path: the button is relabelled as done, and the reminder's saved times are
            // loaded.
            this.nextButton.setText(this.getString(R.string.pill_done_btn_txt));

            if (this.reminder.getTimes().isEmpty()) {
                this.showTimePicker(false, null, -1, false);
            } else {
                // The lists are taken from the reminder itself rather than new ones, and one row
                // is created per saved time.
                this.selectedTimes = this.reminder.getTimes();
                this.dosages = this.reminder.getDosage();
                Iterator defaultTime = this.selectedTimes.iterator();

                while (defaultTime.hasNext()) {
                    Date newReminderItem = (Date) defaultTime.next();
                    ReminderItem target = new ReminderItem(0, 0, -1, newReminderItem.getTime());
                    target.note = "ReminderEverySelection";
                    this.reminderItems.add(target);
                }

                this.sortAndRefresh();
                this.updateDividerVisibility();
                this.adapter.notifyDataSetChanged();
                // Posted so the scroll animation runs after layout, moving scrollY to the scroll
                // view's top over 500 ms.
                this.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.getTop()
                        ).setDuration(500L).start();
                    }
                });
            }
        }

        this.attachScrollListener();
    }

    /**
     * Does nothing until the reminder has at least one time. It rejects duplicate rows, then sends
     * the reminder on inside a copy of the launching intent.
     */
    public void onNextBtnClick(View v) {
        if (this.reminder != null && reminder.getTimes() != null && !reminder.getTimes().isEmpty()) {
            // Equal reminder items collapse in the set, so a size change means duplicate times
            if (new HashSet(this.reminderItems).size() != this.reminderItems.size()) {
                dialog.DialogUtils.showAlert(this, this.getString(R.string.pill_duplicate_time_alert_body), this.getString(R.string.pill_duplicate_time_alert_title));
                return;
            }

            Intent QuasaTraIntent = ReminderUtils.copyLaunchComponent(this.getIntent());
            FileUtils.putReminderExtra(QuasaTraIntent, this.reminder);
            // When editing, the result goes back to the caller if there is no launchComponent
            // extra. Otherwise the named component is started with CLEAR_TOP and SINGLE_TOP, so an
            // instance already on the stack is brought forward. This screen closes in both cases.
            if (FileUtils.hasData(this.getIntent())) {
                int noFlags = app.events2.ReminderUtils.NO_FLAGS;

                if (TextUtils.isEmpty(QuasaTraIntent.getExtras().getString("launchComponent"))) {
                    this.setResult(RESULT_OK, QuasaTraIntent);
                } else {
                    QuasaTraIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    QuasaTraIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    QuasaTraIntent.setComponent(new ComponentName(this, QuasaTraIntent.getExtras().getString("launchComponent")));
                    this.startActivity(QuasaTraIntent);
                }

                this.finish();
            } else if (ConfigFlags.hasContent) {
                com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivity(this, QuasaTraIntent.getExtras(), "com.calberel.android.application.ui.impl.ReminderFormSelectionActivity");
            } else {
                com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivity(this, QuasaTraIntent.getExtras(), "com.calberel.android.application.ui.impl.ReminderInstructionSetterActivity");
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        FeedbackController.showPassiveForm(this);
        // The passive feedback form is tagged with this screen's name on every resume.
        d_2 consentDataStore = FeedbackController.buildPassiveForm(this);
        consentDataStore.b_2 = "QuasaTraPage";
        consentDataStore.p().onScreenChanged("QuasaTraPage");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Rows are redrawn on each start so changes made while stopped are shown.
        if (this.adapter != null && this.reminderItems != null) {
            this.adapter.notifyDataSetChanged();
        }

        // A picker that was open at stop is replaced by a fresh one opened as a new-time picker
        // (not updating, index -1), so any edit it was making is not carried over.
        if (this.dialogWasShowing && this.timePickerDialog != null) {
            this.timePickerDialog.dismiss();
            this.showTimePicker(false, null, -1, false);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // The flag is written only while the picker is showing, so it is set to true here and
        // never cleared by this method.
        if (this.timePickerDialog != null && this.timePickerDialog.isShowing()) {
            this.dialogWasShowing = this.timePickerDialog.isShowing();
        }

    }

    /**
     * Asks whether to keep or discard changes; the keep button just dismisses, and the discard
     * button is handled by ReminderDialogActionListener.
     */
    public final void showSaveOrDiscardDialog() {
        DialogUtils.showDialog(this, "", this.getString(R.string.remainder_save_or_cancel_text), this.getString(R.string.remainder_save_changes), new DialogDismissClickListener(17), this.getString(R.string.remainder_discard_changes), new ReminderDialogActionListener(this, 1));
    }

    /**
     * Opens the quarter-hour picker, defaulting to now. isUpdating and indexToUpdate tell the
     * listeners which row, if any, is being changed, with -1 meaning none.
     */
    public final void showTimePicker(boolean isUpdating, Calendar defaultTime, int indexToUpdate, boolean isReminderRemove) {
        if (defaultTime == null) {
            defaultTime = Calendar.getInstance();
        }

        int defaultHour = defaultTime.get(Calendar.HOUR_OF_DAY);
        int defaultMinute = defaultTime.get(Calendar.MINUTE);
        ReminderTimePickerListener listener = new ReminderTimePickerListener(this, indexToUpdate, isUpdating, isReminderRemove);
        // nextQuarterHour takes no argument, so an off-quarter default is replaced whatever its
        // value; e.g. 14:20 takes both fields from nextQuarterHour(), while 14:30 is kept.
        if (defaultMinute != 15 && defaultMinute != 30 && defaultMinute != 45 && defaultMinute != 0) {
            Date quarterHour = DateUtils.nextQuarterHour();
            defaultHour = (new DateTime(quarterHour)).getHourOfDay();
        }

        // defaultMinute is unchanged by the block above, so this repeats the same test to replace
        // the minute too.
        if (defaultMinute != 15 && defaultMinute != 30 && defaultMinute != 45 && defaultMinute != 0) {
            Date quarterHour = DateUtils.nextQuarterHour();
            defaultMinute = (new DateTime(quarterHour)).getMinuteOfHour();
        }

        boolean is24Hour = DateFormat.is24HourFormat(this);
        // The picker follows the device's 12- or 24-hour setting.
        this.timePickerDialog = new QuarterHourPickerDialog(this, listener, defaultHour, defaultMinute, is24Hour);
        this.timePickerDialog.setOnShowListener(new ReminderEverySelectionShowListener(this, isUpdating, indexToUpdate));
        this.timePickerDialog.setTitle(R.string.selectTime);
        this.timePickerDialog.show();
        // The cancel listener is attached after show, and the dialog stays in timePickerDialog for
        // later dismissal.
        this.timePickerDialog.setOnCancelListener(new DialogCancelListener(this, 0));
    }

    /**
     * Both lists are sorted on their own, by separate comparators. The next button is enabled only
     * while rows exist.
     */
    public final void sortAndRefresh() {
        Collections.sort(this.reminderItems, new SwitchComparator(26));
        Collections.sort(this.selectedTimes, new SwitchComparator(27));
        this.nextButton.setEnabled(!this.reminderItems.isEmpty());
    }

    @Override
    public final boolean handleMenuItem(int menuItemId) {
        // The toolbar home item goes through the same back handling. True is returned for every
        // item, handled or not.
        if (menuItemId == android.R.id.home) {
            this.onBackPressed();
        }

        return true;
    }
}
