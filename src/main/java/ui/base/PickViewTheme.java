package ui.base;

/**
 * The pick view's theme, as its validation watchers and view factories are handed it; they call
 * none of its members.
 */
public interface PickViewTheme {
}
