package viewmodel;

/**
 * Public marker extending the package-private ViewModelEntryPoint. It declares no methods of its own:
 * as Hilt's activity creator entry point, the component gives the view model keys and builder.
 */
public interface HiltViewModelEntryPoint extends ViewModelEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
{
}
