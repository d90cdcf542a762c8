/*
 * Lets the user set the pill form, per-time dosages and extra instructions for a reminder read
 * from the launch intent. onCreate builds one ReminderItem row per reminder time, up to three, or
 * a single untimed row when there are none, and hands the rows and the dosage list to
 * PillTimeInstructionAdapter. A result with request code 100 rewrites the first prescription's
 * form name and id and relabels every row. onNextClick writes the dosages and an InstructionNotes
 * JSON back into the reminder, then either returns it as the activity result or forwards it to the
 * confirmation screen. Back asks to save or discard when anything changed.
 */
package com.calberel.android.application.ui.impl;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.config2.ShopUtils;
import app.config.ConfigFlags;
import fonts.FontLoader;
import reminder.ReminderItem;
import app.helper.StringUtils2;

import com.veltatia.custom.widget.ActionEditText;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.DialogUtils;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.alpha.common.ui.PRNestedScrollView;
import com.calberel.android.application.ui.adapter.PillTimeInstructionAdapter;
import com.calberel.android.application.ui.widget.PillWidget;
import com.calberel.android.application.utils.DosageCodeMap;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.FormCodeMap;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.InstructionNotes;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReminderFormSelectionActivity extends ActivityContext {
    /**
     * Index of the prescription this screen reads and writes; only the first prescription is
     * touched.
     */
    public static final int defaultIndex = 0;
    public PillWidget pillWidget;
    public ActionEditText instructionEditText;
    public Button nextButton = null;
    /**
     * Starts empty and is replaced in onCreate only when the reminder already has dosage entries;
     * the same list is given to the adapter and written back in onNextClick.
     */
    public List<DosageDTO> dosages = new ArrayList();
    /**
     * Gates applyDrugNouns: false shows the select-type prompt instead of nouns; set by a form
     * result or when the intent already carries reminder data.
     */
    public boolean formSelected;
    public PillTimeInstructionAdapter adapter;
    /**
     * True once a non-empty form value comes back; one of the conditions that makes back ask to
     * save.
     */
    public boolean hasUnitSelected = false;
    public ArrayList items;
    /**
     * Filled from stored notes in onCreate and saved unchanged into InstructionNotes in
     * onNextClick.
     */
    public final ArrayList<String> instructions = new ArrayList();
    public ReminderDTO reminder;
    /**
     * Set to -1 in onCreate until a form result supplies the picked index.
     */
    public int selectedIndex;
    public TextView seeMoreLink;
    public PRNestedScrollView scrollView;
    public TextView moreInstructionLink;
    public List formNames;

    public ReminderFormSelectionActivity() {
        super(1);
    }

    /**
     * Resolves a string-array resource named exactly drugForm and, only when it has exactly three
     * entries, uses entries 1 and 2 as the singular and plural noun; any other case falls back to
     * the default nouns. A three-entry array {"x", "tablet", "tablets"} yields {"Tablet",
     * "Tablets"}.
     */
    public final String[] getDrugNouns(String drugForm) {
        String[] drugNouns = null;
        int arrayId = 0;

        // getIdentifier returns 0 when no array of that name exists, which leaves drugNouns null
        // and forces the defaults.
        if (drugForm != null && !TextUtils.isEmpty(drugForm))
            arrayId = this.getResources().getIdentifier(drugForm, "array", this.getPackageName());

        if (arrayId != 0)
            drugNouns = this.getResources().getStringArray(arrayId);

        String[] nouns = new String[2];
        if (drugForm == null || drugNouns == null || drugNouns.length <= 0 || drugNouns.length != 3) {
            nouns[0] = this.getResources().getString(R.string.Default_drug_singular_noun);
            nouns[1] = this.getResources().getString(R.string.Default_drug_plural_noun);
        } else {
            nouns[0] = drugNouns[1];
            nouns[1] = drugNouns[2];
        }

        // Only the first character is uppercased; the rest keeps its case, so "eye drops" becomes
        // "Eye drops".
        nouns[0] = nouns[0].substring(0, 1).toUpperCase()+nouns[0].substring(1);
        nouns[1] = nouns[1].substring(0, 1).toUpperCase()+nouns[1].substring(1);

        return nouns;
    }

    /**
     * Until a form is selected, or when drugForm is null or empty, the row's note shows the
     * select-type prompt and its title is left alone; otherwise the note gets the singular noun
     * and the title the plural.
     */
    public final void applyDrugNouns(String drugForm, ReminderItem item) {
        String[] nouns;
        if (drugForm == null || drugForm.isEmpty() || !this.formSelected) {
            item.note = this.getString(R.string.pill_select_type);
        } else {
            nouns = this.getDrugNouns(drugForm);
            item.note = nouns[0];
            item.title = nouns[1];
        }

    }

    public final void onActivityResult(int requestcode, int responsecode, Intent intent) {
        super.onActivityResult(requestcode, responsecode, intent);
        // -1 is Activity.RESULT_OK; any other code, a cancelled result or a null intent leaves the
        // screen unchanged.
        if (responsecode == -1 && requestcode == 100 && intent != null) {
            this.formSelected = true;
            String drugForm = intent.getExtras().getString("pillUnitOrFromSelectionValue");
            this.selectedIndex = intent.getExtras().getInt("pillUnitOrFromSelectionIndex", -1);
            // Computed from the raw extra before it is mapped, so a value missing from FormCodeMap
            // still counts as a selection.
            this.hasUnitSelected = drugForm != null && !drugForm.isEmpty();
            // The raw value is translated through FormCodeMap; a key absent from the map yields a
            // null form name.
            drugForm = FormCodeMap.formCodeMap.get(drugForm);
            this.reminder.getPrescriptions().get(defaultIndex).setFormName(drugForm);
            Map dosageCodeMap = DosageCodeMap.dosageCodeMap;
            String dosageId = null;

            // Reverse lookup of the form id for the selected form name
            String key;
            // DosageCodeMap maps id strings to form names, so the id is found by scanning the
            // values case-insensitively; the first match wins. With no match dosageId stays null
            // and Integer.parseInt below throws NumberFormatException.
            for (Iterator i = dosageCodeMap.keySet().iterator(); i.hasNext(); ) {
                key = (String) i.next();
                if (((String) dosageCodeMap.get(key)).equalsIgnoreCase(drugForm)) {
                    dosageId = key;
                    break;
                }
            }

            this.reminder.getPrescriptions().get(defaultIndex).setFormId(Integer.parseInt(dosageId));

            String[] drugNouns;
            drugNouns = this.getDrugNouns(drugForm);
            // formSelected is already true here, so every row gets the nouns directly rather than
            // going through applyDrugNouns.
            for (int i = 0; i < this.items.size(); ++i) {
                ((ReminderItem)this.items.get(i)).note = drugNouns[0];
                ((ReminderItem)this.items.get(i)).title = drugNouns[1];
            }

            // Counts are synced before the redraw so the relabelled rows show current dosages.
            this.adapter.syncDosageCounts();
            this.adapter.notifyDataSetChanged();
        }

    }

    public final void onBackPressed() {
        // Counts are synced first so dosageChanged is read after the latest sync.
        this.adapter.syncDosageCounts();

        // Typed extra text, a returned form or an adapter-flagged dosage change each trigger the
        // dialog; listener argument 0 handles save and 1 handles discard.
        if (!this.instructionEditText.getText().toString().isEmpty() || this.hasUnitSelected || this.adapter.dosageChanged) {
            String s = this.getString(R.string.remainder_save_or_cancel_text);
            DialogUtils.showDialog(this, "", s, this.getString(R.string.remainder_save_changes),
                    new FormDialogClickListener(this, 0), this.getString(R.string.remainder_discard_changes),
                    new FormDialogClickListener(this, 1));
            return;
        } else {
            super.onBackPressed();
            return;
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stops before any layout when the activity is already finishing.
        if(DeviceUtils.isActivityFinishing(this))
            return;
        this.setContentView(R.layout.pill_reminder_form_select_activity);
        // ConfigFlags.hasContent picks styleHeader; otherwise the toolbar is styled by hand,
        // flattened and titled.
        if(ConfigFlags.hasContent) {
            this.styleHeader(R.string.add_remainder);
        }else{
            this.applyToolbarStyle(R.style.WagTheme_ActionBar_TitleTextStyle, android.R.color.white, R.drawable.back_blue_arrow);
            this.toolbar.setElevation(0.0F);
            this.toolbar.setTranslationZ(0.0F);
            this.setTitle(R.string.add_pill_reminder);
            this.hideToolbarDivider();
        }
        if(this.getIntent() != null){
            // reminder stays null without an intent; most setup steps below check it before use.
            this.reminder = FileUtils.getReminderFromIntent(this.getIntent());
        }
        this.selectedIndex = -1;
        this.items = new ArrayList<>();
        this.pillWidget = (PillWidget)this.findViewById(R.id.pillWidget);
        this.scrollView = (PRNestedScrollView)this.findViewById(R.id.root_pr_scrollview);
        this.seeMoreLink = (TextView)this.findViewById(R.id.text_see_more_items);
        TextView followInstruction = (TextView)this.findViewById(R.id.follow_instruction);
        Typeface typeface;
        // A font that fails to load is logged and replaced by Typeface.DEFAULT, so the label is
        // always given a typeface.
        try {
            typeface = FontLoader.loadTypeface(this, "fonts/Roboto-Italic.ttf");
        } catch (Exception e) {
            String simpleName = AppHelpers.class.getClass().getSimpleName();
            StoreUtils.logException(e, simpleName);
            typeface = Typeface.DEFAULT;
        }
        followInstruction.setTypeface(typeface);
        this.nextButton = (Button)this.findViewById(R.id.next_btn);
        // Posted to the view's queue, so the scroll runs after this method returns instead of
        // reading the button position now.
        this.scrollView.post(new ScrollRunnable(this));
        this.seeMoreLink.setOnClickListener(new FormTimesRefreshClickListener(this));
        if (this.reminder != null) {
            // The see-more link shows only for more than three times, matching the three-row limit
            // applied below.
            if (this.reminder.getTimes().size() > 3) {
                this.seeMoreLink.setVisibility(View.VISIBLE);
            } else {
                this.seeMoreLink.setVisibility(View.GONE);
            }
        }

        // With no reminder or an empty dosage list, the initial empty list is kept.
        this.dosages = this.reminder != null && !this.reminder.getDosage().isEmpty() ? ReminderUtils.getDosagesOrDefault(this.reminder.getDosage(), this.reminder.getTimes()) : this.dosages;
        ArrayList<ReminderItem> rows = this.items;
        List dosages = this.dosages;
        ReminderPageHandler reminderPageHandler = new ReminderPageHandler(this, 2);
        // The adapter is configured by assigning its fields directly; dosageCounts gets one Double
        // per dosage, in list order, before the adapter is attached.
        this.adapter = new PillTimeInstructionAdapter();
        this.adapter.listener = reminderPageHandler;
        this.adapter.activity = this;
        this.adapter.rows = rows;
        this.adapter.dosages = dosages;
        this.adapter.dosageChanged = false;
        this.adapter.dosageCounts = new ArrayList<>();
        dosages = this.adapter.dosages;
        int length = dosages.size();
        for (int index2 = 0; index2 < length; index2++) {
            DosageDTO dosage = (DosageDTO) dosages.get(index2);
            this.adapter.dosageCounts.add(Double.valueOf(dosage.getDOSAGE_COUNT()));
        }
        this.pillWidget.getRecyclerView().setAdapter(this.adapter);
        this.pillWidget.setPageIcon(R.drawable.ic_instruction_icon);

        this.instructionEditText = (ActionEditText)this.findViewById(R.id.edittext_more_instruction);
        this.instructionEditText.setTypeface(AppHelpers.loadRobotoRegularTypeface(this));
        this.moreInstructionLink = (TextView)this.findViewById(R.id.text_more_instruction);
        this.moreInstructionLink.setOnClickListener(new FormInstructionsClickListener(this));
        this.toolbar.setNavigationOnClickListener(new FormBackClickListener(this));

        // The first prescription's title, capitalized, fills the page's instruction text.
        if(this.reminder != null && this.reminder.getPrescriptions() != null && !this.reminder.getPrescriptions().isEmpty()){
            TextView pageInfoText = (TextView)findViewById(R.id.pageInfo);
            String medName = this.reminder.getPrescriptions().get(0).getTitle();
            pageInfoText.setText(String.format(getString(R.string.pill_selection_instruction), text.TextCapitalizer.capitalize(medName)));
        }

        // Edit path: when the intent already carries reminder data, the form counts as chosen, the
        // button reads done, and stored notes are restored.
        if (this.reminder != null && FileUtils.hasData(this.getIntent())) {
            this.formSelected = true;
            this.nextButton.setText(this.getString(R.string.pill_done_btn_txt));
            this.adapter.syncDosageCounts();
            this.adapter.notifyDataSetChanged();
            InstructionNotes notes = InstructionNotes.fromJson(this.reminder.getNote());
            // Non-empty additional notes show the filled edit text and hide its link; empty notes
            // do the reverse and clear the text.
            if (notes != null) {
                String additionalInstruction = notes.getAdditionalNotes();
                if (!TextUtils.isEmpty(additionalInstruction)) {
                    this.instructionEditText.setVisibility(View.VISIBLE);
                    this.moreInstructionLink.setVisibility(View.GONE);
                    this.instructionEditText.setText(additionalInstruction);
                } else {
                    this.instructionEditText.setVisibility(View.GONE);
                    this.moreInstructionLink.setVisibility(View.VISIBLE);
                    this.instructionEditText.setText("");
                }

                // Stored instructions are appended to the final list, kept in their stored order.
                List<String> instructions = notes.getInstructions();
                if (instructions.size() > 0) {
                    int i = 0;

                    for (int len = instructions.size(); i < len; ++i) {
                        String instruction = instructions.get(i);
                        this.instructions.add(instruction);
                    }
                }
            }
        }

        if (this.reminder != null) {
            this.formNames = Arrays.asList(this.getResources().getStringArray(R.array.form_name));
            int timesSize = this.reminder.getTimes().size();
            // At most three reminder times are listed initially
            int limit = 3;
            // Examples: 2 times gives limit 2 and two rows; 0 times adds one row with time 0 and
            // the loop then adds none; 5 times keeps limit 3, so three rows.
            if (timesSize <= 3) {
                if (timesSize == 0) {
                    ReminderItem rimd_dockage = new ReminderItem(R.drawable.ic_pill_unit_tick, 1, 0, 0L);

                    int formId = this.reminder.getPrescriptions().get(defaultIndex).getFormId();
                    // The form id is turned into a string key for DosageCodeMap, and the looked-up
                    // name is stored back as the prescription's form name.
                    String drugForm = DosageCodeMap.dosageCodeMap.get(String.valueOf(formId));
                    this.reminder.getPrescriptions().get(defaultIndex).setFormName(drugForm);
                    this.applyDrugNouns(drugForm, rimd_dockage);
                    this.items.add(rimd_dockage);
                }

                limit = timesSize;
            }

            for (int index = 0; index < limit; ++index) {
                ReminderItem _dosage_item = new ReminderItem(
                        R.drawable.ic_pill_unit_tick, 1, 0, this.reminder.getTimes().get(index).getTime());

                // The same form name is looked up and stored again for every row, so all rows
                // share one noun pair.
                int formId = this.reminder.getPrescriptions().get(defaultIndex).getFormId();
                String drugForm = DosageCodeMap.dosageCodeMap.get(String.valueOf(formId));
                this.reminder.getPrescriptions().get(defaultIndex).setFormName(drugForm);
                this.applyDrugNouns(drugForm, _dosage_item);
                this.items.add(_dosage_item);
            }
        }

        // The divider shows only when there is at least one row.
        if (!this.items.isEmpty()) {
            this.pillWidget.getDefaultDividerView().setVisibility(View.VISIBLE);
        } else {
            this.pillWidget.getDefaultDividerView().setVisibility(View.GONE);
        }

        this.adapter.syncDosageCounts();
        this.adapter.notifyDataSetChanged();
        BootsAIAssistantView assistant = aiAssistantView;
        if (assistant != null) {
            assistant.updatePageVisibility("QuasaTraPage");
        }
    }

    public void onNextClick(View view) {
        if(ConfigFlags.hasContent) {
            ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureEnterAdditionalInstructionsAndDosage));
        }
        this.adapter.syncDosageCounts();
        // Dosages are written back after syncing, so the saved reminder holds the edited counts.
        this.reminder.setDosage(this.dosages);
        ArrayList<String> instructions = this.instructions;
        // Extra text is trimmed, so whitespace-only input saves as an empty additional note.
        String _edit_text = this.instructionEditText.getText().toString().trim();
        InstructionNotes instructionNotes = new InstructionNotes();
        instructionNotes.setInstructions(instructions);
        instructionNotes.setAdditionalNotes(_edit_text);
        this.reminder.setNote(instructionNotes.toJson());
        // When the intent carries reminder data the updated reminder goes back as RESULT_OK and
        // the screen closes; otherwise it is forwarded, with the launch component copied, to the
        // confirmation activity.
        if (FileUtils.hasData(this.getIntent())) {
            Intent resultIntent = new Intent();
            FileUtils.putReminderExtra(resultIntent, this.reminder);
            this.setResult(Activity.RESULT_OK, resultIntent);
            this.finish();
        } else {
            Intent launchIntent = ReminderUtils.copyLaunchComponent(this.getIntent());
            FileUtils.putReminderExtra(launchIntent, this.reminder);
            com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivity(this, launchIntent.getExtras(),
                    "com.calberel.android.application.ui.impl.ReminderConfirmationActivity");
        }
    }

    public final void onResume() {
        super.onResume();

        // Registers the passive feedback form and tags the current screen with the same page name
        // the assistant uses.
        FeedbackController.showPassiveForm(this);
        d_2 dataStore = FeedbackController.buildPassiveForm(this);
        dataStore.b_2 = "QuasaTraPage";
        dataStore.p().onScreenChanged("QuasaTraPage");

        // Whatever view holds focus on return loses it.
        View view = this.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    /** Scrolls over 500 ms toward the next button; also posted when more times are shown. */
    static final class ScrollRunnable implements Runnable {
        /**
         * Kept so scrollView and nextButton are read when the runnable runs, not when it is
         * created.
         */
        private final ReminderFormSelectionActivity activity;

        ScrollRunnable(ReminderFormSelectionActivity activity) {
            this.activity = activity;
        }

        public final void run() {
            ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.nextButton.getBottom()}).setDuration(500L).start();
        }
    }
}
