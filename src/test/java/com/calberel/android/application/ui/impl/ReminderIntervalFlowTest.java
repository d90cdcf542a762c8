/*
 * Drives the reminder-adding screens under Robolectric, one activity at a time, for interval,
 * specific-day and daily schedules. Each test starts the app and opens the type screen through
 * typeScreen. It picks a schedule, then passes the reminder through the times and form screens
 * with timedAndFormed. It checks the confirmation's schedule row with schedule, and savedAndListed
 * saves the reminder and reads its listed text back. Robolectric does not launch started
 * activities, so screens opened for a result are built by hand from the captured intent, and their
 * result is handed back to the caller with receiveResult.
 */
package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.calberel.android.application.transferrx.model.PrescriptionInfo;
import com.calberel.android.application.ui.adapter.PillTimeInstructionViewHolder;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.ui.adapter.SearchRowViewHolder;
import com.calberel.android.cui.ui.BottomSheetDialog;
import com.calberel.android.cui.ui.MenuItem2;
import com.calberel.mobile.android.pillreminderui.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest;

import app.common2.QuarterHourPickerDialog;
import app.config4.DefaultConfig;
import app.database2.ReminderDatabase;
import app.navigation2.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Pill reminders on a schedule, added as the program adds them from the type screen: "every few
 * days" (the interval screen's days and start) and "specific days" (the days screen's weekday and
 * every-X-weeks, its start week picked from the start row's sheet); each goes on to the times
 * screen, whose time picker's time goes on to the form screen; the confirmation lists the
 * schedule, and its save writes the reminder to the store
 * (QuasaTraProvider's SQLCipher database, on Robolectric's SQLite through the test shadow); the
 * success screen's "done for now" returns to the reminders list, which shows the schedule read
 * back from the store. The confirmation's times row opens the times screen for its result, which
 * comes back to the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderIntervalFlowTest {

    /**
     * JUnit applies this rule around each test method of the class.
     */
    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    /** The type screen as the strength screen opens it for a typed medicine with 24 left. */
    static ReminderTypeSelectionActivity typeScreen(Application app) {
        // The medicine is built as a PrescriptionInfo and passed to the strength screen as JSON in
        // the intent extra read under "prescriptionInfoResult".
        PrescriptionInfo typed = new PrescriptionInfo();
        typed.setDrugName("Ibuprofen");
        typed.setDrugDosageFormCd("TABA");
        ReminderStrengthSelectionActivity strength = Robolectric.buildActivity(ReminderStrengthSelectionActivity.class,
                new Intent(app, ReminderStrengthSelectionActivity.class).putExtra("reminderType", 0).putExtra("prescriptionInfoResult", typed.toJson())).setup().get();
        // The remaining count must be filled in before next, since the strength screen reads it
        // from this input when its button is tapped.
        strength.remainingCountInput.setText("24");
        strength.findViewById(R.id.next_btn).performClick();
        return next(strength, ReminderTypeSelectionActivity.class);
    }

    /** The times screen's picker set to 9 PM, the form list's "Tablet", one a time: the confirmation. */
    static ReminderConfirmationActivity timedAndFormed(ReminderEverySelectionActivity times) {
        // The times screen's picker is used without tapping the add row first, so it is ready as
        // soon as the screen opens.
        pick(times, 21);
        // Exactly one time must be on the reminder after a single pick; later helpers and
        // assertions rely on this.
        assertEquals(1, times.reminder.getTimes().size());
        times.nextButton.performClick();

        ReminderFormSelectionActivity form = next(times, ReminderFormSelectionActivity.class);
        RecyclerView rows = form.pillWidget.getRecyclerView();
        layOut(rows);
        ((PillTimeInstructionViewHolder) rows.findViewHolderForAdapterPosition(0)).selectFormView.performClick();
        // The form screen opens the unit and form list for a result, so the started intent is
        // captured here rather than launched.
        ShadowActivity.IntentForResult toForms = shadowOf(form).getNextStartedActivityForResult();
        // The list activity is built from that exact intent so it receives the extras the form
        // screen put on it.
        UnitAndFormSelectionActivity forms = Robolectric.buildActivity(UnitAndFormSelectionActivity.class, toForms.intent).setup().get();
        RecyclerView formList = forms.findViewById(R.id.recycler_view);
        layOut(formList);
        // Position 0 of the form list is the first form offered, which the helper's own comment
        // gives as "Tablet".
        formList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's result code and intent are delivered to the form screen as its
        // onActivityResult would receive them.
        shadowOf(form).receiveResult(toForms.intent, shadowOf(forms).getResultCode(), shadowOf(forms).getResultIntent());
        // The rows are laid out again because the result rebinds the adapter, and the earlier view
        // holder may no longer be attached.
        layOut(rows);
        ((PillTimeInstructionViewHolder) rows.findViewHolderForAdapterPosition(0)).quantityView.setText("1");
        // With a form and a quantity of 1 set on the only row, next moves on to the confirmation.
        form.findViewById(R.id.next_btn).performClick();
        return next(form, ReminderConfirmationActivity.class);
    }

    /** The schedule row of the confirmation. */
    private static String schedule(ReminderConfirmationActivity confirmation) {
        RecyclerView summary = confirmation.pillWidget.getRecyclerView();
        // findViewHolderForAdapterPosition returns null for a RecyclerView that has not been laid
        // out, so layOut must come first.
        layOut(summary);
        // Adapter position 0 of the summary is the schedule row; its first text line holds the
        // schedule sentence.
        return ((SearchRowViewHolder) summary.findViewHolderForAdapterPosition(0)).firstRowText.getText().toString();
    }

    /**
     * The confirmation's save writes the reminder to the store (the insert's AsyncTask work in
     * place); the success screen's "done for now" goes back to the list, which reads it from the
     * store: the saved row's schedule text.
     */
    private static String savedAndListed(ReminderConfirmationActivity confirmation) {
        // AsyncTask work is made to run inline on the calling thread, so the insert has finished
        // by the time the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        confirmation.findViewById(R.id.save_reminder_button).performClick();
        ReminderSuccessFeedbackActivity success = next(confirmation, ReminderSuccessFeedbackActivity.class);
        // The main looper is idled so that results the insert posts are delivered before the
        // success screen is used.
        shadowOf(Looper.getMainLooper()).idle();
        success.findViewById(R.id.done_for_now_button).performClick();
        ReminderLandingActivity landing = next(success, ReminderLandingActivity.class);
        RecyclerView reminders = landing.reminderRecyclerView;
        layOut(reminders);
        // The saved reminder is expected at adapter position 2 of the list, and the name assertion
        // below checks that the right row was found.
        ReminderItemViewHolder saved = (ReminderItemViewHolder) reminders.findViewHolderForAdapterPosition(2);
        assertEquals("Ibuprofen", saved.medicationNameText.getText().toString());
        // The list's schedule text differs from the confirmation's; for example it has a line
        // break and a lowercase "starting".
        return saved.dayTypeText.getText().toString();
    }

    /** A date as the reminder screens show it (dd/MM/yyyy, in UTC as ReminderUtils.formatDate gives it). */
    private static String shown(Date date) {
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        // The formatter is pinned to UTC so the expected text matches the app's formatting,
        // whatever the JVM's default zone is.
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        return day.format(date);
    }

    @Test
    public void anEveryThreeDaysReminderIsTimedSavedAndListed() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        // Every few days: the interval screen starts at two days from today; three are typed.
        type.adapterListener.onItemClick(2);
        ReminderIntervalActivity interval = next(type, ReminderIntervalActivity.class);
        // The interval screen opens with a default of 2 days.
        assertEquals("2", interval.daysEditText.getText().toString());
        interval.daysEditText.setText("3");
        interval.bottomButton.performClick();

        ReminderConfirmationActivity confirmation = timedAndFormed(next(interval, ReminderEverySelectionActivity.class));
        String today = shown(DateUtils.today());
        // The confirmation joins the interval and start as "Every 3 days Starting dd/MM/yyyy",
        // with today as the default start.
        assertEquals("Every 3 days Starting " + today, schedule(confirmation));
        assertEquals("Every 3 days \n starting " + today, savedAndListed(confirmation));
    }

    @Test
    public void aStartDatePickedInTheIntervalScreensPickerIsShownAndTheSavedReminderStartsOnIt() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        type.adapterListener.onItemClick(2);
        ReminderIntervalActivity interval = next(type, ReminderIntervalActivity.class);
        // The start row opens the date picker; ten days on is picked and set.
        interval.findViewById(R.id.day_linearLayout).performClick();
        // The latest dialog is the start-date picker that the row just opened; the cast fails if
        // another kind of dialog was shown.
        ReminderDatePickerDialog dialog = (ReminderDatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select a start date", shadowOf(dialog).getTitle().toString());
        Calendar later = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so 25 March plus 10 gives 4 April.
        later.add(Calendar.DAY_OF_MONTH, 10);
        DatePicker picker = dialog.getDatePicker();
        // DatePicker takes a zero-based month, the same as Calendar.MONTH, so the values pass
        // through unchanged.
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's positive button posts work to the main looper, and the text below is set
        // only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // One is added to the month because Calendar.MONTH is zero-based, so April (3) is shown as
        // 04.
        String start = String.format("%02d/%02d/%d", later.get(Calendar.DAY_OF_MONTH), later.get(Calendar.MONTH) + 1, later.get(Calendar.YEAR));
        assertEquals(start, interval.dateSelectionView.getText().toString());
        interval.daysEditText.setText("3");
        interval.bottomButton.performClick();

        // The picked start must survive the times and form screens and come back as the reminder's
        // start date.
        ReminderConfirmationActivity confirmation = timedAndFormed(next(interval, ReminderEverySelectionActivity.class));
        assertEquals("Every 3 days Starting " + start, schedule(confirmation));
        assertEquals("Every 3 days \n starting " + start, savedAndListed(confirmation));
    }

    @Test
    public void anIntervalChangedFromTheConfirmationAsksToSaveOrDiscardOnBack() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        type.adapterListener.onItemClick(2);
        ReminderIntervalActivity interval = next(type, ReminderIntervalActivity.class);
        interval.daysEditText.setText("3");
        interval.bottomButton.performClick();
        ReminderConfirmationActivity confirmation = timedAndFormed(next(interval, ReminderEverySelectionActivity.class));
        // The schedule row reopens the type screen; every few days shows the interval screen on 3 days, changed to 5.
        RecyclerView summary = confirmation.pillWidget.getRecyclerView();
        layOut(summary);
        // The itemBand of summary row 0, the schedule row, reopens the type screen for editing.
        summary.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemBand).performClick();
        ReminderTypeSelectionActivity retype = next(confirmation, ReminderTypeSelectionActivity.class);
        retype.adapterListener.onItemClick(2);
        interval = next(retype, ReminderIntervalActivity.class);
        // The interval already chosen, 3, is carried back into the reopened interval screen.
        assertEquals("3", interval.daysEditText.getText().toString());
        interval.daysEditText.setText("5");
        // Going back with an unsaved change from 3 to 5 must raise the save-or-discard prompt
        // rather than closing quietly.
        interval.onBackPressed();
        // The latest dialog's window view must give a non-null result for the prompt text, or the
        // test fails.
        assertNotNull(ShopLandingActivityTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Do you want to save your changes?"));
    }

    @Test
    public void aMondaysEveryOtherWeekReminderIsTimedSavedAndListed() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        // Specific days: Monday, every 2 weeks, from this week's Monday.
        type.adapterListener.onItemClick(1);
        ReminderSpecificSelectionActivity specific = next(type, ReminderSpecificSelectionActivity.class);
        // Monday is toggled on through its own view; the week count of 2 is typed into the
        // every-X-weeks field.
        specific.findViewById(R.id.mondaySelection).performClick();
        specific.weekEditText.setText("2");
        specific.nextButton.performClick();

        ReminderConfirmationActivity confirmation = timedAndFormed(next(specific, ReminderEverySelectionActivity.class));
        // The expected date is taken from the reminder itself, because the default start depends
        // on today's weekday.
        String monday = shown(confirmation.reminder.getStartDate());
        Calendar start = Calendar.getInstance();
        start.setTime(confirmation.reminder.getStartDate());
        // Whatever today is, the start date falls on a Monday.
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK));
        // A week count of 2 is rendered as "Every other"; here the confirmation and the list use
        // the same wording.
        assertEquals("Every other MONDAY, starting " + monday, schedule(confirmation));
        assertEquals("Every other MONDAY, starting " + monday, savedAndListed(confirmation));
    }

    @Test
    public void aStartWeekPickedOnTheSpecificDaysScreenIsShownAndTheSavedReminderStartsOnIt() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        type.adapterListener.onItemClick(1);
        ReminderSpecificSelectionActivity specific = next(type, ReminderSpecificSelectionActivity.class);
        specific.findViewById(R.id.mondaySelection).performClick();
        specific.weekEditText.setText("2");
        // The start row opens the sheet of this week's Monday and the three after it; the third is picked.
        specific.weekLayout.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The sheet's title names the weekday that was selected.
        assertEquals("Start on MONDAY", ((TextView) sheet.findViewById(com.calberel.mobile.android.cui.R.id.bottom_sheet_title)).getText().toString());
        // The sheet offers four weeks: this week's Monday and the three after it.
        assertEquals(4, sheet.container.getCount());
        Calendar monday = Calendar.getInstance();
        // This moves today to this week's Monday and then two weeks on; on a Wednesday
        // (DAY_OF_WEEK 4) it is 2 − 4 + 14 = 12 days ahead.
        monday.add(Calendar.DAY_OF_MONTH, Calendar.MONDAY - monday.get(Calendar.DAY_OF_WEEK) + 14);
        // The sheet labels weeks with dd-MMM-yyyy in the default zone, for example "Week of
        // 14-Apr-2025".
        String week = "Week of " + new SimpleDateFormat("dd-MMM-yyyy").format(monday.getTime());
        assertEquals(week, ((MenuItem2) sheet.container.getItemAtPosition(2)).text);
        // Position 2 is the third entry, which matches the date computed above.
        shadowOf(sheet.container).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking an entry dismisses the sheet once the looper has run.
        assertEquals(false, sheet.isShowing());
        assertEquals(week, specific.startWeekTextView.getText().toString());
        specific.nextButton.performClick();

        ReminderConfirmationActivity confirmation = timedAndFormed(next(specific, ReminderEverySelectionActivity.class));
        // The start is expected in dd/MM/yyyy for the same Monday that was picked on the sheet.
        String start = new SimpleDateFormat("dd/MM/yyyy").format(monday.getTime());
        assertEquals("Every other MONDAY, starting " + start, schedule(confirmation));
        assertEquals("Every other MONDAY, starting " + start, savedAndListed(confirmation));
    }

    /** The time picker of the times screen set to the hour and its Set tapped. */
    private static void pick(ReminderEverySelectionActivity times, int hour) {
        QuarterHourPickerDialog picker = times.timePickerDialog;
        // The hour is set on a whole quarter, with minute 0, so the time shows as an even hour
        // such as 09:00 PM.
        picker.picker.setHour(hour);
        picker.picker.setMinute(0);
        // The positive button confirms the time, and idling lets the screen handle the click it
        // posted.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A daily reminder at 9 PM on the confirmation; its times row's tap opens the times screen on
     * it (request 1001), whose add row opens the picker at the hour; Done hands the reminder back
     * to the confirmation.
     */
    private static ReminderConfirmationActivity timeAddedFromTheTimesRow(int hour) throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        // Item 0 of the type screen goes straight to the times screen, with no interval or weekday
        // step in between.
        type.adapterListener.onItemClick(0);
        ReminderConfirmationActivity confirmation = timedAndFormed(next(type, ReminderEverySelectionActivity.class));
        RecyclerView summary = confirmation.pillWidget.getRecyclerView();
        layOut(summary);
        // Summary row 1 is the times row; its itemBand opens the times screen for a result.
        summary.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemBand).performClick();
        ShadowActivity.IntentForResult toTimes = shadowOf(confirmation).getNextStartedActivityForResult();
        // The confirmation must start the times screen with request code 1001, which it expects to
        // match when the result returns.
        assertEquals(1001, toTimes.requestCode);
        ReminderEverySelectionActivity times = Robolectric.buildActivity(ReminderEverySelectionActivity.class, toTimes.intent).setup().get();
        // The times screen opens on the reminder it was handed, which already has its single 9 PM
        // time.
        assertEquals(1, times.reminder.getTimes().size());
        // The bottom view of the times list is the add row, and it opens the picker for another
        // time.
        times.pillWidget.getBottomView().performClick();
        pick(times, hour);
        times.nextButton.performClick();
        // Done ends the times screen, so its result is final by the time it is read back.
        assertEquals(true, times.isFinishing());
        shadowOf(confirmation).receiveResult(toTimes.intent, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        return confirmation;
    }

    @Test
    public void aTimeAddedFromTheConfirmationsTimesRowComesBackToTheConfirmation() throws Exception {
        ReminderConfirmationActivity confirmation = timeAddedFromTheTimesRow(8);
        // The 8 AM time is added next to the original 9 PM, giving two times.
        assertEquals(2, confirmation.reminder.getTimes().size());
        RecyclerView summary = confirmation.pillWidget.getRecyclerView();
        // The times row lists the times earliest first, joined with ", ".
        assertEquals("08:00 AM, 09:00 PM", ReminderScreens.rowValue(summary, 1));
        // Changing the times leaves the schedule row as it was.
        assertEquals("Every day", ReminderScreens.rowValue(summary, 0));
    }

    @Test
    public void aTimeThatTheReminderHasIsRefusedAndTheConfirmationKeepsOneTime() throws Exception {
        // The hour 21 repeats the reminder's existing 9 PM, so the add is refused.
        ReminderConfirmationActivity confirmation = timeAddedFromTheTimesRow(21);
        assertNotNull(ShopLandingActivityTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Time already added"));
        assertEquals(1, confirmation.reminder.getTimes().size());
        // After the refusal the times row still shows only the original time.
        assertEquals("09:00 PM", ReminderScreens.rowValue(confirmation.pillWidget.getRecyclerView(), 1));
    }

    @Test
    public void aDailyReminderWithFourTimesListsThreeDosesOnTheFormScreenAndSeeMoreListsTheFourth() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        type.adapterListener.onItemClick(0);
        ReminderEverySelectionActivity times = next(type, ReminderEverySelectionActivity.class);
        // The first time is picked directly; each later time needs a tap on the add row to reopen
        // the picker.
        pick(times, 8);
        for (int hour : new int[] {12, 17, 21}) {
            times.pillWidget.getBottomView().performClick();
            pick(times, hour);
        }
        times.nextButton.performClick();

        ReminderFormSelectionActivity form = next(times, ReminderFormSelectionActivity.class);
        RecyclerView rows = form.pillWidget.getRecyclerView();
        // With four doses, the form screen lists only the first three and shows the see-more link.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, form.seeMoreLink.getVisibility());
        form.seeMoreLink.performClick();
        // See more reveals the fourth row and hides the link.
        assertEquals(View.GONE, form.seeMoreLink.getVisibility());
        assertEquals(4, rows.getAdapter().getItemCount());
        layOut(rows);
        // Row 3 is the last dose, 9 PM, since the doses are listed in time order.
        assertEquals("at 09:00 PM", ((PillTimeInstructionViewHolder) rows.findViewHolderForAdapterPosition(3)).timeView.getText().toString());
    }

    @Test
    public void minutesScrolledOnPastTheLastQuarterGoOnToTheNextHour() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        type.adapterListener.onItemClick(0);
        ReminderEverySelectionActivity times = next(type, ReminderEverySelectionActivity.class);
        QuarterHourPickerDialog picker = times.timePickerDialog;
        picker.picker.setHour(8);
        picker.picker.setMinute(0);
        // Minutes are stepped 0, 45, 50 in order, so the last step moves past the final quarter of
        // the hour.
        picker.picker.setMinute(45);
        picker.picker.setMinute(50);
        // Going past minute 45 carries into the next hour, so 8 becomes 9 and the minutes return
        // to 0.
        assertEquals(9, picker.picker.getHour());
        assertEquals(0, picker.picker.getMinute());
    }

    @Test
    public void aZeroOrEmptyIntervalFallsBackToTwoDaysWhenTheKeyboardIsDoneOrHidden() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        type.adapterListener.onItemClick(2);
        ReminderIntervalActivity interval = next(type, ReminderIntervalActivity.class);
        interval.daysEditText.setText("0");
        // Pressing Done on the keyboard with 0 entered resets the field to the 2-day default.
        interval.daysEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("2", interval.daysEditText.getText().toString());
        interval.daysEditText.setText("");
        // Hiding the keyboard with the back key while the field is empty also restores 2.
        interval.daysEditText.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("2", interval.daysEditText.getText().toString());
    }

    @Test
    public void daysTypedOverTheSelectedIntervalAreKept() throws Exception {
        ReminderTypeSelectionActivity type = typeScreen(startApp());
        type.adapterListener.onItemClick(2);
        ReminderIntervalActivity interval = next(type, ReminderIntervalActivity.class);
        // "10" typed over the selected "2", as the keyboard replaces a selection.
        interval.daysEditText.getText().replace(0, 1, "10");
        // The typed text replaces the selection in full and is not cut back or reset to the
        // default.
        assertEquals("10", interval.daysEditText.getText().toString());
    }
}
