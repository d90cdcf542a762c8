package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of the progress dialog's card: its title and loading message, drawn by
 * ProgressDialogBody.
 */
public final class BlockingProgressContent implements Function2 {
    public final String title;
    public final String message;

    public BlockingProgressContent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // 0 leaves the content's stability to the composer, so it is drawn on every pass.
        BlockingProgressContentKt.ProgressDialogBody(title, message, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
