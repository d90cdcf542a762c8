package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of a dialog's confirm button: its label, drawn by ConfirmButtonLabel in the button's row.
 */
public final class ConfirmButtonContent implements Function3 {

    public final String text;

    public ConfirmButtonContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // 0 leaves the label's stability to the composer, so it is drawn on every pass.
        ConfirmButtonLabelKt.ConfirmButtonLabel((RowScope) rowScope, text, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
