package properties;

/**
 * Holds a view's property callback together with the view's class and the view itself, as the
 * view builds it once on creation.
 */
public final class PropertyManager {
    public final Object callback;
    public final Class<?> ownerType;
    public final Object owner;

    public PropertyManager(Object callback, Class<?> ownerType, Object owner) {
        this.callback = callback;
        this.ownerType = ownerType;
        this.owner = owner;
    }
}
