package parallax;

import android.content.DialogInterface;

/**
 * Keeps a boolean array in step with a multi-choice dialog by writing each toggle into it.
 */
public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final boolean[] checkedItems;

    public MultiChoiceListener(boolean[] checkedItems) {
        this.checkedItems = checkedItems;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        // Writes into the caller's own array, so the caller sees each change at once; an index
        // beyond its length throws.
        checkedItems[i] = isChecked;
    }
}
