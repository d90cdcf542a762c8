/*
 * Day taps go through onDayClick, which flips the view's selected state, and then
 * updateDaySelection. That method sets the matching bit in the shared ReminderDayBits, refreshes
 * the day summary, repeatMode and start-week row, and updateNextButtonState follows.
 * updateWeekSelection shows a start-week chooser only for intervals above one, and either it or
 * formatStartWeekText stores the chosen week in selectedWeekText. proceedToNext copies the days,
 * start date and interval into the ReminderDTO read from the launch intent. It then either opens
 * ReminderEverySelectionActivity or returns the reminder as a result. When editing, onCreate
 * replays the saved days through onDayClick before any listener is attached.
 */
package com.calberel.android.application.ui.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.android.application.alpha.common.ui.PRNestedScrollView;
import com.calberel.android.application.ui.model.ReminderDay;
import com.calberel.android.application.utils.BitFlags;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ReminderDayBits;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.veltatia.mobile.walgreen.DialogUtils;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.helper.StringUtils2;
import app.navigation2.DateUtils;
import app.toolbar.BaseToolbarActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lets the user pick weekdays, a repeat interval in weeks and a start week for a reminder. Day
 * selection lives in the shared ReminderDayBits.sharedInstance, which onCreate resets.
 */
public class ReminderSpecificSelectionActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Index of the first week option, used when no saved start date matches or the interval is
     * one.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Start-week option strings from ReminderDayBits.weekOptions; the matching loop in
     * updateWeekSelection picks one of them by index.
     */
    public ArrayList weekDates;
    public TextView pageInfoTextView;
    /**
     * One more than the ordinal of the shared selected day, passed to weekOptions and dayCalendar;
     * it is 1 before any tap.
     */
    public int repeatMode = 1;
    /**
     * Reminder read from the launch intent in onCreate; proceedToNext writes the chosen days,
     * start date and interval back into it.
     */
    public ReminderDTO reminder = null;
    public TextView dateTextView;
    public TextView startWeekTextView;
    public EditText weekEditText;
    public LinearLayout weekLayout;
    public Button nextButton;
    /**
     * Input filter applied to weekEditText in onCreate.
     */
    public final TimeInputFilter weekInputFilter = new TimeInputFilter();
    /**
     * Start-week text that proceedToNext parses with pill_weekly_date_format. It stays null until
     * updateWeekSelection or formatStartWeekText sets it, and proceedToNext skips the start date
     * while it is empty.
     */
    public String selectedWeekText;

    /**
     * Set by onClick, so only user taps on day views count; the replay of saved days in onCreate
     * calls onDayClick directly and leaves it false. onBackPressed reads it to decide on the
     * save-or-discard dialog.
     */
    public boolean hasChanges = false;

    public PRNestedScrollView scrollContainer;

    @Override
    public final View getScrollableView() {
        return this.scrollContainer;
    }

    /**
     * Maps the tapped view id to its day and sets or clears that bit. An unknown id changes no
     * bit, but the summary text, repeatMode and start-week row are still refreshed from the
     * current week text.
     */
    public final void updateDaySelection(final View view, final boolean select) {
        final int id = view.getId();
        if (id == R.id.sundaySelection) {
            ReminderDayBits.sharedInstance.setDay(ReminderDay.Day.SUNDAYS, select);
        } else {
            if (id == R.id.mondaySelection) {
                ReminderDayBits.sharedInstance.setDay(ReminderDay.Day.MONDAYS, select);
            } else {
                if (id == R.id.tuedaySelection) {
                    ReminderDayBits.sharedInstance.setDay(ReminderDay.Day.TUESDAYS, select);
                } else {
                    if (id == R.id.weddaySelection) {
                        ReminderDayBits.sharedInstance.setDay(ReminderDay.Day.WEDNESDAYS, select);
                    } else {
                        if (id == R.id.thursdaySelection) {
                            ReminderDayBits.sharedInstance.setDay(ReminderDay.Day.THURSDAYS, select);
                        } else {
                            if (id == R.id.fridaySelection) {
                                ReminderDayBits.sharedInstance.setDay(ReminderDay.Day.FRIDAYS, select);
                            } else {
                                if (id == R.id.satdaySelection) {
                                    ReminderDayBits.sharedInstance.setDay(ReminderDay.Day.SATURDAYS, select);
                                }
                            }
                        }
                    }
                }
            }
        }
        this.dateTextView.setText(ReminderDayBits.sharedInstance.describe(this, this.weekEditText.getText().toString()));
        // For example, a selected day with ordinal 2 gives repeatMode 3.
        this.repeatMode = (ReminderDayBits.sharedInstance.getSelectedDay().ordinal() + 1);
        this.updateWeekSelection(this.weekEditText.getText().toString());
    }

    /**
     * Next is enabled only with a non-empty interval and at least one day; because of trim,
     * whitespace-only text counts as empty.
     */
    public final void updateNextButtonState() {
        if(this.weekEditText.getText().toString().trim().equals("") || !ReminderDayBits.sharedInstance.hasAnyDay()) {
            this.nextButton.setEnabled(false);
        } else {
            this.nextButton.setEnabled(true);
        }
    }

    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // If the base class is already finishing, nothing below runs, so no views or listeners are
        // set up.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        this.setContentView(R.layout.pill_remainder_specific_layout);
        // The shared instance outlives this screen, so its day bits are replaced with a cleared
        // BitFlags before the saved days are replayed; otherwise earlier choices would carry into
        // this screen.
        final ReminderDayBits dayBits = ReminderDayBits.sharedInstance;
        final BitFlags dayFlags = new BitFlags();
        dayFlags.flags = 0L;
        dayBits.days = dayFlags;

        // ConfigFlags.hasContent picks between a title from a resource and a flat, styled toolbar
        // with no divider.
        if (ConfigFlags.hasContent) {
            this.setTitleFromResource(R.string.add_remainder);
        } else {
            styleToolbar(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.back_blue_arrow);
            this.toolbar.setElevation(0);
            this.toolbar.setTranslationZ(0);
            this.hideDivider();
        }
        // The toolbar's back arrow is handled by BackButtonListener.
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        this.weekEditText = (EditText)this.findViewById(R.id.week_editText);
        // Moves the caret to the end of any text already in the field.
        this.weekEditText.setSelection(this.weekEditText.getText().length());
        this.dateTextView = (TextView)(this.findViewById(R.id.date_textview));
        this.startWeekTextView = (TextView)(this.findViewById(R.id.start_week_textview));

        this.pageInfoTextView = (TextView)(this.findViewById(R.id.pageInfo));
        this.weekLayout = (LinearLayout)findViewById(R.id.week_linearLayout);
        this.nextButton = (Button)findViewById(R.id.next_btn);
        this.scrollContainer = this.findViewById(R.id.scollview_container);
        this.scrollContainer.setOnTouchListener(new TouchFocusListener(this, 5));
        this.weekLayout.setOnClickListener(new StartOnClickListener(this));

        this.weekEditText.setFilters(new InputFilter[] {this.weekInputFilter});
        if (null != getIntent().getExtras()) {
            this.reminder = FileUtils.getReminderFromIntent(getIntent());
            // An interval of -1 is replaced by 1 before anything else reads it.
            if (this.reminder.getOccurEveryX() == -1) {
                this.reminder.setOccurEveryX(1);
            }

            if (null != this.reminder && null != this.reminder.getPrescriptions() && !this.reminder.getPrescriptions().isEmpty()) {
                // The page text names the first prescription when there is one, else the reminder
                // itself; a null title becomes an empty string before capitalizing.
                final com.calberel.provider.reminder.external.model.BaseDTO edit = ReminderUtils.hasItems(this.reminder.getPrescriptions()) ?
                        this.reminder.getPrescriptions().get(0) : this.reminder;
                final String title = edit.getTitle();

                this.pageInfoTextView.setText(String.format(this.getString(R.string.pill_selection_text), text.TextCapitalizer.capitalize(title == null ? "" : title)));
            }

            // Editing path: the button reads as a next step when no times exist yet and as done
            // otherwise, matching the two branches in proceedToNext.
            if (FileUtils.hasData(getIntent())){
                if (this.reminder.getTimes().isEmpty()) {
                    this.nextButton.setText(this.getString(R.string.pill_nxt_btn_txt));
                } else {
                    this.nextButton.setText(this.getString(R.string.remainder_done_text));
                }

                final List days = this.reminder.getDays();
                if (days != null) {
                    // Saved days are restored only for reminders of type 2048, and an interval of
                    // 0 is shown as 1.
                    if (this.reminder.getType() == 2048) {
                        this.weekEditText.setText(this.reminder.getOccurEveryX() == 0 ?
                                "1" : String.valueOf(this.reminder.getOccurEveryX()));
                        // Each stored number from 1 (Sunday) to 7 (Saturday) is passed to
                        // onDayClick on its view, which flips that view's selected state and sets
                        // the bit; other numbers are skipped.
                        for (final Object intValue1 : days) {
                            final int intValue = ((Integer)intValue1).intValue();
                            switch (intValue) {
                                case 1:
                                    this.onDayClick(this.findViewById(R.id.sundaySelection));
                                    break;
                                case 2:
                                    this.onDayClick(this.findViewById(R.id.mondaySelection));
                                    break;
                                case 3:
                                    this.onDayClick(this.findViewById(R.id.tuedaySelection));
                                    break;
                                case 4:
                                    this.onDayClick(this.findViewById(R.id.weddaySelection));
                                    break;
                                case 5:
                                    this.onDayClick(this.findViewById(R.id.thursdaySelection));
                                    break;
                                case 6:
                                    this.onDayClick(this.findViewById(R.id.fridaySelection));
                                    break;
                                case 7:
                                    this.onDayClick(this.findViewById(R.id.satdaySelection));
                                    break;
                                default :
                                    break;
                            }
                        }
                    }
                }
            }
        }
        // Attached after the replay above, so the setText on weekEditText there does not reach
        // this watcher.
        this.weekEditText.addTextChangedListener(new ReminderFieldTextWatcher(this, 3));
        this.weekEditText.setOnEditorActionListener(new ReminderEditorActionListener(this, 3));

        // Day views report to onClick, which adds the hasChanges mark that the programmatic replay
        // avoids.
        this.findViewById(R.id.sundaySelection).setOnClickListener(this);
        this.findViewById(R.id.mondaySelection).setOnClickListener(this);
        this.findViewById(R.id.tuedaySelection).setOnClickListener(this);
        this.findViewById(R.id.weddaySelection).setOnClickListener(this);
        this.findViewById(R.id.thursdaySelection).setOnClickListener(this);
        this.findViewById(R.id.fridaySelection).setOnClickListener(this);
        this.findViewById(R.id.satdaySelection).setOnClickListener(this);
        this.attachScrollListener();

        if (null != this.aiAssistantView) {
            this.aiAssistantView.updatePageVisibility("QuasaTraPage");
        }
    }

    /**
     * Toggles the view's selected state and the matching day bit together, then rechecks whether
     * Next is enabled.
     */
    public void onDayClick(final View View) {
        if (View.isSelected()) {
            View.setSelected(false);
            this.updateDaySelection(View, false);
        } else {
            View.setSelected(true);
            this.updateDaySelection(View, true);
        }
        this.updateNextButtonState();
    }

    /**
     * Click handler that reacts only to the next button.
     */
    public void onNextClick(final View view) {
        if (view.getId() == R.id.next_btn) {
            this.proceedToNext();
        }
    }

    /**
     * Home is routed through onBackPressed so it gets the same unsaved-changes check; the method
     * returns false for every item, home included.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
        }

        switch (menuItem.getItemId()) {
            default:
                return false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FeedbackController.showPassiveForm(this);
        final d_2 feedbackPage = FeedbackController.buildPassiveForm(this);
        feedbackPage.b_2 = "QuasaTraPage";
        feedbackPage.p().onScreenChanged("QuasaTraPage");
    }

    /**
     * Focuses the interval field and opens the keyboard on it.
     */
    public void onWeekClick(final View view) {
        this.weekEditText.requestFocus();
        AppHelper.showKeyboard(this, this.weekEditText);
    }

    /**
     * Does nothing unless the interval text is non-empty and at least one day is set.
     */
    public final void proceedToNext() {
        if (!TextUtils.isEmpty(this.weekEditText.getText().toString()) && ReminderDayBits.sharedInstance.hasAnyDay()) {
            final BitFlags days = ReminderDayBits.sharedInstance.days;
            // Day numbers run from 1 (Sunday) to 7 (Saturday), one flag bit per day.
            final ArrayList<Integer> dayList = new ArrayList<>();
            // For example, with flags 2 and 8 set the list becomes [2, 4], that is Monday and
            // Wednesday.
            final int[] dayFlags = {1, 2, 4, 8, 16, 32, 64};
            for (int i = 0; i < 7; i++) {
                if (days.isFlagSet(dayFlags[i])) {
                    dayList.add(Integer.valueOf(i + 1));
                }
            }
            this.reminder.setDays(dayList);
            // The start week is applied only when one has been chosen; otherwise the reminder
            // keeps its existing start date.
            if (!TextUtils.isEmpty(this.selectedWeekText)) {
                this.reminder.setStartDate(ReminderUtils.parseDateString(this.selectedWeekText, this.getString(R.string.pill_weekly_date_format)));
            }
            // The interval is parsed from the trimmed field text; a field reading 2 gives
            // occurEveryX 2.
            this.reminder.setOccurEveryX(Integer.parseInt((this.weekEditText.getText().toString().trim())));

            // When editing with no times yet, the time screen opens and this one finishes. When
            // times exist, the reminder goes back to the caller with result code 1001 and this
            // screen finishes.
            if (FileUtils.hasData(getIntent())) {
                if (this.reminder.getTimes().isEmpty()) {
                    final Intent timeIntent = new Intent(this, ReminderEverySelectionActivity.class);
                    timeIntent.putExtras(ReminderUtils.copyLaunchComponent(getIntent()));
                    timeIntent.setData(Uri.parse("True"));
                    this.reminder.setType(2048);

                    FileUtils.putReminderExtra(timeIntent, this.reminder);
                    this.startActivity(timeIntent);
                    this.finish();
                } else {
                    final Intent confirmIntent = new Intent(this, ReminderConfirmationActivity.class);
                    confirmIntent.putExtras(ReminderUtils.copyLaunchComponent(getIntent()));
                    this.reminder.setType(2048);

                    FileUtils.putReminderExtra(confirmIntent, this.reminder);
                    this.setResult(1001, confirmIntent);
                    this.finish();
                }
            } else {
                // New reminder: the time screen opens without finishing this one, so back returns
                // to this screen.
                final Intent timeIntent = new Intent(this, ReminderEverySelectionActivity.class);
                timeIntent.putExtras(ReminderUtils.copyLaunchComponent(getIntent()));

                FileUtils.putReminderExtra(timeIntent, this.reminder);
                this.startActivity(timeIntent);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Unsaved taps raise a dialog whose save and discard buttons get
        // ReminderSpecificConfirmListener with 0 and 1; otherwise back behaves as the base class
        // does.
        if (this.hasChanges) {
            final String cancel = getString(R.string.remainder_save_or_cancel_text);
            final String done = getString(R.string.remainder_save_changes);
            final String discard = getString(R.string.remainder_discard_changes);

            DialogUtils.showDialog(this, "", cancel, done,
                                   new ReminderSpecificConfirmListener(this, 0), discard, new ReminderSpecificConfirmListener(this, 1));

        } else {
            super.onBackPressed();
        }
    }

    /**
     * resID is the interval text from weekEditText. Above one, with at least one day set, the
     * start-week row is shown and a default option is picked. Otherwise the row is hidden and the
     * first option's week is stored in selectedWeekText.
     */
    public final void updateWeekSelection(final String resID) {
        final TextView weeksOntextView = (TextView)this.findViewById(R.id.weeks_on_textview);
        // Empty text or exactly 1 means every week, so no start-week choice is shown.
        if (!TextUtils.isEmpty(resID) && !"1".equalsIgnoreCase(resID)) {
            if (ReminderDayBits.sharedInstance.hasAnyDay()) {
                this.weekLayout.setVisibility(View.VISIBLE);
                weeksOntextView.setText(this.getString(R.string.pill_selection_every_weeks_txt));
                this.weekDates = ReminderDayBits.weekOptions(this, this.repeatMode, 3, this.getString(R.string.pill_weekly_date_format));
                // When editing a reminder that has a start date, the option matching that date is
                // preselected.
                if (FileUtils.hasData(getIntent()) && null != this.reminder.getStartDate()) {
                    final String weeklyFormat = this.getString(R.string.pill_weekly_date_format);
                    final Calendar calendar = ReminderDayBits.dayCalendar(this.repeatMode);
                    final DateFormat dateFormat = new SimpleDateFormat(weeklyFormat);
                    // The first week's date and the three weeks after it.
                    final ArrayList<String> weekStartDates = new ArrayList<>();
                    weekStartDates.add(dateFormat.format(calendar.getTime()));
                    for (int i = 0; i < 3; i++) {
                        calendar.add(Calendar.DAY_OF_MONTH, 7);
                        weekStartDates.add(dateFormat.format(calendar.getTime()));
                    }
                    final SimpleDateFormat weeklyDateFormat = new SimpleDateFormat(this.getString(R.string.pill_weekly_date_format));
                    final String editDate = ReminderUtils.formatDate(this.reminder.getStartDate(), weeklyDateFormat);
                    final int size = weekStartDates.size();
                    String match = "";
                    int defaultValue = 0;
                    // Pick the week whose date matches the reminder's saved start date.
                    for (int i = 0; i < size; i++) {
                        try {
                            // The date text is split on '/'. Its third field, its first field
                            // minus one, and its second field are passed to utcMidnight in that
                            // order, and the result is formatted with the same pattern as editDate
                            // so the strings are equal for the same day.
                            final String d[] = weekStartDates.get(i).split("/");
                            match = ReminderUtils.formatDate(DateUtils.utcMidnight(Integer.parseInt(d[2]),
                                                               Integer.parseInt(d[0]) - 1, Integer.parseInt(d[1])),
                                       weeklyDateFormat);
                        } catch (Exception e) {
                            // On a parse failure the error is logged and match keeps its previous
                            // value, which starts as the empty string.
                            String tag = AppHelper.defaultText;
                            StoreUtils.logErrorMessage(e, "ReminderSpecificSelectionActivity");
                        }
                        // The last matching index wins; with no match the default stays 0, the
                        // first option.
                        if (match.equals(editDate)) {
                            defaultValue = i;
                        }
                    }
                    // formatStartWeekText both builds the shown label and sets selectedWeekText
                    // for the chosen option.
                    this.startWeekTextView.setText(formatStartWeekText((String) this.weekDates.get(defaultValue)));
                } else {
                    this.startWeekTextView.setText(formatStartWeekText((String) this.weekDates.get(DEFAULT_VALUE)));
                }
            } else {
                this.weekLayout.setVisibility(View.GONE);
            }
        } else {
            this.weekLayout.setVisibility(View.GONE);
            weeksOntextView.setText(this.getString(R.string.pill_selection_every_week_txt));
            if (ConfigFlags.hasContent) {
                // With hasContent, the first option is converted by toWeekKey before it is stored.
                this.selectedWeekText = toWeekKey(ReminderDayBits.weekOptions(this, repeatMode, DEFAULT_VALUE,
                                                            this.getString(R.string.pill_weekly_date_format)).get(DEFAULT_VALUE));
            } else {
                String weeks = ReminderDayBits.weekOptions(this, repeatMode, DEFAULT_VALUE, this.getString(R.string.pill_weekly_date_format)).get(DEFAULT_VALUE);
                this.selectedWeekText = weeks;
                // Keeps the text from the last space to the end, leading space included; for "a b
                // c" it stores " c".
                this.selectedWeekText = weeks.substring(weeks.lastIndexOf(" "), this.selectedWeekText.length());
            }
        }

        // Repeats the plural label for any interval above one, parsing resID as an int.
        if (!resID.equals("") && Integer.parseInt(resID) > 1) {
            weeksOntextView.setText(this.getString(R.string.pill_selection_every_weeks_txt));
        }
    }

    /**
     * When the pill_week_of label is present, the label and the character after it are dropped;
     * otherwise the text after the first '(' goes through c_2.i. Spaces in the result become '@',
     * so "x y" comes back as "x@y".
     */
    public final String toWeekKey(final String weekDate) {
        final String weekIdentifier = this.getString(R.string.pill_week_of);

        String week = weekDate.contains(weekIdentifier)?weekDate.substring(weekIdentifier.length() + 1, weekDate.length()):
                           androidx.compose.material3.c_2.i(1, 0, weekDate.split("\\(")[1]);
        return week.replace(" ", "@");
    }

    /**
     * With hasContent, the text is returned unchanged and its week key is stored. Otherwise the
     * text splits at its last space into a prefix and a date, and the date goes into
     * selectedWeekText. The label then becomes the prefix, " (", the date in
     * pill_weekly_display_date_format, an ordinal suffix and ")".
     */
    public final String formatStartWeekText(final String weekDate) {
        if (ConfigFlags.hasContent) {
            this.selectedWeekText = toWeekKey(weekDate);
            return weekDate;
        }

        final String weekCount = weekDate.substring(0, weekDate.lastIndexOf(" "));
        String formatedWeek = weekDate.substring(weekDate.lastIndexOf(" "), weekDate.length());
        this.selectedWeekText = formatedWeek;

        final SimpleDateFormat weeklyDateFormat = new SimpleDateFormat(this.getString(R.string.pill_weekly_date_format));
        try {
            // trim removes the leading space that the substring above keeps.
            final Date d = weeklyDateFormat.parse(formatedWeek.trim());
            final Calendar c = Calendar.getInstance();
            c.setTime(d);

            final SimpleDateFormat displayFormat = new SimpleDateFormat(this.getString(R.string.pill_weekly_display_date_format));
            formatedWeek = weekCount + " (" + displayFormat.format(d);
            final int day = c.get(Calendar.DAY_OF_MONTH);
            // Days 11, 12 and 13 take th whatever their last digit; otherwise the last digit
            // decides, so 21 gives st, 22 nd, 23 rd and 24 th.
            if (((day >= 11) && (day <= 13))) {
              formatedWeek = formatedWeek + this.getString(R.string.th);
            } else {
                switch (day % 10) {
                    case 1:
                        formatedWeek = formatedWeek + this.getString(R.string.st);
                        break;
                    case 2:
                        formatedWeek = formatedWeek + this.getString(R.string.nd);
                        break;
                    case 3:
                        formatedWeek = formatedWeek + this.getString(R.string.rd);
                        break;
                    default:
                        formatedWeek = formatedWeek + this.getString(R.string.th);
                        break;
                }
            }
            formatedWeek = formatedWeek + ")";
            return formatedWeek;
        } catch (ParseException e) {
            String tag = AppHelper.defaultText;
            return null;
        }
    }

    /**
     * Any tap on a view registered here is treated as a day toggle and marks the screen changed.
     */
    @Override
    public void onClick(final View view) {
        this.onDayClick(view);
        this.hasChanges = true;
    }

}
