/*
 * Lists the medications of one time card. Each row shows the drug name, an instruction sentence,
 * and a photo or the name's initial. The sentence is built from three inputs: the reminder's
 * dosage count, its dosage code, and its instruction notes. The dosage code is mapped through
 * DosageCodeMap to a string-array resource name that supplies the action label and the singular
 * and plural nouns. Images load through ImageCache, and the placeholder is applied when there is
 * no image or none loads.
 */
package com.calberel.android.application.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.ui.impl.ReminderTimeCardDetailActivity;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.utils.DosageCodeMap;
import com.calberel.android.application.utils.ImageCache;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.InstructionNotes;

import java.util.Iterator;

import app.config.ConfigFlags;
import app.common2.AppHelper;
import text.TextCapitalizer;
import app.util2.AppUtils;

public final class TimeCardMedicationsAdapter extends RecyclerView.Adapter {
    public final ReminderTimeCardDetailActivity activity;
    public final TimeCard timeCard;

    public TimeCardMedicationsAdapter(ReminderTimeCardDetailActivity activity, TimeCard timeCard) {
        this.activity = activity;
        this.timeCard = timeCard;
    }

    public int getItemCount() {
        // The count is read from the time card's reminder list on every call, so it follows
        // changes to that list.
        return this.timeCard.getReminders().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MedicationCellViewHolder holder = (MedicationCellViewHolder) viewHolder;
        // A new click listener is made on every bind and replaces any listener the reused row had
        // before.
        holder.itemView.setOnClickListener(new IndividualMedicationsClickListener(this));
        ReminderTimeCardDetailActivity activity = this.activity;

        Typeface typefaceBlackWeb = AppHelpers.loadRobotoRegularTypeface(activity);
        holder.medicationName.setTypeface(typefaceBlackWeb);
        
        Typeface typefaceRegularWeb = AppHelpers.loadRobotoRegularTypeface(activity);
        holder.medicationInstructions.setTypeface(typefaceRegularWeb);
        
        Reminder reminder = this.timeCard.getReminders().get(position);
        String drugName = "";
        // An empty title leaves the name empty, and that empty name is also what the initial
        // placeholder receives.
        if (!TextUtils.isEmpty(reminder.getTitle())) {
            drugName = TextCapitalizer.capitalize(reminder.getTitle());
        }
        holder.medicationName.setText(drugName);
        boolean hasContent = ConfigFlags.hasContent;
        InstructionNotes instructionNotes = reminder.getInstructionNotes();
        double dosageCount = reminder.getDosageCount();
        // The numeric code is turned into a string key. A code missing from the map gives null,
        // which selects the no-form branches below.
        String dosageName = DosageCodeMap.dosageCodeMap.get("" + reminder.getDrugDosageCode());
        StringBuilder instructionNotesBuilder = new StringBuilder();
        String actionLabel;
        String dosageAndUnitString = "";
        String pluralNoun;
        if (instructionNotes != null && !TextUtils.isEmpty(instructionNotes.toJson())) {
            if (instructionNotes.getInstructions() != null && !instructionNotes.getInstructions().isEmpty()) {
                // Instructions are joined with ", ", so ["With food", "At bedtime"] becomes "With
                // food, At bedtime".
                Iterator keysToCopyIterator = instructionNotes.getInstructions().iterator();
                while (keysToCopyIterator.hasNext()) {
                    if (instructionNotesBuilder.length() > 0) {
                        instructionNotesBuilder.append(", ");
                    }
                    instructionNotesBuilder.append((String) keysToCopyIterator.next());
                }
            }

            // Additional notes are appended after the instructions, separated by ", ".
            if (!TextUtils.isEmpty(instructionNotes.getAdditionalNotes())) {
                if (instructionNotesBuilder.toString().isEmpty()) {
                    instructionNotesBuilder.append(instructionNotes.getAdditionalNotes());
                } else {
                    instructionNotesBuilder.append(", ");
                    instructionNotesBuilder.append(instructionNotes.getAdditionalNotes());
                }
            }
        }

        // The dosage form's resources hold the action label, the singular noun and the plural noun.
        String[] drugAction = ReminderUtils.getStringArrayByName(activity, dosageName);
        // Only an array of exactly three entries is used. A missing or differently sized array
        // falls back to the default label and nouns.
        if (dosageName != null && drugAction != null && drugAction.length > 0 && drugAction.length == 3) {
            actionLabel = drugAction[0];
            dosageAndUnitString = drugAction[1];
            pluralNoun = drugAction[2];
        } else {
            actionLabel = activity.getResources().getString(R.string.Default_drug_action_label);
            dosageAndUnitString = activity.getResources().getString(R.string.Default_drug_singular_noun);
            pluralNoun = activity.getResources().getString(R.string.Default_drug_plural_noun);
        }

        String instructionText = activity.getString(R.string.no_additional_instructions);
        // Four cases, chosen by whether the count is zero and whether a form name exists. In every
        // case the notes are capitalized, and a period is added only when they do not already end
        // with one. Here a zero count with a known form gives "label singular." followed by the
        // notes.
        if (Double.compare(dosageCount, 0.0) == 0 && dosageName != null) {
            holder.medicationInstructions.setText(actionLabel + " " + dosageAndUnitString + "."
                    + (!TextUtils.isEmpty(instructionNotesBuilder.toString()) ? " " + AppUtils.capitalizeWord(instructionNotesBuilder.toString())
                    + (instructionNotesBuilder.toString().endsWith(".") ? "" : ".") : ""));
        } else if (Double.compare(dosageCount, 0.0) == 0 && dosageName == null) {
            // With no form and no count, empty notes give the no-instructions string plus ".".
            // Non-empty notes give "" plus " " plus the notes, so the text starts with a space.
            holder.medicationInstructions.setText((TextUtils.isEmpty(instructionNotesBuilder.toString()) ? instructionText : "")
                    + (!TextUtils.isEmpty(instructionNotesBuilder.toString()) ? " " + AppUtils.capitalizeWord(instructionNotesBuilder.toString())
                    + (instructionNotesBuilder.toString().endsWith(".") ? "" : ".") : "."));
        } else if (Double.compare(dosageCount, 0.0) != 0 && dosageName == null) {
            // A count with no form shows the label and the formatted number, with no noun.
            holder.medicationInstructions.setText((actionLabel + " " + ReminderUtils.formatDosage(Double.valueOf(dosageCount)))
                    + "."
                    + (!TextUtils.isEmpty(instructionNotesBuilder.toString()) ? " " + AppUtils.capitalizeWord(instructionNotesBuilder.toString())
                    + (instructionNotesBuilder.toString().endsWith(".") ? "" : ".") : ""));
        } else {
            // A count above 1 takes the plural noun, while 1 or any fraction such as 0.5 takes the
            // singular. The notes follow after ". ", and a lone "." ends the sentence when there
            // are none.
            holder.medicationInstructions.setText(actionLabel + " " + String.format(activity.getString(R.string.pill_time_card_instruction_format),
                    dosageCount > 1.0 ? (ReminderUtils.formatDosage(Double.valueOf(dosageCount)) + " " + pluralNoun) : (ReminderUtils.formatDosage(Double.valueOf(dosageCount)) + " " + dosageAndUnitString))
                    + (!TextUtils.isEmpty(instructionNotesBuilder.toString()) ? ". " + AppUtils.capitalizeWord(instructionNotesBuilder.toString())
                    + (instructionNotesBuilder.toString().endsWith(".") ? "" : ".") : "."));
        }
        // Image failures are caught and logged here, so the text already set on the row stays in
        // place.
        try {
            // The reminder ID is the key the image cache loads by.
            int drugIndex = reminder.getReminderID();
            boolean hasImage = reminder.hasPrescriptionImage();
            // The initial text is cleared first, because a reused holder may still show the
            // previous row's initial.
            holder.medicationImageText.setText("");
            if (hasImage) {
                ReminderTimeCardDetailActivity context = activity;
                String drugTitle = drugName;
                final ImageView imageView = holder.medicationImageView;
                final TextView imageText = holder.medicationImageText;
                // Without a loaded photo the row shows the drug name's initial; with one, the
                // initial's text is hidden.
                ImageCache.getInstance(context).displayImage(drugIndex, imageView, drugTitle, bitmap -> {
                    if (bitmap == null) {
                        ReminderUtils.setInitialPlaceholder(imageView, imageText, drugTitle);
                    } else {
                        imageText.setVisibility(View.GONE);
                    }
                });
            } else {
                ReminderUtils.setInitialPlaceholder(holder.medicationImageView, holder.medicationImageText, drugName);
            }
        } catch (Exception e) {
            String logTag = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, "Load Image");
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the layout's params without
        // adding the view twice.
        View view = LayoutInflater.from(activity).inflate(R.layout.time_card_medications, parent, false);
        return new MedicationCellViewHolder(view);
    }
}
