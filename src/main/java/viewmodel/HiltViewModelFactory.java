/*
 * Routes view model creation between two factories. Classes that appear as keys in the map go to
 * an InjectedViewModelFactory built around a MultiTaskHandler, and every other class goes to the
 * supplied default factory. createFactory assembles the map and the handler from the component
 * found for the activity.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.bridge2.MultiTaskHandler;
import com.nornenix.flagship.android.app.ViewModelComponent;
import components.ComponentAccessor;

import java.util.Map;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public static final ViewModelKey creationExtrasKey = new ViewModelKey();
    /**
     * Only key presence is checked; the Boolean values are never read here.
     */
    public final Map<Class<?>, Boolean> component;
    public final ViewModelProvider.Factory defaultFactory;
    public final InjectedViewModelFactory hiltFactory;
    
    public HiltViewModelFactory(final Map<Class<?>, Boolean> component, final ViewModelProvider.Factory defaultFactory, final MultiTaskHandler taskHandler) {
        this.component = component;
        this.defaultFactory = defaultFactory;
        this.hiltFactory = new InjectedViewModelFactory(taskHandler);
    }
    
    public static HiltViewModelFactory createFactory(final ComponentActivity componentActivity, final ViewModelProvider.Factory factory) {
        final ViewModelEntryPoint viewModelEntryPoint = (ViewModelEntryPoint)ComponentAccessor.getEntryPoint(ViewModelEntryPoint.class, (Object)componentActivity);
        final ViewModelComponent viewModelComponent = (ViewModelComponent)viewModelEntryPoint;
        // Builds the class map, keeps the caller's default factory without a null check, and wires
        // the handler to the component's singleton and activity components.
        return new HiltViewModelFactory(viewModelComponent.createViewModelMapProvider(), factory, new MultiTaskHandler(9, viewModelComponent.singletonComponent, viewModelComponent.activityComponent));
    }
    
    @Override
    public final <T extends ViewModel> T create(final Class<T> clazz) {
        if (this.component.containsKey(clazz)) {
            return this.hiltFactory.create(clazz);
        }
        return this.defaultFactory.create(clazz);
    }
    
    @Override
    public final <T extends ViewModel> T create(final Class<T> key, final CreationExtras creationExtras) {
        // Same routing as the single-argument create, with the creation extras passed on to
        // whichever factory is chosen.
        if (this.component.containsKey(key)) {
            return this.hiltFactory.create(key, creationExtras);
        }
        return this.defaultFactory.create(key, creationExtras);
    }
}
