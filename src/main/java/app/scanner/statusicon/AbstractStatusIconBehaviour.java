package app.scanner.statusicon;

/**
 * An abstract status icon behaviour.
 */
public abstract class AbstractStatusIconBehaviour implements PickViewContainer {
}
