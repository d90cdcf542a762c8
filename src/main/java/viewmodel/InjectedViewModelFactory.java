package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.bridge2.MultiTaskHandler;
import com.nornenix.flagship.android.app.AppComponent;
import com.nornenix.flagship.android.app.AppComponent2;
import com.nornenix.flagship.android.app.ScopedProviderSet;

import dagger.internal.Provider;

/**
 * Builds the view models that the app's component provides. Each request gets a new view model
 * component (ScopedProviderSet) from the builder's singleton and activity components, and the
 * component's provider for the class makes the view model.
 */
final class InjectedViewModelFactory implements ViewModelProvider.Factory {
    private final MultiTaskHandler componentBuilder;

    InjectedViewModelFactory(MultiTaskHandler componentBuilder) {
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return create(modelClass, CreationExtras.Empty.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ScopedProviderSet component = new ScopedProviderSet((AppComponent2) componentBuilder.getTarget(),
                (AppComponent) componentBuilder.getPayload());
        Provider<? extends ViewModel> provider = component.getViewModelProviders().get(modelClass);
        if (provider == null) {
            throw new IllegalStateException("Expected the view model " + modelClass.getName()
                    + " to be among the component's view model providers, but none was found.");
        }
        return (T) provider.get();
    }
}
