package components;

/**
 * Marks the component that lives as long as an activity's retained state (it outlives a
 * configuration change). It declares no methods.
 */
public interface RetainedComponent {
}
