package eq;

/**
 * Owner of a generated component: the application hands out its singleton component, an activity
 * its activity component. The component is what entry points are cast from.
 */
public interface b extends dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * @return The component of this owner, created once.
     */
    Object e0();

    /** The component, as Hilt's entry points (dagger.hilt.EntryPoints) read it off its owner. */
    @Override
    default Object generatedComponent() {
        return e0();
    }
}
