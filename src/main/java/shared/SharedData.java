package shared;

import android.text.TextUtils;

import com.calberel.provider.reminder.external.model.InstructionNotes;
import com.calberel.provider.reminder.external.model.ReminderDTO;

/**
 * Values shared across screens: the redirect that the guest identity call hands back after a
 * checkout login, and the note of a reminder carried over from the old reminder format.
 */
public final class SharedData {

    /** Set from the identity response; an empty value never replaces the stored one. */
    public static String redirectFromCheckoutLogin;

    private SharedData() {
    }

    /**
     * The old format kept the note as plain text; the new one keeps it as InstructionNotes JSON.
     * A note that already reads as InstructionNotes is kept; plain text becomes its free text.
     */
    public static String buildNote(ReminderDTO reminder) {
        String note = reminder.getNote();
        if (!TextUtils.isEmpty(note)) {
            try {
                InstructionNotes parsed = InstructionNotes.fromJson(note);
                if (parsed != null && parsed.getInstructions() != null) {
                    return note;
                }
            } catch (RuntimeException notJson) {
                // plain text from the old format
            }
        }
        InstructionNotes notes = new InstructionNotes();
        notes.setAdditionalNotes(note == null ? "" : note.trim());
        return notes.toJson();
    }
}
