package components;

/**
 * Reads an entry point off the owner of a generated component (eq.b: the application, or an
 * activity with its component manager): the owner's component is cast to the entry point type.
 */
public final class ComponentAccessor {

    private ComponentAccessor() {
    }

    public static Object getEntryPoint(Class<?> entryPoint, Object owner) {
        if (owner instanceof eq.b) {
            return entryPoint.cast(((eq.b) owner).e0());
        }
        throw new IllegalStateException("Given component holder " + owner.getClass() + " does not implement " + eq.b.class);
    }
}
