/*
 * Lets the user set the dose for each reminder time, pick instruction tags and type a free-text
 * note for a ReminderDTO. onCreate reads the reminder from the launching intent and binds the
 * views. populateViews then builds a DosageEditAdapter and restores earlier choices from the
 * reminder's note JSON. Taps toggle entries in selectedInstructions and set the changed flag,
 * which later decides whether back shows a save or discard dialog. onNextClick writes the notes
 * JSON and final dosages back into the reminder. It then either returns the reminder to the caller
 * or forwards it to the confirmation screen.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ShopUtils;
import app.config.ConfigFlags;
import app.navigation2.DateUtils;
import app.common2.AppHelper;
import app.helper.StringUtils2;
import app.toolbar.BaseToolbarActivity;

import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.DialogUtils;
import com.calberel.android.application.alpha.common.ui.PRNestedScrollView;
import com.calberel.android.application.common.util.CalberelScrollLayoutManager;
import com.calberel.android.application.ui.adapter.DosageEditAdapter;
import com.calberel.android.application.utils.DosageCodeMap;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.InstructionNotes;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReminderInstructionSetterActivity extends BaseToolbarActivity implements
        View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Recreated on every populateViews call; onNextClick reads the edited dosages back from its
     * dosageList.
     */
    public DosageEditAdapter adapter;
    public EditText noteInput;
    public RecyclerView recyclerView;
    public TextView setDifferentDoseView;
    public Button nextButton;
    public TextView waterSelection;
    public TextView noWaterSelection;
    public TextView foodSelection;
    public TextView withoutFoodSelection;
    public TextView noAlcoholSelection;
    public ReminderDTO reminder;

    /**
     * Same list object that populateViews stores into the reminder and hands to the adapter, so
     * edits made through the adapter reach the reminder.
     */
    public List<DosageDTO> dosages = new ArrayList<>();
    /**
     * Becomes true once the user leaves each-time mode. When it is false, onNextClick copies the
     * first dose to every time. onActivityResult resets it for request code 100.
     */
    public boolean differentDoseSet;
    /**
     * Display texts of the selected instruction views. onInstructionClick keeps out duplicates,
     * and buildInstructionNotesJson keeps only entries found in the reminder_instructions array.
     */
    public final ArrayList<String> selectedInstructions = new ArrayList<>();

    /**
     * Set in onClick when an instruction view is tapped; when true, onBackPressed shows the
     * save/discard dialog instead of closing.
     */
    public boolean changed = false;
    /**
     * Handed to the adapter as its keyboardHideListener in populateViews.
     */
    public final ReminderPageHandler doseListener = new ReminderPageHandler(this, 4);

    @Override
    public final View getScrollableView() {
        // Same bottom_scroll_view that onCreate gives a TouchFocusListener.
        return (PRNestedScrollView) findViewById(R.id.bottom_scroll_view);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Selections are cleared before reloading because populateViews restores instructions
            // through onInstructionClick, which toggles. A view left selected would be switched
            // off instead of on.
            case 100:
                if (data != null) {
                    waterSelection.setSelected(false);
                    noWaterSelection.setSelected(false);
                    foodSelection.setSelected(false);
                    withoutFoodSelection.setSelected(false);
                    noAlcoholSelection.setSelected(false);
                    selectedInstructions.clear();
                    differentDoseSet = false;

                    reminder = FileUtils.getReminderFromIntent(data);
                    populateViews();
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // The note is settled before deciding on the dialog: focus is cleared, a blank note is
        // emptied and hidden, and the keyboard is closed.
        if (noteInput.hasFocus()) {
            noteInput.clearFocus();

            if (noteInput.getText().toString().trim().length() == 0) {
                noteInput.setText("");
                noteInput.setVisibility(View.INVISIBLE);
            }
            AppHelper.hideKeyboard(this, noteInput.getWindowToken());
        }
        // The first ReminderInstructionDialogClickListener (0) is paired with the save label, the
        // second (1) with the discard label.
        if (changed)
            DialogUtils.showDialog(this, "", getString(R.string.remainder_save_or_cancel_text),
                    getString(R.string.remainder_save_changes),
                    new ReminderInstructionDialogClickListener(this, 0),
                    getString(R.string.remainder_discard_changes),
                    new ReminderInstructionDialogClickListener(this, 1));
        else
            super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        // Besides the note holder and the different-dose view, only the five instruction views
        // register this listener, so the fallback branch can cast to TextView in
        // onInstructionClick.
        if (view.getId() == R.id.addnote_holder) {
            noteInput.setVisibility(View.VISIBLE);
            noteInput.requestFocus();
        } else if (view.getId() == R.id.set_different_dose_view) {
            // Switching to per-time doses is one-way on this screen, because the button is hidden
            // and no code path sets eachTimeMode back to true.
            if (adapter != null) {
                adapter.eachTimeMode = false;
                adapter.notifyDataSetChanged();
                setDifferentDoseView.setVisibility(View.GONE);
                differentDoseSet = true;
            }
        } else {
            onInstructionClick(view);
            changed = true;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Bails out before inflating the layout if the activity is already finishing.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        setContentView(R.layout.reminder_instruction_layout);
        if (ConfigFlags.hasContent) {
            setTitleFromResource(R.string.add_remainder);
        } else {
            styleToolbar(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.back_blue_arrow);
            toolbar.setElevation(0);
            toolbar.setTranslationZ(0);
            hideDivider();
        }

        // The reminder can stay null here; populateViews then returns early and builds no adapter.
        if (getIntent() != null)
            reminder = FileUtils.getReminderFromIntent(getIntent());

        noteInput = findViewById(R.id.input_add_note);
        noteInput.setOnFocusChangeListener(this);

        findViewById(R.id.addnote_holder).setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        setDifferentDoseView = findViewById(R.id.set_different_dose_view);
        setDifferentDoseView.setOnClickListener(this);
        nextButton = findViewById(R.id.next_btn);
        final CalberelScrollLayoutManager layoutManager = new CalberelScrollLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        waterSelection = findViewById(R.id.waterSelection);
        noWaterSelection = findViewById(R.id.nowaterSelection);
        foodSelection = findViewById(R.id.foodSelection);
        withoutFoodSelection = findViewById(R.id.withoutSelection);
        noAlcoholSelection = findViewById(R.id.noalcoholSelection);
        final NestedScrollView scrollView = findViewById(R.id.bottom_scroll_view);
        scrollView.setOnTouchListener(new TouchFocusListener(scrollView, 4));
        noteInput.setOnEditorActionListener(new ReminderEditorActionListener(this, 1));

        final Typeface typeface = AppHelpers.loadRobotoMediumTypeface(this);
        waterSelection.setTypeface(typeface);
        noWaterSelection.setTypeface(typeface);
        foodSelection.setTypeface(typeface);
        withoutFoodSelection.setTypeface(typeface);
        noAlcoholSelection.setTypeface(typeface);
        nextButton.setTypeface(typeface);

        // The heading uses the capitalized title of the first prescription and is set only when at
        // least one prescription exists.
        if (reminder != null && reminder.getPrescriptions() != null && !reminder.getPrescriptions().isEmpty())
            ((TextView) findViewById(R.id.pageInfo)).setText(String.format(getString(R.string.pill_selection_instruction), text.TextCapitalizer.capitalize(reminder.getPrescriptions().get(0).getTitle())));
        // Must run after every view above has been looked up, since populateViews touches all of
        // them.
        populateViews();

        attachScrollListener();
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            findViewById(R.id.addnote_holder).setVisibility(View.GONE);
            AppHelper.showKeyboard(this, noteInput);
            noteInput.setBackgroundResource(R.drawable.edittext_bg_blue_line);
            // move the cursor to the end of the note after a short delay
            nextButton.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Runs 250 ms after focus so the cursor lands after the last character once
                    // the keyboard is up.
                    noteInput.setSelection(noteInput.getText().length());
                }
            }, 250);
        } else {
            // On losing focus, a blank note hides the input and brings back the add-note holder. A
            // non-empty note stays visible with the plain underline.
            if (noteInput.getText().toString().trim().length() == 0) {
                findViewById(R.id.addnote_holder).setVisibility(View.VISIBLE);
                noteInput.setVisibility(View.INVISIBLE);
            } else {
                noteInput.setVisibility(View.VISIBLE);
                noteInput.setBackgroundResource(R.drawable.edittext_bg_line);
            }
        }
    }

    /**
     * Uses the view's displayed text as the key. A selected view is removed and deselected;
     * otherwise its text is added if absent and the view is selected. For example, tapping the
     * same tag twice adds it and then removes it.
     */
    public void onInstructionClick(View view) {
        final String text = ((TextView) view).getText().toString();
        if (view.isSelected()) {
            selectedInstructions.remove(text);
            view.setSelected(false);
        } else {
            if (!selectedInstructions.contains(text)) {
                selectedInstructions.add(text);
            }
            view.setSelected(true);
        }
    }

    public void onNextClick(View view) {
        if (adapter.dosageList != null) {
            final List<DosageDTO> dosageList = adapter.dosageList;
            final int size = dosageList.size();

            boolean change = false;
            // Only the first zero dose is raised to 1 before the loop stops, so [0, 0, 2] becomes
            // [1, 0, 2]. The adapter is refreshed only when no entry was changed.
            for (int i = 0; i < size; i++) {
                final DosageDTO dosage = dosageList.get(i);
                if (dosage.getDOSAGE_COUNT() == 0) {
                    dosage.setDOSAGE_COUNT(1);
                    dosageList.set(i, dosage);
                    change = true;
                    break;
                }
            }
            if (!change) {
                adapter.notifyDataSetChanged();
            }
        }

        // The same notes JSON is stored on the first prescription, when there is one, and on the
        // reminder itself.
        if (ReminderUtils.hasItems(reminder.getPrescriptions())) {
            reminder.getPrescriptions().get(0).setNote(buildInstructionNotesJson());
        }

        reminder.setNote(buildInstructionNotesJson());

        final List<DosageDTO> finalDosages = adapter.dosageList;
        // In each-time mode every entry takes the first entry's count: [2, 1, 3] becomes [2, 2,
        // 2]. This reads index 0, so the list must not be empty.
        if (!differentDoseSet) {
            // without different doses, every time gets the first dose
            final double baseDose = finalDosages.get(0).getDOSAGE_COUNT();
            for (final DosageDTO dosage : finalDosages) {
                dosage.setDOSAGE_COUNT(baseDose);
            }
        }
        reminder.setDosage(finalDosages);
        Intent intent = new Intent();
        intent = FileUtils.putReminderExtra(intent, reminder);

        // A launching intent that carries data means this screen was opened to edit. The reminder
        // goes back as the result, in line with the Done label set in populateViews.
        if (FileUtils.hasData(getIntent())) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Set when any dose exceeds one, for example 1.5 or 2; a dose of exactly 1 does not
            // count.
            boolean showHighDoseQuestion = false;
            final List<DosageDTO> dosageList = reminder.getDosage();
            for (int i = 0; i < dosageList.size(); i++) {
                final DosageDTO dosage = dosageList.get(i);
                final double doseCount = dosage.getDOSAGE_COUNT();
                if (doseCount > 1) {
                    showHighDoseQuestion = true;
                }
            }

            // report the instructions page to analytics
            if (!selectedInstructions.isEmpty() || showHighDoseQuestion) {
                // Analytics fire only when an instruction is selected or some dose is above one.
                ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureReminderInstructions));
            }

            //Pass the data to ConfirmationActivity
            intent = FileUtils.putReminderExtra(
                    ReminderUtils.copyLaunchComponent(getIntent()), reminder);

            // The confirmation screen receives the extras of a copy of the launching intent's
            // component with the updated reminder added.
            com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivityForResult(this, intent.getExtras(),
                    "com.calberel.android.application.ui.impl.ReminderConfirmationActivity");
        }

    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        // Home goes through onBackPressed so unsaved changes still prompt the dialog; the method
        // itself always returns false.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        switch (item.getItemId()) {

        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Redraws the dose rows each time the activity becomes visible.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public final void populateViews() {
        if (reminder == null) {
            return;
        }

        final List<Date> timeList = reminder.getTimes();

        // The resolved list is stored back into the reminder, so the reminder and the adapter work
        // on one list.
        dosages = ReminderUtils.getDosagesOrDefault(reminder.getDosage(), timeList);
        reminder.setDosage(dosages);

        String drugName = "";
        // drugName stays empty unless a prescription exists. The lookup key is the first
        // prescription's form id turned into a string.
        if (ReminderUtils.hasItems(reminder.getPrescriptions()))
            drugName = DosageCodeMap.dosageCodeMap.get("" + reminder.getPrescriptions().get(0).getFormId());

        // For type 8192 the time list is reduced to today's date alone. That leaves one time, so
        // the different-dose button stays hidden.
        if (reminder.getType() == 8192) {
            timeList.clear();
            timeList.add(DateUtils.today());
        }

        adapter = new DosageEditAdapter();
        adapter.eachTimeMode = true;
        adapter.timeList = timeList;
        adapter.dosageList = dosages;
        adapter.keyboardHideListener = doseListener;
        adapter.setterActivity = this;
        adapter.drugName = drugName;

        recyclerView.setAdapter(adapter);

        // The different-dose button appears only with more than one time, while still in each-time
        // mode, and for any type but 8192.
        if (timeList.size() > 1) {
            if (differentDoseSet) {
                setDifferentDoseView.setVisibility(View.GONE);
                adapter.eachTimeMode = false;
                adapter.notifyDataSetChanged();
            } else {
                if (reminder.getType() != 8192)
                    setDifferentDoseView.setVisibility(View.VISIBLE);
            }
        } else {
            setDifferentDoseView.setVisibility(View.GONE);
        }

        if (FileUtils.hasData(getIntent())) {
            nextButton.setText(getString(R.string.pill_done_btn_txt));
        }

        // Stored doses that differ exactly, by Double.compare, such as [1, 2], trigger the
        // different-dose click. The screen then reopens in per-time mode with differentDoseSet
        // true.
        if (dosages != null && !dosages.isEmpty()) {
            final double firstDose = dosages.get(0).getDOSAGE_COUNT();

            for (final DosageDTO dosageDTO : dosages) {
                if (Double.compare(firstDose, dosageDTO.getDOSAGE_COUNT()) != 0) {
                    setDifferentDoseView.callOnClick();
                    break;
                }
            }
        }

        // Stored instructions were lowercased by buildInstructionNotesJson, so each one is matched
        // against the resource strings ignoring case. Each match is turned on through
        // onInstructionClick.
        final InstructionNotes instructionNotes = InstructionNotes.fromJson(reminder.getNote());
        if (instructionNotes != null) {
            if (!TextUtils.isEmpty(instructionNotes.getAdditionalNotes())) {
                findViewById(R.id.addnote_holder).setVisibility(View.GONE);

                noteInput.setVisibility(View.VISIBLE);
                noteInput.setText(instructionNotes.getAdditionalNotes());

            }
            final List<String> instructions = instructionNotes.getInstructions();
            for (final String instruction : instructions) {
                if (instruction.equalsIgnoreCase(getString(R.string.instruction_with_food))) {
                    onInstructionClick(foodSelection);
                } else if (instruction.equalsIgnoreCase(getString(R.string.instruction_without_food))) {
                    onInstructionClick(withoutFoodSelection);
                } else if (instruction.equalsIgnoreCase(getString(R.string.instruction_with_water))) {
                    onInstructionClick(waterSelection);
                } else if (instruction.equalsIgnoreCase(getString(R.string.instruction_without_water))) {
                    onInstructionClick(noWaterSelection);
                } else if (instruction.equalsIgnoreCase(getString(R.string.instruction_no_alcohol))) {
                    onInstructionClick(noAlcoholSelection);
                }
            }
        }
        // Restoration above calls onInstructionClick directly rather than onClick, so loading a
        // saved note does not set changed.
        findViewById(R.id.noalcoholSelection).setOnClickListener(this);
        findViewById(R.id.foodSelection).setOnClickListener(this);
        findViewById(R.id.withoutSelection).setOnClickListener(this);
        findViewById(R.id.waterSelection).setOnClickListener(this);
        findViewById(R.id.nowaterSelection).setOnClickListener(this);
        findViewById(R.id.noalcoholSelection).setOnClickListener(this);
        noteInput.addTextChangedListener(new ReminderFieldTextWatcher(this, 1));
    }

    /**
     * Output order follows the reminder_instructions array, not tap order, and each entry is
     * lowercased. The additional note is trimmed before both go into the InstructionNotes JSON.
     */
    public final String buildInstructionNotesJson() {
        final ArrayList<String> instructionList = new ArrayList<>();
        final String[] instructions = getResources().getStringArray(R.array.reminder_instructions);
        for (final String instruction : instructions)
            if (selectedInstructions.contains(instruction)) {
                instructionList.add(instruction.toLowerCase());
            }
        final String additionalNotes = noteInput.getText().toString().trim();
        final InstructionNotes instructionNotes = new InstructionNotes();
        instructionNotes.setInstructions(instructionList);
        instructionNotes.setAdditionalNotes(additionalNotes);
        return instructionNotes.toJson();
    }
}
