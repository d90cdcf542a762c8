/*
 * Reporting event that bundles a form's input data, its FormInfo and an untyped LinkedHashMap of
 * attributes.
 */
package app.event;

import app.basket3.FormInfo;
import app.layout.FormInput;

import java.util.LinkedHashMap;

public final class FormResult extends ReportingEvent {
    public final FormInput formData;
    public final FormInfo formInfo;
    public final LinkedHashMap attributes;

    public FormResult(FormInput formData, FormInfo formInfo, LinkedHashMap attributes) {
        this.formData = formData;
        this.formInfo = formInfo;
        this.attributes = attributes;
    }

    /**
     * The text lists all three fields through string concatenation, so a null field prints as
     * "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "FormResult{" +
                "formData=" + formData +
                ", formInfo=" + formInfo +
                ", attributes=" + attributes +
                '}';
    }
}
