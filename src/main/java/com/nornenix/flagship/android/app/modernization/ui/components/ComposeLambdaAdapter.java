/*
 * Wraps one of two product call-to-action composables as a Compose content function. The
 * constructor used fixes the kind at 0 or 1, and invoke forwards the stored values together with
 * the Composer. Each constructor lists its parameters in the order invoke passes them on. Here the
 * int named changedBase is an ordinary argument of the composable, while flagsSeed supplies the
 * change flags.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.calberel.android.modernization.data.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Set to 0 by the first constructor and to 1 by the second; any value other than 0 takes the
     * HandleAddToBasketCTA branch.
     */
    public final int kind;
    /**
     * Passed to the composable as a plain int argument; it is not the source of the change flags
     * in this class.
     */
    public final int changedBase;
    /**
     * Holds a ProductModel for kind 0 and a Function1 for kind 1.
     */
    public final Object primaryArg;
    public final String labelText;
    /**
     * Holds a ProductActionViewModel for kind 0 and a second Function1 for kind 1.
     */
    public final Object secondaryArg;
    /**
     * Source of the change flags: invoke sets its lowest bit and converts it with
     * updateChangedFlags, so 0 becomes 1 before conversion.
     */
    public final int flagsSeed;

    public ComposeLambdaAdapter(int changedBase, ProductModel primaryArg, String labelText,
                         ProductActionViewModel secondaryArg, int flagsSeed) {
        kind = 0;
        this.changedBase = changedBase;
        this.primaryArg = primaryArg;
        this.labelText = labelText;
        this.secondaryArg = secondaryArg;
        this.flagsSeed = flagsSeed;
    }

    public ComposeLambdaAdapter(String labelText, int changedBase, Function1 primaryArg,
                         Function1 secondaryArg, int flagsSeed) {
        kind = 1;
        this.labelText = labelText;
        this.changedBase = changedBase;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.flagsSeed = flagsSeed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsSeed | 1);
                ProductItemComposableKt.OutOfStockOrViewDetailsCTA(
                        this.changedBase,
                        (ProductModel) this.primaryArg,
                        this.labelText,
                        (ProductActionViewModel) this.secondaryArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int compositionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsSeed | 1);
                // Kind 1 passes labelText first and changedBase second, the reverse of kind 0.
                ProductItemComposableKt.HandleAddToBasketCTA(
                        this.labelText,
                        this.changedBase,
                        (kotlin.jvm.functions.Function1) this.primaryArg,
                        (kotlin.jvm.functions.Function1) this.secondaryArg,
                        composer,
                        compositionChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
