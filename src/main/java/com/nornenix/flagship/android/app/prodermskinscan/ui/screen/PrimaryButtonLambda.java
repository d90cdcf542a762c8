/*
 * Restart lambda that recomposes one ItemRow from ProDermSkinScanHomeScreenKt. It keeps the row's
 * background, content, the int passed as its third argument, the enabled flag, the navigation
 * action and the Compose flags from the first composition. It replays all of these whenever it is
 * invoked with a composer.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final int $bkg;
    public final int $content;
    public final boolean $enabled;
    public final Function0 $onNavigation;

    public PrimaryButtonLambda(int i, int i2, int i3, boolean z, Function0 function0, int i4, int i5) {
        this.$bkg = i;
        this.$content = i2;
        this.$$changed1 = i3;
        this.$enabled = z;
        this.$onNavigation = function0;
        this.$$changed = i4;
        this.$$default = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags.
        // $$default goes through unchanged as the default mask, and the arguments follow the order
        // ItemRow takes them.
        ProDermSkinScanHomeScreenKt.ItemRow(this.$bkg, this.$content, this.$$changed1, this.$enabled, this.$onNavigation, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
