/*
 * Builds a HiltViewModelFactory for an activity by looking up its component through the public
 * HiltViewModelEntryPoint and casting it to ViewModelComponent. Unlike
 * HiltViewModelFactory.createFactory, it fails at once with NullPointerException when the default
 * factory is null.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.bridge2.MultiTaskHandler;
import com.nornenix.flagship.android.app.ViewModelComponent;
import components.ComponentAccessor;

import java.util.Objects;

public abstract class ViewModelFactories {
    public static HiltViewModelFactory createFactory(final ComponentActivity componentActivity, final ViewModelProvider.Factory factory) {
        final ViewModelComponent viewModelComponent = (ViewModelComponent)ComponentAccessor.getEntryPoint(HiltViewModelEntryPoint.class, (Object)componentActivity);
        return new HiltViewModelFactory(viewModelComponent.createViewModelMapProvider(), Objects.requireNonNull(factory), new MultiTaskHandler(9, viewModelComponent.singletonComponent, viewModelComponent.activityComponent));
    }
}
