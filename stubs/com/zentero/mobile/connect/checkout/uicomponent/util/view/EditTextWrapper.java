// Stand-in for the Zentero payments SDK's input field wrapper (no registry serves the SDK): an
// EditText whose input is read as text.
package com.zentero.mobile.connect.checkout.uicomponent.util.view;

import android.widget.EditText;

public class EditTextWrapper {
    private final EditText editText;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
    }

    public EditText getEditText() {
        return editText;
    }

    /** The field's current input as text ("" when empty). */
    public String getInput() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }
}
