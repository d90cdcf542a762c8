package bq;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelFactories;

/**
 * The view model factory of an injectable activity: the injected view models come from the
 * activity's component, every other one from the activity's default factory.
 */
public final class b {

    private b() {
    }

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory defaultFactory) {
        return ViewModelFactories.createFactory(activity, defaultFactory);
    }
}
