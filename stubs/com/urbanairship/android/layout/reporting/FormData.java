/*
 * Stand-in for the Airship messaging SDK (no registry serves it): the kinds of a layout form's
 * inputs, each written to JSON as its type name.
 */
package com.urbanairship.android.layout.reporting;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.f;

public final class FormData {

    public enum Type implements f {
        FORM("form"),
        NPS_FORM("nps"),
        TOGGLE("toggle"),
        MULTIPLE_CHOICE("multiple_choice"),
        SINGLE_CHOICE("single_choice"),
        TEXT("text_input"),
        SCORE("score");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        @Override
        public JsonValue toJsonValue() {
            return JsonValue.L(value);
        }
    }
}
