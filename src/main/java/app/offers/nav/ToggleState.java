/*
 * Immutable pair of enabled and selected flags, both fixed at construction.
 */
package app.offers.nav;

public final class ToggleState {
    public final boolean enabled;
    public final boolean selected;
    
    public ToggleState(boolean enabled, boolean selected) {
        this.enabled = enabled;
        this.selected = selected;
    }
}
