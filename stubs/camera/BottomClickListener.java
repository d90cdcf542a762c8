// Stand-in for the capture SDK's camera controller as its frame source sees it (the SDK and its
// camera engine are served by no registry): the calls that switch it off.
package camera;

public interface BottomClickListener {
    void setActive(boolean active);

    /** Work still queued for the camera, or null when none is. */
    PendingOperations getAdditionalPendingOperations();

    boolean isSoundEnabled();

    void setSoundEnabled(boolean enabled);

    interface PendingOperations {
        /** Handles the queued work. */
        void l();
    }
}
