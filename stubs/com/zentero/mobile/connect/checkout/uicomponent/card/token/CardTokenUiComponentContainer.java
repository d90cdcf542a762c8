// Stand-in for the checkout UI components of the Zentero payments SDK (no registry serves them):
// the stored card form, whose fields show their validation errors.
package com.zentero.mobile.connect.checkout.uicomponent.card.token;

import android.widget.EditText;

import com.zentero.mobile.connect.checkout.uicomponent.util.view.EditTextWrapper;

public class CardTokenUiComponentContainer {

    /** Shows the field's validation error on it, or clears it when the input is valid (null). */
    public static void u0(CardTokenUiComponentContainer container, EditText field, String error) {
        field.setError(error);
    }

    /** The SDK's step that reads a form field's input, trimmed. */
    public static String w0(EditTextWrapper field) {
        return field.getInput().trim();
    }
}
