/*
 * Forwards a validator's result for one input field to one of three static handlers on the
 * container, chosen by a mode fixed at construction, so one class serves several fields.
 */
package ui.validation;

import android.widget.EditText;

import com.zentero.mobile.connect.checkout.uicomponent.aciinstantpay.AciInstantPayUiComponentContainer;
import com.zentero.mobile.connect.checkout.uicomponent.util.validator.InputValidator;

public final class ValidationWatcher implements InputValidator.Watcher {
    /**
     * 0 selects u0, 1 selects v0, and any other value, negative ones included, selects w0.
     */
    public final int mode;
    public final AciInstantPayUiComponentContainer container;
    public final EditText editText;

    public ValidationWatcher(AciInstantPayUiComponentContainer aciInstantPayUiComponentContainer, EditText editText, int i) {
        this.mode = i;
        this.container = aciInstantPayUiComponentContainer;
        this.editText = editText;
    }

    // The mode selects which field's validation callback on the container is invoked.
    @Override // com.zentero.mobile.connect.checkout.uicomponent.util.validator.InputValidator.Watcher
    public final void onValidationResult(String str) {
        // Example: mode 2 reaches default and calls w0 with this container, this field and the
        // message string unchanged.
        switch (this.mode) {
            case 0:
                AciInstantPayUiComponentContainer.u0(this.container, this.editText, str);
                return;
            case 1:
                AciInstantPayUiComponentContainer.v0(this.container, this.editText, str);
                return;
            default:
                AciInstantPayUiComponentContainer.w0(this.container, this.editText, str);
                return;
        }
    }
}
