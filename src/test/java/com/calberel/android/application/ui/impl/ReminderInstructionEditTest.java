/*
 * The tests walk from the list to the details, the edit screen and the form screen, keeping each
 * screen and the intent that started it in fields, so that back() can hand results up the chain in
 * reverse. Each started intent is peeked, which leaves it queued, before next() opens that screen.
 * The first test saves the instruction through the store and reads it back twice. The second
 * starts from a stored instruction and checks that the new note is appended after it. The third
 * discards a typed note and checks that the row is unchanged.
 */
package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.rowValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A saved daily reminder's instruction set from its editor as this build sets it: the edit
 * screen's instruction row opens the form screen (its instruction setter while
 * ConfigFlags.hasContent holds), where a note is typed; Done hands the reminder back, back on the
 * edit screen saves it into the store, and the details show the instruction read back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderInstructionEditTest {

    /**
     * The same ProcessHandler rule that the other reminder tests use, applied around each test.
     */
    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    /**
     * receiveResult looks up the request by the intent that started the screen, so each starting
     * intent is kept for handing that screen's result back.
     */
    private Intent toDetails;
    private Intent toEdit;
    private Intent toForm;
    /**
     * Set while a test walks the screens, so that back() and the later steps can reach them.
     */
    private ReminderDetailsActivity details;
    private ReminderEditActivity edit;

    /** The finished screen's result handed back to the screen that started it. */
    private static void back(Activity finished, Activity to, Intent started) {
        // The finished screen's result code and data are taken from its shadow, then the looper is
        // idled so work posted by the receiving screen's result handling runs before any
        // assertion.
        shadowOf(to).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's first reminder row opens its details. */
    private ReminderDetailsActivity openDetails(ReminderLandingActivity landing) {
        RecyclerView list = landing.reminderRecyclerView;
        // The list is laid out so the holder at position 2, the first reminder's row after the two
        // rows ahead of it, exists.
        layOut(list);
        ((ReminderItemViewHolder) list.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        // Peeked rather than taken, so the intent stays queued for next() and a copy remains for
        // back().
        toDetails = shadowOf(landing).peekNextStartedActivity();
        return next(landing, ReminderDetailsActivity.class);
    }

    /** The details' edit, then the edit screen's instruction row: the form screen, its note field shown. */
    private ReminderFormSelectionActivity openInstruction(ReminderLandingActivity landing) {
        details = openDetails(landing);
        // "Take 1. ", with its trailing space, is the instruction text before any note is added.
        assertEquals("Take 1. ", details.additionalInfo.getText().toString());
        details.findViewById(R.id.drug_edit_txt).performClick();
        toEdit = shadowOf(details).peekNextStartedActivity();
        edit = next(details, ReminderEditActivity.class);
        RecyclerView rows = edit.pillWidget.getRecyclerView();
        layOut(rows);
        // Row 2 of the edit screen is the instruction row, and its itemBand opens the form screen.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemBand).performClick();
        toForm = shadowOf(edit).peekNextStartedActivity();
        ReminderFormSelectionActivity form = next(edit, ReminderFormSelectionActivity.class);
        // The link shows the note field, so text can be typed into it.
        form.moreInstructionLink.performClick();
        return form;
    }

    @Test
    public void anInstructionTypedFromTheEditorIsSavedAndShownInTheDetails() throws Exception {
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(ReminderScreens.startApp(), 1);
        ReminderFormSelectionActivity form = openInstruction(landing);
        // The spaces are deliberate: the expected "Take 1. With food." shows the note trimmed,
        // capitalised and given a full stop.
        form.instructionEditText.setText(" with food ");
        form.findViewById(R.id.next_btn).performClick();
        back(form, edit, toForm);
        assertEquals("Take 1. With food.", rowValue(edit.pillWidget.getRecyclerView(), 2));

        // Back saves it into the store; the details and, reopened from the reloaded list, read it back.
        edit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        back(edit, details, toEdit);
        assertEquals("Take 1. With food.", details.additionalInfo.getText().toString());
        details.onBackPressed();
        // The landing reloads on the details' result, so reopening the details reads the
        // instruction from the store once more.
        back(details, landing, toDetails);
        assertEquals("Take 1. With food.", openDetails(landing).additionalInfo.getText().toString());
    }

    @Test
    public void aNoteTypedFromTheEditorKeepsTheSavedInstructionBeforeIt() throws Exception {
        ReminderDTO reminder = ReminderScreens.dailyReminder(900);
        // The stored note holds one earlier instruction, "with food", and empty additional notes.
        reminder.setNote("{\"instructions\":[\"with food\"],\"additionalNotes\":\"\"}");
        details = openDetails(ReminderScreens.listWith(ReminderScreens.startApp(), reminder));
        details.findViewById(R.id.drug_edit_txt).performClick();
        edit = next(details, ReminderEditActivity.class);
        RecyclerView rows = edit.pillWidget.getRecyclerView();
        layOut(rows);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemBand).performClick();
        toForm = shadowOf(edit).peekNextStartedActivity();
        ReminderFormSelectionActivity form = next(edit, ReminderFormSelectionActivity.class);
        form.moreInstructionLink.performClick();
        form.instructionEditText.setText("with water");
        form.findViewById(R.id.next_btn).performClick();
        back(form, edit, toForm);
        // The stored "with food" stays first and the typed "with water" follows, joined by a
        // comma: "With food, with water."
        assertEquals("Take 1. With food, with water.", rowValue(rows, 2));
    }

    @Test
    public void leavingWithATypedNoteAsksAndDiscardKeepsTheInstructionUnchanged() throws Exception {
        ReminderFormSelectionActivity form = openInstruction(ReminderScreens.listWithDailyReminders(ReminderScreens.startApp(), 1));
        form.instructionEditText.setText("with food");
        // Back with a typed note raises a dialog instead of leaving straight away.
        form.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button discard = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // The positive button is the discard choice, checked by its label.
        assertEquals(form.getString(R.string.remainder_discard_changes), discard.getText().toString());
        discard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
        back(form, edit, toForm);
        // After discarding, the row still reads "Take 1. ", the same as before the note was typed.
        assertEquals("Take 1. ", rowValue(edit.pillWidget.getRecyclerView(), 2));
    }
}
