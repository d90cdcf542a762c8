package viewmodel;

/**
 * Public marker extending the package-private ViewModelEntryPoint. It declares no methods.
 */
public interface HiltViewModelEntryPoint extends ViewModelEntryPoint
{
}
