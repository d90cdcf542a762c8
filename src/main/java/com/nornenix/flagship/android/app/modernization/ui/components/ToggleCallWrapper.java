/*
 * Re-runs connectionStatusBar with the captured flag and two callbacks, passing a restart changed
 * mask and the stored defaults mask.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restartable Compose lambda that re-invokes the connection status bar
public final class ToggleCallWrapper implements Function2 {

    public final boolean enabled;
    public final Function0 onAction;
    public final Function0 onSecondaryAction;
    public final int changedBits;
    /**
     * Second mask, passed to connectionStatusBar as is. Unlike changedBits, it gets no forced bit
     * and no updateChangedFlags pass.
     */
    public final int defaultsFlags;

    public ToggleCallWrapper(boolean enabled, Function0 onAction, Function0 onSecondaryAction, int changedBits, int defaultsFlags) {
        this.enabled = enabled;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changedBits = changedBits;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming int is only type-checked. changedBits with its lowest bit set forces the
        // status bar to recompose on restart.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        Function0 secondaryAction = this.onSecondaryAction;
        int defaults = this.defaultsFlags;
        ConnectionStatusBarKt.connectionStatusBar(this.enabled, this.onAction, secondaryAction, composer, changedFlags, defaults);
        return unit;
    }
}
