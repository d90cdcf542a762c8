package eq;

/**
 * Owner of a generated component: the application hands out its singleton component, an activity
 * its activity component. The component is what entry points are cast from.
 */
public interface b {

    /**
     * @return The component of this owner, created once.
     */
    Object e0();
}
