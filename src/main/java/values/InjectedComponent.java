package values;

/**
 * Marks a class as one of the app's dependency components. It declares no methods.
 */
public interface InjectedComponent extends dagger.hilt.internal.GeneratedComponent {
}
