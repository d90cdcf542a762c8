/*
 * Calls one of three destination composables with a captured modifier and NavController, chosen by
 * kind: 0 gives DestinationOne, 1 gives DestinationTwo, and any other value gives
 * DestinationThree. The Composer comes in as the first argument and is passed straight through,
 * and the result is always Unit.
 */
package navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationComposableLambda implements Function2 {
    @Override
    public final Object invoke(Object p_composer, Object p_i) {
        // The second argument is only cast to Integer and otherwise unused; a non-Integer throws
        // ClassCastException, and null throws NullPointerException, before any destination runs.
        Composer composer = (Composer) p_composer;

        ((Integer) p_i).getClass();

        switch (kind) {
            case 0: {
                // Each branch sets the lowest bit of the captured flags and passes the result
                // through updateChangedFlags before handing it to the destination.
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DestinationOneKt.DestinationOne(modifier, navController, composer, changedFlags1);
                break;
            }
            case 1: {
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DestinationTwoKt.DestinationTwo(modifier, navController, composer, changedFlags2);
                break;
            }
            default: {
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DestinationThreeKt.DestinationThree(modifier, navController, composer, changedFlags3);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Changed flags captured at construction and reused as they are on every invoke.
     */
    public final int flags;

    public final Modifier.Companion modifier;
    public final NavController navController;
    public final int kind;

    public NavigationComposableLambda(
            Modifier.Companion modifier,
            NavController navController,
            int changedFlags,
            int kind
    ) {
        this.kind = kind;
        this.modifier = modifier;
        this.navController = navController;
        this.flags = changedFlags;
    }
}
