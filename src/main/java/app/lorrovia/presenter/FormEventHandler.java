/*
 * Callback contract for form field updates, plus matching by form and common id and indexed lookup
 * of field types.
 */
package app.lorrovia.presenter;

import com.lorrovia.sdk.ubform.sdk.field.model.common.ClientModel;
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel;

public interface FormEventHandler {
    void onFieldUpdated(String fieldId, String s, FormModel viewModel, ClientModel model);
    boolean matches(String formId, String commonId);
    int getFieldTypeAt(int index);
    int getFieldCount();
}
