package app.values;

/**
 * Supplies a value.
 */
public interface ValueSupplier {

    /**
     * @return The supplied value.
     */
    Object getValue();
}
