/*
 * Caches the views of a delivery note row: an editable note field, the instruction texts and the
 * two layouts that frame them. Each view is looked up once in the constructor.
 */
package app.checkout.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.calberel.android.framework.font.FontEditText;
import com.calberel.android.framework.font.FontTextView;

public final class DeliveryNoteViewHolder extends RecyclerView.ViewHolder {
    public final FontEditText noteEditText;
    public final FontTextView instructionNoteText;
    public final ConstraintLayout noteInstructionLayout;
    public final ConstraintLayout deliveryInstructionView;
    public final FontTextView deliveryInstructionNote;

    public DeliveryNoteViewHolder(View view) {
        super(view);

        // These lookups use the generic findViewById, so the target type comes from each field and
        // no cast is written; a view of the wrong type still fails with ClassCastException at
        // runtime.
        this.noteEditText = view.findViewById(R.id.delivery_note_edit_text);
        this.instructionNoteText = view.findViewById(R.id.instruction_note_text);
        this.noteInstructionLayout = view.findViewById(R.id.constraint_note_instruction_layout);
        this.deliveryInstructionView = view.findViewById(R.id.constraint_delivery_instruction_view);
        this.deliveryInstructionNote = view.findViewById(R.id.tv_delivery_instruction_note);
    }
}
