package viewmodel;

/**
 * Marks the component that is built for each view model request (ScopedProviderSet): it holds the
 * providers of the view models, so it lives only as long as the request.
 */
public interface ScopedComponent extends dagger.hilt.android.components.ViewModelComponent {
}
