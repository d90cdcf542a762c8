/*
 * Lets the user set how many days apart a pill reminder repeats and the date it starts, on the
 * ReminderDTO passed in the launch intent. onCreate loads that reminder, fills the day-count field
 * and date label, and keeps a snapshot in originalReminder. Edits go into the reminder through
 * saveIntervalInput and the date picker. Back, up and the bottom button compare it with the
 * snapshot through hasChanges or pass it on, by startActivity or setResult, to the next screen.
 */
package com.calberel.android.application.ui.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.custom.widget.RobotoLightTextView;
import com.veltatia.custom.widget.RobotoRegularTextView;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.DialogUtils;
import com.calberel.android.application.alpha.common.ui.PRNestedScrollView;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.RangeInputFilter;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.widget.WagEditText;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.config.ConfigFlags;
import app.navigation2.DateUtils;
import app.common2.AppHelper;
import app.helper.StringUtils2;
import app.toolbar.BaseToolbarActivity;

/**
 * Handles its own clicks: the date row opens a date picker and the bottom button moves the flow
 * on.
 */
public class ReminderIntervalActivity extends BaseToolbarActivity implements View.OnClickListener {
    /**
     * Index of the prescription whose title goes into the page info text.
     */
    public static final int ZERO = 0;
    public WagEditText daysEditText;
    public Button bottomButton;
    public RobotoRegularTextView dateSelectionView;
    /**
     * Reminder being edited; every save and every forwarded intent uses this instance.
     */
    public ReminderDTO reminder;
    /**
     * Snapshot that hasChanges compares against; it aliases reminder until onCreate copies it for
     * a stored reminder.
     */
    public ReminderDTO originalReminder;
    public boolean pending;

    @Override
    public final View getScrollableView() {
        return (PRNestedScrollView) findViewById(R.id.root_scroll_view);
    }

    /**
     * Reports a change only when both reminders exist and the interval or start date differ; while
     * the two fields alias the same object it is always false.
     */
    public final boolean hasChanges() {
        boolean z;
        if (this.reminder == null || this.originalReminder == null || (this.reminder.getEveryXDaysOccursEveryXInterval() == this.originalReminder.getEveryXDaysOccursEveryXInterval() && this.reminder.getStartDate().equals(this.originalReminder.getStartDate()))) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Saves the typed interval first, then takes one of three paths: with launch data and no times
     * it opens the every-selection screen and finishes; with launch data and times it returns the
     * reminder to the caller with result 1001 and finishes; without launch data it opens the
     * every-selection screen and stays on the back stack.
     */
    public final void goToNextScreen() {
        saveIntervalInput();
        if (FileUtils.hasData(getIntent())) {
            if (this.reminder.getTimes().isEmpty()) {
                Intent intent = new Intent(this, ReminderEverySelectionActivity.class);
                intent.putExtras(ReminderUtils.copyLaunchComponent(getIntent()));
                // Attaches URI data to the forwarded intent, as this screen's own launch intent
                // carried data on this branch.
                intent.setData(Uri.parse("True"));
                this.reminder.setType(4096);
                FileUtils.putReminderExtra(intent, this.reminder);
                startActivity(intent);
                finish();
                return;
            }
            Intent intent2 = new Intent(this, ReminderConfirmationActivity.class);
            intent2.putExtras(ReminderUtils.copyLaunchComponent(getIntent()));
            this.reminder.setType(4096);
            FileUtils.putReminderExtra(intent2, this.reminder);
            // intent2 is only a result carrier; ReminderConfirmationActivity is not started here.
            setResult(1001, intent2);
            finish();
            return;
        }
        Intent intent3 = new Intent(this, ReminderEverySelectionActivity.class);
        intent3.putExtras(ReminderUtils.copyLaunchComponent(getIntent()));
        FileUtils.putReminderExtra(intent3, this.reminder);
        startActivity(intent3);
    }

    public final void showSaveOrDiscardDialog() {
        // Save and discard use the same listener class, told apart by the codes 0 and 1; the title
        // is empty.
        DialogUtils.showDialog(this, "", getString(R.string.remainder_save_or_cancel_text), getString(R.string.remainder_save_changes), new ReminderIntervalDialogClickListener(this, 0), getString(R.string.remainder_discard_changes), new ReminderIntervalDialogClickListener(this, 1));
    }

    /**
     * Singular label only when the flag is set and the value is at most 1, e.g. "1" gives day;
     * "3", an empty field or an unset flag give days.
     */
    public final void updateDayLabel() {
        TextView dayLabel = (TextView) findViewById(R.id.text_day);
        if (ConfigFlags.hasContent && !TextUtils.isEmpty(this.daysEditText.getText()) && Integer.parseInt(this.daysEditText.getText().toString().trim()) <= 1) {
            dayLabel.setText(getString(R.string.pill_selection_day_txt));
        } else {
            dayLabel.setText(getString(R.string.pill_selection_days_txt));
        }
    }

    /**
     * An empty field leaves the stored interval untouched rather than clearing it.
     */
    public final void saveIntervalInput() {
        if (!TextUtils.isEmpty(this.daysEditText.getText())) {
            this.reminder.setEveryXDaysOccursEveryXInterval(Integer.valueOf(this.daysEditText.getText().toString().trim()));
        }
    }

    @Override
    public final void onBackPressed() {
        // Saving before the comparison makes an unsaved typed value count as a change.
        AppHelper.hideKeyboard(this, this.daysEditText.getWindowToken());
        saveIntervalInput();
        if (hasChanges()) {
            showSaveOrDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.day_linearLayout) {
            ReminderIntervalDateSetListener mDateSetListener = new ReminderIntervalDateSetListener(this);
            Date start = this.reminder.getStartDate();
            // Reads the start date in UTC, matching the UTC formatting of the date label;
            // mStartTime holds the year, mStartDate the zero-based month (March gives 3 - 1 = 2)
            // and mStartMin the day of the month.
            DateTime startT = new DateTime(start, DateTimeZone.UTC);
            int mStartTime = startT.getYear();
            int mStartDate = startT.getMonthOfYear() - 1;
            int mStartMin = startT.getDayOfMonth();
            DateFormat timeFormat = DateUtils.timeFormat;
            long currentTime = new Date().getTime();
            Calendar cal = Calendar.getInstance();
            // The latest selectable date is one year from now.
            cal.add(Calendar.YEAR, 1);
            long hoursInTime = cal.getTimeInMillis();
            ReminderDatePickerDialog mDatePicker = new ReminderDatePickerDialog(this, mDateSetListener, mStartTime, mStartDate, mStartMin, "", "");
            mDatePicker.getDatePicker().setCalendarViewShown(false);
            // The minimum is one second before the tap, so today is the earliest day that can be
            // picked.
            mDatePicker.getDatePicker().setMinDate(currentTime - 1000);
            mDatePicker.getDatePicker().setMaxDate(hoursInTime);
            mDatePicker.setTitle(getString(R.string.remainder_select_date));
            mDatePicker.show();
        } else if (view.getId() == R.id.bottom_btn) {
            goToNextScreen();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds nothing if the activity is already finishing.
        if (!DeviceUtils.isActivityFinishing(this)) {
            setContentView(R.layout.pill_remainder_interval_layout);
            this.reminder = FileUtils.getReminderFromIntent(getIntent());
            // originalReminder refers to the same object as reminder, so later writes through
            // either name change both, until a stored interval is shown below and it becomes a copy.
            this.originalReminder = this.reminder;
            // An interval of -1 marks an unset reminder; through the alias it gets 2 days starting
            // today on both fields.
            if (this.reminder.getEveryXDaysOccursEveryXInterval() == -1) {
                this.originalReminder.setEveryXDaysOccursEveryXInterval(2);
                this.originalReminder.setStartDate(DateUtils.today());
            }
            if (ConfigFlags.hasContent) {
                setTitleFromResource(R.string.add_remainder);
            } else {
                styleToolbar(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.back_blue_arrow);
                this.toolbar.setElevation(0.0f);
                this.toolbar.setTranslationZ(0.0f);
                hideDivider();
                setActionBarTitle("");
            }
            RobotoLightTextView pageInfo = (RobotoLightTextView) findViewById(R.id.pageInfo);
            this.daysEditText = (WagEditText) findViewById(R.id.days_editText);
            this.dateSelectionView = (RobotoRegularTextView) findViewById(R.id.date_selection_txtview);
            LinearLayout intervalDaySpecifier = (LinearLayout) findViewById(R.id.day_linearLayout);
            this.bottomButton = (Button) findViewById(R.id.bottom_btn);
            intervalDaySpecifier.setOnClickListener(this);
            pageInfo.setText(R.string.remainder_page_info_text);
            this.daysEditText.setSelection(1);
            this.daysEditText.setGravity(Gravity.CENTER_HORIZONTAL);
            this.daysEditText.setTypeface(AppHelpers.loadRobotoRegularTypeface(this));
            this.bottomButton.setOnClickListener(this);
            // Limits typed values to the min_days to max_days resource range.
            RangeInputFilter daysFilter = new RangeInputFilter();
            daysFilter.rangeStart = getResources().getInteger(R.integer.min_days);
            daysFilter.rangeEnd = getResources().getInteger(R.integer.max_days);
            this.daysEditText.setFilters(new InputFilter[]{daysFilter});
            this.toolbar.setNavigationOnClickListener(new ReminderIntervalBackClickListener(this));
            this.daysEditText.setOnEditorActionListener(new ReminderNoopEditorActionListener());
            // Launch data means an existing flow: the button reads Next when no times are set yet
            // and Done otherwise, matching the two branches of goToNextScreen.
            if (FileUtils.hasData(getIntent())) {
                if (this.reminder.getTimes().isEmpty()) {
                    this.bottomButton.setText(getString(R.string.pill_nxt_btn_txt));
                } else {
                    this.bottomButton.setText(getString(R.string.remainder_done_text));
                }
                // Anything not of type 4096 is treated as new: the label shows today and the start
                // date is reset to today.
                if (this.reminder == null || this.reminder.getType() != 4096) {
                    this.dateSelectionView.setText(new SimpleDateFormat(getString(R.string.remainder_date_format)).format(Calendar.getInstance().getTime()));
                    Date startDate = DateUtils.today();
                    if (this.reminder != null) {
                        this.reminder.setStartDate(startDate);
                    }
                } else {
                    String dateFormat = getString(R.string.remainder_date_format);
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                    if (ConfigFlags.hasContent) {
                        RobotoRegularTextView robotoRegularTextView = this.dateSelectionView;
                        Date startDate2 = this.reminder.getStartDate();
                        // Formatted in UTC so the label shows the same day the date picker opens
                        // on.
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        robotoRegularTextView.setText(sdf.format(startDate2));
                    } else {
                        this.dateSelectionView.setText(ReminderUtils.formatDate(this.reminder.getStartDate(), sdf));
                    }
                    // A stored interval of 0 shows the default_interval resource instead.
                    this.daysEditText.setText(this.reminder.getEveryXDaysOccursEveryXInterval() == 0 ? "" + getResources().getInteger(R.integer.default_interval) : String.valueOf(this.reminder.getEveryXDaysOccursEveryXInterval()));
                    // Copied only after the fields are filled, so later edits to reminder no
                    // longer reach the snapshot.
                    this.originalReminder = new ReminderDTO(this.reminder);
                }
            } else {
                this.dateSelectionView.setText(new SimpleDateFormat(getString(R.string.remainder_date_format)).format(Calendar.getInstance().getTime()));
                Date startDate3 = DateUtils.today();
                if (this.reminder != null) {
                    this.reminder.setStartDate(startDate3);
                }
            }
            // With at least one prescription, the page info names the first one's capitalized
            // title.
            if (!(this.reminder == null || this.reminder.getPrescriptions() == null || this.reminder.getPrescriptions().isEmpty())) {
                pageInfo.setText(String.format(getString(R.string.pill_interval_text), text.TextCapitalizer.capitalize(this.reminder.getPrescriptions().get(ZERO).getTitle())));
            }
            updateDayLabel();
            // The button starts disabled when the field is empty; the text watcher handles later
            // edits.
            if (!TextUtils.isEmpty(this.daysEditText.getText())) {
                this.bottomButton.setEnabled(true);
            } else {
                this.bottomButton.setEnabled(false);
            }
            this.daysEditText.addTextChangedListener(new ReminderFieldTextWatcher(this, 2));
            // This listener replaces the no-op editor action listener set earlier, since a
            // TextView holds only one.
            this.daysEditText.setOnEditorActionListener(new ReminderEditorActionListener(this, 2));
            if (ConfigFlags.hasContent) {
                this.daysEditText.setKeyBoardHideListener(new ReminderPageHandler(this, 5));
            }
            attachScrollListener();
            // The assistant view is optional and is updated only when present.
            BootsAIAssistantView assistantView = this.aiAssistantView;
            if (assistantView != null) {
                assistantView.updatePageVisibility("QuasaTraPage");
            }
        }
    }

    /**
     * Moves focus to the day field and opens the keyboard so the user can type the interval.
     */
    public void onEveryDayClick(View view) {
        this.daysEditText.requestFocus();
        AppHelper.showKeyboard(this, this.daysEditText);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 16908332 is android.R.id.home, the toolbar up button; it saves and checks for
            // changes like onBackPressed, and the method returns false in every case.
            case 16908332:
                saveIntervalInput();
                if (hasChanges()) {
                    showSaveOrDiscardDialog();
                    return false;
                }
                finish();
                break;
        }
        return false;
    }

    @Override
    public final void onResume() {
        // Each resume shows the passive feedback form and reports the screen name to it.
        super.onResume();
        FeedbackController.showPassiveForm(this);
        d_2 pageData = FeedbackController.buildPassiveForm(this);
        pageData.b_2 = "QuasaTraPage";
        pageData.p().onScreenChanged("QuasaTraPage");
    }
}
