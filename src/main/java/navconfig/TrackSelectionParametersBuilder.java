package navconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calberel.android.framework.ui.navigation.config.NavConfig;
import com.calberel.android.framework.ui.navigation.config.NavConfigInitException;

import app.helper.AppHelper;
import routing.ObjectRef;

/**
 * The app's router: a route name opens the activity that the navigation config binds to it (the
 * activities declare their route names in the manifest's "routeNodeName" meta-data). One shared
 * instance is kept; the config is loaded on its first use.
 */
public final class TrackSelectionParametersBuilder {
    public static TrackSelectionParametersBuilder instance;

    /** The loaded navigation config; null until the first navigation. */
    public NavConfig config;

    /**
     * Opens the route's activity with a copy of the intent; an unknown route opens the default
     * route. Throws when the config cannot be loaded or neither route exists.
     */
    public void navigate(Context context, String route, Intent intent) throws NavConfigInitException {
        if (this.config == null) {
            AppHelper.INSTANCE.initNavConfig(context.getApplicationContext());
            this.config = AppHelper.INSTANCE.getNavConfig();
        }
        ObjectRef node = route != null ? this.config.getRouteNodes().get(route) : null;
        if (node == null) {
            node = this.config.getDefaultRoute();
        }
        if (node == null || node.getClassName() == null) {
            throw new NavConfigInitException("Route Node '" + route + "' not found.");
        }
        Intent launch = intent != null ? new Intent(intent) : new Intent();
        launch.setClassName(context, node.getClassName());
        // Only an activity can start another in its own task.
        if (!(context instanceof Activity)) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launch);
    }
}
