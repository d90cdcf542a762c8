/*
 * Abstract type implementing PickViewTheme with no members of its own.
 */
package ui.base;

public abstract class BaseValidationWatcher implements PickViewTheme {
}
