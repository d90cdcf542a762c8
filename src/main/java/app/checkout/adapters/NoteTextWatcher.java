/*
 * Keeps the delivery note field and its counter label in step: each text change stores the trimmed
 * note in the static note field of DeliveryOptionAdapter and updates the "n/50" text.
 */
package app.checkout.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.MessageFormat;

public final class NoteTextWatcher implements TextWatcher {
    public final DeliveryNoteViewHolder holder;
    public NoteTextWatcher(DeliveryNoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // Text longer than 50 characters leaves both the stored note and the counter at their last
        // values.
        if (length <= 50) {
            // The note is trimmed but the counter uses the untrimmed length, so "  hi" stores "hi"
            // and shows "4/50".
            DeliveryOptionAdapter.deliveryNote = holder.noteEditText.getText().toString().trim();
            holder.instructionNoteText.setText(MessageFormat.format("{0}/50. This message will be passed on to our delivery driver.", new Object[] { String.valueOf(length) }));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {}
}
