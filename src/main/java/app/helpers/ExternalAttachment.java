package app.helpers;

import java.util.List;

public final class ExternalAttachment {
    /**
     * The class name that is represented by this external attachment.
     */
    public final String targetName;

    /**
     * The paths that belong to this external attachment.
     */
    public final List paths;

    /**
     * Keeps the given list itself, not a copy, so later changes remain visible.
     */
    public ExternalAttachment(String targetName, List paths) {
        this.targetName = targetName;
        this.paths = paths;
    }
}
