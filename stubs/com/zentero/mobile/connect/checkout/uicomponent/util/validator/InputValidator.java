// Stand-in for the checkout UI components of the Zentero payments SDK (no registry serves them):
// the validator of an input field, whose watcher is told the field's validation result (an error
// text, or null when the input is valid).
package com.zentero.mobile.connect.checkout.uicomponent.util.validator;

public interface InputValidator {
    interface Watcher {
        void onValidationResult(String error);
    }
}
