package viewmodel;

/**
 * Public marker extending the package-private ViewModelEntryPoint. It declares no methods.
 */
public interface HiltViewModelEntryPoint extends ViewModelEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
{
}
