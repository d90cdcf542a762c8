/*
 * Reporting event carrying two booleans, isVisible and isForegrounded, and both appear in its text
 * form.
 */
package app.event;

public final class VisibilityChanged extends ReportingEvent {
    public final boolean isVisible;
    public final boolean isForegrounded;

    public VisibilityChanged(boolean isVisible, boolean isForegrounded) {
        this.isVisible = isVisible;
        this.isForegrounded = isForegrounded;
    }

    @Override
    public String toString() {
        return "ReportingEvent.VisibilityChanged{" +
                "isVisible=" + this.isVisible + ", isForegrounded=" + this.isForegrounded +
                '}';
    }
}
