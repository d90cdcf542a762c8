package components;

/**
 * Marks the retained component as the entry point through which an activity's own component is
 * built. It declares no methods.
 */
public interface RetainedComponentEntryPoint {
}
