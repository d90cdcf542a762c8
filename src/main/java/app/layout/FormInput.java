/*
 * Abstract base for one form field. Subclasses supply validity, identifier, JSON value, raw value
 * and attribute name, while the field type is fixed at construction and written out by toJson.
 */
package app.layout;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.urbanairship.json.JsonValue;

import kotlin.Pair;

public abstract class FormInput {
    public final com.urbanairship.android.layout.reporting.FormData.Type type;

    public FormInput(com.urbanairship.android.layout.reporting.FormData.Type type) {
        this.type = type;
    }

    public abstract boolean isValid();

    public abstract String getIdentifier();

    public abstract JsonValue getValueJson();

    public abstract Object getRawValue();

    public abstract AttributeName getAttributeName();

    /**
     * Builds a two-entry map through CheckoutHelper.buildJsonMap, keyed "type" and "value". The
     * value is JsonValue.L applied to getRawValue.
     */
    public com.urbanairship.json.JsonMap toJson() {
        return CheckoutHelper.buildJsonMap(
                new Pair<>("type", this.type),
                new Pair<>("value", JsonValue.L(this.getRawValue()))
        );
    }
}
