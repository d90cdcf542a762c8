/*
 * Replays a ConfirmationDialog call with the visibility, texts, callbacks, cancelable flag and
 * Compose masks captured at construction, using the Composer handed in as the first argument; the
 * second argument is only unboxed and otherwise ignored.
 */
package com.nornenix.flagship.android.app.modernization.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final boolean visible;

    public final String title;

    public final String message;

    public final String confirmText;

    public final String dismissText;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final boolean cancelable;

    public final int changed;

    public final int defaults;

    public ComposableInvoker(boolean visible, String title, String message, String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, boolean cancelable, int changed, int defaults) {
        this.visible = visible;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.cancelable = cancelable;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing 1 into the stored changed mask sets its lowest bit before updateChangedFlags
        // adjusts it, while defaults is passed through as stored, so the same parameters count as
        // defaulted as in the first call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean cancelable = this.cancelable;
        int defaults = this.defaults;
        AppUtils.ConfirmationDialog(this.visible, this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, cancelable, (Composer) obj, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
