/*
 * A Compose restart lambda. It holds every argument of a screen-content call, and when the runtime
 * invokes it with a Composer it calls StringUtils2.screenContent again with those same arguments.
 * The flags from the original call are adjusted before they are passed on, and the method returns
 * Unit.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import app.helper.StringUtils2;

import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavScreenComposable implements Function2 {
    public final Map params;
    public final boolean showBanner;
    public final ShopSearchViewModel viewModel;
    public final NavHostController navController;
    public final String subtitle;
    /**
     * The changed-flags value from the original call, used in place of the one supplied to invoke.
     */
    public final int changedFlags;
    public final Function1 onAction;
    public final ProductActionViewModel sharedViewModel;
    public final String title;

    public NavScreenComposable(final NavHostController navController, final ShopSearchViewModel viewModel, final ProductActionViewModel sharedViewModel, final boolean showBanner, final String title, final String subtitle, final Map params, final Function1 onAction, final int changed) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.sharedViewModel = sharedViewModel;
        this.showBanner = showBanner;
        this.title = title;
        this.subtitle = subtitle;
        this.params = params;
        this.onAction = onAction;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 marks the call as forced before updateChangedFlags rewrites the stored flags
        // for the new call.
        final int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StringUtils2.screenContent(this.navController, this.viewModel, this.sharedViewModel, this.showBanner, this.title, this.subtitle, this.params, this.onAction, composer, i);
        return Unit.INSTANCE;
    }
}
