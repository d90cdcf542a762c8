package viewmodel;

/**
 * Marks the activity component as the entry point through which the view model factory finds the
 * app's view model keys. It declares no methods.
 */
public interface ViewModelFactoryEntryPoint {
}
